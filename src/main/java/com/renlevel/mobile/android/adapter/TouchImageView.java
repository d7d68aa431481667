/*
 * Image view that draws through its own Matrix. fit scales and centres the image whenever the
 * drawable or the view size changes, the ScaleGestureDetector zooms around the pinch focus, and
 * one-finger moves translate the image. After each change, fix pulls the mapped image bounds back
 * into place. ExtendedViewPager asks canScrollHorizontallyFroyo whether a zoomed image still has
 * room to pan before it turns a page.
 */
package com.renlevel.mobile.android.adapter;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image, zooms it with a pinch (1x to 4x) and pans it while zoomed.
 */
public class TouchImageView extends ImageView {
	private Matrix matrix = new Matrix();
	private float scale = 1f;
	private float lastX, lastY;
	private int lastCount;
	private ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Clamps the new total zoom and turns it into a step: at scale 3 with a factor of
				// 2, the total of 6 becomes 4, so f is 4/3 and scale ends at 4.
				float f = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
				scale *= f;
				matrix.postScale(f, f, detector.getFocusX(), detector.getFocusY());
				fix();
				return true;
			}
		});
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
			// Pans only when this event and the previous one both had a single pointer, so lifting
			// one finger of a pinch does not make the image jump to the remaining finger.
			if (event.getPointerCount() == 1 && lastCount == 1) {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				fix();
			}
			lastCount = event.getPointerCount();
		} else {
			lastCount = event.getActionMasked() == MotionEvent.ACTION_DOWN ? 1 : 0;
		}
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}

	/** True when the zoomed image has more to show on that side (direction < 0: left, > 0: right). */
	public boolean canScrollHorizontallyFroyo(int direction) {
		RectF r = bounds();
		return r != null && (direction < 0 ? r.left < -1 : r.right > getWidth() + 1);
	}

	private RectF bounds() {
		Drawable d = getDrawable();
		if (d == null) {
			return null;
		}
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(r);
		return r;
	}

	private void fit() {
		Drawable d = getDrawable();
		// matrix is null if ImageView's constructor calls this override before field initializers
		// run, and a zero width means the view has not been sized yet; onSizeChanged calls fit
		// again once it has.
		if (matrix == null || d == null || getWidth() == 0) {
			return;
		}
		matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
				new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
		scale = 1f;
		setImageMatrix(matrix);
	}

	/** Keeps the image centred where it is smaller than the view and its edges at the view's edges elsewhere. */
	private void fix() {
		RectF r = bounds();
		if (r == null) {
			return;
		}
		float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left
				: r.left > 0 ? -r.left : r.right < getWidth() ? getWidth() - r.right : 0;
		float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top
				: r.top > 0 ? -r.top : r.bottom < getHeight() ? getHeight() - r.bottom : 0;
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}
}
