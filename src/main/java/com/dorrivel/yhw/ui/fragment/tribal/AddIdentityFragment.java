/*
 * Lets the user add an identity for a tribal user. Tabs built from two parallel resource arrays
 * pick the organization type, the selected tab relabels the name field, and save validates both
 * inputs before posting them. init reads the user id from the hosting activity's intent and builds
 * the tabs, initEvent wires the label changes, and the save button runs saveIdentity, which closes
 * the activity on success.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.IdentityParams;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;

public class AddIdentityFragment extends BaseFragment {
    /**
     * Parallel arrays: index i of the icon array and of the title array describe the same tab, so
     * the title array must be at least as long as the icon array.
     */
    @BindArray(R.array.tribes_add_identity_icon) TypedArray tribesAddIdentityIcon;
    @BindArray(R.array.tribes_add_identity) TypedArray tribesAddIdentityTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.organization)
    EditText organization;
    @BindView(R.id.post)
    EditText post;
    private String tribalUserId;
    public static AddIdentityFragment newInstance() {
        final AddIdentityFragment fragment = new AddIdentityFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_add_identity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Null when the intent carries no such extra; the value is sent as is with the request.
        tribalUserId = getActivity().getIntent().getStringExtra("tribal_user_id");
        // One tab per icon entry; each tab view is inflated without a parent and handed to the tab
        // as its custom view.
        for (int i = 0; i < tribesAddIdentityIcon.length(); i++) {
            View tabView = LayoutInflater.from(getContext()).inflate(R.layout.tribe_add_identity_tab, null);
            ImageView icon = (ImageView) tabView.findViewById(R.id.icon);
            TextView textView = (TextView) tabView.findViewById(R.id.tab);
            textView.setText(tribesAddIdentityTitle.getText(i));
            icon.setImageResource(tribesAddIdentityIcon.getResourceId(i, 0));
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
        }
    }

    @Override
    public void initEvent() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the tab's title string resource to the label: business gets the company
                // label, the two other organization kinds share one label, and any other id leaves
                // the label unchanged.
                int resourceId = tribesAddIdentityTitle.getResourceId(tab.getPosition(), 0);
                switch (resourceId) {
                    case R.string.business_organization:
                        title.setText(R.string.company);
                        break;
                    case R.string.non_business_organization:
                        title.setText(R.string.organization);
                        break;
                    case R.string.social_organization:
                        title.setText(R.string.organization);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        saveIdentity();
    }

    private void saveIdentity() {
        String organizationEdt = organization.getText().toString();
        String postEdt = post.getText().toString();
        // The organization name is checked before the post, so only the first missing field is
        // reported and no request is sent.
        if (TextUtils.isEmpty(organizationEdt)) {
            ToastUtils.show(R.string.please_input_the_mechanism_name);
            return;
        }
        if (TextUtils.isEmpty(postEdt)) {
            ToastUtils.show(R.string.please_input_the_mechanism_post);
            return;
        }
        // Tab positions 0, 1 and 2 become types 1, 2 and 3; any other position, such as -1 with
        // nothing selected, keeps the default of 1.
        String identityType = "1";
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        switch (selectedTabPosition) {
            case 0:
                identityType = "1";
                break;
            case 1:
                identityType = "2";
                break;
            case 2:
                identityType = "3";
                break;
        }
        // The params are serialized to JSON and sent silently under this fragment's lifecycle.
        // Success toasts and finishes the host activity, while errors show the server message and
        // keep the form open.
        HttpRequestBuilderImpl.create(getContext()).setFlowableSilentWithLifecycle(ApiLocator.getUserApi().getUserIdentity(JsonUtils.toJson(new IdentityParams(identityType, organizationEdt, postEdt, "1", tribalUserId))), this).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show(R.string.add_success);
                getActivity().finish();
            }

            @Override
            public void onError(RequestResultException error) {
                ToastUtils.show(error.getErrorMessage());
            }
        });
    }
}
