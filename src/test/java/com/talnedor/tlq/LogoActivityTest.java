/*
 * Robolectric tests of the guess screen for level 1. An exact guess, ignoring accents and case,
 * must finish with RESULT_FIRST_USER and mark the logo found. Near misses and empty input must
 * give different toasts. A found logo must open read-only, and hints must spend the stored credit
 * one letter at a time and reappear on reopening. Back must cancel.
 */
package com.talnedor.tlq;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.talnedor.tlq.TestData.app;
import static com.talnedor.tlq.TestData.markFound;
import static com.talnedor.tlq.TestData.prefs;
import static com.talnedor.tlq.TestData.setHints;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {
	// Level 1: android at position 0, hp at 13, gmail at 33
	private static LogoActivity open(int position) {
		// Builds level 1, the given position and that cell's drawable id as extras.
		Intent intent = new Intent(app(), LogoActivity.class)
				.putExtra(Constantes.EXTRA_LEVEL, 1)
				.putExtra(Constantes.EXTRA_POSITION, position)
				.putExtra(Constantes.EXTRA_DRAWABLE, ImageAdapter.getLogoID(1, position));
		return Robolectric.buildActivity(LogoActivity.class, intent).setup().get();
	}

	private static void guess(LogoActivity screen, String text) {
		((EditText) screen.findViewById(R.id.etGuess)).setText(text);
		// The check button submits whatever text is in the field.
		screen.findViewById(R.id.bCheck).performClick();
	}

	@Test
	public void exactGuessWithAccentsAndCaseFindsTheLogo() {
		LogoActivity screen = open(0);
		// Mixed case with accented letters is expected to count as an exact match.
		guess(screen, "ÀnDRoïd");
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_FIRST_USER, shadowOf(screen).getResultCode());
		assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra(LogoActivity.LOGO_CHECKED, false));
		DBAdapter db = new DBAdapter(app());
		db.open();
		// The found flag is checked in the database as well as in the result.
		assertEquals(1, db.getLogo("android").getFound());
		db.close();
	}

	@Test
	public void closeWrongAndAlternativeGuesses() {
		LogoActivity screen = open(33);
		// Two swapped letters, an edit distance of 2, give the not-exactly toast, while an empty
		// guess gives not-at-all; neither finishes the screen.
		guess(screen, "gmial");
		assertEquals(app().getString(R.string.not_exactly), ShadowToast.getTextOfLatestToast());
		guess(screen, "");
		assertEquals(app().getString(R.string.not_at_all), ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		EditText field = screen.findViewById(R.id.etGuess);
		// An alternative name is also accepted, and pressing Enter in the field submits just like
		// the button.
		field.setText("Google Mail");
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void foundLogoOpensGreyedWithItsName() {
		markFound(1, 1);
		LogoActivity screen = open(0);
		// An already found logo opens with its name filled in, check and hint disabled, and
		// RESULT_FIRST_USER already set.
		assertEquals("android", ((EditText) screen.findViewById(R.id.etGuess)).getText().toString());
		assertFalse(screen.findViewById(R.id.bCheck).isEnabled());
		assertFalse(screen.findViewById(R.id.bHint).isEnabled());
		assertEquals(Activity.RESULT_FIRST_USER, shadowOf(screen).getResultCode());
	}

	@Test
	public void hintsRevealOneLetterEachAndAreKept() {
		setHints(2);
		LogoActivity screen = open(13);
		Button hint = screen.findViewById(R.id.bHint);
		hint.performClick();
		assertEquals(1, prefs().getInt(Constantes.NBASTUCES, 0));
		String first = ((TextView) screen.findViewById(R.id.tvHints)).getText().toString().trim();
		// The logo at 13 has a two-letter name, so the first hint shows one letter and one star,
		// in either order.
		assertTrue(first, first.equals("h*") || first.equals("*p"));
		assertTrue(hint.isEnabled());
		hint.performClick();
		assertEquals(0, prefs().getInt(Constantes.NBASTUCES, 0));
		// After the second hint both letters are shown and the credit is at 0, and the hint button
		// is disabled.
		assertFalse(hint.isEnabled());

		LogoActivity again = open(13);
		// Reopening rebuilds the hint text from what was stored: each hint on its own line after a
		// leading newline, with the hint button still disabled.
		assertEquals("\n" + first + "\nhp", ((TextView) again.findViewById(R.id.tvHints)).getText().toString());
		assertFalse(again.findViewById(R.id.bHint).isEnabled());
	}

	@Test
	public void noHintWithoutCredit() {
		// With zero credit the hint button only shows the no-more-hints toast and leaves the hint
		// text empty.
		setHints(0);
		LogoActivity screen = open(0);
		screen.findViewById(R.id.bHint).performClick();
		assertEquals(app().getString(R.string.no_more_hints), ShadowToast.getTextOfLatestToast());
		assertEquals("", ((TextView) screen.findViewById(R.id.tvHints)).getText().toString());
	}

	@Test
	public void backClosesTheGuessScreen() {
		LogoActivity screen = open(0);
		screen.findViewById(R.id.bBack).performClick();
		assertTrue(screen.isFinishing());
		// Back finishes with RESULT_CANCELED, so the grid sees no find.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
	}
}
