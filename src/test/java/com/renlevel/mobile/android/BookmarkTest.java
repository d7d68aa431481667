/*
 * Robolectric tests cover bookmarked stories kept in the StoryDB database through DataHelper and
 * the screens that use it: StoryMain saves a story, BookmarkList lists and opens saved ones,
 * BookmarkStory shows, zooms and deletes one, and Sqlite loads an image from a url. saved seeds
 * the database directly with an 8 x 8 bitmap so list and story tests need no bookmark step first.
 */
package com.renlevel.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

	/**
	 * Inserts one story row with a blank 8 x 8 bitmap and returns the helper, so callers can read
	 * the row back later.
	 */
	private static DataHelper saved(int id, String title, String html) {
		DataHelper db = new DataHelper(RuntimeEnvironment.getApplication());
		db.insertStory(id, title, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), html);
		return db;
	}

	@Test
	public void storyPageBookmarksTheStoryOnce() {
		StoryMain story = CategoryStoriesTest.openStory("102", "New metro line opens");
		story.findViewById(R.id.img_bookmark).performClick();
		// A second tap must not add a second row: the count below stays 1.
		story.findViewById(R.id.img_bookmark).performClick();
		// Reads the table directly; columns 0, 1 and 3 hold the id, title and html as asserted
		// below.
		Cursor c = RuntimeEnvironment.getApplication().openOrCreateDatabase("StoryDB", Context.MODE_PRIVATE, null)
				.rawQuery("SELECT * FROM story", null);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals(102, c.getInt(0));
		assertEquals("New metro line opens", c.getString(1));
		assertTrue(c.getString(3).contains("second metro line"));
		assertNotNull(new DataHelper(story).getBitmap(102));
	}

	@Test
	public void emptyBookmarkListSaysSo() {
		AppRunner.launch(BookmarkList.class, null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Bookmarks found", shadowOf(dialog).getMessage());
		// An empty list is reported twice: as a dialog message and as a toast whose text differs
		// only in the case of "Found".
		assertEquals("No Bookmarks Found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bookmarkListShowsStoriesAndOpensOne() {
		saved(101, "Monsoon reaches Chennai", "<p>Rain</p>");
		BookmarkList list = AppRunner.launch(BookmarkList.class, null);
		assertTrue(AppRunner.text(list).contains("Monsoon reaches Chennai"));
		ListView listView = (ListView) list.findViewById(R.id.list_Tab);
		// The row's thumbnail comes from the stored bitmap.
		assertNotNull(((ImageView) listView.getChildAt(0).findViewById(R.id.image)).getDrawable());
		listView.performItemClick(null, 0, 0);
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(BookmarkStory.class.getName(), next.getComponent().getClassName());
		// The numeric id is passed on as the string "101", together with the stored html.
		assertEquals("101", next.getStringExtra("storyid"));
		assertEquals("<p>Rain</p>", next.getStringExtra("storylist"));
	}

	@Test
	public void bookmarkedStoryShowsZoomsAndDeletes() {
		DataHelper db = saved(101, "Monsoon reaches Chennai", "<p>Rain</p>");
		BookmarkStory story = AppRunner.launch(BookmarkStory.class,
				new Intent().putExtra("storyid", "101").putExtra("storylist", "<p>Rain</p>"));
		WebView web = (WebView) story.findViewById(R.id.id_web_view_browser);
		// The story body is loaded into the web view from the html extra, not fetched.
		assertEquals("<p>Rain</p>", shadowOf(web).getLastLoadData().data);
		assertNotNull(((ImageView) story.findViewById(R.id.story_image)).getDrawable());
		// iconfive opens a dialog holding a SeekBar; setting its progress to 2 must give a text
		// zoom of 120 percent.
		story.findViewById(R.id.iconfive).performClick();
		((SeekBar) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setProgress(2);
		assertEquals(120, web.getSettings().getTextZoom());
		// icontwo deletes the story; 200 ms of running lets the deletion, toast and return to
		// BookmarkList take place.
		story.findViewById(R.id.icontwo).performClick();
		AppRunner.run(200);
		assertNull(db.getBitmap(101));
		assertEquals("Story Deleted ", ShadowToast.getTextOfLatestToast());
		assertEquals(BookmarkList.class.getName(), shadowOf(story).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sqliteScreenShowsTheDownloadedImage() {
		saved(1, "One", "<p>One</p>");
		Sqlite sqlite = AppRunner.launch(Sqlite.class, null);
		EditText url = (EditText) sqlite.findViewById(R.id.txtedit);
		url.setText(CategoryStoriesTest.SITE + "images/story101.png");
		((ViewGroup) url.getParent()).getChildAt(1).performClick();
		TextView status = (TextView) sqlite.findViewById(R.id.txtview);
		// The status text is hidden once the download has finished.
		AppRunner.until(() -> status.getVisibility() == View.GONE, 5000);
		Bitmap shown = ((BitmapDrawable) ((ImageView) sqlite.findViewById(R.id.imgview)).getDrawable()).getBitmap();
		assertEquals(40, shown.getWidth()); // the 160 px wide download at a quarter, not stored story 1
	}
}
