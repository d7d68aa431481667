/*
 * Defines three fixed error codes as shared single instances carrying the Thrift values 0, 1 and
 * 2. findByValue maps an integer back to its instance and returns null for any other value.
 */
package com.inmobi.mediation.common;

import org.apache.thrift.TEnum;

public class ErrorCode implements TEnum {
  public static final ErrorCode SUCCESS = new ErrorCode(0);
  public static final ErrorCode INVALID_SLOT_ID = new ErrorCode(1);
  public static final ErrorCode INTERNAL_ERROR = new ErrorCode(2);

  private final int value;

  private ErrorCode(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public static ErrorCode findByValue(int value) { 
    switch (value) {
      case 0:
        return SUCCESS;
      case 1:
        return INVALID_SLOT_ID;
      case 2:
        return INTERNAL_ERROR;
      default:
        return null;
    }
  }
}
