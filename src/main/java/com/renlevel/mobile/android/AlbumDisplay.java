/*
 * Shows one album as a swipeable gallery of images loaded from an XML feed. onCreate reads the
 * feed address from the launching intent's "albumUrl" extra and shows the loading panel. When a
 * network is available it starts AlbumDataModel; otherwise it shows the error panel. The task
 * parses the feed off the UI thread into PhotoInfo entries, then on the UI thread stores them in
 * listPhoto, attaches ImageAdapter to the gallery and picks the content, empty or error panel.
 * ImageAdapter reads listPhoto on demand and hands each image URL to the shared ImageDownloader,
 * while the selection listener copies the selected entry's title and position into two text views.
 */
package com.renlevel.mobile.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.renlevel.mobile.android.parsers.PhotoInfo;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;

import in.ixvevan.utils.ImageDownloader;
import in.ixvevan.utils.ImageManager;
import in.ixvevan.utils.UnicodeUtils;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AlbumDisplay extends Activity implements ViewSwitcher.ViewFactory {
    private final ImageDownloader imageDownloader = new ImageDownloader();
    ImageAdapter imageAdapter;
    /*Bundle Variable*/
    Bundle extras;
    /*TextView*/
    TextView loadingTextView, title, nbr;
    Gallery gallery;
    /*RelativeLayout*/
    RelativeLayout loadingView, errorView, emptyView, container;
    /**
     * Replaced wholesale by the loaded result in onPostExecute, and that result may be null;
     * ImageAdapter and the selection listener both read it, so getCount guards the null case.
     */
    List<PhotoInfo> listPhoto = new ArrayList<PhotoInfo>();
    /*Image Manager*/
    ImageManager imageManager;
    /*String Variable*/
    String albumUrl;
    /*Font*/
    Typeface tf;


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //setting the UI
        setContentView(R.layout.album_display);

        //holder
        container = (RelativeLayout) findViewById(R.id.albumView);
        loadingView = (RelativeLayout) findViewById(R.id.loadingView);
        errorView = (RelativeLayout) findViewById(R.id.errorView);
        emptyView = (RelativeLayout) findViewById(R.id.emptyView);

        // Must come after the four panels are looked up, since it touches each of them; the
        // loading panel stays up until the task's onPostExecute picks a final panel.
        showLoading();

        //get values from bundle
        extras = getIntent().getExtras();
        // extras is dereferenced directly, so the activity must be started with an intent that
        // carries extras; a missing "albumUrl" key gives a null address, which makes
        // DocumentBuilder.parse throw and ends in the error panel.
        albumUrl = extras.getString("albumUrl");

        imageManager = new ImageManager(this);

        imageAdapter = new ImageAdapter(this);

        tf = Typeface.createFromAsset(AlbumDisplay.this.getAssets(),
                AlbumDisplay.this.getString(R.string.font));

        title = (TextView) findViewById(R.id.photo_title);
        nbr = (TextView) findViewById(R.id.nbr);

        gallery = (Gallery) findViewById(R.id.album_gallery);
        title.setTypeface(tf);

        // An offline start skips the task entirely, so listPhoto stays empty and the gallery never
        // gets an adapter.
        if (isOnline()) {
            new AlbumDataModel(albumUrl).execute();
        } else {
            showError();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the calls in onStop so both trackers see a matching start and stop for each
        // visible period.
        FlurryAgent.onStartSession(this, getString(R.string.flurry));
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
        EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Factory for a ViewSwitcher: each call returns a new full-size ImageView that scales its
     * image to fit inside its bounds on a black background.
     */
    public View makeView() {
        ImageView i = new ImageView(this);
        i.setScaleType(ImageView.ScaleType.FIT_CENTER);
        i.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        i.setBackgroundColor(Color.BLACK);
        return i;
    }

    /**
     * Checks for internet connectivity
     *
     * @return true if a network is connected or connecting
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so that case counts as
        // offline; a network that is still connecting counts as online.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    /**
     * Each of the four show methods makes exactly one of the container, empty, error and loading
     * panels visible and hides the other three.
     */
    private void showContent() {
        container.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    private void showEmpty() {
        container.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Fetches the URL synchronously on the calling thread and decodes its content as a Drawable;
     * any failure, including content that is not an InputStream, is printed and yields null, so
     * callers must handle null.
     */
    public static Drawable loadImageFromWebOperations(String url) {
        Drawable d;
        try {
            InputStream is = (InputStream) new URL(url).getContent();
            d = Drawable.createFromStream(is, "src name");
        } catch (Exception e) {
            System.out.println("Exc=" + e);
            return null;
        }
        return d;
    }

    private void showError() {
        errorView.setVisibility(View.VISIBLE);
        container.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    private void showLoading() {
        container.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Background loader for the album feed. hasException carries the failure outcome from
     * doInBackground to onPostExecute, which uses it to tell an error apart from an empty album.
     */
    private class AlbumDataModel extends AsyncTask<Void, Void, List<PhotoInfo>> {
        String url;
        boolean hasException, isGzipEncoding;


        public AlbumDataModel(String url) {
            super();
            this.url = url;
        }

        /**
         * Opens a GET request to the given url.
         *
         * @param url address to request
         * @return the response body stream
         * @throws Exception if the request fails
         */
        protected InputStream getData(String url) throws Exception {
            // read the data from server
            HttpClient httpclient = new DefaultHttpClient();
            HttpGet get = new HttpGet();
            get.setURI(new URI(url));

            get.setHeader("User-Agent", "BPlatform/" + "1.0" + " gzip");
            get.setHeader("Connection", "Keep-Alive");
            get.removeHeaders("Via");

            // check for gzip encoding
            HttpResponse response = httpclient.execute(get);
            Header contentEncoding =
                    response.getFirstHeader("Content-Encoding");
            // Only a Content-Encoding header equal to gzip, in any letter case, sets the flag; the
            // entity stream is returned as provided, so a reader must check isGzipEncoding to know
            // whether the bytes are compressed.
            isGzipEncoding =
                    contentEncoding != null
                            && contentEncoding.getValue().equalsIgnoreCase("gzip");

            return response.getEntity().getContent();
        }

        @Override
        protected void onPreExecute() {
            // Cleared before the background work starts; only the catch in doInBackground sets it.
            hasException = false;
            showLoading();
        }

        @Override
        protected void onPostExecute(List<PhotoInfo> result) {
            // result is null after a parse failure; getCount then reports 0, so the adapter counts
            // as empty.
            listPhoto = result;

            gallery.setAdapter(imageAdapter);
            gallery
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> parent,
                                                   View v, int position, long id) {
                            PhotoInfo pi = listPhoto.get(position);
                            title.setText(UnicodeUtils.unicode2tsc(pi.title));
                            // position is zero-based, and position + 1 is added before the string
                            // join because the expression evaluates left to right, so the third of
                            // 10 images shows "3:10".
                            nbr.setText(position + 1 + ":" + listPhoto.size());
                        }

                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });


            // hide the loading view
            if (imageAdapter == null || imageAdapter.isEmpty()) {
                if (hasException)
                    showError();
                else
                    showEmpty();
            } else {
                showContent();
            }
        }

        @Override
        protected List<PhotoInfo> doInBackground(Void... params) {
            List<PhotoInfo> list = null;
            try {
                list = new ArrayList<PhotoInfo>();
                String title = "";
                DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                // The URL is handed straight to the XML parser, which fetches it itself; a null
                // URL, a network error or malformed XML all land in the catch below.
                Document doc = dBuilder.parse(this.url);
                doc.getDocumentElement().normalize();

                NodeList rssItems = doc.getElementsByTagName("contentImage");
                NodeList titleNodes = doc.getElementsByTagName("contentTitle");

                // the last title element wins
                for (int j = 0; j < titleNodes.getLength(); j++) {
                    Node t = titleNodes.item(j);
                    if (t.getNodeType() == Node.ELEMENT_NODE) {
                        Element el = (Element) t;
                        title = el.getTextContent();
                    }
                }

                // Every contentImage element becomes one PhotoInfo in document order, all sharing
                // the single album title. For example, three contentImage elements and one
                // contentTitle "Trip" give three entries titled "Trip"; with no contentTitle the
                // title stays empty.
                for (int i = 0; i < rssItems.getLength(); i++) {
                    Node node = rssItems.item(i);
                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        Element el = (Element) node;
                        PhotoInfo pi = new PhotoInfo();
                        pi.title = title;
                        pi.imageUrl = el.getTextContent();
                        list.add(pi);
                    }
                }
            } catch (Exception e) {
                hasException = true;
                e.printStackTrace();
                // Entries already built are discarded on any exception, so onPostExecute sees null
                // rather than part of an album.
                list = null;
            }

            return list;
        }

    }

    /**
     * Serves listPhoto to the Gallery; each position maps directly to the list index and is also
     * used as the item and its id.
     */
    public class ImageAdapter extends BaseAdapter {
        int galItemBg;
        private Context ctx;

        public ImageAdapter(Context c) {
            ctx = c;
            // obtainStyledAttributes is the enclosing activity's method; the galleryItemBackground
            // resource id defaults to 0 when the theme lacks it, and the TypedArray is recycled
            // right after reading.
            TypedArray typArray = obtainStyledAttributes(R.styleable.GalleryTheme);
            galItemBg = typArray.getResourceId(R.styleable.GalleryTheme_android_galleryItemBackground, 0);
            typArray.recycle();
        }

        public int getCount() {
            return listPhoto != null ? listPhoto.size() : 0;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView,
                            ViewGroup parent) {
            // A new ImageView is built on every call; convertView is not reused.
            ImageView i = new ImageView(ctx);
            // Spaces are percent-encoded before download, for example "my pic.jpg" becomes
            // "my%20pic.jpg"; all other characters are left as they are.
            String imageUrl = listPhoto.get(position).imageUrl.replace(" ", "%20");
            // An entry whose text is the literal string "null" gets the bundled logo instead of a
            // download.
            if (imageUrl != null && !"null".equals(imageUrl)) {
                // The URL is stored as the view's tag before the download is started for it.
                i.setTag(imageUrl);
                imageDownloader.download(imageUrl, i);
            } else {
                i.setImageResource(R.drawable.logo);
            }

            return i;
        }
    }


}
