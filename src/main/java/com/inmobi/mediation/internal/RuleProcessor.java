/*
 * Runs mediation for one ad slot. It loads three layers of remote settings through a shared cache:
 * the Android adapter config, the general config and the per-slot rule. It then picks ad networks
 * tier by tier with a weighted random draw and reports the results back. prepare is the entry
 * point, and each successful load callback calls it again, so loading moves forward one stage at a
 * time until all three layers are present; only then is the provider told of success or failure.
 * Callers then loop over hasMoreAdNetworks and getAdNetwork, record each attempt with the register
 * methods, and call finish to send a ping that summarizes the logs under the instance's collation
 * id.
 */
package com.inmobi.mediation.internal;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.inmobi.commons.internal.IMLog;
import com.inmobi.commons.internal.InternalSDKUtil;
import com.inmobi.mediation.adapters.AdData;
import com.inmobi.mediation.adapters.IMAdMBannerAdapter;
import com.inmobi.mediation.adapters.IMAdMInterstitialAdapter;
import com.inmobi.mediation.adapters.listeners.IMAdMBannerAdapterListener;
import com.inmobi.mediation.adapters.listeners.IMAdMInterstitialAdapterListener;
import com.inmobi.mediation.common.AdapterConfig;
import com.inmobi.mediation.common.Capabilities;
import com.inmobi.mediation.common.DeviceContext;
import com.inmobi.mediation.common.GetAndroidConfigRequest;
import com.inmobi.mediation.common.GetAndroidConfigResponse;
import com.inmobi.mediation.common.GetConfigRequest;
import com.inmobi.mediation.common.GetConfigResponse;
import com.inmobi.mediation.common.GetRulesRequest;
import com.inmobi.mediation.common.GetRulesResponse;
import com.inmobi.mediation.common.NetworkConfig;
import com.inmobi.mediation.common.ShadowSlotConfig;
import com.inmobi.mediation.common.SlotConfig;
import com.inmobi.mediation.internal.abstraction.IGetAndroidConfigRequestListener;
import com.inmobi.mediation.internal.abstraction.IGetConfigRequestListener;
import com.inmobi.mediation.internal.abstraction.IGetRuleRequestListener;
import com.inmobi.mediation.internal.abstraction.IRuleProcessor;
import com.inmobi.mediation.internal.abstraction.IRuleProcessorProvider;
import com.inmobi.mediation.internal.abstraction.ISendPingMessageListener;
import com.inmobi.mediation.internal.abstraction.ISendTrackingMessageListener;
import com.inmobi.mediation.internal.abstraction.IServiceProvider;
import com.inmobi.mediation.internal.network.ServiceProvider;
import com.inmobi.mediation.internal.objects.Cache;
import com.inmobi.mediation.trackingservice.platform.thrift.AdNetworkFillStatus;
import com.inmobi.mediation.trackingservice.platform.thrift.AdNetworkLog;
import com.inmobi.mediation.trackingservice.platform.thrift.AdRequestReason;
import com.inmobi.mediation.trackingservice.platform.thrift.CarrierInfo;
import com.inmobi.mediation.trackingservice.platform.thrift.DeviceInfo;
import com.inmobi.mediation.trackingservice.platform.thrift.LocationInfo;
import com.inmobi.mediation.trackingservice.platform.thrift.MediationFillStatus;
import com.inmobi.mediation.trackingservice.platform.thrift.MediationRuleInfo;
import com.inmobi.mediation.trackingservice.platform.thrift.NetworkType;
import com.inmobi.mediation.trackingservice.platform.thrift.PiggyBackCommands;
import com.inmobi.mediation.trackingservice.platform.thrift.PingMessage;
import com.inmobi.mediation.trackingservice.platform.thrift.PingResponse;
import com.inmobi.mediation.trackingservice.platform.thrift.PropertyVersion;
import com.inmobi.mediation.trackingservice.platform.thrift.TrackingEventType;
import com.inmobi.mediation.trackingservice.platform.thrift.TrackingMessage;
import com.inmobi.mediation.trackingservice.platform.thrift.TrackingResponse;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every request-listener interface it uses, so each asynchronous load, ping and
 * tracking reply comes back to this same instance and can move its state forward.
 */
public class RuleProcessor implements IGetAndroidConfigRequestListener,
		IGetConfigRequestListener, IGetRuleRequestListener,
		IRuleProcessor, ISendPingMessageListener,
		ISendTrackingMessageListener {

	/**
	 * Decides whether network filtering and adapter lookup use the banner tables or the
	 * interstitial tables; any other value filters out every network in loadRule.
	 */
	private AdType adType;

	private long slotId = Long.MIN_VALUE;
	private Activity activity = null;
	private IRuleProcessorProvider provider = null;
	private IMAdMBannerAdapterListener bannerListener = null;
	private IMAdMInterstitialAdapterListener interstitialListener = null;

	/**
	 * Static, so the list is built once per process from the first cached Android config and is
	 * then shared by every instance, whatever slot or ad type it serves.
	 */
	private static List<String> sdkList = null;
	/**
	 * Static map from each logical network key in the config to its banner adapter class name. It
	 * is built once, from the androidConfig and config of whichever instance first asks for it.
	 */
	private static Hashtable<String, String> bannerNetworks = null;
	private static Hashtable<String, String> interstitialNetworks = null;

	/**
	 * Attempts recorded through registerAdNetworkSuccess and registerAdNetworkFailure; sendPing
	 * reads them to work out the overall fill status.
	 */
	private List<AdNetworkLog> adNetworkLogs = null;
	private boolean testMode = false;
	/**
	 * Random id that groups the ping and click tracking messages of one mediation run;
	 * prepareForAdNetworkInitiatedRefresh replaces it with a fresh one.
	 */
	private String collationId = null;

	private GetConfigResponse config = null;
	private GetAndroidConfigResponse androidConfig = null;
	private GetRulesResponse rules = null;
	private MediationRuleInfo ruleInfo = null;
	/**
	 * Index of the mediation tier currently in use; -1 means no tier has been entered yet, so the
	 * first getAdNetwork call moves to tier 0.
	 */
	private int tierIndex = -1;
	private String trackingUrl;

	/**
	 * Bucket keys already handed out, so that no later draw in this run picks the same bucket
	 * again.
	 */
	private List<String> selectedNetworks = null;
	/**
	 * True when the last draw left more than one eligible bucket. The next getAdNetwork call then
	 * stays on the same tier instead of moving on.
	 */
	private boolean hasMultipleBuckets = false;
	private String serverUrl = null;

	private Cache cache;
	public IServiceProvider serviceProvider;
	/**
	 * Together with the next two flags, records which configuration layers prepare has found in
	 * the cache; a network is handed out only when all three are true.
	 */
	private boolean androidConfigLoaded;
	private boolean configLoaded;
	private boolean ruleLoaded;
	/**
	 * Set only by the two notify methods and never cleared, so at most one start callback ever
	 * reaches the provider for an instance.
	 */
	private boolean processingStarted;

	/**
	 * Builds the instance without any network work; nothing loads until prepare is called. The
	 * cache and service provider are process-wide singletons, while the collation id and the
	 * selection list belong to this instance.
	 */
	public RuleProcessor(Activity activity, long slotId,
			IRuleProcessorProvider provider, boolean testMode,
			AdType type,
			IMAdMBannerAdapterListener bannerListener,
			IMAdMInterstitialAdapterListener interstitialListener) {
		this.slotId = slotId;

		this.provider = provider;
		this.testMode = testMode;
		this.activity = activity;
		this.cache = Cache.getInstance(activity);
		this.serviceProvider = ServiceProvider.getInstance();
		this.adType = type;

		this.androidConfigLoaded = false;
		this.configLoaded = false;
		this.ruleLoaded = false;
		this.processingStarted = false;

		this.adNetworkLogs = new ArrayList<AdNetworkLog>();
		this.collationId = UUID.randomUUID().toString();

		this.selectedNetworks = new ArrayList<String>();

		this.bannerListener = bannerListener;
		this.interstitialListener = interstitialListener;
	}

	/**
	 * Combines two helpers: the device's Android id is read and then passed through the getODIN1
	 * transform; the result is used as the device identifier in every outgoing request.
	 */
	public static String getODIN1(Context context) {
		String odin1 = InternalSDKUtil.getAndroidId(context);
		odin1 = InternalSDKUtil.getODIN1(odin1);
		return odin1;
	}

	/**
	 * Lists the upper-cased names of adapters whose banner and interstitial classes can both be
	 * loaded. A class that fails to load throws ClassNotFoundException, which is logged, and that
	 * adapter is left out. Duplicate names are kept once. Because the result is cached in a static
	 * field, later config changes do not alter it.
	 */
	protected List<String> getSDKList() {
        if (sdkList == null) {
        	sdkList = new ArrayList<String>();
        	GetAndroidConfigResponse config = cache.getAndroidConfig();
        	List<AdapterConfig> adapterConfigList = config.getAdapterConfigList();
        	for(AdapterConfig aconfig : adapterConfigList) {
        		try {
        			String bannerAdapterClass = aconfig.getBannerAdapterClass();
        			String interstitialAdapterClass = aconfig
        					.getInterstitialAdapterClass();
        			// Class.forName throws rather than returning null, so this test passes exactly
        			// when both classes load and the name is not already listed.
        			if (Class.forName(bannerAdapterClass) != null
        					&& Class.forName(interstitialAdapterClass) != null
        					&& !sdkList.contains(aconfig.getName().toUpperCase())) {
        				sdkList.add(aconfig.getName().toUpperCase());
        			}
        		} catch (ClassNotFoundException e) {
        			IMLog.internal("[InMobi]",
        					"SDK & Adapter "
        							+ aconfig.getName()
        							+ " unavailable, This network will not be included for mediation.");
        		}
        	}
        }
        return sdkList;
    }
	
    /**
     * Creates an adapter by reflection through its public constructor that takes a single banner
     * listener, passing this instance's listener. Any failure to find, construct or cast the class
     * is logged and yields null, which callers treat as unsupported.
     */
    public IMAdMBannerAdapter getBannerAdapter(String bannerAdapterClass) {
		IMAdMBannerAdapter adapter = null;
		try {
			Constructor c = Class.forName(bannerAdapterClass)
					.getConstructor(
							new Class[] { IMAdMBannerAdapterListener.class });
			Object[] args = new Object[] { bannerListener };
			c.setAccessible(true);
			adapter = (IMAdMBannerAdapter) c.newInstance(args);
		} catch (Exception e) {
			IMLog.internal("[InMobi]",
					"Failed to instantiate the adapter", e);
		}
		return adapter;
	}
    
	/**
	 * Resolves logical network keys to banner adapter classes in two stages. The first stage maps
	 * each loadable adapter's upper-cased name to its class, keeping the first entry per name. The
	 * second stage maps each logical key in config to the class of its underlying SDK name. Both
	 * androidConfig and config must already be set when the table is first built.
	 */
	protected Hashtable<String, String> getNetworksForBanners() {
		if (bannerNetworks == null) {
			bannerNetworks = new Hashtable<String, String>();
			Hashtable<String, String> networksTemp = new Hashtable<String, String>();
			List<AdapterConfig> adapterConfigList = androidConfig
					.getAdapterConfigList();
			for(AdapterConfig aconfig : adapterConfigList) {
				try {
					String bannerAdapterClass = aconfig.getBannerAdapterClass();
					if (Class.forName(bannerAdapterClass) != null
							&& !networksTemp.containsKey(aconfig.getName()
									.toUpperCase())) {
						networksTemp.put(aconfig.getName().toUpperCase(),
								bannerAdapterClass);
					}
				} catch (ClassNotFoundException e) {
					IMLog.internal("[InMobi]",
							"SDK & Adapter "
									+ aconfig.getName()
									+ " unavailable, This network will not be included for mediation.");
				}
			}
			// The second stage keys by logical network name, so several logical networks can share
			// one underlying SDK adapter.
			Map<String, NetworkConfig> networkConfigMap = config.getNetworkConfigMap();
			Iterator<Map.Entry<String,NetworkConfig>> networkConfigIter = networkConfigMap.entrySet().iterator();
			while(networkConfigIter.hasNext()) {
				Map.Entry<String, NetworkConfig> networkConfigEntry = networkConfigIter.next();
				String logicalNetworkName = networkConfigEntry.getKey();
				String physicalNetworkName = networkConfigEntry.getValue().getUnderlyingSdk();
				String bannerAdapterClass = networksTemp.get(physicalNetworkName);
				bannerNetworks.put(logicalNetworkName, bannerAdapterClass);
			}
		}
		return bannerNetworks;
	}
	/**
	 * Interstitial counterpart of getBannerAdapter: it constructs the class with the interstitial
	 * listener and returns null on any failure.
	 */
	public IMAdMInterstitialAdapter getInterstitialAdapter(
			String interstitialAdapterClass) {
		IMAdMInterstitialAdapter adapter = null;
		try {
			Constructor c = Class.forName(interstitialAdapterClass)
					.getConstructor(
							new Class[] { IMAdMInterstitialAdapterListener.class });
			Object[] args = new Object[] { interstitialListener };
			c.setAccessible(true);
			adapter = (IMAdMInterstitialAdapter) c.newInstance(args);
		} catch (Exception e) {
			IMLog.internal("[InMobi]",
					"Failed to instantiate the adapter", e);
		}
		return adapter;
	}

	/**
	 * Same two-stage mapping as getNetworksForBanners, but it reads the interstitial adapter class
	 * and keeps its own static table.
	 */
	protected Hashtable<String, String> getNetworksForInterstitials() {
		if (interstitialNetworks == null) {
			interstitialNetworks = new Hashtable<String, String>();
			Hashtable<String, String> networksTemp = new Hashtable<String, String>();
			List<AdapterConfig> adapterConfigList = androidConfig
					.getAdapterConfigList();
			for(AdapterConfig aconfig : adapterConfigList) {
				try {
					String interstitialAdapterClass = aconfig
							.getInterstitialAdapterClass();
					if (Class.forName(interstitialAdapterClass) != null
							&& !networksTemp.containsKey(aconfig.getName()
									.toUpperCase())) {
						networksTemp.put(aconfig.getName().toUpperCase(),
								interstitialAdapterClass);
					}
				} catch (ClassNotFoundException e) {
					IMLog.internal("[InMobi]",
							"SDK & Adapter "
									+ aconfig.getName()
									+ " unavailable, This network will not be included for mediation.");
				}
			}
			Map<String, NetworkConfig> networkConfigMap = config.getNetworkConfigMap();
			Iterator<Map.Entry<String,NetworkConfig>> networkConfigIter = networkConfigMap.entrySet().iterator();
			while(networkConfigIter.hasNext()) {
				Map.Entry<String, NetworkConfig> networkConfigEntry = networkConfigIter.next();
				String logicalNetworkName = networkConfigEntry.getKey();
				String physicalNetworkName = networkConfigEntry.getValue().getUnderlyingSdk();
				String interstitialAdapterClass = networksTemp.get(physicalNetworkName);
				interstitialNetworks.put(logicalNetworkName, interstitialAdapterClass);
			}
		}
		return interstitialNetworks;
	}

	/**
	 * Sends the first of the three loads; the reply arrives in onGetAndroidConfigSucceeded or
	 * onGetAndroidConfigFailed.
	 */
	private void loadAndroidConfig() {
		IMLog.internal("[InMobi]", "Loading Android configurations..");

		GetAndroidConfigRequest request = new GetAndroidConfigRequest();
		serviceProvider.getAndroidConfig(request, this);
	}

	/**
	 * Requests the general config for this slot, sending the device context and the list of usable
	 * adapters. It needs the Android config, because getSDKList is built from it; without that
	 * config it throws. The reply comes back through onGetConfigSucceeded or onGetConfigFailed.
	 */
	private void loadConfig() {
		IMLog.internal("[InMobi]", "Loading configurations..");
		
		if (androidConfig == null) {
			throw new RuntimeException("Invalid request for GetConfig, when GetAndroidConfig is not loaded");
		}

		GetConfigRequest request = new GetConfigRequest();
		DeviceContext context = new DeviceContext();
		context.setOdin1(getODIN1(this.activity));
		context.setSdkVersion("3.6.1");
		request.setDeviceContext(context);
		request.setSlotId(slotId);
		request.setTestMode(testMode);
        // With no usable adapters, failure is reported to the provider at once and no config
        // request is sent.
        if (getSDKList() != null && getSDKList().size() <= 0)
            notifyStartFailure (
					new Error ("There are no adapters present for mediation"));
        else {
        	// getSDKList is memoized, so the repeated calls here all return the same static list.
        	request.setSdkList(getSDKList());
            serviceProvider.getConfig(request, this);
        }
	}

	/**
	 * Requests the rule for this slot and reports two network sets: every usable adapter, and the
	 * subset whose adapter supports this slot's size or interstitials. It needs this.config to be
	 * set and the cached config to be valid or soft-expired; otherwise it throws.
	 */
	private void loadRule() {
		IMLog.internal("[InMobi]", "Loading rule..");
		// This call also ensures the static sdkList is built before it is read directly further
		// down.
		IMLog.internal("[InMobi]", "Available networks: " + getSDKList().toString());

		Cache.CacheValidity validity = cache.getCachedConfigValidity();
		if (validity != Cache.CacheValidity.SoftExpiry && validity != Cache.CacheValidity.Valid) {
			throw new RuntimeException("Config is not valid, cannot fetch a rule");
		}

		// TreeSet keeps the filtered network names sorted and free of duplicates.
		Set<String> networksFiltered = new TreeSet<String>();
		SlotConfig slotConfig = this.config.getSlotConfigMap().get(slotId);
		// Filtering happens only when the slot has shadow slot settings and a dimension; otherwise
		// the filtered set is sent empty.
		if (slotConfig != null && slotConfig.getShadowSlotConfigMap() != null) {
			String dimension = slotConfig.getDimension();
			if (dimension != null) {
				// The dimension is split once on either case of x, so "320x50" gives width 320 and
				// height 50. A value without a separator or with non-numeric parts throws here.
				String[] dims = dimension.split("[xX]", 2);
				AdData.IMAdMSize size = new AdData.IMAdMSize(Integer.parseInt(dims[0]),Integer.parseInt(dims[1]));
				size.setWindowManager(this.activity.getWindowManager());

				List<String> logicalNames = new ArrayList<String>(this.config.getNetworkConfigMap().keySet());

				for (String logicalNetworkName : logicalNames) {
		            // check for the adapter class in the available networks
		            if (this.adType == AdType.Banner) {
		                String adapterClassName = getNetworksForBanners().get(logicalNetworkName);
		                if (adapterClassName != null) {
		                    // An adapter is constructed only to ask whether it supports the size;
		                    // if construction fails, the network is simply left out.
		                    IMAdMBannerAdapter adapter = getBannerAdapter(adapterClassName);
		                    if (adapter != null && adapter.hasSupportForBannerType(size)) {
		                        networksFiltered.add (logicalNetworkName);
		                    }
		                }
		            } else if (this.adType == AdType.Interstitial) {
		                String adapterClassName = getNetworksForInterstitials().get(logicalNetworkName);
		                if (adapterClassName != null) {
		                    IMAdMInterstitialAdapter adapter = getInterstitialAdapter(adapterClassName);
		                    if (adapter != null && adapter.hasSupportForInterstitial()) {
		                        networksFiltered.add (logicalNetworkName);
		                    }
		                }
		            }
		        }
			}
		}
		
		GetRulesRequest request = new GetRulesRequest();
		Capabilities capabilities = new Capabilities();
		capabilities.setAdNetworkSet(new HashSet<String>(sdkList));
		capabilities.setAdNetworkSetFiltered(networksFiltered);
		DeviceContext context = new DeviceContext();
		context.setOdin1(getODIN1(this.activity));
		context.setSdkVersion("3.6.1");
		request.setCapabilities(capabilities);
		request.setDeviceContext(context);
		request.setSlotId(slotId);
		request.setTestMode(testMode);
		serviceProvider.getRule(request, this);
	}

	/**
	 * Builds and sends the summary ping for one run: location, connection type, app version,
	 * device info, each recorded network log, the rule info and an overall fill status. It is sent
	 * to the tracking URL taken from the config response.
	 */
	private void sendPing(AdRequestReason reason) {
		PingMessage message = new PingMessage();
		message.setSlotId(slotId);
		message.setVersion("3.6.1");
		message.setCollationId(collationId);
		message.setReason(reason);

		LocationInfo locationInfo = new LocationInfo();
		Location loc = this.provider.getLocation();
		// Without a location from the provider, an empty LocationInfo is still attached.
		if (loc != null) {
			locationInfo.setLatitude(loc.getLatitude());
			locationInfo.setLongitude(loc.getLongitude());
			locationInfo.setAccuracy(loc.getAccuracy());
		}
		message.setLocationInfo(locationInfo);

		CarrierInfo carrierInfo = new CarrierInfo();
		// Connection type is reported only when ACCESS_NETWORK_STATE is granted. Any exception in
		// this block, for example when there is no active network, leaves the type as UNKNOWN.
		try {
			if (activity.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)==PackageManager.PERMISSION_GRANTED)
			{
				ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
				if (cm != null) {
					NetworkInfo netInfo = cm.getActiveNetworkInfo();
					int type = netInfo.getType();
					int subType = netInfo.getSubtype();
					switch (type) {
					case ConnectivityManager.TYPE_MOBILE:
						// Only GPRS, EDGE and UMTS mobile subtypes get their own value; every
						// other mobile subtype is reported as UNKNOWN.
						switch (subType) {
						case TelephonyManager.NETWORK_TYPE_GPRS:
							carrierInfo.setNetworkType(NetworkType.GRPS);
							break;
						case TelephonyManager.NETWORK_TYPE_EDGE:
							carrierInfo.setNetworkType(NetworkType.EDGE);
							break;
						case TelephonyManager.NETWORK_TYPE_UMTS:
							carrierInfo.setNetworkType(NetworkType.UMTS);
							break;
						default:
							carrierInfo.setNetworkType(NetworkType.UNKNOWN);
							break;
						}
						break;
					case ConnectivityManager.TYPE_WIFI:
						carrierInfo.setNetworkType(NetworkType.WIFI);
						break;
					default:
						carrierInfo.setNetworkType(NetworkType.UNKNOWN);
						break;
					}
				}
			}
		} catch (Exception e) {
			carrierInfo.setNetworkType(NetworkType.UNKNOWN);
		}
		message.setCarrierInfo(carrierInfo);

		PackageManager pm = activity.getPackageManager();
		try {
			// Both values are read from the host app's own package info: minor holds the version
			// name and major holds the version code as a string. If the package lookup fails, no
			// version is attached.
			PropertyVersion propertyVersion = new PropertyVersion();
			propertyVersion.setMinor(pm.getPackageInfo(
					activity.getPackageName(), 0).versionName);
			propertyVersion.setMajor(Integer.toString(pm.getPackageInfo(
					activity.getPackageName(), 0).versionCode));
			message.setPropertyVersion(propertyVersion);
		} catch (PackageManager.NameNotFoundException e) {
			IMLog.internal("[InMobi]", e.getLocalizedMessage());
		}

		DeviceInfo deviceInfo = new DeviceInfo();
		String odin1 = getODIN1(activity);
		IMLog.internal("[InMobi]", "ODIN1 : " + odin1);
		deviceInfo.setDeviceIdentifier(odin1);
		deviceInfo.setUserAgent(InternalSDKUtil.getUserAgent(activity));
		message.setDeviceInfo(deviceInfo);

		// Fill status is chosen in order. It starts as no fill; one successful log turns it into
		// success; with no success while offline it becomes a timeout; with no logs at all it
		// becomes an invalid rule, which overrides the rest. For example, logs of two failures
		// while online give CUMULATIVE_NO_FILL.
		MediationFillStatus mediationFillStatus = MediationFillStatus.CUMULATIVE_NO_FILL;
		for(AdNetworkLog adLog: adNetworkLogs) {
			if (adLog.getNetworkFillStatus() == AdNetworkFillStatus.SUCCESS) {
				mediationFillStatus = MediationFillStatus.SUCCESS;
				break;
			}
		}
		if (mediationFillStatus == MediationFillStatus.CUMULATIVE_NO_FILL) {
			if (!this.isOnline())
				mediationFillStatus = MediationFillStatus.CUMULATIVE_REQUEST_TIMEOUT;
		}
		if (adNetworkLogs.size() <= 0) {
			mediationFillStatus = MediationFillStatus.INVALID_RULE;
		}
		if (adNetworkLogs != null) {
			message.setAdNetworkLogList(adNetworkLogs);
		}
		if (ruleInfo != null)
			message.setMediationRuleInfo(ruleInfo);
		message.setStatus(mediationFillStatus);

		message.setMessageCreationTimeStampMs(System.currentTimeMillis());

		IMLog.internal("[InMobi]", message.toString());
		IMLog.internal("[InMobi]", "Collation Id: " + collationId);

		serviceProvider.sendPing(message, this, trackingUrl);
	}

	/**
	 * Sends a click event for one network under the current collation id; the reply only gets
	 * logged.
	 */
	private void sendClickTracking(long adNetworkId) {
		TrackingMessage message = new TrackingMessage();
		message.setEventType(TrackingEventType.CLICK);
		message.setSlotId(slotId);
		message.setAdNetworkId(adNetworkId);
		message.setVersion("3.6.1");
		message.setCollationId(collationId);

		DeviceInfo deviceInfo = new DeviceInfo();
		deviceInfo.setDeviceIdentifier(getODIN1(activity));
		deviceInfo.setUserAgent(InternalSDKUtil.getUserAgent(activity));
		message.setDeviceInfo(deviceInfo);

		IMLog.internal("[InMobi]", "TrackingMessage " + message.toString());

		serviceProvider.sendEvent(message, this, trackingUrl);		
	}

	/**
	 * Tells the provider that start succeeded, but only if no start callback has fired yet. The
	 * lock and the flag let exactly one of success or failure win, even when a late background
	 * reload finishes after start.
	 */
	private void notifyStartSucceeded() {
		synchronized (this) {
			if (!this.processingStarted) {
				this.processingStarted = true;
				provider.onStartRuleProcessingSucceeded(this);
			}
		}
	}

	/**
	 * Failure counterpart: once start has already been reported, later failures, such as a failed
	 * soft-expiry refresh, are dropped without telling the provider.
	 */
	private void notifyStartFailure(Error error) {
		synchronized (this) {
			if (!this.processingStarted) {
				this.processingStarted = true;
				provider.onStartRuleProcessingFailure(this, error);
			}
		}
	}

	/**
	 * Staged loader that is called once by the client and again from each successful load
	 * callback. For each layer in order, a missing, hard-expired or unknown-validity entry starts
	 * a load and returns, and the callback re-enters here. A soft-expired entry is used at once
	 * while a refresh runs in the background. Once all three layers are loaded, the provider is
	 * notified.
	 */
	public void prepare() {
		synchronized (this) {
			// Every pass restarts tier selection, including passes triggered by a background
			// refresh after networks have already been handed out.
			this.tierIndex = -1;
			// Cached data from a different sandbox mode is discarded, so test and live settings
			// never mix.
			if (cache.isSandboxMode() != this.testMode)
				cache.reset();
			cache.setSandboxMode(this.testMode);

			this.androidConfigLoaded = false;

			if (cache.hasCachedAndroidConfig()) {
				this.androidConfigLoaded = true;
				this.androidConfig = cache.getAndroidConfig();
			}
			else {
				loadAndroidConfig();
				return;
			}

			this.configLoaded = false;

			if (cache.hasCachedConfig()) {
				Cache.CacheValidity validity = cache.getCachedConfigValidity();
				if (validity == Cache.CacheValidity.HardExpiry || validity == Cache.CacheValidity.Unknown) {
					loadConfig();
					return;
				}
				else if (validity == Cache.CacheValidity.SoftExpiry) {
					// The soft-expired config stays usable; loadConfig refreshes it, and its
					// callback will run prepare again.
					this.configLoaded = true;
					loadConfig();
				}
				else {
					this.configLoaded = true;
				}
			}
			else {
				loadConfig();
				return;
			}
			// The config is read from the cache only after the checks above, so it is the cached
			// copy even while a refresh is in flight.
			this.config = cache.getConfig();
			trackingUrl = this.config.getTrackingServerUrl();

			this.ruleLoaded = false;

			if (cache.hasCachedRule(slotId)) {
				Cache.CacheValidity validity = cache.getCachedRuleValidity(slotId);
				if (validity == Cache.CacheValidity.HardExpiry || validity == Cache.CacheValidity.Unknown) {
					loadRule();
					return;
				}
				if (validity == Cache.CacheValidity.SoftExpiry) {
					this.ruleLoaded = true;
					loadRule();
				}
				else {
					this.ruleLoaded = true;
				}
			}
			else {
				loadRule();
				return;
			}

			// The rule id, modified flag and inventory segment are copied into ruleInfo so
			// sendPing can attach them.
			this.rules = cache.getRule(slotId);
			this.ruleInfo = new MediationRuleInfo();
			this.ruleInfo.setRuleId(this.rules.getRuleId());
			this.ruleInfo.setRuleModified(this.rules.isRuleModified());
			this.ruleInfo.setInventorySegmentId(this.rules.getInventorySegmentId());
			if (this.androidConfigLoaded && this.configLoaded && this.ruleLoaded && !this.processingStarted) {
				notifyStartSucceeded();
			}
		}
	}

	/**
	 * Reports whether there is an active connection or one being set up. It also returns true when
	 * the permission to check is missing or the check throws, so an unknown state counts as
	 * online.
	 */
	public boolean isOnline() {
	    try
	    {
	        if (activity.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
	                != PackageManager.PERMISSION_GRANTED) {
	            return true;
	        }

            ConnectivityManager cm = (ConnectivityManager)activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
            return (cm.getActiveNetworkInfo() != null) && (cm.getActiveNetworkInfo().isConnectedOrConnecting());
	    }
	    catch(Exception e) {}
	    return true;
	}

	/**
	 * True when all layers are loaded and either another tier is left or the current tier still
	 * has several eligible buckets. For example, with two tiers and tierIndex 1 the next index 2
	 * is not below 2, so the result is false unless hasMultipleBuckets is set.
	 */
	@Override
	public boolean hasMoreAdNetworks() {
		return this.androidConfigLoaded && this.configLoaded && this.ruleLoaded && 
		   (   rules != null
		    && (   ((tierIndex+1) > -1) && (tierIndex+1) < rules.getRule().getMediationTierListSize()
		        || hasMultipleBuckets)
		    );
	}

	@Override
	public boolean hasAnotherNetworkPreviouslySucceeded() {
		if (adNetworkLogs != null) {
			for (AdNetworkLog adLog : adNetworkLogs) {
				if (adLog.getNetworkFillStatus() == AdNetworkFillStatus.SUCCESS) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Picks the next network. It moves to the next tier unless the last draw left several buckets,
	 * drops already selected and non-positive buckets, and draws one of the rest with weights
	 * equal to their bucket values. It throws before the start callback, and it returns null when
	 * the tier has no active buckets or nothing is left after filtering.
	 */
	@Override
	public NetworkConfig getAdNetwork() {
		synchronized (this) {
			if (!this.processingStarted) {
				throw new RuntimeException("Attempt to fetch ad networks without prepare");
			}
			NetworkConfig adNetwork = null;
			if (androidConfigLoaded && configLoaded && ruleLoaded) {

				// tierIndex starts at -1, so the first call moves to tier 0.
				if (hasMultipleBuckets == false)
					tierIndex++;

				JSONObject activeBuckets = cache.getActiveBucketsForRule(rules.getRuleId(), tierIndex);
				if (activeBuckets == null)
					return null;
				IMLog.internal("[InMobi]", "Active Buckets: " + activeBuckets);

				Iterator<String> it = activeBuckets.keys();
				List<String> bucketsToDelete = new ArrayList<String>();
				while (it.hasNext()) {
					String key = it.next();
					if (selectedNetworks.contains(key)) {
						// Previously selected buckets are dropped.
						bucketsToDelete.add(key);
						continue;
					}
					int bucketValue = 0;
					try {
						// A value that cannot be read as an int stays 0, so the bucket is removed
						// below.
						bucketValue = activeBuckets.getInt(key);
					} catch (JSONException e) {}

					if (bucketValue <= 0) {
						// Zero-buckets do not participate in the run.
						bucketsToDelete.add(key);
						continue;
					}
				}
				// Remove all buckets that are either selected before or 0.
				for (String key : bucketsToDelete) {
					activeBuckets.remove(key);
				}
				IMLog.internal("[InMobi]", "Filtered Buckets: " + activeBuckets);

				// Every remaining value is positive at this point, so totalAspect is at least 1,
				// which nextInt needs.
				if (activeBuckets.length() > 0) {
					it = activeBuckets.keys();
					int totalAspect = 0;
					while (it.hasNext()) {
						String key = it.next();
						int bucketValue = 0;
						try {
							bucketValue = activeBuckets.getInt(key);
						} catch (JSONException e) {}
						totalAspect += bucketValue;
					}

					Random gen = new Random();
					// Draws from 1 to totalAspect inclusive. A bucket wins when the draw is above
					// the running sum before it and at most the sum after it. For example, with
					// buckets A=3 and B=1, the total is 4, A covers draws 1 to 3 and B covers draw
					// 4.
					int randomNum = gen.nextInt(totalAspect) + 1;
					// The count still includes the bucket about to be picked, so with two buckets
					// left the next call stays on this tier and sees one.
					if (activeBuckets.length() <= 1)
						hasMultipleBuckets = false;
					else
						hasMultipleBuckets = true;

					int currentAspectSum = 0;
					it = activeBuckets.keys();
					while (it.hasNext()) {
						String key = it.next();
						int bucketValue = 0;
						try {
							bucketValue = activeBuckets.getInt(key);
						} catch (JSONException e) {}

						int previousAspectSum = currentAspectSum;
						currentAspectSum += bucketValue;
						if ( previousAspectSum < randomNum && randomNum <= currentAspectSum) {
							adNetwork = this.config.getNetworkConfigMap().get(key);
							// The pick is stored in the cache for this rule and tier and added to
							// selectedNetworks, so later draws skip it.
							cache.setSelectedNetwork(key, this.rules.getRuleId(), tierIndex);
							selectedNetworks.add(key);
							IMLog.internal("[InMobi]", "Ad Network Selected : " + key);
							break;
						}
					}
				}
			}

			return adNetwork;
		}
	}

	/**
	 * Adds a successful attempt to the run's logs; it must follow the start callback, otherwise it
	 * throws.
	 */
	@Override
	public void registerAdNetworkSuccess(AdNetworkLog adNetworkLog) {
		if (!this.processingStarted)
			throw new RuntimeException("Mediation workflow error, cannot register network success before initializing");
		if (adNetworkLog != null) {
			adNetworkLogs.add(adNetworkLog);
		}
		IMLog.internal("[InMobi]", "Ad Network "
				+ adNetworkLog.getAdNetworkId() + " succeeded");
	}

	/**
	 * Adds a failed attempt to the run's logs; the same start requirement applies.
	 */
	@Override
	public void registerAdNetworkFailure(AdNetworkLog adNetworkLog) {
		if (!this.processingStarted)
			throw new RuntimeException("Mediation workflow error, cannot register network failure before initializing");
		if (adNetworkLog != null) {
			adNetworkLogs.add(adNetworkLog);
		}
		IMLog.internal("[InMobi]", "Ad Network "
				+ adNetworkLog.getAdNetworkId() + " failed");
	}

	/**
	 * Sends click tracking only for positive network ids; the click is logged in either case.
	 */
	@Override
	public void registerAdNetworkClick(long adNetworkId) {
		if (!this.processingStarted)
			throw new RuntimeException("Mediation workflow error, cannot register network click before initializing");
		if (adNetworkId > 0)
			sendClickTracking(adNetworkId);
		IMLog.internal("[InMobi]", "Ad Network " + adNetworkId + " click recorded");
	}

	/**
	 * Sends the run summary ping with the given reason.
	 */
	@Override
	public void finish(AdRequestReason reason) {
		sendPing(reason);
	}

	/**
	 * Picks REFRESH_TIMER when the provider reports that the last request came from the refresh
	 * timer, and REFRESH_EXPLICIT otherwise.
	 */
	@Override
	public void finish() {
		AdRequestReason reason = AdRequestReason.REFRESH_EXPLICIT;
		if (this.provider.didLastAdRequestRefreshDueToTimer())
			reason = AdRequestReason.REFRESH_TIMER;

		finish(reason);
	}

	/**
	 * Returns the slot's configured size string, or null if config or the slot entry is missing.
	 */
	@Override
	public String getDimension() {

		if (this.config != null) {
			SlotConfig config = this.config.getSlotConfigMap().get(slotId);
			if (config != null) {
				return config.getDimension();
			}
		}
		return null;
	}

	/**
	 * A missing shadow map or entry for the id raises NullPointerException, which is caught so the
	 * method returns null.
	 */
	@Override
	public String getShadowAppId(long id) {

		if (this.config != null) {
			SlotConfig config = this.config.getSlotConfigMap().get(slotId);
			if (config != null) {
				try {
					return config.getShadowSlotConfigMap().
							get(id).getShadowAppId();
				} catch (NullPointerException npe) {
				}
			}
		}
		return null;
	}

	/**
	 * Same lookup as getShadowAppId, but it returns the shadow slot id.
	 */
	@Override
	public String getShadowSlotId(long id) {

		if (this.config != null) {
			SlotConfig config = this.config.getSlotConfigMap().get(slotId);
			if (config != null) {
				try {
					return config.getShadowSlotConfigMap().
							get(id).getShadowSlotId();
				} catch (NullPointerException npe) {
				}
			}
		}
		return null;
	}

	/**
	 * Finds the network whose id matches and returns a server URL only for the house or hosted
	 * keys, compared ignoring case. A match under any other key keeps the loop going, and null is
	 * returned when nothing qualifies.
	 */
	@Override
	public String getAdServerUrl(long id) {
		if (this.config != null) {
			Map<String,NetworkConfig> nwConfigMap = this.config.getNetworkConfigMap();
			for (Map.Entry<String,NetworkConfig> kv :nwConfigMap.entrySet()) {
				NetworkConfig nwConfig = kv.getValue();
				if (id == nwConfig.getNetworkId() ) {
					String key = kv.getKey();
					if(key.equalsIgnoreCase("INMOBI_HOUSE"))
					{
						return this.config.getInmobiHouseServerUrl();
					}
					else if (key.equalsIgnoreCase("INMOBI_HOSTED"))
						return this.config.getInmobiHostedServerUrl();
				}
			}
		}
		return null;
	}

	/**
	 * Returns the slot's refresh rate in seconds, or 0 when config or the slot entry is missing.
	 */
	@Override
	public long refreshInterval() {

		if (this.config != null) {
			SlotConfig config = this.config.getSlotConfigMap().get(slotId);
			if (config != null) {
				return config.getRefreshRateSeconds();
			}
		}
		return 0;
	}

	/**
	 * Gets the banner adapter class name.
	 *
	 * @param networkName the network name
	 * @return the banner adapter class name
	 */
	@Override
	public String getBannerAdapterClassName(String networkName) {
		// Needs androidConfig and config to be loaded the first time any instance builds the
		// static table.
		return getNetworksForBanners().get(networkName);
	}

	/**
	 * Gets the interstitial adapter class name.
	 *
	 * @param networkName the network name
	 * @return the interstitial adapter class name
	 */
	@Override
	public String getInterstitialAdapterClassName(String networkName) {
		// The interstitial table has the same loading requirement as the banner one.
		return getNetworksForInterstitials().get(networkName);
	}

	@Override
	public void onTrackingMessageSucceeded(TrackingMessage request,
			TrackingResponse response) {
		IMLog.internal("[InMobi]", "Click tracking succeeded");
	}

	@Override
	public void onTrackingMessageFailure(TrackingMessage request, Error error) {
		IMLog.internal("[InMobi]",
				"Click tracking failed with error : "
						+ error.getLocalizedMessage());
	}

	/**
	 * Handles piggyback commands in the reply. The cache is soft-reset when the cached config is
	 * older than the purge time, or when a rule is cached (timestamp above 0) and older. For
	 * example, a config stamped 1000 and a purge time of 1500 trigger a reset. Any exception here
	 * is ignored.
	 */
	@Override
	public void onPingMessageSucceeded(PingMessage request,
			PingResponse response) {
		IMLog.internal("[InMobi]", "Tracking succeeded");

		PiggyBackCommands commands = response.getCommands();
		try {
			long cachedConfigModifiedDate = cache.getCachedConfigTimestamp();
			long cachedRuleModifiedDate = cache.getCachedRuleTimestamp(slotId);
			if (commands != null && commands.getPurgeCache() != null
					&& ((cachedConfigModifiedDate < commands.getPurgeCache().getLastRefreshTimeMillis())
							|| (cachedRuleModifiedDate > 0 && cachedRuleModifiedDate < commands.getPurgeCache().getLastRefreshTimeMillis()))) {
				cache.softReset();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onPingMessageFailure(PingMessage request, Error error) {
		IMLog.internal("[InMobi]",
				"Tracking failed with error : " + error.getLocalizedMessage());
	}

	/**
	 * Stores the rule for this slot and runs prepare again, which now finds the rule and can
	 * finish the start.
	 */
	@Override
	public void onGetRuleSucceeded(GetRulesRequest request,
			GetRulesResponse response) {
		IMLog.internal("[InMobi]", "Loading rule succeeded : " + response.toString());
		cache.setRule(response, slotId);
		prepare();
	}

	/**
	 * Reports failure only if start was not already reported, for example when a soft-expiry
	 * refresh fails after success.
	 */
	@Override
	public void onGetRuleFailed(GetRulesRequest request, Error error) {
		notifyStartFailure(error);
		IMLog.internal("[InMobi]",
				"Loading rule failed " + error.getLocalizedMessage());
	}

	/**
	 * Stores the config and its tracking URL, then runs prepare again so the rule stage can
	 * proceed.
	 */
	@Override
	public void onGetConfigSucceeded(GetConfigRequest request,
			GetConfigResponse response) {
		cache.setConfig(response);
		trackingUrl = response.getTrackingServerUrl();
		IMLog.internal("[InMobi]","Loading configs succeeded : " + response.toString());
		prepare();
	}

	/**
	 * A partial response still supplies the tracking URL, so later pings have somewhere to go even
	 * after a failed load.
	 */
	@Override
	public void onGetConfigFailed(GetConfigRequest request, Error error, GetConfigResponse response) {
		if( response != null) {
			trackingUrl = response.getTrackingServerUrl();
		}
		notifyStartFailure(error);
		IMLog.internal("[InMobi]", "Loading configs failed");
	}

	/**
	 * Stores the Android config and runs prepare again to continue with the general config.
	 */
	@Override
	public void onGetAndroidConfigSucceeded(GetAndroidConfigRequest request,
			GetAndroidConfigResponse response) {
		cache.setAndroidConfig(response);
		IMLog.internal("[InMobi]",
				"Loading android configs succeeded: " + response.toString());
		prepare();
	}

	/**
	 * Clears the tracking URL when a response accompanies the failure, then reports failure if
	 * start was not already reported.
	 */
	@Override
	public void onGetAndroidConfigFailed(GetAndroidConfigRequest request,
			Error error, GetAndroidConfigResponse response) {
		if( response != null) {
			trackingUrl = null;
		}
		notifyStartFailure(error);
		IMLog.internal("[InMobi]", "Loading android configs failed");
	}

	/**
	 * Starts a new run for a refresh the network itself started: logs are cleared, a new collation
	 * id is made, and the network's underlying SDK is marked as selected for the current rule and
	 * tier. rules must already be loaded.
	 */
	@Override
	public void prepareForAdNetworkInitiatedRefresh(
			NetworkConfig networkConfig) {
		this.adNetworkLogs = new ArrayList<AdNetworkLog>();
		cache.setSelectedNetwork(networkConfig.getUnderlyingSdk(),
				this.rules.getRuleId(), this.tierIndex);
		if (!selectedNetworks.contains(networkConfig.getUnderlyingSdk())) {
			selectedNetworks.add(networkConfig.getUnderlyingSdk());
		}
		this.collationId = UUID.randomUUID().toString();

	}
}
