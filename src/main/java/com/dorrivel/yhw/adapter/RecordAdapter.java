/*
 * Binds one consumption or recharge log to each row of a BaseQuickAdapter list. The amount gets
 * its sign from type, and the order number line appears only when the log has an order number. In
 * mode 0 the row also shows the counterparty company.
 */
package com.dorrivel.yhw.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.user.ConsumptionRecordLog;

/**
 * 描述：消费充值记录
 */

public class RecordAdapter extends BaseQuickAdapter<ConsumptionRecordLog,  BaseViewHolder> {
    /**
     * Only the value 0 is tested, in convert, where it turns on the company-name line.
     */
    private int mode;

    /**
     * @param mode 区分 消费记录 充值记录
     */
    public RecordAdapter( int mode) {
        super(R.layout.rv_item_record_log);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder itemViewHolder, ConsumptionRecordLog model) {

        itemViewHolder.setText(R.id.remark,model.remark);
        itemViewHolder.setText(R.id.create_at,model.createdAt);
        // Type "1" marks money coming in, so a balance of 50 shows as "+50"; any other type shows
        // "-50".
        itemViewHolder.setText(R.id.money,model.type.equals("1") ? "+" + model.balance : "-" + model.balance);
        if(StringUtils.isEmpty(model.orderNo)){
            // The boolean passed to setGone means "visible", so false hides the order number line
            // when orderNo is empty.
            itemViewHolder.setGone(R.id.order_no_tv,false);
        }else {
            itemViewHolder.setGone(R.id.order_no_tv,true);
            itemViewHolder.setText(R.id.order_no_tv,"单号：" + model.orderNo);
        }

        if (mode == 0){

            // 仅在 mode 为 0 时显示公司名称
            itemViewHolder.setGone(R.id.corporation_name,!(StringUtils.isEmpty(model.corporationName)));
            if(model.type.equals("1")){
                itemViewHolder.setText(R.id.corporation_name,"来源：" + model.corporationName);
            }else {
                itemViewHolder.setText(R.id.corporation_name,"收款方：" + model.corporationName);
            }
        }
    }
}
