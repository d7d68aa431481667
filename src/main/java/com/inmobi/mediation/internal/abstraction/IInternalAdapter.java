/*
 * Declares how an adapter receives the ad server URL.
 */
package com.inmobi.mediation.internal.abstraction;

public interface IInternalAdapter {
	public void setAdServerUrl(String url);
}
