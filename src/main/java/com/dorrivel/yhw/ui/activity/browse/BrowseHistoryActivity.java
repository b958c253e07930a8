/*
 * Hosts the browse list in the container and adds a toolbar clear action that acts on it. The list
 * fragment is created in init and kept in a field, so the clear click and setClearVisible both
 * work on that same instance. The click path needs init to have run first.
 */
package com.dorrivel.yhw.ui.activity.browse;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.browse.BrowseListFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

public class BrowseHistoryActivity extends BaseActivity {

    /**
     * Kept so the clear click reaches the same fragment instance that was placed in the container.
     */
    private BrowseListFragment      listFragment;
    @BindView(R.id.clear) TextView clear;

    @Override
    public void init(Bundle savedInstanceState) {
        listFragment = BrowseListFragment.newInstance();
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), listFragment);
    }

    @Override
    public void initEvent() {

    }

    @OnClick(R.id.clear) public void onClick() {
        // The confirmation and the clearing are the fragment's job; the activity only forwards the
        // tap.
        listFragment.showClearDialog();
    }

    public void setClearVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden clear action leaves no empty space in the
        // toolbar.
        clear.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_browse_history;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }
}
