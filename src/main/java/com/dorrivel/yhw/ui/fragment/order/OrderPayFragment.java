/*
 * Shows the payment screen for one order and decides whether the user can pay from existing
 * balances or must top up first. init reads every order and balance value from the fragment
 * arguments, registers the WeChat API and calls refreshViews. refreshViews compares the total
 * against the two credit balances and the commission against the cash balance, and it sets
 * needCharge if either one falls short. The submit click reads needCharge to choose between the
 * top-up flow, which works from the WeChat or UnionPay selection, and the password flows.
 * payByWechatCharge converts a charge result into a WeChat order request, saves the payment
 * context to shared preferences and passes the parsed reply to the WeChat API.
 */
package com.dorrivel.yhw.ui.fragment.order;

import com.dorrivel.lib.util.WeChatConfig;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.wechat.WxPayParams;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.FlowableRequestBuilderImpl;
import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.WxPayUtils;
import com.dorrivel.lib.util.XmlUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.response.charge.ChargePayResponse;
import com.dorrivel.yhw.data.service.WXService;
import com.dorrivel.yhw.ui.activity.users.ForgotPwActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class OrderPayFragment extends BaseFragment {
  /**
   * Argument keys written by newInstance and read back by init, so both sides must use the same
   * constants.
   */
  private static final String ORDER_ID = "order_id";
  private static final String PRODUCT_ID = "product_id";
  private static final String PLACE_AT = "place_at";
  private static final String ORDER_NUM = "order_num";
  private static final String ORDER_TOTAL = "order_total";
  private static final String ORDER_COMMISSION = "order_comission";
  private static final String CASH = "cash";
  private static final String M_CREDIT = "m_credit";
  private static final String CREDIT = "credit";
  @BindView(R.id.order_num)
  TextView orderNum;
  @BindView(R.id.order_price)
  TextView orderPrice;
  @BindView(R.id.order_commission)
  TextView orderCommission;
  @BindView(R.id.pay_pw)
  EditText payPw;
  @BindView(R.id.error)
  TextView error;
  @BindArray(R.array.recharge_mode)
  String[] ModeArray;
  @BindView(R.id.submit)
  Button submit;
  @BindView(R.id.mode_name)
  TextView modeName;
  @BindView(R.id.recharge_mode)
  LinearLayout rechargeMode;
  @BindView(R.id.order_pay_mode)
  LinearLayout orderPayMode;
  @BindView(R.id.alipay_payment_box)
  CheckBox alipayPaymentBox;
  @BindView(R.id.relat_alipay)
  RelativeLayout relatAlipay;
  @BindView(R.id.wechat_payment_box)
  CheckBox wechatPaymentBox;
  @BindView(R.id.relat_wechat)
  RelativeLayout relatWechat;
  @BindView(R.id.unionpay_payment_box)
  CheckBox unionpayPaymentBox;
  @BindView(R.id.relat_unionpay)
  RelativeLayout relatUnionpay;
  @BindString(R.string.error_pay_pw)
  String errorPayPw;
  @BindString(R.string.forget_pw)
  String forgetPw;
  @BindString(R.string.input_again)
  String inputAgain;
  @BindString(R.string.confirm_pay)
  String confirmPay;
  @BindString(R.string.charge_pay)
  String chargePay;
  @BindString(R.string.format_m_balance2)
  String formatMBalance;
  @BindString(R.string.format_cash_balance2)
  String formatCash;
  @BindString(R.string.format_error_balance_enough)
  String formatBalanceEnough;
  @BindString(R.string.format_error_top_up_payment)
  String formatTopupPayment;
  Unbinder unbinder;
  private NoPayPasswordFragment noPayPasswordFragment;
  private AlertDialog alertDialog;
  private String orderId;
  private String productId;
  private String placeAt;
  private String orderNumValue;
  private String orderTotal;
  private String orderCommissionValue;
  private String mCredit;
  private String cashBalance;
  private String credit;
  private IWXAPI wxApi;
  /**
   * Only refreshViews assigns it, and only to true; the submit click reads it to pick the top-up
   * flow or a password flow.
   */
  private boolean needCharge = false;
  private ProgressDialog payProgressDialog = null;

  /**
   * Every amount arrives as a string. refreshViews later parses total, commission, cash, mCredit
   * and credit with Double.valueOf and BigDecimal, so each must be a decimal string; a null or
   * non-numeric value throws during init.
   */
  public static OrderPayFragment newInstance(String orderId, String productId, String placeAt, String orderNum,
                                             String orderTotal, String orderComission,
                                             String cash, String mCredit, String credit) {
    Bundle args = new Bundle();
    args.putString(ORDER_ID, orderId);
    args.putString(PRODUCT_ID, productId);
    args.putString(PLACE_AT, placeAt);
    args.putString(ORDER_NUM, orderNum);
    args.putString(ORDER_TOTAL, orderTotal);
    args.putString(ORDER_COMMISSION, orderComission);
    args.putString(CASH, cash);
    args.putString(M_CREDIT, mCredit);
    args.putString(CREDIT, credit);
    OrderPayFragment fragment = new OrderPayFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_order_pay;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    orderId = getArguments().getString(ORDER_ID);
    productId = getArguments().getString(PRODUCT_ID);
    placeAt = getArguments().getString(PLACE_AT);
    orderNumValue = getArguments().getString(ORDER_NUM);
    orderTotal = getArguments().getString(ORDER_TOTAL);
    orderCommissionValue = getArguments().getString(ORDER_COMMISSION);
    cashBalance = getArguments().getString(CASH);
    mCredit = getArguments().getString(M_CREDIT);
    credit = getArguments().getString(CREDIT);
    // The API object is created with no app id, then registered with the configured one before any
    // pay request can go through it.
    wxApi = WXAPIFactory.createWXAPI(getContext(), null);
    wxApi.registerApp(WeChatConfig.APP_ID);
    // Runs last, after every argument field has been read, because it parses those values.
    refreshViews();
  }

  @Override
  public void initEvent() {
    payPw.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button is enabled at six or more characters, so a five-character entry leaves it
        // disabled at half opacity.
        boolean enabled = payPw.getText().toString().length() >= 6;
        submit.setEnabled(enabled);
        submit.setAlpha(enabled ? 1f : (float) 0.5);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @OnClick({R.id.mode_name, R.id.submit, R.id.forget, R.id.wechat_payment_box, R.id.relat_wechat,
          R.id.unionpay_payment_box, R.id.relat_unionpay, R.id.alipay_payment_box, R.id.relat_alipay})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.forget: {
        Intent i = new Intent(getContext(), ForgotPwActivity.class);
        i.putExtra("type", "type_pay");
        startActivity(i);
        break;
      }
      // The WeChat and UnionPay options are made exclusive through the selected state, not the
      // checked state, and pay() reads the selected state.
      case R.id.unionpay_payment_box:
      case R.id.relat_unionpay: {
        wechatPaymentBox.setSelected(false);
        unionpayPaymentBox.setSelected(true);
        break;
      }
      case R.id.wechat_payment_box:
      case R.id.relat_wechat: {
        wechatPaymentBox.setSelected(true);
        unionpayPaymentBox.setSelected(false);
        break;
      }
      // With no shortfall, an empty productId leads to checkPayPassword and any other value leads
      // to payWithPassword. productId must not be null here, or equals throws.
      case R.id.submit:
        KeyboardUtils.hideSoftInput(getActivity());
        if (needCharge) {
          pay();
        } else {
          if (productId.equals("")) {
            checkPayPassword(payPw.getText().toString());
          } else {
            payWithPassword(payPw.getText().toString());
          }
        }
        break;
      case R.id.mode_name:
        // The dialog is built on the first click, with the entry that matches modeName's text
        // preselected, and later clicks reuse it. A choice made in the dialog does not rebuild it.
        if (alertDialog == null) {
          for (int i = 0; i < ModeArray.length; i++) {
            if (ModeArray[i].equals(modeName.getText().toString())) {
              alertDialog = new AlertDialog.Builder(getContext())
                      .setTitle("请选择充值方式")
                      .setSingleChoiceItems(ModeArray, i, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                          // The chosen entry becomes modeName's text.
                          modeName.setText(ModeArray[which]);
                          dialog.dismiss();
                        }
                      })
                      .create();
            }
          }
        }
        assert alertDialog != null;
        alertDialog.show();
        break;
    }
  }

  private void pay() {
    // WeChat is checked first, and refreshViews preselects it whenever a top-up is needed.
    if (wechatPaymentBox.isSelected()) {
      // 微信sdk支付
      setPayMode(2);
    } else {
      if (unionpayPaymentBox.isSelected()) {   // 银联支付
        // An indeterminate, non-dismissable-by-default progress dialog is shown before the
        // UnionPay mode is set.
        payProgressDialog = ProgressDialog.show(getContext(), "",
                "正在努力加载中,请稍候...", true);
        setPayMode(3);
      } else {
        ToastUtils.show("请选择充值方式");
      }
    }
  }

  private void setPayMode(int payMode) {
  }

  /**
   * Example: total 100, mCredit 30 and credit 40 give credits of 70, so the shortfall is 30.
   * Commission 10 against cash 5 adds 5, for a threshold of 35. Because 110 is not 35, the balance
   * message shows 35.00 and submit is disabled. With both balances at zero, the threshold is 110,
   * which equals total plus commission, so the password field is hidden and submit is enabled for
   * a full top-up.
   */
  private void refreshViews() {
    orderNum.setText(orderNumValue);
    double total = Double.valueOf(orderTotal);
    double commission = Double.valueOf(orderCommissionValue);
    double balance = Double.valueOf(cashBalance);
    double balance1 = Double.valueOf(mCredit) + Double.valueOf(credit);
    double threshold = 0;
    if (total > balance1) {
      this.orderPrice.setTextColor(getResources().getColor(R.color.red));
      threshold += total - balance1;
      needCharge = true;
    } else {
      this.orderPrice.setTextColor(getResources().getColor(R.color.gray));
    }
    // The order total keeps its original digits through BigDecimal of the argument string, while
    // the summed credits come from String.valueOf of a double, for example 70.0.
    this.orderPrice.setText(String.format(formatMBalance, new BigDecimal(orderTotal), new BigDecimal(String.valueOf(balance1))));

    if (commission > balance) {
      this.orderCommission.setTextColor(getResources().getColor(R.color.red));
      threshold += commission - balance;
      needCharge = true;
    } else {
      this.orderCommission.setTextColor(getResources().getColor(R.color.gray));
    }
    this.orderCommission.setText(String.format(formatCash, new BigDecimal(orderCommissionValue), new BigDecimal(String.valueOf(cashBalance))));
    if (needCharge) {
      // The pattern groups thousands and keeps two decimals, so 1234.5 is shown as 1,234.50.
      DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");
      if (total + commission == threshold) {
        this.payPw.setVisibility(View.GONE);
        this.error.setText(String.format(formatTopupPayment, decimalFormat.format(threshold)));
        submit.setEnabled(true);
        submit.setAlpha(1f);
      } else {
        this.error.setText(String.format(formatBalanceEnough, decimalFormat.format(threshold)));
        submit.setEnabled(false);
        submit.setAlpha((float) 0.5);
      }
      this.error.setVisibility(View.VISIBLE);
      this.submit.setText(chargePay);
      orderPayMode.setVisibility(View.VISIBLE);
      // WeChat is preselected so that pay() has a method chosen without any tap.
      wechatPaymentBox.setSelected(true);
    } else {
      this.payPw.setVisibility(View.VISIBLE);
      this.error.setVisibility(View.GONE);
      this.submit.setText(confirmPay);
      orderPayMode.setVisibility(View.GONE);
    }
  }

  private void checkPayPassword(String payPassword) {
  }

  private void payWithPassword(String payPassword) {
  }

  private void payByWechatCharge(final ChargePayResponse mRechargeResult) {
    // The amount is converted from yuan to the smallest unit: "12.34" times 100 gives 1234.
    // intValue drops any fraction beyond two decimals, so "12.345" also gives 1234.
    final String price = String.valueOf(new BigDecimal(mRechargeResult.amount).multiply(new BigDecimal(100)).intValue());
    // Stores the success message on the host activity's intent, where code reading that intent
    // later can find it.
    getActivity().getIntent().putExtra("message", "你已成功充值" + mRechargeResult.amount + "元");
    // The request is tied to this fragment's lifecycle and shows loading while it runs. The
    // chargeno, the price in the smallest unit and balanceToken are serialized to XML for the
    // WeChat service.
    FlowableRequestBuilderImpl.create(getContext())
            .setFlowableLoadingWithLifecycle(RetrofitManager.createWeChatService(WXService.class)
                    .WXPay(new WxPayParams("混合支付充值金额" + mRechargeResult.amount + "元", mRechargeResult.chargeno, price, mRechargeResult.balanceToken).toXml()), this)
            .execute(new BaseResultCallback<ResponseBody>() {
              @SuppressLint("StaticFieldLeak")
              @Override
              public void onSuccess(final ResponseBody object) {
                AsyncTask<Void, Void, Boolean> asyncTask = new AsyncTask<Void, Void, Boolean>() {
                  @Override
                  protected Boolean doInBackground(Void... params) {
                    // Stores pay type 2 when productId is empty and 3 otherwise, together with the
                    // order number and total, in the "wechat_pay" preferences off the main thread.
                    SharedPrefs.open(getContext(), "wechat_pay").getPreferences().edit()
                            .putInt("wechat_pay_type", StringUtils.isEmpty(productId) ? 2 : 3)
                            .putString("order_num", orderNumValue)
                            .putString("total_price", orderTotal)
                            .apply();
                    return true;
                  }

                  @Override
                  protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    try {
                      // This runs on the main thread after the preferences are saved. The raw XML
                      // body is converted to JSON and handed to the WeChat API, and any parse or
                      // read exception is printed and swallowed, so no pay request is sent in that
                      // case.
                      JSONObject jSONObject = new JSONObject(XmlUtils.xmlToJson(new String(object.bytes())));
                      WxPayUtils.sendPayRequest(wxApi, jSONObject);
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
                  }
                };
                asyncTask.execute();
              }

              @Override
              public void onError(RequestResultException exception) {
                // A failed order request only shows the server's error message; no pay state is
                // stored.
                ToastUtils.show(exception.getErrorMessage());
              }
            });
  }
}
