/*
 * Renders one TribePost in a feed: the author header, an organisation line, expandable text, an
 * image grid, praise and comment counters, the likers and a nested list of comments. Clicks on the
 * header image, shop label, praise, comment and delete views reach onViewClicked. That method
 * looks the post up by the row's position and then starts an activity, navigates by route, or
 * calls the ItemListener. Comment-row callbacks go to the same ItemListener with the post id and
 * this row's position, so setListener must be called before rows can be clicked.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.ui.view.NineGridRecyclerView;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.dynamic.TribeCommentItem;
import com.dorrivel.tribes_module.data.response.tribe.TribePost;
import com.dorrivel.tribes_module.ui.activity.tribes.EnterpriseShowActivity;
import com.dorrivel.tribes_module.common.UrlUtils;

/**
 * <p>
 * Enterprise 展示item
 * </p>
 */
public class EnterpriseShowItem extends BaseRvItemHelper<TribePost> {
    @BindView(R2.id.head_img)
    ImageView headImg;
    @BindView(R2.id.head_name)
    TextView headName;
    @BindView(R2.id.cpy_name)
    TextView cpyName;
    @BindView(R2.id.head_time)
    TextView headTime;
    @BindView(R2.id.store_image)
    TextView storeImage;
    @BindView(R2.id.sort)
    TextView sort;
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
    @BindView(R2.id.comment_list)
    RecyclerView commentList;
    /**
     * Only "is_tribe" makes a tap on the avatar open EnterpriseShowActivity.
     */
    private String type = "";
    /**
     * Read once from DisplayUtils.getUserId when the item is constructed, and handed to every
     * comment row this item creates.
     */
    private String currentUserId = "";
    private ItemListener listener;
    /**
     * The constructor's context, used for resources, image loading and starting activities.
     */
    private Context context2;

    public EnterpriseShowItem(String type, Context context) {
        this.context2 = context;
        this.type = type;
        this.currentUserId = DisplayUtils.getUserId(context);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_enterprise_show;
    }

    @Override
    public void onConvert(final TribePost item, int position) {
        // The delete control appears only on posts whose customerId equals the current user id.
        delete.setVisibility(currentUserId.equals(item.customerId)?View.VISIBLE:View.GONE);
        detailContent.setContent(StringUtils.isEmpty(item.content) ? "" : item.content);
        layoutNineGrid.setImageList(item.images);
        headName.setText(UrlUtils.chooseNonEmpty(item.realName, item.memberName, ""));
        headTime.setText(StringUtils.isEmpty(item.createdAt) ? "" : item.createdAt);
        // Builds the organisation line. Example: "Org" and "Lead" give "Org,Lead", empty duties
        // give "Org", and an empty name with duties "Lead" gives ",Lead".
        StringBuffer buffer1 = new StringBuffer();
        if (!StringUtils.isEmpty(item.organizationName)) {
            buffer1.append(item.organizationName);
        }
        if (!StringUtils.isEmpty(item.organizationDuties)) {
            buffer1.append(",");
            buffer1.append(item.organizationDuties);
        }
        cpyName.setText(buffer1.toString());
        // The shop label is shown only when the post has a corpId, which is the value the shop
        // click passes on.
        storeImage.setVisibility(StringUtils.isEmpty(item.corpId) ? View.GONE : View.VISIBLE);
        // Counts arrive as strings. An empty value or "0" shows a fixed label instead of a number,
        // and any other value is shown exactly as given; the praise count below works the same
        // way.
        if (StringUtils.isEmpty(item.commentNum) || item.commentNum.equals("0")) {
            comment.setText("评论");
        } else {
            comment.setText(item.commentNum);
        }
        if (StringUtils.isEmpty(item.upvoteNum) || item.upvoteNum.equals("0")) {
            praise.setText("赞");
        } else {
            praise.setText(item.upvoteNum);
        }


        // Both the icon and the colour are set in each branch, so a reused row does not keep the
        // previous post's praised look.
        if (item.myUpvote) {
            praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised, 0, 0, 0);
            praise.setTextColor(context2.getResources().getColor(R.color.colorAccent));
        } else {
            praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise, 0, 0, 0);
            praise.setTextColor(Color.parseColor("#888888"));
        }
        // Likers are joined by commas, for example three likers give "a,b,c". Each name falls back
        // from realName to memberName to name.
        if (item.upvoteInfo != null && item.upvoteInfo.size() > 0) {
            praiseText.setVisibility(View.VISIBLE);
            // The text is cleared first because append adds to whatever text the reused view
            // already holds.
            praiseText.setText("");
            for (int i = 0; i < item.upvoteInfo.size(); i++) {
                if (i != 0) {
                    praiseText.append(",");
                }
                praiseText.append(UrlUtils.chooseNonEmpty(item.upvoteInfo.get(i).realName, item.upvoteInfo.get(i).memberName, item.upvoteInfo.get(i).name));
            }

        } else {
            praiseText.setVisibility(View.GONE);
        }
        ImageLoader.with(context2)
                .asDrawable()
                .placeholder(R.mipmap.member_default)
                .error(R.mipmap.member_default)
                .load(UrlUtils.resolveUrl(item.briefAvatar, item.wechatAvatar))
                .into(headImg);
        // A new adapter over item.comments is built on every bind, so the nested list always shows
        // the comments of the post being displayed.
        BaseRvAdapter<TribeCommentItem> commentAdapter = new BaseRvAdapter<TribeCommentItem>(item.comments) {
            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                EnterpriseShowCommentItem item2 = new EnterpriseShowCommentItem(currentUserId);
                item2.setListener(new EnterpriseShowCommentItem.ReplyListener() {
                    @Override
                    public void replyComment(String targetId, String toName) {
                        // A reply from a comment row becomes commentItem with isReply true, the
                        // answered comment's id and its author name. The position is read when the
                        // callback fires.
                        listener.commentItem(item.id, targetId, true, toName, viewHolder.getLayoutPosition());
                    }

                    @Override
                    public void deleteComment(String id) {
                        // A confirmed comment deletion is forwarded through replyComment with the
                        // post id and the comment id.
                        listener.replyComment(item.id, id, viewHolder.getLayoutPosition());
                    }
                });
                return item2;
            }
        };
        commentList.setAdapter(commentAdapter);
        // Nested scrolling and focus are turned off on the inner list, and the comment adapter
        // never offers load-more.
        commentList.setNestedScrollingEnabled(false);
        commentList.setFocusable(false);
        commentAdapter.getExtraHelper().setLoadMoreEnabled(false);
    }

    @OnClick({R2.id.head_img, R2.id.store_image, R2.id.praise, R2.id.comment, R2.id.delete})
    public void onViewClicked(View view) {
        Intent intent = null;
        // The post is fetched from the adapter by the current layout position at click time, not
        // captured at bind time.
        TribePost item = adapter.getItem(viewHolder.getLayoutPosition());
        int id = view.getId();
        if (id == R.id.head_img) {
            // For any other type the avatar tap does nothing, because intent stays null.
            if (type.equals("is_tribe")) {
                intent = new Intent(context2, EnterpriseShowActivity.class);
                intent.putExtra("user_id", item.customerId);
            }
        } else if (id == R.id.store_image) {
            // Navigates by route path and passes the post's corpId; the label is visible only when
            // corpId is non-empty.
            ARouter.getInstance().build("/yhw/ShopInfoActivity").withString("corporation_id",item.corpId).navigation();
        } else if (id == R.id.praise) {
            // Praise reports getAdapterPosition while the other callbacks report
            // getLayoutPosition. The two can differ while the RecyclerView has pending adapter
            // updates.
            listener.praiseItem(item.id, viewHolder.getAdapterPosition());
        } else if (id == R.id.comment) {
            // A top-level comment on the post passes an empty commentId and toName, with isReply
            // false.
            listener.commentItem(item.id, "", false, "", viewHolder.getLayoutPosition());
        } else if (id == R.id.delete) {
            listener.deleteItem(item.id);
        }
        if (intent != null) context2.startActivity(intent);
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the feed's owner, which receives the post id for every action and the row
     * position where one is passed.
     */
    public interface ItemListener {

        void deleteItem(String id);

        /**
         * Called when a comment is deleted: id is the post id and targetId the deleted comment's
         * id.
         */
        void replyComment(String id, String targetId, int layoutPosition);

        /**
         * For a new comment, commentId and toName are empty and isReply is false. For a reply,
         * they carry the answered comment's id and author name.
         */
        void commentItem(String id, String commentId, boolean isReply, String toName, int layoutPosition);

        void praiseItem(String id, int layoutPosition);
    }
}
