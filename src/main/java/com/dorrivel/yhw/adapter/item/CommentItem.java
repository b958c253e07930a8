/*
 * Binds one tribe comment row: it loads the commenter's head image as a circle and shows the name,
 * a combined tag label and the comment text.
 */
package com.dorrivel.yhw.adapter.item;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.data.response.tribe.Comment;
import com.dorrivel.yhw.R;
import com.dorrivel.lib.util.CircleTransformation;

public class CommentItem extends BaseRvItemHelper<Comment> {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.content)
    TextView content;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_tribes_comment;
    }

    @Override
    public void onConvert(Comment data, int position) {
        // The default head image shows while the image loads and again if the load fails;
        // CircleTransformation crops the result to a circle.
        Glide.with(icon.getContext())
                .load(data.headImg)
                .apply(new RequestOptions().placeholder(R.mipmap.default_head).error(R.mipmap.default_head).transform(new CircleTransformation(icon.getContext())))
                .into(icon);
        name.setText(data.name);
        String tag = "";
        // With both tags set, for example "A" and "B", the label is "A B". Otherwise both tags go
        // through StringUtils.nullToEmpty and are joined with no space, which yields the one tag
        // that is set.
        if (!TextUtils.isEmpty(data.firstTag)&&!TextUtils.isEmpty(data.secondTag)){
            tag = data.firstTag +" "+data.secondTag;
        }else {
            tag = StringUtils.nullToEmpty(data.firstTag)+StringUtils.nullToEmpty(data.secondTag);
        }
        label.setText(tag);
        content.setText(data.content);
    }
}
