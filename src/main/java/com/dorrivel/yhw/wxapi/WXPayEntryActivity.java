/*
 * Receives the WeChat SDK callback after a payment, turns its result code into a toast and then
 * closes itself. Only COMMAND_PAY_BY_WX responses are handled. On success, the wechat_pay
 * preferences decide what follows: type 1 posts an event, and types 2 and 3 open
 * PaySuccessActivity with the stored order number and price.
 */
package com.dorrivel.yhw.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.EventBusUtil;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.WeChatConfig;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.pay.PaySuccessActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_entry);
        wxApi = WXAPIFactory.createWXAPI(this, WeChatConfig.APP_ID);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any other type return early, with no toast and without finishing.
        if (baseResp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        String msg;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                msg = "支付失败: 用户授权失败";
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                msg = "支付失败2";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                msg = "支付失败: 不支持微信支付";
                break;
            case BaseResp.ErrCode.ERR_COMM:
                msg = "支付失败";
                break;
            case BaseResp.ErrCode.ERR_OK: {
                msg = "支付成功";
                SharedPrefs prefs=SharedPrefs.open(this,"wechat_pay");
                // wechat_pay_type defaults to -1 when it is absent; that matches no case, so only
                // the success toast follows.
                int type = prefs.getInt("wechat_pay_type",-1);
                switch (type) {
                    case 1: {
                        EventBusUtil.postEvent(new EventBusInfo(5));
                        break;
                    }
                    case 2:
                    case 3:{
                        // The stored total_price is passed under the key total_free, and both
                        // values default to an empty string; AppManager's activities are popped
                        // after PaySuccessActivity is started.
                        Intent intent = new Intent(this, PaySuccessActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("order_num", prefs.getString("order_num",""));
                        bundle.putString("total_free", prefs.getString("total_price",""));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        AppManager.getInstance().popAllActivities();
                        break;
                    }
                }
                break;
            }
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                msg = "取消支付";
                break;
            default:
                msg = "支付失败";
                break;
        }
        // Every pay response reaches this point, so a toast is always shown and the activity
        // always finishes.
        ToastUtils.show(msg);
        finish();
    }
}
