/*
 * Base for screens that use the shared toolbar layout. init writes getToolbarTitle into the
 * toolbar title and places newFragmentInstance in the container.
 */
package com.dorrivel.yhw.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * A toolbar with a title over one content fragment.
 */
public abstract class SimpleToolbarContainerActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_simple_toolbar_container;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.toolbar_title)).setText(getToolbarTitle());
        // This runs only on first creation. After a recreation the fragment manager restores the
        // fragment that was already there, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), newFragmentInstance());
        }
    }

    @Override
    public void initEvent() {
    }

    @NonNull
    protected abstract String getToolbarTitle();

    @NonNull
    public abstract Fragment newFragmentInstance();
}
