/*
 * Searches the user's contacts and groups by keyword and opens a chat with a chosen result.
 * Pressing search on the keyboard sends the keyword to ApiService.searchYunMyFriend and shows the
 * returned list. A type header appears at the start of each run of equal chat types. Tapping a row
 * starts a NIM team chat or one-to-one chat. Clearing the text, by typing or with the empty_text
 * image, empties the list. The adapter built in initAdapter is shared by the listeners set up in
 * release, by the search callback and by the clear button, so it must exist before any of them
 * fires.
 */
package com.quatelio.friend_module.ui.activity.friends;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.ClickGuard;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.EmptyViewUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.R2;
import com.quatelio.friend_module.api.holder.ApiService;
import com.quatelio.friend_module.model.chat.ChatMsgInfo;
import com.quatelio.friend_module.model.chat.EaseSearchMyFriend;
import com.quatelio.friend_module.model.chat.GroupMemberInfo;
import com.quatelio.friend_module.model.chat.KeyWord;
import com.quatelio.friend_module.ui.view.NineGridImageViewAdapter;
import com.quatelio.friend_module.ui.view.NineGridImageView;

/**
 * 搜索聊天内容
 */

public class SearchFriendActivity extends BaseActivity {

    @BindView(R2.id.search)
    EditText search;
    @BindView(R2.id.empty_text)
    ImageView emptyText;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initAdapter, which initView calls. The text watcher, the search callback and the
     * clear button all use it without a null check.
     */
    private BaseRvAdapter<ChatMsgInfo> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_friend;
    }

    @Override
    public void release() {
        // When the field becomes empty by any edit, such as deleting the last character, the
        // results are cleared and the empty view is removed. This stops an old "no results"
        // message from staying on screen.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    adapter.getExtraHelper().setEmptyView(null);
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Rapid repeats return false, meaning the action is not consumed and is left to
                // the system's default handling.
                if (ClickGuard.isRapidClick()) {
                    return false;
                }
                // IME_NULL is the action id used for a hardware Enter key, so that key searches
                // just like the keyboard's search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String content = search.getText().toString();
                    if (!StringUtils.isEmpty(content)) {
                        search(content);
                    } else {
                        ToastUtils.show("请输入关键字");
                    }
                    // The action is consumed whether or not a search ran, so the keyboard does
                    // nothing more with it.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 搜索消息
     */
    private void search(String content) {
        // The keyword is sent as KeyWord JSON, and passing this activity ties the request to its
        // lifecycle.
        HttpRequestBuilderImpl.create(this).setFlowableSilentWithLifecycle(ApiService.getInstance().searchYunMyFriend(JsonUtils.toJson(new KeyWord(content))), this)
                .execute(new BaseResultCallback<EaseSearchMyFriend>() {
                    @Override
                    public void onSuccess(EaseSearchMyFriend data) {
                        // The new list replaces the old one. An empty view is added only when zero
                        // rows come back; it says "查询不到相关消息" (no related results).
                        adapter.setData(data.getAllSearchList());
                        if (data.getAllSearchList().size() <= 0)
                            adapter.getExtraHelper().setEmptyView(EmptyViewUtils.createEmptyView(SearchFriendActivity.this, "查询不到相关消息"));
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtils.show(exception.getErrorMessage());
                    }
                }
                );


    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onPause() {
        // Drops focus and hides the soft keyboard before the activity leaves the foreground.
        KeyboardUtils.clearFocusAndHideSoftInput(this, search);
        super.onPause();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initAdapter();
    }

    /**
     * Builds the list adapter. Each row shows a type header when it starts a new run of chat
     * types, an avatar suited to the type, and a name. Tapping a row opens a chat.
     */
    private void initAdapter() {
        adapter = new BaseRvAdapter<ChatMsgInfo>() {
            @Override
            protected RvConvertViewHolder.ConvertListener<ChatMsgInfo> createConvertHelper(int viewType) {
                return new BaseRvItemHelper<ChatMsgInfo>() {
                    @Override
                    protected int getLayoutId() {
                        return R.layout.rv_item_search_my_friend;
                    }

                    @Override
                    public void onConvert(final ChatMsgInfo info, final int position) {
                        TextView chatType = (TextView) viewHolder.itemView.findViewById(R.id.chat_type);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) chatType.getLayoutParams();
                        // A header is shown only where the chat type differs from the row above.
                        // For example, types [1,1,2] show "联系人" at row 0, nothing at row 1, and
                        // "群聊" at row 2. If the same type appears in two separate runs, each run
                        // gets its own header.
                        if (position != 0 && info.getChatType() == adapter.getData().get(position - 1).getChatType()) {
                            // Margins and visibility are set on every bind, because a recycled row
                            // keeps the layout params of the item it last showed.
                            layoutParams.setMargins(0, 0, 0, 0);
                            chatType.setLayoutParams(layoutParams);
                            chatType.setVisibility(View.GONE);
                        } else {
                            if (position != 0) {
                                // A 15dp top margin separates a new group from the one above. The
                                // first row gets no top margin.
                                layoutParams.setMargins(0, DensityUtil.dp2px(getContext(), 15), 0, 0);
                                chatType.setLayoutParams(layoutParams);
                            } else {
                                layoutParams.setMargins(0, 0, 0, 0);
                                chatType.setLayoutParams(layoutParams);
                            }
                            chatType.setVisibility(View.VISIBLE);
                            // Any type other than 1 gets the group-chat label "群聊".
                            chatType.setText(info.getChatType() == 1 ? "联系人" : "群聊");
                        }

                        NineGridImageView avatar = (NineGridImageView) viewHolder.itemView.findViewById(R.id.avatar);
                        TextView name = (TextView) viewHolder.itemView.findViewById(R.id.name);
                        name.setText(StringUtils.isEmpty(info.getMsgName()) ? "" : info.getMsgName());
                        // Type 1 shows a single avatar image and type 2 a grid of member avatars.
                        // Any other type changes neither view, so the row keeps whatever the
                        // recycled view last showed.
                        switch (info.getChatType()) {
                            // 单聊
                            case 1:
                                avatar.setVisibility(View.INVISIBLE);
                                viewHolder.itemView.findViewById(R.id.image).setVisibility(View.VISIBLE);
                                ImageLoader.with(getContext()).asDrawable()
                                        .load(info.avatar)
                                        .placeholder(R.mipmap.ease_default_avatar)
                                        .error(R.mipmap.ease_default_avatar)
                                        .into((ImageView) viewHolder.itemView.findViewById(R.id.image));
                                break;

                            // 群聊
                            case 2:
                                avatar.setVisibility(View.VISIBLE);
                                viewHolder.itemView.findViewById(R.id.image).setVisibility(View.INVISIBLE);
                                // Each bind sets a new grid adapter that loads every member's
                                // avatar, with the default avatar as both placeholder and error
                                // image.
                                avatar.setAdapter(new NineGridImageViewAdapter<GroupMemberInfo>() {
                                    @Override
                                    public void onDisplayImage(Context context, ImageView imageView, GroupMemberInfo url) {
                                        ImageLoader.with(getContext()).asDrawable()
                                                .load(url.avatar)
                                                .placeholder(R.mipmap.ease_default_avatar)
                                                .error(R.mipmap.ease_default_avatar)
                                                .into(imageView);
                                    }
                                });
                                avatar.setImagesData(info.getMemberList());
                                break;
                        }


                        // The chat kind is chosen by isTeam, not by chat type. If the needed
                        // teamid or accid is empty, the tap does nothing.
                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 进入会话界面
                                if (info.isTeam()) {
                                    if (!StringUtils.isEmpty(info.teamid)) {
                                        NimUIKit.startTeamSession(getContext(), info.teamid);
                                    }
                                } else {
                                    if (!StringUtils.isEmpty(info.accid)) {
                                        NimUIKit.startP2PSession(getContext(), info.accid);
                                    }
                                }
                            }
                        });
                    }
                };
            }
        };
        // Turned off at first so a fresh screen stays blank. The empty view is added only after a
        // search returns zero rows.
        adapter.getExtraHelper().setEmptyEnabled(false);
        recyclerView.setAdapter(adapter);

    }

    @OnClick({R2.id.empty_text, R2.id.back})
    public void onViewClicked(View view) {
        int id;
        // One handler serves both the clear image and the back view, and branches on the view id.
        if ((id = view.getId()) == R.id.empty_text) {
            search.setText("");
            try {
                // search.setText("") already fires the text watcher, which clears the data. These
                // steps repeat that, and any exception is only printed.
                adapter.getData().removeAll(adapter.getData());
                adapter.getExtraHelper().setEmptyView(null);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.back) {
            finish();
        }
    }
}
