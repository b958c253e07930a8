// Stand-in for the NetEase NIM UIKit's item list dialog (com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog):
// a titled Android list dialog, each item with its own click action.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the UIKit's dialog, which is itself a Dialog, this stub is not one: each show builds and
 * shows a new AlertDialog.
 */
public class CustomAlertDialog {

    public interface onSeparateItemClickListener {
        void onClick();
    }

    private final Context context;
    private String title;
    private final List<String> items = new ArrayList<>();
    private final List<onSeparateItemClickListener> listeners = new ArrayList<>();

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addItem(String item, onSeparateItemClickListener listener) {
        items.add(item);
        listeners.add(listener);
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listeners.get(which).onClick();
                    }
                })
                .show();
    }
}
