/*
 * Runnable that calls GetConfig on the rule server at Constants.RULE_SERVER using Thrift's binary
 * protocol over HTTP, and reports to the listener if one was given. A response counts as success
 * only when it is non-null and its success flag is set.
 */
package com.inmobi.mediation.internal.network;

import com.inmobi.mediation.common.GetConfigRequest;
import com.inmobi.mediation.common.GetConfigResponse;
import com.inmobi.mediation.common.RuleService;
import com.inmobi.mediation.internal.Constants;
import com.inmobi.mediation.internal.abstraction.IGetConfigRequestListener;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;

public class GetConfigRequestTask implements Runnable {

	private GetConfigRequest request;
	private IGetConfigRequestListener listener;

	GetConfigRequestTask(GetConfigRequest request,
			IGetConfigRequestListener listener) {
		this.request = request;
		this.listener = listener;
	}

	public void run() {
		try {
			THttpClient thc = new THttpClient(Constants.RULE_SERVER);
			thc.setConnectTimeout(15000);
			TProtocol protocol = new TBinaryProtocol(thc);

			RuleService.Client client = new RuleService.Client(protocol);
			GetConfigResponse response = client.GetConfig(request);
			// Closed before the listener runs, so the callbacks never see an open connection.
			thc.close();

			if (response != null && response.isSuccess()) {
				if (listener != null) {
					listener.onGetConfigSucceeded(request, response);
				}
			} else {
				if (listener != null) {
					// A non-null failed response supplies its own failure reason and is passed
					// along, so listeners can inspect it.
					listener.onGetConfigFailed(request, new Error(response == null
							? "Invalid response for GetConfig" : response.getFailureReason()), response);
				}
			}
		} catch (Exception e) {
			if (listener != null) {
				listener.onGetConfigFailed(request, new Error(
						"GetConfig failed. Unreachable"), null);
			}
		}catch(OutOfMemoryError ome)
		{
			if (listener != null) {
				listener.onGetConfigFailed(request, new Error(
						"GetConfig failed. Out of Memory"), null);
			}			
		}
	}
}
