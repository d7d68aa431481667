/*
 * Stand-in for the app's Twitter OAuth sign-in screen in the package the app names: grants a token
 * at once (stored in the default SharedPreferences, where ArticleDisplay looks), sends the
 * "tweet_msg" extra and finishes. No network.
 */
package com.renlevel.mobile.android.sociaintegration.twitter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

public class PrepareRequestTokenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit().putString("oauth_token", "standin-token").putString("oauth_token_secret", "standin-secret").commit();
		try {
			TwitterUtils.sendTweet(prefs, getIntent().getStringExtra("tweet_msg"));
		} catch (Exception e) {
			Log.e("PrepareRequestToken", "tweet failed", e);
		}
		finish();
	}
}
