// Part of the NetEase NIM UIKit stand-in: the one plain chat screen that NimUIKit opens for a P2P or
// team session. It lists the session's messages from the in-memory MsgService, follows new ones,
// and sends the typed text through it; its photo button runs the app's ImageAction, the input
// panel's picture action, in this session. Its layout and texts are the app's resources nim_chat_*,
// looked up by name.
package com.netease.nim.uikit.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.business.session.actions.PickImageAction;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class ChatActivity extends AppCompatActivity {

    private static final String EXTRA_SESSION_ID = "session_id";
    private static final String EXTRA_SESSION_TYPE = "session_type";

    private String sessionId;
    private SessionTypeEnum sessionType;
    private ArrayAdapter<String> adapter;
    private EditText input;

    public static Intent intent(Context context, String sessionId, SessionTypeEnum sessionType) {
        Intent intent = new Intent(context, ChatActivity.class)
                .putExtra(EXTRA_SESSION_ID, sessionId)
                .putExtra(EXTRA_SESSION_TYPE, sessionType.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private final Observer<List<IMMessage>> incoming = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Any received batch, even one for another session, reloads this session's whole list
            // from MsgService. The UIKit's message panel adds only the messages that belong to its
            // own session.
            showMessages();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(res("layout", "nim_chat_activity"));
        sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        sessionType = SessionTypeEnum.valueOf(getIntent().getStringExtra(EXTRA_SESSION_TYPE));
        ((TextView) findViewById(res("id", "nim_chat_title"))).setText(sessionType == SessionTypeEnum.P2P
                ? UserInfoHelper.getUserDisplayName(sessionId) : getString(res("string", "nim_chat_team"), sessionId));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(res("id", "nim_chat_messages"))).setAdapter(adapter);
        input = findViewById(res("id", "nim_chat_input"));
        findViewById(res("id", "nim_chat_send")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        final ImageAction imageAction = new ImageAction();
        imageAction.setContainer(new PickImageAction.Container(this, sessionId, sessionType));
        findViewById(res("id", "nim_chat_photo")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAction.onClick();
            }
        });
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
        showMessages();
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        super.onDestroy();
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, sessionType, text);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // The text box is cleared only once the send succeeds, and a failure shows a
                // toast. The UIKit's input panel clears it as soon as the message is handed to
                // sendMessage.
                input.setText("");
            }

            @Override
            public void onFailed(int code) {
                Toast.makeText(ChatActivity.this, getString(res("string", "nim_chat_send_failed"), code), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                onFailed(-1);
            }
        });
    }

    private void showMessages() {
        adapter.clear();
        for (IMMessage message : NIMClient.getService(MsgService.class).queryMessageListBySession(sessionId, sessionType)) {
            String from = message.getFromAccount().equals(NimUIKit.getAccount())
                    ? getString(res("string", "nim_chat_me")) : UserInfoHelper.getUserDisplayName(message.getFromAccount());
            String body = message.getAttachment() instanceof ImageAttachment
                    ? getString(res("string", "nim_chat_image"), ((ImageAttachment) message.getAttachment()).getDisplayName())
                    : message.getContent();
            adapter.add(from + ": " + body);
        }
    }

    private int res(String type, String name) {
        return getResources().getIdentifier(name, type, getPackageName());
    }
}
