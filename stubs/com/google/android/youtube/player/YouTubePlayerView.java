/*
 * Stand-in for the YouTube Android Player API view (com.google.android.youtube.player.YouTubePlayerView):
 * initialize hands the listener a player on the main thread; cueVideo shows a plain placeholder
 * naming the video id. No network, no playback.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
	public YouTubePlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.BLACK);
		setTextColor(Color.WHITE);
		setGravity(Gravity.CENTER);
	}

	public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onInitializationSuccess(YouTubePlayerView.this, new YouTubePlayer() {
					public void cueVideo(String videoId) {
						setText("YouTube video " + videoId);
					}
				}, false);
			}
		});
	}
}
