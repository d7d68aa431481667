/*
 * Holds two optional strings and converts them to and from the Thrift wire form. read walks the
 * incoming fields, keeps fields 1 and 2 when they arrive as strings and skips the rest. write
 * emits only the non-null fields, so a null member is absent on the wire rather than sent empty.
 * equals and compareTo both treat null as its own value, and compareTo orders null before any set
 * string.
 */
package com.inmobi.mediation.trackingservice.platform.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Device of the request: ODIN-1 identifier and user agent.
 */
public class DeviceInfo implements TBase<DeviceInfo>  {
  private static final TStruct STRUCT_DESC = new TStruct("DeviceInfo");
  /**
   * The ids 1 and 2 here must match the ids tested in read; changing only one side makes the other
   * side lose the value.
   */
  private static final TField DEVICE_IDENTIFIER_FIELD_DESC = new TField("deviceIdentifier", TType.STRING, (short)1);
  private static final TField USER_AGENT_FIELD_DESC = new TField("userAgent", TType.STRING, (short)2);

  private String deviceIdentifier;
  private String userAgent;

  public DeviceInfo() {
  }

  /**
   * Copies the two references; strings are immutable, so the copy shares nothing that can change.
   */
  public DeviceInfo(DeviceInfo other) {
    this.deviceIdentifier = other.deviceIdentifier;
    this.userAgent = other.userAgent;
  }

  public DeviceInfo deepCopy() {
    return new DeviceInfo(this);
  }

  public void clear() {
    this.deviceIdentifier = null;
    this.userAgent = null;
  }

  public void setDeviceIdentifier(String deviceIdentifier) {
    this.deviceIdentifier = deviceIdentifier;
  }

  public void setUserAgent(String userAgent) {
    this.userAgent = userAgent;
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof DeviceInfo)
      return this.equals((DeviceInfo)that);
    return false;
  }

  /**
   * Two nulls count as equal; a null and a set string do not.
   */
  public boolean equals(DeviceInfo that) {
    if (that == null)
      return false;
    if (this.deviceIdentifier == null ? that.deviceIdentifier != null : !this.deviceIdentifier.equals(that.deviceIdentifier))
      return false;
    if (this.userAgent == null ? that.userAgent != null : !this.userAgent.equals(that.userAgent))
      return false;
    return true;
  }

  /**
   * Returns the same value for every instance, so it agrees with equals whatever the fields hold.
   */
  public int hashCode() {
    return 0;
  }

  /**
   * Orders by deviceIdentifier first, then by userAgent. For each field, an unset value sorts
   * before a set one, and two set values compare as strings. Example: identifiers "a" and "b" give
   * a negative result without looking at userAgent.
   */
  public int compareTo(DeviceInfo other) {
    int lastComparison = TBaseHelper.compareTo(this.deviceIdentifier != null, other.deviceIdentifier != null);
    if (lastComparison != 0)
      return lastComparison;
    if (this.deviceIdentifier != null && (lastComparison = TBaseHelper.compareTo(this.deviceIdentifier, other.deviceIdentifier)) != 0)
      return lastComparison;
    lastComparison = TBaseHelper.compareTo(this.userAgent != null, other.userAgent != null);
    // When both userAgents are unset this returns 0 here, before any string comparison on null.
    if (lastComparison != 0 || this.userAgent == null)
      return lastComparison;
    return TBaseHelper.compareTo(this.userAgent, other.userAgent);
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
      // A field with the right id but another type is skipped rather than read, and the member
      // keeps its previous value.
      if (field.id == 1 && field.type == TType.STRING) {
        this.deviceIdentifier = iprot.readString();
      } else if (field.id == 2 && field.type == TType.STRING) {
        this.userAgent = iprot.readString();
      } else { 
        TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    // Null members are left out of the output, so a reader sees them as unset.
    if (this.deviceIdentifier != null) {
      oprot.writeFieldBegin(DEVICE_IDENTIFIER_FIELD_DESC);
      oprot.writeString(this.deviceIdentifier);
      oprot.writeFieldEnd();
    }
    if (this.userAgent != null) {
      oprot.writeFieldBegin(USER_AGENT_FIELD_DESC);
      oprot.writeString(this.userAgent);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public String toString() {
    return "DeviceInfo(deviceIdentifier:" + this.deviceIdentifier + ", userAgent:" + this.userAgent + ")";
  }

}
