/*
 * Wraps the one ManagementService request, getManagingTribes, in the same RxRetrofitManager chain
 * that the other ports use.
 */
package com.dorrivel.tribes_module.data.service.port;

import android.support.v4.app.Fragment;

import com.dorrivel.lib.helper.RxRequestResults;
import com.dorrivel.lib.helper.RxRetrofitManager;
import com.dorrivel.tribes_module.data.response.management.ManagingTribesInfo;

/**
 * @typeName 部落管理相关网络接口封装
 */
public class ManagementPort {

    /**
     * 获取部落规模信息
     * @param fragment Fragment
     */
    public static void loadManagingTribes(Fragment fragment, String date, RxRequestResults<ManagingTribesInfo> rxRequestResults) {
        // The date string goes to getManagingTribes as given, so any format the service needs must
        // be built by the caller.
        RxRetrofitManager.<ManagingTribesInfo>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getManagementService().getManagingTribes(date), fragment)
                .subscribe(rxRequestResults);
    }

}
