/*
 * Receives the outcome of a ping call: the server's response on success, or an Error describing
 * the failure.
 */
package com.inmobi.mediation.internal.abstraction;

import com.inmobi.mediation.trackingservice.platform.thrift.PingMessage;
import com.inmobi.mediation.trackingservice.platform.thrift.PingResponse;

public interface ISendPingMessageListener {
 
	void onPingMessageSucceeded(PingMessage message, PingResponse pingResponse);
	void onPingMessageFailure(PingMessage message, Error error);
}
