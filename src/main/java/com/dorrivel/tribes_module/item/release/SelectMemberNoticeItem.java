/*
 * Shows one tribe member as a row with an initial, a name and a checkbox. Tapping the row toggles
 * that member in the fragment's selection, and the checkbox mirrors the fragment's state on every
 * bind.
 */
package com.dorrivel.tribes_module.item.release;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.release.TribeMemberInfo;
import com.dorrivel.tribes_module.ui.fragment.release.ReceiveAnnouncementSelectListFragment;

public class SelectMemberNoticeItem extends BaseRvItemHelper<TribeMemberInfo> {

    @BindView(R2.id.head_text)
    TextView headText;
    @BindView(R2.id.member_box)
    CheckBox memberSelect;

    @BindView(R2.id.name)
    TextView name;

    private ReceiveAnnouncementSelectListFragment fragment;


    public SelectMemberNoticeItem(ReceiveAnnouncementSelectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_select_member;
    }

    @Override
    public void onConvert(final TribeMemberInfo data, int position) {

        memberSelect.setVisibility(View.VISIBLE);
        // The checkbox cannot be clicked or focused, so taps reach the row handler, which keeps
        // the fragment and the box in step.
        memberSelect.setClickable(false);
        memberSelect.setFocusable(false);
        memberSelect.setChecked(fragment.isMemberSelected(data.id));

        // With an empty name, both texts are cleared.
        if (!StringUtils.isEmpty(data.name)) {
            // The head text is the first character, so "Alice" gives "A". A one-character name is
            // shown as it is.
            headText.setText(data.name.length() > 1 ? TextUtils.substring(data.name, 0, 1) : data.name);
            name.setText(data.name);
        } else {
            headText.setText("");
            name.setText("");
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box's state before the flip decides whether to select or unselect, and the
                // box is then flipped to match.
                if (!memberSelect.isChecked()) {
                    fragment.selectMember(data);
                } else {
                    fragment.unselectMember(data.id);
                }
                memberSelect.setChecked(!memberSelect.isChecked());
            }
        });


    }
}
