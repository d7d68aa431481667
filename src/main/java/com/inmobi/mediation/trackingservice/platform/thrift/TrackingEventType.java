package com.inmobi.mediation.trackingservice.platform.thrift;

import org.apache.thrift.TEnum;

/**
 * Type of a tracked event.
 */
public class TrackingEventType implements TEnum {
  public static final TrackingEventType CLICK = new TrackingEventType(1);

  private final int value;

  private TrackingEventType(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find the enum type by its integer value.
   * @return null if the value is not found.
   */
  public static TrackingEventType findByValue(int value) { 
    switch (value) {
      case 1:
        return CLICK;
      default:
        return null;
    }
  }
}
