package com.dorrivel.yhw.ui.activity.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's recent chats of one session type, newest first: the contact and a digest of the
 * last message. A tap goes to the callback.
 */
public class MyRecentContactsFragment extends Fragment {
    private SessionTypeEnum sessionType;
    private RecentContactsCallback callback;
    private final List<RecentContact> contacts = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (callback != null) {
                    callback.onItemClick(contacts.get(position));
                }
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MsgService msgService = NIMClient.getService(MsgService.class);
        contacts.clear();
        adapter.clear();
        for (RecentContact recent : msgService.queryRecentContactsBlock()) {
            if (sessionType != null && recent.getSessionType() != sessionType) {
                continue;
            }
            contacts.add(recent);
            adapter.add(recent.getContactId() + "\n" + digest(msgService, recent));
        }
        if (callback != null) {
            callback.onRecentContactsLoaded();
        }
    }

    private String digest(MsgService msgService, RecentContact recent) {
        List<IMMessage> messages = msgService.queryMessageListByUuidBlock(Collections.singletonList(recent.getRecentMessageId()));
        if (messages == null || messages.isEmpty()) {
            return "";
        }
        IMMessage message = messages.get(0);
        String digest = null;
        if (callback != null) {
            digest = message.getAttachment() != null
                    ? callback.getDigestOfAttachment(recent, message.getAttachment())
                    : callback.getDigestOfTipMsg(recent);
        }
        return digest != null ? digest : (message.getContent() == null ? "" : message.getContent());
    }
}
