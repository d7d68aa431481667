/* Stand-in for the old Facebook Android SDK sample's BaseRequestListener, in the package the app names. */
package com.renlevel.mobile.android.sociaintegration.facebook;

public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {
}
