package com.inmobi.mediation.internal.abstraction;

import com.inmobi.mediation.common.GetAndroidConfigRequest;
import com.inmobi.mediation.common.GetAndroidConfigResponse;

/**
 * The listener interface for getting event notification for a GetAndroidConfig service call
 * 
 */
public interface IGetAndroidConfigRequestListener {
	/**
	 * 
	 * @param request
	 *            - GetAndroidConfig request object
	 * @param response
	 *            - GetAndroidConfig response object
	 */
	void onGetAndroidConfigSucceeded(GetAndroidConfigRequest request,
			GetAndroidConfigResponse response);

	/**
	 * 
	 * @param request
	 *            - GetAndroidConfig request object
	 * @param error
	 *            - error message
	 * @param response
	 *            - GetAndroidConfig response object if available
	 */
	void onGetAndroidConfigFailed(GetAndroidConfigRequest request, Error error,
			GetAndroidConfigResponse response);
}
