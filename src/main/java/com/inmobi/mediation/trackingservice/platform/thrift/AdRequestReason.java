package com.inmobi.mediation.trackingservice.platform.thrift;

import org.apache.thrift.TEnum;

/**
 * Reason for requesting an ad from a particular ad network.
 * 
 */
public class AdRequestReason implements TEnum {
  /**
   * Refresh requested explicitly.
   */
  public static final AdRequestReason REFRESH_EXPLICIT = new AdRequestReason(0);
  /**
   * Refresh triggered by a timer.
   */
  public static final AdRequestReason REFRESH_TIMER = new AdRequestReason(1);
  /**
   * Refresh requested from an ad network.
   */
  public static final AdRequestReason REFRESH_AD_NETWORK = new AdRequestReason(2);

  /**
   * The constructor is private, so these three constants are the only instances.
   */
  private final int value;
  
  private AdRequestReason(int value) {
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
  public static AdRequestReason findByValue(int value) { 
    // Values here start at 0, unlike AdNetworkFillStatus. Anything outside 0 to 2 yields null.
    switch (value) {
      case 0:
        return REFRESH_EXPLICIT;
      case 1:
        return REFRESH_TIMER;
      case 2:
        return REFRESH_AD_NETWORK;
      default:
        return null;
    }
  }
}
