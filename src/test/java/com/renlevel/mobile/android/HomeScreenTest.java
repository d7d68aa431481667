/*
 * Robolectric tests follow the app from the splash screen to MainDisplay, check that the home
 * slider advances on its own and wraps around, and check where MenuScreen routes taps. Timing is
 * driven by AppRunner.run and by idling the main looper, so the timers run without real waiting.
 */
package com.renlevel.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Test
	public void splashOpensTheHomeScreenWithItsSections() {
		Splash splash = AppRunner.launch(Splash.class, null);
		// After 2500 ms the splash must be finishing and have started the home screen.
		AppRunner.run(2500);
		assertTrue(splash.isFinishing());
		MainDisplay home = (MainDisplay) AppRunner.next();
		AppRunner.until(() -> AppRunner.text(home).contains("Video three"), 5000);
		String text = AppRunner.text(home);
		// (?s) lets "." match line breaks, so the five section titles must appear in this order
		// anywhere in the text.
		assertTrue(text, text.matches("(?s).*Headlines.*Top news.*Featured.*Photo albums.*Videos.*"));
	}

	@Test
	public void sliderShowsTheFeedItemsAndMovesOn() {
		MainDisplay home = AppRunner.launch(MainDisplay.class, null);
		AppRunner.until(() -> home.findViewById(R.id.view_pager) != null
				&& ((ViewPager) home.findViewById(R.id.view_pager)).getAdapter() != null, 5000);
		ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("Headline one", ((TextView) home.findViewById(R.id.img_name)).getText().toString());
		// Each idle of the main looper must move the slider one page: 0 to 1, 1 to 2, then back to
		// 0 after the last of 3 pages.
		for (int expected : new int[] { 1, 2, 0 }) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000000));
			assertEquals(expected, pager.getCurrentItem());
		}
	}

	@Test
	public void menuRoutesATapToItsScreen() {
		MenuScreen menu = AppRunner.launch(MenuScreen.class, null);
		AppRunner.until(() -> menu.gridview.getAdapter() != null, 5000);
		// The menu has six entries; position 2 opens VideoTab with the Nid=8 category url, and
		// position 5 opens settings.
		assertEquals(6, menu.gridview.getAdapter().getCount());
		menu.gridview.performItemClick(null, 2, 2);
		Intent videos = shadowOf(menu).getNextStartedActivity();
		assertEquals(VideoTab.class.getName(), videos.getComponent().getClassName());
		assertEquals("http://img.news.example/testing/Categories.asp?Nid=8", videos.getStringExtra("categoriesurl"));
		menu.gridview.performItemClick(null, 5, 5);
		assertEquals(SettingsActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
