/*
 * Checks that starting the app under Robolectric leaves a settings database with a settings table.
 * It then uses SettingsDataStructure to show that saving one key twice keeps a single row holding
 * the last value.
 */
package com.renlevel.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

	@Test
	public void startCreatesTheSettingsStore() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
		// The application's start has made the settings database and its table.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("settings.db")
				.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		// The table name is passed as a bound argument, and a count of one means the table exists.
		Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[] { "settings" });
		assertEquals(1, tables.getCount());
		tables.close();
		db.close();
		SettingsDataStructure settings = new SettingsDataStructure(RuntimeEnvironment.getApplication());
		settings.open();
		// A key that was never saved reads back as an empty string, not null.
		assertEquals("", settings.getSetting("push"));
		settings.saveSettings("push", "on");
		settings.saveSettings("push", "off");
		assertEquals("off", settings.getSetting("push"));
		// Two saves of the same key leave one row, so the second save replaces the first rather
		// than adding to it.
		assertEquals(1, settings.getSettings().getCount());
		settings.close();
	}
}
