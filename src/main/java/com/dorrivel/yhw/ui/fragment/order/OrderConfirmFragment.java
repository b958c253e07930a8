/*
 * Shows the finished-order screen. init reads the order number from the host activity's order_sn
 * intent extra and displays it with the number highlighted. Tapping confirm_service returns to
 * OrderActivity and closes the host activity.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.order.OrderActivity;

/**
 * 订单完成
 */

public class OrderConfirmFragment extends BaseFragment {
    private static final String TAG = "OrderConfirmFragment";

    @BindView(R.id.order_num)
    TextView orderNum;

    public static OrderConfirmFragment newInstance() {
        Bundle args = new Bundle();
        OrderConfirmFragment fragment = new OrderConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_confirm;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        String orderSn = getActivity().getIntent().getStringExtra("order_sn");
        // Html.fromHtml turns the font and b tags into styled spans, so only the order number is
        // coloured and bold.
        orderNum.setText(Html.fromHtml("您的订单号：<font color='#70d3ad'><b>" + orderSn + "</b></font>"));
    }

    @OnClick({R.id.confirm_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_service:
                Intent mIntent = new Intent(getContext(), OrderActivity.class);
                // FLAG_ACTIVITY_SINGLE_TOP reuses OrderActivity when it is already on top instead
                // of stacking a second copy, and finishing the host afterwards keeps back
                // navigation from returning here.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mIntent);
                getActivity().finish();
                break;
        }
    }
}
