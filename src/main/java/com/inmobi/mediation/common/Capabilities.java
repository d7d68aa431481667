/*
 * Thrift struct carrying two optional sets of ad network name strings, one general and one
 * filtered, each unset while null. Elements can be added one at a time, which creates the set on
 * first use, or a whole set can be installed by reference. read decodes each set from the stream
 * into a fresh HashSet and write encodes each non-null set as a string set, so the two must agree
 * on field ids 4 and 5 and on the string element type. Equality compares set contents, and the
 * copy constructor rebuilds both sets so a copy never shares them with its source.
 */
package com.inmobi.mediation.common;

import java.util.HashSet;
import java.util.Set;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class Capabilities implements TBase<Capabilities>{
  private static final TStruct structDesc = new TStruct("Capabilities");

  private Set<String> adNetworkSet;
  private Set<String> adNetworkSetFiltered;

  /**
   * Field ids 4 and 5 with type SET must match the cases in read; a mismatch in either makes the
   * reader skip the data.
   */
  private static final TField adNetworkSetField = new TField("adNetworkSet", TType.SET, (short)4);
  private static final TField adNetworkSetFilteredField = new TField("adNetworkSetFiltered", TType.SET, (short)5);

  public Capabilities() {
  }

  /**
   * Each set is rebuilt element by element, so later changes to either object's sets do not affect
   * the other; the strings themselves need no copy.
   */
  public Capabilities(Capabilities other) {
    if (other.isSetAdNetworkSet()) {
      Set<String> adNetworkSetCopy = new HashSet<String>();
      for (String other_element : other.adNetworkSet) {
        adNetworkSetCopy.add(other_element);
      }
      this.adNetworkSet = adNetworkSetCopy;
    }
    if (other.isSetAdNetworkSetFiltered()) {
      Set<String> adNetworkSetFilteredCopy = new HashSet<String>();
      for (String other_element : other.adNetworkSetFiltered) {
        adNetworkSetFilteredCopy.add(other_element);
      }
      this.adNetworkSetFiltered = adNetworkSetFilteredCopy;
    }
  }

  public Capabilities deepCopy() {
    return new Capabilities(this);
  }

  /**
   * Unsets both sets; the old set objects are dropped, not emptied, so anyone holding them keeps
   * their contents.
   */
  public void clear() {
    this.adNetworkSet = null;
    this.adNetworkSetFiltered = null;
  }

  /**
   * An unset set reports size 0, the same as a set with no elements, though isSetAdNetworkSet
   * still tells the two apart.
   */
  public int getAdNetworkSetSize() {
    return (this.adNetworkSet == null) ? 0 : this.adNetworkSet.size();
  }

  /**
   * Creates the set lazily, so the first add also marks the field as set; adding a string already
   * present leaves the size unchanged.
   */
  public void addToAdNetworkSet(String elem) {
    if (this.adNetworkSet == null) {
      this.adNetworkSet = new HashSet<String>();
    }
    this.adNetworkSet.add(elem);
  }

  /**
   * Returns the live set, so a caller's changes alter this object; null when unset.
   */
  public Set<String> getAdNetworkSet() {
    return this.adNetworkSet;
  }

  /**
   * Stores the caller's set itself rather than a copy.
   */
  public void setAdNetworkSet(Set<String> adNetworkSet) {
    this.adNetworkSet = adNetworkSet;
  }

  public void unsetAdNetworkSet() {
    this.adNetworkSet = null;
  }

  // Returns true if field adNetworkSet is set (has been assigned a value) and false otherwise
  public boolean isSetAdNetworkSet() {
    return this.adNetworkSet != null;
  }

  public void setAdNetworkSetIsSet(boolean value) {
    if (!value) {
      this.adNetworkSet = null;
    }
  }

  public int getAdNetworkSetFilteredSize() {
    return (this.adNetworkSetFiltered == null) ? 0 : this.adNetworkSetFiltered.size();
  }

  public void addToAdNetworkSetFiltered(String elem) {
    if (this.adNetworkSetFiltered == null) {
      this.adNetworkSetFiltered = new HashSet<String>();
    }
    this.adNetworkSetFiltered.add(elem);
  }

  public Set<String> getAdNetworkSetFiltered() {
    return this.adNetworkSetFiltered;
  }

  public void setAdNetworkSetFiltered(Set<String> adNetworkSetFiltered) {
    this.adNetworkSetFiltered = adNetworkSetFiltered;
  }

  public void unsetAdNetworkSetFiltered() {
    this.adNetworkSetFiltered = null;
  }

  // Returns true if field adNetworkSetFiltered is set (has been assigned a value) and false otherwise
  public boolean isSetAdNetworkSetFiltered() {
    return this.adNetworkSetFiltered != null;
  }

  /**
   * true has no effect; the field becomes set only by assigning or adding.
   */
  public void setAdNetworkSetFilteredIsSet(boolean value) {
    if (!value) {
      this.adNetworkSetFiltered = null;
    }
  }

  @Override
  public boolean equals(Object _that) {
    if (_that == null)
      return false;
    if (_that instanceof Capabilities)
      return this.equals((Capabilities)_that);
    return false;
  }

  /**
   * Sets are compared by contents through Set.equals, so iteration order does not matter; an unset
   * set never equals a set one, even an empty one.
   */
  public boolean equals(Capabilities that) {
    if (that == null)
      return false;

    boolean this_present_adNetworkSet = true && this.isSetAdNetworkSet();
    boolean that_present_adNetworkSet = true && that.isSetAdNetworkSet();
    if (this_present_adNetworkSet || that_present_adNetworkSet) {
      if (!(this_present_adNetworkSet && that_present_adNetworkSet))
        return false;
      if (!this.adNetworkSet.equals(that.adNetworkSet))
        return false;
    }

    boolean this_present_adNetworkSetFiltered = true && this.isSetAdNetworkSetFiltered();
    boolean that_present_adNetworkSetFiltered = true && that.isSetAdNetworkSetFiltered();
    if (this_present_adNetworkSetFiltered || that_present_adNetworkSetFiltered) {
      if (!(this_present_adNetworkSetFiltered && that_present_adNetworkSetFiltered))
        return false;
      if (!this.adNetworkSetFiltered.equals(that.adNetworkSetFiltered))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders by presence of adNetworkSet, then its contents via TBaseHelper, then the same for
   * adNetworkSetFiltered; an unset set sorts before a set one.
   */
  public int compareTo(Capabilities other) {
    int lastComparison = 0;

    lastComparison = TBaseHelper.compareTo(isSetAdNetworkSet(), other.isSetAdNetworkSet());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdNetworkSet()) {
      lastComparison = TBaseHelper.compareTo(this.adNetworkSet, other.adNetworkSet);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetAdNetworkSetFiltered(), other.isSetAdNetworkSetFiltered());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdNetworkSetFiltered()) {
      lastComparison = TBaseHelper.compareTo(this.adNetworkSetFiltered, other.adNetworkSetFiltered);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Reads until the STOP marker without clearing first, so a set absent from the stream keeps its
   * current value.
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
        case 4:
          if (field.type == TType.SET) {
            {
              TSet set = iprot.readSetBegin();
              // A capacity of twice the declared count keeps the default load factor from forcing
              // a resize while filling; e.g. 10 elements give capacity 20, above the roughly 13.3
              // needed. Duplicate strings in the stream collapse, so the set may end up smaller
              // than set.size.
              this.adNetworkSet = new HashSet<String>(2*set.size);
              for (int i = 0; i < set.size; ++i)
              {
                String elem;
                elem = iprot.readString();
                this.adNetworkSet.add(elem);
              }
              iprot.readSetEnd();
            }
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5:
          if (field.type == TType.SET) {
            {
              TSet set = iprot.readSetBegin();
              this.adNetworkSetFiltered = new HashSet<String>(2*set.size);
              for (int i = 0; i < set.size; ++i)
              {
                String elem;
                elem = iprot.readString();
                this.adNetworkSetFiltered.add(elem);
              }
              iprot.readSetEnd();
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
   * Each non-null set is written with its current size and its elements in HashSet iteration
   * order, which is unspecified, so the encoded element order may differ between runs.
   */
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(structDesc);
    if (this.adNetworkSet != null) {
      if (isSetAdNetworkSet()) {
        oprot.writeFieldBegin(adNetworkSetField);
        
        {
          oprot.writeSetBegin(new TSet(TType.STRING, this.adNetworkSet.size()));
          for (String elem : this.adNetworkSet)          {
            oprot.writeString(elem);
          }
          oprot.writeSetEnd();
        }
        oprot.writeFieldEnd();
      }
    }
    if (this.adNetworkSetFiltered != null) {
      if (isSetAdNetworkSetFiltered()) {
        oprot.writeFieldBegin(adNetworkSetFilteredField);
        
        {
          oprot.writeSetBegin(new TSet(TType.STRING, this.adNetworkSetFiltered.size()));
          for (String elem : this.adNetworkSetFiltered)          {
            oprot.writeString(elem);
          }
          oprot.writeSetEnd();
        }
        oprot.writeFieldEnd();
      }
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    // Set fields appear through the set's own toString, e.g. Capabilities(adNetworkSet:[a, b])
    // when the filtered set is unset.
    StringBuilder sb = new StringBuilder("Capabilities(");
    boolean first = true;

    if (isSetAdNetworkSet()) {
      sb.append("adNetworkSet:");
      if (this.adNetworkSet == null) {
        sb.append("null");
      } else {
        sb.append(this.adNetworkSet);
      }
      first = false;
    }
    if (isSetAdNetworkSetFiltered()) {
      if (!first) sb.append(", ");
      sb.append("adNetworkSetFiltered:");
      if (this.adNetworkSetFiltered == null) {
        sb.append("null");
      } else {
        sb.append(this.adNetworkSetFiltered);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks; read and write both call it.
   */
  public void validate() throws TException {
  }

}
