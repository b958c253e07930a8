/*
 * Returns the TribeUserService Flowables for joining a tribe and for creating and scanning invite
 * codes, without subscribing to them.
 */
package com.dorrivel.tribes_module.data.service.port;

import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.tribes_module.data.response.tribe.InviteCodeUrl;
import com.dorrivel.tribes_module.data.response.tribe.SweepInviteCode;

import io.reactivex.Flowable;

/**
 * @typeName 部落用户模块网络接口封装
 */
public class TribeUserPort {

    /**
     * Unlike the other ports, these methods take no fragment or callback, so the caller must
     * subscribe and unwrap the HttpResult itself. The String argument named map goes straight to
     * updateShowMobile.
     */
    public static Flowable<HttpResult<String>> joinTribe(String map) {
        return TribeSynthesizePort.getTribeUserService().updateShowMobile(map);
    }

    public static Flowable<HttpResult<InviteCodeUrl>> getInviteCodeUrl(String map) {
        return TribeSynthesizePort.getTribeUserService().createInviteCode(map);
    }

    public static Flowable<HttpResult<SweepInviteCode>> sweepInviteCode(String map) {
        return TribeSynthesizePort.getTribeUserService().sweepInviteCode(map);
    }

}
