/*
 * Thrift struct with no state. write emits only the struct frame and a stop marker. read consumes
 * and discards every field it meets until the stop marker. Having no members, all instances are
 * equal to each other and compare as 0.
 */
package com.inmobi.mediation.trackingservice.platform.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Error details of an ad network log. No fields are known; any field read is skipped.
 */
public class ErrorDisposition implements TBase<ErrorDisposition>  {
  private static final TStruct STRUCT_DESC = new TStruct("ErrorDisposition");

  public ErrorDisposition() {
  }

  /**
   * Copies nothing, since the class has no fields.
   */
  public ErrorDisposition(ErrorDisposition other) {
  }

  public ErrorDisposition deepCopy() {
    return new ErrorDisposition(this);
  }

  public void clear() {
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ErrorDisposition)
      return this.equals((ErrorDisposition)that);
    return false;
  }

  /**
   * Any non-null ErrorDisposition is equal to this one, because there is no state that could
   * differ.
   */
  public boolean equals(ErrorDisposition that) {
    return that != null;
  }

  public int hashCode() {
    return 0;
  }

  public int compareTo(ErrorDisposition other) {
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
      // Skipping by type consumes the whole field value, nested structs and lists included, so the
      // next readFieldBegin starts at the following field.
      TProtocolUtil.skip(iprot, field.type);
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public String toString() {
    return "ErrorDisposition()";
  }

}
