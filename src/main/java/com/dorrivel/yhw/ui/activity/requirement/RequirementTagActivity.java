/*
 * Hosts RequirementTagFragment for choosing a requirement tag. As the fragment's
 * TagChosenListener, it puts each chosen tag into the title view.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.requirement.RequirementTagFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * 需求标签选择界面
 */

public class RequirementTagActivity extends BaseActivity implements RequirementTagFragment.TagChosenListener {
    public static final String DIALOG_ID_KEY = "dialog_id";

    @BindView(R.id.title)
    TextView title;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_requirement_tag;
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
        // A fresh fragment replaces the container's content on every init call.
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), RequirementTagFragment.newInstance());
    }

    @Override
    public void onTagChosen(String tag) {
        // Each choice overwrites the title text. Nothing else is stored, so the activity keeps no
        // record of the tag.
        title.setText(tag);
    }
}
