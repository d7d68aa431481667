/*
 * Contract for a page indicator bound to a ViewPager that also receives page changes and can
 * forward them to another listener.
 */
package com.renlevel.mobile.android.utils;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
	void setCurrentItem(int item);

	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	void setViewPager(ViewPager view);

	void setViewPager(ViewPager view, int initialPosition);

	void notifyDataSetChanged();
}
