/*
 * Shows a title-less dialog with a transparent window background and two actions. One opens
 * ModifyPasswordActivity with modify_type "modify_pay_password"; the other only cancels. Either
 * action dismisses the dialog, and the fragment holds no state beyond its empty argument bundle.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.users.ModifyPasswordActivity;

public class NoPayPasswordFragment extends DialogFragment {

  public static NoPayPasswordFragment create() {

    NoPayPasswordFragment fragment = new NoPayPasswordFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.no_pay_password_dialog, container, false);
    ButterKnife.bind(this, view);
    // Both window changes are made in onCreateView; requestWindowFeature must run before the
    // dialog's content is set, which DialogFragment does after this method returns.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    return view;
  }

  /**
   * Both bound buttons arrive here, told apart by view id; only go_to_password launches an
   * activity, and either one closes the dialog.
   */
  @OnClick({ R.id.go_to_password, R.id.pop_cancel }) public void onClick(View view) {

    if (view.getId() == R.id.go_to_password) {
      Intent intent = new Intent(getContext(), ModifyPasswordActivity.class);
      intent.putExtra("modify_type", "modify_pay_password");
      startActivity(intent);
    }
    dismiss();
  }
}
