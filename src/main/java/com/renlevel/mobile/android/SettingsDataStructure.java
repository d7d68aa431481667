/*
 * Wraps a "settings" table of key and value text columns, reached through MySQLiteHelper. open
 * must run before saveSettings, getSettings or getSetting, because only open assigns database.
 * close closes the helper after use.
 */
package com.renlevel.mobile.android;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class SettingsDataStructure {

	 private SQLiteDatabase database;
	 private MySQLiteHelper dbHelper;
	 private String[] allColumns = { "_id", "key","value" };
	
	public SettingsDataStructure(Context context) {
		dbHelper = new MySQLiteHelper(context);
	}

	 /**
	  * Exceptions from getWritableDatabase are swallowed. database then keeps its previous value,
	  * which is null before the first successful open.
	  */
	 public void open() throws SQLException {
		 try{
		    database = dbHelper.getWritableDatabase();
		 } catch(Exception e) {
			 
		 }
		  }

	 public void close() {
		 try{
		    dbHelper.close();
		 } catch(Exception e) {
			 
		 }
	 }
    
	public void saveSettings(String key, String value){
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", value);
		getSettings().close();
		// An empty result means the key was not found: a missing key is inserted, and an existing
		// one is updated in every row whose key matches.
		if(getSetting(key).equals("")) {
		database.insert("settings", null,
		        values);
		} else {
			database.update("settings", values, " key=?", new String[] { key });
		}
		
	}
	
	public Cursor getSettings(){
		return database.query("settings",
		        allColumns, null, null, null, null, null);
		
	}
	
	/**
	 * Scans every row and compares column 1 with the key, keeping the value of the last match. It
	 * returns "" when nothing matches.
	 */
	public String getSetting(String key){
		Cursor cursor = database.query("settings",
		        allColumns, null, null, null, null, null);
		String res = "";
		while (cursor.moveToNext()) {
			if(cursor.getString(1).equals(key)) {
			  res = cursor.getString(2);
			}
			
		}
		cursor.close();
		return res;
		
	}
	
	
}
