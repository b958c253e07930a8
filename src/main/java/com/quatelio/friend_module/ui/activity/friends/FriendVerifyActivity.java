/*
 * Sends a friend request. The target user id comes from the "user_id" intent extra. The message
 * box is prefilled with "我是" plus the signed-in user's name. Tapping send posts the id and message
 * to the server through ApiService.sendApplyMsg. The server's status decides whether the NIM SDK
 * adds the friend directly or sends a verification request. The status is then returned to the
 * caller and the screen finishes. The empty_text image clears the message box.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.R2;
import com.quatelio.friend_module.api.holder.ApiService;
import com.quatelio.friend_module.constant.IntentKeys;
import com.quatelio.friend_module.model.chat.EaseStatusParam;
import com.quatelio.friend_module.model.chat.SendApplyMsgInfo;

public class FriendVerifyActivity extends BaseActivity {

    @BindView(R2.id.send)
    TextView send;
    @BindView(R2.id.send_info)
    EditText sendInfo;
    @BindView(R2.id.empty_text)
    ImageView emptyText;
    /**
     * Read from the "user_id" extra in initView and sent as the target of the request in
     * sendFriendApply. It is null if the caller gave no such extra.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_verify;
    }

    @Override
    public void loadData() {
        // Prefills only when a name exists. For example, userName "Ann" gives "我是Ann"; an empty
        // name leaves the box untouched.
        if (!StringUtils.isEmpty(AppConfig.getUserInfo().userName)) {
            sendInfo.setText("我是" + AppConfig.getUserInfo().userName);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("user_id");

    }

    @OnClick({R2.id.send, R2.id.empty_text})
    public void onViewClicked(View view) {
        int id;
        // One handler serves both bound views and tells them apart by view id.
        if ((id = view.getId()) == R.id.send) {
            // The current text is sent exactly as typed, including when it is empty.
            sendFriendApply(sendInfo.getText().toString());
        } else if (id == R.id.empty_text) {
            sendInfo.setText("");
        }
    }


    /**
     * 发送好友申请
     */
    public void sendFriendApply(final String msg) {
        // The request body is the JSON of SendApplyMsgInfo(userId, msg). Passing this activity
        // ties the request to the activity's lifecycle.
        HttpRequestBuilderImpl
                .create(this)
                .setFlowableLoadingWithLifecycle(ApiService.getInstance().sendApplyMsg(JsonUtils.toJson(new SendApplyMsgInfo(userId, msg))), this)
                .execute(new BaseResultCallback<EaseStatusParam>() {
                    @Override
                    public void onSuccess(EaseStatusParam type) {
                        if (type != null) {
                            // 判断是直接添加还是需要验证
                            VerifyType verifyType;
                            // A missing or empty status counts as 0. So "" gives 0 and DIRECT_ADD,
                            // while "1" gives VERIFY_REQUEST. A non-numeric status makes parseInt
                            // throw NumberFormatException.
                            int status = Integer.parseInt(StringUtils.isEmpty(type.status) ? "0" : type.status);
                            if (status == 0) {
                                verifyType = VerifyType.DIRECT_ADD;
                            } else {
                                verifyType = VerifyType.VERIFY_REQUEST;
                            }
                            // The NIM call runs asynchronously, and its outcome is only logged.
                            // The toast, result and finish below do not wait for it.
                            NIMClient.getService(FriendService.class).addFriend(new AddFriendData(type.tarAccid, verifyType, msg))
                                    .setCallback(new RequestCallback<Void>() {
                                        @Override
                                        public void onSuccess(Void param) {
                                            Log.e("YUNXIN", "发起添加好友成功");
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            Log.e("YUNXIN", "发起添加好友失败" + code);
                                        }

                                        @Override
                                        public void onException(Throwable exception) {
                                            Log.e("YUNXIN", "发起添加好友异常");
                                        }
                                    });
                            ToastUtils.show(getErrorMessage());
                            // The caller gets the server status under FRIEND_VERIFY_STATUS_KEY.
                            // Here an empty status becomes -1, not the 0 used above, so the caller
                            // can tell "no status" apart from status 0.
                            setResult(RESULT_OK, new Intent().putExtra(IntentKeys.FRIEND_VERIFY_STATUS_KEY,
                                    Integer.parseInt(StringUtils.isEmpty(type.status) ? "-1" : type.status)));
                        }

                        // Runs even when type is null. In that case no result was set, and the
                        // caller sees the default RESULT_CANCELED.
                        finish();

                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        // On error the screen stays open, so the user can edit the message and
                        // send again.
                        ToastUtils.show(exception.getErrorMessage());
                    }
                });
    }


}
