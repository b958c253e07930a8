/*
 * Placeholder fragment that only inflates fragment_verification_no_permission; init and initEvent
 * do nothing, and newInstance attaches an empty argument bundle.
 */
package com.dorrivel.yhw.ui.fragment.verification;

import android.os.Bundle;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;

/*
 * 无核销权限
 */
public class VerificationNoPermissionFragment extends BaseFragment {
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_verification_no_permission;
    }

    public static VerificationNoPermissionFragment newInstance() {
        Bundle args = new Bundle();
        VerificationNoPermissionFragment fragment = new VerificationNoPermissionFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }


}
