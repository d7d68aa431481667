/*
 * Holds one mediation rule record of three values (a rule id, a modified flag and an inventory
 * segment id) and moves it to and from a Thrift protocol. Each value sits in a primitive field
 * paired with a slot of the set-flag array. The setters, the three-value constructor and read
 * raise those flags, while the unset methods and clear lower them. compareTo looks at the flags
 * before the values, but equals, write and toString use only the stored values. read fills fields
 * by id from the stream, write emits all three in id order, and both end with the empty validate.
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
 * 
 * Mediation rule data: rule id, modified flag and inventory segment id.
 * 
 */
public class MediationRuleInfo implements TBase<MediationRuleInfo>{
	private static final TStruct STRUCT_DESC = new TStruct("MediationRuleInfo");

	/**
	 * The short ids 1, 2 and 3 must match the case labels in read, and each TType must match the
	 * type check there, or an incoming value is skipped as unknown.
	 */
	private static final TField RULE_ID_FIELD_DESC = new TField("ruleId", TType.I64, (short)1);
	private static final TField RULE_MODIFIED_FIELD_DESC = new TField("ruleModified", TType.BOOL, (short)2);
	private static final TField INVENTORY_SEGMENT_ID_FIELD_DESC = new TField("inventorySegmentId", TType.I64, (short)3);

	// set flags for ruleId, ruleModified and inventorySegmentId, in that order
	private boolean[] __isset = new boolean[3];
	private long ruleId;
	private boolean ruleModified;
	private long inventorySegmentId;

	public MediationRuleInfo() {
	}

	public MediationRuleInfo(
			long ruleId,
			boolean ruleModified,
			long inventorySegmentId)
	{
		this();
		this.ruleId = ruleId;
		this.__isset[0] = true;
		this.ruleModified = ruleModified;
		this.__isset[1] = true;
		this.inventorySegmentId = inventorySegmentId;
		this.__isset[2] = true;
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public MediationRuleInfo(MediationRuleInfo other) {
		// Copies each flag together with its value, so an unset field stays unset in the copy even
		// though its stored number comes along; primitives need no deeper copy.
		__isset[0] = other.__isset[0];
		this.ruleId = other.ruleId;
		__isset[1] = other.__isset[1];
		this.ruleModified = other.ruleModified;
		__isset[2] = other.__isset[2];
		this.inventorySegmentId = other.inventorySegmentId;
	}

	@Override
	public MediationRuleInfo deepCopy() {
		return new MediationRuleInfo(this);
	}

	@Override
	public void clear() {
		// After clear every flag is false and the values are Java defaults, so isSetRuleId returns
		// false and getRuleId returns 0.
		this.__isset[0] = false;
		this.ruleId = 0;
		this.__isset[1] = false;
		this.ruleModified = false;
		this.__isset[2] = false;
		this.inventorySegmentId = 0;
	}

	public long getRuleId() {
		return this.ruleId;
	}

	public void setRuleId(long ruleId) {
		this.ruleId = ruleId;
		this.__isset[0] = true;
	}

	/**
	 * Only the flag is lowered; the stored id stays, and getRuleId, equals and write still see it.
	 */
	public void unsetRuleId() {
		this.__isset[0] = false;
	}

	// Returns true if field ruleId is set (has been assigned a value) and false otherwise
	public boolean isSetRuleId() {
		return this.__isset[0];
	}

	public void setRuleIdIsSet(boolean __value) {
		this.__isset[0] = __value;
	}

	public boolean isRuleModified() {
		return this.ruleModified;
	}

	public void setRuleModified(boolean ruleModified) {
		this.ruleModified = ruleModified;
		this.__isset[1] = true;
	}

	public void unsetRuleModified() {
		this.__isset[1] = false;
	}

	// Returns true if field ruleModified is set (has been assigned a value) and false otherwise
	public boolean isSetRuleModified() {
		return this.__isset[1];
	}

	public void setRuleModifiedIsSet(boolean __value) {
		this.__isset[1] = __value;
	}

	public long getInventorySegmentId() {
		return this.inventorySegmentId;
	}

	public void setInventorySegmentId(long inventorySegmentId) {
		this.inventorySegmentId = inventorySegmentId;
		this.__isset[2] = true;
	}

	public void unsetInventorySegmentId() {
		this.__isset[2] = false;
	}

	// Returns true if field inventorySegmentId is set (has been assigned a value) and false otherwise
	public boolean isSetInventorySegmentId() {
		return this.__isset[2];
	}

	public void setInventorySegmentIdIsSet(boolean __value) {
		this.__isset[2] = __value;
	}

	@Override
	public boolean equals(Object _that) {
		if (_that == null)
			return false;
		if (_that instanceof MediationRuleInfo)
			return this.equals((MediationRuleInfo)_that);
		return false;
	}

	/**
	 * Compares the three stored values and not the set flags, so an instance with ruleId unset and
	 * 0 stored equals one with ruleId set to 0.
	 */
	public boolean equals(MediationRuleInfo that) {
		if (that == null)
			return false;

		if (this.ruleId != that.ruleId)
			return false;

		if (this.ruleModified != that.ruleModified)
			return false;

		if (this.inventorySegmentId != that.inventorySegmentId)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		// The same constant for every instance keeps hashCode consistent with equals whatever the
		// field values.
		return 0;
	}

	@Override
	public int compareTo(MediationRuleInfo other) {
		int lastComparison = 0;
		MediationRuleInfo typedOther = (MediationRuleInfo)other;

		// Fields are compared in id order and the first difference decides. For each field the set
		// flags come first, with unset ordering before set, so an instance whose ruleId is unset
		// sorts before one whose ruleId is set whatever the numbers. Only when both are set do the
		// values decide; for example, ruleId 5 against 7 gives a negative result.
		lastComparison = TBaseHelper.compareTo(isSetRuleId(), typedOther.isSetRuleId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRuleId()) {          lastComparison = TBaseHelper.compareTo(this.ruleId, typedOther.ruleId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetRuleModified(), typedOther.isSetRuleModified());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetRuleModified()) {          lastComparison = TBaseHelper.compareTo(this.ruleModified, typedOther.ruleModified);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetInventorySegmentId(), typedOther.isSetInventorySegmentId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetInventorySegmentId()) {          lastComparison = TBaseHelper.compareTo(this.inventorySegmentId, typedOther.inventorySegmentId);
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
			// Reads field by field until the STOP marker. Fields may arrive in any order, and a
			// field missing from the stream keeps the value and flag this instance had before
			// read.
			field = iprot.readFieldBegin();
			if (field.type == TType.STOP) { 
				break;
			}
			// An id with the expected type is stored and flagged. A known id with another type, or
			// any unknown id, is passed to TProtocolUtil.skip so the stream stays aligned for the
			// next field.
			switch (field.id) {
			case 1:
				if (field.type == TType.I64) {
					this.ruleId = iprot.readI64();
					this.__isset[0] = true;
				} else { 
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2:
				if (field.type == TType.BOOL) {
					this.ruleModified = iprot.readBool();
					this.__isset[1] = true;
				} else { 
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 3:
				if (field.type == TType.I64) {
					this.inventorySegmentId = iprot.readI64();
					this.__isset[2] = true;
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

	@Override
	public void write(TProtocol oprot) throws TException {
		// All three fields are written in id order whatever their flags, so an unset field still
		// goes out with its stored value, such as 0 after clear.
		validate();

		oprot.writeStructBegin(STRUCT_DESC);
		oprot.writeFieldBegin(RULE_ID_FIELD_DESC);
		oprot.writeI64(this.ruleId);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(RULE_MODIFIED_FIELD_DESC);
		oprot.writeBool(this.ruleModified);
		oprot.writeFieldEnd();
		oprot.writeFieldBegin(INVENTORY_SEGMENT_ID_FIELD_DESC);
		oprot.writeI64(this.inventorySegmentId);
		oprot.writeFieldEnd();
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("MediationRuleInfo(");
		sb.append("ruleId:");
		sb.append(this.ruleId);
		sb.append(", ");
		sb.append("ruleModified:");
		sb.append(this.ruleModified);
		sb.append(", ");
		sb.append("inventorySegmentId:");
		sb.append(this.inventorySegmentId);
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Checks nothing, so read and write accept any mix of set and unset fields.
	 */
	public void validate() throws TException {
	}

}
