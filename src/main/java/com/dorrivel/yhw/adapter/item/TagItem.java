/*
 * Inflates a demand-screening list row that has a title and a go icon, and binds its two views
 * without filling them from the item data.
 */
package com.dorrivel.yhw.adapter.item;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.yhw.R;

public class TagItem extends BaseRvItemHelper<Integer> {

    @BindView(R.id.fd_list_item_titletext)
    TextView fdListItemTitletext;
    @BindView(R.id.fd_list_item_go_icon)
    ImageView fdListItemGoIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.demand_screening_list_item;
    }

    /**
     * Binding ignores the data, so each row shows whatever text and icon the layout itself
     * defines.
     */
    @Override
    public void onConvert(Integer data, int position) {

    }
}
