/*
 * Shows one verification record with its order number, total price and verification time, and
 * opens the order detail screen for that order when tapped.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.order.VerifyLog;
import com.dorrivel.yhw.ui.activity.order.OrderDetailActivity;

/**
 * <p>Description  : 核销记录.<p>
 */
public class VerifyLogItem extends BaseRvItemHelper<VerifyLog> {
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.time)
    TextView time;


    @Override
    public void onConvert(final VerifyLog verifyLog, int position) {

        // The record's values are set as given, with no empty-value fallback.
        orderNum.setText(verifyLog.orderSn);
        price.setText(verifyLog.totalPrice);
        time.setText(verifyLog.verifyTime);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(v.getContext(), OrderDetailActivity.class);
                // The order number goes under the "verify_num" extra; no other order data is
                // passed.
                intent.putExtra("verify_num",verifyLog.orderSn);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_verification_record;
    }
}
