/*
 * Shows a fixed list of message categories and refreshes the message data behind it. The rows come
 * from a resource array of ids that setupAdapter reads once, so the rows themselves never change.
 * loadMessages fetches a MessageList, stores it on the host activity's intent under
 * "message_list", and asks the adapter to rebind. initData builds the adapter before the first
 * load, and the pull-to-refresh listener set in initEvent reruns the same load. Both callbacks
 * close the refresh spinner, so it closes whether the request succeeds or fails.
 */
package com.dorrivel.yhw.ui.fragment.message;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.MessageCenterItem;
import com.dorrivel.yhw.adapter.itemdecoration.DividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.response.message.MessageList;
import com.dorrivel.yhw.data.service.MessageService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindArray(R.array.message_center_title)
    TypedArray titles;

    /**
     * Built in setupAdapter and holds resource ids, not messages; loadMessages must run after
     * setupAdapter, because onSuccess calls notifyDataSetChanged on this field.
     */
    private BaseRvAdapter<Integer> adapter;

    public static MessageCenterFragment newInstance() {
        Bundle args = new Bundle();
        MessageCenterFragment fragment = new MessageCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_message_center;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        setLazyLoad(false);
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMessages();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        setupAdapter();
        loadMessages();
    }

    private void setupAdapter() {
        List<Integer> ids = new ArrayList<>();
        // Each array entry is read as a resource id; an entry that is not a resource adds 0 as
        // that row's id instead of failing.
        for (int i = 0; i < titles.length(); i++) {
            ids.add(titles.getResourceId(i, 0));
        }
        adapter = new BaseRvAdapter<Integer>(ids) {
            @Override
            protected RvConvertViewHolder.ConvertListener<Integer> createConvertHelper(int viewType) {
                return new MessageCenterItem();
            }
        };
        // Load-more is off because the category rows are fixed and have no further pages.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        recyclerView.setAdapter(adapter);
    }


    public void loadMessages() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(
                        RetrofitManager.createService(MessageService.class)
                                .getMessageList()
                        , this)
                .execute(new BaseResultCallback<MessageList>() {
                    @Override
                    public void onSuccess(MessageList data) {
                        // Finish only when a refresh is running, since the first load from
                        // initData is not a pull-to-refresh.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        if (getActivity() != null) {
                            // The response is kept on the activity's intent, not in the adapter;
                            // it is skipped when the fragment is detached, because getActivity()
                            // is then null.
                            getActivity().getIntent().putExtra("message_list", data);
                        }
                        // Rebinds every category row; the id list is unchanged, so only the row
                        // views are redrawn.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });

    }
}
