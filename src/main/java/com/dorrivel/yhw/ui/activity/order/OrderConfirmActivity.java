/*
 * Hosts the screen shown after an order is submitted, placing an OrderSubmitSuccessFragment in its
 * container during init. Navigating up starts MainActivity and then lets the superclass handle up
 * navigation. The two extra keys are public constants for other code; this class does not read
 * them.
 */
package com.dorrivel.yhw.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.fragment.order.OrderSubmitSuccessFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * 订单确认页面
 */
public class OrderConfirmActivity extends BaseActivity
{
    private static final String TAG = "OrderConfirmActivity";

    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_ORDER_SN = "order_sn";


    @Override
    public int getLayoutRes() {
        return R.layout.activity_order_confirm_n;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // MainActivity is started first, and only then does the default up handling run on this
        // activity.
        startActivity(new Intent(this, MainActivity.class));
        return super.onSupportNavigateUp();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(),
                OrderSubmitSuccessFragment.newInstance());
    }

    @Override
    public void initEvent() {

    }

}
