package com.dorrivel.yhw.util;

/**
 * 银联相关常量
 */
public class UnionpayConstants {
    /**
     * 一个页面显示条目的数量
     */
    public static final int pageSize = 10;

    /**
     * 成功的状态码
     */
    public static final String successCode = "00";

}
