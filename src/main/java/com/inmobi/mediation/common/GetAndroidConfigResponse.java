/*
 * Carries an optional list of AdapterConfig entries as a Thrift struct with a single list field,
 * id 1. The list reference doubles as the presence flag: null means absent, while an empty list
 * counts as present and is written as a zero-length list. read builds a new ArrayList sized from
 * the list header and fills it by calling read on one new AdapterConfig per element. write sends a
 * header typed STRUCT with the current size, then calls write on each element in order.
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

public class GetAndroidConfigResponse implements TBase<GetAndroidConfigResponse>  {
  private static final TStruct structDesc = new TStruct("GetAndroidConfigResponse");
  private static final TField adapterConfigListField = new TField("adapterConfigList", TType.LIST, (short)1);

  private List<AdapterConfig> adapterConfigList;

  public GetAndroidConfigResponse() {
  }

  public GetAndroidConfigResponse(GetAndroidConfigResponse other) {
    if (other.isSetAdapterConfigList()) {
      // Builds a new ArrayList and a new AdapterConfig from each element instead of sharing the
      // other response's list.
      this.adapterConfigList = new ArrayList<AdapterConfig>();
      for (AdapterConfig other_element : other.adapterConfigList) {
        this.adapterConfigList.add(new AdapterConfig(other_element));
      }
    }
  }

  public GetAndroidConfigResponse deepCopy() {
    return new GetAndroidConfigResponse(this);
  }

  public void clear() {
    this.adapterConfigList = null;
  }

  public int getAdapterConfigListSize() {
    // Returns 0 for both a null and an empty list, so it cannot tell absent from empty;
    // isSetAdapterConfigList makes that distinction.
    return (this.adapterConfigList == null) ? 0 : this.adapterConfigList.size();
  }

  public void addToAdapterConfigList(AdapterConfig elem) {
    // The list is created on first use, so the first add also makes the field present.
    if (this.adapterConfigList == null) {
      this.adapterConfigList = new ArrayList<AdapterConfig>();
    }
    this.adapterConfigList.add(elem);
  }

  public List<AdapterConfig> getAdapterConfigList() {
    // Returns the live list rather than a copy, so changes made through it appear in this
    // response.
    return this.adapterConfigList;
  }

  public void setAdapterConfigList(List<AdapterConfig> adapterConfigList) {
    // Keeps the given reference; passing null makes the field absent.
    this.adapterConfigList = adapterConfigList;
  }

  public void unsetAdapterConfigList() {
    this.adapterConfigList = null;
  }

  public boolean isSetAdapterConfigList() {
    return this.adapterConfigList != null;
  }

  public void setAdapterConfigListIsSet(boolean value) {
    // Passing true has no effect; the field becomes present only when a non-null list is assigned
    // or an element is added.
    if (!value) {
      this.adapterConfigList = null;
    }
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetAndroidConfigResponse)
      return this.equals((GetAndroidConfigResponse)that);
    return false;
  }

  public boolean equals(GetAndroidConfigResponse that) {
    if (that == null)
      return false;

    boolean this_present_adapterConfigList = true && this.isSetAdapterConfigList();
    boolean that_present_adapterConfigList = true && that.isSetAdapterConfigList();
    if (this_present_adapterConfigList || that_present_adapterConfigList) {
      if (!(this_present_adapterConfigList && that_present_adapterConfigList))
        return false;
      // Presence is compared first; two present lists are then equal by List.equals, which
      // compares elements pairwise in order.
      if (!this.adapterConfigList.equals(that.adapterConfigList))
        return false;
    }

    return true;
  }

  public int hashCode() {
    return 0;
  }

  public int compareTo(GetAndroidConfigResponse other) {
    int lastComparison = 0;

    // An absent list sorts before a present one; two present lists are then ordered by
    // TBaseHelper's list comparison.
    lastComparison = TBaseHelper.compareTo(isSetAdapterConfigList(), other.isSetAdapterConfigList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdapterConfigList()) {      lastComparison = TBaseHelper.compareTo(this.adapterConfigList, other.adapterConfigList);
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
          if (field.type == TType.LIST) {
            {
              TList list = iprot.readListBegin();
              // The ArrayList is sized from the count in the list header, and exactly that many
              // elements are read; each new list field replaces any earlier list.
              this.adapterConfigList = new ArrayList<AdapterConfig>(list.size);
              for (int i = 0; i < list.size; ++i)
              {
                AdapterConfig config;
                config = new AdapterConfig();
                config.read(iprot);
                this.adapterConfigList.add(config);
              }
              // readListEnd must follow the last element so the protocol is positioned for the
              // next field.
              iprot.readListEnd();
            }
          } else { 
            // A field 1 that is not a list is skipped, and any earlier list stays in place.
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
    if (this.adapterConfigList != null) {
      if (isSetAdapterConfigList()) {
        oprot.writeFieldBegin(adapterConfigListField);
        {
          // The header declares element type STRUCT and the current size; the reading side uses
          // that count to know how many elements follow.
          oprot.writeListBegin(new TList(TType.STRUCT, this.adapterConfigList.size()));
          for (AdapterConfig config : this.adapterConfigList)
          {
            config.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("GetAndroidConfigResponse(");

    // When the list is absent the parentheses stay empty; a present list is rendered with the
    // list's own toString.
    if (isSetAdapterConfigList()) {
      sb.append("adapterConfigList:");
      if (this.adapterConfigList == null) {
        sb.append("null");
      } else {
        sb.append(this.adapterConfigList);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no checks, so an absent, empty or filled list is accepted alike.
   */
  public void validate() throws TException {
  }

}
