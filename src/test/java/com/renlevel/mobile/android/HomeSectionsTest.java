/*
 * Robolectric tests cover the sections of the home feed. loaded finds a section inside MainDisplay
 * by the view id 1000 + position, and tap uses it to click a strip entry and return the intent
 * that started. added hosts a single section fragment on a plain FragmentActivity, which lets
 * tests feed it hand-written JSON. The home and host fields are set by these helpers so a test can
 * read the activity each one started.
 */
package com.renlevel.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.renlevel.mobile.android.fragment.HomeFragment;
import com.renlevel.mobile.android.sociaintegration.DislplayOne;

import standin.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeSectionsTest {

	private MainDisplay home;
	private FragmentActivity host;

	/** The view of the home feed's entry at position (in Home.asp order), once loaded. */
	private <T extends View> T loaded(int position, int id) {
		// Launches a new MainDisplay on every call and keeps it in home for intent checks.
		home = AppRunner.launch(MainDisplay.class, null);
		AppRunner.until(() -> home.findViewById(1000 + position) != null
				&& home.findViewById(1000 + position).findViewById(id) != null, 5000);
		return home.findViewById(1000 + position).findViewById(id);
	}

	private Intent tap(int position, int stripId, int item) {
		AdapterView<?> strip = loaded(position, stripId);
		// Each strip must hold exactly two entries before the tapped item is clicked.
		AppRunner.until(() -> strip.getAdapter() != null, 5000);
		assertEquals(2, strip.getAdapter().getCount());
		strip.performItemClick(null, item, item);
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void topNewsPagerOpensTheTappedStory() {
		ViewPager pager = loaded(1, R.id.pager);
		// Waits until a page view exists, since the pager adapter fills pages after the feed
		// loads.
		AppRunner.until(() -> pager.findViewById(R.id.img_viewpager) != null, 5000);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("Top story one", ((TextView) pager.findViewById(R.id.txt_viewpager)).getText().toString());
		pager.findViewById(R.id.img_viewpager).performClick();
		Intent story = shadowOf(home).getNextStartedActivity();
		assertEquals(Story.class.getName(), story.getComponent().getClassName());
		// Top news opens the older Story screen, not StoryMain.
		assertEquals("http://img.news.example/testing/News_Detail.asp?Nid=101", story.getStringExtra("storyurl"));
	}

	/** Shows one section, built as the home feed builds it, on a screen of its own. */
	private View added(Fragment section) {
		host = AppRunner.launch(FragmentActivity.class, null);
		// Adds the section fragment into the activity's content view; 1500 ms of running lets it
		// build its view and load.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, section).commit();
		AppRunner.run(1500);
		return section.getView();
	}

	@Test
	public void topNewsPagerKeepsStoriesThatShareATitle() {
		// Both entries share the title "Same" but differ in id and image, and both must get a
		// page.
		ViewPager pager = (ViewPager) added(DislplayOne.newInstance("9", "[{\"aid\":\"101\",\"atitle\":\"Same\","
				+ "\"aimg\":\"http://img.news.example/images/home/story1.png\"},{\"aid\":\"102\",\"atitle\":\"Same\","
				+ "\"aimg\":\"http://img.news.example/images/home/story2.png\"}]", "Top")).findViewById(R.id.pager);
		AppRunner.until(() -> pager.getChildCount() == 2, 5000);
		pager.getChildAt(1).findViewById(R.id.img_viewpager).performClick();
		// The second page must open story 102, not the first story with the same title.
		assertEquals("102", shadowOf(host).getNextStartedActivity().getStringExtra("storyid"));
	}

	@Test
	public void sliderWithoutItemsShowsItsHeadingOnly() {
		HomeFragment slider = HomeFragment.newInstance("9", "[]", "Empty");
		added(slider);
		FragmentManager fm = host.getSupportFragmentManager(); // view made again, slider resumed
		// With "[]" as its items, the rebuilt slider must keep only its heading and leave the
		// pager without an adapter.
		fm.beginTransaction().detach(slider).commit();
		fm.beginTransaction().attach(slider).commit();
		AppRunner.run(1000);
		assertEquals("Empty", ((TextView) slider.getView().findViewById(R.id.textss)).getText().toString());
		assertEquals(null, ((ViewPager) slider.getView().findViewById(R.id.view_pager)).getAdapter());
	}

	@Test
	public void featuredStripOpensTheTappedStory() {
		// Feed position 2 is the featured strip; entry 0 opens story 102 in StoryMain.
		Intent story = tap(2, R.id.Gallery_Two, 0);
		assertEquals(StoryMain.class.getName(), story.getComponent().getClassName());
		assertEquals("http://img.news.example/testing/News_Detail.asp?Nid=102", story.getStringExtra("storyurl"));
		assertEquals("102", story.getStringExtra("storyid"));
	}

	@Test
	public void albumStripOpensTheTappedAlbum() {
		// Feed position 3 is the album strip; entry 1 opens album 3 in the viewer.
		Intent album = tap(3, R.id.Gallery_Albulm, 1);
		assertEquals(AlbumImageview.class.getName(), album.getComponent().getClassName());
		assertEquals("http://img.newsdaily.example/testing/HomeAlbum.asp?aid=3", album.getStringExtra("albumurl"));
	}

	@Test
	public void videoStripPlaysTheTappedVideo() {
		// Feed position 4 is the video strip; entry 1 starts the player with video id homeVideo3.
		Intent video = tap(4, R.id.Gallery_Videos, 1);
		assertEquals(VideoYouTubePlayer.class.getName(), video.getComponent().getClassName());
		assertEquals("homeVideo3", video.getStringExtra("videoid"));
	}
}
