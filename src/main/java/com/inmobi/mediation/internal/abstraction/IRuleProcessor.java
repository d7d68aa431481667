package com.inmobi.mediation.internal.abstraction;

import com.inmobi.mediation.common.NetworkConfig;
import com.inmobi.mediation.trackingservice.platform.thrift.AdNetworkLog;
import com.inmobi.mediation.trackingservice.platform.thrift.AdRequestReason;

/**
 * Chooses ad networks for one ad request from configured rules. hasMoreAdNetworks() is meant to be
 * checked before each getAdNetwork(). Each network's outcome is reported through the register
 * methods, and processing ends with one of the two finish overloads.
 */
public interface IRuleProcessor {

	enum AdType {
		/**
		 * Adapter class lookup is split by these two kinds: getBannerAdapterClassName and
		 * getInterstitialAdapterClassName.
		 */
		Banner, Interstitial
	};

	/**
	 * 
	 * @return Returns next available {@link com.inmobi.mediation.common.NetworkConfig } based on configuration.
	 */
	NetworkConfig getAdNetwork();

	/**
	 * 
	 * @return true if more ad networks are available. Repeated calls check all
	 *         eligible ad networks based on rule processing.
	 */
	boolean hasMoreAdNetworks();

	/**
	 * Returns refresh interval based on parameters configured in rules.
	 * 
	 * @return refresh interval for ad requests.
	 */
	long refreshInterval();

	/**
	 * finish the rule processing
	 */
	void finish();

	/**
	 * 
	 * @return dimension of the ad request
	 */
	String getDimension();

	/**
	 * registers ad network success.
	 * 
	 * @param logItem
	 */
	void registerAdNetworkSuccess(AdNetworkLog logItem);

	/**
	 * registers ad network failures.
	 * 
	 * @param ad
	 */
	void registerAdNetworkFailure(AdNetworkLog ad);

	/**
	 * registers ad network click.
	 * 
	 * @param adnetworkid
	 */
	void registerAdNetworkClick(long adnetworkid);

	/**
	 * finishes rule processing
	 * 
	 * @param adRequestReason
	 */
	void finish(AdRequestReason adRequestReason);

	/**
	 * prepares rule processor for ad network that initiated refresh request
	 * 
	 * @param adnetwork
	 */
	void prepareForAdNetworkInitiatedRefresh(NetworkConfig adnetwork);

	/**
	 * 
	 * @return true if any other network previously succeeded
	 */
	boolean hasAnotherNetworkPreviouslySucceeded();

	/**
	 * Get Ad server URL
	 */
	String getAdServerUrl(long slot);

	/**
	 * Gets class name for banner ad adapter
	 */
	String getBannerAdapterClassName(String adapterClassName);

	/**
	 * Gets class name for interstitial ad adapter
	 */
	String getInterstitialAdapterClassName(String adapterClassName);

	/**
	 * Gets shadow app id
	 * */

	String getShadowAppId(long configId);

	/**
	 * Gets shadow slot id
	 */
	String getShadowSlotId(long configId);
}
