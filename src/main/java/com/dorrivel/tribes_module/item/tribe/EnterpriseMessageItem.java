/*
 * Binds one Message2 into a message-history row, showing the sender's name and avatar, an optional
 * attached image, the text or a praise icon, and the formatted creation time. onConvert reads and
 * writes the @BindView fields, which EnterpriseMessageItem_ViewBinding fills from the inflated
 * row. The message's type decides whether the text or the praise icon is visible.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DateUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.tribe.Message2;
import com.dorrivel.tribes_module.common.UrlUtils;

public class EnterpriseMessageItem extends BaseRvItemHelper<Message2> {
    /**
     * R2 ids appear in the annotations because annotation values must be compile-time constants,
     * and R ids in a library module are not; the binding class resolves the same views through R
     * ids.
     */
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
    @BindView(R2.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R2.id.message_img)
    ImageView messageImg;
    @BindView(R2.id.message_text)
    TextView messageText;
    @BindView(R2.id.right_layout)
    RelativeLayout rightLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_tribes_module_item_message_history;
    }


    @Override
    public void onConvert(Message2 item, int position) {
        // The name comes from UrlUtils.chooseNonEmpty over realName and memberName, with an empty
        // string as the last argument.
        name.setText(UrlUtils.chooseNonEmpty(item.realName, item.memberName, ""));
        // A null or empty content becomes an empty string.
        content.setText(StringUtils.isEmpty(item.content) ? "" : item.content);

        ImageLoader.with(getContext())
                .asDrawable()
                .placeholder(R.mipmap.member_default)
                .error(R.mipmap.member_default)
                .load(UrlUtils.resolveUrl(item.briefAvatar, item.wechatAvatar))
                .into(historyLogoImg);

        // Both branches set visibility, so a reused row does not keep the previous message's
        // picture when this message has no images.
        if (StringUtils.isEmpty(item.images)) {
            messageImg.setVisibility(View.GONE);
        } else {
            messageImg.setVisibility(View.VISIBLE);
            // The attached image path goes through AppConfig.toFullImgUrl, while the avatar goes
            // through UrlUtils.resolveUrl.
            ImageLoader.with(getContext())
                    .asDrawable()
                    .error(R.mipmap.default_img_small)
                    .placeholder(R.mipmap.default_img_small)
                    .load(AppConfig.toFullImgUrl(item.images))
                    .into(messageImg);
        }
        // type "2" is a praise message: show the praise icon instead of the text
        praise.setVisibility(item.type.equals("2") ? View.VISIBLE : View.GONE);
        // Any type other than "2", including unrecognised ones, is treated as a text message and
        // shows the content.
        content.setVisibility(item.type.equals("2") ? View.GONE : View.VISIBLE);
        // An empty or null createdAt is passed to formatDate as an empty string.
        time.setText(DateUtils.formatDate(StringUtils.isEmpty(item.createdAt) ? "" : item.createdAt));
    }
}
