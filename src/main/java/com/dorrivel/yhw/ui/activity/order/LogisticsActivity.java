/*
 * Shows shipping progress for one order. init reads the order id and two optional parcelable
 * orders from the intent, then requests logistics details with the id sent as JSON. On success,
 * the first ordered product fills the header, the express data fills status, carrier and waybill
 * number, and its entries fill the list. On failure, the header comes from the intent's order data
 * instead. Either path can show a one-button dialog that closes the screen when confirmed.
 */
package com.dorrivel.yhw.ui.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.model.params.order.LogisticsOrderId;
import com.dorrivel.yhw.data.model.response.order.GoodsInfo;
import com.dorrivel.yhw.data.model.response.order.LogisticsDetailBean;
import com.dorrivel.yhw.data.model.response.order.Order;
import com.dorrivel.yhw.data.model.response.order.PayOrder;
import com.dorrivel.yhw.data.service.OrderService;
import com.dorrivel.yhw.util.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情
 **/
public class LogisticsActivity extends BaseActivity {


    @BindView(R.id.tv_logistics_status)
    TextView tvLogisticsStatus;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_logistics_sn)
    TextView tvLogisticsSn;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.logistics_info_rv)
    RecyclerView mLogisticsInfoRv;
    private String orderId;
    private Order order;
    private LogisticsInfoAdapter adapter;
    /**
     * Shared with the adapter: bindLogistics clears and refills this same list.
     */
    List<LogisticsDetailBean.ExpressStreamDTO.LogisticsInfo> logisticsInfos = new ArrayList<>();
    private PayOrder payOrder;
    /**
     * The one message dialog currently held, so a new message can replace a visible one.
     */
    private Dialog dialog;

    @Override
    public void init(Bundle savedInstanceState) {
        // Either parcelable extra may be absent; bindGoodsInfo checks both for null.
        orderId = getIntent().getStringExtra("order_id");
        order = getIntent().getParcelableExtra("order_info");
        payOrder = getIntent().getParcelableExtra("order_pays_info");
        // 设置返回按钮
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back first pops a fragment from the back stack; the activity finishes only when
                // popBackStack returns false.
                if (!FragmentNavigator.popBackStack(getSupportFragmentManager())) {
                    finish();
                }
            }
        });

        loadLogistics();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_logistics;
    }

    @Override
    public void initEvent() {

    }

    //加载物流数据
    private void loadLogistics() {
        LogisticsOrderId logisticsOrderId = new LogisticsOrderId(orderId);
        // The order id is sent as a JSON string in the request parameter.
        String params = JsonUtils.toJson(logisticsOrderId);
        HttpRequestBuilderImpl.create((Context) this)
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(OrderService.class)
                        .getLogisticsDetails(params), this)
                .execute(new BaseResultCallback<LogisticsDetailBean>() {
                    @Override
                    public void onSuccess(LogisticsDetailBean logisticsDetailBean) {
                        bindLogistics(logisticsDetailBean);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Fills the header from intent data before the dialog, so the product is
                        // still visible behind it.
                        bindGoodsInfo();
                        showMessageDialog("该笔订单尚无物流信息");
                    }
                });
    }

    /**
     * The first goods entry of order is applied first. Then payOrder, if present, overwrites both
     * title and image because it runs second.
     */
    private void bindGoodsInfo() {
        if (order != null) {
            List<GoodsInfo> goodsInfos = order.goodsInfos;
            // An empty or null goods list leaves the header untouched.
            if (goodsInfos != null && goodsInfos.size() > 0) {
                GoodsInfo orderItem = goodsInfos.get(0);
                tvTitle.setText("" + orderItem.goodsName);
                // The same default image serves as placeholder while loading and as fallback when
                // loading fails, and the image is center-cropped.
                RequestOptions options = new RequestOptions();
                options
                        .centerCrop()
                        .placeholder(R.mipmap.default_img_list)
                        .error(R.mipmap.default_img_list);
                ImageLoader.with(this)
                        .asDrawable()
                        .load(orderItem.goodsThumb)
                        .apply(options)
                        .into(ivLogo);
            }

        }
        if (payOrder != null) {
            tvTitle.setText("" + payOrder.productName);
            RequestOptions options = new RequestOptions();
            options
                    .centerCrop()
                    .placeholder(R.mipmap.default_img_list)
                    .error(R.mipmap.default_img_list);
            ImageLoader.with(this)
                    .asDrawable()
                    .load(payOrder.goodsThumb)
                    .apply(options)
                    .into(ivLogo);
        }
    }

    private void showMessageDialog(String message) {
        // Empty or null input falls back to the no-logistics text.
        if (TextUtils.isEmpty(message)) {
            message = "该笔订单尚无物流信息";
        }
        try {
            // Dismissing a visible dialog first keeps at most one on screen.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Not cancelable, so back or an outside tap cannot close it; the only button dismisses
            // it and finishes the activity.
            dialog = OverallSingleDiaLog.getInstance(this, getLifecycle())
                    .newBuilder()
                    .setTitle("提示")
                    .setCancelable(false)
                    .setSingleButton(true)
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .build();
            dialog.show();
        } catch (Exception e) {
            // Any failure while building or showing the dialog is printed, and the screen stays
            // open.
            e.printStackTrace();
        }


    }

    /**
     * Each part of the response is checked for null before use, so a partial response binds what
     * it has.
     */
    private void bindLogistics(LogisticsDetailBean logisticsDetailBean) {

        List<LogisticsDetailBean.OrderItemDTO> orderItems = logisticsDetailBean.orderItem;
        LogisticsDetailBean.ExpressStreamDTO expressStream = logisticsDetailBean.expressStream;
        List<LogisticsDetailBean.ExpressStreamDTO.LogisticsInfo> list = expressStream != null ? expressStream.list : null;
        // Cleared before refilling so repeated binds never duplicate entries; a null list leaves
        // it empty.
        logisticsInfos.clear();
        if (list != null) {
            logisticsInfos.addAll(list);
        }

        if (orderItems != null && orderItems.size() > 0) {
            // Only the first order item feeds the header.
            LogisticsDetailBean.OrderItemDTO orderItem = orderItems.get(0);
            tvTitle.setText("" + orderItem.productName);
            RequestOptions options = new RequestOptions();
            options
                    .centerCrop()
                    .placeholder(R.mipmap.default_img_list)
                    .error(R.mipmap.default_img_list);
            ImageLoader.with(this)
                    .asDrawable()
                    .load(orderItem.goodsThumb)
                    .apply(options)
                    .into(ivLogo);
        }
        if (expressStream != null) {
            String deliverystatus = expressStream.deliverystatus;
            String company = expressStream.expName;
            String sn = expressStream.number;
            String logo = expressStream.logo;

            // Status and carrier are set even when null, while the waybill line is set only when a
            // number exists, for example "运单号 " followed by the number.
            tvLogisticsStatus.setText(deliverystatus);
            tvLogisticsCompany.setText(company);
            if (sn != null) {
                tvLogisticsSn.setText("运单号 " + sn);
            }

            // The order counts as having no logistics only when carrier and number are both
            // missing; a null expressStream shows no dialog.
            if (company == null && sn == null) {
                showMessageDialog("该笔订单尚无物流信息");
            }
        }

        // A new layout manager and adapter are attached on each bind, both over the shared
        // logisticsInfos list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mLogisticsInfoRv.setLayoutManager(layoutManager);
        adapter = new LogisticsInfoAdapter(this, logisticsInfos);
        mLogisticsInfoRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
