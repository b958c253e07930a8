/*
 * Shows one requirement-management menu option and opens the matching screen when it is tapped.
 * The bound value is a string resource id that serves as both the label and the switch key, so the
 * list has to hold these exact R.string ids.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.requirement.MyOffersActivity;
import com.dorrivel.yhw.ui.activity.requirement.MyRequirementActivity;
import com.dorrivel.yhw.ui.activity.requirement.RequirementReleaseActivity;

public class RequirementManageItem extends BaseRvItemHelper<Integer> {
    @BindView(R.id.name)
    TextView name;

    @Override
    public void onConvert(final Integer option, int position) {
        // option is an Integer resource id, so setText(int) displays the string resource rather
        // than the number.
        name.setText(option);
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = null;
                // Switching on the Integer unboxes it, so a null option would throw. Any id other
                // than the three cases leaves intent null, and the tap then does nothing.
                switch (option) {
                    case R.string.my_offer:
                        intent = new Intent(v.getContext(), MyOffersActivity.class);
                        break;
                    case R.string.my_requirement_list:
                        intent = new Intent(v.getContext(), MyRequirementActivity.class);
                        break;
                    case R.string.requirement_release:
                        intent = new Intent(v.getContext(), RequirementReleaseActivity.class);
                        break;
                }
                if(intent != null) v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_name;
    }
}
