package com.renlevel.mobile.android.parsers;

/**
 * Holder for one comment; the fields start null until set.
 */
public class CommentsBean {
	
	public String commentText; // Comment's text
	public String commentTitle; // Comment's title
	public String commentTime; // Comment's time
	
}
