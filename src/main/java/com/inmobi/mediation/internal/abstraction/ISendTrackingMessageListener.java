/*
 * Receives the outcome of a tracking-event call: the server's response on success, or an Error
 * describing why it failed.
 */
package com.inmobi.mediation.internal.abstraction;

import com.inmobi.mediation.trackingservice.platform.thrift.TrackingMessage;
import com.inmobi.mediation.trackingservice.platform.thrift.TrackingResponse;

public interface ISendTrackingMessageListener {

	void onTrackingMessageSucceeded(TrackingMessage message, TrackingResponse response);
	void onTrackingMessageFailure(TrackingMessage message, Error error);
}
