/*
 * Pairs an optional short percentcent with an optional String adNetwork and moves them across a
 * Thrift protocol; it is also the list element that MediationTier reads, writes and copies.
 * percentcent is a primitive, so its presence is recorded in an Isset flag that its setter and
 * read raise. adNetwork counts as present when non-null. Presence decides what equals, compareTo,
 * toString and write look at, so an unset percentcent is ignored whatever value it holds.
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

public class PercentAllocation implements TBase<PercentAllocation>  {
  private static final TStruct STRUCT_DESC = new TStruct("PercentAllocation");

  /**
   * Field 1 is sent as I16 to match the short it holds; read accepts only that type for id 1.
   */
  private static final TField PERCENTCENT_FIELD_DESC = new TField("percentcent", TType.I16, (short)1);
  private static final TField AD_NETWORK_FIELD_DESC = new TField("adNetwork", TType.STRING, (short)2);

  private short percentcent;
  private String adNetwork;

  private final Isset __isset = new Isset();
  /**
   * Starts false, so a fresh object holds percentcent 0 but reports it unset.
   */
  private static final class Isset {
    public boolean percentcent = false;
  }

  public PercentAllocation() {
  }

  /**
   * Copies the flag and the value as a pair; the String reference is shared.
   */
  public PercentAllocation(PercentAllocation other) {
    __isset.percentcent = other.__isset.percentcent;
    this.percentcent = other.percentcent;
    if (other.isSetAdNetwork()) {
      this.adNetwork = other.adNetwork;
    }
  }

  public PercentAllocation deepCopy() {
    return new PercentAllocation(this);
  }

  /**
   * Zeroes the value as well as the flag, whereas unsetPercentcent leaves the value in place.
   */
  public void clear() {
    setPercentcentIsSet(false);
    this.percentcent = 0;
    this.adNetwork = null;
  }

  public short getPercentcent() {
    return this.percentcent;
  }

  public void setPercentcent(short percentcent) {
    this.percentcent = percentcent;
    setPercentcentIsSet(true);
  }

  /**
   * getPercentcent still returns the old value afterwards; only the presence-aware methods stop
   * seeing it.
   */
  public void unsetPercentcent() {
    __isset.percentcent = false;
  }

  // Returns true if field percentcent is set (has been assigned a value) and false otherwise
  public boolean isSetPercentcent() {
    return __isset.percentcent;
  }

  public void setPercentcentIsSet(boolean value) {
    __isset.percentcent = value;
  }

  public String getAdNetwork() {
    return this.adNetwork;
  }

  /**
   * Passing null here has the same effect as unsetAdNetwork.
   */
  public void setAdNetwork(String adNetwork) {
    this.adNetwork = adNetwork;
  }

  public void unsetAdNetwork() {
    this.adNetwork = null;
  }

  // Returns true if field adNetwork is set (has been assigned a value) and false otherwise
  public boolean isSetAdNetwork() {
    return this.adNetwork != null;
  }

  /**
   * Passing true does nothing: adNetwork counts as set only while it holds a non-null string.
   */
  public void setAdNetworkIsSet(boolean value) {
    if (!value) {
      this.adNetwork = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PercentAllocation)
      return this.equals((PercentAllocation)that);
    return false;
  }

  /**
   * Fields are compared in id order; a field present on only one side makes the objects unequal,
   * and a field absent on both sides is skipped. Example: percentcent 20 with adNetwork unset
   * against percentcent 20 with adNetwork set returns false at the second check.
   */
  public boolean equals(PercentAllocation that) {
    if (that == null)
      return false;

    boolean this_present_percentcent = true && this.isSetPercentcent();
    boolean that_present_percentcent = true && that.isSetPercentcent();
    if (this_present_percentcent || that_present_percentcent) {
      if (!(this_present_percentcent && that_present_percentcent))
        return false;
      if (this.percentcent != that.percentcent)
        return false;
    }

    boolean this_present_adNetwork = true && this.isSetAdNetwork();
    boolean that_present_adNetwork = true && that.isSetAdNetwork();
    if (this_present_adNetwork || that_present_adNetwork) {
      if (!(this_present_adNetwork && that_present_adNetwork))
        return false;
      if (!this.adNetwork.equals(that.adNetwork))
        return false;
    }

    return true;
  }

  /**
   * Same constant for all instances, consistent with equals.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders first by whether percentcent is set, then by its value, then the same way for
   * adNetwork; an unset field sorts before a set one. Example: percentcent 10 against 30 yields a
   * negative result.
   */
  public int compareTo(PercentAllocation other) {
    int lastComparison = 0;
    PercentAllocation typedOther = (PercentAllocation)other;

    lastComparison = Boolean.valueOf(isSetPercentcent()).compareTo(typedOther.isSetPercentcent());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPercentcent()) {
      lastComparison = TBaseHelper.compareTo(this.percentcent, typedOther.percentcent);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAdNetwork()).compareTo(typedOther.isSetAdNetwork());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdNetwork()) {
      lastComparison = TBaseHelper.compareTo(this.adNetwork, typedOther.adNetwork);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Loops to STOP, storing a field only when its id and type match and skipping all others. It
   * returns with the protocol just past this struct's end, which lets MediationTier read the next
   * list element straight after. Values are not reset first.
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
          if (field.type == TType.I16) {
            this.percentcent = iprot.readI16();
            setPercentcentIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRING) {
            this.adNetwork = iprot.readString();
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
   * Emits percentcent only when its flag is raised and adNetwork only when it is non-null, then
   * closes with STOP.
   */
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    if (isSetPercentcent()) {
      oprot.writeFieldBegin(PERCENTCENT_FIELD_DESC);
      oprot.writeI16(this.percentcent);
      oprot.writeFieldEnd();
    }
    if (this.adNetwork != null) {
      if (isSetAdNetwork()) {
        oprot.writeFieldBegin(AD_NETWORK_FIELD_DESC);
        oprot.writeString(this.adNetwork);
        oprot.writeFieldEnd();
      }
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Example output: PercentAllocation(percentcent:25, adNetwork:x). The first flag keeps the
   * separator out when percentcent is unset.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PercentAllocation(");
    boolean first = true;

    if (isSetPercentcent()) {
      sb.append("percentcent:");
      sb.append(this.percentcent);
      first = false;
    }
    if (isSetAdNetwork()) {
      if (!first) sb.append(", ");
      sb.append("adNetwork:");
      if (this.adNetwork == null) {
        sb.append("null");
      } else {
        sb.append(this.adNetwork);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

}
