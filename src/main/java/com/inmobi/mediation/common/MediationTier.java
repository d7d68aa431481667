/*
 * Holds an optional list of PercentAllocation entries and converts it to and from the Thrift wire
 * format. Presence of the list is tracked by nullness alone: null means unset, and any non-null
 * list, even an empty one, counts as set. read fills the list by decoding each element with
 * PercentAllocation.read, and write emits it as a list of structs through each element's write.
 * The copy constructor duplicates every element through PercentAllocation's copy constructor.
 * equals and compareTo treat an unset list as different from any set one.
 */
package com.inmobi.mediation.common;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class MediationTier implements TBase<MediationTier>  {
  private static final TStruct STRUCT_DESC = new TStruct("MediationTier");

  /**
   * Field id 1 with type LIST is what read's case 1 accepts; a field 1 arriving with any other
   * type is skipped.
   */
  private static final TField SPLITS_FIELD_DESC = new TField("splits", TType.LIST, (short)1);

  private List<PercentAllocation> splits;

  public MediationTier() {
  }

  /**
   * Builds a deep copy: a fresh ArrayList receives a new PercentAllocation per element, so later
   * edits to either tier's entries don't reach the other. Elements must be non-null, because each
   * is handed to PercentAllocation's copy constructor, which dereferences it. An unset source
   * leaves this list null.
   */
  public MediationTier(MediationTier other) {
    if (other.isSetSplits()) {
      List<PercentAllocation> __this__splits = new ArrayList<PercentAllocation>();
      for (PercentAllocation other_element : other.splits) {
        __this__splits.add(new PercentAllocation(other_element));
      }
      this.splits = __this__splits;
    }
  }

  public MediationTier deepCopy() {
    return new MediationTier(this);
  }

  public void clear() {
    this.splits = null;
  }

  public int getSplitsSize() {
    return (this.splits == null) ? 0 : this.splits.size();
  }

  /**
   * Creates the list on first add, which also makes the field count as set.
   */
  public void addToSplits(PercentAllocation elem) {
    if (this.splits == null) {
      this.splits = new ArrayList<PercentAllocation>();
    }
    this.splits.add(elem);
  }

  /**
   * Returns the held list itself, so changes made through it show up in this tier; returns null
   * when unset.
   */
  public List<PercentAllocation> getSplits() {
    return this.splits;
  }

  public void setSplits(List<PercentAllocation> splits) {
    this.splits = splits;
  }

  public void unsetSplits() {
    this.splits = null;
  }

  // Returns true if field splits is set (has been assigned a value) and false otherwise
  public boolean isSetSplits() {
    return this.splits != null;
  }

  /**
   * Passing true has no effect, since being set here means holding a non-null list, which only
   * setSplits or addToSplits can supply.
   */
  public void setSplitsIsSet(boolean value) {
    if (!value) {
      this.splits = null;
    }
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof MediationTier)
      return this.equals((MediationTier)that);
    return false;
  }

  /**
   * Two tiers are equal when both lack a list, or when both hold lists that List.equals accepts,
   * which compares element by element through PercentAllocation.equals.
   */
  public boolean equals(MediationTier that) {
    if (that == null)
      return false;

    boolean this_present_splits = true && this.isSetSplits();
    boolean that_present_splits = true && that.isSetSplits();
    if (this_present_splits || that_present_splits) {
      if (!(this_present_splits && that_present_splits))
        return false;
      if (!this.splits.equals(that.splits))
        return false;
    }

    return true;
  }

  /**
   * Every instance hashes to 0, which keeps hashCode consistent with equals.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders an unset list before a set one, because Boolean false compares below true; only when
   * both are set does TBaseHelper compare the lists themselves.
   */
  public int compareTo(MediationTier other) {
    int lastComparison = 0;
    MediationTier typedOther = (MediationTier)other;

    lastComparison = Boolean.valueOf(isSetSplits()).compareTo(typedOther.isSetSplits());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSplits()) {
      lastComparison = TBaseHelper.compareTo(this.splits, typedOther.splits);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Decodes fields until STOP. Field 1 with type LIST replaces any existing list with a new one
   * sized from the list header, reading each element in order; any other id, or field 1 with
   * another type, is skipped. Nothing is cleared beforehand, so if field 1 is absent the previous
   * list survives.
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
          if (field.type == TType.LIST) {
            {
              TList list = iprot.readListBegin();
              this.splits = new ArrayList<PercentAllocation>(list.size);
              for (int i = 0; i < list.size; ++i)
              {
                PercentAllocation element;
                element = new PercentAllocation();
                element.read(iprot);
                this.splits.add(element);
              }
              iprot.readListEnd();
            }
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
   * An unset list writes no field, only the STOP marker; an empty non-null list still writes field
   * 1 with zero elements.
   */
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    if (this.splits != null) {
      if (isSetSplits()) {
        oprot.writeFieldBegin(SPLITS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(TType.STRUCT, this.splits.size()));
          for (PercentAllocation allocation : this.splits)          {
            allocation.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("MediationTier(");

    if (isSetSplits()) {
      sb.append("splits:");
      if (this.splits == null) {
        sb.append("null");
      } else {
        sb.append(this.splits);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called after read and before write; with an empty body, no field is required.
   */
  public void validate() throws TException {
  }

}
