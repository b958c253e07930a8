/*
 * Turns a JSON reply into a PayReq and passes it to the IWXAPI instance the caller supplies. The
 * boolean returned is whatever sendReq reports.
 */
package com.dorrivel.lib.util;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONObject;

public class WxPayUtils {

    /**
     * Hands a prepared WeChat payment (the server's or WeChat's reply) to the WeChat app.
     */
    public static boolean sendPayRequest(IWXAPI api, JSONObject json) {
        PayReq req = new PayReq();
        req.appId = json.optString("appid", WeChatConfig.APP_ID);
        // Each field tries the unspaced key first and then the underscored one ("prepayid", then
        // "prepay_id"), so either reply shape fills the request; when both keys are absent the
        // field gets "".
        req.partnerId = json.optString("partnerid", json.optString("mch_id"));
        req.prepayId = json.optString("prepayid", json.optString("prepay_id"));
        req.nonceStr = json.optString("noncestr", json.optString("nonce_str"));
        req.timeStamp = json.optString("timestamp");
        // Only package and appId have non-empty defaults; timestamp and sign are taken as given,
        // or "" when missing.
        req.packageValue = json.optString("package", "Sign=WXPay");
        req.sign = json.optString("sign");
        return api.sendReq(req);
    }
}
