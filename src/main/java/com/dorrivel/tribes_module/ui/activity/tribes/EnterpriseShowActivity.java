/*
 * Enterprise show screen. initView sets the toolbar title and places an EnterpriseShowFragment,
 * created with "is_user", into the shared container view. It shows the release button only when
 * the intent's user_id extra equals the id DisplayUtils gives for the current user. Tapping that
 * button opens ReleaseEnterpriseTopicActivity. Callers can replace the title later through
 * setToolbarTitle.
 */
package com.dorrivel.tribes_module.ui.activity.tribes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.FragmentUtil;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.EnterpriseShowFragment;

/**
 * 企业秀activity
 */
@Route(path = "/tribes_module/EnterpriseShowActivity")
public class EnterpriseShowActivity extends BaseActivity {

    /**
     * These three view fields are filled by EnterpriseShowActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.release_button)
    ImageView releaseButton;
    private String currentUserId;
    private String userId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_show;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitle.setText(getString(R.string.enterprise_show));

        //初始化容器
        FragmentUtil.replaceFragment(com.dorrivel.lib.R.id.container, getSupportFragmentManager(), EnterpriseShowFragment.newInstance("is_user"));

        currentUserId = DisplayUtils.getUserId(this);

        userId = this.getIntent().getStringExtra("user_id");

        // The launching intent must carry user_id, because equals is called on it. For example,
        // intent "u1" with current user "u1" gives VISIBLE, and "u2" gives GONE.
        releaseButton.setVisibility(userId.equals(currentUserId)?View.VISIBLE:View.GONE);

    }

    @OnClick(R2.id.release_button)
    public void onViewClicked() {
        startActivity(new Intent(this,ReleaseEnterpriseTopicActivity.class));
    }

    /**修改toolbar标题*/
    public void setToolbarTitle(String title) {
        toolbarTitle.setText(title);
    }

}
