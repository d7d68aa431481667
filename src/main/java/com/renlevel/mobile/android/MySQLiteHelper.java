/*
 * Creates and opens settings.db on the device; on first open, onCreate builds its single table,
 * settings, which holds text key and value pairs under an autoincrement _id, at schema version 1.
 */
package com.renlevel.mobile.android;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the settings database that SettingsDataStructure reads and writes.
 */
public class MySQLiteHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "settings.db";
	private static final int DATABASE_VERSION = 1;

	public MySQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL("create table settings(_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, value TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
