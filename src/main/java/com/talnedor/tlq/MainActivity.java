/*
 * Main menu activity: on creation it hides the title, shows the menu layout and writes the
 * starting hint count to shared preferences, but only when that key is absent. The button handlers
 * open the level, statistics and shop screens. The reset handler asks for confirmation before
 * clearing found logos through a database adapter that is opened and closed around the call.
 */
package com.talnedor.tlq;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Menu principal : choix du niveau, statistiques, achat d'astuces et remise à zéro.
 */
public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// Premier lancement : on donne les astuces de départ
		SharedPreferences prefs = getApplication().getSharedPreferences(Constantes.PREFERENCES_FILE, MODE_PRIVATE);
		// Checking for the key rather than its value means a player who spent down to zero hints
		// keeps zero on later starts.
		if (!prefs.contains(Constantes.NBASTUCES)) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(Constantes.NBASTUCES, Constantes.NB_ASTUCES_DEPART);
			editor.commit();
		}
	}

	public static int getLevelMax() {
		return Constantes.LEVEL_MAX;
	}

	public void bPlay_Click(View v) {
		startActivity(new Intent(this, SelectLevel.class));
	}

	public void bStats_Click(View v) {
		startActivity(new Intent(this, Stats.class));
	}

	public void bHints_Click(View v) {
		startActivity(new Intent(this, Billing.class));
	}

	public void bReset_Click(View v) {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setView(LayoutInflater.from(this).inflate(R.layout.alertdialogreset, null));
		adb.setTitle(R.string.reset_confirm);
		adb.setPositiveButton(R.string.reset, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The adapter is opened only after the player confirms; the cancel button does
				// nothing.
				DBAdapter db = new DBAdapter(MainActivity.this);
				db.open();
				db.reset();
				db.close();
			}
		});
		adb.setNegativeButton(R.string.cancel, null);
		adb.show();
	}
}
