/*
 * Static helpers load a TrueType font from the app's assets and apply it to a given TextView. Each
 * helper loads one fixed asset path held in a constant.
 */
package com.renlevel.mobile.android;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * This class contains the common variables and methods that are accessible to all
 * other classes
 */
public class Common {
	
	//Static fields
	public static final String VIJAY_FONT = "fonts/vijaya.ttf";
    /**
     * Paths are relative to the assets folder, as Typeface.createFromAsset expects.
     */
    public static final String VIJAY_FONT_BOLD = "fonts/vijayab.ttf";
	public static final String TIMES_ROMAN = "fonts/timeroman.ttf";

	
	//Constructor
	public Common(){
		
	}

	/**
	 * A new Typeface is built from assets on every call; nothing is cached between calls.
	 */
	public static final void setCustomFont(Context c,TextView txtView,String fontType) {
		
		Typeface custom_font = Typeface.createFromAsset(c.getAssets(),VIJAY_FONT);
		txtView.setTypeface(custom_font);
	}
	
	public static final void setCustomFontBold(Context c,TextView txtView,String fontType) {
		
		Typeface custom_font = Typeface.createFromAsset(c.getAssets(),VIJAY_FONT_BOLD);
		txtView.setTypeface(custom_font);
	}
	
	public static final void setTimesRoman(Context c,TextView txtView,String fontType) {
		
		Typeface custom_font = Typeface.createFromAsset(c.getAssets(),TIMES_ROMAN);
		txtView.setTypeface(custom_font);
	}
	
	
}
