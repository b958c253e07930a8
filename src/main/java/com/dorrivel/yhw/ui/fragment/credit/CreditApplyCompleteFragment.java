/*
 * Shows the final screen of an application. newInstance packs a hint text and a title into the
 * arguments. init shows the hint and, when the title is non-empty, sets it as the hosting
 * activity's toolbar title. The button closes the whole activity.
 */
package com.dorrivel.yhw.ui.fragment.credit;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.credit.CreditApplicationActivity;

/**
 * <p>File：申请完成后显示的Fragment</p>
 * <p>Title: CreditApplyCompleteFragment</p>
 */

public class CreditApplyCompleteFragment extends BaseFragment {

    @Override public int getLayoutRes() {
        return R.layout.fragment_credit_apply_complete;
    }
    @BindView(R.id.submit) Button submit;
    @BindView(R.id.hint_text) TextView hintText;
    public static CreditApplyCompleteFragment newInstance(String hint, String title) {

        Bundle args = new Bundle();
        args.putString("hint_text", hint);
        args.putString("title", title);
        CreditApplyCompleteFragment fragment = new CreditApplyCompleteFragment();

        fragment.setArguments(args);
        return fragment;
    }
    @Override public void init(Bundle savedInstanceState) {
        // The keys read here must match the keys written in newInstance, "hint_text" and "title".
        String hintedText = getArguments().getString("hint_text");
        hintText.setText(hintedText);

        String title = getArguments().getString("title");
        // The toolbar title is set only when a non-empty title was passed, and the cast requires a
        // CreditApplicationActivity as the host.
        if (!StringUtils.isEmpty(title))
            ((CreditApplicationActivity) getActivity()).setToolbarTitle(title);
    }

    @Override public void initEvent() {

    }

    @OnClick(R.id.submit) public void onViewClicked() {
        getActivity().finish();
    }
}
