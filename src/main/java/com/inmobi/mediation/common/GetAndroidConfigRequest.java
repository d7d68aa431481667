/*
 * Represents a Thrift request struct that has no fields. write sends only a struct start, a stop
 * marker and a struct end. read consumes and discards whatever fields arrive until it meets the
 * stop marker.
 */
package com.inmobi.mediation.common;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class GetAndroidConfigRequest implements TBase<GetAndroidConfigRequest>  {
  private static final TStruct structDesc = new TStruct("GetAndroidConfigRequest");


  public GetAndroidConfigRequest() {
  }

  /**
   * There is no state to copy, so a copy is just another empty request.
   */
  public GetAndroidConfigRequest(GetAndroidConfigRequest other) {
  }

  public GetAndroidConfigRequest deepCopy() {
    return new GetAndroidConfigRequest(this);
  }

  public void clear() {
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof GetAndroidConfigRequest)
      return this.equals((GetAndroidConfigRequest)that);
    return false;
  }

  public boolean equals(GetAndroidConfigRequest that) {
    if (that == null)
      return false;

    // Any two non-null requests are equal because there is nothing in them that can differ.
    return true;
  }

  public int hashCode() {
    return 0;
  }

  public int compareTo(GetAndroidConfigRequest other) {
    // Always 0, matching equals: all requests rank the same.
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
      // The request has no fields, so every field read is skipped.
      TProtocolUtil.skip(iprot, field.type);
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    validate();
  }

  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(structDesc);
    // The stop marker alone makes the wire form an empty struct, and the reading side needs it to
    // end its loop.
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("GetAndroidConfigRequest(");

    sb.append(")");
    return sb.toString();
  }

  /**
   * There are no checks, since there are no fields to check.
   */
  public void validate() throws TException {
  }

}
