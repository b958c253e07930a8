/*
 * Does decimal arithmetic on doubles through BigDecimal. add2, subtract2, multiply2, the divide
 * methods and round first turn each double into its shortest decimal string with Double.toString,
 * so 0.1 is treated as exactly 0.1. The conversion and comparison helpers use new
 * BigDecimal(double) instead, which keeps the full binary value. Every result goes back to double,
 * so it carries double precision again.
 */
package com.dorrivel.lib.util;

import java.math.BigDecimal;

/**
 * 这个工具类提供精确的浮点数运算，包括加减乘除和四舍五入。
 */
public class ArithmeticUtils {

    /**
     * 默认除法运算精度
     */
    private static final int DEFAULT_DIV_SCALE = 10;

    /**
     * 这个类不能实例化
     */
    private ArithmeticUtils() {
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // For example, add2(0.1, 0.2) returns 0.3, where plain double addition gives
        // 0.30000000000000004.
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double subtract2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double multiply2(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，
     * 如果发生除不尽的情况，
     * 则精确到小数点以后10位，以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double divide2(double v1, double v2) {
        return divide3(v1, v2, DEFAULT_DIV_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。
     * 如果发生除不尽的情况，
     * 由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double divide3(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException();
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // ROUND_HALF_UP rounds a dropped half away from zero: divide3(2, 3, 2) gives 0.67, and
        // divide2(1, 3) gives 0.3333333333. A zero divisor makes BigDecimal throw
        // ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException();
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one at the given scale is what sets the scale; round(2.345, 2) gives 2.35
        // because Double.toString keeps 2.345 exactly as written.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 将 double 转化成 float
     */
    public static float toFloat(double v) {
        // NaN or infinite input makes this method and every other method here throw
        // NumberFormatException, since BigDecimal cannot hold those values.
        return new BigDecimal(v).floatValue();
    }

    /**
     * 将 double 转化成 long
     */
    public static long toLong(double v) {
        return new BigDecimal(v).longValue();
    }

    /**
     * 将 double 转化成 int
     */
    public static int toInt(double v) {
        // intValue truncates toward zero, so toInt(2.9) is 2 and toInt(-2.9) is -2; values beyond
        // the int range keep only their low 32 bits.
        return new BigDecimal(v).intValue();
    }

    /**
     * 返回两个 double 中较大的一个
     */
    public static double max2(double v1, double v2) {
        return new BigDecimal(v1).max(new BigDecimal(v2)).doubleValue();
    }

    /**
     * 返回两个 double 中较小的一个
     */
    public static double min2(double v1, double v2) {
        return new BigDecimal(v1).min(new BigDecimal(v2)).doubleValue();
    }

    /**
     * 比较两个 double
     */
    public static int compare(double v1, double v2) {
        return new BigDecimal(v1).compareTo(new BigDecimal(v2));
    }
}
