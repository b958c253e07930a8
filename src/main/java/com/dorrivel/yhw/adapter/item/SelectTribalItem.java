/*
 * Fills one row of a tribe picker from a TribeDetail2 and, when the row is tapped, hands the
 * tribe's id on and swaps in guarantor selection. onConvert binds the logo, name, HTML description
 * and member count, with an empty string or "0" used when a field is empty, then sets the row
 * click listener. The click assumes the topmost activity is a CreditApplicationActivity with a
 * container view, or the cast fails. It stores the id in that activity's intent and pushes the new
 * fragment onto the back stack.
 */
package com.dorrivel.yhw.adapter.item;

import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.credit.CreditApplicationActivity;
import com.dorrivel.yhw.ui.fragment.credit.SelectGuarantorFragment;

public class SelectTribalItem extends BaseRvItemHelper<TribeDetail2> {

    @BindView(R.id.select_tribe_img)
    ImageView selectTribeImg;
    @BindView(R.id.tribe_name)
    TextView tribeName;
    @BindView(R.id.tribe_introduce)
    TextView tribeIntroduce;
    @BindView(R.id.tribe_people_number)
    TextView tribePeopleNumber;
    @BindString(R.string.tribe_membership_number)
    String tribeMembershipNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_select_tribe;
    }

    @Override
    public void onConvert(final TribeDetail2 item, int position) {
        // The same small default image serves as the placeholder while loading and as the error
        // image, so an empty or failing logo URL still shows a picture.
        Glide.with(selectTribeImg.getContext())
                .asDrawable()
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.default_img_small)
                        .error(R.mipmap.default_img_small))
                .load(AppConfig.toFullImgUrl(StringUtils.isEmpty(item.logo) ? "" : item.logo))
                .into(selectTribeImg);
        tribeName.setText(StringUtils.isEmpty(item.name) ? "" : item.name);
        tribeIntroduce.setText(Html.fromHtml(StringUtils.isEmpty(item.content) ? "" : item.content));
        // tribeMembershipNumber is a format string bound from resources; an empty total is shown
        // as "0" rather than left blank.
        tribePeopleNumber.setText(String.format(tribeMembershipNumber,
                StringUtils.isEmpty(item.total) ? "0" : item.total));
        // The listener is set again on every bind, so a recycled row always carries the tribe it
        // currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pass the chosen tribe on and open the guarantor selection
                CreditApplicationActivity activity = (CreditApplicationActivity) AppManager
                        .getInstance().getTopActivity();
                activity.setToolbarTitle(v.getContext().getString(R.string.select_guarantor));
                // Putting the id on the activity's own intent keeps it there for any later step
                // that reads getIntent().
                activity.getIntent().putExtra("tribal_id", item.id);
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container, SelectGuarantorFragment.newInstance(), "");
                // Adding to the back stack lets Back return from guarantor selection to this tribe
                // list.
                ft.addToBackStack("");
                // commitAllowingStateLoss lets the transaction run even after the activity has
                // saved its state, but then it may be lost if the activity is restored.
                ft.commitAllowingStateLoss();
            }
        });
    }
}
