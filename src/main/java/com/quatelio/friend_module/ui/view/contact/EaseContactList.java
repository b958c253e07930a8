/*
 * Builds its two children in code: the ListView takes all spare height (weight 1), and the empty
 * line sits under it. Call init first, then setContactList and refresh for each new set of
 * contacts; the adapter and this view share one list object.
 */
package com.quatelio.friend_module.ui.view.contact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quatelio.friend_module.R;
import com.quatelio.friend_module.model.chat.ChatContactInfo;

import java.util.List;

/**
 * The contact list: a ListView of contacts grouped under their initials (EaseContactAdapter), and a
 * line below it for when there are none. The line is not the ListView's empty view, so the list's
 * header rows stay visible without contacts.
 */
public class EaseContactList extends LinearLayout {

    private final ListView listView;
    private final TextView emptyView;
    /**
     * The very list passed to init; it is replaced only by another call to init.
     */
    private List<ChatContactInfo> contacts;
    private EaseContactAdapter adapter;

    public EaseContactList(Context context) {
        this(context, null);
    }

    public EaseContactList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        emptyView = new TextView(context);
        emptyView.setText(R.string.friend_contact_list_empty);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the list; the adapter keeps this list object, so later contacts are copied into it. */
    public void init(List<ChatContactInfo> contacts) {
        this.contacts = contacts;
        adapter = new EaseContactAdapter(getContext(), 0, contacts);
        listView.setAdapter(adapter);
    }

    public ListView getListView() {
        return listView;
    }

    /** Takes the contacts in their shown order; refresh() shows them. */
    public void setContactList(List<ChatContactInfo> list) {
        contacts.clear();
        // Nothing changes on screen until refresh(). Only the elements are copied, so the caller
        // may go on reusing the list it passed in.
        contacts.addAll(list);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
        // The empty line follows the shared list: it is shown when there are no contacts and
        // hidden otherwise.
        emptyView.setVisibility(contacts.isEmpty() ? VISIBLE : GONE);
    }

    public void showEmptyView() {
        // Shows the line without touching the list; the next refresh() hides it again if there are
        // contacts.
        emptyView.setVisibility(VISIBLE);
    }
}
