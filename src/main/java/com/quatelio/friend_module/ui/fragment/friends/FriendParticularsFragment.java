/*
 * Shows one user's profile: avatar, name, phone, social identities and region. It is loaded from
 * the API using the user id and NIM account id that the host activity's intent supplies. A single
 * action button changes both its label and its effect with friendStatus. Status 0 adds a friend
 * through FriendVerifyActivity, 1 sends a message, 2 waits for acceptance and 3 accepts a pending
 * request. bindDetail fills the cached fields and views, and updateActionButton and onViewClicked
 * both switch on that status. It is changed by the server reply, by acceptance, and by the verify
 * activity's result. identityAdapter is built in release and used by bindDetail, so release must
 * run before the detail response is bound.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.ui.view.BottomStyleDialog;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.ImageUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.PhoneUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.R2;
import com.quatelio.friend_module.api.holder.ApiService;
import com.quatelio.friend_module.constant.IntentKeys;
import com.quatelio.friend_module.model.EaseFriendId;
import com.quatelio.friend_module.model.EaseId;
import com.quatelio.friend_module.model.FriendShipId;
import com.quatelio.friend_module.model.chat.AcceptApplyInfo;
import com.quatelio.friend_module.model.chat.EaseFriendInfo;
import com.quatelio.friend_module.model.chat.EaseFriendParticularsInfo;
import com.quatelio.friend_module.model.chat.EaseIdentity;
import com.quatelio.friend_module.ui.activity.friends.FriendVerifyActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendParticularsFragment extends BaseFragment {
    @BindView(R2.id.user_image)
    ImageView userImage;
    @BindView(R2.id.user_name)
    TextView userName;
    @BindView(R2.id.user_phone)
    TextView userPhone;
    @BindView(R2.id.more_setting)
    ImageView moreSetting;
    @BindView(R2.id.identity_layout)
    RelativeLayout identityLayout;
    @BindView(R2.id.social_identity)
    RecyclerView socialIdentity;
    @BindView(R2.id.area)
    TextView area;
    @BindView(R2.id.shrink_button)
    TextView shrinkButton;
    @BindView(R2.id.refuse_button)
    Button refuseButton;
    @BindView(R2.id.multiple_button)
    Button multipleButton;
    @BindString(R2.string.phone_number_hint)
    String phoneNumberHint;
    @BindView(R2.id.image_recycler_view)
    RecyclerView imageRecyclerView;
    /**
     * Shows either just the first two identities or all of them, depending on the expand toggle.
     */
    private BaseRvAdapter<EaseIdentity> identityAdapter;
    /**
     * Set in bindDetail when the loaded user id equals the logged-in user's id; it unmasks the
     * phone and hides the action button.
     */
    private boolean isSelf = false;

    public static FriendParticularsFragment newInstance() {
        FriendParticularsFragment fragment = new FriendParticularsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friend_particulars;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These extras seed the detail request. userId and yunXinAccid may be absent here and are
        // overwritten from the server reply in bindDetail.
        isFromChatRoom = getActivity().getIntent().getBooleanExtra("extra_is_chat_room_into", false);
        userId = getActivity().getIntent().getStringExtra("user_id");
        yunXinAccid = getActivity().getIntent().getStringExtra("yun_xin_id");
    }

    @Override
    public void release() {
        // Each identity row shows organizationName as its head and organizationlDuties as its
        // content.
        identityAdapter = new BaseRvAdapter<EaseIdentity>() {
            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                return new BaseRvItemHelper<EaseIdentity>() {
                    @Override
                    protected int getLayoutId() {
                        return R.layout.rv_item_layout_friend_idetity;
                    }

                    @Override
                    public void onConvert(EaseIdentity item, int position) {
                        TextView titleView = viewHolder.itemView.findViewById(R.id.head);
                        TextView contentView = viewHolder.itemView.findViewById(R.id.content);

                        // A value that StringUtils.isEmpty reports as empty is shown as an empty
                        // string, so the row is blank rather than showing leftover text.
                        String title = StringUtils.isEmpty(item.organizationName) ? "" : item.organizationName;
                        titleView.setText(title);


                        String content = StringUtils.isEmpty(item.organizationlDuties) ? "" : item.organizationlDuties;
                        contentView.setText(content);
                    }
                };
            }
        };
        // Load-more is off because all identities arrive in the single detail response.
        identityAdapter.getExtraHelper().setLoadMoreEnabled(false);
        socialIdentity.setAdapter(identityAdapter);

    }

    /**
     * Starts from the intent, then is replaced by friendInfo.id. It is the id sent to
     * FriendVerifyActivity and to the delete request.
     */
    private String userId;
    private String yunXinAccid;


    @Override
    public void loadData() {
        loadDetail();
    }

    /**
     * Values cached from the last detail response. mobile is used for calling, avatarUrl for the
     * preview, friendshipId for accepting a request, and identities for the expand toggle.
     */
    private String mobile;
    private BottomStyleDialog moreMenuDialog;
    private List<EaseIdentity> identities;
    private String avatarUrl;
    private String friendshipId;

    /**
     * 加载信息
     */
    private void loadDetail() {
        // The request body is a JSON EaseId built from userId and yunXinAccid. Success goes to
        // bindDetail; an error only shows a toast and leaves the views unchanged. This is called
        // again after a deletion to refresh the status.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiService.getInstance().getApplyDetails(
                        JsonUtils.toJson(new EaseId(userId, yunXinAccid))), this)
                .execute(new BaseResultCallback<EaseFriendParticularsInfo>() {
                    @Override
                    public void onSuccess(EaseFriendParticularsInfo info) {
                        bindDetail(info);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * Server isFriend code. From the labels in updateActionButton: 0 means add friend, 1 send
     * message, 2 waiting for acceptance, 3 accept invitation.
     */
    private int friendStatus;

    private void bindDetail(EaseFriendParticularsInfo info) {
        yunXinAccid = info.accid;
        friendshipId = info.friendshipId;
        identities = info.getIdentity();
        friendStatus = info.isFriend;

        EaseFriendInfo friendInfo = info.getFriendInfo();
        // The intent's userId is kept when the reply has no friend info.
        if (friendInfo != null) {
            userId = friendInfo.id;
        }

        // With an empty userId, isSelf and the button visibility keep their previous values.
        if (!StringUtils.isEmpty(userId)) {
            if (userId.equals(DisplayUtils.getUserId(getContext()))) {
                isSelf = true;
                multipleButton.setVisibility(View.GONE);
            } else {
                isSelf = false;
                multipleButton.setVisibility(View.VISIBLE);
            }
        }

        if (friendInfo != null) {
            avatarUrl = friendInfo.avatar;
            ImageLoader.with(getContext())
                    .asBitmap()
                    .load(friendInfo.avatar)
                    .placeholder(R.mipmap.ease_default_avatar)
                    .error(R.mipmap.ease_default_avatar)
                    .into(userImage);
            mobile = friendInfo.mobile;
            // The full number is shown for yourself or a friend (status 1); otherwise
            // PhoneUtil.maskPhone is applied. For example, a stranger with status 3 sees the
            // masked number.
            String realPhone = isSelf ? mobile : friendStatus == 1 ? mobile : PhoneUtil.maskPhone(mobile);
            // When there is no real name, the name line falls back to the same phone text.
            userName.setText(StringUtils.isEmpty(friendInfo.realName) ? realPhone : friendInfo.realName);

            Spannable span = new SpannableString(String.format(phoneNumberHint, realPhone));
            // Blue marks a callable number (yourself or a friend), grey marks any other status;
            // this matches the check in the user_phone click.
            span.setSpan(new ForegroundColorSpan(isSelf ? Color.parseColor("#007AFF") :
                            Color.parseColor(info.isFriend == 1 ? "#007AFF" : "#949494")),
                    5, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            userPhone.setText(span);
        }

        // A null or empty list becomes a single placeholder entry, so the list below always has at
        // least one row.
        if (identities == null || identities.size() <= 0) {
            identities = new ArrayList<>();
            identities.add(new EaseIdentity("未设置", ""));
        }

        // For example, with 5 identities the button shows and reads 3 (5 - 2), and the adapter
        // gets the first two. With 2 or fewer the button is hidden and the full list is shown.
        shrinkButton.setVisibility(identities.size() > 2 ? View.VISIBLE : View.GONE);
        shrinkButton.setText(String.format("展开（%1$s）", identities.size() - 2));
        // subList returns a view over identities, so the collapsed rows are the same objects as
        // the full list.
        identityAdapter.setData(identities.size() > 2 ? identities.subList(0, 2) : identities);

        area.setText(StringUtils.isEmpty(info.Region) ? "未设置" : info.Region);

        updateActionButton();
    }

    /**
     * The background is reset to orange on every call so only status 2 keeps the grey. The more
     * menu is visible only for friends. Any status outside 0 to 3 leaves the label empty.
     */
    private void updateActionButton() {
        multipleButton.setBackgroundColor(Color.parseColor("#F8B551"));
        moreSetting.setVisibility(friendStatus == 1 ? View.VISIBLE : View.GONE);
        String result = "";
        switch (friendStatus) {
            case 0:
                result = "添加好友";
                break;
            case 1:
                result = "发消息";
                break;
            case 2:
                result = "等待接受";
                multipleButton.setBackgroundResource(R.color.gray_d);
                break;
            case 3:
                result = "接受邀请";
                break;
        }
        multipleButton.setText(result);
    }

    @OnClick({R2.id.shrink_button, R2.id.refuse_button, R2.id.multiple_button, R2.id.user_image, R2.id.more_setting, R2.id.user_phone})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // Exactly two rows in the adapter is treated as the collapsed state, so a click expands to
        // the full list; any other count collapses back to two and restores the remaining count.
        if (viewId == R.id.shrink_button) {
            //展开更多的信息
            if (identityAdapter.getData().size() == 2) {
                shrinkButton.setText("收起");
                shrinkButton.setSelected(true);
                identityAdapter.setData(identities);

            } else {
                identityAdapter.setData(identities.subList(0, 2));
                shrinkButton.setSelected(false);
                shrinkButton.setText(String.format("展开（%1$s）", identities.size() - 2));
            }
            identityAdapter.notifyDataSetChanged();

        } else if (viewId == R.id.multiple_button) {
            // Status 0 opens FriendVerifyActivity for a result, which onActivityResult handles.
            // Status 1 finishes the host activity when it was opened from a chat room, and
            // otherwise opens a P2P session only if an account id is known. Status 3 accepts the
            // request. Status 2 does nothing.
            switch (friendStatus) {
                case 0:
                    Intent addFriends = new Intent(getContext(), FriendVerifyActivity.class);
                    addFriends.putExtra("user_id", userId);
                    startActivityForResult(addFriends, IntentKeys.sDefaultType);
                    break;
                case 1:
                    if (isFromChatRoom) {
                        getActivity().finish();
                    } else {
                        if (!StringUtils.isEmpty(yunXinAccid))
                            NimUIKit.startP2PSession(getContext(), yunXinAccid);
                    }
                    break;
                case 3:
                    acceptFriendRequest();
                    break;
            }

        } else if (viewId == R.id.refuse_button) {

        } else if (viewId == R.id.user_image) {
            // The default avatar bitmap goes in a map under the same key that is used for the
            // extra.
            HashMap<String, Object> extras = new HashMap<>();
            extras.put("photo_preview_default_image", ImageUtil.decodeResource(getResources(), R.mipmap.ease_default_avatar));

            ArrayList<String> list = new ArrayList<>();
            // The preview list always has exactly one entry, the cached avatar URL.
            list.add(avatarUrl);

            Intent intent = new Intent(getContext(), PreviewImageActivity.class);
            intent.putStringArrayListExtra("photo_preview_list", list);
            intent.putExtra("photo_preview_default_image", extras);
            getContext().startActivity(intent);

        } else if (viewId == R.id.more_setting) {
            // The dialog is created once and reused; onDestroy drops the reference.
            if (moreMenuDialog == null) {
                moreMenuDialog = new BottomStyleDialog(getContext(), new String[]{"删除好友"});
                moreMenuDialog.setOnClickItemListener(new BottomStyleDialog.OnClickItemListener() {
                    @Override
                    public void onItemSelected(int position, String model) {
                        switch (model) {
                            case "删除好友":
                                showDeleteFriendDialog();
                                break;
                        }
                    }
                });
            }
            moreMenuDialog.show();

        } else if (viewId == R.id.user_phone) {
            // Calling uses the same rule as the unmasked phone text: only for a friend or
            // yourself.
            if (friendStatus == 1 || isSelf) {
                PhoneUtil.callPhone(mobile);
            }
        }
    }

    /**
     * 弹窗提示删除好友操作
     */
    private void showDeleteFriendDialog() {
        // Only the positive button reaches deleteFriend2; the negative button just dismisses.
        OverallSingleDiaLog.getInstance(getContext(), getLifecycle()).newBuilder()
                .setMessage("提示")
                .setTitle("确定删除该好友吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteFriend2();
                        dialog.dismiss();
                    }
                }).build()
                .show();
    }

    /**
     * 发起删除好友操作
     */
    public void deleteFriend2() {
        // The server delete runs first, keyed by userId. On success, loadDetail re-fetches the
        // status so the button and menu follow the server. The NIM recent contact and the NIM
        // friend are then removed by yunXinAccid, and the NIM outcome is only logged.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiService.getInstance().delFriendship(JsonUtils.toJson(new EaseFriendId(userId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        ToastUtils.show("删除好友成功");
                        loadDetail();
                        NIMClient.getService(MsgService.class).deleteRecentContact2(yunXinAccid, SessionTypeEnum.P2P);

                        NIMClient.getService(FriendService.class).deleteFriend(yunXinAccid).setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                Log.e("YUNXIN", "删除好友成功");
                            }

                            @Override
                            public void onFailed(int code) {
                                Log.e("YUNXIN", "删除好友失败" + code);
                            }

                            @Override
                            public void onException(Throwable exception) {
                                Log.e("YUNXIN", "删除好友异常");
                            }
                        });
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * 同意好友申请
     */
    public void acceptFriendRequest() {
        // Uses the friendshipId cached by bindDetail. After the server succeeds it acknowledges
        // yunXinAccid in NIM, whose result is only logged.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiService.getInstance().acceptApply(JsonUtils.toJson(new FriendShipId(friendshipId))), this)
                .execute(new BaseResultCallback<AcceptApplyInfo>() {
                    @Override
                    public void onSuccess(AcceptApplyInfo info) {
                        NIMClient.getService(FriendService.class).ackAddFriendRequest(yunXinAccid, true).setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                Log.e("YUNXIN", "添加成功");
                            }

                            @Override
                            public void onFailed(int code) {
                                Log.e("YUNXIN", "添加错误" + code);
                            }

                            @Override
                            public void onException(Throwable exception) {
                                Log.e("YUNXIN", "添加好友异常");
                            }
                        });
                        // Only friendStatus and the label are updated here, with no reload. A
                        // later click therefore follows the status-1 branch.
                        friendStatus = 1;
                        multipleButton.setText("发消息");
                        ToastUtils.show(getErrorMessage());
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * Read from the intent extra "extra_is_chat_room_into" in initView, defaulting to false. It
     * decides whether "send message" closes the screen.
     */
    private boolean isFromChatRoom = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the verify activity's OK result is handled. Verify status 0 maps to friends (1) and
        // 1 maps to pending (2). Any other value, including the -1 default, keeps the current
        // status but still refreshes the button and passes the status on.
        if (resultCode == Activity.RESULT_OK && requestCode == IntentKeys.sDefaultType) {
            if (data != null) {
                try {
                    int resultStatus = data.getIntExtra(IntentKeys.FRIEND_VERIFY_STATUS_KEY, -1);
                    switch (resultStatus) {
                        case 0:
                            friendStatus = 1;
                            break;
                        case 1:
                            friendStatus = 2;
                            break;
                    }
                    updateActionButton();

                    // Hands the possibly updated friendStatus to whoever started the host
                    // activity, under the same key.
                    getActivity().setResult(Activity.RESULT_OK,
                            new Intent().putExtra(IntentKeys.FRIEND_VERIFY_STATUS_KEY, friendStatus));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the cached dialog so it is not reused after destruction.
        moreMenuDialog = null;
    }

}
