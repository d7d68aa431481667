/*
 * Holds a configuration reply as a Thrift struct of ten optional fields: maps of SlotConfig and
 * NetworkConfig values, an ExpiryPolicy, a success flag, an ErrorCode, a property id and four
 * strings. Object fields count as present when non-null, while success and propertyId are marked
 * present by entries 0 and 1 of setFlags. Accessors, equals, compareTo, toString and write all go
 * by that presence rather than by the raw value. read fills fields from a TProtocol by field id,
 * and write emits the present fields in id order followed by a stop marker, so each can consume
 * the other's output.
 */
package com.inmobi.mediation.common;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class GetConfigResponse implements TBase<GetConfigResponse> {
    /**
     * The struct and field descriptors give each field its wire name, Thrift type and numeric id.
     * write emits these ids and the switch in read matches the same numbers, so an id changed here
     * must also change there, or the field will be skipped as unknown.
     */
    private static final TStruct STRUCT_DESC = new TStruct("GetConfigResponse");
    private static final TField SLOT_CONFIG_MAP_FIELD_DESC = new TField("slotConfigMap", TType.MAP, (short)1);
    private static final TField NETWORK_CONFIG_MAP_FIELD_DESC = new TField("networkConfigMap", TType.MAP, (short)2);
    private static final TField EXPIRY_POLICY_FIELD_DESC = new TField("expiryPolicy", TType.STRUCT, (short)3);
    private static final TField FAILURE_REASON_FIELD_DESC = new TField("failureReason", TType.STRING, (short)4);
    private static final TField SUCCESS_FIELD_DESC = new TField("success", TType.BOOL, (short)5);
    private static final TField ERROR_CODE_FIELD_DESC = new TField("errorCode", TType.I32, (short)6);
    private static final TField TRACKING_SERVER_URL_FIELD_DESC = new TField("trackingServerUrl", TType.STRING, (short)7);
    private static final TField PROPERTY_ID_FIELD_DESC = new TField("propertyId", TType.I64, (short)8);
    private static final TField INMOBI_HOSTED_SERVER_URL_FIELD_DESC = new TField("inmobiHostedServerUrl", TType.STRING, (short)9);
    private static final TField INMOBI_HOUSE_SERVER_URL_FIELD_DESC = new TField("inmobiHouseServerUrl", TType.STRING, (short)10);
    /**
     * Presence bits for the two primitive fields: index 0 is success and index 1 is propertyId.
     * Primitives cannot be null, so without these bits a default false or 0 could not be told
     * apart from an absent field.
     */
    private boolean[] setFlags = new boolean[2];
    /**
     * Keyed by a long id, with null meaning absent; putToSlotConfigMap creates the map on first
     * use.
     */
    private Map<Long, SlotConfig> slotConfigMap;
    private Map<String, NetworkConfig> networkConfigMap;
    private ExpiryPolicy expiryPolicy;
    private String failureReason;
    private boolean success;
    private ErrorCode errorCode;
    private String trackingServerUrl;
    private long propertyId;
    private String inmobiHostedServerUrl;
    private String inmobiHouseServerUrl;

    /**
     * Leaves every field absent: object fields are null and both setFlags entries are false.
     */
    public GetConfigResponse() {
    }

    /**
     * Presence flags are copied first, so success and propertyId keep their set state. Each map is
     * copied into a new HashMap, and each SlotConfig and NetworkConfig value inside is copied too.
     * Strings and errorCode are shared by reference.
     */
    public GetConfigResponse(GetConfigResponse other) {
        System.arraycopy(other.setFlags, 0, this.setFlags, 0, other.setFlags.length);
        if (other.isSetSlotConfigMap()) {
            // The copy is always a HashMap, whatever Map type the source used, so a sorted or
            // insertion-ordered source map does not keep its ordering in the copy.
            this.slotConfigMap = new HashMap<>();
            for (Map.Entry<Long, SlotConfig> other_element : other.slotConfigMap.entrySet()) {
                this.slotConfigMap.put(other_element.getKey(), new SlotConfig(other_element.getValue()));
            }
        }
        if (other.isSetNetworkConfigMap()) {
            this.networkConfigMap = new HashMap<>();
            for (Map.Entry<String, NetworkConfig> other_element : other.networkConfigMap.entrySet()) {
                this.networkConfigMap.put(other_element.getKey(), new NetworkConfig(other_element.getValue()));
            }
        }
        if (other.isSetExpiryPolicy()) {
            this.expiryPolicy = new ExpiryPolicy(other.expiryPolicy);
        }
        if (other.isSetFailureReason()) {
            this.failureReason = other.failureReason;
        }
        // Copied even when unset, so the copy's raw value matches the source; the flag array
        // copied above decides whether the value counts.
        this.success = other.success;
        if (other.isSetErrorCode()) {
            this.errorCode = other.errorCode;
        }
        if (other.isSetTrackingServerUrl()) {
            this.trackingServerUrl = other.trackingServerUrl;
        }
        this.propertyId = other.propertyId;
        if (other.isSetInmobiHostedServerUrl()) {
            this.inmobiHostedServerUrl = other.inmobiHostedServerUrl;
        }
        if (other.isSetInmobiHouseServerUrl()) {
            this.inmobiHouseServerUrl = other.inmobiHouseServerUrl;
        }
    }

    @Override
    public GetConfigResponse deepCopy() {
        // Delegates to the copy constructor, so changing a SlotConfig, NetworkConfig or
        // ExpiryPolicy inside the returned object does not affect this one.
        return new GetConfigResponse(this);
    }

    @Override
    public void clear() {
        // Returns the object to the state of the no-argument constructor: object fields are
        // nulled, both presence flags are cleared, and the primitives go back to false and 0L. A
        // cleared instance therefore equals a freshly built one.
        this.slotConfigMap = null;
        this.networkConfigMap = null;
        this.expiryPolicy = null;
        this.failureReason = null;
        this.setSuccessIsSet(false);
        this.success = false;
        this.errorCode = null;
        this.trackingServerUrl = null;
        this.setPropertyIdIsSet(false);
        this.propertyId = 0L;
        this.inmobiHostedServerUrl = null;
        this.inmobiHouseServerUrl = null;
    }

    public int getSlotConfigMapSize() {
        // Reports 0 both for an absent map and for a present empty one; isSetSlotConfigMap tells
        // them apart. An empty map still counts as present and is written as a zero-length map.
        return this.slotConfigMap == null?0:this.slotConfigMap.size();
    }

    public void putToSlotConfigMap(Long key, SlotConfig val) {
        // The map is created lazily on the first put, which also makes the field present. Values
        // are stored as given, and write calls write on each one, so callers must not insert null
        // values.
        if (this.slotConfigMap == null) {
            this.slotConfigMap = new HashMap();
        }
        this.slotConfigMap.put(key, val);
    }

    public Map<Long, SlotConfig> getSlotConfigMap() {
        // Returns the live map, not a copy, so changes made through the result are seen by this
        // object and by write.
        return this.slotConfigMap;
    }

    public void setSlotConfigMap(Map<Long, SlotConfig> slotConfigMap) {
        // Stores the caller's map by reference; passing null makes the field absent, the same as
        // unsetSlotConfigMap.
        this.slotConfigMap = slotConfigMap;
    }

    public void unsetSlotConfigMap() {
        this.slotConfigMap = null;
    }

    public boolean isSetSlotConfigMap() {
        return this.slotConfigMap != null;
    }

    public void setSlotConfigMapIsSet(boolean value) {
        // Only false has an effect, and it nulls the map. Passing true cannot make a null map
        // present; a map must be assigned or put into for that.
        if (!value) {
            this.slotConfigMap = null;
        }

    }

    public int getNetworkConfigMapSize() {
        // Same empty-versus-absent rule as getSlotConfigMapSize.
        return this.networkConfigMap == null?0:this.networkConfigMap.size();
    }

    public void putToNetworkConfigMap(String key, NetworkConfig val) {
        // Created lazily like the slot map, which makes the field present on the first put.
        if (this.networkConfigMap == null) {
            this.networkConfigMap = new HashMap();
        }
        this.networkConfigMap.put(key, val);
    }

    public Map<String, NetworkConfig> getNetworkConfigMap() {
        return this.networkConfigMap;
    }

    public void setNetworkConfigMap(Map<String, NetworkConfig> networkConfigMap) {
        this.networkConfigMap = networkConfigMap;
    }

    public void unsetNetworkConfigMap() {
        this.networkConfigMap = null;
    }

    public boolean isSetNetworkConfigMap() {
        return this.networkConfigMap != null;
    }

    public void setNetworkConfigMapIsSet(boolean value) {
        // Same rule as setSlotConfigMapIsSet: true is ignored and false nulls the map.
        if (!value) {
            this.networkConfigMap = null;
        }

    }

    public ExpiryPolicy getExpiryPolicy() {
        return this.expiryPolicy;
    }

    public void setExpiryPolicy(ExpiryPolicy expiryPolicy) {
        this.expiryPolicy = expiryPolicy;
    }

    public void unsetExpiryPolicy() {
        this.expiryPolicy = null;
    }

    public boolean isSetExpiryPolicy() {
        return this.expiryPolicy != null;
    }

    public void setExpiryPolicyIsSet(boolean value) {
        if (!value) {
            this.expiryPolicy = null;
        }

    }

    public String getFailureReason() {
        return this.failureReason;
    }

    public void setFailureReason(String failureReason) {
        // Passing null makes the field absent, the same as unsetFailureReason.
        this.failureReason = failureReason;
    }

    public void unsetFailureReason() {
        this.failureReason = null;
    }

    public boolean isSetFailureReason() {
        return this.failureReason != null;
    }

    public void setFailureReasonIsSet(boolean value) {
        if (!value) {
            this.failureReason = null;
        }

    }

    public boolean isSuccess() {
        // Returns the stored value even when the field is unset. After unsetSuccess the old value
        // remains and is returned here, though equals, compareTo, write and toString ignore it.
        return this.success;
    }

    public void setSuccess(boolean success) {
        // Setting the value also sets flag 0, so a false passed here is still written and
        // compared, unlike a success that was never set.
        this.success = success;
        this.setSuccessIsSet(true);
    }

    public void unsetSuccess() {
        // Clears only the flag; the stored boolean keeps its value.
        this.setFlags[0] = false;
    }

    public boolean isSetSuccess() {
        return this.setFlags[0];
    }

    public void setSuccessIsSet(boolean value) {
        // Sets flag 0 directly. true marks the stored value present even if it was never assigned,
        // in which case that value is false.
        this.setFlags[0] = value;
    }

    public ErrorCode getErrorCode() {
        return this.errorCode;
    }

    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public void unsetErrorCode() {
        this.errorCode = null;
    }

    public boolean isSetErrorCode() {
        return this.errorCode != null;
    }

    public void setErrorCodeIsSet(boolean value) {
        if (!value) {
            this.errorCode = null;
        }

    }

    public String getTrackingServerUrl() {
        return this.trackingServerUrl;
    }

    public void setTrackingServerUrl(String trackingServerUrl) {
        this.trackingServerUrl = trackingServerUrl;
    }

    public void unsetTrackingServerUrl() {
        this.trackingServerUrl = null;
    }

    public boolean isSetTrackingServerUrl() {
        return this.trackingServerUrl != null;
    }

    public void setTrackingServerUrlIsSet(boolean value) {
        if (!value) {
            this.trackingServerUrl = null;
        }

    }

    public long getPropertyId() {
        // Returns 0 when the id was never set; isSetPropertyId distinguishes an absent id from a
        // real 0.
        return this.propertyId;
    }

    public void setPropertyId(long propertyId) {
        // A call with 0 still marks the id present, so write emits field 8 with value 0.
        this.propertyId = propertyId;
        this.setPropertyIdIsSet(true);
    }

    public void unsetPropertyId() {
        // Clears only flag 1; getPropertyId keeps returning the previous id.
        this.setFlags[1] = false;
    }

    public boolean isSetPropertyId() {
        return this.setFlags[1];
    }

    public void setPropertyIdIsSet(boolean value) {
        // Unlike the IsSet methods of the object fields, true has an effect here: it marks
        // whatever value is stored as present, including the default 0 left by construction or
        // clear.
        this.setFlags[1] = value;
    }

    public String getInmobiHostedServerUrl() {
        return this.inmobiHostedServerUrl;
    }

    public void setInmobiHostedServerUrl(String inmobiHostedServerUrl) {
        this.inmobiHostedServerUrl = inmobiHostedServerUrl;
    }

    public void unsetInmobiHostedServerUrl() {
        this.inmobiHostedServerUrl = null;
    }

    public boolean isSetInmobiHostedServerUrl() {
        return this.inmobiHostedServerUrl != null;
    }

    public void setInmobiHostedServerUrlIsSet(boolean value) {
        if (!value) {
            this.inmobiHostedServerUrl = null;
        }

    }

    public String getInmobiHouseServerUrl() {
        return this.inmobiHouseServerUrl;
    }

    public void setInmobiHouseServerUrl(String inmobiHouseServerUrl) {
        this.inmobiHouseServerUrl = inmobiHouseServerUrl;
    }

    public void unsetInmobiHouseServerUrl() {
        this.inmobiHouseServerUrl = null;
    }

    public boolean isSetInmobiHouseServerUrl() {
        return this.inmobiHouseServerUrl != null;
    }

    public void setInmobiHouseServerUrlIsSet(boolean value) {
        if (!value) {
            this.inmobiHouseServerUrl = null;
        }

    }

    @Override
    public boolean equals(Object that) {
        // Null, or any object that is not a GetConfigResponse, is unequal; otherwise the typed
        // overload decides.
        return that == null?false:(that instanceof GetConfigResponse?this.equals((GetConfigResponse)that):false);
    }

    /**
     * Walks the ten fields in id order. A field matters only if it is present on at least one
     * side. Present on one side only means unequal, present on both means the values must match,
     * and absent on both is skipped. Example: two objects whose success flags are both unset but
     * whose raw success values differ compare equal.
     */
    public boolean equals(GetConfigResponse that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_slotConfigMap = this.isSetSlotConfigMap();
            boolean that_present_slotConfigMap = that.isSetSlotConfigMap();
            if (this_present_slotConfigMap || that_present_slotConfigMap) {
                if (!this_present_slotConfigMap || !that_present_slotConfigMap) {
                    return false;
                }

                // Map.equals requires the same keys mapped to equal values, in any iteration
                // order.
                if (!this.slotConfigMap.equals(that.slotConfigMap)) {
                    return false;
                }
            }

            boolean this_present_networkConfigMap = this.isSetNetworkConfigMap();
            boolean that_present_networkConfigMap = that.isSetNetworkConfigMap();
            if (this_present_networkConfigMap || that_present_networkConfigMap) {
                if (!this_present_networkConfigMap || !that_present_networkConfigMap) {
                    return false;
                }

                if (!this.networkConfigMap.equals(that.networkConfigMap)) {
                    return false;
                }
            }

            boolean this_present_expiryPolicy = this.isSetExpiryPolicy();
            boolean that_present_expiryPolicy = that.isSetExpiryPolicy();
            if (this_present_expiryPolicy || that_present_expiryPolicy) {
                if (!this_present_expiryPolicy || !that_present_expiryPolicy) {
                    return false;
                }

                if (!this.expiryPolicy.equals(that.expiryPolicy)) {
                    return false;
                }
            }

            boolean this_present_failureReason = this.isSetFailureReason();
            boolean that_present_failureReason = that.isSetFailureReason();
            if (this_present_failureReason || that_present_failureReason) {
                if (!this_present_failureReason || !that_present_failureReason) {
                    return false;
                }

                if (!this.failureReason.equals(that.failureReason)) {
                    return false;
                }
            }

            // Only here and at propertyId does presence come from setFlags rather than a null
            // check, so a stored value is ignored unless its flag is set.
            boolean this_present_success = this.isSetSuccess();
            boolean that_present_success = that.isSetSuccess();
            if (this_present_success || that_present_success) {
                if (!this_present_success || !that_present_success) {
                    return false;
                }

                if (this.success != that.success) {
                    return false;
                }
            }

            boolean this_present_errorCode = this.isSetErrorCode();
            boolean that_present_errorCode = that.isSetErrorCode();
            if (this_present_errorCode || that_present_errorCode) {
                if (!this_present_errorCode || !that_present_errorCode) {
                    return false;
                }

                if (!this.errorCode.equals(that.errorCode)) {
                    return false;
                }
            }

            boolean this_present_trackingServerUrl = this.isSetTrackingServerUrl();
            boolean that_present_trackingServerUrl = that.isSetTrackingServerUrl();
            if (this_present_trackingServerUrl || that_present_trackingServerUrl) {
                if (!this_present_trackingServerUrl || !that_present_trackingServerUrl) {
                    return false;
                }

                if (!this.trackingServerUrl.equals(that.trackingServerUrl)) {
                    return false;
                }
            }

            boolean this_present_propertyId = this.isSetPropertyId();
            boolean that_present_propertyId = that.isSetPropertyId();
            if (this_present_propertyId || that_present_propertyId) {
                if (!this_present_propertyId || !that_present_propertyId) {
                    return false;
                }

                if (this.propertyId != that.propertyId) {
                    return false;
                }
            }

            boolean this_present_inmobiHostedServerUrl = this.isSetInmobiHostedServerUrl();
            boolean that_present_inmobiHostedServerUrl = that.isSetInmobiHostedServerUrl();
            if (this_present_inmobiHostedServerUrl || that_present_inmobiHostedServerUrl) {
                if (!this_present_inmobiHostedServerUrl || !that_present_inmobiHostedServerUrl) {
                    return false;
                }

                if (!this.inmobiHostedServerUrl.equals(that.inmobiHostedServerUrl)) {
                    return false;
                }
            }

            boolean this_present_inmobiHouseServerUrl = this.isSetInmobiHouseServerUrl();
            boolean that_present_inmobiHouseServerUrl = that.isSetInmobiHouseServerUrl();
            if (this_present_inmobiHouseServerUrl || that_present_inmobiHouseServerUrl) {
                if (!this_present_inmobiHouseServerUrl || !that_present_inmobiHouseServerUrl) {
                    return false;
                }

                if (!this.inmobiHouseServerUrl.equals(that.inmobiHouseServerUrl)) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Returns the same constant for every instance, so any two equal objects always share a
        // hash code.
        return 0;
    }

    @Override
    public int compareTo(GetConfigResponse other) {
        int lastComparison = TBaseHelper.compareTo(this.isSetSlotConfigMap(), other.isSetSlotConfigMap());
        if (lastComparison != 0) {
            return lastComparison;
        } else {
            if (this.isSetSlotConfigMap()) {
                lastComparison = TBaseHelper.compareTo(this.slotConfigMap, other.slotConfigMap);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }

            lastComparison = TBaseHelper.compareTo(this.isSetNetworkConfigMap(), other.isSetNetworkConfigMap());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetNetworkConfigMap()) {
                    lastComparison = TBaseHelper.compareTo(this.networkConfigMap, other.networkConfigMap);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = TBaseHelper.compareTo(this.isSetExpiryPolicy(), other.isSetExpiryPolicy());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetExpiryPolicy()) {
                        // Reached only when both sides have a policy, so the nested compareTo
                        // never receives null here.
                        lastComparison = this.expiryPolicy.compareTo(other.expiryPolicy);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = TBaseHelper.compareTo(this.isSetFailureReason(), other.isSetFailureReason());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetFailureReason()) {
                            lastComparison = TBaseHelper.compareTo(this.failureReason, other.failureReason);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = TBaseHelper.compareTo(this.isSetSuccess(), other.isSetSuccess());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetSuccess()) {
                                // For booleans, false orders before true.
                                lastComparison = TBaseHelper.compareTo(this.success, other.success);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = TBaseHelper.compareTo(this.isSetErrorCode(), other.isSetErrorCode());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetErrorCode()) {
                                    // Error codes are ordered by ErrorCode's own compareTo, which
                                    // is reached through the Comparable cast.
                                    lastComparison = TBaseHelper.compareTo((Comparable)this.errorCode, (Comparable)other.errorCode);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = TBaseHelper.compareTo(this.isSetTrackingServerUrl(), other.isSetTrackingServerUrl());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetTrackingServerUrl()) {
                                        lastComparison = TBaseHelper.compareTo(this.trackingServerUrl, other.trackingServerUrl);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = TBaseHelper.compareTo(this.isSetPropertyId(), other.isSetPropertyId());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetPropertyId()) {
                                            lastComparison = TBaseHelper.compareTo(this.propertyId, other.propertyId);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = TBaseHelper.compareTo(this.isSetInmobiHostedServerUrl(), other.isSetInmobiHostedServerUrl());
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        } else {
                                            if (this.isSetInmobiHostedServerUrl()) {
                                                lastComparison = TBaseHelper.compareTo(this.inmobiHostedServerUrl, other.inmobiHostedServerUrl);
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            lastComparison = TBaseHelper.compareTo(this.isSetInmobiHouseServerUrl(), other.isSetInmobiHouseServerUrl());
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            } else {
                                                if (this.isSetInmobiHouseServerUrl()) {
                                                    lastComparison = TBaseHelper.compareTo(this.inmobiHouseServerUrl, other.inmobiHouseServerUrl);
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    }
                                                }

                                                // Reached only when every field has equal presence
                                                // and every present pair compares as zero.
                                                return 0;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Existing state is not reset first: any field missing from the input keeps the value it
        // had before the call, so an instance being reused should be cleared beforehand.
        iprot.readStructBegin();
        TField field;
        fieldLoop:
        while(true) {
            field = iprot.readFieldBegin();
            // The STOP marker emitted by write ends the struct; validate runs only after all
            // fields have been consumed.
            if (field.type == TType.STOP) {
                iprot.readStructEnd();
                this.validate();
                return;
            }

            TMap _map;
            // Each case accepts its field only when the wire type matches the descriptor's type. A
            // mismatched type, or an id not listed here, is skipped with TProtocolUtil.skip so the
            // stream stays aligned for the next field header.
            switch(field.id) {
                case 1:
                    if (field.type == TType.MAP) {
                        _map = iprot.readMapBegin();
                        // The initial capacity is twice the announced entry count, for example 6
                        // for 3 entries, so filling the map does not trigger a resize. A repeated
                        // field 1 replaces the earlier map rather than merging into it.
                        this.slotConfigMap = new HashMap(2 * _map.size);

                        for(int _i = 0; _i < _map.size; ++_i) {
                            // Each entry is a key followed by a nested struct. The value's read
                            // consumes its own fields up to its STOP, leaving the stream at the
                            // next key. For duplicate keys the last value wins.
                            long _key = iprot.readI64();
                            SlotConfig _val = new SlotConfig();
                            _val.read(iprot);
                            this.slotConfigMap.put(Long.valueOf(_key), _val);
                        }

                        iprot.readMapEnd();
                        break;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    break;
                case 2:
                    if (field.type == TType.MAP) {
                        _map = iprot.readMapBegin();
                        this.networkConfigMap = new HashMap(2 * _map.size);

                        for(int _i = 0; _i < _map.size; ++_i) {
                            String _key = iprot.readString();
                            NetworkConfig _val = new NetworkConfig();
                            _val.read(iprot);
                            this.networkConfigMap.put(_key, _val);
                        }

                        iprot.readMapEnd();
                        break;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    break;
                case 3:
                    if (field.type == TType.STRUCT) {
                        // A fresh ExpiryPolicy is built for each occurrence, so a policy object
                        // previously held by this field and referenced elsewhere is not modified.
                        this.expiryPolicy = new ExpiryPolicy();
                        this.expiryPolicy.read(iprot);
                        break;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    break;
                case 4:
                    if (field.type == TType.STRING) {
                        this.failureReason = iprot.readString();
                        break;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    break;
                case 5:
                    if (field.type == TType.BOOL) {
                        // The flag must be set here because false is a valid wire value that would
                        // otherwise look absent.
                        this.success = iprot.readBool();
                        this.setSuccessIsSet(true);
                        break;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    break;
                case 6:
                    if (field.type == TType.I32) {
                        // The wire carries the number produced by getValue in write, and
                        // findByValue turns it back into an ErrorCode.
                        this.errorCode = ErrorCode.findByValue(iprot.readI32());
                        break;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    break;
                case 7:
                    if (field.type == TType.STRING) {
                        this.trackingServerUrl = iprot.readString();
                        break;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    break;
                case 8:
                    if (field.type == TType.I64) {
                        this.propertyId = iprot.readI64();
                        // The flag is set for the same reason as success: 0 is a valid id that
                        // would otherwise look absent.
                        this.setPropertyIdIsSet(true);
                        break;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    break;
                case 9:
                    if (field.type == TType.STRING) {
                        this.inmobiHostedServerUrl = iprot.readString();
                        break;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    break;
                case 10:
                    if (field.type == TType.STRING) {
                        this.inmobiHouseServerUrl = iprot.readString();
                        break;
                    }

                    TProtocolUtil.skip(iprot, field.type);
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }

            // The inner loop runs only once. It ends the current field and jumps back to read the
            // next header, so readFieldEnd pairs with every readFieldBegin except the one that
            // returned STOP.
            while(true) {
                iprot.readFieldEnd();
                continue fieldLoop;
            }
        }
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // validate runs before the struct header, so any exception it throws leaves nothing
        // half-written.
        this.validate();
        oprot.writeStructBegin(STRUCT_DESC);
        Iterator iterator;
        Entry entry;
        // Fields are emitted in ascending id order and only when present; absent ones are left out
        // entirely rather than written as null. For object fields the null check and the isSet
        // call test the same condition.
        if(this.slotConfigMap != null && this.isSetSlotConfigMap()) {
            oprot.writeFieldBegin(SLOT_CONFIG_MAP_FIELD_DESC);
            // The header announces the key type, value type and entry count before the entries,
            // and read loops exactly that many times. The map therefore must not change size while
            // it is being written.
            oprot.writeMapBegin(new TMap(TType.I64, TType.STRUCT, this.slotConfigMap.size()));
            iterator = this.slotConfigMap.entrySet().iterator();

            while(iterator.hasNext()) {
                entry = (Entry)iterator.next();
                // Unboxing the key means a null key in the map throws NullPointerException here,
                // after output has begun.
                oprot.writeI64(((Long)entry.getKey()).longValue());
                ((SlotConfig)entry.getValue()).write(oprot);
            }

            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }

        if(this.networkConfigMap != null && this.isSetNetworkConfigMap()) {
            oprot.writeFieldBegin(NETWORK_CONFIG_MAP_FIELD_DESC);
            oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, this.networkConfigMap.size()));
            iterator = this.networkConfigMap.entrySet().iterator();

            while(iterator.hasNext()) {
                entry = (Entry)iterator.next();
                oprot.writeString((String)entry.getKey());
                ((NetworkConfig)entry.getValue()).write(oprot);
            }

            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }

        if(this.expiryPolicy != null && this.isSetExpiryPolicy()) {
            oprot.writeFieldBegin(EXPIRY_POLICY_FIELD_DESC);
            this.expiryPolicy.write(oprot);
            oprot.writeFieldEnd();
        }

        if(this.failureReason != null && this.isSetFailureReason()) {
            oprot.writeFieldBegin(FAILURE_REASON_FIELD_DESC);
            oprot.writeString(this.failureReason);
            oprot.writeFieldEnd();
        }

        // Written whenever flag 0 is set, so a false value assigned through setSuccess is still
        // emitted.
        if(this.isSetSuccess()) {
            oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
            oprot.writeBool(this.success);
            oprot.writeFieldEnd();
        }

        if(this.errorCode != null && this.isSetErrorCode()) {
            oprot.writeFieldBegin(ERROR_CODE_FIELD_DESC);
            // The error code goes out as its integer from getValue, which read maps back with
            // findByValue.
            oprot.writeI32(this.errorCode.getValue());
            oprot.writeFieldEnd();
        }

        if(this.trackingServerUrl != null && this.isSetTrackingServerUrl()) {
            oprot.writeFieldBegin(TRACKING_SERVER_URL_FIELD_DESC);
            oprot.writeString(this.trackingServerUrl);
            oprot.writeFieldEnd();
        }

        // Governed by flag 1, so an explicitly set id of 0 is written while a never-set one is
        // not.
        if(this.isSetPropertyId()) {
            oprot.writeFieldBegin(PROPERTY_ID_FIELD_DESC);
            oprot.writeI64(this.propertyId);
            oprot.writeFieldEnd();
        }

        if(this.inmobiHostedServerUrl != null && this.isSetInmobiHostedServerUrl()) {
            oprot.writeFieldBegin(INMOBI_HOSTED_SERVER_URL_FIELD_DESC);
            oprot.writeString(this.inmobiHostedServerUrl);
            oprot.writeFieldEnd();
        }

        if(this.inmobiHouseServerUrl != null && this.isSetInmobiHouseServerUrl()) {
            oprot.writeFieldBegin(INMOBI_HOUSE_SERVER_URL_FIELD_DESC);
            oprot.writeString(this.inmobiHouseServerUrl);
            oprot.writeFieldEnd();
        }

        // The stop marker ends read's field loop; without it the reader would parse whatever
        // follows as another field header.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // Lists only present fields as name:value pairs separated by commas. For example, with
        // only success set to true and propertyId set to 42, the result is
        // GetConfigResponse(success:true, propertyId:42). Maps and nested structs are rendered
        // through their own toString.
        StringBuffer sb = new StringBuffer("GetConfigResponse(");
        // first suppresses the separator before the first present field, whichever field that is.
        boolean first = true;
        if(this.isSetSlotConfigMap()) {
            sb.append("slotConfigMap:");
            if(this.slotConfigMap == null) {
                sb.append("null");
            } else {
                sb.append(this.slotConfigMap);
            }

            first = false;
        }

        if(this.isSetNetworkConfigMap()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("networkConfigMap:");
            if(this.networkConfigMap == null) {
                sb.append("null");
            } else {
                sb.append(this.networkConfigMap);
            }

            first = false;
        }

        if(this.isSetExpiryPolicy()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("expiryPolicy:");
            if(this.expiryPolicy == null) {
                sb.append("null");
            } else {
                sb.append(this.expiryPolicy);
            }

            first = false;
        }

        if(this.isSetFailureReason()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("failureReason:");
            if(this.failureReason == null) {
                sb.append("null");
            } else {
                sb.append(this.failureReason);
            }

            first = false;
        }

        if(this.isSetSuccess()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("success:");
            sb.append(this.success);
            first = false;
        }

        if(this.isSetErrorCode()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("errorCode:");
            if(this.errorCode == null) {
                sb.append("null");
            } else {
                sb.append(this.errorCode);
            }

            first = false;
        }

        if(this.isSetTrackingServerUrl()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("trackingServerUrl:");
            if(this.trackingServerUrl == null) {
                sb.append("null");
            } else {
                sb.append(this.trackingServerUrl);
            }

            first = false;
        }

        if(this.isSetPropertyId()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("propertyId:");
            sb.append(this.propertyId);
            first = false;
        }

        if(this.isSetInmobiHostedServerUrl()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("inmobiHostedServerUrl:");
            if(this.inmobiHostedServerUrl == null) {
                sb.append("null");
            } else {
                sb.append(this.inmobiHostedServerUrl);
            }

            first = false;
        }

        // No field follows this one, so first is not updated in this block.
        if(this.isSetInmobiHouseServerUrl()) {
            if(!first) {
                sb.append(", ");
            }

            sb.append("inmobiHouseServerUrl:");
            if(this.inmobiHouseServerUrl == null) {
                sb.append("null");
            } else {
                sb.append(this.inmobiHouseServerUrl);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so read and write accept any mix of present and absent fields, including
     * a struct with no fields at all.
     */
    public void validate() throws TException {
    }
}
