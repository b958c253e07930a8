/*
 * Shows the tribes returned by managingTribeList and opens CreateTribeActivity from a button.
 * initView sets up a RecyclerView adapter whose rows are drawn by TribalManagementItem, and
 * loadData fetches the list. release attaches a pull-to-refresh listener that repeats the same
 * request. The response arrives as groups of tribes, which are flattened into one list with the
 * last tribe of each group flagged as a boundary. Both the success path and the error path stop
 * any refresh animation that is running.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.EmptyViewUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;
import com.dorrivel.tribes_module.item.management.TribalManagementItem;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TribalManagementListFragment extends BaseFragment {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.found_tribal)
    Button foundTribal;

    /**
     * Created in initAdapter. Each successful load replaces its whole data set rather than
     * appending to it.
     */
    private BaseRvAdapter<TribeDetail2> adapter;

    public static TribalManagementListFragment newInstance() {
        Bundle args = new Bundle();
        TribalManagementListFragment fragment = new TribalManagementListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tribal_management_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseRvAdapter<TribeDetail2>() {
            @Override
            protected RvConvertViewHolder.ConvertListener<TribeDetail2> createConvertHelper(int viewType) {
                return new TribalManagementItem();
            }
        };
        recyclerView.setAdapter(adapter);
        // The empty view stays off until the first successful response installs one, so no empty
        // message shows while the first request is pending.
        adapter.getExtraHelper().setEmptyEnabled(false);
    }

    @Override
    public void loadData() {
        loadTribes();
    }

    @Override
    public void release() {
        // Pulling down re-runs loadTribes, which replaces the list, so refreshing never duplicates
        // rows.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadTribes();
            }
        });
    }

    private void loadTribes(){
        // Both callbacks end by finishing the refresh only when one is running, because a load
        // started from loadData has no refresh to finish.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().managingTribeList(), this)
                .execute(new BaseResultCallback<List<List<TribeDetail2>>>() {
                    @Override
                    public void onSuccess(List<List<TribeDetail2>> data) {
                        // Example: groups [[a,b],[c]] become [a,b,c] with b and c flagged. An
                        // empty group adds nothing and flags nothing.
                        List<TribeDetail2> res = new ArrayList<>();
                        try {
                            // Flatten the groups, marking the last item of each group as a boundary
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).size() > 0)
                                    data.get(i).get(data.get(i).size() - 1).addTheBoundary = true;
                                res.addAll(data.get(i));
                            }
                        } catch (Exception e) {
                            // An exception keeps whatever items were already added to res, and the
                            // adapter still receives that partial list below.
                            e.printStackTrace();
                        }

                        adapter.setData(res);
                        // The empty view is set after the data, so an empty result list shows it
                        // from then on.
                        adapter.getExtraHelper().setEmptyView(EmptyViewUtils.createEmptyView(getContext(), "未创建部落"));

                        if (refresh.isRefreshing()) refresh.finishRefresh();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                    }
                });
    }

    @OnClick(R2.id.found_tribal)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), CreateTribeActivity.class));
    }
}
