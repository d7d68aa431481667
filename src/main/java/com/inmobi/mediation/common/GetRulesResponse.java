/*
 * Holds one reply that carries a mediation rule, its expiry policy, outcome flags, an error code
 * and several identifiers, and moves it to and from a Thrift protocol stream. Presence is tracked
 * in two ways: an object field counts as set when it is non-null, while each of the five primitive
 * fields has a flag in the per-instance Isset holder that its setter raises and its unset method
 * lowers. The copy constructor, equals, compareTo, write and toString all go through those same
 * presence checks, so a primitive whose flag is down is ignored even though it still holds a
 * value. read fills fields from the wire and raises flags as it goes, and write emits only the set
 * fields in ascending id order, ending with a STOP marker.
 */
package com.inmobi.mediation.common;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

@SuppressWarnings("serial")
public class GetRulesResponse implements TBase<GetRulesResponse>  {
   /**
    * Struct name written by write when it opens the encoded struct; read does not compare the
    * incoming name against it.
    */
   private static final TStruct STRUCT_DESC = new TStruct("GetRulesResponse");
   /**
    * Each descriptor pairs a field name with its wire type and id. The ids must match the case
    * labels in read, because read dispatches on the id alone and skips any value whose wire type
    * differs from the one expected there.
    */
   private static final TField EXPIRY_POLICY_FIELD_DESC = new TField("expiryPolicy", TType.STRUCT, (short)1);
   private static final TField RULE_FIELD_DESC = new TField("rule", TType.STRUCT, (short)3);
   private static final TField FAILURE_REASON_FIELD_DESC = new TField("failureReason", TType.STRING, (short)4);
   private static final TField SUCCESS_FIELD_DESC = new TField("success", TType.BOOL, (short)5);
   private static final TField RULE_ID_FIELD_DESC = new TField("ruleId", TType.I64, (short)6);
   private static final TField RULE_MODIFIED_FIELD_DESC = new TField("ruleModified", TType.BOOL, (short)7);
   private static final TField ERROR_CODE_FIELD_DESC = new TField("errorCode", TType.I32, (short)8);
   private static final TField INVENTORY_SEGMENT_ID_FIELD_DESC = new TField("inventorySegmentId", TType.I64, (short)9);
   private static final TField MEDIATION_TYPE_FIELD_DESC = new TField("mediationType", TType.I32, (short)10);
   private static final TField COUNTRY_ID_FIELD_DESC = new TField("countryId", TType.I16, (short)11);

   /**
    * Object-typed fields need no separate flag: null means unset, and every presence check for
    * them is a null test.
    */
   private ExpiryPolicy expiryPolicy;
   private MediationRule rule;
   private String failureReason;
   /**
    * A primitive cannot be null, so its presence lives in __isset; a false or 0 stored here does
    * not by itself mean the field is unset.
    */
   private boolean success;
   private long ruleId;
   private boolean ruleModified;
   private ErrorCode errorCode;
   private long inventorySegmentId;
   private MediationType mediationType;
   private short countryId;

   /**
    * Per-instance presence flags for the primitive fields. The holder is final, so clear and the
    * unset methods lower individual flags instead of replacing it.
    */
   private final Isset __isset = new Isset();
   private static final class Isset implements java.io.Serializable {
       public boolean success = false;
       public boolean ruleId = false;
       public boolean ruleModified = false;
       public boolean inventorySegmentId = false;
       public boolean countryId = false;
   }

   public GetRulesResponse() {
   }

   /**
    * Builds a copy whose nested structs are new objects made by their own copy constructors, so
    * later changes to the other instance's rule or policy do not show through; the string and the
    * two enum-typed values are shared by reference.
    */
   public GetRulesResponse(GetRulesResponse other) {
      // Flags are copied first and the primitives after them unconditionally, so a primitive that
      // was unset on the source keeps its value here and stays unset.
      __isset.success = other.__isset.success;
      __isset.ruleId = other.__isset.ruleId;
      __isset.ruleModified = other.__isset.ruleModified;
      __isset.inventorySegmentId = other.__isset.inventorySegmentId;
      __isset.countryId = other.__isset.countryId;
      if (other.isSetExpiryPolicy()) {
         this.expiryPolicy = new ExpiryPolicy(other.expiryPolicy);
      }
      if (other.isSetRule()) {
         this.rule = new MediationRule(other.rule);
      }
      if (other.isSetFailureReason()) {
         this.failureReason = other.failureReason;
      }
      this.success = other.success;
      this.ruleId = other.ruleId;
      this.ruleModified = other.ruleModified;
      if (other.isSetErrorCode()) {
         this.errorCode = other.errorCode;
      }
      this.inventorySegmentId = other.inventorySegmentId;
      if (other.isSetMediationType()) {
         this.mediationType = other.mediationType;
      }
      this.countryId = other.countryId;
   }

   @Override
   public GetRulesResponse deepCopy() {
      return new GetRulesResponse(this);
   }

   @Override
   public void clear() {
      this.expiryPolicy = null;
      this.rule = null;
      this.failureReason = null;
      // Lowering the flag is the step that matters, since the flag alone decides whether the field
      // is written, compared or printed.
      setSuccessIsSet(false);
      this.success = false;
      setRuleIdIsSet(false);
      this.ruleId = 0;
      setRuleModifiedIsSet(false);
      this.ruleModified = false;
      this.errorCode = null;
      setInventorySegmentIdIsSet(false);
      this.inventorySegmentId = 0;
      this.mediationType = null;
      setCountryIdIsSet(false);
      this.countryId = 0;
   }

   public ExpiryPolicy getExpiryPolicy() {
      return this.expiryPolicy;
   }

   /**
    * Passing null here leaves the field unset, exactly as unsetExpiryPolicy would.
    */
   public void setExpiryPolicy(ExpiryPolicy expiryPolicy) {
      this.expiryPolicy = expiryPolicy;
   }

   public void unsetExpiryPolicy() {
      this.expiryPolicy = null;
   }

   /** Returns true if field expiryPolicy is set (has been assigned a value) and false otherwise */
   public boolean isSetExpiryPolicy() {
      return this.expiryPolicy != null;
   }

   /**
    * Only false has an effect, dropping the value; true cannot make an object field set without
    * assigning a value, because presence is its non-nullness.
    */
   public void setExpiryPolicyIsSet(boolean value) {
      if (!value) {
         this.expiryPolicy = null;
      }
   }

   public MediationRule getRule() {
      return this.rule;
   }

   public void setRule(MediationRule rule) {
      this.rule = rule;
   }

   public void unsetRule() {
      this.rule = null;
   }

   /** Returns true if field rule is set (has been assigned a value) and false otherwise */
   public boolean isSetRule() {
      return this.rule != null;
   }

   public void setRuleIsSet(boolean value) {
      if (!value) {
         this.rule = null;
      }
   }

   public String getFailureReason() {
      return this.failureReason;
   }

   public void setFailureReason(String failureReason) {
      this.failureReason = failureReason;
   }

   public void unsetFailureReason() {
      this.failureReason = null;
   }

   /** Returns true if field failureReason is set (has been assigned a value) and false otherwise */
   public boolean isSetFailureReason() {
      return this.failureReason != null;
   }

   public void setFailureReasonIsSet(boolean value) {
      if (!value) {
         this.failureReason = null;
      }
   }

   public boolean isSuccess() {
      return this.success;
   }

   /**
    * Raising the flag means even false is then written, compared and printed.
    */
   public void setSuccess(boolean success) {
      this.success = success;
      setSuccessIsSet(true);
   }

   /**
    * Lowers the flag but keeps the stored value, so isSuccess still returns it while write, equals
    * and toString ignore it.
    */
   public void unsetSuccess() {
      this.__isset.success = false;
   }

   /** Returns true if field success is set (has been assigned a value) and false otherwise */
   public boolean isSetSuccess() {
      return this.__isset.success;
   }

   public void setSuccessIsSet(boolean value) {
      this.__isset.success = value;
   }

   public long getRuleId() {
      return this.ruleId;
   }

   /**
    * Example: setRuleId(0) raises the flag, so a zero id is still written as field 6, whereas a
    * fresh instance also holds 0 but writes nothing for this field.
    */
   public void setRuleId(long ruleId) {
      this.ruleId = ruleId;
      setRuleIdIsSet(true);
   }

   public void unsetRuleId() {
      this.__isset.ruleId = false;
   }

   /** Returns true if field ruleId is set (has been assigned a value) and false otherwise */
   public boolean isSetRuleId() {
      return this.__isset.ruleId;
   }

   public void setRuleIdIsSet(boolean value) {
      this.__isset.ruleId = value;
   }

   public boolean isRuleModified() {
      return this.ruleModified;
   }

   public void setRuleModified(boolean ruleModified) {
      this.ruleModified = ruleModified;
      setRuleModifiedIsSet(true);
   }

   public void unsetRuleModified() {
      this.__isset.ruleModified = false;
   }

   /** Returns true if field ruleModified is set (has been assigned a value) and false otherwise */
   public boolean isSetRuleModified() {
      return this.__isset.ruleModified;
   }

   public void setRuleModifiedIsSet(boolean value) {
      this.__isset.ruleModified = value;
   }

   public ErrorCode getErrorCode() {
      return this.errorCode;
   }

   /**
    * A null argument leaves errorCode unset; write then emits no field 8.
    */
   public void setErrorCode(ErrorCode errorCode) {
      this.errorCode = errorCode;
   }

   public void unsetErrorCode() {
      this.errorCode = null;
   }

   /** Returns true if field errorCode is set (has been assigned a value) and false otherwise */
   public boolean isSetErrorCode() {
      return this.errorCode != null;
   }

   public void setErrorCodeIsSet(boolean value) {
      if (!value) {
         this.errorCode = null;
      }
   }

   public long getInventorySegmentId() {
      return this.inventorySegmentId;
   }

   public void setInventorySegmentId(long inventorySegmentId) {
      this.inventorySegmentId = inventorySegmentId;
      setInventorySegmentIdIsSet(true);
   }

   public void unsetInventorySegmentId() {
      this.__isset.inventorySegmentId = false;
   }

   /** Returns true if field inventorySegmentId is set (has been assigned a value) and false otherwise */
   public boolean isSetInventorySegmentId() {
      return this.__isset.inventorySegmentId;
   }

   public void setInventorySegmentIdIsSet(boolean value) {
      this.__isset.inventorySegmentId = value;
   }

   public MediationType getMediationType() {
      return this.mediationType;
   }

   public void setMediationType(MediationType mediationType) {
      this.mediationType = mediationType;
   }

   public void unsetMediationType() {
      this.mediationType = null;
   }

   /** Returns true if field mediationType is set (has been assigned a value) and false otherwise */
   public boolean isSetMediationType() {
      return this.mediationType != null;
   }

   public void setMediationTypeIsSet(boolean value) {
      if (!value) {
         this.mediationType = null;
      }
   }

   public short getCountryId() {
      return this.countryId;
   }

   /**
    * As with the other primitives, the flag and not the value marks presence, so countryId 0 set
    * through here is still written as field 11.
    */
   public void setCountryId(short countryId) {
      this.countryId = countryId;
      setCountryIdIsSet(true);
   }

   public void unsetCountryId() {
      this.__isset.countryId = false;
   }

   /** Returns true if field countryId is set (has been assigned a value) and false otherwise */
   public boolean isSetCountryId() {
      return this.__isset.countryId;
   }

   public void setCountryIdIsSet(boolean value) {
      this.__isset.countryId = value;
   }

   @Override
   public boolean equals(Object that) {
      if (that == null)
         return false;
      if (that instanceof GetRulesResponse)
         return this.equals((GetRulesResponse)that);
      return false;
   }

   /**
    * Walks the fields in id order: a field present on only one side makes the two unequal, a field
    * absent on both is skipped, and a field present on both must match in value. Example: two
    * instances holding ruleId 5 and 7 are still equal if neither has its ruleId flag raised.
    */
   public boolean equals(GetRulesResponse that) {
      if (that == null)
         return false;

      // The true && prefix does not change the result; each of these flags is just the presence
      // check.
      boolean this_present_expiryPolicy = true && this.isSetExpiryPolicy();
      boolean that_present_expiryPolicy = true && that.isSetExpiryPolicy();
      if (this_present_expiryPolicy || that_present_expiryPolicy) {
         if (!(this_present_expiryPolicy && that_present_expiryPolicy))
            return false;
         // Nested structs and the enum-typed fields are compared with their own equals, reached
         // only after both sides are known to be non-null.
         if (!this.expiryPolicy.equals(that.expiryPolicy))
            return false;
      }

      boolean this_present_rule = true && this.isSetRule();
      boolean that_present_rule = true && that.isSetRule();
      if (this_present_rule || that_present_rule) {
         if (!(this_present_rule && that_present_rule))
            return false;
         if (!this.rule.equals(that.rule))
            return false;
      }

      boolean this_present_failureReason = true && this.isSetFailureReason();
      boolean that_present_failureReason = true && that.isSetFailureReason();
      if (this_present_failureReason || that_present_failureReason) {
         if (!(this_present_failureReason && that_present_failureReason))
            return false;
         if (!this.failureReason.equals(that.failureReason))
            return false;
      }

      boolean this_present_success = true && this.isSetSuccess();
      boolean that_present_success = true && that.isSetSuccess();
      if (this_present_success || that_present_success) {
         if (!(this_present_success && that_present_success))
            return false;
         // Primitive values compare with == only once both flags are raised.
         if (this.success != that.success)
            return false;
      }

      boolean this_present_ruleId = true && this.isSetRuleId();
      boolean that_present_ruleId = true && that.isSetRuleId();
      if (this_present_ruleId || that_present_ruleId) {
         if (!(this_present_ruleId && that_present_ruleId))
            return false;
         if (this.ruleId != that.ruleId)
            return false;
      }

      boolean this_present_ruleModified = true && this.isSetRuleModified();
      boolean that_present_ruleModified = true && that.isSetRuleModified();
      if (this_present_ruleModified || that_present_ruleModified) {
         if (!(this_present_ruleModified && that_present_ruleModified))
            return false;
         if (this.ruleModified != that.ruleModified)
            return false;
      }

      boolean this_present_errorCode = true && this.isSetErrorCode();
      boolean that_present_errorCode = true && that.isSetErrorCode();
      if (this_present_errorCode || that_present_errorCode) {
         if (!(this_present_errorCode && that_present_errorCode))
            return false;
         if (!this.errorCode.equals(that.errorCode))
            return false;
      }

      boolean this_present_inventorySegmentId = true && this.isSetInventorySegmentId();
      boolean that_present_inventorySegmentId = true && that.isSetInventorySegmentId();
      if (this_present_inventorySegmentId || that_present_inventorySegmentId) {
         if (!(this_present_inventorySegmentId && that_present_inventorySegmentId))
            return false;
         if (this.inventorySegmentId != that.inventorySegmentId)
            return false;
      }

      boolean this_present_mediationType = true && this.isSetMediationType();
      boolean that_present_mediationType = true && that.isSetMediationType();
      if (this_present_mediationType || that_present_mediationType) {
         if (!(this_present_mediationType && that_present_mediationType))
            return false;
         if (!this.mediationType.equals(that.mediationType))
            return false;
      }

      boolean this_present_countryId = true && this.isSetCountryId();
      boolean that_present_countryId = true && that.isSetCountryId();
      if (this_present_countryId || that_present_countryId) {
         if (!(this_present_countryId && that_present_countryId))
            return false;
         if (this.countryId != that.countryId)
            return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      return 0;
   }

   @Override
   public int compareTo(GetRulesResponse other) {
      int lastComparison = 0;
      GetRulesResponse typedOther = (GetRulesResponse)other;

      lastComparison = Boolean.valueOf(isSetExpiryPolicy()).compareTo(typedOther.isSetExpiryPolicy());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetExpiryPolicy()) {
         // Nested structs compare through their own compareTo; the remaining fields go through the
         // TBaseHelper overload chosen by their static type.
         lastComparison = this.expiryPolicy.compareTo(typedOther.expiryPolicy);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = Boolean.valueOf(isSetRule()).compareTo(typedOther.isSetRule());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetRule()) {
         lastComparison = this.rule.compareTo(typedOther.rule);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = Boolean.valueOf(isSetFailureReason()).compareTo(typedOther.isSetFailureReason());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetFailureReason()) {
         lastComparison = TBaseHelper.compareTo(this.failureReason, typedOther.failureReason);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(typedOther.isSetSuccess());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetSuccess()) {
         lastComparison = TBaseHelper.compareTo(this.success, typedOther.success);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = Boolean.valueOf(isSetRuleId()).compareTo(typedOther.isSetRuleId());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetRuleId()) {
         lastComparison = TBaseHelper.compareTo(this.ruleId, typedOther.ruleId);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = Boolean.valueOf(isSetRuleModified()).compareTo(typedOther.isSetRuleModified());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetRuleModified()) {
         lastComparison = TBaseHelper.compareTo(this.ruleModified, typedOther.ruleModified);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = Boolean.valueOf(isSetErrorCode()).compareTo(typedOther.isSetErrorCode());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetErrorCode()) {
         lastComparison = TBaseHelper.compareTo(this.errorCode, typedOther.errorCode);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = Boolean.valueOf(isSetInventorySegmentId()).compareTo(typedOther.isSetInventorySegmentId());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetInventorySegmentId()) {
         lastComparison = TBaseHelper.compareTo(this.inventorySegmentId, typedOther.inventorySegmentId);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = Boolean.valueOf(isSetMediationType()).compareTo(typedOther.isSetMediationType());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetMediationType()) {
         lastComparison = TBaseHelper.compareTo(this.mediationType, typedOther.mediationType);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      lastComparison = Boolean.valueOf(isSetCountryId()).compareTo(typedOther.isSetCountryId());
      if (lastComparison != 0) {
         return lastComparison;
      }
      if (isSetCountryId()) {
         lastComparison = TBaseHelper.compareTo(this.countryId, typedOther.countryId);
         if (lastComparison != 0) {
            return lastComparison;
         }
      }
      return 0;
   }

   @Override
   public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true)
      {
         field = iprot.readFieldBegin();
         // STOP ends the struct and carries no usable id, so it is tested before the switch on
         // field.id.
         if (field.type == TType.STOP) { 
            break;
         }
         switch (field.id) {
            case 1:
               if (field.type == TType.STRUCT) {
                  // A fresh nested struct is created and then reads itself from the same protocol,
                  // consuming its own fields up to its own STOP.
                  this.expiryPolicy = new ExpiryPolicy();
                  this.expiryPolicy.read(iprot);
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 3:
               if (field.type == TType.STRUCT) {
                  this.rule = new MediationRule();
                  this.rule.read(iprot);
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 4:
               if (field.type == TType.STRING) {
                  this.failureReason = iprot.readString();
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 5:
               if (field.type == TType.BOOL) {
                  this.success = iprot.readBool();
                  // Each primitive raises its flag right after reading; without that, write,
                  // equals and toString would treat the value just read as absent.
                  setSuccessIsSet(true);
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 6:
               if (field.type == TType.I64) {
                  this.ruleId = iprot.readI64();
                  setRuleIdIsSet(true);
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 7:
               if (field.type == TType.BOOL) {
                  this.ruleModified = iprot.readBool();
                  setRuleModifiedIsSet(true);
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 8:
               if (field.type == TType.I32) {
                  // The wire integer is mapped through findByValue; if that yields null, errorCode
                  // stays unset and write will omit field 8.
                  this.errorCode = ErrorCode.findByValue(iprot.readI32());
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 9:
               if (field.type == TType.I64) {
                  this.inventorySegmentId = iprot.readI64();
                  setInventorySegmentIdIsSet(true);
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 10:
               if (field.type == TType.I32) {
                  // Decoded the same way as errorCode: a null result from findByValue leaves
                  // mediationType unset.
                  this.mediationType = MediationType.findByValue(iprot.readI32());
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            case 11:
               if (field.type == TType.I16) {
                  this.countryId = iprot.readI16();
                  setCountryIdIsSet(true);
               } else { 
                  TProtocolUtil.skip(iprot, field.type);
               }
               break;
            // Ids with no case here are skipped, so a stream carrying extra fields still parses.
            default:
               TProtocolUtil.skip(iprot, field.type);
               break;
         }
         // Closes the current field whether it was read or skipped, keeping begin and end calls
         // paired.
         iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // validate runs after every field is in place, so any check there sees the whole decoded
      // struct.
      validate();
   }

   @Override
   public void write(TProtocol oprot) throws TException {
      // validate runs before anything is written, so a check that throws there leaves the stream
      // untouched.
      validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (this.expiryPolicy != null) {
         if (isSetExpiryPolicy()) {
            oprot.writeFieldBegin(EXPIRY_POLICY_FIELD_DESC);
            this.expiryPolicy.write(oprot);
            oprot.writeFieldEnd();
         }
      }
      if (this.rule != null) {
         if (isSetRule()) {
            oprot.writeFieldBegin(RULE_FIELD_DESC);
            this.rule.write(oprot);
            oprot.writeFieldEnd();
         }
      }
      if (this.failureReason != null) {
         if (isSetFailureReason()) {
            oprot.writeFieldBegin(FAILURE_REASON_FIELD_DESC);
            oprot.writeString(this.failureReason);
            oprot.writeFieldEnd();
         }
      }
      if (isSetSuccess()) {
         oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
         oprot.writeBool(this.success);
         oprot.writeFieldEnd();
      }
      if (isSetRuleId()) {
         oprot.writeFieldBegin(RULE_ID_FIELD_DESC);
         oprot.writeI64(this.ruleId);
         oprot.writeFieldEnd();
      }
      if (isSetRuleModified()) {
         oprot.writeFieldBegin(RULE_MODIFIED_FIELD_DESC);
         oprot.writeBool(this.ruleModified);
         oprot.writeFieldEnd();
      }
      if (this.errorCode != null) {
         if (isSetErrorCode()) {
            oprot.writeFieldBegin(ERROR_CODE_FIELD_DESC);
            // Enum-typed fields go on the wire as their I32 value, the inverse of the findByValue
            // lookup in read.
            oprot.writeI32(this.errorCode.getValue());
            oprot.writeFieldEnd();
         }
      }
      if (isSetInventorySegmentId()) {
         oprot.writeFieldBegin(INVENTORY_SEGMENT_ID_FIELD_DESC);
         oprot.writeI64(this.inventorySegmentId);
         oprot.writeFieldEnd();
      }
      if (this.mediationType != null) {
         if (isSetMediationType()) {
            oprot.writeFieldBegin(MEDIATION_TYPE_FIELD_DESC);
            oprot.writeI32(this.mediationType.getValue());
            oprot.writeFieldEnd();
         }
      }
      if (isSetCountryId()) {
         oprot.writeFieldBegin(COUNTRY_ID_FIELD_DESC);
         oprot.writeI16(this.countryId);
         oprot.writeFieldEnd();
      }
      // The STOP marker closes the field sequence; read on the other side relies on it to leave
      // its loop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder("GetRulesResponse(");
      boolean first = true;

      if (isSetExpiryPolicy()) {
        sb.append("expiryPolicy:");
        if (this.expiryPolicy == null) {
           sb.append("null");
        } else {
           sb.append(this.expiryPolicy);
        }
        first = false;
      }
      if (isSetRule()) {
        if (!first) sb.append(", ");
        sb.append("rule:");
        if (this.rule == null) {
           sb.append("null");
        } else {
           sb.append(this.rule);
        }
        first = false;
      }
      if (isSetFailureReason()) {
        if (!first) sb.append(", ");
        sb.append("failureReason:");
        if (this.failureReason == null) {
           sb.append("null");
        } else {
           sb.append(this.failureReason);
        }
        first = false;
      }
      if (isSetSuccess()) {
        if (!first) sb.append(", ");
        sb.append("success:");
        sb.append(this.success);
        first = false;
      }
      if (isSetRuleId()) {
        if (!first) sb.append(", ");
        sb.append("ruleId:");
        sb.append(this.ruleId);
        first = false;
      }
      if (isSetRuleModified()) {
        if (!first) sb.append(", ");
        sb.append("ruleModified:");
        sb.append(this.ruleModified);
        first = false;
      }
      if (isSetErrorCode()) {
        if (!first) sb.append(", ");
        sb.append("errorCode:");
        if (this.errorCode == null) {
           sb.append("null");
        } else {
           sb.append(this.errorCode);
        }
        first = false;
      }
      if (isSetInventorySegmentId()) {
        if (!first) sb.append(", ");
        sb.append("inventorySegmentId:");
        sb.append(this.inventorySegmentId);
        first = false;
      }
      if (isSetMediationType()) {
        if (!first) sb.append(", ");
        sb.append("mediationType:");
        if (this.mediationType == null) {
           sb.append("null");
        } else {
           sb.append(this.mediationType);
        }
        first = false;
      }
      // countryId is the last field, so first needs no update after it.
      if (isSetCountryId()) {
        if (!first) sb.append(", ");
        sb.append("countryId:");
        sb.append(this.countryId);
      }
      sb.append(")");
      return sb.toString();
   }

   /**
    * Called by read after decoding and by write before encoding, so a check placed here applies in
    * both directions.
    */
   public void validate() throws TException {
   }

}
