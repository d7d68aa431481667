/*
 * Holds up to three doubles, indexed by field id minus one, each with a flag saying whether it was
 * set. The setters, read and the copy constructor all work on the same two arrays. write emits a
 * field only when its flag is true, so an unset value is absent on the wire rather than sent as
 * 0.0. equals and compareTo check the flags as well as the values.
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
 * Location of the device. Each field is optional and written only when set.
 */
public class LocationInfo implements TBase<LocationInfo>  {
  private static final TStruct STRUCT_DESC = new TStruct("LocationInfo");
  /**
   * Entries are in field-id order, so FIELD_DESCS[i] describes values[i]; write relies on this
   * pairing.
   */
  private static final TField[] FIELD_DESCS = {
    new TField("latitude", TType.DOUBLE, (short)1),
    new TField("longitude", TType.DOUBLE, (short)2),
    new TField("accuracy", TType.DOUBLE, (short)3) };

  /**
   * latitude, longitude and accuracy by field id - 1, each with its presence flag.
   */
  private double[] values = new double[3];
  /**
   * Runs parallel to values: values[i] carries meaning only while isSetBitfield[i] is true.
   */
  private boolean[] isSetBitfield = new boolean[3];

  public LocationInfo() {
  }

  /**
   * arraycopy copies the elements into this object's own arrays, so later changes to other do not
   * reach this copy.
   */
  public LocationInfo(LocationInfo other) {
    System.arraycopy(other.values, 0, values, 0, 3);
    System.arraycopy(other.isSetBitfield, 0, isSetBitfield, 0, 3);
  }

  public LocationInfo deepCopy() {
    return new LocationInfo(this);
  }

  /**
   * New arrays reset every value to 0.0 and every flag to false.
   */
  public void clear() {
    values = new double[3];
    isSetBitfield = new boolean[3];
  }

  private void set(int index, double value) {
    values[index] = value;
    isSetBitfield[index] = true;
  }

  public void setLatitude(double latitude) {
    set(0, latitude);
  }

  public void setLongitude(double longitude) {
    set(1, longitude);
  }

  public void setAccuracy(double accuracy) {
    set(2, accuracy);
  }

  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof LocationInfo)
      return this.equals((LocationInfo)that);
    return false;
  }

  /**
   * Two objects are equal only when the same fields are set and every slot matches, including the
   * 0.0 held by unset slots. Arrays.equals on doubles treats NaN as equal to NaN and 0.0 as
   * different from -0.0.
   */
  public boolean equals(LocationInfo that) {
    return that != null && java.util.Arrays.equals(this.isSetBitfield, that.isSetBitfield)
        && java.util.Arrays.equals(this.values, that.values);
  }

  public int hashCode() {
    return 0;
  }

  /**
   * Checks latitude, longitude and accuracy in turn and stops at the first difference. An unset
   * field sorts before a set one, and two set fields compare with Double.compare. Example:
   * latitudes 1.0 and 2.0, both set, give a negative result at i = 0.
   */
  public int compareTo(LocationInfo other) {
    int lastComparison = 0;
    for (int i = 0; i < 3 && lastComparison == 0; i++) {
      lastComparison = TBaseHelper.compareTo(isSetBitfield[i], other.isSetBitfield[i]);
      if (lastComparison == 0 && isSetBitfield[i])
        lastComparison = Double.compare(values[i], other.values[i]);
    }
    return lastComparison;
  }

  public void read(TProtocol iprot) throws TException {
    TField field;
    iprot.readStructBegin();
    while (true)
    {
      field = iprot.readFieldBegin();
      if (field.type == TType.STOP) { 
        break;
      }
      // Ids 1 to 3 map to indices 0 to 2. Any other id, or a type other than double, is skipped.
      if (field.id >= 1 && field.id <= 3 && field.type == TType.DOUBLE) {
        set(field.id - 1, iprot.readDouble());
      } else { 
        TProtocolUtil.skip(iprot, field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();
  }

  public void write(TProtocol oprot) throws TException {
    oprot.writeStructBegin(STRUCT_DESC);
    for (int i = 0; i < 3; i++) {
      if (isSetBitfield[i]) {
        oprot.writeFieldBegin(FIELD_DESCS[i]);
        oprot.writeDouble(values[i]);
        oprot.writeFieldEnd();
      }
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public String toString() {
    // Prints all three slots, so an unset field shows as 0.0, the same as a set zero.
    return "LocationInfo(latitude:" + values[0] + ", longitude:" + values[1] + ", accuracy:" + values[2] + ")";
  }

}
