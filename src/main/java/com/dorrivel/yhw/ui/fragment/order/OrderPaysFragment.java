/*
 * Lets the user pay an order from one of several in-app wallets, first topping up through WeChat
 * or UnionPay when the chosen wallet calls for a recharge. Order data and a PayAccount arrive in
 * the arguments Bundle built by newInstance. init reads them, initData renders each wallet's
 * balance and checks a default, and the RadioGroup listener from initEvent refreshes the fee,
 * deduction, recharge and password rows through updateWalletInfo. The confirm button runs
 * submitPay, which routes to payByWallet when productId is empty, to payBySweepCode otherwise, or
 * to startCharge, requestCharge and then the WeChat or UnionPay launch when a recharge is needed.
 * A successful payment opens PaySuccessActivity and finishes the host activity; EventBus
 * registration in init is paired with unregistration in onDestroy.
 */
package com.dorrivel.yhw.ui.fragment.order;

import com.dorrivel.lib.util.WeChatConfig;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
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
import com.dorrivel.lib.util.XmlUtils;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.charge.ChargePay;
import com.dorrivel.yhw.data.model.params.order.OrderPayParams;
import com.dorrivel.yhw.data.model.params.order.SweepPayParams;
import com.dorrivel.yhw.data.model.response.charge.ChargePayResponse;
import com.dorrivel.yhw.data.model.response.order.PayAccount;
import com.dorrivel.yhw.data.model.response.order.ScanPaySuccess;
import com.dorrivel.yhw.data.model.response.order.UseWallet;
import com.dorrivel.yhw.data.service.ChargeService;
import com.dorrivel.yhw.data.service.OrderService;
import com.dorrivel.yhw.data.service.WXService;
import com.dorrivel.yhw.ui.activity.order.OrderDetailActivity;
import com.dorrivel.yhw.ui.activity.order.VisibilityEvent;
import com.dorrivel.yhw.ui.activity.pay.PaySuccessActivity;
import com.dorrivel.yhw.ui.activity.users.ForgotPwActivity;
import com.dorrivel.yhw.ui.view.NoticeDialog;
import com.dorrivel.yhw.util.StringScrambler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 混合支付
 */

public class OrderPaysFragment extends BaseFragment {
    /**
     * Views bound by ButterKnife from fragment_order_pays; every id listed here must exist in that
     * layout.
     */
    @BindView(R.id.order_amount)
    TextView orderAmount;
    @BindView(R.id.basis_purse)
    RadioButton basisPurse;
    @BindView(R.id.cash_purse)
    RadioButton cashPurse;
    @BindView(R.id.yibei_purse)
    RadioButton yibeiPurse;
    @BindView(R.id.guarantee_purse)
    RadioButton guaranteePurse;
    @BindView(R.id.forgot_password)
    TextView forgotPassword;
    /**
     * Holds the selectable wallet buttons; its checked id is what the listener from initEvent maps
     * to a wallet.
     */
    @BindView(R.id.purse_pay_way_group)
    RadioGroup pursePayWayGroup;
    /**
     * Shows the selected wallet's commission, filled by updateWalletInfo.
     */
    @BindView(R.id.poundage)
    TextView poundage;
    @BindView(R.id.wallet_deductions)
    TextView walletDeductions;
    @BindView(R.id.top_up_amount)
    TextView topUpAmount;
    /**
     * This divider, the amount layout and topUpWayLayout are shown and hidden together by
     * updateWalletInfo.
     */
    @BindView(R.id.top_up_amount_view)
    View topUpAmountView;
    @BindView(R.id.top_up_amount_layout)
    LinearLayout topUpAmountLayout;
    @BindView(R.id.pay_password_edit)
    EditText payPasswordEdit;
    @BindView(R.id.top_up_way_layout)
    LinearLayout topUpWayLayout;
    @BindView(R.id.wechat_pay)
    RadioButton wechatPay;
    @BindView(R.id.unionpay_pay)
    RadioButton unionpayPay;
    /**
     * WeChat versus UnionPay choice, read only by startCharge to pick charge type "2" or "3".
     */
    @BindView(R.id.third_party_pay_way_group)
    RadioGroup thirdPartyPayWayGroup;
    /**
     * Its visibility doubles as state: payByWallet and requestCharge send "0" when it is visible
     * and "1" when it is hidden.
     */
    @BindView(R.id.pay_password_group)
    LinearLayout payPasswordGroup;

    @BindString(R.string.format_remaining_money)
    String formatRemainingMoney;

    /**
     * Order fields read from the arguments; productId also decides between order payment and
     * code-scan payment.
     */
    private String orderId;
    private String orderNum;
    private String placeAt;
    private String productId;
    private String totalPrice;

    /**
     * May be null when the argument is absent; every wallet lookup below checks it first.
     */
    private PayAccount payAccount;

    /**
     * Created and registered in init, then handed to WxPayUtils when the WeChat order is launched.
     */
    private IWXAPI wxApi;
    /**
     * Set by startCharge and dismissed by either requestCharge callback.
     */
    private ProgressDialog loadingDialog = null;

    /**
     * The Bundle keys written here must match the ones init reads, including "pay_accoun" for the
     * account.
     */
    public static OrderPaysFragment newInstance(String orderId, String orderNum,
                                                String productId, String placeAt, String totalPrice,
                                                PayAccount payAccount) {
        OrderPaysFragment fragment = new OrderPaysFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderId);
        bundle.putString("order_num", orderNum);
        bundle.putString("product_id", productId);
        bundle.putString("place_at", placeAt);
        bundle.putString("total_price", totalPrice);
        bundle.putParcelable("pay_accoun", payAccount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_pays;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so the two stay paired over the
        // fragment's life.
        EventBus.getDefault().register(this);
        // Missing strings default to "" and the total to "0.00", so the concatenations and isEmpty
        // checks below never see null for these fields.
        orderId = getArguments().getString("order_id", "");
        orderNum = getArguments().getString("order_num", "");
        placeAt = getArguments().getString("place_at", "");
        productId = getArguments().getString("product_id", "");
        totalPrice = getArguments().getString("total_price", "0.00");
        // No default exists for a Parcelable, so payAccount stays null when the argument is
        // missing.
        payAccount = getArguments().getParcelable("pay_accoun");

        // The app id must be registered before WxPayUtils.sendPayRequest can hand a request to
        // WeChat in launchWeChatPay.
        wxApi = WXAPIFactory.createWXAPI(getContext(), null);
        wxApi.registerApp(WeChatConfig.APP_ID);

        // The host is cast to OrderDetailActivity to set the amount, order number and title; any
        // exception, such as a failed cast, is printed so init still finishes.
        try {
            if (getActivity() != null) {
                ((OrderDetailActivity) getActivity()).setPaymentInfo(totalPrice, orderNum);
                ((OrderDetailActivity) getActivity()).setToolbarTitleRes(R.string.tab_order_pay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initEvent() {
        // Maps the checked id to the matching wallet; guarantee_purse and any other id fall to
        // default, and a null wallet leaves the previous rows unchanged.
        pursePayWayGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (payAccount != null) {
                    switch (i) {
                        case R.id.basis_purse:
                            if (payAccount.MCreditWallet != null) {
                                updateWalletInfo(payAccount.MCreditWallet);
                            }
                            break;
                        case R.id.cash_purse:
                            if (payAccount.cashWallet != null) {
                                updateWalletInfo(payAccount.cashWallet);
                            }
                            break;
                        case R.id.yibei_purse:
                            if (payAccount.creditWallet != null) {
                                updateWalletInfo(payAccount.creditWallet);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // An empty total is shown as ¥0.00; otherwise the string is shown as given after the ¥
        // sign.
        orderAmount.setText(StringUtils.isEmpty(totalPrice) ? "¥0.00" : "¥" + totalPrice);

        // Each balance falls back to "0.00" when the account, the wallet or its amount is missing,
        // so Double.valueOf below receives a number string instead of null.
        String MPurseAssets = payAccount == null || payAccount.MCreditWallet == null
                || StringUtils.isEmpty(payAccount.MCreditWallet.amount)
                ? "0.00" : payAccount.MCreditWallet.amount;
        String purseAssets = payAccount == null || payAccount.cashWallet == null
                || StringUtils.isEmpty(payAccount.cashWallet.amount)
                ? "0.00" : payAccount.cashWallet.amount;
        String thePartialPayment = payAccount == null || payAccount.creditWallet == null
                || StringUtils.isEmpty(payAccount.creditWallet.amount)
                ? "0.00" : payAccount.creditWallet.amount;
        // The guarantee balance is fixed at "0.00", so the branch below takes the insufficient
        // path and hides that button.
        String sureSwipeAssets = "0.00";

        //基础钱包
        String basisPurseFormat = getString(R.string.basis_purse);
        String basisPurseText = "";
        // A balance of zero or less gets the insufficient note; the basis and cash buttons stay
        // visible, while the yibei and guarantee buttons are hidden in that case.
        if (Double.valueOf(MPurseAssets) <= 0) {
            basisPurseText = basisPurseFormat + " (余额不足)";
        } else {
            basisPurseText = basisPurseFormat + " (余额：" + MPurseAssets + ")";
        }
        // The index handed to styleBalanceText has to land where the bracketed suffix begins, so
        // it depends on the label string's length; each wallet passes its own offset (5, 4, 7, 4).
        basisPurse.setText(styleBalanceText(basisPurseText, 5));

        //现金钱包
        String purseFormat = getString(R.string.cash_purse);
        String purseText = "";
        if (Double.valueOf(purseAssets) <= 0) {
            purseText = purseFormat + " (余额不足)";
        } else {
            purseText = purseFormat + " (余额：" + purseAssets + ")";
        }
        cashPurse.setText(styleBalanceText(purseText, 4));

        //赊购钱包
        String yibeiFormat = getString(R.string.yibei_purse);
        String yibeiText = "";
        if (Double.valueOf(thePartialPayment) <= 0) {
            yibeiText = yibeiFormat + " (额度不足)";
            yibeiPurse.setVisibility(View.GONE);
        } else {
            yibeiText = yibeiFormat + " (额度：" + thePartialPayment + ")";
            yibeiPurse.setVisibility(View.VISIBLE);
        }
        yibeiPurse.setText(styleBalanceText(yibeiText, 7));

        //保值钱包
        String guaranteeFormat = getString(R.string.guarantee_purse);
        String guaranteeText = "";
        if (Double.valueOf(sureSwipeAssets) <= 0) {
            guaranteeText = guaranteeFormat + " (额度不足)";
            guaranteePurse.setVisibility(View.GONE);
        } else {
            guaranteeText = guaranteeFormat + " (额度：" + sureSwipeAssets + ")";
            guaranteePurse.setVisibility(View.VISIBLE);
        }

        guaranteePurse.setText(styleBalanceText(guaranteeText, 4));

        //默认设置 选择可用钱包
        if (payAccount != null) {
            if (payAccount.MCreditWallet != null) {
                if ("1".equals(payAccount.MCreditWallet.isShow)) {
                    basisPurse.setEnabled(true);
                } else {
                    basisPurse.setEnabled(false);
                }
            } else {
                basisPurse.setEnabled(false);
            }

            if (payAccount.cashWallet != null) {
                if ("1".equals(payAccount.cashWallet.isShow)) {
                    cashPurse.setEnabled(true);
                } else {
                    cashPurse.setEnabled(false);
                }
            } else {
                cashPurse.setEnabled(false);
            }

            if (payAccount.creditWallet != null) {
                if ("1".equals(payAccount.creditWallet.isShow)) {
                    yibeiPurse.setEnabled(true);
                } else {
                    yibeiPurse.setEnabled(false);
                }
            } else {
                yibeiPurse.setEnabled(false);
            }
        }

        // Checks the first enabled button in the order basis, cash, yibei; setChecked fires the
        // initEvent listener, which fills the fee rows if it is already attached.
        if (basisPurse.isEnabled()) {
            basisPurse.setChecked(true);
        } else if (cashPurse.isEnabled()) {
            cashPurse.setChecked(true);
        } else if (yibeiPurse.isEnabled()) {
            yibeiPurse.setChecked(true);
        }

    }

    /**
     * Copies one wallet's server-computed figures into the summary rows and decides whether the
     * recharge and password inputs are shown.
     */
    private void updateWalletInfo(UseWallet purseAssets) {

        // An empty commission or payAmount shows ¥0.00 rather than a bare ¥ sign.
        poundage.setText(StringUtils.isEmpty(purseAssets.commission) ? "¥0.00" :
                "¥" + purseAssets.commission);  //手续费

        walletDeductions.setText(StringUtils.isEmpty(purseAssets.payAmount) ? "¥0.00" :
                "¥" + purseAssets.payAmount);

        // The recharge rows appear only when both rechargeStatus and isCanRecharge equal "1".
        if ("1".equals(purseAssets.rechargeStatus) && "1".equals(purseAssets.isCanRecharge)) {      //判断余额是否充足，充值状态显示为1
            topUpAmountView.setVisibility(View.VISIBLE);    //充值金额
            topUpAmountLayout.setVisibility(View.VISIBLE);  //充值金额
            topUpWayLayout.setVisibility(View.VISIBLE);     //充值方式
            topUpAmount.setText(StringUtils.isEmpty(purseAssets.rechargeAmount) ?   //充值金额
                    "¥0.00" : "¥" + purseAssets.rechargeAmount);
            // WeChat becomes the default top-up method only when neither method is checked, so a
            // choice the user already made is kept when the wallet changes.
            if (!wechatPay.isChecked() && !unionpayPay.isChecked()) {
                wechatPay.setChecked(true);
            }
        } else {
            topUpAmountView.setVisibility(View.GONE);
            topUpAmountLayout.setVisibility(View.GONE);
            topUpWayLayout.setVisibility(View.GONE);
        }

        // noPwd "1" hides the password input and the forgot link; that visibility later becomes
        // the password flag in the pay requests.
        payPasswordGroup.setVisibility("1".equals(purseAssets.noPwd) ? View.GONE : View.VISIBLE);
        forgotPassword.setVisibility("1".equals(purseAssets.noPwd) ? View.GONE : View.VISIBLE);
    }

    /**
     * Makes text from startX to the end 13dp (converted to px) in the accent colour; a startX
     * greater than the text length makes setSpan throw.
     */
    @NonNull
    private Spannable styleBalanceText(String text, int startX) {
        Spannable spannable = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span unstyled.
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), 13)),
                startX, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color.colorAccent)),
                startX, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @OnClick({R.id.forgot_password, R.id.determine_pay})
    public void onViewClicked(View view) {
        // Both clicks are bound through ButterKnife's @OnClick list above.
        switch (view.getId()) {
            case R.id.forgot_password:  //忘记密码
                Intent intent = new Intent(getContext(), ForgotPwActivity.class);
                // The same "type_pay" extra is sent by both password-error dialogs below.
                intent.putExtra("type", "type_pay");
                startActivity(intent);
                break;
            case R.id.determine_pay: //确认
                // The keyboard is hidden before submitting, so it does not cover the loading
                // dialog or any notice dialog.
                KeyboardUtils.hideSoftInput(getActivity());
                submitPay();
                break;
        }
    }

    private void submitPay() {
        // payWay is "1", "2" or "3" by the checked basis, cash or yibei button; with no checked
        // button or a null payAccount, payWallet stays null and nothing is sent after the password
        // check.
        String payWay = "";
        UseWallet payWallet = null;
        boolean needPassword = true;
        if (payAccount != null) {
            if (basisPurse.isChecked()) {
                payWay = "1";
                payWallet = payAccount.MCreditWallet;
            } else if (cashPurse.isChecked()) {
                payWay = "2";
                payWallet = payAccount.cashWallet;
            } else if (yibeiPurse.isChecked()) {
                payWay = "3";
                payWallet = payAccount.creditWallet;
            }
        }
        // 免密钱包不校验支付密码
        if (payWallet != null && "1".equals(payWallet.noPwd)) {
            needPassword = false;
        }

        if (needPassword && StringUtils.isEmpty(payPasswordEdit.getText().toString().trim())) {
            ToastUtils.show("请输入支付密码");
            return;
        }

        if (payWallet != null) {
            // With rechargeStatus "1" the wallet is topped up first, and only if isCanRecharge is
            // also "1"; otherwise a toast asks the user to recharge or pick another method.
            if ("1".equals(payWallet.rechargeStatus)) { //充值后再支付
                if ("1".equals(payWallet.isCanRecharge)) { //可以进行充值操作
                    startCharge(payWay);
                } else {
                    ToastUtils.show("钱包余额不足，请充值后支付或选择其他支付方式");
                }
            } else {                                    //直接支付
                // An empty productId means an order payment; a non-empty one goes to the code-scan
                // endpoint.
                if (StringUtils.isEmpty(productId)) {   //产品支付
                    payByWallet(payWay);
                } else {                                //扫码支付
                    payBySweepCode(payWay);
                }
            }
        }
    }

    /**
     * 根据钱包支付
     */
    private void payByWallet(String payWay) {
        // "0" when the password group is visible and "1" when it is hidden, which mirrors noPwd of
        // the wallet last shown.
        String password = getPayGroupVisible() ? "0" : "1";

        // The pieces are joined without separators, e.g. user "12", order "34", number "N5", place
        // "x" give "1234N5x", then passed through StringScrambler.encryptString; empty parts add
        // nothing.
        String key = DisplayUtils.getUserId(getContext()) + orderId + orderNum + placeAt;
        key = StringScrambler.encryptString(key);

        // The request is tied to this fragment's lifecycle with a loading indicator, and the
        // response body is parsed as a list of strings.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(OrderService.class)
                                .orderPay(JsonUtils.toJson(new OrderPayParams(orderId, key,
                                        password, payPasswordEdit.getText().toString().trim(),
                                        payWay))),
                        this).execute(new BaseResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> response) {

                // The success screen gets the locally held order number and total, and the host
                // activity is finished so Back does not return to the payment form.
                Intent intent = new Intent(getContext(), PaySuccessActivity.class);
                intent.putExtra("order_num", orderNum);
                intent.putExtra("total_free", totalPrice);
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void onError(RequestResultException error) {
                // Only ResponseMessageException failures are handled here; other failures get no
                // toast from this callback.
                if (error.getThrowable() instanceof ResponseMessageException) {
                    switch (error.getErrorType()) {
                        // Error type "5" is ignored without any message.
                        case "5":
                            break;
                        // Error type "8" opens a notice dialog: the left button opens
                        // ForgotPwActivity, and the right one clears the password field and
                        // dismisses the dialog.
                        case "8": {
                            final NoticeDialog dialog = NoticeDialog.newInstance(getString(R.string.error_pay_pw),
                                    getString(R.string.forget_pw),
                                    getString(R.string.input_again));
                            dialog.setOnLeftListener(new NoticeDialog.OnLeftListener() {
                                @Override
                                public void onLeftClick() {
                                    Intent intent = new Intent(getContext(),
                                            ForgotPwActivity.class);
                                    intent.putExtra("type", "type_pay");
                                    startActivity(intent);
                                }
                            });

                            dialog.setOnRightListener(new NoticeDialog.OnRightListener() {
                                @Override
                                public void onRightClick() {
                                    payPasswordEdit.setText("");
                                    dialog.dismiss();
                                }
                            });
                            dialog.show(getFragmentManager(), "");
                            break;
                        }
                        default:
                            ToastUtils.show(error.getErrorMessage());
                            break;
                    }
                }

            }

        });
    }

    /**
     * Shared visibility check used to derive the password flag in payByWallet.
     */
    private boolean getPayGroupVisible() {
        return payPasswordGroup.getVisibility() == View.VISIBLE;
    }

    /**
     * 站点扫码支付
     */
    private void payBySweepCode(String payWay) {

        // Sends productId, orderId, the trimmed password and payWay; no password flag or key is
        // sent on this path.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(OrderService.class)
                                .sweepPay(JsonUtils.toJson(new SweepPayParams(productId, orderId, payPasswordEdit.getText().toString().trim(), payWay))),
                        this).execute(new BaseResultCallback<ScanPaySuccess>() {
            @Override
            public void onSuccess(ScanPaySuccess response) {
                // On success the screen shows the server's orderSn and price rather than the
                // locally held order fields.
                Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
                intent.putExtra("order_num", response.orderSn);
                intent.putExtra("total_free", response.price);
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void onError(RequestResultException error) {
                if (error.getThrowable() instanceof ResponseMessageException) {
                    // Same handling as payByWallet except that error type "6" triggers the
                    // password dialog.
                    switch (error.getErrorType()) {
                        case "5":
                            break;
                        case "6": {
                            NoticeDialog dialog = NoticeDialog.newInstance(getString(R.string.error_pay_pw),
                                    getString(R.string.forget_pw),
                                    getString(R.string.input_again));
                            dialog.setOnLeftListener(new NoticeDialog.OnLeftListener() {
                                @Override
                                public void onLeftClick() {
                                    Intent intent = new Intent(getContext(),
                                            ForgotPwActivity.class);
                                    intent.putExtra("type", "type_pay");
                                    startActivity(intent);
                                }
                            });

                            dialog.setOnRightListener(new NoticeDialog.OnRightListener() {
                                @Override
                                public void onRightClick() {
                                    // Clears the password field so the user can enter it again.
                                    payPasswordEdit.setText("");
                                }
                            });
                            dialog.show(getFragmentManager(), "");
                            break;
                        }
                        default:
                            ToastUtils.show(error.getErrorMessage());
                            break;
                    }
                }
            }
        });
    }

    /**
     * 开启充值
     */
    private void startCharge(String wayType) {
        // The loading dialog is shown before the channel is checked; the charge type is "2" for
        // WeChat and "3" for UnionPay.
        loadingDialog = ProgressDialog.show(getContext(), "",
                "正在努力加载中,请稍候...", true);
        if (wechatPay.isChecked()) {
            requestCharge("2", wayType);
        } else if (unionpayPay.isChecked()) {
            requestCharge("3", wayType);
        } else {
            ToastUtils.show("请选择充值方式");
        }
    }

    /**
     * 发起充值服务请求
     */
    private void requestCharge(final String chargeType, String wayType) {
        // Same visibility-based flag as getPayGroupVisible, computed inline.
        String password = payPasswordGroup.getVisibility() == View.VISIBLE ? "0" : "1";
        String orderPwd = payPasswordEdit.getText().toString().trim();

        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(ChargeService.class)
                                .chargePay(JsonUtils.toJson(new ChargePay(orderId, password, orderPwd,
                                        chargeType, wayType))),
                        this).execute(new BaseResultCallback<ChargePayResponse>() {
            @Override
            public void onSuccess(ChargePayResponse response) {

                // The loading dialog from startCharge is dismissed before the result is acted on.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                // Charge type "1" and any other value do nothing after the dialog closes.
                switch (chargeType) {
                    case "2":
                        launchWeChatPay(response);
                        break;
                    case "3":
                        String mTN = response.mTn;
                        if (!StringUtils.isEmpty(mTN)) {
                            // UnionPay is started from the host activity with the trimmed
                            // transaction number; an empty mTn shows a retry toast instead.
                            UPPayAssistEx.startPay(getActivity(), null, null, mTN.trim(), "00");
                        } else {
                            ToastUtils.show("获取支付码失败，请重试...");
                        }
                        break;
                    case "1":
                        break;
                }
            }

            @Override
            public void onError(RequestResultException error) {
                // Any failure dismisses the dialog and shows the server's message.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.show(error.getErrorMessage());
            }
        });
    }

    /**
     * 发起微信充值支付
     */
    private void launchWeChatPay(ChargePayResponse response) {

        // Converts the yuan amount to fen, e.g. "12.34" × 100 = 1234; intValue drops any finer
        // fraction, so "0.015" becomes 1, and a null or non-numeric amount makes BigDecimal throw.
        BigDecimal price = new BigDecimal(response.amount).multiply(new BigDecimal(100));
        String fen = String.valueOf(price.intValue());

        // The message is stored on the host activity's intent, where later code can read the
        // recharged amount.
        getActivity().getIntent().putExtra("message", "你已成功充值" + response.amount + "元");

        // The WeChat order request body is the XML from WxPayParams, carrying the description,
        // charge number, fen amount and balance token.
        FlowableRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createWeChatService(WXService.class)
                                .WXPay(new WxPayParams("混合支付充值金额" + response.amount + "元",
                                                response.chargeno, fen, response.balanceToken)
                                        .toXml()),
                        this).execute(new BaseResultCallback<ResponseBody>() {
            @Override
            @SuppressLint("StaticFieldLeak")
            public void onSuccess(final ResponseBody response) {
                // Saves the payment context off the main thread, then sends the WeChat request
                // from onPostExecute on the main thread.
                new AsyncTask<Void, Void, Boolean>() {

                    @Override
                    protected Boolean doInBackground(Void... param) {
                        SharedPreferences sharedPreferences = SharedPrefs.open(getContext(), "wechat_pay").getPreferences();

                        // Type 2 marks an order payment and type 3 a code-scan payment, stored
                        // with the order number and total under the "wechat_pay" preferences.
                        int wechat_pay_type = StringUtils.isEmpty(productId) ? 2 : 3;

                        sharedPreferences.edit()
                                .putInt("wechat_pay_type", wechat_pay_type)
                                .putString("order_num", orderNum)
                                .putString("total_price", totalPrice)
                                .apply();
                        return true;
                    }

                    @Override
                    protected void onPostExecute(Boolean s) {
                        showPayResult(s);
                    }

                    // The response body is read once, converted from XML to JSON and passed to
                    // WxPayUtils with wxApi; the isSaved flag is not checked, and parse errors are
                    // only printed.
                    protected void showPayResult(Boolean isSaved) {
                        super.onPostExecute(isSaved);
                        try {
                            String body = new String(response.bytes());
                            JSONObject json = new JSONObject(XmlUtils.xmlToJson(body));
                            WxPayUtils.sendPayRequest(wxApi, json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }.execute();
            }

            // A failed WeChat order request shows the error message; the loading dialog was
            // already dismissed in requestCharge.
            @Override
            public void onError(RequestResultException error) {
                ToastUtils.show(error.getErrorMessage());
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts VisibilityEvent(0) for any subscriber before this fragment stops receiving events.
        EventBus.getDefault().post(new VisibilityEvent(0));
        EventBus.getDefault().unregister(this);
    }
}
