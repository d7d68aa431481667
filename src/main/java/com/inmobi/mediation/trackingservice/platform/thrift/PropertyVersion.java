/*
 * Holds a version as two independent strings, major and minor, and moves them through a Thrift
 * protocol as fields 1 and 2. Each part counts as present exactly when non-null. read sets
 * whichever part arrives with the string type, and write sends only the non-null parts. equals and
 * compareTo check presence before content, major first and then minor.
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
 * Represents the property version.
 * 
 */
public class PropertyVersion implements TBase<PropertyVersion>{
	private static final TStruct STRUCT_DESC = new TStruct("PropertyVersion");

	/**
	 * Both parts travel as strings, so the values are plain text; nothing here parses or checks
	 * them as numbers.
	 */
	private static final TField MAJOR_FIELD_DESC = new TField("major", TType.STRING, (short)1);
	private static final TField MINOR_FIELD_DESC = new TField("minor", TType.STRING, (short)2);

	private String major;
	private String minor;

	public PropertyVersion() {
	}

	public PropertyVersion(
			String major,
			String minor)
	{
		this();
		this.major = major;
		this.minor = minor;
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public PropertyVersion(PropertyVersion other) {
		// Strings are immutable, so sharing the references gives the copy independent state; an
		// absent part stays null.
		if (other.isSetMajor()) {
			this.major = other.major;
		}
		if (other.isSetMinor()) {
			this.minor = other.minor;
		}
	}

	@Override
	public PropertyVersion deepCopy() {
		return new PropertyVersion(this);
	}

	@Override
	public void clear() {
		this.major = null;
		this.minor = null;
	}

	public String getMajor() {
		return this.major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public void unsetMajor() {
		this.major = null;
	}

	// Returns true if field major is set (has been assigned a value) and false otherwise
	public boolean isSetMajor() {
		return this.major != null;
	}

	/**
	 * True is a no-op because presence means the part is non-null; false clears it.
	 */
	public void setMajorIsSet(boolean __value) {
		if (!__value) {
			this.major = null;
		}
	}

	public String getMinor() {
		return this.minor;
	}

	public void setMinor(String minor) {
		this.minor = minor;
	}

	public void unsetMinor() {
		this.minor = null;
	}

	// Returns true if field minor is set (has been assigned a value) and false otherwise
	public boolean isSetMinor() {
		return this.minor != null;
	}

	public void setMinorIsSet(boolean __value) {
		if (!__value) {
			this.minor = null;
		}
	}

	@Override
	public boolean equals(Object _that) {
		if (_that == null)
			return false;
		if (_that instanceof PropertyVersion)
			return this.equals((PropertyVersion)_that);
		return false;
	}

	public boolean equals(PropertyVersion that) {
		if (that == null)
			return false;

		// A part absent on both sides counts as equal, present on only one side makes the
		// instances unequal, and present on both compares the text exactly. So major 1 with minor
		// 0 differs from major 1 with minor absent.
		boolean this_present_major = true && this.isSetMajor();
		boolean that_present_major = true && that.isSetMajor();
		if (this_present_major || that_present_major) {
			if (!(this_present_major && that_present_major))
				return false;
			if (!this.major.equals(that.major))
				return false;
		}

		boolean this_present_minor = true && this.isSetMinor();
		boolean that_present_minor = true && that.isSetMinor();
		if (this_present_minor || that_present_minor) {
			if (!(this_present_minor && that_present_minor))
				return false;
			if (!this.minor.equals(that.minor))
				return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public int compareTo(PropertyVersion other) {
		int lastComparison = 0;
		PropertyVersion typedOther = (PropertyVersion)other;

		// Major decides before minor, and an absent part sorts before a present one. Present
		// strings compare as text, not as numbers, so major 10 sorts before major 9 because the
		// character 1 comes before 9.
		lastComparison = TBaseHelper.compareTo(isSetMajor(), typedOther.isSetMajor());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMajor()) {          lastComparison = TBaseHelper.compareTo(this.major, typedOther.major);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(isSetMinor(), typedOther.isSetMinor());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMinor()) {          lastComparison = TBaseHelper.compareTo(this.minor, typedOther.minor);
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
				// A string under id 1 or 2 overwrites that part. A non-string under those ids, or
				// any other id, is skipped, leaving the part as it was before read.
				if (field.type == TType.STRING) {
					this.major = iprot.readString();
				} else { 
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2:
				if (field.type == TType.STRING) {
					this.minor = iprot.readString();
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
		// A null part is left out rather than written as an empty string, so the reader sees it as
		// absent.
		if (this.major != null) {
			oprot.writeFieldBegin(MAJOR_FIELD_DESC);
			oprot.writeString(this.major);
			oprot.writeFieldEnd();
		}
		if (this.minor != null) {
			oprot.writeFieldBegin(MINOR_FIELD_DESC);
			oprot.writeString(this.minor);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public String toString() {
		// Absent parts print as null, e.g. PropertyVersion(major:2, minor:null).
		StringBuffer sb = new StringBuffer("PropertyVersion(");
		sb.append("major:");
		if (this.major == null) {
			sb.append("null");
		} else {
			sb.append(this.major);
		}
		sb.append(", ");
		sb.append("minor:");
		if (this.minor == null) {
			sb.append("null");
		} else {
			sb.append(this.minor);
		}
		sb.append(")");
		return sb.toString();
	}

	public void validate() throws TException {
	}

}
