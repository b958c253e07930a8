/*
 * Declares the Retrofit POST endpoints the app calls for account work: login and registration,
 * third-party binding, passwords, cart, addresses, favourites, wallet and money logs, browsing
 * history, info menus and authority. Retrofit builds the implementation, and each call returns a
 * Flowable that performs the request when it is subscribed. Most calls post one form field named p
 * holding a string the caller has already prepared. Several list endpoints post n instead, the two
 * property-log calls post both, and getInfoMenu posts the ints group and app. Replies are wrapped
 * in HttpResult except for getBarCode, which is parsed straight into BarCode.
 */
package com.dorrivel.yhw.data.service;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.data.CurrencyLog;
import com.dorrivel.yhw.data.model.response.user.loginInfo.UserInfo;
import com.dorrivel.yhw.data.model.UrlParam;
import com.dorrivel.yhw.data.model.params.user.UserAuthority;
import com.dorrivel.yhw.data.model.response.info.Information;
import com.dorrivel.yhw.data.model.response.product.WealthResponse;
import com.dorrivel.yhw.data.model.response.user.Address;
import com.dorrivel.yhw.data.model.response.user.BarCode;
import com.dorrivel.yhw.data.model.response.user.BrowseHistory;
import com.dorrivel.yhw.data.model.response.user.CartAmount;
import com.dorrivel.yhw.data.model.response.user.CartResponse;
import com.dorrivel.yhw.data.model.response.user.CheckBind;
import com.dorrivel.yhw.data.model.response.user.CheckBinding;
import com.dorrivel.yhw.data.model.response.user.CollectCommodity;
import com.dorrivel.yhw.data.model.response.user.ConsumptionRecordLog;
import com.dorrivel.yhw.data.model.response.user.MoneyLog;
import com.dorrivel.yhw.data.model.response.user.Wealth;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserService {

    /**
     * 获取验证码
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/sendMobile")
    Flowable<HttpResult<List<String>>> getCode(@Field("p") String s);

    /**
     * 登录
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/login")
    Flowable<HttpResult<LoginInfo>> login(@Field("p") String s);

    /**
     * 注册
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/register")
    Flowable<HttpResult<LoginInfo>> register(@Field("p") String s);

    /**
     * 绑定第三方
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/other_binding")
    Flowable<HttpResult<String>> bindByOther(@Field("p") String s);

    /**
     * 先登录或注册再绑定
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/other_binding")
    Flowable<HttpResult<String>> bindByOtherAndPw(@Field("p") String s);

    /**
     * 解除绑定
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/unbundling")
    Flowable<HttpResult<String>> unBind(@Field("p") String s);

    /**
     * 第三方绑定登录
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/other_login")
    Flowable<HttpResult<LoginInfo>> otherLogin(@Field("p") String s);

    /**
     * 检查是否已绑定第三方
     *
     * @return
     */
    @POST("user/check_binding")
    Flowable<HttpResult<CheckBind>> checkBinding();

    /**
     * 找回登录密码
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/forgotPassword")
    Flowable<HttpResult<List<String>>> findLoginPassword(@Field("p") String s);

    /**
     * 设置支付密码
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/setPayPassword")
    Flowable<HttpResult<String>> findPayPassword(@Field("p") String s);

    /**
     * 上传用户设备信息
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("User/setUserFacility")
    Flowable<HttpResult<String>> updatePhoneParms(@Field("p") String s);

    /**
     * 获取购物车
     */
    @POST("user/getCart")
    Flowable<HttpResult<CartResponse>> getCart();

    /**
     * 获取购物车
     */
    @FormUrlEncoded
    @POST("user/initCart")
    Flowable<HttpResult<CartResponse>> initCart(@Field("p") String s);

    /**
     * 从购物车移除选中商品
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/deleteCart")
    Flowable<HttpResult<List<String>>> deleteCart(@Field("p") String s);

    /**
     * 添加商品到购物车
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/addCart")
    Flowable<HttpResult<List<String>>> addCart(@Field("p") String s);

    /**
     * 获取用户地址
     */
    @POST("user/getAddressByUserId")
    Flowable<HttpResult<ListData<Address>>> getAddress();

    /**
     * 新建用户地址
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/createAddress")
    Flowable<HttpResult<List<String>>> addAddress(@Field("p") String s);

    /**
     * 更新地址
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateAddressById")
    Flowable<HttpResult<List<String>>> updateAddress(@Field("p") String s);

    /**
     * 根据地址id删除用户地址
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/deleteAddressById")
    Flowable<HttpResult<List<String>>> deleteAddress(@Field("p") String s);

    /**
     * 更新默认地址
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateDefaultAddress")
    Flowable<HttpResult<List<String>>> updateDefaultAddress(@Field("p") String s);

    /**
     * 收藏商品
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/addFavourites")
    Flowable<HttpResult<List<String>>> addFavourites(@Field("p") String s);


    /**
     * 获取商品购物车数量
     *
     * @return
     */
    @POST("user/getCartAmount")
    Flowable<HttpResult<CartAmount>> getCartAmount();


    /**
     * 更新购物车选中商品
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateCart")
    Flowable<HttpResult<String>> updateCart(@Field("p") String s);

    /**
     * 取消收藏商品
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/deleteFavourites")
    Flowable<HttpResult<List<String>>> deleteCollectCommodity(@Field("p") String s);

    /**
     * 检查是否已收藏商品
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/checkFavourites")
    Flowable<HttpResult<List<String>>> checkCollectCommodity(@Field("p") String s);

    /**
     * 获取用户已收藏的商品
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/getFavourites")
    Flowable<HttpResult<ListData<CollectCommodity>>> getCollectCommodities(@Field("n") String s);

    /**
     * 更新用户密码
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/updatePassword")
    Flowable<HttpResult<List<String>>> updatePassWord(@Field("p") String s);

    /**
     * 获取用户信息
     *
     * @return
     */
    @POST("user/getUserByUserId")
    Flowable<HttpResult<UserInfo>> getUserInfo();

    /**
     * 根据用户id更新用户信息
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/updateUserByUserId")
    Flowable<HttpResult<String>> updateUserInfo(@Field("p") String s);

    /**
     * 获取消费记录列表
     *
     * @param p
     * @param n
     * @return
     */
    @FormUrlEncoded
    @POST("Property/getUserPropertyLogById")
    Flowable<HttpResult<ListData<ConsumptionRecordLog>>> getUserPropertyLogById(@Field("p") String p, @Field("n") String n);

    /**
     * 获取收益信息
     * @return
     */
    @POST("Property/Income")
    Flowable<HttpResult<UrlParam>> propertyIncome();
    /**
     * 获取消费记录列表(旧的)
     *
     * @param p
     * @param n
     * @return
     */
    @FormUrlEncoded
    @POST("Property/getUserPropertyLogByIdOld")
    Flowable<HttpResult<ListData<ConsumptionRecordLog>>> getUserPropertyLogByIdOld(@Field("p") String p, @Field("n") String n);

    /**
     * 获取用户钱包
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/getUserCreditById")
    Flowable<HttpResult<WealthResponse>> getWealth(@Field("p") String s);

    /**
     * 获取余额消费记录
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/getUserCurrencyLog")
    Flowable<HttpResult<List<CurrencyLog>>> getUserCurrencyLog(@Field("n") String s);

    /**
     * 获取用户余额
     *
     * @return
     */
    @POST("user/getUserCreditById")
    Flowable<HttpResult<Wealth>> getUserCreditInfo();

    /**
     * 获取余额消费记录
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/getUserMoneyLog")
    Flowable<HttpResult<List<MoneyLog>>> getUserMoneyLog(@Field("n") String s);

    /**
     * 清空浏览记录
     */
    @POST("user/deleteBrowsingHistory")
    Flowable<HttpResult<List<String>>> clearBrowseHistory();

    /**
     * 获取浏览记录
     *
     * @param s
     * @return
     */
    @FormUrlEncoded
    @POST("user/getBrowsingHistoryList")
    Flowable<HttpResult<ListData<BrowseHistory>>> getBrowseHistory(@Field("n") String s);

    /**
     * 根据类型检查绑定信息
     *
     * @param p
     * @return
     */
    @FormUrlEncoded
    @POST("user/check_binding_by_type")
    Flowable<HttpResult<CheckBinding>> checkBindingByType(@Field("p") String p);

    /**
     * 获取个人二维码
     *
     * @return
     */
    @POST("user/getUserBarcode")
    Flowable<BarCode> getBarCode();

    /**
     * 获取信息菜单
     *
     * @param groupId
     * @param app
     * @return
     */
    @FormUrlEncoded
    @POST("user/getUserInfoCollectionList")
    Flowable<HttpResult<List<Information>>> getInfoMenu(@Field("group") int groupId, @Field("app") int app);


    /**
     * 获取用户权限
     */
    @POST("Customer/authority")
    Flowable<HttpResult<UserAuthority>> getUserAuthority();
}
