/*
 * Copies text to the system clipboard and reads the length of its current text through the older
 * android.text ClipboardManager; a missing clipboard service skips the copy and gives length 0.
 */
package com.dorrivel.lib.util;

import android.content.Context;
import android.text.ClipboardManager;

public class ClipboardUtil
{
    @SuppressWarnings("deprecation")
    public static final void copyText(Context context, CharSequence text) {
        ClipboardManager clipboardManager = ((ClipboardManager) context.getSystemService(Context
                .CLIPBOARD_SERVICE));
		if (clipboardManager != null)
		{
			clipboardManager.setText(text);
		}
        // The success toast is shown even when no clipboard manager was found.
        ToastUtils.show("复制成功");
    }

    public static final int getTextLength(Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = clipboardManager != null ? clipboardManager.getText() : null;
        return text == null ? 0 : text.length();
    }
}
