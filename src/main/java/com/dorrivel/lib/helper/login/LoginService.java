/*
 * Retrofit declarations for the login endpoints. App-server calls send one form field, p, carrying
 * the JSON that LoginManager builds, and answer with HttpResult; their paths have no leading
 * slash, so they resolve under the service's base URL. The WeChat calls under /sns/ are built
 * through createWeChatService, and the leading slash makes Retrofit resolve them from the host
 * root.
 */
package com.dorrivel.lib.helper.login;

import static com.dorrivel.lib.helper.login.ApiPaths.LOGIN_PATH;
import static com.dorrivel.lib.helper.login.ApiPaths.OTHER_LOGIN_PATH;
import static com.dorrivel.lib.helper.login.ApiPaths.UPDATE_SESSION_PATH;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.helper.login.params.WXAuthAccessToken;
import com.dorrivel.lib.helper.login.params.WXRefreshAccessToken;
import com.dorrivel.lib.helper.login.params.WxUserInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {

    /**
     * 更新session
     */
    @POST(UPDATE_SESSION_PATH)
    Flowable<HttpResult<LoginInfo>> updateSession();

    /**
     * token 唤醒
     */
    @FormUrlEncoded
    @POST("User/loginByTokenWakeUp")
    Flowable<HttpResult<LoginInfo>> loginByTokenWakeUp(@Field("p") String p);

    /**
     * 检测微信access_token是否有效
     */
    @FormUrlEncoded
    @POST("/sns/auth")
    Flowable<WXAuthAccessToken> checkWeChatAuth(@Field("access_token") String token,
                                         @Field("openid") String openId);

    /**
     * 刷新微信access_token
     */
    @FormUrlEncoded
    @POST("/sns/oauth2/refresh_token")
    Flowable<WXRefreshAccessToken> refreshWeChatAccessToken(@Field("appid") String appId,
                                                     @Field("grant_type") String grantType,
                                                     @Field("refresh_token") String refreshToken);

    /**
     * p carries the OtherLogin JSON built in loginWithThirdParty.
     */
    @FormUrlEncoded
    @POST(OTHER_LOGIN_PATH)
    Flowable<HttpResult<LoginInfo>> otherLogin(@Field("p") String p);

    /**
     * 拉取微信用户信息
     */
    @FormUrlEncoded
    @POST("/sns/userinfo")
    Flowable<WxUserInfo> fetchWeChatUserInfo(@Field("access_token") String token,
                                      @Field("openid") String openId);

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST(LOGIN_PATH)
    Flowable<HttpResult<LoginInfo>> login(@Field("p") String p);

    /**
     * Follows the same convention: a JSON string in p, answered with login info.
     */
    @FormUrlEncoded
    @POST("User/oneKeyPhoneNumberVerification")
    Flowable<HttpResult<LoginInfo>> oneKeyPhoneVerify(@Field("p") String p);

    /**
     * 注销用户
     */
    @FormUrlEncoded
    @POST("user/unregister")
    Flowable<HttpResult<String>> unregister(@Field("p") String p);
}
