/*
 * Binds one top-level category row: it shows the category name and fills a nested RecyclerView
 * with that category's sub-items, each drawn by NewCategoryItem. The nested adapter is built on
 * the first bind and reused on later binds.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.CategoryBigInfo;
import com.dorrivel.yhw.data.CategorySmallBean;

public class CategoryBigListItem extends BaseRvItemHelper<CategoryBigInfo>{

    @BindView(R.id.category_big_text)
    TextView categoryBigText;
    @BindView(R.id.list_big_item)
    RecyclerView listBigItem;

    /**
     * Created lazily on the first onConvert and kept for the life of this helper, so later rows
     * swap data into it instead of building a new adapter.
     */
    private BaseRvAdapter<CategorySmallBean> adapter3;

    @Override
    protected int getLayoutId() {
        return R.layout.category_list_big_item;
    }

    @Override
    public void onConvert(CategoryBigInfo data, int position) {

        // Turns off nested scrolling so the inner list does not take scroll gestures from the
        // enclosing list.
        listBigItem.setNestedScrollingEnabled(false);

        categoryBigText.setText(data.cateName);

        if (adapter3 == null) {
            adapter3 = new BaseRvAdapter<CategorySmallBean>(data.cateList) {
                @Override
                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                    return new NewCategoryItem();
                }
            };
            listBigItem.setAdapter(adapter3);
        }else{
            // Reuse path: replace the list and force a full redraw, since the adapter cannot know
            // which sub-items changed.
            adapter3.setData(data.cateList);
            adapter3.notifyDataSetChanged();
        }

        // Runs on every bind, so load-more stays off on the nested list whichever branch ran
        // above.
        adapter3.getExtraHelper().setLoadMoreEnabled(false);

    }
}
