/*
 * Displays commission rules in a web view. init adjusts the window, registers the web view as a
 * lifecycle observer and then loads the rule address from ApiUrls.
 */
package com.dorrivel.yhw.ui.activity.order;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.WindowManager;

import butterknife.BindView;

import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.util.ApiUrls;

/**
 * 佣金规则
 */

public class CommissionRuleActivity extends BaseActivity {
    @BindView(R.id.rule_view)
    SimpleWebView ruleView;

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Combining the two flags resizes the window for the soft keyboard and keeps the keyboard
        // hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // 需要绑定到生命周期
        getLifecycle().addObserver(ruleView);

        // Runs only after the observer is registered, so the web view is already tied to the
        // lifecycle when loading starts.
        loadRuleContent();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_commission_rule;
    }

    /**
     * 加载佣金规则内容
     */
    private void loadRuleContent() {
        ruleView.loadAllowedUrl(ApiUrls.getExpensesUrl());
    }
}
