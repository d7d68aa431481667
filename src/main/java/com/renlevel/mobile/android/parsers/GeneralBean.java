package com.renlevel.mobile.android.parsers;

import java.util.ArrayList;

/**
 * newsBean, photos and videos start null and are only set by callers.
 */
public class GeneralBean {

	public String title;
	public String type; // The type of the article 
	
	public NewsBean newsBean = null;
	public ArrayList<PhotoBean> photos = null; // In case of sending a list of PhotoBeans
	public ArrayList<VideoBean> videos = null; // In case of sending a list of VideoBeans
	
	
	/**
	 * These are inner, non-static classes, so each instance needs an enclosing bean, e.g. bean.new
	 * NewsBean().
	 */
	public class NewsBean {
		
		public String description = "";
		public String link;
		public String pubDate;
		public String storyImage = null;
		public int commentsCount; // The number of comments
		public String commentsLink; // The link to the comments
		public String title;
	}
	
	public class PhotoBean {
		
		public int imagesNumber;
		public String albumUrl;
		public String thumbnailURl;
		
	}
	
	public class VideoBean {
		public String filePath;
		public String title;
		public String thumbnailUrl;
	}
	
}
