/*
 * Shows and hides the soft keyboard through the system InputMethodManager. Each method fetches the
 * service itself and does nothing when it is unavailable. Hiding needs a window token, so the
 * callers pass either the activity, whose focused or decor view supplies the token, or the
 * EditText itself.
 */
package com.dorrivel.lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view still carries the activity window's token, so the
        // keyboard can be hidden anyway.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftInput2(Context context, EditText editText) {
        // The field is made focusable in both modes before requestFocus, because requestFocus does
        // nothing on a view that cannot take focus, and showSoftInput then targets an unfocused
        // field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static boolean isSoftInputActive(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() without a view argument reports whether any view is active in the input
        // method, not this app's particular field.
        return imm != null && imm.isActive();
    }

    public static void clearFocusAndHideSoftInput(Activity activity, EditText editText) {
        // Focus is cleared before hiding so that the field does not keep the keyboard's target;
        // the token comes from the field, so the field must be attached to a window.
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
