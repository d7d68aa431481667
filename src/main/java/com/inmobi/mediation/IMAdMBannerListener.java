package com.inmobi.mediation;

/**
 * Ad listener interface. Implement this to handle success and failure events in
 * retrieving ad.
 */
public interface IMAdMBannerListener {

    /**
     * Called when reloading of the ads are complete.
     * 
     * @param adView
     */
    public void onAdRequestCompleted(IMAdMBanner adView, String adProviderName);

    /**
     * Called when reloading of ads has failed.
     * 
     * @param adView
     * @param adErrorCode IMAdMError
     */
    public void onAdRequestFailed(IMAdMBanner adView, IMAdMError adErrorCode, String adProviderName);

    /**
     * Called when something has been clicked in the view such as when
     * interacting with an advertisement.
     * 
     * @param adView
     * @param adProviderName name of ad network when ad got clicked
     */
    public void onLeaveApplication(IMAdMBanner adView, String adProviderName);

    /**
     * Called when an ad screen is shown.
     * 
     * @param adView
     * @param adProviderName name of ad network showing the ad
     */
    public void onShowAdScreen(IMAdMBanner adView, String adProviderName);

    /**
     * Called when an advertisement has been dismissed from its
     * full screen view.
     * 
     * @param adView
     * @param adProviderName name of ad network when user dissmissed ad
     */
    public void onDismissAdScreen(IMAdMBanner adView, String adProviderName);

}
