/*
 * Shows verification records by placing a new VerificationRecordByDateFragment in the container of
 * the activity_verification_record layout. It routes title changes to its own title view.
 */
package com.dorrivel.yhw.ui.activity.verification;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.verification.VerificationRecordByDateFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * 描述：验证记录
 */

public class VerificationRecordActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;


    @Override
    public void init(Bundle savedInstanceState) {
        FragmentNavigator.replaceFragment(
                R.id.container,
                getSupportFragmentManager(),
                VerificationRecordByDateFragment.newInstance()
        );

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_verification_record;
    }

    @Override
    public void initEvent() {

    }

    /**
     * Sends a string resource id given to setTitle into the layout's own title TextView instead of
     * the default activity title, since super is not called. The title view must already be bound.
     */
    @Override
    public void setTitle(int titleId) {
        title.setText(titleId);
    }


}
