/*
 * Renders one tribe activity row with the tribe logo and name, an optional banner, the update time
 * and an HTML-formatted name. On tap it asks the server to check the activity. The request carries
 * the activity id and whether the item was built with type R.string.caller. A non-empty URL in the
 * reply opens TribesDetailsActivity with that URL, and a failed request shows its error message as
 * a toast. Items with tribeId "-1" use a bundled image and a fixed title instead of server data.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.TribeVisitorId;
import com.dorrivel.tribes_module.data.response.tribe.Activity2;
import com.dorrivel.tribes_module.data.response.tribe.UrlResponse;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.tribes.TribesDetailsActivity;

public class TribesActivityItem<T> extends BaseRvItemHelper<Activity2> {

    @BindView(R.id.tribes_activity_img)
    ImageView tribesActivityImg;
    @BindView(R.id.tribes_activity_title)
    TextView tribesActivityTitle;
    @BindView(R.id.tribes_activity_time)
    TextView tribesActivityTime;
    @BindView(R.id.tribes_activity_content)
    TextView tribesActivityContent;
    @BindView(R.id.tribes_activity_content_img)
    ImageView tribesActivityContentImg;
    /**
     * Only compared with R.string.caller, when the request is built on tap.
     */
    private int type;

    public TribesActivityItem(int type) {
        this.type = type;
    }

    @Override
    public void onConvert(Activity2 item, int position) {
        // A "-1" tribe id selects the local placeholder entry; equals here requires tribeId to be
        // non-null.
        if (item.tribeId.equals("-1")) {
            ImageLoader.with(tribesActivityImg.getContext())
                    .asDrawable()
                    .load(Integer.valueOf(R.mipmap.activity_img_default))
                    .into(tribesActivityImg);
            tribesActivityTitle.setText("\u793a\u4f8b\u5546\u57ce");
        } else {
            // Placeholder and error both show the small default image, covering the wait and any
            // failed load.
            ImageLoader.with(tribesActivityImg.getContext())
                    .asDrawable()
                    .placeholder(R.mipmap.default_img_small)
                    .error(R.mipmap.default_img_small)
                    .load(AppConfig.toFullImgUrl(StringUtils.isEmpty(item.logo) ? "" : item.logo))
                    .into(tribesActivityImg);
            tribesActivityTitle.setText(StringUtils.isEmpty(item.trName) ? "" : item.trName);
        }

        // The banner is shown when bannerImg is set. With an empty bannerImg the view is
        // hidden.
        if (!StringUtils.isEmpty(item.bannerImg)){
            // Lifts any width cap so the banner can size to its layout.
            tribesActivityContentImg.setMaxWidth(Integer.MAX_VALUE);
            // Disk caching is turned off for the banner, so no copy is written to or read from the
            // disk cache.
            ImageLoader.with(tribesActivityContentImg.getContext())
                    .asDrawable()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.mipmap.default_img_zuixian)
                    .error(R.mipmap.default_img_zuixian)
                    .load(AppConfig.toFullImgUrl(item.bannerImg))
                    .into(tribesActivityContentImg);
            tribesActivityContentImg.setVisibility(View.VISIBLE);
        } else {
            tribesActivityContentImg.setVisibility(View.GONE);
        }

        tribesActivityTime.setText(StringUtils.isEmpty(item.updateAt) ? "" : item.updateAt);
        // Html.fromHtml renders tags in the name as styled text; an empty name becomes empty text.
        tribesActivityContent.setText(
                Html.fromHtml(StringUtils.isEmpty(item.name) ? "" : item.name)
        );

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity on top at tap time is handed in together with the check request.
                HttpRequestBuilderImpl.create(getContext())
                        .setFlowableSilentWithLifecycle(
                                ApiLocator.getTribeApi().checkActivity(
                                        JsonUtils.toJson(new TribeVisitorId(item.id, type == R.string.caller))
                                ), AppManager.getInstance().getTopActivity())
                        .execute(new BaseResultCallback<UrlResponse>() {
                            @Override
                            public void onSuccess(UrlResponse urlResponse) {
                                // An empty URL ends the tap with no screen opened.
                                if (!StringUtils.isEmpty(urlResponse.url)) {
                                    Intent intent;
                                    intent = new Intent(getContext(), TribesDetailsActivity.class);
                                    // The title string comes from the tapped view's context, while
                                    // the intent and the start use the item's context.
                                    intent.putExtra("title", v.getContext().getString(R.string.tribes_activity_details));
                                    intent.putExtra("tribal_h5_url", urlResponse.url);
                                    getContext().startActivity(intent);
                                }
                            }
                            @Override
                            public void onError(RequestResultException e) {
                                ToastUtils.show(e.getErrorMessage());
                            }
                        });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_tribes_activity;
    }
}
