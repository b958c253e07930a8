package com.dorrivel.tribes_module.data.service.port;

import android.support.v4.app.Fragment;

import com.dorrivel.lib.helper.RxRequestResults;
import com.dorrivel.lib.helper.RxRetrofitManager;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.circle.TopicDetailsInfo;

import okhttp3.RequestBody;

/**
 * @typeName 部落相关网络接口封装
 */
public class TribePort {

    /**
     * 提交创建部落
     * @param fragment
     * @param requestBody
     * @param rxRequestResults
     */
    public static void submitTribe(Fragment fragment, RequestBody requestBody, RxRequestResults<String> rxRequestResults) {
        // Sends the caller's RequestBody to the service's createTribe endpoint and expects a
        // String result.
        RxRetrofitManager.<String>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getTribeService().createTribe(requestBody), fragment)
                .subscribe(rxRequestResults);
    }

    /**
     * 保存修改部落
     * @param fragment
     * @param requestBody
     * @param rxRequestResults
     */
    public static void modifyTribe(Fragment fragment, RequestBody requestBody, RxRequestResults<String> rxRequestResults) {
        // Sends the caller's RequestBody to the service's updateTribe endpoint.
        RxRetrofitManager.<String>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getTribeService().updateTribe(requestBody), fragment)
                .subscribe(rxRequestResults);
    }

    /**
     * 加载企业风格部落的 主题列表
     * @param fragment
     * @param tribeId 部落id
     * @param rxRequestResults
     */
    public static void loadTopics(Fragment fragment, String tribeId, RxRequestResults<ListData<TopicDetailsInfo>> rxRequestResults) {
        // Fetches getCommerceTopicList by tribeId. Unlike CorporationStylePort.listShowItems, no
        // page is passed.
        RxRetrofitManager.<ListData<TopicDetailsInfo>>create(fragment.getContext())
                .setFlowableWithLoading(TribeSynthesizePort.getTribeService().getCommerceTopicList(tribeId), fragment)
                .subscribe(rxRequestResults);
    }
}
