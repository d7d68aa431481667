/*
 * Fills a grid with one cell per video, showing the title in a bold custom font above a YouTube
 * thumbnail that Picasso loads. The thumbnail height is derived from the width passed to the
 * constructor. Recycled cells are reused when convertView is supplied.
 */
package com.renlevel.mobile.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlevel.mobile.android.Common;
import com.renlevel.mobile.android.ImageLoader;
import com.renlevel.mobile.android.R;
import com.squareup.picasso.Picasso;

public class VideoGridViewAdapter extends BaseAdapter {

	private Activity activity;
	private String[] imageUrl;
	private String[] Title;
	private String[] URL;
	private String[] Id;
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;
	private int widths;

	public VideoGridViewAdapter(Activity activity, String[] imgUrl,
			String[] title, String[] url, String[] id, int width) {
		this.activity = activity;
		imageUrl = imgUrl;
		Title = title;
		URL = url;
		Id = id;
		widths = width;
		// The inflater is static, so every instance shares it and each new adapter reassigns it.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Create ImageLoader object
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		// The count comes from imageUrl, but thumbnails are built from URL, so Title and URL must
		// be at least that long.
		return imageUrl.length;
	}

	@Override
	public Object getItem(int position) {
		// The position itself is returned as the item; no data object is exposed.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.videosubmenu, null);
		TextView txtTitle = (TextView) vi.findViewById(R.id.text);
		ImageView image = (ImageView) vi.findViewById(R.id.picture);
		// 16:9 thumbnail height
		image.getLayoutParams().height = widths*9/16;
		// Changing the layout params in place does not trigger a layout pass, so one is requested.
		image.requestLayout();
		Common.setCustomFontBold(activity, txtTitle, "fonts/vijaya.ttf");
		txtTitle.setText(Title[position]);

		// URL holds the YouTube video id
		Picasso.with(activity)
				.load("http://img.youtube.com/vi/" + URL[position] + "/0.jpg")
				.into(image);
		// The cell is returned before the image arrives. Picasso tracks requests per ImageView, so
		// a recycled cell's earlier load is replaced by this one.
		return vi;
	}
}
