/*
 * Saves a JSON object as its text under one key of a private SharedPreferences file, reads it back
 * and removes the key.
 */
package com.inmobi.mediation.internal.objects;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a JSON object as text under a key of the named SharedPreferences file.
 */
class JSONSharedPreferences {

	/**
	 * A missing key yields the text "{}" and so an empty object. Stored text that is not valid
	 * JSON throws JSONException.
	 */
	static JSONObject loadJSONObject(Context context, String prefName, String key) throws JSONException {
		return new JSONObject(context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getString(key, "{}"));
	}

	/**
	 * commit writes synchronously before returning.
	 */
	static void saveJSONObject(Context context, String prefName, String key, JSONObject object) {
		context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putString(key, object.toString()).commit();
	}

	static void remove(Context context, String prefName, String key) {
		context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().remove(key).commit();
	}
}
