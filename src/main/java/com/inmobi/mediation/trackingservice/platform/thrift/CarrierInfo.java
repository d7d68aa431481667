/*
 * Wraps one optional network type and serializes it as a Thrift struct with a single field, id 1,
 * holding the NetworkType's integer value. Presence means non-null: the constructors, clear,
 * equals, compareTo, write and toString all test or assign networkType directly, and there is no
 * flag array.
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
 * Carrier network information.
 * 
 */
public class CarrierInfo implements TBase<CarrierInfo>  {
  private static final TStruct STRUCT_DESC = new TStruct("CarrierInfo");
  /**
   * The field goes over the wire as an I32 built from NetworkType.getValue(), and read maps it
   * back with NetworkType.findByValue.
   */
  private static final TField NETWORK_TYPE_FIELD_DESC = new TField("networkType", TType.I32, (short) 1);

  /**
   * Type of the network.
   * @see NetworkType
   */
  private NetworkType networkType;

  
  public CarrierInfo() {
  }

  public CarrierInfo(
    NetworkType networkType)
  {
    this();
    this.networkType = networkType;
  }

  /**
   * Copies the reference to the other instance's network type; no new NetworkType object is made.
   */
  public CarrierInfo(CarrierInfo other) {
    if (other.isSetNetworkType()) {
      this.networkType = other.networkType;
    }
  }

  @Override
  public CarrierInfo deepCopy() {
    return new CarrierInfo(this);
  }

  @Override
  public void clear() {
    this.networkType = null;
  }

  /**
   * Type of the network.
   * @see NetworkType
   */
  public NetworkType getNetworkType() {
    return this.networkType;
  }

  /**
   * Type of the network.
   * @see NetworkType
   */
  public void setNetworkType(NetworkType networkType) {
    this.networkType = networkType;
  }

  public void unsetNetworkType() {
    this.networkType = null;
  }

  // Returns true if field networkType is set (has been asigned a value) and false otherwise
  public boolean isSetNetworkType() {
    return this.networkType != null;
  }

  /**
   * true has no effect because presence here means non-null; false clears the stored type.
   */
  public void setNetworkTypeIsSet(boolean value) {
    if (!value) {
      this.networkType = null;
    }
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CarrierInfo)
      return this.equals((CarrierInfo)that);
    return false;
  }

  public boolean equals(CarrierInfo that) {
    if (that == null)
      return false;

    // Two unset types count as equal and one unset alone makes the objects unequal; the values are
    // compared only when both are set.
    boolean this_present_networkType = true && this.isSetNetworkType();
    boolean that_present_networkType = true && that.isSetNetworkType();
    if (this_present_networkType || that_present_networkType) {
      if (!(this_present_networkType && that_present_networkType))
        return false;
      if (!this.networkType.equals(that.networkType))
        return false;
    }

    return true;
  }

  /**
   * Returns 0 for every instance, which still gives equal objects equal hashes.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * An unset type and a set one differ at the presence comparison; the values are compared only
   * when both are set.
   */
  public int compareTo(CarrierInfo other) {
    int lastComparison = 0;
    CarrierInfo typedOther = (CarrierInfo)other;

    lastComparison = TBaseHelper.compareTo(isSetNetworkType(), typedOther.isSetNetworkType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNetworkType()) {      lastComparison = TBaseHelper.compareTo(this.networkType, typedOther.networkType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Loops until the STOP marker. Field 1 with type I32 is decoded, and anything else, including
   * field 1 with another wire type, is skipped.
   */
  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true) {
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) { 
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.I32) {
            this.networkType = NetworkType.findByValue(iprot.readI32());
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Unknown field ids are skipped, so structs carrying extra fields can still be read.
        default:
          TProtocolUtil.skip(iprot, field.type);
          break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    validate();
  }

  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // A null type is left out entirely, so the struct is written as just the STOP marker.
    if (this.networkType != null) {
      oprot.writeFieldBegin(NETWORK_TYPE_FIELD_DESC);
      oprot.writeI32(this.networkType.getValue());
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("CarrierInfo(");
    sb.append("networkType:");
    if (this.networkType == null) {
      sb.append("null");
    } else {
      sb.append(this.networkType);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks; read and write accept an unset network type.
   */
  public void validate() throws TException {
  }

}
