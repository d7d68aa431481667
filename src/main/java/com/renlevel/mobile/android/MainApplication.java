/*
 * Opens and immediately closes a SettingsDataStructure once, when the application process starts.
 */
package com.renlevel.mobile.android;

import android.app.Application;

public class MainApplication extends Application {

	public void onCreate() {
      super.onCreate();
      SettingsDataStructure temp = new SettingsDataStructure(this);
      temp.open();
      temp.close();
	}

}
