/*
 * Shows one order's details fetched from the server and drives the actions the order allows:
 * cancel, pay, confirm receipt, view logistics, comment, show a verification QR code, or verify
 * the order directly. init reads the order id and verify code from the host activity's intent, and
 * each onResume calls loadOrderDetail, whose success path hands the response to showOrderDetail.
 * showOrderDetail fills the views and stores the status id, order number, totals, verify code and
 * payment figures in fields. The click handlers and later network callbacks read those fields, so
 * they depend on a completed load. When no order id is passed, the screen runs in a verification
 * mode: the verify button is shown, and the QR code and bottom action area are hidden.
 */
package com.dorrivel.yhw.ui.fragment.order;

import com.dorrivel.lib.util.DateUtils;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.CountdownUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.TimeUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.PayOrderItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.order.CancelOrderId;
import com.dorrivel.yhw.data.model.params.order.ConfirmOrderParams;
import com.dorrivel.yhw.data.model.params.order.OrderIdAndVerifyNum;
import com.dorrivel.yhw.data.model.params.order.VerifyNumber;
import com.dorrivel.yhw.data.model.response.order.OrderDelivery;
import com.dorrivel.yhw.data.model.response.order.OrderDetail;
import com.dorrivel.yhw.data.model.response.order.OrderInfo;
import com.dorrivel.yhw.data.model.response.order.OrderPaysInfo;
import com.dorrivel.yhw.data.model.response.order.PayAccount;
import com.dorrivel.yhw.data.model.response.order.PayOrder;
import com.dorrivel.yhw.data.model.response.user.Wealth;
import com.dorrivel.yhw.data.service.OrderService;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.order.CommentActivity;
import com.dorrivel.yhw.ui.activity.order.CommissionRuleActivity;
import com.dorrivel.yhw.ui.activity.order.LogisticsActivity;
import com.dorrivel.yhw.ui.activity.order.OrderDetailActivity;
import com.dorrivel.yhw.ui.activity.users.ForgotPwActivity;
import com.dorrivel.yhw.ui.activity.verification.VerificationActivity;
import com.dorrivel.yhw.ui.view.CustomDialog;
import com.dorrivel.yhw.ui.view.NoticeDialog;
import com.dorrivel.yhw.util.FragmentNavigator;
import com.dorrivel.yhw.util.PriceFormatUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 订单详情界面
 */
public class OrderDetailFragment extends BaseFragment {

    private static final String TAG = "OrderDetailFragment";
    /**
     * Rebuilt on every successful load, wrapping that response's pay order list.
     */
    private BaseRvAdapter<PayOrder> payOrderAdapter;
    /**
     * Read from the intent extra "order_id"; null selects verification mode, and the request then
     * sends an empty string in its place.
     */
    private String orderId;

    @BindView(R.id.order_shop)
    TextView orderShop;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_address)
    TextView orderAddress;
    @BindView(R.id.pay_total)
    TextView payTotal;
    @BindView(R.id.pay_type_name)
    TextView pay_type_name;
    @BindView(R.id.rl_pay_type_name)
    RelativeLayout rl_pay_type_name;
    @BindView(R.id.mode_payment)
    TextView modePayment;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.preferential_price)
    TextView preferentialPrice;
    @BindView(R.id.actual_total)
    TextView actualTotal;
    @BindView(R.id.order_sn)
    TextView orderSn;
    @BindView(R.id.place_at)
    TextView placeTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.count_down)
    TextView countDown;
    @BindView(R.id.yellow_btn)
    TextView yellowBtn;
    @BindView(R.id.white_btn)
    TextView whiteBtn;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.qrcode)
    TextView qrcode;
    @BindString(R.string.already_deliver)
    String alReadyDeliver;
    @BindView(R.id.bottom_area)
    RelativeLayout bottomArea;
    @BindView(R.id.commission)
    TextView commission;
    @BindView(R.id.verify_by)
    TextView verifyBy;
    @BindView(R.id.verify_time)
    TextView verifyTime;

    /**
     * First entry of the last non-empty pay order list, passed to the logistics screen; an empty
     * list on a later load leaves the earlier value in place.
     */
    private PayOrder firstPayOrder;
    @BindView(R.id.verify_area)
    LinearLayout verifyArea;
    @BindString(R.string.verification_confirm)
    String verifyConfirm;
    @BindView(R.id.verify_btn)
    Button verifyBtn;
    @BindString(R.string.format_verification_people)
    String formatVerifyPeople;
    @BindString(R.string.format_verification_time)
    String formatVerifyTime;

    /**
     * Set only when the host activity implements the interface; it receives the order number after
     * each load.
     */
    public OnOrderSnListener listener;
    /**
     * Taken from the detail response and handed to the payment fragment by goToOrderPays.
     */
    private PayAccount payAccount;
    /**
     * Rebuilt at the end of each showOrderDetail from the figures of that load.
     */
    private OrderPaysInfo orderPaysInfo;
    private String placeAt;
    /**
     * Kept as the raw server string and passed unchanged to the confirm, password and payment
     * fragments.
     */
    private String totalPrice;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement the interface, listener stays null.
        if (activity instanceof OnOrderSnListener) {
            listener = (OnOrderSnListener) activity;
        }
    }

    /**
     * The bundle stays empty because init reads the order id and verify code from the host
     * activity's intent, not from fragment arguments.
     */
    public static OrderDetailFragment newInstance() {
        Bundle args = new Bundle();
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_detail_n;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The cast requires the host to be an OrderDetailActivity; verifyNum read here may later
        // be replaced by the code parsed in showOrderDetail.
        if (getActivity() != null) {
            ((OrderDetailActivity) getActivity()).setToolbarTitleRes(R.string.tab_order_detail);
            orderId = getActivity().getIntent().getStringExtra("order_id");
            verifyNum = getActivity().getIntent().getStringExtra("verify_num");
        }
        setLazyLoad(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume means the status and buttons are refreshed after returning from
        // payment, comment, logistics or password screens.
        loadOrderDetail();
    }

    /**
     * Hides the countdown first, then sets the status color and both buttons per status id: "1"
     * and "2" show cancel plus a running countdown, and "2" adds pay; "6" shows confirm receipt;
     * "7" and "9" show comment; "6" and "9" add logistics only when an express number exists. Any
     * other id hides both buttons.
     */
    private void updateStatus(String status, OrderInfo info) {
        countDown.setVisibility(View.GONE);
        switch (status) {
            case "1":
                orderStatus.setTextColor(0xffff0000);
                yellowBtn.setVisibility(View.GONE);
                whiteBtn.setText("取消订单");
                whiteBtn.setVisibility(View.VISIBLE);
                countDown.setVisibility(View.VISIBLE);
                startCountDown(info);
                break;
            case "2":
                orderStatus.setTextColor(0xffff0000);
                yellowBtn.setText("去支付");
                yellowBtn.setVisibility(View.VISIBLE);
                whiteBtn.setText("取消订单");
                whiteBtn.setVisibility(View.VISIBLE);
                countDown.setVisibility(View.VISIBLE);
                startCountDown(info);
                break;
            case "6":
                orderStatus.setTextColor(0xffff0000);
                yellowBtn.setText("确认收货");
                yellowBtn.setVisibility(View.VISIBLE);
                whiteBtn.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(info.expressNumber)) {
                    whiteBtn.setVisibility(View.VISIBLE);
                    whiteBtn.setText("查看物流");
                }
                break;
            case "7":
                orderStatus.setTextColor(0xff666666);
                yellowBtn.setText("评论");
                yellowBtn.setVisibility(View.VISIBLE);
                whiteBtn.setVisibility(View.GONE);
                break;
            case "9":
                orderStatus.setTextColor(0xff666666);
                yellowBtn.setText("评论");
                yellowBtn.setVisibility(View.VISIBLE);
                whiteBtn.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(info.expressNumber)) {
                    whiteBtn.setVisibility(View.VISIBLE);
                    whiteBtn.setText("查看物流");
                }
                break;
            case "10":
                orderStatus.setTextColor(0xff666666);
                yellowBtn.setVisibility(View.GONE);
                whiteBtn.setVisibility(View.GONE);
                break;
            default:
                orderStatus.setTextColor(0xff666666);
                yellowBtn.setVisibility(View.GONE);
                whiteBtn.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Runs in two modes: with info it counts down to cancelOrderTime and shows the time left; with
     * null it waits five seconds silently, then reloads. Example: a deadline 90,500 ms ahead gives
     * secondsLeft 90, because the integer division drops the remainder.
     */
    private void startCountDown(OrderInfo info) {
        final boolean isInfoNull = info == null;
        int secondsLeft;
        if (isInfoNull) {
            secondsLeft = 5;
        } else {
            // Without a cancel time no timer starts, and the countdown view keeps whatever text it
            // already had.
            if (TextUtils.isEmpty(info.cancelOrderTime)) {
                return;
            }
            long expireAtTime = DateUtils.toMillis(info.cancelOrderTime);
            long now = DateUtils.currentTime();
            // A deadline already reached hides and clears the countdown instead of starting a
            // timer.
            if (now >= expireAtTime) {
                countDown.setVisibility(View.GONE);
                countDown.setText("");
                return;
            } else {
                secondsLeft = (int) ((expireAtTime - now) / 1000);
            }
        }
        // One-element array so the anonymous subscriber can reach its own subscription from
        // onNext, since a local captured by an inner class must be effectively final.
        final Subscription[] subscriptions = new Subscription[1];
        CountdownUtil.countdown(secondsLeft)
                .as(RxLifecycleUtils.<Integer>bindLifecycle(this))
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onSubscribe(Subscription subscription) {
                        subscriptions[0] = subscription;
                        // Requests every tick at once; the countdown source sets the pace.
                        subscription.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(Integer remaining) {
                        // In the null-info mode ticks update nothing on screen.
                        if (!isInfoNull) {
                            // A GONE countdown view is the stop signal: once updateStatus hides it
                            // for a status without a countdown, or an expired deadline hides it,
                            // the next tick cancels this timer.
                            if (countDown.getVisibility() == View.GONE) {
                                subscriptions[0].cancel();
                                countDown.setText("");
                            } else {
                                countDown.setText("还剩：" + TimeUtils.formatCountdown(remaining));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Any timer error falls back to a fresh load of the order.
                        loadOrderDetail();
                    }

                    @Override
                    public void onComplete() {
                        // Null mode ends by reloading. Info mode ends by showing the cancelling
                        // text, hiding both buttons with INVISIBLE so the layout keeps its space,
                        // and starting the five-second null timer, so the reload comes five
                        // seconds after the deadline.
                        if (isInfoNull) {
                            loadOrderDetail();
                        } else {
                            countDown.setText("取消中");
                            yellowBtn.setVisibility(View.INVISIBLE);
                            whiteBtn.setVisibility(View.INVISIBLE);
                            startCountDown(null);
                        }
                    }
                });
    }

    /**
     * Requests the detail with the order id and verify code, each replaced by an empty string when
     * null; the loading display is tied to this fragment's lifecycle. Success stores the pay
     * account and renders; failure shows the server message as a toast.
     */
    private void loadOrderDetail() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(
                        RetrofitManager.createService(OrderService.class).getOrderDetail(
                                JsonUtils.toJson(new OrderIdAndVerifyNum(orderId == null ? "" : orderId,
                                        verifyNum == null ? "" : verifyNum))), this)
                .execute(new BaseResultCallback<OrderDetail>() {
                    @Override
                    public void onSuccess(OrderDetail data) {
                        payAccount = data.payAccount;
                        showOrderDetail(data);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * 显示订单详情
     *
     * @param orderDetail 订单详情
     */
    private void showOrderDetail(OrderDetail orderDetail) {
        // orderInfo is dereferenced throughout without a null check, so the response must always
        // carry it.
        final OrderInfo orderInfo = orderDetail.orderInfo;
        OrderDelivery delivery = orderDetail.orderDelivery;

        // Without delivery data the address view keeps its earlier text.
        if (delivery != null) {
            orderAddress.setText(delivery.consignee + "  " + delivery.contactMobile + "\n" + delivery.fullAddress);
            orderAddress.setClickable(false);
        }

        // Grouped pattern with two fixed decimals, e.g. 1234.5 formats as "1,234.50" and 0 as
        // "0.00".
        DecimalFormat df = new DecimalFormat("###,##0.00");
        BigDecimal payTotals = new BigDecimal(orderInfo.totalProductPrice);
        payTotal.setText(PriceFormatUtils.formatPrice(getContext(), df.format(payTotals)));
        BigDecimal freights = new BigDecimal(orderInfo.autoFreightFee);
        freight.setText(PriceFormatUtils.formatPrice(getContext(), df.format(freights)));
        // Discount equals product price plus freight minus amount paid, computed in doubles and
        // turned into a BigDecimal through its string form. Example: 100 + 10 - 95 gives 15.0,
        // shown as "15.00".
        Double all = (Double.valueOf(orderInfo.totalProductPrice) + Double.valueOf(orderInfo.autoFreightFee)) - Double.valueOf(orderInfo.totalPrice);
        BigDecimal pre = new BigDecimal(all.toString());
        preferentialPrice.setText(PriceFormatUtils.formatPrice(getContext(), df.format(pre)));
        BigDecimal actual = new BigDecimal(orderInfo.totalPrice);
        totalPrice = orderInfo.totalPrice;
        actualTotal.setText(PriceFormatUtils.formatPrice(getContext(), df.format(actual)));
        if (!TextUtils.isEmpty(orderInfo.payTypeName)) {
            rl_pay_type_name.setVisibility(View.VISIBLE);
            pay_type_name.setText(orderInfo.payTypeName);
        } else {
            rl_pay_type_name.setVisibility(View.GONE);
        }
        // Commission shows zero when payMet is "2" or the linked payment type is "1". Otherwise it
        // shows the order's commission when present and stores it for OrderPaysInfo; an empty
        // value leaves both the view and commissionAmount unchanged.
        if ("2".equals(orderInfo.payMet)
                || (orderDetail.orderPayRelate != null && "1".equals(orderDetail.orderPayRelate.pPayType))) {
            commission.setText(PriceFormatUtils.formatPrice(getContext(), df.format(new BigDecimal("0.00")) + " 元"));
        } else {
            if (!StringUtils.isEmpty(orderInfo.commission)) {
                commissionAmount = orderInfo.commission;
                commission.setText(PriceFormatUtils.formatPrice(getContext(), df.format(new BigDecimal(orderInfo.commission)) + " 元"));
            }
        }
        // Stored only to build OrderPaysInfo at the end of this method.
        cash = orderDetail.cash;
        mCredit = orderDetail.mCredit;
        credit = orderDetail.credit;

        if (orderInfo.customerRemark == null) {
            remark.setText("备注:");
        } else {
            remark.setText("备注:" + orderInfo.customerRemark);
        }

        // The order number goes to the host activity through the listener and is reused by the
        // confirm, password and payment fragments.
        orderNo = orderInfo.orderSn;
        listener.onOrderSn(orderNo);
        placeAt = orderInfo.placeAt;

        // Stored before updateStatus because the click handlers, the password flow and the dismiss
        // navigation below all branch on it.
        statusId = orderInfo.statusId;
        orderStatus.setText(orderInfo.status);
        updateStatus(statusId, orderInfo);
        orderSn.setText("订单号:" + orderNo);
        //店铺
        orderShop.setText(orderInfo.corporationName);
        //下单时间
        placeTime.setText(placeAt);

        List<PayOrder> orders = orderDetail.payOrderList;
        if (orders != null && orders.size() > 0) {
            this.firstPayOrder = orders.get(0);
        }
        // Each row is bound by a PayOrderItem; load-more is turned off because the response
        // already holds the whole list.
        payOrderAdapter = new BaseRvAdapter<PayOrder>(orderDetail.payOrderList) {
            @Override
            protected RvConvertViewHolder.ConvertListener<PayOrder> createConvertHelper(int viewType) {
                return new PayOrderItem();
            }
        };
        payOrderAdapter.getExtraHelper().setLoadMoreEnabled(false);
        recyclerView.setAdapter(payOrderAdapter);

        // The QR code entry is hidden for statuses "2" and "10" and in verification mode, and is
        // clickable only in status "4".
        qrcode.setVisibility(statusId.equals("2") || statusId.equals("10") || orderId == null ? View.GONE : View.VISIBLE);
        qrcode.setEnabled(statusId.equals("4"));
        bottomArea.setVisibility(orderId == null ? View.GONE : View.VISIBLE);

        // 无订单ID时显示核销按钮，仅待核销且未核销时可点击
        verifyBtn.setVisibility(orderId == null ? View.VISIBLE : View.GONE);
        // Enabled only while the status is "4" and nobody has verified the order; in every other
        // case the button shows the already-delivered label.
        verifyBtn.setEnabled(statusId.equals("4") && orderInfo.verifyBy == null);
        verifyBtn.setText(statusId.equals("4") && orderInfo.verifyBy == null ? verifyConfirm : alReadyDeliver);

        // 得到核销码
        verifyNumber = orderInfo.verifyNumber;
        if (!StringUtils.isEmpty(verifyNumber)) {
            String[] verifyNumberArray = verifyNumber.split("sure_verification/");
            verifyNum = verifyNumberArray.length > 1 ? verifyNumberArray[1] : "";
        }

        // 是否显示核销信息
        if (orderInfo.verifyBy != null) {
            verifyArea.setVisibility(View.VISIBLE);
            verifyBy.setText(String.format(formatVerifyPeople, orderInfo.verifyBy));
            verifyTime.setText(orderInfo.verifyTime);
            // Set when the QR dialog closes; if that reload finds the order verified and in status
            // "6", the screen moves to the confirm fragment once, and clearing the flag first
            // stops later loads from navigating again.
            if (refreshOnDismiss) {
                refreshOnDismiss = false;
                switch (statusId) {
                    case "6":
                        FragmentNavigator.replaceFragmentToBackStack(R.id.container, getFragmentManager(),
                                ConfirmOrderFragment.create(orderId, orderNo, totalPrice, statusId), "");
                        break;
                }
            }
        } else {
            verifyArea.setVisibility(View.GONE);
        }
        // Bundles the values gathered above; commissionAmount, mCredit, credit and cash are
        // whatever this and earlier loads left in the fields.
        orderPaysInfo = new OrderPaysInfo(orderId, orderNo, placeAt, totalPrice, commissionAmount, mCredit, credit, cash, orderDetail.orderPayRelate);
    }

    /**
     * 取消订单
     *
     * @param orderId 订单ID
     */
    private void showCancelOrderDialog(final String orderId) {

        final CustomDialog dialog = new CustomDialog(getContext(), "确定取消订单？");

        dialog.show();

        dialog.setDialogListener(new CustomDialog.CustomDialogListener() {
            @Override
            public void onSubmit() {
                // 执行取消订单接口
                HttpRequestBuilderImpl.create(getContext())
                        .setFlowableSilentWithLifecycle(RetrofitManager.createService(OrderService.class).cancelOrder(
                                JsonUtils.toJson(new CancelOrderId(orderId))), OrderDetailFragment.this)
                        .execute(new BaseResultCallback<List<String>>() {
                            @Override
                            public void onSuccess(List<String> data) {
                                if (getActivity() != null) getActivity().finish();
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                ToastUtils.show(e.getErrorMessage());
                            }
                        });
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Confirms receipt with the entered pay password. Success reloads the detail so the new status
     * and buttons appear. Error type "5" is ignored, "8" offers a forgot-password or retry dialog,
     * and other message errors are toasted.
     */
    private void confirmReceipt(String payWord) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(OrderService.class)
                        .confirmOrder(JsonUtils.toJson(new ConfirmOrderParams(orderId, payWord))), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        loadOrderDetail();
                        ToastUtils.show("确认收货成功");
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Only ResponseMessageException failures produce feedback; any other
                        // failure is left silent here.
                        Throwable throwable = e.getThrowable();
                        if (throwable instanceof ResponseMessageException) {
                            String status = e.getErrorType();
                            switch (status) {
                                case "5":
                                    break;
                                case "8":
                                    NoticeDialog dialog = NoticeDialog.newInstance(errorPayPw, forgetPw, inputAgain);
                                    dialog.setOnLeftListener(new NoticeDialog.OnLeftListener() {
                                        @Override
                                        public void onLeftClick() {
                                            // Opens password recovery in the pay-password mode
                                            // selected by the "type" extra.
                                            Intent intent = new Intent(getContext(), ForgotPwActivity.class);
                                            intent.putExtra("type", "type_pay");
                                            startActivity(intent);
                                        }
                                    });
                                    dialog.setOnRightListener(new NoticeDialog.OnRightListener() {
                                        @Override
                                        public void onRightClick() {
                                            // Retry reopens the same password dialog, which
                                            // resubmits through confirmReceipt.
                                            showPayPasswordInput();
                                        }
                                    });
                                    dialog.show(getFragmentManager(), "");
                                    return;

                                default:
                                    ToastUtils.show(e.getErrorMessage());
                                    break;
                            }
                        }
                    }
                });
    }


    /**
     * Fetches the user's wealth info to learn whether a pay password exists. With one, status "6"
     * opens the password input and "2" opens the payment screen. Without one, a set-password
     * dialog is shown, created on first need and reused afterwards.
     */
    private void checkPayPassword() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).getUserCreditInfo(), this)
                .execute(new BaseResultCallback<Wealth>() {
                    @Override
                    public void onSuccess(Wealth data) {
                        if (data.payPdExist) {
                            switch (statusId) {
                                case "6":
                                    showPayPasswordInput();
                                    break;

                                case "2":
                                    goToOrderPays();
                                    break;

                                default:
                                    break;
                            }
                        } else {
                            if (noPayPasswordFragment == null) noPayPasswordFragment = NoPayPasswordFragment.create();
                            noPayPasswordFragment.show(getActivity().getSupportFragmentManager(), "设置支付密码");
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * Verifies the order by its code. Success shows a toast and reloads so the verifier and time
     * appear. Error type "7" opens VerificationActivity, other message errors are toasted, and
     * non-message failures show nothing.
     */
    private void verifyOrder2(String verifyNum) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(OrderService.class)
                                .verifyOrder(JsonUtils.toJson(new VerifyNumber(verifyNum))),
                        this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.show("核销成功");
                        loadOrderDetail();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        Throwable throwable = e.getThrowable();
                        if (throwable instanceof ResponseMessageException) {
                            String status = e.getErrorType();
                            switch (status) {
                                case "7":
                                    Intent intent = new Intent(getActivity(), VerificationActivity.class);
                                    startActivity(intent);
                                    break;
                                default:
                                    ToastUtils.show(e.getErrorMessage());
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * ButterKnife routes the five bound views here; the button actions depend on the statusId
     * stored by the last load.
     */
    @OnClick({R.id.qrcode, R.id.rule, R.id.verify_btn, R.id.white_btn, R.id.yellow_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qrcode:
                // Created on the first click with the verifyNumber current at that moment and
                // reused for later clicks.
                if (verificationCodeFragment == null) verificationCodeFragment = VerificationCodeFragment
                        .newInstance(verifyNumber);
                // The isVisible check keeps a second tap from showing the dialog again while it is
                // open.
                if (!verificationCodeFragment.isVisible())
                    verificationCodeFragment.show(getActivity().getSupportFragmentManager(), "核销二维码");

                // On dismissal the flag and a reload let showOrderDetail detect a completed
                // verification and move to the confirm screen.
                verificationCodeFragment.setOnDialogDismissListener(new VerificationCodeFragment.DismissListener() {
                    @Override
                    public void onDismissed() {
                        refreshOnDismiss = true;
                        loadOrderDetail();
                    }
                });
                break;

            //进入佣金规则界面
            case R.id.rule:
                AppManager.getInstance().startActivity3(new Intent(getActivity(), CommissionRuleActivity.class));
                break;

            // Asks for confirmation, then verifies with verifyNum, which holds the intent extra
            // until a load parses a code.
            case R.id.verify_btn:
                final CustomDialog dialog = new CustomDialog(getActivity(), "是否核销订单？");
                dialog.show();
                dialog.setDialogListener(new CustomDialog.CustomDialogListener() {
                    @Override
                    public void onSubmit() {
                        verifyOrder2(verifyNum);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                break;

            case R.id.white_btn:
                // A null statusId, before any load finishes, maps to "" and does nothing.
                switch (statusId == null ? "" : statusId) {
                    case "2":
                    case "1":
                        showCancelOrderDialog(orderId);
                        break;

                    case "6":
                    case "9":
                        Intent intent = new Intent(getContext(), LogisticsActivity.class);
                        intent.putExtra("order_id", orderId);
                        // Passes the first pay order from the last load, which is null if no load
                        // has supplied a non-empty list.
                        intent.putExtra("order_pays_info", firstPayOrder);
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
                break;

            case R.id.yellow_btn:
                // An empty or missing status falls through to the default branch, so taps before
                // the first load are ignored.
                String id = StringUtils.isEmpty(statusId) ? "" : statusId;
                switch (id) {
                    case "2":
                        // Payment first checks that a pay password exists.
                        checkPayPassword();
                        break;

                    case "6":
                        // Receipt is confirmed on a separate fragment pushed onto the back stack.
                        FragmentNavigator.replaceFragmentToBackStack(R.id.container, getFragmentManager(),
                                ConfirmOrderFragment.create(orderId, orderNo, totalPrice, statusId), "");
                        break;

                    case "7":
                    case "9":
                        Intent intent = new Intent(getContext(), CommentActivity.class);
                        intent.putExtra("order_id", orderId);
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
                break;
        }
    }

    @Override
    public void initEvent() {
    }

    /**
     * Status of the last loaded order as a string; null until the first load succeeds.
     */
    private String statusId;

    /**
     * The dialog is created once with the order number, total and status of the first call; the
     * submit listener is set again on each call. Submits act only while the status is "6", by
     * confirming receipt.
     */
    private void showPayPasswordInput() {
        if (orderPayWordFragment == null)
            orderPayWordFragment = OrderPayWordFragment.newInstance(orderNo, totalPrice, statusId);
        orderPayWordFragment.show(getActivity().getSupportFragmentManager(), "输入支付密码");
        orderPayWordFragment.setOnSubmitListener(new OrderPayWordFragment.OnSubmitListener() {
            @Override
            public void onSubmit(String payWord) {
                switch (statusId) {
                    case "6":
                        confirmReceipt(payWord);
                        break;
                }
            }
        });
    }

    /**
     * Uses the top activity from AppManager, which must be an AppCompatActivity, and pushes the
     * payment fragment onto the back stack so going back returns here and onResume reloads the
     * order.
     */
    private void goToOrderPays() {
        FragmentTransaction transaction = AppCompatActivity.class.cast(AppManager.getInstance().getTopActivity()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, OrderPaysFragment.newInstance(orderId, orderNo, "", placeAt, totalPrice, payAccount), "");
        transaction.addToBackStack("");
        transaction.commit();
    }


    private NoPayPasswordFragment noPayPasswordFragment;

    private OrderPayWordFragment orderPayWordFragment;
    private String credit;
    private String commissionAmount;
    private String orderNo;
    /**
     * Verify code sent with detail requests and used by the verify button; it starts as the intent
     * extra and is replaced by the parsed code after loads with a non-empty verifyNumber.
     */
    private String verifyNum;

    /**
     * True only between a QR dialog dismissal and the next load that finds the order verified.
     */
    private boolean refreshOnDismiss = false;
    /**
     * Full verification string from the server, given to the QR dialog.
     */
    private String verifyNumber;


    private String cash;


    private String mCredit;
    private VerificationCodeFragment verificationCodeFragment;

    /**
     * Texts for the wrong-password dialog in confirmReceipt.
     */
    @BindString(R.string.forget_pw)
    String forgetPw;
    @BindString(R.string.error_pay_pw)
    String errorPayPw;
    @BindString(R.string.cancel_pay)
    String cancelPay;
    @BindString(R.string.input_again)
    String inputAgain;
    @BindString(R.string.recharge_m)
    String rechargeM;
    @BindString(R.string.error_balance)
    String errorBalance;

    /**
     * Implemented by the host activity to receive the order number after each successful load.
     */
    public interface OnOrderSnListener {
        void onOrderSn(String orderSn);
    }
}
