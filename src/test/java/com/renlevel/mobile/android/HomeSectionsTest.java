package com.renlevel.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeSectionsTest {

	private MainDisplay home;

	/** The view of the home feed's entry at position (in Home.asp order), once loaded. */
	private <T extends View> T loaded(int position, int id) {
		home = AppRunner.launch(MainDisplay.class, null);
		AppRunner.until(() -> home.findViewById(1000 + position) != null
				&& home.findViewById(1000 + position).findViewById(id) != null, 5000);
		return home.findViewById(1000 + position).findViewById(id);
	}

	private Intent tap(int position, int stripId, int item) {
		AdapterView<?> strip = loaded(position, stripId);
		AppRunner.until(() -> strip.getAdapter() != null, 5000);
		assertEquals(2, strip.getAdapter().getCount());
		strip.performItemClick(null, item, item);
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void topNewsPagerOpensTheTappedStory() {
		ViewPager pager = loaded(1, R.id.pager);
		AppRunner.until(() -> pager.findViewById(R.id.img_viewpager) != null, 5000);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("Top story one", ((TextView) pager.findViewById(R.id.txt_viewpager)).getText().toString());
		pager.findViewById(R.id.img_viewpager).performClick();
		Intent story = shadowOf(home).getNextStartedActivity();
		assertEquals(Story.class.getName(), story.getComponent().getClassName());
		assertEquals("http://img.news.example/testing/News_Detail.asp?Nid=101", story.getStringExtra("storyurl"));
	}

	@Test
	public void featuredStripOpensTheTappedStory() {
		Intent story = tap(2, R.id.Gallery_Two, 0);
		assertEquals(StoryMain.class.getName(), story.getComponent().getClassName());
		assertEquals("http://img.news.example/testing/News_Detail.asp?Nid=102", story.getStringExtra("storyurl"));
		assertEquals("102", story.getStringExtra("storyid"));
	}

	@Test
	public void albumStripOpensTheTappedAlbum() {
		Intent album = tap(3, R.id.Gallery_Albulm, 1);
		assertEquals(AlbumImageview.class.getName(), album.getComponent().getClassName());
		assertEquals("http://img.newsdaily.example/testing/HomeAlbum.asp?aid=3", album.getStringExtra("albumurl"));
	}

	@Test
	public void videoStripPlaysTheTappedVideo() {
		Intent video = tap(4, R.id.Gallery_Videos, 1);
		assertEquals(VideoYouTubePlayer.class.getName(), video.getComponent().getClassName());
		assertEquals("homeVideo3", video.getStringExtra("videoid"));
	}
}
