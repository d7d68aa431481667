/*
 * Thrift struct holding an ad network's name and the class names of its banner and interstitial
 * adapters, each an optional string whose presence is simply being non-null. read fills the fields
 * from a protocol stream by field id, and write emits only the non-null ones, so a round trip
 * preserves which fields were set. equals, compareTo and toString all treat an unset field as a
 * distinct state of its own. The copy constructor carries over only the set fields.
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

public class AdapterConfig implements TBase<AdapterConfig>{
  /**
   * Struct descriptor passed to writeStructBegin, naming the struct for protocols that record it.
   */
  private static final TStruct structDesc = new TStruct("AdapterConfig");

  private String name;
  private String bannerAdapterClass;
  private String interstitialAdapterClass;

  /**
   * Wire identities for the three fields; ids 1, 3 and 4 must match the cases that read switches
   * on, or data written by one side is skipped by the other.
   */
  private static final TField nameField = new TField("name", TType.STRING, (short)1);
  private static final TField bannerAdapterClassField = new TField("bannerAdapterClass", TType.STRING, (short)3);
  private static final TField interstitialAdapterClassField = new TField("interstitialAdapterClass", TType.STRING, (short)4);

  public AdapterConfig() {
  }

  /**
   * Strings are immutable, so copying the references gives an independent copy; unset fields stay
   * null.
   */
  public AdapterConfig(AdapterConfig other) {
    if (other.isSetName()) {
      this.name = other.name;
    }
    if (other.isSetBannerAdapterClass()) {
      this.bannerAdapterClass = other.bannerAdapterClass;
    }
    if (other.isSetInterstitialAdapterClass()) {
      this.interstitialAdapterClass = other.interstitialAdapterClass;
    }
  }

  public AdapterConfig deepCopy() {
    return new AdapterConfig(this);
  }

  /**
   * Returns every field to unset, matching a freshly constructed instance.
   */
  public void clear() {
    this.name = null;
    this.bannerAdapterClass = null;
    this.interstitialAdapterClass = null;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void unsetName() {
    this.name = null;
  }

  // Returns true if field name is set (has been assigned a value) and false otherwise
  public boolean isSetName() {
    return this.name != null;
  }

  /**
   * Passing true does nothing, since a field counts as set only once it holds a non-null value;
   * false clears it.
   */
  public void setNameIsSet(boolean value) {
    if (!value) {
      this.name = null;
    }
  }

  public String getBannerAdapterClass() {
    return this.bannerAdapterClass;
  }

  public void setBannerAdapterClass(String bannerAdapterClass) {
    this.bannerAdapterClass = bannerAdapterClass;
  }

  public void unsetBannerAdapterClass() {
    this.bannerAdapterClass = null;
  }

  // Returns true if field bannerAdapterClass is set (has been assigned a value) and false otherwise
  public boolean isSetBannerAdapterClass() {
    return this.bannerAdapterClass != null;
  }

  public void setBannerAdapterClassIsSet(boolean value) {
    if (!value) {
      this.bannerAdapterClass = null;
    }
  }

  public String getInterstitialAdapterClass() {
    return this.interstitialAdapterClass;
  }

  public void setInterstitialAdapterClass(String interstitialAdapterClass) {
    this.interstitialAdapterClass = interstitialAdapterClass;
  }

  public void unsetInterstitialAdapterClass() {
    this.interstitialAdapterClass = null;
  }

  // Returns true if field interstitialAdapterClass is set (has been assigned a value) and false otherwise
  public boolean isSetInterstitialAdapterClass() {
    return this.interstitialAdapterClass != null;
  }

  public void setInterstitialAdapterClassIsSet(boolean value) {
    if (!value) {
      this.interstitialAdapterClass = null;
    }
  }

  @Override
  public boolean equals(Object _that) {
    if (_that == null)
      return false;
    if (_that instanceof AdapterConfig)
      return this.equals((AdapterConfig)_that);
    return false;
  }

  /**
   * Two fields match when both are unset or both hold equal strings; one set and one unset makes
   * the objects unequal.
   */
  public boolean equals(AdapterConfig that) {
    if (that == null)
      return false;

    boolean this_present_name = true && this.isSetName();
    boolean that_present_name = true && that.isSetName();
    if (this_present_name || that_present_name) {
      if (!(this_present_name && that_present_name))
        return false;
      if (!this.name.equals(that.name))
        return false;
    }

    boolean this_present_bannerAdapterClass = true && this.isSetBannerAdapterClass();
    boolean that_present_bannerAdapterClass = true && that.isSetBannerAdapterClass();
    if (this_present_bannerAdapterClass || that_present_bannerAdapterClass) {
      if (!(this_present_bannerAdapterClass && that_present_bannerAdapterClass))
        return false;
      if (!this.bannerAdapterClass.equals(that.bannerAdapterClass))
        return false;
    }

    boolean this_present_interstitialAdapterClass = true && this.isSetInterstitialAdapterClass();
    boolean that_present_interstitialAdapterClass = true && that.isSetInterstitialAdapterClass();
    if (this_present_interstitialAdapterClass || that_present_interstitialAdapterClass) {
      if (!(this_present_interstitialAdapterClass && that_present_interstitialAdapterClass))
        return false;
      if (!this.interstitialAdapterClass.equals(that.interstitialAdapterClass))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant keeps hashCode consistent with equals whatever fields are set.
    return 0;
  }

  /**
   * Compares field by field in declaration order: first presence, where an unset field sorts
   * before a set one, then the string values; e.g. a config with no name sorts before any named
   * one regardless of its other fields.
   */
  public int compareTo(AdapterConfig other) {
    int lastComparison = 0;

    lastComparison = TBaseHelper.compareTo(isSetName(), other.isSetName());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetName()) {
      lastComparison = TBaseHelper.compareTo(this.name, other.name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetBannerAdapterClass(), other.isSetBannerAdapterClass());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBannerAdapterClass()) {
      lastComparison = TBaseHelper.compareTo(this.bannerAdapterClass, other.bannerAdapterClass);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetInterstitialAdapterClass(), other.isSetInterstitialAdapterClass());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInterstitialAdapterClass()) {
      lastComparison = TBaseHelper.compareTo(this.interstitialAdapterClass, other.interstitialAdapterClass);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Reads fields until the STOP marker; they are assigned in whatever order the stream presents
   * them, and fields the stream omits keep their current values, since nothing is cleared first.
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
          // A known id with an unexpected wire type is skipped rather than failing, leaving this
          // field untouched.
          if (field.type == TType.STRING) {
            this.name = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == TType.STRING) {
            this.bannerAdapterClass = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4:
          if (field.type == TType.STRING) {
            this.interstitialAdapterClass = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Unknown ids are skipped so that data with extra fields still decodes.
        default:
          TProtocolUtil.skip(iprot, field.type);
          break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // validate has no checks, so any combination of set fields is accepted after reading.
    validate();
  }

  /**
   * Writes set fields in id order 1, 3, 4 and always ends with a field stop, which read relies on
   * to end its loop.
   */
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(structDesc);
    if (this.name != null) {
      if (isSetName()) {
        oprot.writeFieldBegin(nameField);
        oprot.writeString(this.name);
        oprot.writeFieldEnd();
      }
    }
    if (this.bannerAdapterClass != null) {
      if (isSetBannerAdapterClass()) {
        oprot.writeFieldBegin(bannerAdapterClassField);
        oprot.writeString(this.bannerAdapterClass);
        oprot.writeFieldEnd();
      }
    }
    if (this.interstitialAdapterClass != null) {
      if (isSetInterstitialAdapterClass()) {
        oprot.writeFieldBegin(interstitialAdapterClassField);
        oprot.writeString(this.interstitialAdapterClass);
        oprot.writeFieldEnd();
      }
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    // Lists only the set fields, separated by commas, e.g. AdapterConfig(name:x,
    // interstitialAdapterClass:y) when the banner class is unset.
    StringBuilder sb = new StringBuilder("AdapterConfig(");
    boolean first = true;

    if (isSetName()) {
      sb.append("name:");
      if (this.name == null) {
        sb.append("null");
      } else {
        sb.append(this.name);
      }
      first = false;
    }
    if (isSetBannerAdapterClass()) {
      if (!first) sb.append(", ");
      sb.append("bannerAdapterClass:");
      if (this.bannerAdapterClass == null) {
        sb.append("null");
      } else {
        sb.append(this.bannerAdapterClass);
      }
      first = false;
    }
    if (isSetInterstitialAdapterClass()) {
      if (!first) sb.append(", ");
      sb.append("interstitialAdapterClass:");
      if (this.interstitialAdapterClass == null) {
        sb.append("null");
      } else {
        sb.append(this.interstitialAdapterClass);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks; both read and write call it, so any check added here would apply in both
   * directions.
   */
  public void validate() throws TException {
  }

}
