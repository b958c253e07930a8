/*
 * Shows one date choice whose Integer is a string resource id. The choice is marked selected when
 * its position equals the select_date_position extra of the hosting activity's intent. That extra
 * defaults to 0, so the first entry is selected when it is absent.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.ui.fragment.tribes.InteractiveRankingFragment;

public class SelectDateItem extends BaseRvItemHelper<Integer> {

  private InteractiveRankingFragment fragment;
  @BindView(R2.id.title)
  TextView title;

  public SelectDateItem(InteractiveRankingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.rv_item_select_date;
  }

  @Override
  public void onConvert(Integer name, int position) {
    title.setText(name.intValue());
    // The fragment must be attached, since getActivity is what supplies the intent read on every
    // bind.
    int selectDatePosition = fragment.getActivity().getIntent().getIntExtra("select_date_position", 0);
    title.setSelected(position == selectDatePosition);
  }

}
