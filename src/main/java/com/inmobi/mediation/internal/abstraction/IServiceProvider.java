/*
 * Entry points for the remote calls: fetching config, rules and Android config, and sending pings
 * and tracking events. Each call takes a listener for the outcome; the ping and event calls also
 * take the endpoint URL, while the others name no endpoint.
 */
package com.inmobi.mediation.internal.abstraction;

import com.inmobi.mediation.common.GetAndroidConfigRequest;
import com.inmobi.mediation.common.GetConfigRequest;
import com.inmobi.mediation.common.GetRulesRequest;
import com.inmobi.mediation.trackingservice.platform.thrift.PingMessage;
import com.inmobi.mediation.trackingservice.platform.thrift.TrackingMessage;

public interface IServiceProvider {

	void getConfig(GetConfigRequest config,
			IGetConfigRequestListener listener);

	void getRule(GetRulesRequest rule, IGetRuleRequestListener listener);

	void sendPing(PingMessage message, ISendPingMessageListener listener, String url);
	
	void sendEvent(TrackingMessage message, ISendTrackingMessageListener listener, String url);
	
	void getAndroidConfig(GetAndroidConfigRequest config, IGetAndroidConfigRequestListener listener);
}
