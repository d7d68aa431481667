package com.renlevel.mobile.android.adapter;

import android.content.Context;

import com.renlevel.mobile.android.ImageLoader;

/**
 * Loads a full-size album photo into an ImageView.
 */
public class ImageLoaderAlbum extends ImageLoader {

	public ImageLoaderAlbum(Context context) {
		super(context);
	}
}
