/*
 * Loads managed-tribe data for a fragment by passing ManagingTribeApi.managingTribes(p) to a
 * loading, lifecycle-bound HttpRequestBuilderImpl request, which delivers the TribeInfoResponse to
 * the callback.
 */
package com.dorrivel.tribes_module.data.api.helper;

import android.support.v4.app.Fragment;

import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.tribes_module.data.response.tribe2.TribeInfoResponse;

public class DetailHelper {

    public static void loadDetail(Fragment fragment, String p, BaseResultCallback<TribeInfoResponse> callback){
        HttpRequestBuilderImpl.create(fragment.getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().managingTribes(p),fragment)
                .execute(callback);
    }
}
