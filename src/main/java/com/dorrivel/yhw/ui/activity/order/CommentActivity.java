/*
 * Screen that only hosts OrderCommentFragment: init puts it into the container view, and the
 * layout and toolbar ids are supplied to BaseActivity.
 */
package com.dorrivel.yhw.ui.activity.order;

import android.os.Bundle;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.order.OrderCommentFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * 评论
 */

public class CommentActivity extends BaseActivity {


    @Override
    public void init(Bundle savedInstanceState) {
        // The fragment is created without arguments, so this activity's intent passes nothing to
        // it here.
        FragmentNavigator.replaceFragment(
                R.id.container,
                getSupportFragmentManager(),
                OrderCommentFragment.create()
        );

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_comment_n;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initEvent() {

    }

}
