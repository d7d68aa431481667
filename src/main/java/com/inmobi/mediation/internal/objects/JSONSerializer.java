/*
 * Converts the mediation response objects (Android adapter list, config response, rules response)
 * to JSON strings and back, using org.json. Each serialize method walks its object and builds
 * nested JSONObjects and JSONArrays under fixed key names. The matching deserialize method reads
 * those same keys and rebuilds fresh objects through their setters. All methods are static and
 * share no state, so calls can happen in any order. A key the reader needs that is absent or of
 * the wrong type surfaces as a JSONException, unless it is one of the few fields read inside a try
 * block.
 */
package com.inmobi.mediation.internal.objects;

import com.inmobi.mediation.common.AdapterConfig;
import com.inmobi.mediation.common.ExpiryControl;
import com.inmobi.mediation.common.ExpiryPolicy;
import com.inmobi.mediation.common.GetAndroidConfigResponse;
import com.inmobi.mediation.common.GetConfigResponse;
import com.inmobi.mediation.common.GetRulesResponse;
import com.inmobi.mediation.common.MediationRule;
import com.inmobi.mediation.common.MediationTier;
import com.inmobi.mediation.common.MediationType;
import com.inmobi.mediation.common.NetworkConfig;
import com.inmobi.mediation.common.PercentAllocation;
import com.inmobi.mediation.common.ShadowSlotConfig;
import com.inmobi.mediation.common.SlotConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each serialize/deserialize pair must agree on every key string, such as "adapterConfigList",
 * "slotConfigMap" or "expiryPolicy". Renaming a key on one side means changing its partner too, or
 * reading stored JSON fails.
 */
public class JSONSerializer {

	/**
	 * Produces {"adapterConfigList":[...]} with one object per AdapterConfig, in list order, each
	 * holding the banner class, interstitial class and name. An empty list still yields the key
	 * with an empty array, which the deserializer accepts.
	 */
	public static String serializeGetAndroidConfigResponse(
			GetAndroidConfigResponse resp) throws JSONException {

		JSONObject jsonObject = new JSONObject();

		JSONArray adapterConfigListArray = new JSONArray();

		for (AdapterConfig adapterConfigObj : resp.getAdapterConfigList()) {
			JSONObject currAdapterConfigObj = new JSONObject();
			currAdapterConfigObj.put("bannerAdapterClass",
					adapterConfigObj.getBannerAdapterClass());
			currAdapterConfigObj.put("interstitialAdapterClass",
					adapterConfigObj.getInterstitialAdapterClass());
			currAdapterConfigObj.put("name", adapterConfigObj.getName());
			adapterConfigListArray.put(currAdapterConfigObj);
		}
		jsonObject.put("adapterConfigList", adapterConfigListArray);

		return jsonObject.toString();
	}

	/**
	 * Requires the "adapterConfigList" array. Each element must carry all three string keys, or
	 * the JSONException from getString propagates and no partial result is returned.
	 */
	public static GetAndroidConfigResponse deserializeGetAndroidConfigResponse(
			String serializedResp) throws JSONException {
		GetAndroidConfigResponse adapterConfigResp = new GetAndroidConfigResponse();
		JSONObject jsonObject = new JSONObject(serializedResp);
		JSONArray adapterConfigListArray = jsonObject
				.getJSONArray("adapterConfigList");

		for (int i = 0; i < adapterConfigListArray.length(); i++) {
			JSONObject currAdapterObj = adapterConfigListArray.getJSONObject(i);
			AdapterConfig adapterConfig = new AdapterConfig();
			adapterConfig.setBannerAdapterClass(currAdapterObj
					.getString("bannerAdapterClass"));
			adapterConfig.setInterstitialAdapterClass(currAdapterObj
					.getString("interstitialAdapterClass"));
			adapterConfig.setName(currAdapterObj.getString("name"));
			// Appends one element at a time, so the rebuilt list keeps the array's index order,
			// which matches the order the serializer wrote.
			adapterConfigResp.addToAdapterConfigList(adapterConfig);
		}
		return adapterConfigResp;
	}

	/**
	 * Writes the slot map, network map, expiry policy, three server URLs, success and propertyId
	 * into one top-level object. Long map keys are stored as decimal strings because JSON object
	 * keys are strings: for example, slot 42 becomes "42". The deserializer parses them back with
	 * Long.parseLong.
	 */
	public static String serializeGetConfigResponse(GetConfigResponse resp)
			throws JSONException {
		JSONObject jsonResponse = new JSONObject();

		JSONObject responseSlotConfigMapObj = new JSONObject();

		for (Map.Entry<Long, SlotConfig> slotConfigMapObj : resp
				.getSlotConfigMap().entrySet()) {

			SlotConfig currentSlotConfig = slotConfigMapObj.getValue();

			JSONObject slotObj = new JSONObject();

			slotObj.put("dimension", currentSlotConfig.getDimension());
			slotObj.put("refreshRateSeconds",currentSlotConfig.getRefreshRateSeconds());  
			// A one-element boolean array records whether refreshRateSeconds was set. The
			// deserializer reads index 0 of it, so this position must stay first.
			JSONArray slotConfigInnerSetArray = new JSONArray(); 
			slotConfigInnerSetArray.put(currentSlotConfig.isSetRefreshRateSeconds());  
			slotObj.put("__isset_vector", slotConfigInnerSetArray); 

			JSONObject shadowSlotConfigMapObj = new JSONObject();

			// Shadow slots nest inside each slot under their own Long keys, which are stringified
			// the same way as the outer slot keys.
			for (Map.Entry<Long, ShadowSlotConfig> shadowSlotConfigObj : currentSlotConfig
					.getShadowSlotConfigMap().entrySet()) {

				ShadowSlotConfig currentShadowSlotConfig = shadowSlotConfigObj
						.getValue();
				JSONObject currentShadowSlotObj = new JSONObject();
				currentShadowSlotObj.put("shadowAppId",
						currentShadowSlotConfig.getShadowAppId());
				currentShadowSlotObj.put("shadowSlotId",
						currentShadowSlotConfig.getShadowSlotId());
				shadowSlotConfigMapObj.put(
						shadowSlotConfigObj.getKey().toString(),
						currentShadowSlotObj);
			}
			slotObj.put("shadowSlotConfigMap", shadowSlotConfigMapObj);
			responseSlotConfigMapObj.put(slotConfigMapObj.getKey().toString(),
					slotObj);
		}
		jsonResponse.put("slotConfigMap", responseSlotConfigMapObj);
		
		JSONObject responseNetworkConfigMapObj= new JSONObject();  
		// Network keys are already Strings, so toString leaves them unchanged. The built object is
		// attached to the response later, after the expiry policy.
		for(Map.Entry<String, NetworkConfig> networkConfigMapObj: resp.getNetworkConfigMap().entrySet()) {
		  NetworkConfig currentNetworkConfig= networkConfigMapObj.getValue(); 
		  JSONObject networkConfigObj= new JSONObject(); 
		  networkConfigObj.put("underlyingSdk", currentNetworkConfig.getUnderlyingSdk());  
		  networkConfigObj.put("networkId", currentNetworkConfig.getNetworkId());  
		  networkConfigObj.put("timeoutMs", currentNetworkConfig.getTimeoutMs());
		  // This flag array holds only the networkId flag. The deserializer does not read it back.
		  JSONArray networkConfigInnerSetArray = new JSONArray(); 
		  networkConfigInnerSetArray.put(currentNetworkConfig.isSetNetworkId());  
		  networkConfigObj.put("__isset_vector", networkConfigInnerSetArray); 
		  responseNetworkConfigMapObj.put(networkConfigMapObj.getKey().toString(), networkConfigObj); 
		}
	
		// The expiry policy and both its hard and soft parts are dereferenced without checks, so
		// this method needs all three to be non-null.
		ExpiryPolicy expPolicyObj= resp.getExpiryPolicy(); 
		JSONObject expiryPolicyObj= new JSONObject(); 
		JSONObject expPolicyHardExpiryObj= new JSONObject(); 
		expPolicyHardExpiryObj.put("usageQuota", expPolicyObj.getHardExpiry().getUsageQuota()); 
		expPolicyHardExpiryObj.put("epochMs", expPolicyObj.getHardExpiry().getEpochMs()); 
		// The flags go in epochMs-then-usageQuota order, the reverse of the order the keys are
		// put. Only position carries meaning in these arrays.
		JSONArray hardExpiryInnerSetArray = new JSONArray(); 
		hardExpiryInnerSetArray.put(expPolicyObj.getHardExpiry().isSetEpochMs()); 
		hardExpiryInnerSetArray.put(expPolicyObj.getHardExpiry().isSetUsageQuota());
		expPolicyHardExpiryObj.put("__isset_vector", hardExpiryInnerSetArray); 
		expiryPolicyObj.put("hardExpiry", expPolicyHardExpiryObj); 
		
		JSONObject expPolicySoftExpiryObj= new JSONObject(); 
		expPolicySoftExpiryObj.put("usageQuota", expPolicyObj.getSoftExpiry().getUsageQuota()); 
		expPolicySoftExpiryObj.put("epochMs", expPolicyObj.getSoftExpiry().getEpochMs());
		JSONArray softExpiryInnerSetArray = new JSONArray(); 
		softExpiryInnerSetArray.put(expPolicyObj.getSoftExpiry().isSetEpochMs()); 
		softExpiryInnerSetArray.put(expPolicyObj.getSoftExpiry().isSetUsageQuota());
		expPolicySoftExpiryObj.put("__isset_vector", softExpiryInnerSetArray); 
		expiryPolicyObj.put("softExpiry", expPolicySoftExpiryObj); 
		expiryPolicyObj.put("currentTime", expPolicyObj.getCurrentTime()); 
		JSONArray currentTimeArray = new JSONArray(); 
		currentTimeArray.put(expPolicyObj.isSetCurrentTime());  
		expiryPolicyObj.put("__isset_vector", currentTimeArray); 
		jsonResponse.put("expiryPolicy", expiryPolicyObj); 
		
		jsonResponse.put("networkConfigMap", responseNetworkConfigMapObj); 
		jsonResponse.put("trackingServerUrl", resp.getTrackingServerUrl()); 
		jsonResponse.put("inmobiHostedServerUrl", resp.getInmobiHostedServerUrl()); 
		jsonResponse.put("inmobiHouseServerUrl", resp.getInmobiHouseServerUrl()); 
		// Top-level flags in fixed order: index 0 is success and index 1 is propertyId.
		JSONArray getConfigRespArray = new JSONArray(); 
		getConfigRespArray.put(resp.isSetSuccess());  
		getConfigRespArray.put(resp.isSetPropertyId()); 
		jsonResponse.put("__isset_vector", getConfigRespArray); 
		jsonResponse.put("success", resp.isSuccess()); 
		jsonResponse.put("propertyId", resp.getPropertyId()); 
		return jsonResponse.toString();
		  
	}

	/**
	 * Required keys: slotConfigMap, networkConfigMap, success, propertyId, and expiryPolicy with
	 * hardExpiry, softExpiry and currentTime. The three server URLs and each shadow slot's two ids
	 * may be absent.
	 */
	public static GetConfigResponse deserializeGetConfigResponse(
			String serializedResp) throws JSONException {
		GetConfigResponse getConfigResponse = new GetConfigResponse();
		JSONObject jsonObject = new JSONObject(serializedResp);
		JSONObject slotConfigMapObj = jsonObject
				.getJSONObject("slotConfigMap");
		Iterator i = slotConfigMapObj.keys();

		Map<Long, SlotConfig> slotConfigMap = new HashMap<Long, SlotConfig>();

		while (i.hasNext()) {
			String currentKey = (String) i.next();
			// Entries whose value is not a JSON object are skipped without error, so a stray
			// scalar under slotConfigMap simply drops out of the map.
			if (slotConfigMapObj.get(currentKey) instanceof JSONObject) {
				JSONObject slotConfigObj = slotConfigMapObj
						.getJSONObject(currentKey);
				SlotConfig slotConfig = new SlotConfig();
				slotConfig.setDimension(slotConfigObj.getString("dimension"));
				slotConfig.setRefreshRateSeconds(slotConfigObj
						.getLong("refreshRateSeconds"));
				// Restores the refresh-rate set flag from index 0 of the slot's "__isset_vector".
				// If that array is missing, the whole call throws.
				slotConfig.setRefreshRateSecondsIsSet(slotConfigObj
						.getJSONArray("__isset_vector").getBoolean(0));

				JSONObject shadowSlotConfigMapObj = slotConfigObj
						.getJSONObject("shadowSlotConfigMap");
				Iterator j = shadowSlotConfigMapObj.keys();
				Map<Long, ShadowSlotConfig> shadowSlotConfigMap = new HashMap<Long, ShadowSlotConfig>();
				while (j.hasNext()) {
					String currentShadowSlotKey = (String) j.next();
					if (shadowSlotConfigMapObj.get(currentShadowSlotKey) instanceof JSONObject) {
						JSONObject shadowSlotConfigObj = shadowSlotConfigMapObj
								.getJSONObject(currentShadowSlotKey);
						ShadowSlotConfig shadowSlotConfig = new ShadowSlotConfig();
						// Each shadow id is read in its own try, so a missing shadowAppId or
						// shadowSlotId leaves that field at its default and the other id is still
						// read.
						try {
							shadowSlotConfig.setShadowAppId(shadowSlotConfigObj
									.getString("shadowAppId"));
						} catch (JSONException jsonException) {
						}
						try {
							shadowSlotConfig
									.setShadowSlotId(shadowSlotConfigObj
											.getString("shadowSlotId"));
						} catch (JSONException jsonException) {
						}
						// Long.parseLong throws NumberFormatException for a non-numeric key like
						// "abc". That is unchecked, is not caught here, and escapes the method
						// despite its throws clause.
						shadowSlotConfigMap.put(
								Long.parseLong(currentShadowSlotKey),
								shadowSlotConfig);
					}
				}
				slotConfig.setShadowSlotConfigMap(shadowSlotConfigMap);
				
				// The outer slot key goes through the same parse, with the same unchecked failure
				// on a non-numeric key.
				slotConfigMap.put(Long.parseLong(currentKey), slotConfig);
			}
		}
		
		
		JSONObject networkConfigMapObj= jsonObject.getJSONObject("networkConfigMap"); 
		Map<String, NetworkConfig> networkConfigMap= new HashMap<String, NetworkConfig>(); 
		Iterator k= networkConfigMapObj.keys(); 
		while(k.hasNext()) {
			String currNetworkConfigKey= (String) k.next(); 
			if(networkConfigMapObj.get(currNetworkConfigKey) instanceof JSONObject) {  
				JSONObject networkConfigObj= networkConfigMapObj.getJSONObject(currNetworkConfigKey); 
				NetworkConfig networkConfig= new NetworkConfig(); 
				// networkId uses getLong and is required, while timeoutMs uses optLong, which
				// gives 0 when the key is missing or not numeric.
				networkConfig.setNetworkId(networkConfigObj.getLong("networkId")); 
				networkConfig.setUnderlyingSdk(networkConfigObj.getString("underlyingSdk")); 
				networkConfig.setTimeoutMs(networkConfigObj.optLong("timeoutMs"));
				networkConfigMap.put(currNetworkConfigKey, networkConfig); 
			}
		}
		getConfigResponse.setSlotConfigMap(slotConfigMap);
		getConfigResponse.setNetworkConfigMap(networkConfigMap); 
		
		// Each URL is caught with Exception rather than only JSONException, so any failure to read
		// it leaves that URL unset and parsing continues.
		try {
			getConfigResponse.setTrackingServerUrl(jsonObject.getString("trackingServerUrl"));
		} catch (Exception jsonException) {
		}
		try {
			getConfigResponse.setInmobiHostedServerUrl(jsonObject.getString("inmobiHostedServerUrl"));
		} catch (Exception jsonException) {
		}
		try {
			getConfigResponse.setInmobiHouseServerUrl(jsonObject.getString("inmobiHouseServerUrl"));
		} catch (Exception jsonException) {
		}
		// success and propertyId are required. The top-level __isset_vector written by the
		// serializer is not consulted here.
		getConfigResponse.setSuccess(jsonObject.getBoolean("success"));
		getConfigResponse.setPropertyId(jsonObject.getLong("propertyId"));
		
		ExpiryPolicy expiryPolicy= new ExpiryPolicy(); 
		JSONObject expPolicyObject= jsonObject.getJSONObject("expiryPolicy"); 
		JSONObject hardExpiryObj= expPolicyObject.getJSONObject("hardExpiry"); 
		JSONObject softExpiryObj= expPolicyObject.getJSONObject("softExpiry"); 
		ExpiryControl hardExpiry= new ExpiryControl(); 
		
		// usageQuota is read as an int and narrowed to short, so values outside -32768..32767
		// wrap: for example, 40000 becomes -25536.
		hardExpiry.setEpochMs(hardExpiryObj.getLong("epochMs"));
		hardExpiry.setUsageQuota((short) hardExpiryObj.getInt("usageQuota"));
		
		ExpiryControl softExpiry= new ExpiryControl(); 
		
		// The soft expiry is rebuilt the same way, with the same short narrowing on usageQuota.
		softExpiry.setEpochMs(softExpiryObj.getLong("epochMs")); 
		softExpiry.setUsageQuota((short) softExpiryObj.getInt("usageQuota")); 
		expiryPolicy.setHardExpiry(hardExpiry); 
		expiryPolicy.setSoftExpiry(softExpiry); 
		// currentTime is required here, even though the serializer also records whether it was
		// set.
		expiryPolicy.setCurrentTime(expPolicyObject.getLong("currentTime")); 
		getConfigResponse.setExpiryPolicy(expiryPolicy); 
		
		
		return getConfigResponse;
	}
	
	/**
	 * Writes four top-level flags in fixed order (success, ruleId, ruleModified,
	 * inventorySegmentId), then the expiry policy, the rule's tiers, the mediation type and the
	 * scalar fields. The expiry policy, rule and mediation type must be non-null, since they are
	 * dereferenced directly.
	 */
	public static String serializeGetRulesResponse(GetRulesResponse resp) throws JSONException {
		JSONObject jsonResponse= new JSONObject(); 
		JSONArray getRulesRespArray = new JSONArray(); 
		getRulesRespArray.put(resp.isSetSuccess());
		getRulesRespArray.put(resp.isSetRuleId()); 
		getRulesRespArray.put(resp.isSetRuleModified());
		getRulesRespArray.put(resp.isSetInventorySegmentId());
		jsonResponse.put("__isset_vector", getRulesRespArray);
		ExpiryPolicy expPolicyObj= resp.getExpiryPolicy(); 
		JSONObject expiryPolicyObj= new JSONObject(); 
		// Unlike the config serializer, hard and soft expiry are each written only when present. A
		// null part leaves its key out of expiryPolicy.
		if(expPolicyObj.getHardExpiry()!= null) {
			JSONObject expPolicyHardExpiryObj= new JSONObject(); 
			expPolicyHardExpiryObj.put("usageQuota", expPolicyObj.getHardExpiry().getUsageQuota()); 
			expPolicyHardExpiryObj.put("epochMs", expPolicyObj.getHardExpiry().getEpochMs()); 
			JSONArray hardExpiryInnerSetArray = new JSONArray(); 
			hardExpiryInnerSetArray.put(expPolicyObj.getHardExpiry().isSetEpochMs()); 
			hardExpiryInnerSetArray.put(expPolicyObj.getHardExpiry().isSetUsageQuota());
			expPolicyHardExpiryObj.put("__isset_vector", hardExpiryInnerSetArray); 
			expiryPolicyObj.put("hardExpiry", expPolicyHardExpiryObj); 
	
		}
		
		if(expPolicyObj.getSoftExpiry() != null) {
			JSONObject expPolicySoftExpiryObj= new JSONObject(); 
			expPolicySoftExpiryObj.put("usageQuota", expPolicyObj.getSoftExpiry().getUsageQuota()); 
			expPolicySoftExpiryObj.put("epochMs", expPolicyObj.getSoftExpiry().getEpochMs());
			JSONArray softExpiryInnerSetArray = new JSONArray(); 
			softExpiryInnerSetArray.put(expPolicyObj.getSoftExpiry().isSetEpochMs()); 
			softExpiryInnerSetArray.put(expPolicyObj.getSoftExpiry().isSetUsageQuota());
			expPolicySoftExpiryObj.put("__isset_vector", softExpiryInnerSetArray); 
			expiryPolicyObj.put("softExpiry", expPolicySoftExpiryObj); 

		}
		
		// currentTime and its single set flag are written whether or not either expiry part was
		// present.
		expiryPolicyObj.put("currentTime", expPolicyObj.getCurrentTime()); 
		JSONArray currentTimeArray = new JSONArray(); 
		currentTimeArray.put(expPolicyObj.isSetCurrentTime());   
		expiryPolicyObj.put("__isset_vector", currentTimeArray);
		
		jsonResponse.put("expiryPolicy", expiryPolicyObj); 
		
		JSONObject ruleObj= new JSONObject(); 
		JSONArray mediationTierListObj= new JSONArray(); 
		// Each tier becomes {"splits":[...]}. Each split carries adNetwork, percentcent and a
		// one-element flag array for percentcent. Tier and split order follow the lists.
		for(MediationTier mediationTierObj: resp.getRule().getMediationTierList()) {
			JSONObject currentTierObj= new JSONObject(); 
			JSONArray currSplitObjArray = new JSONArray(); 
			for(PercentAllocation currSplit: mediationTierObj.getSplits()) {
				JSONObject currSplitObj = new JSONObject(); 
				currSplitObj.put("adNetwork", currSplit.getAdNetwork()); 
				currSplitObj.put("percentcent", currSplit.getPercentcent()); 
				JSONArray currSplitObjInnerSetArray= new JSONArray(); 
				currSplitObjInnerSetArray.put(currSplit.isSetPercentcent());
				currSplitObj.put("_isset_vector", currSplitObjInnerSetArray);
				currSplitObjArray.put(currSplitObj);
			}
			currentTierObj.put("splits", currSplitObjArray); 
			mediationTierListObj.put(currentTierObj);
		}
		ruleObj.put("mediationTierList", mediationTierListObj);
		jsonResponse.put("rule", ruleObj); 
		

		
		
		JSONObject mediationTypeObj= new JSONObject(); 
		// The enum is stored as an object wrapping its integer value, {"value":n}, rather than as
		// a bare number or name.
		mediationTypeObj.put("value", resp.getMediationType().getValue());
		jsonResponse.put("mediationType", mediationTypeObj); 
		
		jsonResponse.put("inventorySegmentId", resp.getInventorySegmentId()); 
		jsonResponse.put("ruleId", resp.getRuleId()); 
		jsonResponse.put("ruleModified", resp.isRuleModified()); 
		jsonResponse.put("success", resp.isSuccess()); 
		return jsonResponse.toString();
	}
	
	/**
	 * Package-private, unlike the other methods. Requires rule.mediationTierList, expiryPolicy
	 * with hardExpiry, softExpiry and currentTime, mediationType.value, inventorySegmentId,
	 * ruleId, ruleModified and success.
	 */
	static GetRulesResponse deserializeGetRulesResponse(String serializedResp) throws JSONException {
		GetRulesResponse getRulesResp= new GetRulesResponse(); 
		JSONObject jsonObject = new JSONObject(serializedResp);
		JSONObject jsonRule= jsonObject.getJSONObject("rule"); 
		MediationRule mediationRule= new MediationRule(); 
		JSONArray mediationTierList= jsonRule.getJSONArray("mediationTierList");  
		
		List<MediationTier> mediationTierListObj= new ArrayList<MediationTier>();
	    // Tiers are rebuilt in array order, and each gets a new split list, so no list is shared
	    // between tiers.
	    for(int i=0; i<mediationTierList.length();i++) {
	    	JSONObject mediationTier = mediationTierList.getJSONObject(i);  
	    	JSONArray splitsArray= mediationTier.getJSONArray("splits"); 
	    	List<PercentAllocation> percentAllocationObj= new ArrayList<PercentAllocation>(); 
	    	MediationTier mediationTierObj= new MediationTier(); 
	    	
	    	for(int j=0; j<splitsArray.length(); j++) {
	    		JSONObject percentAllocationJsonObj= splitsArray.getJSONObject(j);   
	    		PercentAllocation percentAllocation= new PercentAllocation(); 
	    		percentAllocation.setAdNetwork(percentAllocationJsonObj.getString("adNetwork"));
	    		// percentcent is narrowed from int to short and wraps above 32767: for example,
	    		// 70000 becomes 4464.
	    		percentAllocation.setPercentcent((short)percentAllocationJsonObj.getInt("percentcent"));
	    		
	    		percentAllocationObj.add(percentAllocation);
	    	}
	    	mediationTierObj.setSplits(percentAllocationObj); 
	    	mediationTierListObj.add(mediationTierObj);
	    }
	    mediationRule.setMediationTierList(mediationTierListObj); 
	    getRulesResp.setRule(mediationRule);
	    
	    // The expiry policy is read exactly as in deserializeGetConfigResponse, so both hardExpiry
	    // and softExpiry must be present here.
	    ExpiryPolicy expiryPolicy= new ExpiryPolicy(); 
		JSONObject expPolicyObject= jsonObject.getJSONObject("expiryPolicy"); 
		JSONObject hardExpiryObj= expPolicyObject.getJSONObject("hardExpiry"); 
		JSONObject softExpiryObj= expPolicyObject.getJSONObject("softExpiry"); 
		ExpiryControl hardExpiry= new ExpiryControl(); 
		
		hardExpiry.setEpochMs(hardExpiryObj.getLong("epochMs"));
		hardExpiry.setUsageQuota((short) hardExpiryObj.getInt("usageQuota"));
		
		ExpiryControl softExpiry= new ExpiryControl(); 
		
		softExpiry.setEpochMs(softExpiryObj.getLong("epochMs")); 
		softExpiry.setUsageQuota((short) softExpiryObj.getInt("usageQuota")); 
		expiryPolicy.setHardExpiry(hardExpiry); 
		expiryPolicy.setSoftExpiry(softExpiry); 
		expiryPolicy.setCurrentTime(expPolicyObject.getLong("currentTime")); 
		getRulesResp.setExpiryPolicy(expiryPolicy);
		
		JSONObject mediationTypeJson= jsonObject.getJSONObject("mediationType");
		int mediationTypeInt= mediationTypeJson.getInt("value"); 
		// Starts from APP_LEVEL, so a value matching neither APP_LEVEL nor SLOT_LEVEL maps to
		// APP_LEVEL rather than throwing.
		MediationType mediationType= MediationType.APP_LEVEL; 
		if(mediationTypeInt == MediationType.APP_LEVEL.getValue()) {
			mediationType= MediationType.APP_LEVEL;
		}
		else if(mediationTypeInt == MediationType.SLOT_LEVEL.getValue()) {
			mediationType= MediationType.SLOT_LEVEL; 
		}
		
		getRulesResp.setMediationType(mediationType);
		// The remaining scalars are all required, and each missing one throws JSONException. The
		// top-level __isset_vector is not read back.
		getRulesResp.setInventorySegmentId(jsonObject.getLong("inventorySegmentId"));
		getRulesResp.setRuleId(jsonObject.getLong("ruleId"));
		getRulesResp.setRuleModified(jsonObject.getBoolean("ruleModified"));
		getRulesResp.setSuccess(jsonObject.getBoolean("success"));	
		return getRulesResp;
		
	}
	

}
