package com.renlevel.mobile.android.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * GETs a URL and returns its body as a JSONObject.
 */
public class JSONParser {

	public JSONObject getJSONHttpURLConnection(String url) throws JSONException {
		return new JSONObject(new ServiceHandler().makeServiceCall(url, 1));
	}

	public JSONObject getJSONHttpClient(String url) throws JSONException {
		return getJSONHttpURLConnection(url);
	}
}
