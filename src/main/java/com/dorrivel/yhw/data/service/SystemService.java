package com.dorrivel.yhw.data.service;

import com.dorrivel.lib.data.VersionControl;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.data.model.response.system.AppInfo;
import com.dorrivel.yhw.data.model.response.system.HelpMenu;
import com.dorrivel.yhw.data.model.response.system.HomeInfo;
import com.dorrivel.yhw.data.model.response.system.Region;
import com.dorrivel.yhw.data.model.response.system.Version;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * description 系统服务
 */

public interface SystemService {

    /** 获取app初始化信息 **/
    @POST("system/getAppInfo")
    Flowable<HttpResult<AppInfo>> getAppInfo();

    /** 获取热门app信息**/
    @POST("system/getHotAppInfo")
    Flowable<HttpResult<AppInfo>> getHotAppInfo();

    /** 检查客户端版本更新 **/
    @FormUrlEncoded
    @POST("index.php/_BUSINESS/Api/system/update_version")
    Flowable<HttpResult<Version>> checkVersion(@Field("p") String p);

    /** 获取首页主题风格**/
    @POST("system/getHomeTheme")
    Flowable<HttpResult<HomeInfo>> getHomeTheme();

    /**地区列表**/
    @FormUrlEncoded
    @POST("system/getRegionById")
    Flowable<HttpResult<ListData<Region>>> getArea(@Field("p") String parent_id);

    /**外链地址白名单**/
    @POST("system/get_WhiteList")
    Flowable<HttpResult<List<String>>> getWhiteList();

    /** 帮助菜单 **/
    @POST("system/getHelpMenu")
    Flowable<HttpResult<List<HelpMenu>>> getHelpMenu();

    /** 获取版本控制 **/
    @FormUrlEncoded
    @POST("index.php/_BUSINESS/Api_B/system/versionControl")
    Flowable<HttpResult<VersionControl>> versionControl(@Field("p") String p);
    
}
