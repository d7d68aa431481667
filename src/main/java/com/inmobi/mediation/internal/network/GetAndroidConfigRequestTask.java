/*
 * Runnable that calls GetAndroidConfig on the rule server at Constants.RULE_SERVER using Thrift's
 * binary protocol over HTTP, and passes the result to the listener if one was given. Unlike the
 * GetConfig and GetRules tasks, any non-null response counts as success; no success flag is
 * checked.
 */
package com.inmobi.mediation.internal.network;

import com.inmobi.commons.internal.IMLog;
import com.inmobi.mediation.common.GetAndroidConfigRequest;
import com.inmobi.mediation.common.GetAndroidConfigResponse;
import com.inmobi.mediation.common.RuleService;
import com.inmobi.mediation.internal.Constants;
import com.inmobi.mediation.internal.abstraction.IGetAndroidConfigRequestListener;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;

public class GetAndroidConfigRequestTask implements Runnable {

	private GetAndroidConfigRequest request;
	private IGetAndroidConfigRequestListener listener;

	GetAndroidConfigRequestTask(GetAndroidConfigRequest request,
			IGetAndroidConfigRequestListener listener) {
		this.request = request;
		this.listener = listener;
	}

	public void run() {

		// Logged before connecting, so the target server appears in the internal log even when the
		// call fails.
		IMLog.internal("[InMobi]", "Connecting to "+Constants.RULE_SERVER);

		try {
			THttpClient thc = new THttpClient(Constants.RULE_SERVER);
			thc.setConnectTimeout(15000);
			TProtocol protocol = new TBinaryProtocol(thc);

			RuleService.Client client = new RuleService.Client(protocol);
			GetAndroidConfigResponse response = client
					.GetAndroidConfig(request);

			if (response != null) {
				if (listener != null) {
					listener.onGetAndroidConfigSucceeded(request, response);
				}
			} else {
				if (listener != null) {
					listener.onGetAndroidConfigFailed(request, new Error(
							"Invalid response for GetAndroidConfig"),
							response);
				}
			}
		} catch (Exception e) {
			// Exception and out-of-memory failures pass a null response because none was read; the
			// null-response branch above passes the response itself, which is also null.
			if (listener != null) {
				listener.onGetAndroidConfigFailed(request, new Error(
						"GetAndroidConfig failed. Unreachable"), null);
			}
		} catch (OutOfMemoryError ome) {
			if (listener != null) {
				listener.onGetAndroidConfigFailed(request, new Error(
						"GetAndroidConfig failed. Out of Memory"), null);
			}
		}

	}
}
