package com.renlevel.mobile.android.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads a full-size album photo into an ImageView.
 */
public class ImageLoaderAlbum {
	private Context context;

	public ImageLoaderAlbum(Context context) {
		this.context = context;
	}

	public void DisplayImage(String url, ImageView imageView) {
		Picasso.with(context).load(url).into(imageView);
	}
}
