/*
 * Shows one invitation channel inside InvitationDialogFragment and runs it when tapped. The SMS
 * invitation sends inviteParams to the tribe API. The WeChat options request share content for
 * shareParams and hand it to ShareUtils for the chosen platform. The dialog and both parameter
 * objects come in through the constructor, and every request outcome, success or error, ends by
 * dismissing that dialog.
 */
package com.dorrivel.yhw.adapter.item;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.InviteParams;
import com.dorrivel.tribes_module.data.request.tribe.ShareParams;
import com.dorrivel.tribes_module.data.response.tribe.ShareInfo;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.IconText;
import com.dorrivel.yhw.ui.fragment.tribal.InvitationDialogFragment;
import com.dorrivel.yhw.util.ShareUtils;

/**
 * 邀请方式item
 */

public class InvivatingModeItem extends BaseRvItemHelper<IconText> {
    /**
     * The dialog is passed as the lifecycle argument of each request, supplies the optional update
     * listener, and is dismissed when a request ends.
     */
    private InvitationDialogFragment dialogFragment;
    private InviteParams inviteParams;
    private ShareParams shareParams;
    @BindView(R.id.title)
    TextView title;

    /**
     * Either parameter object may be null; the matching action then returns without sending a
     * request.
     */
    public InvivatingModeItem(InvitationDialogFragment dialogFragment, InviteParams inviteParams, ShareParams shareParams) {
        this.dialogFragment = dialogFragment;
        this.inviteParams = inviteParams;
        this.shareParams = shareParams;
    }

    @Override
    public void onConvert(final IconText iconText, int position) {
        title.setText(iconText.title);
        // The icon sits above the text and the content is centred. This uses the same layout as
        // the friends item, which places its icon on the left.
        title.setCompoundDrawablesWithIntrinsicBounds(null, iconText.icon, null, null);
        title.setGravity(Gravity.CENTER);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // WeChat invitation and WeChat friend both share to Wechat.NAME, and only the
                // circle of friends option uses WechatMoments.NAME. Titles that match no case do
                // nothing.
                switch (iconText.title) {

                    case R.string.sms_invitation:
                        //短信邀请
                        sendInvite();
                        break;

                    case R.string.wechat_invitation:
                        //微信邀请
                        shareTo(Wechat.NAME);
                        break;

                    case R.string.wechat_circle_of_friends:
                        //微信朋友圈
                        shareTo(WechatMoments.NAME);
                        break;

                    case R.string.wechat_friend:
                        //微信好友
                        shareTo(Wechat.NAME);
                        break;
                }


            }
        });
    }

    //短信邀请
    private void sendInvite() {
        // Without inviteParams the tap is ignored silently: no toast and no dismissal.
        if (null == inviteParams) return;

        // inviteParams is serialized to JSON and sent through inviteMember. The String result is
        // not read; only success or failure matters.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getTribeApi().inviteMember(JsonUtils.toJson(inviteParams)), dialogFragment)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String entity) {
                        ToastUtils.show(R.string.send_success);
                        // The listener is optional, so it is checked before it is notified.
                        if (null != dialogFragment.getOnUpdateSuccessListener()) {
                            dialogFragment.getOnUpdateSuccessListener().onSuccess();
                        }
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void onError(RequestResultException entity) {
                        // On error the server's message is shown and the dialog closes without
                        // notifying the listener.
                        ToastUtils.show(entity.getErrorMessage());
                        dialogFragment.dismiss();
                    }
                });
    }

    //微信邀请
    private void shareTo(final String platform) {
        // Without shareParams the tap is ignored and the dialog stays open.
        if (null == shareParams) return;

        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getTribeApi().shareToWeixin(JsonUtils.toJson(shareParams)), dialogFragment)
                .execute(new BaseResultCallback<ShareInfo>() {
                    @Override
                    public void onSuccess(ShareInfo entity) {
                        // The share's title, description, URL and logo come from the server
                        // response, not from shareParams.
                        ShareUtils.shareToPlatform(platform, entity.title, entity.desc, entity.url, entity.logo);
                        if (null != dialogFragment.getOnUpdateSuccessListener()) {
                            dialogFragment.getOnUpdateSuccessListener().onFailure();
                        }
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void onError(RequestResultException entity) {
                        // On error the message is shown and the dialog closes; nothing is shared.
                        ToastUtils.show(entity.getErrorMessage());
                        dialogFragment.dismiss();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_invivating_friends;
    }
}
