/*
 * Takes a top-up amount, lets the user pick WeChat Pay or UnionPay, creates a charge order on the
 * server and hands that order to the chosen payment SDK. init reads the wallet type from the host
 * activity's intent and registers the WeChat API, and the text watcher enables enter only for an
 * amount above zero. submitRecharge picks channel 2 or 3 from the selected box, and submitCharge
 * posts the order and stores its JSON and the mode name on the host intent. Then either startWxPay
 * fetches pay parameters from the WeChat service and sends them to the app, or the UnionPay
 * assistant starts with the order's tn.
 */
package com.dorrivel.yhw.ui.fragment.pay;

import com.dorrivel.lib.util.WeChatConfig;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.wechat.WxPayParams;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.FlowableRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.WxPayUtils;
import com.dorrivel.lib.util.Base64;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.charge.ChargeCashParams;
import com.dorrivel.yhw.data.model.response.charge.Order;
import com.dorrivel.yhw.data.service.ChargeService;
import com.dorrivel.yhw.data.service.WXService;
import com.dorrivel.yhw.ui.activity.pay.PayActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class CashRechargeFragment extends BaseFragment {

    /**
     * Keys under which submitCharge puts the order JSON and the selected mode name on the host
     * activity's intent extras.
     */
    public static final String ORDER_JSON_DATA = "order_json_data";
    public static final String MODE_NAME = "mode_name";

    @BindView(R.id.mode_name)
    TextView modeName;
    @BindView(R.id.recharge)
    EditText recharge;
    @BindView(R.id.enter)
    Button enter;
    @BindArray(R.array.recharge_mode)
    TypedArray rechargeMode1;
    @BindArray(R.array.recharge_mode)
    String[] rechargeMode;
    @BindArray(R.array.recharge_mode_icon)
    TypedArray rechargeModeIcon;
    @BindView(R.id.unionpay_payment_icon)
    ImageView unionpayPaymentIcon;
    @BindView(R.id.unionpay_payment_box)
    CheckBox unionpayPaymentBox;
    @BindView(R.id.relat_unionpay)
    RelativeLayout relatUnionpay;
    @BindView(R.id.alipay_payment_box)
    CheckBox alipayPaymentBox;
    @BindView(R.id.relat_alipay)
    RelativeLayout relatAlipay;
    @BindView(R.id.wechat_payment_box)
    CheckBox wechatPaymentBox;
    @BindView(R.id.relat_wechat)
    RelativeLayout relatWechat;

    /**
     * Shown only for UnionPay, and dismissed once the order request returns.
     */
    private ProgressDialog progressDialog = null;
    /**
     * A string resource id passed as an int intent extra, matched against the four purse ids to
     * pick a wallet code and a title.
     */
    private int purseType;

    private IWXAPI wxApi;
    /**
     * True only when WeChat is installed and reports an API level at or above the threshold
     * checked in init; otherwise a WeChat submit stops at a toast.
     */
    private boolean wxPaySupported;
    /**
     * Holds the value of DisplayUtils.getUserId, which is sent in ChargeCashParams.
     */
    private String deviceId;
    /**
     * Set only by taps on a payment row or box; init selects the WeChat box by default, but this
     * stays empty until the first tap.
     */
    private String selectedPayMode = "";

    public static CashRechargeFragment newInstance() {
        Bundle args = new Bundle();
        CashRechargeFragment fragment = new CashRechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_wx_pay;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        purseType = getActivity().getIntent().getIntExtra("type", 0);

        wxApi = WXAPIFactory.createWXAPI(getContext(), null);
        wxApi.registerApp(WeChatConfig.APP_ID);
        wxPaySupported = wxApi.isWXAppInstalled() && wxApi.getWXAppSupportAPI() >= 0x22000001;

        // Enter starts dim and unclickable until a positive amount is typed.
        enter.setClickable(false);
        enter.setAlpha((float) 0.5);
        deviceId = DisplayUtils.getUserId(getContext());

        //默认为微信支付
        wechatPaymentBox.setSelected(true);
    }

    @Override
    public void initEvent() {
        recharge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String rechargeText = recharge.getText().toString();
                // Enter is enabled only when the text parses to more than zero: "0" and "0.00"
                // keep it disabled, while "0.5" enables it. A lone dot is handled like empty text.
                if (!TextUtils.isEmpty(rechargeText) && !rechargeText.equals(".")) {
                    BigDecimal num = new BigDecimal(rechargeText);
                    BigDecimal bigDecimalZero = new BigDecimal(0);
                    boolean mode = !(recharge.length() <= 0) && (num.compareTo(bigDecimalZero) > 0);
                    enter.setClickable(mode);
                    enter.setAlpha(mode ? 1.0f : (float) 0.5);
                } else {
                    enter.setClickable(false);
                    enter.setAlpha((float) 0.5);
                }

                // A lone dot is cleared, and the clear fires this method again with empty text,
                // which keeps enter disabled.
                if (rechargeText.equals(".")) {
                    recharge.setText("");
                    return;
                }
                String s1 = s.toString();
                // Keeps two decimals by dropping the last character, so "1.234" becomes "1.23";
                // unlike BuyMFragment there is no upper limit.
                int i = s1.indexOf(".");
                if (i != -1) {
                    if ((s1.length() - i - 1) > 2) {
                        recharge.getText().delete(s.length() - 1, s.length());
                        return;
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The first entry is a raw id with no case in the switch; like any unlisted id it falls to
     * default and does nothing.
     */
    @OnClick( {2131296936, R.id.enter, R.id.relat_wechat, R.id.wechat_payment_box, R.id.relat_unionpay, R.id.unionpay_payment_box})
    public void onClick(View view) {

        // Selection uses each box's selected state, not its checked state, and every branch sets
        // both boxes so only one is selected.
        switch (view.getId()) {
            case R.id.enter: //充值
                submitRecharge();
                break;
            case R.id.wechat_payment_box:
            case R.id.relat_wechat:
                selectedPayMode = "微信支付";
                wechatPaymentBox.setSelected(true);
                unionpayPaymentBox.setSelected(false);
                break;
            case R.id.unionpay_payment_box:
            case R.id.relat_unionpay:
                selectedPayMode = "银联支付";
                wechatPaymentBox.setSelected(false);
                unionpayPaymentBox.setSelected(true);
                break;
            default:
                break;
        }

    }

    private void submitRecharge() {
        String money = recharge.getText().toString();

        //微信支付通道2, 银联支付通道3
        if (wechatPaymentBox.isSelected()) {
            // The support check runs before any request, so no order is created when WeChat cannot
            // pay.
            if (!wxPaySupported) {
                ToastUtils.show("请安装微信5.0以上的版本再尝试支付");
                return;
            }
            submitCharge(money, 2);
        } else if (unionpayPaymentBox.isSelected()) {
            // For UnionPay the dialog is shown before the request and the amount is handed to
            // PayActivity's static setRechargeAmount; if neither box is selected, nothing happens.
            progressDialog = ProgressDialog.show(getContext(), "", "正在努力加载中,请稍候...", true);
            PayActivity.setRechargeAmount(money);
            submitCharge(money, 3);
        }

    }

    private void submitCharge(String momeny, final int payType) {

        //钱包种类
        String type = "";
        // Maps the purse resource id to a wallet code string; an id outside the four cases sends
        // an empty type.
        switch (purseType) {
            case R.string.cash_purse:
                type = "2";
                break;
            case R.string.guarantee_purse:
                type = "4";
                break;
            case R.string.yibei_purse:
                type = "3";
                break;
            case R.string.basis_purse:
                type = "1";
                break;
        }

        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(ChargeService.class).chargeSubmit(JsonUtils.toJson(new ChargeCashParams(momeny, deviceId, String.valueOf(payType), type))), this)
                .execute(new BaseResultCallback<Order>() {
                    @Override
                    public void onSuccess(Order chargeOrder) {
                        // The order JSON and mode name are put on the host intent before either
                        // SDK starts, so any later reader of that intent finds them.
                        Bundle bundle = new Bundle();
                        bundle.putString(ORDER_JSON_DATA, JsonUtils.toJson(chargeOrder));
                        bundle.putString(MODE_NAME, selectedPayMode);
                        getActivity().getIntent().putExtras(bundle);
                        switch (payType) {
                            case 2: // 微信
                                startWxPay(chargeOrder);
                                break;
                            case 3: // 银联
                                // UnionPay needs the order's tn, which is trimmed and passed with
                                // the "00" argument; an empty tn only shows a retry toast.
                                String mode = chargeOrder.tn;
                                if (!StringUtils.isEmpty(chargeOrder.tn)) {
                                    UPPayAssistEx.startPay(getActivity(), null, null, mode.trim(), "00");
                                } else {
                                    ToastUtils.show("获取支付码失败，请重试...");
                                }
                                // The progress dialog is dismissed whether or not the UnionPay SDK
                                // was started.
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // A failed order request dismisses the dialog if one is showing and shows
                        // the error message.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.show(e.getErrorMessage());

                    }
                });


    }

    private void startWxPay(Order chargeOrder) {
        // Enter is turned off for the WeChat request and turned back on in onSuccess or onError.
        enter.setEnabled(false);
        enter.setAlpha((float) 0.5);
        // The title names the wallet and is followed by the amount in the WeChat order
        // description; for the cash purse and 12.34 it gives "现金充值12.34元".
        String title = "";
        switch (purseType) {
            case R.string.cash_purse:
                title = "现金充值";
                break;
            case R.string.guarantee_purse:
                title = "担保充值";
                break;
            case R.string.yibei_purse:
                title = "预授提货权充值";
                break;
            case R.string.basis_purse:
                title = "提货权充值";
                break;
        }
        BigDecimal bgDecimal = new BigDecimal(chargeOrder.amount);
        // 将元转换为分
        String fee = String.valueOf(bgDecimal.multiply(new BigDecimal(100)).intValue());
        // The success message is put on the host intent before the WeChat request is made.
        Intent intent = getActivity().getIntent();
        intent.putExtra("message", "你已成功充值" + chargeOrder.amount + "元");
        // Sends the description, charge number, fee and the order's balanceToken as XML to the
        // service from RetrofitManager.createWeChatService.
        FlowableRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createWeChatService(WXService.class).WXPay(new WxPayParams(title + chargeOrder.amount + "元", chargeOrder.chargeNo, fee, chargeOrder.balanceToken).toXml()), this)
                .execute(new BaseResultCallback<ResponseBody>() {
                    @SuppressLint("StaticFieldLeak")
                    @Override
                    public void onSuccess(final ResponseBody body) {
                        // The preference write runs off the main thread. onPostExecute then runs
                        // on the main thread, reads the response body, Base64-decodes it into a
                        // JSON object and passes it to WxPayUtils.sendPayRequest; any failure
                        // there is only printed.
                        new AsyncTask<Void, Void, Boolean>() {
                            @Override
                            protected Boolean doInBackground(Void... voids) {
                                // Stores 1 under wechat_pay_type in the wechat_pay preferences
                                // before the pay request is sent.
                                SharedPrefs.open(getContext(), "wechat_pay").putInt("wechat_pay_type", 1);
                                return true;
                            }

                            @Override
                            protected void onPostExecute(Boolean aBoolean) {
                                super.onPostExecute(aBoolean);
                                try {
                                    WxPayUtils.sendPayRequest(wxApi, new JSONObject(new String(Base64.decode(new String(body.bytes())))));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        }.execute();
                        // Enter is re-enabled as soon as the task is scheduled, not after the pay
                        // request is sent; setEnabled is a separate flag from the clickable state
                        // the text watcher toggles.
                        enter.setEnabled(true);
                        enter.setAlpha((float) 1.0);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        enter.setEnabled(true);
                        enter.setAlpha((float) 1.0);
                        ToastUtils.show(e.getErrorMessage());
                    }
                });


    }
}
