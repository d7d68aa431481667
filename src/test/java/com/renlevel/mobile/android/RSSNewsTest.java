/*
 * Tests the feed screens against the site server: the tabbed and list feed screens fed through
 * static title and rssFeedMap fields, and the reader's list of items. It also covers the article
 * screen's stepping, font dialog and sharing, and the interstitial on every sixth article tap. The
 * helpers chain: reader() opens a reader on one feed and waits for its adapter, tap() clicks a row
 * and returns the started intent, and article() launches that intent and waits for the story text.
 * Several tests write static state such as clickcount, feed maps, font size and share objects.
 */
package com.renlevel.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.renlevel.mobile.android.parsers.RSSBean;
import com.renlevel.mobile.android.parsers.RSSReader;
import com.renlevel.mobile.android.sociaintegration.facebook.FacebookIntegration;
import com.renlevel.mobile.android.sociaintegration.twitter.PrepareRequestTokenActivity;
import com.renlevel.mobile.android.sociaintegration.twitter.TwitterUtils;

import in.ixvevan.bplatform.appmanagement.MicroAppConfiguration;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTabHost;

import standin.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class RSSNewsTest {

	private static final String SITE = "http://www.newsportal.example/";

	/**
	 * Arguments come in title and file pairs, and each file is joined to the site address. For
	 * example, feeds("World", "rss_world.asp") gives one entry whose address is the site plus
	 * rss_world.asp. An odd count indexes past the end of the array.
	 */
	private static ArrayList<MicroAppConfiguration.SecondaryFeed> feeds(String... titleAndFile) {
		MicroAppConfiguration item = new MicroAppConfiguration();
		for (int i = 0; i < titleAndFile.length; i += 2)
			item.addFeed(titleAndFile[i], SITE + titleAndFile[i + 1]);
		return item.kLauncherParameters;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static RSSReader reader() {
		// The tap counter is static and decides when the interstitial shows, so it is zeroed to
		// make each test count its taps from scratch.
		RSSReader.clickcount = 0;
		RSSReader reader = AppRunner.launch(RSSReader.class, new Intent().putExtra("rssUrl", SITE + "rss_tamilnadu.asp"));
		ListView list = (ListView) reader.findViewById(R.id.listView);
		// The adapter is set once the feed has loaded, so its arrival marks the list as ready to
		// tap.
		AppRunner.until(() -> list.getAdapter() != null, 5000);
		return reader;
	}

	private static Intent tap(RSSReader reader, int position) {
		ListView list = (ListView) reader.findViewById(R.id.listView);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		return shadowOf(reader).getNextStartedActivity();
	}

	private static ArticleDisplay article() {
		// Launches the article from the first row's intent. The story text arrives separately, so
		// the helper waits for the first story's description.
		ArticleDisplay article = AppRunner.launch(ArticleDisplay.class, tap(reader(), 0));
		AppRunner.until(() -> text(article.getWindow().getDecorView(), R.id.article_description).contains("Full story 1"), 5000);
		return article;
	}

	@Test
	public void feedTabsRunOneReaderPerFeed() {
		// The screen takes its title and feeds from static fields, so these are set before launch.
		RSSFeedDisplay.title = "News";
		RSSFeedDisplay.rssFeedMap = feeds("Tamil Nadu", "rss_tamilnadu.asp", "India", "rss_india.asp");
		RSSFeedDisplay display = AppRunner.launch(RSSFeedDisplay.class, null);
		TabHost tabs = (TabHost) display.findViewById(android.R.id.tabhost);
		assertEquals("News", text(tabs, R.id.titleView));
		// One tab per feed, tagged by its title; each tab's content is an intent to the reader
		// with that feed's address as rssUrl.
		assertNotNull(shadowOf(tabs).getSpecByTag("Tamil Nadu"));
		ShadowTabHost.ShadowTabSpec india = shadowOf(shadowOf(tabs).getSpecByTag("India"));
		assertEquals("India", text(india.getIndicatorAsView(), R.id.tabsText));
		assertEquals(SITE + "rss_india.asp", india.getContentAsIntent().getStringExtra("rssUrl"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		display.findViewById(R.id.icon_1).performClick();
		assertTrue(shadowOf(display).getNextStartedActivity().getBooleanExtra("hidesplash", false));
	}

	@Test
	public void feedListOpensTheTappedFeed() {
		RSSFeedListViewDisplay.title = "Sections";
		RSSFeedListViewDisplay.rssFeedMap = feeds("World", "rss_world.asp", "Sports", "rss_sports.asp");
		RSSFeedListViewDisplay display = AppRunner.launch(RSSFeedListViewDisplay.class, null);
		assertEquals("Sections", display.getTitle().toString());
		ListView list = display.getListView();
		// The list adapter's items are the feed titles themselves.
		assertEquals("Sports", list.getAdapter().getItem(1));
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
		Intent reader = shadowOf(display).getNextStartedActivity();
		assertEquals(RSSReader.class.getName(), reader.getComponent().getClassName());
		assertEquals(SITE + "rss_sports.asp", reader.getStringExtra("rssUrl"));
	}

	@Test
	public void newsListShowsTheFeedAndOpensArticles() {
		RSSReader reader = reader();
		ListView list = (ListView) reader.findViewById(R.id.listView);
		assertEquals(View.VISIBLE, list.getVisibility());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Chennai port traffic grows", text(row, R.id.item_title));
		assertEquals("Cargo at Chennai port rose by ten percent.", text(row, R.id.item_description).trim());
		// Times are shown relative to now, so only the ending is checked.
		assertTrue(text(row, R.id.item_time).endsWith("ago"));
		Intent article = tap(reader, 1);
		assertEquals(ArticleDisplay.class.getName(), article.getComponent().getClassName());
		// The article gets the tapped index as position, along with a max extra.
		assertEquals(1, article.getIntExtra("position", -1));
		assertEquals(1, article.getIntExtra("max", -1));
	}

	@Test
	public void feedWithADoctypeIsListed() {
		// This feed file begins with a DOCTYPE, and its first item must still be listed.
		RSSReader reader = AppRunner.launch(RSSReader.class, new Intent().putExtra("rssUrl", SITE + "rss_headlines.asp"));
		ListView list = (ListView) reader.findViewById(R.id.listView);
		AppRunner.until(() -> list.getAdapter() != null, 5000);
		assertEquals("Summit ends in Geneva", ((RSSBean) list.getItemAtPosition(0)).title);
	}

	@Test
	public void everyRowWhoseItemHasAnImageShowsIt() {
		// The sports feed alternates items with an image and items without one.
		RSSReader reader = AppRunner.launch(RSSReader.class, new Intent().putExtra("rssUrl", SITE + "rss_sports.asp"));
		ListView list = (ListView) reader.findViewById(R.id.listView);
		// Waits until both rows are laid out, because only laid-out children have image views to
		// check.
		AppRunner.until(() -> list.getChildCount() == 2, 5000);
		for (int i = 0; i < list.getChildCount(); i++) {
			RSSBean item = (RSSBean) list.getItemAtPosition(i);
			// The title is the failure message; a row's image is shown exactly when its item has
			// an image URL.
			assertEquals(item.title, item.imageUrl != null, list.getChildAt(i).findViewById(R.id.item_image).isShown());
		}
	}

	@Test
	public void sixthTapShowsTheInterstitialThenTheArticle() {
		RSSReader reader = reader();
		// Two rounds show that the pattern repeats: five taps start the article at once, and the
		// sixth starts nothing and shows the ad dialog instead.
		for (int round = 0; round < 2; round++) {
			for (int i = 0; i < 5; i++)
				assertNotNull(tap(reader, 1));
			assertNull(tap(reader, 1));
			Dialog ad = ShadowDialog.getLatestDialog();
			assertTrue(ad.isShowing());
			// Dismissing the ad and idling the looper lets the held-back article start go through,
			// still for the tapped row.
			ad.dismiss();
			shadowOf(Looper.getMainLooper()).idle();
			Intent article = shadowOf(reader).getNextStartedActivity();
			assertEquals(ArticleDisplay.class.getName(), article.getComponent().getClassName());
			assertEquals(1, article.getIntExtra("position", -1));
		}
	}

	@Test
	public void articleStepsThroughTheListAndResizesFonts() {
		ArticleDisplay article = article();
		View screen = article.getWindow().getDecorView();
		assertEquals("Monsoon reaches Kerala", text(screen, R.id.article_title));
		assertTrue(text(screen, R.id.article_time).endsWith("ago"));
		// The down menu item moves to the next item and loads its story.
		shadowOf(article).clickMenuItem(R.id.downSelector);
		AppRunner.until(() -> text(screen, R.id.article_description).contains("Full story 2"), 5000);
		assertEquals("Chennai port traffic grows", text(screen, R.id.article_title));

		shadowOf(article).clickMenuItem(R.id.fontSetting);
		Dialog fonts = ShadowDialog.getLatestDialog();
		((SeekBar) fonts.findViewById(R.id.title_font)).setProgress(30);
		// Moving the title bar to 30 changes the title's text size at once, so 30 gives 30.
		assertEquals(30f, ((TextView) screen.findViewById(R.id.article_title)).getTextSize(), 0.01);
		fonts.findViewById(R.id.dismissFontSettings).performClick();
		// Closing the dialog stores the size in the static UserPreferences field. The test then
		// sets it to 20 so that later tests start from that size.
		assertEquals(30f, UserPreferences.articleTitleSize, 0);
		UserPreferences.articleTitleSize = 20;
	}

	@Test
	public void articleFetchFillsTheItemItWasStartedFor() {
		// Down is pressed before the first item's fetch has run.
		Intent first = tap(reader(), 0);
		ArrayList<Runnable> fetches = new ArrayList<Runnable>();
		// Background tasks are queued instead of run, so the first item's fetch can be held until
		// after Down is pressed.
		ShadowPausedAsyncTask.overrideExecutor(fetches::add);
		ArticleDisplay article = Robolectric.buildActivity(ArticleDisplay.class, first).setup().get();
		shadowOf(article).clickMenuItem(R.id.downSelector);
		// The first item's fetch runs only now. The title must still be the second item's, so the
		// late result may not overwrite the item that was moved to.
		fetches.get(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Chennai port traffic grows", text(article.getWindow().getDecorView(), R.id.article_title));
	}

	@Test
	public void shareReachesFacebookAndTwitter() {
		// A fresh integration object per test; its runner keeps each posted bundle in posted, read
		// below.
		Main.myFacebook = new FacebookIntegration();
		// sent collects each text sent; clearing it lets the count below reach exactly two.
		TwitterUtils.sent.clear();
		ArticleDisplay article = article();
		shadowOf(article).clickMenuItem(R.id.fbShare);
		Bundle post = Main.myFacebook.mAsyncRunner.posted.get(0);
		assertEquals("Monsoon reaches Kerala", post.getString("name"));
		// The caption is the site's host name.
		assertEquals("newsportal.example", post.getString("caption"));
		assertEquals(SITE + "article.asp?id=1", post.getString("link"));
		assertEquals(SITE + "img/story1.png", post.getString("picture"));

		String tweet = "Monsoon reaches Kerala: " + SITE + "article.asp?id=1";
		shadowOf(article).clickMenuItem(R.id.twittShare);
		// The first share opens the request-token screen, which next() launches. After the second
		// share, two entries have been sent, and the second is the article's title, a colon and
		// its link.
		assertTrue(AppRunner.next() instanceof PrepareRequestTokenActivity);
		shadowOf(article).clickMenuItem(R.id.twittShare);
		AppRunner.until(() -> TwitterUtils.sent.size() == 2, 2000);
		assertEquals(tweet, TwitterUtils.sent.get(1));
	}
}
