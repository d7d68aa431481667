package com.inmobi.mediation.trackingservice.platform.thrift;

import org.apache.thrift.TEnum;

/**
 * Fill status of the ad.
 * 
 */
public class AdNetworkFillStatus implements TEnum {
  /**
   * Requested ad was successfully filled.
   */
  public static final AdNetworkFillStatus SUCCESS = new AdNetworkFillStatus(1);
  /**
   * Ad was not filled.
   */
  public static final AdNetworkFillStatus NO_FILL = new AdNetworkFillStatus(2);
  /**
   * Ad request resulted in an internal error.
   */
  public static final AdNetworkFillStatus INTERNAL_ERROR = new AdNetworkFillStatus(3);
  /**
   * Ad request resulted in a network error.
   */
  public static final AdNetworkFillStatus NETWORK_ERROR = new AdNetworkFillStatus(4);
  /**
   * Invalid Ad Request.
   */
  public static final AdNetworkFillStatus INVALID_REQUEST = new AdNetworkFillStatus(5);
  /**
   * Unsupported ad format.
   */
  public static final AdNetworkFillStatus UNSUPPORTED_AD_FORMAT = new AdNetworkFillStatus(6);
  /**
   * Ad Request Timeout.
   */
  public static final AdNetworkFillStatus REQUEST_TIMEOUT = new AdNetworkFillStatus(7);

  /**
   * Only the seven constants above ever exist because the constructor is private, so comparing
   * instances with == gives the same result as equals.
   */
  private final int value;
  
  private AdNetworkFillStatus(int value) {
    this.value = value;
  }

  /**
   * Get the integer value of this enum value, as defined in the Thrift IDL.
   */
  public int getValue() {
    return value;
  }

  /**
   * Find a the enum type by its integer value, as defined in the Thrift IDL.
   * @return null if the value is not found.
   */
  public static AdNetworkFillStatus findByValue(int value) { 
    // Wire values run from 1 to 7. Any other number, including 0, yields null, and a struct that
    // reads it treats the field as unset.
    switch (value) {
      case 1:
        return SUCCESS;
      case 2:
        return NO_FILL;
      case 3:
        return INTERNAL_ERROR;
      case 4:
        return NETWORK_ERROR;
      case 5:
        return INVALID_REQUEST;
      case 6:
        return UNSUPPORTED_AD_FORMAT;
      case 7:
        return REQUEST_TIMEOUT;
      default:
        return null;
    }
  }
}
