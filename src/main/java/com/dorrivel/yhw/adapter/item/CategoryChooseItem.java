/*
 * Binds one category filter row: it shows the category name and, when there is a non-zero count
 * and counting is switched on, shows the count in brackets plus an arrow icon. Otherwise both the
 * count and the icon are hidden and the count text is blanked.
 */
package com.dorrivel.yhw.adapter.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.demand.CategoryIdBean;

public class CategoryChooseItem extends BaseRvItemHelper<CategoryIdBean> {

    @BindView(R.id.fd_list_item_titletext)
    TextView name;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.fd_list_item_go_icon)
    ImageView icon;

    //是否显示需求数量
    private boolean showNum = true;

    @Override
    protected int getLayoutId() {
        return R.layout.demand_screening_list_item;
    }

    @Override
    public void onConvert(CategoryIdBean data, int position) {
        name.setText(data.name);

        // Worked cases: num "12" with showNum true shows "(12)" and the icon; num "0", an empty or
        // null num, or showNum false all hide both views. Each branch sets the text and
        // visibility, so a recycled row never keeps an old count.
        if (!TextUtils.isEmpty(data.num) && !"0".equals(data.num)) {
            if (showNum) {
                tvNum.setText("(" + data.num + ")");
                tvNum.setVisibility(View.VISIBLE);
                icon.setVisibility(View.VISIBLE);
            }else{
                tvNum.setText("");
                tvNum.setVisibility(View.GONE);
                icon.setVisibility(View.GONE);
            }
        } else {
            tvNum.setText("");
            tvNum.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
        }

    }

    public boolean getShowNum() {
        return showNum;
    }

    /**
     * Only affects rows bound after the call; rows already on screen keep their state until they
     * are bound again.
     */
    public void setShowNum(boolean showNum) {
        this.showNum = showNum;
    }
}
