/*
 * Hosts the requirement search results: the search text passed in as "search_data" is placed in
 * fpSearch, and SearchRequirementResultFragment is put into the container. The fragment reads
 * fpSearch itself on each load, which is why the field is public. The keyboard search action and
 * the clear button both call resetAndLoad on the fragment to start over from the first page, while
 * the back button finishes the activity.
 */
package com.dorrivel.yhw.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.activity.requirement.RequirementManagerActivity;
import com.dorrivel.yhw.util.ClickThrottle;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * 类描述：需求-搜索结果页面
 */
public class SearchRequirementResultActivity extends BaseActivity {


    @BindView(R.id.fp_search)
    public EditText fpSearch;
    private SearchRequirementResultFragment resultFragment;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_requirement_result;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The cursor is moved to the end of the prefilled text.
        fpSearch.setText(getIntent().getStringExtra("search_data"));
        fpSearch.setSelection(fpSearch.length());
        resultFragment = SearchRequirementResultFragment.newInstance();
        // resultFragment must exist before initEvent's listener or onClick call resetAndLoad on
        // it.
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), resultFragment);
    }

    @Override
    public void initEvent() {
        fpSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A throttled event returns false, so it is not marked as handled.
                if (ClickThrottle.isThrottled()) {
                    return false;
                }
                // 3 is EditorInfo.IME_ACTION_SEARCH and 0 is IME_ACTION_UNSPECIFIED, which is also
                // what a hardware Enter key reports.
                if (actionId == 3 || actionId == 0) {
                    //隐藏软键盘
                    KeyboardUtils.hideSoftInput(SearchRequirementResultActivity.this);
                    //刷新页面
                    resultFragment.resetAndLoad();
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.clear, R.id.fp_search_screening, R.id.pool_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //清空搜索框内容
            case R.id.clear:
                // Only a box that had text is cleared and reloaded, so tapping clear on an empty
                // box sends no request; after clearing, the fragment searches with an empty title.
                if (!StringUtils.isEmpty(fpSearch.getText())) {
                    fpSearch.setText("");
                    //刷新页面
                    resultFragment.resetAndLoad();
                }
                break;
            //筛选
            case R.id.fp_search_screening:
                // The filter screen opens without the current search text.
                startActivity(new Intent(this, RequirementManagerActivity.class));
                break;
            //返回
            case R.id.pool_back:
                finish();
                break;
        }
    }
}
