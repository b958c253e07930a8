/*
 * Shows one tribe announcement row: a title image expanded through AppConfig.toFullImgUrl, with a
 * default picture while loading or after an error, plus the title, last update time and a colored
 * review status. The edit button opens ReleaseInfoActivity with release_announcement as its type,
 * along with the announcement id and tribe id.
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
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.tribe2.TribeAnnouncementItem;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseInfoActivity;

public class AnnouncementItem extends BaseRvItemHelper<TribeAnnouncementItem> {

	@BindView(R2.id.title_img)
	ImageView titleImg;
	@BindView(R2.id.title)
	TextView title;
	@BindView(R2.id.state)
	TextView state;
	@BindView(R2.id.time)
	TextView time;
	@BindView(R2.id.edit)
	TextView edit;

	@Override
	protected int getLayoutId() {
		return R.layout.rv_announcement_item;
	}

	@Override
	public void onConvert(final TribeAnnouncementItem item, int position) {
		ImageLoader.with(getContext())
				.load(AppConfig.toFullImgUrl(item.titleImg))
				.placeholder(R.mipmap.default_img_zuixian)
				.error(R.mipmap.default_img_zuixian)
				.into(titleImg);
		title.setText(item.title);
		time.setText(item.lastUpdatedTime);
		// This uses the same mapping as the activity rows: 0 is pending review, 1 is approved, and
		// any other value is rejected, each with a matching color on the next line.
		state.setText(item.status == 0 ? "待审核" : item.status == 1 ? "已通过" : "审核不通过");
		state.setTextColor(Color.parseColor(item.status == 0 ? "#eebc3b" : item.status == 1 ? "#72d27e" : "#fb0303"));

		edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), ReleaseInfoActivity.class);
				// "type" holds a string resource id, not text. It tells this path apart from
				// activity editing, which passes release_activities under the same key.
				intent.putExtra("type", R.string.release_announcement);
				intent.putExtra("id", item.id);
				intent.putExtra("tribe_id", item.tribeId);
				getContext().startActivity(intent);
			}
		});
	}
}
