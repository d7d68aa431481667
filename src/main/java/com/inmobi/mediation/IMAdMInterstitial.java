package com.inmobi.mediation;

import android.app.Activity;

import com.inmobi.mediation.internal.AdMediator;

/**
 * Provides the APIs for loading and using the Interstitial ads.
 */
public class IMAdMInterstitial {

    // Properties
    private IMAdMRequest adRequest;
    private Activity activity;
    private AdMediator mediator; // Mediator for Interstitial
    private IMAdMInterstitialListener listener;
    private long slotId;

    /**
     * Programmatic initialization of Interstitial
     * 
     * @param activity
     *            Activity to which the interstitial is bound
     * @param slotIdStr
     *            Slot Id provided by InMobi
     */
    public IMAdMInterstitial(Activity activity, String slotIdStr) {
        this.initSlot(activity, slotIdStr);
    }

    /**
     * Same rules as the banner: null checks first, then a trimmed blank check, then an untrimmed
     * parse. Fields change only if all checks pass.
     */
    private void initSlot(Activity activity, String slotIdStr) {
        if (null == activity) {
            throw new NullPointerException("Activity cannot be null");
        }
        if (null == slotIdStr) {
            throw new NullPointerException("Slot Id cannot be null");
        }
        if (0 == slotIdStr.trim().length()) {
            throw new IllegalArgumentException("Slot Id cannot be empty");
        }
        try {
            this.slotId = Long.parseLong(slotIdStr);
        } catch (NumberFormatException e) {
            throw e;
        }

        this.activity = activity;
    }

    /**
     * Set the placement identifier for the interstitial ad.
     * Placement IDs represent positions in an app using Inmobi ads.
     * 
     * @param slotIdStr
     */
	public void setSlot(String slotIdStr) {
        this.initSlot(activity, slotIdStr);
    }

    public String getSlot() {
        return String.valueOf(slotId);
    }

    /**
     * Loads a new ad based on the request parameters specified in AdRequest.
     * The specified AdListener is used for callbacks.
     */
    public void loadInterstitialAd() throws IllegalStateException {
        this.loadInterstitialAd(adRequest);
    }

    /**
     * Loads a new ad based on the request parameters specified in AdRequest.
     * The specified AdListener is used for callbacks.
     * 
     * @param adRequest
     *            valid ad request which has to be provided to load.
     * <p>
     * Typically, this is a request with targeting parameters. But it can be
     * null, in which case the ad request is similar to loadInterstitialAd().
     * <code>loadInterstitialAd(adRequest)</code> will override the ad request
     * object that was set prior to making this call.
     */
    public void loadInterstitialAd(IMAdMRequest adRequest) {
        // Set the local ad request
        synchronized (this) {
            // The request and mediator are replaced together under the lock. Every call builds a
            // new mediator, even for a null request.
            this.adRequest = adRequest;
            mediator = new AdMediator(activity, this, adRequest);
        }
    }

    /**
     * Display the interstitial ad in full screen. Once ad request is completed,
     * call this method to display the ad popup. If you request for another ad
     * by calling loadInterstitialAd, call this method again to display
     * interstitial ad popup.
     */
    public void showInterstitialAd() throws IllegalStateException {

        // Needs a prior loadInterstitialAd call. Until then mediator is null and this throws
        // NullPointerException.
        mediator.showInterstitial();
    }

    /**
     * Set the ad listener for the interstitial ad. This listener is notified of
     * various events in the ad.
     * 
     * @param listener
     */
    public void setAdListener(IMAdMInterstitialListener listener) {
        this.listener = listener;
    }

	public IMAdMInterstitialListener getListener() {
		return listener;
	}

	/**
	 * Only stores the request. It takes effect on the next loadInterstitialAd().
	 */
	public void setAdRequest(IMAdMRequest adRequest) {
		this.adRequest = adRequest;
	}

	public IMAdMRequest getAdRequest() {
		return adRequest;
	}

}
