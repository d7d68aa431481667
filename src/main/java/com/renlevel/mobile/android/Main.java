/*
 * Launcher screen that builds a grid dashboard from the bundled Launcher.plist, shows a timed
 * splash dialog, and scrolls a marquee of headlines read from an RSS feed. onCreate registers the
 * push receivers, starts PushManager, handles any push data on the launching intent, then calls
 * showDisplay, which inflates the layout, parses the plist into the static launcherConfig and
 * wires the grid. Push payloads reach showMessage through the receivers or onNewIntent via
 * checkMessage. The marquee text is kept in strMarquee, which survives recreation through the
 * saved instance state. Interstitial ad callbacks post codes to a Handler that shows the ad once
 * it has loaded.
 */
package com.renlevel.mobile.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arellomobile.android.push.BasePushMessageReceiver;
import com.arellomobile.android.push.PushManager;
import com.arellomobile.android.push.utils.RegisterBroadcastReceiver;
import com.renlevel.mobile.android.parsers.RSSBean;
import com.renlevel.mobile.android.parsers.RSSReader;
import com.renlevel.mobile.android.parsers.XMLPropertyListConfiguration;
import com.renlevel.mobile.android.sociaintegration.facebook.FacebookIntegration;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.inmobi.commons.IMCommonUtil;
import com.inmobi.commons.internal.IMLog;
import com.inmobi.mediation.IMAdMError;
import com.inmobi.mediation.IMAdMInterstitial;
import com.inmobi.mediation.IMAdMInterstitialListener;
import com.inmobi.mediation.IMAdMRequest;
import com.loopj.android.hoptoad.HoptoadNotifier;

import in.ixvevan.bplatform.appmanagement.LauncherConfiguration;
import in.ixvevan.bplatform.appmanagement.MicroAppConfiguration;
import in.ixvevan.utils.DateTimeUtils;
import in.ixvevan.utils.UnicodeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URI;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.cache.CacheResponseStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.ContentEncodingHttpClient;
import org.apache.http.impl.client.cache.CacheConfig;
import org.apache.http.impl.client.cache.CachingHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class Main extends Activity {

	/**
	 * Static and replaced on each showDisplay call; the adapter and the click listener read it
	 * when they run, so it must be set before the grid is laid out or clicked.
	 */
	public static LauncherConfiguration launcherConfig;
	/**
	 * Created at the end of showDisplay's try block, so it stays null if Launcher.plist cannot be
	 * opened.
	 */
	public static FacebookIntegration myFacebook;;
	GridView dashboard;
	ProgressBar loading;
	TextView marquee;
	Typeface tf;
	TextView displayResult;
	InputStream inputStream;
	XMLPropertyListConfiguration parser;
	Button button;
	EditText input;
	Button start;
	/**
	 * Read from the launching intent's "hidesplash" extra in showDisplay. The restored copy is
	 * written in onRestoreInstanceState, which runs after onCreate, so on recreation the splash
	 * decision comes from the intent and the retained ApplicationStateSaver.
	 */
	boolean hidesplash = false;
	/**
	 * Set true only when a saved marquee is restored; while it is false, each online onResume
	 * starts another fetch.
	 */
	boolean marqueeLoaded = false;
	/**
	 * Marquee text before unicode2tsc conversion; saved under "marquee" so a recreated activity
	 * can skip the network fetch.
	 */
	String strMarquee = null;
	protected Dialog splashDialog;
	/**
	 * Counts grid clicks; every fourth click requests an interstitial ad.
	 */
	int displayCount = 0;

	private IMAdMInterstitial interstitial;

	/**
	 * Passed with GCM_PROJECT_ID to the PushManager constructor in onCreate.
	 */
	private static String PUSHWOOSH_APP_ID = "YOUR_PUSHWOOSH_APP_ID";
	private static String GCM_PROJECT_ID = "YOUR_GCM_PROJECT_ID";

	/**
	 * Called from onCreate and onResume and undone in onPause. Both action strings are prefixed
	 * with the package name, so only this app's broadcasts match.
	 */
	public void registerReceivers() {

		IntentFilter intentFilter = new IntentFilter(getPackageName()
				+ ".action.PUSH_MESSAGE_RECEIVE");

		registerReceiver(mReceiver, intentFilter);

		registerReceiver(mBroadcastReceiver, new IntentFilter(getPackageName()
				+ ".com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION"));
	}

	/**
	 * Gets push registration broadcasts and routes their intent through checkMessage.
	 */
	RegisterBroadcastReceiver mBroadcastReceiver = new RegisterBroadcastReceiver() {
		@Override
		public void onRegisterActionReceive(Context context, Intent intent) {
			checkMessage(intent);
		}
	};
	/**
	 * Takes the JSON payload from the "pw_data_json_string" extra and passes it to showMessage.
	 */
	private BasePushMessageReceiver mReceiver = new BasePushMessageReceiver() {
		@Override
		protected void onMessageReceive(Intent intent) {
			showMessage(intent.getExtras().getString("pw_data_json_string"));
		}
	};

	/**
	 * Only PUSH_RECEIVE_EVENT leads to an action; the four registration events are recognised but
	 * do nothing. For any non-null intent, resetIntentValues then strips the push extra from the
	 * activity's current intent, so the same push is not handled a second time.
	 */
	private void checkMessage(Intent intent) {
		if (null != intent) {
			if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
				showMessage(intent.getExtras().getString(
						"PUSH_RECEIVE_EVENT"));
			} else if (intent.hasExtra("REGISTER_EVENT")) {
			} else if (intent
					.hasExtra("UNREGISTER_EVENT")) {
			} else if (intent
					.hasExtra("REGISTER_ERROR_EVENT")) {
			} else if (intent
					.hasExtra("UNREGISTER_ERROR_EVENT")) {
			}

			resetIntentValues();
		}
	}

	/**
	 * Will check main Activity intent and if it contains any PushWoosh data,
	 * will clear it
	 */
	private void resetIntentValues() {
		Intent mainAppIntent = getIntent();

		// Because of the else-if chain, one call removes at most one extra: the first that is
		// present.
		if (mainAppIntent.hasExtra("PUSH_RECEIVE_EVENT")) {
			mainAppIntent.removeExtra("PUSH_RECEIVE_EVENT");
		} else if (mainAppIntent
				.hasExtra("REGISTER_EVENT")) {
			mainAppIntent.removeExtra("REGISTER_EVENT");
		} else if (mainAppIntent
				.hasExtra("UNREGISTER_EVENT")) {
			mainAppIntent.removeExtra("UNREGISTER_EVENT");
		} else if (mainAppIntent
				.hasExtra("REGISTER_ERROR_EVENT")) {
			mainAppIntent
					.removeExtra("REGISTER_ERROR_EVENT");
		} else if (mainAppIntent
				.hasExtra("UNREGISTER_ERROR_EVENT")) {
			mainAppIntent
					.removeExtra("UNREGISTER_ERROR_EVENT");
		}

		// Stores the edited intent back as the activity's intent, so later getIntent calls no
		// longer see the removed extra.
		setIntent(mainAppIntent);
	}

	private void showMessage(String message) {
		try {
			// The payload must be JSON with a string "u". Its value is handed to RSSReader through
			// a static field, set before the activity starts. Malformed JSON or a missing "u"
			// throws JSONException, and nothing opens.
			RSSReader.pushURL = new JSONObject(message).getString("u");
			startActivity(new Intent(this, RSSReader.class));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * unregisterReceiver throws if a receiver is not registered. Each call is wrapped separately,
	 * so one failure does not stop the other receiver from being removed.
	 */
	public void unregisterReceivers() {
		// Unregister receivers on pause
		try {
			unregisterReceiver(mReceiver);
		} catch (Exception e) {
			// pass.
		}

		try {
			unregisterReceiver(mBroadcastReceiver);
		} catch (Exception e) {
			// pass through
		}
	}

	/**
	 * True when an active network exists and is connected or connecting. A null NetworkInfo means
	 * there is no active network.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The intent is set first so that resetIntentValues, called inside checkMessage, edits
		// this new intent.
		setIntent(intent);
		checkMessage(intent);
		// The current intent is then replaced with an empty one, so later getIntent calls see no
		// push extras.
		setIntent(new Intent());
	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterReceivers();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void onStart() {
		super.onStart();
		// Starts the Flurry session and the analytics activity tracking; onStop ends both.
		FlurryAgent.onStartSession(this, getString(R.string.flurry));
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		registerReceivers();

		/*
		 * handle marquee updates
		 */
		if (isOnline() && !marqueeLoaded) {
			// showDisplay starts the same fetch during onCreate. On a first online launch,
			// marqueeLoaded is still false here, so a second task runs as well.
			MarqueeDataModel asyncTask = new MarqueeDataModel(
					"http://www.newsportal.example/rss_latestnew.asp");
			asyncTask.execute();
		}
	}

	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
		EasyTracker.getInstance(this).activityStop(this);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Receivers are registered before PushManager.onStartup runs.
		registerReceivers();

		PushManager pushManager = new PushManager(Main.this, PUSHWOOSH_APP_ID,
				GCM_PROJECT_ID);

		pushManager.onStartup(Main.this);

		// Handle push data delivered with the launching intent
		checkMessage(getIntent());

		// Register for crashes
		HoptoadNotifier.register(this, getString(R.string.hoptoad));
		// Builds the whole UI; everything after this point assumes the layout is set.
		showDisplay();

		// Turns off InMobi's public and internal logging.
		IMCommonUtil.setLogLevel(IMCommonUtil.LOG_LEVEL.NONE);
		IMLog.setInternalLogLevel(IMLog.INTERNAL_LOG_LEVEL.NONE);

		EasyTracker easyTracker = EasyTracker.getInstance(this);

		// "&cd" sets the screen name used for the app view sent below.
		easyTracker.set("&cd", "MainDisplay");

		// Custom dimension 1 carries the device ID, or an empty string when none is reported.
		easyTracker.set(Fields.customDimension(1), getIMEINumber());
		easyTracker.send(MapBuilder.createAppView().build());
	}

	/**
	 * Returns the telephony device ID, replacing a null result with "" so the analytics value is
	 * never null.
	 */
	private String getIMEINumber() {
		TelephonyManager telephonymanager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String imei = telephonymanager.getDeviceId();
		if (imei == null) {
			imei = "";
		}
		return imei;
	}

	/**
	 * Turns each InMobi callback into a handler message, so the work happens on the handler's
	 * thread. Only AD_REQUEST_SUCCEEDED leads to any action in the handler.
	 */
	class AdInterstitialListener implements IMAdMInterstitialListener {

		@Override
		// On failing to receive ad
		public void onAdRequestFailed(IMAdMInterstitial ad, IMAdMError eCode) {
			Message msg;
			msg = handler.obtainMessage(AD_REQUEST_FAILED);
			// The error code travels to the handler as the message object.
			msg.obj = eCode;
			handler.sendMessage(msg);

		}

		@Override
		// On being received from Ad server.
		public void onAdRequestLoaded(IMAdMInterstitial interstitial) {
			handler.sendEmptyMessage(AD_REQUEST_SUCCEEDED);

		}

		@Override
		// On being dismissed.
		public void onDismissAdScreen(IMAdMInterstitial ad) {
			handler.sendEmptyMessage(ON_DISMISS_MODAL_AD);
		}

		@Override
		// On leaving application for an ad.
		public void onLeaveApplication(IMAdMInterstitial ad) {
			handler.sendEmptyMessage(ON_LEAVE_APP);

		}

		@Override
		// On showing the ad screen.
		public void onShowAdScreen(IMAdMInterstitial ad) {
			handler.sendEmptyMessage(ON_SHOW_MODAL_AD);
		}

	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// When a saved marquee exists, it hides the spinner, shows the converted text and sets
		// marqueeLoaded, which stops onResume from fetching again.
		hidesplash = savedInstanceState.getBoolean("hidesplash");

		strMarquee = savedInstanceState.getString("marquee");
		if (strMarquee != null) {
			if (loading != null) {
				loading.setVisibility(View.GONE);
			}
			if (marquee != null) {
				marquee.setText(UnicodeUtils.unicode2tsc(strMarquee));
			}
			marqueeLoaded = true;
		}

	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {

		// Always writes true, so a state restored later records the splash as already shown.
		savedInstanceState.putBoolean("hidesplash", true);
		savedInstanceState.putString("marquee", strMarquee);
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		// If the splash is up during a configuration change, it is dismissed here and the flag
		// tells the next instance's showDisplay to show it again.
		final ApplicationStateSaver data = new ApplicationStateSaver();
		if (splashDialog != null) {
			// the dialog would otherwise be leaked
			data.showSplashScreen = true;
			removeSplashScreen();
		}
		return data;
	}

	protected void showDisplay() {
		// Sets the layout, decides on the splash, starts the marquee fetch, binds the views, then
		// parses the plist and wires the grid. Parse failures skip everything in the try block.
		setContentView(R.layout.main);

		if (getIntent().getExtras() != null)
			hidesplash = getIntent().getExtras().getBoolean("hidesplash");

		// Retained data takes precedence: when it exists, the splash shows only if it was showing
		// before the configuration change, whatever hidesplash says.
		final ApplicationStateSaver data = (ApplicationStateSaver) getLastNonConfigurationInstance();
		if (data != null) {
			if (data.showSplashScreen) {
				showSplashScreen();
			}
		} else {
			if (!hidesplash)
				showSplashScreen();
		}

		// Starting the task before the views are looked up is fine, because onPostExecute runs on
		// the main thread only after this method has returned.
		if (isOnline() && !marqueeLoaded) {
			MarqueeDataModel asyncTask = new MarqueeDataModel(
					"http://www.newsportal.example/rss_latestnew.asp");
			asyncTask.execute();
		}
		loading = (ProgressBar) findViewById(R.id.progressBar1);
		marquee = (TextView) findViewById(R.id.marquee);
		dashboard = (GridView) findViewById(R.id.dashboard);
		if (marquee != null) {
			// The typeface is loaded only when the marquee view exists. Grid cells use the same
			// tf, so they get a null typeface otherwise.
			tf = Typeface.createFromAsset(getAssets(), getString(R.string.font));
			marquee.setTypeface(tf);
		}
		try {

			// An IOException here leaves the grid without an adapter or click listener and leaves
			// the interstitial and myFacebook unset.
			inputStream = getAssets().open("Launcher.plist");
			parser = new XMLPropertyListConfiguration(inputStream);
			launcherConfig = parser.launcherConfig;
			dashboard.setVerticalScrollBarEnabled(false);
			dashboard.setHorizontalScrollBarEnabled(false);
			ImageAdapter adapter = new ImageAdapter(this);
			dashboard.setAdapter(adapter);
			// The handler checks interstitial for null before showing it, because it is assigned
			// only here.
			interstitial = new IMAdMInterstitial(this, "1001");
			adInterstitialListener = new AdInterstitialListener();
			interstitial.setAdListener(adInterstitialListener);

			dashboard.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// With displayCount at 4, 8, 12 and so on, an ad load is requested. The ad is
					// shown later, when the listener reports success through the handler.
					displayCount++;
					// Request an interstitial ad on every fourth click
					if ((displayCount % 4) == 0) {

						IMAdMRequest adRequest = new IMAdMRequest();
						 adRequest.setTestMode(false);
						 interstitial.loadInterstitialAd(adRequest);
					}

					// Grid positions start at 0 and configuration IDs at 1, so position 0 maps to
					// ID 1. The four URL checks are separate ifs, so a URL containing several
					// patterns would start several activities. The static fields are set before
					// startActivity so the new screen can read them.
					if (launcherConfig.getMicroAppConfigurationById(
							position + 1).kLauncherItemUrl
							.contains("tt://rsscollection/")) {
						Intent myIntent = new Intent(Main.this,
								RSSFeedListViewDisplay.class);
						RSSFeedListViewDisplay.rssFeedMap = launcherConfig
								.getMicroAppConfigurationById(position + 1).kLauncherParameters;
						RSSFeedListViewDisplay.title = launcherConfig
								.getMicroAppConfigurationById(position + 1).kLauncherItemTitle;
						RSSFeedListViewDisplay.name = launcherConfig
								.getMicroAppConfigurationById(position + 1).kLauncherItemName;
						RSSFeedListViewDisplay.id = position + 1;
						startActivity(myIntent);
					}
					if (launcherConfig.getMicroAppConfigurationById(
							position + 1).kLauncherItemUrl
							.contains("tt://rss/")) {
						Intent myIntent = new Intent(Main.this,
								RSSFeedDisplay.class);
						RSSFeedDisplay.rssFeedMap = launcherConfig
								.getMicroAppConfigurationById(position + 1).kLauncherParameters;
						RSSFeedDisplay.title = launcherConfig
								.getMicroAppConfigurationById(position + 1).kLauncherItemTitle;
						RSSFeedDisplay.name = launcherConfig
								.getMicroAppConfigurationById(position + 1).kLauncherItemName;
						RSSFeedDisplay.id = position + 1;
						startActivity(myIntent);
					}
					if (launcherConfig.getMicroAppConfigurationById(
							position + 1).kLauncherItemUrl
							.contains("tt://album/photos")) {
						Intent myIntent = new Intent(Main.this,
								PhotoGallery.class);
						// Only the first launcher parameter's url is used. This screen receives
						// its data as intent extras rather than static fields.
						myIntent.putExtra("url", launcherConfig
								.getMicroAppConfigurationById(position + 1).kLauncherParameters
								.get(0).url);
						myIntent.putExtra("title", launcherConfig
								.getMicroAppConfigurationById(position + 1).kLauncherItemTitle);
						myIntent.putExtra("name", launcherConfig
								.getMicroAppConfigurationById(position + 1).kLauncherItemName);
						myIntent.putExtra("id", position + 1);
						startActivity(myIntent);
					}
					if (launcherConfig.getMicroAppConfigurationById(
							position + 1).kLauncherItemUrl
							.contains("tt://settings")) {
						Intent myIntent = new Intent(Main.this,
								SettingsActivity.class);
						startActivity(myIntent);
					}

				}
			});

			myFacebook = new FacebookIntegration();

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows the splash screen over the full Activity
	 */
	protected void showSplashScreen() {
		// Non-cancelable, untitled dialog over the activity. A timer removes it after 3000 ms even
		// if nothing else does.
		splashDialog = new Dialog(this, R.style.SplashScreen);
		splashDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		splashDialog.setContentView(R.layout.splashscreen);
		splashDialog.setCancelable(false);
		splashDialog.show();

		// Set Runnable to remove splash screen just in case
		final Handler handler = new Handler();
		// If the dialog was already dismissed, for example during a configuration change,
		// removeSplashScreen finds null and does nothing.
		handler.postDelayed(new Runnable() {
			public void run() {
				removeSplashScreen();
			}
		}, 3000);
	}

	/**
	 * Removes the Dialog that displays the splash screen
	 */
	protected void removeSplashScreen() {
		// The null check lets removeSplashScreen be called any number of times.
		if (splashDialog != null) {
			splashDialog.dismiss();
			splashDialog = null;
		}
	}

	//
	// The ApplicationStateSaver class stores information about the state of
	// your application so that when onRetainNonConfigurationInstance is called
	// you can return an instance of this class to re-create your Activity's
	// state without performing a full initialization.
	//
	private class ApplicationStateSaver {
		public boolean showSplashScreen = false;
	}

	/**
	 * Message codes the ad listener posts to the handler.
	 */
	public static final int AD_REQUEST_SUCCEEDED = 101;
	public static final int AD_REQUEST_FAILED = 102;
	public static final int ON_SHOW_MODAL_AD = 103;
	public static final int ON_DISMISS_MODAL_AD = 104;
	public static final int ON_LEAVE_APP = 105;

	public static final int ON_CLICK = 106;

	private AdInterstitialListener adInterstitialListener;

	/**
	 * Created when the activity is constructed on the main thread, so handleMessage and
	 * showInterstitialAd run there. Codes other than AD_REQUEST_SUCCEEDED go straight to super.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case AD_REQUEST_SUCCEEDED:
				if (interstitial != null) {
					interstitial.showInterstitialAd();
				}

				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * doInBackground parses the feed on a worker thread into RSSBean rows. onPostExecute joins
	 * their titles into the marquee on the main thread. A null result, from any exception, leaves
	 * the marquee text and the spinner unchanged.
	 */
	private class MarqueeDataModel extends
			AsyncTask<Void, Void, ArrayList<RSSBean>> {

		String url;
		boolean isGzipEncoding;

		public MarqueeDataModel(String url) {
			this.url = url;

		}

		/**
		 * Wraps a content-decoding client in a cache set to 0 entries and 8192-byte objects, sends
		 * a GET, records whether the reply is gzip-encoded, logs the cache outcome and returns the
		 * raw body stream.
		 */
		protected InputStream getData(String url) throws Exception {
			CacheConfig cacheConfig = new CacheConfig();
			cacheConfig.setMaxCacheEntries(0);
			cacheConfig.setMaxObjectSizeBytes(8192);
			CachingHttpClient httpClient = new CachingHttpClient(
					new ContentEncodingHttpClient(), cacheConfig);
			HttpContext localContext = new BasicHttpContext();
			HttpGet get = new HttpGet(new URI(url));
			get.setHeader("User-Agent", "BPlatform/1.0 gzip");
			get.setHeader("Connection", "Keep-Alive");
			get.removeHeaders("Via");
			HttpResponse response = httpClient.execute(get, localContext);
			Header contentEncoding = response
					.getFirstHeader("Content-Encoding");
			isGzipEncoding = contentEncoding != null
					&& contentEncoding.getValue().equalsIgnoreCase("gzip");
			// CachingHttpClient stores the cache outcome for this request in the local context
			// under this attribute.
			CacheResponseStatus responseStatus = (CacheResponseStatus) localContext
					.getAttribute("http.cache.response.status");

			switch (responseStatus) {
			case CACHE_HIT:
				System.out
						.println("A response was generated from the cache with "
								+ "no requests sent upstream");
				break;
			case CACHE_MODULE_RESPONSE:
				System.out
						.println("The response was generated directly by the "
								+ "caching module");
				break;
			case CACHE_MISS:
				System.out
						.println("The response came from an upstream server");
				break;
			case VALIDATED:
				System.out.println("The response was generated from the cache "
						+ "after validating the entry with the origin server");
				break;
			}
			return response.getEntity().getContent();
		}

		protected void onPreExecute() {

		}

		protected void onPostExecute(ArrayList<RSSBean> result) {

			if (result != null) {
				StringBuffer stringBuffer = new StringBuffer();
				for (RSSBean bean : result) {
					// Each title gets a leading star and a trailing space, so titles "A" and "B"
					// become "★ A ★ B ".
					stringBuffer.append(String.format("\u2605 %s ", bean.title));

				}

				if (loading != null) {
					loading.setVisibility(View.GONE);
				}
				if (marquee != null) {
					marquee.setText(UnicodeUtils.unicode2tsc(stringBuffer
							.toString()));
				}
				// Stored before conversion, so the saved state holds the raw text and
				// onRestoreInstanceState applies unicode2tsc again.
				strMarquee = stringBuffer.toString();
			}
		}

		protected ArrayList<RSSBean> doInBackground(Void... urls) {
			try {
				ArrayList<RSSBean> rssBeanArray = null;
				rssBeanArray = new ArrayList<RSSBean>();
				DocumentBuilderFactory dbDocumentBuilderFactory = DocumentBuilderFactory
						.newInstance();
				// Do not expand entity references from the remote feed, and load no external DTD
				// or entity: each one reads as empty
				dbDocumentBuilderFactory.setExpandEntityReferences(false);
				DocumentBuilder dBuilder = dbDocumentBuilderFactory
						.newDocumentBuilder();
				dBuilder.setEntityResolver(new EntityResolver() {
					public InputSource resolveEntity(String publicId, String systemId) {
						return new InputSource(new StringReader(""));
					}
				});
				// The builder fetches the URL itself; getData is not used on this path.
				Document document = dBuilder.parse(this.url);
				document.getDocumentElement().normalize();
				NodeList nodeList = document.getElementsByTagName("item");
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node node = nodeList.item(i);
					if (node.getNodeType() == Node.ELEMENT_NODE) {
						Element element = (Element) node;
						RSSBean rssBeanRow = new RSSBean();
						// Title, description and link are each read with item(0). A missing
						// element gives null, and the resulting exception makes the whole feed
						// return null.
						rssBeanRow.title = element
								.getElementsByTagName("title").item(0)
								.getTextContent();
						// pubDate is optional. Without it the empty text fails to parse.
						NodeList pubDates = element.getElementsByTagName("pubDate");
						String time = pubDates.getLength() > 0 ? pubDates.item(0)
								.getTextContent() : "";
						Date dateVal = null;
						try {
							// Expects day-month-year with a 24-hour time, read as GMT+05:30. A
							// value in any other layout, including the empty string, throws
							// ParseException and leaves time unset.
							DateFormat dateFormat = new SimpleDateFormat(
									"dd-MM-yyyy HH:mm:ss");
							dateFormat.setTimeZone(TimeZone
									.getTimeZone("GMT+05:30"));
							dateVal = dateFormat.parse(time);
						} catch (ParseException ex) {
							// leave the time unset
						}
						if (dateVal != null) {
							Date outputDate = DateTimeUtils
									.convertToCurrentTimeZone(dateVal, TimeZone
											.getTimeZone("GMT+05:30"));
							rssBeanRow.time = DateTimeUtils
									.getHumanReadableDateTime(outputDate);
						}
						String html = element
								.getElementsByTagName("description").item(0)
								.getTextContent();
						// Html.fromHtml strips the markup, so the description holds plain text
						// only.
						rssBeanRow.description = Html.fromHtml(html).toString();
						rssBeanRow.link = element.getElementsByTagName("link")
								.item(0).getTextContent();
						rssBeanArray.add(rssBeanRow);
					}
				}
				return rssBeanArray;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}

	/**
	 * Shows one cell for each of the first microAppsNumber - 1 configurations. For example, with
	 * microAppsNumber 9 there are 8 cells, positions 0 to 7, mapped to IDs 1 to 8, with icons db_0
	 * to db_7.
	 */
	public class ImageAdapter extends BaseAdapter {
		public static final int ACTIVITY_CREATE = 10;
		Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;

		}

		public int getCount() {
			return launcherConfig.microAppsNumber - 1;
		}

		public Object getItem(int position) {
			// getItem and getItemId return fixed values; the click listener works only from the
			// position.
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		
		public boolean isEnabled(int position) {

			return true;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			View vi = convertView;
			// A recycled cell view is reused, and only its icon and title are reset.
			if (convertView == null) {
				vi = getLayoutInflater().inflate(R.layout.action_item, null);
			}
			// Display text
			TextView tv = (TextView) vi.findViewById(R.id.tv_title);

			// Display picture
			ImageView iv = (ImageView) vi.findViewById(R.id.iv_icon);

			MicroAppConfiguration microAC = launcherConfig
					.getMicroAppConfigurationById(position + 1);
			String resName = "db_" + position;
			// getIdentifier returns 0 when no drawable named db_<position> exists in the package.
			int resID = mContext.getResources().getIdentifier(resName,
					"drawable", "com.renlevel.mobile.android");
			iv.setImageResource(resID);
			tv.setTypeface(tf);
			tv.setText(UnicodeUtils.unicode2tsc(microAC.kLauncherItemTitle));
			return vi;

		}

	}

}
