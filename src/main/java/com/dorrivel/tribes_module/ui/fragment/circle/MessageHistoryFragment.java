/*
 * Shows a tribe's messages in one of two modes chosen by the "type" argument, which holds a string
 * resource id: historical news is paged and can be cleared, and spot news is one unpaged list.
 * loadByType picks the request for the mode on the first load and on pull-to-refresh, and release
 * builds the adapter and sets up the clear button and refresh listener. The clear button asks for
 * confirmation, deletes the history on the server and reloads from page one. Every request carries
 * the tribe id from the host activity's intent.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.TribeType;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.dynamic.TribeFeedItem;
import com.dorrivel.tribes_module.item.circle.MessageHistoryItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Description:   历史消息和订阅圈子信息
 */
public class MessageHistoryFragment extends BaseFragment {

    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.clear_layout)
    LinearLayout clearLayout;

    private BaseRvAdapter adapter;

    /**
     * Created only in history mode; spot news never pages, so it stays null there.
     */
    private PageParams pageParams;
    private int listType;
    private String tribeId = "";
    /**
     * Message kind sent together with the tribe id in the history page request.
     */
    private static String MESSAGE_TYPE = "history_message";


    /**
     * loadByType compares i with R.string.historical_news and R.string.spot_news, and any other
     * value makes the fragment load nothing.
     */
    public static MessageHistoryFragment newInstance(int i) {
        MessageHistoryFragment messageHistoryFragment = new MessageHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        messageHistoryFragment.setArguments(bundle);
        return messageHistoryFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_history;
    }

    @Override
    public void initView(Bundle saveInstance) {
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        listType = getArguments().getInt("type");

    }

    @Override
    public void loadData() {
        loadByType();
    }

    private void loadByType() {
        // A fresh PageParams on every history load makes both the first load and a refresh start
        // at page one.
        if (listType == R.string.historical_news) {
            pageParams = new PageParams();
            loadHistoryNews();
        } else if (listType == R.string.spot_news) {
            loadSpotNews();
        }
    }

    @Override
    public void release() {
        // The clear button is shown only in history mode, the only mode that uses pageParams and
        // clearHistory.
        clearLayout.setVisibility(listType == R.string.historical_news ? View.VISIBLE : View.GONE);
        adapter = new BaseRvAdapter() {

            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int type) {
                return new MessageHistoryItem(tribeId);
            }
        };
        recyclerView.setAdapter(adapter);
        if (listType == R.string.historical_news) {
            clearLayout.setVisibility(View.VISIBLE);

        } else {
            // Spot news arrives as a single list, so load-more is turned off.
            adapter.getExtraHelper().setLoadMoreEnabled(false);
            clearLayout.setVisibility(View.GONE);
        }

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadByType();
            }
        });
    }

    private void loadSpotNews() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getCommerceApi().messageList(JsonUtils.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<List<TribeFeedItem>>() {
                    @Override
                    public void onSuccess(List<TribeFeedItem> data) {
                        // A null or empty reply keeps whatever list is already shown.
                        if (data != null && data.size() > 0) {
                            adapter.setData(data);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    private void loadHistoryNews() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getCommerceApi().messageListPage(JsonUtils.toJson(new TribeType(tribeId, MESSAGE_TYPE)), JsonUtils.toJson(pageParams)), this)
                .execute(new BaseResultCallback<ListData<TribeFeedItem>>() {
                    @Override
                    public void onSuccess(ListData<TribeFeedItem> data) {
                        // Page one replaces the rows and installs a load-more listener that
                        // advances pageParams and calls this method again; later pages are
                        // appended and the whole list is redrawn.
                        if (pageParams.currPage == 1) {
                            adapter.setData(data.listDate);
                            adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    pageParams.nextPage();
                                    loadHistoryNews();
                                }
                            });
                        } else {
                            adapter.getData().addAll(data.listDate);
                            adapter.notifyDataSetChanged();
                        }
                        // The helper is told whether the page came back empty and whether it was
                        // full: if perPage were 10, a reply of 10 rows passes false and true, and
                        // a reply of 4 passes false and false.
                        adapter.getExtraHelper().onLoadComplete(data.listDate.size() == 0, data.listDate.size() == pageParams.perPage);


                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // A failed later page rolls currPage back by one, so the next load-more
                        // asks for the failed page again; a failure on page one only stops the
                        // refresh.
                        if (pageParams.currPage > 1 && adapter != null) {
                            pageParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });
    }


    @OnClick(R2.id.clear_layout)
    public void onViewClicked() {
        // With no rows there is nothing to clear, so a toast replaces the dialog.
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            OverallSingleDiaLog.getInstance(getContext(), getLifecycle())
                    .newBuilder()
                    .setTitle("是否清空消息")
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
                            clearHistory();
                        }
                    })
                    .build()
                    .show();

        } else {
            ToastUtils.show("数据已清空");
        }
    }

    private void clearHistory() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getCommerceApi().deleteHistoryMessage(JsonUtils.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.show(getErrorMessage());
                        // After clearing, paging restarts at page one and the shown rows are
                        // emptied at once; the page-one reply refills them through setData.
                        pageParams = new PageParams();
                        loadHistoryNews();
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }
}
