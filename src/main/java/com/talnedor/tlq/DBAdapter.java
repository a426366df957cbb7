/*
 * Keeps a SQLite table of logo rows, each with a name, a level, a position inside that level and a
 * found flag. It gives the rest of the app lookup, insert, update, delete and counting calls on
 * that table. A nested open helper builds the table and seeds seven levels of forty rows when the
 * file is first made. On a version change, the helper either appends the missing levels or drops
 * and rebuilds everything. The query and write methods share one database handle that only open()
 * sets, so open() must run first and close() ends both handle and helper. Cursor results become
 * Logo objects through two private converters, which close the cursor on every path.
 */
package com.talnedor.tlq;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * One instance owns one helper and, after open(), one database handle; the lookup and write
 * methods are unusable until that handle exists.
 */
public class DBAdapter{

	/**
	 * File name given to the helper; a different name points the app at a file that does not exist
	 * yet, so onCreate would run and seed it from scratch.
	 */
	private static final String DB_NAME ="logos.db";
	private static final String TABLE_LOGOS = "table_logo";
	/**
	 * Schema version given to the helper; when a stored file has a lower number, onUpgrade
	 * receives that number as oldVersion. Raising this value without a matching branch sends
	 * version-4 files down the drop-and-rebuild path.
	 */
	private static final int DB_VERSION = 4;

	/**
	 * Created once in the constructor and reused by open, close and reset.
	 */
	private MaBaseOpenHelper baseHelper;
	/**
	 * Null until open() runs, so any method that uses it before then throws a
	 * NullPointerException.
	 */
	private SQLiteDatabase maBaseDonnees;

	/**
	 * These names must match the create statement below, because the converters look up each value
	 * by column name and getColumnIndex returns -1 for an unknown name.
	 */
	private static final String COLUMN_ID = "id";
	private static final String COLUMN_NAME = "name";
	private static final String COLUMN_LEVEL = "level";
	private static final String COLUMN_POSITION = "position";
	private static final String COLUMN_FOUND = "found";

	/**
	 * The id uses AUTOINCREMENT, so on a fresh file ids run from 1 upward in insertion order.
	 * Nothing in the schema makes names or level/position pairs unique.
	 */
	private static final String DB_CREATION_QUERY = "create table "
			+ TABLE_LOGOS + " (id integer primary key autoincrement, name"
			+ " text not null, level integer not null"
			+ ", position integer not null"
			+ ", found integer not null);";


	/**
	 * Declared non-static so onCreate and onUpgrade can call the outer V3 and V4 methods on the
	 * enclosing adapter.
	 */
	private class MaBaseOpenHelper extends SQLiteOpenHelper {

		public MaBaseOpenHelper(Context context) {
			// A null cursor factory means the framework's default cursors are used. The version
			// check against DB_VERSION happens on the first getWritableDatabase call, not here.
			super(context, DB_NAME, null, DB_VERSION);
		}

		/**
		 * Runs when the file has no tables yet. It inserts 200 rows for levels 1 to 5, then V3 and
		 * V4 add 80 more, so a fresh file holds 280 rows: 40 per level, positions 0 through 39,
		 * found 0. Level is written as quoted text, but the column's integer affinity stores it as
		 * an integer, so numeric comparisons in getLogo and getFoundPerLevel still match.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {

			//création
			db.execSQL(DB_CREATION_QUERY);

			//niveau 1 - 40 logos
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'android','1',0,0)");
			// Each VALUES list follows the create statement's column order: id, name, level,
			// position, found. The null id lets SQLite assign the next id, so on a fresh file this
			// row gets id 2.
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'facebook','1',1,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'apple','1',2,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'google','1',3,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'instagram','1',4,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'dell','1',5,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'windows','1',6,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'ebay','1',7,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'word','1',8,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'internet explorer','1',9,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'microsoft','1',10,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'minecraft','1',11,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'samsung','1',12,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'hp','1',13,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'sony','1',14,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'bluetooth','1',15,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'excel','1',16,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'intel','1',17,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'lg','1',18,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'youtube','1',19,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'skype','1',20,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'firefox','1',21,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'msn','1',22,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'maps','1',23,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'safari','1',24,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'dvd','1',25,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'nokia','1',26,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'adobe','1',27,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'chrome','1',28,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'powerpoint','1',29,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'usb','1',30,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'wikipedia','1',31,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'twitter','1',32,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'gmail','1',33,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'earth','1',34,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'whatsapp','1',35,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'angry birds','1',36,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'sega','1',37,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'logitech','1',38,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'dailymotion','1',39,0)");

			//niveau 2 - 40 logos
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'avg','2',0,0)");
			// Level 2 follows the 40 rows of level 1, so on a fresh file this position-1 row is
			// the 42nd insert and gets id 42.
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'opera','2',1,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'ubuntu','2',2,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'ibm','2',3,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'vlc','2',4,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'ati','2',5,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'php','2',6,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'flash','2',7,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'htc','2',8,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'acer','2',9,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'linux','2',10,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'wifi','2',11,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'yahoo','2',12,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'bing','2',13,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'amazon','2',14,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'flickr','2',15,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'kaspersky','2',16,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'asus','2',17,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'linkedin','2',18,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'playstore','2',19,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'itunes','2',20,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'wordpress','2',21,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'sims','2',22,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'windows 8','2',23,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'western digital','2',24,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'avast','2',25,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'vmware','2',26,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'gimp','2',27,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'texas instruments','2',28,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'blender','2',29,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'kingston','2',30,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'7zip','2',31,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'benq','2',32,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'corsair','2',33,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'tomtom','2',34,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'mcafee','2',35,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'open office','2',36,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'pokeball','2',37,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'garmin','2',38,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'picasa','2',39,0)");
			
			//niveau 3 - 40 logos
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'winamp','3',0,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'ea','3',1,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'motorola','3',2,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'nintendo','3',3,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'nvidia','3',4,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'virtual box','3',5,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'redhat','3',6,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'notepad++','3',7,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'panasonic','3',8,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'gnu','3',9,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'freemind','3',10,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'cisco','3',11,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'epson','3',12,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'philips','3',13,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'siemens','3',14,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'blackberry','3',15,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'shazam','3',16,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'emule','3',17,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'anonymous','3',18,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'eclipse','3',19,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'dlink','3',20,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'broadcom','3',21,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'xerox','3',22,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'joomla','3',23,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'dropbox','3',24,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'at&t','3',25,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'java','3',26,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'oracle','3',27,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'bluray','3',28,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'hdmi','3',29,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'cut the rope','3',30,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'nikon','3',31,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'ccleaner','3',32,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'atari','3',33,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'commodore','3',34,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'blogger','3',35,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'drupal','3',36,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'weatherpro','3',37,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'amd','3',38,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'utorrent','3',39,0)");
			
			//niveau 4 - 40 logos
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'rockstar','4',0,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'bad piggies','4',1,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'vimeo','4',2,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'access','4',3,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'app store','4',4,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'winzip','4',5,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'pdf','4',6,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'paint.net','4',7,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'temple run','4',8,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'xbox 360','4',9,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'doodle','4',10,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'nyan cat','4',11,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'konami','4',12,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'beats audio','4',13,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'pioneer','4',14,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'mysql','4',15,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'python','4',16,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'seasonic','4',17,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'seagate','4',18,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'debian','4',19,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'typo3','4',20,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'gnome','4',21,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'bsd','4',22,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'firewire','4',23,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'sandisk','4',24,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'filezilla','4',25,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'blizzard','4',26,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'siri','4',27,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'e3','4',28,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'wamp','4',29,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'steam','4',30,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'sap','4',31,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'uml','4',32,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'itil','4',33,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'netscape','4',34,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'napster','4',35,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'gentoo','4',36,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'kde','4',37,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'sql server','4',38,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'acrobat','4',39,0)");
			
			//niveau 5 - 40 logos
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'postgresql','5',0,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'ruby','5',1,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'autodesk','5',2,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'pinnacle','5',3,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'canonical','5',4,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'verizon','5',5,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'babylon','5',6,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'perl','5',7,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'apache','5',8,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'solaris','5',9,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'w3c','5',10,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'3d studio','5',11,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'photoshop','5',12,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'icann','5',13,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'ubisoft','5',14,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'suse','5',15,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'quicktime','5',16,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'spotify','5',17,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'zynga','5',18,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'daemon tools','5',19,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'jquery','5',20,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'viber','5',21,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'huawei','5',22,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'canon','5',23,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'crytek','5',24,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'nortel','5',25,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'brother','5',26,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'dragon naturally speaking','5',27,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'drive','5',28,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'evernote','5',29,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'teamviewer','5',30,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'zattoo','5',31,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'dolphin browser','5',32,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'capcom','5',33,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'alzip','5',34,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'ietf','5',35,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'qualcomm','5',36,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'novell','5',37,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'nero','5',38,0)");
			db.execSQL("INSERT INTO " + TABLE_LOGOS
					+ " VALUES (null,'fedora','5',39,0)");

			// V3 must run before V4 so ids keep level order: on a fresh file, level 6 takes ids
			// 201 to 240 and level 7 takes 241 to 280. Calling both here makes a new file end with
			// the same levels as an upgrade from version 2.
			V3(db);
			V4(db);
		}

		/**
		 * Chooses the path by stored version. Version 2 gains levels 6 and 7 (80 rows); version 3
		 * gains level 7 only (40 rows). Both keep existing rows and their found flags. Any other
		 * value, such as 1 or the 0 that reset passes, drops the table and reseeds it, losing
		 * every found flag.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Assumes a version-2 file has no level 6 or 7 rows yet. V3 and V4 insert without
			// checking, so a second run would add another copy of each of those rows.
			if (oldVersion == 2){
				V3(db);
				V4(db);
			} else if (oldVersion == 3) {
				// A version-3 file is taken to already hold level 6, so only the 40 level-7 rows
				// are appended.
				V4(db);
			} else {
				//suppression
				db.execSQL("DROP TABLE " + TABLE_LOGOS + ";");
				//création
				onCreate(db);
			}
		}
	}

	// niveau 6 - 40 logos
	public void V3(SQLiteDatabase db) {
		// Appends level 6, forty rows at positions 0 to 39 with found 0. It writes through the
		// handle passed in, so the helper can call it with the database it is creating or
		// upgrading, before open() has set the adapter's own field.
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'alexa','6',0,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'sun','6',1,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'pinterest','6',2,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'xoops','6',3,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'mozilla','6',4,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'ice cream sandwich','6',5,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'the pirate bay','6',6,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'wikimedia','6',7,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'sharepoint','6',8,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'dreamweaver','6',9,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'engadget','6',10,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'aol','6',11,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'gameloft','6',12,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'tumblr','6',13,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'inkscape','6',14,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'audacity','6',15,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'megaupload','6',16,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'rovio','6',17,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'silverlight','6',18,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'mindmanager','6',19,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'kodak','6',20,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'gravatar','6',21,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'mac os','6',22,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'honeycomb','6',23,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'html5','6',24,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'mojang','6',25,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'icloud','6',26,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'mandriva','6',27,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'linksys','6',28,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'lycos','6',29,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'ibix','6',30,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'wii u','6',31,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'del.icio.us','6',32,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'paypal','6',33,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'ebuddy','6',34,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'imdb','6',35,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'admob','6',36,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'chromium','6',37,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'digg','6',38,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'thunderbird','6',39,0)");
	}
	
	// niveau 7 - 40 logos
	public void V4(SQLiteDatabase db) {
		// Appends level 7 in the same way as V3. Both helper paths call it after V3, so level-7
		// ids come after level-6 ids.
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'evga','7',0,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'pacman','7',1,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'gunnar','7',2,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'realplayer','7',3,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'lenovo','7',4,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'netbeans','7',5,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'office 365','7',6,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'ocz','7',7,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'kickstarter','7',8,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'glass','7',9,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'exchange','7',10,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'notepad','7',11,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'realtek','7',12,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'gigabyte','7',13,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'powershell','7',14,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'wave','7',15,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'steelseries','7',16,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'alienware','7',17,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'feedly','7',18,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'baidu','7',19,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'bitspower','7',20,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'imax','7',21,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'windows store','7',22,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'bitsdefender','7',23,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'sprint','7',24,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'toshiba','7',25,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'gamecube','7',26,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'antidote','7',27,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'eneloop','7',28,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'taobao','7',29,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'soapui','7',30,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'verbatim','7',31,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'cyanogen','7',32,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'recuva','7',33,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'real vnc','7',34,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'teleboy','7',35,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'cdburnerxp','7',36,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'nasa','7',37,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'aimp','7',38,0)");
		db.execSQL("INSERT INTO "+TABLE_LOGOS+" VALUES (null,'zombietsunami','7',39,0)");
	}

	/**
	 * Only builds the helper; no file is opened, created or upgraded until open() runs.
	 */
	public DBAdapter(Context ctx) {
		baseHelper = new MaBaseOpenHelper(ctx);
	}

	/**
	 * The first getWritableDatabase call creates or upgrades the file, running onCreate or
	 * onUpgrade, and the handle is stored for later calls. Returning it lets callers pass it to
	 * setAllLogoNotFound.
	 */
	public SQLiteDatabase open() {
		maBaseDonnees = baseHelper.getWritableDatabase();
		return maBaseDonnees;
	}

	/**
	 * Closes the handle and then the helper. Before open() this throws a NullPointerException, and
	 * after it the field still holds the closed handle, so queries need another open().
	 */
	public void close() {
		maBaseDonnees.close();
		baseHelper.close();
	}

	/**
	 * Returns null if open() has not run.
	 */
	public SQLiteDatabase getBaseDonnees() {
		return maBaseDonnees;
	}

	/**
	 * The name is bound as an argument. An = comparison in SQLite is exact and case-sensitive by
	 * default, so a name differing only in case finds nothing. String.valueOf turns a null name
	 * into the text null rather than throwing.
	 */
	public Logo getLogo(String nom) {
		//Récupère dans un Cursor les valeurs d'un logo grâce à son nom
		Cursor c = maBaseDonnees.query(TABLE_LOGOS, null, COLUMN_NAME + " = ?",
				new String[] { String.valueOf(nom) }, null, null, null);
		// Only the first matching row is used; no match gives null.
		return cursorToLogo(c);
	}

	/**
	 * Level and position are built into the SQL text as numbers: level 3, position 5 gives the
	 * clause level = 3 AND position = 5, the sixth row of level 3.
	 */
	public Logo getLogo(int level, int position) {
		//Récupère dans un Cursor les valeurs d'un logo grâce à son niveau et sa position
		Cursor c = maBaseDonnees.query(TABLE_LOGOS, null, COLUMN_LEVEL + " = "
				+ level + " AND " + COLUMN_POSITION + " = " + position, null, null, null, null);
		return cursorToLogo(c);
	}
	
	/**
	 * On a fresh file, id 41 is the first row of level 2, since ids follow insertion order. An id
	 * with no row gives null.
	 */
	public Logo getLogo(int id) {
		//Récupère dans un Cursor les valeurs du logo dont l'id passé en paramètre correspond
		Cursor c = maBaseDonnees.query(TABLE_LOGOS, null, COLUMN_ID + " = "
				+ id, null, null, null, null);
		return cursorToLogo(c);
	}

	/**
	 * An empty column array makes the query builder select every column, as null would. With no
	 * ORDER BY, the row order is whatever SQLite returns.
	 */
	public ArrayList<Logo> getAllLogos() {
		//Récupère dans un Cursor les valeurs de tous les logos contenus dans la base de données
		Cursor c = maBaseDonnees.query(TABLE_LOGOS, new String[] {}, null, new String[] {},
				null, null, null);

		// On a freshly seeded file this list holds 280 Logo objects.
		return cursorToLogos(c);
	}

	/**
	 * All five fields are copied, including id, so the new row keeps the Logo's id instead of
	 * receiving a fresh one.
	 */
	public long insertLogo(Logo logo) {

		ContentValues cv = new ContentValues();
		// insert returns the new row id, or -1 when SQLite rejects the row, for example when this
		// id is already taken.
		cv.put(COLUMN_ID, logo.getId());
		cv.put(COLUMN_NAME, logo.getName());
		cv.put(COLUMN_LEVEL, logo.getLevel());
		cv.put(COLUMN_POSITION, logo.getPosition());
		cv.put(COLUMN_FOUND, logo.getFound());
		//Insère un logo dans la base de données grâce à un objet ContentValues
		return maBaseDonnees.insert(TABLE_LOGOS, null, cv);
	}

	/**
	 * The caller's values go in unchanged. Name, level, position and found are NOT NULL with no
	 * default, so leaving any out makes the insert fail and return -1.
	 */
	public long insertLogo(ContentValues cv) {
		//Insère un logo dans la base de données grâce à un objet ContentValues
		return maBaseDonnees.insert(TABLE_LOGOS, null, cv);
	}

	/**
	 * Id is not written, so the row keeps its key. The return value is the number of rows changed:
	 * 1 when the id exists, 0 otherwise, since id is the primary key.
	 */
	public int updateLogo(int id, Logo newValues) {
		// La mise à jour d'un logo nécessite un objet ContentValues
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_NAME, newValues.getName());
		cv.put(COLUMN_LEVEL, newValues.getLevel());
		cv.put(COLUMN_POSITION, newValues.getPosition());
		cv.put(COLUMN_FOUND, newValues.getFound());
		//Met à jour le logo dans la base de données grâce à son id
		return maBaseDonnees.update(TABLE_LOGOS, cv, COLUMN_ID + " = " + id, null);
	}

	/**
	 * Deletes every row whose name matches exactly and returns how many were removed, 0 when none
	 * match.
	 */
	public int removeLogo(String nom) {
		//Suppression d'un logo de la base de données grâce à son nom
		return maBaseDonnees.delete(TABLE_LOGOS, COLUMN_NAME + " = ?", new String[] { String.valueOf(nom) });
	}

	/**
	 * Removes at most one row, since id is the primary key; the result is 1 or 0.
	 */
	public int removeLogo(int id) {
		//Suppression d'un logo de la base de données grâce à son id
		return maBaseDonnees.delete(TABLE_LOGOS, COLUMN_ID + " = " + id, null);
	}

	/**
	 * Turns a query result into a single Logo: null when there are no rows, otherwise the values
	 * of the first row only.
	 */
	private Logo cursorToLogo(Cursor c) {
		//si aucun élément n'a été retourné dans la requête, on renvoie null
		Logo logo;
		if (c.getCount() == 0)
			logo = null;
		else {
			//Sinon on se place sur le premier élément
			c.moveToFirst();
			// Each value is found by column name, so the result does not depend on the
			// projection's column order.
			logo = new Logo();
			//On récupère les valeurs
			logo.setId(c.getInt(c.getColumnIndex(COLUMN_ID)));
			logo.setName(c.getString(c.getColumnIndex(COLUMN_NAME)));
			logo.setLevel(c.getInt(c.getColumnIndex(COLUMN_LEVEL)));
			logo.setPosition(c.getInt(c.getColumnIndex(COLUMN_POSITION)));
			logo.setFound(c.getInt(c.getColumnIndex(COLUMN_FOUND)));
		}
		//On ferme le cursor
		c.close();
		// By now the cursor has been closed on both branches, and the returned Logo does not
		// depend on it.
		return logo;

	}

	/**
	 * Builds one Logo per cursor row, in cursor order, then closes the cursor.
	 */
	private ArrayList<Logo> cursorToLogos(Cursor c) {

		//si aucun élément n'a été retourné dans la requête, on renvoie une liste vide
		ArrayList<Logo> logos;
		// An empty result gives an empty list, never null, so callers can iterate without a check.
		if (c.getCount() == 0) {
			logos = new ArrayList<Logo>(0);
		} else {
			//Sinon, création de la liste de logos avec le nombre d'éléments retournés
			logos = new ArrayList<Logo>(c.getCount());
			//création d'un logo pour chaque ligne trouvée
			c.moveToFirst();
			Logo logo;
			// A do-while is used because moveToFirst already placed the cursor on row one; testing
			// moveToNext first would skip that row. The loop ends when moveToNext returns false
			// after the last row.
			do {
				logo = new Logo();
				//On récupère les valeurs
				logo.setId(c.getInt(c.getColumnIndex(COLUMN_ID)));
				logo.setName(c.getString(c.getColumnIndex(COLUMN_NAME)));
				logo.setLevel(c.getInt(c.getColumnIndex(COLUMN_LEVEL)));
				logo.setPosition(c.getInt(c.getColumnIndex(COLUMN_POSITION)));
				logo.setFound(c.getInt(c.getColumnIndex(COLUMN_FOUND)));
				logos.add(logo);
			} while (c.moveToNext());

		}
		//On ferme le cursor
		c.close();

		// The list is sized to the row count up front and holds that many entries.
		return logos;
	}

	/**
	 * Passing 0 as the old version forces the drop-and-rebuild branch, so the table returns to the
	 * 280 seeded rows with every found flag at 0. open() must run first, because the stored handle
	 * is passed to the helper.
	 */
	public void reset(){
		baseHelper.onUpgrade(maBaseDonnees, 0, DB_VERSION);
	}

	/**
	 * Counts the rows of one level whose found value is not 0, rather than summing the values, so
	 * a found value of 2 counts once. Example: level 1 with positions 0, 4 and 9 found gives 3. A
	 * seeded level gives a count from 0 to 40. A null level becomes the text level = null, which
	 * SQL never treats as true, so the count is 0.
	 */
	public int getFoundPerLevel(Integer level) {
		int foundPerLevel = 0;

		// Only the found column is fetched, because only the number of matching rows is used.
		Cursor numberFoundPerLevelCursor = maBaseDonnees.query(TABLE_LOGOS, new String[]{COLUMN_FOUND}, COLUMN_LEVEL+" = "+level+" AND "+COLUMN_FOUND+" != 0", null, null, null, null);

		// getCount gives the number of rows matched by the selection.
		foundPerLevel = numberFoundPerLevelCursor.getCount();

		numberFoundPerLevelCursor.close();
		return foundPerLevel;
	}

	/**
	 * Writes through the handle passed in and clears every found flag. Unlike reset, it keeps all
	 * rows and their ids, including any added with insertLogo.
	 */
	public void setAllLogoNotFound(SQLiteDatabase db) {
		db.execSQL("UPDATE "+TABLE_LOGOS+" SET "+COLUMN_FOUND+"=0");
	}
}
