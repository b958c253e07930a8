/*
 * Shows a list of string choices in a full-width dialog pinned to the bottom of the screen, with a
 * cancel button. The constructor sizes and places the window. onCreate inflates the layout, finds
 * the views and binds an adapter over the items array. A row tap reports the index and text to the
 * optional listener, then closes the dialog.
 */
package com.dorrivel.lib.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.dorrivel.lib.R;

/**
 * 底部弹出的Dialog
 */
public class BottomStyleDialog extends Dialog implements AdapterView.OnItemClickListener {
    /**
     * Starts empty, but the constructor replaces it with the caller's array, which the adapter
     * reads directly for both the row count and the row text.
     */
    private String[] items = new String[0];

    private OnClickItemListener clickListener;

    private ListView listView;

    public BottomStyleDialog(@NonNull Context context, String[] items) {
        super(context, R.style.BottomDialogStyle);
        this.items = items;

        // Window size and gravity are applied in the constructor, so they are in place before the
        // dialog is first shown.
        Window window = getWindow();
        window.getDecorView().setPadding(6, 10, 6, 6);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER | Gravity.BOTTOM;

        window.setAttributes(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_bottom_style_dialog);
        // initButtons must run first because it looks up listView, which initList then uses for
        // the adapter and the item click listener.
        initButtons();
        initList();
    }

    private void initButtons() {
        Button cancel = (Button) findViewById(R.id.cancel);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        listView = (ListView) findViewById(R.id.listView);
    }

    private void initList() {
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return items.length;
            }

            @Override
            public Object getItem(int position) {
                return items[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                // Rows are recycled: a new row is inflated only when no convertView is passed in,
                // and its holder is kept in the view tag for later reuse.
                if (convertView == null) {
                    convertView = View.inflate(getContext(), R.layout.simple_botton_style_dialog_item, null);
                    holder = new ViewHolder();
                    holder.button = (Button) convertView.findViewById(R.id.list_item);
                    // The row button is made non-focusable and non-clickable so the touch reaches
                    // the ListView row and onItemClick fires, instead of the button consuming it.
                    holder.button.setFocusable(false);
                    holder.button.setClickable(false);
                    holder.button.setFocusableInTouchMode(false);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.button.setText(items[position]);
                return convertView;
            }
        });
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (clickListener != null) {
            // The position indexes straight into items, so the reported text matches the row the
            // adapter drew.
            clickListener.onItemSelected(position, items[position]);
        }
        // The dialog closes after every row tap, whether or not a listener was set.
        dismiss();
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.clickListener = onClickItemListener;
    }

    static class ViewHolder {
        Button button;
    }

    public interface OnClickItemListener {
        void onItemSelected(int index, String item);
    }
}
