/*
 * Shows one SKU entry of an order's detail in a list row: onConvert joins the attribute value and
 * the SKU name with a colon and writes the result into skuVal, which comes from the rv_item_sku
 * layout.
 */
package com.dorrivel.yhw.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.OrderDetail;

public class OrderISkuItem extends BaseRvItemHelper<OrderDetail.OrderItemBean.SkuItemBean> {

    @BindView(R.id.sku_val)
    TextView skuVal;

    @Override
    public void onConvert(OrderDetail.OrderItemBean.SkuItemBean goodsInfo, int position) {
        skuVal.setText(goodsInfo.getAttrValue() + ":" + goodsInfo.getSkuName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_sku;
    }
}
