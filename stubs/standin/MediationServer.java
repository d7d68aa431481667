/*
 * Stand-in for the ad-mediation server of com.inmobi.mediation: its rule service
 * (rules.mediation.example: GetAndroidConfig, GetConfig, GetRules) and tracking service
 * (tracking.mediation.example: ping, trackEvent), Thrift binary calls over HTTP POST. Answers come
 * from the sample configuration stubs/mediation/config.json (percentcent = percent x 100; expiry
 * of the config and of the rules in seconds from now); pings and events are answered OK and kept
 * in memory.
 */
package standin;

import com.inmobi.mediation.common.AdapterConfig;
import com.inmobi.mediation.common.ExpiryControl;
import com.inmobi.mediation.common.ExpiryPolicy;
import com.inmobi.mediation.common.GetAndroidConfigRequest;
import com.inmobi.mediation.common.GetAndroidConfigResponse;
import com.inmobi.mediation.common.GetConfigRequest;
import com.inmobi.mediation.common.GetConfigResponse;
import com.inmobi.mediation.common.GetRulesRequest;
import com.inmobi.mediation.common.GetRulesResponse;
import com.inmobi.mediation.common.MediationRule;
import com.inmobi.mediation.common.MediationTier;
import com.inmobi.mediation.common.MediationType;
import com.inmobi.mediation.common.NetworkConfig;
import com.inmobi.mediation.common.PercentAllocation;
import com.inmobi.mediation.common.ShadowSlotConfig;
import com.inmobi.mediation.common.SlotConfig;
import com.inmobi.mediation.trackingservice.platform.thrift.PingMessage;
import com.inmobi.mediation.trackingservice.platform.thrift.PingResponse;
import com.inmobi.mediation.trackingservice.platform.thrift.ResponseMessageStatus;
import com.inmobi.mediation.trackingservice.platform.thrift.TrackingMessage;
import com.inmobi.mediation.trackingservice.platform.thrift.TrackingResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.thrift.TBase;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;
import org.json.JSONArray;
import org.json.JSONObject;

public final class MediationServer implements StandInServer.Handler {

	/** The sample configuration; tests may change it in place. */
	public static JSONObject config;
	/** Names of the calls received, in order. */
	public static final List<String> calls = new CopyOnWriteArrayList<String>();
	public static final List<PingMessage> pings = new CopyOnWriteArrayList<PingMessage>();
	public static final List<TrackingMessage> events = new CopyOnWriteArrayList<TrackingMessage>();

	/** Loads the sample configuration and routes both hosts here; later calls do nothing. */
	public static synchronized void register() {
		if (config != null) {
			return;
		}
		try {
			File file = new File(System.getProperty("standin.dir", "stubs"), "mediation/config.json");
			config = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		MediationServer server = new MediationServer();
		StandInServer.register("rules.mediation.example", server);
		StandInServer.register("tracking.mediation.example", server);
	}

	public byte[] handle(String method, String pathAndQuery, byte[] body) throws IOException {
		try {
			TBinaryProtocol in = new TBinaryProtocol(new TIOStreamTransport(new ByteArrayInputStream(body)));
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			TBinaryProtocol out = new TBinaryProtocol(new TIOStreamTransport(bytes));
			TMessage call = in.readMessageBegin();
			calls.add(call.name);
			TBase<?> result;
			if (call.name.equals("GetAndroidConfig")) {
				read(in, new GetAndroidConfigRequest());
				result = androidConfig();
			} else if (call.name.equals("GetConfig")) {
				read(in, new GetConfigRequest());
				result = config();
			} else if (call.name.equals("GetRules")) {
				result = rules(read(in, new GetRulesRequest()).getSlotId());
			} else if (call.name.equals("ping")) {
				pings.add(read(in, new PingMessage()));
				result = new PingResponse(ResponseMessageStatus.OK, null, null);
			} else if (call.name.equals("trackEvent")) {
				events.add(read(in, new TrackingMessage()));
				TrackingResponse response = new TrackingResponse();
				response.setStatus(ResponseMessageStatus.OK);
				result = response;
			} else {
				// An unknown call name returns null here, so the client gets an HTTP 404. A Thrift
				// server built on libthrift's TBaseProcessor would instead skip the arguments and
				// reply with an EXCEPTION message carrying a TApplicationException of type
				// UNKNOWN_METHOD.
				return null;
			}
			out.writeMessageBegin(new TMessage(call.name, TMessageType.REPLY, call.seqid));
			out.writeStructBegin(new TStruct(call.name + "_result"));
			out.writeFieldBegin(new TField("success", TType.STRUCT, (short) 0));
			result.write(out);
			out.writeFieldEnd();
			out.writeFieldStop();
			out.writeStructEnd();
			out.writeMessageEnd();
			return bytes.toByteArray();
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	/** Reads the call's arguments: the request is field 1. */
	private static <T extends TBase<T>> T read(TBinaryProtocol in, T request) throws Exception {
		in.readStructBegin();
		for (TField field = in.readFieldBegin(); field.type != TType.STOP; field = in.readFieldBegin()) {
			if (field.id == 1 && field.type == TType.STRUCT) {
				request.read(in);
			} else {
				TProtocolUtil.skip(in, field.type);
			}
			in.readFieldEnd();
		}
		in.readStructEnd();
		in.readMessageEnd();
		return request;
	}

	private static GetAndroidConfigResponse androidConfig() throws Exception {
		List<AdapterConfig> adapters = new ArrayList<AdapterConfig>();
		JSONArray list = config.getJSONArray("adapters");
		for (int i = 0; i < list.length(); i++) {
			AdapterConfig adapter = new AdapterConfig();
			adapter.setName(list.getJSONObject(i).getString("name"));
			adapter.setBannerAdapterClass(list.getJSONObject(i).getString("banner"));
			adapter.setInterstitialAdapterClass(list.getJSONObject(i).getString("interstitial"));
			adapters.add(adapter);
		}
		GetAndroidConfigResponse response = new GetAndroidConfigResponse();
		response.setAdapterConfigList(adapters);
		return response;
	}

	private static GetConfigResponse config() throws Exception {
		JSONObject networks = config.getJSONObject("networks"), slots = config.getJSONObject("slots");
		Map<String, NetworkConfig> networkConfigs = new HashMap<String, NetworkConfig>();
		Map<Long, ShadowSlotConfig> shadows = new HashMap<Long, ShadowSlotConfig>();
		for (Iterator<String> it = networks.keys(); it.hasNext();) {
			String name = it.next();
			JSONObject network = networks.getJSONObject(name);
			NetworkConfig networkConfig = new NetworkConfig();
			networkConfig.setNetworkId(network.getLong("networkId"));
			networkConfig.setUnderlyingSdk(network.getString("underlyingSdk"));
			networkConfig.setTimeoutMs(network.getLong("timeoutMs"));
			networkConfigs.put(name, networkConfig);
			ShadowSlotConfig shadow = new ShadowSlotConfig();
			shadow.setShadowAppId(network.getString("appId"));
			shadows.put(network.getLong("networkId"), shadow);
		}
		Map<Long, SlotConfig> slotConfigs = new HashMap<Long, SlotConfig>();
		for (Iterator<String> it = slots.keys(); it.hasNext();) {
			String id = it.next();
			SlotConfig slotConfig = new SlotConfig();
			slotConfig.setDimension(slots.getJSONObject(id).getString("dimension"));
			slotConfig.setRefreshRateSeconds(slots.getJSONObject(id).getLong("refreshRateSeconds"));
			slotConfig.setShadowSlotConfigMap(shadows);
			slotConfigs.put(Long.parseLong(id), slotConfig);
		}
		GetConfigResponse response = new GetConfigResponse();
		response.setSlotConfigMap(slotConfigs);
		response.setNetworkConfigMap(networkConfigs);
		response.setExpiryPolicy(expiryPolicy("expiry"));
		response.setSuccess(true);
		response.setTrackingServerUrl(config.getString("trackingServerUrl"));
		response.setInmobiHouseServerUrl(config.getString("inmobiHouseServerUrl"));
		response.setInmobiHostedServerUrl(config.getString("inmobiHostedServerUrl"));
		response.setPropertyId(config.getLong("propertyId"));
		return response;
	}

	private static GetRulesResponse rules(long slotId) throws Exception {
		GetRulesResponse response = new GetRulesResponse();
		JSONObject slot = config.getJSONObject("slots").optJSONObject(Long.toString(slotId));
		if (slot == null) {
			response.setSuccess(false);
			response.setFailureReason("No rule for slot " + slotId);
			return response;
		}
		List<MediationTier> tiers = new ArrayList<MediationTier>();
		JSONArray tierList = slot.getJSONArray("tiers");
		for (int i = 0; i < tierList.length(); i++) {
			List<PercentAllocation> splits = new ArrayList<PercentAllocation>();
			for (Iterator<String> it = tierList.getJSONObject(i).keys(); it.hasNext();) {
				PercentAllocation split = new PercentAllocation();
				split.setAdNetwork(it.next());
				split.setPercentcent((short) tierList.getJSONObject(i).getInt(split.getAdNetwork()));
				splits.add(split);
			}
			MediationTier tier = new MediationTier();
			tier.setSplits(splits);
			tiers.add(tier);
		}
		MediationRule rule = new MediationRule();
		rule.setMediationTierList(tiers);
		response.setRule(rule);
		response.setExpiryPolicy(expiryPolicy("ruleExpiry"));
		response.setRuleId(slot.getLong("ruleId"));
		response.setRuleModified(false);
		response.setInventorySegmentId(1);
		response.setMediationType(MediationType.SLOT_LEVEL);
		response.setSuccess(true);
		return response;
	}

	private static ExpiryPolicy expiryPolicy(String key) throws Exception {
		long now = System.currentTimeMillis();
		ExpiryPolicy policy = new ExpiryPolicy();
		policy.setHardExpiry(expiryControl(config.getJSONObject(key).getJSONObject("hard"), now));
		policy.setSoftExpiry(expiryControl(config.getJSONObject(key).getJSONObject("soft"), now));
		policy.setCurrentTime(now);
		return policy;
	}

	private static ExpiryControl expiryControl(JSONObject control, long now) throws Exception {
		ExpiryControl expiry = new ExpiryControl();
		expiry.setEpochMs(now + 1000 * control.getLong("seconds"));
		expiry.setUsageQuota((short) control.getInt("usageQuota"));
		return expiry;
	}
}
