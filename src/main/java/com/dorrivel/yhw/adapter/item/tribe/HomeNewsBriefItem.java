/*
 * Renders one section of the tribe home screen as a recycler row. The bound Integer is a string
 * resource id that picks the section (announcement, message, hot activity or circle post), sets
 * the title and its icon, and chooses which preview layout to inflate and fill from the fragment's
 * TribeHome data. Each bind inflates a fresh preview into the carrier after its first child. Taps
 * on preview parts reach onClick by view id. onClick reads the same TribeHome to open list, detail
 * or tribe screens, some only after a server check tied to the fragment's lifecycle.
 */
package com.dorrivel.yhw.adapter.item.tribe;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.view.NineGridRecyclerView;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.ClipboardUtil;
import com.dorrivel.lib.util.DateUtils;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.common.ApiPaths;
import com.dorrivel.tribes_module.common.UrlUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.release.StatusResponse;
import com.dorrivel.tribes_module.data.response.tribe.ActivityDetail;
import com.dorrivel.tribes_module.data.response.tribe.AnnouncementDetail;
import com.dorrivel.tribes_module.data.response.tribe.MessageDetail;
import com.dorrivel.tribes_module.data.response.tribe.PostDetail;
import com.dorrivel.tribes_module.data.response.tribe.TribeHome;
import com.dorrivel.tribes_module.data.response.tribe.UrlResponse;
import com.dorrivel.tribes_module.ui.activity.circle.CircleTopicDetailsActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.AllFallCircleDynamicsActivity;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.Id;
import com.dorrivel.yhw.data.model.params.message.MessageType;
import com.dorrivel.yhw.ui.activity.message.MessageListActivity;
import com.dorrivel.yhw.ui.activity.tribes.ActivityListActivity;
import com.dorrivel.yhw.ui.activity.tribes.AnnouncementListActivity;
import com.dorrivel.yhw.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.yhw.ui.activity.tribes.TribesDetailsActivity;
import com.dorrivel.yhw.ui.fragment.main.TribesFragment;

public class HomeNewsBriefItem extends BaseRvItemHelper<Integer> implements View.OnClickListener {
  @BindView(R.id.news_brief_carrier)
  LinearLayout newsBriefCarrier;
  @BindView(R.id.info_title)
  TextView infoTitle;
  @BindView(R.id.more_info)
  TextView moreInfo;

  /**
   * onClick and openCircleTopicDetails read this at tap time, so they see whatever onConvert
   * stored on the row's last bind.
   */
  TribeHome brief;

  /**
   * Supplies the home data on each bind, the context for requests, and the lifecycle those
   * requests are tied to.
   */
  private TribesFragment fragment;

  public HomeNewsBriefItem(TribesFragment fragment, TribeHome brief) {
    this.brief = brief;
    this.fragment = fragment;
  }

  @SuppressLint("LongLogTag")
  @Override
  public void onConvert(Integer obj, int position) {
    // A recycled row keeps its helper, so the current home data is read again on every bind.
    brief = fragment.getTribeHomeData();
    // obj is expected to be one of the four section string ids. Any other id still sets the title
    // but gets no icon, no preview and a "more" link that does nothing.
    final int infoTitleRes = obj;
    infoTitle.setText(infoTitleRes);
    int drawableId = 0;
    switch (infoTitleRes) {
      case R.string.tribes_announcement:
        drawableId = R.mipmap.notice_icon;
        break;
      case R.string.message_prompt:
        drawableId = R.mipmap.news_icon;
        break;
      case R.string.hot_activity:
        drawableId = R.mipmap.hot_icon;
        break;
      case R.string.circle_dynamics:
        drawableId = R.mipmap.circle_dynamics_icon;
        break;
    }
    // A resource id of 0 leaves the left drawable empty.
    infoTitle.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);

    View preview = null;
    if (infoTitleRes == R.string.hot_activity) {
      // With a null parent the root layout attributes of the preview XML are not applied. The
      // carrier gives it default params when it is added.
      preview = LayoutInflater.from(getContext()).inflate(R.layout.home_item_brief_activity, null);
      bindActivityBrief(preview, brief.singleActivity);
    } else if (infoTitleRes == R.string.message_prompt) {
      preview = LayoutInflater.from(getContext()).inflate(R.layout.home_item_brief_message, null);
      bindMessageBrief(preview, brief.singleMessage);
    } else if (infoTitleRes == R.string.tribes_announcement) {
      preview = LayoutInflater.from(getContext()).inflate(R.layout.home_item_brief_announcement, null);
      bindAnnouncementBrief(preview, brief.singleAnnouncement);
    } else if (infoTitleRes == R.string.circle_dynamics) {
      preview = LayoutInflater.from(getContext()).inflate(R.layout.home_item_circle_detail, null);
      bindCircleDetail(preview, brief.getPostDetail());
    }
    if (preview != null) {
      // The carrier's first child is kept, and a previous preview at index 1 is removed before the
      // new one is appended, so a recycled row shows one preview instead of stacking them.
      if (newsBriefCarrier.getChildCount() > 1) {
        newsBriefCarrier.removeViewAt(1);
      }
      newsBriefCarrier.addView(preview);
    }
    // The listener is replaced on every bind and captures infoTitleRes, so a tap follows the
    // section of this bind.
    moreInfo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = null;
        switch (infoTitleRes) {
          case R.string.tribes_announcement:
            intent = new Intent(getContext(), AnnouncementListActivity.class);
            break;
          case R.string.message_prompt:
            intent = new Intent(getContext(), MessageListActivity.class);
            intent.putExtra("message_type", new MessageType("4"));
            break;
          case R.string.hot_activity:
            intent = new Intent(getContext(), ActivityListActivity.class);
            break;
          case R.string.circle_dynamics:
            intent = new Intent(getContext(), AllFallCircleDynamicsActivity.class);
            break;
        }

        if (intent != null) {
          getContext().startActivity(intent);
        }

      }
    });
  }

  /**
   * 绑定消息提醒。
   *
   * @param preview View
   * @param message 消息详细
   */
  private void bindMessageBrief(View preview, MessageDetail message) {
    // The header uses the message's tribe logo, name and id, so the "-1" rule of bindBriefHeader
    // applies here too.
    bindBriefHeader(
        ((ImageView) preview.findViewById(R.id.message_logo)),
        ((TextView) preview.findViewById(R.id.message_title)),
        message.logo,
        message.tribeName,
        message.tribeId);
    ((TextView) preview.findViewById(R.id.message_time)).setText(message.createdAt);
    ((TextView) preview.findViewById(R.id.title)).setText(message.title);
    ((TextView) preview.findViewById(R.id.desc)).setText(Html.fromHtml(message.message));
    ((TextView) preview.findViewById(R.id.desc)).setMovementMethod(LinkMovementMethod.getInstance());
    ((TextView) preview.findViewById(R.id.desc)).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog's only entry copies the plain text of the rendered body, since v is the body
        // TextView itself.
        builder.setItems(new String[]{"复制"}, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            ClipboardUtil.copyText(getContext(), ((TextView) v).getText().toString());
            dialog.dismiss();
          }
        });
        builder.show();
      }
    });
  }

  /**
   * 绑定商圈公告。
   *
   * @param preview      View
   * @param announcement 公告详情
   */
  private void bindAnnouncementBrief(View preview, AnnouncementDetail announcement) {
    bindBriefHeader(
        ((ImageView) preview.findViewById(R.id.tribes_announcement_logo)),
        ((TextView) preview.findViewById(R.id.tribes_announcement_title)),
        announcement.logo,
        announcement.tribeName,
        announcement.tribeId);
    // Visibility is only ever set to VISIBLE here. Because the preview is inflated anew on each
    // bind, a missing title image leaves the layout's own default in place.
    if (!StringUtils.isEmpty(announcement.titleImg)) {
      ImageView contentImg = (ImageView) preview.findViewById(R.id.tribes_announcement_content_img);
      ImageLoader.with(contentImg.getContext())
          .asDrawable()
          .placeholder(R.mipmap.default_img_small)
          .error(R.mipmap.default_img_small)
          .centerCrop()
          .load(AppConfig.toFullImgUrl(announcement.titleImg))
          .into(contentImg);
      contentImg.setVisibility(View.VISIBLE);
    }

    ((TextView) preview.findViewById(R.id.tribes_announcement_info_time)).setText(StringUtils.isEmpty(announcement.lastUpdatedTime) ? "" : announcement.lastUpdatedTime);
    ((TextView) preview.findViewById(R.id.tribes_announcement_time)).setText(StringUtils.isEmpty(announcement.lastUpdatedTime) ? "" : announcement.lastUpdatedTime);
    ((TextView) preview.findViewById(R.id.tribes_announcement_name)).setText(StringUtils.isEmpty(announcement.title) ? "" : announcement.title);
    // A tap on the tribe header opens the tribe through openTribe, and a tap on the rest of the
    // card opens the announcement's web page. Both routes go through onClick by view id.
    preview.findViewById(R.id.announcement_linear_layout).setOnClickListener(this);
    preview.findViewById(R.id.home_item_brief_announcement).setOnClickListener(this);
  }

  /**
   * 绑定群资讯标题。
   *
   * @param logoView  ImageView
   * @param nameView  TextView
   * @param logo      图片请求链接
   * @param tribeName 标题
   */
  private void bindBriefHeader(ImageView logoView, TextView nameView, String logo, String tribeName, String tribeId) {
    // A null or empty tribe id becomes "" so the compare cannot throw. Only the id "-1" gets the
    // bundled default image and fixed label instead of the network logo and tribe name.
    if ("-1".equals(StringUtils.isEmpty(tribeId) ? "" : tribeId)) {
      Glide.with(getContext())
          .asDrawable()
          .load(Integer.valueOf(R.mipmap.activity_img_default))
          .into(logoView);
      nameView.setText("示例平台");
    } else {
      ImageLoader.with(getContext())
          .asDrawable()
          .placeholder(R.mipmap.default_img_small)
          .error(R.mipmap.default_img_small)
          .load(AppConfig.toFullImgUrl(StringUtils.isEmpty(logo) ? "" : logo))
          .into(logoView);
      nameView.setText(StringUtils.isEmpty(tribeName) ? "" : tribeName);
    }
  }

  /**
   * 绑定商圈热门活动。
   *
   * @param activityRoot View
   * @param activity     活动详情
   */
  private void bindActivityBrief(View activityRoot, ActivityDetail activity) {

    bindBriefHeader(
        ((ImageView) activityRoot.findViewById(R.id.tribes_activity_img)),
        ((TextView) activityRoot.findViewById(R.id.tribes_activity_title)),
        activity.logo,
        activity.trName,
        activity.tribeId);

    if (!StringUtils.isEmpty(activity.bannerImg)) {
      ImageView contentImg = (ImageView) activityRoot.findViewById(R.id.tribes_activity_content_img);
      // Lifts any maximum width on the banner view before the image is loaded into it.
      contentImg.setMaxWidth(Integer.MAX_VALUE);
      ImageLoader.with(contentImg.getContext())
          .asDrawable()
          .placeholder(R.mipmap.default_img_zuixian)
          .error(R.mipmap.default_img_zuixian)
          .load(AppConfig.toFullImgUrl(activity.bannerImg))
          .into(contentImg);
      contentImg.setVisibility(View.VISIBLE);
    }

    ((TextView) activityRoot.findViewById(R.id.tribes_activity_time)).setText(StringUtils.isEmpty(activity.updateAt) ? "" : activity.updateAt);
    ((TextView) activityRoot.findViewById(R.id.tribes_activity_content)).setText(Html.fromHtml(StringUtils.isEmpty(activity.name) ? "" : activity.name));
    // Header taps open the tribe, while card taps resolve the activity's page through
    // openActivityDetail. onClick routes both by id.
    activityRoot.findViewById(R.id.activity_linear_layout).setOnClickListener(this);
    activityRoot.findViewById(R.id.home_item_brief_activity).setOnClickListener(this);
  }

  /**
   * 绑定商圈动态。
   *
   * @param view View
   * @param post 商圈动态详情
   */
  private void bindCircleDetail(View view, PostDetail post) {
    // Any exception while filling the post preview is printed and dropped. Views set before the
    // failure keep their values, and the partly filled preview is still added to the carrier.
    try {
      // A null user id throws on the equals below and ends the bind there. Otherwise the post's
      // author sees delete and everyone else sees report.
      String customerId = DisplayUtils.getUserId(getContext());
      view.findViewById(R.id.delete).setVisibility(customerId.equals(post.customerId) ? View.VISIBLE : View.GONE);
      view.findViewById(R.id.report).setVisibility(customerId.equals(post.customerId) ? View.GONE : View.VISIBLE);
      ImageLoader.with(getContext()).asDrawable()
          .error(R.mipmap.member_default)
          .placeholder(R.mipmap.member_default)
          .load(post.logoAvatar)
          .into(((ImageView) view.findViewById(R.id.head_img)));
      ExpandableTextView expTv1 = ((ExpandableTextView) view.findViewById(R.id.detail_content));
      // Empty content hides the expandable text entirely instead of showing an empty block.
      if (StringUtils.isEmpty(post.content)) {
        expTv1.setVisibility(View.GONE);
      } else {
        expTv1.setContent(post.content);
      }

      ((TextView) view.findViewById(R.id.head_name)).setText(UrlUtils.chooseNonEmpty(post.realName, post.memberName, ""));
      ((TextView) view.findViewById(R.id.cpy_name)).setText(StringUtils.isEmpty(post.corporationName) ? "" : post.corporationName);

      ((NineGridRecyclerView) view.findViewById(R.id.layout_nine_grid)).setImageList(post.images);
      TextView headTime = ((TextView) view.findViewById(R.id.head_time));
      if (!StringUtils.isEmpty(post.createdAt)) {
        // Only a non-empty creation time is passed to formatDate; otherwise the time text is
        // cleared.
        headTime.setText(DateUtils.formatDate(post.createdAt));
      } else {
        headTime.setText("");
      }
      // The store icon shows only for posts that carry a corporation id.
      view.findViewById(R.id.store_image).setVisibility(StringUtils.isEmpty(post.corpId) ? View.GONE : View.VISIBLE);
      ((TextView) view.findViewById(R.id.tribe_tag)).setText(StringUtils.isEmpty(post.tribeName) ? "" : post.tribeName);
      view.findViewById(R.id.tribe_tag).setOnClickListener(this);
      view.findViewById(R.id.home_item_circle_detail).setOnClickListener(this);
      // A tap on the expandable text opens the same topic screen as a tap on the card.
      expTv1.setOnPerformClickListener(new ExpandableTextView.OnPerformClickListener() {
        @Override
        public void onPerformClick() {
          openCircleTopicDetails();
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Dispatches taps from the preview views by id and reads brief at tap time. Branches that build
   * an intent start it at the end, while the others hand off to helpers that start their own
   * activity or request.
   */
  @Override
  public void onClick(View v) {
    Intent intent = null;
    switch (v.getId()) {
      case R.id.activity_linear_layout:
        openTribe(brief.singleActivity.tribeId);
        break;
      case R.id.home_item_brief_activity:
        openActivityDetail(brief.singleActivity.id);
        break;
      case R.id.announcement_linear_layout:
        openTribe(brief.singleAnnouncement.tribeId);
        break;
      case R.id.home_item_brief_announcement:
        intent = new Intent(getContext(), TribesDetailsActivity.class);
        intent.putExtra("title", getContext().getString(R.string.tribes_announcement_details));
        // The announcement's own url is passed as the page to show, with no server check.
        intent.putExtra("tribal_h5_url", brief.singleAnnouncement.url);
        break;
      case R.id.home_item_circle_detail:
        openCircleTopicDetails();
        break;
      case R.id.tribe_tag:
        intent = new Intent(getContext(), DivisionTribeActivity.class);
        // The tag opens the shown post's tribe directly, without the join check that openTribe
        // makes.
        intent.putExtra("tribal_id", brief.getPostDetail().tribeId);
        break;
    }
    if (intent != null) {
      getContext().startActivity(intent);
    }
  }

  @NonNull
  private void openCircleTopicDetails() {
    // Sends the post id as topic_id, the post's tribe id, and the current user id read fresh from
    // DisplayUtils.
    Intent intent = new Intent(getContext(), CircleTopicDetailsActivity.class);
    intent.putExtra("topic_id", brief.getPostDetail().id);
    intent.putExtra("tribe_id", brief.getPostDetail().tribeId);
    intent.putExtra("customer_id", DisplayUtils.getUserId(getContext()));
    getContext().startActivity(intent);
  }

  public void openTribe(final String tribeId) {
    // Empty ids and "-1", the id that bindBriefHeader treats specially, start no request and open
    // nothing.
    if (!StringUtils.isEmpty(tribeId) && !tribeId.equals("-1")) {
      // The tribe id is wrapped in TribeId and sent as JSON to checkJoinTribe. The call is bound
      // to the fragment's lifecycle.
      String data = JsonUtils.toJson(new TribeId(tribeId));
      HttpRequestBuilderImpl.create(fragment.getContext())
          .setFlowableSilentWithLifecycle(
              ApiLocator.getTribeApi().checkJoinTribe(data),
              fragment)
          .execute(new BaseResultCallback<StatusResponse>() {
            @Override
            public void onSuccess(StatusResponse status) {
              Intent intent;
              // A status of 2 opens the native tribe screen with the id. Any other status opens
              // the tribe's web detail page built by ApiPaths.
              if (status.status == 2) {
                intent = new Intent(getContext(), DivisionTribeActivity.class);
                intent.putExtra("tribal_id", tribeId);
              } else {
                intent = new Intent(getContext(), TribesDetailsActivity.class);
                intent.putExtra("tribal_h5_url", ApiPaths.getTribeDetailUrl(tribeId));
              }
              getContext().startActivity(intent);
            }

            @Override
            public void onError(RequestResultException error) {
              // A failure only shows the server's error message; no screen opens.
              ToastUtils.show(error.getErrorMessage());
            }
          });
    }
  }

  /**
   * Called with the shown activity's id despite the parameter name. The id is wrapped in Id and
   * sent as JSON to checkActivity.
   */
  private void openActivityDetail(String tribalId) {
    String data = JsonUtils.toJson(new Id(tribalId));
    HttpRequestBuilderImpl.create(fragment.getContext())
        .setFlowableLoadingWithLifecycle(
            ApiLocator.getTribeApi().checkActivity(data),
            fragment)
        .execute(new BaseResultCallback<UrlResponse>() {
          @Override
          public void onSuccess(UrlResponse url) {
            // The detail page opens only when the server returns a non-empty url; an empty one
            // ends the tap with nothing shown.
            if (!StringUtils.isEmpty(url.url)) {
              Intent intent = new Intent(getContext(), TribesDetailsActivity.class);
              intent.putExtra("title", getContext().getString(R.string.tribes_activity_details));
              intent.putExtra("tribal_h5_url", url.url);
              getContext().startActivity(intent);
            }
          }

          @Override
          public void onError(RequestResultException error) {
            ToastUtils.show(error.getErrorMessage());
          }
        });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.item_home_news_brief;
  }
}
