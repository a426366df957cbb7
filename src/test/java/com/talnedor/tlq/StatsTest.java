/*
 * Robolectric check of the statistics screen: logos marked found in levels 1 and 7 must appear per
 * level as found out of 40, and overall as a percentage of the 280 logos in seven levels. The
 * progress bar holds the raw count rather than the percentage.
 */
package com.talnedor.tlq;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.talnedor.tlq.TestData.markFound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {

	@Test
	public void showsEachLevelAndTheShareOfAllSevenLevels() {
		markFound(1, 3);
		markFound(7, 11);
		Stats stats = Robolectric.buildActivity(Stats.class).setup().get();
		assertTrue(stats.findViewById(R.id.adView) instanceof AdView);
		assertEquals("Level 1 : 3/40", ((TextView) stats.findViewById(R.id.prctLevel1)).getText().toString());
		assertEquals("Level 2 : 0/40", ((TextView) stats.findViewById(R.id.prctLevel2)).getText().toString());
		// 14 of 280 logos
		assertEquals("5% (14/280)", ((TextView) stats.findViewById(R.id.prctgeneral)).getText().toString());
		ProgressBar general = stats.findViewById(R.id.progressGeneral);
		// 3 + 11 = 14 found; 14 / 280 gives the 5% shown above.
		assertEquals(14, general.getProgress());
		assertEquals(280, general.getMax());
	}
}
