/*
 * Wraps one optional status as Thrift field 1, sent as the status's integer value. read maps that
 * integer back through ResponseMessageStatus.findByValue. write leaves the field out while status
 * is null.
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
 * Response to TrackingService.trackEvent.
 */
public class TrackingResponse implements TBase<TrackingResponse>  {
  private static final TStruct STRUCT_DESC = new TStruct("TrackingResponse");
  private static final TField STATUS_FIELD_DESC = new TField("status", TType.I32, (short)1);

  /**
   * Stays null until it is set or read finds an I32 field 1.
   */
  private ResponseMessageStatus status;

  public TrackingResponse() {
  }

  public TrackingResponse(TrackingResponse other) {
    this.status = other.status;
  }

  public TrackingResponse deepCopy() {
    return new TrackingResponse(this);
  }

  public void clear() {
    this.status = null;
  }

  public ResponseMessageStatus getStatus() {
    return this.status;
  }

  public void setStatus(ResponseMessageStatus status) {
    this.status = status;
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof TrackingResponse)
      return this.equals((TrackingResponse)that);
    return false;
  }

  /**
   * Two responses are equal when they hold the same status reference; two nulls count as equal.
   */
  public boolean equals(TrackingResponse that) {
    return that != null && this.status == that.status;
  }

  public int hashCode() {
    return 0;
  }

  /**
   * An unset status counts as 0. Example: null compared with a status whose value is 1 gives a
   * negative result.
   */
  public int compareTo(TrackingResponse other) {
    return Integer.compare(status == null ? 0 : status.getValue(), other.status == null ? 0 : other.status.getValue());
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
      // Field 1 is kept only when it arrives as I32. Otherwise it is skipped and status keeps its
      // previous value.
      if (field.id == 1 && field.type == TType.I32) {
        this.status = ResponseMessageStatus.findByValue(iprot.readI32());
      } else { 
        TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    if (this.status != null) {
      oprot.writeFieldBegin(STATUS_FIELD_DESC);
      oprot.writeI32(this.status.getValue());
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public String toString() {
    return "TrackingResponse(status:" + (status == null ? null : status.getValue()) + ")";
  }

}
