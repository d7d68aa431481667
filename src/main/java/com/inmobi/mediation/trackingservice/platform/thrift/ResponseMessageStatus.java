package com.inmobi.mediation.trackingservice.platform.thrift;

import org.apache.thrift.TEnum;

/**
 * Response message status codes
 * 
 */
public class ResponseMessageStatus implements TEnum {
  /**
   * 
   * Success Generic 1
   * 
   */
  public static final ResponseMessageStatus OK = new ResponseMessageStatus(1);
  /**
   * 
   * Unknown Reason 100
   * 
   */
  public static final ResponseMessageStatus UNKNOWN_REASON = new ResponseMessageStatus(100);
  /**
   * 
   * General Error   101
   * 
   */
  public static final ResponseMessageStatus INTERNAL_ERROR = new ResponseMessageStatus(101);
  /**
   * 
   * Authentication Error  102
   * 
   */
  public static final ResponseMessageStatus AUTHENTICATION_ERROR = new ResponseMessageStatus(102);
  /**
   * 
   * Data integrity error 103
   * 
   */
  public static final ResponseMessageStatus DATA_INTEGRITY_ERROR = new ResponseMessageStatus(103);
  /**
   * 
   * 104
   * 
   */
  public static final ResponseMessageStatus MISSING_MANDATORY_FIELDS = new ResponseMessageStatus(104);

  /**
   * This is the wire code: 1 for success and 100 to 104 for the error reasons. Codes must stay
   * unique, because findByValue maps each code to one constant.
   */
  private final int value;

  private ResponseMessageStatus(int value) {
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
  public static ResponseMessageStatus findByValue(int value) { 
    // Any other code, for example 2 or 105, returns null. PingResponse.read then leaves status
    // unset.
    switch (value) {
      case 1:
        return OK;
      case 100:
        return UNKNOWN_REASON;
      case 101:
        return INTERNAL_ERROR;
      case 102:
        return AUTHENTICATION_ERROR;
      case 103:
        return DATA_INTEGRITY_ERROR;
      case 104:
        return MISSING_MANDATORY_FIELDS;
      default:
        return null;
    }
  }
}
