/*
 * Declares the WeChat server calls. getAccessToken trades an authorization code, app id and secret
 * for a WXGetAccessToken, and getWxUserInfo posts an access token and openid to read a WxUserInfo.
 * WXPay posts a raw string body to an absolute URL, which replaces the base URL, and returns the
 * unparsed ResponseBody.
 */
package com.dorrivel.yhw.data.service;

import com.dorrivel.yhw.data.model.response.wechat.WXGetAccessToken;
import com.dorrivel.yhw.data.model.response.wechat.WxUserInfo;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 微信后台网络请求
 */

public interface WXService {

    /**
     * The leading slash makes Retrofit resolve the path from the base URL's host root, dropping
     * any path that the base URL carries.
     */
    @FormUrlEncoded
    @POST("/sns/oauth2/access_token")
    Flowable<WXGetAccessToken> getAccessToken(@Field("appid") String appId, @Field("secret") String secret, @Field("code") String code, @Field("grant_type") String grantType);


    @FormUrlEncoded
    @POST("/sns/userinfo")
    Flowable<WxUserInfo> getWxUserInfo(@Field("access_token") String s, @Field("openid") String s1);
    /**
     * 微信付款请求
     */
    @POST("https://api.mch.weixin.qq.com/pay/unifiedorder")
    Flowable<ResponseBody> WXPay(@Body String params);
}
