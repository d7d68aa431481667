/*
 * Models a Thrift struct with four optional fields: a Capabilities struct (id 3), a 64-bit slot id
 * (id 5), a test-mode flag (id 7) and a DeviceContext struct (id 8). The two struct fields count
 * as present when their reference is non-null, and the two primitive fields count as present only
 * through isSetFlags, because a primitive has no null. read fills fields from a protocol stream by
 * field id, and write emits only the present fields followed by a stop marker. equals and
 * compareTo both treat a present field as different from an absent one and compare values only
 * when both sides have the field.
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

/**
 * Request pattern for the get rules interface.
 */
public class GetRulesRequest implements TBase<GetRulesRequest> {
	/**
	 * Struct name passed to writeStructBegin when the request is serialized.
	 */
	private static final TStruct structDesc = new TStruct("GetRulesRequest");

    /**
     * Field ids and wire types here must match the case labels and type checks in read, or written
     * fields would be skipped when read back.
     */
    private static final TField capabilitiesField = new TField("capabilities", TType.STRUCT, (short)3);
    private static final TField slotIdField = new TField("slotId", TType.I64, (short)5);
    private static final TField testModeField = new TField("testMode", TType.BOOL, (short)7);
    private static final TField deviceContextField = new TField("deviceContext", TType.STRUCT, (short)8);

    // index 0: slotId set, index 1: testMode set
    private boolean[] isSetFlags = new boolean[2];
    /**
     * A null reference means unset; there is no separate flag for the struct fields.
     */
    private Capabilities capabilities;
    /**
     * Meaningful only while isSetFlags[0] is true; otherwise it keeps its default or last value.
     */
    private long slotId;
    private boolean testMode;
    private DeviceContext deviceContext;

    public GetRulesRequest() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public GetRulesRequest(GetRulesRequest other) {
      // Presence flags are copied first; the primitive values below are copied whether or not they
      // are flagged.
      System.arraycopy(other.isSetFlags, 0, isSetFlags, 0, other.isSetFlags.length);
      if (other.isSetCapabilities()) {
        // Builds a new Capabilities from the other's instead of sharing the reference, and only
        // when set, so a null source stays null.
        this.capabilities = new Capabilities(other.capabilities);
      }
      this.slotId = other.slotId;
      this.testMode = other.testMode;
      if (other.isSetDeviceContext()) {
        this.deviceContext = new DeviceContext(other.deviceContext);
      }
    }

    @Override
    public GetRulesRequest deepCopy() {
      return new GetRulesRequest(this);
    }

    @Override
    public void clear() {
      // Resets both values and flags, so every isSet method reports false afterwards.
      this.capabilities = null;
      setSlotIdIsSet(false);
      this.slotId = 0;
      setTestModeIsSet(false);
      this.testMode = false;
      this.deviceContext = null;
    }

    public Capabilities getCapabilities() {
      return this.capabilities;
    }

    /**
     * Passing null here makes the field unset.
     */
    public void setCapabilities(Capabilities capabilities) {
      this.capabilities = capabilities;
    }

    public void unsetCapabilities() {
      this.capabilities = null;
    }

    public boolean isSetCapabilities() {
      return this.capabilities != null;
    }

    /**
     * Passing true does nothing, because presence of a struct field comes only from a non-null
     * reference; use setCapabilities to make it present.
     */
    public void setCapabilitiesIsSet(boolean value) {
      if (!value) {
        this.capabilities = null;
      }
    }

    public long getSlotId() {
      return this.slotId;
    }

    /**
     * Marks the field present even for 0, so an explicit 0 differs from an unset slot id in
     * equals, compareTo and write.
     */
    public void setSlotId(long slotId) {
      this.slotId = slotId;
      setSlotIdIsSet(true);
    }

    /**
     * Only clears the flag, so getSlotId still returns the old value while equals, compareTo,
     * write and toString ignore it.
     */
    public void unsetSlotId() {
      isSetFlags[0] = false;
    }

    public boolean isSetSlotId() {
      return isSetFlags[0];
    }

    public void setSlotIdIsSet(boolean value) {
      isSetFlags[0] = value;
    }

    public boolean isTestMode() {
      return this.testMode;
    }

    /**
     * As with slotId, setting false still marks the flag present.
     */
    public void setTestMode(boolean testMode) {
      this.testMode = testMode;
      setTestModeIsSet(true);
    }

    /**
     * Leaves testMode as it was; only the flag is cleared.
     */
    public void unsetTestMode() {
      isSetFlags[1] = false;
    }

    public boolean isSetTestMode() {
      return isSetFlags[1];
    }

    public void setTestModeIsSet(boolean value) {
      isSetFlags[1] = value;
    }

    public DeviceContext getDeviceContext() {
      return this.deviceContext;
    }

    public void setDeviceContext(DeviceContext deviceContext) {
      this.deviceContext = deviceContext;
    }

    public void unsetDeviceContext() {
      this.deviceContext = null;
    }

    public boolean isSetDeviceContext() {
      return this.deviceContext != null;
    }

    /**
     * As with capabilities, true is ignored and false drops the reference.
     */
    public void setDeviceContextIsSet(boolean value) {
      if (!value) {
        this.deviceContext = null;
      }
    }

    @Override
    public boolean equals(Object that) {
      if (that == null)
        return false;
      if (that instanceof GetRulesRequest)
        return this.equals((GetRulesRequest)that);
      return false;
    }

    /**
     * Each field is compared the same way: skipped if absent on both sides, unequal if present on
     * only one, otherwise compared by value. For example, two requests with slot id unset but
     * stored values 5 and 9 are still equal.
     */
    public boolean equals(GetRulesRequest that) {
      if (that == null)
        return false;

      // The true && prefix has no effect; the result is just the presence test.
      boolean this_present_capabilities = true && this.isSetCapabilities();
      boolean that_present_capabilities = true && that.isSetCapabilities();
      if (this_present_capabilities || that_present_capabilities) {
        if (!(this_present_capabilities && that_present_capabilities))
          return false;
        if (!this.capabilities.equals(that.capabilities))
          return false;
      }

      boolean this_present_slotId = true && this.isSetSlotId();
      boolean that_present_slotId = true && that.isSetSlotId();
      if (this_present_slotId || that_present_slotId) {
        if (!(this_present_slotId && that_present_slotId))
          return false;
        if (this.slotId != that.slotId)
          return false;
      }

      boolean this_present_testMode = true && this.isSetTestMode();
      boolean that_present_testMode = true && that.isSetTestMode();
      if (this_present_testMode || that_present_testMode) {
        if (!(this_present_testMode && that_present_testMode))
          return false;
        if (this.testMode != that.testMode)
          return false;
      }

      boolean this_present_deviceContext = true && this.isSetDeviceContext();
      boolean that_present_deviceContext = true && that.isSetDeviceContext();
      if (this_present_deviceContext || that_present_deviceContext) {
        if (!(this_present_deviceContext && that_present_deviceContext))
          return false;
        if (!this.deviceContext.equals(that.deviceContext))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      return 0;
    }

    /**
     * Orders requests field by field in id order, first by presence and then by value, returning
     * at the first difference. TBaseHelper compares booleans with false before true, so a request
     * lacking a field sorts before one that has it. A null argument throws NullPointerException at
     * the first presence check.
     */
    @Override
    public int compareTo(GetRulesRequest other) {
      int lastComparison = 0;
      GetRulesRequest typedOther = other;

      lastComparison = TBaseHelper.compareTo(isSetCapabilities(), typedOther.isSetCapabilities());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetCapabilities()) {
        lastComparison = this.capabilities.compareTo(typedOther.capabilities);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = TBaseHelper.compareTo(isSetSlotId(), typedOther.isSetSlotId());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetSlotId()) {
        lastComparison = TBaseHelper.compareTo(this.slotId, typedOther.slotId);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = TBaseHelper.compareTo(isSetTestMode(), typedOther.isSetTestMode());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetTestMode()) {
        lastComparison = TBaseHelper.compareTo(this.testMode, typedOther.testMode);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = TBaseHelper.compareTo(isSetDeviceContext(), typedOther.isSetDeviceContext());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetDeviceContext()) {
        lastComparison = this.deviceContext.compareTo(typedOther.deviceContext);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
      TField field;
      // Fields may arrive in any order; the loop handles one field per pass until the STOP marker.
      iprot.readStructBegin();
      while (true)
      {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 3: /* CAPABILITIES */
            // A field with the expected id but the wrong wire type is skipped, leaving that field
            // as it was.
            if (field.type == TType.STRUCT) {
              // A fresh Capabilities replaces any existing one before being filled from the
              // stream.
              this.capabilities = new Capabilities();
              this.capabilities.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 5: /* SLOT_ID */
            if (field.type == TType.I64) {
              this.slotId = iprot.readI64();
              // The flag must be set here because reading the value alone would leave the slot id
              // counted as absent.
              setSlotIdIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 7: /* TEST_MODE */
            if (field.type == TType.BOOL) {
              this.testMode = iprot.readBool();
              setTestModeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 8: /* DEVICE_CONTEXT */
            if (field.type == TType.STRUCT) {
              this.deviceContext = new DeviceContext();
              this.deviceContext.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            // Unknown field ids are skipped, so data carrying extra fields can still be read.
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // validate performs no checks, so any combination of present and absent fields is accepted
      // after reading.
      validate();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
      // Fields are written in id order 3, 5, 7, 8, and absent ones are left out entirely.
      validate();

      oprot.writeStructBegin(structDesc);
      if (this.capabilities != null) {
        if (isSetCapabilities()) {
          oprot.writeFieldBegin(capabilitiesField);
          this.capabilities.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      if (isSetSlotId()) {
        oprot.writeFieldBegin(slotIdField);
        oprot.writeI64(this.slotId);
        oprot.writeFieldEnd();
      }
      if (isSetTestMode()) {
        oprot.writeFieldBegin(testModeField);
        oprot.writeBool(this.testMode);
        oprot.writeFieldEnd();
      }
      if (this.deviceContext != null) {
        if (isSetDeviceContext()) {
          oprot.writeFieldBegin(deviceContextField);
          this.deviceContext.write(oprot);
          oprot.writeFieldEnd();
        }
      }
      // The stop marker ends the field loop in read on the receiving side.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    @Override
    public String toString() {
      // Only present fields are listed; first controls whether a ", " separator goes before the
      // next entry, so an empty request prints as GetRulesRequest().
      StringBuffer sb = new StringBuffer("GetRulesRequest(");
      boolean first = true;

      if (isSetCapabilities()) {
        sb.append("capabilities:");
        if (this.capabilities == null) {
          sb.append("null");
        } else {
          sb.append(this.capabilities);
        }
        first = false;
      }
      if (isSetSlotId()) {
        if (!first) sb.append(", ");
        sb.append("slotId:");
        sb.append(this.slotId);
        first = false;
      }
      if (isSetTestMode()) {
        if (!first) sb.append(", ");
        sb.append("testMode:");
        sb.append(this.testMode);
        first = false;
      }
      if (isSetDeviceContext()) {
        if (!first) sb.append(", ");
        sb.append("deviceContext:");
        if (this.deviceContext == null) {
          sb.append("null");
        } else {
          sb.append(this.deviceContext);
        }
      }
      sb.append(")");
      return sb.toString();
    }

    /**
     * Holds no checks, so both read and write proceed for any field combination.
     */
    public void validate() throws TException {
    }

}
