/*
 * Shows a tribe staff member as a selectable row when adding administrators. The selection list is
 * taken from the fragment at construction and checked on every bind to restore the checkbox state.
 * The checkbox itself ignores taps, so only a tap on the row changes it. A row tap reports "add"
 * or "remove" to the RoleSelectListener set through OnSelectClickListener, and then flips the
 * checkbox locally.
 */
package com.dorrivel.tribes_module.item.management;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.tribe2.TribeStaffItem;
import com.dorrivel.tribes_module.ui.fragment.mangement.AddAdministratorFragment;

import java.util.List;

public class AddTribalRoleItem extends BaseRvItemHelper<TribeStaffItem> {

	@BindView(R2.id.administrator_img)
	ImageView administratorImg;
	@BindView(R2.id.administrator_name)
	TextView administratorName;
	@BindView(R2.id.administrator_role)
	ImageView administratorRole;
	@BindView(R2.id.administrator_introduce)
	TextView administratorIntroduce;
	@BindView(R2.id.select_administrator)
	CheckBox selectAdministrator;

	private RoleSelectListener roleSelectListener;

	/**
	 * Holds whatever getSelectedMembers returned at construction. Matching uses List.contains, so
	 * it depends on how TribeStaffItem defines equals.
	 */
	private List<TribeStaffItem> selectedAdministrators;

	public AddTribalRoleItem(AddAdministratorFragment fragment) {
		selectedAdministrators = fragment.getSelectedMembers();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.rv_item_tribal_administrator;
	}

	@Override
	public void onConvert(final TribeStaffItem item, int position) {

		selectAdministrator.setVisibility(View.VISIBLE);
		// Turning off click and focus on the checkbox lets the row's listener handle every tap, so
		// the listener call and the check change always happen together.
		selectAdministrator.setClickable(false);
		selectAdministrator.setFocusable(false);
		selectAdministrator.setChecked(selectedAdministrators.contains(item));

		ImageLoader.with(getContext())
				.asDrawable().circleCrop()
				.placeholder(R.mipmap.default_img_small)
				.error(R.mipmap.default_img_small)
				.load(item.logo)
				.into(administratorImg);
		administratorName.setText(StringUtils.isEmpty(item.realName) ? "" : item.realName);
		// The company name is followed by three spaces, and the duties are appended after it. For
		// example, corporation "A" with duties "B" gives "A   B". An empty part is left out.
		administratorIntroduce.setText(StringUtils.isEmpty(item.corporationName) ? "" : item.corporationName + "   ");
		administratorIntroduce.append(StringUtils.isEmpty(item.duties) ? "" : item.duties);


		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The action depends on the state before the flip: an unchecked row reports "add"
				// and a checked row reports "remove".
				if (!selectAdministrator.isChecked()) {
					roleSelectListener.onAdministratorSelected(item, "add");
				} else {
					roleSelectListener.onAdministratorSelected(item, "remove");
				}
				selectAdministrator.setChecked(!selectAdministrator.isChecked());
			}
		});

	}

	public void OnSelectClickListener(RoleSelectListener roleSelectListener) {
		this.roleSelectListener = roleSelectListener;
	}

	public interface RoleSelectListener {
		void onAdministratorSelected(TribeStaffItem staffItem, String action);
	}

}
