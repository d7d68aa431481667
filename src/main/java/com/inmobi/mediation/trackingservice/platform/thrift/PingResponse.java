/*
 * Carries the server's reply to a ping: a status code, an optional nested set of piggybacked
 * commands and a server-side id string, each counted as present when non-null. read decodes fields
 * by id, turning the status integer into a ResponseMessageStatus constant and passing the commands
 * struct to PiggyBackCommands.read. write emits only the non-null fields in id order, and the
 * commands struct writes itself. equals and compareTo walk the fields in the same order, checking
 * presence before value. The copy constructor copies the commands in depth but shares the status
 * constant and the string.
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
 * Ping Response
 * 
 */
public class PingResponse implements TBase<PingResponse>{
	private static final TStruct STRUCT_DESC = new TStruct("PingResponse");

	private static final TField STATUS_FIELD_DESC = new TField("status", TType.I32, (short)1);
	private static final TField COMMANDS_FIELD_DESC = new TField("commands", TType.STRUCT, (short)2);
	private static final TField SERVER_SOR_ID_FIELD_DESC = new TField("serverSorID", TType.STRING, (short)3);

	/**
	 * 
	 * Status of the server response	 */
	private ResponseMessageStatus status;
	/**
	 * 
	 * Commands piggybacked with the response	 */
	private PiggyBackCommands commands;
	private String serverSorID;

	public PingResponse() {
	}

	/**
	 * Stores the three references as given without copying, so the caller's PiggyBackCommands
	 * object is shared with this response; a null argument leaves that field unset.
	 */
	public PingResponse(
			ResponseMessageStatus status,
			PiggyBackCommands commands,
			String serverSorID)
	{
		this();
		this.status = status;
		this.commands = commands;
		this.serverSorID = serverSorID;
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public PingResponse(PingResponse other) {
		// Status constants and strings are immutable and shared, while commands gets its own copy
		// through the PiggyBackCommands copy constructor, so changing the copy's commands leaves
		// the original alone.
		if (other.isSetStatus()) {
			this.status = other.status;
		}
		if (other.isSetCommands()) {
			this.commands = new PiggyBackCommands(other.commands);
		}
		if (other.isSetServerSorID()) {
			this.serverSorID = other.serverSorID;
		}
	}

	@Override
	public PingResponse deepCopy() {
		return new PingResponse(this);
	}

	@Override
	public void clear() {
		this.status = null;
		this.commands = null;
		this.serverSorID = null;
	}

	public ResponseMessageStatus getStatus() {
		return this.status;
	}

	public void setStatus(ResponseMessageStatus status) {
		this.status = status;
	}

	public void unsetStatus() {
		this.status = null;
	}

	// Returns true if field status is set (has been assigned a value) and false otherwise
	public boolean isSetStatus() {
		return this.status != null;
	}

	/**
	 * True is a no-op, since presence means the field is non-null; false drops the status.
	 */
	public void setStatusIsSet(boolean __value) {
		if (!__value) {
			this.status = null;
		}
	}

	public PiggyBackCommands getCommands() {
		return this.commands;
	}

	public void setCommands(PiggyBackCommands commands) {
		this.commands = commands;
	}

	public void unsetCommands() {
		this.commands = null;
	}

	// Returns true if field commands is set (has been assigned a value) and false otherwise
	public boolean isSetCommands() {
		return this.commands != null;
	}

	public void setCommandsIsSet(boolean __value) {
		if (!__value) {
			this.commands = null;
		}
	}

	public String getServerSorID() {
		return this.serverSorID;
	}

	public void setServerSorID(String serverSorID) {
		this.serverSorID = serverSorID;
	}

	public void unsetServerSorID() {
		this.serverSorID = null;
	}

	// Returns true if field serverSorID is set (has been assigned a value) and false otherwise
	public boolean isSetServerSorID() {
		return this.serverSorID != null;
	}

	public void setServerSorIDIsSet(boolean __value) {
		if (!__value) {
			this.serverSorID = null;
		}
	}

	@Override
	public boolean equals(Object _that) {
		if (_that == null)
			return false;
		if (_that instanceof PingResponse)
			return this.equals((PingResponse)_that);
		return false;
	}

	public boolean equals(PingResponse that) {
		if (that == null)
			return false;

		// Each field follows the same rule: absent in both counts as equal, present in only one
		// gives false, and present in both compares with equals. For example, two responses with
		// status OK and no commands but different serverSorID strings are unequal.
		boolean this_present_status = true && this.isSetStatus();
		boolean that_present_status = true && that.isSetStatus();
		if (this_present_status || that_present_status) {
			if (!(this_present_status && that_present_status))
				return false;
			if (!this.status.equals(that.status))
				return false;
		}

		boolean this_present_commands = true && this.isSetCommands();
		boolean that_present_commands = true && that.isSetCommands();
		if (this_present_commands || that_present_commands) {
			if (!(this_present_commands && that_present_commands))
				return false;
			if (!this.commands.equals(that.commands))
				return false;
		}

		boolean this_present_serverSorID = true && this.isSetServerSorID();
		boolean that_present_serverSorID = true && that.isSetServerSorID();
		if (this_present_serverSorID || that_present_serverSorID) {
			if (!(this_present_serverSorID && that_present_serverSorID))
				return false;
			if (!this.serverSorID.equals(that.serverSorID))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// The same constant for every instance keeps hashCode consistent with equals regardless of
		// field values.
		return 0;
	}

	@Override
	public int compareTo(PingResponse other) {
		int lastComparison = 0;
		PingResponse typedOther = (PingResponse)other;

		// Fields are compared in id order: status, commands, then serverSorID. At each one an
		// absent field sorts before a present one, and only when both are present are the values
		// compared, with commands handed to PiggyBackCommands.compareTo.
		lastComparison = TBaseHelper.compareTo(isSetStatus(), typedOther.isSetStatus());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetStatus()) {          lastComparison = TBaseHelper.compareTo(this.status, typedOther.status);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetCommands(), typedOther.isSetCommands());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCommands()) {          lastComparison = this.commands.compareTo(typedOther.commands);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetServerSorID(), typedOther.isSetServerSorID());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetServerSorID()) {          lastComparison = TBaseHelper.compareTo(this.serverSorID, typedOther.serverSorID);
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
			if (field.type == TType.STOP) { 
				break;
			}
			switch (field.id) {
			case 1:
				if (field.type == TType.I32) {
					// findByValue maps the wire integer to one of the six constants. Any other
					// code, such as 2, yields null, which leaves status unset, and write would
					// then omit it.
					this.status = ResponseMessageStatus.findByValue(iprot.readI32());
				} else { 
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2:
				if (field.type == TType.STRUCT) {
					// A fresh PiggyBackCommands reads the nested struct through its own stop
					// marker, after which this loop resumes with the next outer field.
					this.commands = new PiggyBackCommands();
					this.commands.read(iprot);
				} else { 
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 3:
				if (field.type == TType.STRING) {
					this.serverSorID = iprot.readString();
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
		validate();

		oprot.writeStructBegin(STRUCT_DESC);
		// Null fields are left out of the stream entirely, so the receiver's read sees them as
		// absent. Status goes out as its integer code; for example, AUTHENTICATION_ERROR is
		// written as 102.
		if (this.status != null) {
			oprot.writeFieldBegin(STATUS_FIELD_DESC);
			oprot.writeI32(this.status.getValue());
			oprot.writeFieldEnd();
		}
		if (this.commands != null) {
			oprot.writeFieldBegin(COMMANDS_FIELD_DESC);
			this.commands.write(oprot);
			oprot.writeFieldEnd();
		}
		if (this.serverSorID != null) {
			oprot.writeFieldBegin(SERVER_SOR_ID_FIELD_DESC);
			oprot.writeString(this.serverSorID);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public String toString() {
		// Unlike write, toString prints every field, with the text null for an absent one, e.g.
		// PingResponse(status:null, commands:null, serverSorID:null) after clear.
		StringBuffer sb = new StringBuffer("PingResponse(");
		sb.append("status:");
		if (this.status == null) {
			sb.append("null");
		} else {
			sb.append(this.status);
		}
		sb.append(", ");
		sb.append("commands:");
		if (this.commands == null) {
			sb.append("null");
		} else {
			sb.append(this.commands);
		}
		sb.append(", ");
		sb.append("serverSorID:");
		if (this.serverSorID == null) {
			sb.append("null");
		} else {
			sb.append(this.serverSorID);
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Checks nothing, so a response with every field absent reads and writes as an empty struct.
	 */
	public void validate() throws TException {
	}

}
