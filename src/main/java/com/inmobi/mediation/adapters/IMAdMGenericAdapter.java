package com.inmobi.mediation.adapters;

public interface IMAdMGenericAdapter {
	/**
	 * Adapter error code
	 */
	public enum IMAdMAdapterErrorCode {
		INVALID_REQUEST,
		NETWORK_ERROR,
		INTERNAL_ERROR,
		NO_FILL
	}
	
	/**
	 * Type of IMAdMNetworkExtras this adapter's network works with.
	 */
	public Class<? extends IMAdMNetworkExtras> getAdNetworkExtrasType();

	/**
	 * Get the version of the adapter.
	 */
	public String adapterVersion();
}
