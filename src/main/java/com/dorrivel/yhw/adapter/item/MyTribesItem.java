/*
 * Binds one tribe row: a logo, a name, a description and a pin button whose label depends on the
 * tribe's sort value. Pressing the pin button calls back into the fragment given to the
 * constructor. A tap elsewhere on the row opens DivisionTribeActivity with the tribe's id and
 * name. The button and the row each have their own listener, so the two actions are set up
 * independently on every bind.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.tribes.DivisionTribeActivity;
import com.dorrivel.yhw.ui.fragment.main.TribesFragment;

public class MyTribesItem extends BaseRvItemHelper<TribeDetail2> {

    @BindView(R.id.my_tribes_item_img)
    ImageView myTribesItemImg;
    @BindView(R.id.my_tribes_item_title)
    TextView myTribesItemTitle;
    @BindView(R.id.my_tribes_item_content)
    TextView myTribesItemContent;
    @BindView(R.id.sort_button)
    Button sortButton;

    /**
     * Label shown when the tribe is not pinned.
     */
    @BindString(R.string.sort_top)
    String sortTop;
    @BindString(R.string.cancel_sort)
    String cancelSort;  //撤销置顶

    /**
     * Receives the pin-button callback and is held for the item's whole lifetime.
     */
    TribesFragment tribesFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_my_tribes;
    }

    public MyTribesItem(TribesFragment tribesFragment) {
        this.tribesFragment = tribesFragment;
    }

    @Override
    public void onConvert(TribeDetail2 item, int position) {
        // An empty sort or "0" shows sortTop. Any other value, such as "1", shows cancelSort.
        sortButton.setText((StringUtils.isEmpty(item.sort) || item.sort.equals("0")) ? sortTop : cancelSort);
        // The placeholder and the error image are the same small default. An empty logo is passed
        // to toFullImgUrl as "".
        ImageLoader.with(myTribesItemImg.getContext()).asDrawable()
                .placeholder(R.mipmap.default_img_small)
                .error(R.mipmap.default_img_small)
                .load(AppConfig.toFullImgUrl(StringUtils.isEmpty(item.logo) ? "" : item.logo))
                .into(myTribesItemImg);
        // An empty name or content is shown as blank text.
        myTribesItemTitle.setText(StringUtils.isEmpty(item.name) ? "" : item.name);
        myTribesItemContent.setText(StringUtils.isEmpty(item.content) ? "" : item.content);
        sortButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes only the tribe id to the fragment's loadMyTribes.
                tribesFragment.loadMyTribes(item.id);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras keyed "tribal_id" and "tribal_name" carry the tribe's id and name.
                Intent intent = new Intent(view.getContext(), DivisionTribeActivity.class);
                intent.putExtra("tribal_id", item.id);
                intent.putExtra("tribal_name", item.name);
                view.getContext().startActivity(intent);
            }
        });
    }

}
