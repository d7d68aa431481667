package com.renlevel.mobile.android;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * The bookmarked stories: database StoryDB, table story (id, title, image, html), which
 * BookmarkList also reads by column position.
 */
public class DataHelper {

	private SQLiteDatabase db;

	public DataHelper(Context context) {
		db = context.openOrCreateDatabase("StoryDB", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS story (id INTEGER PRIMARY KEY, title TEXT, image BLOB, html TEXT)");
	}

	/** Stores a story; bookmarking the same story again replaces its row. */
	public void insertStory(int id, String title, Bitmap image, String html) {
		byte[] bytes = null;
		if (image != null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.PNG, 100, out);
			bytes = out.toByteArray();
		}
		db.execSQL("INSERT OR REPLACE INTO story VALUES (?, ?, ?, ?)", new Object[] { id, title, bytes, html });
	}

	public Bitmap getBitmap(int id) {
		Cursor c = db.rawQuery("SELECT image FROM story WHERE id = ?", new String[] { String.valueOf(id) });
		Bitmap bmp = null;
		if (c.moveToFirst() && !c.isNull(0)) {
			byte[] bytes = c.getBlob(0);
			bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		}
		c.close();
		return bmp;
	}

	public void deleteStory(int id) {
		db.delete("story", "id = ?", new String[] { String.valueOf(id) });
	}
}
