/*
 * Shows one Region's regionName in the name TextView of an rv_item_choose row; the class sets no
 * click listener itself.
 */
package com.dorrivel.yhw.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.system.Region;

public class RequirementRegionItem extends BaseRvItemHelper<Region> {
    @BindView(R.id.name)
    TextView name;

    @Override
    public void onConvert(Region region, int position) {
        name.setText(region.regionName);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_choose;
    }
}
