/*
 * Tabbed screen with one tab per entry in the static rssFeedMap. Each tab runs RSSReader with that
 * feed's URL in the "rssUrl" extra. The static fields must be filled before launch, because
 * onCreate reads them. Up to four feeds use the fixed-tab layout and more use the scrolling-tab
 * layout with padded labels. With exactly one feed, the tab strip collapses and the header shows
 * that feed's title. An interstitial ad is requested during onCreate.
 */
package com.renlevel.mobile.android;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.renlevel.mobile.android.parsers.RSSReader;
import com.flurry.android.FlurryAgent;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.google.analytics.tracking.android.EasyTracker;

import in.ixvevan.bplatform.appmanagement.MicroAppConfiguration;
import in.ixvevan.utils.UnicodeUtils;

import java.util.ArrayList;

public class RSSFeedDisplay extends ActivityGroup {

	private TabHost mTabHost;
	/**
	 * Static header title that onCreate displays; it must be set before the activity starts.
	 */
	static String title;
	static int id;
	static String name;
	static ArrayList<MicroAppConfiguration.SecondaryFeed> rssFeedMap=new ArrayList<MicroAppConfiguration.SecondaryFeed>();
	TextView textView;
	ImageView logoView;
	Typeface tf;
	private InterstitialAd mInterstitialAd;

	private Button mRetryButton;


	private void setupTabHost() {
        mTabHost = (TabHost)findViewById(android.R.id.tabhost);
        // The tab host must be set up with the group's local activity manager before intent-based
        // tabs are added.
        mTabHost.setup(getLocalActivityManager());
    }
	
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The feed count selects the layout: 4 feeds use rssfeedsdisplay, while 5 or more use the
		// scrolling-tabs layout.
		if(rssFeedMap.size() <= 4){
			setContentView(R.layout.rssfeedsdisplay);
		}
		else{
			setContentView(R.layout.rssfeedsdisplay_scroolingtabs);
		}
		tf = Typeface.createFromAsset(this.getAssets(), getString(R.string.font));
		setupTabHost();
		mInterstitialAd = new InterstitialAd(this, getString(R.string.ad_unit_id));
		// The interstitial is requested here and shown as soon as it has loaded.
		mInterstitialAd.setAdListener(new AdListener() {
			public void onReceiveAd(Ad ad) {
				showInterstitial();
			}

			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
			}

			public void onPresentScreen(Ad ad) {
			}

			public void onDismissScreen(Ad ad) {
			}

			public void onLeaveApplication(Ad ad) {
			}
		});
		mInterstitialAd.loadAd(new AdRequest());
		// The interstitial shows here only if it is already loaded. Otherwise onReceiveAd shows it.
		showInterstitial();
		textView = (TextView) findViewById(R.id.titleView);
		textView.setVisibility(View.VISIBLE);
		textView.setTypeface(tf);
		textView.setText(UnicodeUtils.unicode2tsc(title));
		
		logoView = (ImageView) findViewById(R.id.logoView);
		logoView.setVisibility(View.GONE);
		ImageButton icon1 = (ImageButton)findViewById(R.id.icon_1);
		icon1.setVisibility(View.VISIBLE);
		icon1.setBackgroundResource(R.drawable.actionbar_menu);
		icon1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMenu();
			}
		});

		// Each feed's title is both its tab label and its tab tag.
		mTabHost.getTabWidget().setDividerDrawable(R.drawable.tab_divider);
		for(MicroAppConfiguration.SecondaryFeed secondaryFeed : rssFeedMap)
		{
			Intent intent=new Intent(this,RSSReader.class);
			intent.putExtra("rssUrl",secondaryFeed.url);
			setupTab(new TextView(this), secondaryFeed.title,intent);
			if(rssFeedMap.size() == 1){
				// With one feed, the single tab's height is set to 0, which hides the strip, and
				// the header title is replaced by the feed's title.
				mTabHost.getTabWidget().getChildAt(0).getLayoutParams().height = 0;
				textView.setText(UnicodeUtils.unicode2tsc(secondaryFeed.title));
			}
		}
	}

	/**
	 * Shows the ad only if it has finished loading. startGame is called on every path, whether or
	 * not an ad was shown.
	 */
	private void showInterstitial() {
		if(mInterstitialAd != null){
			if(mInterstitialAd.isReady()){
				mInterstitialAd.show();
				startGame();
			}
			else
			{
				startGame();
			}
		}
		else{
			startGame();
		}
	}

	private void startGame() {		
	}

	@Override
	public void onStart() {
	   super.onStart();
	   FlurryAgent.onStartSession(this, getString(R.string.flurry));
	   EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
	   super.onStop();
	   FlurryAgent.onEndSession(this);
	   EasyTracker.getInstance(this).activityStop(this);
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
	
	private void showMenu() {
		Intent mainMenu = new Intent(RSSFeedDisplay.this, Main.class);
		mainMenu.putExtra("hidesplash", true);
		mainMenu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mainMenu);
		finish();
	}

	/**
	 * The tag string names the tab spec. A non-null intent makes the tab host an activity;
	 * otherwise the given view is the tab's content.
	 */
	private void setupTab(final View view, final String tag , Intent intent) {
		View tabview = createTabView(mTabHost.getContext(), tag );
		TabHost.TabSpec setContent;
		if(intent != null) {
			setContent	=	mTabHost.newTabSpec(tag).setIndicator(tabview).setContent(intent);
		} else {
			setContent	=	mTabHost.newTabSpec(tag).setIndicator(tabview).setContent(new TabHost.TabContentFactory() {
				public View createTabContent(String tag) {return view;}
			});
		}
		mTabHost.addTab(setContent);
	}

	private View createTabView(Context context,String text) {
		// Inflated without a parent. On screens with more than four feeds, the label gets 10 px of
		// padding on each side so the scrolling tabs stay apart.
		View view = LayoutInflater.from(context).inflate(R.layout.tabs_bg, null);
		TextView tv = (TextView)view.findViewById(R.id.tabsText);
		tv.setText(UnicodeUtils.unicode2tsc(text));
		tv.setTypeface(tf);
		if(rssFeedMap.size() > 4){
			tv.setPadding(10, 0, 10, 0);
		}
		return view;
	}
	
}
