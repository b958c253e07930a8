/*
 * Binds one TribeTopicItem into a RecyclerView row and handles taps on it. On each bind, onConvert
 * fills the row's views from the item and sets row-level click handlers that open the topic detail
 * screen through openTopicDetail. Taps on praise, comment, report, delete and the store icon go to
 * onViewClicked. It re-reads the item from the adapter at the holder's current layout position,
 * then either calls the OnItemActionListener or starts another screen. customerId is fixed at
 * construction and decides which author-only controls appear. setOnCircleDetailItemListener must
 * be called before praise, comment or delete can be tapped, because onViewClicked calls the
 * listener directly.
 */
package com.dorrivel.tribes_module.item.circle;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.ui.view.NineGridRecyclerView;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.DateUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.common.UrlUtils;
import com.dorrivel.tribes_module.data.response.dynamic.TribeTopicItem;
import com.dorrivel.tribes_module.ui.activity.circle.CircleCommentActivity;
import com.dorrivel.tribes_module.ui.activity.circle.CircleTopicDetailsActivity;
import com.dorrivel.tribes_module.ui.activity.circle.ReportInfoActivity;

public class CircleDetailItem extends BaseRvItemHelper<TribeTopicItem> {
    @BindView(R2.id.head_img)
    ImageView headImg;
    @BindView(R2.id.head_name)
    TextView headName;
    @BindView(R2.id.cpy_name)
    TextView cpyName;
    @BindView(R2.id.head_time)
    TextView headTime;
    @BindView(R2.id.store_image)
    ImageView storeImage;
    @BindView(R2.id.detail_content)
    ExpandableTextView detailContent;
    @BindView(R2.id.layout_nine_grid)
    NineGridRecyclerView layoutNineGrid;
    @BindView(R2.id.praise)
    TextView praise;
    @BindView(R2.id.comment)
    TextView comment;
    @BindView(R2.id.report)
    TextView report;
    @BindView(R2.id.delete)
    TextView delete;
    @BindView(R2.id.praise_text)
    TextView praiseText;
    @BindView(R2.id.line)
    View line;
    @BindView(R2.id.sort)
    TextView sort;
    public static final int TYPE_DEFAULT = 1;
    /**
     * Id of the viewing customer, compared with each item's customerId and passed to the detail
     * screen. It must not be null, because onConvert calls equals on it.
     */
    private String customerId = "";
    private OnItemActionListener actionListener;
    private int mode = 0;

    public CircleDetailItem(String customerId) {
        this.customerId = customerId;
    }

    public CircleDetailItem(String customerId, int uxModel) {
        this.customerId = customerId;
        this.mode = uxModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_cirle_detail;
    }

    @Override
    public void onConvert(final TribeTopicItem item, int position) {
        line.setVisibility(View.VISIBLE);
        // The viewer sees delete on their own topics and report on everyone else's, so exactly one
        // of the two is shown. For example, customerId "42" and item.customerId "42" show delete
        // and hide report.
        delete.setVisibility(customerId.equals(item.customerId) ? View.VISIBLE : View.GONE);
        report.setVisibility(customerId.equals(item.customerId) ? View.GONE : View.VISIBLE);
        // Only a sort value of exactly "1" shows the sort marker, and item.sort must be non-null
        // here.
        sort.setVisibility(item.sort.equals("1") ? View.VISIBLE : View.GONE);

        // Empty content hides the view and still sets "" so a recycled row does not keep the
        // previous item's text.
        detailContent.setVisibility(StringUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
        detailContent.setContent(StringUtils.isEmpty(item.content) ? "" : item.content);
        headName.setText(UrlUtils.chooseNonEmpty(item.realName, item.memberName, ""));
        cpyName.setText(StringUtils.isEmpty(item.corporationName) ? "" : item.corporationName);
        layoutNineGrid.setImageList(item.images);
        // The time falls back to "" rather than being left alone, again so a recycled row shows no
        // stale date.
        if (!StringUtils.isEmpty(item.createdAt))
            headTime.setText(DateUtils.formatDate(item.createdAt));
        else
            headTime.setText("");
        // The store icon appears only when the topic has a corpId, which onViewClicked later
        // passes on as corporation_id.
        storeImage.setVisibility(StringUtils.isEmpty(item.corpId) ? View.GONE : View.VISIBLE);
        // An empty or "0" count shows a fixed label instead of a number. For example, commentNum
        // "0" shows the label and "3" shows 3. Praise below follows the same rule.
        if (StringUtils.isEmpty(item.commentNum) || item.commentNum.equals("0"))
            comment.setText("评论");
        else
            comment.setText(item.commentNum);
        if (StringUtils.isEmpty(item.upvoteNum) || item.upvoteNum.equals("0"))
            praise.setText("赞");
        else
            praise.setText(item.upvoteNum);
        // myUpvote "1" means the viewer has already praised the topic: it gets the praised icon
        // and the accent colour. Anything else gets the unpraised icon and grey #888888. Both
        // branches set the icon and the colour so a recycled row is fully reset.
        if (!StringUtils.isEmpty(item.myUpvote) && item.myUpvote.equals("1")) {
            praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
            praise.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
        } else {
            praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
            praise.setTextColor(Color.parseColor("#888888"));
        }

        ImageLoader.with(getContext()).asDrawable().placeholder(R.mipmap.member_default)
                .error(R.mipmap.member_default).load(item.logoAvatar)
                .into(headImg);
        // Joins the praisers' names with commas, so names A, B and C become "A,B,C". setText("")
        // must come first because append adds to whatever text the recycled view already holds.
        if (item.upvoteInfo != null && item.upvoteInfo.size() > 0) {
            praiseText.setVisibility(View.VISIBLE);
            praiseText.setText("");
            for (int i = 0; i < item.upvoteInfo.size(); i++) {
                if (i != 0) {
                    praiseText.append(",");
                }
                praiseText.append(item.upvoteInfo.get(i).name);

            }

        } else {
            praiseText.setVisibility(View.GONE);
        }

        // The expandable content view reports clicks through its own listener, so it is wired
        // separately to make a tap on the text also open the detail screen.
        detailContent.setOnPerformClickListener(new ExpandableTextView.OnPerformClickListener() {
            @Override
            public void onPerformClick() {
                openTopicDetail(item);
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTopicDetail(item);
            }
        });
    }

    /**
     * Starts CircleTopicDetailsActivity with the topic id, the tribe id and the viewer's
     * customerId as extras.
     */
    private void openTopicDetail(TribeTopicItem item) {
        Intent intent1 = new Intent(getContext(), CircleTopicDetailsActivity.class);
        intent1.putExtra("topic_id", item.id);
        intent1.putExtra("tribe_id", item.tribeId);
        intent1.putExtra("customer_id", customerId);
        getContext().startActivity(intent1);
    }


    /**
     * One handler serves all five tappable views. The item is looked up at tap time by
     * getLayoutPosition rather than captured at bind time, so it matches the row's current
     * position. Praise and delete only notify the listener. Comment notifies it and also opens
     * CircleCommentActivity. Report opens ReportInfoActivity. The store icon navigates through
     * ARouter with corporation_id.
     */
    @OnClick({R2.id.praise, R2.id.delete, R2.id.comment, R2.id.report, R2.id.store_image})
    public void onViewClicked(View view) {
        Intent intent = null;
        TribeTopicItem item = adapter.getItem(viewHolder.getLayoutPosition());
        int i = view.getId();
        if (i == R.id.praise) {
            actionListener.onPraise(item.tribeId, item.id, viewHolder.getLayoutPosition());

        } else if (i == R.id.comment) {
            actionListener.onComment(viewHolder.getLayoutPosition());
            intent = new Intent(getContext(), CircleCommentActivity.class);
            // The type extra is the int resource id of circle_topic, not the string it names.
            intent.putExtra("type", R.string.circle_topic);
            intent.putExtra("tribe_id", item.tribeId);
            intent.putExtra("topic_id", item.id);
        } else if (i == R.id.report) {
            intent = new Intent(getContext(), ReportInfoActivity.class);
            intent.putExtra("tribe_id", item.tribeId);
            intent.putExtra("topic_id", item.id);
        } else if (i == R.id.delete) {
            actionListener.onDelete(viewHolder.getLayoutPosition(), item.tribeId, item.id);
        } else if (i == R.id.store_image) {
            ARouter.getInstance().build("/yhw/ShopInfoActivity")
                    .withString("corporation_id", item.corpId).navigation();
        }
        // Only the comment and report branches build an intent; the other branches leave it null
        // and start nothing here.
        if (intent != null)
            getContext().startActivity(intent);
    }

    public void setOnCircleDetailItemListener(OnItemActionListener listener) {
        actionListener = listener;
    }

    /**
     * Implemented by the host to carry out praise, comment and delete. The callbacks get the row's
     * layout position so the host can update that row. onDelete receives the layout position as
     * its first argument.
     */
    public interface OnItemActionListener {
        void onPraise(String idTribe, String activeId, int layoutPosition);

        void onComment(int layoutPosition);

        void onDelete(int uxModel, String idTribe, String activeId);

        void onCancelPraise(String idTribe, String activeId, int layoutPosition);

    }


}
