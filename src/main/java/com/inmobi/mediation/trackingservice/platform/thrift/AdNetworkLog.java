/*
 * Holds one record of a request sent to an ad network and moves it to and from a Thrift protocol
 * as a struct with seven numbered fields. Presence is tracked in two ways: the three long fields
 * have flags in isSetBitfield, while the string, enum and nested struct fields count as present
 * when they are non-null. read fills fields in whatever order the stream delivers them, and write
 * emits them in id order, always writing the longs and writing the others only when non-null. The
 * copy constructor, clear, equals, compareTo, read, write and toString each walk the same field
 * list, so adding a field means changing each of them.
 */
package com.inmobi.mediation.trackingservice.platform.thrift;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Log entry representing an ad request to an ad network.
 * 
 */
public class AdNetworkLog implements TBase<AdNetworkLog>  {
  /**
   * The struct and field descriptors are handed to the protocol by write; the ids here must match
   * the case labels in read, or a written field will be skipped when read back.
   */
  private static final TStruct STRUCT_DESC = new TStruct("AdNetworkLog");
  private static final TField AD_NETWORK_ID_FIELD_DESC = new TField("adNetworkId", TType.I64, (short) 1);
  private static final TField AD_NETWORK_APP_ID_FIELD_DESC = new TField("adNetworkAppId", TType.STRING, (short) 2);
  private static final TField AD_NETWORK_SLOT_ID_FIELD_DESC = new TField("adNetworkSlotId", TType.STRING, (short) 3);
  private static final TField REQUEST_TIME_STAMP_MS_FIELD_DESC = new TField("requestTimeStampMs", TType.I64, (short) 4);
  private static final TField RESPONSE_TIME_STAMP_MS_FIELD_DESC = new TField("responseTimeStampMs", TType.I64, (short) 5);
  /**
   * The fill status goes over the wire as an I32 holding AdNetworkFillStatus.getValue(), not as a
   * name, and read turns it back with findByValue.
   */
  private static final TField NETWORK_FILL_STATUS_FIELD_DESC = new TField("networkFillStatus", TType.I32, (short) 6);
  private static final TField ERROR_DISPOSITION_FIELD_DESC = new TField("errorDisposition", TType.STRUCT, (short) 7);

  /**
   * Unique Id representing the ad network.
   */
  private long adNetworkId;
  /**
   * Ad Network given APP Id - may be null.
   */
  private String adNetworkAppId;
  /**
   * Ad Network given SlotId for the request.
   */
  private String adNetworkSlotId;
  /**
   * Time stamp of the request, in milliseconds.
   */
  private long requestTimeStampMs;
  /**
   * Time stamp of the response, in milliseconds.
   */
  private long responseTimeStampMs;
  /**
   * Ad fill status.
   */
  private AdNetworkFillStatus networkFillStatus;
  /**
   * Error disposition information, written only when set.
   */
  private ErrorDisposition errorDisposition;

  /**
   * Set flags for the primitive fields, which cannot use null to mean absent: index 0 is
   * adNetworkId, 1 is requestTimeStampMs and 2 is responseTimeStampMs. The string, enum and struct
   * fields have no slot here.
   */
  private boolean[] isSetBitfield = new boolean[3];
  
  public AdNetworkLog() {
  }

  /**
   * Copies the set flags first, then the values. The strings and the fill status are shared by
   * reference, which is harmless because Strings are immutable and each status is one of the fixed
   * constants.
   */
  public AdNetworkLog(AdNetworkLog other) {
    System.arraycopy(other.isSetBitfield, 0, isSetBitfield, 0, other.isSetBitfield.length);
    this.adNetworkId = other.adNetworkId;
    if (other.isSetAdNetworkAppId()) {
      this.adNetworkAppId = other.adNetworkAppId;
    }
    if (other.isSetAdNetworkSlotId()) {
      this.adNetworkSlotId = other.adNetworkSlotId;
    }
    this.requestTimeStampMs = other.requestTimeStampMs;
    this.responseTimeStampMs = other.responseTimeStampMs;
    if (other.isSetNetworkFillStatus()) {
      this.networkFillStatus = other.networkFillStatus;
    }
    if (other.isSetErrorDisposition()) {
      // A new ErrorDisposition is built from the other one, so the two logs never hold the same
      // nested object and changing one does not change the other.
      this.errorDisposition = new ErrorDisposition(other.errorDisposition);
    }
  }

  /**
   * Marks the three longs as set. The app id, slot id and status count as set only if the
   * arguments are non-null, and errorDisposition stays null, so write omits it until a setter is
   * called.
   */
  public AdNetworkLog(
    long adNetworkId,
    String adNetworkAppId,
    String adNetworkSlotId,
    long requestTimeStampMs,
    long responseTimeStampMs,
    AdNetworkFillStatus networkFillStatus)
  {
    this();
    this.adNetworkId = adNetworkId;
    setAdNetworkIdIsSet(true);
    this.adNetworkAppId = adNetworkAppId;
    this.adNetworkSlotId = adNetworkSlotId;
    this.requestTimeStampMs = requestTimeStampMs;
    setRequestTimeStampMsIsSet(true);
    this.responseTimeStampMs = responseTimeStampMs;
    setResponseTimeStampMsIsSet(true);
    this.networkFillStatus = networkFillStatus;
  }

  @Override
  public AdNetworkLog deepCopy() {
    return new AdNetworkLog(this);
  }

  /**
   * Clears each flag along with its value, so after clear every isSet method returns false, yet
   * write still emits 0 for the three longs.
   */
  @Override
  public void clear() {
    setAdNetworkIdIsSet(false);
    this.adNetworkId = 0L;
    this.adNetworkAppId = null;
    this.adNetworkSlotId = null;
    setRequestTimeStampMsIsSet(false);
    this.requestTimeStampMs = 0L;
    setResponseTimeStampMsIsSet(false);
    this.responseTimeStampMs = 0L;
    this.networkFillStatus = null;
    this.errorDisposition = null;
  }

  /**
   * Unique Id representing the ad network.
   */
  public long getAdNetworkId() {
    return this.adNetworkId;
  }

  /**
   * Unique Id representing the ad network.
   */
  public void setAdNetworkId(long adNetworkId) {
    this.adNetworkId = adNetworkId;
    setAdNetworkIdIsSet(true);
  }

  /**
   * Clears only the flag and keeps the old value, so getAdNetworkId still returns it and write and
   * equals still use it; only compareTo looks at the flag.
   */
  public void unsetAdNetworkId() {
    this.isSetBitfield[0] = false;
  }

  // Returns true if field adNetworkId is set (has been asigned a value) and false otherwise
  public boolean isSetAdNetworkId() {
    return this.isSetBitfield[0];
  }

  public void setAdNetworkIdIsSet(boolean value) {
    this.isSetBitfield[0] = value;
  }

  /**
   * Ad Network given APP Id - may be null.
   */
  public String getAdNetworkAppId() {
    return this.adNetworkAppId;
  }

  /**
   * Ad Network given APP Id - may be null.
   */
  public void setAdNetworkAppId(String adNetworkAppId) {
    this.adNetworkAppId = adNetworkAppId;
  }

  public void unsetAdNetworkAppId() {
    this.adNetworkAppId = null;
  }

  // Returns true if field adNetworkAppId is set (has been asigned a value) and false otherwise
  public boolean isSetAdNetworkAppId() {
    return this.adNetworkAppId != null;
  }

  /**
   * Passing true does nothing here because presence of this field means non-null; only false has
   * an effect, and it drops the stored value. The other object fields use the same pattern.
   */
  public void setAdNetworkAppIdIsSet(boolean value) {
    if (!value) {
      this.adNetworkAppId = null;
    }
  }

  /**
   * Ad Network given SlotId for the request.
   */
  public String getAdNetworkSlotId() {
    return this.adNetworkSlotId;
  }

  /**
   * Ad Network given SlotId for the request.
   */
  public void setAdNetworkSlotId(String adNetworkSlotId) {
    this.adNetworkSlotId = adNetworkSlotId;
  }

  public void unsetAdNetworkSlotId() {
    this.adNetworkSlotId = null;
  }

  // Returns true if field adNetworkSlotId is set (has been asigned a value) and false otherwise
  public boolean isSetAdNetworkSlotId() {
    return this.adNetworkSlotId != null;
  }

  public void setAdNetworkSlotIdIsSet(boolean value) {
    if (!value) {
      this.adNetworkSlotId = null;
    }
  }

  /**
   * Time stamp of the request, in milliseconds.
   */
  public long getRequestTimeStampMs() {
    return this.requestTimeStampMs;
  }

  /**
   * Time stamp of the request, in milliseconds.
   */
  public void setRequestTimeStampMs(long requestTimeStampMs) {
    this.requestTimeStampMs = requestTimeStampMs;
    setRequestTimeStampMsIsSet(true);
  }

  public void unsetRequestTimeStampMs() {
    this.isSetBitfield[1] = false;
  }

  // Returns true if field requestTimeStampMs is set (has been asigned a value) and false otherwise
  public boolean isSetRequestTimeStampMs() {
    return this.isSetBitfield[1];
  }

  public void setRequestTimeStampMsIsSet(boolean value) {
    this.isSetBitfield[1] = value;
  }

  /**
   * Time stamp of the response, in milliseconds.
   */
  public long getResponseTimeStampMs() {
    return this.responseTimeStampMs;
  }

  /**
   * Time stamp of the response, in milliseconds.
   */
  public void setResponseTimeStampMs(long responseTimeStampMs) {
    this.responseTimeStampMs = responseTimeStampMs;
    setResponseTimeStampMsIsSet(true);
  }

  public void unsetResponseTimeStampMs() {
    this.isSetBitfield[2] = false;
  }

  // Returns true if field responseTimeStampMs is set (has been asigned a value) and false otherwise
  public boolean isSetResponseTimeStampMs() {
    return this.isSetBitfield[2];
  }

  public void setResponseTimeStampMsIsSet(boolean value) {
    this.isSetBitfield[2] = value;
  }

  /**
   * Ad fill status.
   * @see AdNetworkFillStatus
   */
  public AdNetworkFillStatus getNetworkFillStatus() {
    return this.networkFillStatus;
  }

  /**
   * Ad fill status.
   * @see AdNetworkFillStatus
   */
  public void setNetworkFillStatus(AdNetworkFillStatus networkFillStatus) {
    this.networkFillStatus = networkFillStatus;
  }

  public void unsetNetworkFillStatus() {
    this.networkFillStatus = null;
  }

  // Returns true if field networkFillStatus is set (has been asigned a value) and false otherwise
  public boolean isSetNetworkFillStatus() {
    return this.networkFillStatus != null;
  }

  public void setNetworkFillStatusIsSet(boolean value) {
    if (!value) {
      this.networkFillStatus = null;
    }
  }

  /**
   * Error disposition information, written only when set.
   */
  public ErrorDisposition getErrorDisposition() {
    return this.errorDisposition;
  }

  /**
   * Error disposition information, written only when set.
   */
  public void setErrorDisposition(ErrorDisposition errorDisposition) {
    this.errorDisposition = errorDisposition;
  }

  public void unsetErrorDisposition() {
    this.errorDisposition = null;
  }

  // Returns true if field errorDisposition is set (has been asigned a value) and false otherwise
  public boolean isSetErrorDisposition() {
    return this.errorDisposition != null;
  }

  public void setErrorDispositionIsSet(boolean value) {
    if (!value) {
      this.errorDisposition = null;
    }
  }

  /**
   * Sends any AdNetworkLog to the typed overload below; null and other types give false.
   */
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof AdNetworkLog)
      return this.equals((AdNetworkLog)that);
    return false;
  }

  public boolean equals(AdNetworkLog that) {
    if (that == null)
      return false;

    // The three long fields are treated as always present, so their values are compared whatever
    // their set flags say; an unset id holding 0 equals a set id of 0.
    boolean this_present_adNetworkId = true;
    boolean that_present_adNetworkId = true;
    if (this_present_adNetworkId || that_present_adNetworkId) {
      if (!(this_present_adNetworkId && that_present_adNetworkId))
        return false;
      if (this.adNetworkId != that.adNetworkId)
        return false;
    }

    // For each nullable field, two nulls count as equal and one null alone makes the logs unequal;
    // only when both are non-null are the values compared with equals.
    boolean this_present_adNetworkAppId = true && this.isSetAdNetworkAppId();
    boolean that_present_adNetworkAppId = true && that.isSetAdNetworkAppId();
    if (this_present_adNetworkAppId || that_present_adNetworkAppId) {
      if (!(this_present_adNetworkAppId && that_present_adNetworkAppId))
        return false;
      if (!this.adNetworkAppId.equals(that.adNetworkAppId))
        return false;
    }

    boolean this_present_adNetworkSlotId = true && this.isSetAdNetworkSlotId();
    boolean that_present_adNetworkSlotId = true && that.isSetAdNetworkSlotId();
    if (this_present_adNetworkSlotId || that_present_adNetworkSlotId) {
      if (!(this_present_adNetworkSlotId && that_present_adNetworkSlotId))
        return false;
      if (!this.adNetworkSlotId.equals(that.adNetworkSlotId))
        return false;
    }

    boolean this_present_requestTimeStampMs = true;
    boolean that_present_requestTimeStampMs = true;
    if (this_present_requestTimeStampMs || that_present_requestTimeStampMs) {
      if (!(this_present_requestTimeStampMs && that_present_requestTimeStampMs))
        return false;
      if (this.requestTimeStampMs != that.requestTimeStampMs)
        return false;
    }

    boolean this_present_responseTimeStampMs = true;
    boolean that_present_responseTimeStampMs = true;
    if (this_present_responseTimeStampMs || that_present_responseTimeStampMs) {
      if (!(this_present_responseTimeStampMs && that_present_responseTimeStampMs))
        return false;
      if (this.responseTimeStampMs != that.responseTimeStampMs)
        return false;
    }

    boolean this_present_networkFillStatus = true && this.isSetNetworkFillStatus();
    boolean that_present_networkFillStatus = true && that.isSetNetworkFillStatus();
    if (this_present_networkFillStatus || that_present_networkFillStatus) {
      if (!(this_present_networkFillStatus && that_present_networkFillStatus))
        return false;
      if (!this.networkFillStatus.equals(that.networkFillStatus))
        return false;
    }

    boolean this_present_errorDisposition = true && this.isSetErrorDisposition();
    boolean that_present_errorDisposition = true && that.isSetErrorDisposition();
    if (this_present_errorDisposition || that_present_errorDisposition) {
      if (!(this_present_errorDisposition && that_present_errorDisposition))
        return false;
      if (!this.errorDisposition.equals(that.errorDisposition))
        return false;
    }

    return true;
  }

  /**
   * Every instance returns 0, which keeps the rule that equal objects have equal hashes, since
   * equals never needs a different hash to hold.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Compares fields in id order and returns at the first difference. For each field it first
   * compares the two presence flags and only then, if both are set, the values. Because the longs
   * are checked through their flags here, two logs that equals treats as equal can still compare
   * as non-zero when one has a flag cleared.
   */
  public int compareTo(AdNetworkLog other) {
    int lastComparison = 0;
    AdNetworkLog typedOther = (AdNetworkLog)other;

    lastComparison = TBaseHelper.compareTo(isSetAdNetworkId(), typedOther.isSetAdNetworkId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdNetworkId()) {      lastComparison = TBaseHelper.compareTo(this.adNetworkId, typedOther.adNetworkId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetAdNetworkAppId(), typedOther.isSetAdNetworkAppId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdNetworkAppId()) {      lastComparison = TBaseHelper.compareTo(this.adNetworkAppId, typedOther.adNetworkAppId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetAdNetworkSlotId(), typedOther.isSetAdNetworkSlotId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAdNetworkSlotId()) {      lastComparison = TBaseHelper.compareTo(this.adNetworkSlotId, typedOther.adNetworkSlotId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetRequestTimeStampMs(), typedOther.isSetRequestTimeStampMs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRequestTimeStampMs()) {      lastComparison = TBaseHelper.compareTo(this.requestTimeStampMs, typedOther.requestTimeStampMs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetResponseTimeStampMs(), typedOther.isSetResponseTimeStampMs());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetResponseTimeStampMs()) {      lastComparison = TBaseHelper.compareTo(this.responseTimeStampMs, typedOther.responseTimeStampMs);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetNetworkFillStatus(), typedOther.isSetNetworkFillStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetNetworkFillStatus()) {      lastComparison = TBaseHelper.compareTo(this.networkFillStatus, typedOther.networkFillStatus);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = TBaseHelper.compareTo(isSetErrorDisposition(), typedOther.isSetErrorDisposition());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetErrorDisposition()) {      lastComparison = this.errorDisposition.compareTo(typedOther.errorDisposition);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Reads fields until the STOP marker and does not clear the object first, so any field missing
   * from the stream keeps whatever value the instance already held.
   */
  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true) {
      field = iprot.readFieldBegin();
      // A STOP field type marks the end of the struct and is the only way out of the loop.
      if (field.type == TType.STOP) { 
        break;
      }
      switch (field.id) {
        case 1:
          if (field.type == TType.I64) {
            this.adNetworkId = iprot.readI64();
            setAdNetworkIdIsSet(true);
          } else { 
            // A known id that arrives with an unexpected wire type is skipped rather than failing
            // the whole read, and the field keeps its previous value.
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 2:
          if (field.type == TType.STRING) {
            this.adNetworkAppId = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 3:
          if (field.type == TType.STRING) {
            this.adNetworkSlotId = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 4:
          if (field.type == TType.I64) {
            this.requestTimeStampMs = iprot.readI64();
            setRequestTimeStampMsIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 5:
          if (field.type == TType.I64) {
            this.responseTimeStampMs = iprot.readI64();
            setResponseTimeStampMsIsSet(true);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 6:
          if (field.type == TType.I32) {
            // findByValue returns null for integers outside 1 to 7, so an unknown status leaves
            // the field unset instead of raising an error.
            this.networkFillStatus = AdNetworkFillStatus.findByValue(iprot.readI32());
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        case 7:
          if (field.type == TType.STRUCT) {
            // The nested struct reads its own fields from the same protocol, from its begin marker
            // up to its own STOP marker.
            this.errorDisposition = new ErrorDisposition();
            this.errorDisposition.read(iprot);
          } else { 
            TProtocolUtil.skip(iprot, field.type);
          }
          break;
        // Fields with ids this class does not know are skipped, so streams that carry extra fields
        // can still be read.
        default:
          TProtocolUtil.skip(iprot, field.type);
          break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // Runs after readStructEnd, so any check added to validate sees the fully read object.
    validate();
  }

  /**
   * Fields are written in id order. validate runs before anything is written, so an exception
   * there leaves the output untouched.
   */
  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(STRUCT_DESC);
    // The three longs are written even when their flags are clear, so an unset field goes out as
    // its current value, 0 after clear.
    oprot.writeFieldBegin(AD_NETWORK_ID_FIELD_DESC);
    oprot.writeI64(this.adNetworkId);
    oprot.writeFieldEnd();
    // Nullable fields are written only when non-null; the reader then leaves them null, keeping
    // absence intact across a round trip.
    if (this.adNetworkAppId != null) {
      oprot.writeFieldBegin(AD_NETWORK_APP_ID_FIELD_DESC);
      oprot.writeString(this.adNetworkAppId);
      oprot.writeFieldEnd();
    }
    if (this.adNetworkSlotId != null) {
      oprot.writeFieldBegin(AD_NETWORK_SLOT_ID_FIELD_DESC);
      oprot.writeString(this.adNetworkSlotId);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldBegin(REQUEST_TIME_STAMP_MS_FIELD_DESC);
    oprot.writeI64(this.requestTimeStampMs);
    oprot.writeFieldEnd();
    oprot.writeFieldBegin(RESPONSE_TIME_STAMP_MS_FIELD_DESC);
    oprot.writeI64(this.responseTimeStampMs);
    oprot.writeFieldEnd();
    if (this.networkFillStatus != null) {
      oprot.writeFieldBegin(NETWORK_FILL_STATUS_FIELD_DESC);
      oprot.writeI32(this.networkFillStatus.getValue());
      oprot.writeFieldEnd();
    }
    if (this.errorDisposition != null) {
      if (isSetErrorDisposition()) {
        oprot.writeFieldBegin(ERROR_DISPOSITION_FIELD_DESC);
        this.errorDisposition.write(oprot);
        oprot.writeFieldEnd();
      }
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer("AdNetworkLog(");
    sb.append("adNetworkId:");
    sb.append(this.adNetworkId);
    sb.append(", ");
    sb.append("adNetworkAppId:");
    if (this.adNetworkAppId == null) {
      sb.append("null");
    } else {
      sb.append(this.adNetworkAppId);
    }
    sb.append(", ");
    sb.append("adNetworkSlotId:");
    if (this.adNetworkSlotId == null) {
      sb.append("null");
    } else {
      sb.append(this.adNetworkSlotId);
    }
    sb.append(", ");
    sb.append("requestTimeStampMs:");
    sb.append(this.requestTimeStampMs);
    sb.append(", ");
    sb.append("responseTimeStampMs:");
    sb.append(this.responseTimeStampMs);
    sb.append(", ");
    sb.append("networkFillStatus:");
    if (this.networkFillStatus == null) {
      sb.append("null");
    } else {
      sb.append(this.networkFillStatus);
    }
    // errorDisposition is printed only when it is set, while the other null fields print as null,
    // so the text for a log without one has no errorDisposition key.
    if (isSetErrorDisposition()) {
      sb.append(", ");
      sb.append("errorDisposition:");
      if (this.errorDisposition == null) {
        sb.append("null");
      } else {
        sb.append(this.errorDisposition);
      }
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Has no checks, so read and write accept any mix of set and unset fields.
   */
  public void validate() throws TException {
  }

}
