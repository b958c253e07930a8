/*
 * Renders one TribeCommentItem inside a post's comment list and turns a tap on the row into a
 * delete or reply request. The displayed text is an optional reply prefix followed by the content.
 * The click handler compares the comment's customerId with the user id given to the constructor
 * and reports through a ReplyListener set by the owner. EnterpriseShowItem forwards those calls to
 * its own listener.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.ui.view.actionsheet.ActionSheet;
import com.dorrivel.lib.ui.view.actionsheet.Method;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.dynamic.TribeCommentItem;
import com.dorrivel.tribes_module.common.UrlUtils;

public class EnterpriseShowCommentItem extends BaseRvItemHelper<TribeCommentItem> {
    @BindView(R2.id.comment_img)
    ImageView commentImg;
    @BindView(R2.id.comment_name)
    TextView commentName;
    @BindView(R2.id.comment_time)
    TextView commentTime;
    @BindView(R2.id.comment_text)
    TextView commentText;
    @BindView(R2.id.images)
    ImageView images;
    /**
     * Set through setListener; while it is null, taps on the row do nothing.
     */
    private ReplyListener listener;
    /**
     * Compared with each comment's customerId to decide whether a tap offers deletion or a reply.
     */
    private String currentUserId = "";

    public EnterpriseShowCommentItem(String userId) {
        currentUserId = userId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_enterprise_comment;
    }

    @Override
    public void onConvert(final TribeCommentItem item, int position1) {
        ImageLoader.with(getContext())
                .asDrawable()
                .placeholder(R.mipmap.member_default)
                .error(R.mipmap.member_default)
                .load(UrlUtils.resolveUrl(item.briefAvatar, item.wechatAvatar))
                .into(commentImg);
        commentName.setText(UrlUtils.chooseNonEmpty(item.realName, item.memberName, ""));
        commentTime.setText(StringUtils.isEmpty(item.createdAt) ? "" : item.createdAt);
        // A comment with a non-empty toCustomerId gets a fixed prefix, the addressee's chosen name
        // and a full-width colon before its content; otherwise only the content is shown. Example:
        // with chosen name "A" and content "ok", the text is the prefix followed by "A：ok".
        StringBuffer buffer = new StringBuffer();
        if (!StringUtils.isEmpty(item.toCustomerId)) {
            buffer.append("回复");
            buffer.append(UrlUtils.chooseNonEmpty(item.toRealName, item.toMemberName, ""));
            buffer.append("：");
        }

        buffer.append(item.content);
        commentText.setText(buffer.toString());

        // The click listener is set again on every bind, so it closes over the item currently
        // shown in this row rather than one bound earlier.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // own comment: offer deletion; otherwise reply to its author
                    if (currentUserId.equals(item.customerId)) {
                        // The sheet lists the entries of R.array.del_content. Only choice 0
                        // deletes, and any other choice just closes the sheet.
                        final ActionSheet sheet = new ActionSheet(getContext());
                        sheet.show(getContext().getResources().getStringArray(R.array.del_content),
                                new Method.Action1<Integer>() {
                                    @Override
                                    public void run(Integer value) {
                                        sheet.dismiss();
                                        if (value == 0) {
                                            listener.deleteComment(item.id);
                                        }
                                    }
                                });
                    } else {
                        // A reply targets this comment's own id, together with the chosen name of
                        // its author.
                        listener.replyComment(item.id, UrlUtils.chooseNonEmpty(item.realName, item.memberName, ""));
                    }
                }
            }
        });
    }

    public void setListener(ReplyListener listener) {
        this.listener = listener;
    }

    /**
     * 回复评论
     */
    public interface ReplyListener {
        /**
         * targetId is the id of the comment being answered, and toName is that comment's author
         * name.
         */
        void replyComment(String targetId, String toName);

        /**
         * Receives the comment's id, only after the author picks the first entry in the action
         * sheet.
         */
        void deleteComment(String id);
    }
}
