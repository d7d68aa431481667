/*
 * Holds two optional strings, shadowSlotId and shadowAppId, and reads and writes them as a Thrift
 * struct. Both fields use nullness as presence, so no flag object is kept and setting a field to
 * null unsets it. equals, compareTo, toString and write check presence before values. read fills
 * fields by id and skips anything it doesn't expect.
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

public class ShadowSlotConfig implements TBase<ShadowSlotConfig>  {
  private static final TStruct STRUCT_DESC = new TStruct("ShadowSlotConfig");

  private static final TField SHADOW_SLOT_ID_FIELD_DESC = new TField("shadowSlotId", TType.STRING, (short)1);
  /**
   * Both fields travel as STRING with ids 1 and 2; read matches on these exact pairs.
   */
  private static final TField SHADOW_APP_ID_FIELD_DESC = new TField("shadowAppId", TType.STRING, (short)2);

  private String shadowSlotId;
  private String shadowAppId;

  public ShadowSlotConfig() {
  }

  /**
   * Copies references; Strings are immutable, so sharing them keeps the copy independent.
   */
  public ShadowSlotConfig(ShadowSlotConfig other) {
    if (other.isSetShadowSlotId()) {
      this.shadowSlotId = other.shadowSlotId;
    }
    if (other.isSetShadowAppId()) {
      this.shadowAppId = other.shadowAppId;
    }
  }

  public ShadowSlotConfig deepCopy() {
    return new ShadowSlotConfig(this);
  }

  /**
   * Same effect as unsetting both fields.
   */
  public void clear() {
    this.shadowSlotId = null;
    this.shadowAppId = null;
  }

  public String getShadowSlotId() {
    return this.shadowSlotId;
  }

  /**
   * Passing null leaves the field unset.
   */
  public void setShadowSlotId(String shadowSlotId) {
    this.shadowSlotId = shadowSlotId;
  }

  public void unsetShadowSlotId() {
    this.shadowSlotId = null;
  }

  // Returns true if field shadowSlotId is set (has been assigned a value) and false otherwise
  public boolean isSetShadowSlotId() {
    return this.shadowSlotId != null;
  }

  /**
   * Only false has an effect; marking the field set needs a non-null value from setShadowSlotId.
   */
  public void setShadowSlotIdIsSet(boolean value) {
    if (!value) {
      this.shadowSlotId = null;
    }
  }

  public String getShadowAppId() {
    return this.shadowAppId;
  }

  public void setShadowAppId(String shadowAppId) {
    this.shadowAppId = shadowAppId;
  }

  public void unsetShadowAppId() {
    this.shadowAppId = null;
  }

  // Returns true if field shadowAppId is set (has been assigned a value) and false otherwise
  public boolean isSetShadowAppId() {
    return this.shadowAppId != null;
  }

  public void setShadowAppIdIsSet(boolean value) {
    if (!value) {
      this.shadowAppId = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ShadowSlotConfig)
      return this.equals((ShadowSlotConfig)that);
    return false;
  }

  /**
   * Returns false when one side has a field the other lacks, or when both have it with different
   * text. Example: shadowSlotId "a" on both sides, with shadowAppId unset on one and "b" on the
   * other, returns false at the second field.
   */
  public boolean equals(ShadowSlotConfig that) {
    if (that == null)
      return false;

    boolean this_present_shadowSlotId = true && this.isSetShadowSlotId();
    boolean that_present_shadowSlotId = true && that.isSetShadowSlotId();
    if (this_present_shadowSlotId || that_present_shadowSlotId) {
      if (!(this_present_shadowSlotId && that_present_shadowSlotId))
        return false;
      if (!this.shadowSlotId.equals(that.shadowSlotId))
        return false;
    }

    boolean this_present_shadowAppId = true && this.isSetShadowAppId();
    boolean that_present_shadowAppId = true && that.isSetShadowAppId();
    if (this_present_shadowAppId || that_present_shadowAppId) {
      if (!(this_present_shadowAppId && that_present_shadowAppId))
        return false;
      if (!this.shadowAppId.equals(that.shadowAppId))
        return false;
    }

    return true;
  }

  /**
   * Every instance returns 0, so equal objects always share a hash.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Compares shadowSlotId first and looks at shadowAppId only on a tie. Within each field an unset
   * value sorts before a set one, and two set values are compared through TBaseHelper.
   */
  public int compareTo(ShadowSlotConfig other) {
    int lastComparison = 0;
    ShadowSlotConfig typedOther = (ShadowSlotConfig)other;

    lastComparison = Boolean.valueOf(isSetShadowSlotId()).compareTo(typedOther.isSetShadowSlotId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShadowSlotId()) {
      lastComparison = TBaseHelper.compareTo(this.shadowSlotId, typedOther.shadowSlotId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShadowAppId()).compareTo(typedOther.isSetShadowAppId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShadowAppId()) {
      lastComparison = TBaseHelper.compareTo(this.shadowAppId, typedOther.shadowAppId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Decodes until STOP; a field whose id or type doesn't match is passed to TProtocolUtil.skip so
   * the stream stays aligned. Existing values are not cleared, so a field missing from the input
   * keeps what it held before.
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
          if (field.type == TType.STRING) {
            this.shadowSlotId = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRING) {
            this.shadowAppId = iprot.readString();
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
   * A null field writes nothing, so the reader sees it as absent rather than as an empty string.
   */
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    if (this.shadowSlotId != null) {
      if (isSetShadowSlotId()) {
        oprot.writeFieldBegin(SHADOW_SLOT_ID_FIELD_DESC);
        oprot.writeString(this.shadowSlotId);
        oprot.writeFieldEnd();
      }
    }
    if (this.shadowAppId != null) {
      if (isSetShadowAppId()) {
        oprot.writeFieldBegin(SHADOW_APP_ID_FIELD_DESC);
        oprot.writeString(this.shadowAppId);
        oprot.writeFieldEnd();
      }
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  /**
   * Prints only set fields, for example ShadowSlotConfig(shadowAppId:b) when only shadowAppId is
   * set, adding ", " only after a printed field.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ShadowSlotConfig(");
    boolean first = true;

    if (isSetShadowSlotId()) {
      sb.append("shadowSlotId:");
      if (this.shadowSlotId == null) {
        sb.append("null");
      } else {
        sb.append(this.shadowSlotId);
      }
      first = false;
    }
    if (isSetShadowAppId()) {
      if (!first) sb.append(", ");
      sb.append("shadowAppId:");
      if (this.shadowAppId == null) {
        sb.append("null");
      } else {
        sb.append(this.shadowAppId);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Empty, so read and write accept either field missing.
   */
  public void validate() throws TException {
  }

}
