package com.renlevel.mobile.android.utils;

/**
 * The Class TagName.
 */
public class TagName {

	/** The Constant TAG_STATUS. */
	public static final String TAG_STATUS = "status";
	
	/** The Constant TAG_DATA. */
	public static final String TAG_DATA= "data";
	
	/** The Constant TAG_PRODUCTS. */
	public static final String TAG_PRODUCTS = "products";

	/** The Constant KEY_ID. */
	public static final String KEY_ID = "id";
	
	/** The Constant KEY_NAME. */
	public static final String KEY_NAME = "name";
	
	/** The Constant KEY_IMAGE_URL. */
	public static final String KEY_IMAGE_URL = "image_url";
}
