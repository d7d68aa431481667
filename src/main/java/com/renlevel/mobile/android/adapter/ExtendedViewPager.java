package com.renlevel.mobile.android.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager that lets a zoomed TouchImageView page pan before the pager takes the drag.
 */
public class ExtendedViewPager extends ViewPager {

	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v instanceof TouchImageView) {
			return ((TouchImageView) v).canScrollHorizontallyFroyo(-dx);
		}
		return super.canScroll(v, checkV, dx, x, y);
	}
}
