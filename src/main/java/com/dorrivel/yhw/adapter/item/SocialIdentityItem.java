/*
 * Shows one social identity row: an icon chosen by the identity's type, its name and its label.
 * When the hosting activity's intent carries the matching personal_homepage_type value, the row
 * also shows the more indicator. In that case a tap opens UpdateIdentityActivity for this
 * identity, with the result returned to the hosting fragment.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.tribes_module.data.response.tribe.SocialIdentity;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.tribes.UpdateIdentityActivity;
import com.dorrivel.yhw.ui.fragment.tribal.PersonalHomepageFragment;

public class SocialIdentityItem extends BaseRvItemHelper<SocialIdentity> {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.more)
    ImageView more;

    private PersonalHomepageFragment fragment;

    public SocialIdentityItem(PersonalHomepageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_tribes_identity;
    }

    @Override
    public void onConvert(final SocialIdentity identity, int position) {
        // The background and CENTER scale type are set before the image, so the icon sits unscaled
        // in the middle of the background.
        icon.setBackgroundResource(R.drawable.bg_tribe_socail_identity);
        icon.setScaleType(ImageView.ScaleType.CENTER);
        // type is compared as a string: "1" and "2" get their own building icons and any other
        // non-null value gets the hammer icon.
        switch (identity.type) {
            case "1":
                icon.setImageResource(R.mipmap.building_1_s);
                break;
            case "2":
                icon.setImageResource(R.mipmap.building_2_s);
                break;
            default:
                icon.setImageResource(R.mipmap.hammer_s);
                break;
        }
        name.setText(identity.name);
        label.setText(identity.label);

        // Identities are only editable on the user's own homepage
        if (fragment.getActivity().getIntent().getIntExtra("personal_homepage_type", 0x14f) == 0x14e) {
            // When the extra is absent, the default differs from the tested value, so the
            // indicator and the tap handler are not set up.
            more.setVisibility(View.VISIBLE);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent updateIdentity = new Intent(v.getContext(), UpdateIdentityActivity.class);
                    // The identity is passed whole as an extra, so SocialIdentity must be
                    // Parcelable or Serializable for this putExtra overload.
                    updateIdentity.putExtra("tribal_social_identity", identity);
                    // Starting from the fragment sends the result, under request code 0x7c, to
                    // that fragment's onActivityResult.
                    fragment.startActivityForResult(updateIdentity, 0x7c);
                }
            });
        }
    }
}
