/*
 * A single static helper that gets an EditText ready for typing.
 */
package com.dorrivel.yhw.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Makes a field take input of a given type.
 */
public class InputUtil {

    /**
     * Sets the input type, puts the cursor at the end and, when showKeyboard, opens the keyboard.
     */
    public static void setupInput(Activity activity, EditText editText, int inputType, boolean showKeyboard) {
        editText.setInputType(inputType);
        // Both focusable flags come first because requestFocus has no effect on a view that can't
        // take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The cursor goes to the current text length, so existing text stays and new typing is
        // appended.
        editText.setSelection(editText.getText().length());
        if (showKeyboard) {
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                // SHOW_IMPLICIT is a request the input method may ignore, and a missing service is
                // skipped silently.
                manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
