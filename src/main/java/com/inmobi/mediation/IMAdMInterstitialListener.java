package com.inmobi.mediation;

/**
 * Ad listener interface for interstitial ads. Implement this have the
 * interstitial ads take control over what should be done when the interstitial
 * ad is closed/shown.
 */
public interface IMAdMInterstitialListener {

    /**
     * Called when reloading of ads has failed.
     * 
     * @param adInterstitial
     * @param adErrorCode IMAdMError
     */
    public void onAdRequestFailed(IMAdMInterstitial adInterstitial, IMAdMError adErrorCode);

    /**
     * Called when user has clicked and now requesting to take the app to
     * confirmation screen.
     * 
     * @param adInterstitial
     */
    public void onLeaveApplication(IMAdMInterstitial adInterstitial);

    /**
     * Called when an interstitial ad has completely loaded in the view.
     * 
     * @param adInterstitial
     */
    public void onAdRequestLoaded(IMAdMInterstitial adInterstitial);

    /**
     * Called when an interstitial ad has shown.
     * 
     * @param adInterstitial
     */
    public void onShowAdScreen(IMAdMInterstitial adInterstitial);

    /**
     * Called when an interstitial ad has been dismissed from its full-screen
     * view.
     * 
     * @param adInterstitial
     */
    public void onDismissAdScreen(IMAdMInterstitial adInterstitial);

}
