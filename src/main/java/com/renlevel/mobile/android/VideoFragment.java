/*
 * Shows a category's videos as a one-column grid. The "URL" argument is fetched in the background,
 * and each "clist" entry's "atitle", "aimg", "aid" and "Youtubeid" go into parallel lists and
 * arrays. On the UI thread a VideoGridViewAdapter is built from those arrays and the screen width.
 * Tapping a cell opens VideoYouTubePlayer with that entry's YouTube id.
 */
package com.renlevel.mobile.android;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.renlevel.mobile.android.adapter.VideoGridViewAdapter;
import com.renlevel.mobile.android.json.ServiceHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoFragment extends Fragment {

	/**
	 * Keys in the response: the item array is under "clist", and each item gives a title under
	 * "atitle" and an image under "aimg".
	 */
	private static final String TAG_CLIENT_HEADER_LIST = "clist";
	private static final String TAG_ALICE_LIST = "alist";

	// Item fields inside clist
	private static final String TAG_ALICE_TITLE = "atitle";
	private static final String TAG_ALICE_IMG = "aimg";

	String bStoryPath, atitle, aimg, aid, aurl, displayType;

	/**
	 * Parallel lists: index i in each is the same video, and aurllist holds YouTube ids rather
	 * than URLs.
	 */
	public ArrayList<String> atitlelist = new ArrayList<String>();
	public ArrayList<String> aimglist = new ArrayList<String>();
	public ArrayList<String> aidlist = new ArrayList<String>();
	public ArrayList<String> aurllist = new ArrayList<String>();

	JSONArray headerList = null;

	LazyAdapterTab adapter; // adapter

	GridView gridview;
	ListView listThreeNews;

	String[] mTitleArray;
	String[] mImageArray;
	String[] mIdArray;
	String[] mUrlArray;

	public static final String ARG_SECTION_NUMBER = "section_number";
	String url;
	public static final String ARG_PAGE = "ARG_PAGE";
	public static String urls;
	private int mPage;
	int width;
	String id;
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.album_page, container, false);

		Bundle args = getArguments();
		// The default is the field's current value, which is null on a new fragment, so a missing
		// key leaves the field null; getArguments() itself must be non-null.
		url = args.getString("URL", url);
		id = args.getString("id", id);

		gridview = (GridView) view.findViewById(R.id.gridviewalbum);
		 
		// Started before the click listener is set; onPostExecute runs later on the main thread,
		// so the order does not matter here.
		new GetNewsData().execute();

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// open the selected video in the player
				String videoid = aurllist.get(position);
				Intent newActivity1 = new Intent(getActivity(), VideoYouTubePlayer.class);
				newActivity1.putExtra("videoid", videoid);
				startActivity(newActivity1);
			}
		});
		return view;
	}

	VideoGridViewAdapter videoGridViewAdapter;

	private class GetNewsData extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			Log.i("am in do in bg", "am in do in bg");
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			// Making a request to url and getting response
			String jsonStr = sh.makeServiceCall(url, 1);

			// Clearing makes a repeated fetch replace the lists rather than append.
			atitlelist.clear();
			aimglist.clear();
			aidlist.clear();
			aurllist.clear();

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);

					// Getting JSON Base node
					bStoryPath = jsonObj.getString("bstorypath");
					JSONArray arrTitle = jsonObj.getJSONArray(TAG_CLIENT_HEADER_LIST);

					for (int i = 0; i < arrTitle.length(); i++) {
						JSONObject c = arrTitle.getJSONObject(i);

						atitle = c.getString(TAG_ALICE_TITLE);
						aimg = c.getString(TAG_ALICE_IMG);
						aid = c.getString("aid");
						// Every item needs "aid" and "Youtubeid" as well; a missing key throws,
						// ends the loop, and keeps the items parsed so far.
						aurl = c.getString("Youtubeid");

						atitlelist.add(atitle);
						Log.i(atitle, "atitle value");
						aimglist.add(aimg);
						aidlist.add(aid);
						aurllist.add(aurl);

						// Rebuilt after each item, so after n items each array has length n; with
						// an empty "clist" the arrays are never assigned and stay null.
						mImageArray = new String[aimglist.size()];
						mImageArray = aimglist.toArray(mImageArray);
						mTitleArray = new String[atitlelist.size()];
						mTitleArray = atitlelist.toArray(mTitleArray);
						mIdArray = new String[aidlist.size()];
						mIdArray = aidlist.toArray(mIdArray);
						mUrlArray = new String[aurllist.size()];
						mUrlArray = aurllist.toArray(mUrlArray);
					}

					Log.i(aimg, "aimg value");
					Log.i(atitle, "atitle value");

				} catch (JSONException e) {
					e.printStackTrace();
					// Installs an UnCaughtException handler for later uncaught exceptions; this
					// parse error is only printed.
					Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(getActivity()));
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {

				// One column, so each cell can span the screen width measured below.
				gridview.setNumColumns(1);
				
				DisplayMetrics displaymetrics = new DisplayMetrics();
				getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				// Width in pixels of the default display, which the adapter uses to size its
				// cells.
				width = displaymetrics.widthPixels;
				videoGridViewAdapter = new VideoGridViewAdapter(getActivity(), mImageArray,mTitleArray, mUrlArray, mIdArray,width);
				gridview.setAdapter(videoGridViewAdapter);

			} catch (Exception e) {
				e.printStackTrace();
				Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
						getActivity()));
			}
		}
	}

}
