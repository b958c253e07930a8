package com.dorrivel.yhw.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.yhw.data.CategoryBigInfo;
import com.dorrivel.yhw.data.CategorySmallBean;
import com.dorrivel.yhw.data.model.response.product.HomeResponse;
import com.dorrivel.yhw.data.model.response.product.HotKeyWord;
import com.dorrivel.yhw.data.model.response.product.NewestResponse;
import com.dorrivel.yhw.data.model.response.product.ProductS;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * description product 接口
 */

public interface ProductService {

    /** 首页主题列表  **/
    @FormUrlEncoded
    @POST("products/getADList")
    Flowable<HttpResult<java.util.List<HomeResponse>>> getHomeData(@Field("p") String p);

    /** 最新图数据  **/
    @FormUrlEncoded
    @POST("products/getADList")
    Flowable<HttpResult<java.util.List<NewestResponse>>> getNewest(@Field("p") String n);

    /** 商品列表 **/
    @FormUrlEncoded
    @POST("products/getListBySyn")
    Flowable<HttpResult<com.dorrivel.tribes_module.data.request.ListData<ProductS>>> getNewProductLists(
            @Field("p") String p, @Field("n") String n);

    /** 获取分类列表一/二级分类列表**/
    @FormUrlEncoded
    @POST("products/getSectionList")
    Flowable<HttpResult<java.util.List<CategorySmallBean>>> getNewCategoryList(@Field("p") String p);

    /** 根据parent_id获取分类列表**/
    @FormUrlEncoded
    @POST("products/getSectionListByID")
    Flowable<HttpResult<java.util.List<CategoryBigInfo>>> getNewCategoryBigItemList(@Field("p") String p);

    /** 获取热门搜索**/
    @POST("products/getHotKeyWord")
    Flowable<HttpResult<HotKeyWord>> getHotKeyWord();

}
