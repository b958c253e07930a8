/*
 * Activity that runs a fixed startup sequence. It drops a redundant launcher start, inflates the
 * layout from getLayoutId, binds views with ButterKnife and makes the toolbar the action bar, then
 * calls initView, release and loadData in that order. EventBus registration in onCreate and
 * unregistration in onDestroy both depend on isEventBusEnabled, so an override must return the
 * same value both times. Back and up navigation first pop the fragment back stack and leave the
 * activity only when nothing was popped.
 */
package com.dorrivel.lib.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.dorrivel.lib.R;
import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.ui.UiPage;
import com.dorrivel.lib.util.EventBusUtil;
import com.dorrivel.lib.util.FragmentUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description:Android 基础activity，所有activity都需要继承
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements UiPage, EasyPermissions.PermissionCallbacks {
    protected Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //修复在后台状态下点击图标时，再次启动App或重新进入App的问题
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // getToolbarId defaults to R.id.toolbar. A layout without that id gives null, and the
        // action-bar setup below is skipped.
        toolbar = (Toolbar) findViewById(getToolbarId());
        // eventBus 默认是不开启的
        // 对于不需要eventBus 的Activity 可以节省 register的时间
        if (isEventBusEnabled()) {
            EventBusUtil.registerEventBus(this);
        }
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        initView(savedInstanceState);
        release();
        loadData();
    }


    /**
     * Each call applies a freshly defaulted Configuration to the resources, so the font scale goes
     * back to 1 and the system text-size setting does not resize the layout.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * finish is called only when the fragment back stack had nothing to pop; the superclass result
     * is still returned after that.
     */
    @Override
    public boolean onSupportNavigateUp() {
        if (FragmentUtil.popBackStack(getSupportFragmentManager())) {
            return true;
        }
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        if (FragmentUtil.popBackStack(getSupportFragmentManager())) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void loadData() {

    }

    @IdRes
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    public boolean isEventBusEnabled() {
        // 默认是不开启的，有需要的才开启
        return false;
    }

    @Override
    public void release() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isEventBusEnabled()) {
            EventBusUtil.unregisterEventBus(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this as the callback routes the results to onPermissionsGranted and
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Only a permanent denial shows the settings dialog; an ordinary denial does nothing. The
     * rationale always names the same data-storage permission, whatever perms holds.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            String weak = "数据存储权限";


            new AppSettingsDialog.Builder(this)
                    .setTitle("权限必需")
                    .setRationale("部分权限没有打开，可能会影响部分功能无法正常运行，\n程序需要：\"" + weak + "\"的权限。\n请打开应用程序设置修改应用程序的权限。")
                    .setPositiveButton("确定")
                    .build()
                    .show();
        }
    }

    /**
     * No-op subscriber, so EventBus finds a subscribing method when a subclass enables
     * registration. Override it to handle messages on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventBusInfo msg) {
    }
}
