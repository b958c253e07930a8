/*
 * Shows a fixed list of requirement management entries. setupAdapter, run from initData, turns
 * each resource id in the requirement_manage typed array into one item rendered by
 * RequirementManageItem.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.RequirementManageItem;
import com.dorrivel.yhw.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求管理
 */

public class RequirementManagFragment extends BaseFragment {

    public static RequirementManagFragment newInstance() {
        Bundle bundle = new Bundle();
        RequirementManagFragment fragment = new RequirementManagFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Filled from R.array.requirement_manage by the view binding; only setupAdapter reads it.
     */
    @BindArray(R.array.requirement_manage)
    TypedArray manageTitles;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_requirement_manager;
    }

    @Override
    public void init(Bundle state) {
        setLazyLoad(false);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        super.initData();
        setupAdapter();
    }

    private void setupAdapter() {
        List<Integer> items = new ArrayList<>();
        // getResourceId falls back to 0 for an entry that is not a resource reference, so such an
        // entry appears in the list as 0.
        for (int i = 0; i < manageTitles.length(); i++) {
            items.add(manageTitles.getResourceId(i, 0));
        }
        // Each initData call attaches a new adapter, replacing any earlier one.
        recyclerView.setAdapter(new BaseRvAdapter<Integer>(items) {
            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                return new RequirementManageItem();
            }
        });
    }
}
