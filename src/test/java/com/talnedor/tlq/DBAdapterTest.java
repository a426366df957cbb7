/*
 * Robolectric tests of DBAdapter against the logos database file. A fresh open must seed seven
 * levels of 40 logos each. Opening a file stored at version 2 or 3 must keep the old rows and add
 * the missing levels. Lookups, found flags, inserts and removals must return what the asserts
 * state.
 */
package com.talnedor.tlq;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.talnedor.tlq.TestData.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

	/**
	 * Counts logos into an array indexed by level, so index 0 stays unused and a level outside
	 * 0..7 would throw.
	 */
	private static int[] logosPerLevel(DBAdapter db) {
		int[] counts = new int[8];
		for (Logo logo : db.getAllLogos()) counts[logo.getLevel()]++;
		return counts;
	}

	/** A database left by an older version: the table with 40 logos in each of the given levels. */
	private static void oldDatabase(int version, int levels) {
		// Writes the old file directly with the table layout DBAdapter reads, and setVersion
		// stamps it so the next DBAdapter open sees an older version.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app().getDatabasePath("logos.db"), null);
		old.execSQL("create table table_logo (id integer primary key autoincrement, name text not null,"
				+ " level integer not null, position integer not null, found integer not null)");
		for (int level = 1; level <= levels; level++) {
			for (int position = 0; position < 40; position++) {
				// Names such as old1_0 let the test tell kept rows apart from newly seeded ones.
				old.execSQL("INSERT INTO table_logo VALUES (null, ?, ?, ?, 0)", new Object[] { "old" + level + "_" + position, level, position });
			}
		}
		old.setVersion(version);
		old.close();
	}

	@Test
	public void freshOpenSeedsSevenLevelsOfForty() {
		DBAdapter db = new DBAdapter(app());
		db.open();
		assertEquals(280, db.getAllLogos().size());
		int[] counts = logosPerLevel(db);
		for (int level = 1; level <= 7; level++) assertEquals(40, counts[level]);
		assertEquals("virtual box", db.getLogo(3, 5).getName());
		// An id of 86 fits ids given in seed order from 1, with 40 per level: 2*40 + 5 + 1.
		assertEquals(86, db.getLogo(3, 5).getId());
		db.close();
	}

	@Test
	public void upgradesFromVersionsTwoAndThreeAddTheMissingLevels() {
		for (int version = 2; version <= 3; version++) {
			// Deleting first makes each round start from a file at the given version: version 2
			// gets 5 levels and version 3 gets 6.
			app().deleteDatabase("logos.db");
			oldDatabase(version, version + 3);
			DBAdapter db = new DBAdapter(app());
			db.open();
			int[] counts = logosPerLevel(db);
			for (int level = 1; level <= 7; level++) assertEquals("version " + version, 40, counts[level]);
			// The first old row survives, while the last logo of level 7 has to come from the
			// upgrade.
			assertEquals("old1_0", db.getLogo(1, 0).getName());
			assertEquals("zombietsunami", db.getLogo(7, 39).getName());
			db.close();
		}
	}

	@Test
	public void lookUpsAndChanges() {
		DBAdapter db = new DBAdapter(app());
		db.open();
		Logo google = db.getLogo("google");
		assertEquals(1, google.getLevel());
		assertEquals(3, google.getPosition());
		// Lookup by name is case-sensitive: the capitalised name finds nothing.
		assertNull(db.getLogo("Google"));
		assertEquals("google", db.getLogo(google.getId()).getName());
		// Positions run 0..39, so position 40 returns null.
		assertNull(db.getLogo(1, 40));

		google.setFound(1);
		// updateLogo returns the number of rows changed.
		assertEquals(1, db.updateLogo(google.getId(), google));
		assertEquals(1, db.getFoundPerLevel(1));
		// setAllLogoNotFound takes the raw database from getBaseDonnees and clears the found
		// flags.
		db.setAllLogoNotFound(db.getBaseDonnees());
		assertEquals(0, db.getFoundPerLevel(1));

		Logo extra = new Logo();
		extra.setId(1000);
		extra.setName("extra");
		extra.setLevel(7);
		extra.setPosition(40);
		// An explicit id is kept and returned; inserting the same id a second time returns -1, the
		// failure value of SQLite inserts.
		assertEquals(1000, db.insertLogo(extra));
		assertEquals(-1, db.insertLogo(extra));
		ContentValues cv = new ContentValues();
		cv.put("name", "other");
		cv.put("level", 7);
		cv.put("position", 41);
		cv.put("found", 1);
		// The ContentValues overload lets the row carry found=1, so level 7 then counts one found
		// logo.
		db.insertLogo(cv);
		assertEquals(1, db.getFoundPerLevel(7));
		assertEquals(1, db.removeLogo("extra"));
		assertEquals(1, db.removeLogo(db.getLogo("other").getId()));
		// After both removals the count is back to the seeded 280.
		assertEquals(280, db.getAllLogos().size());
		db.close();
	}
}
