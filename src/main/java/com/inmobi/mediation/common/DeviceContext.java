/*
 * Thrift struct with two optional strings, sdkVersion and odin1, each unset while null. read fills
 * them from a protocol stream by field ids 1 and 2, and write emits only the non-null ones,
 * followed by a field stop. equals, compareTo and toString treat an unset field as a state of its
 * own, and the copy constructor carries over only set fields.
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

public class DeviceContext implements TBase<DeviceContext>{
  private static final TStruct structDesc = new TStruct("DeviceContext");

  private String sdkVersion;
  private String odin1;

  /**
   * Ids 1 and 2 must match the cases in read, or written values are skipped on decode.
   */
  private static final TField sdkVersionField = new TField("sdkVersion", TType.STRING, (short)1);
  private static final TField odin1Field = new TField("odin1", TType.STRING, (short)2);

  public DeviceContext() {
  }

  /**
   * Copying string references is enough for an independent copy, since strings are immutable.
   */
  public DeviceContext(DeviceContext other) {
    if (other.isSetSdkVersion()) {
      this.sdkVersion = other.sdkVersion;
    }
    if (other.isSetOdin1()) {
      this.odin1 = other.odin1;
    }
  }

  public DeviceContext deepCopy() {
    return new DeviceContext(this);
  }

  /**
   * Returns both fields to unset, as in a new instance.
   */
  public void clear() {
    this.sdkVersion = null;
    this.odin1 = null;
  }

  public String getSdkVersion() {
    return this.sdkVersion;
  }

  public void setSdkVersion(String sdkVersion) {
    this.sdkVersion = sdkVersion;
  }

  public void unsetSdkVersion() {
    this.sdkVersion = null;
  }

  // Returns true if field sdkVersion is set (has been assigned a value) and false otherwise
  public boolean isSetSdkVersion() {
    return this.sdkVersion != null;
  }

  /**
   * true is a no-op, as presence follows from holding a non-null value.
   */
  public void setSdkVersionIsSet(boolean value) {
    if (!value) {
      this.sdkVersion = null;
    }
  }

  public String getOdin1() {
    return this.odin1;
  }

  public void setOdin1(String odin1) {
    this.odin1 = odin1;
  }

  public void unsetOdin1() {
    this.odin1 = null;
  }

  // Returns true if field odin1 is set (has been assigned a value) and false otherwise
  public boolean isSetOdin1() {
    return this.odin1 != null;
  }

  public void setOdin1IsSet(boolean value) {
    if (!value) {
      this.odin1 = null;
    }
  }

  @Override
  public boolean equals(Object _that) {
    if (_that == null)
      return false;
    if (_that instanceof DeviceContext)
      return this.equals((DeviceContext)_that);
    return false;
  }

  /**
   * Each field must be unset on both sides or hold equal strings on both; sdkVersion set on only
   * one side makes them unequal.
   */
  public boolean equals(DeviceContext that) {
    if (that == null)
      return false;

    boolean this_present_sdkVersion = true && this.isSetSdkVersion();
    boolean that_present_sdkVersion = true && that.isSetSdkVersion();
    if (this_present_sdkVersion || that_present_sdkVersion) {
      if (!(this_present_sdkVersion && that_present_sdkVersion))
        return false;
      if (!this.sdkVersion.equals(that.sdkVersion))
        return false;
    }

    boolean this_present_odin1 = true && this.isSetOdin1();
    boolean that_present_odin1 = true && that.isSetOdin1();
    if (this_present_odin1 || that_present_odin1) {
      if (!(this_present_odin1 && that_present_odin1))
        return false;
      if (!this.odin1.equals(that.odin1))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant hash cannot disagree with equals for any field values.
    return 0;
  }

  /**
   * Unset sorts before set for each field, checking sdkVersion fully before odin1; e.g. a context
   * with sdkVersion set sorts after one without it, whatever odin1 holds.
   */
  public int compareTo(DeviceContext other) {
    int lastComparison = 0;

    lastComparison = TBaseHelper.compareTo(isSetSdkVersion(), other.isSetSdkVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSdkVersion()) {
      lastComparison = TBaseHelper.compareTo(this.sdkVersion, other.sdkVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetOdin1(), other.isSetOdin1());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOdin1()) {
      lastComparison = TBaseHelper.compareTo(this.odin1, other.odin1);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Reads until STOP without clearing first, so fields absent from the stream keep their earlier
   * values.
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
          // A matching id with a non-string type is skipped, leaving sdkVersion as it was.
          if (field.type == TType.STRING) {
            this.sdkVersion = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRING) {
            this.odin1 = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Ids other than 1 and 2 are skipped, so input with extra fields still decodes.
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
   * Writes sdkVersion before odin1 and ends with the field stop that read's loop waits for.
   */
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(structDesc);
    if (this.sdkVersion != null) {
      if (isSetSdkVersion()) {
        oprot.writeFieldBegin(sdkVersionField);
        oprot.writeString(this.sdkVersion);
        oprot.writeFieldEnd();
      }
    }
    if (this.odin1 != null) {
      if (isSetOdin1()) {
        oprot.writeFieldBegin(odin1Field);
        oprot.writeString(this.odin1);
        oprot.writeFieldEnd();
      }
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    // Only set fields are listed, e.g. DeviceContext(odin1:v) when sdkVersion is unset.
    StringBuilder sb = new StringBuilder("DeviceContext(");
    boolean first = true;

    if (isSetSdkVersion()) {
      sb.append("sdkVersion:");
      if (this.sdkVersion == null) {
        sb.append("null");
      } else {
        sb.append(this.sdkVersion);
      }
      first = false;
    }
    if (isSetOdin1()) {
      if (!first) sb.append(", ");
      sb.append("odin1:");
      if (this.odin1 == null) {
        sb.append("null");
      } else {
        sb.append(this.odin1);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks; both read and write call it, after reading and before writing.
   */
  public void validate() throws TException {
  }

}
