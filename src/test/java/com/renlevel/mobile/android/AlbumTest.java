package com.renlevel.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlevel.mobile.android.adapter.TouchImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

	/**
	 * Launches MenuScreen, taps grid position 1, takes the activity that tap started from
	 * AppRunner.next and waits for its pager adapter.
	 */
	private static AlbumTab albumsFromMenu() {
		MenuScreen menu = AppRunner.launch(MenuScreen.class, null);
		AppRunner.until(() -> menu.gridview.getAdapter() != null, 5000);
		menu.gridview.performItemClick(null, 1, 0);
		AlbumTab tab = (AlbumTab) AppRunner.next();
		AppRunner.until(() -> tab.viewPager.getAdapter() != null, 5000);
		return tab;
	}

	/**
	 * FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, which
	 * lets a page be fetched without touching the adapter; the wait ensures the grid has rows.
	 */
	private static AlbumFragment page(AlbumTab tab, int position) {
		AlbumFragment page = (AlbumFragment) tab.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
		AppRunner.until(() -> page.gridview.getChildCount() > 0, 5000);
		return page;
	}

	@Test
	public void menuOpensOneTabPerCategoryEntry() {
		AlbumTab tab = albumsFromMenu();
		assertEquals("Albums", ((TextView) tab.findViewById(R.id.heading)).getText().toString());
		// Tab titles appear one per line; upper-casing makes the check independent of the titles'
		// case.
		String text = AppRunner.text(tab).toUpperCase();
		assertTrue(text, text.contains("EVENTS\nPLACES"));
		// Page 1 must be the second category, with id 2 in its url.
		assertEquals("http://img.news.example/testing/AlbumList.asp?id=2", page(tab, 1).url);
	}

	@Test
	public void categoryListedTwiceGetsOneTab() {
		AlbumTab tab = AppRunner.launch(AlbumTab.class, new Intent()
				.putExtra("categoriesurl", "http://img.news.example/testing/Categories.asp?Nid=17"));
		// The category feed for Nid=17 must yield exactly two pages.
		assertEquals(2, tab.viewPager.getAdapter().getCount());
	}

	@Test
	public void gridShowsTheAlbumsAndATapOpensTheViewer() {
		AlbumTab tab = albumsFromMenu();
		AlbumFragment events = page(tab, 0);
		// Column count differs per page: 1 for the first category, 2 for the second.
		assertEquals(1, events.gridview.getNumColumns());
		assertEquals(2, page(tab, 1).gridview.getNumColumns());
		assertEquals("Harbour festival",
				((TextView) events.gridview.getChildAt(0).findViewById(R.id.text)).getText().toString());
		ImageView picture = (ImageView) events.gridview.getChildAt(0).findViewById(R.id.picture);
		AppRunner.until(() -> picture.getDrawable() != null, 5000);

		// Tapping row 1 must start the viewer with the url of album 12.
		events.gridview.performItemClick(events.gridview.getChildAt(1), 1, 1);
		Intent viewer = shadowOf(tab).getNextStartedActivity();
		assertEquals(AlbumImageview.class.getName(), viewer.getComponent().getClassName());
		assertEquals("http://img.newsportal.example/testing/Album.asp?aid=12", viewer.getStringExtra("albumurl"));
	}

	@Test
	public void viewerPagesThePhotosWithTheCurrentCaption() {
		AlbumImageview viewer = AppRunner.launch(AlbumImageview.class,
				new Intent().putExtra("albumurl", "http://img.newsportal.example/testing/Album.asp?aid=11"));
		AppRunner.until(() -> viewer.mViewPager.getAdapter() != null, 5000);
		assertEquals(3, viewer.mViewPager.getAdapter().getCount());
		assertEquals("Album 11, photo 1", viewer.description.getText().toString());
		viewer.mViewPager.setCurrentItem(1);
		// Runs 300 ms so the page-change handling can update the caption to photo 2.
		AppRunner.run(300);
		assertEquals("Album 11, photo 2", viewer.description.getText().toString());
		// Passes once any TouchImageView page in the pager has received its image.
		AppRunner.until(() -> {
			for (int i = 0; i < viewer.mViewPager.getChildCount(); i++) {
				if (viewer.mViewPager.getChildAt(i) instanceof TouchImageView
						&& ((TouchImageView) viewer.mViewPager.getChildAt(i)).getDrawable() != null) {
					return true;
				}
			}
			return false;
		}, 5000);
		assertFalse(AppRunner.text(viewer), AppRunner.text(viewer).contains("hello"));

		// Share starts a chooser whose EXTRA_INTENT holds the mail intent; its text is the caption
		// of the page shown, photo 2 after the swipe.
		viewer.im_share.performClick();
		Intent email = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Album", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Album 11, photo 2", email.getStringExtra(Intent.EXTRA_TEXT));
	}
}
