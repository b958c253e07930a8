/*
 * Edits the user's social identity. init reads a SocialIdentity from the host activity's
 * "tribal_social_identity" extra, and bindIdentity fills the icon, labels and the two text fields
 * from it. Tapping save validates both fields and submits them together with the identity's type
 * and id. Success shows a toast and finishes the activity, while an error only shows a toast.
 * Without the extra the screen stays unfilled and save does nothing.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.IdentityParams;
import com.dorrivel.tribes_module.data.response.tribe.SocialIdentity;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;

public class UpdateIdentityFragment extends BaseFragment {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tab)
    TextView tab;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.organization)
    EditText organization;
    @BindView(R.id.post)
    EditText post;

    /**
     * Stays null when the intent carries no identity, which makes submitIdentity return without
     * sending anything.
     */
    private SocialIdentity identity;

    public static UpdateIdentityFragment newInstance() {
        UpdateIdentityFragment fragment = new UpdateIdentityFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_update_identity;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        identity = getActivity().getIntent().getParcelableExtra("tribal_social_identity");
        if (identity != null) {
            bindIdentity();
        }
    }

    private void bindIdentity() {
        // The type is compared as a string: "1" and "2" get their own icon and labels, and any
        // other value falls through to the social organization look.
        switch (identity.type) {
            case "1":
                icon.setImageResource(R.mipmap.building_1_s);
                tab.setText(R.string.business_organization);
                title.setText(R.string.company);
                break;
            case "2":
                icon.setImageResource(R.mipmap.building_2_s);
                tab.setText(R.string.non_business_organization);
                title.setText(R.string.organization);
                break;
            default:
                icon.setImageResource(R.mipmap.hammer_s);
                tab.setText(R.string.social_organization);
                title.setText(R.string.organization);
                break;
        }
        organization.setText(identity.organizationName);
        post.setText(identity.post);
    }

    @Override
    public void initEvent() {
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        submitIdentity();
    }

    private void submitIdentity() {
        if (identity == null) {
            return;
        }
        // Values are not trimmed, so text made only of spaces passes the empty checks below.
        String name = organization.getText().toString();
        String job = post.getText().toString();
        // The name is checked before the post, so when both are empty only the name prompt
        // appears.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(R.string.please_input_the_mechanism_name);
            return;
        }
        if (TextUtils.isEmpty(job)) {
            ToastUtils.show(R.string.please_input_the_mechanism_post);
            return;
        }
        // The identity's original type and id are sent back with the edited name and post, and the
        // literal "2" is passed unchanged as the fourth argument on every save.
        HttpRequestBuilderImpl.create(getContext()).setFlowableSilentWithLifecycle(
                ApiLocator.getUserApi().getUserIdentity(
                        JsonUtils.toJson(
                                new IdentityParams(
                                        identity.type,
                                        name,
                                        job,
                                        "2",
                                        identity.id
                                )
                        )
                ), this
        ).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.show(R.string.update_success);
                // Finishing the host activity closes the whole screen, not just this fragment.
                getActivity().finish();
            }

            @Override
            public void onError(RequestResultException e) {
                // On error the screen stays open with the user's input, so the save can be
                // retried.
                ToastUtils.show(e.getErrorMessage());
            }
        });
    }
}
