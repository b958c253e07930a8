/*
 * Hosts the requirement release form in a fragment and relays a category pick back to it. init
 * seeds the activity's own intent with an empty region list and an empty CategoryTag before adding
 * the fragment. A successful result for request code 400 replaces that tag in the intent and then
 * tells the fragment to reload its category.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.content.Intent;
import android.os.Bundle;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.CategoryTag;
import com.dorrivel.yhw.ui.fragment.requirement.RequirementReleaseFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

import java.util.ArrayList;

/**
 * 发布需求Activity
 */

public class RequirementReleaseActivity extends BaseActivity {

    public static final String REGION_LIST_KEY = "region_list";
    public static final String REQUIREMENT_ID_KEY = "requirement_id";

    private RequirementReleaseFragment fragment;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_requirement_release;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        getIntent().putParcelableArrayListExtra(REGION_LIST_KEY, new ArrayList<>());
        getIntent().putExtra("tag_data", new CategoryTag());

        fragment = RequirementReleaseFragment.newInstance();
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Only this request code is handled. Other codes, and any result that is not
            // RESULT_OK, are ignored after the superclass sees them.
            if (requestCode == 400) {
                CategoryTag tagData = data.getParcelableExtra("tag_data");
                getIntent().putExtra("tag_data", tagData);

                fragment.loadCategoryFromIntent();
            }
        }
    }
}
