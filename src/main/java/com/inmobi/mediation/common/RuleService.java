/*
 * Sends rule-server requests as Thrift calls and returns the decoded replies. Each public Client
 * method passes its method name, the request struct and a fresh, empty response struct to call.
 * call writes the CALL message, flushes it, then reads the reply on the same protocol and fills
 * that response. A per-client sequence counter rises by one per call, and the reply must carry the
 * same id. Because call writes and then reads before returning, each call on a Client finishes its
 * reply before the next request is written.
 */
package com.inmobi.mediation.common;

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
 * Rule service of the mediation server.
 */
public class RuleService {

  /**
   * Synchronous client. Each call writes the request as field 1 of "<method>_args", flushes (one
   * HTTP POST on THttpClient) and reads the reply's field 0 ("success").
   */
  public static class Client {
    /**
     * iprot_ and oprot_ both refer to the single protocol given to the constructor, so the request
     * and the reply share its transport.
     */
    protected TProtocol iprot_;
    protected TProtocol oprot_;
    /**
     * Counts the calls sent. call increments it before writing, so the first message carries id 1
     * and every reply is checked against the latest value.
     */
    protected int seqid_;

    public Client(TProtocol prot) {
      iprot_ = prot;
      oprot_ = prot;
    }

    public GetAndroidConfigResponse GetAndroidConfig(GetAndroidConfigRequest request) throws TException {
      return call("GetAndroidConfig", request, new GetAndroidConfigResponse());
    }

    public GetConfigResponse GetConfig(GetConfigRequest request) throws TException {
      return call("GetConfig", request, new GetConfigResponse());
    }

    public GetRulesResponse GetRules(GetRulesRequest request) throws TException {
      return call("GetRules", request, new GetRulesResponse());
    }

    /**
     * Writes name as a CALL message whose args struct holds request as field 1, flushes, then
     * reads the reply into success. A server exception message is rethrown as
     * TApplicationException. A reply with another sequence id throws BAD_SEQUENCE_ID, and a reply
     * with no struct field 0 throws MISSING_RESULT.
     */
    private <T extends TBase<T>> T call(String name, TBase<?> request, T success) throws TException {
      oprot_.writeMessageBegin(new TMessage(name, TMessageType.CALL, ++seqid_));
      oprot_.writeStructBegin(new TStruct(name + "_args"));
      oprot_.writeFieldBegin(new TField("request", TType.STRUCT, (short)1));
      request.write(oprot_);
      oprot_.writeFieldEnd();
      oprot_.writeFieldStop();
      oprot_.writeStructEnd();
      oprot_.writeMessageEnd();
      // The flush sends the buffered request; without it nothing reaches the server before the
      // read below starts.
      oprot_.getTransport().flush();

      TMessage msg = iprot_.readMessageBegin();
      // The exception body is read and the message is closed before throwing, so the protocol is
      // left past this reply.
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.read(iprot_);
        iprot_.readMessageEnd();
        throw x;
      }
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
        // Field 0 holds the result. Fields with other ids or types are skipped, so extra fields in
        // the reply do not break the read.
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
