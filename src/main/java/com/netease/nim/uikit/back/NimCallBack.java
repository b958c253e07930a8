/*
 * Handles the result of a login request: on success it first runs the subclass hook success, then
 * saves the account, sets up message notification settings and, if user info was given, syncs the
 * name and avatar. Failures and exceptions are only logged.
 */
package com.netease.nim.uikit.back;

import android.util.Log;

import com.netease.nim.uikit.impl.cache.YunXinCache;
import com.netease.nim.uikit.session.YunXinPreferences;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.dorrivel.lib.data.UserSimpleInfo;

public abstract class NimCallBack implements RequestCallback<LoginInfo> {

    /**
     * May be null, in which case the profile sync is skipped.
     */
    private UserSimpleInfo userSimpleInfo;

    public NimCallBack(UserSimpleInfo userSimpleInfo) {
        this.userSimpleInfo=userSimpleInfo;
    }

    @Override
    public final void onSuccess(LoginInfo param) {
        success(param);
        YunXinPreferences.saveUserAccount(param.getAccount());
        //初始化消息提醒
        YunXinCache.initNotificationConfig();
        //同步个人信息
        if (userSimpleInfo!=null){
            YunXinUtils.synchronizationYunXinUserInfo(userSimpleInfo.userName,userSimpleInfo.wechatAvatar);
        }
    }

    @Override
    public void onFailed(int code) {
        Log.e("YUNXIN","云信登录错误，错误代码："+code);
    }

    @Override
    public void onException(Throwable exception) {
        Log.e("YUNXIN","云信登录异常");
    }

    public void success(LoginInfo param) {
    }
}
