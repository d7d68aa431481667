/*
 * Runs ad mediation for one banner or one interstitial slot: it asks ad networks one after another
 * until one fills, and reports the result to the caller's listener on the UI thread. A new
 * RuleProcessor is built on each start and is given this object as its provider and callback
 * target. When its start callback succeeds, the next-network methods take each network in turn and
 * load it through an adapter. Adapter success callbacks log a SUCCESS entry and finish the
 * processor, while failure callbacks log the mapped status and ask the next network. Banners add a
 * per-network timeout and a refresh timer on two Handlers; currentNetwork, the timestamps,
 * bannerAdapter and bannerTimedOut are shared across these callbacks, so only the most recent
 * request's values count.
 */
package com.inmobi.mediation.internal;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.inmobi.commons.internal.IMLog;
import com.inmobi.mediation.IMAdMBanner;
import com.inmobi.mediation.IMAdMBannerListener;
import com.inmobi.mediation.IMAdMError;
import com.inmobi.mediation.IMAdMInterstitial;
import com.inmobi.mediation.IMAdMInterstitialListener;
import com.inmobi.mediation.IMAdMRequest;
import com.inmobi.mediation.adapters.AdData;
import com.inmobi.mediation.adapters.IMAdMBannerAdapter;
import com.inmobi.mediation.adapters.IMAdMGenericAdapter.IMAdMAdapterErrorCode;
import com.inmobi.mediation.adapters.IMAdMInterstitialAdapter;
import com.inmobi.mediation.adapters.listeners.IMAdMBannerAdapterListener;
import com.inmobi.mediation.adapters.listeners.IMAdMInterstitialAdapterListener;
import com.inmobi.mediation.common.NetworkConfig;
import com.inmobi.mediation.internal.abstraction.IInternalAdapter;
import com.inmobi.mediation.internal.abstraction.IRuleProcessor;
import com.inmobi.mediation.internal.abstraction.IRuleProcessor.AdType;
import com.inmobi.mediation.internal.abstraction.IRuleProcessorProvider;
import com.inmobi.mediation.trackingservice.platform.thrift.AdNetworkFillStatus;
import com.inmobi.mediation.trackingservice.platform.thrift.AdNetworkLog;
import com.inmobi.mediation.trackingservice.platform.thrift.AdRequestReason;

/**
 * Serves as both adapter listeners and the rule processor's provider, so every adapter and rule
 * processor callback comes back into this one instance.
 */
public class AdMediator implements IMAdMBannerAdapterListener, IMAdMInterstitialAdapterListener, IRuleProcessorProvider {

    private Activity activity = null;
    private IMAdMRequest request = null;
    private IMAdMBanner banner = null;
    private IMAdMInterstitial interstitial = null;
    /**
     * Holds the parsed slot number; it stays Long.MIN_VALUE only if construction throws before the
     * parse.
     */
    private long slot = Long.MIN_VALUE;
    private IMAdMBannerListener bannerListener = null;
    private IMAdMInterstitialListener interstitialListener = null;
    /**
     * False for a request started by a constructor and true for one started by the refresh timer;
     * the rule processor reads it through didLastAdRequestRefreshDueToTimer.
     */
    private boolean refreshedByTimer = false;
    private RuleProcessor ruleProcessor = null;
    /**
     * Set when a network is asked and again when it answers, and written into each tracking log as
     * the request and response times.
     */
    private long requestTimestamp = Long.MIN_VALUE, responseTimestamp = Long.MIN_VALUE;
    /**
     * The adapter asked last for a banner; failure reports from any other non-null adapter are
     * dropped by that check.
     */
    private IMAdMBannerAdapter bannerAdapter = null;
    private IMAdMInterstitialAdapter interstitialAdapter = null;
    private NetworkConfig currentNetwork;
    /**
     * Set by stopBannerAds so that a refresh timer firing later does nothing; startMediation
     * clears it again.
     */
    private boolean bannerStopped = false;
    /**
     * While true, banner failure reports are ignored; requestBannerFromNextNetwork clears it each
     * time it moves to a network.
     */
    private boolean bannerTimedOut = false;

    /**
     * A Handler built with no argument binds to the Looper of the constructing thread, so the
     * refresh and timeout runnables run on that thread and construction needs a Looper there.
     */
    final Handler refreshHandler = new Handler();
    final Handler timeoutHandler = new Handler();

    /**
     * Builds the mediator for a banner and starts mediation at once if the banner's slot is a
     * positive number.
     */
    public AdMediator(Activity activity, IMAdMBanner banner, IMAdMRequest request) {
        this.activity = activity;
        this.request = request;
        this.banner = banner;
        // Long.parseLong throws NumberFormatException for a non-numeric slot, and that exception
        // leaves the constructor before any listener is told; "0" or "-5" parse and are handled
        // below.
        this.slot = Long.parseLong(banner.getSlot());
        try {
            bannerListener = this.banner.getListener();
        } catch (Exception e) {
            IMLog.debug("[InMobi]", "Banner listener cannot be set", e);
        }

        // A slot of zero or less ends construction with INVALID_REQUEST, so no rule processor is
        // ever built for it.
        if (slot <= 0) {
            if (bannerListener != null) {
                bannerListener.onAdRequestFailed(this.banner,
                        IMAdMError.INVALID_REQUEST, this.banner.getSlot());
            }
            return;
        }
        refreshedByTimer = false;
        startMediation();
    }

    /**
     * Same as the banner constructor for an interstitial; the slot must again be a positive
     * number, or the listener gets INVALID_REQUEST and mediation never starts.
     */
    public AdMediator(Activity activity, IMAdMInterstitial interstitial,
            IMAdMRequest request) {
        this.activity = activity;
        this.request = request;
        this.interstitial = interstitial;
        this.slot = Long.parseLong(interstitial.getSlot());
        interstitialListener = this.interstitial.getListener();

        if (slot <= 0) {
            if (interstitialListener != null) {
                interstitialListener.onAdRequestFailed(this.interstitial,
                        IMAdMError.INVALID_REQUEST);
            }

            return;
        }

        refreshedByTimer = false;
        startMediation();
    }

    /**
     * Decides the ad type from which constructor ran: only the banner constructor sets banner, so
     * a null banner means Interstitial.
     */
    public AdType getAdType() {
        return (null == banner) ? AdType.Interstitial : AdType.Banner;
    }

    // Starts the ad mediation process.
    void startMediation() {

        /*
         * In the case of Banner, stopping the current timer.
         */
        refreshHandler.removeCallbacksAndMessages(null);

        // Reset the stopped flag.
        this.bannerStopped = false;

        // A new RuleProcessor is made on every start, including each timer refresh, and is given
        // this object three times as its provider and callback targets.
        ruleProcessor = new RuleProcessor(activity, slot, this, isTestMode(),
                getAdType(), this, this);
        ruleProcessor.prepare();
    }

    /*
     * Public APIs for interacting with the ad mediator
     */
    public void stopBannerAds() {
        // stop ads.
        this.bannerStopped = true;

        // Stop both the timers.
        refreshHandler.removeCallbacksAndMessages(null);
        // Cancels any pending per-network timeout too, so a network being asked when the banner
        // stops is never failed over by the timer.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Arms one refresh run after the rule processor's interval; RuleProcessor.refreshInterval is
     * in seconds, so 45 becomes 45000 ms, and zero or less arms nothing.
     */
    void scheduleRefresh() {
        long refreshIntervalInSecs = ruleProcessor.refreshInterval();
        long refreshIntervalInMillis = refreshIntervalInSecs * 1000;
        if (refreshIntervalInMillis > 0) {

            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    {
                        // If the activity lacks window focus or the banner was stopped, the run
                        // does nothing and no new timer is armed, so refreshing ends until
                        // startMediation is called again.
                        if (activity.hasWindowFocus() && !bannerStopped) {
                            refreshedByTimer = true;
                            startMediation();
                        }
                    }
                }
            }, refreshIntervalInMillis);
        }
    }

    /**
     * Takes the next network from the rule processor, builds the ad data and adapter for it, loads
     * the banner and arms a timeout; both the failure and the timeout paths come back here to try
     * the following network.
     */
    void requestBannerFromNextNetwork() {
        if (ruleProcessor.hasMoreAdNetworks()) {
            currentNetwork = ruleProcessor.getAdNetwork();
            requestTimestamp = System.currentTimeMillis();
            responseTimestamp = System.currentTimeMillis();

            bannerTimedOut = false;
            if (currentNetwork != null && activity != null) {
                try {
                    // Drops the previous network's timeout before this network's is armed, so only
                    // one timeout is ever pending.
                    timeoutHandler.removeCallbacksAndMessages(null);
                    AdData adData = new AdData();
                    adData.setDimension(ruleProcessor.getDimension());
                    // The ad size gets the activity's WindowManager before hasSupportForBannerType
                    // checks it below.
                    adData.getAdSize().setWindowManager(
                            activity.getWindowManager());

                    // A network-specific app id or slot id replaces the defaults in AdData only
                    // when the rule processor returns one.
                    String shadowAppId = ruleProcessor
                            .getShadowAppId(currentNetwork.getNetworkId());
                    if (shadowAppId != null) {
                        adData.setAppId(shadowAppId);
                    }

                    String shadowSlotId = ruleProcessor
                            .getShadowSlotId(currentNetwork.getNetworkId());
                    if (shadowSlotId != null) {
                        adData.setSlotId(shadowSlotId);
                    }

                    bannerAdapter = ruleProcessor
                            .getBannerAdapter(
                                    ruleProcessor
                                            .getBannerAdapterClassName(currentNetwork
                                                    .getUnderlyingSdk()));

                    String adServerUrl = ruleProcessor
                            .getAdServerUrl(currentNetwork.getNetworkId());

                    // Only adapters that implement IInternalAdapter accept a server URL; for other
                    // adapters the URL is ignored.
                    if (adServerUrl != null
                            && bannerAdapter instanceof IInternalAdapter) {
                        ((IInternalAdapter) bannerAdapter)
                                .setAdServerUrl(adServerUrl);
                    }

                    if ((bannerAdapter != null)
                            && bannerAdapter.hasSupportForBannerType(adData
                                    .getAdSize())) {

                        // Initialize stuff for the closure
                        final IMAdMBannerAdapter adapter = bannerAdapter;
                        // Local copies for the runnable; this one shadows the activity field.
                        final Activity activity = this.activity;
                        final IMAdMRequest request = this.request;

                        // The load is only posted to the UI thread, so the timeout below starts
                        // counting from the post, not from when the load actually runs.
                        this.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.loadBannerAd(activity, adData,
                                        request);
                            }
                        });

                        // Unconditionally set a timeout.
                        long timeout = 1000 * 30;
                        // The network's own timeout in milliseconds wins when it is positive; 0
                        // keeps the default, e.g. getTimeoutMs 8000 waits 8 s and 0 waits 30 s.
                        if (currentNetwork.getTimeoutMs() > 0) {
                            timeout = currentNetwork.getTimeoutMs();
                        }

                        timeoutHandler.postDelayed(new Runnable() {
                            public void run() {

                                // Passing the field itself makes the adapter check in
                                // onBannerAdRequestFailed pass, so the timeout is logged as
                                // NO_FILL for this network and the next network is asked.
                                AdMediator.this.onBannerAdRequestFailed(
                                        AdMediator.this.bannerAdapter, null,
                                        IMAdMAdapterErrorCode.NO_FILL);
                                // Set only after the failure call returns, so the timeout's own
                                // report is not dropped by the bannerTimedOut check it passes
                                // through, and only when that call asked no other network, so
                                // the next network's reports and timeout still count. From here
                                // on, failure reports are ignored until a later
                                // requestBannerFromNextNetwork clears the flag.
                                if (AdMediator.this.bannerAdapter == adapter) {
                                    AdMediator.this.bannerTimedOut = true;
                                }
                            }
                        }, timeout);
                    } else {
                        IMLog.debug("[InMobi]",
                                "Ad format is not supported by this ad network");
                        // A null adapter passes the stale-adapter check and is logged as
                        // UNSUPPORTED_AD_FORMAT; because failure calls back here, a run of
                        // unsupported networks recurses once for each network.
                        onBannerAdRequestFailed(null, null,
                                IMAdMAdapterErrorCode.NETWORK_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The field is passed so the failure passes the stale-adapter check; it may
                    // still hold the previous network's adapter if the exception came before the
                    // reassignment.
                    onBannerAdRequestFailed(bannerAdapter, null,
                            IMAdMAdapterErrorCode.INTERNAL_ERROR);
                }

            } else {

                // No network to ask: report no fill.
                final IMAdMError error = IMAdMError.NO_FILL;
                // Reached when the rule processor returned a null network entry; the listener is
                // told NO_FILL and the refresh timer is still armed.
                if (bannerListener != null) {
                    final IMAdMBannerListener listener = bannerListener;
                    this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdRequestFailed(banner, error,
                                    banner.getSlot());
                        }
                    });
                }
                scheduleRefresh();

                // Tell the rule processor to finish.
                ruleProcessor.finish();
            }

        } else {

            // The list is used up, usually after the last network failed; the listener gets no
            // callback here, but the refresh timer is armed so a later round can try again.
            scheduleRefresh();

            // Tell the rule processor to finish.
            ruleProcessor.finish();
        }
    }

    /**
     * Interstitial version of the network walk: it builds the same ad data and adapter but arms no
     * timeout, so a network that never answers leaves the chain waiting.
     */
    void requestInterstitialFromNextNetwork() {
        if (ruleProcessor.hasMoreAdNetworks()) {
            currentNetwork = ruleProcessor.getAdNetwork();
            requestTimestamp = System.currentTimeMillis();
            responseTimestamp = System.currentTimeMillis();

            if (currentNetwork != null && activity != null) {
                try {
                    AdData adData = new AdData();
                    adData.setDimension(ruleProcessor.getDimension());
                    adData.getAdSize().setWindowManager(
                            activity.getWindowManager());

                    String shadowAppId = ruleProcessor
                            .getShadowAppId(currentNetwork.getNetworkId());
                    if (shadowAppId != null) {
                        adData.setAppId(shadowAppId);
                    }

                    String shadowSlotId = ruleProcessor
                            .getShadowSlotId(currentNetwork.getNetworkId());
                    if (shadowSlotId != null) {
                        adData.setSlotId(shadowSlotId);
                    }

                    interstitialAdapter = ruleProcessor
                            .getInterstitialAdapter(
                                    ruleProcessor
                                            .getInterstitialAdapterClassName(currentNetwork
                                                    .getUnderlyingSdk()));

                    String adServerUrl = ruleProcessor
                            .getAdServerUrl(currentNetwork.getNetworkId());

                    if (adServerUrl != null
                            && interstitialAdapter instanceof IInternalAdapter) {
                        ((IInternalAdapter) interstitialAdapter)
                                .setAdServerUrl(adServerUrl);
                    }

                    // hasSupportForInterstitial takes no size; an unsupported or missing adapter
                    // counts as a failure with a null adapter.
                    if ((interstitialAdapter != null)
                            && interstitialAdapter
                                    .hasSupportForInterstitial()) {

                        // Initialize stuff for the closure
                        final Activity activity = this.activity;
                        final IMAdMRequest request = this.request;

                        this.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The runnable reads the interstitialAdapter field when it runs,
                                // not a copy, so it loads whichever adapter the field holds at
                                // that moment.
                                interstitialAdapter.loadInterstitialAd(
                                        activity, adData, request);
                            }
                        });
                    } else {
                        IMLog.debug("[InMobi]",
                                "Ad format is not supported by this ad network");
                        onInterstitialAdRequestFailed(null,
                                IMAdMAdapterErrorCode.NETWORK_ERROR);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onInterstitialAdRequestFailed(null,
                            IMAdMAdapterErrorCode.INTERNAL_ERROR);
                }

            } else {

                // No network to ask: report no fill.
                final IMAdMError error = IMAdMError.NO_FILL;
                // Reached when the rule processor returned a null network entry; the listener is
                // told NO_FILL.
                if (interstitialListener != null) {
                    final IMAdMInterstitialListener listener = interstitialListener;
                    this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAdRequestFailed(interstitial, error);
                        }
                    });
                }

                // Tell the rule processor to finish.
                ruleProcessor.finish();
            }

        } else {

            // Tell the rule processor to finish.
            ruleProcessor.finish();
        }
    }

    /*
     * Public APIs for interactions with the outside world.
     */

    public void showInterstitial() {
        // Shows whatever adapter was last loaded, on the UI thread; nothing here checks that a
        // load succeeded first.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAdapter.showInterstitialAd();
            }
        });
    }

    // IMAdMInterstitialAdapterListener methods
    @Override
    public void onInterstitialAdLoaded(IMAdMInterstitialAdapter adapter) {
        // Closes the request-to-response span that is written into the tracking log below.
        responseTimestamp = System.currentTimeMillis();

        IMLog.debug("[InMobi]", "Ad received from network : "
                + adapter.getClass().getName());
        // Report successful download to tracking service
        AdNetworkLog log = new AdNetworkLog();
        log.setAdNetworkAppId(ruleProcessor
                .getShadowAppId(currentNetwork.getNetworkId()));
        log.setAdNetworkSlotId(ruleProcessor
                .getShadowSlotId(currentNetwork.getNetworkId()));
        log.setAdNetworkId(currentNetwork.getNetworkId());
        log.setRequestTimeStampMs(requestTimestamp);
        log.setResponseTimeStampMs(responseTimestamp);
        log.setNetworkFillStatus(AdNetworkFillStatus.SUCCESS);
        ruleProcessor.registerAdNetworkSuccess(log);

        // The rule processor is finished before the listener is notified, so the processor's round
        // ends even if the listener is slow.
        ruleProcessor.finish();
        if (interstitialListener != null) {
            final IMAdMInterstitialListener listener = interstitialListener;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onAdRequestLoaded(interstitial);
                }

            });
        }
    }

    /**
     * Maps the adapter error to the tracking status, logs it against the current network, then
     * asks the next network.
     */
    @Override
    public void onInterstitialAdRequestFailed(IMAdMInterstitialAdapter adapter,
            IMAdMAdapterErrorCode error) {
        responseTimestamp = System.currentTimeMillis();

        // imError is mapped alongside the status, but this method passes only the tracking status
        // on.
        IMAdMError imError = IMAdMError.NO_FILL;
        // Report error to tracking service
        AdNetworkFillStatus errorStatus = AdNetworkFillStatus.INTERNAL_ERROR;
        // Anything other than the three named codes, NO_FILL included, maps to NO_FILL.
        switch (error) {
        case NETWORK_ERROR:
            imError = IMAdMError.NETWORK_ERROR;
            errorStatus = AdNetworkFillStatus.NETWORK_ERROR;
            break;
        case INVALID_REQUEST:
            imError = IMAdMError.INVALID_REQUEST;
            errorStatus = AdNetworkFillStatus.INVALID_REQUEST;
            break;
        case INTERNAL_ERROR:
            imError = IMAdMError.INTERNAL_ERROR;
            errorStatus = AdNetworkFillStatus.INTERNAL_ERROR;
            break;
        default:
            imError = IMAdMError.NO_FILL;
            errorStatus = AdNetworkFillStatus.NO_FILL;
            break;
        }
        // A null adapter means the network's adapter was missing or did not support the format,
        // and that overrides the mapped code; e.g. a null adapter reported as NETWORK_ERROR is
        // logged as UNSUPPORTED_AD_FORMAT.
        if (adapter == null) {
            errorStatus = AdNetworkFillStatus.UNSUPPORTED_AD_FORMAT;
        }

        if (currentNetwork != null) {
            // A NO_FILL while the device is offline is logged as REQUEST_TIMEOUT; an
            // UNSUPPORTED_AD_FORMAT set just above is not turned into a timeout.
            if (errorStatus == AdNetworkFillStatus.NO_FILL
                    && ruleProcessor.isOnline() == false) {
                errorStatus = AdNetworkFillStatus.REQUEST_TIMEOUT;
            }

            AdNetworkLog log = new AdNetworkLog();
            log.setAdNetworkAppId(ruleProcessor
                    .getShadowAppId(currentNetwork.getNetworkId()));
            log.setAdNetworkSlotId(ruleProcessor
                    .getShadowSlotId(currentNetwork.getNetworkId()));
            log.setAdNetworkId(currentNetwork.getNetworkId());
            log.setRequestTimeStampMs(requestTimestamp);
            log.setResponseTimeStampMs(responseTimestamp);
            log.setNetworkFillStatus(errorStatus);
            ruleProcessor.registerAdNetworkFailure(log);
        }

        // Each failure moves straight on, so networks are tried in order until one loads or the
        // list runs out.
        requestInterstitialFromNextNetwork();
    }

    @Override
    public void onShowInterstitialAdScreen(IMAdMInterstitialAdapter adapter) {
        // The interstitial show, dismiss and leave events are only passed to the caller's
        // listener, on the UI thread, with the caller's interstitial in place of the adapter.
        if (interstitialListener != null) {
            final IMAdMInterstitialListener listener = interstitialListener;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onShowAdScreen(interstitial);
                }

            });
        }
    }

    @Override
    public void onDismissInterstitialAdScreen(IMAdMInterstitialAdapter adapter) {
        if (interstitialListener != null) {
            final IMAdMInterstitialListener listener = interstitialListener;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onDismissAdScreen(interstitial);
                }

            });
        }
    }

    @Override
    public void onLeaveApplication(IMAdMInterstitialAdapter adapter) {
        if (interstitialListener != null) {
            final IMAdMInterstitialListener listener = interstitialListener;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onLeaveApplication(interstitial);
                }

            });
        }
    }

    // IMAdMBannerAdapterListener methods
    @Override
    public void onBannerAdReceived(IMAdMBannerAdapter adapter, View adView) {
        // Cancels this network's timeout first, so a timeout cannot fire after the ad has been
        // shown.
        AdMediator.this.timeoutHandler.removeCallbacksAndMessages(null);

        responseTimestamp = System.currentTimeMillis();

        IMLog.debug("[InMobi]",
                "Ad received from AdNetwork " + adapter.getClass().getName());

        final String slotId = Long.toString(slot);
        final View view = adView;

        // The ad view fills the banner, replacing whatever ad was shown before, and completion is
        // reported from the same UI-thread run, after the view is in place.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                banner.removeAllViews();
                banner.addView(view);
                view.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                if (bannerListener != null) {
                    bannerListener.onAdRequestCompleted(banner, slotId);
                }
            }
        });

        // Asked before the success is registered below, so the answer is about earlier rounds, not
        // this one.
        boolean anotherNetworkSucceeded = ruleProcessor
                .hasAnotherNetworkPreviouslySucceeded();
        if (anotherNetworkSucceeded) {
            // Prepare for an ad-network initiated refresh
            ruleProcessor.prepareForAdNetworkInitiatedRefresh(currentNetwork);
        }

        // Report success tracking to tracking service.
        AdNetworkLog log = new AdNetworkLog();
        log.setAdNetworkAppId(ruleProcessor
                .getShadowAppId(currentNetwork.getNetworkId()));
        log.setAdNetworkSlotId(ruleProcessor
                .getShadowSlotId(currentNetwork.getNetworkId()));
        log.setAdNetworkId(currentNetwork.getNetworkId());
        log.setRequestTimeStampMs(requestTimestamp);
        log.setResponseTimeStampMs(responseTimestamp);
        log.setNetworkFillStatus(AdNetworkFillStatus.SUCCESS);
        ruleProcessor.registerAdNetworkSuccess(log);

        // After a repeat success the round ends with REFRESH_AD_NETWORK and no timer is armed;
        // otherwise the refresh timer is armed and the round ends normally.
        if (anotherNetworkSucceeded) {
            // Another network has succeeded before, tell the rule processor to
            // prepare for the refresh
            ruleProcessor.finish(AdRequestReason.REFRESH_AD_NETWORK);
        } else {
            /*
             * Start the refresh timer. Tell the rule processor to finish.
             */
            scheduleRefresh();
            ruleProcessor.finish();
        }
        // Restarts the request time at this success, so any later report from this network is
        // measured from now.
        requestTimestamp = System.currentTimeMillis();
    }

    /**
     * Handles both real adapter failures and the mediator's own timeout and unsupported-format
     * reports; after the stale-report check, each one logs once and moves to the next network.
     */
    @Override
    public void onBannerAdRequestFailed(IMAdMBannerAdapter adapter,
            View adView, IMAdMAdapterErrorCode error) {
        // A network that timed out has already been recorded as failed and the next network asked.
        // A late failure report from it must not count twice or skip another network, so a report
        // from an adapter other than the one asked last is dropped too.
        if (this.bannerTimedOut || (adapter != null && adapter != this.bannerAdapter)) {
            // Do nothing. This has already been handled.
            return;
        }
        // The failure itself moves on, so this network's pending timeout must not fire and move on
        // a second time.
        AdMediator.this.timeoutHandler.removeCallbacksAndMessages(null);
        responseTimestamp = System.currentTimeMillis();

        IMAdMError imError = IMAdMError.NO_FILL;

        // Report error to tracking service
        AdNetworkFillStatus errorStatus = AdNetworkFillStatus.INTERNAL_ERROR;
        switch (error) {
        case NETWORK_ERROR:
            imError = IMAdMError.NETWORK_ERROR;
            errorStatus = AdNetworkFillStatus.NETWORK_ERROR;
            break;
        case INVALID_REQUEST:
            imError = IMAdMError.INVALID_REQUEST;
            errorStatus = AdNetworkFillStatus.INVALID_REQUEST;
            break;
        case INTERNAL_ERROR:
            imError = IMAdMError.INTERNAL_ERROR;
            errorStatus = AdNetworkFillStatus.INTERNAL_ERROR;
            break;
        default:
            imError = IMAdMError.NO_FILL;
            errorStatus = AdNetworkFillStatus.NO_FILL;
            break;
        }
        // Same override as the interstitial path: a missing or unsupported adapter is logged as
        // UNSUPPORTED_AD_FORMAT whatever code came with it.
        if (adapter == null) {
            errorStatus = AdNetworkFillStatus.UNSUPPORTED_AD_FORMAT;
        }

        if (currentNetwork != null) {
            // An offline NO_FILL, including the one the timeout sends, is logged as
            // REQUEST_TIMEOUT.
            if (errorStatus == AdNetworkFillStatus.NO_FILL
                    && ruleProcessor.isOnline() == false) {
                errorStatus = AdNetworkFillStatus.REQUEST_TIMEOUT;
            }

            AdNetworkLog log = new AdNetworkLog();
            log.setAdNetworkAppId(ruleProcessor
                    .getShadowAppId(currentNetwork.getNetworkId()));
            log.setAdNetworkSlotId(ruleProcessor
                    .getShadowSlotId(currentNetwork.getNetworkId()));
            log.setAdNetworkId(currentNetwork.getNetworkId());
            log.setRequestTimeStampMs(requestTimestamp);
            log.setResponseTimeStampMs(responseTimestamp);
            log.setNetworkFillStatus(errorStatus);
            ruleProcessor.registerAdNetworkFailure(log);
        }
        // Asking the next network clears bannerTimedOut and may replace bannerAdapter, which the
        // timeout runnable checks after this call returns.
        requestBannerFromNextNetwork();
    }

    @Override
    public void onClick(IMAdMBannerAdapter adapter, View adView) {
        IMLog.debug("[InMobi]", "Click Happened");

        // A click is counted for the current network; one with no current network is only logged.
        if (currentNetwork != null) {
            ruleProcessor.registerAdNetworkClick(currentNetwork.getNetworkId());
        }
    }

    @Override
    public void onShowBannerAdScreen(IMAdMBannerAdapter adapter, View adView) {
        if (bannerListener != null) {
            // Cancels the pending refresh while the ad's screen is open, but only when a listener
            // is set; dismissing the screen does not arm a new one.
            refreshHandler.removeCallbacksAndMessages(null);
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerListener != null) {
                    bannerListener.onShowAdScreen(banner,
                            Long.toString(AdMediator.this.slot));
                }
            }
        });
    }

    @Override
    public void onDismissBannerAdScreen(IMAdMBannerAdapter adapter, View adView) {
        if (bannerListener != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bannerListener.onDismissAdScreen(banner, Long
                            .toString(AdMediator.this.slot));
                }

            });
        }
    }

    @Override
    public void onLeaveApplication(IMAdMBannerAdapter adapter, View adView) {
        if (bannerListener != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bannerListener.onLeaveApplication(banner, Long
                            .toString(AdMediator.this.slot));
                }

            });
        }
    }

    // Implementing IRuleProcessorProvider methods
    @Override
    public boolean isTestMode() {
        // Without a request, test mode is off and no location is given to the rule processor.
        return (request != null ? request.isTestMode() : false);
    }

    @Override
    public Location getLocation() {
        return (request != null ? request.getCurrentLocation() : null);
    }

    @Override
    public boolean didLastAdRequestRefreshDueToTimer() {
        // Lets the rule processor tell timer refreshes apart from requests started by a
        // constructor.
        return this.refreshedByTimer;
    }

    // Rule processing callbacks
    @Override
    public void onStartRuleProcessingSucceeded(IRuleProcessor handler) {
        // Which walk to start follows from which constructor ran, the same test as getAdType.
        if (this.banner != null) {
            requestBannerFromNextNetwork();
        } else {
            requestInterstitialFromNextNetwork();
        }
    }

    @Override
    public void onStartRuleProcessingFailure(IRuleProcessor handler,
            Error error) {
        IMLog.debug(
                "[InMobi]",
                "Ad Mediation failed at start - "
                        + error.getLocalizedMessage());
        // The round is finished before the listener hears INTERNAL_ERROR; no network was asked and
        // no refresh is armed, so a banner stays idle until startMediation is called again.
        ruleProcessor.finish();

        if (this.banner != null) {
            if (bannerListener != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bannerListener.onAdRequestFailed(banner,
                                IMAdMError.INTERNAL_ERROR, banner.getSlot());
                    }

                });
            }
        } else {
            if (interstitialListener != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        interstitialListener.onAdRequestFailed(interstitial,
                                IMAdMError.INTERNAL_ERROR);
                    }

                });
            }
        }
    }
}
