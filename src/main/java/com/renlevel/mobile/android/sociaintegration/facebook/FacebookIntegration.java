package com.renlevel.mobile.android.sociaintegration.facebook;

public class FacebookIntegration {
	

	 
    public String APP_ID = "YOUR_FACEBOOK_APP_ID"; // Replace your App ID here
 
    // Instance of Facebook Class
    public Facebook facebook = new Facebook(APP_ID);
    /**
     * Field initializers run top to bottom, so facebook is built before this runner wraps it.
     */
    public AsyncFacebookRunner mAsyncRunner = new AsyncFacebookRunner(facebook);
 
    // Keys and Permissions
    public final String[] PERMISSIONS = new String[] {"publish_stream", "read_stream", "offline_access" };
 
   

}
