// Stand-in for the NetEase NIM UIKit's base activity (com.netease.nim.uikit.common.activity.UI):
// an AppCompat activity whose layout brings its own Toolbar.
package com.netease.nim.uikit.common.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class UI extends AppCompatActivity {

    public void setToolBar(int toolBarId, ToolBarOptions options) {
        setToolBar(toolBarId, options, true);
    }

    /**
     * Makes the layout's Toolbar the action bar, titled from options when they give a title, with
     * a back arrow that closes the screen when showBack is set.
     */
    public void setToolBar(int toolBarId, ToolBarOptions options, boolean showBack) {
        Toolbar toolbar = findView(toolBarId);
        if (options.titleString != null) {
            setTitle(options.titleString);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }
}
