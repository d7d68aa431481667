/*
 * Runnable that sends one PingMessage to the given URL through TrackingService.ping using Thrift's
 * binary protocol over HTTP, and reports to the listener if one was given. Success means a
 * non-null response whose status equals ResponseMessageStatus.OK. Anything else, including a null
 * URL, an exception or running out of memory, yields a failure callback.
 */
package com.inmobi.mediation.internal.network;

import com.inmobi.mediation.internal.abstraction.ISendPingMessageListener;
import com.inmobi.mediation.trackingservice.platform.thrift.PingMessage;
import com.inmobi.mediation.trackingservice.platform.thrift.PingResponse;
import com.inmobi.mediation.trackingservice.platform.thrift.ResponseMessageStatus;
import com.inmobi.mediation.trackingservice.platform.thrift.TrackingService;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;

public class PingMessageTask implements Runnable {
	
private PingMessage message;
private ISendPingMessageListener listener;
private String url;

PingMessageTask(PingMessage message, ISendPingMessageListener listener, String pingURL) {
    this.message = message;
    this.listener = listener;
	this.url = pingURL;
	
}

public void run() {

    // Checked before the client is built, so a missing URL fails at once with no network attempt.
    if(url == null)
    {
    	if(listener!=null)
    		listener.onPingMessageFailure(message, new Error("Invalid Ping URL"));
    	return;
    }
    
    try {
    	THttpClient thc = new THttpClient(url);
    	thc.setConnectTimeout(15000);
    	TProtocol protocol = new TBinaryProtocol(thc);

    	TrackingService.Client client = new TrackingService.Client(protocol);
        PingResponse response = client.ping(message);
        
        // status value 1 means success
        if(response != null && 
        		(response.getStatus().getValue()==ResponseMessageStatus.OK.getValue())) {
        	if(listener!=null)
        		listener.onPingMessageSucceeded(message, response);
        } else {
            if(listener!=null)
            	listener.onPingMessageFailure(message, new Error("Ping failed"));
        }
    } catch (Exception e) {
        // The stack trace goes to standard error rather than through IMLog as in EventMessageTask.
        e.printStackTrace();
    	if(listener!=null)
    		listener.onPingMessageFailure(message, new Error("Ping failed. Unreachable"));
    } catch(OutOfMemoryError ome)
    {
    	// Out-of-memory errors are reported too, with a message distinct from the unreachable
    	// case.
    	if(listener!=null)
    		listener.onPingMessageFailure(message, new Error("Ping failed. Out of Memory"));
    }
}

}
