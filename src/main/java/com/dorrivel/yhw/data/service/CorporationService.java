package com.dorrivel.yhw.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.data.model.response.corporation.CollectShop;
import com.dorrivel.yhw.data.model.response.corporation.ShopInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * description 企业(商家)服务类
 */

public interface CorporationService {

    /** 企业信息**/
    @FormUrlEncoded
    @POST("corporation/getSimpleinfobyid")
    Flowable<HttpResult<ShopInfo>> getCorporationInfo(@Field("p") String p);

    /** 添加关注 **/
    @FormUrlEncoded
    @POST("corporation/addfavourites")
    Flowable<HttpResult<String>> addCorporationFav(@Field("p") String p);

    /** 删除关注 **/
    @FormUrlEncoded
    @POST("corporation/deleteFavourites")
    Flowable<HttpResult<String>> deleCorporationFav(@Field("p") String p);

    /** 收藏列表 **/
    @FormUrlEncoded
    @POST("corporation/getFavourites")
    Flowable<HttpResult<ListData<CollectShop>>> getCollectShops(@Field("n") String n);

    /** 删除商家收藏 **/
    @FormUrlEncoded
    @POST("corporation/deleteFavourites")
    Flowable<HttpResult<List<String>>> deleteCollectShop(@Field("p") String p);
}
