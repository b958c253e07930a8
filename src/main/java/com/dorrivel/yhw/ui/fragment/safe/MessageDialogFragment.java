/*
 * A dialog fragment that shows a title, an optional message and ok/cancel buttons, configured
 * through chained setters that each return the same instance. Each setter stores its value in a
 * field. onCreateView copies the display fields onto the bound views. Most setters also push the
 * value straight to the view when it is already bound, so they work before or after the dialog is
 * shown. Button taps go through onClick to the registered listener, which receives the dialog and
 * the button.
 */
package com.dorrivel.yhw.ui.fragment.safe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrivel.yhw.R;

public class MessageDialogFragment extends DialogFragment{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.ok)
    Button ok;
    @BindView(R.id.cancel)
    Button cancel;
    /**
     * Defaults used when no setter is called; with the empty default message the message view is
     * hidden.
     */
    private String titleText = "";
    private String messageText = "";
    private String okText = "确定";
    private String cancelText = "取消";
    private boolean titleVisible = true;
    private boolean cancelHidden = false;
    /**
     * While a listener is null, tapping its button does nothing.
     */
    private OkListener okListener = null;
    private CancelListener cancelListener = null;

    /**
     * The arguments bundle stays empty; all configuration comes through the setters.
     */
    public static MessageDialogFragment newInstance(){
        Bundle  args = new Bundle();
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_dialog,container, false);
        ButterKnife.bind(this,view);
        // Drops the window's own title bar so only the layout's title view appears; a window
        // feature has to be requested before the dialog's content is installed, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        title.setText(titleText);
        title.setVisibility(titleVisible?View.VISIBLE:View.GONE);
        message.setText(messageText);
        // TextUtils.isEmpty is true for null as well as "", so either value hides the message row.
        message.setVisibility(TextUtils.isEmpty(messageText)?View.GONE:View.VISIBLE);
        ok.setText(okText);
        cancel.setText(cancelText);
        cancel.setVisibility(cancelHidden?View.GONE:View.VISIBLE);
        return view;
    }

    @OnClick({R.id.ok, R.id.cancel})
    public void onClick(View view) {
        // Neither branch dismisses the dialog, so a listener has to call dismiss itself.
        switch (view.getId()) {
            case R.id.ok:
                if (okListener != null){
                    okListener.onOk(this, ok);
                }
                break;
            case R.id.cancel:
                if (cancelListener != null){
                    cancelListener.onCancel(this, cancel);
                }
                break;
        }
    }


    public MessageDialogFragment setTitleText(String titleText) {
        this.titleText = titleText;
        if (title != null)
            title.setText(titleText);
        return this;
    }

    public MessageDialogFragment setMessageText(String messageText) {
        this.messageText = messageText;
        if (message != null)
            message.setText(messageText);
        return this;
    }

    /**
     * Unlike the text setters, this only stores the flag; the title view picks it up the next time
     * onCreateView runs.
     */
    public MessageDialogFragment setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
        return this;
    }

    public MessageDialogFragment setOkText(String okText) {
        this.okText = okText;
        if (ok != null)
            ok.setText(okText);
        return this;
    }

    public MessageDialogFragment setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if (cancel != null)
            cancel.setText(cancelText);
        return this;
    }

    public MessageDialogFragment setCancelHidden(boolean cancelHidden) {
        this.cancelHidden = cancelHidden;
        if (cancel != null)
            cancel.setVisibility(cancelHidden?View.GONE:View.VISIBLE);
        return this;
    }

    public MessageDialogFragment setOkListener(OkListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public MessageDialogFragment setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public interface OkListener {
        void onOk(MessageDialogFragment dialog,View okButton);
    }
    public interface CancelListener {
        void onCancel(MessageDialogFragment dialog,View cancelButton);
    }
}
