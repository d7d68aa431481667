/*
 * Holds one ping record and moves it to and from a Thrift protocol stream. read walks incoming
 * fields by numeric id into the members, and write emits them back in id order. validate runs
 * after every read and before every write, so a record lacking version is rejected. Object members
 * count as set when non-null. The three primitive members (slotId, messageCreationTimeStampMs,
 * supportsClientSideImpression) instead track presence in a shared three-slot flag array that
 * setters, unsetters, clear and the copy constructor all update. equals, compareTo and toString
 * walk the same fields in the same id order.
 */
package com.inmobi.mediation.trackingservice.platform.thrift;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class PingMessage implements TBase<PingMessage>  {
  /**
   * Struct descriptor passed to writeStructBegin; read ignores the struct header it receives, so
   * incoming struct names are not checked against it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PingMessage");

  /**
   * Each descriptor pairs a wire name, a type tag and a field id. write emits these, and the
   * switch in read must accept the same id with the same type, since a known id arriving with
   * another type is skipped rather than read. Ids run from 2 to 14, with none at 1.
   */
  private static final TField VERSION_FIELD_DESC = new TField("version", TType.STRING, (short)2);
  private static final TField SLOT_ID_FIELD_DESC = new TField("slotId", TType.I64, (short)3);
  private static final TField STATUS_FIELD_DESC = new TField("status", TType.I32, (short)4);
  private static final TField AD_NETWORK_LOG_LIST_FIELD_DESC = new TField("adNetworkLogList", TType.LIST, (short)5);
  private static final TField REASON_FIELD_DESC = new TField("reason", TType.I32, (short)6);
  private static final TField LOCATION_INFO_FIELD_DESC = new TField("locationInfo", TType.STRUCT, (short)7);
  private static final TField DEVICE_INFO_FIELD_DESC = new TField("deviceInfo", TType.STRUCT, (short)8);
  private static final TField CARRIER_INFO_FIELD_DESC = new TField("carrierInfo", TType.STRUCT, (short)9);
  private static final TField MEDIATION_RULE_INFO_FIELD_DESC = new TField("mediationRuleInfo", TType.STRUCT, (short)10);
  private static final TField COLLATION_ID_FIELD_DESC = new TField("collationId", TType.STRING, (short)11);
  private static final TField MESSAGE_CREATION_TIME_STAMP_MS_FIELD_DESC = new TField("messageCreationTimeStampMs", TType.I64, (short)12);
  private static final TField SUPPORTS_CLIENT_SIDE_IMPRESSION_FIELD_DESC = new TField("supportsClientSideImpression", TType.BOOL, (short)13);
  private static final TField PROPERTY_VERSION_FIELD_DESC = new TField("propertyVersion", TType.STRUCT, (short)14);

  /**
   * Presence flags for the primitive members, which cannot be null: slot 0 is slotId, slot 1
   * messageCreationTimeStampMs and slot 2 supportsClientSideImpression. Object members need no
   * slot because null means unset.
   */
  private boolean[] isSetFlags = new boolean[3];

  private String version;
  private long slotId;
  private MediationFillStatus status;
  private List<AdNetworkLog> adNetworkLogList;
  private AdRequestReason reason;
  private LocationInfo locationInfo;
  private DeviceInfo deviceInfo;
  private CarrierInfo carrierInfo;
  private MediationRuleInfo mediationRuleInfo;
  private String collationId;
  private long messageCreationTimeStampMs;
  private boolean supportsClientSideImpression;
  private PropertyVersion propertyVersion;

  /**
   * Leaves every object member null and every flag false, so a fresh instance fails validate until
   * version is set.
   */
  public PingMessage() {
  }

  /**
   * Copy constructor. The flags are copied first, so the primitive fields keep the other
   * instance's set state. Nested structs get their own copy constructors, as do the AdNetworkLog
   * elements of the new list. Strings and enums are shared.
   */
  public PingMessage(
    PingMessage other) {
    // Both arrays hold three slots, so this one call carries over every primitive flag.
    System.arraycopy(other.isSetFlags, 0, isSetFlags, 0, other.isSetFlags.length);
    if (other.isSetVersion()) {
      this.version = other.version;
    }
    this.slotId = other.slotId;
    if (other.isSetStatus()) {
      this.status = other.status;
    }
    if (other.isSetAdNetworkLogList()) {
      // A fresh list is built, so adding to or removing from the copy's list leaves the other
      // instance's list untouched.
      this.adNetworkLogList = new ArrayList<AdNetworkLog>();
      for (AdNetworkLog other_element : other.adNetworkLogList) {
        this.adNetworkLogList.add(new AdNetworkLog(other_element));
      }
    }
    if (other.isSetReason()) {
      this.reason = other.reason;
    }
    if (other.isSetLocationInfo()) {
      this.locationInfo = new LocationInfo(other.locationInfo);
    }
    if (other.isSetDeviceInfo()) {
      this.deviceInfo = new DeviceInfo(other.deviceInfo);
    }
    if (other.isSetCarrierInfo()) {
      this.carrierInfo = new CarrierInfo(other.carrierInfo);
    }
    if (other.isSetMediationRuleInfo()) {
      this.mediationRuleInfo = new MediationRuleInfo(other.mediationRuleInfo);
    }
    if (other.isSetCollationId()) {
      this.collationId = other.collationId;
    }
    this.messageCreationTimeStampMs = other.messageCreationTimeStampMs;
    this.supportsClientSideImpression = other.supportsClientSideImpression;
    if (other.isSetPropertyVersion()) {
      this.propertyVersion = new PropertyVersion(other.propertyVersion);
    }
  }

  /**
   * Sets every member except locationInfo and carrierInfo, which stay null. All three primitive
   * flags are marked set, so a slotId of 0 passed here still counts as present. The list and
   * nested structs are stored as the very references passed in, so later changes through the
   * caller's references show up in this message.
   */
  public PingMessage(
    String version,
    long slotId,
    MediationFillStatus status,
    List<AdNetworkLog> adNetworkLogList,
    AdRequestReason reason,
    DeviceInfo deviceInfo,
    MediationRuleInfo mediationRuleInfo,
    String collationId,
    long messageCreationTimeStampMs,
    boolean supportsClientSideImpression,
    PropertyVersion propertyVersion)
  {
    this();
    this.version = version;
    this.slotId = slotId;
    setSlotIdIsSet(true);
    this.status = status;
    this.adNetworkLogList = adNetworkLogList;
    this.reason = reason;
    this.deviceInfo = deviceInfo;
    this.mediationRuleInfo = mediationRuleInfo;
    this.collationId = collationId;
    this.messageCreationTimeStampMs = messageCreationTimeStampMs;
    setMessageCreationTimeStampMsIsSet(true);
    this.supportsClientSideImpression = supportsClientSideImpression;
    setSupportsClientSideImpressionIsSet(true);
    this.propertyVersion = propertyVersion;
  }

  /**
   * Delegates to the copy constructor, so the copy shares strings and enums but holds its own list
   * and nested structs.
   */
  public PingMessage deepCopy() {
    return new PingMessage(this);
  }

  /**
   * Returns the instance to the state the no-argument constructor gives: all object members null,
   * all three flags false and the primitives zeroed.
   */
  public void clear() {
    this.version = null;
    setSlotIdIsSet(false);
    this.slotId = 0;
    this.status = null;
    this.adNetworkLogList = null;
    this.reason = null;
    this.locationInfo = null;
    this.deviceInfo = null;
    this.carrierInfo = null;
    this.mediationRuleInfo = null;
    this.collationId = null;
    setMessageCreationTimeStampMsIsSet(false);
    this.messageCreationTimeStampMs = 0;
    setSupportsClientSideImpressionIsSet(false);
    this.supportsClientSideImpression = false;
    this.propertyVersion = null;
  }

  public String getVersion() {
    return this.version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void unsetVersion() {
    this.version = null;
  }

  public boolean isSetVersion() {
    return this.version != null;
  }

  /**
   * Passing true does nothing, since an object member counts as set only by holding a non-null
   * value; passing false nulls it like unsetVersion. Each object member's IsSet setter below
   * follows the same pattern.
   */
  public void setVersionIsSet(boolean value) {
    if (!value) {
      this.version = null;
    }
  }

  public long getSlotId() {
    return this.slotId;
  }

  /**
   * Also marks the flag, so setSlotId(0) can be told apart from never having set slotId.
   */
  public void setSlotId(long slotId) {
    this.slotId = slotId;
    setSlotIdIsSet(true);
  }

  /**
   * Clears only the flag. The stored number stays, and write still emits it because write sends
   * slotId unconditionally.
   */
  public void unsetSlotId() {
    this.isSetFlags[0] = false;
  }

  public boolean isSetSlotId() {
    return this.isSetFlags[0];
  }

  public void setSlotIdIsSet(boolean value) {
    this.isSetFlags[0] = value;
  }

  public MediationFillStatus getStatus() {
    return this.status;
  }

  public void setStatus(MediationFillStatus status) {
    this.status = status;
  }

  public void unsetStatus() {
    this.status = null;
  }

  public boolean isSetStatus() {
    return this.status != null;
  }

  public void setStatusIsSet(boolean value) {
    if (!value) {
      this.status = null;
    }
  }

  /**
   * Reports 0 both for a null list and for an empty one; use isSetAdNetworkLogList to tell them
   * apart.
   */
  public int getAdNetworkLogListSize() {
    return (this.adNetworkLogList == null) ? 0 : this.adNetworkLogList.size();
  }

  /**
   * Creates the list on first use. Otherwise it appends to the list already held, which may be the
   * same list object the caller passed to the setter or constructor.
   */
  public void addToAdNetworkLogList(AdNetworkLog elem) {
    if (this.adNetworkLogList == null) {
      this.adNetworkLogList = new ArrayList<AdNetworkLog>();
    }
    this.adNetworkLogList.add(elem);
  }

  /**
   * Returns the held list itself, not a copy, so changes made through it change this message.
   */
  public List<AdNetworkLog> getAdNetworkLogList() {
    return this.adNetworkLogList;
  }

  public void setAdNetworkLogList(List<AdNetworkLog> adNetworkLogList) {
    this.adNetworkLogList = adNetworkLogList;
  }

  public void unsetAdNetworkLogList() {
    this.adNetworkLogList = null;
  }

  /**
   * An empty list still counts as set and is written as a zero-length list.
   */
  public boolean isSetAdNetworkLogList() {
    return this.adNetworkLogList != null;
  }

  public void setAdNetworkLogListIsSet(boolean value) {
    if (!value) {
      this.adNetworkLogList = null;
    }
  }

  public AdRequestReason getReason() {
    return this.reason;
  }

  public void setReason(AdRequestReason reason) {
    this.reason = reason;
  }

  public void unsetReason() {
    this.reason = null;
  }

  public boolean isSetReason() {
    return this.reason != null;
  }

  public void setReasonIsSet(boolean value) {
    if (!value) {
      this.reason = null;
    }
  }

  public LocationInfo getLocationInfo() {
    return this.locationInfo;
  }

  public void setLocationInfo(LocationInfo locationInfo) {
    this.locationInfo = locationInfo;
  }

  public void unsetLocationInfo() {
    this.locationInfo = null;
  }

  public boolean isSetLocationInfo() {
    return this.locationInfo != null;
  }

  public void setLocationInfoIsSet(boolean value) {
    if (!value) {
      this.locationInfo = null;
    }
  }

  public DeviceInfo getDeviceInfo() {
    return this.deviceInfo;
  }

  public void setDeviceInfo(DeviceInfo deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  public void unsetDeviceInfo() {
    this.deviceInfo = null;
  }

  public boolean isSetDeviceInfo() {
    return this.deviceInfo != null;
  }

  public void setDeviceInfoIsSet(boolean value) {
    if (!value) {
      this.deviceInfo = null;
    }
  }

  public CarrierInfo getCarrierInfo() {
    return this.carrierInfo;
  }

  public void setCarrierInfo(CarrierInfo carrierInfo) {
    this.carrierInfo = carrierInfo;
  }

  public void unsetCarrierInfo() {
    this.carrierInfo = null;
  }

  public boolean isSetCarrierInfo() {
    return this.carrierInfo != null;
  }

  public void setCarrierInfoIsSet(boolean value) {
    if (!value) {
      this.carrierInfo = null;
    }
  }

  public MediationRuleInfo getMediationRuleInfo() {
    return this.mediationRuleInfo;
  }

  public void setMediationRuleInfo(MediationRuleInfo mediationRuleInfo) {
    this.mediationRuleInfo = mediationRuleInfo;
  }

  public void unsetMediationRuleInfo() {
    this.mediationRuleInfo = null;
  }

  public boolean isSetMediationRuleInfo() {
    return this.mediationRuleInfo != null;
  }

  public void setMediationRuleInfoIsSet(boolean value) {
    if (!value) {
      this.mediationRuleInfo = null;
    }
  }

  public String getCollationId() {
    return this.collationId;
  }

  public void setCollationId(String collationId) {
    this.collationId = collationId;
  }

  public void unsetCollationId() {
    this.collationId = null;
  }

  public boolean isSetCollationId() {
    return this.collationId != null;
  }

  public void setCollationIdIsSet(boolean value) {
    if (!value) {
      this.collationId = null;
    }
  }

  /**
   * timestamp in ms for message creation
   */
  public long getMessageCreationTimeStampMs() {
    return this.messageCreationTimeStampMs;
  }

  /**
   * As with setSlotId, storing the value also marks it present in flag slot 1.
   */
  public void setMessageCreationTimeStampMs(long messageCreationTimeStampMs) {
    this.messageCreationTimeStampMs = messageCreationTimeStampMs;
    setMessageCreationTimeStampMsIsSet(true);
  }

  public void unsetMessageCreationTimeStampMs() {
    // Clears only slot 1; the timestamp value stays, and write still emits it.
    this.isSetFlags[1] = false;
  }

  public boolean isSetMessageCreationTimeStampMs() {
    return this.isSetFlags[1];
  }

  public void setMessageCreationTimeStampMsIsSet(boolean value) {
    this.isSetFlags[1] = value;
  }

  public boolean isSupportsClientSideImpression() {
    return this.supportsClientSideImpression;
  }

  /**
   * Storing the value marks slot 2, so an explicit false differs from an unset field.
   */
  public void setSupportsClientSideImpression(boolean supportsClientSideImpression) {
    this.supportsClientSideImpression = supportsClientSideImpression;
    setSupportsClientSideImpressionIsSet(true);
  }

  public void unsetSupportsClientSideImpression() {
    // Clears only slot 2; write still emits the stored boolean.
    this.isSetFlags[2] = false;
  }

  public boolean isSetSupportsClientSideImpression() {
    return this.isSetFlags[2];
  }

  public void setSupportsClientSideImpressionIsSet(boolean value) {
    this.isSetFlags[2] = value;
  }

  public PropertyVersion getPropertyVersion() {
    return this.propertyVersion;
  }

  public void setPropertyVersion(PropertyVersion propertyVersion) {
    this.propertyVersion = propertyVersion;
  }

  public void unsetPropertyVersion() {
    this.propertyVersion = null;
  }

  public boolean isSetPropertyVersion() {
    return this.propertyVersion != null;
  }

  public void setPropertyVersionIsSet(boolean value) {
    if (!value) {
      this.propertyVersion = null;
    }
  }

  /**
   * Routes PingMessage instances to the typed overload and returns false for null or any other
   * type.
   */
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PingMessage)
      return this.equals((PingMessage)that);
    return false;
  }

  /**
   * For each object member, both sides must either lack it or hold equal values; one set and one
   * unset makes the instances unequal. Members are checked in field-id order, and the first
   * difference returns false.
   */
  public boolean equals(PingMessage that) {
    if (that == null)
      return false;

    boolean this_present_version = true && this.isSetVersion();
    boolean that_present_version = true && that.isSetVersion();
    if (this_present_version || that_present_version) {
      if (!(this_present_version && that_present_version))
        return false;
      if (!this.version.equals(that.version))
        return false;
    }

    // Both presence values are fixed to true, so slotId is compared by value alone and its flag
    // plays no part: an unset 0 equals a set 0 here. messageCreationTimeStampMs and
    // supportsClientSideImpression below are handled the same way.
    boolean this_present_slotId = true;
    boolean that_present_slotId = true;
    if (this_present_slotId || that_present_slotId) {
      if (!(this_present_slotId && that_present_slotId))
        return false;
      if (this.slotId != that.slotId)
        return false;
    }

    boolean this_present_status = true && this.isSetStatus();
    boolean that_present_status = true && that.isSetStatus();
    if (this_present_status || that_present_status) {
      if (!(this_present_status && that_present_status))
        return false;
      if (!this.status.equals(that.status))
        return false;
    }

    boolean this_present_adNetworkLogList = true && this.isSetAdNetworkLogList();
    boolean that_present_adNetworkLogList = true && that.isSetAdNetworkLogList();
    if (this_present_adNetworkLogList || that_present_adNetworkLogList) {
      if (!(this_present_adNetworkLogList && that_present_adNetworkLogList))
        return false;
      // List equality compares elements pairwise in order, so the same logs in a different order
      // make the messages unequal.
      if (!this.adNetworkLogList.equals(that.adNetworkLogList))
        return false;
    }

    boolean this_present_reason = true && this.isSetReason();
    boolean that_present_reason = true && that.isSetReason();
    if (this_present_reason || that_present_reason) {
      if (!(this_present_reason && that_present_reason))
        return false;
      if (!this.reason.equals(that.reason))
        return false;
    }

    boolean this_present_locationInfo = true && this.isSetLocationInfo();
    boolean that_present_locationInfo = true && that.isSetLocationInfo();
    if (this_present_locationInfo || that_present_locationInfo) {
      if (!(this_present_locationInfo && that_present_locationInfo))
        return false;
      if (!this.locationInfo.equals(that.locationInfo))
        return false;
    }

    boolean this_present_deviceInfo = true && this.isSetDeviceInfo();
    boolean that_present_deviceInfo = true && that.isSetDeviceInfo();
    if (this_present_deviceInfo || that_present_deviceInfo) {
      if (!(this_present_deviceInfo && that_present_deviceInfo))
        return false;
      if (!this.deviceInfo.equals(that.deviceInfo))
        return false;
    }

    boolean this_present_carrierInfo = true && this.isSetCarrierInfo();
    boolean that_present_carrierInfo = true && that.isSetCarrierInfo();
    if (this_present_carrierInfo || that_present_carrierInfo) {
      if (!(this_present_carrierInfo && that_present_carrierInfo))
        return false;
      if (!this.carrierInfo.equals(that.carrierInfo))
        return false;
    }

    boolean this_present_mediationRuleInfo = true && this.isSetMediationRuleInfo();
    boolean that_present_mediationRuleInfo = true && that.isSetMediationRuleInfo();
    if (this_present_mediationRuleInfo || that_present_mediationRuleInfo) {
      if (!(this_present_mediationRuleInfo && that_present_mediationRuleInfo))
        return false;
      if (!this.mediationRuleInfo.equals(that.mediationRuleInfo))
        return false;
    }

    boolean this_present_collationId = true && this.isSetCollationId();
    boolean that_present_collationId = true && that.isSetCollationId();
    if (this_present_collationId || that_present_collationId) {
      if (!(this_present_collationId && that_present_collationId))
        return false;
      if (!this.collationId.equals(that.collationId))
        return false;
    }

    boolean this_present_messageCreationTimeStampMs = true;
    boolean that_present_messageCreationTimeStampMs = true;
    if (this_present_messageCreationTimeStampMs || that_present_messageCreationTimeStampMs) {
      if (!(this_present_messageCreationTimeStampMs && that_present_messageCreationTimeStampMs))
        return false;
      if (this.messageCreationTimeStampMs != that.messageCreationTimeStampMs)
        return false;
    }

    boolean this_present_supportsClientSideImpression = true;
    boolean that_present_supportsClientSideImpression = true;
    if (this_present_supportsClientSideImpression || that_present_supportsClientSideImpression) {
      if (!(this_present_supportsClientSideImpression && that_present_supportsClientSideImpression))
        return false;
      if (this.supportsClientSideImpression != that.supportsClientSideImpression)
        return false;
    }

    boolean this_present_propertyVersion = true && this.isSetPropertyVersion();
    boolean that_present_propertyVersion = true && that.isSetPropertyVersion();
    if (this_present_propertyVersion || that_present_propertyVersion) {
      if (!(this_present_propertyVersion && that_present_propertyVersion))
        return false;
      if (!this.propertyVersion.equals(that.propertyVersion))
        return false;
    }

    return true;
  }

  /**
   * Returns 0 for every instance, which stays consistent with equals because equal instances
   * always share the value.
   */
  public int hashCode() {
    return 0;
  }

  /**
   * Orders the fields in id order. For each field it looks first at whether each side has it, then
   * at the value when both do, and it returns at the first nonzero result. Unlike equals, the
   * primitives' flags count here, so two messages equal under equals can still compare nonzero
   * when one has slotId unset and the other set.
   */
  public int compareTo(PingMessage other) {
    int lastComparison = 0;

    // Compares the presence booleans; false orders before true, so a message without version sorts
    // ahead of one with it.
    lastComparison = TBaseHelper.compareTo(isSetVersion(), other.isSetVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetVersion()) {
      // Reached only when both sides have version, because differing presence has already
      // returned.
      lastComparison = TBaseHelper.compareTo(this.version, other.version);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetSlotId(), other.isSetSlotId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSlotId()) {
      lastComparison = TBaseHelper.compareTo(this.slotId, other.slotId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetStatus(), other.isSetStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStatus()) {
      lastComparison = TBaseHelper.compareTo(this.status, other.status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetAdNetworkLogList(), other.isSetAdNetworkLogList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdNetworkLogList()) {
      lastComparison = TBaseHelper.compareTo(this.adNetworkLogList, other.adNetworkLogList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetReason(), other.isSetReason());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReason()) {
      lastComparison = TBaseHelper.compareTo(this.reason, other.reason);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetLocationInfo(), other.isSetLocationInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLocationInfo()) {
      // Nested structs use their own compareTo, so their internal field order decides the result
      // at this point.
      lastComparison = this.locationInfo.compareTo(other.locationInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDeviceInfo(), other.isSetDeviceInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDeviceInfo()) {
      lastComparison = this.deviceInfo.compareTo(other.deviceInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCarrierInfo(), other.isSetCarrierInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCarrierInfo()) {
      lastComparison = this.carrierInfo.compareTo(other.carrierInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetMediationRuleInfo(), other.isSetMediationRuleInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMediationRuleInfo()) {
      lastComparison = this.mediationRuleInfo.compareTo(other.mediationRuleInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCollationId(), other.isSetCollationId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCollationId()) {
      lastComparison = TBaseHelper.compareTo(this.collationId, other.collationId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetMessageCreationTimeStampMs(), other.isSetMessageCreationTimeStampMs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessageCreationTimeStampMs()) {
      lastComparison = TBaseHelper.compareTo(this.messageCreationTimeStampMs, other.messageCreationTimeStampMs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetSupportsClientSideImpression(), other.isSetSupportsClientSideImpression());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSupportsClientSideImpression()) {
      lastComparison = TBaseHelper.compareTo(this.supportsClientSideImpression, other.supportsClientSideImpression);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetPropertyVersion(), other.isSetPropertyVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPropertyVersion()) {
      lastComparison = this.propertyVersion.compareTo(other.propertyVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Fields may arrive in any order. Each is matched by id and read only if its type tag matches;
   * otherwise it is skipped, as are ids this class does not know. Members absent from the stream
   * keep whatever value they held before the call, since nothing is cleared first.
   */
  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true)
    {
      field = iprot.readFieldBegin();
      // The STOP marker ends the struct; without this check the loop would never exit.
      if (field.type == TType.STOP) { 
        break;
      }
      switch (field.id)
      {
        case 2:
          if (field.type == TType.STRING) {
            this.version = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == TType.I64) {
            this.slotId = iprot.readI64();
            // Reading a primitive sets its flag, so a received slotId of 0 still counts as
            // present.
            setSlotIdIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4:
          if (field.type == TType.I32) {
            // The wire carries an integer, which findByValue maps back to a MediationFillStatus.
            this.status = MediationFillStatus.findByValue(iprot.readI32());
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5:
          if (field.type == TType.LIST) {
            {
              TList list = iprot.readListBegin();
              // The size from the list header sizes the ArrayList up front and bounds the loop,
              // and each element is read as a full AdNetworkLog struct. A list held before the
              // call is replaced, not appended to.
              this.adNetworkLogList = new ArrayList<AdNetworkLog>(list.size);
              for (int i = 0; i < list.size; ++i)
              {
                AdNetworkLog elem;
                elem = new AdNetworkLog();
                elem.read(iprot);
                this.adNetworkLogList.add(elem);
              }
              iprot.readListEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6:
          if (field.type == TType.I32) {
            this.reason = AdRequestReason.findByValue(iprot.readI32());
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7:
          if (field.type == TType.STRUCT) {
            this.locationInfo = new LocationInfo();
            this.locationInfo.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 8:
          if (field.type == TType.STRUCT) {
            this.deviceInfo = new DeviceInfo();
            this.deviceInfo.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 9:
          if (field.type == TType.STRUCT) {
            this.carrierInfo = new CarrierInfo();
            this.carrierInfo.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 10:
          if (field.type == TType.STRUCT) {
            this.mediationRuleInfo = new MediationRuleInfo();
            this.mediationRuleInfo.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 11:
          if (field.type == TType.STRING) {
            this.collationId = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 12:
          if (field.type == TType.I64) {
            this.messageCreationTimeStampMs = iprot.readI64();
            setMessageCreationTimeStampMsIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 13:
          if (field.type == TType.BOOL) {
            this.supportsClientSideImpression = iprot.readBool();
            setSupportsClientSideImpressionIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 14:
          if (field.type == TType.STRUCT) {
            this.propertyVersion = new PropertyVersion();
            this.propertyVersion.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
      }
      // Runs for read and skipped fields alike, keeping the protocol positioned at the next field
      // header.
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();


    // Validation happens only after the whole struct is consumed, so a missing version throws with
    // the stream already past this struct.
    validate();
  }

  public void write(TProtocol oprot) throws TException {
    // Checked before anything is written, so a message without version emits no bytes at all.
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    if (this.version != null) {
      oprot.writeFieldBegin(VERSION_FIELD_DESC);
      oprot.writeString(this.version);
      oprot.writeFieldEnd();
    }
    // slotId goes out unconditionally, carrying its current value even when its flag is clear.
    oprot.writeFieldBegin(SLOT_ID_FIELD_DESC);
    oprot.writeI64(this.slotId);
    oprot.writeFieldEnd();
    if (this.status != null) {
      oprot.writeFieldBegin(STATUS_FIELD_DESC);
      oprot.writeI32(this.status.getValue());
      oprot.writeFieldEnd();
    }
    if (this.adNetworkLogList != null) {
      oprot.writeFieldBegin(AD_NETWORK_LOG_LIST_FIELD_DESC);
      {
        // The list header records STRUCT as the element type along with the count, which read uses
        // to size and bound its loop.
        oprot.writeListBegin(new TList(TType.STRUCT, this.adNetworkLogList.size()));
        for (AdNetworkLog log : this.adNetworkLogList)        {
          log.write(oprot);
        }
        oprot.writeListEnd();
      }
      oprot.writeFieldEnd();
    }
    if (this.reason != null) {
      oprot.writeFieldBegin(REASON_FIELD_DESC);
      oprot.writeI32(this.reason.getValue());
      oprot.writeFieldEnd();
    }
    // Object members are written only when non-null. An unset member is therefore absent from the
    // stream, and the reader leaves its own member as it was.
    if (this.locationInfo != null) {
      if (isSetLocationInfo()) {
        oprot.writeFieldBegin(LOCATION_INFO_FIELD_DESC);
        this.locationInfo.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    if (this.deviceInfo != null) {
      oprot.writeFieldBegin(DEVICE_INFO_FIELD_DESC);
      this.deviceInfo.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.carrierInfo != null) {
      if (isSetCarrierInfo()) {
        oprot.writeFieldBegin(CARRIER_INFO_FIELD_DESC);
        this.carrierInfo.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    if (this.mediationRuleInfo != null) {
      oprot.writeFieldBegin(MEDIATION_RULE_INFO_FIELD_DESC);
      this.mediationRuleInfo.write(oprot);
      oprot.writeFieldEnd();
    }
    if (this.collationId != null) {
      oprot.writeFieldBegin(COLLATION_ID_FIELD_DESC);
      oprot.writeString(this.collationId);
      oprot.writeFieldEnd();
    }
    // Written even when never set; the receiver then sees the stored value, 0 after clear, and
    // marks it present.
    oprot.writeFieldBegin(MESSAGE_CREATION_TIME_STAMP_MS_FIELD_DESC);
    oprot.writeI64(this.messageCreationTimeStampMs);
    oprot.writeFieldEnd();
    // Likewise always written, so a receiver always ends up with its supportsClientSideImpression
    // flag set.
    oprot.writeFieldBegin(SUPPORTS_CLIENT_SIDE_IMPRESSION_FIELD_DESC);
    oprot.writeBool(this.supportsClientSideImpression);
    oprot.writeFieldEnd();
    if (this.propertyVersion != null) {
      oprot.writeFieldBegin(PROPERTY_VERSION_FIELD_DESC);
      this.propertyVersion.write(oprot);
      oprot.writeFieldEnd();
    }
    // The STOP marker is what ends the read loop on the receiving side.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Builds a one-line summary in field-id order, for example PingMessage(version:v1, slotId:5,
   * status:null, ...). locationInfo and carrierInfo appear only when set, while every other member
   * always appears, with null shown for absent objects.
   */
  public String toString() {
    StringBuffer sb = new StringBuffer("PingMessage(");
    sb.append("version:");
    if (this.version == null) {
      sb.append("null");
    } else {
      sb.append(this.version);
    }
    sb.append(", ");
    sb.append("slotId:");
    sb.append(this.slotId);
    sb.append(", ");
    sb.append("status:");
    if (this.status == null) {
      sb.append("null");
    } else {
      sb.append(this.status);
    }
    sb.append(", ");
    sb.append("adNetworkLogList:");
    if (this.adNetworkLogList == null) {
      sb.append("null");
    } else {
      sb.append(this.adNetworkLogList);
    }
    sb.append(", ");
    sb.append("reason:");
    if (this.reason == null) {
      sb.append("null");
    } else {
      sb.append(this.reason);
    }
    if (isSetLocationInfo()) {
      sb.append(", ");
      sb.append("locationInfo:");
      if (this.locationInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.locationInfo);
      }
    }
    sb.append(", ");
    sb.append("deviceInfo:");
    if (this.deviceInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.deviceInfo);
    }
    if (isSetCarrierInfo()) {
      sb.append(", ");
      sb.append("carrierInfo:");
      if (this.carrierInfo == null) {
        sb.append("null");
      } else {
        sb.append(this.carrierInfo);
      }
    }
    sb.append(", ");
    sb.append("mediationRuleInfo:");
    if (this.mediationRuleInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.mediationRuleInfo);
    }
    sb.append(", ");
    sb.append("collationId:");
    if (this.collationId == null) {
      sb.append("null");
    } else {
      sb.append(this.collationId);
    }
    sb.append(", ");
    sb.append("messageCreationTimeStampMs:");
    sb.append(this.messageCreationTimeStampMs);
    sb.append(", ");
    sb.append("supportsClientSideImpression:");
    sb.append(this.supportsClientSideImpression);
    sb.append(", ");
    sb.append("propertyVersion:");
    if (this.propertyVersion == null) {
      sb.append("null");
    } else {
      sb.append(this.propertyVersion);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only version is required; every other member may be absent. The exception text embeds
   * toString, so it shows the whole record.
   */
  public void validate() throws TException {
    // check for required fields
    if (!isSetVersion()) {
      throw new TProtocolException("Required field 'version' is unset! Struct:" + toString());
    }
  }

}
