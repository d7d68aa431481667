package com.inmobi.mediation.adapter.inmobi;

import com.inmobi.mediation.adapters.IMAdMNetworkExtras;

import java.util.Map;

/**
 * Extras class for collecting network specific ad specification.
 */
public final class InMobiExtras implements IMAdMNetworkExtras {
    /**
     * Null until set. When present, AdRequestBuilder writes a tracking entry into this map, so it
     * must accept put; an unmodifiable map makes the load fail with INTERNAL_ERROR.
     */
    private Map<String, String> requestParams;

    /**
     * Get request parameters to be sent to InMobi ad server.
     *
     * @return request parameters.
     */
    public Map<String, String> getRequestParams() {
        return requestParams;
    }

    /**
     * Set request parameters to be sent to InMobi ad server.
     *
     * @param requestParams
     *        request parameters.
     */
    public void setRequestParams(Map<String, String> requestParams) {
        this.requestParams = requestParams;
    }

}
