/*
 * Carries three optional values, a long networkId, a String underlyingSdk and a long timeoutMs,
 * and serializes them through a Thrift protocol. The two longs can't be null, so their presence
 * lives in the private Isset flags, which their setters and read raise; the string's presence is
 * simply whether it is non-null. equals, compareTo, toString and write all consult presence first
 * and ignore the stored value of an unset field. read decodes fields by id, and validate runs
 * after read and before write.
 */
package com.inmobi.mediation.common;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class NetworkConfig implements TBase<NetworkConfig>  {
  private static final TStruct STRUCT_DESC = new TStruct("NetworkConfig");

  private static final TField NETWORK_ID_FIELD_DESC = new TField("networkId", TType.I64, (short)1);
  private static final TField UNDERLYING_SDK_FIELD_DESC = new TField("underlyingSdk", TType.STRING, (short)2);
  /**
   * Ids 1 to 3 and their types form the wire contract; read compares each incoming field's id and
   * type with these and skips mismatches.
   */
  private static final TField TIMEOUT_MS_FIELD_DESC = new TField("timeoutMs", TType.I64, (short)3);

  private long networkId;
  private String underlyingSdk;
  private long timeoutMs;

  /**
   * One flag per primitive field; each starts false, so a new object reports networkId and
   * timeoutMs as unset even though both hold 0.
   */
  private final Isset __isset = new Isset();
  private static final class Isset {
    public boolean networkId = false;
    public boolean timeoutMs = false;
  }

  public NetworkConfig() {
  }

  /**
   * Copies flags and values together, so an unset field stays unset in the copy even if it holds a
   * nonzero leftover value. The string reference is shared.
   */
  public NetworkConfig(NetworkConfig other) {
    __isset.networkId = other.__isset.networkId;
    this.networkId = other.networkId;
    if (other.isSetUnderlyingSdk()) {
      this.underlyingSdk = other.underlyingSdk;
    }
    __isset.timeoutMs = other.__isset.timeoutMs;
    this.timeoutMs = other.timeoutMs;
  }

  public NetworkConfig deepCopy() {
    return new NetworkConfig(this);
  }

  /**
   * Resets the flags and also zeroes the longs, unlike unsetNetworkId and unsetTimeoutMs, which
   * leave the old value behind.
   */
  public void clear() {
    setNetworkIdIsSet(false);
    this.networkId = 0;
    this.underlyingSdk = null;
    setTimeoutMsIsSet(false);
    this.timeoutMs = 0;
  }

  /**
   * Returns the stored value even when unset; check isSetNetworkId to tell a real 0 from no value.
   */
  public long getNetworkId() {
    return this.networkId;
  }

  public void setNetworkId(long networkId) {
    this.networkId = networkId;
    setNetworkIdIsSet(true);
  }

  /**
   * Only drops the flag: getNetworkId keeps returning the last value, but equals, compareTo,
   * toString and write now ignore it.
   */
  public void unsetNetworkId() {
    __isset.networkId = false;
  }

  // Returns true if field networkId is set (has been assigned a value) and false otherwise
  public boolean isSetNetworkId() {
    return __isset.networkId;
  }

  public void setNetworkIdIsSet(boolean value) {
    __isset.networkId = value;
  }

  public String getUnderlyingSdk() {
    return this.underlyingSdk;
  }

  /**
   * Passing null has the same effect as unsetUnderlyingSdk.
   */
  public void setUnderlyingSdk(String underlyingSdk) {
    this.underlyingSdk = underlyingSdk;
  }

  public void unsetUnderlyingSdk() {
    this.underlyingSdk = null;
  }

  // Returns true if field underlyingSdk is set (has been assigned a value) and false otherwise
  public boolean isSetUnderlyingSdk() {
    return this.underlyingSdk != null;
  }

  /**
   * Passing true does nothing, since only a non-null string can mark this field set.
   */
  public void setUnderlyingSdkIsSet(boolean value) {
    if (!value) {
      this.underlyingSdk = null;
    }
  }

  public long getTimeoutMs() {
    return this.timeoutMs;
  }

  public void setTimeoutMs(long timeoutMs) {
    this.timeoutMs = timeoutMs;
    setTimeoutMsIsSet(true);
  }

  public void unsetTimeoutMs() {
    __isset.timeoutMs = false;
  }

  // Returns true if field timeoutMs is set (has been assigned a value) and false otherwise
  public boolean isSetTimeoutMs() {
    return __isset.timeoutMs;
  }

  public void setTimeoutMsIsSet(boolean value) {
    __isset.timeoutMs = value;
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof NetworkConfig)
      return this.equals((NetworkConfig)that);
    return false;
  }

  /**
   * Compares each field in id order and returns false at the first one whose presence differs, or
   * that both have with different values. Example: two configs whose networkId was unset while
   * holding 5 and 7, with matching other fields, are equal.
   */
  public boolean equals(NetworkConfig that) {
    if (that == null)
      return false;

    boolean this_present_networkId = true && this.isSetNetworkId();
    boolean that_present_networkId = true && that.isSetNetworkId();
    if (this_present_networkId || that_present_networkId) {
      if (!(this_present_networkId && that_present_networkId))
        return false;
      if (this.networkId != that.networkId)
        return false;
    }

    boolean this_present_underlyingSdk = true && this.isSetUnderlyingSdk();
    boolean that_present_underlyingSdk = true && that.isSetUnderlyingSdk();
    if (this_present_underlyingSdk || that_present_underlyingSdk) {
      if (!(this_present_underlyingSdk && that_present_underlyingSdk))
        return false;
      if (!this.underlyingSdk.equals(that.underlyingSdk))
        return false;
    }

    boolean this_present_timeoutMs = true && this.isSetTimeoutMs();
    boolean that_present_timeoutMs = true && that.isSetTimeoutMs();
    if (this_present_timeoutMs || that_present_timeoutMs) {
      if (!(this_present_timeoutMs && that_present_timeoutMs))
        return false;
      if (this.timeoutMs != that.timeoutMs)
        return false;
    }

    return true;
  }

  /**
   * Constant 0 for every instance, which stays consistent with equals.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Sorts by networkId, then underlyingSdk, then timeoutMs; at each step an unset field orders
   * before a set one, since Boolean false is below true. Example: networkId unset against
   * networkId 1 returns a negative result without looking at the later fields.
   */
  public int compareTo(NetworkConfig other) {
    int lastComparison = 0;
    NetworkConfig typedOther = (NetworkConfig)other;

    lastComparison = Boolean.valueOf(isSetNetworkId()).compareTo(typedOther.isSetNetworkId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNetworkId()) {
      lastComparison = TBaseHelper.compareTo(this.networkId, typedOther.networkId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetUnderlyingSdk()).compareTo(typedOther.isSetUnderlyingSdk());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUnderlyingSdk()) {
      lastComparison = TBaseHelper.compareTo(this.underlyingSdk, typedOther.underlyingSdk);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTimeoutMs()).compareTo(typedOther.isSetTimeoutMs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTimeoutMs()) {
      lastComparison = TBaseHelper.compareTo(this.timeoutMs, typedOther.timeoutMs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Reads until STOP. A matching id and type stores the value and, for the longs, raises its flag;
   * a wrong type or an unknown id is skipped through TProtocolUtil, so an unexpected field doesn't
   * stop decoding. Nothing is cleared first, so fields absent from the stream keep their earlier
   * values and flags.
   */
  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true)
    {
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) { 
        break;
      }
      switch (field.id)
      {
        case 1:
          if (field.type == TType.I64) {
            this.networkId = iprot.readI64();
            setNetworkIdIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRING) {
            this.underlyingSdk = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == TType.I64) {
            this.timeoutMs = iprot.readI64();
            setTimeoutMsIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, field.type);
          break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    validate();
  }

  /**
   * Writes only present fields, in id order, then the STOP marker that ends read's loop. An unset
   * timeoutMs is left out entirely rather than sent as 0.
   */
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    if (isSetNetworkId()) {
      oprot.writeFieldBegin(NETWORK_ID_FIELD_DESC);
      oprot.writeI64(this.networkId);
      oprot.writeFieldEnd();
    }
    if (this.underlyingSdk != null) {
      if (isSetUnderlyingSdk()) {
        oprot.writeFieldBegin(UNDERLYING_SDK_FIELD_DESC);
        oprot.writeString(this.underlyingSdk);
        oprot.writeFieldEnd();
      }
    }
    if (isSetTimeoutMs()) {
      oprot.writeFieldBegin(TIMEOUT_MS_FIELD_DESC);
      oprot.writeI64(this.timeoutMs);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * The first flag places ", " only between printed fields, giving NetworkConfig(networkId:3,
   * timeoutMs:500) when underlyingSdk is unset, and NetworkConfig() when nothing is set.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("NetworkConfig(");
    boolean first = true;

    if (isSetNetworkId()) {
      sb.append("networkId:");
      sb.append(this.networkId);
      first = false;
    }
    if (isSetUnderlyingSdk()) {
      if (!first) sb.append(", ");
      sb.append("underlyingSdk:");
      if (this.underlyingSdk == null) {
        sb.append("null");
      } else {
        sb.append(this.underlyingSdk);
      }
      first = false;
    }
    if (isSetTimeoutMs()) {
      if (!first) sb.append(", ");
      sb.append("timeoutMs:");
      sb.append(this.timeoutMs);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty, so read and write accept any mix of set and unset fields.
   */
  public void validate() throws TException {
  }

}
