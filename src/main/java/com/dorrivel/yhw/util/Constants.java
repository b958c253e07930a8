/*
 * Shared constants; PriceFormatUtils appends DOUBLE_ZERO to prices that lack decimals.
 */
package com.dorrivel.yhw.util;

/**
 * 常量类
 */

public class Constants {

    public static final String DOUBLE_ZERO = "00";

    public static final int TEN = 10;


}
