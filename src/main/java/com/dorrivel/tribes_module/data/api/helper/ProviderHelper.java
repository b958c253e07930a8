/*
 * Fetches region data for a fragment: loadCommonInfo sends RegionApi.secondLevelRegion() through a
 * silent, lifecycle-bound HttpRequestBuilderImpl request and passes the RegionList to the
 * callback.
 */
package com.dorrivel.tribes_module.data.api.helper;

import android.support.v4.app.Fragment;

import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.tribes_module.data.api.RegionApi;
import com.dorrivel.tribes_module.data.response.region.RegionList;

public class ProviderHelper {
    /**
     * Uses RetrofitManager.createService, not createTribeService as ApiLocator does, so RegionApi
     * paths resolve against that service's Retrofit setup.
     */
    public static RegionApi getApiLocator() {
        return RetrofitManager.createService(RegionApi.class);
    }

    /**
     * 地区信息
     */
    public static void loadCommonInfo(Fragment fragment, BaseResultCallback<RegionList> callback) {
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableSilentWithLifecycle(getApiLocator().secondLevelRegion(),fragment)
                .execute(callback);
    }
}
