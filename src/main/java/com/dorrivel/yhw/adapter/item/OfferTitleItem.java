/*
 * Shows a section title from a string resource id, plus a description picked by row position from
 * the list given to the constructor.
 */
package com.dorrivel.yhw.adapter.item;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.yhw.R;

import java.util.List;

public class OfferTitleItem extends BaseRvItemHelper<Integer> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.desc)
    TextView desc;

    private List<String> descriptions;

    public OfferTitleItem(List<String> desc) {
        this.descriptions = desc;
    }

    @Override
    public void onConvert(Integer titleRes, int position) {
        title.setText(titleRes);
        // position indexes descriptions directly, so position 2 shows the third string. The list
        // needs an entry for every bound position.
        desc.setText(descriptions.get(position));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_offer_title;
    }
}
