package com.inmobi.mediation;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.inmobi.commons.internal.IMLog;
import com.inmobi.mediation.internal.AdMediator;

/**
 * Provides the APIs for loading and using the Banner ads.
 */
public class IMAdMBanner extends RelativeLayout {

    // Properties
    private IMAdMRequest adRequest;
    private Activity activity; // Activity associated with this ad view
    private AdMediator mediator; // Mediator for Banner
    private IMAdMBannerListener adListener; // Listener for this ad view
    private long slotId;

	/**
	 * Programmatic initialization of the banner
	 * 
	 * @param activity
	 *            Activity to which the banner will be added
     * @param slotIdStr
	 *            SlotId provided by InMobi
	 */
	public IMAdMBanner(Activity activity, String slotIdStr) {
		super(activity);
        initSlot(activity, slotIdStr);
	}

    // getting slot id and activity from XML layout
    public IMAdMBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Getting Slot Id
        String slotIdStr = attrs.getAttributeValue(null, "slotId");
        initSlot((Activity) context, slotIdStr);
    }

    /**
     * Checks run in order: null activity, null slot, blank slot, then parse. The blank check
     * trims, but parseLong does not, so " 12 " throws NumberFormatException. Fields are assigned
     * only after every check passes, so a failed call keeps the old values.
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
	 * Loads a new ad based on the request parameters specified in AdRequest.
	 * The specified AdListener is used for callbacks.
	 */
	public void loadBannerAd() {
		loadBannerAd(adRequest);
	}

	/**
	 * Loads a new ad based on the request parameters specified in AdRequest.
	 * The specified AdListener is used for callbacks.
	 * 
	 * @param adRequest
	 *            A valid ad request which has to be provided to load
	 * <p>
	 * Note: This will override the ad request object that was set prior to
	 * making this call). Note: ad request can be null (this is similar to
	 * loadBannerAd())
	 */
    public void loadBannerAd(IMAdMRequest adRequest) {
        // The old mediator is stopped before it is replaced, so two never run for one banner. A
        // new mediator is built even when adRequest is null.
        this.adRequest = adRequest;
        if (null != mediator) {
            mediator.stopBannerAds();
        }
		mediator = new AdMediator(activity, this, adRequest);
	}
	
    // On attach to window, initiate ad request
    @Override
    protected void onAttachedToWindow() {
        IMLog.debug("[InMobi]",
                "onAttachedToWindow for slot " + slotId);
        // Start the ad request if needed
        if (mediator == null && adRequest != null) {
            loadBannerAd();
        }
        super.onAttachedToWindow();
    }

    // On dettach from window, stop the ad mediator
    @Override
    protected void onDetachedFromWindow() {
        IMLog.debug("[InMobi]",
                "onDetachedFromWindow for slot " + slotId);
        // Cleanup mediator if needed on the event happening
        if (null != mediator) {
            // The mediator is stopped but kept, so a later reattach will not start a new load.
            mediator.stopBannerAds();
        }
        super.onDetachedFromWindow();
    }

    /**
	 * Set the ad listener for the banner. This listener is notified of various
	 * events in the ad.
	 * 
	 * @param adListener
	 */
    public void setAdListener(IMAdMBannerListener adListener) {
        this.adListener = adListener;
    }

    public IMAdMBannerListener getListener() {
        return adListener;
    }

    /**
     * Set the placement identifier for the banner ad.
     * Placement IDs represent positions in an app using Inmobi ads.
     * 
     * @param slotIdStr
     */
    public void setSlot(String slotIdStr) {
        // Reuses the stored activity. Changing the slot does not reload the ad.
        initSlot(activity, slotIdStr);
    }

    public String getSlot() {
        return String.valueOf(slotId);
    }

    /**
     * Specify the ad request to be used to request ads that are displayed with
     * this banner.
     * 
     * @param adRequest
     */
    public void setAdRequest(IMAdMRequest adRequest) {
        this.adRequest = adRequest;
    }

    public IMAdMRequest getAdRequest() {
        return adRequest;
    }
}
