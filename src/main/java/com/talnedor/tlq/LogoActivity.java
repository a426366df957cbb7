/*
 * Shows one logo for guessing, checks the typed answer and records a correct guess. onCreate takes
 * the level, position and drawable id from the launching intent and finds the matching Logo in the
 * database. If that logo is already found, it greys the logo, adds a check mark and disables the
 * guess and hint buttons. Pressing Enter or the check button runs checkLogo, which scores the
 * guess by edit distance. On an exact match it saves found = 1, returns RESULT_FIRST_USER with
 * LOGO_CHECKED and finishes. Hints and the shared hint counter live in SharedPreferences, with
 * each logo's hints stored under its name as one newline-joined string.
 */
package com.talnedor.tlq;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Vector;

public class LogoActivity extends Activity {
	private Logo mLogo; // current Logo
	private int mLevel = 1;
	private int mPosition = 1;
	/**
	 * Holds the drawable id from the intent until onCreate replaces it with the matching logo's
	 * database id.
	 */
	private int mLogoID = 1;
	/**
	 * Reference answer, and also the SharedPreferences key for this logo's hints; it stays empty
	 * if no database row matches the level and position.
	 */
	private String mLogoName = "";
	/**
	 * Extra key set to true in the result intent when a guess succeeds.
	 */
	public static final String LOGO_CHECKED = "checked";
	public TextView tvAstuce;
	/**
	 * checkLogo uses this adapter to save a correct guess, while onCreate opens its own local
	 * adapter.
	 */
	public DBAdapter db = new DBAdapter(this);
	public Button bHint;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.logo);
		
		bHint = (Button)findViewById(R.id.bHint);
		
		// Display current number of hints
		SharedPreferences preferences;
		preferences = getApplication().getSharedPreferences(Constantes.PREFERENCES_FILE, MODE_PRIVATE);
		// The counter defaults to 0, so a missing entry shows as (0).
		bHint.setText(getString(R.string.hint) + " (" + preferences.getInt(Constantes.NBASTUCES, 0) + ")");
		
		// getExtras() is used without a null check, so the launching intent must carry the level,
		// position and drawable extras.
		mLevel = getIntent().getExtras().getInt(Constantes.EXTRA_LEVEL);
		mPosition = getIntent().getExtras().getInt(Constantes.EXTRA_POSITION);
		mLogoID = getIntent().getExtras().getInt(Constantes.EXTRA_DRAWABLE);
		ImageView logo = (ImageView) findViewById(R.id.logo);
		logo.setBackgroundDrawable(getResources().getDrawable(mLogoID));

		// Default result, so leaving with Back reports nothing found; it is replaced below when
		// the logo is already found, or later by checkLogo.
		setResult(RESULT_CANCELED);
		
		EditText et = (EditText)findViewById(R.id.etGuess);
		et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
		et.setSelection(et.getText().length());

		
		// Retrieve current logo from the DB
		DBAdapter db = new DBAdapter(this);
		db.open();
		ArrayList<Logo> logos = db.getAllLogos();
		// Scans every logo, and the last row matching both level and position wins; with no match,
		// mLogo stays null.
		for (int i = 0; i < (logos.size()); i++) {
			if ((logos.get(i).getLevel() == mLevel)&&(logos.get(i).getPosition() == mPosition)) {
				mLogoName = logos.get(i).getName();
				mLogoID = logos.get(i).getId();
				mLogo = logos.get(i);
				
				// puis, si trouvé, l'encart est directement et visuellement remis correctement 
				if (mLogo.getFound() != 0) {
					makeGray(logo, true);
					addCheck(logo);
					// The logo is already found, so success is reported to the caller at once,
					// with no guess needed.
					setResult(RESULT_FIRST_USER);
					et.setText(mLogoName);
					bHint.setEnabled(false);
					((Button)findViewById(R.id.bCheck)).setEnabled(false);
				}
			}
		}
		db.close();
		
		et.setOnKeyListener(new View.OnKeyListener() {
		    @Override
		    public boolean onKey(View v, int keyCode, KeyEvent event) {
		    	// Once per key press (on key down), and only while the check button is on
		    	if (keyCode==KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_DOWN && findViewById(R.id.bCheck).isEnabled()) {
		            Button b=(Button)findViewById(R.id.bCheck);
		            bCheck_Click(b);          
		        }
		        // Returning false lets the EditText still handle the key itself.
		        return false;
		    }
		});
		
		// Display the hints
		String hints = preferences.getString(mLogoName, "");
		TextView tv = (TextView)findViewById(R.id.tvHints);
		tv.setText(hints);

		// Check if the maximum number of hints is reached
		String[] myHints = hints.split("\n");
		// Stored hints start with a newline, e.g. "\nA***\nAB**", which splits into "", "A***",
		// "AB**"; only when the last line equals the full name is nothing left to reveal.
		if (myHints[myHints.length - 1].equals(mLogoName)) {
			bHint.setEnabled(false);
		}
	}

	// Grugifie !
	public static void makeGray(ImageView image, boolean isBackground)
	{
		// Saturation 0 makes the matrix a greyscale filter; isBackground chooses between the
		// background drawable and the image content.
		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0);
		ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);
		if (isBackground)
			image.getBackground().setColorFilter(cmcf);
		else
			image.setColorFilter(cmcf);
	}
	
	public void addCheck(ImageView image) {
		// The check mark is drawn as image content over the greyed background.
		image.setImageResource(R.drawable.ic_found);
	}

	private void checkLogo(String logoNameRef, String guess) {
		String regexp = "[^a-z0-9 &\\.\\+]"; // on ne garde que les lettres, chiffres, &, +, . et espaces
		// Lowercasing comes before the regex, so capitals are kept as letters rather than
		// stripped; both sides then lose every other symbol and all spaces, e.g. "Hewlett-Packard"
		// and "hewlett packard" both end as "hewlettpackard".
		String name = StringOperation.sansAccent(logoNameRef).toLowerCase().replaceAll(regexp,"").replaceAll(" ", "");
		String input = StringOperation.sansAccent(guess).toLowerCase().replaceAll(regexp,"").replaceAll(" ", "");
		Integer i;
		
		// Edit distance between the normalised strings, e.g. "google" against "gogle" gives 1.
		i = LevenshteinDistance.computeLevenshteinDistance(name.toLowerCase(), input.toLowerCase());

		// Cas non pris en compte (distance >= 2 mais c'est bon) :
		if (name.equals("adobe")&&input.equals("autogrill")) {
			findViewById(R.id.logo).setBackgroundResource(R.drawable.autogrill);
			Toast.makeText(this, "Grugé !", Toast.LENGTH_SHORT).show();
		}
		else {
			// Alias pairs: for these exact normalised inputs the long or alternative name is
			// accepted by forcing the distance to 0.
			if (name.equals("playstore") && input.equals("googleplay"))
				i = 0;
			if (name.equals("drive") && input.equals("googledrive"))
				i = 0;
			if (name.equals("earth") && input.equals("googleearth"))
				i = 0;
			if (name.equals("ea") && input.equals("electronicarts"))
				i = 0;
			if (name.equals("hp") && input.equals("hewlettpackard"))
				i = 0;
			if (name.equals("gmail") && input.equals("googlemail"))
				i = 0;
			if (name.equals("whatsapp") && input.equals("whatsapp"))
				i = 0;
			if (name.equals("wave") && input.equals("googlewave"))
				i = 0;
			if (name.equals("windows") && input.equals("vista"))
				i = 0;
			if (name.equals("windows") && input.equals("windowsvista"))
				i = 0;
			if (name.equals("pokeball") && input.equals("pokemon"))
				i = 0;
			if (name.equals("exchange") && input.equals("outlook"))
				i = 0;
			// Only an exact normalised match counts as found; distances 1 and 2 get the near-miss
			// toast, and larger ones the miss toast.
			if (i == 0) {
				// On grugifie le logo
				ImageView logo = (ImageView) findViewById(R.id.logo);
				makeGray(logo, true);
				addCheck(logo);
				// On update la DB
				db.open();
				// The flag must be set on mLogo before updateLogo so that the stored row carries
				// it; SelectLevel and Stats count rows whose found value is 1.
				mLogo.setFound(1);
				db.updateLogo(mLogo.getId(), mLogo);
				db.close();
				// On set l'intent pour l'activité précédente et
				// on termine cette activité
				Intent data = new Intent();
				data.putExtra(LOGO_CHECKED, true);
				setResult(RESULT_FIRST_USER, data);
				this.finish();
			} else if (i <= 2) {
				Toast.makeText(this, R.string.not_exactly, Toast.LENGTH_SHORT)
						.show();
			} else if (i > 2) {
				Toast.makeText(this, R.string.not_at_all, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	public void bCheck_Click(View v) {
		EditText et = (EditText) findViewById(R.id.etGuess);
		String guess = et.getText().toString();
		checkLogo(mLogoName, guess);
	}

	public void bHint_Click(View v) {
		SharedPreferences preferences;
		preferences = getApplication().getSharedPreferences(Constantes.PREFERENCES_FILE, MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		// Each hint costs one from the counter; with none left, only a toast is shown and nothing
		// is stored.
		if (preferences.getInt(Constantes.NBASTUCES, 0) >= 1) {

			Vector<Integer> known = new Vector<Integer>();
			String[] hints = preferences.getString(mLogoName, "").split("\n");
			// Hints stores all the known characters
			for (int i=0; i < hints.length ; i++) {
				for (int j=0; j< hints[i].length(); j++) {
					if (hints[i].charAt(j) != '*' && hints[i].charAt(j) != ' ') {
						known.add(j);
					}
				}
			}

			String s;
			// Get the next random hint
			s = StringOperation.randomChars(mLogoName, known);

			TextView tv = (TextView)findViewById(R.id.tvHints);
			String allHints = preferences.getString(mLogoName, "");

			// if last hint is the logo name itself, disable Button
			if (s.equals(mLogoName)) {
				bHint.setEnabled(false);
			}

			// The first hint is appended to the empty default, so the stored string always begins
			// with a newline.
			allHints += "\n" + s;
			tv.setText(allHints);
			editor.putString(mLogoName, allHints);				
			// Update hint counter
			editor.putInt(Constantes.NBASTUCES, preferences.getInt(Constantes.NBASTUCES, 0) - 1);
			editor.commit();

			// Read after commit, so the label shows the counter already decremented.
			bHint.setText(getString(R.string.hint) + " (" + preferences.getInt(Constantes.NBASTUCES, 0) + ")");
		} else {
			// Display error message
			Toast.makeText(this, R.string.no_more_hints, Toast.LENGTH_SHORT)
			.show();
		}
	}

	public void bBack_Click(View v) {
		finish();
	}

}
