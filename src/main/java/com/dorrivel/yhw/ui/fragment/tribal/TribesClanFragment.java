/*
 * Shows a tribe's members as an expandable list of role groups and sends each member row's buttons
 * to invitations, profiles, shops or comments. init reads the user id, user type and tribe id from
 * the hosting activity's intent. initData, which pull-to-refresh also runs, and the search box's
 * search action both call searchTribes. An empty query loads the full member list and any other
 * text runs a member search. Each successful response replaces the adapter through showGroups, and
 * every row button goes through onChildAction, keyed by the tapped view's id.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.CommentParams;
import com.dorrivel.tribes_module.data.request.tribe.InviteParams;
import com.dorrivel.tribes_module.data.request.tribe.ShareParams;
import com.dorrivel.tribes_module.data.request.tribe.TribeSearchParams;
import com.dorrivel.tribes_module.data.response.tribe.MemberList;
import com.dorrivel.tribes_module.data.response.tribe.TribeMember;
import com.dorrivel.tribes_module.ui.activity.management.TribeUserManageActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.EnterpriseShowActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.OwnCharismaToActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.RankingListActivity;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.yhw.ui.activity.tribes.InvitationActivity;
import com.dorrivel.yhw.ui.activity.tribes.PersonalHomepageActivity;
import com.dorrivel.yhw.ui.activity.tribes.TribesCommentActivity;
import com.dorrivel.yhw.util.ClickThrottle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TribesClanFragment extends BaseFragment {


    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_ranking)
    TextView toolbarRanking;

    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindString(R.string.format_tribes_family_title)
    String titleFormat;

    /**
     * Id of the signed-in user, compared with each member's customerId to tell the user's own row
     * from other members' rows.
     */
    private String currentUserId;

    /**
     * Replaced by a new adapter on every successful load and null until the first one, which is
     * why the group click listener checks it.
     */
    private ClanAdapter adapter;
    /**
     * Read from the "user_type" intent extra, defaulting to 0. When it equals R.string.caller,
     * ranking is hidden, rows are greyed and child actions only show the visitors_tip message.
     */
    private int userType;
    /**
     * Overwritten in init by the "tribal_id" extra, so it is null if the intent lacks that extra.
     */
    private String tribalId = "";

    /**
     * The bundle is empty and nothing reads it, because init takes its inputs from the hosting
     * activity's intent.
     */
    public static TribesClanFragment newInstance() {
        TribesClanFragment fragment = new TribesClanFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        currentUserId = DisplayUtils.getUserId(getContext());
        userType = getActivity().getIntent().getIntExtra("user_type", 0);
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        // INVISIBLE rather than GONE keeps the ranking view's space in the toolbar layout.
        toolbarRanking.setVisibility(userType == R.string.caller ? View.INVISIBLE : View.VISIBLE);
        setLazyLoad(true);
    }

    @Override
    public void initData() {
        super.initData();
        // Passes the current search text so a pull-to-refresh re-runs whatever filter is typed, or
        // the full list when the box is empty.
        searchTribes(search.getText().toString());
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh spinner is stopped by searchTribes' callbacks, not here.
                initData();
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false while throttled leaves the key event unconsumed, so a rapid
                // second submit does not start another request.
                if (ClickThrottle.isThrottled()) return false;
                // IME_NULL covers an Enter key press from a hardware keyboard, which reports no
                // IME action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    searchTribes(search.getText().toString());
                    return true;
                }
                return false;
            }
        });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Every group is already expanded by showGroups, so the click flips the group's
                // own expanded flag instead. notifyDataSetChanged then makes getChildrenCount
                // switch between three rows and all rows.
                if (adapter != null) {
                    adapter.getGroups().get(groupPosition).toggleExpanded();
                    adapter.notifyDataSetChanged();
                }
                // Returning true stops ExpandableListView from collapsing the group itself.
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Only fires because isChildSelectable returns true; the row's own buttons go
                // through onChildAction instead.
                TribeMember member = adapter.getChildItem(groupPosition, childPosition);
                Intent intent = new Intent(view.getContext(), PersonalHomepageActivity.class);
                intent.putExtra("tribal_user_id", member.customerId);
                intent.putExtra("tribal_id", tribalId);
                intent.putExtra("tribal_family_id", member.id);
                intent.putExtra("tribal_family_corp_status", member.corpStatus);
                intent.putExtra("tribal_family_corp_id", member.corpId);
                intent.putExtra("user_type", userType);
                // The homepage type tells PersonalHomepageActivity whether the row is the
                // signed-in user's own (334) or another member's (335).
                if (currentUserId.equals(member.customerId)) {
                    intent.putExtra("personal_homepage_type", 334);
                } else {
                    intent.putExtra("personal_homepage_type", 335);
                }
                startActivity(intent);
                return false;
            }
        });
    }

    /**
     * Both branches share identical callbacks. They differ only in the endpoint and in whether the
     * query is sent inside TribeSearchParams.
     */
    private void searchTribes(String query) {
        if (TextUtils.isEmpty(query)) {
            // Empty or null text loads the whole member list for tribalId, with a flag saying
            // whether the viewer is of the caller type.
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi()
                            .getTribeMemberList(JsonUtils.toJson(new TribeSearchParams(tribalId, userType == R.string.caller)))
                            , TribesClanFragment.this)
                    .execute(new BaseResultCallback<List<MemberList>>() {
                        @Override
                        public void onSuccess(List<MemberList> memberLists) {
                            // The spinner is only finished when a pull-to-refresh started it,
                            // since search-box submits also arrive here.
                            if (refresh.isRefreshing()) refresh.finishRefresh();
                            showGroups(memberLists);
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            // On failure the list keeps its previous adapter and only the server
                            // message is shown.
                            ToastUtils.show(e.getErrorMessage());
                            if (refresh.isRefreshing()) refresh.finishRefresh();
                        }
                    });
        } else {
            // Non-empty text goes to searchMember, which returns results in the same grouped shape
            // as the full list.
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi()
                            .searchMember(JsonUtils.toJson(new TribeSearchParams(tribalId, query, userType == R.string.caller)))
                            , TribesClanFragment.this)
                    .execute(new BaseResultCallback<List<MemberList>>() {
                        @Override
                        public void onSuccess(List<MemberList> memberLists) {
                            if (refresh.isRefreshing()) refresh.finishRefresh();
                            showGroups(memberLists);
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtils.show(e.getErrorMessage());
                            if (refresh.isRefreshing()) refresh.finishRefresh();
                        }
                    });
        }
    }


    /**
     * A fresh adapter means group expanded flags come from the newly returned MemberList objects,
     * so earlier toggles are not kept across loads.
     */
    private void showGroups(List<MemberList> groupList) {
        adapter = new ClanAdapter(groupList);
        expandableListView.setAdapter(adapter);
        // Removing the default indicator leaves only the header's own expandIcon, which
        // getGroupView draws from the expanded flag.
        expandableListView.setGroupIndicator(null);
        // Expanding every group lets getChildrenCount alone decide how many rows show. A null list
        // gives an empty adapter and skips this loop.
        if (groupList != null) {
            for (int i = 0; i < groupList.size(); i++) {
                expandableListView.expandGroup(i, false);
            }
        }
    }


    /**
     * Called by every row button, with the tapped view's id choosing the action. Branches that
     * open a screen fill intent, and it is started at the end.
     */
    public void onChildAction(int id, int groupPosition, final TribeMember member) {
        if (userType == R.string.caller) {
            ToastUtils.show(R.string.visitors_tip);
            return;
        }
        Intent intent = null;
        switch (id) {
            // On the user's own row, invitation opens InvitationActivity with the user's host and
            // manager flags. On other rows it shows an invite dialog or, for a member whose
            // corpStatus is "2", opens that member's shop.
            case R.id.invitation:
                if (currentUserId.equals(member.customerId)) {
                    intent = new Intent(view.getContext(), InvitationActivity.class);
                    intent.putExtra("tribal_id", tribalId);
                    intent.putExtra("isHost", member.isHost);
                    intent.putExtra("tribeManagerId", member.tribeManagerId);
                } else {
                    // Once both invite flags are "1" the tap does nothing; getChildView greys the
                    // button in the same state.
                    if ("1".equals(member.inviteDx) && "1".equals(member.inviteWx)) return;
                    InvitationDialogFragment dialog;
                    // A member without a customerId gets a "Customer" invite. A registered member
                    // gets a "Corp" invite unless corpStatus is "2".
                    if (member.customerId == null) {
                        dialog = InvitationDialogFragment.newInstance(374, new InviteParams("1", "Customer", tribalId, member.id),
                                new ShareParams("Cust", tribalId, member.id));
                    } else {
                        if ("2".equals(member.corpStatus)) {
                            intent = new Intent(getContext(), ShopInfoActivity.class);
                            intent.putExtra("corporation_id", member.corpId);

                            // Null dialog means the shop intent is started at the end instead of
                            // showing an invite.
                            dialog = null;
                        } else {
                            dialog = InvitationDialogFragment.newInstance(374, new InviteParams("1", "Corp", tribalId, member.id),
                                    new ShareParams("Corp", tribalId, member.id));
                        }
                    }

                    if (dialog != null) {
                        // onSuccess sets inviteDx and onFailure sets inviteWx to "1" on the same
                        // member object, then redraws. For example, after one success and one
                        // failure both flags are "1", further taps return early and the row shows
                        // the grey already-invited state.
                        dialog.setOnUpdateSuccessListener(new InvitationDialogFragment.OnUpdateSuccessListener() {
                            @Override
                            public void onSuccess() {
                                member.inviteDx = "1";
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure() {
                                member.inviteWx = "1";
                                adapter.notifyDataSetChanged();
                            }
                        });
                        // The dialog is attached to the top activity's support fragment manager,
                        // so that activity must be an AppCompatActivity or the cast throws.
                        dialog.show(((AppCompatActivity) AppManager.getInstance().getTopActivity()).getSupportFragmentManager(), "");
                    }
                }
                break;

            case R.id.one:
                intent = new Intent(getContext(), OwnCharismaToActivity.class);
                intent.putExtra("tribe_id", tribalId);
                // The tag says whether the member has no customerId (pre_entry) or a registered
                // account (normal_input). The member's id is sent as staff_id in both cases.
                intent.putExtra("tag", StringUtils.isEmpty(member.customerId) ? R.string.pre_entry : R.string.normal_input);
                intent.putExtra("user_id", member.customerId);
                intent.putExtra("staff_id", member.id);
                break;
            // Product details need a registered account, so a member with an empty customerId only
            // gets a toast.
            case R.id.two:
                if (member != null)
                    if (!StringUtils.isEmpty(member.customerId)) {
                        intent = new Intent(getContext(), EnterpriseShowActivity.class);
                        intent.putExtra("user_id", member.customerId);

                    } else {
                        ToastUtils.show("该族员尚未注册");
                    }
                break;

            case R.id.three:
                // On the user's own row, this button opens the user's shop when corpStatus is "2"
                // and otherwise shows a toast.
                if (currentUserId.equals(member.customerId)) {
                    if ("2".equals(member.corpStatus)) {
                        intent = new Intent(getContext(), ShopInfoActivity.class);
                        intent.putExtra("corporation_id", member.corpId);
                    } else {
                        ToastUtils.show(R.string.please_open_the_computer_terminal_51_barter_net_shop);
                    }
                } else {
                    // For another member, comments need a customerId. Without one a hint is shown
                    // and the method returns before the intent check.
                    if (member.customerId == null) {
                        ToastUtils.show(R.string.hint_no_comment);
                        return;
                    } else {
                        openComment(getContext(), member.customerId);
                    }
                }
                break;
        }
        // Branches that only toast, show a dialog or start a request leave intent null.
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * The comment screen opens only after the checkComment request succeeds. On failure only the
     * server's message is shown.
     */
    private void openComment(final Context context, final String customerId) {
        // The request is tied to this fragment's lifecycle through
        // setFlowableLoadingWithLifecycle, and its response string is not read.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getUserApi()
                        .checkComment(JsonUtils.toJson(new CommentParams(customerId)))
                        , this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String customerComment) {
                        Intent intent = new Intent(getContext(), TribesCommentActivity.class);
                        intent.putExtra("tribal_user_id", customerId);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * The binding class wraps these clicks in debouncing listeners before calling this method.
     */
    @OnClick({R.id.toolbar_back, R.id.toolbar_ranking})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                getActivity().finish();
                break;
            case R.id.toolbar_ranking:
                // The ranking screen is keyed only by tribe id, under "tribe_id" rather than the
                // "tribal_id" key used elsewhere.
                Intent intent = new Intent(getContext(), RankingListActivity.class);
                intent.putExtra("tribe_id", tribalId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_clan;
    }

    /**
     * Caches a member row's views on the recycled row view. The invite button and the three action
     * buttons get their labels and colours from whether the row is the user's own.
     */
    static class ChildViewHolder {
        ImageView icon;
        TextView sign;
        TextView name;
        TextView alreadySendInvitation;
        TextView introduction;
        TextView inviteButton;

        TextView oneButton;
        TextView twoButton;
        TextView threeButton;
    }

    /**
     * The header shows either expandIcon or signOutIcon. Only the first group can switch to
     * signOutIcon.
     */
    static class GroupViewHolder {
        TextView title;
        ImageView expandIcon;
        ImageView signOutIcon;
    }

    /**
     * Groups are MemberList entries with a role name, a total and members. Each group's expanded
     * flag limits how many member rows show.
     */
    private class ClanAdapter extends BaseExpandableListAdapter {


        private List<MemberList> groups;

        private ClanAdapter(List<MemberList> group) {
            // A null list becomes an empty one, so groups is non-null afterwards.
            this.groups = group == null ? new ArrayList<>() : group;
        }

        private List<MemberList> getGroups() {
            return groups;
        }

        @Override
        public int getGroupCount() {
            return groups == null ? 0 : groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Groups of three or fewer members always show them all. Larger groups show three rows
            // until expanded; for example, 5 members show 3 collapsed and 5 expanded.
            int size = groups.get(groupPosition).members.size();
            if (size <= 3) return size;
            try {
                return getGroupItem(groupPosition).expanded ?
                        groups.get(groupPosition).members.size() : 3;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached if the group lookup failed and the flag read threw, in which case no rows
            // are shown.
            return 0;
        }

        /**
         * Returns null instead of throwing for a position outside the list.
         */
        public MemberList getGroupItem(int groupPosition) {
            try {
                return groups.get(groupPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return getGroupItem(groupPosition);
        }

        /**
         * Returns null when either position is out of range, so callers that use the result
         * directly rely on valid positions.
         */
        public TribeMember getChildItem(int groupPosition, int childPosition) {
            try {
                return groups.get(groupPosition).members.get(childPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return getChildItem(groupPosition, childPosition);
        }

        /**
         * Ids are plain positions, so a group's id only means something within the current data
         * set.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.rv_item_clan_group_head, parent, false);
                holder = new GroupViewHolder();
                holder.title = convertView.findViewById(R.id.title);
                holder.expandIcon = convertView.findViewById(R.id.expanded_list);
                holder.signOutIcon = convertView.findViewById(R.id.sign_out_tribe);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            // titleFormat is filled with the group's role name and member total.
            holder.title.setText(String.format(titleFormat
                    , getGroupItem(groupPosition).roleName
                    , getGroupItem(groupPosition).total));

            // Recycled header views may carry the sign-out state from an earlier group, so both
            // icons are reset before the first-group check.
            holder.expandIcon.setVisibility(View.VISIBLE);
            holder.signOutIcon.setVisibility(View.GONE);

            // When the first member of the first group is the signed-in user, the expand icon
            // gives way to a sign-out icon that opens TribeUserManageActivity.
            if (groupPosition == 0) {
                TribeMember firstMember = getChildItem(groupPosition, 0);
                if (firstMember != null && DisplayUtils.getUserId(getContext()).equals(firstMember.customerId)) {
                    holder.expandIcon.setVisibility(View.GONE);
                    holder.signOutIcon.setVisibility(View.VISIBLE);

                    holder.signOutIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the member again at click time so the extras match the data
                            // bound at that moment.
                            TribeMember member = getChildItem(groupPosition, 0);
                            getContext().startActivity(new Intent(getContext(), TribeUserManageActivity.class)
                                    .putExtra("tribe_id", tribalId)
                                    .putExtra("tribe_is_host", member.isHost)
                                    .putExtra("tribe_manager_id", member.tribeManagerId)
                                    .putExtra("tribe_remain", member.remain));
                        }
                    });
                } else {
                    holder.expandIcon.setVisibility(View.VISIBLE);
                    holder.signOutIcon.setVisibility(View.GONE);
                }
            }
            // The icon follows the group's own expanded flag, not the isExpanded argument, since
            // every group stays expanded in the list view.
            if (getGroupItem(groupPosition).expanded)
                holder.expandIcon.setImageResource(R.mipmap.tribe_family_list_open);
            else holder.expandIcon.setImageResource(R.mipmap.tribe_family_list_stop);
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.rv_item_tribes_family, parent, false);
                holder = new ChildViewHolder();
                holder.icon = convertView.findViewById(R.id.icon);
                holder.sign = convertView.findViewById(R.id.sign);
                holder.name = convertView.findViewById(R.id.name);
                holder.alreadySendInvitation = convertView.findViewById(R.id.already_send_invitation);
                holder.introduction = convertView.findViewById(R.id.introduction);
                holder.inviteButton = convertView.findViewById(R.id.invitation);
                holder.oneButton = convertView.findViewById(R.id.one);
                holder.twoButton = convertView.findViewById(R.id.two);
                holder.threeButton = convertView.findViewById(R.id.three);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            // Members come from the same lists getChildrenCount sizes, so the positions here index
            // existing entries.
            TribeMember data = getChildItem(groupPosition, childPosition);


            ImageLoader.with(getContext()).asDrawable().load(data.logo)
                    .placeholder(R.mipmap.default_head_rectangle)
                    .error(R.mipmap.default_head_rectangle)
                    .into(holder.icon);
            holder.name.setText(StringUtils.isEmpty(data.memberName) ? "" : data.memberName);
            // The drawable is cleared first because a recycled row may still show the chief or
            // administrators badge. Host takes precedence over manager.
            holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (data.isHost == 1) {
                holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.chief, 0);
            } else if (data.tribeManagerId == 1) {
                holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.administrators, 0);
            }
            String temp;
            // Company and duties are joined with a comma only when both are present. For example,
            // "A" and "B" give "A,B", "A" alone gives "A" and neither gives "".
            if (!TextUtils.isEmpty(data.corporationName) && !TextUtils.isEmpty(data.duties)) {
                temp = data.corporationName + "," + data.duties;
            } else {
                temp = StringUtils.nullToEmpty(data.corporationName) + StringUtils.nullToEmpty(data.duties);
            }
            holder.introduction.setText(temp);
            // Resets the hidden parts and the button colour before the row-type branches, since
            // the row view may be recycled.
            holder.alreadySendInvitation.setVisibility(View.GONE);
            holder.sign.setVisibility(View.GONE);
            holder.inviteButton.setVisibility(View.GONE);
            holder.inviteButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));

            if (currentUserId.equals(data.customerId)) {
                holder.inviteButton.setText(R.string.inviting_friends);
                holder.inviteButton.setVisibility(View.VISIBLE);
                holder.oneButton.setText(R.string.personal_image);
                holder.twoButton.setText(R.string.enterprise_image);
                holder.threeButton.setText(R.string.my_shop);
                holder.inviteButton.setBackgroundColor(getContext().getResources().getColor(R.color.colorAccent));
                //自己标记为商家
                if ("2".equals(data.corpStatus)) {
                    holder.sign.setVisibility(View.VISIBLE);
                } else {
                    holder.sign.setVisibility(View.GONE);
                }
            } else {
                holder.inviteButton.setVisibility(View.VISIBLE);
                // An unregistered member gets invite_to_join, a member with corpStatus "2" gets
                // enter_shop, and anyone else gets invite_shop.
                holder.inviteButton.setText(StringUtils.isEmpty(data.customerId) ? R.string.invite_to_join : ("2".equals(data.corpStatus) ? R.string.enter_shop : R.string.invite_shop));
                holder.oneButton.setText(R.string.know_him);
                holder.twoButton.setText(R.string.understand_his_product);
                holder.threeButton.setText(R.string.say_two);
                if ("2".equals(data.corpStatus)) {
                    holder.sign.setVisibility(View.VISIBLE);
                    holder.alreadySendInvitation.setVisibility(View.GONE);
                    holder.inviteButton.setBackgroundColor(Color.rgb(179, 212, 101));
                } else {
                    holder.sign.setVisibility(View.GONE);
                    // Both invite flags give the already-sent label with a grey button. One flag
                    // gives the label with the accent colour, and neither hides the label.
                    if ("1".equals(data.inviteDx) && "1".equals(data.inviteWx)) {
                        holder.alreadySendInvitation.setVisibility(View.VISIBLE);
                        holder.inviteButton.setBackgroundColor(getResources().getColor(R.color.gray_94));
                    } else if ("1".equals(data.inviteDx) || "1".equals(data.inviteWx)) {
                        holder.alreadySendInvitation.setVisibility(View.VISIBLE);
                        holder.inviteButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    } else {
                        holder.alreadySendInvitation.setVisibility(View.GONE);
                        holder.inviteButton.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                    }
                }
                // Caller-type viewers get greyed buttons, but taps still reach onChildAction,
                // which answers with the visitors_tip message.
                if (userType == R.string.caller) {
                    holder.inviteButton.setBackgroundColor(Color.parseColor("#dbdcdc"));
                    holder.oneButton.setTextColor(Color.parseColor("#dbdcdc"));
                    holder.twoButton.setTextColor(Color.parseColor("#dbdcdc"));
                    holder.threeButton.setTextColor(Color.parseColor("#dbdcdc"));
                }
            }
            // The listener captures positions, not the member, and looks the member up when
            // clicked.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChildAction(v.getId(), groupPosition, getChildItem(groupPosition, childPosition));
                }
            };
            holder.inviteButton.setOnClickListener(listener);
            holder.oneButton.setOnClickListener(listener);
            holder.twoButton.setOnClickListener(listener);
            holder.threeButton.setOnClickListener(listener);
            return convertView;
        }

        /**
         * Needed for the list's child click listener to fire on row taps outside the buttons.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        /**
         * Reporting never empty keeps the list from treating itself as empty even when there are
         * no groups.
         */
        @Override
        public boolean isEmpty() {
            return false;
        }
    }

}
