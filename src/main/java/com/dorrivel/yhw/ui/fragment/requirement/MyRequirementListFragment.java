/*
 * Displays a paged list of requirements filtered by one status id, with pull-to-refresh, load-more
 * and an empty-state panel. Each request sends the status, wrapped in MyRequirementType, alongside
 * listParams, which refresh and onResume replace and load-more advances. A first-page response
 * creates the adapter or swaps its data and returns to the scroll position saved when scrolling
 * last stopped; later pages are appended. A failed later page steps back one page, and every
 * failure shows its error message. onResume reloads everything already shown in one request once
 * the first load has built the adapter.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.MyRequirementItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.MyDemandList;
import com.dorrivel.yhw.data.model.params.demand.MyRequirementType;
import com.dorrivel.yhw.data.model.response.demand.MyRequqirment;
import com.dorrivel.yhw.data.service.DemandService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * @Description: 我的需求列表
 */

public class MyRequirementListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.information_empty)
    RelativeLayout informationEmpty;
    @BindView(R.id.hint_reminder)
    TextView hintReminder;

    /**
     * Null until the first successful first-page response; onResume relies on isFirstLoad being
     * false, which happens only right after this is created.
     */
    private BaseRvAdapter requirementAdapter;
    /**
     * Serialised to JSON for each request; currPage 1 makes onSuccess replace the list, any other
     * page appends to it.
     */
    private ListParams listParams = new ListParams();
    //滚动后的偏移量
    private int scrollOffset = 0;
    //滚动后的位置
    private int scrollPosition = 0;
    /**
     * Created in init, so unlike the offer list the scroll listener uses it without a null check.
     */
    private LinearLayoutManager layoutManager;
    //是否是第一次加载
    private boolean isFirstLoad = true;
    //该需求列表的状态
    private int statusId;

    /**
     * The status travels in the arguments so init can read it back; the same id is then sent with
     * every request.
     */
    public static MyRequirementListFragment newInstance(int statusId) {

        Bundle args = new Bundle();
        args.putInt("status_id", statusId);
        MyRequirementListFragment fragment = new MyRequirementListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_requirement_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // getInt returns 0 when the key is missing.
        statusId = getArguments().getInt("status_id");
        layoutManager = new LinearLayoutManager(getContext());
        // Setting the manager here makes the one used for saving and restoring scroll the same one
        // that lays out the list.
        recyclerView.setLayoutManager(layoutManager);
        setLazyLoad(false);
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新时从第一页重新加载
                listParams = new ListParams();
                loadRequirements();
            }
        });
        //滚动停止时记录该列表滚动到的位置
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the resting position is kept: the top child at position 8 sitting 12 px
                // above the top stores 8 and -12.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View topView = layoutManager.getChildAt(0);
                    if (topView != null) {
                        scrollOffset = topView.getTop();
                        scrollPosition = layoutManager.getPosition(topView);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadRequirements();
    }

    /**
     * Requests the page in listParams for this status; status and paging are serialised to JSON as
     * two separate arguments.
     */
    private void loadRequirements() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(DemandService.class)
                                .getMyRequirementList(JsonUtils.toJson(new MyRequirementType(statusId)), JsonUtils.toJson(listParams)),
                        this)
                .execute(new BaseResultCallback<MyDemandList<MyRequqirment>>() {
                    @Override
                    public void onSuccess(MyDemandList<MyRequqirment> data) {
                        // Covers the first load, pull-to-refresh and the onResume reload, all of
                        // which replace the adapter's data.
                        if (listParams.currPage == 1) {
                            //显示第一页使用setData方法
                            if (data.list == null || data.list.size() == 0) {
                                //显示无需求状态
                                informationEmpty.setVisibility(View.VISIBLE);
                                hintReminder.setText("暂无相关需求");
                            } else {
                                informationEmpty.setVisibility(View.GONE);
                            }
                            if (requirementAdapter == null) {
                                // Built once around data.list; later first-page responses call
                                // setData on this same adapter.
                                requirementAdapter = new BaseRvAdapter<MyRequqirment>(data.list) {
                                    @Override
                                    protected RvConvertViewHolder.ConvertListener createConvertHelper(int layoutId) {
                                        return new MyRequirementItem();
                                    }
                                };
                                requirementAdapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                    @Override
                                    public void requestLoadMore() {
                                        if (listParams.perPage != 10) {
                                            // With 40 items shown this gives currPage 4 and
                                            // perPage 10, so load-more continues after the four
                                            // pages already on screen.
                                            listParams.currPage = listParams.perPage / 10;
                                            listParams.perPage = 10;
                                        }
                                        listParams.nextPage();
                                        loadRequirements();
                                    }
                                });
                                recyclerView.setAdapter(requirementAdapter);
                                // Set only once the adapter exists, so onResume can safely read
                                // its data size afterwards.
                                isFirstLoad = false;
                            } else {
                                requirementAdapter.setData(data.list);
                                requirementAdapter.notifyDataSetChanged();
                            }
                            //初始化完成后，将列表滚动到原来的位置
                            if (scrollPosition < requirementAdapter.getData().size() - 1 && layoutManager != null) {
                                layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                            }
                        } else {
                            //显示二页及以后，动态添加
                            int startPostion = requirementAdapter.getItemCount() - 1;
                            int count = data.list == null ? 0 : data.list.size();
                            if (count > 0) {
                                requirementAdapter.getData().addAll(data.list);
                                requirementAdapter.notifyItemRangeInserted(startPostion, count);
                            }
                            // Passes whether the page was empty and whether it filled perPage; 10
                            // items with perPage 10 gives false, true.
                            requirementAdapter.getExtraHelper().onLoadComplete(count == 0,
                                    count == listParams.perPage);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Uses currPage > 1 where the offer list checks currPage != 1, so a
                        // first-page failure leaves the paging state untouched here.
                        if (listParams.currPage > 1 && requirementAdapter != null) {
                            //加载失败时退回到上一页，便于再次加载
                            listParams.currPage--;
                            requirementAdapter.getExtraHelper().onLoadComplete(false, true);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // The message is shown for every failure, including first-page ones where
                        // nothing else changes.
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstLoad) {
            listParams = new ListParams();
            // Asking for as many items as are already shown lets one first-page request refresh
            // the whole visible list; 25 items gives perPage 25.
            listParams.perPage = requirementAdapter.getData().size();
            loadRequirements();
        }
    }

}
