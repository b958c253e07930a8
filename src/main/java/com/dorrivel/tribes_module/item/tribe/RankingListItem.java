/*
 * Shows one entry of a ranking menu. The Integer is a string resource id used as the title, and
 * the row position picks an icon from ranking_list_icons. Tapping a row opens
 * InteractiveRankingActivity, passing the tribe id and that same Integer as ranking_type.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.ui.activity.tribes.InteractiveRankingActivity;

public class RankingListItem extends BaseRvItemHelper<Integer> {

  @BindView(R2.id.title)
  TextView title;
  @BindArray(R2.array.ranking_list_icons)
  TypedArray icons;

  private String tribeId;

  public RankingListItem(String tribeId) {
    this.tribeId = tribeId;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.rv_item_ranking_list;
  }

  @Override
  public void onConvert(final Integer value, final int position) {
    title.setText(value.intValue());
    // The icon is drawn above the title. position must be a valid index into icons, so the array's
    // order must follow the list's order.
    title.setCompoundDrawablesWithIntrinsicBounds(0, icons.getResourceId(position, 0), 0, 0);

    viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), InteractiveRankingActivity.class);
        intent.putExtra("tribe_id", tribeId);
        // The title's string resource id doubles as the ranking type the activity receives.
        intent.putExtra("ranking_type", value);
        v.getContext().startActivity(intent);
      }
    });
  }

}
