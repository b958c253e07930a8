/*
 * Binds one TribeCommentItem into a comment row and lets the comment's author delete it. onConvert
 * fills the avatar, name, company, content and time. It also makes a row tap open an action sheet,
 * but only when the viewer's customerId matches the comment's customerId. Picking the first sheet
 * entry passes the comment id to the OnDeleteCommentListener set through
 * setOnDeleteCommentListener. If no listener is set, any pick just dismisses the sheet.
 */
package com.dorrivel.tribes_module.item.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.ui.view.actionsheet.ActionSheet;
import com.dorrivel.lib.ui.view.actionsheet.Method;
import com.dorrivel.lib.util.DateUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.common.UrlUtils;
import com.dorrivel.tribes_module.data.response.dynamic.TribeCommentItem;

public class CircleTopicCommentItem extends BaseRvItemHelper<TribeCommentItem> {
    @BindView(R2.id.images)
    ImageView images;
    @BindView(R2.id.head_img)
    ImageView headImg;
    @BindView(R2.id.head_names)
    TextView headNames;
    @BindView(R2.id.head_company)
    TextView headCompany;
    @BindView(R2.id.head_content)
    TextView headContent;
    @BindView(R2.id.head_time)
    TextView headTime;
    /**
     * Id of the viewing customer, compared with each comment's author on tap. It must be non-null,
     * because equals is called on it.
     */
    private String customerId = "";
    private OnDeleteCommentListener deleteListener;

    public CircleTopicCommentItem(String id) {
        this.customerId = id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_circle_topic_comment;
    }

    @Override
    public void onConvert(final TribeCommentItem tribesModuleBean, int position) {
        // Only the first row shows images. Later rows set it INVISIBLE rather than GONE, so it
        // still takes up its space in the layout.
        images.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        ImageLoader.with(getContext()).asDrawable()
                .error(R.mipmap.member_default).placeholder(R.mipmap.member_default)
                .load(tribesModuleBean.logoAvatar).into(headImg);
        // The name shown is chosen by UrlUtils.chooseNonEmpty from realName, memberName and
        // mobile, in that order of arguments.
        headNames.setText(UrlUtils.chooseNonEmpty(
                tribesModuleBean.realName, tribesModuleBean.memberName, tribesModuleBean.mobile));

        headContent.setText(StringUtils.isEmpty(tribesModuleBean.content) ?
                "" : tribesModuleBean.content);
        headCompany.setText(StringUtils.isEmpty(tribesModuleBean.corporationName) ?
                "" : tribesModuleBean.corporationName);
        if (!StringUtils.isEmpty(tribesModuleBean.createdAt))
            headTime.setText(DateUtils.formatDate(tribesModuleBean.createdAt));

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the author of a comment may delete it
                if (customerId.equals(tribesModuleBean.customerId)) {
                    // A new ActionSheet is built on each tap from the del_content array. Index 0
                    // is treated as delete, and any other index only closes the sheet.
                    final ActionSheet sheet = new ActionSheet(getContext());
                    sheet.show(getContext().getResources().getStringArray(R.array.del_content), new Method.Action1<Integer>() {
                        @Override
                        public void run(Integer integer) {
                            sheet.dismiss();
                            if (integer == 0 && deleteListener != null)
                                deleteListener.onDelete(tribesModuleBean.id);
                        }
                    });
                }
            }
        });
    }

    public void setOnDeleteCommentListener(OnDeleteCommentListener listener) {
        deleteListener = listener;
    }

    public interface OnDeleteCommentListener {
        void onDelete(String commentId);
    }
}
