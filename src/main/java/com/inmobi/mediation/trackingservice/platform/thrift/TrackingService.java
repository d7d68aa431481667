/*
 * Sends tracking requests as Thrift calls and returns the decoded replies. ping and trackEvent
 * each pass their method name, their message struct and an empty response struct to call. call
 * writes the request, flushes it and reads the reply on the same protocol. A per-client counter
 * gives each call its sequence id, and the reply must carry the same id. Because call reads its
 * reply before returning, each call on a Client completes before the next one writes.
 */
package com.inmobi.mediation.trackingservice.platform.thrift;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Tracking service of the mediation server (load pings and click events).
 */
public class TrackingService {

  /**
   * Synchronous client. Each call writes the request as field 1 of "<method>_args", flushes (one
   * HTTP POST on THttpClient) and reads the reply's field 0 ("success").
   */
  public static class Client {
    /**
     * Both fields refer to the single protocol passed to the constructor.
     */
    protected TProtocol iprot_;
    protected TProtocol oprot_;
    protected int seqid_;

    public Client(TProtocol prot) {
      iprot_ = prot;
      oprot_ = prot;
    }

    public PingResponse ping(PingMessage message) throws TException {
      return call("ping", message, new PingResponse());
    }

    public TrackingResponse trackEvent(TrackingMessage message) throws TException {
      return call("trackEvent", message, new TrackingResponse());
    }

    /**
     * The args struct wraps the message as field 1, named "message", and the reply's struct field
     * 0 is read into success. Server exceptions are rethrown. A mismatched sequence id raises
     * BAD_SEQUENCE_ID, and a reply without field 0 raises MISSING_RESULT.
     */
    private <T extends TBase<T>> T call(String name, TBase<?> request, T success) throws TException {
      oprot_.writeMessageBegin(new TMessage(name, TMessageType.CALL, ++seqid_));
      oprot_.writeStructBegin(new TStruct(name + "_args"));
      oprot_.writeFieldBegin(new TField("message", TType.STRUCT, (short)1));
      request.write(oprot_);
      oprot_.writeFieldEnd();
      oprot_.writeFieldStop();
      oprot_.writeStructEnd();
      oprot_.writeMessageEnd();
      // Sends the buffered request before the reply is read.
      oprot_.getTransport().flush();

      TMessage msg = iprot_.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
      // This check comes after the exception branch, so a server exception is thrown even if its
      // id differs.
      if (msg.seqid != seqid_) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, name + " failed: out of sequence response");
      }
      boolean received = false;
      iprot_.readStructBegin();
      while (true) {
        TField field = iprot_.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        // Other reply fields are skipped, so fields the client does not know do not break the
        // read.
        if (field.id == 0 && field.type == TType.STRUCT) {
          success.read(iprot_);
          received = true;
        } else {
          TProtocolUtil.skip(iprot_, field.type);
        }
        iprot_.readFieldEnd();
      }
      iprot_.readStructEnd();
      iprot_.readMessageEnd();
      if (!received) {
        throw new TApplicationException(TApplicationException.MISSING_RESULT, name + " failed: unknown result");
      }
      return success;
    }
  }
}
