/*
 * Drives the Main dashboard through AppRunner, launching Main with the hidesplash extra in each
 * test. The tests cover the grid's four cells and the screens and feed addresses each cell opens.
 * They also cover the headline ticker, the splash dialog's timing, and the push broadcast that
 * opens the newest article of a feed. READ_PHONE_STATE is granted before every test.
 */
package com.renlevel.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.renlevel.mobile.android.parsers.RSSReader;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AppRunner;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	@Before
	public void grantImei() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
	}

	/**
	 * AppRunner.launch starts the servers and runs the main looper for one second of real time
	 * before returning, so the dashboard's loads have begun.
	 */
	private Main launch(boolean hidesplash) {
		return AppRunner.launch(Main.class, new Intent().putExtra("hidesplash", hidesplash));
	}

	private Intent tap(Main main, int position) {
		GridView dashboard = (GridView) main.findViewById(R.id.dashboard);
		// The adapter builds the cell's view, so the click does not depend on the grid's laid-out
		// children. The returned intent is null when the click started no activity.
		dashboard.performItemClick(dashboard.getAdapter().getView(position, null, dashboard), position, 0);
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void dashboardShowsOneCellPerPlistItem() {
		Main main = launch(true);
		GridView dashboard = (GridView) main.findViewById(R.id.dashboard);
		// Four cells, one per item; position 1 is titled Sections.
		assertEquals(4, dashboard.getAdapter().getCount());
		assertEquals("Sections", ((TextView) dashboard.getAdapter().getView(1, null, dashboard)
				.findViewById(R.id.tv_title)).getText().toString());
		assertTrue(AppRunner.text(main).contains("Settings"));
	}

	@Test
	public void cellsOpenTheirScreens() {
		Main main = launch(true);
		assertEquals(RSSFeedDisplay.class.getName(), tap(main, 0).getComponent().getClassName());
		// The feed screens read their title and feeds from static fields, which hold what the
		// tapped cell chose; rssFeedMap.get(1) is the second feed of the News cell.
		assertEquals("News", RSSFeedDisplay.title);
		assertEquals("http://www.newsportal.example/rss_india.asp", RSSFeedDisplay.rssFeedMap.get(1).url);
		assertEquals(RSSFeedListViewDisplay.class.getName(), tap(main, 1).getComponent().getClassName());
		assertEquals("http://www.newsportal.example/rss_world.asp", RSSFeedListViewDisplay.rssFeedMap.get(0).url);
		// The gallery gets its address as an intent extra instead of a static field.
		Intent photos = tap(main, 2);
		assertEquals(PhotoGallery.class.getName(), photos.getComponent().getClassName());
		assertEquals("http://www.newsportal.example/photogallery.asp", photos.getStringExtra("url"));
		assertEquals(SettingsActivity.class.getName(), tap(main, 3).getComponent().getClassName());
	}

	@Test
	public void marqueeShowsTheLatestTitles() {
		Main main = launch(true);
		// The ticker fills in the background, so the looper is pumped until it has text, failing
		// after five seconds.
		AppRunner.until(() -> ((TextView) main.findViewById(R.id.marquee)).length() > 0, 5000);
		// Each title follows the marker character and is followed by a space, in feed order.
		assertEquals("\u2605 Monsoon reaches Kerala \u2605 Chennai metro extended \u2605 India win the final ",
				((TextView) main.findViewById(R.id.marquee)).getText().toString());
		assertEquals(View.GONE, main.findViewById(R.id.progressBar1).getVisibility());
	}

	@Test
	public void marqueeReadsAFeedWithADoctype() throws Exception {
		// Builds a temporary site whose latest-news address serves the headlines file that carries
		// a DOCTYPE, so the ticker has to read such a feed.
		File site = Files.createTempDirectory("site").toFile(), feed = new File(site, "www.newsportal.example/rss_latestnew.asp");
		feed.getParentFile().mkdirs();
		Files.copy(new File("stubs/site/www.newsportal.example/rss_headlines.asp").toPath(), feed.toPath());
		// Servers start first so that StandInServer.start(site) then serves the temporary folder.
		// The finally block makes the no-argument start call that startServers uses, for later
		// tests.
		AppRunner.startServers();
		StandInServer.start(site);
		try {
			Main main = launch(true);
			AppRunner.until(() -> ((TextView) main.findViewById(R.id.marquee)).length() > 0, 5000);
			assertEquals("\u2605 Summit ends in Geneva ", ((TextView) main.findViewById(R.id.marquee)).getText().toString());
		} finally {
			StandInServer.start();
		}
	}

	@Test
	public void splashDialogShowsForThreeSecondsUnlessHidden() {
		launch(false);
		Dialog splash = ShadowDialog.getLatestDialog();
		assertTrue(splash.isShowing());
		// The launch already ran one second, so 1000 + 2500 = 3500 ms of real time passes the
		// three seconds the splash stays up.
		AppRunner.run(2500);
		assertFalse(splash.isShowing());

		// Clears the remembered dialog, so the null below proves that the hidden launch showed
		// none.
		ShadowDialog.reset();
		launch(true);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void pushOpensTheNewestArticleOfThePushedFeed() {
		Main main = launch(true);
		// The action is the package name plus the push suffix; the u field of the JSON extra names
		// the feed whose newest item should open.
		main.sendBroadcast(new Intent(main.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE")
				.putExtra("pw_data_json_string", "{\"u\":\"http://www.newsportal.example/rss_sports.asp\"}"));
		AppRunner.run(200);
		// next() launches the activity Main started, which must be a reader for the pushed feed.
		Activity reader = AppRunner.next();
		assertTrue(reader instanceof RSSReader);
		// The reader finishes after starting the article, so its finishing state marks that the
		// article intent is ready to inspect.
		AppRunner.until(reader::isFinishing, 5000);
		assertEquals(ArticleDisplay.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Chess title for Chennai player", ArticleDisplay.articleInfo.title);
	}
}
