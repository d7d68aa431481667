/*
 * Shows a grid menu loaded from a remote JSON feed and routes each tapped cell to another screen.
 * onCreate wires the arrow image and the grid, then starts GetMenu. Its doInBackground fills four
 * parallel lists (image, title, URL, id) from the feed's "clist" entries and appends a bookmark
 * cell and a settings cell. Its onPostExecute then builds a GridViewAdapter from the copied arrays
 * on the UI thread. The grid listener reads the same lists by position, so cell order, list order
 * and array order must match.
 */
package com.renlevel.mobile.android;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlevel.mobile.android.adapter.GridViewAdapter;
import com.renlevel.mobile.android.adapter.Item;
import com.renlevel.mobile.android.json.ServiceHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuScreen extends Activity {

    private static final String TAG_MAGAZINE_ISSUES_ID = "aid";
    private static final String TAG_MAGAZINE_WRAPPER_URL = "aimg";
    private static final String TAG_MAGAZINE_ISSUES_URL = "jsonurl";
    private static final String TAG_SUBMENU_TITLE = "atitle";
    private static final String TAG_MAGAZINE = "magazines";
    private static final String TAG_MAGAZINE_SUBSCRIPTION = "subs";
    private static final String TAG_BPATH = "clist";
    private static final String TAG_MAGAZINE_ISSUES = "issues";
    private static final String TAG_MAGAZINE_SUBNAME = "subsname";
    JSONArray headerList;
    String aid, aTitle, aURL, aimg, subname, bPath, SubPrice, mag_id, bStoryPath;
    int url_id;

    GridViewAdapter gridviewAdapter;

    public ArrayList<String> atitlelist1 = new ArrayList<String>();

    public ArrayList<String> aimglist1 = new ArrayList<String>();

    String[] mImageArray;
    String[] mUrlArray;
    String[] midArray;
    String[] mTitleArray;

    ArrayList<Item> data = new ArrayList<Item>();

    GridView gridview;

    /**
     * Parallel lists, where index i of each describes grid cell i. GetMenu writes them on the
     * background thread and the grid click listener reads them.
     */
    public ArrayList<String> aImgList = new ArrayList<String>();
    public ArrayList<String> aTitleList = new ArrayList<String>();
    public ArrayList<String> aidList = new ArrayList<String>();
    public ArrayList<String> aUrlList = new ArrayList<String>();
    ImageView mImageView;
    TextView textView;
    /**
     * Image URL shown for both trailing cells, the bookmark cell and the settings cell.
     */
    String viewmore = "http://www.webassist.com/images/1-3rd-images/view-more-purple.png";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get the view from menu.xml
        setContentView(R.layout.menu);
        gridview = (GridView) findViewById(R.id.gridview);
        // Retrieve the ImageView widget
        mImageView = (ImageView) findViewById(R.id.sectionsview);
        // Set the image
        mImageView.setImageResource(R.drawable.arrow);
        // Same view as mImageView. A tap opens MainDisplay without finishing this activity.
        ImageView img = (ImageView) findViewById(R.id.sectionsview);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MenuScreen.this, MainDisplay.class);
                MenuScreen.this.startActivity(intent);
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long arg3) {
                // Position maps straight to a list index because the adapter was built from arrays
                // copied from these lists in the same order.
                String menu_id = aUrlList.get(position);
                String aid = aidList.get(position);
                // Ids "00" and "0" mark the bookmark and settings cells that doInBackground
                // appends last.
                if (aid == "00") {

                    Intent intent = new Intent(MenuScreen.this, BookmarkList.class);
                    MenuScreen.this.startActivity(intent);
                } else if (aid == "0") {

                    Intent intent = new Intent(MenuScreen.this, SettingsActivity.class);
                    MenuScreen.this.startActivity(intent);

                } else {
                    // menu_id is bStoryPath joined to the item's jsonurl. When it equals one of
                    // two fixed category addresses, AlbumTab or VideoTab opens instead of Tab, and
                    // every branch passes the URL as "categoriesurl".
                    if (menu_id.equals("http://img.news.example/testing/Categories.asp?Nid=7")) {

                        Intent intent = new Intent(MenuScreen.this, AlbumTab.class);
                        intent.putExtra("categoriesurl", menu_id);
                        MenuScreen.this.startActivity(intent);
                    } else if (menu_id.equals("http://img.news.example/testing/Categories.asp?Nid=8")) {
                        Intent intent = new Intent(MenuScreen.this, VideoTab.class);
                        intent.putExtra("categoriesurl", menu_id);
                        MenuScreen.this.startActivity(intent);
                    } else {

                        Intent intent = new Intent(MenuScreen.this, Tab.class);
                        intent.putExtra("categoriesurl", menu_id);
                        MenuScreen.this.startActivity(intent);
                    }
                }

            }
        });
        // Start download
        new GetMenu().execute();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to MainDisplay, and finish() removes this screen so it does not stay
        // behind it.
        Intent intent = new Intent(this, MainDisplay.class);
        startActivity(intent);
        finish();
    }

    // Async Task to access the web
    private class GetMenu extends AsyncTask<Void, Void, Void> {
        /**
         * Fixed menu feed address, so every GetMenu run reads the same feed.
         */
        String url = "http://img.news.example/testing/menu.asp";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.i("am in do in bg", "am in do in bg");
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(url, 1);
            // The image, title and URL lists are emptied before parsing; these are the same fields
            // the click listener reads.
            aImgList.clear();
            aTitleList.clear();
            aUrlList.clear();
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // A missing "bstorypath" throws here, before the loop, so no feed items are
                    // added and only the two trailing cells appear. Its value prefixes every
                    // jsonurl: for example, "s/" and "m.json" give "s/m.json", which is what the
                    // duplicate check and the click listener compare.
                    bStoryPath = jsonObj.getString("bstorypath");
                    // Getting JSON Array node

                    JSONArray arrTitle = jsonObj.getJSONArray(TAG_BPATH);
                    for (int i = 0; i < arrTitle.length(); i++) {
                        JSONObject c = arrTitle.getJSONObject(i);
                        aid = c.getString(TAG_MAGAZINE_ISSUES_ID);
                        aimg = c.getString(TAG_MAGAZINE_WRAPPER_URL);
                        aTitle = c.getString(TAG_SUBMENU_TITLE);
                        aURL = c.getString(TAG_MAGAZINE_ISSUES_URL);

                        // An item whose URL or id is already listed is skipped whole, so the
                        // image, title, URL and id arrays stay the same length; items may share
                        // an image.
                        if (aUrlList.contains(bStoryPath + aURL) || aidList.contains(aid)) {
                            continue;
                        }
                        aImgList.add(aimg);
                        Log.i(aImgList.toString(), "imagelist");
                        aTitleList.add(aTitle);
                        aUrlList.add(bStoryPath + aURL);
                        aidList.add(aid);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Installs UnCaughtException as the default handler for threads without their
                    // own, then falls through so the trailing cells are still added below.
                    Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(MenuScreen.this));

                }
            }
            // Two trailing cells are always appended after the fetched ones, even when the
            // response is null or fails to parse. In that case the grid holds only these two. For
            // example, 5 items from the feed give 7 images.
            aImgList.add(viewmore);
            aImgList.add(viewmore);
            mImageArray = new String[aImgList.size()];
            // toArray fills and returns the presized array, so each array has exactly its list's
            // size.
            mImageArray = aImgList.toArray(mImageArray);
            // Added bookmark and settings entries
            aTitleList.add("Bookmark");
            // Titles follow the same order as the images above: the bookmark cell first, then the
            // settings cell.
            aTitleList.add("அமைப்புகள்");
            mTitleArray = new String[aTitleList.size()];
            mTitleArray = aTitleList.toArray(mTitleArray);
            //Added Url
            aUrlList.add("");
            aUrlList.add("");
            mUrlArray = new String[aUrlList.size()];
            mUrlArray = aUrlList.toArray(mUrlArray);
            //Added ID
            aidList.add("00");
            // Ids are appended last in the same order, giving "00" to the bookmark cell and "0" to
            // the settings cell; the click listener matches on these.
            aidList.add("0");
            midArray = new String[aidList.size()];
            midArray = aidList.toArray(midArray);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Set the adapter
            try {
                // Runs on the UI thread after doInBackground, so the four arrays are complete
                // here. If building or setting the adapter throws, the error is printed and the
                // same default handler is installed.
                gridviewAdapter = new GridViewAdapter(MenuScreen.this, mImageArray, mTitleArray, mUrlArray, midArray);
                gridview.setAdapter(gridviewAdapter);
            } catch (Exception e) {
                e.printStackTrace();
                Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(MenuScreen.this));
            }


        }
    }

}
