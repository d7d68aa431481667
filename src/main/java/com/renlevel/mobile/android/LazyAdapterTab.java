package com.renlevel.mobile.android;

import android.app.Activity;

/**
 * Rows of a story list: a title and an image each.
 */
public class LazyAdapterTab extends LazyAdapterTwo {

	public LazyAdapterTab(Activity a, String[] titles, String[] imageUrls) {
		super(a, titles, imageUrls, R.layout.row_listview_item);
	}
}
