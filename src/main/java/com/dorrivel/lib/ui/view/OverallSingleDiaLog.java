/*
 * Ties each built AlertDialog to two pieces of state. The static showing field is kept by the show
 * and dismiss listeners pointing at whichever dialog is on screen, across all instances. This
 * instance's dialog field is what the ON_DESTROY observer closes. Callers make an instance with a
 * context and lifecycle, fill a Builder from newBuilder(), call build(), then show() the result;
 * the one-at-a-time rule takes effect in onShow.
 */
package com.dorrivel.lib.ui.view;

import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * The app's alert dialog, one on screen at a time: showing a new one closes the one before, and a
 * dialog closes when the lifecycle of the screen it belongs to ends. Made through newBuilder().
 */
public class OverallSingleDiaLog implements LifecycleObserver {

    /**
     * Shared by every instance; null when no tracked dialog is on screen.
     */
    private static Dialog showing;

    private final Context context;
    private final Lifecycle lifecycle;
    /**
     * Holds only the latest build() result, so an earlier dialog from the same instance is no
     * longer closed on destroy.
     */
    private Dialog dialog;

    private OverallSingleDiaLog(Context context, Lifecycle lifecycle) {
        this.context = context;
        this.lifecycle = lifecycle;
    }

    /**
     * Every call makes a new object; only the static showing field is shared between them.
     */
    public static OverallSingleDiaLog getInstance(Context context, Lifecycle lifecycle) {
        return new OverallSingleDiaLog(context, lifecycle);
    }

    public Builder newBuilder() {
        return new Builder();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {
        // The isShowing check leaves alone a dialog already closed by the user or by a newer one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public class Builder {
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private View customView;
        /**
         * Both default to true, so a dialog built without these setters closes on back and on an
         * outside touch.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private boolean singleButton;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCustomView(View view) {
            this.customView = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * true leaves out the negative button.
         */
        public Builder setSingleButton(boolean singleButton) {
            this.singleButton = singleButton;
            return this;
        }

        /**
         * Makes the dialog for the caller to show. The first extra button, if given, is a third
         * button that only closes the dialog.
         */
        public Dialog build(String... extraButtons) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable);
            if (customView != null) {
                builder.setView(customView);
            }
            // A button appears only when its text is set; a listener given without text is
            // ignored.
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, positiveListener);
            }
            // Example: negative text set together with setSingleButton(true) gives only the
            // positive button.
            if (negativeText != null && !singleButton) {
                builder.setNegativeButton(negativeText, negativeListener);
            }
            if (extraButtons.length > 0) {
                // Only the first string is used; any later ones are ignored.
                builder.setNeutralButton(extraButtons[0], null);
            }
            final AlertDialog created = builder.create();
            // Outside touches can close the dialog only if it is cancelable at all: cancelable
            // false with canceledOnTouchOutside true gives false.
            created.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
            created.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    // Example: dialog A is showing and B is shown, so this dismisses A and points
                    // showing at B. Showing B again skips the dismiss because showing is already
                    // B.
                    if (showing != null && showing != created && showing.isShowing()) {
                        showing.dismiss();
                    }
                    showing = created;
                }
            });
            created.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // Continuing the example, A's dismiss arrives when showing is already B, so
                    // the field keeps pointing at B; only the current dialog clears it.
                    if (showing == created) {
                        showing = null;
                    }
                }
            });
            dialog = created;
            // Registered on every build. The observer is this outer instance, so ON_DESTROY
            // reaches its onDestroy.
            lifecycle.addObserver(OverallSingleDiaLog.this);
            return created;
        }
    }
}
