/*
 * Turns a JSON array of home items into Product beans, one per element and in array order, using
 * the aid, atitle and aimg keys. Any element that is not an object or lacks a key throws
 * JSONException, and the partial list is discarded; an empty array yields an empty list.
 */
package com.renlevel.mobile.android.json;

import com.renlevel.mobile.android.bean.Product;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonReader {
	private static final String TAG_ALICE_LIST = "alist";
	private static final String TAG_ALICE_ID = "aid";
	private static final String TAG_ALICE_TITLE = "atitle";
	private static final String TAG_ALICE_IMG = "aimg";
	String aimg;

	public static List<Product> getHome(JSONArray aliceArry) throws JSONException {
		List<Product> products = new ArrayList<Product>();
		for (int i = 0; i < aliceArry.length(); i++) {
			Product product = new Product();
			JSONObject aliceObj = aliceArry.getJSONObject(i);
			product.setId(aliceObj.getInt(TAG_ALICE_ID));
			product.setName(aliceObj.getString(TAG_ALICE_TITLE));
			String aimg = aliceObj.getString(TAG_ALICE_IMG);
			product.setImageUrl(aimg);
			products.add(product);
		}
		return products;
	}

	
}
