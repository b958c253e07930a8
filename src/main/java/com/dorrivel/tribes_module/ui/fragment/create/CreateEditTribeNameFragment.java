/*
 * First step of tribe creation: the user types a tribe name, the server checks it, and an accepted
 * name is written into the host activity's shared tribe info before the head-portrait step
 * replaces this fragment. Both the next button and the keyboard action go through submitName, then
 * checkName, then goToHeadPortrait. The code casts the host to CreateTribeActivity everywhere it
 * reads or writes that shared info. onResume fills in a name already stored there, so coming back
 * to this step shows the value that was saved.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.ClickGuard;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.create.NameParam;
import com.dorrivel.tribes_module.data.response.tribe2.TribeInfoResponse;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeActivity;

/**
 * 类描述：填写部落名称
 */

public class CreateEditTribeNameFragment extends BaseFragment {
    @BindView(R2.id.edit_tribe_name)
    EditText editTribeName;
    @BindView(R2.id.one_next_btn)
    Button oneNextBtn;
    /**
     * Created lazily on the first accepted name and then reused, so submitting again puts the same
     * instance back into the container.
     */
    private CreateEditTribeHeadPortraitFragment nextFragment;

    /**
     * Arguments are an empty bundle, so nothing is passed in at creation time.
     */
    public static CreateEditTribeNameFragment newInstance() {
        CreateEditTribeNameFragment homeFragment = new CreateEditTribeNameFragment();
        Bundle bundle = new Bundle();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_edit_tribe_name;
    }

    @Override
    public void initView(Bundle state) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void release() {
        // Attaches the keyboard action handler, so Next or Enter submits the name the same way the
        // button does.
        editTribeName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // A rapid repeat returns false, which leaves the event unhandled and starts no
                // second request.
                if (ClickGuard.isRapidClick()) {
                    return false;
                }

                // IME_NULL is the action id reported for the Enter key. Returning true consumes
                // the event, so the keyboard skips its default action.
                if (actionId == EditorInfo.IME_ACTION_NEXT ||
                        actionId == EditorInfo.IME_NULL) {
                    submitName();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The form is filled in only when the shared info holds a non-empty name; an empty field
        // is left as it is.
        if (!StringUtils.isEmpty(((CreateTribeActivity) getActivity()).getTribeInfo().name)) {
            editTribeName.setText(((CreateTribeActivity) getActivity()).getTribeInfo().name);
        }
    }

    @OnClick(R2.id.one_next_btn)
    public void onViewClicked() {
        submitName();
    }

    private void submitName() {
        // The text is trimmed first, so a name made only of spaces counts as empty and shows the
        // prompt asking for a name.
        String name = editTribeName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.show("请填写部落名称");
            return;
        }

        //核对名字
        checkName(name);
    }

    private void checkName(final String name) {
        // The request shows a loading state tied to this fragment's lifecycle and sends the name
        // as a JSON NameParam.
        HttpRequestBuilderImpl.<TribeInfoResponse>create(getContext())
                .setFlowableLoadingWithLifecycle(
                        ApiLocator.getDetailApi().checkTribeName(JsonUtils.toJson(new NameParam(name))),
                        this)
                .execute(new BaseResultCallback<TribeInfoResponse>() {
                    @Override
                    public void onSuccess(TribeInfoResponse tribeInfoResponse) {
                        // When re-editing, the step moves on whatever the response says. Otherwise
                        // a null tribe in the response means the name is free, and a non-null one
                        // shows the "name already exists" toast.
                        if (((CreateTribeActivity) getActivity()).getTribeInfo().isReEdit()) {
                            goToHeadPortrait(name);
                        } else if (tribeInfoResponse.tribe == null) {
                            goToHeadPortrait(name);
                        } else {
                            ToastUtils.show("部落名称已经存在");
                        }
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        ToastUtils.show(ex.getErrorMessage());
                    }
                });
    }

    /**
     * The name reaches the shared info only after the check passes, so a rejected name never
     * overwrites it.
     */
    private void goToHeadPortrait(String _name) {
        ((CreateTribeActivity) getActivity()).getTribeInfo().name = _name;

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (nextFragment == null) {
            nextFragment = CreateEditTribeHeadPortraitFragment.newInstance();
        }
        // Adding to the back stack lets Back return to this step. commitAllowingStateLoss keeps a
        // late network callback from throwing after state is saved, though the change can then be
        // lost on restore.
        ft.replace(R.id.container, nextFragment, "");
        ft.addToBackStack("");
        ft.commitAllowingStateLoss();
    }
}
