/*
 * Hosts the order creation flow. init places an OrderCreateFragment in the container, and child
 * code can call back to change the toolbar title or swap in the address picker. The picker
 * fragment is created lazily, reused, and pushed onto the back stack so that back returns to the
 * creation form. The address manager button opens the separate address management screen.
 */
package com.dorrivel.yhw.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.activity.address.AddressManagerActivity;
import com.dorrivel.yhw.ui.fragment.order.OrderAddressSelectFragment;
import com.dorrivel.yhw.ui.fragment.order.OrderCreateFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * 创建订单页面。
 */
public class OrderCreateActivity extends BaseActivity
{
    private static final String TAG = "OrderCreateActivity";

    public static final String EXTRA_BUY_CART_LIST = "buy_cart_list";
    public static final String EXTRA_SELECT_ADDRESS = "select_address";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.address_manager)
    TextView addressManager;


    /**
     * Created on the first showAddressSelect call and reused afterwards, so later calls show the
     * same instance.
     */
    private OrderAddressSelectFragment addressSelectFragment;

    private OrderCreateFragment createFragment;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_order_create_n;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        createFragment = OrderCreateFragment.newInstance();
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), createFragment);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.address_manager})
    public void onClick(View view) {
        // Only the address manager id is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.address_manager:
                startActivity(new Intent(OrderCreateActivity.this, AddressManagerActivity.class));
                break;
        }
    }
    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

    public void showAddressSelect(){
        if (addressSelectFragment == null) {
            addressSelectFragment = OrderAddressSelectFragment.create();
        }
        // Replacing onto the back stack with an empty name means one back press pops the picker
        // and restores the creation fragment.
        FragmentNavigator.replaceFragmentToBackStack(R.id.container, getSupportFragmentManager(),
                addressSelectFragment, "");
    }


}
