package com.dorrivel.yhw.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.yhw.data.CouponsDetailsInfo;
import com.dorrivel.yhw.data.CouponsGoodsListInfo;
import com.dorrivel.yhw.data.EmployCoupons;
import com.dorrivel.yhw.data.ManagePackageOeder;
import com.dorrivel.yhw.data.MyCouponsList;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 卡券服务
 *
 */

public interface CouponsService {

    /** 卡券列表 **/
    @FormUrlEncoded
    @POST("Package/package_goods")
    Flowable<HttpResult<CouponsGoodsListInfo>> getCouponsList(@Field("p") String p, @Field("n") String n);

    /** 适用产品列表 **/
    @FormUrlEncoded
    @POST("Package/get_goods_packages")
    Flowable<HttpResult<EmployCoupons>> getGoodsPackages(@Field("p") String p);

    /** 卡券详情 **/
    @FormUrlEncoded
    @POST("Package/detail")
    Flowable<HttpResult<CouponsDetailsInfo>> getCouponsDetails(@Field("p") String p);

    /** 领取卡卷**/
    @FormUrlEncoded
    @POST("Package/gain_package")
    Flowable<HttpResult<String>> gainPackage(@Field("p") String p);

    /** 我的卡券列表 **/
    @FormUrlEncoded
    @POST("Package/My_package")
    Flowable<HttpResult<MyCouponsList>> getMyCouponsList(@Field("p") String p, @Field("n") String n);

   /** 卡券抵扣金额 **/
    @FormUrlEncoded
    @POST("Package/manage_package_order")
    Flowable<HttpResult<ManagePackageOeder>> getCouponsDiscountAmount(@Field("p") String p);

    /** 卡券验证**/
    @FormUrlEncoded
    @POST("Package/verify_package")
    Flowable<HttpResult<String>> verifyPackage(@Field("p") String p);
}
