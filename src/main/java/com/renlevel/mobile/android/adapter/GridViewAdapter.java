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

/**
 * adapter for menu grid view
 */
public class GridViewAdapter extends BaseAdapter {
	
	private Activity activity;
	private String[] imageUrl;
	private String[] Title;
	private String[] URL;
	private String[] Id;
	/**
	 * This is static, so each new adapter replaces the inflater shared by all instances.
	 */
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;

	/**
	 * constructor
	 * @param a : current activity
	 * @param imgUrl : array of images url in current menu
	 * @param title : array of items title of current menu
	 * @param url : sub menu json url
	 * @param id : id of each items in current menu
	 */
	public GridViewAdapter(Activity a, String[] imgUrl,String[] title,String[] url,String[] id) {
		activity = a;
		imageUrl = imgUrl;
		Title = title;
		URL = url;
		Id = id;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Create ImageLoader object
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		// The count comes from imageUrl, so Title must be at least as long.
		return imageUrl.length;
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
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.menu_grid_item, null);
		TextView txtTitle = (TextView) vi.findViewById(R.id.text);
		ImageView image = (ImageView) vi.findViewById(R.id.picture);
		Common.setCustomFontBold(activity, txtTitle, "fonts/vijaya.ttf");
		txtTitle.setText(Title[position]);

		String tit=Title[position];
		// Two fixed titles get bundled drawables instead of a network image. Their imageUrl
		// entries are never loaded, and a request still pending for a recycled cell is cancelled.
		if(tit.equals("Bookmark"))
		{
		Picasso.with(activity).cancelRequest(image);
		image.setImageResource(R.drawable.heart);
		}
		else if(tit.equals("\u0b85\u0bae\u0bc8\u0baa\u0bcd\u0baa\u0bc1\u0b95\u0bb3\u0bcd"))
		{
		Picasso.with(activity).cancelRequest(image);
		image.setImageResource(R.drawable.settingscog);
		}
		else
		{
		// Picasso loads asynchronously and replaces any earlier request aimed at this ImageView.
		Picasso.with(activity).load(imageUrl[position]).into(image);
		}
		return vi;
	}
}
