/*
 * Lists the group chats the user has joined in a RecyclerView with pull-to-refresh. loadData
 * builds the adapter, turns load-more off, sets an empty view and then requests the list. release
 * hooks pull-to-refresh to the same request. Each result replaces the adapter's data, and both
 * callbacks end any running refresh.
 */
package com.quatelio.friend_module.ui.fragment.contact;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.EmptyViewUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.R2;
import com.quatelio.friend_module.adapter.item.GroupChatItem;
import com.quatelio.friend_module.api.holder.ApiService;
import com.quatelio.friend_module.model.chat.ChatMsgInfo;

import java.util.List;

/**
 * 群聊列表
 */
public class GroupChatListFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Created in loadData. Both load callbacks use it, so it must exist before the first
     * loadGroupChats.
     */
    private BaseRvAdapter<ChatMsgInfo> adapter;

    /**
     * Attaches an empty arguments bundle; nothing here reads any arguments.
     */
    public static GroupChatListFragment newInstance() {
        GroupChatListFragment fragment = new GroupChatListFragment();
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

    }

    @Override
    public void loadData() {
        // createConvertHelper ignores viewType, so every row is drawn by a new GroupChatItem.
        adapter = new BaseRvAdapter<ChatMsgInfo>() {
            @Override
            protected RvConvertViewHolder.ConvertListener<ChatMsgInfo> createConvertHelper(int viewType) {
                return new GroupChatItem();
            }
        };
        // With load-more off, the whole list comes from a single request and there is no paging.
        adapter.getExtraHelper()
                .setLoadMoreEnabled(false);
        // Shown when the adapter has no items; its text says that no group chat has been joined
        // yet.
        adapter.getExtraHelper()
                .setEmptyView(EmptyViewUtils.createEmptyView(getContext(), "尚未加入群聊"));
        recyclerView.setAdapter(adapter);

        // The first request starts only after the adapter is attached, which the callbacks
        // require.
        loadGroupChats();
    }

    @Override
    public void release() {
        // Each pull calls loadGroupChats again, and its result replaces the list.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadGroupChats();
            }
        });
    }

    /**
     * 加载群聊列表
     */
    private void loadGroupChats() {
        // The group-list Flowable is passed with this fragment, binding the request to the
        // fragment's lifecycle.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiService.getInstance().getYunGroupList(), this)
                .execute(new BaseResultCallback<List<ChatMsgInfo>>() {
                    @Override
                    public void onSuccess(List<ChatMsgInfo> data) {
                        // setData replaces the adapter's contents with the server result, so a
                        // refresh never appends duplicate rows.
                        adapter.setData(data);
                        // refresh is null after unbind, and finishRefresh runs only while isRefreshing() reports true.
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        // A failed load keeps whatever rows the adapter already holds and only
                        // reports the server's message.
                        ToastUtils.show(error.getErrorMessage());
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }
}
