/*
 * Carries one long timestamp in milliseconds and serializes it as a Thrift struct with a single
 * I64 field, id 1. Because a long cannot be null, a one-slot flag array records whether the value
 * has been set. Setters, the value constructor and read turn the flag on, while clear and unset
 * turn it off. write sends the value regardless of the flag, and only compareTo reads it.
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
 * Command to purge cached data.
 * 
 */
public class CommandPurgeCache implements TBase<CommandPurgeCache>  {
  private static final TStruct STRUCT_DESC = new TStruct("CommandPurgeCache");
  private static final TField LAST_REFRESH_TIME_MILLIS_FIELD_DESC = new TField("lastRefreshTimeMillis", TType.I64, (short) 1);

  /**
   * Last refresh time, in milliseconds.
   */
  private long lastRefreshTimeMillis;

  /**
   * Slot 0 is the set flag for lastRefreshTimeMillis.
   */
  private boolean[] isSetBitfield = new boolean[1];
  
  public CommandPurgeCache() {
  }

  /**
   * Copies the flag with the value, so a copy of an unset instance stays unset even though its
   * value is copied too.
   */
  public CommandPurgeCache(CommandPurgeCache other) {
    System.arraycopy(other.isSetBitfield, 0, isSetBitfield, 0, other.isSetBitfield.length);
    this.lastRefreshTimeMillis = other.lastRefreshTimeMillis;
  }

  public CommandPurgeCache(
    long lastRefreshTimeMillis)
  {
    this();
    this.lastRefreshTimeMillis = lastRefreshTimeMillis;
    setLastRefreshTimeMillisIsSet(true);
  }

  @Override
  public CommandPurgeCache deepCopy() {
    return new CommandPurgeCache(this);
  }

  @Override
  public void clear() {
    // Clears the flag and zeroes the value, so a cleared command still writes 0.
    setLastRefreshTimeMillisIsSet(false);
    this.lastRefreshTimeMillis = 0L;
  }

  /**
   * Last refresh time, in milliseconds.
   */
  public long getLastRefreshTimeMillis() {
    return this.lastRefreshTimeMillis;
  }

  /**
   * Last refresh time, in milliseconds.
   */
  public void setLastRefreshTimeMillis(long lastRefreshTimeMillis) {
    this.lastRefreshTimeMillis = lastRefreshTimeMillis;
    setLastRefreshTimeMillisIsSet(true);
  }

  /**
   * Only the flag is cleared; the old value remains visible to the getter, write and equals.
   */
  public void unsetLastRefreshTimeMillis() {
    this.isSetBitfield[0] = false;
  }

  // Returns true if field lastRefreshTimeMillis is set (has been asigned a value) and false otherwise
  public boolean isSetLastRefreshTimeMillis() {
    return this.isSetBitfield[0];
  }

  public void setLastRefreshTimeMillisIsSet(boolean value) {
    this.isSetBitfield[0] = value;
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CommandPurgeCache)
      return this.equals((CommandPurgeCache)that);
    return false;
  }

  public boolean equals(CommandPurgeCache that) {
    if (that == null)
      return false;

    // The value is treated as always present, so equals compares the numbers whatever the flags
    // say; an unset 0 equals a set 0.
    boolean this_present_lastRefreshTimeMillis = true;
    boolean that_present_lastRefreshTimeMillis = true;
    if (this_present_lastRefreshTimeMillis || that_present_lastRefreshTimeMillis) {
      if (!(this_present_lastRefreshTimeMillis && that_present_lastRefreshTimeMillis))
        return false;
      if (this.lastRefreshTimeMillis != that.lastRefreshTimeMillis)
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
   * Compares the set flags first, then the values when both are set. Two commands holding 0, one
   * set and one unset, therefore compare as non-zero while equals calls them equal.
   */
  public int compareTo(CommandPurgeCache other) {
    int lastComparison = 0;
    CommandPurgeCache typedOther = (CommandPurgeCache)other;

    lastComparison = TBaseHelper.compareTo(isSetLastRefreshTimeMillis(), typedOther.isSetLastRefreshTimeMillis());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLastRefreshTimeMillis()) {      lastComparison = TBaseHelper.compareTo(this.lastRefreshTimeMillis, typedOther.lastRefreshTimeMillis);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Fields are read until the STOP marker, and any field other than id 1 with type I64 is skipped.
   * A stream without field 1 leaves both the value and the flag as they were.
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
          if (field.type == TType.I64) {
            // The flag is set only when the field actually arrives with the right type.
            this.lastRefreshTimeMillis = iprot.readI64();
            setLastRefreshTimeMillisIsSet(true);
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

  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // The timestamp is written even when its flag is clear, so readers always receive field 1.
    oprot.writeFieldBegin(LAST_REFRESH_TIME_MILLIS_FIELD_DESC);
    oprot.writeI64(this.lastRefreshTimeMillis);
    oprot.writeFieldEnd();
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("CommandPurgeCache(");
    sb.append("lastRefreshTimeMillis:");
    sb.append(this.lastRefreshTimeMillis);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, so any long, including negative values, is read and written unchanged.
   */
  public void validate() throws TException {
  }

}
