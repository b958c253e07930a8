package com.dorrivel.yhw.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.yhw.data.model.response.charge.ChargePayResponse;
import com.dorrivel.yhw.data.model.response.charge.Order;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * description 充值服务
 */
public interface ChargeService {

    /** 提交充值 **/
    @FormUrlEncoded
    @POST("charge/chargeSubmit")
    Flowable<HttpResult<Order>> chargeSubmit(@Field("p") String p);

    /** 套餐 **/
    @FormUrlEncoded
    @POST("charge/purchase_M")
    Flowable<HttpResult<List<String>>> purchaseM(@Field("p") String p);

    /** 充值支付 **/
    @FormUrlEncoded
    @POST("charge/charge_pay_v1")
    Flowable<HttpResult<ChargePayResponse>> chargePay(@Field("p") String p);
}
