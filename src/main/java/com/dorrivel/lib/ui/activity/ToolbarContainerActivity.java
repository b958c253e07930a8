/*
 * Base screen with a toolbar title above one container. initView shows the subclass's title and
 * puts its content fragment into the container. Back and up navigation refresh the title from the
 * fragment back stack unless setBackEnabled(false) was called.
 */
package com.dorrivel.lib.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.dorrivel.lib.R;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.ui.UiPage;
import com.dorrivel.lib.util.FragmentUtil;

public abstract class ToolbarContainerActivity extends BaseActivity implements UiPage {
    private boolean backEnabled = true;
    protected TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_toolbar_container;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.toolbar_title);
        titleView.setText(getToolbarTitle());
        FragmentUtil.replaceFragment(R.id.container, getSupportFragmentManager(), getContentFragment());
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The title is refreshed before navigation is handled, so it reflects the back stack as it
        // stands now.
        if (backEnabled) {
            updateTitle();
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // super runs first so the back stack count is read after the default back handling.
        super.onBackPressed();
        if (backEnabled) {
            updateTitle();
        }
    }

    protected void updateTitle() {
        // With two or more entries the top entry's name becomes the title, so fragments pushed
        // here need a name. With exactly one entry the default title returns, and with none the
        // title is left as is.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1) {
            FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(count - 1);
            titleView.setText(backStackEntry.getName());

        } else if (count == 1) {
            titleView.setText(getToolbarTitle());
        }
    }

    /**
     * 用来指定点击后退时是否更新标题
     */
    public void setBackEnabled(boolean enable) {
        this.backEnabled = enable;
    }


    /**
     * 设置标题文字
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }


    /**
     * 获取主界面的fragment,即getSupportFragmentManager下的fragment,用来显示在整个容器的内容页
     *
     * @return 默认主界面的fragment
     */
    @NonNull
    public abstract Fragment getContentFragment();

    /**
     * 获取当前界面的title名称
     *
     * @return title名称
     */
    @NonNull
    protected abstract String getToolbarTitle();

}
