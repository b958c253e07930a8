/*
 * Shows one MemberSummary in a ranking list: a rank taken from the row position, the member name,
 * the corporation name and the total.
 */
package com.dorrivel.tribes_module.item.tribe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.response.tribe.MemberSummary;

public class InteractiveRankingItem extends BaseRvItemHelper<MemberSummary> {
    @BindView(R2.id.image)
    ImageView image;

    @BindView(R2.id.ranking)
    TextView ranking;

    @BindView(R2.id.name)
    TextView name;

    @BindView(R2.id.enterprise_name)
    TextView enterpriseName;

    @BindView(R2.id.target_value)
    TextView targetValue;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_interactive_ranking;
    }

    @Override
    public void onConvert(MemberSummary item, int position) {

        // the top three get a medal image, the rest a number
        image.setVisibility(position<=2?View.VISIBLE:View.GONE);
        ranking.setVisibility(position>2?View.VISIBLE:View.GONE);
        // Positions 0, 1 and 2 pick the first, second and third medal. Later positions also get
        // the third medal, but the image is hidden for them.
        image.setImageResource(position==0?R.mipmap.no_1:position==1?R.mipmap.no_2:R.mipmap.no_3);
        // Evaluation runs left to right, so position+1 is added numerically before conversion to
        // text. For example, position 3 shows "4".
        ranking.setText(position+1+"");
        name.setText(item.memberName);
        enterpriseName.setText(item.corporationName);
        targetValue.setText(item.total);

    }
}
