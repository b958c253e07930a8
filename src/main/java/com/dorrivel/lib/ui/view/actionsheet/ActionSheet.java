/*
 * Builds the sheet in code on each show: TextView rows go into a vertical LinearLayout, and that
 * layout goes into a Dialog styled BottomDialogStyle whose window is pinned to the bottom at full
 * width. The class holds at most one dialog. show first closes any open one, and dismiss acts only
 * while the dialog is showing, so calling it twice or before show does nothing.
 */
package com.dorrivel.lib.ui.view.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivel.lib.R;

/**
 * A sheet of choices that rises from the bottom of the screen: an optional title, one row per
 * item and a cancel row. Tapping an item hands its index to the callback; cancel just closes.
 */
public class ActionSheet {

    private final Context context;
    private Dialog dialog;

    public ActionSheet(Context context) {
        this.context = context;
    }

    public void show(String[] items, Method.Action1<Integer> onItemClick) {
        show(null, items, onItemClick);
    }

    public void show(String title, String[] items, final Method.Action1<Integer> onItemClick) {
        dismiss();
        dialog = new Dialog(context, R.style.BottomDialogStyle);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        if (!TextUtils.isEmpty(title)) {
            // The title row gets no click listener, so it is not a choice.
            sheet.addView(row(title, Color.GRAY));
        }
        for (int i = 0; i < items.length; i++) {
            // Each listener captures its own copy of the loop index, so tapping the third row
            // passes 2.
            final int index = i;
            TextView item = row(items[i], Color.BLACK);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet stays open after an item tap, and the callback can call dismiss to
                    // close it.
                    onItemClick.run(index);
                }
            });
            sheet.addView(item);
        }
        TextView cancel = row(context.getString(android.R.string.cancel), Color.RED);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sheet.addView(cancel);
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView row(String text, int color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        // Every row, title and cancel included, is at least 50dp tall, with 16sp text centred.
        row.setMinHeight(UnitConverter.dpToPx(context, 50));
        return row;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
