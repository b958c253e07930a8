/*
 * Shows a full-width bottom dialog where the user picks a region level by level, with one tab per
 * level and up to three levels before submit is accepted. It copies the region path passed in
 * through the host activity's intent. It builds one RequirementRegionFragment tab per picked
 * level, plus an empty placeholder tab for the next level. Every time a region is picked, all the
 * tabs are rebuilt. On submit the picked path is written back into the list taken from the intent
 * and the OnSubmitListener is called, so setListener must be called before the user can submit.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivel.lib.adapter.CommonFragmentPagerAdapter;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.RequirementRegion;

import java.util.ArrayList;
import java.util.List;

public class RequirementRegionDialogFragment extends DialogFragment {

    /**
     * Working path being edited, where index i holds the region picked at level i. It is kept the
     * same length as tabTitles, and its last entry may be an unnamed placeholder for a level not
     * yet picked.
     */
    private List<RequirementRegion> regions = new ArrayList<>();
    /**
     * The list object read from the activity intent; this class only writes to it in onClick,
     * after a submit passes its check.
     */
    private List<RequirementRegion> originalRegions;

    public final static String REGION_ID_KEY = "region_id";
    private int regionId;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> tabFragments;
    private CommonFragmentPagerAdapter pagerAdapter;
    private List<String> tabTitles;
    /**
     * Tab selected after each rebuild. setupTabs sets it to a newly added placeholder tab, and
     * onRegionSelected sets it to the tab where the pick was made.
     */
    private int currentTab = 0;
    private OnSubmitListener listener;

    public static RequirementRegionDialogFragment newInstance() {
        Bundle args = new Bundle();
        RequirementRegionDialogFragment fragment = new RequirementRegionDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_region, container, false);
        ButterKnife.bind(this, v);

        // Window styling is done here, once the dialog exists but before its content is shown,
        // because requestWindowFeature only takes effect before content is added.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().getWindow().setWindowAnimations(R.style.DialogFragmentBottomUpAnimation);

        // Forces the soft keyboard open, matching the SOFT_INPUT_STATE_VISIBLE mode set above.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        originalRegions = getActivity().getIntent().getParcelableArrayListExtra("region_list");

        // Works on a copy, so picks made before submit leave originalRegions untouched.
        regions.clear();
        regions.addAll(originalRegions);
        // Tab taps switch the pager page; setupTabs links pager swipes back to the tabs.
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        setupTabs();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window to the full display width each time the dialog starts.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // set width
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = dm.widthPixels;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    /**
     * Rebuilds the titles, fragments and adapter from regions. Tab i lists the children of the
     * region picked at level i-1 (parent id 1 for the first level) and is titled with the name
     * picked at level i. Example: regions [A(id 10)] gives tab 0 titled A listing parent 1, plus a
     * placeholder tab listing parent 10, and currentTab becomes 1.
     */
    private void setupTabs() {
        // Nothing picked yet: one placeholder tab for the top level, with a matching empty entry
        // so that regions and tabTitles stay the same length.
        if (regions.size() == 0) {
            tabTitles = new ArrayList<>();
            tabTitles.add("请选择");
            regions.add(new RequirementRegion());
            tabFragments = new ArrayList<>();
            RequirementRegionFragment tabFragment = RequirementRegionFragment.newInstance(1);
            tabFragment.setListener(new RequirementRegionFragment.OnRegionPickedListener() {
                @Override
                public void onRegionPicked(String regionName, int id) {
                    onRegionSelected(regionName, id);
                }
            });
            tabFragments.add(tabFragment);
        } else {
            tabTitles = new ArrayList<>();
            tabFragments = new ArrayList<>();
            for (int i = 0; i < regions.size(); i ++) {
                tabTitles.add(regions.get(i).regionName);
                if (i == 0) {
                    RequirementRegionFragment tabFragment = RequirementRegionFragment.newInstance(1);
                    tabFragment.setListener(new RequirementRegionFragment.OnRegionPickedListener() {
                        @Override
                        public void onRegionPicked(String regionName, int id) {
                            onRegionSelected(regionName, id);
                        }
                    });
                    tabFragments.add(tabFragment);
                } else {
                    RequirementRegionFragment tabFragment = RequirementRegionFragment.newInstance(regions.get(i - 1).regionId);
                    tabFragment.setListener(new RequirementRegionFragment.OnRegionPickedListener() {
                        @Override
                        public void onRegionPicked(String regionName, int id) {
                            onRegionSelected(regionName, id);
                        }
                    });
                    tabFragments.add(tabFragment);
                }
            }
            // With fewer than three levels, a placeholder for the next level is appended. After
            // the add, size-2 is the last picked region, and its id becomes the new tab's parent.
            // With three or more levels no tab is added and currentTab keeps its earlier value.
            if (tabTitles.size() < 3) {
                tabTitles.add("请选择");
                regions.add(new RequirementRegion());
                RequirementRegionFragment tabFragment = RequirementRegionFragment.newInstance(regions.get(regions.size() - 2).regionId);
                tabFragment.setListener(new RequirementRegionFragment.OnRegionPickedListener() {
                    @Override
                    public void onRegionPicked(String regionName, int id) {
                        onRegionSelected(regionName, id);
                    }
                });
                tabFragments.add(tabFragment);
                currentTab = tabFragments.size() - 1;
            }
        }

        // Page titles are read from tabTitles by position, so it needs one entry per fragment.
        pagerAdapter = new CommonFragmentPagerAdapter(getChildFragmentManager(), tabFragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(currentTab);

    }

    /**
     * Submit goes through only when the last entry has a name. Because setupTabs appends an
     * unnamed placeholder while fewer than three levels are filled, this means at least three
     * levels are picked. The working copy then replaces the contents of originalRegions before the
     * listener is called.
     */
    @OnClick(R.id.submit)
    public void onClick() {
        if (StringUtils.isEmpty(regions.get(regions.size() - 1).regionName)) {
            ToastUtils.show(getString(R.string.region_no_enough));
        } else {
            originalRegions.clear();
            originalRegions.addAll(regions);
            listener.onSubmit();
        }
    }

    public void setListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public interface OnSubmitListener {
        void onSubmit();
    }

    /**
     * Called by a tab's fragment when one of its rows is tapped. It records the pick at the
     * current pager position, drops all deeper levels, then rebuilds every tab. Example: with
     * regions [A, B, C] and tab 0 showing, picking D leaves [D]; setupTabs then adds placeholder
     * tab 1 listing D's children and selects it.
     */
    private void onRegionSelected(String regionName, int id) {
        currentTab = viewPager.getCurrentItem();
        tabTitles.remove(currentTab);
        tabTitles.add(currentTab, regionName);
        RequirementRegion picked = new RequirementRegion();
        picked.regionName = regionName;
        picked.regionId = id;
        regions.set(currentTab, picked);
        // drop every level below the one just picked
        while (regions.size() != (currentTab + 1)) {
            tabTitles.remove(regions.size() - 1);
            regions.remove(regions.size() - 1);
        }

        // Clears the old pages before setupTabs builds a fresh adapter and fragment list.
        pagerAdapter.removeAllFragments();
        tabFragments.clear();
        setupTabs();
    }
}
