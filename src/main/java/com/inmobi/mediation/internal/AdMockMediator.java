/*
 * Reads ad network settings from the adapter.json asset, creates the configured adapter class by
 * reflection and starts a banner or interstitial load. It then passes each adapter callback to the
 * matching InMobi listener on the UI thread. Each instance serves one ad: the banner constructor
 * fills the banner fields, the interstitial constructor fills the interstitial fields, and either
 * one starts loading at once. The numeric slot parsed in the constructor picks the config entry
 * whose mediation_id matches it. Load failures become the same request-failed callbacks an adapter
 * would raise, so listeners see one error path.
 */
package com.inmobi.mediation.internal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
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
import com.inmobi.mediation.adapters.IMAdMGenericAdapter;
import com.inmobi.mediation.adapters.IMAdMInterstitialAdapter;
import com.inmobi.mediation.adapters.listeners.IMAdMBannerAdapterListener;
import com.inmobi.mediation.adapters.listeners.IMAdMInterstitialAdapterListener;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads banner and interstitial ads through the adapter classes configured in the
 * adapter.json asset and forwards the adapter callbacks to the ad listeners.
 */
public class AdMockMediator implements IMAdMBannerAdapterListener,IMAdMInterstitialAdapterListener {

    /**
     * Supplies the assets and the window manager, and posts listener calls to the UI thread; every
     * load and callback path dereferences it.
     */
    protected Activity activity = null;
    protected IMAdMRequest request = null;

    protected IMAdMBanner banner = null;
    protected IMAdMInterstitial interstitial = null;
    protected IMAdMBannerListener bannerListener = null;
    protected IMAdMInterstitialListener interstitialListener = null;

    /**
     * The banner view shown last, kept so that a newly received ad can detach it from its parent
     * before the new view is added.
     */
    protected View previousAdView;

    /**
     * Numeric form of the ad's slot string, left at Long.MIN_VALUE only until a constructor sets
     * it. findSlot matches it against mediation_id, and the banner callbacks turn it back into a
     * string.
     */
    protected long slotId = Long.MIN_VALUE;

    /**
     * Set by loadBanner or loadInterstitial; stays null if reflective creation failed.
     */
    protected IMAdMBannerAdapter bannerAdapter = null;
    protected IMAdMInterstitialAdapter interstitialAdapter = null;

    /**
     * Loading starts inside the constructor, so the banner and its listener must be ready before
     * the mediator is built. The slot "12345" becomes 12345L, while a slot that is not a decimal
     * long makes Long.parseLong throw, and then no load starts.
     */
    public AdMockMediator(Activity activity, IMAdMBanner banner, IMAdMRequest request) {
        this.activity = activity;
        this.request = request;
        this.banner = banner;
        slotId = Long.parseLong(banner.getSlot());
        bannerListener = banner.getListener();
        loadBanner();
    }

    /**
     * Same flow as the banner constructor but for interstitials; here the adapter's
     * loadInterstitialAd runs on the calling thread instead of being posted to the UI thread.
     */
    public AdMockMediator(Activity activity,IMAdMInterstitial interstitial,IMAdMRequest request){
        this.activity = activity;
        this.request = request;
        this.interstitial = interstitial;
        slotId = Long.parseLong(interstitial.getSlot());
        interstitialListener = interstitial.getListener();
        loadInterstitial();
    }

    /**
     * Reads the asset into one byte array sized by available() and parses it as a single JSON
     * object. A missing asset surfaces as IOException, which both load methods report as
     * INTERNAL_ERROR.
     */
    private JSONObject readAdapterConfig() throws IOException, JSONException {
        InputStream configStream = activity.getAssets().open("adapter.json");
        byte[] configData = new byte[configStream.available()];
        configStream.read(configData);
        configStream.close();
        // Decoded with the platform default charset.
        String jsonString = new String(configData);
        return new JSONObject(jsonString);
    }

    /**
     * Builds the adapter through its public constructor that takes a banner adapter listener,
     * passing this mediator so the adapter's callbacks come back here. Any failure (unknown class,
     * no such constructor, a failed cast or a throwing constructor) is logged and yields null,
     * which loadBanner reports as NETWORK_ERROR.
     */
    public IMAdMBannerAdapter getBannerAdapter(String adapterClassName) {
        IMAdMBannerAdapter mediatedAdapter = null;
        try {

            Class<?> adapterClass = Class.forName(adapterClassName);
            Class<?>[] paramList = {IMAdMBannerAdapterListener.class};

            Constructor<?> adapterConstructor = adapterClass.getConstructor(paramList);
            Object[] argList = {this};

            adapterConstructor.setAccessible(true);
            mediatedAdapter = (IMAdMBannerAdapter) adapterConstructor.newInstance(argList);
        } catch (Exception e) {
            IMLog.debug("[InMobi]", "Failed to instantiate the adapter", e);
        }
        return mediatedAdapter;
    }

    /**
     * Scans the "slots" array in order for the first entry whose mediation_id equals slotId. If
     * slotId is 12345 and the slots hold ids 111 and 12345, the second entry is returned. Returns
     * null when nothing matches; a missing "slots" array throws JSONException instead.
     */
    private JSONObject findSlot(JSONObject configObj) throws JSONException {
        JSONArray slotsArray = configObj.getJSONArray("slots");
        for (int i = 0; i < slotsArray.length(); i++) {
            JSONObject slotObj = slotsArray.getJSONObject(i);
            if (slotObj.getLong("mediation_id") == slotId) {
                return slotObj;
            }
        }
        return null;
    }

    /**
     * Starts the adapter banner ad fetch.
     */
    protected void loadBanner() {
        try {
            JSONObject configObj = readAdapterConfig();
            // A null slot from findSlot makes the getString call below throw NullPointerException,
            // which reaches the generic catch and is reported as INTERNAL_ERROR.
            JSONObject slotObj = findSlot(configObj);

            // The adapter class name is read from the top level of the config, so every slot
            // shares one banner adapter class. dimension is required per slot, while appId and
            // slotId below are optional and stay null when absent.
            String adapterClassName = configObj.getString("bannerAdapterClassName");
            String dimension = slotObj.getString("dimension");
            String appId = null;
            try {
                appId = slotObj.getString("appId");
            } catch (JSONException e) {

            }
            // This local String shadows the numeric slotId field. It carries the slot value stored
            // in the config entry, whereas the field has already chosen that entry.
            String slotId = null;
            try {
                slotId = slotObj.getString("slotId");
            } catch (JSONException e) {

            }


            AdData adData = new AdData();
            adData.setDimension(dimension);
            // The ad size gets the activity's window manager before the adapter receives it in the
            // support check and the load.
            adData.getAdSize().setWindowManager(activity.getWindowManager());

            adData.setAppId(appId);
            adData.setSlotId(slotId);


            bannerAdapter = getBannerAdapter(adapterClassName);

            // A load is tried only when the adapter exists and accepts this size. A failed
            // instantiation and an unsupported size both end in the NETWORK_ERROR failure below.
            if (bannerAdapter != null && bannerAdapter.hasSupportForBannerType(adData.getAdSize())) {
                final IMAdMBannerAdapter adapter = bannerAdapter;
                final Activity currentActivity = activity;
                final IMAdMRequest adRequest = request;

                // Posted to the UI thread; the runnable captures the adapter, the activity, the
                // request and adData.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.loadBannerAd(currentActivity, adData, adRequest);
                    }
                });

            } else {
                // Call onBannerAdRequestFailed with a fixed code when ad type is not supported.
                IMLog.debug("[InMobi]", "Ad format is not supported by this ad network");
                // Adapter and view are passed as null because no adapter took part.
                onBannerAdRequestFailed(null, null, IMAdMGenericAdapter.IMAdMAdapterErrorCode.NETWORK_ERROR);
            }
        } catch (IOException e) {
            // In case this exception occurs it is likely that the adapter.json is not
            // present in the assets folder.
            IMLog.debug("[InMobi]", "Adapter development halted. Cannot proceed without adapter.json. Please check file presence in assets folder", e);
            onBannerAdRequestFailed(null, null, IMAdMGenericAdapter.IMAdMAdapterErrorCode.INTERNAL_ERROR);
        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception, including JSON errors for missing required keys, is reported as
            // INTERNAL_ERROR.
            onBannerAdRequestFailed(null, null, IMAdMGenericAdapter.IMAdMAdapterErrorCode.INTERNAL_ERROR);
        }
    }

    public void stopBannerAds() {

    }

    /**
     * Mirrors getBannerAdapter but needs a public constructor that takes an interstitial adapter
     * listener.
     */
    public IMAdMInterstitialAdapter getInterstitialAdapter(String adapterClassName) {
        IMAdMInterstitialAdapter mediatedAdapter = null;
        try {

            Class<?> adapterClass = Class.forName(adapterClassName);
            Class<?>[] paramList = {IMAdMInterstitialAdapterListener.class};

            Constructor<?> adapterConstructor = adapterClass.getConstructor(paramList);
            Object[] argList = {this};

            adapterConstructor.setAccessible(true);
            mediatedAdapter = (IMAdMInterstitialAdapter) adapterConstructor.newInstance(argList);
        } catch (Exception e) {
            IMLog.debug("[InMobi]", "Failed to instantiate the adapter", e);
        }
        return mediatedAdapter;
    }


    private void loadInterstitial(){
        try {
            JSONObject configObj = readAdapterConfig();
            JSONObject slotObj = findSlot(configObj);

            // Interstitials use their own top-level class name key but the same slot lookup and
            // AdData fields as banners.
            String adapterClassName = configObj.getString("interstitialAdapterClassName");
            String dimension = slotObj.getString("dimension");
            String appId = null;
            try {
                appId = slotObj.getString("appId");
            } catch (JSONException e) {

            }
            String slotId = null;
            try {
                slotId = slotObj.getString("slotId");
            } catch (JSONException e) {

            }


            AdData adData = new AdData();
            adData.setDimension(dimension);
            adData.getAdSize().setWindowManager(activity.getWindowManager());

            adData.setAppId(appId);
            adData.setSlotId(slotId);


            interstitialAdapter = getInterstitialAdapter(adapterClassName);

            // hasSupportForInterstitial takes no size, so the dimension travels in adData but is
            // not checked here.
            if (interstitialAdapter != null && interstitialAdapter.hasSupportForInterstitial()) {
                interstitialAdapter.loadInterstitialAd(activity, adData, request);
            } else {
                // Call onInterstitialAdRequestFailed with a fixed code when ad type is not supported.
                IMLog.debug("[InMobi]", "Ad format is not supported by this ad network");
                onInterstitialAdRequestFailed(null,IMAdMGenericAdapter.IMAdMAdapterErrorCode.NETWORK_ERROR);
            }
        } catch (IOException e) {
            // In case this exception occurs it is likely that the adapter.json is not
            // present in the assets folder.
            IMLog.debug("[InMobi]", "Adapter development halted. Cannot proceed without adapter.json. Please check file presence in assets folder", e);
            onInterstitialAdRequestFailed(null, IMAdMGenericAdapter.IMAdMAdapterErrorCode.INTERNAL_ERROR);
        } catch (Exception e) {
            e.printStackTrace();
            onInterstitialAdRequestFailed(null, IMAdMGenericAdapter.IMAdMAdapterErrorCode.INTERNAL_ERROR);
        }
    }

    /**
     * Needs loadInterstitial to have created interstitialAdapter first; the show call itself runs
     * on the UI thread.
     */
    public void showInterstitial() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAdapter.showInterstitialAd();
            }
        });
    }

    /**
     * Passes the load success to the listener on the UI thread, handing over the public
     * interstitial object rather than the adapter.
     */
    @Override
    public void onInterstitialAdLoaded(IMAdMInterstitialAdapter adapter) {
        IMLog.debug("[InMobi]","onInterstitialAdLoaded");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialListener.onAdRequestLoaded(interstitial);
            }
        });
    }

    @Override
    public void onInterstitialAdRequestFailed(IMAdMInterstitialAdapter adapter,
                                              IMAdMGenericAdapter.IMAdMAdapterErrorCode code) {

        IMLog.debug("[InMobi]","onInterstitialAdRequestFailed "+code);
        // Codes other than the three named cases fall back to NO_FILL; NETWORK_ERROR, for example,
        // maps to IMAdMError.NETWORK_ERROR. onBannerAdRequestFailed uses the same mapping.
        IMAdMError error = IMAdMError.NO_FILL;
        switch (code) {
            case INTERNAL_ERROR:
                error = IMAdMError.INTERNAL_ERROR;
                break;
            case INVALID_REQUEST:
                error = IMAdMError.INVALID_REQUEST;
                break;
            case NETWORK_ERROR:
                error = IMAdMError.NETWORK_ERROR;
                break;
        }

        // Without a listener the failure is only logged.
        if(interstitialListener!=null){
            // Copied into a final local so the runnable can capture it.
            final IMAdMError err = error;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialListener.onAdRequestFailed(interstitial, err);
                }
            });
        }
    }

    /**
     * Forwards the adapter's full-screen show event to the listener on the UI thread.
     */
    @Override
    public void onShowInterstitialAdScreen(IMAdMInterstitialAdapter adapter) {
        IMLog.debug("[InMobi]", "onShowInterstitialAdScreen ");
        if(interstitialListener!=null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialListener.onShowAdScreen(interstitial);
                }
            });

        }
    }

    /**
     * Forwards the dismiss event the same way as the show event.
     */
    @Override
    public void onDismissInterstitialAdScreen(IMAdMInterstitialAdapter adapter) {
        IMLog.debug("[InMobi]", "onDismissInterstitialAdScreen");
        if(interstitialListener!=null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialListener.onDismissAdScreen(interstitial);
                }
            });
        }
    }

    /**
     * Interstitial variant of the leave-application callback; the banner variant below takes a
     * view as well.
     */
    @Override
    public void onLeaveApplication(IMAdMInterstitialAdapter adapter) {
        IMLog.debug("[InMobi]", "onLeaveApplication");
        if(interstitialListener!=null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialListener.onLeaveApplication(interstitial);
                }
            });
        }
    }

    @Override
    public void onBannerAdReceived(IMAdMBannerAdapter adapter, final View view) {
        IMLog.debug("[InMobi]", "onBannerAdReceived");
        // Formatted before posting so the listener gets the numeric slot as a decimal string;
        // 12345 becomes "12345".
        final String slotIdString = Long.toString(slotId);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Detaching the earlier view first means repeated ad receipts replace the shown ad
                // instead of stacking views in the banner.
                if (previousAdView != null) {
                    ViewGroup parent = (ViewGroup) previousAdView.getParent();
                    if (parent != null) {
                        parent.removeView(previousAdView);
                    }
                }
                previousAdView = view;
                banner.addView(view);
                // RelativeLayout params with MATCH_PARENT in both directions make the ad view fill
                // the banner.
                view.setLayoutParams(new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // Called only after the new view is attached and laid out.
                bannerListener.onAdRequestCompleted(banner, slotIdString);
            }
        });
    }

    @Override
    public void onBannerAdRequestFailed(IMAdMBannerAdapter adapter, View view,
                                        IMAdMGenericAdapter.IMAdMAdapterErrorCode code) {
        IMLog.debug("[InMobi]", "onBannerAdRequestFailed "+code);
        IMAdMError error = IMAdMError.NO_FILL;
        switch (code) {
            case INTERNAL_ERROR:
                error = IMAdMError.INTERNAL_ERROR;
                break;
            case INVALID_REQUEST:
                error = IMAdMError.INVALID_REQUEST;
                break;
            case NETWORK_ERROR:
                error = IMAdMError.NETWORK_ERROR;
                break;
        }

        if (bannerListener != null) {
            final IMAdMError er = error;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reports the slot exactly as banner.getSlot() returns it, not the reformatted
                    // numeric slotId used by the success callback.
                    bannerListener.onAdRequestFailed(banner, er, banner.getSlot());
                }
            });
        }
    }

    /**
     * Clicks are only logged and are not forwarded to the banner listener.
     */
    @Override
    public void onClick(IMAdMBannerAdapter adapter, View view) {
        IMLog.debug("[InMobi]", "Click received from Ad");
    }

    @Override
    public void onShowBannerAdScreen(IMAdMBannerAdapter adapter, View view) {
        IMLog.debug("[InMobi]", "onShowBannerAdScreen");
        if (bannerListener != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Screen events report the slot as Long.toString(slotId), the same form as
                    // onBannerAdReceived.
                    bannerListener.onShowAdScreen(banner, Long.toString(slotId));
                }
            });
        }
    }

    @Override
    public void onDismissBannerAdScreen(IMAdMBannerAdapter adapter, View view) {
        IMLog.debug("[InMobi]", "onDismissBannerAdScreen");
        if (bannerListener != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Mirrors onShowBannerAdScreen for the dismiss event.
                    bannerListener.onDismissAdScreen(banner, Long.toString(slotId));
                }
            });
        }
    }

    /**
     * Banner overload of onLeaveApplication, told apart from the interstitial one by its adapter
     * type and the extra view parameter.
     */
    @Override
    public void onLeaveApplication(IMAdMBannerAdapter adapter,View view) {
        IMLog.debug("[InMobi]", "onLeaveApplication");
        if (bannerListener != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bannerListener.onLeaveApplication(banner, Long.toString(slotId));
                }
            });
        }
    }


}
