/*
 * Shows one member of a role group as a checkbox row whose checked state comes from the fragment's
 * selection. Tapping the row selects or unselects the member there. The row reports its state to a
 * listener both while binding and after each tap, which lets a parent group keep a count.
 */
package com.dorrivel.tribes_module.item.release;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.release.TribeMemberInfo;
import com.dorrivel.tribes_module.ui.fragment.release.ReceiveAnnouncementSelectListFragment;

public class SmallMemberItem extends BaseRvItemHelper<TribeMemberInfo> {

    private ReceiveAnnouncementSelectListFragment fragment;
    private OnCheckChangeListener checkListener;
    @BindView(R2.id.organization_member_check_box)
    CheckBox organizationMemberCheckBox;

    public SmallMemberItem(ReceiveAnnouncementSelectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.organization_check_box;
    }

    @Override
    public void onConvert(final TribeMemberInfo data, final int position) {

        organizationMemberCheckBox.setClickable(false);
        organizationMemberCheckBox.setFocusable(false);
        // Because the state is reported during bind, setCheckListener must be called before the
        // row is first bound. OrganizationBigItem does this when it creates each row.
        organizationMemberCheckBox.setChecked(fragment.isMemberSelected(data.id));
        checkListener.onCheckChanged(organizationMemberCheckBox.isChecked(), data.id);
        organizationMemberCheckBox.setText(StringUtils.isEmpty(data.name) ? "" : data.name);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!organizationMemberCheckBox.isChecked()) {
                    fragment.selectMember(data);
                } else {
                    fragment.unselectMember(data.id);
                }
                // The box is flipped after the fragment is updated, and the new state is the one
                // that gets reported.
                organizationMemberCheckBox.setChecked(!organizationMemberCheckBox.isChecked());
                checkListener.onCheckChanged(organizationMemberCheckBox.isChecked(), data.id);
            }
        });
    }

    /**
     * Only one listener is held, and a later call replaces it.
     */
    public void setCheckListener(OnCheckChangeListener checkListener) {
        this.checkListener = checkListener;
    }

    public interface OnCheckChangeListener {
        void onCheckChanged(boolean isChecked, String id);
    }
}
