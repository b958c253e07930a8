/*
 * Shows a completed order. init fills in the order number and a formatted amount from intent
 * extras. The two click targets either return to MainActivity's home tab or open the order list.
 * If either extra is missing or empty, its view keeps the layout's text.
 */
package com.dorrivel.yhw.ui.activity.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.activity.order.OrderActivity;
import com.dorrivel.yhw.util.PriceFormatUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 支付成功页
 */
public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.order_no)
    TextView orderNo;

    /**
     * 订单号
     */
    public static final String EXTRA_ORDER_NUM = "order_num";

    /**
     * 订单金额
     */
    public static final String EXTRA_TOTAL_FREE = "total_free";

    @SuppressLint("SetTextI18n")
    @Override
    public void init(Bundle savedInstanceState) {

        String orderNum = getIntent().getStringExtra(EXTRA_ORDER_NUM);
        String totalFree = getIntent().getStringExtra(EXTRA_TOTAL_FREE);

        if (!StringUtils.isEmpty(orderNum)) {

            orderNo.setText("您的订单号: " + orderNum);
        }

        // The amount is parsed as a BigDecimal and formatted with grouping and two decimals before
        // PriceFormatUtils processes it further: "1234.5" becomes "1,234.50" and "0" becomes
        // "0.00". A non-numeric string makes the BigDecimal constructor throw
        // NumberFormatException.
        if (!StringUtils.isEmpty(totalFree)) {

            DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");
            price.setText("订单金额： " + PriceFormatUtils.formatPrice(this,
                    decimalFormat.format(new BigDecimal(totalFree))));
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_pay_success_n;
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @OnClick({R.id.go_to_order, R.id.home})
    public void onClick(View view) {

        Intent intent = null;

        switch (view.getId()) {

            // Home pops every activity except MainActivity, looks that instance up by class name
            // and switches it to the home fragment. It starts no new activity, so intent stays
            // null.
            case R.id.home://回到主页

                AppManager.getInstance().popOtherActivities(MainActivity.class);
                MainActivity mainActivity = (MainActivity) AppManager.getInstance().getActivityByName(MainActivity.class.getName());
                mainActivity.showFragment(R.string.home);
                break;

            case R.id.go_to_order://订单

                intent = new Intent(this, OrderActivity.class);
                break;
        }

        // Only the order branch sets an intent to start.
        if (intent != null)
            startActivity(intent);

    }
}
