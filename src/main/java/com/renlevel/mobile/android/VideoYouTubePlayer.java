/*
 * Plays a single YouTube video chosen by the caller. onCreate reads the "videoid" extra and, if it
 * is non-empty, initializes the YouTubePlayerView with API_KEY and this activity as listener. On
 * success the video is cued, which loads it without starting playback; on failure a toast is
 * shown.
 */
package com.renlevel.mobile.android;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class VideoYouTubePlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener{
    public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    public String VIDEO_ID = "1s74PBDvbcA";
    String videoid;
    ImageView mImageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_youtubeplayer);
        // getString returns null when the key is absent, which the following check handles.
        VIDEO_ID = getIntent().getExtras().getString("videoid");
        if (VIDEO_ID!=null&& !VIDEO_ID.isEmpty()) {
            YouTubePlayerView youTubeView = (YouTubePlayerView) findViewById(R.id.youtubeplayerview);
            youTubeView.initialize(API_KEY, this);
        }
        else
        {
            // The player view is left uninitialized, so neither callback runs.
            Toast.makeText(getApplicationContext(), "This video is not available", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // The failure reason in result is not inspected; the toast text is fixed.
        Toast.makeText(getApplicationContext(), "onInitializationFailure()", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // A restored player keeps its previous state, and cueing again would reset it.
        if(!wasRestored){
            player.cueVideo(VIDEO_ID);
        }
    }
  
}
