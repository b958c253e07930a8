/*
 * Fills one list row for a topic with the author's avatar, name, company and date, the text, an
 * image grid and a count, and wires a tap on the report view to a confirmation dialog. A confirmed
 * deletion goes to the TopicDeleteListener given to the constructor, with the topic id and the row
 * position passed to onConvert.
 */
package com.dorrivel.tribes_module.item.management;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.ui.view.NineGridRecyclerView;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.DateUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetailTopic;
import com.dorrivel.tribes_module.common.UrlUtils;

import java.text.SimpleDateFormat;

public class TopicInfoItem extends BaseRvItemHelper<TribeDetailTopic> {

  @BindView(R2.id.head_img) ImageView headImg;
  @BindView(R2.id.head_name) TextView headName;
  @BindView(R2.id.company_name) TextView companyName;
  @BindView(R2.id.head_time) TextView headTime;
  @BindView(R2.id.circle_content) TextView circleContent;
  @BindView(R2.id.layout_nine_grid) NineGridRecyclerView layoutNineGrid;
  @BindView(R2.id.praise) TextView praise;
  @BindView(R2.id.report) TextView report;

  @BindString(R2.string.number_reports) String numberReports;

  /**
   * Set only by the constructor and called only when a deletion is confirmed, so it must be
   * non-null before the report view is tapped.
   */
  private TopicDeleteListener deleteListener;

  @Override
  protected int getLayoutId() {
    return R.layout.rv_item_triba_topic;
  }

  /**
   * The avatar comes from UrlUtils using both the brief and WeChat avatars, with the default
   * member image while loading or on error. The name falls back from realName to memberName, and
   * to mobile when both are empty. An empty company name shows as empty text.
   */
  @Override
  public void onConvert(final TribeDetailTopic topic, final int position) {

    //头像
    ImageLoader.with(getContext()).asDrawable()
      .centerCrop()
      .placeholder(R.mipmap.member_default)
      .error(R.mipmap.member_default)
      .load(UrlUtils.resolveUrl(topic.briefAvatar, topic.wechatAvatar))
      .into(headImg);

    //图片列表
    layoutNineGrid.setImageList(topic.images);

    //用户名
    headName.setText(!StringUtils.isEmpty(topic.realName) ? topic.realName
      : !StringUtils.isEmpty(topic.memberName) ? topic.memberName : topic.mobile);

    //圈子内容
    circleContent.setText(topic.content);

    //创建时间
    if (!StringUtils.isEmpty(topic.createdAt)) {
      // Runs only for a non-empty createdAt and formats it as year-month-day; otherwise headTime
      // keeps the text it already had.
      headTime.setText(DateUtils.formatDate(topic.createdAt, new SimpleDateFormat("yyyy-MM-dd")));
    }

    //公司名称
    companyName.setText(StringUtils.isEmpty(topic.corporationName) ? "" : topic.corporationName);

    //详情数据
    praise.setText(String.format(numberReports, topic.quantity));

    //举报
    report.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The dialog is built on the activity that AppManager reports as topmost and is tied to
        // that activity's lifecycle, not to this row's context.
        OverallSingleDiaLog.getInstance(AppManager.getInstance().getTopActivity(), AppManager.getInstance().getTopActivity().getLifecycle()).newBuilder()
          .setTitle("是否删除该话题")
          .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // position is the value captured by this onConvert call, not looked up when the button
            // is pressed.
            deleteListener.onDelete(topic.id, position);
          }
        }).build(new String[0])
          .show();

      }
    });
  }

  public TopicInfoItem(TopicDeleteListener deleteListener) {
    this.deleteListener = deleteListener;
  }

  public interface TopicDeleteListener {
    /**
     * Receives the topic id first, then the row position.
     */
    void onDelete(String id, int potion);
  }
}
