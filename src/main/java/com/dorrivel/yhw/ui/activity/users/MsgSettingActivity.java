/*
 * Lets the user switch push notifications on or off and points them to the system notification
 * settings. The switch starts from the stored preference. Flipping it asks the NIM MixPushService
 * to change push state, and only when that call succeeds is the new value stored and applied to
 * NIMClient. On failure, the switch and the stored preference are both set to the opposite of the
 * requested value. Tapping the notification row opens a dialog whose hint text depends on the
 * device maker.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.kyleduo.switchbutton.SwitchButton;
import com.netease.nim.uikit.ToastHelper;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.impl.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.dorrivel.lib.ui.view.ModuleCustomDialog;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.util.NotificationUtils;

public class MsgSettingActivity extends UI implements View.OnClickListener {

    SwitchButton switchButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_setting);
        setToolBar(R.id.toolbar, new NimToolBarOptions(), false);


        ((RelativeLayout) findViewById(R.id.rl_notification)).setOnClickListener(this);

        switchButton = (SwitchButton) findViewById(R.id.switch_button);
        switchButton.setVisibility(View.VISIBLE);

        // The listener is attached only after this setChecked, so restoring the saved state does
        // not send a push request.
        boolean isNotification = UserPreferences.getNotificationToggle();
        switchButton.setChecked(isNotification);

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("onCheckedChanged", "isChecked: " + isChecked);
                setNotificationEnabled(isChecked);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_notification:
                showPermissionHint();
                break;
        }
    }

    public void showPermissionHint() {
        String hintStr = "可以在\"设置-通知管理\"内修改详细通知权限。";
        // Manufacturer names are compared case-insensitively; any maker not listed keeps the
        // generic hint set above.
        if (Build.MANUFACTURER.equalsIgnoreCase("VIVO")) {
            hintStr = "可以在\"设置-通知与状态栏-管理通知\"内修改详细通知权限。";
        } else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO")) {
            hintStr = "可以在\"设置-通知与状态栏-通知管理\"内修改详细通知权限。";
        } else if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            hintStr = "可以在\"设置-通知与控制中心-通知管理\"内修改详细通知权限。";
        } else if (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
            hintStr = "可以在\"设置-通知\"内修改详细通知权限。";
        }
        new ModuleCustomDialog.Builder(this)
                .setTitle("要允许" + getResources().getString(R.string.app_name) + "发送通知吗？")
                .setMessage(hintStr)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NotificationUtils.openNotificationSettings(MsgSettingActivity.this);

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void setNotificationEnabled(final boolean toggle) {
        // enable(toggle) is asynchronous. The switch has already moved to toggle by the time this
        // runs, so the callbacks either confirm or revert that state.
        NIMClient.getService(MixPushService.class).enable(toggle).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void arg0) {
                ToastHelper.showToast(MsgSettingActivity.this, R.string.user_info_update_success);
                // The switch already shows toggle, so this setChecked causes no change and does
                // not fire the listener again.
                switchButton.setChecked(toggle);
                applyNotificationToggle(toggle);
            }

            @Override
            public void onFailed(int code) {
                // setCheckedNoEvent reverts the switch without calling the listener, which would
                // otherwise start another enable request in the opposite direction.
                switchButton.setCheckedNoEvent(!toggle);
                // Stores and applies the reverted value, so the preference matches what the switch
                // now shows.
                applyNotificationToggle(!toggle);
                // Codes 2 and 416 get their own messages; every other failure code shares the
                // generic one.
                if (code == 2) {
                    ToastHelper.showToast(MsgSettingActivity.this, R.string.user_info_update_failed2);
                } else if (code == 416) {
                    ToastHelper.showToast(MsgSettingActivity.this, R.string.operation_too_frequent);
                } else {
                    ToastHelper.showToast(MsgSettingActivity.this, R.string.user_info_update_failed);
                }
            }

            @Override
            public void onException(Throwable throwable) {
            }
        });
    }

    private void applyNotificationToggle(boolean toggle) {
        // Saves the preference before changing NIMClient. Any exception from either call is
        // printed and swallowed, so the callback still returns normally.
        try {
            saveNotificationToggle(toggle);
            NIMClient.toggleNotification(toggle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveNotificationToggle(boolean toggle) {
        UserPreferences.setNotificationToggle(toggle);
    }

}
