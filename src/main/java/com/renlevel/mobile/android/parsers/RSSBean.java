package com.renlevel.mobile.android.parsers;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * One feed item. imageUrl may be null or the text "null", and time may be null; RSSAdapter hides
 * the matching views in those cases.
 */
public class RSSBean {

	public String title; // Title
	public String description; // Description or summary
	public String link; // Link of the article
	public String imageUrl = null; // Image string URL
	public String commentsLink = null; // Link of the comments
	public int commentsNbr; // Number of comments
	public Drawable imageThumbnail = null; // Image (as a Drawable)

	public Drawable articleImage = null; // The image of the article
	public String time; // Time
	/**
	 * Every new bean starts with an empty list, never null.
	 */
	public List<CommentsBean> commentsList = new ArrayList<CommentsBean>();

	public boolean isUpToDate = false; // Indicates if new comments were added
										// (initially, set false)

	public boolean isUpdated = false; // Indicates, if the comments were loaded,
										// then the comments may have been
										// updated

}
