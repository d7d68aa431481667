/*
 * Shows an album section: the first entry of the JSON array passed as the "detail" argument
 * becomes a large featured image with its title, and the remaining entries fill a horizontal
 * strip. onCreateView binds the views, sets both click handlers, records the screen width and then
 * starts GetDisplayTypeTwo. That task calls a remote service, and if the response is not null it
 * parses detail into fields and parallel lists. Its UI-thread step sizes and loads the featured
 * image and attaches the strip adapter. Either click starts StoryMain with a story URL built from
 * the tapped entry's jsonurl.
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
import com.renlevel.mobile.android.StoryMain;
import com.renlevel.mobile.android.UnCaughtException;
import com.renlevel.mobile.android.json.ServiceHandler;
import com.renlevel.mobile.android.utils.HorizontalListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DislplayTwo extends Fragment {

    ListView list_AnmaiNews;
    ListView list_MukiyaNews;
    ListView listThreeNews;
    Gallery gIthalgal;
    Gallery gVideo;
    Gallery gAlbum;
    Gallery gTwo;
    TextView tv1;
    ImageView imageView;
    String mtitle;
    String mimg;
    String title;
    String detail;
    String mjsonurl;
    LazyAdapterTwo adaptertwo;
    LazyAdapterVideo adaptervideo;
    LazyAdapterAlbum adapteralbum;
    public ArrayList<HashMap<String, String>> newsList;

    /**
     * Four parallel lists filled in one loop, so index n in each describes the same album. That
     * album is strip position n, which is entry n+1 of detail.
     */
    public ArrayList<String> atitlelist = new ArrayList<String>();
    public ArrayList<String> aimglist = new ArrayList<String>();
    public ArrayList<String> ajsonlist = new ArrayList<String>();
    public ArrayList<String> aidlist = new ArrayList<String>();

    String atitle;
    String aimg;
    String aid;
    String ajsonurl;
    HorizontalListView horizontalListView;
    String id;
    TextView txtheading;
    Typeface tf;
    int width;
    /**
     * Array copies of the lists, rebuilt after every added album so they end up matching the
     * lists' final contents. They stay null if detail has no entry after the first.
     */
    String[] mTitleArray;
    String[] mImageArray;
    String[] mIdArray;
    String[] mJsonArray;

    /**
     * Packs the three values into the argument bundle, where onCreateView reads "title" for the
     * heading and "detail" as the album JSON. The shown code never reads "text".
     */
    public static DislplayTwo newInstance(String text, String detail, String title) {

        DislplayTwo f = new DislplayTwo();
        Bundle b = new Bundle();
        b.putString("text", text);
        b.putString("detail", detail);
        b.putString("title", title);

        f.setArguments(b);

        return f;
    }

    private static final String TAG_CLIENT_Album_MAGAZINE = "list";
    private static final String TAG_ALICE_IMG = "aimg";
    private static final String TAG_CLIENT_TITLE = "ctitle";
    private static final String TAG_ALICE_LIST = "alist";
    JSONArray headerList = null;
    JSONArray Albumimg = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.type_two, container, false);

        horizontalListView = (HorizontalListView) view.findViewById(R.id.Gallery_Two);
        imageView = (ImageView) view.findViewById(R.id.album_imgg);
        tv1 = (TextView) view.findViewById(R.id.video_textss);
        // The same "title" argument feeds both the heading text and the title field.
        String heading = getArguments().getString("title");
        txtheading = ((TextView) view.findViewById(R.id.text));
        Common.setCustomFontBold(getActivity(), txtheading, "fonts/vijaya.ttf");
        txtheading.setText(heading);
        title = getArguments().getString("title");
        detail = getArguments().getString("detail");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the featured album, which is entry 0 of detail. mjsonurl stays null until
                // the background task has parsed it, and a tap before that does nothing. Entry 0
                // carries no aid, so no story id goes with it.
                if (mjsonurl == null)
                    return;
                String jsonurl = "http://img.news.example/testing/" + mjsonurl;
                Intent newActivity1 = new Intent(getActivity(), StoryMain.class);
                newActivity1.putExtra("storyurl", jsonurl);
                newActivity1.putExtra("storyid", (String) null);
                startActivity(newActivity1);


            }

        });
        // A strip position indexes the lists directly because the adapter is built from arrays
        // copied from them in the same order. For example, with three entries in detail, positions
        // 0 and 1 open entries 1 and 2.
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String albumid = ajsonlist.get(position);
                String jsonurl = "http://img.news.example/testing/" + albumid;
                Intent newActivity1 = new Intent(getActivity(), StoryMain.class);
                newActivity1.putExtra("storyurl", jsonurl);
                newActivity1.putExtra("storyid", aidlist.get(position));
                startActivity(newActivity1);

            }
        });
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // Kept for onPostExecute, which sets the featured image height to half this value. A
        // 1080-pixel-wide screen gives a 540-pixel-high image.
        width = displaymetrics.widthPixels;


        // Started last, so the views and listeners exist before the task's results are bound to
        // them.
        new GetDisplayTypeTwo().execute();
        return view;
    }

    /**
     * Parsing runs in doInBackground off the UI thread, and all view updates wait for
     * onPostExecute on the UI thread.
     */
    private class GetDisplayTypeTwo extends AsyncTask<Void, Void, Void> {
        String url = "http://app.albums.example/index.php?module=album&view=home";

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
            String jsonStr = sh.makeServiceCall(url, 1);
            // Clearing before parsing means a repeated run replaces the lists instead of appending
            // duplicates.
            atitlelist.clear();
            aimglist.clear();
            aidlist.clear();
            ajsonlist.clear();
            // The response only decides whether parsing runs; the data itself comes from detail.
            // On a null response the featured fields and arrays keep their earlier values, which
            // are null on a first run.
            if (jsonStr != null) {
                try {
                    // The album entries come from the "detail" argument; the first one is the featured album
                    JSONArray jarray = new JSONArray(detail);

                    for (int i1 = 0; i1 < jarray.length(); i1++) {
                        JSONObject c = jarray.getJSONObject(i1);

                        // Entry 0 needs only atitle, aimg and jsonurl. Any other entry also needs
                        // aid, and a missing key throws, which ends the loop at that entry.
                        if (i1 == 0) {
                            mtitle = c.getString("atitle");
                            mimg = c.getString("aimg");
                            mjsonurl = c.getString("jsonurl");
                        } else {
                            atitle = c.getString("atitle");
                            aimg = c.getString("aimg");
                            aid = c.getString("aid");
                            ajsonurl = c.getString("jsonurl");

                            atitlelist.add(atitle);
                            aimglist.add(aimg);
                            aidlist.add(aid);
                            ajsonlist.add(ajsonurl);

                            mImageArray = new String[aimglist.size()];
                            mImageArray = aimglist.toArray(mImageArray);

                            mTitleArray = new String[atitlelist.size()];
                            mTitleArray = atitlelist.toArray(mTitleArray);

                            mIdArray = new String[aidlist.size()];
                            mIdArray = aidlist.toArray(mIdArray);

                            mJsonArray = new String[ajsonlist.size()];
                            mJsonArray = ajsonlist.toArray(mJsonArray);

                        }

                    }


                    Log.i(aimg, "aimg value");
                    Log.i(atitle, "atitle value");

                } catch (JSONException e) {
                    // Entries parsed before the failing one stay in the lists and are still shown
                    // by onPostExecute.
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

                // The new height is written into the existing layout params, and requestLayout
                // makes it take effect.
                imageView.getLayoutParams().height = width / 2;

                imageView.requestLayout();

                // Picasso loads the featured image URL asynchronously into the view.
                Picasso.with(getActivity()).load(mimg).into(imageView);

                Common.setCustomFont(getActivity(), tv1,
                        "fonts/vijaya.ttf");
                tv1.setText(mtitle);



                // The title and image arrays share indices, so each strip cell pairs the matching
                // title and image.
                adaptertwo = new LazyAdapterTwo(getActivity(), mTitleArray, mImageArray);
                horizontalListView.setAdapter(adaptertwo);



            } catch (Exception e) {
                e.printStackTrace();
                Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(
                        getActivity()));

            }


        }

    }


}
