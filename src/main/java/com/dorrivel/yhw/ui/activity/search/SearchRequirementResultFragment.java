/*
 * Shows a paged list of requirements whose title matches the host activity's search box.
 * Pull-to-refresh and resetAndLoad replace listParams with a fresh one, load-more advances its
 * page, and all three end in loadRequirements. That method sends the title, an empty CategoryTag
 * and "generate_down" with the paging parameters, then replaces or appends rows depending on which
 * gesture is in progress. The host must be SearchRequirementResultActivity because its fpSearch is
 * read on every load.
 */
package com.dorrivel.yhw.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.SearchRequirementResultAdapter;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.CategoryTag;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.params.demand.RequirementPool;
import com.dorrivel.yhw.data.model.response.demand.Requirement;
import com.dorrivel.yhw.data.service.DemandService;
import com.dorrivel.yhw.ui.activity.requirement.RequirementDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collection;

/**
 * 类描述：需求搜索结果fragment
 */

public class SearchRequirementResultFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.list_empty_message)
    TextView listEmptyMessage;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_search_requirement_result;
    }

    /**
     * Paging state shared by refresh, load-more and error handling; a new instance means starting
     * again from the default page.
     */
    private ListParams listParams = new ListParams();
    private SearchRequirementResultAdapter adapter = new SearchRequirementResultAdapter();

    public static SearchRequirementResultFragment newInstance() {

        Bundle args = new Bundle();

        SearchRequirementResultFragment fragment = new SearchRequirementResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        setLazyLoad(false);

    }

    @Override
    public void initEvent() {
        // 需求列表下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A fresh ListParams makes the refresh start again from the first page.
                listParams = new ListParams();
                loadRequirements();
            }
        });

        // 需求列表上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onError steps currPage back if the
                // request fails.
                listParams.nextPage();
                loadRequirements();
            }
        }, recyclerView);

    }

    @Override
    public void initData() {
        super.initData();

        //加载需求
        resetAndLoad();
    }

    /**
     * Package-private so the activity can restart the search after the text changes or is cleared.
     */
    void resetAndLoad() {
        this.listParams = new ListParams();
        loadRequirements();
    }

    /**
     * 获取需求列表
     */
    public void loadRequirements() {
        // Text is read on each call, so a load-more uses whatever is in the box at that moment.
        String title = ((SearchRequirementResultActivity) getActivity()).fpSearch.getText().toString();
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(DemandService.class)
                        .getRequirementList(JsonUtils.toJson(new RequirementPool(title,new CategoryTag(),"generate_down")), JsonUtils.toJson(listParams)), this)
                .execute(new BaseResultCallback<ListData<Requirement>>() {
                    @Override
                    public void onSuccess(ListData<Requirement> data) {

                        // Which branch runs depends on what started the request: a refresh
                        // replaces the rows, a load-more appends, and anything else (initial load
                        // or resetAndLoad) replaces them.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                            if (data != null && data.listDate != null)
                                adapter.setNewData(data.listDate);

                        } else if (adapter.isLoading()) {
                            adapter.loadMoreComplete();
                            if (data != null && data.listDate != null)
                                adapter.addData((Collection<Requirement>) data.listDate);

                        } else {
                            if (data != null && data.listDate != null)
                                adapter.setNewData(data.listDate);
                        }

                        //如果数据加载完
                        if (data != null && data.listDate != null && data.listDate.size() < listParams.perPage) {

                            // true hides the load-more footer instead of showing an end-of-list
                            // view.
                            adapter.loadMoreEnd(true);
                        }

                        // Visibility follows the adapter's loaded items: an empty list shows the
                        // empty message and hides the list.
                        if (adapter.getData().size() == 0) {
                            listEmptyMessage.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            listEmptyMessage.setVisibility(View.GONE);

                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // The server's error message is shown, then the pending refresh or
                        // load-more indicator is stopped.
                        ToastUtils.show(e.getErrorMessage());
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        } else if (adapter.isLoading()) {
                            // Undoes the nextPage call so the next load-more asks for the same
                            // page again.
                            listParams.currPage--;
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * 跳转详情
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are Requirement items; the id and flags are passed to the detail page as intent
        // extras.
        Requirement requirement = (Requirement) adapter.getItem(position);
        Intent intent = new Intent(getContext(),RequirementDetailActivity.class);
        intent.putExtra("requirement_id",requirement.id);
        intent.putExtra("activity_type",0);
        intent.putExtra("demand_pool",true);
        startActivity(intent);
    }
}
