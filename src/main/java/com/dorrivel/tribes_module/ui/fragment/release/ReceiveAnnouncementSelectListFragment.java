/*
 * Lets the user pick which tribe members receive an announcement, then hands the picks back to the
 * launching activity. initView reads the tribe id and any earlier picks from the activity's
 * intent. loadData and pull-to-refresh fetch role groups from the staff API, flatten them into
 * allMembers, drop stale picks and draw either the grouped list or the flat list, chosen by
 * schemaSelect. Both row item types are given this fragment, and isMemberSelected, selectMember
 * and unselectMember are the shared entry points for reading and changing selectedMembers. Confirm
 * writes selectedMembers back into the same intent and finishes the activity with RESULT_OK.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.TribeType;
import com.dorrivel.tribes_module.data.response.release.RoleMembers;
import com.dorrivel.tribes_module.data.response.release.TribeMemberInfo;
import com.dorrivel.tribes_module.item.release.OrganizationBigItem;
import com.dorrivel.tribes_module.item.release.SelectMemberNoticeItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 接受通知选择的界面
 */
public class ReceiveAnnouncementSelectListFragment extends BaseFragment {

    // ~ Instance fields ==================================================================================
    @BindView(R2.id.all_select) CheckBox allSelect;
    @BindView(R2.id.schema_select) CheckBox schemaSelect;
    @BindView(R2.id.recyclerView) RecyclerView recyclerView;
    @BindView(R2.id.all_layout) LinearLayout allLayout;
    @BindView(R2.id.refresh) SmartRefreshLayout refresh;
    @BindView(R2.id.confirm) Button confirmBtn;

    /**
     * Formatted with the selected count as its only argument to build the confirm button text.
     */
    @BindString(R2.string.confirm_member_select_hint) String confirmMemberSelectHint;

    private final String memberTypeCode = "1";
    /**
     * Sent as the type in every member-list request; the reply is a list of role groups, each
     * carrying its own memberList.
     */
    private final String organizationTypeCode = "2";

    /**
     * Both adapters are rebuilt each time their list is shown, and only the one matching
     * schemaSelect is attached; OnClick notifies that one.
     */
    private BaseRvAdapter organizationAdapter;
    private BaseRvAdapter memberAdapter;

    private String tribeId;
    /**
     * Null until the first successful fetch; the switch listener treats null as the signal to
     * fetch instead of drawing.
     */
    private List<RoleMembers> organizationList;
    /**
     * Members of every group joined in group order, so a member listed under two roles appears
     * twice here.
     */
    private List<TribeMemberInfo> allMembers = new ArrayList<>();
    /**
     * Replaced in initView by the list from the intent, so the launching intent must carry that
     * extra (possibly empty) for the size checks below to work.
     */
    private List<TribeMemberInfo> selectedMembers = new ArrayList<>();


    // ~ Methods ==========================================================================================
    public static ReceiveAnnouncementSelectListFragment newInstance() {
        // Arguments stay empty; every input is read from the activity's intent instead.
        ReceiveAnnouncementSelectListFragment fragment = new ReceiveAnnouncementSelectListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_announcement_select_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both extras are read once; later fetches reuse tribeId for every request.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        selectedMembers = getActivity().getIntent().getParcelableArrayListExtra("receive_announcement_select");
    }

    @Override
    public void loadData() {
        fetchMemberList();
    }

    /**
     * Runs after the views are bound. The count is shown up front only when picks were passed in;
     * otherwise the layout's own button text stays until the first change.
     */
    @Override
    public void release() {
        //展示选择数量
        if (selectedMembers.size() > 0) confirmBtn.setText(String.format(confirmMemberSelectHint,selectedMembers.size()));

        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                fetchMemberList();
            }
        });

        //组织架构和成员列表切换
        schemaSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching only swaps adapters over cached data; a fetch runs only when the
                // grouped data has never loaded.
                if (isChecked) {    //组织架构列表
                    if (organizationList == null) fetchMemberList();
                    else showOrganizationList();
                } else {             //成员列表
                    // allMembers is created with the fragment and only cleared, never set to null,
                    // so this branch always redraws from the cached list.
                    if (allMembers == null) fetchMemberList();
                    else showMemberList();
                }
            }
        });
    }

    /**
     * The all_layout row toggles select-all. When the box is unchecked, every member of the
     * visible list is passed to selectMember, which skips ids already picked and updates the box
     * and text after each add. When it is checked, every pick is dropped. The visible adapter is
     * then told to redraw its checkmarks.
     */
    @OnClick({R2.id.all_layout,R2.id.confirm})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.all_layout) {
            //全选
            if (!allSelect.isChecked()) {
                //全选成员
                if (schemaSelect.isChecked()) {
                    //组织架构列表选择
                    for (int i = 0; i < organizationList.size(); i++) {
                        // Needs organizationList to be loaded, meaning at least one fetch has
                        // succeeded.
                        List<TribeMemberInfo> memberInfoList = organizationList.get(i).memberList;
                        for (int j = 0; j < memberInfoList.size(); j++) {
                            selectMember(memberInfoList.get(j));
                        }
                    }
                } else {
                    for (int i = 0; i < allMembers.size(); i++) {
                        selectMember(allMembers.get(i));
                    }
                }
            } else {
                //全不选
                selectedMembers.removeAll(selectedMembers);
                allSelect.setChecked(false);
            }

            //刷新列表
            if (schemaSelect.isChecked()) {
                // Only the attached adapter needs notifying; the other is rebuilt when it is next
                // shown.
                organizationAdapter.notifyDataSetChanged();
            } else {
                memberAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.confirm) {
            //确定
            if (getActivity() != null) {
                // Reuses the activity's own intent as the result, so the tribe_id extra returns
                // alongside the new selection.
                Intent intent = getActivity().getIntent();
                // The cast holds because selectedMembers is either the ArrayList created with the
                // fragment or the ArrayList returned from the intent.
                intent.putParcelableArrayListExtra("receive_announcement_select", (ArrayList<? extends Parcelable>) selectedMembers);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Posts the tribe id and organizationTypeCode as JSON, with loading tied to this fragment's
     * lifecycle. Called from loadData, pull-to-refresh and the switch listener when data is
     * missing.
     */
    private void fetchMemberList() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator
                        .getStaffApi()
                        .announcementSendList(JsonUtils.toJson(new TribeType(tribeId, organizationTypeCode))), this)
                .execute(new BaseResultCallback<List<RoleMembers>>() {
                    @Override
                    public void onSuccess(List<RoleMembers> roleMembers) {
                        // Ends the pull-to-refresh spinner whichever caller started the fetch.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }

                        // Cleared and refilled instead of replaced, so allMembers stays the same
                        // list object.
                        allMembers.clear();
                        for (int i = 0; i < roleMembers.size(); i++) {
                            allMembers.addAll(roleMembers.get(i).memberList);
                        }
                        organizationList = roleMembers;

                        //更新已经选择的member，可能有过期
                        ArrayList<TribeMemberInfo> newSelectMembers = new ArrayList<>();
                        // Keeps only selected members whose id is still in the fetched list, and
                        // keeps the old object rather than the fresh one. Example: selected {a,b},
                        // fetched {a,c} gives {a}. An id listed under two roles is still added
                        // only once.
                        for (int i = 0; i < selectedMembers.size(); i++) {
                            for (int j = 0; j < allMembers.size(); j++) {
                                if (selectedMembers.get(i).id.equals(allMembers.get(j).id)) {
                                    newSelectMembers.add(selectedMembers.get(i));
                                    break;
                                }
                            }
                        }
                        // Refilled in place, keeping the same list object that initView took from
                        // the intent.
                        selectedMembers.clear();
                        selectedMembers.addAll(newSelectMembers);

                        //获取成员后开始渲染界面
                        if (schemaSelect.isChecked()) { //组织机构列表
                            showOrganizationList();
                        } else { //成员列表
                            showMemberList();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure only the spinner stops; lists and picks keep their previous
                        // contents.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    /**
     * A new adapter is built over allMembers on every call, with one SelectMemberNoticeItem row
     * type that is given this fragment. Load-more is off because the whole list arrives in one
     * response.
     */
    private void showMemberList() {
        memberAdapter = new BaseRvAdapter<TribeMemberInfo>(allMembers) {
            @Override
            protected RvConvertViewHolder.ConvertListener<TribeMemberInfo> createConvertHelper(int viewType) {
                return new SelectMemberNoticeItem(ReceiveAnnouncementSelectListFragment.this);
            }
        };
        recyclerView.setAdapter(memberAdapter);
        memberAdapter.getExtraHelper().setLoadMoreEnabled(false);
    }

    /**
     * Same pattern as showMemberList, over the role groups with OrganizationBigItem rows.
     */
    private void showOrganizationList() {
        organizationAdapter = new BaseRvAdapter<RoleMembers>(organizationList) {
            @Override
            protected RvConvertViewHolder.ConvertListener<RoleMembers> createConvertHelper(int viewType) {
                return new OrganizationBigItem(ReceiveAnnouncementSelectListFragment.this);
            }
        };
        recyclerView.setAdapter(organizationAdapter);
        organizationAdapter.getExtraHelper().setLoadMoreEnabled(false);
    }

    //校验是否选中
    public boolean isMemberSelected(String id) {
        for (int i = 0; i < selectedMembers.size(); i++) {
            if (id.equals(selectedMembers.get(i).id)) {
                return true;
            }
        }
        return false;
    }

    //选中成员
    public void selectMember(TribeMemberInfo member) {
        for (int i = 0; i < selectedMembers.size(); i++) {
            if (member.id.equals(selectedMembers.get(i).id)) {
                return;
            }
        }
        selectedMembers.add(member);
        refreshConfirmState();
    }

    //反选成员
    public void unselectMember(String id) {
        for (int i = 0; i < selectedMembers.size(); i++) {
            if (id.equals(selectedMembers.get(i).id)) {
                selectedMembers.remove(i--);
            }
        }
        refreshConfirmState();
    }

    //更新全选状态和选择按钮文字
    public void refreshConfirmState() {
        allSelect.setChecked((allMembers.size() == selectedMembers.size()));
        confirmBtn.setText(String.format(confirmMemberSelectHint, selectedMembers.size()));
    }

}
