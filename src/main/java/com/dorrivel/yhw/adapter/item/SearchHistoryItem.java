/*
 * Shows a search keyword from HotKeyWord.CateidBean and, when tapped, opens ProductListActivity to
 * search for that keyword and copies the keyword into the search box. onConvert stores the bean
 * for the click handler. onClick assumes the top activity and this item's context are both
 * SearchActivity; otherwise the casts throw ClassCastException.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.product.HotKeyWord;
import com.dorrivel.yhw.ui.activity.search.ProductListActivity;
import com.dorrivel.yhw.ui.activity.search.SearchActivity;

public class SearchHistoryItem extends BaseRvItemHelper<HotKeyWord.CateidBean> {
    @BindView(R.id.simple_text)
    TextView searchHistoryKey;
    /**
     * Bean bound last, read by onClick for the keyword.
     */
    private HotKeyWord.CateidBean cateBean;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_simple_text;
    }

    @Override
    public void onConvert(HotKeyWord.CateidBean cateBean, int position) {
        this.cateBean = cateBean;
        searchHistoryKey.setText(cateBean.keyword);
    }

    @OnClick(R.id.simple_text)
    public void onClick() {
        SearchActivity searchActivity = (SearchActivity) AppManager.getInstance().getTopActivity();
        String type = searchActivity.getIntent().getStringExtra("type");
        Intent intent = new Intent(viewHolder.itemView.getContext(),
                ProductListActivity.class);
        // If SearchActivity was opened with type "tribal", the search is scoped with search_type 3
        // plus the tribal_id extra. Any other type, including null, uses search_type 1.
        if ("tribal".equals(type)) {
            intent.putExtra("search_type", 3);
            intent.putExtra("tribal_id", searchActivity.getIntent().getStringExtra("tribal_id"));
        } else {
            intent.putExtra("search_type", 1);
        }
        intent.putExtra("search_key", cateBean.keyword);
        searchActivity.startActivity(intent);
        // The keyword is also written into SearchActivity's search field, and setSelection with
        // the text length puts the cursor after its last character.
        final EditText searchView = ((SearchActivity) getContext()).search;
        searchView.setText(cateBean.keyword);
        searchView.setSelection(searchView.length());

    }
}
