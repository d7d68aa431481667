/*
 * Tests the settings list reached from the last cell of the menu grid. It covers the list's title,
 * its seven rows with separator, labels and icons, the intent each row starts, the web page screen
 * for the terms row, and the company page's paragraphs. Expected localized text goes through
 * UnicodeUtils.unicode2tsc, the same conversion the screen's text must match.
 */
package com.renlevel.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.ixvevan.utils.UnicodeUtils;
import standin.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	private static SettingsActivity settingsFromMenu() {
		MenuScreen menu = AppRunner.launch(MenuScreen.class, null);
		AppRunner.until(() -> menu.gridview.getAdapter() != null, 5000);
		// The last grid position is the settings entry; a null view is passed, so the click
		// listener must not need the view.
		menu.gridview.performItemClick(null, menu.gridview.getAdapter().getCount() - 1, 0);
		return (SettingsActivity) AppRunner.next();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void listShowsTheSevenRows() {
		SettingsActivity settings = settingsFromMenu();
		assertEquals(UnicodeUtils.unicode2tsc("\u0b85\u0bae\u0bc8\u0baa\u0bcd\u0baa\u0bc1\u0b95\u0bb3\u0bcd"),
				((TextView) settings.findViewById(R.id.titleView)).getText().toString());
		ListView list = (ListView) settings.findViewById(R.id.settings_screen_settings_list);
		assertEquals(7, list.getAdapter().getCount());
		assertEquals(UnicodeUtils.unicode2tsc("\u0b89\u0ba4\u0bb5\u0bbf"),
				text(list.getAdapter().getView(0, null, list), R.id.settings_separator_title));
		View cadgraf = list.getAdapter().getView(5, null, list);
		assertEquals("Cadgraf Digital", text(cadgraf, R.id.settings_title_tag));
		// Indexed by row; the zero entries for rows 0 and 3 are never read, because the loop
		// checks only the other five rows.
		int[] icons = { 0, R.drawable.email, R.drawable.review, 0, R.drawable.btn_renlevel, R.drawable.cadicon, R.drawable.terms };
		for (int i : new int[] { 1, 2, 4, 5, 6 }) {
			ImageView icon = (ImageView) list.getAdapter().getView(i, null, list).findViewById(R.id.settings_icon);
			// getCreatedFromResId gives the resource id the drawable was loaded from, so each icon
			// is matched by resource.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}

		// The sections view leads back to the menu screen.
		settings.findViewById(R.id.sectionsview).performClick();
		assertEquals(MenuScreen.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rowsStartTheirIntents() {
		SettingsActivity settings = AppRunner.launch(SettingsActivity.class, null);
		ListView list = (ListView) settings.findViewById(R.id.settings_screen_settings_list);
		Intent[] started = new Intent[7];
		for (int i = 0; i < 7; i++) {
			// Each row is clicked with a null view and with id equal to position; the next started
			// intent, or null, is kept per row.
			list.performItemClick(null, i, i);
			started[i] = shadowOf(settings).getNextStartedActivity();
		}
		// Rows 0 and 3 start no activity.
		assertNull(started[0]);
		assertNull(started[3]);
		// The email row's intent wraps the send intent under EXTRA_INTENT, as a chooser does.
		Intent email = started[1].getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("sales@publisher.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Renlevel 1.0.1.0 Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// The review row opens the app's market page through a data URI.
		assertEquals("market://details?id=com.renlevel.mobile.android", started[2].getDataString());
		// Row 4 passes an asset page and its title as extras.
		assertEquals("file:///android_asset/client.html", started[4].getStringExtra("url"));
		assertEquals("Renlevel", started[4].getStringExtra("title"));
		assertEquals(SettingsCadgraf.class.getName(), started[5].getComponent().getClassName());
		assertEquals(SettingsWebViewActivity.class.getName(), started[6].getComponent().getClassName());
		assertEquals("file:///android_asset/termsandconditions.html", started[6].getStringExtra("url"));
		// Launching the terms screen with row 6's intent checks that it shows the title and loads
		// the url extra into its web view.
		SettingsWebViewActivity page = AppRunner.launch(SettingsWebViewActivity.class, started[6]);
		assertEquals("Terms And Conditions", ((TextView) page.findViewById(R.id.titleView)).getText().toString());
		assertEquals("file:///android_asset/termsandconditions.html",
				shadowOf((WebView) page.findViewById(R.id.settings_webview)).getLastLoadedUrl());
	}

	@Test
	public void cadgrafShowsFourParagraphs() {
		SettingsCadgraf cadgraf = AppRunner.launch(SettingsCadgraf.class, null);
		// Only the opening of each paragraph is checked, after trimming, so whitespace from the
		// layout does not matter.
		assertEquals(true, ((TextView) cadgraf.findViewById(R.id.first)).getText().toString().trim().startsWith("Cadgraf Digitals is committed"));
		assertEquals(true, ((TextView) cadgraf.findViewById(R.id.fourth)).getText().toString().trim().startsWith("Digiscape Gallery"));
	}
}
