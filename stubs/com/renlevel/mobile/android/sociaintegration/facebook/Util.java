/* Stand-in for the old Facebook Android SDK's Util.parseJson, in the package the app names: a Graph API error becomes a FacebookError. */
package com.renlevel.mobile.android.sociaintegration.facebook;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {
	public static JSONObject parseJson(String response) throws JSONException, FacebookError {
		JSONObject json = new JSONObject(response);
		if (json.has("error"))
			throw new FacebookError(json.getJSONObject("error").getString("message"));
		return json;
	}
}
