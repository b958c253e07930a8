/*
 * Shows a brand's name as a single text row in the shared choose-item layout; no click handling is
 * set up in this item.
 */
package com.dorrivel.yhw.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.demand.BrandBean;

public class BrandItem extends BaseRvItemHelper<BrandBean> {
    @BindView(R.id.name)
    TextView name;



    @Override
    public void onConvert(BrandBean item, int position) {
        name.setText(item.brandName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_choose;
    }

}
