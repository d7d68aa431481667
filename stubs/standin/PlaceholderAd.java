/*
 * Shared by the ad SDK stand-ins (com.inmobi.androidsdk, com.google.ads, com.millennialmedia):
 * the placeholder ad they fill every request with (one solid shape with the word "Ad"), the main
 * thread their callbacks run on, and the full-screen window their interstitials show.
 */
package standin;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class PlaceholderAd {

	public static void post(Runnable callback) {
		new Handler(Looper.getMainLooper()).post(callback);
	}

	public static void fill(TextView view, int colour) {
		view.setText("Ad");
		view.setTextColor(Color.WHITE);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(colour);
	}

	/** Shows the ad full screen; a tap or Back closes it and calls onClosed. */
	public static void showFullScreen(Activity activity, int colour, DialogInterface.OnDismissListener onClosed) {
		final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView ad = new TextView(activity);
		fill(ad, colour);
		ad.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(ad);
		dialog.setOnDismissListener(onClosed);
		dialog.show();
	}
}
