/*
 * Shows one initial letter with a nested list of the sites filed under it, each rendered by
 * SiteItem(true). Every bind builds a new adapter over letterSite.appInfos with load-more turned
 * off, and sets it on the inner RecyclerView, replacing the previous adapter.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.itemdecoration.DividerItemDecoration;
import com.dorrivel.yhw.data.model.LetterSite;
import com.dorrivel.yhw.data.model.response.system.SiteInfo;

/**
 * 首字母对应的网址列表
 */

public class LetterSiteItem extends BaseRvItemHelper<LetterSite> {
    @BindView(R.id.letter)
    TextView letter;
    @BindView(R.id.letter_item)
    RecyclerView letterItem;
    /**
     * Item decorations accumulate on a RecyclerView, so this flag stops a rebind of the same
     * helper from stacking a second divider.
     */
    private boolean dividerAdded;

    @Override
    public void onConvert(LetterSite letterSite, int position) {
        letter.setText(letterSite.letter);

        BaseRvAdapter<SiteInfo> baseRvAdapter = new BaseRvAdapter<SiteInfo>(letterSite.appInfos) {
            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                return new SiteItem(true);
            }
        };
        baseRvAdapter.getExtraHelper().setLoadMoreEnabled(false);
        if (!dividerAdded) {
            letterItem.addItemDecoration(new DividerItemDecoration(viewHolder.itemView.getContext(), 1));
            dividerAdded = true;
        }
        letterItem.setAdapter(baseRvAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_letter_site;
    }
}
