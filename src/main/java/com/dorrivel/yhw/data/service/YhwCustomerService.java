/*
 * Declares two customer-service calls that each post a single form field p: createCustomer opens a
 * chat session and returns its CustomerYunXinInfo, and getCustomerList returns a list of
 * CustomerInfo, both inside HttpResult.
 */
package com.dorrivel.yhw.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.yhw.data.model.response.customer.CustomerInfo;
import com.dorrivel.yhw.data.model.response.customer.CustomerYunXinInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface YhwCustomerService {

    /**
     * 创建在线客服会话
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("User/createCustomerServiceChat")
    Flowable<HttpResult<CustomerYunXinInfo>> createCustomer(@Field("p") String s);

    /**
     * 获取平台客服列表
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("customer_service/service_list")
    Flowable<HttpResult<List<CustomerInfo>>> getCustomerList(@Field("p") String s);

}
