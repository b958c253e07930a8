/*
 * Returns UserApi flowables for the mobile-visibility and invite-code settings without
 * subscribing. Nothing is sent until the caller subscribes, and the caller picks the threading,
 * lifecycle and error handling.
 */
package com.dorrivel.tribes_module.data.api.helper;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.response.tribe.ShortUrl;
import com.dorrivel.tribes_module.data.response.tribe.StaffStatus;

import io.reactivex.Flowable;

/**
 * 用户信息设置部分的公用api
 */
public class UserSettingsHelper {
    /**
     * Each call gets its UserApi from ApiLocator.getUserApi before delegating.
     */
    public static Flowable<HttpResult<String>> updateShowMobile(String p){
        return ApiLocator.getUserApi().updateShowMobile(p);
    }

    public static Flowable<HttpResult<ShortUrl>> createInviteCode(String p){
        return ApiLocator.getUserApi().createInviteCode(p);
    }

    public static Flowable<HttpResult<StaffStatus>> sweepInviteCode(String p){
        return ApiLocator.getUserApi().sweepInviteCode(p);
    }
}
