package com.renlevel.mobile.android.parsers;

import android.graphics.drawable.Drawable;

public class PhotoAlbumInfo {
	
	public String title; // The album title
	public String description; // The album description
	public String thumbnailUrl; // The album thumbnail's string URL
	public Drawable albumThumbnail = null; // The album thumbnail
	public int imagesNbr; // The number of the images in this album
	public String albumUrl;
	
	
	/**
	 * Space-separated dump of the fields; null fields print as "null", and albumThumbnail is left
	 * out.
	 */
	@Override
	public String toString() {
		return title + "  " + description + " " + thumbnailUrl + " " + albumUrl + " " + imagesNbr;
	}

}
