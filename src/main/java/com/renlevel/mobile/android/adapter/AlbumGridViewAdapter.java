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
 * adapter for album grid view
 */
public class AlbumGridViewAdapter extends BaseAdapter {
	
	private Activity activity;
	private String[] imageUrl;
	private String[] Title;
	private String[] URL;
	private String[] Id;
	/**
	 * This is static, so each new adapter replaces the inflater used by every instance.
	 */
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;
	private int widths;
	
	/**
	 * constructor to create Album grid view
	 * 
	 * @param activity : current activity
	 * @param imgUrl : array of image url to display in albums
	 * @param title : array of image titles to display in albums 
	 * @param url : array of json url's of each images
	 * @param id : array ids for each images
	 * @param width : width of the each grid view item
	 */
	public AlbumGridViewAdapter(Activity activity, String[] imgUrl,String[] title,String[] url,String[] id,int width) {
		this.activity = activity;
		imageUrl = imgUrl;
		Title = title;
		URL = url;
		Id = id;
		widths = width;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Create ImageLoader object
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		// The item count comes from imageUrl, so Title must be at least as long.
		return imageUrl.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the album data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		View vi = convertView;
		// Inflates only when no recycled row is supplied. Otherwise the old row is refilled.
		if (convertView == null)
			vi = inflater.inflate(R.layout.albumsubmenu, null);
		TextView txtTitle = (TextView) vi.findViewById(R.id.text);
		ImageView image = (ImageView) vi.findViewById(R.id.picture);
		// The image is half the item width tall, using integer division. For example, 300 gives
		// 150 and 301 gives 150.
		image.getLayoutParams().height = widths/2;
		image.requestLayout();
		Common.setCustomFontBold(activity, txtTitle, "fonts/vijaya.ttf");
		txtTitle.setText(Title[position]);

		// Picasso loads asynchronously and replaces any earlier request aimed at this recycled
		// ImageView.
		Picasso.with(activity).load(imageUrl[position]).into(image);
		return vi;
	}
}
