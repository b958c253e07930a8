/*
 * Shows the payment screen for a temporarily stored order and submits the payment. init reads the
 * OrderPaysInfo that newInstance placed in the arguments and registers the WeChat API. initData
 * fills in the amounts and decides which wallet radio buttons are shown and checked, and the
 * checked-change listener set in initEvent redraws the fee, deduction and top-up rows for the
 * chosen wallet. On confirm, submitPayment checks the password and then either pays directly
 * through payOrder or, when the wallet's status is "0", goes through chargeAndPay. chargeAndPay
 * requests a top-up order and then launches WeChat or UnionPay payment.
 */
package com.dorrivel.yhw.ui.fragment.order;

import com.dorrivel.lib.util.WeChatConfig;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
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
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.WxPayUtils;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.lib.util.Base64;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.charge.ChargePay;
import com.dorrivel.yhw.data.model.params.order.OrderPayParams;
import com.dorrivel.yhw.data.model.response.charge.ChargePayResponse;
import com.dorrivel.yhw.data.model.response.order.OrderPaysInfo;
import com.dorrivel.yhw.data.service.ChargeService;
import com.dorrivel.yhw.data.service.OrderService;
import com.dorrivel.yhw.data.service.WXService;
import com.dorrivel.yhw.ui.activity.order.OrderDetailActivity;
import com.dorrivel.yhw.ui.activity.pay.PaySuccessActivity;
import com.dorrivel.yhw.ui.activity.users.ForgotPwActivity;
import com.dorrivel.yhw.ui.view.NoticeDialog;
import com.dorrivel.yhw.util.StringScrambler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 暂存件支付订单
 */
public class OrderPaysTemporaryFragment extends BaseFragment {

    /**
     * Created and registered in init and later handed to WxPayUtils in launchWechatPay, so init
     * must have run before any WeChat payment.
     */
    private IWXAPI wxApi;
    @BindView(R.id.order_amount)
    TextView orderAmount;
    @BindView(R.id.poundage)
    TextView poundage;
    @BindView(R.id.basis_purse)
    RadioButton basisPurse;
    @BindView(R.id.cash_purse)
    RadioButton cashPurse;
    @BindView(R.id.determine_pay)
    Button determinePay;
    @BindView(R.id.purse_pay_way_group)
    RadioGroup pursePayWayGroup;
    @BindView(R.id.wallet_deductions)
    TextView walletDeductions;
    @BindView(R.id.top_up_amount)
    TextView topUpAmount;
    @BindView(R.id.top_up_amount_layout)
    LinearLayout topUpAmountLayout;
    @BindView(R.id.wechat_pay)
    RadioButton wechatPay;
    @BindView(R.id.unionpay_pay)
    RadioButton unionpayPay;
    @BindView(R.id.top_up_way_layout)
    LinearLayout topUpWayLayout;
    @BindView(R.id.pay_password_edit)
    EditText payPasswordEdit;
    @BindView(R.id.forgot_password)
    TextView forgotPassword;
    @BindView(R.id.third_party_pay_way_group)
    RadioGroup thirdPartyPayWayGroup;
    /**
     * Format pattern with one placeholder, filled with the fee amount by updatePaymentDisplay and
     * initData.
     */
    @BindString(R.string.format_money_unit)
    String formatMoneyUnit;
    @BindString(R.string.format_remaining_money)
    String formatRemainingMoney;


    /**
     * Read from the arguments in init. The listener, initData and submitPayment all return early
     * when it is null; init's own use of it sits inside a catch-all.
     */
    private OrderPaysInfo orderPaysInfo;
    /**
     * Shared state: chargeAndPay shows this dialog and requestCharge's callbacks dismiss it; it
     * stays null until the first top-up attempt.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Stores the order info in the arguments bundle under the key that init reads, so it is
     * restored when the fragment is re-created.
     */
    public static OrderPaysTemporaryFragment newInstance(OrderPaysInfo orderPaysInfo) {
        OrderPaysTemporaryFragment fragment = new OrderPaysTemporaryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("order_pays_info", orderPaysInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_pays_temporary;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The key must match the one used in newInstance; any other key leaves orderPaysInfo null.
        this.orderPaysInfo = getArguments().getParcelable("order_pays_info");
        // The app must be registered with WeChat before WxPayUtils.sendPayRequest is used in
        // launchWechatPay.
        this.wxApi = WXAPIFactory.createWXAPI(getContext(), null);
        this.wxApi.registerApp(WeChatConfig.APP_ID);
        try {
            // Passes the total and the order number to OrderDetailActivity through a static
            // setter. The cast throws if the host is a different activity, and the catch lets init
            // continue in that case.
            if(getActivity() !=null) {
                OrderDetailActivity activity = (OrderDetailActivity) getActivity();
                OrderDetailActivity.setPaymentInfo(orderPaysInfo.getTotalPrice(), orderPaysInfo.getOrderNum());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initEvent() {
        // Runs on every check change in the wallet group, including setChecked calls made in code
        // once the listener is attached.
        pursePayWayGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            if (orderPaysInfo == null) {
                return;
            }
            switch (i) {
                case R.id.basis_purse:
                    String status = orderPaysInfo.getCashCommissionStatus();
                    // When the order status is "0", the status passed on is forced to "1". The
                    // top-up rows then stay hidden and the button shows the plain confirm text,
                    // while a toast reports that the balance is too low. submitPayment later
                    // blocks this case with a dialog.
                    if("0".equals(orderPaysInfo.getMOrderStatus())){
                        status = "1";
                        ToastUtils.show("提货权余额不足，请充值后支付或选择其他支付方式");
                    }
                    updatePaymentDisplay(orderPaysInfo.getCommissionFee(), orderPaysInfo.getMOrderToPay(), status, orderPaysInfo.getMOrderRecharge());
                    break;

                case R.id.cash_purse:
                    // No commission applies to the cash wallet, so the fee is always shown as
                    // 0.00.
                    updatePaymentDisplay("0.00", orderPaysInfo.getCashOrderToPay(), orderPaysInfo.getCashOrderStatus(), orderPaysInfo.getCashOrderRecharge());
                    break;

                default:
                    break;
            }
        });
    }

    /**
     * The third argument is a status string, not an amount. Only "0" means a top-up is needed: it
     * shows both top-up rows, relabels the button for top-up payment and fills in the top-up
     * amount. For example, recharge "1" hides both rows and leaves topUpAmount unchanged. An empty
     * fee, pay or amount is shown as 0.00.
     */
    private void updatePaymentDisplay(String fee, String pay, String recharge, String amount) {
        poundage.setText(String.format(formatMoneyUnit, StringUtils.isEmpty(fee) ? "0.00" : fee));
        walletDeductions.setText(StringUtils.isEmpty(pay) ? "0.00" : pay);
        topUpAmountLayout.setVisibility("0".equals(recharge) ? View.VISIBLE : View.GONE);
        topUpWayLayout.setVisibility("0".equals(recharge) ? View.VISIBLE : View.GONE);
        determinePay.setText("0".equals(recharge) ? "充值支付" : "确定支付");

        if ("0".equals(recharge)){
            // WeChat is preselected only when no channel is checked yet, so an earlier UnionPay
            // choice is kept; chargeAndPay refuses to proceed when no channel is checked.
            if (!wechatPay.isChecked() && !unionpayPay.isChecked()) {
                wechatPay.setChecked(true);
            }
            topUpAmount.setText(StringUtils.isEmpty(amount) ? "0.00" : amount);
        }
    }
    @Override
    public void initData() {
        super.initData();
        if (orderPaysInfo == null) {
            return;
        }

        // pPayType decides which wallets are offered: "0" shows both with the basis wallet
        // checked, "1" shows only cash, "2" shows only the basis wallet. Any other value leaves
        // visibility and selection as defined in the layout.
        if ("0".equals(orderPaysInfo.getpPayType())) {
            basisPurse.setChecked(true);
            basisPurse.setVisibility(View.VISIBLE);
            cashPurse.setVisibility(View.VISIBLE);
        } else if ("1".equals(orderPaysInfo.getpPayType())) {
            cashPurse.setChecked(true);
            cashPurse.setVisibility(View.VISIBLE);
            basisPurse.setVisibility(View.GONE);
        } else if ("2".equals(orderPaysInfo.getpPayType())) {
            basisPurse.setChecked(true);
            basisPurse.setVisibility(View.VISIBLE);
            cashPurse.setVisibility(View.GONE);
        }

        orderAmount.setText(StringUtils.isEmpty(orderPaysInfo.getTotalPrice()) ? "0.00" : orderPaysInfo.getTotalPrice());
        poundage.setText(String.format(formatMoneyUnit, StringUtils.isEmpty(orderPaysInfo.getCommissionFee()) ? "0.00" : orderPaysInfo.getCommissionFee()));
        // The basis wallet's balance label shows the sum of MCredit and Credit, each taken as 0.00
        // when empty; for example, 1.50 plus 2.00 gives 3.5.
        String interest=null;
        Double interestTotal=0.0;
        if(StringUtils.isEmpty(orderPaysInfo.getMCredit())){
            interest = "0.00";
        }else{
            interest = orderPaysInfo.getMCredit();
        }
        String interestventure=null;
        if(StringUtils.isEmpty(orderPaysInfo.getCredit())){
            interestventure = "0.00";
        }else{
            interestventure = orderPaysInfo.getCredit();
        }
        interestTotal = Double.valueOf(interest) + Double.valueOf(interestventure);


        // Groups thousands and keeps two decimals: a sum of 1234.5 prints as 1,234.50, and 3.5
        // prints as 3.50.
        DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");
        String interestTotalPrice = decimalFormat.format(interestTotal);
        String cashString = StringUtils.isEmpty(orderPaysInfo.getCash()) ? "0.00" : orderPaysInfo.getCash();

        // The label is the wallet name, a space and the formatted balance. Characters before the
        // start index (4 here, 5 for the basis wallet) keep the default style.
        cashPurse.setText(buildStyledText(getString(R.string.cash_purse) + " " + String.format(formatRemainingMoney, cashString), 4));
        basisPurse.setText(buildStyledText(getString(R.string.basis_purse) + " " + String.format(formatRemainingMoney, interestTotalPrice), 5));
    }

    /**
     * Applies a 13sp size and the accent color from start to the end of content. start must not
     * exceed the content length, or setSpan throws. With SPAN_EXCLUSIVE_INCLUSIVE, text later
     * appended at the end would take the same style.
     */
    @NonNull
    private Spannable buildStyledText(String content, int start) {
        Spannable spannable = new SpannableString(content);
        spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 13.0F)), start, spannable.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), start, spannable.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * Both views are bound through the click annotation, and the clicked view's ID decides the
     * action.
     */
    @OnClick({R.id.forgot_password, R.id.determine_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgot_password:
                Intent forgot = new Intent(getContext(), ForgotPwActivity.class);
                // payOrder's wrong-password dialog sends this same extra, so both paths open
                // ForgotPwActivity in the same mode.
                forgot.putExtra("type", "type_pay");
                startActivity(forgot);
                break;
            case R.id.determine_pay:
                KeyboardUtils.hideSoftInput(getActivity());
                submitPayment();
                break;
            default:
                break;
        }
    }

    /**
     * 提交支付【获取支付方式
     */
    private void submitPayment() {
        if (orderPaysInfo == null) {
            return;
        }
        // Wallet code sent to the server: "1" for the basis wallet and "2" for cash. It stays
        // empty only when neither wallet is checked, and then no request is sent, because both
        // branches below require a checked wallet.
        String payWay = "";
        if (basisPurse.isChecked()) {
            payWay = "1";
        } else if (cashPurse.isChecked()) {
            payWay = "2";
        }
        // The password is required on the top-up path as well, since both requests send it; input
        // made only of whitespace counts as empty.
        if (StringUtils.isEmpty(payPasswordEdit.getText().toString().trim())) {
            ToastUtils.show("请输入支付密码");
            return;
        }

        if (basisPurse.isChecked()) {
            // With order status "0" the basis wallet cannot pay, so only a dismissable notice is
            // shown and no request is sent.
            if("0".equals(orderPaysInfo.getMOrderStatus())){
                OverallSingleDiaLog.getInstance(getContext(), getLifecycle()).newBuilder()
                        .setMessage("提示")
                        .setTitle("提货权余额不足，请充值后支付或选择其他支付方式")
                        .setCanceledOnTouchOutside(true)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .build(new String[0])
                        .show();
            }else{
                // 提货权:充值【0是需要充值，1是不需要充值
                if ("0".equals(orderPaysInfo.getCashCommissionStatus())) {
                    chargeAndPay(payWay);
                } else {
                    payOrder(payWay);
                }
            }
        } else if (cashPurse.isChecked()) {
            // 抵货权:充值【0是需要充值，1是不需要充值
            if ("0".equals(orderPaysInfo.getCashOrderStatus())) {
                chargeAndPay(payWay);
            } else {
                payOrder(payWay);
            }
        }
    }

    /**
     * 支付订单
     */
    private void payOrder(String payWay) {
        // Joins the user ID, order ID, order number and placing time in that order, with no
        // separator, and passes the result through StringScrambler. Changing the fields or their
        // order changes the value sent.
        String encodeStr = StringScrambler.encryptString(
                DisplayUtils.getUserId(getContext()) +
                        orderPaysInfo.getOrderId() + orderPaysInfo.getOrderNum() + orderPaysInfo.getPlaceAt()
        );
        // Request tied to this fragment's lifecycle. The order ID, the signature, a fixed "0", the
        // trimmed password and the wallet code go out as one JSON body.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(OrderService.class)
                                .orderPay(JsonUtils.toJson(
                                        new OrderPayParams(
                                                orderPaysInfo.getOrderId(), encodeStr, "0", payPasswordEdit.getText().toString().trim(), payWay
                                        )
                                )), this
                )
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                            // On success, the order number and total go to PaySuccessActivity, and
                            // the host activity is finished so back navigation does not return to
                            // this payment screen.
                            Intent paySuccess = new Intent(getContext(), PaySuccessActivity.class);
                            paySuccess.putExtra("order_num", orderPaysInfo.getOrderNum());
                            paySuccess.putExtra("total_free", orderPaysInfo.getTotalPrice());
                            startActivity(paySuccess);
                            getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        // Only server message errors get feedback here; this callback ignores all
                        // other failures.
                        if (exception.getThrowable() instanceof ResponseMessageException) {
                            switch (exception.getErrorType()) {
                                // Error type "5" produces no dialog and no toast.
                                case "5":
                                    break;
                                // Error type "8" opens a notice: the left action opens the
                                // password-reset screen, and the right action clears the password
                                // field and closes the dialog so the user can type it again.
                                case "8":
                                    NoticeDialog noticeDialog = NoticeDialog.newInstance(getString(R.string.error_pay_pw), getString(R.string.forget_pw), getString(R.string.input_again));
                                    noticeDialog.setOnLeftListener(() -> {
                                        Intent forgot = new Intent(getContext(), ForgotPwActivity.class);
                                        forgot.putExtra("type", "type_pay");
                                        startActivity(forgot);
                                    });
                                    noticeDialog.setOnRightListener(() -> {
                                        payPasswordEdit.setText("");
                                        noticeDialog.dismiss();
                                    });
                                    noticeDialog.show(getFragmentManager(), "");
                                    break;
                                default:
                                    ToastUtils.show(exception.getErrorMessage());
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Top-up channel codes are "2" for WeChat and "3" for UnionPay; payWay is passed through
     * unchanged.
     */
    private void chargeAndPay(String payWay) {
        // This dialog is dismissed in requestCharge's callbacks, or here if no top-up channel is checked.
        progressDialog = ProgressDialog.show(getContext(), "", "正在努力加载中,请稍候...", true);
        if (wechatPay.isChecked()) {
            requestCharge("2", payWay);
        } else if (unionpayPay.isChecked()) {
            requestCharge("3", payWay);
        } else {
            progressDialog.dismiss();
            ToastUtils.show("请选择充值方式");
        }
    }

    /**
     * @param payType 支付方式【2:微信,3:银联
     * @param payWay  支付方式2，1
     */
    private void requestCharge(String payType, String payWay) {
        // The charge request carries the order ID, a fixed "0", the password, the channel and the
        // wallet code; fields of the response drive the channel-specific launch.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(ChargeService.class)
                                .chargePay(JsonUtils.toJson(new ChargePay(orderPaysInfo.getOrderId(), "0", payPasswordEdit.getText().toString().trim(), payType, payWay))),
                        this)
                .execute(new BaseResultCallback<ChargePayResponse>() {
                    @Override
                    public void onSuccess(ChargePayResponse data) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // payType is captured from the enclosing call, so this branch always
                        // matches the channel that was requested.
                        switch (payType) {
                            case "2":
                                launchWechatPay(data);
                                break;
                            case "3":
                                String payTN = data.mTn;
                                // An empty transaction number leaves nothing to launch, so a retry
                                // toast is shown instead.
                                if (!StringUtils.isEmpty(payTN)) {
                                    UPPayAssistEx.startPay(getContext(), null, null, payTN.trim(), "00");
                                } else {
                                    ToastUtils.show("获取支付码失败，请重试...");
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.show(exception.getErrorMessage());
                    }
                });
    }

    /**
     * 微信支付【暂存件充值
     */
    private void launchWechatPay(ChargePayResponse data) {
        // The WeChat request takes the amount as an integer in the smallest currency unit. For
        // example, data.amount "12.34" times 100 gives 1234; intValue drops any fraction, so
        // "12.345" also gives 1234.
        BigDecimal amountBigDecimal = new BigDecimal(data.amount);
        BigDecimal scaleBigDecimal = new BigDecimal(100);
        int price = amountBigDecimal.multiply(scaleBigDecimal).intValue();
        String fee = String.valueOf(price);

        // The success message is placed on the host activity's intent; it is not part of the
        // WeChat request.
        getActivity().getIntent().putExtra("message", "你已成功充值" + data.amount + "元");

        // Sends a request to the WeChat service with an XML body built from a description, the
        // charge number, the amount and the balance token.
        FlowableRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createWeChatService(WXService.class)
                                .WXPay(new WxPayParams("混合支付充值金额" + data.amount + "元", data.chargeno, fee, data.balanceToken)
                                        .toXml()),
                        this)
                .execute(new BaseResultCallback<ResponseBody>() {
                    @Override
                    @SuppressLint("StaticFieldLeak")
                    public void onSuccess(ResponseBody data) {
                        // The preferences write runs off the main thread, and the pay request is
                        // sent only in onPostExecute, so payment type 2, the order number and the
                        // total are written before WeChat opens.
                        AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {
                            @Override
                            protected Boolean doInBackground(Void... voids) {
                                SharedPrefs.open(getContext(), "wechat_pay")
                                        .getPreferences()
                                        .edit()
                                        .putInt("wechat_pay_type", 2)
                                        .putString("order_num", orderPaysInfo.getOrderNum())
                                        .putString("total_price", orderPaysInfo.getTotalPrice())
                                        .apply();
                                return true;
                            }

                            @Override
                            protected void onPostExecute(Boolean aBoolean) {
                                super.onPostExecute(aBoolean);
                                try {
                                    // The response body is Base64 text that decodes to the JSON
                                    // pay parameters; if decoding or parsing fails, the error is
                                    // only logged and WeChat is not opened.
                                    WxPayUtils.sendPayRequest(wxApi, new JSONObject(new String(Base64.decode(new String(data.bytes())))));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        asyncTask.execute();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        // Only a toast is shown here; requestCharge's success callback has already
                        // dismissed the progress dialog.
                        ToastUtils.show(exception.getErrorMessage());
                    }
                });
    }
}
