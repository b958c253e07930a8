/*
 * Shows a tribe's topics in a paged list with pull-to-refresh, and lets each row delete its topic.
 * The tribe id comes from the hosting activity's intent in initView. loadCircles sends that id
 * together with the shared pageParams. Its success callback either builds a new adapter for the
 * first page or appends to the existing one. Refresh replaces pageParams and reloads, while the
 * adapter's load-more hook advances pageParams and calls loadCircles again, so both paths share
 * one request method and one paging object. Row deletes go through deleteCircle, which edits the
 * adapter's data in place.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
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
import com.dorrivel.tribes_module.data.request.release.TribeIdsParams;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetailTopic;
import com.dorrivel.tribes_module.data.response.tribe2.TribeTopicList;
import com.dorrivel.tribes_module.item.management.TopicInfoItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CircleManagementFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Read from the activity intent, not the fragment arguments; getStringExtra gives null when
     * "tribe_id" is absent.
     */
    private String tribeId;
    /**
     * Raw-typed adapter built by the first non-empty first-page response; it stays null until
     * then, which is why the empty and error branches check it.
     */
    private BaseRvAdapter adapter;
    /**
     * Paging cursor shared by refresh, load-more and the error rollback; refresh replaces it with
     * a new instance rather than resetting it.
     */
    private PageParams pageParams = new PageParams();

    /**
     * The arguments bundle is left empty because the tribe id is taken from the host activity's
     * intent instead.
     */
    public static CircleManagementFragment newInstance() {
        CircleManagementFragment fragment = new CircleManagementFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void loadData() {
        loadCircles();
    }

    /**
     * Attaches the listeners to the bound views. Glide image requests are paused only while a
     * fling is settling and resumed once the list is idle or being dragged by a finger.
     */
    @Override
    public void release() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A fresh PageParams drops the page that earlier load-more calls advanced to,
                // before reloading.
                pageParams = new PageParams();
                loadCircles();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Glide.with(CircleManagementFragment.this.getContext()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Glide.with(CircleManagementFragment.this.getContext()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Glide.with(CircleManagementFragment.this.getContext()).pauseRequests();
                        break;
                }
            }
        });
    }

    /**
     * Requests one page for tribeId, with the id and the current pageParams both serialized to
     * JSON and loading tied to this fragment's lifecycle. Success branches on pageParams.currPage;
     * failure rolls paging back.
     */
    private void loadCircles() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().topicListPage(JsonUtils.toJson(new TribeId(tribeId)), JsonUtils.toJson(pageParams)), this)
                .execute(new BaseResultCallback<TribeTopicList>() {
                    @Override
                    public void onSuccess(TribeTopicList data) {
                        // Ends the refresh animation whether the load came from a pull, the
                        // initial load or a load-more.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        List<TribeDetailTopic> topicList = data.topicList;
                        if (topicList != null && topicList.size() > 0) {
                            // A first page gets a new adapter that replaces any earlier one, which
                            // also drops rows from a previous paging run.
                            if (pageParams.currPage == 1) {

                                adapter = new BaseRvAdapter<TribeDetailTopic>(topicList) {

                                    @Override
                                    protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                                        return new TopicInfoItem(new TopicInfoItem.TopicDeleteListener() {
                                            @Override
                                            public void onDelete(String topicId, int position) {
                                                // The position is the row index the item reported
                                                // when delete was tapped.
                                                deleteCircle(topicId, position);
                                            }
                                        });
                                    }
                                };
                                recyclerView.setAdapter(adapter);
                                // Load-more advances the shared pageParams and reuses loadCircles,
                                // so the next response takes the append branch.
                                adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                    @Override
                                    public void requestLoadMore() {
                                        pageParams.nextPage();
                                        loadCircles();
                                    }
                                });
                            } else {
                                // Appends after the current last row and notifies only the
                                // inserted range; for example, 20 rows plus 10 new ones notifies
                                // positions 20 to 29.
                                int start = adapter.getData().size();
                                adapter.getData().addAll(topicList);
                                adapter.notifyItemRangeInserted(start, topicList.size());
                            }
                            // The second argument is true only for a full page. With perPage 10, a
                            // 10-row page keeps load-more active and a 7-row page marks the end.
                            adapter.getExtraHelper().onLoadComplete(false, topicList.size() == pageParams.perPage);
                        } else {
                            // An empty page builds nothing; if an adapter already exists,
                            // load-more is switched off because no further rows came back.
                            if (adapter != null) {
                                adapter.getExtraHelper().setLoadMoreEnabled(false);
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // After a failed load-more, currPage is stepped back by one so that the
                        // next load-more asks for the same page again, and completion is reported
                        // with more still available. The first page is excluded, and so is the
                        // case where no adapter exists.
                        if (pageParams.currPage > 1 && adapter != null) {
                            pageParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });
    }

    /**
     * Asks the server to delete topicId within tribeId. The row is removed locally only on
     * success, at the position captured when it was tapped.
     */
    private void deleteCircle(String topicId, int position) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().deleteTopic(JsonUtils.toJson(new TribeIdsParams(tribeId, topicId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.show("删除成功");
                        adapter.getData().remove(position);
                        // Redraws the whole list so the rows below the removed one shift up.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure the list is left unchanged and only a failure toast is shown.
                        ToastUtils.show("删除失败");
                    }
                });
    }
}
