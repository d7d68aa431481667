package com.inmobi.mediation.trackingservice.platform.thrift;

import org.apache.thrift.TEnum;

/**
 * Enum-like class. The private constructor limits instances to the constants below, equality is by
 * identity, and the integer is the value sent on the wire.
 */
public class NetworkType implements TEnum {
  public static final NetworkType WIFI = new NetworkType(1);  //--- WIFI connection type
  public static final NetworkType EDGE = new NetworkType(2);   //--- EDGE connection type
  public static final NetworkType GRPS = new NetworkType(3);   //--- GPRS connection type
  public static final NetworkType UMTS = new NetworkType(4);   //--- UMTS (3G) type of connection
  public static final NetworkType UNKNOWN = new NetworkType(5);   //--- Unknown connection type

  private final int value;

  private NetworkType(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  @Override
  public int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value.
   * @return null if the value is not found.
   */
  public static NetworkType findByValue(int value) { 
    // Values outside 1 to 5 return null, not UNKNOWN, so callers must handle null.
    switch (value) {
      case 1:
        return WIFI;
      case 2:
        return EDGE;
      case 3:
        return GRPS;
      case 4:
        return UMTS;
      case 5:
        return UNKNOWN;
      default:
        return null;
    }
  }
}
