/*
 * Renders one ordered product with a rating bar and a comment box, and records the user's input.
 * Input goes into the OrderComment entry at this row's position in the ArrayList read from
 * "order_comment_list" on the top activity's intent. Before the stored score is shown, each bind
 * detaches the previous listeners, so restoring a recycled row does not write into the wrong
 * entry.
 */
package com.dorrivel.yhw.adapter.item;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.params.order.OrderComment;
import com.dorrivel.yhw.data.model.response.order.PayOrder;

import java.util.List;

public class OrderCommentItem extends BaseRvItemHelper<PayOrder> {
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_score)
    RatingBar productScore;
    @BindView(R.id.product_comment)
    EditText productComment;

    /**
     * Reassigned on each bind. The listeners read this field when they fire, so they use the list
     * from the latest onConvert.
     */
    private List<OrderComment> comments;
    /**
     * Kept so the next bind can remove it from the EditText.
     */
    private TextWatcher commentWatcher;

    @Override
    public void onConvert(PayOrder bean, final int position) {
        Activity activity = AppManager.getInstance().getTopActivity();
        comments = activity.getIntent().getParcelableArrayListExtra("order_comment_list");
        Glide.with(productImage.getContext())
                .load(AppConfig.toFullImgUrl(bean.goodsThumb))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_img_list)
                        .centerInside())
                .into(productImage);
        productName.setText(bean.productName);
        // Clearing the listener before setRating stops the restored score from being reported as a
        // change, which would otherwise write it into the previous position's entry.
        productScore.setOnRatingBarChangeListener(null);
        productScore.setRating(comments.get(position).productScore);

        productScore.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // position is this bind's final parameter. For example, on row 1 a rating of 3.5
                // goes to comments.get(1).productScore.
                comments.get(position).productScore = rating;
            }
        });
        // Without this removal, a recycled EditText would keep one watcher per bind, and each
        // keystroke would also overwrite earlier positions' content.
        if (commentWatcher != null) {
            productComment.removeTextChangedListener(commentWatcher);
        }
        commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is copied on every change, so content always equals what
                // the box shows.
                comments.get(position).content = productComment.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        productComment.addTextChangedListener(commentWatcher);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_order_comment;
    }
}
