package com.calsavan.qd.utils;

import java.math.BigDecimal;

public class MoneyFormatUtils {

  /**
   * Drops trailing zeros without using an exponent: 1000.0 gives "1000" and 50000.5 gives
   * "50000.5".
   */
  public static String format(double money) {
    return BigDecimal.valueOf(money).stripTrailingZeros().toPlainString();
  }
}
