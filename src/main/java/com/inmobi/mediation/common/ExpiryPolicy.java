/*
 * Groups a hard and a soft ExpiryControl with an optional 64-bit currentTime into a Thrift struct,
 * using field ids 1, 2 and 4. The two nested structs count as present when their reference is
 * non-null, while currentTime needs a one-slot boolean flag. read builds new ExpiryControl objects
 * and lets them read themselves, and write delegates to their write. equals and compareTo recurse
 * into ExpiryControl in the same way. Copying goes through ExpiryControl's copy constructor, so a
 * copy does not share nested objects with its source.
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

public class ExpiryPolicy implements TBase<ExpiryPolicy>  {
  private static final TStruct structDesc = new TStruct("ExpiryPolicy");
  private static final TField hardExpiryField = new TField("hardExpiry", TType.STRUCT, (short)1);
  private static final TField softExpiryField = new TField("softExpiry", TType.STRUCT, (short)2);
  private static final TField currentTimeField = new TField("currentTime", TType.I64, (short)4);

  /**
   * Only currentTime needs a flag; the two struct fields use null for absent.
   */
  private boolean[] __isset_bit_vector = new boolean[1];

  private ExpiryControl hardExpiry;
  private ExpiryControl softExpiry;
  private long currentTime;

  public ExpiryPolicy() {
  }

  public ExpiryPolicy(ExpiryPolicy other) {
    System.arraycopy(other.__isset_bit_vector, 0, __isset_bit_vector, 0, other.__isset_bit_vector.length);
    if (other.isSetHardExpiry()) {
      // Builds a new ExpiryControl from the other's, so changing a nested field in one policy does
      // not affect the copy.
      this.hardExpiry = new ExpiryControl(other.hardExpiry);
    }
    if (other.isSetSoftExpiry()) {
      this.softExpiry = new ExpiryControl(other.softExpiry);
    }
    // currentTime is copied even when unset; the flag array copied above decides whether it
    // counts.
    this.currentTime = other.currentTime;
  }

  public ExpiryPolicy deepCopy() {
    return new ExpiryPolicy(this);
  }

  /**
   * Nulls both nested structs and drops the currentTime flag, leaving a policy that writes an
   * empty struct.
   */
  public void clear() {
    this.hardExpiry = null;
    this.softExpiry = null;
    setCurrentTimeIsSet(false);
    this.currentTime = 0;
  }

  public ExpiryControl getHardExpiry() {
    return this.hardExpiry;
  }

  public void setHardExpiry(ExpiryControl hardExpiry) {
    // Stores the reference as given, so caller and policy share the same ExpiryControl; passing
    // null marks the field absent.
    this.hardExpiry = hardExpiry;
  }

  public void unsetHardExpiry() {
    this.hardExpiry = null;
  }

  public boolean isSetHardExpiry() {
    return this.hardExpiry != null;
  }

  public void setHardExpiryIsSet(boolean value) {
    // Passing true has no effect; a nested struct becomes present only when a non-null value is
    // assigned.
    if (!value) {
      this.hardExpiry = null;
    }
  }

  public ExpiryControl getSoftExpiry() {
    return this.softExpiry;
  }

  public void setSoftExpiry(ExpiryControl softExpiry) {
    this.softExpiry = softExpiry;
  }

  public void unsetSoftExpiry() {
    this.softExpiry = null;
  }

  public boolean isSetSoftExpiry() {
    return this.softExpiry != null;
  }

  public void setSoftExpiryIsSet(boolean value) {
    if (!value) {
      this.softExpiry = null;
    }
  }

  public long getCurrentTime() {
    return this.currentTime;
  }

  public void setCurrentTime(long currentTime) {
    this.currentTime = currentTime;
    setCurrentTimeIsSet(true);
  }

  public void unsetCurrentTime() {
    // Only the flag drops; the stored number stays in place.
    __isset_bit_vector[0] = false;
  }

  public boolean isSetCurrentTime() {
    return __isset_bit_vector[0];
  }

  public void setCurrentTimeIsSet(boolean value) {
    __isset_bit_vector[0] = value;
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ExpiryPolicy)
      return this.equals((ExpiryPolicy)that);
    return false;
  }

  public boolean equals(ExpiryPolicy that) {
    if (that == null)
      return false;

    boolean this_present_hardExpiry = true && this.isSetHardExpiry();
    boolean that_present_hardExpiry = true && that.isSetHardExpiry();
    if (this_present_hardExpiry || that_present_hardExpiry) {
      if (!(this_present_hardExpiry && that_present_hardExpiry))
        return false;
      // Both sides absent counts as a match. When both are present the result comes from
      // ExpiryControl.equals, which itself ignores unset inner fields.
      if (!this.hardExpiry.equals(that.hardExpiry))
        return false;
    }

    boolean this_present_softExpiry = true && this.isSetSoftExpiry();
    boolean that_present_softExpiry = true && that.isSetSoftExpiry();
    if (this_present_softExpiry || that_present_softExpiry) {
      if (!(this_present_softExpiry && that_present_softExpiry))
        return false;
      if (!this.softExpiry.equals(that.softExpiry))
        return false;
    }

    boolean this_present_currentTime = true && this.isSetCurrentTime();
    boolean that_present_currentTime = true && that.isSetCurrentTime();
    // currentTime follows the flag rule: stored values matter only when both sides have it set.
    if (this_present_currentTime || that_present_currentTime) {
      if (!(this_present_currentTime && that_present_currentTime))
        return false;
      if (this.currentTime != that.currentTime)
        return false;
    }

    return true;
  }

  /**
   * Returns 0 for every instance, which stays consistent with equals.
   */
  public int hashCode() {
    return 0;
  }

  public int compareTo(ExpiryPolicy other) {
    int lastComparison = 0;

    // At each step an unset field sorts before a set one, and nested structs are ordered by
    // ExpiryControl.compareTo before currentTime is looked at. For example, two policies with
    // equal hard expiries but only one soft expiry are ordered by that presence alone.
    lastComparison = TBaseHelper.compareTo(isSetHardExpiry(), other.isSetHardExpiry());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHardExpiry()) {      lastComparison = this.hardExpiry.compareTo(other.hardExpiry);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetSoftExpiry(), other.isSetSoftExpiry());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSoftExpiry()) {      lastComparison = this.softExpiry.compareTo(other.softExpiry);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetCurrentTime(), other.isSetCurrentTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCurrentTime()) {      lastComparison = TBaseHelper.compareTo(this.currentTime, other.currentTime);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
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
      switch (field.id) {
        case 1:
          if (field.type == TType.STRUCT) {
            // A new ExpiryControl is made for each occurrence, so a repeated id 1 field replaces
            // the earlier value instead of merging into it.
            this.hardExpiry = new ExpiryControl();
            this.hardExpiry.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRUCT) {
            this.softExpiry = new ExpiryControl();
            this.softExpiry.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // No case handles id 3, so a field with that id falls to the default branch and is
        // skipped.
        case 4:
          if (field.type == TType.I64) {
            this.currentTime = iprot.readI64();
            setCurrentTimeIsSet(true);
          } else { 
            // A currentTime with the wrong wire type is skipped, leaving the earlier value and
            // flag as they were.
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        default:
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
    // isSetHardExpiry is itself a null test, so the nested struct is written only when the
    // reference is non-null; its own write then sends only its set fields.
    if (this.hardExpiry != null) {
      if (isSetHardExpiry()) {
        oprot.writeFieldBegin(hardExpiryField);
        this.hardExpiry.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    if (this.softExpiry != null) {
      if (isSetSoftExpiry()) {
        oprot.writeFieldBegin(softExpiryField);
        this.softExpiry.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    // currentTime is written whenever it is flagged, so an explicitly set 0 is still sent.
    if (isSetCurrentTime()) {
      oprot.writeFieldBegin(currentTimeField);
      oprot.writeI64(this.currentTime);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("ExpiryPolicy(");
    boolean first = true;

    // first tracks whether a comma is needed before the next set field; absent fields are left out
    // of the text entirely.
    if (isSetHardExpiry()) {
      sb.append("hardExpiry:");
      if (this.hardExpiry == null) {
        sb.append("null");
      } else {
        sb.append(this.hardExpiry);
      }
      first = false;
    }
    if (isSetSoftExpiry()) {
      if (!first) sb.append(", ");
      sb.append("softExpiry:");
      if (this.softExpiry == null) {
        sb.append("null");
      } else {
        sb.append(this.softExpiry);
      }
      first = false;
    }
    if (isSetCurrentTime()) {
      if (!first) sb.append(", ");
      sb.append("currentTime:");
      sb.append(this.currentTime);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no checks, so any combination of present and absent fields is accepted.
   */
  public void validate() throws TException {
  }

}
