package com.renlevel.mobile.android;

import android.app.Activity;

/**
 * Album strip cells: an image and a title each.
 */
public class LazyAdapterAlbum extends LazyAdapterTwo {

	public LazyAdapterAlbum(Activity a, String[] titles, String[] imageUrls) {
		super(a, titles, imageUrls);
	}
}
