/*
 * Fetches a JSON object from a URL through JSONParser, using its HttpURLConnection path on API
 * levels above FROYO and its HttpClient path otherwise; IO and JSON errors reach the caller.
 */
package com.renlevel.mobile.android.json;

import android.os.Build;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GetJSONObject {
	public static JSONObject getJSONObject(String url)
			throws IOException, JSONException {
		// Creating JSON Parser instance
		JSONParser jParser = new JSONParser();
		// getting JSON from URL

		JSONObject json;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			json = jParser.getJSONHttpURLConnection(url);

		} else {
			json = jParser.getJSONHttpClient(url);
		}
		return json;
	}

}
