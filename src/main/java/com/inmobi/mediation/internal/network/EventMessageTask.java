/*
 * Runnable that sends one TrackingMessage to a tracking endpoint using Thrift's binary protocol
 * over HTTP, then reports the outcome to the listener if one was given. A null URL, a null
 * response, a non-OK status, an exception or running out of memory each lead to a failure callback
 * with its own message.
 */
package com.inmobi.mediation.internal.network;

import com.inmobi.commons.internal.IMLog;
import com.inmobi.mediation.internal.abstraction.ISendTrackingMessageListener;
import com.inmobi.mediation.trackingservice.platform.thrift.ResponseMessageStatus;
import com.inmobi.mediation.trackingservice.platform.thrift.TrackingMessage;
import com.inmobi.mediation.trackingservice.platform.thrift.TrackingResponse;
import com.inmobi.mediation.trackingservice.platform.thrift.TrackingService;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;

public class EventMessageTask implements Runnable {

	/**
	 * Package-visible, unlike the other fields; a null value makes run fail before any connection
	 * is made.
	 */
	String url;
	private TrackingMessage message;
	private ISendTrackingMessageListener listener;

EventMessageTask(TrackingMessage message, ISendTrackingMessageListener listener, String TrackingURL) {
    this.message = message;
    this.listener = listener;
	this.url = TrackingURL;
	
}

public void run() {

    if(url == null)
    {
    	if(listener!=null)
    		listener.onTrackingMessageFailure(message, new Error("Invalid Ping URL"));
    	return;
    }
    
    try {
    	THttpClient thc = new THttpClient(url);
    	thc.setConnectTimeout(15000);
    	TProtocol protocol = new TBinaryProtocol(thc);

    	TrackingService.Client client = new TrackingService.Client(protocol);
        TrackingResponse response = client.trackEvent(message);
        
        // status value 1 means success
        if(response != null && 
        		(response.getStatus().getValue()==ResponseMessageStatus.OK.getValue())) {
        	if(listener!=null)
        		listener.onTrackingMessageSucceeded(message, response);
        } else {
            if(listener!=null)
            	listener.onTrackingMessageFailure(message, new Error("Tracking failed"));
        }
    } catch (Exception e) {
    	// Exceptions from connecting, from the Thrift call or from a listener's success callback
    	// all land here and become a failure callback.
    	IMLog.internal("[InMobi]", "Tracking service exception, Please check connectivity", e);
    	if(listener!=null)
    		listener.onTrackingMessageFailure(message, new Error("Event Tracking failed. Unreachable"));
    } catch(OutOfMemoryError ome)
    {
    	// OutOfMemoryError is an Error, not an Exception, so it needs its own catch for the
    	// listener to still be notified.
    	if(listener!=null)
    		listener.onTrackingMessageFailure(message, new Error("Event Tracking failed. Out of Memory"));
    }
}

}
