package com.renlevel.mobile.android;

import android.content.Intent;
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

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * Home screen made of album, video and two-item galleries. The section icon leads to MenuScreen.
 */
public class Home extends FragmentActivity {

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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_v);
		final ImageView imageView = (ImageView) findViewById(R.id.album_imgg);

		LinearLayout two_big = (LinearLayout) findViewById(R.id.two_big);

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

		ImageView img = (ImageView) findViewById(R.id.sectionsview);
		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Home.this, MenuScreen.class);
				// With CLEAR_TOP, if MenuScreen is already on the back stack, the activities above
				// it are removed. finish() then drops Home, so Back does not return here.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();

			}
		});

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
	private static final String TAG_CLIENT_Italgal_MAGAZINE = "magazines";

	private static final String TAG_CLIENT_Album_Image = "wrapper_url";
	private static final String TAG_CLIENT_Ithalgal_Image = "wrapper_url";

	private static final String TAG_CLIENT_Ithalgal_Issue = "issues";
	private static final String TAG_CLIENT_DISPLAY_TYPE = "display_type";
}
