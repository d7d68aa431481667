/*
 * Builds the home screen from a server feed. onCreate binds the views, sets two click handlers and
 * starts GetHome. GetHome downloads the feed off the main thread, then on the main thread appends
 * one LinearLayout per feed entry to two_big. Into each container it adds a section fragment
 * chosen by the entry's display_type. Each fragment receives the entry's id, its title and its
 * item list as JSON text.
 */
package com.renlevel.mobile.android;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renlevel.mobile.android.fragment.HomeFragment;
import com.renlevel.mobile.android.fragment.ProductDetailFragment;
import com.renlevel.mobile.android.json.ServiceHandler;
import com.renlevel.mobile.android.sociaintegration.DislplayFour;
import com.renlevel.mobile.android.sociaintegration.DislplayOne;
import com.renlevel.mobile.android.sociaintegration.DislplayThree;
import com.renlevel.mobile.android.sociaintegration.DislplayTwo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen made of album, video and two-item galleries. The section icon leads to MenuScreen.
 */
public class MainDisplay extends FragmentActivity {

	LazyAdapterTwo adaptertwo;
	LazyAdapterAlbum adapteralbum;
	LazyAdapterVideo adaptervideo;
	public ArrayList<String> atitlelist = new ArrayList<String>();
	public ArrayList<String> aimglist = new ArrayList<String>();
	public ArrayList<HashMap<String, String>> newsList;

	HomeFragment homeFragment;
	ProductDetailFragment pdtDetailFragment;
	private Fragment contentFragment;
	String atitle, aimg, mtitle, mimg, ithalgal_id, ithalgal_img;
	String[] mTitleArray, mImageArray;

	Gallery gTwo, gAlbum, gIthalgal, gVideo;
	ListView list_MukiyaNews, list_AnmaiNews, listThreeNews;
	LinearLayout two_big;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_v);
		// Declared final so the click listener below can use it.
		final ImageView imageView = (ImageView) findViewById(R.id.album_imgg);

		two_big = (LinearLayout) findViewById(R.id.two_big);

		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The clicked colour stays set, since nothing in this class restores the
				// background.
				imageView.setBackgroundResource(R.color.bgClicked);

			}
		});

		gAlbum = (Gallery) findViewById(R.id.Gallery_Albulm);

		gVideo = (Gallery) findViewById(R.id.Gallery_Videos);

		gTwo = (Gallery) findViewById(R.id.Gallery_Two);

		// -----------for animation-----------------------------------------

		overridePendingTransition(R.anim.anim_in, R.anim.anim_out);

		// The sectionsview icon opens MenuScreen and closes this activity.
		ImageView img = (ImageView) findViewById(R.id.sectionsview);
		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainDisplay.this, MenuScreen.class);
				// With CLEAR_TOP, if MenuScreen is already on the back stack, the activities above
				// it are removed. finish() then drops MainDisplay, so Back does not return here.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();

			}
		});

		// Started last, after two_big is bound, because onPostExecute adds views to it.
		new GetHome().execute();
	}

	/**
	 * Fetches the home feed and adds one section fragment per entry, in feed order, each into its
	 * own container, chosen by display_type.
	 */
	private class GetHome extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			// Runs on a background thread, so the network call stays off the main thread; the
			// returned text goes to onPostExecute.
			return new ServiceHandler().makeServiceCall("http://img.news.example/testing/Home.asp", 1);
		}

		@Override
		protected void onPostExecute(String jsonStr) {
			// With a null response, no sections are added.
			if (jsonStr == null)
				return;
			try {
				// Each clist entry needs cid, ctitle, alist and display_type. A missing key throws
				// JSONException, which ends the loop, and the sections already added stay on
				// screen.
				headerList = new JSONObject(jsonStr).getJSONArray(TAG_CLIENT_HEADER_LIST);
				for (int i = 0; i < headerList.length(); i++) {
					JSONObject c = headerList.getJSONObject(i);
					String id = c.getString(TAG_CLIENT_ID), title = c.getString(TAG_CLIENT_TITLE);
					String detail = c.getJSONArray(TAG_ALICE_LIST).toString();
					String type = c.getString(TAG_CLIENT_DISPLAY_TYPE);
					LinearLayout section = new LinearLayout(MainDisplay.this);
					// Ids are 1000 plus the entry index, so each container has its own id for the
					// fragment transaction to target. Example: the third entry gets id 1002.
					section.setId(1000 + i);
					// The container must be in the view hierarchy so the fragment manager can find
					// it by id.
					two_big.addView(section);
					// The string match is case-sensitive. Type1 and any unrecognised type go
					// through getSupportFragmentManager; Type2 to Type4 go through
					// getFragmentManager.
					if (type.equals("Type1")) {
						getSupportFragmentManager().beginTransaction().add(section.getId(), DislplayOne.newInstance(id, detail, title)).commit();
					} else if (type.equals("Type2")) {
						getFragmentManager().beginTransaction().add(section.getId(), DislplayTwo.newInstance(id, detail, title)).commit();
					} else if (type.equals("Type3")) {
						getFragmentManager().beginTransaction().add(section.getId(), DislplayThree.newInstance(id, detail, title)).commit();
					} else if (type.equals("Type4")) {
						getFragmentManager().beginTransaction().add(section.getId(), DislplayFour.newInstance(id, detail, title)).commit();
					} else {
						// homeFragment keeps only the latest fallback fragment; a later fallback
						// entry replaces the reference.
						homeFragment = HomeFragment.newInstance(id, detail, title);
						getSupportFragmentManager().beginTransaction().add(section.getId(), homeFragment).commit();
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// After a parse failure, installs UnCaughtException as the default handler for
				// uncaught exceptions on every thread from then on.
				Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(MainDisplay.this));
			}
		}
	}

	public void switchContent(Fragment fragment, String fragmentTag) {

	}

	/**
	 * The constants below are key names used to read the feed JSON.
	 */
	JSONArray headerList = null, Albumimg = null;

	private static final String TAG_CLIENT_HEADER_LIST = "clist";
	private static final String TAG_CLIENT_ID = "cid";
	private static final String TAG_CLIENT_TITLE = "ctitle";
	private static final String TAG_ALICE_LIST = "alist";
	private static final String TAG_ALICE_ID = "aid";
	private static final String TAG_ALICE_DATE = "cdate";

	private static final String TAG_ALICE_IMG = "aimg";

	private static final String TAG_ALICE_TITLE = "atitle";
	private static final String TAG_CLIENT_TITLE_VIDEO = "vtitle";
	private static final String TAG_ALICE_LIST_VIDEO = "vlist";

	private static final String TAG_ALICE_DATE_HRS = "adate";
	private static final String TAG_ALICE_DESC = "adesc";
	private static final String TAG_ALICE_WEB_URL = "weburl";

	private static final String TAG_ALICE_IMG_VIDEO = "vid";

	// Album Magazine
	private static final String TAG_CLIENT_Album_Id = "iss_id";
	/**
	 * Album and Ithalgal entries use the same id and image keys, so each pair of constants holds
	 * equal values. Changing one pair member alone makes the two readers diverge.
	 */
	private static final String TAG_CLIENT_Ithalgal_Id = "iss_id";

	private static final String TAG_CLIENT_Album_MAGAZINE = "list";
	/**
	 * Unlike the id and image keys, the Album and Ithalgal list keys differ.
	 */
	private static final String TAG_CLIENT_Italgal_MAGAZINE = "magazines";

	private static final String TAG_CLIENT_Album_Image = "wrapper_url";
	private static final String TAG_CLIENT_Ithalgal_Image = "wrapper_url";

	private static final String TAG_CLIENT_Ithalgal_Issue = "issues";
	/**
	 * The values Type1 to Type4 pick the section fragment in onPostExecute; any other value falls
	 * back to HomeFragment.
	 */
	private static final String TAG_CLIENT_DISPLAY_TYPE = "display_type";
}
