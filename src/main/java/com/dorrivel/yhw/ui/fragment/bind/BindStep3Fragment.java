/*
 * Shows the result of the bind or unbind flow and sends the user back home. init reads the same
 * intent extras as the earlier steps. Because is_bind reflects the state before the flow, true
 * shows the disconnected icon and the unbound message, and false shows the linked icon with the
 * WeChat nickname. The hang_round button clears the activity stack down to its bottom entry and
 * lands on MainActivity's first tab.
 */
package com.dorrivel.yhw.ui.fragment.bind;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.util.AppManager;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.activity.users.BindActivity;

/**
 * 绑定 fragment
 */

public class BindStep3Fragment extends BaseFragment {

    @BindView(R.id.bind_link) ImageView bindLink;
    @BindView(R.id.bind_state_txt) TextView bindStateTxt;
    @BindView(R.id.hang_round) Button hangRound;
    private boolean isBind;
    private String mobile;
    private String wechatNickName;
    private BindActivity bindActivity;

    public static BindStep3Fragment newInstance() {
        Bundle args = new Bundle();
        BindStep3Fragment fragment = new BindStep3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bind_step3;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // getExtras() must not be null here, because its values are read straight away.
        Bundle bundle = getActivity().getIntent().getExtras();
        isBind = bundle.getBoolean("is_bind");
        mobile = bundle.getString("mobile");
        wechatNickName = bundle.getString("wechat_nick_name");
        if (isBind) {
            bindLink.setImageResource(R.mipmap.disconnect);
            bindStateTxt.setText("手机号" + mobile + "已解除绑定微信号");
        } else {
            bindLink.setImageResource(R.mipmap.link);
            bindStateTxt.setText("手机号" + mobile + "已绑定微信号" + wechatNickName);
        }
    }

    @OnClick(R.id.hang_round)
    public void onClick() {
        // After this call only the bottom activity of AppManager's stack remains, so the
        // getTopActivity calls below return that one.
        AppManager.getInstance().popAllExceptBottom();
        // If the remaining activity is MainActivity, its tab 0 is selected in place. Otherwise a
        // new MainActivity is started with the extra "position" set to 0.
        if (AppManager.getInstance().getTopActivity() instanceof MainActivity)
            ((MainActivity) AppManager.getInstance().getTopActivity()).selectTab(0);
        else {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }
}
