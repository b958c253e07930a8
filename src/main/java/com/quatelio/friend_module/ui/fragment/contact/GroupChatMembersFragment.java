/*
 * Shows a group's members in a five-column grid, first limited to 20 and then all of them on
 * request. initView reads the group id from the host activity's intent and sets up the adapter.
 * loadMembers sends that id, wrapped in TribeId and serialized to JSON, to the member-list
 * request. The full result is kept in members, so onViewClicked on the more-members row can
 * replace the truncated grid with the whole list.
 */
package com.quatelio.friend_module.ui.fragment.contact;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.R2;
import com.quatelio.friend_module.adapter.item.GroupChatMembersItem;
import com.quatelio.friend_module.api.holder.ApiService;
import com.quatelio.friend_module.model.TribeId;
import com.quatelio.friend_module.model.chat.GroupMemberInfo;

import java.util.List;

/**
 * 描述：群聊成员页面
 */
public class GroupChatMembersFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.more_member)
    RelativeLayout moreMember;

    /**
     * Read from the host activity's "id" intent extra, so it is null when that extra is missing.
     */
    private String tribeId;
    private BaseRvAdapter adapter;
    /**
     * The full list from the last successful load, stays null until one arrives; onViewClicked
     * shows it in full.
     */
    private List<GroupMemberInfo> members;

    public static GroupChatMembersFragment newInstance() {
        GroupChatMembersFragment fragment = new GroupChatMembersFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_group_chat_members;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("id");

        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // Five columns, so the first 20 members fill exactly four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter = new BaseRvAdapter<GroupMemberInfo>() {
            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                return new GroupChatMembersItem();
            }
        };
        // Load-more is off, so all members arrive in one request.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        loadMembers();
    }

    /**
     * 加载成员
     */
    public void loadMembers() {
        // The group id reaches the API as the JSON form of a TribeId object.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiService.getInstance().getGroupMemberList(JsonUtils.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<List<GroupMemberInfo>>() {
                    @Override
                    public void onSuccess(List<GroupMemberInfo> data) {
                        // A null result leaves the grid and the more-members row as they were.
                        if (data != null) {
                            members = data;
                            // 超过 20 人时先只显示前 20 个，点击"更多"再展开全部
                            if (data.size() > 20) {
                                moreMember.setVisibility(View.VISIBLE);
                                // subList is a view over the first 20 entries of data, indices 0
                                // through 19. For example, 35 members show 20 here, and the
                                // more-members row appears.
                                adapter.setData(data.subList(0, 20));
                            } else {
                                moreMember.setVisibility(View.GONE);
                                adapter.setData(data);
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        // On failure the grid keeps its previous contents, and only a toast
                        // appears.
                        ToastUtils.show(error.getErrorMessage());
                    }
                });
    }

    /**
     * The more-members row becomes visible only after a load with more than 20 members, and by
     * then members has been set.
     */
    @OnClick(R2.id.more_member)
    public void onViewClicked() {
        adapter.setData(members);
        adapter.notifyDataSetChanged();
        moreMember.setVisibility(View.GONE);
    }
}
