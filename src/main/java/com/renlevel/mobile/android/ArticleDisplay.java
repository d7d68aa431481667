/*
 * Shows one feed item's title, time, image and description, and lets the user step to the previous
 * or next entry of RSSReader.rssItems, change fonts, or share the item to Facebook or Twitter. The
 * launcher must set the static articleInfo and pass position and max as extras. onCreate draws the
 * item through refreshArticle and, when the item is not flagged isUpdated and a network is up,
 * starts RSSDataModel to fetch the full JSON and redraw. upEnabled and downEnabled track whether
 * position sits at either end, and onPrepareOptionsMenu turns them into the enabled state of the
 * first two menu items.
 */
package com.renlevel.mobile.android;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renlevel.mobile.android.parsers.FontSettings;
import com.renlevel.mobile.android.parsers.RSSBean;
import com.renlevel.mobile.android.parsers.RSSReader;
import com.renlevel.mobile.android.sociaintegration.facebook.BaseRequestListener;
import com.renlevel.mobile.android.sociaintegration.facebook.DialogError;
import com.renlevel.mobile.android.sociaintegration.facebook.Facebook;
import com.renlevel.mobile.android.sociaintegration.facebook.FacebookError;
import com.renlevel.mobile.android.sociaintegration.facebook.SessionStore;
import com.renlevel.mobile.android.sociaintegration.twitter.PrepareRequestTokenActivity;
import com.renlevel.mobile.android.sociaintegration.twitter.TwitterUtils;
import com.flurry.android.FlurryAgent;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;
import com.inmobi.mediation.IMAdMBanner;
import com.inmobi.mediation.IMAdMBannerListener;
import com.inmobi.mediation.IMAdMError;

import in.ixvevan.utils.ImageDownloader;
import in.ixvevan.utils.UnicodeUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class ArticleDisplay extends Activity {
	public static final String TAG = "Facebook";
	TextView articleTitle, articleDescription, articleTime;
	ImageView articleImage;
	/**
	 * Must be set by the launching code before this activity starts, because onCreate dereferences
	 * it straight away; the up and down actions replace it with the neighbouring entry of
	 * RSSReader.rssItems.
	 */
	public static RSSBean articleInfo;
	RSSDataModel loading;
	/**
	 * Down is disabled once position equals max, so max acts as the last valid index into
	 * RSSReader.rssItems rather than as a count.
	 */
	int max, position;
	FontSettings fontSettings;
	SharedPreferences prefs;
	public SharedPreferences sharedPrefs;
	/**
	 * Built on the UI thread with the activity, so runnables posted to it from the sendTweet
	 * worker thread run on the UI thread.
	 */
	private final Handler mTwitterHandler = new Handler();
	private final ImageDownloader imageDownloader = new ImageDownloader();
	String username = null;
	String password = null;
	boolean upEnabled = true;
	boolean downEnabled = true;
	public static int clickcount = 0;
	private InterstitialAd mInterstitialAd;
	private IMAdMBanner bannerAdView;
	private AdBannerListener adBannerListener;

	class AdBannerListener implements IMAdMBannerListener {

		public void onShowAdScreen(IMAdMBanner adview, String info) {
		}

		public void onLeaveApplication(IMAdMBanner adview, String info) {
		}

		public void onDismissAdScreen(IMAdMBanner adview, String info) {
		}

		public void onAdRequestFailed(IMAdMBanner adview, IMAdMError errorCode, String info) {
		}

		public void onAdRequestCompleted(IMAdMBanner adview, String info) {
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Opened here and closed in onStop so each analytics session spans exactly the visible
		// period.
		FlurryAgent.onStartSession(this, getString(R.string.flurry));
		EasyTracker.getInstance(this).activityStart(this);

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
		EasyTracker.getInstance(this).activityStop(this);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_layout);

		// The font path comes from a string resource and is applied to the title, time and
		// description views below.
		Typeface tf = Typeface.createFromAsset(getAssets(), getString(R.string.font));

		// Created before any menu action can run, since postToFacebook and WallPostListener both
		// use it.
		mProgress = new ProgressDialog(this);
		articleTitle = (TextView) findViewById(R.id.article_title);
		articleDescription = (TextView) findViewById(R.id.article_description);
		articleTime = (TextView) findViewById(R.id.article_time);
		articleImage = (ImageView) findViewById(R.id.article_image);

		articleTitle.setTextSize(UserPreferences.articleTitleSize);
		articleDescription.setTextSize(UserPreferences.articleDescriptionSize);

		articleTitle.setTypeface(tf);
		articleTime.setTypeface(tf);
		articleDescription.setTypeface(tf);

		Bundle extras = getIntent().getExtras();
		// Missing int extras read as 0; with position 0 and max 0, both up and down start
		// disabled.
		position = extras.getInt("position");
		max = extras.getInt("max");
		// Example: position 0 and max 5 leave up off and down on; position 5 and max 5 leave up on
		// and down off.
		if (position == 0) {
			upEnabled = false;
		}
		if (position == max) {
			downEnabled = false;
		}

		// Draws the cached fields first so the screen is filled while the fuller copy downloads.
		refreshArticle();
		if (!articleInfo.isUpdated) {
			if (isOnline()) {
				loading = new RSSDataModel(articleInfo.link);
				loading.execute();
			}
		}

		fontSettings = new FontSettings(this, articleTitle, articleDescription);

		// Read by the Twitter path to check and use stored credentials.
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.upSelector:
			// The up item is disabled at position 0 by onPrepareOptionsMenu, which keeps this
			// index from going below zero.
			position = position - 1;
			articleInfo = RSSReader.rssItems.get(position);

			refreshArticle();
			if (!articleInfo.isUpdated) {
				if (isOnline()) {
					loading = new RSSDataModel(articleInfo.link);
					loading.execute();
				}
			}

			if (position == 0) upEnabled = false;
			// Moving up always leaves a next item, so down is re-enabled.
			if (!downEnabled) downEnabled = true;
			break;
		case R.id.downSelector:
			position = position + 1;
			articleInfo = RSSReader.rssItems.get(position);

			refreshArticle();
			if (!articleInfo.isUpdated) {
				if (isOnline()) {
					loading = new RSSDataModel(articleInfo.link);
					loading.execute();
				}
			}

			if (position == max) downEnabled = false;
			// Moving down always leaves a previous item, so up is re-enabled.
			if (!upEnabled) upEnabled = true;
			break;
		case R.id.fontSetting:
			fontSettings.show();
			break;
		case R.id.fbShare:
			// With no valid session the login dialog runs first and FbLoginDialogListener posts
			// once it completes.
			if (Main.myFacebook.facebook.isSessionValid()) {
				postToFacebook();
			}
			else {
				Main.myFacebook.facebook.authorize(this, Main.myFacebook.PERMISSIONS, -1, new FbLoginDialogListener());
			}
			break;
		case R.id.twittShare:
			postToTwitter();
			break;
		}
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Relies on up and down being the first two items of the inflated menu, in that order.
		menu.getItem(0).setEnabled(upEnabled);
		menu.getItem(1).setEnabled(downEnabled);
		return super.onPrepareOptionsMenu(menu);

	}

	/**
	 * Redraws all views from articleInfo; the image is only fetched when imageUrl is neither null
	 * nor the literal text "null", otherwise the view keeps whatever image it last showed.
	 */
	public void refreshArticle() {
		articleTitle.setText(UnicodeUtils.unicode2tsc(articleInfo.title));
		if (articleInfo.imageUrl != null && !"null".equals(articleInfo.imageUrl)) {
			String encodedURL = ((articleInfo.imageUrl.trim()));
			articleImage.setTag(encodedURL);
			imageDownloader.download(encodedURL, articleImage);
		}
		articleTime.setText(articleInfo.time);
		articleDescription.setText(UnicodeUtils.unicode2tsc(articleInfo.description));

	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// Counts a connection that is still being set up as online.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Fetches the full JSON for one item link off the UI thread and overwrites the fields of
	 * articleInfo. It then redraws on the UI thread. Fields go into the item articleInfo referred
	 * to when the task was created, even if up or down has moved on since.
	 */
	private class RSSDataModel extends AsyncTask<Void, Void, Void> {
		boolean isGzipEncoding;
		String url;
		/**
		 * Captured when the task is constructed, so the download writes into the item that was
		 * current then.
		 */
		RSSBean article = articleInfo;

		public RSSDataModel(String url) {
			this.url = url;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after doInBackground, including after a failed fetch, in which
			// case the views are redrawn with unchanged fields.
			refreshArticle();

		}

		protected InputStream getData(String url) throws Exception {
			HttpClient client = new DefaultHttpClient();

			HttpGet request = new HttpGet();
			request.setURI(new URI(url));

			request.setHeader("User-Agent", "BPlatform/1.0 gzip");
			request.setHeader("Connection", "Keep-Alive");
			request.removeHeaders("Via");

			HttpResponse response = client.execute(request);

			Header contentEncoding = response.getFirstHeader("Content-Encoding");
			// A missing header or any value other than gzip, matched case-insensitively, means the
			// body is read as plain text.
			isGzipEncoding = contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip");

			return response.getEntity().getContent();

		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				BufferedReader reader;
				StringBuilder json = new StringBuilder();
				// The request must run first so that isGzipEncoding reflects the response
				InputStream data = getData(url);
				if (isGzipEncoding) {
					reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(data)));
				}
				else {
					reader = new BufferedReader(new InputStreamReader(data));
				}

				// Lines are joined without separators, which leaves the JSON text valid.
				for (String s = reader.readLine(); s != null; s = reader.readLine()) {
					json.append(s);
				}
				reader.close();
				JSONObject jsonBean = new JSONObject(json.toString());
				// Expects item to be a single object under rss and channel; any missing key throws
				// and skips all field updates below.
				JSONObject item = jsonBean.getJSONObject("rss").getJSONObject("channel").getJSONObject("item");

				article.title = item.getString("title");
				article.link = item.getString("link");
				// Html.fromHtml turns the markup into plain text for the description view.
				article.description = Html.fromHtml(item.getString("description")).toString();
				try {
					article.imageUrl = item.getString("StoryImage");
				}
				catch (Exception e) {
					article.imageUrl = null;
				}
				// Falls back to the image key when StoryImage is absent; with neither, imageUrl
				// stays null and refreshArticle skips the download.
				if (article.imageUrl == null) {
					try {
						article.imageUrl = item.getString("image");
					}
					catch (Exception e) {
						article.imageUrl = null;
					}
				}
			}
			catch (Exception e) {
				// Only logged; the task still finishes and onPostExecute runs.
				e.printStackTrace();
			}

			return null;
		}
	}

	/*********************************** Facebook integration ******************************************/
	private ProgressDialog mProgress;

	/**
	 * On success the session is saved for later launches and the pending post goes out; errors
	 * show a toast and cancelling does nothing.
	 */
	private final class FbLoginDialogListener implements Facebook.DialogListener {
		public void onComplete(Bundle values) {
			SessionStore.save(Main.myFacebook.facebook, ArticleDisplay.this);
			postToFacebook();
		}

		public void onFacebookError(FacebookError error) {
			Toast.makeText(ArticleDisplay.this, "Facebook connection failed", Toast.LENGTH_SHORT).show();
		}

		public void onError(DialogError error) {
			Toast.makeText(ArticleDisplay.this, "Facebook connection failed", Toast.LENGTH_SHORT).show();
		}

		public void onCancel() {
		}
	}

	/**
	 * The request finishes off the UI thread, so the progress dialog and toast are handled through
	 * runOnUiThread.
	 */
	private final class WallPostListener extends BaseRequestListener {
		public void onComplete(final String response) {
			runOnUiThread(new Runnable() {
				public void run() {
					mProgress.cancel();
					Toast.makeText(ArticleDisplay.this, "Posted to Facebook", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

	/**
	 * Shows the progress dialog, fills a feed post from the current articleInfo and sends it
	 * asynchronously to me/feed; WallPostListener dismisses the dialog on completion.
	 */
	public void postToFacebook() {
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("Mode", "Facebook");

		mProgress.setMessage("Posting ...");
		mProgress.show();

		Bundle params1 = new Bundle();
		params1.putString("name", articleInfo.title);
		params1.putString("caption", "newsportal.example");
		params1.putString("link", articleInfo.link);
		params1.putString("description", articleInfo.description);
		params1.putString("picture", articleInfo.imageUrl);

		Main.myFacebook.mAsyncRunner.request("me/feed", params1, "POST", new WallPostListener());
	}

	/*********************************** Twitter integration ******************************************/

	public void postToTwitter() {
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("Mode", "Twitter");
		// With stored credentials the tweet goes out at once; otherwise the authorisation activity
		// receives the message as tweet_msg.
		if (TwitterUtils.isAuthenticated(prefs)) {
			sendTweet();
		}
		else {

			Intent i = new Intent(getApplicationContext(), PrepareRequestTokenActivity.class);
			i.putExtra("tweet_msg", getTweetMsg());
			startActivity(i);
		}
	}

	private String getTweetMsg() {
		// The message is the title, a colon and a space, then the link.
		return (articleInfo.title + ": " + articleInfo.link);
	}

	final Runnable mUpdateTwitterNotification = new Runnable() {
		public void run() {
			Toast.makeText(getBaseContext(), "Thank you for Tweeting!", Toast.LENGTH_LONG).show();
		}
	};

	/**
	 * Sends on a new thread because the call does network work; success posts the thank-you toast
	 * to the UI thread and failure is only logged.
	 */
	public void sendTweet() {
		Thread t = new Thread() {
			public void run() {
				try {
					TwitterUtils.sendTweet(prefs, getTweetMsg());
					mTwitterHandler.post(mUpdateTwitterNotification);
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		};
		t.start();
	}
}
