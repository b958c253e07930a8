/*
 * Keeps one process-wide copy of the tribe home data with the time it was stored, and asks the
 * tribe service again when forced or when the copy is missing or at least five minutes old. A
 * successful request stores the result and stamps the time; a failed one clears both, so the next
 * check always asks for a refresh. Other code can read the copy through getCachedHomeData and
 * patch its tribe list through updateTribeList.
 */
package com.dorrivel.tribes_module.utils;

import android.content.Context;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.RxRequestResults;
import com.dorrivel.lib.helper.RxRetrofitManager;
import com.dorrivel.lib.util.ConstUtils;
import com.dorrivel.lib.util.TimeUtils;
import com.dorrivel.tribes_module.data.response.management.TribeInfo;
import com.dorrivel.tribes_module.data.response.tribe.TribeHomeData;
import com.dorrivel.tribes_module.data.service.port.TribeSynthesizePort;

import java.util.Date;
import java.util.List;

/**
 * 部落home页面 数据更新的缓存
 */
public class TribesHomeDataUtils {
    private static TribeHomeData cachedHomeData;
    private static Date          lastUpdateTime;

    /**
     * 判断是否需要加载接口
     *
     * @return boolean
     */
    public static boolean needsRefresh() {
        if (lastUpdateTime == null) {
            return true;
        }
        // Example: stored at 10:00 and checked at 10:05 gives a span of 5 minutes, which counts as
        // stale.
        if (TimeUtils.getTimeSpan(lastUpdateTime, TimeUtils.getNowDate(), ConstUtils.TimeUnit.MIN) >= 5) {
            return true;
        }
        return getCachedHomeData() == null;
    }

    public static TribeHomeData getCachedHomeData() {
        return cachedHomeData;
    }

    public static void cacheHomeData(TribeHomeData data) {
        cachedHomeData = data;
        lastUpdateTime = TimeUtils.getNowDate();
    }

    /**
     * 更新部落列表缓存
     *
     * @param tribeInfos List<TribeInfo>
     */
    public static void updateTribeList(List<TribeInfo> tribeInfos) {
        if (cachedHomeData != null) {
            // Replaces only the tribes list in the stored object; nothing happens when no data is
            // stored, and the timestamp stays unchanged, so freshness is not extended.
            cachedHomeData.tribes = tribeInfos;
        }
    }

    public static void loadHomeData(Context context) {
        // This overload always forces a request, whatever the age of the stored data.
        loadHomeData(context, true);
    }

    /**
     * 加载数据
     *
     * @param context      Context
     * @param forceRequest 是否需要强制请求接口
     */
    public static void loadHomeData(Context context, boolean forceRequest) {
        if (forceRequest || needsRefresh()) {
            RxRetrofitManager.create(context)
                             .setFlowableNoLoading(TribeSynthesizePort.getTribeService().getTribeHome())
                             .subscribe(new RxRequestResults<TribeHomeData>() {
                                 @Override
                                 public void onSuccess(TribeHomeData data) {
                                     cacheHomeData(data);
                                     lastUpdateTime = TimeUtils.getNowDate();
                                 }

                                 @Override
                                 public void onError(RequestResultException e) {
                                     // Clears both fields so needsRefresh returns true on the next
                                     // call.
                                     clearCache();
                                 }
                             });
        }
    }

    /**
     * 清除缓存
     */
    public static void clearCache() {
        lastUpdateTime = null;
        cachedHomeData = null;
    }

}
