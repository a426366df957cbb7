package com.talnedor.tlq;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the app, its preferences and logos marked found. */
final class TestData {

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs() {
		return app().getSharedPreferences(Constantes.PREFERENCES_FILE, Context.MODE_PRIVATE);
	}

	static void setHints(int hints) {
		prefs().edit().putInt(Constantes.NBASTUCES, hints).commit();
	}

	/** Marks the logos at positions 0 to count - 1 of the level found. */
	static void markFound(int level, int count) {
		DBAdapter db = new DBAdapter(app());
		db.open();
		for (int position = 0; position < count; position++) {
			Logo logo = db.getLogo(level, position);
			logo.setFound(1);
			db.updateLogo(logo.getId(), logo);
		}
		db.close();
	}

	/** Runs the main looper until the condition holds (work posted from other threads). */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
