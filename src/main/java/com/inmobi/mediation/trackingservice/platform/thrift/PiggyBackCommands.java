/*
 * Wraps an optional purge-cache command as a Thrift struct with a single field, id 1, so a message
 * can carry the command or not. The command counts as present when the field is non-null. The
 * setters, unset and clear change it, and equals, compareTo, write and toString all branch on it.
 * read builds a fresh CommandPurgeCache and lets it read its own nested struct, and write hands
 * the stream to that object in turn.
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

public class PiggyBackCommands implements TBase<PiggyBackCommands>{
	private static final TStruct STRUCT_DESC = new TStruct("PiggyBackCommands");

	private static final TField PURGE_CACHE_FIELD_DESC = new TField("purgeCache", TType.STRUCT, (short)1);

	/**
	 * 
	 * Command purge	 */
	private CommandPurgeCache purgeCache;

	public PiggyBackCommands() {
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public PiggyBackCommands(PiggyBackCommands other) {
		// Copies the nested command through its copy constructor instead of sharing it; an absent
		// command leaves the copy's field null.
		if (other.isSetPurgeCache()) {
			this.purgeCache = new CommandPurgeCache(other.purgeCache);
		}
	}

	@Override
	public PiggyBackCommands deepCopy() {
		return new PiggyBackCommands(this);
	}

	@Override
	public void clear() {
		this.purgeCache = null;
	}

	public CommandPurgeCache getPurgeCache() {
		return this.purgeCache;
	}

	public void setPurgeCache(CommandPurgeCache purgeCache) {
		this.purgeCache = purgeCache;
	}

	public void unsetPurgeCache() {
		this.purgeCache = null;
	}

	// Returns true if field purgeCache is set (has been assigned a value) and false otherwise
	public boolean isSetPurgeCache() {
		return this.purgeCache != null;
	}

	/**
	 * Passing true does nothing, because presence is only the field being non-null; only false
	 * changes state, by dropping the command.
	 */
	public void setPurgeCacheIsSet(boolean __value) {
		if (!__value) {
			this.purgeCache = null;
		}
	}

	@Override
	public boolean equals(Object _that) {
		if (_that == null)
			return false;
		if (_that instanceof PiggyBackCommands)
			return this.equals((PiggyBackCommands)_that);
		return false;
	}

	public boolean equals(PiggyBackCommands that) {
		if (that == null)
			return false;

		boolean this_present_purgeCache = true && this.isSetPurgeCache();
		boolean that_present_purgeCache = true && that.isSetPurgeCache();
		// Two instances that both lack a command are equal, and one with and one without are not.
		// With both present, the commands' own equals decides.
		if (this_present_purgeCache || that_present_purgeCache) {
			if (!(this_present_purgeCache && that_present_purgeCache))
				return false;
			if (!this.purgeCache.equals(that.purgeCache))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public int compareTo(PiggyBackCommands other) {
		int lastComparison = 0;
		PiggyBackCommands typedOther = (PiggyBackCommands)other;

		// An instance without a command sorts before one with it; with both present the nested
		// compareTo decides.
		lastComparison = TBaseHelper.compareTo(isSetPurgeCache(), typedOther.isSetPurgeCache());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPurgeCache()) {          lastComparison = this.purgeCache.compareTo(typedOther.purgeCache);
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
				// A new CommandPurgeCache is made for each struct under id 1, so a repeated field
				// in the stream replaces the earlier command rather than merging into it.
				if (field.type == TType.STRUCT) {
					this.purgeCache = new CommandPurgeCache();
					this.purgeCache.read(iprot);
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
		// The command is written only when present, so an empty instance serializes as just the
		// field stop.
		if (this.purgeCache != null) {
			if (isSetPurgeCache()) {
				oprot.writeFieldBegin(PURGE_CACHE_FIELD_DESC);
				this.purgeCache.write(oprot);
				oprot.writeFieldEnd();
			}
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("PiggyBackCommands(");
		// With no command the result is PiggyBackCommands() with nothing between the parentheses.
		if (isSetPurgeCache()) {
			sb.append("purgeCache:");
			if (this.purgeCache == null) {
				sb.append("null");
			} else {
				sb.append(this.purgeCache);
			}
		}
		sb.append(")");
		return sb.toString();
	}

	public void validate() throws TException {
	}

}
