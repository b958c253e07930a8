/*
 * Keeps a single static TribeHome and the time it was stored, shared by every caller in the
 * process. The cache counts as expired when no time is stored, when the stored time is at least
 * five minutes old according to TimeUtils, or when the stored value is null. A successful refresh
 * stores the fresh result and resets the time; a failed refresh clears both fields.
 */
package com.dorrivel.tribes_module.common;

import android.content.Context;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.ConstUtils;
import com.dorrivel.lib.util.TimeUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;
import com.dorrivel.tribes_module.data.response.tribe.TribeHome;

import java.util.Date;
import java.util.List;

/**
 * 部落信息缓存
 */
public class TribeInfoCache {

    private static TribeHome cachedTribeInfo;
    private static Date cachedTime;

    /**
     * 判断缓存是否过期
     *
     * @return true 表示缓存已过期或不存在
     */
    public static boolean isCacheExpired() {
        if (cachedTime == null) {
            return true;
        }
        long diff = TimeUtils.getTimeSpan(cachedTime, TimeUtils.getNowDate(), ConstUtils.TimeUnit.MIN);
        // For example, a value cached 4 minutes ago is still fresh, while one cached 5 minutes ago
        // triggers a reload on the next refresh(context, false).
        return diff >= 5 || getCachedTribeInfo() == null;
    }

    /**
     * 获取缓存的部落信息
     *
     * @return TribeHome 可能为 null
     */
    public static TribeHome getCachedTribeInfo() {
        return cachedTribeInfo;
    }

    /**
     * 设置缓存的部落信息
     *
     * @param tribeInfo 部落信息
     */
    public static void setCachedTribeInfo(TribeHome tribeInfo) {
        cachedTribeInfo = tribeInfo;
        cachedTime = TimeUtils.getNowDate();
    }

    /**
     * 设置成员列表
     *
     * @param tribeMemberList 成员列表
     */
    public static void setMemberList(List<TribeDetail2> tribeMemberList) {
        // Replaces the member list inside the cached object without resetting the cache time. When
        // nothing is cached, the call does nothing.
        if (cachedTribeInfo != null) {
            cachedTribeInfo.tribes = tribeMemberList;
        }
    }

    /**
     * 主动刷新缓存
     *
     * @param context Context
     */
    public static void refresh(Context context) {
        // Passes true, so this overload always requests fresh data, even when the cache is still
        // within its five minutes.
        refresh(context, true);
    }

    /**
     * 主动刷新缓存
     *
     * @param context       Context
     * @param ignoreExpire  是否忽略过期时间强制刷新
     */
    public static void refresh(Context context, boolean ignoreExpire) {
        // Only when ignoreExpire is false does a fresh cache skip the request.
        if (!ignoreExpire && !isCacheExpired()) {
            return;
        }

        HttpRequestBuilderImpl.create(context)
                .setFlowableSilent(ApiLocator.getTribeApi().getTribeHome())
                .execute(new BaseResultCallback<TribeHome>() {
                    @Override
                    public void onSuccess(TribeHome result) {
                        setCachedTribeInfo(result);
                        cachedTime = TimeUtils.getNowDate();
                    }

                    // Clearing the cache on failure makes isCacheExpired report true, so the next
                    // refresh(context, false) tries the request again.
                    @Override
                    public void onError(RequestResultException ex) {
                        // 刷新失败时清空缓存，下次访问时会重新尝试加载
                        clearCache();
                    }
                });
    }

    /**
     * 清空缓存
     */
    public static void clearCache() {
        cachedTime = null;
        cachedTribeInfo = null;
    }
}
