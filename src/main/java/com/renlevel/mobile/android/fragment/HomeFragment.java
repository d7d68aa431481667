/*
 * Shows a heading and an auto-advancing image slider built from a JSON array passed in the
 * "detail" argument. After newInstance stores the arguments, onCreateView binds the views and
 * sizes the pager. Each onResume then either starts RequestImgTask or rebuilds the adapter from
 * products it already parsed. The task parses on a background thread and, in onPostExecute, fills
 * the pager, indicator and caption and starts the slide step built by runnable. The products field
 * is shared by the task, onResume and the page listener, and each runnable call replaces the
 * handler and step that later posts use.
 */
package com.renlevel.mobile.android.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlevel.mobile.android.Common;
import com.renlevel.mobile.android.R;
import com.renlevel.mobile.android.UnCaughtException;
import com.renlevel.mobile.android.adapter.ImageSlideAdapter;
import com.renlevel.mobile.android.bean.Product;
import com.renlevel.mobile.android.json.GetJSONObject;
import com.renlevel.mobile.android.json.JsonReader;
import com.renlevel.mobile.android.utils.CheckNetworkConnection;
import com.renlevel.mobile.android.utils.CirclePageIndicator;
import com.renlevel.mobile.android.utils.PageIndicator;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment  {

	private ViewPager mViewPager;
	PageIndicator mIndicator;
	private Runnable animateViewPager;
	Typeface tf;
	/**
	 * Delay between automatic slide steps, passed to Handler.postDelayed and so read in
	 * milliseconds; the first step and every repeat use it.
	 */
	private static final long ANIM_VIEWPAGER_DELAY = 5000000;
	private static final String TAG_ALICE_LIST = "alist";

	private static final String TAG_CLIENT_HEADER_LIST = "clist";
	private static final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;

	JSONArray headerList = null;
	RequestImgTask task;
	List<Product> products;
	FragmentActivity activity;
	int width;
	private Handler handler;
	String message, detail;
	TextView txtheading;
	boolean stopSliding = false;
	AlertDialog alertDialog;
	String url = "http://app.news.example/index.php?module=news&view=top_news";
	TextView imgNameTxt;

	/**
	 * Supplies the arguments that onCreateView reads: "title" becomes the heading and "detail"
	 * must hold the JSON array text the load task parses, so a fragment built without them fails
	 * in onCreateView.
	 */
	public static HomeFragment newInstance(String text, String home_details, String heading) {
		HomeFragment f = new HomeFragment();
		Bundle b = new Bundle();
		b.putString("text", text);
		b.putString("detail", home_details);
		b.putString("title", heading);		

		f.setArguments(b);

		return f;
	}

	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_home, container, false);

		findViewById(v);
		String heading = getArguments().getString("title");
		txtheading = (TextView) v.findViewById(R.id.textss);
		Common.setCustomFontBold(getActivity(), txtheading,
				"fonts/vijaya.ttf");
		txtheading.setText(heading);		
		
		detail= getArguments().getString("detail");
	
		// One listener class serves both the indicator and the pager, so the caption follows a
		// swipe on either.
		mIndicator.setOnPageChangeListener(new PageChangeListener());
		mViewPager.setOnPageChangeListener(new PageChangeListener());

		activity = getActivity();

		DisplayMetrics displaymetrics = new DisplayMetrics();

		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);

		width = displaymetrics.widthPixels;

		// The pager is made half as tall as the screen is wide, e.g. a 1080 px wide screen gives a
		// 540 px tall slider.
		mViewPager.getLayoutParams().height = width / 2;
		mViewPager.requestLayout();

		return v;
	}

	private void findViewById(View v) {
		mViewPager = (ViewPager) v.findViewById(R.id.view_pager);
		mIndicator = (CirclePageIndicator) v.findViewById(R.id.indicator);
		imgNameTxt = (TextView) v.findViewById(R.id.img_name);
		Common.setCustomFont(getActivity(), imgNameTxt, "fonts/vijaya.ttf");

	}

	/**
	 * Refreshes the caption only once scrolling settles, using the pager's current item as an
	 * index into products; while products is still null the caption is left as it is.
	 */
	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

			if (state == ViewPager.SCROLL_STATE_IDLE) {
				if (products != null)
					imgNameTxt.setText(""
							+ products.get(mViewPager.getCurrentItem())
									.getName());
			}

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
		
		}
	}

	/**
	 * Replaces the handler with a new one bound to the calling thread, which is the main thread
	 * from both callers, and builds the slide step: next page, back to the first after the last.
	 */
	public void runnable(final int size) {
		handler = new Handler();
		animateViewPager = new Runnable() {
			public void run() {
				// Wraps after the last page, e.g. with three products the pages go 0, 1, 2, 0; the
				// step then reposts itself, so it keeps repeating.
				if (mViewPager.getCurrentItem() == size - 1) {
					mViewPager.setCurrentItem(0);
				} else {
					mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
				}
				handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
			}
		};
	}

	@Override
	public void onResume() {
		// The first resume starts the load. Later resumes reuse the parsed products but set a new
		// adapter, as the view may have been recreated. Without products the load runs again.
		if (products == null || products.isEmpty()) {
			sendRequest();

		} else {
			Common.setCustomFont(getActivity(), imgNameTxt,
					"fonts/vijaya.ttf");

			mViewPager.setAdapter(new ImageSlideAdapter(activity, products,
					width, this));

			mIndicator.setViewPager(mViewPager);

			imgNameTxt.setText(""
					+ products.get(mViewPager.getCurrentItem()).getName());

			// A new handler and step are built before posting, so the step wraps at the current
			// product count.
			runnable(products.size());
			handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
		}
		super.onResume();
	}

	private void sendRequest() {
		// Without a connection no task starts and only message is set, so the slider stays empty
		// until a later resume finds a connection and retries.
		if (CheckNetworkConnection.isConnectionAvailable(activity)) {
			task = new RequestImgTask(activity);
			task.execute(url);
		} else {
			message = getResources().getString(R.string.no_internet_connection);
		}
	}

	// Parses the home items passed in the "detail" argument
	private class RequestImgTask extends AsyncTask<String, Void, List<Product>> {
		Throwable error;
		private final WeakReference<Activity> activityWeakRef;

		public RequestImgTask(Activity context) {
			activityWeakRef = new WeakReference<Activity>(context);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected List<Product> doInBackground(String... params) {

			try {
				// Items come from the detail argument rather than from params; the parsed list is
				// stored in the shared products field, which onPostExecute and the page listener
				// read.
				JSONArray jarray= new JSONArray(detail);
						products = JsonReader.getHome(jarray);
			} catch (Exception e) {
				e.printStackTrace();
				Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
						getActivity()));

			}
			return products;
		}

		/**
		 * Fetches a JSON object for url, returning null if the fetch or the parse throws.
		 */
		public JSONObject getJsonObject(String url) {
			JSONObject jsonObject = null;
			try {
				jsonObject = GetJSONObject.getJSONObject(url);
			} catch (Exception ex) {

				Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
						getActivity()));
			}
			return jsonObject;
		}

		@Override
		protected void onPostExecute(List<Product> data) {

			super.onPostExecute(data);

			// A detail that failed to parse or held no items leaves nothing to show.
			if (products == null || products.isEmpty())
				return;

			mViewPager.setAdapter(new ImageSlideAdapter(activity, products,
					width, HomeFragment.this));

			mIndicator.setViewPager(mViewPager);

			imgNameTxt.setText(""
					+ products.get(mViewPager.getCurrentItem()).getName());

			runnable(products.size());
			handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);

		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	
	
}
