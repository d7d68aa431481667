/*
 * Runnable that fetches rules through GetRules on the rule server at Constants.RULE_SERVER using
 * Thrift's binary protocol over HTTP, then reports to the listener if one was given. Success
 * requires a non-null response with its success flag set. Unlike the config tasks, the failure
 * callback carries only an Error and never the response.
 */
package com.inmobi.mediation.internal.network;

import com.inmobi.commons.internal.IMLog;
import com.inmobi.mediation.common.GetRulesRequest;
import com.inmobi.mediation.common.GetRulesResponse;
import com.inmobi.mediation.common.RuleService;
import com.inmobi.mediation.internal.Constants;
import com.inmobi.mediation.internal.abstraction.IGetRuleRequestListener;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.THttpClient;

public class GetRuleRequestTask implements Runnable {

	private GetRulesRequest request;
	private IGetRuleRequestListener listener;

	GetRuleRequestTask(GetRulesRequest request,
			IGetRuleRequestListener listener) {
		this.request = request;
		this.listener = listener;
	}

	public void run() {
		try {
			IMLog.internal("[InMobi]", "Rule Service: "
					+ Constants.RULE_SERVER);
			THttpClient thc = new THttpClient(Constants.RULE_SERVER);
			thc.setConnectTimeout(15000);
			TProtocol protocol = new TBinaryProtocol(thc);
			RuleService.Client client = new RuleService.Client(protocol);
			GetRulesResponse response = client.GetRules(request);
			thc.close();
			if (response != null && response.isSuccess()) {
				if (listener != null) {
					listener.onGetRuleSucceeded(request, response);
				}
			} else {
				if (listener != null) {
					// When a response arrived, the server's failure reason becomes the Error
					// message; a null response gets a fixed message instead.
					listener.onGetRuleFailed(request, new Error(response == null
							? "Invalid response for GetRules" : response.getFailureReason()));
				}
			}
		} catch (Exception e) {

			if (listener != null) {
				listener.onGetRuleFailed(request, new Error(
						"GetRule failed. Unreachable"));
			}
			// server is not reachable. Exception thrown.
		} catch (OutOfMemoryError ome) {

			// OutOfMemoryError is not an Exception, so it is caught separately for the listener to
			// still be notified.
			if (listener != null) {
				listener.onGetRuleFailed(request, new Error(
						"GetRule failed. Out of Memory"));
			}
		}

	}
}
