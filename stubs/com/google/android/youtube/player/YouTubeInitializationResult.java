/* Stand-in for the YouTube Android Player API result type (com.google.android.youtube.player.YouTubeInitializationResult); the stand-in player never fails. */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
	SUCCESS
}
