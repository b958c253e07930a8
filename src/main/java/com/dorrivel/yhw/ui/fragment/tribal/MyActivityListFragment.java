/*
 * Lists the user's activities with pull-to-refresh and paging. initData replaces listParams and
 * calls loadActivities, which sends listParams as JSON to the tribe activity-list API, tied to
 * this fragment's lifecycle. When currPage is 1, the result builds a new adapter and registers a
 * load-more handler. That handler advances the page and calls loadActivities again, and the
 * results of later pages are appended. listParams is shared by the request, success and error
 * paths. The error path rolls the page back so a failed page can be requested again.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.tribe.Activity2;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.TribesActivityItem;
import com.dorrivel.lib.ui.view.UniversalDividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.ListParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyActivityListFragment extends BaseFragment {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the paging state sent with each request. It is replaced on every refresh.
     */
    private ListParams listParams;
    /**
     * Kept as a field so results from later pages can be appended to the adapter built for page 1.
     */
    private BaseRvAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_activity_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    public static MyActivityListFragment newInstance() {
        MyActivityListFragment fragment = new MyActivityListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initEvent() {
        // A pull restarts from the first page through initData.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // A fresh ListParams resets paging. loadActivities rebuilds the adapter only when currPage is 1.
        listParams = new ListParams();
        loadActivities();
    }

    private void loadActivities() {
        // The view fields checked below can be null by the time a response arrives.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getTribeApi().getActivityList(JsonUtils.toJson(listParams)), this)
                .execute(new BaseResultCallback<ListData<Activity2>>() {

                    @Override
                    public void onSuccess(ListData<Activity2> data) {
                        // Stops the pull indicator only when a pull started the load, so the
                        // initial load leaves it untouched.
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        if (listParams.currPage == 1) {
                            // Without a bound recycler view there is nothing to fill, so the
                            // page-1 result is dropped.
                            if (recyclerView == null) {
                                return;
                            }
                            adapter = new BaseRvAdapter<Activity2>(data.listDate) {

                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                                    return new TribesActivityItem<>(R.string.normal_user);

                                }
                            };
                            recyclerView.setAdapter(adapter);
                            recyclerView.addItemDecoration(new UniversalDividerItemDecoration(getContext(), 0, 1, R.color.gray_b));
                            // Registered only when page 1 loads, so each refresh attaches a
                            // handler to its new adapter.
                            adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    // The page advances before the request, so loadActivities asks for
                                    // the following page.
                                    listParams.nextPage();
                                    loadActivities();
                                }
                            });
                        } else {
                            adapter.addItems(data.listDate);
                            // The first flag is true when the page came back empty, and the second
                            // when it came back full. For example, with perPage 10, a result of 10
                            // items gives (false, true), 4 items gives (false, false), and 0 items
                            // gives (true, false).
                            adapter.getExtraHelper().onLoadComplete(data.listDate.size() == 0, data.listDate.size() == listParams.perPage);
                        }

                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        ToastUtils.show(exception.getErrorMessage());
                        // Rolls the page back after a failed load-more, so the next request asks
                        // for the same page again. For example, a failure on page 3 sets currPage
                        // to 2, and the next load-more advances it to 3 again. A failure on page 1
                        // skips this step, since no load-more was in progress.
                        if (listParams.currPage > 1) {
                            listParams.currPage--;
                            // Ends the pending load and signals that more pages may follow, so a
                            // retry stays possible.
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });
    }
}
