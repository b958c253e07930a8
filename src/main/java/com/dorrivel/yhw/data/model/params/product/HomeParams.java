/*
 * Carries the single type key for a home-screen request, with three constants offering values a
 * caller can pass to the constructor.
 */
package com.dorrivel.yhw.data.model.params.product;

import com.google.gson.annotations.SerializedName;

/**
 * 首页模块请求参数
 *
 */
public class HomeParams {


    /**
     * 首页广告
     */
    public final static String HOME_AD = "APPINDEX";

    /**
     * 首页活动
     */
    public final static String HOME_ACTIVITY = "APPACTIVITY";
    /**
     * 首页楼层
     */
    public final static String HOME_FLOOR = "APPTYPE";

    /**
     * Gson writes this under the JSON key "type"; the constructor stores any string it gets, one
     * of the constants above or another.
     */
    @SerializedName("type")
    public String type;//获取首页广告、活动、全部

    public HomeParams(String type) {
        this.type = type;
    }
}
