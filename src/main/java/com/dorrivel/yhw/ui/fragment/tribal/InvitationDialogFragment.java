/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists invitation or sharing
 * options. newInstance stores a type and two parcelable parameter objects in the arguments.
 * onCreateView inflates the layout and binds the views and resource arrays through ButterKnife,
 * then setupAdapter reads the arguments to choose which label and icon arrays fill a RecyclerView.
 * Every row is drawn by one shared InvivatingModeItem, which also receives this fragment and both
 * parameter objects. onStart restyles the dialog window, and tapping the cancel view dismisses the
 * dialog.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.tribes_module.data.request.tribe.InviteParams;
import com.dorrivel.tribes_module.data.request.tribe.ShareParams;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.InvivatingModeItem;
import com.dorrivel.yhw.data.IconText;

import java.util.ArrayList;
import java.util.List;

public class InvitationDialogFragment extends DialogFragment {

    /**
     * These argument values choose the option set in setupAdapter. TYPE_MODE is also the fallback
     * when no type was stored.
     */
    public static final int TYPE_WECHAT = 375;
    public static final int TYPE_MODE = 374;
    /**
     * Filled from the arguments in setupAdapter each time the view is created.
     */
    private int invitationType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The label array and the icon array are read by the same index, so the icon array needs at
     * least as many entries as this one.
     */
    @BindArray(R.array.tribes_inviting_mode)
    TypedArray tribesInvitingMode;


    @BindArray(R.array.tribes_inviting_mode_icon)
    TypedArray tribesInvitingModeIcon;
    /**
     * Paired with tribesInvitingWechatModeIcon by index, in the same way as the mode arrays.
     */
    @BindArray(R.array.tribes_inviting_wechat_mode)
    TypedArray tribesInvitingWechatMode;
    @BindArray(R.array.tribes_inviting_wechat_icon)
    TypedArray tribesInvitingWechatModeIcon;
    /**
     * Kept so that onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * Kept across view recreations so the layout is inflated only once per fragment instance.
     */
    private View rootView;

    public OnUpdateSuccessListener getOnUpdateSuccessListener() {
        return listener;
    }

    private OnUpdateSuccessListener listener;

    public void setOnUpdateSuccessListener(OnUpdateSuccessListener listener) {
        this.listener = listener;

    }

    /**
     * Callback pair for the outcome of an update. It is stored through setOnUpdateSuccessListener
     * and read back through the getter.
     */
    public interface OnUpdateSuccessListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * The keys written here must match the ones setupAdapter reads. Keeping the values in the
     * arguments Bundle lets them survive when the fragment is recreated. Either parameter object
     * may be null.
     */
    public static InvitationDialogFragment newInstance(int type, InviteParams mInviteParams, ShareParams shareParams) {
        Bundle args = new Bundle();
        args.putInt("invitation_type", type);
        args.putParcelable("invitation_params", mInviteParams);
        args.putParcelable("share_params", shareParams);
        InvitationDialogFragment fragment = new InvitationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Runs on every start, so the gravity, width and background are applied again each time the
     * dialog becomes visible.
     */
    @Override
    public void onStart() {
        // 设置宽度为屏宽、靠近屏幕底部。
        super.onStart();

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        android.view.WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.BOTTOM;    // 底部
        p.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度占满屏幕
        getDialog().getWindow().setAttributes(p);

        //透明背景
        Drawable d = new ColorDrawable(Color.TRANSPARENT);
        // A transparent window background leaves only the inflated layout drawn inside the
        // full-width window.
        getDialog().getWindow().setBackgroundDrawable(d);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is added to the window, and
        // onCreateView runs before the dialog receives its content view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // If rootView is reused, binding and adapter setup still run again below on each call.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.dialog_fragment_tribes_invitation, container, false);
        // Binding must come before setupAdapter, which reads the bound recyclerView and the typed
        // arrays.
        unbinder = ButterKnife.bind(this, rootView);
        setupAdapter();
        return rootView;
    }

    private void setupAdapter() {

        List<IconText> dataList = new ArrayList<>();
        // A missing key gives TYPE_MODE. Any value other than the two constants matches neither
        // case and leaves dataList empty.
        invitationType = getArguments().getInt("invitation_type", TYPE_MODE);
        switch (invitationType) {
            case TYPE_MODE:
                for (int i = 0; i < tribesInvitingMode.length(); i++) {
                    // Each label is stored as a resource id, with 0 when the entry is not a
                    // resource reference. The icon comes from the same index of the icon array.
                    dataList.add(new IconText(tribesInvitingMode.getResourceId(i, 0), tribesInvitingModeIcon.getDrawable(i)));
                }
                break;
            case TYPE_WECHAT:
                for (int i = 0; i < tribesInvitingWechatMode.length(); i++) {
                    dataList.add(new IconText(tribesInvitingWechatMode.getResourceId(i, 0), tribesInvitingWechatModeIcon.getDrawable(i)));
                }
                break;
        }

        InviteParams mInviteParams = getArguments().getParcelable("invitation_params");
        ShareParams shareParams = getArguments().getParcelable("share_params");

        // One item helper is shared by every row. It is declared final so the anonymous adapter
        // below can return it.
        final InvivatingModeItem invivatingFriendsItem = new InvivatingModeItem(this, mInviteParams, shareParams);
        BaseRvAdapter<IconText> adapter = new BaseRvAdapter<IconText>(dataList) {

            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                return invivatingFriendsItem;
            }
        };
        // The option list is fixed, so paging is switched off.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        // A cache as large as the list keeps every row's view cached off screen, so rows are not
        // rebound while scrolling.
        recyclerView.setItemViewCacheSize(dataList.size());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references and the cancel listener. The next onCreateView binds them
        // again.
        unbinder.unbind();
    }

    /**
     * Bound to the cancel view through the binding class's debouncing click listener.
     */
    @OnClick(R.id.cancel)
    public void onViewClicked() {
        dismiss();
    }


}
