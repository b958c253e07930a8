/*
 * Gives each tribe-module Retrofit interface a static getter that asks
 * RetrofitManager.createTribeService for an implementation. The class keeps no fields, so every
 * call goes back to RetrofitManager.
 */
package com.dorrivel.tribes_module.data.api.helper;

import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.tribes_module.data.api.CorporationApi;
import com.dorrivel.tribes_module.data.api.ManagingTribeApi;
import com.dorrivel.tribes_module.data.api.TribeApi;
import com.dorrivel.tribes_module.data.api.TribeApi2;
import com.dorrivel.tribes_module.data.api.TribePublishApi;
import com.dorrivel.tribes_module.data.api.UserApi;

/**
 * Getter names differ from the types they return: getTribeApi gives TribeApi2, getEnterpriseApi
 * gives CorporationApi, getStaffApi gives TribePublishApi, getCommerceApi gives TribeApi and
 * getDetailApi gives ManagingTribeApi.
 */
public class ApiLocator {
    public static TribeApi2 getTribeApi(){return RetrofitManager.createTribeService(TribeApi2.class);}
    public static CorporationApi getEnterpriseApi(){return RetrofitManager.createTribeService(CorporationApi.class);}
    public static TribePublishApi getStaffApi(){return RetrofitManager.createTribeService(TribePublishApi.class);}
    public static TribeApi getCommerceApi(){return RetrofitManager.createTribeService(TribeApi.class);}
    public static ManagingTribeApi getDetailApi(){return RetrofitManager.createTribeService(ManagingTribeApi.class);}
    public static UserApi getUserApi(){return RetrofitManager.createTribeService(UserApi.class);}
}
