package com.renlevel.mobile.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontally scrolling strip of adapter views with item clicks.
 */
public class HorizontalListView extends Gallery {

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
