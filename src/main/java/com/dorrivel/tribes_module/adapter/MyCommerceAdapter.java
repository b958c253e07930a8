/*
 * Adapts a list of TribeDetail2 into rv_item_my_tribes rows and supports filtering them by name.
 * setNewData keeps the complete list in originalTribes. The Filter builds its subset from that
 * list and hands the subset to the base class directly, so a filter pass never replaces the full
 * list. Each row shows a logo, name, content and a sort button whose label depends on the item's
 * sort value.
 */
package com.dorrivel.tribes_module.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;

import java.util.ArrayList;
import java.util.List;

/**
 * originalTribes holds the last full list given to setNewData; filteredTribes holds the last
 * filter result.
 */
public class MyCommerceAdapter extends BaseQuickAdapter<TribeDetail2, BaseViewHolder> implements Filterable {
    private List<TribeDetail2> originalTribes, filteredTribes;
    private int listType;

    /**
     * dateType is stored as listType; convert uses it only to decide whether the sort button is
     * shown.
     */
    public MyCommerceAdapter(int dateType) {
        super(R.layout.rv_item_my_tribes);
        this.listType = dateType;
    }

    @Override
    protected void convert(BaseViewHolder helper, TribeDetail2 item) {
        // The visibility flag passed here is listType == 0, so whether the sort button is shown
        // depends only on the list type given to the constructor.
        helper.setGone(R.id.sort_button, listType == 0);
        // An empty or "0" sort picks the sort_top label, and any other value picks cancel_sort;
        // for example sort "3" shows cancel_sort.
        helper.setText(R.id.sort_button, StringUtils.isEmpty(item.sort) || item.sort.equals("0") ? R.string.sort_top : R.string.cancel_sort);
        Glide.with(helper.itemView.getContext())
                .asDrawable()
                .apply(new RequestOptions().placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small))
                .load(AppConfig.toFullImgUrl(StringUtils.isEmpty(item.logo) ? "" : item.logo))
                .into((ImageView) helper.getView(R.id.my_tribes_item_img));
        helper.setText(R.id.my_tribes_item_title, StringUtils.isEmpty(item.name) ? "" : item.name);
        helper.setText(R.id.my_tribes_item_content, StringUtils.isEmpty(item.content) ? "" : item.content);
        // Registers the sort button as a child-click target, so taps reach the adapter's
        // item-child click listener instead of the row click.
        helper.addOnClickListener(R.id.sort_button);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty key restores the full list as the same object; otherwise names are
                // matched by case-sensitive substring, so key "ab" matches "cab" but not "AB".
                String key = constraint.toString();
                if (TextUtils.isEmpty(key)) {
                    filteredTribes = originalTribes == null ? new ArrayList<>() : originalTribes;
                } else {
                    List<TribeDetail2> filteringList = new ArrayList<>();
                    if (originalTribes != null)
                        for (TribeDetail2 tribeInfoClass : originalTribes) {
                            // A null name is treated as "" and so never matches a non-empty key.
                            String tribeName = TextUtils.isEmpty(tribeInfoClass.name) ? "" : tribeInfoClass.name;
                            if (tribeName.contains(key))
                                filteringList.add(tribeInfoClass);
                        }
                    filteredTribes = filteringList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredTribes;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    // Calls the base setNewData rather than this class's override, so
                    // originalTribes keeps the unfiltered list and the next search starts from all
                    // items; a failure here is printed and ignored.
                    MyCommerceAdapter.super.setNewData((List<TribeDetail2>) results.values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public void setNewData(@Nullable List<TribeDetail2> data) {
        // A null list is stored as an empty list for filtering, while the base adapter still
        // receives the original argument.
        originalTribes = data == null ? new ArrayList<>() : data;
        super.setNewData(data);
    }
}
