/*
 * Models a request as a Thrift struct with four optional fields: a 64-bit slot id, a list of
 * strings, a test-mode boolean and a nested DeviceContext struct. The two primitive fields track
 * presence in a flag array, while the list and the struct count as present when non-null. read
 * fills fields from a protocol by field id, and write emits only present fields and then a stop
 * marker. equals, compareTo and toString all use the same presence checks, so an unset field is
 * ignored or ordered apart from a set one.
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

public class GetConfigRequest implements TBase<GetConfigRequest> {
	private static final TStruct			STRUCT_DESC					= new TStruct("GetConfigRequest");
	private static final TField				SLOT_ID_FIELD_DESC			= new TField("slotId", TType.I64, (short) 1);
	private static final TField				SDK_LIST_FIELD_DESC			= new TField("sdkList", TType.LIST, (short) 2);
	private static final TField				TEST_MODE_FIELD_DESC		= new TField("testMode", TType.BOOL, (short) 3);
	private static final TField				DEVICE_CONTEXT_FIELD_DESC	= new TField("deviceContext", TType.STRUCT,
																				(short) 4);

	/**
	 * Index 0 tracks slotId and index 1 tracks testMode; the list and struct need no flag because
	 * null already marks them unset.
	 */
	private boolean[]						setFlags					= new boolean[2];

	private long							slotId;

	private List<String>					sdkList;

	private boolean							testMode;

	/**
	 * Device Context
	 */
	private DeviceContext					deviceContext;

	public GetConfigRequest() {
		super();
	}

	public GetConfigRequest(GetConfigRequest other) {
		super();
		// Copying the flags keeps presence identical even for default values, so a slotId
		// explicitly set to 0 still counts as set in the copy.
		System.arraycopy(other.setFlags, 0, setFlags, 0, other.setFlags.length);
		slotId = other.slotId;
		if (other.isSetSdkList()) {
			// A new list is built so that adding to or removing from either copy's list leaves the
			// other untouched.
			List<String> __this__sdkList = new ArrayList<String>();
			for (String other_element : other.sdkList) {
				__this__sdkList.add(other_element);
			}
			sdkList = __this__sdkList;
		}
		testMode = other.testMode;
		if (other.isSetDeviceContext()) {
			// The nested struct is rebuilt through DeviceContext's copy constructor rather than
			// sharing the other instance's reference.
			deviceContext = new DeviceContext(other.deviceContext);
		}
	}

	@Override
	public GetConfigRequest deepCopy() {
		return new GetConfigRequest(this);
	}

	@Override
	public void clear() {
		// Clearing both flags and nulling both references makes every isSet check return false
		// afterwards.
		setSlotIdIsSet(false);
		this.slotId = 0;

		this.sdkList = null;

		setTestModeIsSet(false);
		this.testMode = false;

		this.deviceContext = null;

	}

	public long getSlotId() {
		return this.slotId;
	}

	public void setSlotId(long slotId) {
		this.slotId = slotId;
		setSlotIdIsSet(true);
	}

	/**
	 * Only the flag is cleared; the old number stays, so getSlotId still returns it while write,
	 * equals and toString ignore it.
	 */
	public void unsetSlotId() {
		this.setFlags[0] = false;
	}

	// Returns true if field slotId is set (has been asigned a value) and false
	// otherwise
	public boolean isSetSlotId() {
		return this.setFlags[0];
	}

	public void setSlotIdIsSet(boolean value) {
		this.setFlags[0] = value;
	}

	public int getSdkListSize() {
		// A null list reports size 0, like an empty one, though isSetSdkList tells the two apart.
		return (this.sdkList == null) ? 0 : this.sdkList.size();
	}

	public void addToSdkList(String elem) {
		// The list is created lazily, so adding to a fresh or cleared request works and the first
		// add also marks the field set.
		if (this.sdkList == null) {
			this.sdkList = new ArrayList<String>();
		}
		this.sdkList.add(elem);
	}

	public List<String> getSdkList() {
		return this.sdkList;
	}

	public void setSdkList(List<String> sdkList) {
		// The caller's list reference is stored directly, so later changes to it show up here;
		// passing null unsets the field.
		this.sdkList = sdkList;
	}

	public void unsetSdkList() {
		this.sdkList = null;
	}

	// Returns true if field sdkList is set (has been asigned a value) and false
	// otherwise
	public boolean isSetSdkList() {
		return this.sdkList != null;
	}

	public void setSdkListIsSet(boolean value) {
		// Passing true does nothing; the field only becomes set when a list is assigned.
		if (!value) {
			this.sdkList = null;
		}
	}

	public boolean isTestMode() {
		return this.testMode;
	}

	public void setTestMode(boolean testMode) {
		this.testMode = testMode;
		setTestModeIsSet(true);
	}

	public void unsetTestMode() {
		// As with slotId, the stored boolean survives and only the presence flag drops.
		this.setFlags[1] = false;
	}

	// Returns true if field testMode is set (has been asigned a value) and false
	// otherwise
	public boolean isSetTestMode() {
		return this.setFlags[1];
	}

	public void setTestModeIsSet(boolean value) {
		this.setFlags[1] = value;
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

	// Returns true if field deviceContext is set (has been asigned a value) and
	// false otherwise
	public boolean isSetDeviceContext() {
		return this.deviceContext != null;
	}

	public void setDeviceContextIsSet(boolean value) {
		if (!value) {
			this.deviceContext = null;
		}
	}

	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof GetConfigRequest)
			return this.equals((GetConfigRequest) that);
		return false;
	}

	public boolean equals(GetConfigRequest that) {
		if (that == null)
			return false;

		boolean this_present_slotId = true && this.isSetSlotId();
		boolean that_present_slotId = true && that.isSetSlotId();
		// If exactly one side has the field the objects differ; if neither has it the field is
		// skipped, so two requests without slotId are equal even when their leftover stored values
		// differ.
		if (this_present_slotId || that_present_slotId) {
			if (!(this_present_slotId && that_present_slotId))
				return false;
			if (this.slotId != that.slotId)
				return false;
		}

		boolean this_present_sdkList = true && this.isSetSdkList();
		boolean that_present_sdkList = true && that.isSetSdkList();
		if (this_present_sdkList || that_present_sdkList) {
			if (!(this_present_sdkList && that_present_sdkList))
				return false;
			if (!this.sdkList.equals(that.sdkList))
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
		// Every instance hashes to 0, which agrees with equals because equal objects always share
		// that value.
		return 0;
	}

	@Override
	public int compareTo(GetConfigRequest other) {
		int lastComparison = 0;

		// Presence is compared first, with unset ordered before set; then values are compared,
		// field by field in id order, and the first difference decides.
		lastComparison = TBaseHelper.compareTo(isSetSlotId(), other.isSetSlotId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSlotId()) {
			lastComparison = TBaseHelper.compareTo(this.slotId, other.slotId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetSdkList(), other.isSetSdkList());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSdkList()) {
			lastComparison = TBaseHelper.compareTo(this.sdkList, other.sdkList);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetTestMode(), other.isSetTestMode());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTestMode()) {
			lastComparison = TBaseHelper.compareTo(this.testMode, other.testMode);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetDeviceContext(), other.isSetDeviceContext());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDeviceContext()) {
			lastComparison = this.deviceContext.compareTo(other.deviceContext);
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
		// Fields may arrive in any order; the loop runs until the protocol reports the STOP type.
		while (true) {
			field = iprot.readFieldBegin();
			if (field.type == TType.STOP) {
				break;
			}
			switch (field.id) {
			case 1:
				// A known id arriving with the wrong wire type is skipped instead of failing,
				// leaving that field as it was.
				if (field.type == TType.I64) {
					this.slotId = iprot.readI64();
					setSlotIdIsSet(true);
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2:
				if (field.type == TType.LIST) {
					TList list = iprot.readListBegin();
					// The list is presized to the count from the list header, and each element is
					// read as a string.
					this.sdkList = new ArrayList<String>(list.size);
					for (int i = 0; i < list.size; ++i) {
						String elem;
						elem = iprot.readString();
						this.sdkList.add(elem);
					}
					iprot.readListEnd();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 3:
				if (field.type == TType.BOOL) {
					this.testMode = iprot.readBool();
					setTestModeIsSet(true);
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 4:
				if (field.type == TType.STRUCT) {
					// A fresh DeviceContext replaces any earlier one and reads its nested struct
					// from the same protocol.
					this.deviceContext = new DeviceContext();
					this.deviceContext.read(iprot);
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			default:
				// Unknown ids are skipped, so input carrying extra fields still decodes.
				TProtocolUtil.skip(iprot, field.type);
			}
			iprot.readFieldEnd();
		}
		iprot.readStructEnd();

		// validate runs after the whole struct is consumed and again before writing; its body is
		// empty, so it throws nothing here.
		validate();
	}

	@Override
	public void write(TProtocol oprot) throws TException {
		validate();

		oprot.writeStructBegin(STRUCT_DESC);
		// Fields are written in id order 1 to 4 and only when present, so unset fields take no
		// space on the wire.
		if (isSetSlotId()) {
			oprot.writeFieldBegin(SLOT_ID_FIELD_DESC);
			oprot.writeI64(this.slotId);
			oprot.writeFieldEnd();
		}
		if (this.sdkList != null) {
			if (isSetSdkList()) {
				oprot.writeFieldBegin(SDK_LIST_FIELD_DESC);
				{
					// The list header declares the STRING element type and the element count
					// before the elements follow.
					oprot.writeListBegin(new TList(TType.STRING, this.sdkList.size()));
					for (String elem : this.sdkList) {
						oprot.writeString(elem);
					}
					oprot.writeListEnd();
				}
				oprot.writeFieldEnd();
			}
		}
		if (isSetTestMode()) {
			oprot.writeFieldBegin(TEST_MODE_FIELD_DESC);
			oprot.writeBool(this.testMode);
			oprot.writeFieldEnd();
		}
		if (this.deviceContext != null) {
			if (isSetDeviceContext()) {
				oprot.writeFieldBegin(DEVICE_CONTEXT_FIELD_DESC);
				this.deviceContext.write(oprot);
				oprot.writeFieldEnd();
			}
		}
		// The stop marker ends the struct; without it the reading loop would not find the end of
		// these fields.
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public String toString() {
		// Only set fields appear, joined by commas via the first flag; for example slotId 5 and
		// testMode true give "GetConfigRequest(slotId:5, testMode:true)".
		StringBuffer sb = new StringBuffer("GetConfigRequest(");
		boolean first = true;

		if (isSetSlotId()) {
			sb.append("slotId:");
			sb.append(this.slotId);
			first = false;
		}
		if (isSetSdkList()) {
			if (!first)
				sb.append(", ");
			sb.append("sdkList:");
			if (this.sdkList == null) {
				sb.append("null");
			} else {
				sb.append(this.sdkList);
			}
			first = false;
		}
		if (isSetTestMode()) {
			if (!first)
				sb.append(", ");
			sb.append("testMode:");
			sb.append(this.testMode);
			first = false;
		}
		if (isSetDeviceContext()) {
			if (!first)
				sb.append(", ");
			sb.append("deviceContext:");
			if (this.deviceContext == null) {
				sb.append("null");
			} else {
				sb.append(this.deviceContext);
			}
			first = false;
		}
		sb.append(")");
		return sb.toString();
	}

	public void validate() throws TException {
	}

}
