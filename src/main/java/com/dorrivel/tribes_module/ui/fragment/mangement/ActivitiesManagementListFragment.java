/*
 * Lists a tribe's activities page by page, with pull to refresh, load more, and a button that
 * opens the publish screen. initView reads the tribe id from the host activity's "tribe_id" extra,
 * and every request sends it. pageParams holds the paging state and is shared by the refresh,
 * load-more and response handlers. A first-page result builds a new adapter, a later page appends
 * to it, and a failed later page steps the page number back so the next load more asks for it
 * again.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.tribe2.TribeActivityItem;
import com.dorrivel.tribes_module.data.response.tribe2.TribeActivityList;
import com.dorrivel.tribes_module.item.management.ActivitiesItem;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ActivitiesManagementListFragment extends BaseFragment {


    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.add_activities)
    ImageView addActivities;

    /**
     * The paging state of the most recent request; refresh replaces it with a fresh instance, and
     * load more advances it with nextPage.
     */
    private PageParams pageParams = new PageParams();
    private String tribeId;
    /**
     * Null until a first page succeeds, then replaced on every first-page result, so the error
     * path checks it before use.
     */
    private BaseRvAdapter adapter;

    public static ActivitiesManagementListFragment newInstance() {
        ActivitiesManagementListFragment fragment = new ActivitiesManagementListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activities_management;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The fragment needs a host activity started with the "tribe_id" extra; without it tribeId
        // stays null.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }


    @Override
    public void loadData() {
        loadActivities();
    }

    @Override
    public void release() {
        // Pull to refresh restarts from the first page
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A new PageParams starts paging over, and the currPage check in onSuccess then
                // decides whether the adapter is rebuilt.
                pageParams = new PageParams();
                loadActivities();
            }
        });
    }

    private void loadActivities() {

        // Both request arguments are JSON strings: the tribe id wrapped in TribeId, and the paging
        // state as it stands when the call is made.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().activityManagement(JsonUtils.toJson(new TribeId(tribeId)), JsonUtils.toJson(pageParams)), this)
                .execute(new BaseResultCallback<TribeActivityList>() {
                    @Override
                    public void onSuccess(TribeActivityList bean) {
                        List<TribeActivityItem> data = bean.activityList;
                        // The page is judged from the local pageParams, not the response. Page 1
                        // builds a fresh adapter and attaches a load-more listener that advances
                        // the page and calls loadActivities again.
                        if (pageParams.currPage == 1) {
                            adapter = new BaseRvAdapter<TribeActivityItem>(data) {
                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                                    return new ActivitiesItem();
                                }
                            };
                            recyclerView.setAdapter(adapter);
                            adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    pageParams.nextPage();
                                    loadActivities();
                                }
                            });
                        } else {
                            // New items go after the current last item, and only the new range is
                            // notified. With 10 items present and 5 arriving, positions 10 to 14
                            // are inserted.
                            int start = adapter.getData().size();
                            adapter.getData().addAll(data);
                            adapter.notifyItemRangeInserted(start, data.size());
                        }
                        // A full page means more pages may follow
                        adapter.getExtraHelper().onLoadComplete(false, data.size() == pageParams.perPage);
                        // The indicator is stopped only when a pull to refresh started this load.
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtils.show(exception.getErrorMessage());
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                        // A failed first page only shows the toast. A failed later page moves
                        // currPage back by one: a failure while requesting page 3 sets it to 2, so
                        // the next load more asks for page 3 again, and reporting more data keeps
                        // load more available.
                        if (pageParams.currPage > 1 && adapter != null) {
                            pageParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });

    }

    @OnClick(R2.id.add_activities)
    public void onViewClicked() {
        // The publish screen is opened in activity mode: "type" carries the release_activities
        // string resource id, and "tribe_id" passes the current tribe on.
        Intent intent = new Intent(getContext(), ReleaseInfoActivity.class);
        intent.putExtra("type", R.string.release_activities);
        intent.putExtra("tribe_id", tribeId);
        startActivity(intent);
    }

}
