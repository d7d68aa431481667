package com.renlevel.mobile.android;

import android.app.Activity;

/**
 * Video strip cells: a thumbnail and a title each; the ids are the videos' YouTube ids.
 */
public class LazyAdapterVideo extends LazyAdapterTwo {

	public LazyAdapterVideo(Activity a, String[] titles, String[] imageUrls, String[] youtubeIds) {
		super(a, titles, imageUrls);
	}
}
