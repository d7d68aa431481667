package com.renlevel.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppRunner;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryStoriesTest {

	static final String SITE = "http://img.news.example/testing/";

	/**
	 * Passes both the detail url and the story id, then waits until the title appears;
	 * BookmarkTest also relies on this.
	 */
	static StoryMain openStory(String nid, String title) {
		StoryMain story = AppRunner.launch(StoryMain.class, new Intent()
				.putExtra("storyurl", SITE + "News_Detail.asp?Nid=" + nid).putExtra("storyid", nid));
		AppRunner.until(() -> AppRunner.text(story).contains(title), 5000);
		return story;
	}

	private Tab openCategory() {
		Tab tab = AppRunner.launch(Tab.class, new Intent().putExtra("categoriesurl", SITE + "Categories.asp?Nid=1"));
		AppRunner.until(() -> AppRunner.text(tab).contains("New metro line opens"), 5000);
		return tab;
	}

	@Test
	public void categoryShowsHeadingAndOneTabPerEntry() {
		Tab tab = openCategory();
		ViewPager pager = (ViewPager) tab.findViewById(R.id.viewpager);
		assertEquals(2, pager.getAdapter().getCount());
		String text = AppRunner.text(tab);
		// The heading comes first, then each tab title on its own line.
		assertTrue(text, text.startsWith("News\nTamil Nadu\nIndia\n"));
	}

	@Test
	public void categoryListedTwiceGetsOneTab() {
		Tab tab = AppRunner.launch(Tab.class, new Intent().putExtra("categoriesurl", SITE + "Categories.asp?Nid=2"));
		assertEquals(2, ((ViewPager) tab.findViewById(R.id.viewpager)).getAdapter().getCount());
	}

	@Test
	public void tabPageListsItsStoriesAndOpensTheTappedOne() {
		Tab tab = openCategory();
		PageFragment page = (PageFragment) tab.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
		// The first page carries category id "11".
		assertEquals("11", page.id);
		assertTrue(AppRunner.text(tab).contains("Monsoon reaches Chennai\nNew metro line opens\n"));
		ListView list = (ListView) page.getView().findViewById(R.id.list_Tab);
		// Row 1 is the second story listed, so its id 102 must appear in both extras.
		list.performItemClick(null, 1, 1);
		Intent next = shadowOf(tab).getNextStartedActivity();
		assertEquals(StoryMain.class.getName(), next.getComponent().getClassName());
		assertEquals(SITE + "News_Detail.asp?Nid=102", next.getStringExtra("storyurl"));
		assertEquals("102", next.getStringExtra("storyid"));
	}

	@Test
	public void storyPageShowsTheStory() {
		StoryMain story = openStory("101", "Monsoon reaches Chennai");
		// The title is followed directly by the date line.
		assertTrue(AppRunner.text(story).contains("Monsoon reaches Chennai\n16-12-2024 09:30\n"));
		WebView web = (WebView) story.findViewById(R.id.web_content);
		assertTrue(shadowOf(web).getLastLoadData().data.contains("heavy rain across the city"));
	}

	@Test
	public void storyPageListsMoreNewsAndOpensOne() {
		StoryMain story = openStory("101", "Monsoon reaches Chennai");
		AppRunner.until(() -> AppRunner.text(story).contains("Budget session begins"), 5000);
		// The more-news heading is followed by the linked stories in feed order.
		assertTrue(AppRunner.text(story).contains("மேலும்  செய்திகள்\nNew metro line opens\nBudget session begins\n"));
		ListView list = (ListView) story.findViewById(R.id.list_stories);
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(story).getNextStartedActivity();
		assertEquals(StoryMain.class.getName(), next.getComponent().getClassName());
		assertEquals(SITE + "News_Detail.asp?Nid=102", next.getStringExtra("storyurl"));
	}

	@Test
	public void olderStoryScreenShowsPageAndReloadsLinkedStories() {
		Story story = AppRunner.launch(Story.class, new Intent().putExtra("storyurl", SITE + "News_Detail.asp?Nid=101"));
		WebView web = (WebView) story.findViewById(R.id.id_web_view_browser);
		// The web view loads a different url from the storyurl extra, one that comes from the
		// fetched story.
		assertEquals("http://www.news-portal.example/Details.asp?Nid=163281", shadowOf(web).getLastLoadedUrl());
		AppRunner.until(() -> AppRunner.text(story).contains("New metro line opens\nBudget session begins\n"), 5000);
		ListView list = (ListView) story.findViewById(R.id.list_stories);
		// Tapping row 1 reloads the list in the same screen: it then begins with "Monsoon reaches
		// Chennai" and no longer holds "Budget session begins".
		list.performItemClick(null, 1, 1);
		AppRunner.until(() -> AppRunner.text(story).contains("Monsoon reaches Chennai\nNew metro line opens\n"), 5000);
		assertFalse(AppRunner.text(story).contains("Budget session begins"));
	}

	@Test
	public void olderStoryScreenEmptiesTheListWhenAFetchFails() throws Exception {
		Story story = AppRunner.launch(Story.class, new Intent().putExtra("storyurl", SITE + "News_Detail.asp?Nid=101"));
		ListView list = (ListView) story.findViewById(R.id.list_stories);
		AppRunner.until(() -> list.getCount() == 2, 5000);
		// From here the server serves from a missing directory, so the fetch started by the tap
		// fails.
		StandInServer.start(new File("no-site"));
		try {
			list.performItemClick(null, 1, 1);
			// The list is disabled while the fetch runs, then emptied and enabled again once it
			// fails.
			assertFalse(list.isEnabled());
			AppRunner.until(() -> list.getCount() == 0 && list.isEnabled(), 5000);
		} finally {
			StandInServer.start();
		}
	}
}
