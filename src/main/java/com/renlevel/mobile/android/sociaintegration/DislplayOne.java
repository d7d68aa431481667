/*
 * Shows a swipeable slider of news pages built from the "detail" JSON array passed to newInstance,
 * with a circle indicator under it. onCreateView sets the title and starts GetNewsViewPager. That
 * task calls the top-news URL in the background, checks only that the reply is non-null, and turns
 * the detail entries into parallel title, image and id arrays with duplicate ids dropped.
 * onPostExecute then hands those arrays to MyPageAdapter and links the indicator to the pager.
 */
package com.renlevel.mobile.android.sociaintegration;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.renlevel.mobile.android.LazyAdapterAlbum;
import com.renlevel.mobile.android.LazyAdapterTwo;
import com.renlevel.mobile.android.LazyAdapterVideo;
import com.renlevel.mobile.android.R;
import com.renlevel.mobile.android.adapter.MyPageAdapter;
import com.renlevel.mobile.android.json.ServiceHandler;
import com.renlevel.mobile.android.utils.CirclePageIndicator;
import com.renlevel.mobile.android.utils.PageIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DislplayOne extends Fragment {

	public ArrayList<HashMap<String, String>> newsList;
	/**
	 * atitlelist, aimglist and aidlist stay index-aligned, with one slot per distinct aid in
	 * detail order.
	 */
	public ArrayList<String> atitlelist = new ArrayList<String>();
	public ArrayList<String> aimglist = new ArrayList<String>();
	private static final String TAG_CLIENT_TITLE = "ctitle";
	private static final String TAG_CLIENT_Album_MAGAZINE = "list";
	private static final String TAG_CLIENT_HEADER_LIST = "clist";
	private static final String TAG_ALICE_LIST = "alist";
	private static final String TAG_ALICE_IMG = "aimg";
	private static final String TAG_ALICE_TITLE = "atitle";
	private static final String TAG_ALICE_ID = "aid";
	String mimg, aimg, mtitle, atitle, title, id, detail;
	ListView listThreeNews, list_MukiyaNews, list_AnmaiNews;
	public ArrayList<String> aidlist = new ArrayList<String>();
	Gallery gTwo, gAlbum, gIthalgal, gVideo;
	ViewPager pager;
	String[] mImageArray;
	String[] mTitleArray;
	String[] mIdArray;
	PageIndicator mIndicator;
	JSONArray headerList = null;
	JSONArray Albumimg = null;
	LazyAdapterAlbum adapteralbum;
	LazyAdapterTwo adaptertwo;
	LazyAdapterVideo adaptervideo;
	MyPageAdapter pageAdapter;
	CirclePageIndicator indicator;

	/**
	 * Uses the same argument keys as the other display fragments. "title" and "detail" are read in
	 * onCreateView.
	 */
	public static DislplayOne newInstance(String id, String detail, String title) {
		DislplayOne f = new DislplayOne();
		/* Pass values */
		Bundle b = new Bundle();
		b.putString("text", id);
		b.putString("detail", detail);
		b.putString("title", title);
		f.setArguments(b);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout
		View view = inflater.inflate(R.layout.displaytypeone, container, false);
		// Show the title passed in the arguments.
		((TextView) view.findViewById(R.id.textss)).setText(getArguments()
				.getString("title"));
		pager = (ViewPager) view.findViewById(R.id.pager);
		indicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
		detail = getArguments().getString("detail");
		new GetNewsViewPager().execute();
		return view;
	}

	/**
	 * Builds slider pages from the detail argument into pager and indicator.
	 */
	private class GetNewsViewPager extends AsyncTask<Void, Void, Void> {

		String url = "http://app.newsfeed.example/index.php?module=news&view=top_news";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... params) {

			ServiceHandler sh = new ServiceHandler();

			// Only a null reply matters: it skips parsing entirely, while the contents of a
			// non-null reply go unused.
			String jsonStr = sh.makeServiceCall(url, 1);
			// Emptied before parsing so a second run does not carry over ids, which would make
			// every matching entry look like a duplicate.
			atitlelist.clear();
			aimglist.clear();
			aidlist.clear();
			if (jsonStr != null) {
				try {
					
					JSONArray jarray = new JSONArray(detail);

					// Entry 0 gets no special treatment here, so every entry becomes a page.
					for (int i = 0; i < jarray.length(); i++) {

						JSONObject c = jarray.getJSONObject(i);
						atitle = c.getString(TAG_ALICE_TITLE);
						aimg = c.getString(TAG_ALICE_IMG);
						String aid=c.getString(TAG_ALICE_ID);
						// An entry whose id is already listed is dropped as a whole, so the three
						// arrays keep the same length and indexes. Titles A, A, B with ids 1, 2, 3
						// give three titles, images and ids.
						if (!aidlist.contains(aid)) {
							atitlelist.add(atitle);
						}
						Log.i(atitle, "atitle value");

						if (!aidlist.contains(aid)) {
							aimglist.add(aimg);
							Log.i(aimglist.toString(), "imagelist");

						}
						// The id is added last so the title and image checks above see the same
						// list state as this one. Adding it first would make them skip the entry's
						// title and image.
						if (!aidlist.contains(aid)) {
							aidlist.add(aid);
						}

						// Rebuilt on each pass so the arrays match the lists after the loop. An
						// empty detail array leaves them as they were.
						mImageArray = new String[aimglist.size()];
						mImageArray = aimglist.toArray(mImageArray);

						mTitleArray = new String[atitlelist.size()];
						mTitleArray = atitlelist.toArray(mTitleArray);

						mIdArray = new String[aidlist.size()];
						mIdArray = aidlist.toArray(mIdArray);

					}
					Log.i(aimg, "aimg value");
					Log.i(atitle, "atitle value");

				}

				catch (JSONException e) {
					// Parsing stops at the first entry that lacks a key, and entries collected
					// before it still become pages.
					e.printStackTrace();
				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// getFragmentManager here is the support one, matching this support Fragment.
			pageAdapter = new MyPageAdapter(getFragmentManager(), mTitleArray,
					mImageArray,mIdArray);
			pager.setAdapter(pageAdapter);
			indicator.setViewPager(pager);
			// Radius and stroke are 10 dp converted to pixels, e.g. density 2.0 gives 20 px.
			final float density = getResources().getDisplayMetrics().density;
			indicator.setBackgroundColor(Color.LTGRAY);
			indicator.setRadius(10 * density);
			indicator.setStrokeWidth(10 * density);

		}
	}

}
