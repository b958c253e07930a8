/*
 * Shows the user's own topics in a tribe as a paged, pull-to-refresh list, with a header that
 * offers "release" and "history" entries. initView registers a broadcast receiver and reads the
 * tribe id and owner flag; loadData builds the adapter and then fetches page one; release hooks up
 * pull-to-refresh. loadTopics is the single fetch path: page 1 replaces the rows and installs the
 * load-more listener, and later pages append. Praise, delete and sort each call the server and
 * broadcast this class's name; delete and sort then reload from page one. The receiver stays
 * registered until onDestroy.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.ui.view.actionsheet.ActionSheet;
import com.dorrivel.lib.ui.view.actionsheet.Method;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.TribeType;
import com.dorrivel.tribes_module.data.request.circle.SortTopicParam;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIds;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.response.dynamic.TribeTopicItem;
import com.dorrivel.tribes_module.item.circle.MyReleaseTopicItem;
import com.dorrivel.tribes_module.ui.activity.circle.MessageHistoryActivity;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.dorrivel.tribes_module.ui.fragment.release.ReleaseDynamicsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class MyReleaseTopicFragment extends BaseFragment {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    private BaseRvAdapter<TribeTopicItem> adapter;

    /**
     * Shared paging state holding currPage and perPage. It is changed by refresh, load-more, error
     * rollback and the broadcast handler, and is sent as JSON with every list request.
     */
    private PageParams pageParams = new PageParams();
    /**
     * Taken from the host activity's "tribe_id" extra, so it is null when that extra is absent.
     */
    private String tribeId;
    /**
     * Handed to every row item; it is false when the "owner" extra is missing.
     */
    private boolean isOwner;
    /**
     * Created in initView and set to null after unregistering in onDestroy, so it is never
     * unregistered twice.
     */
    private RefreshReceiver refreshReceiver;

    public static MyReleaseTopicFragment newInstance() {
        Bundle args = new Bundle();
        MyReleaseTopicFragment fragment = new MyReleaseTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        refreshReceiver = new RefreshReceiver();

        // Filters on the class names of the topic-details and release fragments; either broadcast
        // triggers a full reload in RefreshReceiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(CircleTopicDetailsFragment.class.getName());
        filter.addAction(ReleaseDynamicsFragment.class.getName());
        // Registered on the context rather than on the view, so it keeps receiving until
        // onDestroy.
        getContext().registerReceiver(refreshReceiver, filter);

        // The ids come from the activity's intent, not from this fragment's arguments, which
        // newInstance leaves empty.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        isOwner = getActivity().getIntent().getBooleanExtra("owner", false);
    }

    @Override
    public void loadData() {
        // The adapter must exist before loadTopics runs, because its success callback writes into
        // the adapter.
        setupAdapter();
        loadTopics();
    }

    @Override
    public void release() {
        refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1 so that onSuccess replaces the rows instead of appending to
                // them.
                pageParams.resetPage();
                loadTopics();
            }
        });
    }

    /**
     * Fetches one page of the "my_topic" list for tribeId, using whatever page pageParams holds.
     * Callers reset or advance the page before calling.
     */
    private void loadTopics() {
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi().circleTopicList(JsonUtils.toJson(new TribeType(tribeId, "my_topic")), JsonUtils.toJson(pageParams)), this)
                .execute(new BaseResultCallback<ListData<TribeTopicItem>>() {
                    @Override
                    public void onSuccess(ListData<TribeTopicItem> data) {
                        List<TribeTopicItem> listDate = data.listDate;
                        // Page 1 replaces the data and reinstalls the load-more listener. Each
                        // load-more advances the page and calls back here, so paging loops through
                        // this method.
                        if (pageParams.currPage == 1) {
                            adapter.setData(listDate);
                            adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    pageParams.nextPage();
                                    loadTopics();
                                }
                            });
                        } else {
                            // Later pages are appended, and the insertion is reported from
                            // itemCount - 1. For example, itemCount 11 plus 10 new rows notifies
                            // positions 10 through 19.
                            int positionStart = adapter.getItemCount() - 1;
                            adapter.getData().addAll(listDate);
                            adapter.notifyItemRangeInserted(positionStart, listDate.size());
                        }
                        // The first flag is true for an empty page. The second is true only when
                        // exactly perPage rows arrived: with perPage 10, a 10-row page gives true
                        // and a 7-row page gives false.
                        adapter.getExtraHelper().onLoadComplete(listDate.size() == 0, listDate.size() ==
                                pageParams.perPage);

                        // Stops the spinner only when a pull-to-refresh started this load.
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();
                        // A failed load-more steps currPage back, so the next load-more asks for
                        // the same page again, and the helper is told the load ended with more
                        // still available. A failed page 1 leaves currPage unchanged.
                        if (pageParams.currPage > 1 && adapter != null) {
                            pageParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });

    }

    /**
     * Builds the topic adapter and attaches it, then adds a header with two entry points. Each row
     * helper receives isOwner and a listener that turns row actions into server calls.
     */
    private void setupAdapter() {
        adapter = new BaseRvAdapter<TribeTopicItem>() {
            @Override
            protected RvConvertViewHolder.ConvertListener<TribeTopicItem> createConvertHelper(int viewType) {
                MyReleaseTopicItem myReleaseTopicItem = new MyReleaseTopicItem(isOwner);
                myReleaseTopicItem.setOnMyTopicItemClickListener(new MyReleaseTopicItem.TopicActionListener() {

                    @Override
                    public void onActionClick(String tribeId, String topicId, int actionType, int position) {
                        // Action 1 toggles praise and action 2 asks for confirmation before
                        // deleting; any other value does nothing.
                        switch (actionType) {
                            case 1:
                                togglePraise(tribeId, topicId, position);
                                break;
                            case 2:
                                OverallSingleDiaLog.getInstance(getContext(), getLifecycle()).newBuilder()
                                        .setMessage("提示")
                                        .setTitle("是否删除此话题")
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        })
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                                // The delete request is sent only from the positive
                                                // button, after the dialog is dismissed.
                                                deleteTopic(tribeId, topicId);
                                            }
                                        })
                                        .build(new String[0]).show();
                                break;
                        }
                    }

                    @Override
                    public void onTopToggle(String tribeId, String topicId, String sortNum) {
                        // sortNum is passed on as sortTopic's third argument.
                        sortTopic(tribeId, topicId, sortNum);
                    }
                });
                return myReleaseTopicItem;
            }
        };
        recyclerView.setAdapter(adapter);

        // Inflated with no parent, then added through the adapter's extra helper, which places it
        // ahead of the topic rows.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.list_history_head, null);
        adapter.getExtraHelper().addHeader(headerView);
        headerView.findViewById(R.id.release_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ActionSheet actionSheet = new ActionSheet(getContext());
                // Choice 0 opens the release screen in text mode and choice 1 in image-text mode;
                // the mode travels as a string resource id in "type". Any other index sends no
                // "type" extra.
                actionSheet.show(getResources().getStringArray(R.array.select_content), new Method.Action1<Integer>() {
                    @Override
                    public void run(Integer integer) {
                        actionSheet.dismiss();
                        final Intent intent = new Intent(getContext(), ReleaseDynamicsActivity.class);
                        switch (integer) {
                            case 0:
                                intent.putExtra("type", R.string.dynamics_text);
                                break;
                            case 1:
                                intent.putExtra("type", R.string.dynamics_image_text);
                                break;
                        }
                        intent.putExtra("tribe_id", tribeId);
                        startActivity(intent);
                    }
                });
            }
        });

        headerView.findViewById(R.id.history_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the history screen for this tribe, again passing a string resource id as
                // "type".
                Intent intent = new Intent(getContext(), MessageHistoryActivity.class);
                intent.putExtra("tribe_id", tribeId);
                intent.putExtra("type", R.string.historical_news);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the upvote request and, on success, flips the row's local state instead of reloading.
     * For example, myUpvote "1" with upvoteNum "5" becomes "0" and "4"; any other myUpvote becomes
     * "1" and the count goes up by one. upvoteNum must parse as an int, or parseInt throws
     * NumberFormatException.
     */
    private void togglePraise(String tribeId, String topicId, int position) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi().upvoteTopic(JsonUtils.toJson(new TribeTopicIds(tribeId, topicId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // This class's name is not among the actions this fragment's receiver
                        // listens for, so the broadcast reaches only other receivers.
                        getActivity().sendBroadcast(new Intent(MyReleaseTopicFragment.class.getName()));
                        // position is a data index here, so the lookup uses it without the header
                        // shift.
                        TribeTopicItem item = adapter.getData().get(position);
                        if (item.myUpvote.equals("1")) {
                            item.myUpvote = "0";
                            int integer = Integer.parseInt(item.upvoteNum);
                            item.upvoteNum = String.valueOf(integer - 1);
                        } else {
                            item.myUpvote = "1";
                            int integer = Integer.parseInt(item.upvoteNum);
                            item.upvoteNum = String.valueOf(integer + 1);
                        }
                        // adapter positions are shifted by the header view
                        adapter.notifyItemChanged(position + 1);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * On success, reloads from page one instead of removing a single row, so the list and the
     * paging match the server.
     */
    private void deleteTopic(String tribeId, String topicId) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi().deleteTopic(JsonUtils.toJson(new TribeTopicIds(tribeId, topicId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show(getErrorMessage());
                        getActivity().sendBroadcast(new Intent(MyReleaseTopicFragment.class.getName()));
                        pageParams.resetPage();
                        loadTopics();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * Sends the tribe id and the two values in a SortTopicParam. Success and failure both reload
     * page one, so the shown order follows the server either way.
     */
    private void sortTopic(String tribeId, String fromId, String toId) {
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi().sortTopic(JsonUtils.toJson(new SortTopicParam(tribeId, fromId, toId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show(getErrorMessage());
                        getActivity().sendBroadcast(new Intent(MyReleaseTopicFragment.class.getName()));
                        pageParams.resetPage();
                        loadTopics();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                        pageParams.resetPage();
                        loadTopics();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver from the same context it was registered on in initView.
        super.onDestroy();
        if (refreshReceiver != null) {
            getContext().unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
    }

    /**
     * On either registered action, clears the list and notifies at once, so old rows disappear
     * before page one arrives. The action check repeats the filter's two names.
     */
    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ReleaseDynamicsFragment.class.getName())
                    || intent.getAction().equals(CircleTopicDetailsFragment.class.getName())) {
                pageParams.resetPage();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                loadTopics();
            }
        }
    }
}
