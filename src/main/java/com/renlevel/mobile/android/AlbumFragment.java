/*
 * Shows one page of album thumbnails in a grid loaded from a JSON service, and opens an album
 * viewer when a cell is tapped. onCreateView reads the page's "URL" and "id" arguments and starts
 * GetNewsData. Off the UI thread, that task fetches and parses the response into four parallel
 * lists of title, image, id and relative JSON path, then copies them into arrays. On the UI thread
 * it chooses one or two columns from display_type and builds AlbumGridViewAdapter from the arrays
 * and the screen width. The tap handler indexes the same aurllist, so grid positions and list
 * indices must stay in step.
 */
package com.renlevel.mobile.android;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import com.renlevel.mobile.android.adapter.AlbumGridViewAdapter;
import com.renlevel.mobile.android.json.ServiceHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumFragment extends Fragment {
    public static final String ARG_SECTION_NUMBER = "section_number";
    String url,id,displayType,bStoryPath,atitle,aimg,aid,aurl;
    GridView gridview;
    public static final String ARG_PAGE = "ARG_PAGE";
    private int mPage;
    int width;
    public static String urls;
    ListView listThreeNews;
    public ArrayList<String> atitlelist = new ArrayList<String>();
    public ArrayList<String> aimglist = new ArrayList<String>();
    public ArrayList<String> aidlist = new ArrayList<String>();
    public ArrayList<String> aurllist = new ArrayList<String>();
    String[] mImageArray,mTitleArray,mIdArray,mUrlArray;

    AlbumGridViewAdapter albumGridViewAdapter;

    JSONArray headerList = null;
    private static final String TAG_ALICE_LIST = "alist";
    private static final String TAG_CLIENT_HEADER_LIST = "clist";
    private static final String TAG_ALICE_IMG = "aimg";
    private static final String TAG_ALICE_TITLE = "atitle";

    LazyAdapterTab adapter;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.album_page, container, false);
        final Bundle args = getArguments();
        // getArguments must be non-null; a missing key falls back to the field's current value,
        // which is null for a new fragment.
        url = args.getString("URL", url);
        id = args.getString("id", id);

        gridview = (GridView) rootView.findViewById(R.id.gridviewalbum);

        // Started on every onCreateView, so recreating the view reloads the page from the service.
        new GetNewsData().execute();


        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id)
            {

                // The grid position selects the matching relative path: position 0 with jsonurl
                // "a/1.json" opens the viewer with the fixed host prefix plus "a/1.json" under the
                // "albumurl" extra.
                String jsonurl = "http://img.newsportal.example/testing/"+aurllist.get(position);
                Intent i = new Intent(getActivity(), AlbumImageview.class);
                i.putExtra("albumurl", jsonurl);
                startActivity(i);
            }
        });

        return rootView;
    }

    private class GetNewsData extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            Log.i("am in do in bg","am in do in bg");
            ServiceHandler sh = new ServiceHandler();
            String jsonStr = sh.makeServiceCall(url, 1);
            // The lists are cleared on the background thread before parsing, so a reload replaces
            // earlier entries rather than appending to them.
            atitlelist.clear();
            aimglist.clear();
            aidlist.clear();
            aurllist.clear();
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // display_type is read first, so if a later key is missing the exception comes
                    // after displayType is set, and onPostExecute still builds a grid from the
                    // entries collected up to that point.
                    displayType = jsonObj.getString("display_type");
                    bStoryPath = jsonObj.getString("bstorypath");

                    // Getting JSON Array node
                    JSONArray arrTitle = jsonObj.getJSONArray(TAG_CLIENT_HEADER_LIST);

                    //looping articles
                    for (int i = 0; i < arrTitle.length(); i++) {

                        // Each clist object must have atitle, aimg, aid and jsonurl; the four
                        // lists grow together, so index i refers to the same album in all of them.
                        JSONObject c = arrTitle.getJSONObject(i);

                        atitle = c.getString(TAG_ALICE_TITLE);
                        aimg = c.getString(TAG_ALICE_IMG);
                        aid = c.getString("aid");
                        aurl = c.getString("jsonurl");

                        atitlelist.add(atitle);
                        Log.i(atitle,"atitle value");
                        aimglist.add(aimg);
                        aidlist.add(aid);
                        aurllist.add(aurl);

            // converting towards string array
                        mImageArray = new String[aimglist.size()];
                        mImageArray = aimglist.toArray(mImageArray);
                        mTitleArray = new String[atitlelist.size()];
                        mTitleArray = atitlelist.toArray(mTitleArray);
                        mIdArray = new String[aidlist.size()];
                        mIdArray = aidlist.toArray(mIdArray);
                        mUrlArray = new String[aurllist.size()];
                        mUrlArray = aurllist.toArray(mUrlArray);
                        }

                    Log.i(aimg, "aimg value");
                    Log.i(atitle, "atitle value");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // After a parse error, the process-wide default uncaught-exception handler is
                    // replaced with an UnCaughtException built on the hosting activity.
                    Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(getActivity()));
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // A null response or a parse failure leaves displayType null: say so and build no
                // grid.
                if (displayType == null) {
                    Toast.makeText(getActivity(), "Could not load the albums.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the exact value "Type1" gives a single column; any other value gives two.
                if(displayType.equals("Type1")){
                    gridview.setNumColumns(1);
                }
                else{
                    gridview.setNumColumns(2);
                }
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                // The screen width in pixels is passed to the adapter along with the four arrays,
                // in image, title, url, id order.
                width = displaymetrics.widthPixels;

                albumGridViewAdapter =
                        new AlbumGridViewAdapter(getActivity(),mImageArray,mTitleArray,mUrlArray,mIdArray,width);

                gridview.setAdapter(albumGridViewAdapter);


            } catch (Exception e) {
                e.printStackTrace();
                Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(getActivity()));
            }

        }

    }


}
