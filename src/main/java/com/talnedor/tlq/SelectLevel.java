/*
 * Level menu that recounts found logos from the database each time it comes to the foreground. It
 * decides which level buttons are enabled and which icons and counts they show. Level k+1 unlocks
 * once level k has at least getMinAllowedForNextLevel() found logos. A locked button shows a lock
 * icon on both sides and an unlocked one two level-specific icons. A completed level, whose found
 * count equals LOGOS_PER_LEVEL, shows a completion pair instead. Tapping a button reads the level
 * number back out of its label and starts LevelActivity with it.
 */
package com.talnedor.tlq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.Vector;

public class SelectLevel extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.selectlevel);
        
		// The banner ad is requested once per creation, not on every resume.
		AdView adview= (AdView) this.findViewById(R.id.adView);
		AdRequest re=new AdRequest();
		// TESTING
		re.setTesting(true);
		adview.loadAd(re);
    }

    @Override
    protected void onResume() {
    	// Everything below runs in onResume rather than onCreate, so returning from a level shows
    	// the logos found in the meantime.
    	super.onResume();
    	
    	// resk counts the logos of level k whose found value is 1.
    	int res1=0;
    	int res2=0;
    	int res3=0;
    	int res4=0;
    	int res5=0;
    	int res6=0;
    	int res7=0;
    	ArrayList<Logo> logos;
    	int i;

		DBAdapter db = new DBAdapter(this);
		db.open();
    	logos = db.getAllLogos();
        // One pass over every logo; rows with a level outside 1 to 7, or a found value other than
        // 1, add to no counter.
        for (i = 0; i < (logos.size()) ; i++) {
        	if (logos.get(i).getLevel()==1 && logos.get(i).getFound()==1) res1++;
        	if (logos.get(i).getLevel()==2 && logos.get(i).getFound()==1) res2++;
        	if (logos.get(i).getLevel()==3 && logos.get(i).getFound()==1) res3++;
        	if (logos.get(i).getLevel()==4 && logos.get(i).getFound()==1) res4++;
        	if (logos.get(i).getLevel()==5 && logos.get(i).getFound()==1) res5++;
        	if (logos.get(i).getLevel()==6 && logos.get(i).getFound()==1) res6++;
        	if (logos.get(i).getLevel()==7 && logos.get(i).getFound()==1) res7++;
        }
    	
    	// The argument is only the initial capacity; the vector stays empty until the seven adds,
    	// after which index k holds the button for level k+1.
    	Vector<Button> buttons = new Vector<Button>(MainActivity.getLevelMax());
    	buttons.add((Button)this.findViewById(R.id.bLevel1));
    	buttons.add((Button)this.findViewById(R.id.bLevel2));
    	buttons.add((Button)this.findViewById(R.id.bLevel3));
    	buttons.add((Button)this.findViewById(R.id.bLevel4));
    	buttons.add((Button)this.findViewById(R.id.bLevel5));
    	buttons.add((Button)this.findViewById(R.id.bLevel6));
    	buttons.add((Button)this.findViewById(R.id.bLevel7));

        // Index 1 is level 2, gated by level 1's count, e.g. with a threshold of 10, nine found
        // keeps it locked and ten enables it; the first button's enabled state is left as the
        // layout sets it.
        buttons.get(1).setEnabled((res1 >= SelectLevel.getMinAllowedForNextLevel()) ? true : false);
        buttons.get(2).setEnabled((res2 >= SelectLevel.getMinAllowedForNextLevel()) ? true : false);
        buttons.get(3).setEnabled((res3 >= SelectLevel.getMinAllowedForNextLevel()) ? true : false);
        buttons.get(4).setEnabled((res4 >= SelectLevel.getMinAllowedForNextLevel()) ? true : false);
        buttons.get(5).setEnabled((res5 >= SelectLevel.getMinAllowedForNextLevel()) ? true : false);
        buttons.get(6).setEnabled((res6 >= SelectLevel.getMinAllowedForNextLevel()) ? true : false);
     
        // Load the different images for the buttons
        Drawable lock = getResources().getDrawable(R.drawable.lock);
        // Bounds must be set because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        lock.setBounds(new Rect(0, 0, 48, 48));
        
        Drawable firefox = getResources().getDrawable(R.drawable.firefox_very_mini);
        firefox.setBounds(new Rect(0, 0, 48, 48));
        	
        Drawable usb = getResources().getDrawable(R.drawable.usb_very_mini);
        usb.setBounds(new Rect(0, 0, 48, 48));

        Drawable linux = getResources().getDrawable(R.drawable.linux_very_mini);
        linux.setBounds(new Rect(0, 0, 48, 48));
        
        Drawable pokeball = getResources().getDrawable(R.drawable.pokeball_very_mini);
        pokeball.setBounds(new Rect(0, 0, 48, 48));
        
        Drawable winamp = getResources().getDrawable(R.drawable.winamp_very_mini);
        winamp.setBounds(new Rect(0, 0, 48, 48));
        
        Drawable emule = getResources().getDrawable(R.drawable.emule_very_mini);
        emule.setBounds(new Rect(0, 0, 48, 48));
        
        Drawable huawei = getResources().getDrawable(R.drawable.huawei_very_mini);
        huawei.setBounds(new Rect(0, 0, 48, 48));
        
        Drawable konami = getResources().getDrawable(R.drawable.konami_very_mini);
        konami.setBounds(new Rect(0, 0, 48, 48));
        
        Drawable fedora = getResources().getDrawable(R.drawable.fedora_very_mini);
        fedora.setBounds(new Rect(0, 0, 48, 48));
        
        Drawable drive = getResources().getDrawable(R.drawable.drive_very_mini);
        drive.setBounds(new Rect(0, 0, 48, 48));
        
        Drawable thunderbird = getResources().getDrawable(R.drawable.thunderbird_very_mini);
        thunderbird.setBounds(new Rect(0, 0, 48, 48));
        
        Drawable wikimedia = getResources().getDrawable(R.drawable.wikimedia_very_mini);
        wikimedia.setBounds(new Rect(0, 0, 48, 48));
                
        Drawable aimp = getResources().getDrawable(R.drawable.aimp_very_mini);
        aimp.setBounds(new Rect(0, 0, 48, 48));
        
        Drawable teleboy = getResources().getDrawable(R.drawable.teleboy_very_mini);
        teleboy.setBounds(new Rect(0, 0, 48, 48));
        
        // Display the locks
        buttons.get(0).setCompoundDrawables(firefox, null, usb, null);
        // Icons follow the enabled state set above, so this step must come after the unlocking;
        // the left and right drawables are filled, and top and bottom stay empty.
        if (buttons.get(1).isEnabled() == false) {
        	buttons.get(1).setCompoundDrawables(lock, null, lock, null);
        } else {
        	buttons.get(1).setCompoundDrawables(linux, null, pokeball, null);
        }
        if (buttons.get(2).isEnabled() == false) {
        	buttons.get(2).setCompoundDrawables(lock, null, lock, null);
        } else {
        	buttons.get(2).setCompoundDrawables(winamp, null, emule, null);
        }
        if (buttons.get(3).isEnabled() == false) {
        	buttons.get(3).setCompoundDrawables(lock, null, lock, null);
        } else {
        	buttons.get(3).setCompoundDrawables(huawei, null, konami, null);
        }
        if (buttons.get(4).isEnabled() == false) {
        	buttons.get(4).setCompoundDrawables(lock, null, lock, null);
        } else {
        	buttons.get(4).setCompoundDrawables(fedora, null, drive, null);
        }
        if (buttons.get(5).isEnabled() == false) {
        	buttons.get(5).setCompoundDrawables(lock, null, lock, null);
        } else {
        	buttons.get(5).setCompoundDrawables(thunderbird, null, wikimedia, null);
        }
        if (buttons.get(6).isEnabled() == false) {
        	buttons.get(6).setCompoundDrawables(lock, null, lock, null);
        } else {
        	buttons.get(6).setCompoundDrawables(aimp, null, teleboy, null);
        }
        
        // Counts again through getFoundPerLevel, with 1-based level numbers, while the adapter is
        // still open.
        Vector<Integer> foundPerLevel = new Vector<Integer>(MainActivity.getLevelMax());
		// Fill list of found logos per level
        for (i = 0; i < MainActivity.getLevelMax(); i++) {
        	foundPerLevel.add(db.getFoundPerLevel(i+1));
        }
        
        // Label format is the level name followed by (found/total); bLevel_Click parses the level
        // number back out of this text.
        buttons.get(0).setText(getString(R.string.level1) + " (" + foundPerLevel.elementAt(0) + "/" + Constantes.LOGOS_PER_LEVEL + ")");
        buttons.get(1).setText(getString(R.string.level2) + " (" + foundPerLevel.elementAt(1) + "/" + Constantes.LOGOS_PER_LEVEL + ")");
        buttons.get(2).setText(getString(R.string.level3) + " (" + foundPerLevel.elementAt(2) + "/" + Constantes.LOGOS_PER_LEVEL + ")");
        buttons.get(3).setText(getString(R.string.level4) + " (" + foundPerLevel.elementAt(3) + "/" + Constantes.LOGOS_PER_LEVEL + ")");
        buttons.get(4).setText(getString(R.string.level5) + " (" + foundPerLevel.elementAt(4) + "/" + Constantes.LOGOS_PER_LEVEL + ")");
        buttons.get(5).setText(getString(R.string.level6) + " (" + foundPerLevel.elementAt(5) + "/" + Constantes.LOGOS_PER_LEVEL + ")");
        buttons.get(6).setText(getString(R.string.level7) + " (" + foundPerLevel.elementAt(6) + "/" + Constantes.LOGOS_PER_LEVEL + ")");
     
        // Runs after the lock icons, so a completed level's pair replaces whatever was set
        // earlier, including locks.
        for (i = 0; i < MainActivity.getLevelMax(); i++) {
        	if (foundPerLevel.elementAt(i) == Constantes.LOGOS_PER_LEVEL) {
        		
        		// On ajoute l'icône indiquant que le niveau est terminé
        		Drawable ibix = getResources().getDrawable(R.drawable.ibix_very_mini);
        		ibix.setBounds(new Rect(0, 0, 48, 48));

        		Drawable ic_found = getResources().getDrawable(R.drawable.ic_found_very_mini);
        		ic_found.setBounds(new Rect(0, 0, 48, 48));
        		
        		buttons.get(i).setCompoundDrawables(ibix, null, ic_found, null);
        	}
        }

        // Closed only after all the getFoundPerLevel calls.
        db.close();
    }
   
    public void bLevel_Click(View v) {
    	// Takes the text between the first and second spaces, e.g. for "Level 3 (12/40)" the
    	// spaces sit at 5 and 7, giving "3".
    	String strLevel = ((Button)v).getText().toString();
    	int space = strLevel.indexOf(" ");
    	int space2 = strLevel.indexOf(" ", space + 1);
    	int level = 1;
    	try {
      		level = Integer.parseInt(strLevel.substring(space+1, space2));
   		}
    	catch (Exception e) { }
    	
    	Intent i = new Intent(this, LevelActivity.class);
    	i.putExtra(Constantes.EXTRA_LEVEL, level);
		startActivity(i);
    }
    
    /**
     * Threshold read by each unlock test in onResume.
     */
    public static int getMinAllowedForNextLevel() {
    	return Constantes.MIN_ALLOWED_FOR_NEXT_LEVEL;
    }
}
