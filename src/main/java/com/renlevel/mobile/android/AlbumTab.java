/*
 * Shows an album category as tabs: a tab strip above a pager with one page per sub-category.
 * onCreate reads the categoriesurl extra and starts GetMenu, which fetches the JSON on a worker
 * thread and collects each sub-category's name, JSON URL prefixed with bstorypath, and aid into
 * parallel arrays. On the main thread, onPostExecute sets the heading from ctitle, hands the three
 * arrays to AlbumFragmentPagerAdapter and binds the tab strip to the pager. The sectionsview image
 * opens MenuScreen.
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

public class AlbumTab extends FragmentActivity {
    TextView textView;
    /**
     * Keys read from each element of the clist array; go by their string values.
     */
    private static final String TAG_CATEGORIES_ISSUES_ID = "aid";
    private static final String TAG_MAGAZINE_ISSUES_URL = "jsonurl";
    private static final String TAG_BPATH = "clist";
    private static final String TAG_SUBMENU_TITLE = "aname";
    AlbumFragmentPagerAdapter AlbumFragmentPagerAdapter;
    ViewPager viewPager;
    PagerSlidingTabStrip tabsStrip;
    String url_id;
    String aid, aTitle, bTitle;
    String bStoryPath, aURL;
    public ArrayList<String> atitlelist1 = new ArrayList<String>();
    public ArrayList<String> aimglist1 = new ArrayList<String>();
    JSONArray headerList;
    ArrayList<Item> data = new ArrayList<Item>();
    public ArrayList<String> aImgList = new ArrayList<String>();
    public ArrayList<String> aTitleList = new ArrayList<String>();
    public ArrayList<String> aidList = new ArrayList<String>();
    public ArrayList<String> aUrlList = new ArrayList<String>();
    String[] mUrlArray;
    String[] mTitleArray;
    String[] midArray;
    String viewmore = "http://www.webassist.com/images/1-3rd-images/view-more-purple.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_main);
        Bundle extras = getIntent().getExtras();
        // categoriesurl is the address GetMenu requests, so the starting intent must supply it.
        url_id = extras.getString("categoriesurl");

        ImageView img = (ImageView) findViewById(R.id.sectionsview);
        img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AlbumTab.this, MenuScreen.class);
                startActivity(intent);

            }
        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // Looking up the tab strip after starting the task is fine, because the strip is only used
        // in onPostExecute, which runs on the main thread after onCreate returns.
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
            // Creating service handler class instance
            Log.i("am in do in bg", "am in do in bg");
            ServiceHandler sh = new ServiceHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(url_id, 1);

            aImgList.clear();
            aTitleList.clear();
            aUrlList.clear();

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // Expected shape: bstorypath, ctitle and a clist array of objects with aid,
                    // aname and jsonurl; a missing key throws and ends parsing.
                    bStoryPath = jsonObj.getString("bstorypath");
                    bTitle = jsonObj.getString("ctitle");
                    JSONArray arrtitles = jsonObj.getJSONArray(TAG_BPATH);


                    for (int i1 = 0; i1 < arrtitles.length(); i1++) {

                        JSONObject c = arrtitles.getJSONObject(i1);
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

                    // The arrays are built only after the loop completes, so after an exception
                    // they keep their earlier values, which are null on a first load.
                    mTitleArray = new String[aTitleList.size()];
                    mTitleArray = aTitleList.toArray(mTitleArray);

                    mUrlArray = new String[aUrlList.size()];
                    mUrlArray = aUrlList.toArray(mUrlArray);

                    midArray = new String[aidList.size()];
                    midArray = aidList.toArray(midArray);

                } catch (final JSONException e) {
                    e.printStackTrace();
                    Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(AlbumTab.this));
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
                Toast.makeText(AlbumTab.this, "Could not load the categories.", Toast.LENGTH_SHORT).show();
                return;
            }

            try {

                TextView heading = (TextView) findViewById(R.id.heading);
                Common.setCustomFontBold(AlbumTab.this, heading, "fonts/vijaya.ttf");
                heading.setText(bTitle);

                // The three arrays are passed in the same order, so index i in each refers to the
                // same clist entry.
                viewPager.setAdapter(new AlbumFragmentPagerAdapter(
                        getSupportFragmentManager(), mTitleArray, mUrlArray, midArray));
                // PagerSlidingTabStrip throws if the pager has no adapter yet, so the adapter must
                // be set before this call.
                tabsStrip.setViewPager(viewPager);
            }catch (Exception e){
                e.printStackTrace();
                Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(AlbumTab.this));
            }

        }

    }

}
