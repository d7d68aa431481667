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
import com.renlevel.mobile.android.DataHelper;
import com.renlevel.mobile.android.ImageLoader;
import com.renlevel.mobile.android.R;

/**
 * adapter for my bookmarks
 */
public class BookmarkListLazyAdapter extends BaseAdapter {

	private Activity activity;
	private String[] Id;
	/**
	 * This is static, so each new adapter replaces the inflater shared by all instances.
	 */
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;
	public DataHelper dbHelper;
	private String[] textarray;
	/**
	 * Reassigned on every getView call, so it holds only the most recent row's image.
	 */
	ImageView images;

	/**
	 * constructor to create saved content list in my bookmarks view
	 * 
	 * @param a
	 *            : current activity
	 * @param text
	 *            : array of titles of stories which are marked as bookmarks
	 * @param id
	 *            : array of ids of stories which all are marked as bookmarks
	 */
	public BookmarkListLazyAdapter(Activity a, String[] text, String[] id) {
		activity = a;
		textarray = text;
		Id = id;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Create ImageLoader object
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		// The count comes from Id, so textarray must be at least as long.
		return Id.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// Created only when no recycled view is passed in. Later calls reuse the helper from
			// an earlier call.
			dbHelper = new DataHelper(activity);
		}
		// A new row is inflated on every call, and convertView is never reused.
		View vi = inflater.inflate(R.layout.row_listview_item, null);
		TextView text = (TextView) vi.findViewById(R.id.text);
		images = (ImageView) vi.findViewById(R.id.image);
		Common.setCustomFont(activity, text, "fonts/vijaya.ttf");
		text.setText(textarray[position]);
		// Each id must parse as an int, or NumberFormatException is thrown. The bitmap is read
		// from DataHelper for every row.
		images.setImageBitmap(dbHelper.getBitmap(Integer.parseInt(Id[position])));

		return vi;
	}

}
