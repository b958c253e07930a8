package com.dorrivel.yhw.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.data.model.MyDemandList;
import com.dorrivel.yhw.data.model.OfferListData;
import com.dorrivel.yhw.data.model.response.demand.BrandBean;
import com.dorrivel.yhw.data.model.response.demand.CategoryIdBean;
import com.dorrivel.yhw.data.model.response.demand.Dictionary;
import com.dorrivel.yhw.data.model.response.demand.MyOffer;
import com.dorrivel.yhw.data.model.response.demand.MyOfferDetail;
import com.dorrivel.yhw.data.model.response.demand.MyRequqirment;
import com.dorrivel.yhw.data.model.response.demand.OfferList;
import com.dorrivel.yhw.data.model.response.demand.RecommendProduct;
import com.dorrivel.yhw.data.model.response.demand.Requirement;
import com.dorrivel.yhw.data.model.response.demand.RequirementDetail;
import com.dorrivel.yhw.data.model.response.demand.RequirementHistory;
import com.dorrivel.yhw.data.model.response.demand.UnitList;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * description 需求服务
 */

public interface DemandService {


    /** 需求分类树的顶级节点 **/
    @POST("demand/getTopLevels")
    Flowable<HttpResult<List<CategoryIdBean>>> getTopCategory();

    /** 需求分类树的下级节点**/
    @FormUrlEncoded
    @POST("demand/getNextLevels")
    Flowable<HttpResult<List<CategoryIdBean>>> getNextCategory(@Field("p") String p);

    /** 需求列表**/
    @FormUrlEncoded
    @POST("demand/getRequirementList")
    Flowable<HttpResult<com.dorrivel.tribes_module.data.request.ListData<Requirement>>> getRequirementList(
            @Field("p") String p, @Field("n") String n);

    /** 需求详情 **/
    @FormUrlEncoded
    @POST("demand/getRequirementByid")
    Flowable<HttpResult<RequirementDetail>> getRequirementById(@Field("p") String p);

    /** 我的需求**/
    @FormUrlEncoded
    @POST("demand/getMyRequirements")
    Flowable<HttpResult<MyDemandList<MyRequqirment>>> getMyRequirementList(
            @Field("p") String p, @Field("n") String n);


    /** 品牌列表 **/
    @FormUrlEncoded
    @POST("demand/getBrandsByCatid")
    Flowable<HttpResult<List<BrandBean>>> getBrand(@Field("p") String p);

    /** 数据字典列表**/
    @FormUrlEncoded
    @POST("demand/getDatadictionaryId")
    Flowable<HttpResult<ListData<Dictionary>>> getDictionary(@Field("n") String n);

    /** 图片上传**/
    @Multipart
    @POST("demand/images_upload")
    Flowable<HttpResult<String>> uploadImage(
            @Part("file\"; filename=\"image.png") RequestBody file
    );

    /** 新增需求有图片**/
    @Multipart
    @POST("demand/addrequirement")
    Flowable<HttpResult<String>> addRequirement(
            @Part("p") RequestBody p ,
            @Part("file\"; filename=\"image.jpg") RequestBody file
    );

    /** 新增需求无图片**/
    @Multipart
    @POST("demand/addrequirement")
    Flowable<HttpResult<String>> addRequirementNotImage(
            @Part("p") RequestBody p
    );

    /** 修改需求 有新图片**/
    @Multipart
    @POST("demand/updaterequirement")
    Flowable<HttpResult<String>> updateRequirement(
            @Part("p") RequestBody p,
            @Part("file\"; filename=\"image.jpg") RequestBody file
    );

    /** 修改需求 无新图片**/
    @FormUrlEncoded
    @POST("demand/updaterequirement")
    Flowable<HttpResult<String>> updateRequirement(
            @Field("p") String p
    );

    /** 修改需求上架**/
    @FormUrlEncoded
    @POST("demand/putRequirement")
    Flowable<HttpResult<String>> reqiurementPutaway(
            @Field("p") String p
    );

    /**商家需求列表-获取报价列表**/
    @FormUrlEncoded
    @POST("demand/getBartersByid")
    Flowable<HttpResult<OfferListData<OfferList>>> getOfferList(@Field("p") String p, @Field("n") String n);


    /** 我的报价列表**/
    @FormUrlEncoded
    @POST("demand/getMyBarter")
    Flowable<HttpResult<MyDemandList<MyOffer>>> getMyOfferList(@Field("n") String n);

    /** 报价详情**/
    @FormUrlEncoded
    @POST("demand/getBarterByid")
    Flowable<HttpResult<MyOfferDetail>> getOffer(@Field("p") String p);

    /** 报价带图**/
    @Multipart
    @POST("demand/addbarter")
    Flowable<HttpResult<String>> addOffer( @Part("p") RequestBody p ,
                                    @Part("file\"; filename=\"image.jpg") RequestBody file);

    /** 推荐产品**/
    @FormUrlEncoded
    @POST("demand/recommendProductList")
    Flowable<HttpResult<RecommendProduct>> getRecommendProduct(@Field("p") String p);

    /** 历史记录**/
    @POST("demand/get_history")
    Flowable<HttpResult<RequirementHistory>> getHistory();

    /** 删除历史记录**/
    @FormUrlEncoded
    @POST("demand/del_history")
    Flowable<HttpResult<String>> delHistory(@Field("p") String p);

    /** 获取数量单位列表**/
    @POST("demand/get_unit")
    Flowable<HttpResult<UnitList>> getUnitList();
}
