/*
 * Tests the video screens. The menu's third grid cell opens one tab per category, and each tab's
 * fragment loads a grid of videos. A tap on a video starts the player with its id. The player
 * shows the id, or a toast when the id is empty, and a categories address whose entries lack a key
 * gives an error toast.
 */
package com.renlevel.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

	private static VideoTab videosFromMenu() {
		MenuScreen menu = AppRunner.launch(MenuScreen.class, null);
		AppRunner.until(() -> menu.gridview.getAdapter() != null, 5000);
		// Position 2 of the menu grid is the videos entry.
		menu.gridview.performItemClick(null, 2, 0);
		VideoTab tab = (VideoTab) AppRunner.next();
		AppRunner.until(() -> tab.viewPager.getAdapter() != null, 5000);
		return tab;
	}

	private static VideoFragment page(VideoTab tab, int position) {
		// The pager's fragment is found by the tag FragmentPagerAdapter gives its pages, built
		// from the pager id and the position.
		VideoFragment page = (VideoFragment) tab.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
		// The grid fills after its list loads, so the helper waits for children before returning.
		AppRunner.until(() -> page.gridview.getChildCount() > 0, 5000);
		return page;
	}

	@Test
	public void menuOpensOneTabPerCategoryEntry() {
		VideoTab tab = videosFromMenu();
		assertEquals("Videos", ((TextView) tab.findViewById(R.id.heading)).getText().toString());
		String text = AppRunner.text(tab).toUpperCase();
		assertTrue(text, text.contains("NEWS\nSPORTS"));
		VideoFragment sports = page(tab, 1);
		// The second tab's address ends with its category id, 22, which the fragment also keeps as
		// id.
		assertEquals("http://img.news.example/testing/VideoList.asp?id=22", sports.url);
		assertEquals("22", sports.id);
	}

	@Test
	public void categoriesMissingAKeySayTheyCouldNotLoad() {
		AppRunner.launch(VideoTab.class, new Intent()
				.putExtra("categoriesurl", "http://img.news.example/testing/Categories.asp?Nid=18"));
		// Launching with this categories address gives the load error toast instead of tabs.
		assertEquals("Could not load the categories.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gridShowsTheVideosAndATapOpensThePlayer() {
		VideoTab tab = videosFromMenu();
		VideoFragment news = page(tab, 0);
		// The grid is laid out as a single column.
		assertEquals(1, news.gridview.getNumColumns());
		assertEquals("City rains",
				((TextView) news.gridview.getChildAt(1).findViewById(R.id.text)).getText().toString());
		ImageView thumbnail = (ImageView) news.gridview.getChildAt(1).findViewById(R.id.picture);
		AppRunner.until(() -> thumbnail.getDrawable() != null, 5000);

		// Position 1 is the second video, whose id is passed to the player as videoid.
		news.gridview.performItemClick(news.gridview.getChildAt(1), 1, 1);
		Intent player = shadowOf(tab).getNextStartedActivity();
		assertEquals(VideoYouTubePlayer.class.getName(), player.getComponent().getClassName());
		assertEquals("newsVideo02", player.getStringExtra("videoid"));
	}

	@Test
	public void playerCuesTheVideoOrSaysItIsMissing() {
		VideoYouTubePlayer player = AppRunner.launch(VideoYouTubePlayer.class,
				new Intent().putExtra("videoid", "newsVideo02"));
		assertEquals("YouTube video newsVideo02",
				((TextView) player.findViewById(R.id.youtubeplayerview)).getText().toString());

		// An empty videoid makes the player show a not-available toast.
		AppRunner.launch(VideoYouTubePlayer.class, new Intent().putExtra("videoid", ""));
		assertEquals("This video is not available", ShadowToast.getTextOfLatestToast());
	}
}
