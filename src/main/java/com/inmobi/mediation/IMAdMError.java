package com.inmobi.mediation;

/**
 * Error codes passed to the ad listeners when an ad request fails.
 */
public enum IMAdMError {
	NO_FILL,
	INVALID_REQUEST,
	INTERNAL_ERROR,
	NETWORK_ERROR
}
