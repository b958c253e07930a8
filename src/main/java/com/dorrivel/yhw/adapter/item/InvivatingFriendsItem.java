/*
 * Shows one invitation option as a title with a leading icon. When tapped, it starts the matching
 * invite flow for the tribe whose id is held in the top activity's intent. The option is
 * identified by the string resource id in iconText.title. The phone number, address list and QR
 * code options start an activity, while the WeChat friend option opens InvitationDialogFragment
 * instead.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.tribes_module.data.request.tribe.ShareParams;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.IconText;
import com.dorrivel.yhw.ui.activity.tribes.AddressListActivity;
import com.dorrivel.yhw.ui.activity.tribes.CellPhoneNumberActivity;
import com.dorrivel.yhw.ui.activity.tribes.TribesInviteCodeActivity;
import com.dorrivel.yhw.ui.fragment.tribal.InvitationDialogFragment;

public class InvivatingFriendsItem extends BaseRvItemHelper<IconText> {
    @BindView(R.id.title) TextView title;

    @Override
    public void onConvert(final IconText iconText, int position) {
        title.setText(iconText.title);
        // The icon is drawn to the left of the text at its intrinsic size.
        title.setCompoundDrawablesWithIntrinsicBounds(iconText.icon, null, null, null);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read at tap time from whichever activity AppManager reports on top,
                // not captured at bind time. If that intent lacks the extra, null is passed on.
                String tribal_id = AppManager.getInstance().getTopActivity()
                        .getIntent().getStringExtra("tribal_id");

                Context context = v.getContext();
                Intent intent = null;
                // A title id that matches no case leaves intent null, so the tap does nothing.
                switch (iconText.title) {
                    case R.string.cell_phone_number_invitation:
                        //手机号码邀请
                        intent = new Intent(context, CellPhoneNumberActivity.class);
                        intent.putExtra("tribal_id", tribal_id);
                        break;

                    case R.string.address_list_friend:
                        //通讯录好友
                        intent = new Intent(context, AddressListActivity.class);
                        intent.putExtra("tribal_id", tribal_id);
                        break;
                    // The dialog is shown through the top activity's support fragment manager,
                    // which requires that activity to be an AppCompatActivity. intent stays null
                    // here, so nothing is started afterwards.
                    case R.string.wechat_friend:
                        //微信好友
                        //点开对话框
                        InvitationDialogFragment.newInstance(375, null, new ShareParams("Cust", tribal_id, null))
                                .show(((AppCompatActivity) AppManager.getInstance().getTopActivity()).getSupportFragmentManager(), "");
                        break;

                    case R.string.two_dimension_code:
                        //二维码
                        intent = new Intent(context, TribesInviteCodeActivity.class);
                        intent.putExtra("tribal_id",tribal_id);
                        // isHost and tribeManagerId are copied from the top activity's intent, and
                        // default to 0 when missing.
                        intent.putExtra("isHost", AppManager.getInstance().getTopActivity()
                                .getIntent().getIntExtra("isHost",0));
                        intent.putExtra("tribeManagerId", AppManager.getInstance().getTopActivity()
                                .getIntent().getIntExtra("tribeManagerId",0));
                        break;
                }

                if (intent != null) {
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_invivating_friends;
    }
}
