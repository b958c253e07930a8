/*
 * Forms the final screen of account cancellation. The toolbar navigation icon, the system back key
 * and the submit button all end in logoutAndOpenLogin, which pops the app's activities and routes
 * to the login screen. initEvent also turns the trailing hotline number in the notice text into a
 * tappable, recolored link that hands the number to PhoneUtil.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.PhoneUtil;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;

public class CancelAccountSuccessActivity extends BaseActivity {

    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.tv_call)
    TextView mTvCall;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_cancel_account_success;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutAndOpenLogin();
            }
        });
        // Example: the suffix "400-0123-456" has 12 characters, so the span runs from the full
        // text length minus 12 up to the full length and covers exactly the shown number. Both
        // literals must change together, or the span lands on the wrong characters.
        final SpannableString spannableString = new SpannableString("注销账号申请将在5-7个工作日内完成审核，正式注销前可通过账号登录终止注销流程,客服热线：400-0123-456");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PhoneUtil.callPhone("4000123456");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the link color and underline; the color is then overwritten, so
                // the number keeps its underline but shows in #457EFF.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#457EFF"));
            }
        };
        // make only the trailing hotline number clickable
        spannableString.setSpan(clickableSpan,
                "注销账号申请将在5-7个工作日内完成审核，正式注销前可通过账号登录终止注销流程,客服热线：400-0123-456".length() - "400-0123-456".length(),
                "注销账号申请将在5-7个工作日内完成审核，正式注销前可通过账号登录终止注销流程,客服热线：400-0123-456".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTvCall.setText(spannableString);
        // Without LinkMovementMethod, the TextView would not deliver taps to the ClickableSpan.
        mTvCall.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBackPressed() {
        logoutAndOpenLogin();
    }


    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                logoutAndOpenLogin();
                break;
            default:
                break;
        }
    }

    private void logoutAndOpenLogin() {
        // navigation() gets no Context here; FLAG_ACTIVITY_NEW_TASK lets Android start the login
        // activity from a non-Activity context, and login_logout is passed as true.
        AppManager.getInstance().popAllActivities();
        ARouter.getInstance().build("/yhw/LoginActivity")
                .withBoolean("login_logout", true)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }
}
