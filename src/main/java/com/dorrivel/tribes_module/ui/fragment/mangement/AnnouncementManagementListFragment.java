/*
 * Shows a tribe's announcements as a paged list with pull-to-refresh, and opens the release screen
 * to add a new one. The tribe id comes from the host activity's intent and is sent with every page
 * request. `loadAnnouncements` is the single loader: a refresh resets the paging and calls it, and
 * the adapter's load-more hook advances the page and calls it again. Page one builds a fresh
 * adapter, later pages append to it, and a failed later page rolls the page counter back so it can
 * be asked for again.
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
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.tribe2.TribeAnnouncementItem;
import com.dorrivel.tribes_module.data.response.tribe2.TribeAnnouncementList;
import com.dorrivel.tribes_module.item.management.AnnouncementItem;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 公告管理
 */
public class AnnouncementManagementListFragment extends BaseFragment {


    /**
     * Set by the generated view binding, and cleared to null again on unbind.
     */
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.add_activities)
    ImageView addActivities;
    /**
     * Created only when page one returns items, so it is null until then and load-more exists only
     * after a first non-empty page.
     */
    private BaseRvAdapter adapter;

    /**
     * Paging state shared by the refresh listener, the load-more hook and both result callbacks;
     * `currPage == 1` is what marks a first-page load.
     */
    private PageParams pageParams = new PageParams();
    private String tribeId;

    public static AnnouncementManagementListFragment newInstance() {
        AnnouncementManagementListFragment fragment = new AnnouncementManagementListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_announcement_management;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The tribe id is read from the host activity's intent and not from this fragment's own
        // empty arguments.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void loadData() {
        loadAnnouncements();
    }

    @Override
    public void release() {
        // A refresh replaces the paging object rather than mutating it, so the next load starts
        // again from page one.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageParams = new PageParams();
                loadAnnouncements();
            }
        });
    }

    /**
     * The tribe id and the paging state are serialized to JSON separately, and the result comes
     * back through the callback below.
     */
    private void loadAnnouncements() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().announcements(JsonUtils.toJson(new TribeId
                        (tribeId)), JsonUtils.toJson(pageParams)), this)
                .execute(new BaseResultCallback<TribeAnnouncementList>() {
                    @Override
                    public void onSuccess(TribeAnnouncementList result) {
                        List<TribeAnnouncementItem> items = result.announcementList;
                        // A null or empty list never creates an adapter, so an empty first page
                        // leaves whatever list was shown before.
                        if (null != items && items.size() > 0) {
                            if (pageParams.currPage == 1) {
                                adapter = new BaseRvAdapter<TribeAnnouncementItem>(items) {
                                    @Override
                                    protected RvConvertViewHolder.ConvertListener createConvertHelper(int type) {
                                        return new AnnouncementItem();
                                    }
                                };

                                recyclerView.setAdapter(adapter);
                                // Registered on each first-page adapter; each load-more request
                                // moves to the next page and reuses this same loader.
                                adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                    @Override
                                    public void requestLoadMore() {
                                        pageParams.nextPage();
                                        loadAnnouncements();
                                    }
                                });
                            } else {
                                adapter.getData().addAll(items);
                                // The inserted range starts at the old size. For example, with 20
                                // rows held and 10 appended, the size becomes 30 and the range
                                // starts at 30 - 10 = 20.
                                adapter.notifyItemRangeInserted(adapter.getData().size() - items.size(), items.size());
                            }
                            // More pages are reported only when a full page came back. If
                            // `perPage` is 10, a batch of 10 keeps load-more on and a batch of 7
                            // ends it.
                            adapter.getExtraHelper().onLoadComplete(false, items.size() == pageParams.perPage);
                        } else if (adapter != null) {
                            // An empty later page turns off load-more on the existing adapter.
                            adapter.getExtraHelper().setLoadMoreEnabled(false);
                        }
                        // Ends the pull-to-refresh indicator whether this load came from a refresh
                        // or not.
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtils.show(ex.getErrorMessage());
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                        // Only a failed later page is rolled back: the page number goes down by
                        // one and load-more is left open so the same page can be fetched again.
                        if (pageParams.currPage > 1 && adapter != null) {
                            pageParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });
    }


    @OnClick(R2.id.add_activities)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), ReleaseInfoActivity.class);
        // The type extra carries the string resource id itself as an int, not its text.
        intent.putExtra("type", R.string.release_announcement);
        intent.putExtra("tribe_id", tribeId);
        startActivity(intent);
    }
}
