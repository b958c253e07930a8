/*
 * Holds one preference key name and the integer result codes that YunXinUtils.getErrorCodeText
 * turns into messages. Several codes reuse HTTP status numbers such as 403, 404, 408 and 500.
 * Codes 404 and 803 have no case in getErrorCodeText, so they get its generic text.
 */
package com.netease.nim.uikit.utils;

public class YunXinConstants {

    public static final String YUN_XIN_ID = "yun_xin_id";

    /**
     * 客户端请求超时
     */
    public static final int YUN_XIN_CLIENT_REQUEST_TIMEOUT = 408;

    /**
     * 服务器内部错误
     */
    public static final int YUN_XIN_SERVER_INTERNAL_ERROR = 500;

    /**
     * 用户名或密码错误
     */
    public static final int YUN_XIN_ACCOUNT_PASSWORD_ERROR = 302;

    /**
     * 客户端网络异常
     */
    public static final int YUN_XIN_CLIENT_NETWORK_EXCEPTION = 415;
    /**
     * 非法操作或没有权限
     */
    public static final int YUN_XIN_ILLEGAL_OPERATION_WITHOUT_PERMISSION = 403;

    /**
     * 服务器繁忙
     */
    public static final int YUN_XIN_BUSY_SERVER = 503;

    /**
     * 服务不可用
     */
    public static final int YUN_XIN_SERVICE_UNAVAILABLE = 514;

    /**
     * 对象不存在
     */
    public static final int YUN_XIN_OBJECT_DOES_NOT_EXIST = 404;

    /**
     * 群聊不存在
     */
    public static final int YUN_XIN_GROUP_DOES_NOT_EXIST = 803;
}
