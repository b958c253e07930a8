package com.dorrivel.yhw.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 友盟统计工具类
 */
public class UmengUtils {
    /**
     * Public so the analytics setup can read the app key from one place.
     */
    public static final String umengAppKey = "YOUR_UMENG_APPKEY";

    /**
     * 事件统计-计数
     * @param context 上下文
     * @param event   事件名
     */
    public static void trackEvent(Context context, String event){
        MobclickAgent.onEvent(context, event);
    }

    /**
     * 事件统计-计数
     * @param context    上下文
     * @param event      事件名
     * @param eventValue 事件参数Map
     */
    public static void trackEvent(Context context, String event, HashMap eventValue){
        MobclickAgent.onEvent(context, event, eventValue);
    }

    /**
     * 事件统计-计时
     * @param context    上下文
     * @param event      事件名
     * @param eventValue 事件参数Map，计时长写入key:"__ct__"
     * @param duration   计时长
     */
    public static void trackEventWithDuration(Context context, String event, HashMap<String, String> eventValue, long duration){
        // Writes into the caller's map, so the map must be non-null and mutable and keeps the
        // "__ct__" entry afterwards. A duration of 1500 is sent as "1500".
        eventValue.put("__ct__",String.valueOf(duration));
        MobclickAgent.onEvent(context,event,eventValue);
    }



}
