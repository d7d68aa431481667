/*
 * Stand-in for the old Facebook Android SDK's AsyncFacebookRunner in the package the app names:
 * keeps what is posted in memory and answers onComplete with its JSON id on a background thread.
 */
package com.renlevel.mobile.android.sociaintegration.facebook;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AsyncFacebookRunner {
	public interface RequestListener {
		void onComplete(String response);
	}

	public final List<Bundle> posted = new ArrayList<Bundle>();
	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void request(final String graphPath, Bundle params, String httpMethod, final RequestListener listener) {
		final String response;
		if (!facebook.isSessionValid()) {
			response = "{\"error\":{\"message\":\"An active access token must be used\"}}";
		} else {
			synchronized (posted) {
				posted.add(params);
				response = "{\"id\":\"1_" + posted.size() + "\"}";
			}
		}
		new Thread() {
			public void run() {
				listener.onComplete(response);
			}
		}.start();
	}
}
