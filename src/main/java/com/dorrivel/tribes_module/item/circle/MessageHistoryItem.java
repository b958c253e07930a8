/*
 * Binds one TribeFeedItem into a list row. onConvert picks a display name and shows either the
 * entry's image or a text snippet of the topic. It also switches between a praise icon and the
 * content text by type, and makes a row tap open CircleTopicDetailsActivity. tribeId is passed in
 * at construction and goes unchanged into every row's detail extras.
 */
package com.dorrivel.tribes_module.item.circle;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DateUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.dynamic.TribeFeedItem;
import com.dorrivel.tribes_module.ui.activity.circle.CircleTopicDetailsActivity;

public class MessageHistoryItem extends BaseRvItemHelper<TribeFeedItem> {

    @BindView(R2.id.history_logo_img)
    ImageView historyLogoImg;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.company)
    TextView company;
    @BindView(R2.id.content)
    TextView content;
    @BindView(R2.id.praise)
    ImageView praise;
    @BindView(R2.id.time)
    TextView time;
    @BindView(R2.id.message_img)
    ImageView messageImg;
    @BindView(R2.id.message_text)
    TextView messageText;
    /**
     * The same tribe id is used for every row built by this helper.
     */
    private String tribeId = "";

    public MessageHistoryItem(String id) {
        this.tribeId = id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_tribes_module_item_message_history;
    }

    @Override
    public void onConvert(final TribeFeedItem tribesFeedBean, int position) {
        // Name priority is realName, then memberName, then mobile, otherwise "". For example, an
        // empty realName with memberName "abc" shows "abc".
        String name1 = "";
        if (!StringUtils.isEmpty(tribesFeedBean.realName)) {
            name1 = tribesFeedBean.realName;
        } else if (!StringUtils.isEmpty(tribesFeedBean.memberName)) {
            name1 = tribesFeedBean.memberName;
        } else if (!StringUtils.isEmpty(tribesFeedBean.mobile)) {
            name1 = tribesFeedBean.mobile;
        }
        name.setText(name1);

        content.setText(StringUtils.isEmpty(tribesFeedBean.content) ?
                "" : tribesFeedBean.content);
        company.setText(StringUtils.isEmpty(tribesFeedBean.corporationName) ?
                "" : tribesFeedBean.corporationName);

        ImageLoader.with(getContext()).asDrawable()
                .placeholder(R.mipmap.member_default).error(R.mipmap.member_default)
                .load(tribesFeedBean.logoAvatar).into(historyLogoImg);

        // Entries with no images hide the thumbnail and show simpleTopicContent in messageText.
        // Entries with images hide the text and load AppConfig.toFullImgUrl(images) as a
        // thumbnail, with a small default image as placeholder and on error.
        if (StringUtils.isEmpty(tribesFeedBean.images)) {
            messageImg.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(tribesFeedBean.simpleTopicContent))
                messageText.setText(tribesFeedBean.simpleTopicContent);
            messageText.setVisibility(View.VISIBLE);
        } else {
            messageText.setVisibility(View.GONE);
            messageImg.setVisibility(View.VISIBLE);
            ImageLoader.with(getContext()).asDrawable()
                    .placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small)
                    .load(AppConfig.toFullImgUrl(tribesFeedBean.images))
                    .into(messageImg);
        }

        // Type 2 shows the praise icon in place of the content text, and any other type shows the
        // content. For example, type 2 hides content and shows praise, while type 1 does the
        // reverse.
        praise.setVisibility(tribesFeedBean.type == 2 ? View.VISIBLE : View.GONE);
        content.setVisibility(tribesFeedBean.type == 2 ? View.GONE : View.VISIBLE);
        // An empty createdAt is passed to DateUtils.formatDate as "".
        time.setText(DateUtils.formatDate(
                StringUtils.isEmpty(tribesFeedBean.createdAt) ? "" : tribesFeedBean.createdAt));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getContext(), CircleTopicDetailsActivity.class);
                // The detail screen gets objId as the topic id and formCustomerId as the customer
                // id, rather than the viewer's own id.
                intent1.putExtra("topic_id", tribesFeedBean.objId);
                intent1.putExtra("tribe_id", tribeId);
                intent1.putExtra("customer_id", tribesFeedBean.formCustomerId);
                getContext().startActivity(intent1);
            }
        });

    }

}
