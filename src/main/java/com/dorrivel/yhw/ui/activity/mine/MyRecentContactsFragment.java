/*
 * Keeps two parallel lists, recents and rows, filled together in one pass so that list position i
 * and recents.get(i) are the same chat. The SimpleAdapter binds each row's "name" and "digest"
 * keys to the two lines of a stock two-line item. setSessionType and setCallback belong before the
 * fragment resumes, since onResume runs the load.
 */
package com.dorrivel.yhw.ui.activity.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dorrivel.yhw.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in account's recent chats of one session type, newest first, each with the other
 * side's name and a digest of its latest message. Attachments are digested by the callback, which
 * also opens a tapped chat. The list is read again whenever the screen comes back.
 */
public class MyRecentContactsFragment extends Fragment {

    /**
     * Null means no filtering: chats of every session type are listed.
     */
    private SessionTypeEnum sessionType;
    /**
     * Optional. Without it, taps do nothing, attachments other than images get an empty digest,
     * and no load notice is sent.
     */
    private RecentContactsCallback callback;
    /**
     * Kept index-aligned with rows, since the click handler maps a list position straight into
     * this list.
     */
    private final List<RecentContact> recents = new ArrayList<>();
    private final List<Map<String, String>> rows = new ArrayList<>();
    private SimpleAdapter adapter;
    private View emptyView;

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_recent_contacts, container, false);
        emptyView = view.findViewById(R.id.recent_contacts_empty);
        ListView listView = view.findViewById(R.id.recent_contacts_list);
        adapter = new SimpleAdapter(getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"name", "digest"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(adapter);
        // The position is a direct index into recents because no header rows are added here and
        // both lists grow together.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onItemClick(recents.get(position));
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecentContacts();
    }

    private void loadRecentContacts() {
        MsgService msgService = NIMClient.getService(MsgService.class);
        // Both lists are cleared before the refill, so each return to the screen replaces the
        // entries rather than appending to them.
        recents.clear();
        rows.clear();
        for (RecentContact recent : msgService.queryRecentContactsBlock()) {
            // Entries of another session type are skipped, but only when a type has been set.
            if (sessionType != null && recent.getSessionType() != sessionType) {
                continue;
            }
            // The latest message is fetched by the contact's recent-message id. If nothing comes
            // back, the digest stays blank.
            List<IMMessage> latest = msgService.queryMessageListByUuidBlock(Collections.singletonList(recent.getRecentMessageId()));
            Map<String, String> row = new HashMap<>();
            row.put("name", UserInfoHelper.getUserDisplayName(recent.getContactId()));
            row.put("digest", latest.isEmpty() ? "" : digest(recent, latest.get(0)));
            recents.add(recent);
            rows.add(row);
        }
        // Needed because the adapter holds the rows list itself and cannot see that it was changed
        // in place.
        adapter.notifyDataSetChanged();
        // The empty line shows whenever nothing is listed, including when the filter dropped every
        // chat.
        emptyView.setVisibility(recents.isEmpty() ? View.VISIBLE : View.GONE);
        if (callback != null) {
            callback.onRecentContactsLoaded();
        }
    }

    /**
     * Plain messages give their text. For attachments the callback's digest wins, an image falls
     * back to nim_chat_image with its display name, and anything else gives "".
     */
    private String digest(RecentContact recent, IMMessage message) {
        if (message.getAttachment() == null) {
            return message.getContent();
        }
        String digest = callback == null ? null : callback.getDigestOfAttachment(recent, message.getAttachment());
        if (digest == null && message.getAttachment() instanceof ImageAttachment) {
            digest = getString(R.string.nim_chat_image, ((ImageAttachment) message.getAttachment()).getDisplayName());
        }
        return digest == null ? "" : digest;
    }
}
