/*
 * Binds one of the current user's own topics into a list row, showing the time, the expandable
 * content, the image grid, the upvote and comment counts, and a pin state taken from sort. Tapping
 * the row or the content text opens the topic details screen. Upvote, delete and pin taps are
 * handed to the TopicActionListener set through setOnMyTopicItemClickListener, and that listener
 * must be set before any row can be tapped. The constructor flag decides only whether the pin
 * button appears.
 */
package com.dorrivel.tribes_module.item.circle;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.ui.view.NineGridRecyclerView;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.dynamic.TribeTopicItem;
import com.dorrivel.tribes_module.ui.activity.circle.CircleTopicDetailsActivity;

/**
 * 我发布的帖子
 */

public class MyReleaseTopicItem extends BaseRvItemHelper<TribeTopicItem> {

	@BindView(R2.id.head_time)
	TextView headTime;
	@BindView(R2.id.sort)
	TextView sort;
	@BindView(R2.id.circle_content)
	ExpandableTextView circleContent;
	@BindView(R2.id.layout_nine_grid)
	NineGridRecyclerView layoutNineGrid;
	@BindView(R2.id.praise)
	TextView praise;
	@BindView(R2.id.comment)
	TextView comment;
	@BindView(R2.id.delete)
	TextView delete;
	@BindView(R2.id.already_layout)
	TextView alreadyLayout;

	/**
	 * Receives the upvote (action 1), delete (action 2) and pin-toggle taps. The click handlers in
	 * onConvert call it directly, so it has to be assigned before the list is shown.
	 */
	private TopicActionListener topicActionListener;

	/**
	 * Fixed for the life of the instance. It changes only the visibility of alreadyLayout; the
	 * button's icon and label are still set on every bind.
	 */
	private boolean showTopButton;

	public MyReleaseTopicItem(boolean showTopButton) {
		this.showTopButton = showTopButton;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.rv_item_my_release_topic;
	}

	@Override
	public void onConvert(final TribeTopicItem item, final int position) {

		headTime.setText(item.createdAt);
		circleContent.setContent(item.content);
		// A sort value of "1" marks a pinned topic. The same test chooses the pin icon, the button
		// label and the value that the toggle sends below.
		sort.setVisibility(item.sort.equals("1") ? View.VISIBLE : View.GONE);
		layoutNineGrid.setImageList(item.images);
		praise.setText(item.upvoteNum);
		// Only a myUpvote of exactly "1" shows the praised icon; an empty value or any other value
		// shows the plain one.
		if (StringUtils.isEmpty(item.myUpvote)) {
			praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
		} else {
			if (item.myUpvote.equals("1")) {
				praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
			} else {
				praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
			}
		}
		comment.setText(item.commentNum);
		alreadyLayout.setCompoundDrawablesWithIntrinsicBounds(item.sort.equals("1") ?
				R.mipmap.already_top : R.mipmap.not_top, 0, 0, 0);
		alreadyLayout.setVisibility(showTopButton ? View.VISIBLE : View.GONE);
		// The label reads "取消" (cancel) on a pinned topic and "置顶" (pin) on any other.
		alreadyLayout.setText(item.sort.equals("1") ? "取消" : "置顶");

		// Taps on the content go through the text view's own perform-click callback and open the
		// same details screen as a tap on the row.
		circleContent.setOnPerformClickListener(new ExpandableTextView.OnPerformClickListener() {
			@Override
			public void onPerformClick() {
				openTopicDetails(item);
			}
		});
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openTopicDetails(item);
			}
		});

		praise.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Action code 1 means upvote. The adapter position is passed so the listener can
				// refresh this row.
				topicActionListener.onActionClick(item.tribeId, item.id, 1, position);
			}
		});
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				topicActionListener.onActionClick(item.tribeId, item.id, 2, position);
			}
		});
		alreadyLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the sort value to switch to: "0" for a pinned topic and "1" otherwise. For
				// example, sort "1" sends "0".
				topicActionListener.onTopToggle(item.tribeId, item.id, item.sort.equals("1") ? "0" : "1");
			}
		});

	}

	/**
	 * Passes the topic, tribe and customer ids under the keys topic_id, tribe_id and customer_id,
	 * and starts the screen from this item's context.
	 */
	private void openTopicDetails(TribeTopicItem item) {
		Intent intent = new Intent(getContext(), CircleTopicDetailsActivity.class);
		intent.putExtra("topic_id", item.id);
		intent.putExtra("tribe_id", item.tribeId);
		intent.putExtra("customer_id", item.customerId);
		getContext().startActivity(intent);
	}

	public void setOnMyTopicItemClickListener(TopicActionListener topicActionListener) {
		this.topicActionListener = topicActionListener;
	}

	public interface TopicActionListener {

		/**
		 * In this class, action is 1 for upvote and 2 for delete.
		 */
		void onActionClick(String tribeId, String topicID, int action, int position);

		void onTopToggle(String tribeId, String topicId, String sort);
	}

}
