/*
 * Renders one Dictionary entry per row by writing its name into the name TextView. That TextView
 * must be bound before onConvert runs, and the row layout is rv_item_choose.
 */
package com.dorrivel.yhw.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.demand.Dictionary;

public class DictionaryItem extends BaseRvItemHelper<Dictionary> {
    @BindView(R.id.name)
    TextView name;

    public DictionaryItem() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_choose;
    }

    @Override
    public void onConvert(Dictionary item, int position) {
        name.setText(item.name);
    }
}
