package com.inmobi.mediation.trackingservice.platform.thrift;

import org.apache.thrift.TEnum;

/**
 * Fill status of a whole mediation run (all networks tried for one request).
 */
public class MediationFillStatus implements TEnum {
  public static final MediationFillStatus SUCCESS = new MediationFillStatus(1);
  public static final MediationFillStatus CUMULATIVE_NO_FILL = new MediationFillStatus(2);
  public static final MediationFillStatus CUMULATIVE_REQUEST_TIMEOUT = new MediationFillStatus(3);
  public static final MediationFillStatus INVALID_RULE = new MediationFillStatus(4);

  private final int value;

  private MediationFillStatus(int value) {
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
  public static MediationFillStatus findByValue(int value) { 
    switch (value) {
      case 1:
        return SUCCESS;
      case 2:
        return CUMULATIVE_NO_FILL;
      case 3:
        return CUMULATIVE_REQUEST_TIMEOUT;
      case 4:
        return INVALID_RULE;
      default:
        return null;
    }
  }
}
