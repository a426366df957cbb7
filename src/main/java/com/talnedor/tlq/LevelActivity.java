/*
 * Shows the logo grid for the level passed in the starting Intent, opens the logo screen for a
 * tapped cell, and updates that cell and the stored hint count when the screen returns. onCreate
 * reads the level, attaches an ImageAdapter, and walks every position to apply the found state
 * from DBAdapter. The click listener remembers the tapped view and starts LogoActivity for a
 * result. onActivityResult restyles the remembered view, and when the result carries LOGO_CHECKED
 * set to true, it compares the level's found count against two thresholds to decide which dialogs
 * to show and how many hints to add.
 */
package com.talnedor.tlq;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

public class LevelActivity extends Activity {
	/**
	 * Read from EXTRA_LEVEL in onCreate, then used for every database lookup and forwarded to
	 * LogoActivity.
	 */
	private int mLevel = 1;
	/**
	 * Set in the click listener and read in onActivityResult. It stays null until the first tap,
	 * so any result arriving before then skips the restyling.
	 */
	private ImageView mCurrentLogo = null;  
	    
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android refuses window feature requests once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.grillelogos);
        
        
        // Création de la bannière de pub
		AdView adview = (AdView) findViewById(R.id.adView);
		AdRequest re = new AdRequest();
		re.setTesting(true);
		adview.loadAd(re);
		
		Bundle extras = getIntent().getExtras();
		// The starting Intent must carry extras, because getExtras returns null without them.
		// Bundle.getInt yields 0 for a missing key.
		mLevel = extras.getInt(Constantes.EXTRA_LEVEL);

        GridView gridview = (GridView) findViewById(R.id.gridview);
        gridview.setAdapter(new ImageAdapter(this, mLevel));
        int count = gridview.getCount();
        Logo logo;
        DBAdapter db = new DBAdapter(this);
        ImageView image;
        
        // Mise à jour de la grille, niveau de gris si trouvé 
        db.open();
        for (int i=0; i<count; i++){
        	// getItemAtPosition goes to the adapter's getItem, which builds a new ImageView
        	// through getView. That is why the cast holds.
        	image = (ImageView) gridview.getItemAtPosition(i);
        	logo = db.getLogo(mLevel, i);
        	// Found logos get makeGray with true plus the marker. The rest get makeGray with
        	// false, and image resource 0 clears any foreground image.
        	if(logo.getFound()!=0){LogoActivity.makeGray(image, true); image.setImageResource(R.drawable.ic_found_mini);}   
        	else{LogoActivity.makeGray(image, false); image.setImageResource(0);}  
        }
        // The database is opened once for the whole loop and closed only after every position has
        // been read.
        db.close();

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            	Intent i = new Intent(LevelActivity.this,LogoActivity.class);
    	        i.putExtra(Constantes.EXTRA_POSITION, position);
    	        i.putExtra(Constantes.EXTRA_LEVEL, mLevel);
    	        // The full-size id comes from the same table order as the cell that was tapped, so
    	        // the logo screen receives the matching picture.
    	        i.putExtra(Constantes.EXTRA_DRAWABLE, ImageAdapter.getLogoID(mLevel, position));
    	        mCurrentLogo = (ImageView) v;
    	        // The position doubles as the request code. onActivityResult does not read it and
    	        // relies on mCurrentLogo instead.
    	        startActivityForResult(i, position);
            }
        });
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
              
       if(mCurrentLogo!=null){
       // Every result code other than RESULT_CANCELED, including RESULT_OK, marks the cell as
       // found.
       if(resultCode!=Activity.RESULT_CANCELED){LogoActivity.makeGray(mCurrentLogo, true); mCurrentLogo.setImageResource(R.drawable.ic_found_mini); }
       else{
    	   ColorMatrix matrix = new ColorMatrix();
    	   // A saturation of 1 gives the identity colour matrix, so this filter shows the
    	   // background in full colour, replacing any earlier filter. Image resource 0 then
    	   // removes the found marker.
    	   matrix.setSaturation(1.0f);
    	   ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(matrix);
    	   mCurrentLogo.getBackground().setColorFilter(cmcf);
    	   mCurrentLogo.setImageResource(0);
       }
       
       // A result without data skips all counting. Only results whose extras hold LOGO_CHECKED set
       // to true go on to the threshold checks below.
       if(data!=null){if(data.getExtras().getBoolean(LogoActivity.LOGO_CHECKED) == true){
    	   
    	   			// Nombre de logos trouves dans le niveau, avec ce coup ci
    	   			DBAdapter db = new DBAdapter(this);
    	   			db.open();
    	   				
    	   				// The test is for equality, so it fires only on the result that brings the
    	   				// found count exactly to the unlock threshold, not on later ones. It never
    	   				// fires on the last level.
    	   				if((db.getFoundPerLevel(mLevel)==SelectLevel.getMinAllowedForNextLevel()) && (mLevel<MainActivity.getLevelMax())){
    	   					
    	   					LayoutInflater factory = LayoutInflater.from(this);
    	   					final View alertDialogView; 
    	   					// Level 1 uses a different dialog layout and is the only level that
    	   					// also gets the rate button.
    	   					if(mLevel!=1){
    	   			   			alertDialogView = factory.inflate(R.layout.alertdialogreset, null);
    	   			   					
    	   					}
    	   					else{
    	   						alertDialogView = factory.inflate(R.layout.alertdialognextlevelunlocked, null);
    	   					}
    	   					
    	   					AlertDialog.Builder adb = new AlertDialog.Builder(this);
    	   					adb.setView(alertDialogView);
    	   					adb.setTitle(R.string.nextlevelunlocked);
    	   					adb.setIcon(R.drawable.pouce_leve);
    	   					adb.setPositiveButton(R.string.continuer, new DialogInterface.OnClickListener() {
    								//continue ...
    	   						public void onClick(DialogInterface dialog, int which) {

    							}
    						});
    						// only for level 1: rate it
    						if(mLevel==1){
    						adb.setNegativeButton(R.string.rate, new DialogInterface.OnClickListener() {
    								//rate it...
    	   						public void onClick(DialogInterface dialog, int which) {
    								Intent i = new Intent(Intent.ACTION_VIEW);
    								// Builds a market URI from this app's own package name and
    								// hands it to ACTION_VIEW.
    								i.setData(Uri.parse("market://details?id=" + getPackageName()));
    								startActivity(i);
    							}
    						});
    						}
    						adb.show();	
    						
    						// add 3 Tips for this level crossing
						 	
						   SharedPreferences prefs = getApplication().getSharedPreferences(Constantes.PREFERENCES_FILE,Context.MODE_PRIVATE);
							SharedPreferences.Editor editor;
							editor = prefs.edit();
							// Reads the stored hint count, defaulting to 0, adds
							// NB_HINTS_LEVEL_UNLOCKED, and writes it back. commit writes
							// synchronously before the method continues.
							editor.putInt(Constantes.NBASTUCES,prefs.getInt(Constantes.NBASTUCES, 0)+Constantes.NB_HINTS_LEVEL_UNLOCKED);
							editor.commit();
    	   					
    	   				}
    	   			
    	   				
    	   				// Panneau affiche a chaque fois qu'un niveau est complete
		    			if((db.getFoundPerLevel(mLevel)==Constantes.LOGOS_PER_LEVEL) ){
		    				
		    					LayoutInflater factory = LayoutInflater.from(this);
		    					final View alertDialogView; 
		    			   		alertDialogView = factory.inflate(R.layout.alertdialogreset, null);
		    	   					
		    					AlertDialog.Builder adb = new AlertDialog.Builder(this);
		    					adb.setView(alertDialogView);
		    					adb.setTitle(R.string.levelcompleted);
		    					adb.setIcon(R.drawable.pouce_leve);
		    					adb.setPositiveButton(R.string.continuer, new DialogInterface.OnClickListener() {
									//continue ...
		    	   					public void onClick(DialogInterface dialog, int which) {

									}
								});
		    					adb.show();
		    					
		    					// add 4 Tips for this level completion
								   SharedPreferences prefs = getApplication().getSharedPreferences(Constantes.PREFERENCES_FILE,Context.MODE_PRIVATE);
									SharedPreferences.Editor editor;
									editor = prefs.edit();
									// Same read-add-commit pattern as the unlock reward, adding
									// NB_HINTS_LEVEL_FINISHED instead.
									editor.putInt(Constantes.NBASTUCES,prefs.getInt(Constantes.NBASTUCES, 0)+Constantes.NB_HINTS_LEVEL_FINISHED);
									editor.commit();
		    					
							}
					
		    			// The database opened before the unlock check is closed here, inside the
		    			// same LOGO_CHECKED branch, after both counts have been read.
		    			db.close();
    	   }
       }
       }

     }
}
