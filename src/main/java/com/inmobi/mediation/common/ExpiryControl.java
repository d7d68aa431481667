/*
 * Holds two optional values, a 64-bit epochMs and a 16-bit usageQuota, as a Thrift struct with
 * field ids 1 and 2. Primitives cannot be null, so presence is kept in a two-slot boolean array.
 * The setters, unsetters, read, write, equals, compareTo and toString all consult that array. read
 * fills fields from a protocol and marks them present, and write sends only present fields
 * followed by a stop marker.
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

public class ExpiryControl implements TBase<ExpiryControl>  {
  private static final TStruct structDesc = new TStruct("ExpiryControl");
  private static final TField epochMsField = new TField("epochMs", TType.I64, (short)1);
  private static final TField usageQuotaField = new TField("usageQuota", TType.I16, (short)2);

  /**
   * Slot 0 records whether epochMs is present and slot 1 whether usageQuota is; the primitive
   * values stay in their fields even when a slot is false.
   */
  private boolean[] __isset_bit_vector = new boolean[2];

  private long epochMs;
  private short usageQuota;

  public ExpiryControl() {
  }

  public ExpiryControl(ExpiryControl other) {
    // Presence flags are copied first; both primitive values are then copied unconditionally,
    // including a stale value behind an unset flag.
    System.arraycopy(other.__isset_bit_vector, 0, __isset_bit_vector, 0, other.__isset_bit_vector.length);
    this.epochMs = other.epochMs;
    this.usageQuota = other.usageQuota;
  }

  public ExpiryControl deepCopy() {
    return new ExpiryControl(this);
  }

  /**
   * Drops both flags and zeroes both values, so a cleared instance writes an empty struct and
   * equals a newly built one.
   */
  public void clear() {
    setEpochMsIsSet(false);
    this.epochMs = 0;
    setUsageQuotaIsSet(false);
    this.usageQuota = 0;
  }

  public long getEpochMs() {
    return this.epochMs;
  }

  public void setEpochMs(long epochMs) {
    this.epochMs = epochMs;
    setEpochMsIsSet(true);
  }

  /**
   * Only the flag drops; the stored number stays and getEpochMs still returns it.
   */
  public void unsetEpochMs() {
    __isset_bit_vector[0] = false;
  }

  public boolean isSetEpochMs() {
    return __isset_bit_vector[0];
  }

  public void setEpochMsIsSet(boolean value) {
    __isset_bit_vector[0] = value;
  }

  public short getUsageQuota() {
    return this.usageQuota;
  }

  public void setUsageQuota(short usageQuota) {
    this.usageQuota = usageQuota;
    setUsageQuotaIsSet(true);
  }

  public void unsetUsageQuota() {
    __isset_bit_vector[1] = false;
  }

  public boolean isSetUsageQuota() {
    return __isset_bit_vector[1];
  }

  public void setUsageQuotaIsSet(boolean value) {
    __isset_bit_vector[1] = value;
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ExpiryControl)
      return this.equals((ExpiryControl)that);
    return false;
  }

  public boolean equals(ExpiryControl that) {
    if (that == null)
      return false;

    // A field counts only when set. If both sides leave it unset, the stored values are ignored:
    // epochMs 5 unset against epochMs 0 unset still passes. If only one side sets it, the result
    // is false.
    boolean this_present_epochMs = true && this.isSetEpochMs();
    boolean that_present_epochMs = true && that.isSetEpochMs();
    if (this_present_epochMs || that_present_epochMs) {
      if (!(this_present_epochMs && that_present_epochMs))
        return false;
      if (this.epochMs != that.epochMs)
        return false;
    }

    boolean this_present_usageQuota = true && this.isSetUsageQuota();
    boolean that_present_usageQuota = true && that.isSetUsageQuota();
    if (this_present_usageQuota || that_present_usageQuota) {
      if (!(this_present_usageQuota && that_present_usageQuota))
        return false;
      if (this.usageQuota != that.usageQuota)
        return false;
    }

    return true;
  }

  /**
   * Returns 0 for every instance, which keeps it consistent with equals because equal objects
   * always share a hash.
   */
  public int hashCode() {
    return 0;
  }

  public int compareTo(ExpiryControl other) {
    int lastComparison = 0;

    // Orders by presence first and then by value, field by field in id order. An unset field sorts
    // before a set one because false compares below true.
    lastComparison = TBaseHelper.compareTo(isSetEpochMs(), other.isSetEpochMs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetEpochMs()) {      lastComparison = TBaseHelper.compareTo(this.epochMs, other.epochMs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetUsageQuota(), other.isSetUsageQuota());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetUsageQuota()) {      lastComparison = TBaseHelper.compareTo(this.usageQuota, other.usageQuota);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Fields absent from the stream keep whatever value and flag this instance already had, so read
   * into a new or cleared object to get only the incoming data.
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
      // Fields are matched by id, and the value is taken only when the wire type also matches.
      switch (field.id) {
        case 1:
          if (field.type == TType.I64) {
            this.epochMs = iprot.readI64();
            setEpochMsIsSet(true);
          } else { 
            // A field with the right id but another wire type is skipped, leaving the current
            // value and flag untouched.
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.I16) {
            this.usageQuota = iprot.readI16();
            setUsageQuotaIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
          // Unknown ids are skipped, so data carrying extra fields still reads.
          TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    validate();
  }

  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(structDesc);
    // Only present fields are written, so an unset epochMs is left out rather than sent as 0.
    if (isSetEpochMs()) {
      oprot.writeFieldBegin(epochMsField);
      oprot.writeI64(this.epochMs);
      oprot.writeFieldEnd();
    }
    if (isSetUsageQuota()) {
      oprot.writeFieldBegin(usageQuotaField);
      oprot.writeI16(this.usageQuota);
      oprot.writeFieldEnd();
    }
    // The stop marker ends the struct; read relies on it to leave its field loop.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("ExpiryControl(");
    boolean first = true;

    if (isSetEpochMs()) {
      sb.append("epochMs:");
      sb.append(this.epochMs);
      first = false;
    }
    if (isSetUsageQuota()) {
      // first tracks whether a separator is needed, so with both fields set the text reads
      // ExpiryControl(epochMs:..., usageQuota:...).
      if (!first) sb.append(", ");
      sb.append("usageQuota:");
      sb.append(this.usageQuota);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no checks, so read and write accept any mix of set and unset fields.
   */
  public void validate() throws TException {
  }

}
