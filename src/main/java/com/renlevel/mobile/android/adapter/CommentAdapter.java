package com.renlevel.mobile.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlevel.mobile.android.Common;
import com.renlevel.mobile.android.ImageLoader;
import com.renlevel.mobile.android.R;

/**
 * adapter to display story comments
 */
public class CommentAdapter extends BaseAdapter {

	private Activity activity;
	private String[] name, comment, timeStamp;
	/**
	 * This is static, so each new adapter replaces the inflater shared by all instances.
	 */
	private static LayoutInflater inflater = null;
	public ImageLoader imageLoader;

	/**
	 * constructor
	 * 
	 * @param a
	 *            : current activity
	 * @param comments
	 *            : array of user comments
	 * @param names
	 *            : array of user names
	 * @param timeStamps
	 *            : array of timeStamps at which the comment was added
	 */
	public CommentAdapter(Activity a, String[] comments, String[] names,
			String[] timeStamps) {
		activity = a;
		name = names;
		comment = comments;
		timeStamp = timeStamps;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Create ImageLoader object
		imageLoader = new ImageLoader(activity.getApplicationContext());
	}

	@Override
	public int getCount() {
		// The count comes from names, so the comment and time stamp arrays must be at least as
		// long.
		return name.length;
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

		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.commentadapter, null);
		TextView txtname = (TextView) vi.findViewById(R.id.title);
		TextView txtcomment = (TextView) vi.findViewById(R.id.artist);
		TextView txttimestamp = (TextView) vi.findViewById(R.id.duration);
		// Only the name gets the custom font. The comment and time stamp keep the layout's font.
		Common.setCustomFont(activity, txtname, "fonts/vijaya.ttf");
		// The placeholder row sets only the comment text. The name and time stamp are left as the
		// row already holds them.
		if (comment[position].equals("No Comments Found")) {
			txtcomment.setText(comment[position]);
		} else {
			// Setting all values in listview
			txtname.setText(name[position]);
			txtcomment.setText(comment[position]);
			txttimestamp.setText(timeStamp[position]);
		}
		return vi;
	}

}
