/*
 * Carries one tracked event as six Thrift fields and converts it to and from the wire form. read
 * fills the members by field id and type and rebuilds the nested DeviceInfo through that class's
 * own read. write always emits the two longs, and emits the enum, the two strings and the struct
 * only when they are non-null. equals and compareTo both work on toString, so two messages match
 * exactly when their printed forms do.
 */
package com.inmobi.mediation.trackingservice.platform.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * An event (a click) on an ad of one network in one slot, sent by TrackingService.trackEvent.
 */
public class TrackingMessage implements TBase<TrackingMessage>  {
  private static final TStruct STRUCT_DESC = new TStruct("TrackingMessage");
  /**
   * The ids 1 to 6 here must match the ids tested in read.
   */
  private static final TField EVENT_TYPE_FIELD_DESC = new TField("eventType", TType.I32, (short)1);
  private static final TField SLOT_ID_FIELD_DESC = new TField("slotId", TType.I64, (short)2);
  private static final TField AD_NETWORK_ID_FIELD_DESC = new TField("adNetworkId", TType.I64, (short)3);
  private static final TField VERSION_FIELD_DESC = new TField("version", TType.STRING, (short)4);
  private static final TField COLLATION_ID_FIELD_DESC = new TField("collationId", TType.STRING, (short)5);
  private static final TField DEVICE_INFO_FIELD_DESC = new TField("deviceInfo", TType.STRUCT, (short)6);

  private TrackingEventType eventType;
  /**
   * Primitive longs have no unset state: 0 is both the default and what clear leaves, and it is
   * always written.
   */
  private long slotId;
  private long adNetworkId;
  private String version;
  private String collationId;
  private DeviceInfo deviceInfo;

  public TrackingMessage() {
  }

  /**
   * deviceInfo is copied into a new DeviceInfo, so the two messages do not share that mutable
   * object. The enum and the strings are shared as references.
   */
  public TrackingMessage(TrackingMessage other) {
    this.eventType = other.eventType;
    this.slotId = other.slotId;
    this.adNetworkId = other.adNetworkId;
    this.version = other.version;
    this.collationId = other.collationId;
    if (other.deviceInfo != null) {
      this.deviceInfo = new DeviceInfo(other.deviceInfo);
    }
  }

  public TrackingMessage deepCopy() {
    return new TrackingMessage(this);
  }

  public void clear() {
    this.eventType = null;
    this.slotId = 0;
    this.adNetworkId = 0;
    this.version = null;
    this.collationId = null;
    this.deviceInfo = null;
  }

  public void setEventType(TrackingEventType eventType) {
    this.eventType = eventType;
  }

  public void setSlotId(long slotId) {
    this.slotId = slotId;
  }

  public void setAdNetworkId(long adNetworkId) {
    this.adNetworkId = adNetworkId;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setCollationId(String collationId) {
    this.collationId = collationId;
  }

  public void setDeviceInfo(DeviceInfo deviceInfo) {
    this.deviceInfo = deviceInfo;
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TrackingMessage)
      return this.equals((TrackingMessage)that);
    return false;
  }

  /**
   * Compares the printed forms, so every member, deviceInfo included, takes part; eventType takes
   * part only through its integer value.
   */
  public boolean equals(TrackingMessage that) {
    return that != null && this.toString().equals(that.toString());
  }

  /**
   * Returns the same value for every instance, so it agrees with equals whatever the fields hold.
   */
  public int hashCode() {
    return 0;
  }

  /**
   * Orders by the toString text, not by the numeric fields. Example: with equal eventTypes, a
   * slotId of 10 sorts before 9, because the character "1" precedes "9".
   */
  public int compareTo(TrackingMessage other) {
    return this.toString().compareTo(other.toString());
  }

  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true)
    {
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) { 
        break;
      }
      if (field.id == 1 && field.type == TType.I32) {
        // A number with no TrackingEventType becomes null through findByValue, so write then
        // leaves field 1 out.
        this.eventType = TrackingEventType.findByValue(iprot.readI32());
      } else if (field.id == 2 && field.type == TType.I64) {
        this.slotId = iprot.readI64();
      } else if (field.id == 3 && field.type == TType.I64) {
        this.adNetworkId = iprot.readI64();
      } else if (field.id == 4 && field.type == TType.STRING) {
        this.version = iprot.readString();
      } else if (field.id == 5 && field.type == TType.STRING) {
        this.collationId = iprot.readString();
      } else if (field.id == 6 && field.type == TType.STRUCT) {
        // A new DeviceInfo is created for each field 6, so a repeated field replaces the earlier
        // value rather than merging into it.
        this.deviceInfo = new DeviceInfo();
        this.deviceInfo.read(iprot);
      } else { 
        TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    if (this.eventType != null) {
      oprot.writeFieldBegin(EVENT_TYPE_FIELD_DESC);
      oprot.writeI32(this.eventType.getValue());
      oprot.writeFieldEnd();
    }
    // slotId and adNetworkId are written on every call, even when they are zero.
    oprot.writeFieldBegin(SLOT_ID_FIELD_DESC);
    oprot.writeI64(this.slotId);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(AD_NETWORK_ID_FIELD_DESC);
    oprot.writeI64(this.adNetworkId);
    oprot.writeFieldEnd();
    if (this.version != null) {
      oprot.writeFieldBegin(VERSION_FIELD_DESC);
      oprot.writeString(this.version);
      oprot.writeFieldEnd();
    }
    if (this.collationId != null) {
      oprot.writeFieldBegin(COLLATION_ID_FIELD_DESC);
      oprot.writeString(this.collationId);
      oprot.writeFieldEnd();
    }
    if (this.deviceInfo != null) {
      oprot.writeFieldBegin(DEVICE_INFO_FIELD_DESC);
      this.deviceInfo.write(oprot);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public String toString() {
    // eventType prints as its number or as null; deviceInfo prints through DeviceInfo.toString.
    return "TrackingMessage(eventType:" + (eventType == null ? null : eventType.getValue()) + ", slotId:" + slotId
        + ", adNetworkId:" + adNetworkId + ", version:" + version + ", collationId:" + collationId
        + ", deviceInfo:" + deviceInfo + ")";
  }

}
