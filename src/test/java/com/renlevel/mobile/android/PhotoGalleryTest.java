/*
 * Tests the photo gallery and album screens, each launched with the address it should load from
 * the site server. Each test checks the loaded content and what a tap starts. It then drops the
 * active network and launches again, checking the offline toast or error view.
 */
package com.renlevel.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Gallery;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoGalleryTest {

	private static final String SITE = "http://www.newsportal.example/";

	private static PhotoGallery gallery() {
		return AppRunner.launch(PhotoGallery.class, new Intent()
				.putExtra("url", SITE + "photogallery.asp").putExtra("title", "Photos"));
	}

	@Test
	public void galleryShowsAlbumsAndOpensTheTappedOne() {
		PhotoGallery photos = gallery();
		// The list view's visibility is what this test waits on as the sign that the albums have
		// loaded.
		AppRunner.until(() -> photos.findViewById(R.id.listView).getVisibility() == View.VISIBLE, 5000);
		assertEquals("Photos", ((TextView) photos.findViewById(R.id.titleView)).getText().toString());
		Gallery albums = (Gallery) photos.findViewById(R.id.Gallery01);
		assertEquals(2, albums.getCount());
		assertEquals("Chennai rains", ((TextView) photos.findViewById(R.id.photo_gallery_title)).getText().toString());
		// The view passed is the first child but the position is 1, so the started intent carries
		// the second album's address, id=2.
		albums.performItemClick(albums.getChildAt(0), 1, 1);
		assertEquals(SITE + "album.asp?id=2", shadowOf(photos).getNextStartedActivity().getStringExtra("albumUrl"));
		// The home icon's intent carries hidesplash set to true.
		photos.findViewById(R.id.icon_1).performClick();
		assertTrue(shadowOf(photos).getNextStartedActivity().getBooleanExtra("hidesplash", false));

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the next launch shows the unreachable-network toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		gallery();
		assertEquals("Network unreachable. Please try again.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void albumShowsItsPhotosWithCounter() {
		AlbumDisplay album = AppRunner.launch(AlbumDisplay.class, new Intent().putExtra("albumUrl", SITE + "album.asp?id=1"));
		AppRunner.until(() -> album.findViewById(R.id.albumView).getVisibility() == View.VISIBLE, 5000);
		assertEquals(2, ((Gallery) album.findViewById(R.id.album_gallery)).getCount());
		// The counter fills after the gallery appears, so it is waited on separately.
		AppRunner.until(() -> ((TextView) album.findViewById(R.id.nbr)).length() > 0, 2000);
		assertEquals("Chennai rains", ((TextView) album.findViewById(R.id.photo_title)).getText().toString());
		// The counter reads selected number over total: the first of two photos gives 1:2.
		assertEquals("1:2", ((TextView) album.findViewById(R.id.nbr)).getText().toString());

		shadowOf((ConnectivityManager) album.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		AlbumDisplay offline = AppRunner.launch(AlbumDisplay.class, new Intent().putExtra("albumUrl", SITE + "album.asp?id=1"));
		// Offline, the album screen shows its error view instead of the gallery.
		assertEquals(View.VISIBLE, offline.findViewById(R.id.errorView).getVisibility());
	}
}
