package com.inmobi.mediation.common;

import org.apache.thrift.TEnum;

/**
 * The private constructor makes these two the only instances, so == compares them.
 */
public class MediationType implements TEnum {
  public static final MediationType APP_LEVEL = new MediationType(1);
  public static final MediationType SLOT_LEVEL = new MediationType(2);

  private final int value;

  private MediationType(int value) {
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
  public static MediationType findByValue(int value) { 
    // Any other number, such as 3, returns null.
    switch (value) {
      case 1:
        return APP_LEVEL;
      case 2:
        return SLOT_LEVEL;
      default:
        return null;
    }
  }
}
