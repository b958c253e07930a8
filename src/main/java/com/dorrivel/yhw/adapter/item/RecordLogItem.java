/*
 * Fills one row of a balance record list with the remark, the time, a signed amount and an
 * optional order number. For list type 0 only, it also shows the counterpart name. Other list
 * types leave the corporation name view as the layout or an earlier bind left it.
 */
package com.dorrivel.yhw.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.user.ConsumptionRecordLog;

public class RecordLogItem extends BaseRvItemHelper<ConsumptionRecordLog> {

    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.create_at)
    TextView createAt;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.corporation_name)
    TextView corporationName;

    private int listType;

    public RecordLogItem(int listType) {
        this.listType = listType;
    }

    @Override
    public void onConvert(ConsumptionRecordLog entity, int position) {
        remark.setText(entity.remark);
        createAt.setText(entity.createdAt);

        // Type "1" shows a plus sign and every other type a minus, so balance "20.00" of type "1"
        // reads "+20.00".
        money.setText((entity.type.equals("1") ? "+" : "-") + entity.balance);
        if (StringUtils.isEmpty(entity.orderNo)) {
            orderNoTv.setVisibility(View.GONE);
        } else {
            orderNoTv.setVisibility(View.VISIBLE);
            // orderOnUnit comes from a string resource and takes the order number as its format
            // argument.
            orderNoTv.setText(String.format(orderOnUnit, entity.orderNo));
        }

        if (listType == 0) {
            if (entity.remark.equals("现金充值")) {
                corporationName.setVisibility(View.GONE);
            }
            // The name is shown only when it is not empty. Type "1" labels it as the source and
            // any other type labels it as the payee.
            corporationName.setVisibility(StringUtils.isEmpty(entity.corporationName) ? View.GONE : View.VISIBLE);

            if (entity.type.equals("1")) {
                corporationName.setText("来源：" + entity.corporationName);
            } else {
                corporationName.setText("收款方：" + entity.corporationName);
            }
        }
    }

    @BindString(R.string.order_on_unit)
    String orderOnUnit;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_record_log;
    }
}
