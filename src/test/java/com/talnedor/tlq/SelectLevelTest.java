/*
 * Robolectric tests of the level-selection screen: each test marks logos found in the database
 * through TestData.markFound, starts SelectLevel and checks each level button's label, enabled
 * state and left icon, or the intent a tap starts. The second test keeps one activity and only
 * cycles pause and resume after each database change, so it expects the buttons to refresh on
 * resume without the activity being recreated.
 */
package com.talnedor.tlq;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.talnedor.tlq.TestData.markFound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectLevelTest {

	private static int leftIcon(Button button) {
		// Index 0 of the compound drawables is the left one; its shadow reports the resource id it
		// was built from, so tests compare it with R.drawable ids.
		return shadowOf(button.getCompoundDrawables()[0]).getCreatedFromResId();
	}

	@Test
	public void tapOpensTheLevelOfTheButton() {
		// Twenty found in level 1 is enough to unlock level 2, so its button can be clicked.
		markFound(1, 20);
		SelectLevel screen = Robolectric.buildActivity(SelectLevel.class).setup().get();
		Button level2 = screen.findViewById(R.id.bLevel2);
		assertEquals("Level 2 (0/40)", level2.getText().toString());
		level2.performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(LevelActivity.class.getName(), started.getComponent().getClassName());
		// The default of 0 makes a missing extra fail this check.
		assertEquals(2, started.getIntExtra(Constantes.EXTRA_LEVEL, 0));
	}

	@Test
	public void nextLevelUnlocksAtTwentyFoundAndShowsFinishedIcons() {
		// Nineteen is one short of the twenty that unlock level 2.
		markFound(1, 19);
		ActivityController<SelectLevel> controller = Robolectric.buildActivity(SelectLevel.class).setup();
		Button level1 = controller.get().findViewById(R.id.bLevel1);
		Button level2 = controller.get().findViewById(R.id.bLevel2);
		assertEquals("Level 1 (19/40)", level1.getText().toString());
		assertFalse(level2.isEnabled());
		assertEquals(R.drawable.lock, leftIcon(level2));

		markFound(1, 20);
		// The same button objects must now show the new counts.
		controller.pause().resume();
		assertTrue(level2.isEnabled());
		assertEquals(R.drawable.linux_very_mini, leftIcon(level2));
		// Level 3 stays locked because level 2 still has 0 found.
		assertFalse(((Button) controller.get().findViewById(R.id.bLevel3)).isEnabled());

		markFound(1, 40);
		controller.pause().resume();
		assertEquals("Level 1 (40/40)", level1.getText().toString());
		assertEquals(R.drawable.ibix_very_mini, leftIcon(level1));
	}
}
