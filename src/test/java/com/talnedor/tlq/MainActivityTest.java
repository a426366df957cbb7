/*
 * Robolectric tests of the main menu: the starting hints are written only on the first start, each
 * of three buttons opens its screen, and a confirmed reset clears the found flags without removing
 * any logo.
 */
package com.talnedor.tlq;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.talnedor.tlq.TestData.app;
import static com.talnedor.tlq.TestData.markFound;
import static com.talnedor.tlq.TestData.prefs;
import static com.talnedor.tlq.TestData.setHints;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void firstStartGivesTheStartingHintsOnce() {
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(Constantes.NB_ASTUCES_DEPART, prefs().getInt(Constantes.NBASTUCES, -1));
		// After the count is lowered to 1, a second start must not restore the starting value,
		// because seeding happens only when the key is missing.
		setHints(1);
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(1, prefs().getInt(Constantes.NBASTUCES, -1));
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] buttons = { R.id.bPlay, R.id.bStats, R.id.bHints };
		Class<?>[] screens = { SelectLevel.class, Stats.class, Billing.class };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			// getNextStartedActivity takes each started intent off the queue, so every click is
			// checked against its own screen in order.
			assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void confirmedResetClearsTheFoundLogos() {
		markFound(1, 20);
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.bReset).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(menu.getString(R.string.reset_confirm), shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the dialog's click handling run before the database is read.
		shadowOf(Looper.getMainLooper()).idle();

		DBAdapter db = new DBAdapter(app());
		db.open();
		assertEquals(0, db.getFoundPerLevel(1));
		// Reset keeps all 280 rows; only the found count drops to 0.
		assertEquals(280, db.getAllLogos().size());
		db.close();
	}
}
