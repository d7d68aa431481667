/*
 * Keeps the mediation state in one app-wide SharedPreferences file. It holds the serialized config
 * and Android config responses, the cached rules, the usage quotas and save timestamps that decide
 * expiry, and per-rule bucket counters that track how often each ad network in a tier has been
 * picked. Each successful read through getConfig or getRule spends one unit of that entry's hard
 * and soft quotas. The validity checks compare those quotas and the policy epochs to report Valid,
 * SoftExpiry, HardExpiry or Unknown. setRule stores the response's mediation type first, and that
 * stored type picks the rule-map key for every later lookup. setRule also builds bucket counters
 * once per rule id, which setSelectedNetwork then moves from the active map to the processed map.
 */
package com.inmobi.mediation.internal.objects;

import android.content.Context;
import android.content.SharedPreferences;

import com.inmobi.commons.internal.IMLog;
import com.inmobi.mediation.common.ExpiryControl;
import com.inmobi.mediation.common.ExpiryPolicy;
import com.inmobi.mediation.common.GetAndroidConfigResponse;
import com.inmobi.mediation.common.GetConfigResponse;
import com.inmobi.mediation.common.GetRulesResponse;
import com.inmobi.mediation.common.MediationTier;
import com.inmobi.mediation.common.MediationType;
import com.inmobi.mediation.common.PercentAllocation;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton whose state lives entirely in SharedPreferences, so its instance fields hold only the
 * context and the preferences handle.
 */
public class Cache {
	
	/**
	 * Unknown means nothing usable is cached or the expiry policy lacks a hard or soft control;
	 * otherwise the checks return the first expiry found, testing hard before soft.
	 */
	public enum CacheValidity {
		Unknown,
		Valid,
		SoftExpiry,
		HardExpiry
	}
	
	private Context context = null;
	private SharedPreferences preferences = null;
	private static Cache instance = null;
	
	/**
	 * Name of the preferences file; the JSON-valued entries are stored in the same file through
	 * JSONSharedPreferences under the keys below.
	 */
	private static String preferencesName = "IMAdMMediationCache";
	private static String mediationTypeKey = "IMAdMMediationTypeKey"; 
	private static String userAgentKey = "IMAdMUserAgent";
	private static String androidConfigKey = "IMAdMAndroidConfigKey";
	private static String configKey = "IMAdMConfigKey";
	private static String configSavedTimestampKey = "IMAdMConfigSavedTimestampKey";
	private static String configHardExpiryQuotaKey = "IMAdMConfigHardExpiryQuotaKey";
	private static String configSoftExpiryQuotaKey = "IMAdMConfigSoftExpiryQuotaKey";
	/**
	 * ruleKey is the single map key for app-level rules, and ruleKeySlotId remembers the slot id
	 * that rule was saved with, so softExpireCachedRules can re-save it under that id.
	 */
	private static String ruleKey = "IMAdMRuleKey";
	private static String ruleKeySlotId = "IMAdMRuleKeySlotId";
	private static String ruleCollectionKey = "IMAdMRuleCollectionKey";
	private static String ruleCollectionSavedTimestampKey = "IMAdMRuleCollectionSavedTimestampKey";
	private static String ruleCollectionHardExpiryQuotaKey = "IMAdMRuleCollectionHardExpiryQuotaKey";
	private static String ruleCollectionSoftExpiryQuotaKey = "IMAdMRuleCollectionSoftExpiryQuotaKey";
	/**
	 * Holds a JSON map from rule id to an array with one element per mediation tier, each element
	 * holding the active and processed maps named by the next two keys.
	 */
	private static String bucketRootKey = "IMAdMBucketRootKey";
	private static String bucketActiveKey =   "IMAdMBucketActive";
	private static String bucketProcessedKey = "IMAdMBucketProcessed";
	private static String sandboxModeKey = "IMAdMSandboxMode";
	

	/**
	 * Keeps the application context for the JSONSharedPreferences calls and opens the private
	 * preferences file once.
	 */
	private Cache(Context context) {
		this.context = context.getApplicationContext();
		preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
	}
	
	/**
	 * The context from the first call creates the instance, and later calls ignore their context;
	 * the class-level lock makes a thread that saw null check again before creating.
	 */
	public static Cache getInstance(Context context) {
		
		if (null == instance) {
			synchronized (Cache.class) {
				if (null == instance) {
					instance = new Cache(context);
					
				}
			}
		}
		
		return instance;
	}
	
	private void setHardExpiryQuotaForConfig(long quota) {
		SharedPreferences.Editor ed = preferences.edit();
		ed.putLong(configHardExpiryQuotaKey, quota);
		ed.commit();		
	}
	
	/**
	 * A missing entry reads as 0, which only happens after reset or before any config, since
	 * setConfig writes this entry whenever it stores one.
	 */
	public long getHardExpiryQuotaForConfig() {
		return preferences.getLong(configHardExpiryQuotaKey, 0);
	}
	
	/**
	 * Loads the whole rule-id to quota map, starting a fresh map if it cannot be loaded, updates
	 * one entry and writes the map back; the timestamp and soft quota setters follow the same
	 * pattern.
	 */
	private void setHardExpiryQuotaForRule(long quota, long ruleId) {
		JSONObject expiryQuotas;
		try {
			expiryQuotas = JSONSharedPreferences.loadJSONObject(context, preferencesName, ruleCollectionHardExpiryQuotaKey);
		} catch (JSONException e1) {
			expiryQuotas = new JSONObject();
		}
		
		try {
			expiryQuotas.put(Long.toString(ruleId), quota);
			JSONSharedPreferences.saveJSONObject(context, preferencesName, ruleCollectionHardExpiryQuotaKey, expiryQuotas);
		} catch (JSONException e) {
			IMLog.internal("[InMobi]", "Failed to set hard expiry quota");
		}
	}
	
	/**
	 * A missing entry is reported as Long.MAX_VALUE; a stored value is returned as it is, so a
	 * spent quota reads as zero or below.
	 */
	public long getHardExpiryQuotaForRule(long ruleId) {
		long expiryQuota = 0;
		
		try {
			JSONObject expiryQuotas = JSONSharedPreferences.loadJSONObject(context, preferencesName, ruleCollectionHardExpiryQuotaKey);
			expiryQuota = expiryQuotas.getLong(Long.toString(ruleId));
		} catch (JSONException e) {
			expiryQuota = Long.MAX_VALUE;
		}
		
		return expiryQuota;
	}
	
	private void setTimestampForRule(long timestamp, long ruleId) {
		JSONObject timestamps;
		try {
			timestamps = JSONSharedPreferences.loadJSONObject(context, preferencesName, ruleCollectionSavedTimestampKey);
		} catch (JSONException e1) {
			timestamps = new JSONObject();
		}
		
		try {
			timestamps.put(Long.toString(ruleId), timestamp);
			JSONSharedPreferences.saveJSONObject(context, preferencesName, ruleCollectionSavedTimestampKey, timestamps);
		} catch (JSONException e) {
			IMLog.internal("[InMobi]", "Failed to set timestamp");
		}
	}
	
	/**
	 * A missing, unreadable or non-positive timestamp comes back as 0.
	 */
	private long getTimestampForRule(long ruleId) {
		long ts = 0;
		
		try {
			JSONObject timestamps = JSONSharedPreferences.loadJSONObject(context, preferencesName, ruleCollectionSavedTimestampKey);
			ts = timestamps.getLong(Long.toString(ruleId));
			if (ts <= 0) {
				ts = 0;
			}
		} catch (JSONException e) {
			IMLog.internal("[InMobi]", "Failed to get timestamp");
			ts = 0;
		}
		
		return ts;
	}
	
	private void setSoftExpiryQuotaForConfig(long quota) {
		SharedPreferences.Editor ed = preferences.edit();
		ed.putLong(configSoftExpiryQuotaKey, quota);
		ed.commit();		
	}
	
	public long getSoftExpiryQuotaForConfig() {
		return preferences.getLong(configSoftExpiryQuotaKey, 0);
	}
	
	private void setSoftExpiryQuotaForRule(long quota, long ruleId) {
		JSONObject expiryQuotas;
		try {
			expiryQuotas = JSONSharedPreferences.loadJSONObject(context, preferencesName, ruleCollectionSoftExpiryQuotaKey);
		} catch (JSONException e1) {
			expiryQuotas = new JSONObject();
		}
		
		try {
			expiryQuotas.put(Long.toString(ruleId), quota);
			JSONSharedPreferences.saveJSONObject(context, preferencesName, ruleCollectionSoftExpiryQuotaKey, expiryQuotas);
		} catch (JSONException e) {
			IMLog.internal("[InMobi]", "Failed to set soft expiry quota", e);
		}
	}
	
	/**
	 * As with the hard quota, a missing entry reads as Long.MAX_VALUE and so is never treated as
	 * spent.
	 */
	public long getSoftExpiryQuotaForRule(long ruleId) {
		long expiryQuota = 0;
		
		try {
			JSONObject expiryQuotas = JSONSharedPreferences.loadJSONObject(context, preferencesName, ruleCollectionSoftExpiryQuotaKey);
			expiryQuota = expiryQuotas.getLong(Long.toString(ruleId));
		} catch (JSONException e) {
			IMLog.internal("[InMobi]", "Failed to get soft expiry quota");
			expiryQuota = Long.MAX_VALUE;
		}
		
		return expiryQuota;
	}
	
	/**
	 * Runs on every successful getConfig. Example: a usage quota of 3 stored by setConfig reads 2,
	 * 1 and then 0 after three gets, and getCachedConfigValidity then reports expiry.
	 */
	private void decrementConfigQuotas() {
		setHardExpiryQuotaForConfig(getHardExpiryQuotaForConfig() - 1);
		setSoftExpiryQuotaForConfig(getSoftExpiryQuotaForConfig() - 1);		
	}
	
	/**
	 * Each counter is read and then written. A rule with no stored entry reads Long.MAX_VALUE and
	 * is stored back as Long.MAX_VALUE - 1.
	 */
	private void decrementRuleQuotas(long ruleId) {
		setSoftExpiryQuotaForRule(getSoftExpiryQuotaForRule(ruleId) - 1, ruleId);
		setHardExpiryQuotaForRule(getHardExpiryQuotaForRule(ruleId) - 1, ruleId);
	}
	
	/**
	 * setRule calls this with the response's type, and the stored value decides which rule-map key
	 * hasCachedRule, getRule and setRule use.
	 */
	public void setMediationType(MediationType type) {
		SharedPreferences.Editor ed = preferences.edit();
		ed.putInt(mediationTypeKey, type.getValue());
		ed.commit();
	}
	
	/**
	 * Defaults to APP_LEVEL when no type is stored, so rules are looked up under the fixed ruleKey
	 * until a slot-level rule has been saved.
	 */
	public MediationType getType(){
		return MediationType.findByValue(preferences.getInt(mediationTypeKey, MediationType.APP_LEVEL.getValue()));
	}
	
	public void SetUserAgent(String userAgent) {
		SharedPreferences.Editor ed = preferences.edit();
		ed.putString(userAgentKey, userAgent);
		ed.commit();
	}
	
	public String getUserAgent() {
		return preferences.getString(userAgentKey, null);
	}
	
	/**
	 * Clears the plain entries first and then the JSON maps. The Android config entry is not among
	 * the removed keys, so it survives a reset. Afterwards sandbox mode reads true and the type
	 * reads APP_LEVEL.
	 */
	public void reset() {
		SharedPreferences.Editor ed = preferences.edit();
		ed.remove(preferencesName);
		ed.remove(mediationTypeKey);
		ed.remove(configKey);
		ed.remove(ruleKeySlotId);
		ed.remove(configSavedTimestampKey);
		ed.remove(sandboxModeKey);
		ed.remove(userAgentKey);
		ed.remove(configHardExpiryQuotaKey);
		ed.remove(configSoftExpiryQuotaKey);		
		ed.commit();
		
		JSONSharedPreferences.remove(context, preferencesName, ruleCollectionKey);
		JSONSharedPreferences.remove(context, preferencesName, bucketRootKey);
		JSONSharedPreferences.remove(context, preferencesName, ruleCollectionSavedTimestampKey);
		JSONSharedPreferences.remove(context, preferencesName, ruleCollectionHardExpiryQuotaKey);
		JSONSharedPreferences.remove(context, preferencesName, ruleCollectionSoftExpiryQuotaKey);
	}
	
	/**
	 * Keeps the config and all cached rules readable while marking them, so a later validity check
	 * can report SoftExpiry for entries whose policy has a soft control.
	 */
	public void softReset() {
		softExpireConfig();
		softExpireCachedRules();
	}
	
	public void setSandboxMode(boolean sandboxMode) {
		SharedPreferences.Editor ed = preferences.edit();
		ed.putBoolean(sandboxModeKey, sandboxMode);
		ed.commit();
	}
	
	/**
	 * Defaults to true when never set.
	 */
	public boolean isSandboxMode() {
		return preferences.getBoolean(sandboxModeKey, true);
	}
	
	/**
	 * Only checks that a string is present without parsing it, so getAndroidConfig can still
	 * return null after this returns true.
	 */
	public boolean hasCachedAndroidConfig() {
		String androidConfigResponseString = preferences.getString(androidConfigKey, null);
		if (androidConfigResponseString != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns null when nothing is stored or the stored JSON no longer parses; unlike getConfig,
	 * this read spends no quota.
	 */
	public GetAndroidConfigResponse getAndroidConfig() {
		GetAndroidConfigResponse resp = null;
		String response = preferences.getString(androidConfigKey, null);
		if (response != null) {
			try {
				resp = JSONSerializer.deserializeGetAndroidConfigResponse(response);
			} catch (JSONException e) {
				IMLog.internal("[InMobi]", "Failed to get Android configurations for Mediation");
				e.printStackTrace();
			}
		}
		return resp;
	}
	
	/**
	 * A null response is ignored rather than clearing the entry, and a serialization failure
	 * leaves the previous value in place.
	 */
	public void setAndroidConfig(GetAndroidConfigResponse resp) {
		if (resp != null) {
			try {
				String serializedString = JSONSerializer.serializeGetAndroidConfigResponse(resp);
				SharedPreferences.Editor ed = preferences.edit();
				ed.putString(androidConfigKey, serializedString);
				ed.commit();
			} catch (JSONException e) {
				IMLog.internal("[InMobi]", "Failed to save mediation configuration");
				e.printStackTrace();
			}
		}
	}
	
	public boolean hasCachedConfig() {
		String configResponseString = preferences.getString(configKey, null);
		if (configResponseString != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Parses the stored config without spending quota and checks hard expiry before soft. Within
	 * each control, a passed epoch is tested before the usage counter. Example: a past soft epoch
	 * together with a hard quota of 0 gives HardExpiry.
	 */
	public CacheValidity getCachedConfigValidity() {
		String response = preferences.getString(configKey, null);
		if (response != null) {
			try {
				GetConfigResponse resp = JSONSerializer.deserializeGetConfigResponse(response);
				if (resp.isSetExpiryPolicy()) {
					ExpiryPolicy policy = resp.getExpiryPolicy();
					// Check Hard Expiry
					if (policy.isSetHardExpiry()) {
						ExpiryControl control = policy.getHardExpiry();
						if (control.isSetEpochMs()) {
							if (System.currentTimeMillis() > control.getEpochMs()) {
								return CacheValidity.HardExpiry;
							}
						}
						if (control.isSetUsageQuota()) {
							// Compares the stored counter, not the policy's usage quota: setConfig
							// seeds the counter from the policy and each getConfig lowers it.
							if (getHardExpiryQuotaForConfig() <= 0) {
								return CacheValidity.HardExpiry;
							}
						}
					}
					
					// Check Soft Expiry
					if (policy.isSetSoftExpiry()) {
						ExpiryControl control = policy.getSoftExpiry();
						if (control.isSetEpochMs()) {
							// softExpireConfig writes 0 into this epoch, so any current time
							// passes this test.
							if (System.currentTimeMillis() > control.getEpochMs()) {
								return CacheValidity.SoftExpiry;
							}
						}
						if (control.isSetUsageQuota()) {
							if (getSoftExpiryQuotaForConfig() <= 0) {
								return CacheValidity.SoftExpiry;
							}
						}
					}
					
					// Reached only when nothing has expired; Valid requires both controls to
					// exist.
					if (policy.getSoftExpiry() != null &&
							policy.getHardExpiry() != null) {
						return CacheValidity.Valid;
					}
				}
			} catch (JSONException e) {
				IMLog.internal("[InMobi]", "Failed to get configuration for mediation");
				e.printStackTrace();
			}
		}
		
		return CacheValidity.Unknown;
	}
	
	/**
	 * The time setConfig last stored a config, or 0 if none. softExpireConfig re-saves through
	 * setConfig, so it refreshes this value too.
	 */
	public long getCachedConfigTimestamp() {
		return preferences.getLong(configSavedTimestampKey, 0);
	}
	
	/**
	 * Zeroes the soft epoch in the stored config and re-saves it. When a config is stored,
	 * setConfig then reseeds both quotas from the policy, overwriting the zero quota written
	 * first, so the zero epoch is what produces SoftExpiry unless a hard expiry comes first.
	 */
	private void softExpireConfig() {
		setSoftExpiryQuotaForConfig(0);
		String response = preferences.getString(configKey, null);
		if (response != null) {
			try {
				GetConfigResponse resp = JSONSerializer.deserializeGetConfigResponse(response);
				if (resp.isSetExpiryPolicy()) {
					ExpiryPolicy policy = resp.getExpiryPolicy();
					if (policy.isSetSoftExpiry()) {
						ExpiryControl control = policy.getSoftExpiry();
						control.setEpochMs(0);
						policy.setSoftExpiry(control);
						resp.setExpiryPolicy(policy);
					}
				}
				setConfig(resp);
			} catch (JSONException e) {
				IMLog.internal("[InMobi]", "Failed to get config response for mediation");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Each successful parse spends one unit of both config quotas; getCachedConfigValidity reads
	 * the same entry without spending any.
	 */
	public GetConfigResponse getConfig() {
		GetConfigResponse resp = null;
		String response = preferences.getString(configKey, null);
		if (response != null) {
			try {
				resp = JSONSerializer.deserializeGetConfigResponse(response);
				decrementConfigQuotas();
			} catch (JSONException e) {
				IMLog.internal("[InMobi]", "Failed to get configurations for mediation");
				e.printStackTrace();
			}
		}
		return resp;
	}
	
	/**
	 * Quotas start at Long.MAX_VALUE so that a control without a usage quota never runs out, then
	 * take the policy's quota where one is set. They are written before serialization, so a failed
	 * save still leaves them reset.
	 */
	public void setConfig(GetConfigResponse resp) {
		if (resp != null) {
			ExpiryPolicy policy = resp.getExpiryPolicy();
			setHardExpiryQuotaForConfig(Long.MAX_VALUE);
			setSoftExpiryQuotaForConfig(Long.MAX_VALUE);
			if (policy.isSetHardExpiry()) {
				ExpiryControl control = policy.getHardExpiry();
				if (control.isSetUsageQuota()) {
					setHardExpiryQuotaForConfig(control.getUsageQuota());
				}
			}
			if (policy.isSetSoftExpiry()) {
				ExpiryControl control = policy.getSoftExpiry();
				if (control.isSetUsageQuota()) {
					setSoftExpiryQuotaForConfig(control.getUsageQuota());
				}
			}
			try {
				String serializedString = JSONSerializer.serializeGetConfigResponse(resp);
				SharedPreferences.Editor ed = preferences.edit();
				ed.putString(configKey, serializedString);
				ed.putLong(configSavedTimestampKey, System.currentTimeMillis());
				ed.commit();
			} catch (JSONException e) {
				IMLog.internal("[InMobi]", "Failed to save configuration for mediation");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Only checks that a string is stored under the current mode's key; an entry saved under the
	 * other mode's key is not found.
	 */
	public boolean hasCachedRule(long ruleId) {
		String response = null;
		JSONObject ruleCollection;
		try {
			ruleCollection = JSONSharedPreferences.loadJSONObject(context, preferencesName, ruleCollectionKey);
			
		} catch (JSONException e1) {
			return false;
		}
		
		if (getType() == MediationType.SLOT_LEVEL) {
			try {
				response = ruleCollection.getString(Long.toString(ruleId));
			} catch (JSONException e) {
				response = null;
			}
		} else
		{
			try {
				response = ruleCollection.getString(ruleKey);
			} catch (JSONException e) {
				response = null;
			}
		}
		
		if (response != null) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Uses the same order of checks as getCachedConfigValidity and spends no quota. The quotas are
	 * looked up by the rule id inside the response, which can differ from the ruleId used as the
	 * map key.
	 */
	public CacheValidity getCachedRuleValidity(long ruleId) {
		String response = null;
		GetRulesResponse resp = null;
		JSONObject ruleCollection;
		try {
			ruleCollection = JSONSharedPreferences.loadJSONObject(context, preferencesName, ruleCollectionKey);			
		} catch (JSONException e1) {
			return CacheValidity.Unknown;
		}
		
		if (getType() == MediationType.SLOT_LEVEL) {
			try {
				response = ruleCollection.getString(Long.toString(ruleId));
			} catch (JSONException e) {
				response = null;
			}
		} else
		{
			try {
				response = ruleCollection.getString(ruleKey);
			} catch (JSONException e) {
				response = null;
			}
		}
		
		// An entry that no longer parses is treated like a missing one and ends as Unknown.
		if (response != null) {
			try {
				resp = JSONSerializer.deserializeGetRulesResponse(response);
			} catch (JSONException e) {
				resp = null;
			}
		}

		if (resp != null) {
			if (resp.isSetExpiryPolicy()) {
				ExpiryPolicy policy = resp.getExpiryPolicy();
				// Check Hard Expiry
				if (policy.isSetHardExpiry()) {
					ExpiryControl control = policy.getHardExpiry();
					if (control.isSetEpochMs()) {
						if (System.currentTimeMillis() > control.getEpochMs()) {
							return CacheValidity.HardExpiry;
						}
					}
					if (control.isSetUsageQuota()) {
						if (getHardExpiryQuotaForRule(resp.getRuleId()) <= 0) {
							return CacheValidity.HardExpiry;
						}
					}
				}
				
				// Check Soft Expiry
				if (policy.isSetSoftExpiry()) {
					ExpiryControl control = policy.getSoftExpiry();
					if (control.isSetEpochMs()) {
						if (System.currentTimeMillis() > control.getEpochMs()) {
							return CacheValidity.SoftExpiry;
						}
					}
					if (control.isSetUsageQuota()) {
						if (getSoftExpiryQuotaForRule(resp.getRuleId()) <= 0) {
							return CacheValidity.SoftExpiry;
						}
					}
				}
				
				if (policy.getSoftExpiry() != null &&
						policy.getHardExpiry() != null) {
					return CacheValidity.Valid;
				}				
			}
		}
		
		return CacheValidity.Unknown;
	}
	
	/**
	 * Goes through getRule, so reading the timestamp also spends one unit of the rule's quotas;
	 * the timestamp map is keyed by the response's own rule id.
	 */
	public long getCachedRuleTimestamp(long ruleId) {
		return getTimestampForRule(getRule(ruleId).getRuleId());
	}
	
	/**
	 * Zeroes the soft quota for the response's rule id. When the policy has a soft control, it
	 * also zeroes that epoch and re-saves under ruleId; setRule then reseeds the quotas and
	 * refreshes the timestamp, so the zero epoch is what marks the rule.
	 */
	public void softExpireCachedRule(GetRulesResponse resp, long ruleId) {
		if (resp != null) {
			setSoftExpiryQuotaForRule(0, resp.getRuleId());
			if (resp.isSetExpiryPolicy()) {
				ExpiryPolicy policy = resp.getExpiryPolicy();
				if (policy.isSetSoftExpiry()) {
					ExpiryControl control = policy.getSoftExpiry();
					control.setEpochMs(0);
					policy.setSoftExpiry(control);
					resp.setExpiryPolicy(policy);
					setRule(resp, ruleId);
				}
			}
		}
	}
	
	/**
	 * Slot-level rules are re-saved one by one under their own map keys. App-level mode re-saves
	 * the single rule under the slot id recorded by setRule, or 0 if none was recorded. A parse
	 * failure on any entry ends the pass and leaves later entries untouched.
	 */
	public void softExpireCachedRules()
	{
		JSONObject ruleCollection; 
		try {
			ruleCollection = JSONSharedPreferences.loadJSONObject(context, preferencesName, ruleCollectionKey);
		} catch (JSONException e1) {
			return;
		}
		
		try {
			
			if (getType() == MediationType.SLOT_LEVEL) {
				// Iterates the copy loaded above; each setRule call reloads and saves the stored
				// map, so the loop does not see its own writes.
				Iterator<?> itr = ruleCollection.keys();
				while (itr.hasNext()) {
					String key = (String) itr.next();
					GetRulesResponse resp = JSONSerializer.deserializeGetRulesResponse(ruleCollection.getString(key));
					// Skipping the fixed key written in app-level mode keeps Long.parseLong from
					// receiving a non-numeric key.
					if (!key.equalsIgnoreCase(ruleKey)) {
						softExpireCachedRule(resp, Long.parseLong(key));		
					}
				}
			} else {
				softExpireCachedRule(JSONSerializer.deserializeGetRulesResponse(ruleCollection.getString(ruleKey)), preferences.getLong(ruleKeySlotId, 0));
			}
		} catch (JSONException e) {
			return;
		}
	}
	
	/**
	 * Returns null when the map, the entry or its parse fails. Each successful read spends one
	 * unit of both quotas for the rule id inside the response.
	 */
	public GetRulesResponse getRule(long ruleId) {
		GetRulesResponse resp = null;
		JSONObject ruleCollection;
		try {
			ruleCollection = JSONSharedPreferences.loadJSONObject(context, preferencesName, ruleCollectionKey);
		} catch (JSONException e1) {
			return resp;
		}
		
		try {
			if (getType() == MediationType.SLOT_LEVEL) {
				resp = JSONSerializer.deserializeGetRulesResponse(ruleCollection.getString(Long.toString(ruleId)));
			} else {
				resp = JSONSerializer.deserializeGetRulesResponse(ruleCollection.getString(ruleKey));
			}

			if (resp != null) {
				decrementRuleQuotas(resp.getRuleId());
			}
		} catch (JSONException e) {
			resp = null;
		}
		
		return resp;
	}
	
	/**
	 * Order matters: the type is stored first so that the getType check below picks the key for
	 * this response. Quotas and the timestamp are keyed by resp.getRuleId(), while in slot-level
	 * mode the rule text goes under ruleId.
	 */
	public void setRule(GetRulesResponse resp, long ruleId) {
		if (resp != null) {
			setMediationType(resp.getMediationType());
			ExpiryPolicy policy = resp.getExpiryPolicy();
			setHardExpiryQuotaForRule(Long.MAX_VALUE, resp.getRuleId());
			setSoftExpiryQuotaForRule(Long.MAX_VALUE, resp.getRuleId());
			setTimestampForRule(System.currentTimeMillis(), resp.getRuleId());
			if (policy.isSetHardExpiry()) {
				ExpiryControl control = policy.getHardExpiry();
				if (control.isSetUsageQuota()) {
					setHardExpiryQuotaForRule(control.getUsageQuota(), resp.getRuleId());
				}
			}
			if (policy.isSetSoftExpiry()) {
				ExpiryControl control = policy.getSoftExpiry();
				if (control.isSetUsageQuota()) {
					setSoftExpiryQuotaForRule(control.getUsageQuota(), resp.getRuleId());
				}
			}			
			// Builds bucket counters only when none exist for this rule id, so re-saving a rule
			// keeps its selection counts. Its RuntimeException is not caught here, so a failed
			// build stops the save before the rule text is written.
			setBucketsForRule(resp);

			try {
				JSONObject ruleCollection;
				try {
					ruleCollection = JSONSharedPreferences.loadJSONObject(context, preferencesName, ruleCollectionKey);
				} catch (JSONException e) {
					ruleCollection = new JSONObject();
				}
				
				String serializedString = JSONSerializer.serializeGetRulesResponse(resp);
				if (getType() == MediationType.SLOT_LEVEL) {
					ruleCollection.put(Long.toString(ruleId), serializedString);
				} else {
					ruleCollection.put(ruleKey, serializedString);
					// App-level mode keeps one rule, so the slot id it came with is stored
					// separately for softExpireCachedRules.
					SharedPreferences.Editor ed = preferences.edit();
					ed.putLong(ruleKeySlotId, ruleId);
					ed.commit();
				}
				JSONSharedPreferences.saveJSONObject(context, preferencesName, ruleCollectionKey, ruleCollection);
			} catch (JSONException e) {
				IMLog.internal("[InMobi]", "Failed to set rule in cache");
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns the tier's map of network to remaining count, or null when the rule has no buckets,
	 * the index is past the last tier, or loading fails.
	 */
	public JSONObject getActiveBucketsForRule(long ruleId, int index) {
		try {
			JSONObject root = JSONSharedPreferences.loadJSONObject(context, preferencesName, bucketRootKey);
			JSONArray ruleBuckets = root.getJSONArray(Long.toString(ruleId));

			if (index < ruleBuckets.length()) {
				JSONObject execBlock = ruleBuckets.getJSONObject(index);
				return execBlock.getJSONObject(bucketActiveKey);	
			}
		} catch (JSONException e) {
			return null;
		}
		
		return null;
	}
	
	/**
	 * Counterpart of getActiveBucketsForRule for the processed map, with the same null cases.
	 */
	public JSONObject getProcessedBucketsForRule(long ruleId, int index) {
		try {
			JSONObject root = JSONSharedPreferences.loadJSONObject(context, preferencesName, bucketRootKey);
			JSONArray ruleBuckets = root.getJSONArray(Long.toString(ruleId));

			if (index < ruleBuckets.length()) {
				JSONObject execBlock = ruleBuckets.getJSONObject(index);
				return execBlock.getJSONObject(bucketProcessedKey);
			}
		} catch (JSONException e) {
			return null;
		}
		
		return null;
	}
	
	/**
	 * Records one pick of adNetwork in the tier at index. A pick removes 100 from the network's
	 * active count and adds 100 to its processed count, and an active count under 100 is zeroed.
	 * When the tier's active counts all reach 0, the two maps swap roles. An index past the last
	 * tier changes nothing.
	 */
	public void setSelectedNetwork(String adNetwork, long ruleId, int index) {
		try {
			JSONObject root = JSONSharedPreferences.loadJSONObject(context, preferencesName, bucketRootKey);
			JSONArray ruleBuckets = root.getJSONArray(Long.toString(ruleId));

			if (index < ruleBuckets.length()) {
				JSONObject execBlock = ruleBuckets.getJSONObject(index);
				JSONObject activeBuckets = execBlock.getJSONObject(bucketActiveKey);
				JSONObject processedBuckets = execBlock.getJSONObject(bucketProcessedKey);
				
				int adNetworkActiveCount = 0;
				int totalActiveCount = 0;
				// set when the network's active count was below one full bucket of 100
				boolean activeCountBelowHundred = false;
				Iterator<?> itr = activeBuckets.keys();
				while (itr.hasNext()) {
					String key = (String) itr.next();
					if (key.equalsIgnoreCase(adNetwork)) {
						adNetworkActiveCount = activeBuckets.getInt(adNetwork);
						// Example: an active 250 becomes 150 and processed gains 100; 150 drops to
						// 50, is zeroed, and processed gains 100; 80 is zeroed and processed stays
						// unchanged.
						if (adNetworkActiveCount < 100)
						{
							activeCountBelowHundred = true;
						}
						adNetworkActiveCount -= 100;
						if (adNetworkActiveCount < 100) {
							adNetworkActiveCount = 0;
						}
						activeBuckets.put(adNetwork, adNetworkActiveCount);
					}
				}
				
				// The total is taken after the update, so the picked network's new count is
				// included.
				Iterator<?> itrActive = activeBuckets.keys();
				while (itrActive.hasNext()) {
					String key = (String) itrActive.next();
					totalActiveCount += activeBuckets.getInt(key);
				}
				
				itr = processedBuckets.keys();
				while (itr.hasNext()) {
					String key = (String) itr.next();
					if (key.equalsIgnoreCase(adNetwork)) {
						int adNetworkProcessedCount = processedBuckets.getInt(adNetwork);
						if (!activeCountBelowHundred) {
							adNetworkProcessedCount += 100;
						}
						processedBuckets.put(adNetwork, adNetworkProcessedCount);
					}
				}

				IMLog.internal("[InMobi]", "Active Buckets: " + activeBuckets + " Processed Buckets: " + processedBuckets);
				
				// Example: active {A:150,B:50}, processed {A:0,B:0}. Picking A leaves active
				// {A:0,B:50} and processed A at 100, total 50, kept. Picking B then zeroes B
				// without adding to processed, total 0, so active becomes {A:100,B:0} and
				// processed {A:0,B:0}.
				if (totalActiveCount > 0)
				{
					execBlock.put(bucketActiveKey, activeBuckets);
					execBlock.put(bucketProcessedKey, processedBuckets);
				} else {
					execBlock.put(bucketProcessedKey, activeBuckets);
					execBlock.put(bucketActiveKey, processedBuckets);
				}
				
				// The modified tier is put back and the whole root map saved; nothing is saved if
				// any JSON step above throws.
				ruleBuckets.put(index, execBlock);
				root.put(Long.toString(ruleId), ruleBuckets);
				JSONSharedPreferences.saveJSONObject(context, preferencesName, bucketRootKey, root);
			}
		} catch (JSONException e) {
			IMLog.internal("[InMobi]", "Failed to adjust mediation counts");
		}
	}
	
	/**
	 * Builds one array element per mediation tier. The active map holds each split's
	 * getPercentcent value and the processed map starts at 0. Splits missing the network or that
	 * value are left out, and a rule id that already has buckets returns early untouched.
	 */
	public void setBucketsForRule(GetRulesResponse resp) throws RuntimeException
	{
		JSONObject root;
		try {
			root = JSONSharedPreferences.loadJSONObject(context, preferencesName, bucketRootKey);
		} catch (JSONException e1) {
			root = new JSONObject();
		}
		
		JSONArray ruleBuckets = null;
		
		try {
			ruleBuckets = root.getJSONArray(Long.toString(resp.getRuleId()));
			// getJSONArray throws rather than returning null when the key is absent or not an
			// array, so the build below runs only in those cases.
			if (ruleBuckets != null) {
				return;
			}
		} catch (JSONException e1) {
		}

		try
		{
			JSONObject execBlock;
			JSONObject activeBlock;
			JSONObject processedBlock;
			
			ruleBuckets = new JSONArray();
			
			List<MediationTier> mediationTierList = resp.getRule().getMediationTierList();
			for (MediationTier mediationTier : mediationTierList) {
				execBlock = new JSONObject();
				activeBlock = new JSONObject();
				processedBlock = new JSONObject();
				
				List<PercentAllocation> splits = mediationTier.getSplits();
				for (PercentAllocation percentAllocation : splits) {
					if (percentAllocation.isSetAdNetwork() && 
							percentAllocation.isSetPercentcent()) {
						// Stored as a numeric string; setSelectedNetwork reads it with getInt,
						// which org.json converts from such a string.
						activeBlock.put(percentAllocation.getAdNetwork(), Integer.toString(percentAllocation.getPercentcent()));
						processedBlock.put(percentAllocation.getAdNetwork(), 0);
					}
				}
				execBlock.put(bucketActiveKey, activeBlock);
				execBlock.put(bucketProcessedKey, processedBlock);
				ruleBuckets.put(execBlock);
			}
			
			root.put(Long.toString(resp.getRuleId()), ruleBuckets);
			
			JSONSharedPreferences.saveJSONObject(context, preferencesName, bucketRootKey, root);
		} catch (JSONException e) {
			// Rethrown as an unchecked exception, which setRule lets propagate, so the rule is not
			// saved after a failed build.
			throw new RuntimeException("Mediation failed. Structures to manage mediation couldn't be created" );
		}
	}
	
}
