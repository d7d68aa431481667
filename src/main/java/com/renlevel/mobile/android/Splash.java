/*
 * Shows splashscreennew for SPLASH_DISPLAY_LENGTH milliseconds (3000, three seconds) through a
 * Handler on the main thread. It then starts MainDisplay and finishes itself.
 */
package com.renlevel.mobile.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class Splash extends Activity {
	private final int SPLASH_DISPLAY_LENGTH = 3000;
	@Override
	public void onCreate(Bundle icicle) {
	    super.onCreate(icicle);
		setContentView(R.layout.splashscreennew);
		new Handler().postDelayed(new Runnable(){
	    	@Override
	    	public void run() {
	    		/* Open the main display and close the splash screen. */
	    		Intent mainIntent = new Intent(Splash.this,MainDisplay.class);
	    		Splash.this.startActivity(mainIntent);
	   // finish removes the splash from the back stack, so Back from MainDisplay does not return
	   // here.
	   Splash.this.finish();
	    	}
	    }, SPLASH_DISPLAY_LENGTH);
	}
	
	
}
