/*
 * Shows a fixed ranking menu: the resource ids listed in the ranking_list_titles array become the
 * adapter's items. Each item is drawn by RankingListItem using the tribe id from the host
 * activity's intent. Nothing is fetched, so load-more is switched off and the list never pages.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder.ConvertListener;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.ui.view.UniversalDividerItemDecoration;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.item.tribe.RankingListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:
 * 排行榜
 */

public class RankingListFragment extends BaseFragment {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindArray(R2.array.ranking_list_titles)
    TypedArray titles;

    private String tribeId;

    public static RankingListFragment newInstance() {
        RankingListFragment fragment = new RankingListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // tribe_id is passed through unchanged, so a missing extra reaches every RankingListItem
        // as null.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void loadData() {
        initDecoration();

        List<Integer> lists = new ArrayList<>();
        // getResourceId returns the default 0 for an entry that is not a resource reference, so
        // such an entry becomes item 0 rather than being skipped.
        for (int i = 0; i < titles.length(); i++) {
            lists.add(titles.getResourceId(i,0));
        }

        BaseRvAdapter<Integer> adapter = new BaseRvAdapter<Integer>(lists) {
            @Override
            protected ConvertListener<Integer> createConvertHelper(int viewType) {
                return new RankingListItem(tribeId);
            }
        };
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    private void initDecoration() {
        UniversalDividerItemDecoration dividerDecoration = new UniversalDividerItemDecoration(getContext(), 2);
        recyclerView.addItemDecoration(dividerDecoration);

    }
}
