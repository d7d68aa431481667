/*
 * Holds a slot's configuration as a Thrift struct with three optional fields: a map from long ids
 * to ShadowSlotConfig, a dimension string and a refresh rate in seconds. The two reference fields
 * count as set when non-null, while the primitive refreshRateSeconds is tracked by a flag in
 * __isset_vector that its setter raises and clear or unset lowers. read fills fields from a
 * TProtocol by field id, and write emits only set fields before a stop marker; both call validate.
 * equals, compareTo and toString consider a field only where it is set, in field-id order.
 */
package com.inmobi.mediation.common;

import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct holding the configuration of a slot.
 */
public class SlotConfig implements TBase<SlotConfig>  {
  private static final TStruct STRUCT_DESC = new TStruct("SlotConfig");
  /**
   * The ids 1 to 3 in these descriptors must match the case labels in read, because write tags
   * each field with them and read dispatches on them.
   */
  private static final TField SHADOW_SLOT_CONFIG_MAP_FIELD_DESC = new TField("shadowSlotConfigMap", TType.MAP, (short)1);
  private static final TField DIMENSION_FIELD_DESC = new TField("dimension", TType.STRING, (short)2);
  private static final TField REFRESH_RATE_SECONDS_FIELD_DESC = new TField("refreshRateSeconds", TType.I64, (short)3);

  private Map<Long, ShadowSlotConfig> shadowSlotConfigMap;
  private String dimension;
  /**
   * Being primitive, this field cannot signal absence by null, so its set state lives in
   * __isset_vector[0] rather than in the value.
   */
  private long refreshRateSeconds;


  /**
   * Index 0 is the only slot and belongs to refreshRateSeconds.
   */
  private boolean[] __isset_vector = new boolean[1];

  public SlotConfig() {
  }

  /** Copies the isset flags and fields; each shadow slot config in the map is copied too. */
  public SlotConfig(SlotConfig other) {
    __isset_vector = new boolean[1];
    // Copying the flags keeps the refresh rate's set state, since the value itself is copied
    // unconditionally below.
    System.arraycopy(other.__isset_vector, 0, __isset_vector, 0, other.__isset_vector.length);
    if (other.isSetShadowSlotConfigMap()) {
      this.shadowSlotConfigMap = new HashMap<>();
      for (Map.Entry<Long, ShadowSlotConfig> other_element : other.shadowSlotConfigMap.entrySet()) {
        this.shadowSlotConfigMap.put(other_element.getKey(), new ShadowSlotConfig(other_element.getValue()));
      }
    }
    if (other.isSetDimension()) {
      this.dimension = other.dimension;
    }
    // Copied whether set or not; the flag copied above decides whether it counts in write, equals
    // and toString.
    this.refreshRateSeconds = other.refreshRateSeconds;
  }

  public SlotConfig deepCopy() {
    return new SlotConfig(this);
  }

  public void clear() {
    this.shadowSlotConfigMap = null;
    this.dimension = null;
    setRefreshRateSecondsIsSet(false);
    // Zeroing after dropping the flag leaves the getter returning the same 0 as a fresh instance.
    this.refreshRateSeconds = 0;
  }

  public int getShadowSlotConfigMapSize() {
    return (this.shadowSlotConfigMap == null)? 0 : this.shadowSlotConfigMap.size();
  }

  /**
   * The map is created on first use, so putting to a struct whose map is unset makes the field
   * set.
   */
  public void putToShadowSlotConfigMap(Long key, ShadowSlotConfig val) {
    if (this.shadowSlotConfigMap == null) {
      this.shadowSlotConfigMap = new HashMap<>();
    }
    this.shadowSlotConfigMap.put(key, val);
  }

  public Map<Long, ShadowSlotConfig> getShadowSlotConfigMap() {
    return this.shadowSlotConfigMap;
  }

  /**
   * The caller's map is stored by reference, so later changes to it show up here; passing null
   * unsets the field.
   */
  public void setShadowSlotConfigMap(Map<Long, ShadowSlotConfig> shadowSlotConfigMap) {
    this.shadowSlotConfigMap = shadowSlotConfigMap;
  }

  public void unsetShadowSlotConfigMap() {
    this.shadowSlotConfigMap = null;
  }

  /** Returns true if field shadowSlotConfigMap is set (has been asigned a value) and false otherwise */
  public boolean isSetShadowSlotConfigMap() {
    return this.shadowSlotConfigMap != null;
  }

  /**
   * Passing true has no effect, because the field only becomes set once a non-null map is
   * assigned.
   */
  public void setShadowSlotConfigMapIsSet(boolean value) {
    if (!value) {
      this.shadowSlotConfigMap = null;
    }
  }

  /**
   * Dimension for slot
   */
  public String getDimension() {
    return this.dimension;
  }

  public void setDimension(String dimension) {
    this.dimension = dimension;
  }

  public void unsetDimension() {
    this.dimension = null;
  }

  /** Returns true if field dimension is set (has been asigned a value) and false otherwise */
  public boolean isSetDimension() {
    return this.dimension != null;
  }

  public void setDimensionIsSet(boolean value) {
    if (!value) {
      this.dimension = null;
    }
  }

  /**
   * Refresh rate in seconds
   */
  public long getRefreshRateSeconds() {
    return this.refreshRateSeconds;
  }

  public void setRefreshRateSeconds(long refreshRateSeconds) {
    this.refreshRateSeconds = refreshRateSeconds;
    setRefreshRateSecondsIsSet(true);
  }

  public void unsetRefreshRateSeconds() {
    // Only the flag is cleared; the getter still returns the old value, but write, equals and
    // toString ignore it.
    __isset_vector[0] = false;
  }

  /** Returns true if field refreshRateSeconds is set (has been asigned a value) and false otherwise */
  public boolean isSetRefreshRateSeconds() {
    return __isset_vector[0];
  }

  public void setRefreshRateSecondsIsSet(boolean value) {
    // Setting true directly marks whatever value is stored, possibly 0, as present.
    __isset_vector[0] = value;
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof SlotConfig)
      return this.equals((SlotConfig)that);
    return false;
  }

  /**
   * For each field, both unset matches, one side set fails, and both set compares values; for
   * example a refresh rate of 30 against an unset one returns false even if everything else
   * matches.
   */
  public boolean equals(SlotConfig that) {
    if (that == null)
      return false;

    boolean this_present_shadowSlotConfigMap = true && this.isSetShadowSlotConfigMap();
    boolean that_present_shadowSlotConfigMap = true && that.isSetShadowSlotConfigMap();
    if (this_present_shadowSlotConfigMap || that_present_shadowSlotConfigMap) {
      if (!(this_present_shadowSlotConfigMap && that_present_shadowSlotConfigMap))
        return false;
      if (!this.shadowSlotConfigMap.equals(that.shadowSlotConfigMap))
        return false;
    }

    boolean this_present_dimension = true && this.isSetDimension();
    boolean that_present_dimension = true && that.isSetDimension();
    if (this_present_dimension || that_present_dimension) {
      if (!(this_present_dimension && that_present_dimension))
        return false;
      if (!this.dimension.equals(that.dimension))
        return false;
    }

    boolean this_present_refreshRateSeconds = true && this.isSetRefreshRateSeconds();
    boolean that_present_refreshRateSeconds = true && that.isSetRefreshRateSeconds();
    if (this_present_refreshRateSeconds || that_present_refreshRateSeconds) {
      if (!(this_present_refreshRateSeconds && that_present_refreshRateSeconds))
        return false;
      if (this.refreshRateSeconds != that.refreshRateSeconds)
        return false;
    }

    return true;
  }

  public int hashCode() {
    // Every instance returns 0, which never contradicts equals.
    return 0;
  }

  /**
   * For each field in id order, an unset field sorts before a set one, then set values are
   * compared, and the first non-zero result is returned; with the map and dimension equal, refresh
   * rates 10 and 20 give a negative result.
   */
  public int compareTo(SlotConfig other) {
    int lastComparison = 0;
    SlotConfig typedOther = (SlotConfig)other;

    lastComparison = TBaseHelper.compareTo(isSetShadowSlotConfigMap(), typedOther.isSetShadowSlotConfigMap());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShadowSlotConfigMap()) {
      lastComparison = TBaseHelper.compareTo(this.shadowSlotConfigMap, typedOther.shadowSlotConfigMap);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetDimension(), typedOther.isSetDimension());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDimension()) {
      lastComparison = TBaseHelper.compareTo(this.dimension, typedOther.dimension);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetRefreshRateSeconds(), typedOther.isSetRefreshRateSeconds());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRefreshRateSeconds()) {
      lastComparison = TBaseHelper.compareTo(this.refreshRateSeconds, typedOther.refreshRateSeconds);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public void read(TProtocol iprot) throws TException {
    TField field;
    // Fields absent from the input keep whatever this instance held before, since nothing is
    // cleared first.
    iprot.readStructBegin();
    while (true)
    {
      field = iprot.readFieldBegin();
      // The stop marker written at the end of write ends the loop.
      if (field.type == TType.STOP) { 
        break;
      }
      switch (field.id)
      {
        case 1: {
          if (field.type == TType.MAP) {
            {
              TMap map = iprot.readMapBegin();
              // Any previous map is replaced; capacity is twice the announced count, so 3 entries
              // start with room for 6.
              this.shadowSlotConfigMap = new HashMap<>(2*map.size);
              for (int i = 0; i < map.size; ++i)
              {
                Long key;
                ShadowSlotConfig value;
                // Each entry is an i64 key followed by a struct, the same order write uses.
                key = iprot.readI64();
                value = new ShadowSlotConfig();
                value.read(iprot);
                this.shadowSlotConfigMap.put(key, value);
              }
              iprot.readMapEnd();
            }
          } else { 
            // A field with the expected id but another type is skipped and left unchanged.
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        }
        case 2: {
          if (field.type == TType.STRING) {
            this.dimension = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        }
        case 3: {
          if (field.type == TType.I64) {
            this.refreshRateSeconds = iprot.readI64();
            // Raising the flag is what makes the value count for write, equals and toString.
            setRefreshRateSecondsIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        }
        default:
          // Unknown ids are skipped so data carrying extra fields still reads.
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
    if (this.shadowSlotConfigMap != null) {
      if (isSetShadowSlotConfigMap()) {
        oprot.writeFieldBegin(SHADOW_SLOT_CONFIG_MAP_FIELD_DESC);
        {
          // The map header records key and value types and the entry count that read uses to bound
          // its loop.
          oprot.writeMapBegin(new TMap(TType.I64, TType.STRUCT, this.shadowSlotConfigMap.size()));
          for (Map.Entry<Long, ShadowSlotConfig> entry : this.shadowSlotConfigMap.entrySet())
          {
            oprot.writeI64(entry.getKey());
            entry.getValue().write(oprot);
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
    }
    if (this.dimension != null) {
      if (isSetDimension()) {
        oprot.writeFieldBegin(DIMENSION_FIELD_DESC);
        oprot.writeString(this.dimension);
        oprot.writeFieldEnd();
      }
    }
    // Written whenever the flag is set, even for 0, and omitted otherwise whatever the stored
    // value.
    if (isSetRefreshRateSeconds()) {
      oprot.writeFieldBegin(REFRESH_RATE_SECONDS_FIELD_DESC);
      oprot.writeI64(this.refreshRateSeconds);
      oprot.writeFieldEnd();
    }
    // Marks the end of fields so read's loop stops.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("SlotConfig(");
    // first tracks whether a separator is needed; with only dimension "x" and refresh rate 5 set,
    // the result is SlotConfig(dimension:x, refreshRateSeconds:5).
    boolean first = true;

    if (isSetShadowSlotConfigMap()) {
      sb.append("shadowSlotConfigMap:");
      if (this.shadowSlotConfigMap == null) {
        sb.append("null");
      } else {
        sb.append(this.shadowSlotConfigMap);
      }
      first = false;
    }
    if (isSetDimension()) {
      if (!first) sb.append(", ");
      sb.append("dimension:");
      if (this.dimension == null) {
        sb.append("null");
      } else {
        sb.append(this.dimension);
      }
      first = false;
    }
    if (isSetRefreshRateSeconds()) {
      if (!first) sb.append(", ");
      sb.append("refreshRateSeconds:");
      sb.append(this.refreshRateSeconds);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * No field is required, so read and write accept any mix of set and unset fields, including
   * none.
   */
  public void validate() throws TException {
    // no required fields to check
  }

}
