/*
 * Shows an order's details and lets the user open a chat with a customer service agent about that
 * order. init reads order_status and order_id from the intent. For status "2" it fetches the order
 * and stacks a payment fragment over the detail fragment; otherwise it shows only the detail
 * fragment with the service button visible. The detail fragment reports the order number through
 * onOrderSn, and that number is later sent when a chat is created. The button's visibility can
 * also change through setCustomerVisibility or a VisibilityEvent posted on EventBus. Payment
 * results arrive in onActivityResult and use the static fee and number set by setPaymentInfo.
 */
package com.dorrivel.yhw.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.api.helper.SessionHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.ClickGuard;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.CreateCustomerParams;
import com.dorrivel.yhw.data.model.params.order.OrderIdAndVerifyNum;
import com.dorrivel.yhw.data.model.response.customer.CustomerInfo;
import com.dorrivel.yhw.data.model.response.customer.CustomerYunXinInfo;
import com.dorrivel.yhw.data.model.response.order.OrderDetail;
import com.dorrivel.yhw.data.service.OrderService;
import com.dorrivel.yhw.data.service.YhwCustomerService;
import com.dorrivel.yhw.ui.activity.pay.PaySuccessActivity;
import com.dorrivel.yhw.ui.activity.shop.CustomerListPopup;
import com.dorrivel.yhw.ui.activity.shop.CustomerSelectListener;
import com.dorrivel.yhw.ui.fragment.order.OrderDetailFragment;
import com.dorrivel.yhw.ui.fragment.order.OrderPaysFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

import io.reactivex.Flowable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity implements OrderDetailFragment.OnOrderSnListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.detail_customer)
    ImageView detailCustomer;


    /**
     * Static, so values set through setPaymentInfo are shared by all instances and outlive any
     * single activity. onActivityResult reads them when a payment succeeds.
     */
    private static String totalFee = "";
    private static String orderNum = "";
    public final static String EXTRA_TOTAL_FEE = "total_fee";
    public final static String EXTRA_ORDER_NUM = "order_num";
    //订单编号
    private String orderSn;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_order_detail_n;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without it, posted VisibilityEvents would not
        // reach this activity.
        EventBus.getDefault().register(this);
        String orderStatus = getIntent().getStringExtra("order_status");//是否显示支付页面
        // 有回退栈时先出栈，否则关闭页面
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the fragment back stack first, so on the status "2" path it returns
                // from the payment fragment to the details. The activity closes only when nothing
                // is left to pop.
                if (!FragmentNavigator.popBackStack(getSupportFragmentManager())) {
                    finish();
                }
            }
        });

        // Only the exact string "2" takes this path and hides the service button. A missing extra
        // (null) or any other value shows the detail fragment at once.
        if ("2".equals(orderStatus)) {
            String orderId = getIntent().getStringExtra("order_id");
            loadOrderDetail(orderId);
            detailCustomer.setVisibility(View.GONE);
        } else {
            FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(),
                    OrderDetailFragment.newInstance());
            detailCustomer.setVisibility(View.VISIBLE);
        }

        // Captured by the click listener below. It may be null when the intent has no order_id,
        // and it is passed to the popup unchanged.
        String orderId = getIntent().getStringExtra("order_id");
        detailCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid taps are ignored, so one burst of taps opens at most one popup.
                if (!ClickGuard.isRapidClick()) {
                    boolean isLogin = DisplayUtils.isLoggedIn(OrderDetailActivity.this);
                    // When logged out, the login screen is opened through ARouter in a new task,
                    // and no popup is shown.
                    if (!isLogin) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/yhw/LoginActivity")
                                .withBoolean("login_logout", true)
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .navigation();
                        return;
                    }
                    // orderSn is read at tap time. It holds whatever the detail fragment has
                    // reported by then, or null if it has not reported yet.
                    CustomerListPopup customerListPopup = new CustomerListPopup(OrderDetailActivity.this, null, orderId, orderSn);

                    customerListPopup.setOnCustomerItemsListener(new CustomerSelectListener() {
                        @Override
                        public void onCustomerSelected(CustomerInfo customerInfo) {
                            if(customerInfo != null){
                                CreateCustomerParams params = new CreateCustomerParams();
                                params.customerserviceMobile = customerInfo.mobile;
                                // A null orderSn leaves the params field at its default, so the
                                // chat is requested without an order number.
                                if (orderSn != null) {
                                    params.orderSn = orderSn;
                                }
                                Flowable<HttpResult<CustomerYunXinInfo>> service = RetrofitManager.createService(YhwCustomerService.class)
                                        .createCustomer(JsonUtils.toJson(params));
                                // The request shows a loading indicator and is tied to this
                                // activity's lifecycle.
                                HttpRequestBuilderImpl.create((Context) OrderDetailActivity.this)
                                        .setFlowableLoadingWithLifecycle(service, OrderDetailActivity.this)
                                        .execute(new BaseResultCallback<CustomerYunXinInfo>() {
                                            @Override
                                            public void onSuccess(CustomerYunXinInfo result) {
                                                // 聊天时会用到这个信息
                                                String accId = result.serviceAccid;
                                                // The returned service account id opens a one-to-one
                                                // chat session with that agent.
                                                SessionHelper.startP2PSession(OrderDetailActivity.this, accId);
                                            }

                                            @Override
                                            public void onError(RequestResultException exception) {
                                                ToastUtils.show(exception.getErrorMessage());
                                            }
                                        });
                            }
                        }
                    });
                    customerListPopup.show();
                }
            }
        });

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10 combined with RESULT_OK is handled, and the data is expected to
        // carry a pay_result string.
        if (resultCode == RESULT_OK && requestCode == 10) {
            if (data == null) {
                return;
            }
            // Any exception while reading the extras or comparing the result is caught and
            // printed, so the activity stays open with no message.
            try {
                Bundle bundle = data.getExtras();
                String result = bundle.getString("pay_result");
                // The comparison ignores case, so "SUCCESS" also counts. Any value other than
                // success, fail or cancel produces no reaction.
                if (result.equalsIgnoreCase("success")) {
                    Intent intent = new Intent(this, PaySuccessActivity.class);
                    // Both values come from the static fields set by setPaymentInfo, not from the
                    // returned result.
                    intent.putExtra(EXTRA_ORDER_NUM, orderNum);
                    intent.putExtra("total_free", totalFee);
                    OrderDetailActivity.this.startActivity(intent);
                    // Finishing after starting the success screen removes this detail page from
                    // the task.
                    OrderDetailActivity.this.finish();
                } else if (result.equalsIgnoreCase("fail")) {
                    ToastUtils.show("支付失败!");
                } else if (result.equalsIgnoreCase("cancel")) {
                    ToastUtils.show("用户取消了支付");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setToolbarTitleRes(int res) {
        this.toolbarTitle.setText(res);
    }

    /**
     * Writes shared static state, so it must be called before a payment result arrives for the
     * success screen to show the right fee and number.
     */
    public static void setPaymentInfo(String total, String num) {
        totalFee = total;
        orderNum = num;
    }


    /**
     * 通过订单编号查询订单详情，验证码传空。
     */
    private void loadOrderDetail(String orderId) {
        // A null orderId becomes an empty string, and the verification number is always empty.
        OrderIdAndVerifyNum orderIdAndVerifyNum = new OrderIdAndVerifyNum(orderId != null ? orderId : "", "");
        Flowable<HttpResult<OrderDetail>> flowable = RetrofitManager.createService(OrderService.class).getOrderDetail(JsonUtils.toJson(orderIdAndVerifyNum));
        HttpRequestBuilderImpl.create((Context) this)
                .setFlowableLoadingWithLifecycle(flowable, this)
                .execute(new BaseResultCallback<OrderDetail>() {
                    @Override
                    public void onSuccess(OrderDetail result) {
                        // Nothing is shown when the response or its orderInfo is null, which
                        // leaves the container empty.
                        if (result != null && result.orderInfo != null) {
                            // The detail fragment is placed without a back stack entry, and the
                            // payment fragment is then added over it on the back stack. Backing
                            // out of payment therefore reveals the details.
                            FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(),
                                    OrderDetailFragment.newInstance());
                            FragmentNavigator.replaceFragmentToBackStack(R.id.container, getSupportFragmentManager(),
                                    OrderPaysFragment.newInstance(orderId, result.orderInfo.orderSn,
                                            "", result.orderInfo.placeAt, result.orderInfo.totalPrice, result.payAccount), "");
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtils.show(exception.getErrorMessage());
                    }
                });
    }


    /**
     * 获取从子fragment传递到activity的订单编号。
     */
    @Override
    public void onOrderSn(String orderSn) {
        // Stored for the chat request; it stays null until the fragment calls this method.
        this.orderSn = orderSn;
    }

    /**
     * 设置客服按钮的可见性。
     */
    public void setCustomerVisibility(int visibility){
        detailCustomer.setVisibility(visibility);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStickyEvent(VisibilityEvent event) {
        // Runs on the main thread, so the view can be changed directly.
        detailCustomer.setVisibility(event.visibility);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops further events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);//解绑
    }
}
