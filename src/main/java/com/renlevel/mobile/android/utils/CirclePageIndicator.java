/*
 * Draws one dot per page of the attached ViewPager, filling the dot of mCurrentPage and outlining
 * the rest. setViewPager must come first, because it registers this view as the pager's page
 * change listener. onPageSelected then moves the filled dot and redraws, and all three page
 * callbacks are passed on to any listener set through setOnPageChangeListener.
 */
package com.renlevel.mobile.android.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dots under a ViewPager: one per page, the current one filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {

	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;
	private int mCurrentPage;
	private float mRadius = 6;
	private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaintStroke.setColor(0xFF666666);
		mPaintStroke.setStyle(Paint.Style.STROKE);
		mPaintStroke.setStrokeWidth(2);
		mPaintFill.setColor(0xFF1A237E);
	}

	public void setRadius(float radius) {
		mRadius = radius;
		invalidate();
	}

	public void setStrokeWidth(float width) {
		mPaintStroke.setStrokeWidth(width);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mViewPager == null)
			return;
		int count = mViewPager.getAdapter().getCount();
		float cy = getHeight() / 2f;
		// Centres are 3 radii apart, so the row spans (3 × count − 1) radii: with 4 pages, radius
		// 6 and width 200, the first centre is (200 − 66) / 2 + 6 = 73.
		float x = (getWidth() - (count * 3 - 1) * mRadius) / 2 + mRadius;
		for (int i = 0; i < count; i++, x += 3 * mRadius) {
			// The other dots are outlined with the radius shrunk by half the stroke, so their
			// outer edge matches the size of the filled dot.
			if (i == mCurrentPage)
				canvas.drawCircle(x, cy, mRadius, mPaintFill);
			else
				canvas.drawCircle(x, cy, mRadius - mPaintStroke.getStrokeWidth() / 2, mPaintStroke);
		}
	}

	@Override
	public void setViewPager(ViewPager view) {
		// onDraw reads the adapter's page count, so a pager without an adapter is refused.
		if (view.getAdapter() == null)
			throw new IllegalStateException("ViewPager does not have adapter instance.");
		mViewPager = view;
		mViewPager.setOnPageChangeListener(this);
		mCurrentPage = view.getCurrentItem();
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		// Needs setViewPager first, because mViewPager is null until then.
		mViewPager.setCurrentItem(item);
		mCurrentPage = item;
		invalidate();
	}

	@Override
	public void notifyDataSetChanged() {
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null)
			mListener.onPageScrollStateChanged(state);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null)
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		mCurrentPage = position;
		invalidate();
		if (mListener != null)
			mListener.onPageSelected(position);
	}
}
