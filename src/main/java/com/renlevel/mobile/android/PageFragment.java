/*
 * Shows a list of stories loaded from the JSON feed whose address comes in the fragment's "URL"
 * argument, and opens a story when a row is tapped. onCreateView reads the arguments, starts
 * GetNewsData and attaches the row listener. GetNewsData disables the list and rebuilds the title,
 * image, id and URL lists from the feed's "clist" entries off the UI thread. It then binds titles
 * and images to a LazyAdapterTab and enables the list again. The row listener reads the id and URL
 * lists by position and joins the URL with the feed's "bstorypath".
 */
package com.renlevel.mobile.android;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renlevel.mobile.android.json.ServiceHandler;
import com.google.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PageFragment extends Fragment {

    public static final String ARG_SECTION_NUMBER = "section_number";
    public static final String ARG_PAGE = "ARG_PAGE";
    String[] mTitleArray;
    String[] mImageArray;
   String[] mIdArray;
    String[] mUrlArray;

    public static String urls;
    private int mPage;
    public static int clickcount = 0;
    String aid, atitle, aimg, bStoryPath, aurl,id,storypath, url;
    ListView listThreeNews;
    /**
     * Parallel lists, where index i of each belongs to list row i. They are rebuilt on the
     * background thread and read by the row listener.
     */
    public ArrayList<String> atitlelist = new ArrayList<String>();
    public ArrayList<String> aimglist = new ArrayList<String>();
    public ArrayList<String> aidlist = new ArrayList<String>();
    public ArrayList<String> aurllist = new ArrayList<String>();
    LazyAdapterTab adapter;
    JSONArray headerList = null;
    private InterstitialAd mInterstitialAd;

    private static final String TAG_CLIENT_HEADER_LIST = "clist";
    private static final String TAG_ALICE_LIST = "alist";
    private static final String TAG_ALICE_IMG = "aimg";
    private static final String TAG_ALICE_TITLE = "atitle";

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_page, container, false);
        Bundle args = getArguments();
        // getArguments() must return a bundle. Each missing key keeps the field's current value,
        // which is null on a fresh fragment.
        url = args.getString("URL", url);
        id = args.getString("id", id);
        listThreeNews = (ListView) view.findViewById(R.id.list_Tab);
        // Start download
        new GetNewsData().execute();


        // execute() runs onPreExecute on this thread before it returns, so the list is already
        // disabled when this listener is attached; taps resume once onPostExecute enables it.
        listThreeNews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                String storyurl = aurllist.get(position);
                String st_id = aidlist.get(position);
                // bStoryPath comes from the same feed as the lists: with "s/" and jsonurl
                // "n.json", the story opens at "s/n.json".
                storypath = bStoryPath + storyurl;
                Intent newActivity1 = new Intent(getActivity(), StoryMain.class);
                newActivity1.putExtra("storyurl", storypath);
                newActivity1.putExtra("storyid", st_id);
                startActivity(newActivity1);

            }
        });


        return view;
    }

    private void showInterstitial() {
        // Show the ad if it's ready, then continue either way.
        if (mInterstitialAd != null && mInterstitialAd.isReady()) {
            mInterstitialAd.show();
            startGame();
        } else {
            startGame();

        }
    }

    private void startGame() {

    }

    // Async Task to access the web
    private class GetNewsData extends AsyncTask<Void, Void, Void> {
        // The list shown when this fetch started; it takes no taps while the lists behind its
        // rows are being rebuilt.
        private ListView list;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Keeping the view in the task lets onPostExecute enable the same view it disabled,
            // even if listThreeNews is later reassigned.
            list = listThreeNews;
            list.setEnabled(false);
        }

        @Override
        protected Void doInBackground(Void... params) {
            Log.i("am in do in bg", "am in do in bg");
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();

            // Making a request to url and getting response
            String jsonStr = sh.makeServiceCall(url, 1);
            // The lists are cleared and the arrays emptied before each fetch so that row positions
            // index only the latest feed.
            atitlelist.clear();
            aimglist.clear();
            aidlist.clear();
            aurllist.clear();
            // The chained assignment points all four fields at one zero-length array, so a null
            // response or a parse failure leaves the adapter empty instead of showing the previous
            // feed.
            mImageArray = mTitleArray = mIdArray = mUrlArray = new String[0];
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // A missing "bstorypath" or "clist" throws here, leaving the lists and arrays
                    // empty.
                    bStoryPath = jsonObj.getString("bstorypath");
                    // Getting JSON Array node

                    JSONArray arrTitle = jsonObj.getJSONArray(TAG_CLIENT_HEADER_LIST);
                    for (int i = 0; i < arrTitle.length(); i++) {
                        JSONObject c = arrTitle.getJSONObject(i);
                        atitle = c.getString("atitle");
                        aimg = c.getString("aimg");
                        aid = c.getString("aid");
                        aurl = c.getString("jsonurl");
                        atitlelist.add(atitle);
                        Log.i(atitle, "atitle value");
                        aimglist.add(aimg);

                        aidlist.add(aid);

                        aurllist.add(aurl);
                        // The arrays are rebuilt on every pass, so only the copy from the last
                        // entry survives. With 3 entries they are rebuilt 3 times and end with
                        // length 3. An empty "clist" leaves them empty.
                        mImageArray = new String[aimglist.size()];
                        mImageArray = aimglist.toArray(mImageArray);
                        mTitleArray = new String[atitlelist.size()];
                        mTitleArray = atitlelist.toArray(mTitleArray);
                        mIdArray = new String[aidlist.size()];
                        mIdArray = aidlist.toArray(mIdArray);
                        mUrlArray = new String[aimglist.size()];
                        mUrlArray = aimglist.toArray(mUrlArray);

                    }
                    Log.i(aimg, "aimg value");
                    Log.i(atitle, "atitle value");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Installs UnCaughtException for threads without their own handler. The task
                    // still finishes, and onPostExecute binds the empty arrays.
                    Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(getActivity()));

                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Set the adapter
            try {
                // Only titles and images reach the adapter. The ids and URLs for a tapped row are
                // read from the lists, which line up with the adapter's rows because one loop
                // fills both.
                adapter = new LazyAdapterTab(getActivity(), mTitleArray, mImageArray);
                listThreeNews.setAdapter(adapter);
            } catch (Exception e) {
                e.printStackTrace();
                Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(getActivity()));
            }
            // Runs even when adapter creation fails, so a failed bind does not leave the list
            // disabled.
            list.setEnabled(true);
        }
    }

}
