/*
 * Offers a search box for requirements: init adds a SearchRequirementFragment to the container.
 * The search action sends the typed text to SearchRequirementResultActivity as search_data. The
 * clear button only empties the box, and the screening button opens RequirementManagerActivity.
 */
package com.dorrivel.yhw.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.CategoryTag;
import com.dorrivel.yhw.ui.activity.requirement.RequirementManagerActivity;
import com.dorrivel.yhw.util.ClickThrottle;
import com.dorrivel.yhw.util.FragmentNavigator;

public class SearchRequirementActivity extends BaseActivity {

    @BindView(R.id.fp_search)
    EditText fpSearch;
    @BindView(R.id.container)
    FrameLayout container;
    private SearchRequirementFragment fragment;

    @Override
    public void init(Bundle savedInstanceState) {
        // An empty CategoryTag is put under tag_data in this activity's own intent before the
        // fragment is created, so the extra is already present when the fragment exists.
        getIntent().putExtra("tag_data", new CategoryTag());
        fragment = SearchRequirementFragment.newInstance();
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), fragment);
    }

    @Override
    public void initEvent() {
        fpSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Throttled actions are left unconsumed and open nothing.
                if (ClickThrottle.isThrottled()) {
                    return false;
                }

                // Enter arrives as IME_NULL, so it also searches; the text is sent as typed, even
                // when it is empty or blank.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    Intent intent = new Intent(SearchRequirementActivity.this, SearchRequirementResultActivity.class);
                    intent.putExtra("search_data", fpSearch.getText().toString());
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.clear, R.id.fp_search_screening})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // Clearing starts no new search and does not touch the fragment.
                fpSearch.setText("");
                break;
            case R.id.fp_search_screening:
                startActivity(new Intent(this, RequirementManagerActivity.class));
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_requirement;
    }
}
