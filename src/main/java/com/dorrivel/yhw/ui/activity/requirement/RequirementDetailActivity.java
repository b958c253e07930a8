/*
 * Shows RequirementDetailFragment in the container for any of three launch types read from
 * EXTRA_ACTIVITY_TYPE. The type only selects the title text set in init. The other extra keys are
 * constants that callers fill when starting this screen, as RequirementPoolActivity does with the
 * requirement id and the pool flag.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.requirement.RequirementDetailFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

//  需求详情的管理类
//  拥有"我来抢的需求，已抢到的需求，浏览需求池的需求详情"的显示功能
public class RequirementDetailActivity extends BaseActivity {

    /**
     * These keys and type values are public for launching screens; init reads only
     * EXTRA_ACTIVITY_TYPE.
     */
    public static final String EXTRA_REQUIREMENT_ID = "requirement_id";
    public static final int ACTIVITY_TYPE_REQUIREMENT = 0;
    public static final int ACTIVITY_TYPE_OFFER = 1;
    public static final int ACTIVITY_TYPE_OTHER = 2;
    public static final String EXTRA_OFFER_ID = "offer_id";
    public static final String EXTRA_ACTIVITY_TYPE = "activity_type";
    public static final String EXTRA_DEMAND_POOL = "demand_pool";
    @BindView(R.id.title)
    TextView title;

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing type extra falls back to ACTIVITY_TYPE_REQUIREMENT; a value outside 0 to 2
        // matches no case and leaves the title unchanged.
        switch (getIntent().getIntExtra(EXTRA_ACTIVITY_TYPE,ACTIVITY_TYPE_REQUIREMENT)){
            case ACTIVITY_TYPE_REQUIREMENT:
                title.setText("");

                break;
            case ACTIVITY_TYPE_OFFER:
                title.setText("");
                break;
            case ACTIVITY_TYPE_OTHER:
                title.setText("");
                break;
            default:

        }
        // The fragment is created without arguments; the launch extras are not passed to it here.
        FragmentNavigator.replaceFragment(R.id.container,getSupportFragmentManager(),RequirementDetailFragment.newInstance());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_requirement_detail;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

}
