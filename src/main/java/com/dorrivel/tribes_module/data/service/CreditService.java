package com.dorrivel.tribes_module.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.response.credit.Guarantor;
import com.dorrivel.tribes_module.data.response.management.TribeInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * description: 信用相关接口。
 */

public interface CreditService {

  /**
   * 获取家族列表。
   */
  @POST("Credit/tribe_list")
  Flowable<HttpResult<List<TribeInfo>>> getTribeList();

  /**
   * 申请信用。
   */
  @FormUrlEncoded
  @POST("Credit/Apply_Credit")
  Flowable<HttpResult<String>> applyCredit(@Field("p") String param);


  /**
   * 获取担保人列表。
   * @see Guarantor
   */
  @FormUrlEncoded
  @POST("Credit/Guarantee_List")
  Flowable<HttpResult<List<Guarantor>>> getGuarantors(@Field("p") String param);

  /**
   * 发起担保。
   */
  @FormUrlEncoded
  @POST("Credit/Request_Guarantee")
  Flowable<HttpResult<String>> requestGuarantee(@Field("p") String param);
}
