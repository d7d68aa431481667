/*
 * Shows an album section: a large cover for the first entry of the "detail" JSON array and a
 * horizontal strip for the other entries. A tap on either opens AlbumImageview with the entry's
 * "jsonurl" appended to a fixed host prefix. onCreateView sets the heading, wires both click
 * handlers, records the screen width and starts GetAlbum. GetAlbum calls the album URL in the
 * background and checks only that the reply is non-null. It then parses detail into entry-0 fields
 * and four parallel lists, and onPostExecute loads the cover and fills the strip on the main
 * thread.
 */
package com.renlevel.mobile.android.sociaintegration;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlevel.mobile.android.AlbumImageview;
import com.renlevel.mobile.android.Common;
import com.renlevel.mobile.android.LazyAdapterAlbum;
import com.renlevel.mobile.android.R;
import com.renlevel.mobile.android.UnCaughtException;
import com.renlevel.mobile.android.json.ServiceHandler;
import com.renlevel.mobile.android.utils.HorizontalListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DislplayThree extends Fragment {

	public ArrayList<HashMap<String, String>> newsList;
	/**
	 * atitlelist, aimglist, aidlist and ajsonlist are parallel: index k holds detail entry k + 1.
	 */
	public ArrayList<String> atitlelist = new ArrayList<String>();
	public ArrayList<String> aimglist = new ArrayList<String>();
	public ArrayList<String> ajsonlist = new ArrayList<String>();
	private static final String TAG_CLIENT_TITLE = "ctitle";
	private static final String TAG_CLIENT_Album_MAGAZINE = "list";
	private static final String TAG_ALICE_LIST = "alist";
	private static final String TAG_ALICE_IMG = "aimg";
	String mimg, aimg, mtitle, atitle, title, detail,ajsonurl,mjsonurl,aid,id;
	TextView txtheading, tv1;
	public ArrayList<String> aidlist=new ArrayList<String>();
	int width;
	HorizontalListView horizontalListView;
	JSONArray headerList = null;
	ImageView imageView;
	Gallery gAlbum;
	JSONArray Albumimg = null;
	LazyAdapterAlbum adapteralbum;
	String[] mImageArray;
	String[] mTitleArray;
	String[] mIdArray;
	String[] mJsonArray;
	Typeface tf;

	public static DislplayThree newInstance(String id, String detail,
			String title) {
		DislplayThree f = new DislplayThree();
		/* Pass values */
		Bundle b = new Bundle();
		b.putString("text", id);
		b.putString("detail", detail);
		b.putString("title", title);
		f.setArguments(b);
		return f;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout
		View view = inflater.inflate(R.layout.type_three, container, false);
		horizontalListView = (HorizontalListView) view
				.findViewById(R.id.Gallery_Albulm);
		String heading = getArguments().getString("title");
		txtheading = (TextView) view.findViewById(R.id.text1);
		Common.setCustomFontBold(getActivity(), txtheading, "fonts/vijaya.ttf");
		txtheading.setText(heading);
		imageView=(ImageView)view.findViewById(R.id.album_img);
		tv1=(TextView)view.findViewById(R.id.video_texts);
		title = getArguments().getString("title");
		detail = getArguments().getString("detail");
		// The large image opens entry 0's album. mjsonurl is set only by the background task, so a
		// tap before it finishes does nothing.
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mjsonurl == null)
					return;
				// mjsonurl is appended to the same fixed prefix that the strip's item handler
				// uses.
				String jsonurl="http://img.newsdaily.example/testing/"+mjsonurl;
				Intent newActivity_one = new Intent(getActivity(),
						AlbumImageview.class);
				newActivity_one.putExtra("albumurl", jsonurl);
				startActivity(newActivity_one);
			}
		});
		// pos indexes ajsonlist directly, so pos 0 opens detail entry 1, and entry 0 is reachable
		// only through the large image.
		horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                String albumid= ajsonlist.get(pos);
                String jsonurl="http://img.newsdaily.example/testing/"+albumid;
				Intent newActivity_one = new Intent(getActivity(),
						AlbumImageview.class);
				newActivity_one.putExtra("albumurl", jsonurl);
				startActivity(newActivity_one);
            }
      });

		// Stored for onPostExecute, which makes the cover half as tall as the screen is wide.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		width = displaymetrics.widthPixels;

		new GetAlbum().execute();
		return view;
	}

	private class GetAlbum extends AsyncTask<Void, Void, Void> {

		String url = "http://app.newsfeed.example/index.php?module=album&view=home";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			Log.i("am in do in bg", "am in do in bg");
			ServiceHandler sh = new ServiceHandler();

			// A null reply skips parsing, and a non-null reply's contents are not read, since the
			// entries come from detail.
			String jsonStr = sh.makeServiceCall(url, 1);
			// All four lists are cleared together so they stay the same length.
			atitlelist.clear();
			aimglist.clear();
			aidlist.clear();
			ajsonlist.clear();
		
			if (jsonStr != null) {
				try {
					JSONArray jarray = new JSONArray(detail);
					for (int i = 0; i < jarray.length(); i++) {

						JSONObject c = jarray.getJSONObject(i);
						// Entry 0 reads no "aid", so it never enters aidlist. Every later entry
						// must carry all four keys or parsing stops with a JSONException.
						if (i == 0) {
							mtitle = c.getString("atitle");
							mimg = c.getString("aimg");
							mjsonurl = c.getString("jsonurl");
						} else {
							atitle = c.getString("atitle");
							aimg = c.getString("aimg");
							aid=c.getString("aid");
							ajsonurl = c.getString("jsonurl");
					atitlelist.add(atitle);
					aimglist.add(aimg);
					aidlist.add(aid);
					ajsonlist.add(ajsonurl);
					// Arrays are rebuilt after every append. If detail is empty or holds only
					// entry 0, they keep their previous values.
					mImageArray = new String[aimglist.size()];
					mImageArray = aimglist.toArray(mImageArray);

					mTitleArray = new String[atitlelist.size()];
					mTitleArray = atitlelist.toArray(mTitleArray);
					
					mIdArray = new String[aidlist.size()];
					mIdArray = aidlist.toArray(mIdArray);
					
					mJsonArray = new String[ajsonlist.size()];
					mJsonArray = ajsonlist.toArray(mJsonArray);

						}
					}

					Log.i(aimg, "aimg value");
					Log.i(atitle, "atitle value");

				}

				catch (JSONException e) {
					// Entries parsed before the failing one stay in the lists.
					e.printStackTrace();
					Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
							getActivity()));
				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {
				// e.g. a screen 720 px wide gives a cover 360 px tall.
				imageView.getLayoutParams().height = width / 2;
				imageView.requestLayout();
				Common.setCustomFont(getActivity(), tv1, "fonts/vijaya.ttf");
				// mimg is loaded as given, without the host prefix that is added to jsonurl
				// values.
				Picasso.with(getActivity())
						.load(mimg)
						.into(imageView);
				tv1.setText(mtitle);
				// Only titles and images reach the adapter, and item clicks find their target
				// through ajsonlist by position instead.
				adapteralbum = new LazyAdapterAlbum(getActivity(),
						mTitleArray, mImageArray);
				horizontalListView.setAdapter(adapteralbum);
				
			
			} catch (Exception e) {
				// A failure here is printed and the remaining view updates are skipped.
				e.printStackTrace();
				Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
						getActivity()));
			}

		}

	}

}
