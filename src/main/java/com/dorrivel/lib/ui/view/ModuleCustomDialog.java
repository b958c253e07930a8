/*
 * Builds a confirmation-style dialog from one inflated layout that holds a title, a message or
 * custom content, and up to two buttons. Builder setters only record values and return the builder
 * for chaining. create() turns those values into a new ModuleCustomDialog, hides each part whose
 * value is unset and wires button taps to the stored listeners. Each create() call inflates a
 * fresh layout, so one builder can produce several dialogs.
 */
package com.dorrivel.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivel.lib.R;
import com.dorrivel.lib.util.SpanBuilder;

public class ModuleCustomDialog extends Dialog {

    public ModuleCustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public ModuleCustomDialog(Context context) {
        super(context);
    }

    /**
     * The int overloads look up the string resource through the context at the moment they are
     * called and cast the result to String.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private SpanBuilder messageSpans;
        private String positiveText;
        private String negativeText;
        private View contentView;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;
        private boolean cancelable = true; //是否支持使用返回键取消
        private boolean highlightPositive = false; //是否高亮信任按钮
        private int windowType = -1; //dialog的window的Type,定义见WindowManager
        /**
         * Only setBoldTitle changes this, and nothing on the builder turns it back off.
         */
        private boolean boldTitle = false;

        public Builder(Context context) {
            // The context is kept for resource lookups and for inflating and constructing the
            // dialog in create().
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessageSpans(SpanBuilder spanUtils) {
            this.messageSpans = spanUtils;
            return this;
        }

        public Builder setBoldTitle() {
            this.boldTitle = true;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, OnClickListener listener) {
            this.negativeText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setWindowType(int windowType) {
            this.windowType = windowType;
            return this;
        }

        public Builder setHighlightPositive(boolean highlightPositive) {
            this.highlightPositive = highlightPositive;
            return this;
        }

        /**
         * Only the first textGravity value is read, and only "left" has an effect; any other value
         * keeps the layout's own message gravity.
         */
        public ModuleCustomDialog create(String... textGravity) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE); // 加载布局
            final ModuleCustomDialog dialog = new ModuleCustomDialog(context, R.style.camera_dialog_hint);
            dialog.setCanceledOnTouchOutside(true);
            View layout = inflater.inflate(R.layout.module_custom_dialog, null, false);
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            // -1 means no type was set, so the window keeps its default type.
            if (windowType != -1) {
                dialog.getWindow().setType(windowType);
            }
            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            // A null title hides the title view entirely; bold is applied only when a title is
            // shown.
            if (title == null) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
                if (boldTitle) {
                    tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
            if (positiveText != null) {
                if (highlightPositive) {
                    layout.findViewById(R.id.btn_ok).setBackgroundResource(R.drawable.dialog_btn_bg);
                }
                ((TextView) layout.findViewById(R.id.btn_ok)).setText(positiveText);
                if (positiveListener != null) {
                    // Taps call the listener with this dialog and BUTTON_POSITIVE but do not
                    // dismiss it, so the listener must do that. A null listener leaves the button
                    // with no click handler.
                    layout.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                }
            } else {
                // With no positive text, the OK button and the middle_grid_lines view are both
                // hidden.
                layout.findViewById(R.id.btn_ok).setVisibility(View.GONE);
                layout.findViewById(R.id.middle_grid_lines).setVisibility(View.GONE);
            }
            // A highlighted positive button suppresses the negative one. With "OK", "Cancel" and
            // highlighting on, btn_ok gets dialog_btn_bg and only OK stays visible.
            if (negativeText != null && !highlightPositive) {
                ((TextView) layout.findViewById(R.id.btn_cancel)).setText(negativeText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // As with the positive button, the dialog stays open unless the
                            // listener dismisses it.
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.btn_cancel).setBackgroundResource(R.drawable.dialog_btn_bg);
                layout.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
                layout.findViewById(R.id.middle_grid_lines).setVisibility(View.GONE);
            }
            // With neither button text set, the whole button container is hidden.
            if (negativeText==null&&positiveText==null) {
                layout.findViewById(R.id.ll_button_container).setVisibility(View.GONE);
            }
            // A plain message takes precedence over spans. The custom content view is used only
            // when neither is set, and it replaces everything in the content container.
            if (message != null || messageSpans != null) {
                TextView messageView = (TextView) layout.findViewById(R.id.message);
                if (message != null) {
                    messageView.setText(message);
                } else {
                    messageSpans.applyTo(messageView);
                }

                if (textGravity.length > 0) {
                    if (textGravity[0].equals("left")) {
                        messageView.setGravity(Gravity.LEFT);
                    }
                }
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(
                        contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The populated layout is set as content again before returning; the dialog is not
            // shown here, so the caller calls show().
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
