/*
 * Binds RSSBean items to rssfeed_cell rows, showing title, description and time after
 * UnicodeUtils.unicode2tsc conversion, in the font named by R.string.font. For each item with an
 * image URL it also starts an ImageDownloader fetch for the thumbnail. Rows are recycled through
 * convertView, but a fresh ViewHolder is built and tagged on every call. A missing time or image
 * hides the matching views, and each visibility is set explicitly so a recycled row never keeps
 * the previous item's state.
 */
package com.renlevel.mobile.android.parsers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renlevel.mobile.android.R;

import in.ixvevan.utils.ImageDownloader;
import in.ixvevan.utils.ImageManager;
import in.ixvevan.utils.UnicodeUtils;

import java.util.ArrayList;

public class RSSAdapter extends ArrayAdapter<RSSBean> {

	private ArrayList<RSSBean> rssItems;
	private Activity activity;
	private final ImageDownloader imageDownloader = new ImageDownloader();
	ImageManager imageManager;

	public RSSAdapter(Activity context, int resId,
			ArrayList<RSSBean> rssItems) {
		super(context, resId, rssItems);
		this.rssItems = rssItems;
		this.activity = context;
		this.imageManager = new ImageManager(context);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		LayoutInflater inflater;
		// The typeface is loaded from assets on each getView call, once per bound row.
		Typeface tf = Typeface.createFromAsset(activity.getAssets(),
				activity.getString(R.string.font));
		if (view == null) {
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated without a parent, so layout params from the cell's root are not applied
			// against the list.
			view = inflater.inflate(R.layout.rssfeed_cell, null);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder = new ViewHolder();
		holder.info = (LinearLayout) view.findViewById(R.id.item_info);
		holder.title = (TextView) view.findViewById(R.id.item_title);
		holder.description = (TextView) view
				.findViewById(R.id.item_description);
		holder.time = (TextView) view.findViewById(R.id.item_time);
		holder.imageThumbnail = (ImageView) view
				.findViewById(R.id.item_image);
		holder.pBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		// Font Change
		holder.title.setTypeface(tf);
		holder.description.setTypeface(tf);

		holder.time.setTypeface(tf);

		view.setTag(holder);
		RSSBean rssbean = rssItems.get(position);
		if (rssbean != null) {

			
			holder.title.setText(UnicodeUtils.unicode2tsc(rssbean.title));
			
			
			holder.description
					.setText(UnicodeUtils.unicode2tsc(rssbean.description));

			// Made visible first because a recycled row may still have it hidden from an item
			// without a time.
			holder.time.setVisibility(View.VISIBLE);
			if (rssbean.time != null)
				holder.time.setText((UnicodeUtils.unicode2tsc(rssbean.time)));
			else
				holder.time.setVisibility(View.GONE);

			System.out.println("ImageURL: " + rssbean.imageUrl);
			// A URL that is null or the literal text "null" counts as no image.
			if (rssbean.imageUrl != null && !"null".equals(rssbean.imageUrl)) {

				String imageUrl = rssbean.imageUrl.trim();
				// The image view is tagged with the same trimmed URL that is passed to download,
				// and both the image and its progress bar are shown while it loads.
				holder.imageThumbnail.setTag(imageUrl);
				holder.imageThumbnail.setVisibility(View.VISIBLE);
				holder.pBar.setVisibility(View.VISIBLE);
				imageDownloader.download(imageUrl, holder.imageThumbnail);

			} else {

				// With no image both the thumbnail and its progress bar are removed from layout,
				// so the text takes the full row.
				holder.imageThumbnail.setVisibility(View.GONE);
				holder.pBar.setVisibility(View.GONE);
			}

		}

		return view;
	}

	public class ViewHolder {
		public LinearLayout info;
		public TextView title;
		public TextView description;
		public TextView time;
		public TextView commentsNbr;

		public ImageView imageThumbnail;
		public ProgressBar pBar;
	}

}
