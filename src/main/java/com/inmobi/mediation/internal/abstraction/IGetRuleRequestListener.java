package com.inmobi.mediation.internal.abstraction;

import com.inmobi.mediation.common.GetRulesRequest;
import com.inmobi.mediation.common.GetRulesResponse;

/**
 * The listener interface for getting event notification for a GetRule service call
 * 
 */
public interface IGetRuleRequestListener {

	/**
	 * 
	 * @param request
	 *            - GetRule request object
	 * @param error
	 *            - error message
	 */
	void onGetRuleFailed(GetRulesRequest request, Error error);

	/**
	 * @param request
	 *            - GetRule request object
	 * @param response
	 *            - GetRule response object
	 */
	void onGetRuleSucceeded(GetRulesRequest request, GetRulesResponse response);
}
