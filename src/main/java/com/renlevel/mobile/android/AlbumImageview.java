/*
 * Shows the images of one album in a swipeable pager, with the current image's title below it and
 * a share button. onCreate reads the JSON address from the albumurl extra and starts
 * GetNewsViewPager, which fetches and parses the JSON on a worker thread into parallel lists of
 * image URLs, titles, web URLs and share URLs. Its onPostExecute, on the main thread, builds a
 * TouchImageAdapter from the image array and shows the first title. The page-change listener and
 * the share button both read these lists by the pager's current position, so they only find
 * entries once the loader has filled them.
 */
package com.renlevel.mobile.android;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlevel.mobile.android.adapter.ExtendedViewPager;
import com.renlevel.mobile.android.adapter.ImageLoaderAlbum;
import com.renlevel.mobile.android.adapter.Item;
import com.renlevel.mobile.android.adapter.MyPageAdapter;
import com.renlevel.mobile.android.adapter.TouchImageView;
import com.renlevel.mobile.android.json.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

public class AlbumImageview extends Activity {
    String albumurl;
    ExtendedViewPager mViewPager;
    String[] mImageArray;
    String[] mTitleArray;
    String[] midArray;
    String[] mUrlArray;
    String aid, aTitle, aimg, aURL;
    String bStoryPath;
    TextView description;
    ImageView im_share;
    MyPageAdapter pageAdapter;
    Elements html;
    String Storyhtml;
    public ArrayList<String> atitlelist = new ArrayList<String>();
    ArrayList<Item> data = new ArrayList<Item>();
    public ArrayList<String> aimglist = new ArrayList<String>();
    /**
     * Index i in aimglist, aTitleList, aUrlList and aShareUrlList describes the same clist entry,
     * which is also pager page i.
     */
    public ArrayList<String> aTitleList = new ArrayList<String>();
    public ArrayList<String> aidList = new ArrayList<String>();
    public ArrayList<String> aUrlList = new ArrayList<String>();
    public ArrayList<String> aShareUrlList = new ArrayList<String>();
    TouchImageAdapter touchImageAdapter;
    String kind, ctitle;
    String shareurl;
    int pro = 0;
    String weburl = "Renlevel";

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager_example);

        Bundle extras = getIntent().getExtras();
        // albumurl is the only input the loader requests, so whoever starts this activity must put
        // it in the intent.
        albumurl = extras.getString("albumurl");

        mViewPager  = (ExtendedViewPager)findViewById(R.id.view_pager);
        description = (TextView)findViewById(R.id.description);
        im_share = (ImageView)findViewById(R.id.iconfour);

        // The listeners attached below only read the lists once pages exist, and pages exist only
        // after onPostExecute sets the adapter on the main thread.
        new GetNewsViewPager().execute();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // position indexes aTitleList directly because the adapter's pages come from the
                // same list in the same order.
                description.setText(aTitleList.get(position));
            }

            public void onPageScrollStateChanged(int state) {}

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        });

        im_share.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
             try{
                        // A click before loading finishes makes the get calls below throw on an
                        // empty list; the catch at the end handles it and nothing is shared.
                        Resources resources = getResources();
                        // kind is set by the loader task; ctitle and shareurl are taken from the
                        // clist entry of the image on screen.
                        ctitle = aTitleList.get(mViewPager.getCurrentItem());
                        shareurl = aShareUrlList.get(mViewPager.getCurrentItem());
                        String content = ctitle;
                        String emailSubject = kind;

                        // Email
                        final Intent emailIntent = new Intent();
                        emailIntent.setAction(Intent.ACTION_SEND);
                        emailIntent.putExtra(Intent.EXTRA_TEXT, content);
                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                        // message/rfc822 limits this base intent to mail apps; it is the intent
                        // the chooser is built around, and the per-app intents found below are
                        // offered beside it.
                        emailIntent.setType("message/rfc822");

                        PackageManager pm = getPackageManager();
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        // sendIntent is never started; it only serves to ask which installed
                        // activities accept plain-text ACTION_SEND.
                        sendIntent.setType("text/plain");

                        Intent openInChooser = Intent.createChooser(emailIntent, resources.getString(R.string.share_chooser_text));

                        List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
                        List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();
                        for (int i = 0; i < resInfo.size(); i++) {
                            // Extract the label, append it, and repackage it in a LabeledIntent
                            ResolveInfo ri = resInfo.get(i);
                            String packageName = ri.activityInfo.packageName;
                            // The stock email app gets no entry of its own; the base email intent
                            // is pinned to its package instead, and if several packages match, the
                            // last one found wins.
                            if (packageName.contains("android.email")) {
                                emailIntent.setPackage(packageName);
                            } else if (packageName.contains("twitter") || packageName.contains("com.whatsapp") || packageName.contains("facebook") || packageName.contains("android.gm")) {
                                // Each recognised app gets an explicit intent aimed at the
                                // resolved activity, so each can receive different text.
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
                                intent.setAction(Intent.ACTION_SEND);
                                if(packageName.contains("twitter")) {
                                    intent.setType("text/plain");
                                    intent.putExtra(Intent.EXTRA_TEXT, ctitle);

                                }
                                else if(packageName.contains("com.whatsapp")) {
                                    intent.setType("text/plain");
                                    intent.putExtra(Intent.EXTRA_TEXT, kind+shareurl.toString());
                                }
                                else if(packageName.contains("facebook")) {
                                    intent.setType("text/plain");
                                    intent.putExtra(Intent.EXTRA_TEXT, shareurl);
                                }
                                else if(packageName.contains("android.gm")) {
                                    intent.setType("image/jpg");
                                    intent.putExtra(Intent.EXTRA_TEXT, ctitle);
                                    // The subject is the kind followed directly by the title, e.g.
                                    // Album and Sunset give AlbumSunset.
                                    intent.putExtra(Intent.EXTRA_SUBJECT, kind+ctitle);
                                    intent.setType("message/rfc822");

                                }

                                // LabeledIntent carries the package's own label and icon, so the
                                // chooser lists the entry like a normal target.
                                intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
                            }
                        }

                        // convert intentList to array
                        LabeledIntent[] extraIntents = intentList.toArray( new LabeledIntent[ intentList.size() ]);

                        // EXTRA_INITIAL_INTENTS places the per-app intents in the chooser
                        // alongside the targets that accept the email intent.
                        openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
                        startActivity(openInChooser);
         }catch (Exception e) {
             e.printStackTrace();
             // A new UnCaughtException bound to this activity is installed as the default handler
             // for uncaught exceptions on every thread; the click itself just ends.
             Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(AlbumImageview.this));
         }
                    }

                });
	}
    /**
     * Fetches the page at strings[0] with Jsoup, keeps its html element in html and that element's
     * text form in Storyhtml, and returns a Title line.
     */
    private class ParseURL extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            StringBuffer buffer = new StringBuffer();
            try {
                Log.d("JSwa", "Connecting to [" + strings[0] + "]");
                Document doc = Jsoup.connect(strings[0]).get();
                Log.d("JSwa", "Connected to [" + strings[0] + "]");
                // Get document (HTML page) title
                String title = doc.title();
                Log.d("JSwA", "Title [" + title + "]");
                buffer.append("Title: " + title + "\r\n");

                doc.select("div[class=main-box]");
                html = doc.select("html");
                Storyhtml = String.valueOf(html);

            } catch (Throwable t) {
                // Any error leaves html and Storyhtml as they were, and the task returns whatever
                // the buffer holds at that point.
                t.printStackTrace();
            }

            return buffer.toString();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Fills the parallel lists from the album JSON off the main thread; the pager is built from
     * them in onPostExecute.
     */
    private class GetNewsViewPager extends AsyncTask<Void, Void, Void> {

        String url = "http://app.vikatan.com/index.php?module=news&view=top_news";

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
            String jsonStr = sh.makeServiceCall(albumurl, 1);

            // The four lists read by the pager and the share button are cleared so that a rerun
            // does not append to old entries.
            aimglist.clear();
            aTitleList.clear();
            aUrlList.clear();
            aShareUrlList.clear();

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Expected shape: bstorypath plus a blist object whose clist array holds
                    // entries with aid, atitle, aimg, weburl and shareurl; a missing key throws
                    // JSONException, and entries added before it stay in the lists.
                    JSONObject js = jsonObj.getJSONObject("blist");
                    bStoryPath = jsonObj.getString("bstorypath");
                    // kind is fixed to Album and is later used as the share subject and text
                    // prefix.
                    kind = "Album";
                    JSONArray arrTitle = js.getJSONArray("clist");

                    for (int i1 = 0; i1 < arrTitle.length(); i1++) {

                        JSONObject c = arrTitle.getJSONObject(i1);
                        aid = c.getString("aid");
                        ctitle = c.getString("atitle");
                        aimg = c.getString("aimg");
                        aTitle = c.getString("atitle");
                        aURL = c.getString("weburl");
                        shareurl = c.getString("shareurl");
                        aimglist.add(aimg);
                        aTitleList.add(aTitle);
                        aUrlList.add(aURL);
                        aShareUrlList.add(shareurl);
                        aidList.add(aid);

                    }

                    // toArray given a right-sized array fills and returns that same array;
                    // mImageArray and mTitleArray are what the adapter receives.
                    mImageArray = new String[aimglist.size()];
                    mImageArray = aimglist.toArray(mImageArray);

                    mTitleArray = new String[aTitleList.size()];
                    mTitleArray = aTitleList.toArray(mTitleArray);

                    mUrlArray = new String[aUrlList.size()];
                    mUrlArray = aUrlList.toArray(mUrlArray);

                    midArray = new String[aidList.size()];
                    midArray = aidList.toArray(midArray);

                } catch (final JSONException e) {
                    e.printStackTrace();
                    Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(AlbumImageview.this));
                }

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // For an album with no entries, aTitleList.get(0) throws, and the catch below
                // prints the error, so no title is shown.
                touchImageAdapter = new TouchImageAdapter(AlbumImageview.this, mTitleArray, mImageArray);
                mViewPager.setAdapter(touchImageAdapter);
                description.setText(aTitleList.get(0));
            }catch (Exception e){
                e.printStackTrace();
                Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(AlbumImageview.this));
            }

        }
    }
    /**
     * Pager adapter that creates one TouchImageView per entry of images, loaded through
     * ImageLoaderAlbum, and removes each view when the pager discards its page.
     */
    static class TouchImageAdapter extends PagerAdapter {
        /**
         * Static, so every adapter instance shares it; it is reassigned in each constructor and in
         * instantiateItem.
         */
        private static LayoutInflater inflater = null;
        private Activity activity;
        private String[] images;
        private String[] txtTitle;
        public ImageLoaderAlbum imageLoaderAlbum;

        public TouchImageAdapter(Activity a, String[] title, String[] img){
            activity = a;
            images = img;
            txtTitle = title;
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            imageLoaderAlbum = new ImageLoaderAlbum(activity.getApplicationContext());
        }

        @Override
		public int getCount() {
			// One page per image URL; images must be non-null when the pager asks for the count.
			return images.length;
		}

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With attachToRoot false, the layout is inflated detached and never added to the
            // container; only the image view below becomes the page.
            View viewLayout = inflater.inflate(R.layout.activity_viewpager_example, container, false);
            TouchImageView img = new TouchImageView(container.getContext());
            TextView description = (TextView)viewLayout.findViewById(R.id.description);
            // The image is requested by URL for the new view; when it appears is up to
            // ImageLoaderAlbum.
            imageLoaderAlbum.DisplayImage(images[position], img);
            description.setText("hello");
            // Added with match-parent size, so each image fills its page.
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // The view itself is the page key; isViewFromObject compares identity against it.
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view returned by instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
