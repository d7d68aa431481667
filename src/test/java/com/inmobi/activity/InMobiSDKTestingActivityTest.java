/*
 * Robolectric test that starts InMobiSDKTestingActivity with ad unit 9 in test mode and waits for
 * the refresh button to appear. It then checks the ad view's text, its 320 × 48 dp size and the
 * hidden progress bar. A refresh click must show the progress bar at once and hide it again once
 * the button reappears.
 */
package com.inmobi.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.inmobi.androidsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class InMobiSDKTestingActivityTest {

	@Test
	public void showsTheAdAndRefreshes() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InMobiSDKTestingActivity.class)
				.putExtra("adunit", 9).putExtra("testmode", true);
		InMobiSDKTestingActivity activity = Robolectric.buildActivity(InMobiSDKTestingActivity.class, intent)
				.setup().get();
		final View progressBar = activity.findViewById(R.id.progressBar);
		final View refreshButton = activity.findViewById(R.id.refreshButton);
		AppRunner.until(() -> refreshButton.getVisibility() == View.VISIBLE, 5000);

		TextView ad = (TextView) activity.findViewById(R.id.adview);
		float density = activity.getResources().getDisplayMetrics().density;
		assertEquals("Ad", ad.getText().toString());
		// Layout sizes are in pixels, dp times density cut to int, so 320 dp at density 1.5 is
		// 480.
		assertEquals((int) (320 * density), ad.getLayoutParams().width);
		assertEquals((int) (48 * density), ad.getLayoutParams().height);
		assertEquals(View.INVISIBLE, progressBar.getVisibility());

		refreshButton.performClick();
		assertEquals(View.VISIBLE, progressBar.getVisibility());
		AppRunner.until(() -> refreshButton.getVisibility() == View.VISIBLE, 5000);
		assertEquals(View.INVISIBLE, progressBar.getVisibility());
	}
}
