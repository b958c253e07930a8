/*
 * Shows a centred modal dialog with a message and submit and cancel buttons, and passes button
 * taps to a CustomDialogListener. The constructor chosen picks the layout: the theme variant uses
 * custom_dialog, the hideCancel variant uses module_custom_dialog and can remove the cancel
 * button, and the context-only variant shows dialog_progress with no buttons wired. Touches
 * outside never close it. Button taps call the listener directly, so set it with setDialogListener
 * before the dialog is shown.
 */
package com.dorrivel.yhw.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorrivel.yhw.R;

public class CustomDialog extends Dialog {

    private TextView titleView;
    private TextView submitView;
    private TextView cancelView;

    private CustomDialogListener listener;

    /**
     * Shared by both buttons and switches on the view id; taps from any other id are ignored.
     */
    private class ButtonClickHandler implements
            android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pop_cancle:
                    listener.onCancel();
                    break;
                case R.id.pop_submit:
                    listener.onSubmit();
                    break;
            }
        }
    }


    /**
     * Uses the custom_dialog style with the button layout.
     */
    public CustomDialog(Context context, String dialogText) {
        this(context, R.style.custom_dialog, dialogText);
    }

    /**
     * Same as the theme variant with hideCancel, using the custom_dialog style.
     */
    public CustomDialog(Context context, String dialogText, boolean hideCancel) {
        this(context, R.style.custom_dialog, dialogText, hideCancel);
    }

    public CustomDialog(Context context, int theme, String dialogText) {
        super(context, theme);

        // The layout must be set first, because findViewById below only finds views after
        // inflation.
        setContentView(R.layout.custom_dialog);
        setCanceledOnTouchOutside(false);
        // Sets gravity on the window's own attributes object, so the dialog stays centred.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        titleView = (TextView) findViewById(R.id.title);
        submitView = (TextView) findViewById(R.id.pop_submit);
        cancelView = (TextView) findViewById(R.id.pop_cancle);

        // The title is optional in the layout, but the two buttons are not checked and must exist.
        if (titleView != null)
            titleView.setText(dialogText);

        submitView.setOnClickListener(new ButtonClickHandler());
        cancelView.setOnClickListener(new ButtonClickHandler());
    }

    /**
     * Same wiring as the theme constructor, but it inflates module_custom_dialog. GONE takes the
     * cancel button out of the layout, not just out of sight.
     */
    public CustomDialog(Context context, int theme, String dialogText, boolean hideCancel) {
        super(context, theme);

        setContentView(R.layout.module_custom_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;

        setCanceledOnTouchOutside(false);
        titleView = (TextView) findViewById(R.id.title);
        submitView = (TextView) findViewById(R.id.pop_submit);
        cancelView = (TextView) findViewById(R.id.pop_cancle);
        if (hideCancel) {
            cancelView.setVisibility(View.GONE);
        } else {
            cancelView.setVisibility(View.VISIBLE);
        }
        if (titleView != null)
            titleView.setText(dialogText);

        submitView.setOnClickListener(new ButtonClickHandler());
        cancelView.setOnClickListener(new ButtonClickHandler());
    }

    /**
     * Loading-style dialog. Title and button fields stay null here, so setSubmitText applies only
     * to dialogs built by the other constructors.
     */
    public CustomDialog(Context context) {
        super(context, R.style.custom_dialog);

        setContentView(R.layout.dialog_progress);
        setCanceledOnTouchOutside(false);
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    public void setDialogListener(CustomDialogListener listener) {
        this.listener = listener;
    }

    public interface CustomDialogListener {
        void onSubmit();

        void onCancel();
    }

    /**
     * Changes the submit button label after construction.
     */
    public void setSubmitText(String text) {
        submitView.setText(text);
    }


}
