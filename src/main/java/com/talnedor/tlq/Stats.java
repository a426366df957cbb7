/*
 * Progress screen built once in onCreate from the logo rows in the database. It counts found logos
 * per level, then fills a bar and a "found/total" label for levels 1 to 6. It also fills an
 * overall bar and percentage across getLevelMax() levels. Each level bar has a maximum of
 * LOGOS_PER_LEVEL, and the overall bar getLevelMax() * LOGOS_PER_LEVEL. Nothing is recomputed on
 * resume, so the figures reflect the database when the activity was created.
 */
package com.talnedor.tlq;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class Stats extends Activity {
	
	
	/**
	 * resk counts logos of level k with found value 1; the fields start at 0 and are filled once
	 * in onCreate.
	 */
	int res1 = 0;
	int res2 = 0;
	int res3 = 0;
	int res4 = 0;
	int res5 = 0;
	int res6 = 0;
	int res7 = 0;
	int total = 0;
	TextView prct1;
	TextView prct2;
	TextView prct3;
	TextView prct4;
	TextView prct5;
	TextView prct6;
	TextView prctgeneral;
	ProgressBar pgr1;
	ProgressBar pgr2;
	ProgressBar pgr3;
	ProgressBar pgr4;
	ProgressBar pgr5;
	ProgressBar pgr6;
	ProgressBar pgrgeneral;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	ArrayList<Logo> logos;
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.stats);
        
		AdView adview= (AdView) this.findViewById(R.id.adView);
		AdRequest re=new AdRequest();
		// TESTING
		re.setTesting(true);
		adview.loadAd(re);
		
		DBAdapter db = new DBAdapter(this);
		db.open();
    	logos = db.getAllLogos();
        // Same single pass as the level menu, matching on both level and a found value of 1.
        for (int i = 0; i < (logos.size()) ; i++) {
        	if (logos.get(i).getLevel()==1 && logos.get(i).getFound()==1) res1++;
        	if (logos.get(i).getLevel()==2 && logos.get(i).getFound()==1) res2++;
        	if (logos.get(i).getLevel()==3 && logos.get(i).getFound()==1) res3++;
        	if (logos.get(i).getLevel()==4 && logos.get(i).getFound()==1) res4++;
        	if (logos.get(i).getLevel()==5 && logos.get(i).getFound()==1) res5++;
        	if (logos.get(i).getLevel()==6 && logos.get(i).getFound()==1) res6++;
        	if (logos.get(i).getLevel()==7 && logos.get(i).getFound()==1) res7++;
        }
        
        // The total covers all seven levels.
        total = res1 + res2 + res3 + res4 + res5 + res6 + res7;
        
        pgrgeneral = (ProgressBar)this.findViewById(R.id.progressGeneral);
        // The overall maximum covers every level, so a full game fills the bar exactly when total
        // reaches getLevelMax() * LOGOS_PER_LEVEL.
        pgrgeneral.setMax(MainActivity.getLevelMax() * Constantes.LOGOS_PER_LEVEL);
        pgrgeneral.setProgress(total);
    
        pgr1 = (ProgressBar)this.findViewById(R.id.pgrLevel1);
        pgr1.setMax(Constantes.LOGOS_PER_LEVEL);
        pgr1.setProgress(res1);
        
        pgr2 = (ProgressBar)this.findViewById(R.id.pgrLevel2);
        pgr2.setMax(Constantes.LOGOS_PER_LEVEL);
        pgr2.setProgress(res2);
        
        pgr3 = (ProgressBar)this.findViewById(R.id.pgrLevel3);
        pgr3.setMax(Constantes.LOGOS_PER_LEVEL);
        pgr3.setProgress(res3);
        
        pgr4 = (ProgressBar)this.findViewById(R.id.pgrLevel4);
        pgr4.setMax(Constantes.LOGOS_PER_LEVEL);
        pgr4.setProgress(res4);
        
        pgr5 = (ProgressBar)this.findViewById(R.id.pgrLevel5);
        pgr5.setMax(Constantes.LOGOS_PER_LEVEL);
        pgr5.setProgress(res5);
        
        pgr6 = (ProgressBar)this.findViewById(R.id.pgrLevel6);
        pgr6.setMax(Constantes.LOGOS_PER_LEVEL);
        pgr6.setProgress(res6);
                
        prctgeneral = (TextView)findViewById(R.id.prctgeneral);
        // Percentage of getLevelMax() * 40 logos. For example, 56 found gives 20.0.
        double general = total / (double) (MainActivity.getLevelMax() * Constantes.LOGOS_PER_LEVEL) * 100;
        // "#0.#" prints at least one integer digit and at most one decimal, e.g. 33.333 becomes
        // 33.3 and 20.0 becomes 20.
        String masque = "#0.#";
        DecimalFormat form = new DecimalFormat(masque);
        // Shows the percentage followed by the raw found/total count.
        prctgeneral.setText(form.format(general) + "% (" + total + "/" + MainActivity.getLevelMax() * Constantes.LOGOS_PER_LEVEL + ")");
        
        prct1 = (TextView)findViewById(R.id.prctLevel1);
        prct1.setText(getString(R.string.level1) + " : " + res1 + "/" + Constantes.LOGOS_PER_LEVEL);
        
        prct2 = (TextView)findViewById(R.id.prctLevel2);
        prct2.setText(getString(R.string.level2) + " : " + res2 + "/" + Constantes.LOGOS_PER_LEVEL);
        
        prct3 = (TextView)findViewById(R.id.prctLevel3);
        prct3.setText(getString(R.string.level3) + " : " + res3 + "/" + Constantes.LOGOS_PER_LEVEL);
        
        prct4 = (TextView)findViewById(R.id.prctLevel4);
        prct4.setText(getString(R.string.level4) + " : " + res4 + "/" + Constantes.LOGOS_PER_LEVEL);
        
        prct5 = (TextView)findViewById(R.id.prctLevel5);
        prct5.setText(getString(R.string.level5) + " : " + res5 + "/" + Constantes.LOGOS_PER_LEVEL);
        
        prct6 = (TextView)findViewById(R.id.prctLevel6);
        prct6.setText(getString(R.string.level6) + " : " + res6 + "/" + Constantes.LOGOS_PER_LEVEL);
        
        // Closed after the scan; nothing later in onCreate reads the database.
        db.close();
    }
}
