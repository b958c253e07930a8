/*
 * A DialogFragment showing a title, two labelled buttons and a cancel control. newInstance puts
 * the three texts in the arguments, so they survive fragment recreation. onCreateView inflates the
 * layout, binds the views with ButterKnife, styles the window and fills the texts. onStart then
 * stretches the window to the full screen width. The left and right listeners are plain fields, so
 * after recreation they are null until set again.
 */
package com.dorrivel.yhw.ui.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivel.yhw.R;

public class NoticeDialog extends DialogFragment {
    /**
     * Assigned by ButterKnife.bind in onCreateView; package-private so the binding class can write
     * them.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.left)
    Button left;
    @BindView(R.id.right)
    Button right;

    /**
     * Argument keys shared by newInstance and setupViews.
     */
    public static final String ARG_TITLE = "title";
    public static final String ARG_LEFT = "left";
    public static final String ARG_RIGHT = "right";

    private String titleText;
    private String leftText;
    private String rightText;

    private OnLeftListener leftListener;
    private OnRightListener rightListener;

    /**
     * Build the dialog only through this method, because setupViews reads getArguments and expects
     * this bundle.
     */
    public static NoticeDialog newInstance(String title, String left, String right) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_LEFT, left);
        bundle.putString(ARG_RIGHT, right);
        NoticeDialog noticeDialog = new NoticeDialog();
        noticeDialog.setArguments(bundle);
        return noticeDialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notice, container, false);
        ButterKnife.bind(this, view);

        // Called here, before DialogFragment attaches the inflated view to its dialog, because
        // window features must be requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own background and shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.DialogFragmentBottomUpAnimation);

        setupViews();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Done in onStart, once the dialog window exists. Only the width is set, to the screen
        // width in pixels; the height keeps its layout value.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = metrics.widthPixels;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Every button dismisses. Left and right first call their listener when one is set; cancel
     * only dismisses.
     */
    @OnClick({R.id.left, R.id.right, R.id.pop_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left:
                if (leftListener != null) {
                    leftListener.onLeftClick();
                }
                break;
            case R.id.right:
                if (rightListener != null) {
                    rightListener.onRightClick();
                }
                break;
            case R.id.pop_cancel:
                break;
        }
        dismiss();
    }

    /**
     * Missing keys give null strings, which leave the views empty.
     */
    private void setupViews() {
        titleText = getArguments().getString(ARG_TITLE);
        leftText = getArguments().getString(ARG_LEFT);
        rightText = getArguments().getString(ARG_RIGHT);

        title.setText(titleText);
        left.setText(leftText);
        right.setText(rightText);
    }

    public void setOnLeftListener(OnLeftListener listener) {
        this.leftListener = listener;
    }

    public void setOnRightListener(OnRightListener listener) {
        this.rightListener = listener;
    }

    public interface OnLeftListener {
        void onLeftClick();
    }

    public interface OnRightListener {
        void onRightClick();
    }
}
