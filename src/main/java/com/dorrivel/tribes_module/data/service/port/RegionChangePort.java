/*
 * Loads the second-level region list through RegionChangeService and hands the result to the
 * caller's RxRequestResults.
 */
package com.dorrivel.tribes_module.data.service.port;

import android.support.v4.app.Fragment;

import com.dorrivel.lib.helper.RxRequestResults;
import com.dorrivel.lib.helper.RxRetrofitManager;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.tribes_module.data.response.region.RegionListInfo;
import com.dorrivel.tribes_module.data.service.RegionChangeService;

/**
 * @typeName 部落网络接口封装
 */

public class RegionChangePort {

    /**
     * Unlike the getters in TribeSynthesizePort, this one builds its service with
     * RetrofitManager.createService rather than createTribeService, and it calls that method again
     * on every use.
     */
    public static RegionChangeService getRegionChangeService(){
        return RetrofitManager.createService(RegionChangeService.class);
    }

    public static void loadRegions(Fragment fragment, RxRequestResults<RegionListInfo> rxRequestResults) {
        // getSecondLevelRegions takes no arguments and runs with the NoLoading variant; the
        // fragment must be attached so that its context is non-null.
        RxRetrofitManager.<RegionListInfo>create(fragment.getContext())
                .setFlowableNoLoading(getRegionChangeService().getSecondLevelRegions(),fragment)
                .subscribe(rxRequestResults);
    }
}
