/*
 * Gives SimpleToolbarContainerActivity the toolbar title and the fragment that fills the screen.
 */
package com.dorrivel.yhw.ui.activity.message;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.SimpleToolbarContainerActivity;
import com.dorrivel.yhw.ui.fragment.message.MessageCenterFragment;

/**
 * The message centre: the message sections and their unread counts.
 */
public class MessageCenterActivity extends SimpleToolbarContainerActivity {

    @NonNull
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.message_center_start);
    }

    /**
     * Returns a new fragment on each call; it is created without arguments.
     */
    @NonNull
    @Override
    public Fragment newFragmentInstance() {
        return MessageCenterFragment.newInstance();
    }
}
