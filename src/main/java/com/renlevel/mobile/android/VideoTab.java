/*
 * Shows video categories as swipeable tabs, each backed by a VideoFragment. onCreate reads the
 * "categoriesurl" extra and starts GetMenu. GetMenu downloads and parses that address on a
 * background thread into parallel title, URL and id arrays. It then builds the pager adapter on
 * the UI thread and links the tab strip to it. The fields written in doInBackground are read in
 * onPostExecute, which AsyncTask runs only after the background work has finished.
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
import com.renlevel.mobile.android.adapter.VideoFragmentPagerAdapter;
import com.renlevel.mobile.android.json.ServiceHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoTab extends FragmentActivity {
    private static final String TAG_CATEGORIES_ISSUES_ID = "aid";
    private static final String TAG_SUBMENU_TITLE = "aname";
    private static final String TAG_MAGAZINE_ISSUES_URL = "jsonurl";
    private static final String TAG_BPATH = "clist";
    public ArrayList<String> atitlelist1 = new ArrayList<String>();
    public ArrayList<String> aimglist1 = new ArrayList<String>();
    ArrayList<Item> data = new ArrayList<Item>();
    String bStoryPath;
    String bTitle;
    String aTitle, aURL, aid, url_id;
    public ArrayList<String> aImgList = new ArrayList<String>();
    public ArrayList<String> aTitleList = new ArrayList<String>();
    public ArrayList<String> aidList = new ArrayList<String>();
    public ArrayList<String> aUrlList = new ArrayList<String>();
    JSONArray headerList;
    VideoFragmentPagerAdapter videoFragmentPagerAdapter;
    ViewPager viewPager;
    PagerSlidingTabStrip tabsStrip;
    String[] mTitleArray;
    String[] mUrlArray;
    String[] midArray;
    TextView textView;
    String viewmore = "http://www.webassist.com/images/1-3rd-images/view-more-purple.png";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_main);
        // The activity must be started with extras holding "categoriesurl"; this is the address
        // GetMenu fetches.
        url_id = getIntent().getExtras().getString("categoriesurl");
        ImageView img = (ImageView) findViewById(R.id.sectionsview);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoTab.this, MenuScreen.class);
                startActivity(intent);
            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The task is started before tabsStrip is looked up. onPostExecute is posted to the main
        // thread, so it cannot run until onCreate has returned, and by then tabsStrip is set.
        new GetMenu().execute();
        tabsStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
    }

    // get sub menu details
    private class GetMenu extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Log.i("am in do in bg", "am in do in bg");
            ServiceHandler sh = new ServiceHandler();
            // A null result skips parsing entirely. The arrays then stay null, and onPostExecute
            // reports the failure.
            String jsonStr = sh.makeServiceCall(url_id, 1);

            aImgList.clear();
            aTitleList.clear();
            aUrlList.clear();
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // bstorypath is prefixed to each entry's jsonurl with no separator added. For
                    // example, "base/" and "v1.json" are stored as "base/v1.json".
                    bStoryPath = jsonObj.getString("bstorypath");
                    bTitle = jsonObj.getString("ctitle");
                    // A missing "clist" key or a missing field in any entry throws JSONException.
                    // The catch then skips building the arrays for the whole response.
                    JSONArray arrTitle = jsonObj.getJSONArray(TAG_BPATH);
                    for (int i1 = 0; i1 < arrTitle.length(); i1++) {
                        JSONObject c = arrTitle.getJSONObject(i1);
                        aid = c.getString(TAG_CATEGORIES_ISSUES_ID);
                        aTitle = c.getString(TAG_SUBMENU_TITLE);
                        aURL = c.getString(TAG_MAGAZINE_ISSUES_URL);

                        // An entry whose URL or aid is already listed is skipped whole, so the
                        // three arrays stay the same length.
                        if (aUrlList.contains(bStoryPath + aURL) || aidList.contains(aid)) {
                            continue;
                        }
                        aTitleList.add(aTitle);
                        aUrlList.add(bStoryPath + aURL);
                        aidList.add(aid);

                    }
                    // The pager adapter indexes all three arrays by tab position.
                    mTitleArray = new String[aTitleList.size()];
                    // Because the presized array has exactly the list's size, toArray fills it and
                    // returns that same array.
                    mTitleArray = aTitleList.toArray(mTitleArray);

                    mUrlArray = new String[aUrlList.size()];
                    mUrlArray = aUrlList.toArray(mUrlArray);

                    midArray = new String[aidList.size()];
                    midArray = aidList.toArray(midArray);
                } catch (final JSONException e) {
                    e.printStackTrace();
                    // The parse error is only printed. This installs an UnCaughtException bound to
                    // this activity as the default handler for every thread, and the task still
                    // returns normally.
                    Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
                            VideoTab.this));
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
                Toast.makeText(VideoTab.this, "Could not load the categories.", Toast.LENGTH_SHORT).show();
                return;
            }
            try {

                TextView heading = (TextView) findViewById(R.id.heading);
                Common.setCustomFontBold(VideoTab.this, heading, "fonts/vijaya.ttf");
                // bTitle comes from the "ctitle" key of the same response.
                heading.setText(bTitle);
                // The adapter needs the support FragmentManager, which is why the class extends
                // FragmentActivity.
                viewPager.setAdapter(new VideoFragmentPagerAdapter(
                        VideoTab.this.getSupportFragmentManager(), mTitleArray, mUrlArray, midArray));
                // The strip reads tab labels from the adapter's getPageTitle, so it is linked only
                // after setAdapter.
                tabsStrip.setViewPager(viewPager);

            } catch (Exception e) {
                // Any failure while building the heading or pager is printed and handled as in
                // doInBackground, leaving the screen without tabs.
                e.printStackTrace();
                Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
                        VideoTab.this));
            }
        }
    }
}
