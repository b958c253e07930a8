/*
 * Shows one saved address in a picker list and handles choosing it. The selected address travels
 * as JSON in the "select_address" extra of the top activity's intent. onConvert reads that extra
 * to highlight the matching row; a tap writes the tapped address back into it and pops the
 * fragment back stack.
 */
package com.dorrivel.yhw.adapter.item;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.AddressList;
import com.dorrivel.yhw.util.FragmentNavigator;

public class OrderAddressItem extends BaseRvItemHelper<AddressList.ListDateBean> {
    @BindView(R.id.or_add_name)
    TextView orAddName;
    @BindView(R.id.or_add_phone)
    TextView orAddPhone;
    @BindView(R.id.or_add_address)
    TextView orAddAddress;

    private View rootView;

    @Override
    public void onConvert(final AddressList.ListDateBean bean, int position) {
        rootView = viewHolder.itemView;
        final Activity activity = AppManager.getInstance().getTopActivity();
        // The stored JSON is decoded and compared with ListDateBean.equals. When fromJson yields
        // null, the row's background is left unchanged.
        AddressList.ListDateBean address = JsonUtils.fromJson(activity.getIntent().getStringExtra("select_address"),AddressList.ListDateBean.class);
        if(address!=null){
            if (address.equals(bean)) rootView.setBackgroundResource(R.drawable.address_yes);
            else  rootView.setBackgroundColor(Color.WHITE);
        }
        orAddName.setText(bean.consignee);
        orAddPhone.setText(bean.phone);
        orAddAddress.setText(bean.addressForName);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is stored on the activity's intent, where the next reader of
                // "select_address" finds it after the pop.
                activity.getIntent().putExtra("select_address", JsonUtils.toJson(bean));
                // The top activity has to be a BaseActivity, since the cast is what supplies the
                // fragment manager to pop.
                FragmentNavigator.popBackStack(((BaseActivity) activity).getSupportFragmentManager());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_order_address_item;
    }
}
