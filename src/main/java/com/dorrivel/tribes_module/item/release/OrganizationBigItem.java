/*
 * Renders one role group in a member-picking list: a group checkbox above a nested list of member
 * rows, while the host fragment holds the real selection. Each bind empties the local id set and
 * builds a fresh inner adapter of SmallMemberItem rows. Every row reports its checked state while
 * it binds and after it is tapped. That rebuilds the set, and after each report the group box is
 * checked when the set's size equals the role's member count.
 */
package com.dorrivel.tribes_module.item.release;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.release.RoleMembers;
import com.dorrivel.tribes_module.data.response.release.TribeMemberInfo;
import com.dorrivel.tribes_module.ui.fragment.release.ReceiveAnnouncementSelectListFragment;

import java.util.ArrayList;
import java.util.List;

public class OrganizationBigItem extends BaseRvItemHelper<RoleMembers> {

    /**
     * Holds member ids, not names, for the role bound last. It is emptied on every bind.
     */
    private List<String> selectedMemberNames = new ArrayList<>();
    private ReceiveAnnouncementSelectListFragment fragment;

    private BaseRvAdapter adapter2;
    @BindView(R2.id.organization_big_check_box)
    CheckBox organizationBigCheckBox;
    @BindView(R2.id.organization_recycler_view)
    RecyclerView organizationRecyclerView;
    @BindView(R2.id.organization_check_layout)
    LinearLayout organizationCheckLayout;


    public OrganizationBigItem(ReceiveAnnouncementSelectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_big_select_member;
    }

    @Override
    public void onConvert(RoleMembers data, int position) {
        // The item is reused for other roles, so the box and set start empty. A role with no
        // members has no rows to report, so its box stays unchecked.
        organizationBigCheckBox.setChecked(false);
        selectedMemberNames.clear();
        organizationBigCheckBox.setFocusable(false);
        organizationBigCheckBox.setText(StringUtils.isEmpty(data.roleName) ? "" : data.roleName);


        final RoleMembers  roleMembers = data;
        // The adapter is new on each bind, so the row listeners capture this role. Example: 3
        // members with 2 selected in the fragment; the rows report true, true and false, so the
        // set holds 2 ids and the box stays unchecked. Tapping the third row gives 3 of 3 and
        // checks the box.
        adapter2 = new BaseRvAdapter<TribeMemberInfo>(data.memberList) {
            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewModel) {
                SmallMemberItem smallMemberItem = new SmallMemberItem(fragment);
                smallMemberItem.setCheckListener(new SmallMemberItem.OnCheckChangeListener() {
                    @Override
                    public void onCheckChanged(boolean check, String id) {
                        updateSelection(check, id);
                        organizationBigCheckBox.setChecked(selectedMemberNames.size() == roleMembers.memberList.size());
                    }
                });
                return smallMemberItem;
            }
        };
        organizationRecyclerView.setAdapter(adapter2);
        adapter2.getExtraHelper().setLoadMoreEnabled(false);
        organizationCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<TribeMemberInfo> memberList = data.memberList;
                for (int j = 0; j < memberList.size(); j++) {
                    // The box is read before it is flipped below, so every member gets the same
                    // action: all are selected if it was unchecked, and all are unselected if it
                    // was checked.
                    if (!organizationBigCheckBox.isChecked()) {
                        fragment.selectMember(memberList.get(j));
                        updateSelection(true, memberList.get(j).id);
                    } else {
                        fragment.unselectMember(memberList.get(j).id);
                        updateSelection(false, memberList.get(j).id);
                    }
                }

                organizationBigCheckBox.setChecked(!organizationBigCheckBox.isChecked());

                // Rebinding makes each row read its state from the fragment again and report it.
                adapter2.notifyDataSetChanged();
            }
        });


    }


    /**
     * Adding an id already present, or removing an absent one, does nothing. So repeated reports
     * from rebinding never inflate the count.
     */
    private void updateSelection(boolean isChecked, String id) {
        if (isChecked) {
            if (!selectedMemberNames.contains(id)) {
                selectedMemberNames.add(id);
            }
        } else {
            if (selectedMemberNames.contains(id)) {
                selectedMemberNames.remove(id);
            }
        }

    }


}
