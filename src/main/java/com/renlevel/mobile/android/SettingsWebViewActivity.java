package com.renlevel.mobile.android;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Shows the "title" extra in a title bar and the page at the "url" extra in a WebView.
 */
public class SettingsWebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_webview);
		TextView title = (TextView) findViewById(R.id.titleView);
		title.setText(getIntent().getStringExtra("title"));
		WebView webview = (WebView) findViewById(R.id.settings_webview);
		webview.loadUrl(getIntent().getStringExtra("url"));
	}
}
