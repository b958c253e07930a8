/*
 * Renders one album entry in a list: its time, its remarks, a nine-grid of image URLs, an origin
 * line, and revise and delete buttons that appear only for permitted users. The three user ids
 * given to the constructor stay fixed. authorId is reset from each bound item before the
 * permission checks read it. Clicks on the buttons go to the ActionListener passed to setListener,
 * so it must be set before a button can be tapped.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.ui.view.NineGridRecyclerView;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.tribe.AlbumItemInfo;

import java.util.ArrayList;
import java.util.List;

public class OwnCharismaToItem extends BaseRvItemHelper<AlbumItemInfo> {

  @BindView(R2.id.remarks)
  ExpandableTextView remarks;
  @BindView(R2.id.image_recycler_view)
  NineGridRecyclerView imageRecyclerView;
  @BindView(R2.id.time_tv)
  TextView timeTv;
  @BindView(R2.id.revise)
  TextView revise;
  @BindView(R2.id.delete)
  TextView delete;
  @BindView(R2.id.origin)
  TextView origin;
  @BindString(R2.string.origin_tribe_name)
  String originTribeName;
  @BindString(R2.string.origin_a_certain_person)
  String originACertainPerson;

  private ActionListener listener;
  private String currentUserId = "";
  private String ownerId = "";
  private String loginUserId = "";
  /**
   * Overwritten on every onConvert, so it only ever holds the author of the most recently bound
   * item.
   */
  private String authorId = "";

  @Override
  protected int getLayoutId() {
    return R.layout.item_own_charisma_to;
  }


  /**
   * The ids must be non-null, because loginUserId and currentUserId are the receivers of the
   * equals calls in onConvert.
   */
  public OwnCharismaToItem(String currentUserId, String ownerId, String loginUserId) {
    this.currentUserId = currentUserId;
    this.ownerId = ownerId;
    this.loginUserId = loginUserId;
  }



  @Override
  public void onConvert(final AlbumItemInfo item, int position) {
    // Empty values are written as an empty string, so each bind replaces whatever text the views
    // held before.
    timeTv.setText(StringUtils.isEmpty(item.createTime) ? "" : item.createTime);
    remarks.setText(StringUtils.isEmpty(item.remarks) ? "" : item.remarks);
    authorId = StringUtils.isEmpty(item.authorId) ? "" : item.authorId;

    imageRecyclerView.setShowStatus(NineGridRecyclerView.preloadEnabled);
    List<String> imageList = new ArrayList<>();
    // Only each image's url is passed on to the grid, and item.images must be non-null.
    for (int i = 0; i < item.images.size(); i++)
      imageList.add(item.images.get(i).url);
    imageRecyclerView.setImageList(imageList);

    // Both buttons are hidden first, so each branch below only has to turn them on.
    delete.setVisibility(View.GONE);
    revise.setVisibility(View.GONE);

    // If the logged-in user owns the album, the buttons appear only for entries written by
    // currentUserId, and other entries get their tribe name appended. A visitor sees the buttons
    // only when they published the entry and it was written by currentUserId.
    if (loginUserId.equals(ownerId)) {
      if (isSameUser(currentUserId, authorId)) {
        delete.setVisibility(View.VISIBLE);
        revise.setVisibility(View.VISIBLE);
      } else {
        if (!StringUtils.isEmpty(item.tribeName)) {
          // Append the origin tribe in a smaller, grey font after the remarks
          int length = remarks.getText().length();
          // originTribeName is used as a format string, with item.tribeName as its only argument.
          SpannableString spannableString = new SpannableString(remarks.getText().toString() + String.format(originTribeName, item.tribeName));
          // length was read before the suffix was added, so the 18dp span covers only the original
          // remarks and the 14dp grey spans cover only the suffix. For example, remarks "abc"
          // gives a large span over 0–3 and a small grey span from 3 to the end.
          spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), 18)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(getContext(), 14)), length, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.gray_9)), length, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
          remarks.setText(spannableString);
        }
      }


    } else {
      if (loginUserId.equals(item.publisherId) && isSameUser(currentUserId, authorId)) {
        delete.setVisibility(View.VISIBLE);
        revise.setVisibility(View.VISIBLE);
      }
    }


    // Joins name, company and position, so "A", "B" and "C" give "A,B C". When the name is
    // missing, the comma comes first, as in ",B C".
    String originStr = "";

    if (!StringUtils.isEmpty(item.originName))
      originStr += item.originName;
    if (!StringUtils.isEmpty(item.originCompany))
      originStr += "," + item.originCompany;
    if (!StringUtils.isEmpty(item.originPosition))
      originStr += " " + item.originPosition;

    if (!StringUtils.isEmpty(originStr)) {
      // The origin is blanked when the album owner published the entry; otherwise it is formatted
      // into originACertainPerson.
      if (ownerId.equals(item.publisherId)) {
        origin.setText("");
      } else {
        origin.setText(String.format(originACertainPerson, originStr));
      }
    } else {
      origin.setText("");
    }


    // The listeners are set again on every bind, so each click acts on the item captured by this
    // bind.
    delete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onDelete(item.albumId);
      }
    });
    revise.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        listener.onRevise(item);
      }
    });


  }


  private boolean isSameUser(String currentUserId, String authorId) {
    return currentUserId.equals(authorId);
  }


  public void setListener(ActionListener listener) {
    this.listener = listener;
  }

  /**
   * Callback for the two buttons: onRevise receives the whole item, while onDelete receives only
   * its albumId.
   */
  public interface ActionListener {
    void onRevise(AlbumItemInfo info);

    void onDelete(String albumId);
  }

}
