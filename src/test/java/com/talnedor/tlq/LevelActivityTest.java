/*
 * Robolectric tests of the level grid. A helper drives one logo from the grid tap through
 * LogoActivity with the correct name, then hands the result back to the grid. The tests check the
 * hint reward and the dialog shown when a level reaches its unlock or completion point. A last
 * test checks that the 40 images of every level load.
 */
package com.talnedor.tlq;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.talnedor.tlq.TestData.app;
import static com.talnedor.tlq.TestData.markFound;
import static com.talnedor.tlq.TestData.prefs;
import static com.talnedor.tlq.TestData.setHints;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

	/** Opens the level, taps the cell, guesses its logo right and hands the result back. */
	private static void findThroughTheGrid(int level, int position) {
		// The level travels to the grid as an extra.
		Intent open = new Intent(app(), LevelActivity.class).putExtra(Constantes.EXTRA_LEVEL, level);
		LevelActivity grid = Robolectric.buildActivity(LevelActivity.class, open).setup().get();
		GridView gridview = grid.findViewById(R.id.gridview);
		// The layout must hold an AdView and a grid of 40 cells.
		assertTrue(grid.findViewById(R.id.adView) instanceof AdView);
		assertEquals(40, gridview.getCount());
		// Clicks with the adapter's own view for the cell, so the grid's item listener runs as it
		// would for a real tap.
		gridview.performItemClick(gridview.getAdapter().getView(position, null, gridview), position, 0);

		// The grid starts LogoActivity for a result; replaying that intent gives the guess screen
		// the same extras.
		ShadowActivity.IntentForResult request = shadowOf(grid).getNextStartedActivityForResult();
		LogoActivity guess = Robolectric.buildActivity(LogoActivity.class, request.intent).setup().get();
		DBAdapter db = new DBAdapter(app());
		// The answer is read from the database at that level and position, so the guess always
		// matches.
		db.open();
		((EditText) guess.findViewById(R.id.etGuess)).setText(db.getLogo(level, position).getName());
		db.close();
		guess.findViewById(R.id.bCheck).performClick();
		// Handing the guess screen's result code and data back to the grid triggers the grid's
		// result handling.
		shadowOf(grid).receiveResult(request.intent, shadowOf(guess).getResultCode(), shadowOf(guess).getResultIntent());
	}

	@Test
	public void theTwentiethFoundLogoUnlocksTheNextLevel() {
		setHints(5);
		markFound(1, 19);
		findThroughTheGrid(1, 19);
		// From 5 hints the test expects 8 after this find, and a dialog titled next level
		// unlocked.
		assertEquals(8, prefs().getInt(Constantes.NBASTUCES, 0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(app().getString(R.string.nextlevelunlocked), shadowOf(dialog).getTitle().toString());
		// The dialog's negative button is expected to start an activity with the market URI
		// asserted below; idling the main looper lets the work posted by the click run.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.talnedor.tlq", shadowOf(app()).getNextStartedActivity().getDataString());
	}

	@Test
	public void theFortiethFoundLogoCompletesTheLevel() {
		setHints(5);
		markFound(2, 39);
		findThroughTheGrid(2, 39);
		// From 5 hints the completing find is expected to leave 9, one more than the unlock case,
		// and to show a level-completed dialog.
		assertEquals(9, prefs().getInt(Constantes.NBASTUCES, 0));
		assertEquals(app().getString(R.string.levelcompleted), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void everyLevelShowsFortyLogosThatLoad() {
		// Covers every level up to getLevelMax, checking that each of the 40 drawable ids resolves
		// and that each cell view has a background.
		for (int level = 1; level <= MainActivity.getLevelMax(); level++) {
			ImageAdapter adapter = new ImageAdapter(app(), level);
			assertEquals(40, adapter.getCount());
			for (int position = 0; position < 40; position++) {
				assertNotNull(app().getDrawable(ImageAdapter.getLogoID(level, position)));
				assertNotNull(((ImageView) adapter.getView(position, null, null)).getBackground());
			}
		}
	}
}
