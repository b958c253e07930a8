/*
 * Settings screen with a list of options and a logout button. A RecyclerView shows one row per
 * resource id in the safety_set_list array, and each row is rendered by a SafetySetItem tied to
 * this fragment. init builds the list and its adapter; initEvent wires the logout button to a
 * confirmation MessageDialogFragment. Confirming logs out through BaseApplication, opens
 * LoginActivity and finishes the host activity.
 */
package com.dorrivel.yhw.ui.fragment.safe;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.yhw.BaseApplication;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.SafetySetItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置界面
 */

public class SafeOptionFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.logout)
    Button logout;
    @BindArray(R.array.safety_set_list)
    TypedArray safetySetList;
    private SharedPrefs contextUtil;
    private MessageDialogFragment logoutDialog = null;

    public static SafeOptionFragment newInstance() {
        Bundle args = new Bundle();

        SafeOptionFragment fragment = new SafeOptionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        contextUtil = SharedPrefs.open(getContext());
        List<Integer> items = new ArrayList<>();
        // Copies each array entry's resource id; an entry that is not a resource reference yields
        // 0, and that 0 is still added as a row.
        for (int i = 0; i < safetySetList.length(); i++) {
            items.add(safetySetList.getResourceId(i,0));
        }

        BaseRvAdapter<Integer> adapter = new BaseRvAdapter<Integer>(items) {
            @Override
            protected RvConvertViewHolder.ConvertListener<Integer> createConvertHelper(int viewType) {
                return new SafetySetItem(SafeOptionFragment.this);
            }
        };
        // All rows come from the resource array at once, so load-more paging is switched off.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        recyclerView.setAdapter(adapter);
        // Keeps the list out of nested scrolling with its parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initEvent() {
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One dialog instance is reused across taps. It is reconfigured on every show, so
                // settings from an earlier show never carry over.
                if (logoutDialog == null)
                    logoutDialog = MessageDialogFragment.newInstance();
                // An added dialog is already showing or about to, so a repeated tap is ignored.
                if (logoutDialog.isAdded())
                    return;
                logoutDialog
                        .setTitleText("是否退出登录?")
                        .setMessageText("")
                        .setOkText("确定")
                        .setCancelHidden(false)
                        .setOkListener(new MessageDialogFragment.OkListener() {
                            @SuppressLint("StaticFieldLeak")
                            @Override
                            public void onOk(MessageDialogFragment dialog, View okButton) {
                                BaseApplication.logout();
                                Intent intent = new Intent(getContext(), LoginActivity.class);
                                startActivity(intent);
                                // Finishing the host activity means Back from the login screen
                                // does not return here after logging out.
                                getActivity().finish();
                                dialog.dismiss();
                            }
                        })
                        .setCancelListener(new MessageDialogFragment.CancelListener() {
                            @Override
                            public void onCancel(MessageDialogFragment dialog, View cancelButton) {
                                dialog.dismiss();
                            }
                        })
                        .show(getActivity().getSupportFragmentManager(), "退出登录");
                // show only schedules the add; running the pending transaction now makes isAdded
                // true immediately, so a quick second tap is caught by the check above.
                getActivity().getSupportFragmentManager().executePendingTransactions();
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_safe_option;
    }
}
