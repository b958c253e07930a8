/*
 * Shows the user's contacts in an EaseContactList, with a header row for group chats and friend
 * requests and separate entry points for searching and adding friends. initView builds the list
 * and its header, loadData runs the first loadContacts, and release attaches the pull-to-refresh,
 * item-click and toolbar listeners. loadContacts sorts the server list by each contact's type
 * string, with "#" last, and hands it to contactList. It then sets the refresh layout's state.
 * setUnreadCount depends on the header that setupListView inflates, because unreadCountView is
 * assigned only there.
 */
package com.quatelio.friend_module.ui.fragment.contact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.R2;
import com.quatelio.friend_module.api.holder.ApiService;
import com.quatelio.friend_module.model.chat.ChatContactInfo;
import com.quatelio.friend_module.ui.activity.contact.GroupChatListActivity;
import com.quatelio.friend_module.ui.activity.friends.AddFriendsListActivity;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsActivity;
import com.quatelio.friend_module.ui.activity.friends.SearchAddFriendsActivity;
import com.quatelio.friend_module.ui.activity.friends.SearchFriendActivity;
import com.quatelio.friend_module.ui.view.contact.EaseContactList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 联系人列表
 */
public class ContactListFragment extends BaseFragment {

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.contact_list)
    EaseContactList contactList;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Taken from contactList in setupListView. Its positions include the header row added there,
     * so clicks are resolved with getItemAtPosition rather than an adapter index.
     */
    protected ListView listView;
    /**
     * Badge inside the header view. It stays null until setupListView runs, so setUnreadCount must
     * not be called before initView.
     */
    private TextView unreadCountView;

    /**
     * Attaches an empty arguments bundle; nothing here reads any arguments.
     */
    public static ContactListFragment newInstance() {
        ContactListFragment fragment = new ContactListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupListView();
    }

    @SuppressLint("InflateParams")
    public void setupListView() {
        // Starts the list empty; loadContacts fills it later through setContactList and refresh.
        contactList.init(new ArrayList<>());
        listView = contactList.getListView();
        //添加联系人列表的header
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.friend_contact_list_header, null);
        // One listener instance serves both header buttons and tells them apart by view id.
        HeaderClickListener headerClickListener = new HeaderClickListener();
        headerView.findViewById(R.id.group_chat).setOnClickListener(headerClickListener);
        headerView.findViewById(R.id.add_friends).setOnClickListener(headerClickListener);
        unreadCountView = headerView.findViewById(R.id.unread_msg_number);

        // The header becomes position 0, so the first contact sits at position 1.
        listView.addHeaderView(headerView);

        // Lets a long press on a list row request a context menu from this fragment.
        registerForContextMenu(listView);
    }

    @Override
    public void loadData() {
        loadContacts();
    }

    @Override
    public void release() {
        // After a successful load, onSuccess turns pulling off, and onError turns it back on. This
        // listener therefore fires mainly for retries after a failure.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadContacts();
            }
        });
        //点击联系人
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The header row has no item data, so tapping it gives null. The customerId read
                // then throws and ends in this catch instead of crashing.
                try {
                    ChatContactInfo contactInfo = (ChatContactInfo) listView.getItemAtPosition(position);
                    // The detail screen receives the contact's customerId under the "user_id"
                    // extra.
                    startActivity(new Intent(getContext(), FriendParticularsActivity.class).putExtra("user_id", contactInfo.customerId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back on the toolbar finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    /**
     * 加载好友列表
     */
    public void loadContacts() {
        // The contact-list Flowable is passed along with this fragment, so the request is tied to
        // the fragment's lifecycle. The result arrives in the callback below.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiService.getInstance().getContactList(), this)
                .execute(new BaseResultCallback<List<ChatContactInfo>>() {
                    @Override
                    public void onSuccess(List<ChatContactInfo> data) {
                        if (data != null) {
                            //对控件list排序，"#" 分组排在最后
                            Collections.sort(data, new Comparator<ChatContactInfo>() {
                                @Override
                                public int compare(ChatContactInfo lhs, ChatContactInfo rhs) {
                                    // Contacts of the same type compare as 0. Because
                                    // Collections.sort is stable, they keep the server's order
                                    // within a group; for example, "A" against "A" gives 0.
                                    if (lhs.getType().equals(rhs.getType())) {
                                        return lhs.getType().compareTo(rhs.getType());
                                    } else {
                                        // "#" against "B" returns 1, so "#" goes after "B", and
                                        // "B" against "#" returns -1. Any other pair compares as
                                        // plain strings, so "A" comes before "B".
                                        if ("#".equals(lhs.getType())) {
                                            return 1;
                                        } else if ("#".equals(rhs.getType())) {
                                            return -1;
                                        }
                                        return lhs.getType().compareTo(rhs.getType());
                                    }
                                }
                            });
                            // The sorted list is stored first, and refresh then redraws the list
                            // from it.
                            contactList.setContactList(data);
                            contactList.refresh();
                        } else {
                            // Only a null result shows the empty view. An empty non-null list
                            // still goes through setContactList.
                            contactList.showEmptyView();
                        }
                        // The refresh field is null once the bindings are cleared. Success
                        // disables further pulling and ends any refresh in progress.
                        if (refresh != null) {
                            refresh.setEnableRefresh(false);
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        // This is the same null guard as in onSuccess, but it passes true to setEnableRefresh
                        // where success passes false.
                        if (refresh != null) {
                            refresh.setEnableRefresh(true);
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                        }
                        // A failure shows the empty view and a toast with the server's error
                        // message.
                        contactList.showEmptyView();
                        ToastUtils.show(error.getErrorMessage());
                    }
                });
    }

    /**
     * Both this method and HeaderClickListener test R.id.add_friends, but they open different
     * screens: SearchAddFriendsActivity here, AddFriendsListActivity there.
     */
    @OnClick({R2.id.search_layout, R2.id.add_friends})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.add_friends) {//添加好友
            startActivity(new Intent(getContext(), SearchAddFriendsActivity.class));
        } else if (id == R.id.search_layout) {//搜索好友
            startActivity(new Intent(getContext(), SearchFriendActivity.class));
        }
    }

    /**
     * Counts above 99 are capped, so 150 shows "99+" and 5 shows "5". Zero or negative hides the
     * badge.
     */
    public void setUnreadCount(int unreadCount) {
        if (unreadCount > 0) {
            unreadCountView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
            unreadCountView.setVisibility(View.VISIBLE);
        } else {
            unreadCountView.setVisibility(View.GONE);
        }
    }

    /**
     * Routes taps on the header's group_chat and add_friends views; taps on any other view id do
     * nothing.
     */
    protected class HeaderClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.add_friends) {//进入好友请求界面
                startActivity(new Intent(getContext(), AddFriendsListActivity.class));
            } else if (id == R.id.group_chat) {//进入群聊界面
                startActivity(new Intent(getContext(), GroupChatListActivity.class));
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
