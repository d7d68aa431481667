package com.inmobi.mediation.internal.abstraction;

import com.inmobi.mediation.common.GetConfigRequest;
import com.inmobi.mediation.common.GetConfigResponse;

/**
 * The listener interface for getting event notification for a GetConfig service call
 * 
 */
public interface IGetConfigRequestListener {
	/**
	 * 
	 * @param request
	 *            - GetConfig request object
	 * @param response
	 *            - GetConfig response object
	 */
	void onGetConfigSucceeded(GetConfigRequest request,
			GetConfigResponse response);

	/**
	 * 
	 * @param request
	 *            - GetConfig request object
	 * @param error
	 *            - error message
	 * @param response
	 *            - GetConfig response object if available
	 */
	void onGetConfigFailed(GetConfigRequest request, Error error,
			GetConfigResponse response);
}
