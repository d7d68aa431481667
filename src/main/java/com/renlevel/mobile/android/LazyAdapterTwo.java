/*
 * Adapts parallel arrays of titles and image URLs to list cells. getView inflates the chosen
 * layout, sets the title in a custom font and loads the image through Picasso. The public
 * constructor uses the strip layout; subclasses can pass another layout.
 */
package com.renlevel.mobile.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Cells of a horizontal strip: an image and a title each.
 */
public class LazyAdapterTwo extends BaseAdapter {

	private Activity activity;
	private String[] title;
	private String[] imageUrl;
	private int layout;

	public LazyAdapterTwo(Activity a, String[] titles, String[] imageUrls) {
		this(a, titles, imageUrls, R.layout.strip_item);
	}

	protected LazyAdapterTwo(Activity a, String[] titles, String[] imageUrls, int layout) {
		activity = a;
		title = titles;
		imageUrl = imageUrls;
		this.layout = layout;
	}

	@Override
	public int getCount() {
		// The count comes from the image array, so titles needs at least as many entries, or
		// getView fails at the extra positions.
		return imageUrl.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is just its position; callers look up their own arrays with it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled view is reused and only a missing one is inflated, with attachToRoot false
		// because the list attaches the view itself.
		if (convertView == null)
			vi = activity.getLayoutInflater().inflate(layout, parent, false);
		TextView text = (TextView) vi.findViewById(R.id.text);
		Common.setCustomFont(activity, text, "fonts/vijaya.ttf");
		text.setText(title[position]);
		// Picasso loads the image in the background and sets it into the ImageView when it
		// arrives.
		Picasso.with(activity).load(imageUrl[position]).into((ImageView) vi.findViewById(R.id.image));
		return vi;
	}
}
