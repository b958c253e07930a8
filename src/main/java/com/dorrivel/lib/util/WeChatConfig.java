/*
 * Holds the constants that the WeChat code reads. APP_ID is the fallback app id in WxPayUtils'
 * payment requests, and API_KEY ends the string that SignUtils hashes.
 */
package com.dorrivel.lib.util;

/**
 * The app's WeChat registration (open platform app, merchant for WeChat Pay). Its values are not
 * in the sources; these stand for them. The WeChat SDK calls run against the served SDK, which finds
 * no WeChat app on the host.
 */
public class WeChatConfig {

    public static final String APP_ID = "wx0000000000000000";
    public static final String APP_SECRET = "00000000000000000000000000000000";
    public static final String MCH_ID = "0000000000";
    /**
     * Appended to every signature string, so changing it changes every sign that SignUtils
     * produces.
     */
    public static final String API_KEY = "00000000000000000000000000000000";
    public static final String NOTIFY_URL = "http://www.mall.example/";
}
