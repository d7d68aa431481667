package com.renlevel.mobile.android.parsers;

/**
 * Holder for one image; the fields start null until set.
 */
public class PhotoInfo {

	public String title; // The image title
	public String description; // The image description
	public String imageUrl; // The image thumbnail's string URL
	
}
