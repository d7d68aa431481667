/*
 * Shows one category as a set of tabs. The "categoriesurl" extra is fetched in the background, and
 * its "clist" entries become parallel title, URL and id arrays, with repeated entries dropped. On
 * the UI thread the heading is set from "ctitle", and a ViewPager gets one page per title through
 * SampleFragmentPagerAdapter, with PagerSlidingTabStrip as its tab bar.
 */
package com.renlevel.mobile.android;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.PagerSlidingTabStrip;
import com.renlevel.mobile.android.adapter.Item;
import com.renlevel.mobile.android.json.ServiceHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tab extends FragmentActivity {

	/**
	 * Parallel lists built from "clist": entry i of aTitleList, aUrlList and aidList describes the
	 * same tab.
	 */
	public ArrayList<String> atitlelist1 = new ArrayList<String>();
	public ArrayList<String> aimglist1 = new ArrayList<String>();
	ArrayList<Item> data = new ArrayList<Item>();
	public ArrayList<String> aImgList = new ArrayList<String>();
	public ArrayList<String> aTitleList = new ArrayList<String>();
	public ArrayList<String> aidList = new ArrayList<String>();
	public ArrayList<String> aUrlList = new ArrayList<String>();
	/**
	 * JSON keys: each category entry supplies "aid", "aname" and "jsonurl", and the entries sit in
	 * the "clist" array.
	 */
	private static final String TAG_CATEGORIES_ISSUES_ID 	= "aid";
	private static final String TAG_SUBMENU_TITLE 	= "aname";
	private static final String TAG_BPATH = "clist";
	private static final String TAG_MAGAZINE = "magazines";
	private static final String TAG_MAGAZINE_ISSUES = "issues";
	private static final String TAG_MAGAZINE_WRAPPER_URL 				= "aimg";
	private static final String TAG_MAGAZINE_ISSUES_URL = "jsonurl";
	private static final String TAG_MAGAZINE_SUBSCRIPTION = "subs";
	private static final String TAG_MAGAZINE_SUBNAME = "subsname";
	JSONArray headerList = null;

	String url_id, aid , aTitle, aURL, bTitle, bStoryPath;
	String[] mTitleArray;
	String[] mUrlArray;
	String[] midArray;
	SampleFragmentPagerAdapter sampleFragmentPagerAdapter;
	PagerSlidingTabStrip tabsStrip;
	ViewPager viewPager;
	TextView textView;
	String viewmore = "http://www.webassist.com/images/1-3rd-images/view-more-purple.png";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_main);

		// getExtras() must be non-null, or this throws before the layout is used.
		url_id = getIntent().getExtras().getString("categoriesurl");
		
		ImageView img = (ImageView) findViewById(R.id.sectionsview);
		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Tab.this,MenuScreen.class);
				startActivity(intent);
			}
		});
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);

		// onPostExecute is posted to the main thread and runs only after onCreate returns, so
		// tabsStrip is assigned by the time it is used.
		new GetMenu().execute();

		tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);

	}

	private class GetMenu extends AsyncTask<Void, Void, Void> {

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
			String jsonStr = sh.makeServiceCall(url_id, 1);
			
			// Clears the title and URL lists so a repeated fetch replaces them.
			aImgList.clear();
			aTitleList.clear();
			aUrlList.clear();

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);

					// Getting JSON Base node
					bStoryPath = jsonObj.getString("bstorypath");
					// "bstorypath" is prefixed to every "jsonurl", and "ctitle" becomes the screen
					// heading.
					bTitle = jsonObj.getString("ctitle");
					JSONArray arrTitle = jsonObj.getJSONArray(TAG_BPATH);

					// Duplicate example: entries (aid 1, "a.json"), (aid 2, "a.json") and (aid 1,
					// "b.json") give one tab, because the second repeats the URL and the third
					// repeats the id.
					for (int i = 0; i < arrTitle.length(); i++) {
						JSONObject c = arrTitle.getJSONObject(i);

						aid = c.getString(TAG_CATEGORIES_ISSUES_ID);
						aTitle = c.getString(TAG_SUBMENU_TITLE);
						aURL = c.getString(TAG_MAGAZINE_ISSUES_URL);

						// An item whose URL or id is already listed is skipped whole, so the
						// title, URL and id arrays stay the same length.
						if (aUrlList.contains(bStoryPath + aURL) || aidList.contains(aid)) {
							continue;
						}
						aTitleList.add(aTitle);
						aUrlList.add(bStoryPath + aURL);
						aidList.add(aid);

					}

					// Arrays are built once after the loop, so they are assigned only when the
					// whole response parsed; otherwise they stay null, which onPostExecute checks.
					mTitleArray = new String[aTitleList.size()];
					mTitleArray = aTitleList.toArray(mTitleArray);
					mUrlArray = new String[aUrlList.size()];
					mUrlArray = aUrlList.toArray(mUrlArray);
					midArray = new String[aidList.size()];
					midArray = aidList.toArray(midArray);

				} catch (JSONException e) {
					e.printStackTrace();
					Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
							Tab.this));
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// After a null response or a parse failure the arrays are still null: say so and
			// build no pager from them.
			if (mTitleArray == null) {
				Toast.makeText(Tab.this, "Could not load the categories.", Toast.LENGTH_SHORT).show();
				return;
			}
			try {

				TextView heading = (TextView) findViewById(R.id.heading);
				Common.setCustomFontBold(Tab.this, heading, "fonts/vijaya.ttf");
				heading.setText(bTitle);
				// One tab per title; the URL and id arrays are passed in the same order, so tab i
				// loads entry i.
				viewPager.setAdapter(new SampleFragmentPagerAdapter(getSupportFragmentManager(), mTitleArray, mUrlArray,midArray));
				tabsStrip.setViewPager(viewPager);

			} catch (Exception e) {
				e.printStackTrace();
				Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(Tab.this));
			}
		}
	}
}
