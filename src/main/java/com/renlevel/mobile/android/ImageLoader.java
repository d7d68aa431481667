package com.renlevel.mobile.android;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads an image URL into an ImageView in the background, through Picasso.
 */
public class ImageLoader {

	private final Context context;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void DisplayImage(String url, ImageView imageView) {
		Picasso.with(context).load(url).into(imageView);
	}
}
