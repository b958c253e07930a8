/*
 * Hosts a message list under a toolbar whose title names the section passed in the intent.
 */
package com.dorrivel.yhw.ui.activity.message;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.data.model.params.message.MessageType;
import com.dorrivel.yhw.ui.fragment.message.MessageListFragment;

/**
 * The messages of one section (extra "message_type", read by MessageListFragment).
 */
public class MessageListActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        // The title is chosen by matching the type string against the MessageType constants. A
        // missing extra gives "" and, like any unknown type, falls through to the system-messages
        // title; WEALTH, for example, gives tab_message_wealth.
        MessageType messageType = getIntent().getParcelableExtra("message_type");
        String type = messageType == null ? "" : messageType.type;
        if (MessageType.ORDER.equals(type)) {
            return getString(R.string.tab_message_order);
        } else if (MessageType.WEALTH.equals(type)) {
            return getString(R.string.tab_message_wealth);
        } else if (MessageType.BLOG.equals(type)) {
            return getString(R.string.tab_message_blog);
        }
        return getString(R.string.tab_message_system);
    }

    @NonNull
    @Override
    public Fragment newFragmentInstance() {
        // Created without arguments, so the section reaches the fragment only through the intent.
        return MessageListFragment.newInstance();
    }
}
