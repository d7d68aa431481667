/*
 * Holds the parameters of one ad request (app id, slot id and a dimension string) and derives a
 * parsed width and height from the dimension when it is set; the nested size type also carries an
 * optional window manager and compares by width and height alone.
 */
package com.inmobi.mediation.adapters;

import android.view.WindowManager;

public class AdData {
	private String appId;
	private String dimension;
	private String slotId;
	private IMAdMSize adSize;
	
	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getDimension() {
		return dimension;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension ;
		// Splits on the first x or X, so "320x50" gives width 320 and height 50; a null or empty
		// string leaves any earlier size in place, and input without a separator or with
		// non-numeric parts throws.
		if(dimension!=null && dimension.length() > 0){
			String sizeParams[] = dimension.split("[xX]",2);
			adSize = new IMAdMSize(Integer.parseInt(sizeParams[0]), Integer.parseInt(sizeParams[1]));
		}
	}

	public String getSlotId() {
		return slotId;
	}

	public void setSlotId(String slotId) {
		this.slotId = slotId;
	}

	public IMAdMSize getAdSize() {
		return adSize;
	}

	
	/**
	 * This class describes the size (width/height) dimension of an advertisement.
	 */
	public static class IMAdMSize {
		
		private WindowManager windowManager;
		private int width;
		private int height;
		
		public IMAdMSize(int w , int h){
			this.width= w ;
			this.height = h;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}
		
		public void setWindowManager(WindowManager windowManager) {
			this.windowManager = windowManager;
		}

		public WindowManager getWindowManager() {
			return windowManager;
		}

		@Override
		public boolean equals(Object o) {
			boolean isEqual = false;
			if (o instanceof IMAdMSize) {
				IMAdMSize oSize = (IMAdMSize) o;
	            if (width == oSize.width && height == oSize.height) {
	                isEqual = true;
	            }
	        }
	        return isEqual;
		}
		
		
	}
}
