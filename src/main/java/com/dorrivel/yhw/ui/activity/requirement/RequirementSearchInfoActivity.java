/*
 * Collects a search keyword and returns it to the caller as the activity result. init puts an
 * empty CategoryTag in the activity's own intent and adds the search fragment. initEvent focuses
 * the input. The search or enter key sends the text back by returning that same intent, so the
 * caller also receives tag_data with the keyword.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.CategoryTag;
import com.dorrivel.yhw.ui.fragment.requirement.RequirementSearchInfoFragment;
import com.dorrivel.yhw.util.ClickThrottle;
import com.dorrivel.yhw.util.FragmentNavigator;

public class RequirementSearchInfoActivity extends BaseActivity {
    @BindView(R.id.fp_search)
    EditText fpSearch;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.container)
    FrameLayout container;

    private RequirementSearchInfoFragment fragment;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getIntent().putExtra("tag_data", new CategoryTag());

        fragment = RequirementSearchInfoFragment.newInstance();
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), fragment);
    }

    @OnClick(R.id.fp_search_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fp_search_back:
                finish();
                break;
        }
    }

    @Override
    public void initEvent() {
        // The clear icon starts hidden, and the field is made focusable and given focus so typing
        // can begin at once.
        clear.setVisibility(View.GONE);
        fpSearch.setFocusable(true);
        fpSearch.setFocusableInTouchMode(true);
        fpSearch.requestFocus();

        fpSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // While ClickThrottle reports throttling, returning false leaves the event
                // unhandled, so quick repeated key presses do nothing here.
                if (ClickThrottle.isThrottled()) return false;

                // 按下搜索键或回车键时返回关键字
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    returnKeyword();
                    return true;
                }
                return false;
            }
        });
    }

    // 返回输入的关键字
    private void returnKeyword() {
        Intent intent = getIntent();
        intent.putExtra("search_tag", "keyword");
        // The text is sent as typed, with no trimming, and may be empty.
        intent.putExtra("search_data", fpSearch.getText().toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
