/*
 * Shows one tab of a paged order list and reloads it on pull-to-refresh, on resume and on
 * scroll-to-end. newInstance stores the tab name, and init matches it against the order_tab_name
 * array to build the request parameters. loadData sends both parameter objects as JSON to
 * OrderService.getOrderList. A response for page 1 builds a fresh adapter, while later pages are
 * appended to the existing one. listParams.currPage is shared state: refresh and resume reset it
 * to 1, load-more advances it, and a failed later page moves it back.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.OrderItem;
import com.dorrivel.yhw.adapter.itemdecoration.DividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.params.order.OrderListParams;
import com.dorrivel.yhw.data.model.response.order.Order;
import com.dorrivel.yhw.data.service.OrderService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 订单列表
 */

public class OrderListFragment extends BaseFragment{
    /**
     * Argument key under which newInstance stores the tab name read back in init.
     */
    public static final String TAB_NAME_KEY = "tab_name";
    private static final String TAG = "OrderListFragment";


    @BindView(R.id.recyclerView)
    RecyclerView orderRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindArray(R.array.order_tab_name)
    String[] tabs;
    @BindView(R.id.no_data)
    TextView noData;

    private String tabName;
    private BaseRvAdapter<Order> adapter;
    private ListParams listParams;
    private OrderListParams orderListParams;

    public static OrderListFragment newInstance(String tabName) {
        Bundle args = new Bundle();
        args.putString(TAB_NAME_KEY, tabName);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order_tab;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setLazyLoad(false);
        orderRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        tabName = getArguments().getString(TAB_NAME_KEY);
        // tabName must equal an entry of tabs, otherwise both parameter objects stay null; with
        // duplicate entries the last matching index is used, e.g. a match at index 2 gives
        // OrderListParams(2).
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].equals(tabName)) {
                listParams = new ListParams();
                orderListParams = new OrderListParams(i);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // First load of the list; later reloads come from refresh, resume and load-more.
        loadData();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the response take the rebuild branch in loadData,
                // replacing the whole list.
                listParams.currPage = 1;
                loadData();
            }
        });
    }

    public void loadData() {
        // The request serializes the current listParams, so callers set currPage before calling;
        // the loading flow is tied to this fragment's lifecycle.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(OrderService.class)
                        .getOrderList(JsonUtils.toJson(orderListParams), JsonUtils.toJson(listParams)), this)
                .execute(new BaseResultCallback<ListData<Order>>() {
                    @Override
                    public void onSuccess(ListData<Order> data) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // The branch follows the page number the server reports, not the local
                        // counter.
                        if (data.currentPage == 1) {
                            // Every first-page response replaces the adapter, so the load-more
                            // listener is attached again on each new adapter.
                            adapter = new BaseRvAdapter<Order>(data.listDate) {
                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                                    return new OrderItem(OrderListFragment.this, tabName);
                                }
                            };
                            adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    // listParams is advanced before the request so the call
                                    // fetches the following page.
                                    listParams.nextPage();
                                    loadData();
                                }
                            });
                            orderRecyclerView.setAdapter(adapter);
                        } else {
                            adapter.addItems(data.listDate);
                            // The flags are page-empty and page-full: with perPage 10, a page of
                            // 10 items passes (false, true), a page of 4 passes (false, false),
                            // and an empty page passes (true, false).
                            adapter.getExtraHelper().onLoadComplete(data.listDate.size() == 0, data.listDate.size() == listParams.perPage);
                        }
                        // Empty state is judged on all items loaded so far, not on this page
                        // alone.
                        noData.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                        orderRecyclerView.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // Only a failed later page is undone, lowering currPage by one so the next
                        // load-more asks for the same page again; a failed first page leaves the
                        // current list and counter as they are.
                        if (listParams.currPage > 1 && adapter != null) {
                            listParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });
    }

    /**
     * Does nothing until the first page has created an adapter.
     */
    public void removeItem(int position) {
        if (adapter != null) {
            adapter.removeItemAt(position);
        }
    }

    /**
     * Only after the first load; autoRefresh runs the listener set in initEvent, which reloads
     * page 1.
     */
    public void autoRefresh() {
        if (adapter != null) {
            refresh.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on return only for the visible tab that has already loaded once, since
        // the first load comes from initData.
        if (getUserVisibleHint() && adapter != null) {
            listParams.currPage = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
