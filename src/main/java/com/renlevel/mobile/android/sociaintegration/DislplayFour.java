/*
 * Shows a video section: a large thumbnail for the first entry of the "detail" JSON array and a
 * horizontal strip for the other entries, and a tap on either opens VideoYouTubePlayer with that
 * entry's "youtubeid". newInstance stores id, detail and title in the arguments. onCreateView
 * reads title and detail, wires the two click handlers, records the screen width and starts
 * GetVideo. GetVideo calls the video URL in the background but only checks the reply for null,
 * then parses detail into fields and parallel lists that onPostExecute pushes into the views on
 * the main thread.
 */
package com.renlevel.mobile.android.sociaintegration;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renlevel.mobile.android.Common;
import com.renlevel.mobile.android.LazyAdapterAlbum;
import com.renlevel.mobile.android.LazyAdapterTwo;
import com.renlevel.mobile.android.LazyAdapterVideo;
import com.renlevel.mobile.android.R;
import com.renlevel.mobile.android.UnCaughtException;
import com.renlevel.mobile.android.VideoYouTubePlayer;
import com.renlevel.mobile.android.json.ServiceHandler;
import com.renlevel.mobile.android.utils.HorizontalListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DislplayFour extends Fragment {

	/**
	 * atitlelist, aimglist and aidlist are parallel: index k holds the title, image and YouTube id
	 * of detail entry k + 1, because entry 0 goes to the m fields instead.
	 */
	public ArrayList<String> atitlelist = new ArrayList<String>();
	public ArrayList<String> aimglist = new ArrayList<String>();
	private static final String TAG_CLIENT_Album_MAGAZINE = "list";
	private static final String TAG_ALICE_LIST_VIDEO = "vlist";
	private static final String TAG_ALICE_IMG_VIDEO = "vid";
	private static final String TAG_CLIENT_TITLE_VIDEO = "vtitle";
	String mimg, aimg, mtitle, atitle, title, detail,id,aid,mid;
	ListView list_AnmaiNews, listThreeNews, list_MukiyaNews;
	HorizontalListView horizontalListView;
	public int width;
	public ArrayList<String> aidlist = new ArrayList<String>();
	public ArrayList<HashMap<String, String>> newsList;
	String[] mImageArray;
	String[] mTitleArray,mIdArray;
	Typeface tf;
	Gallery gTwo, gAlbum, gIthalgal, gVideo;
	JSONArray headerList = null;
	JSONArray Albumimg = null;
	TextView txtheading,textView;
	LazyAdapterTwo adaptertwo;
	LazyAdapterAlbum adapteralbum;
	LazyAdapterVideo adaptervideo;
	/**
	 * The id is stored under the key "text", which this class never reads back.
	 */
	public static DislplayFour newInstance(String id,String detail,String title) {
		DislplayFour f = new DislplayFour();
		/* Pass values */
		Bundle b = new Bundle();
		b.putString("text", id);
		b.putString("detail", detail);
		b.putString("title", title);
		f.setArguments(b);
		return f;
	}

	ImageView imageView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout
		View view = inflater.inflate(R.layout.type_four, container, false);
		horizontalListView = (HorizontalListView) view
				.findViewById(R.id.Gallery_Videos);
		imageView=(ImageView)view.findViewById(R.id.video_img);
		textView=(TextView)view.findViewById(R.id.video_text);
		String heading = getArguments().getString("title");
		txtheading = (TextView) view.findViewById(R.id.text2);
		Common.setCustomFontBold(getActivity(), txtheading, "fonts/vijaya.ttf");
		txtheading.setText(heading);
		detail=getArguments().getString("detail");
		// The large image plays entry 0 of detail. mid is set only by the background task, so a
		// tap before it finishes does nothing.
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					if (mid == null)
						return;
					Intent newActivity_one = new Intent(getActivity(),
							VideoYouTubePlayer.class);
					newActivity_one.putExtra("videoid", mid);
					startActivity(newActivity_one);
			}
		});
		 // pos indexes aidlist directly, so with three detail entries pos 0 plays entry 1 and pos
		 // 1 plays entry 2.
		 horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	            @Override
	            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
	                String videoid= aidlist.get(pos);
					Intent newActivity_one = new Intent(getActivity(),
							VideoYouTubePlayer.class);
					newActivity_one.putExtra("videoid", videoid);
					startActivity(newActivity_one);
	            }
	      });
		// The screen width in pixels is kept for onPostExecute, which sizes the large image to
		// half of it.
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay()
				.getMetrics(displaymetrics);
		width = displaymetrics.widthPixels;

		new GetVideo().execute();
		return view;
	}

	private class GetVideo extends AsyncTask<Void, Void, Void> {

		String url = "http://app.newsfeed.example/index.php?module=video&view=home";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			Log.i("am in do in bg", "am in do in bg");
			ServiceHandler sh = new ServiceHandler();

			// Only a null reply matters here: it skips all parsing, and the contents of a non-null
			// reply are not read, since the entries come from the detail argument.
			String jsonStr = sh.makeServiceCall(url, 1);
			// Clearing first stops a rerun from appending to entries left by an earlier run.
			atitlelist.clear();
			aimglist.clear();
			aidlist.clear();
		
			if (jsonStr != null) {
				try {
					JSONArray jarray = new JSONArray(detail);
					for (int i = 0; i < jarray.length(); i++) {

						JSONObject c = jarray.getJSONObject(i);
						// Entry 0 fills mtitle, mimg and mid, and every later entry is appended to
						// the three lists.
						if (i == 0) {
							mtitle = c.getString("atitle");
							mimg = c.getString(TAG_ALICE_IMG_VIDEO);
							mid=c.getString("youtubeid");
						} else {
							atitle = c.getString("atitle");
							aimg = c.getString(TAG_ALICE_IMG_VIDEO);
							aid=c.getString("youtubeid");
					atitlelist.add(atitle);
					aidlist.add(aid);
					aimglist.add(aimg);
					// The arrays are rebuilt after each append so they match the lists once the
					// loop ends. If detail is empty or holds only entry 0, they keep whatever they
					// held before.
					mImageArray = new String[aimglist.size()];
					mImageArray = aimglist.toArray(mImageArray);

					mTitleArray = new String[atitlelist.size()];
					mTitleArray = atitlelist.toArray(mTitleArray);
					

					mIdArray = new String[aidlist.size()];
					mIdArray = aidlist.toArray(mIdArray);

						}
					}

					Log.i(aimg, "aimg value");
					Log.i(atitle, "atitle value");

				}

				catch (JSONException e) {
					// A malformed detail or a missing key stops parsing at that entry, and entries
					// read before it stay in the lists and fields.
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
				
				// e.g. a screen 1080 px wide gives an image 540 px tall.
				imageView.getLayoutParams().height = width / 2;
				imageView.requestLayout();
				Common.setCustomFont(getActivity(), textView, "fonts/vijaya.ttf");
				// The thumbnail address is built from mid on YouTube's image host, not from the
				// "vid" value read into mimg.
				Picasso.with(getActivity())
						.load("http://img.youtube.com/vi/"+mid+"/0.jpg")
						.into(imageView);
				textView.setText(mtitle);
				// The adapter receives titles, images and ids in list order, so strip position k
				// matches aidlist index k used by the item click handler.
				adaptervideo = new LazyAdapterVideo(getActivity(),
						mTitleArray, mImageArray,mIdArray);
				horizontalListView.setAdapter(adaptervideo);
				

			} catch (Exception e) {
				// A failure here is printed and the remaining view updates in this method are
				// skipped.
				e.printStackTrace();
				Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
						getActivity()));
			}

		}

	}

}
