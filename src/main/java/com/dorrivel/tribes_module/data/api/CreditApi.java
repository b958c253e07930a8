/*
 * Retrofit interface for the credit endpoints: the tribe list used for credit, applying for a
 * loan, listing guarantees and requesting a guarantee. Each is a POST returning a Flowable of
 * HttpResult, with form arguments in field "p".
 */
package com.dorrivel.tribes_module.data.api;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.response.guarantee.TribeGuaranteeItem;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CreditApi {
    /**
     * Takes no arguments and returns the tribes as a plain list of TribeDetail2.
     */
    @POST("Credit/tribe_list")
    Flowable<HttpResult<List<TribeDetail2>>> tribeList();

    /**
     * 申请贷款接口
     */
    @FormUrlEncoded
    @POST("Credit/Apply_Credit")
    Flowable<HttpResult<String>> applyCredit(@Field("p") String params);

    /**
     * 贷款担保列表
     */
    @FormUrlEncoded
    @POST("Credit/Guarantee_List")
    Flowable<HttpResult<List<TribeGuaranteeItem>>> guaranteeList(@Field("p") String params);

    /**
     * 请求担保
     */
    @FormUrlEncoded
    @POST("Credit/Request_Guarantee")
    Flowable<HttpResult<String>> requestGuarantee(@Field("p") String params);

}
