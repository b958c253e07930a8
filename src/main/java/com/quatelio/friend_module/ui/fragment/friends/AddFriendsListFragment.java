/*
 * Shows the incoming friend applications fetched from the app's API in a pull-to-refresh list, and
 * lets the user accept each one. The list is loaded by loadFriends, which is called on first load,
 * on pull-to-refresh, and whenever a NIM friend-change notification or an AddFriend system message
 * arrives. Accepting a row posts the acceptance to the server first. Only after the server
 * succeeds does it acknowledge the request in NIM and mark that row locally. The two NIM observers
 * are registered in initView and must be unregistered with the same instances in onDestroy.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.SystemMessageObserver;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.R2;
import com.quatelio.friend_module.adapter.item.AddFriendsItem;
import com.quatelio.friend_module.api.holder.ApiService;
import com.quatelio.friend_module.model.FriendShipId;
import com.quatelio.friend_module.model.chat.AcceptApplyInfo;
import com.quatelio.friend_module.model.chat.EaseFriendInfo;

import java.util.List;

public class AddFriendsListFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Holds the current application list; acceptFriend changes rows in it in place instead of
     * reloading.
     */
    private BaseRvAdapter<EaseFriendInfo> adapter;


    /**
     * The arguments bundle is always empty; this fragment takes no parameters.
     */
    public static AddFriendsListFragment newInstance() {
        AddFriendsListFragment fragment = new AddFriendsListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration happens as soon as the view is built, so a notification can call
        // loadFriends early; loadFriends writes into the adapter, which initAdapter creates on the
        // next line.
        registerObservers(true);
        initAdapter();
    }

    private void initAdapter() {
        // Every view type gets the same AddFriendsItem row, whose accept callback passes the row's
        // id and adapter position to acceptFriend.
        adapter = new BaseRvAdapter<EaseFriendInfo>() {
            @Override
            protected RvConvertViewHolder.ConvertListener<EaseFriendInfo> createConvertHelper(int viewType) {
                return new AddFriendsItem(new AddFriendsItem.OnAcceptListener() {
                    @Override
                    public void onAccept(String id, int position) {
                        acceptFriend(id, position);
                    }
                });
            }
        };
        // Load-more is off because getApplyList returns the whole list in one response.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void loadData() {
        loadFriends();
    }

    /**
     * Pull-to-refresh simply reruns the full load.
     */
    @Override
    public void release() {
        //下拉刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadFriends();
            }

        });
    }


    /**
     * Replaces the adapter data with the server list on success. The refresh indicator is finished
     * on both success and error so it never stays spinning; the null check covers the case where
     * the bound view has already been cleared by unbind.
     */
    public void loadFriends() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiService.getInstance().getApplyList(), this)
                .execute(new BaseResultCallback<List<EaseFriendInfo>>() {
                    @Override
                    public void onSuccess(List<EaseFriendInfo> list) {
                        adapter.setData(list);
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });

    }

    /**
     * 同意好友申请
     */
    public void acceptFriend(String id, final int position) {
        // The server is asked first, with a JSON FriendShipId built from the row id. The NIM
        // acknowledgement uses tarAccid from the server's reply, so it cannot start before the
        // server answers.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiService.getInstance().acceptApply(JsonUtils.toJson(new FriendShipId(id))), this)
                .execute(new BaseResultCallback<AcceptApplyInfo>() {
                    @Override
                    public void onSuccess(AcceptApplyInfo info) {
                        // The NIM outcome is only logged; the row below is updated whatever NIM
                        // returns.
                        NIMClient.getService(FriendService.class).ackAddFriendRequest(info.tarAccid, true).setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                Log.e("YUNXIN", "添加成功");
                            }

                            @Override
                            public void onFailed(int code) {
                                Log.e("YUNXIN", "添加错误" + code);
                            }

                            @Override
                            public void onException(Throwable exception) {
                                Log.e("YUNXIN", "异常");
                            }
                        });

                        // Marks the row at the position captured when it was clicked as "1" and
                        // redraws only that row, without reloading the list.
                        adapter.getData().get(position).targetStatus = "1";
                        adapter.notifyItemChanged(position);
                        ToastUtils.show(getErrorMessage());
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * Any change to the NIM friend list reloads the whole application list.
     */
    private Observer<FriendChangedNotify> friendChangedObserver = new Observer<FriendChangedNotify>() {
        @Override
        public void onEvent(FriendChangedNotify friendChangedNotify) {
            loadFriends();
        }
    };

    /**
     * Only AddFriend system messages trigger a reload; all other system message types are ignored.
     */
    Observer<SystemMessage> systemMessageObserver = new Observer<SystemMessage>() {
        @Override
        public void onEvent(SystemMessage message) {
            if (message.getType() == SystemMessageType.AddFriend) {
                loadFriends();
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销
        registerObservers(false);
    }

    /**
     * The flag selects registering (true) or unregistering (false), and the same choice is applied
     * to both observers.
     */
    private void registerObservers(boolean register) {
        //系统消息变动
        NIMClient.getService(SystemMessageObserver.class).observeReceiveSystemMsg(systemMessageObserver, register);
        //好友变动
        NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(friendChangedObserver, register);
    }

}
