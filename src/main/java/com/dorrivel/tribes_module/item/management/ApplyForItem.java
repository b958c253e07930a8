/*
 * Shows a request to join a tribe as a row with a circular avatar, a display name, the company
 * name and a colored status. Tapping the row opens ApplyForJoinDetailsActivity with the request id
 * and tribe id.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.common.UrlUtils;
import com.dorrivel.tribes_module.data.response.tribe2.TribeApplyItem;
import com.dorrivel.tribes_module.ui.activity.management.ApplyForJoinDetailsActivity;

public class ApplyForItem extends BaseRvItemHelper<TribeApplyItem> {

	@BindView(R2.id.head_img)
	ImageView headImg;
	@BindView(R2.id.name)
	TextView name;
	@BindView(R2.id.corp_name)
	TextView corpName;
	@BindView(R2.id.apply_for_status)
	TextView applyForStatus;

	@Override
	protected int getLayoutId() {
		return R.layout.rv_item_apply_for;
	}

	@Override
	public void onConvert(final TribeApplyItem item, int position) {

		// The avatar URL is chosen by UrlUtils.resolveUrl from the brief and WeChat avatar fields,
		// and member_default is shown while loading or if the load fails.
		ImageLoader.with(getContext())
				.asDrawable().circleCrop()
				.placeholder(R.mipmap.member_default)
				.error(R.mipmap.member_default)
				.load(UrlUtils.resolveUrl(item.briefAvatar, item.wechatAvatar))
				.into(headImg);

		// The first non-empty value of realName, memberName and mobile is used, and "" if all
		// three are empty. For example, an empty realName and a memberName of "abc" gives "abc".
		String nameStr = "";
		if (!StringUtils.isEmpty(item.realName)) {
			nameStr = item.realName;
		} else if (!StringUtils.isEmpty(item.memberName)) {
			nameStr = item.memberName;
		} else if (!StringUtils.isEmpty(item.mobile)) {
			nameStr = item.mobile;
		}

		name.setText(nameStr);
		corpName.setText(StringUtils.isEmpty(item.corpName) ? "" : item.corpName);
		// Status 1 shows "待审核" (pending review), 2 shows "已添加" (added) and 3 shows "审核不通过"
		// (rejected), each with its own color.
		int status = item.status;
		if (status == 1) {
			applyForStatus.setText("待审核");
			applyForStatus.setTextColor(Color.parseColor("#eebc3b"));
		} else if (status == 2) {
			applyForStatus.setText("已添加");
			applyForStatus.setTextColor(Color.parseColor("#72d27e"));
		} else if (status == 3) {
			applyForStatus.setText("审核不通过");
			applyForStatus.setTextColor(Color.parseColor("#fd0404"));
		}

		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The request id goes under "id" and the tribe id under "tribe_id" for the details
				// screen.
				Intent intent = new Intent(getContext(), ApplyForJoinDetailsActivity.class);
				intent.putExtra("id", item.id);
				intent.putExtra("tribe_id", item.tribeId);
				getContext().startActivity(intent);
			}
		});

	}

}
