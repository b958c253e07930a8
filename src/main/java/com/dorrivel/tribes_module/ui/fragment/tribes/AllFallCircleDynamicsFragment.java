/*
 * Shows a paged list of tribe topics in a pull-to-refresh list and lets the user delete, like or
 * comment on a topic. loadDynamics requests the page held in pageParams. A first page builds a new
 * adapter whose load-more hook advances pageParams and calls loadDynamics again; later pages
 * append rows. Row actions record the tapped row in selectedPosition, and the like flow,
 * refreshItem and the event-bus handler later patch that one row's counts in place. A delete, a
 * pull-to-refresh or a "delete" event resets to page one and reloads everything.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.TopicHelper;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.response.dynamic.TribeTopicItem;
import com.dorrivel.tribes_module.item.circle.CircleDetailItem;
import com.dorrivel.tribes_module.ui.fragment.circle.community.model.CommunityModel;
import com.dorrivel.tribes_module.ui.fragment.circle.community.model.CommunityModelImpl;
import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AllFallCircleDynamicsFragment extends BaseFragment {
    private BaseRvAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Created in initView. It carries out the delete, like and topic-detail requests, so it is
     * null until initView has run.
     */
    private CommunityModel presenter;
    /*当前选中 item 位置 */
    private int selectedPosition = -1;
    /*当前选中 圈子id */
    private String selectedCircleId = "";
    /*当前选中动态 id*/
    private String selectedDynamicId = "";
    /**
     * Shared paging cursor. resetPage, nextPage and the error rollback change currPage, and each
     * loadDynamics sends its current state, so the page requested is whatever the last change
     * left.
     */
    private PageParams pageParams = new PageParams();

    public static AllFallCircleDynamicsFragment newInstance() {
        AllFallCircleDynamicsFragment fragment = new AllFallCircleDynamicsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.dorrivel.tribes_module.R.layout.simple_refresh_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        presenter = new CommunityModelImpl(this);
    }

    @Override
    public void loadData() {
        loadDynamics();
    }

    @Override
    public void release() {
        // A pull resets pageParams to page one before reloading, so the response takes the
        // first-page path and rebuilds the adapter. The success or error callback stops the
        // spinner.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageParams.resetPage();
                loadDynamics();
            }
        });
    }

    /*<-----------------------载入部落圈动态---------------------->*/
    public void loadDynamics() {
        // The request body is pageParams serialized at call time, so a later nextPage or resetPage
        // does not alter a request already sent.
        TopicHelper.loadTopicList(this, JsonUtils.toJson(pageParams), new BaseResultCallback<ListData<TribeTopicItem>>() {
            @Override
            public void onSuccess(ListData<TribeTopicItem> data) {
                // A first page replaces the rows, so a position stored for the old rows no longer
                // points at its topic.
                if (pageParams.currPage == 1) selectedPosition = -1;
                // A null or empty later page leaves the current rows unchanged. An empty first page
                // clears them. If it is the very first load, no adapter is created and nothing is
                // shown.
                if (data.listDate != null && data.listDate.size() > 0) {
                    // A first page builds a fresh adapter over the returned list instead of
                    // editing the old one, so rows from earlier pages are dropped.
                    if (pageParams.currPage == 1) {
                        adapter = new BaseRvAdapter<TribeTopicItem>(data.listDate) {
                            @Override
                            protected RvConvertViewHolder.ConvertListener createConvertHelper(int position) {
                                // Each row gets its own item helper, built with the current user's
                                // id. Its callbacks report the row position and ids back to this
                                // fragment.
                                CircleDetailItem cdi = new CircleDetailItem(DisplayUtils.getUserId(AllFallCircleDynamicsFragment.this.getContext()), 1);

                                cdi.setOnCircleDetailItemListener(new CircleDetailItem.OnItemActionListener() {
                                    @Override
                                    public void onDelete(int position, String circleId, String dynamicId) {
                                        // Deletion waits for the positive button; the negative
                                        // button only dismisses the dialog. A confirmed delete
                                        // reloads from page one rather than removing the row
                                        // locally.
                                        OverallSingleDiaLog.getInstance(getActivity(), getActivity().getLifecycle())
                                                .newBuilder()
                                                .setMessage("提示")
                                                .setTitle("是否删除此话题")
                                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        deleteDynamic(circleId, dynamicId);
                                                    }
                                                })
                                                .build()
                                                .show();
                                    }

                                    @Override
                                    public void onPraise(String circleId, String dynamicId, int position) {
                                        // The position is stored before the request so that
                                        // refreshItem, called after the like succeeds, knows which
                                        // row to patch.
                                        selectedPosition = position;
                                        likeDynamic(circleId, dynamicId);
                                    }

                                    @Override
                                    public void onComment(int position) {
                                        // A comment only records the row. The updated counts
                                        // arrive later through the "comment_on" or "update_topic"
                                        // event handled in onMessage.
                                        selectedPosition = position;
                                    }

                                    @Override
                                    public void onCancelPraise(String circleId, String dynamicId, int position) {
                                        // Cancelling a like records the row and both ids but sends
                                        // no request from here.
                                        selectedPosition = position;
                                        selectedDynamicId = dynamicId;
                                        selectedCircleId = circleId;
                                    }
                                });
                                return cdi;
                            }
                        };

                        recyclerView.setAdapter(adapter);

                        // The load-more hook is attached to each new adapter. It advances
                        // pageParams before loading, and onError steps the page back if that load
                        // fails.
                        adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                            @Override
                            public void requestLoadMore() {
                                pageParams.nextPage();
                                loadDynamics();
                            }
                        });

                    } else {
                        // Later pages are appended. The inserted range starts at the old size: for
                        // example, 20 rows plus 10 new gives size 30 and notifies positions 20 to
                        // 29.
                        adapter.getData().addAll(data.listDate);
                        adapter.notifyItemRangeInserted(adapter.getData().size() - data.listDate.size(), data.listDate.size());
                    }

                    // More pages are offered only when this page came back full. If perPage is 10,
                    // a page of 10 keeps load more on, while a page of 7 ends it.
                    adapter.getExtraHelper().onLoadComplete(false, data.listDate.size() != pageParams.perPage ? false : true);

                } else {
                    if (adapter != null) {
                        if (pageParams.currPage == 1) adapter.setData(data.listDate);
                        // After an empty or missing page no further pages are requested, whether
                        // or not the rows were replaced.
                        adapter.getExtraHelper().setLoadMoreEnabled(false);
                    }
                }

                // The spinner is stopped only when one is showing, so first loads and load-more
                // responses leave it alone.
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
            }

            @Override
            public void onError(RequestResultException e) {

                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                // A failed later page undoes the nextPage from the load-more hook, so the next
                // load more asks for the same page again. For example, page 3 goes back to 2, and
                // the retry requests 3. A failed first page keeps page 1.
                if (pageParams.currPage > 1 && adapter != null) {
                    pageParams.currPage--;
                    adapter.getExtraHelper().onLoadComplete(false, true);
                }
                ToastUtils.show(e.getErrorMessage());
            }
        });
    }

    /*<-----------------------删除指定 item---------------------->*/
    private void deleteDynamic(final String circleId, final String dynamicId) {
        presenter.deleteTopic(circleId, dynamicId, new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // A successful delete reloads from page one, which rebuilds the adapter and sets
                // selectedPosition back to -1.
                pageParams.resetPage();
                loadDynamics();
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtils.show(e.getErrorMessage());
            }
        });
    }

    /*<-----------------------喜欢动态---------------------->*/
    public void likeDynamic(final String circleId, final String dynamicId) {
        presenter.likeTopic(circleId, dynamicId, new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String str) {
                // After a like, the topic is fetched again so the row shows the server's counts.
                refreshItem(circleId, dynamicId);

            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtils.show(e.getErrorMessage());
            }
        });
    }

    /*<-----------------------刷新动态---------------------->*/
    public void refreshItem(String circleId, String dynamicId) {
        presenter.loadTopicDetail(circleId, dynamicId, new BaseResultCallback<TribeTopicItem>() {
            @Override
            public void onSuccess(TribeTopicItem tribeTopicItem) {
                // The stored position is used, not the ids passed in, so the patched row is the
                // one last tapped. After a first-page reload it is -1, and nothing changes.
                if (selectedPosition != -1) {
                    TribeTopicItem item = (TribeTopicItem) adapter.getData().get(selectedPosition);

                    // Only the like count, the user's own like flag, the liker info and the
                    // comment count are copied; the rest of the row is kept.
                    item.upvoteNum = tribeTopicItem.upvoteNum;
                    item.myUpvote = tribeTopicItem.myUpvote;
                    item.upvoteInfo = tribeTopicItem.upvoteInfo;
                    item.commentNum = tribeTopicItem.commentNum;

                    adapter.notifyItemChanged(selectedPosition);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtils.show(e.getErrorMessage());
            }
        });
    }


    /*<-----------------------EventBus---------------------->*/
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onMessage(EventBusInfo info) {
        // A missing type or message becomes an empty string, so neither the equals test nor the
        // switch on a String ever receives null.
        String type = StringUtils.isEmpty(info.getBusType()) ? "" : info.getBusType();
        if ("circle_dynamics".equals(type)) {
            String msg = StringUtils.isEmpty(info.getBusMsg()) ? "" : info.getBusMsg();
            switch (msg) {

                // Both cases copy the same four fields as refreshItem from the event's item into
                // the last selected row. An event with no item, or with no row selected, is
                // ignored.
                case "comment_on":
                case "update_topic":
                    TribeTopicItem item = (TribeTopicItem) info.getData();
                    if (selectedPosition != -1 && item != null) {
                        TribeTopicItem mItem = (TribeTopicItem) adapter.getData().get(selectedPosition);

                        mItem.upvoteNum = item.upvoteNum;
                        mItem.myUpvote = item.myUpvote;
                        mItem.upvoteInfo = item.upvoteInfo;
                        mItem.commentNum = item.commentNum;

                        adapter.notifyItemChanged(selectedPosition);
                    }
                    break;
                // A delete made elsewhere reloads from page one.
                case "delete":
                    pageParams.resetPage();
                    loadDynamics();
                    break;
                case "praise":
                    // This applies the same patch as "comment_on". It reuses the variable declared
                    // in that case, since all cases of a switch share one scope.
                    item = (TribeTopicItem) info.getData();
                    if (selectedPosition != -1 && item != null) {
                        TribeTopicItem mItem = (TribeTopicItem) adapter.getData().get(selectedPosition);

                        mItem.upvoteNum = item.upvoteNum;
                        mItem.myUpvote = item.myUpvote;
                        mItem.upvoteInfo = item.upvoteInfo;
                        mItem.commentNum = item.commentNum;

                        adapter.notifyItemChanged(selectedPosition);
                    }
                    break;
            }

        }
    }
}
