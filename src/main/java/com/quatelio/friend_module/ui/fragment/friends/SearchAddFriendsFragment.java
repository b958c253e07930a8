/*
 * Lets the user look up another user by phone number and open that user's details screen. Pressing
 * search (or Enter) on the keyboard sends the typed text, wrapped in EaseMobile and turned into
 * JSON, to ApiService.searchFriend. A successful reply fills in the avatar and name, shows the
 * result row and records friendId, and tapping that row starts FriendParticularsActivity with that
 * id. A ResponseMessageException error shows its message in searchStatus instead of the result.
 * Clearing the text, by typing or with the clear button, hides both the status and the result.
 */
package com.quatelio.friend_module.ui.fragment.friends;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.ClickGuard;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.quatelio.friend_module.R;
import com.quatelio.friend_module.api.holder.ApiService;
import com.quatelio.friend_module.model.EaseMobile;
import com.quatelio.friend_module.model.chat.EaseFriendInfo;
import com.quatelio.friend_module.ui.activity.friends.FriendParticularsActivity;
import com.quatelio.friend_module.ui.view.contact.EaseImageView;

public class SearchAddFriendsFragment extends BaseFragment {
    @BindView(R.id.search_friend)
    EditText                  searchFriend;    //搜索框
    @BindView(R.id.empty_text)
    ImageView                 emptyText;       //清空文本框按钮
    @BindView(R.id.search_status)
    TextView                  searchStatus;    //搜索状态
    @BindView(R.id.image)
    EaseImageView             image;           //头像
    @BindView(R.id.friend_name)
    TextView                  friendName;      //好友名称
    @BindView(R.id.friend_info)
    RelativeLayout            friendInfo;      //好友信息
    /**
     * Set only by a successful search. It is not cleared when the text is cleared or when a later
     * search fails, but in those cases the result row is hidden, except after an error that is not
     * a ResponseMessageException.
     */
    private String            friendId;        //好友ID;


    /**
     * The arguments bundle is empty, and the code shown here never reads it.
     */
    public static SearchAddFriendsFragment newInstance() {
        SearchAddFriendsFragment fragment = new SearchAddFriendsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_add_friends;
    }

    @Override
    public void release() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void loadData() {
        searchFriend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only empty text hides the views: editing the number to something else keeps the
                // previous result visible until the next search.
                if (s.length() == 0) {
                    searchStatus.setVisibility(View.GONE);
                    friendInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchFriend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false here leaves the action unhandled, so a rapid repeat is passed on
                // to the editor's default handling instead of starting a second search.
                if (ClickGuard.isRapidClick()) {
                    return false;
                }
                // IME_NULL is the action id that arrives when Enter is pressed, so a hardware
                // Enter key searches just as the keyboard's search key does.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    String p = searchFriend.getText().toString();
                    if (!StringUtils.isEmpty(p)) {
                        searchByPhone(p);
                    } else {
                        ToastUtils.show("请输入手机号");
                    }
                    // The action is consumed whether a request was sent or the empty-input toast
                    // was shown.
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.empty_text, R.id.friend_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty_text:
                // Setting empty text fires onTextChanged with length 0, which already hides
                // friendInfo, so only searchStatus is hidden explicitly here.
                searchFriend.setText("");
                searchStatus.setVisibility(View.GONE);
                break;
            case R.id.friend_info:
                // friendId is null until the first successful search, and in that case the tap
                // does nothing.
                if (!StringUtils.isEmpty(friendId)) {
                    Intent intent = new Intent(getContext(), FriendParticularsActivity.class);
                    intent.putExtra("user_id", friendId);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        // The keyboard is hidden before the fragment pauses, so it does not stay open over the
        // next screen.
        KeyboardUtils.hideSoftInput(getActivity());
        super.onPause();
    }

    private void searchByPhone(String p) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiService.getInstance().searchFriend(JsonUtils.toJson(new EaseMobile(p))), this)
                .execute(new BaseResultCallback<EaseFriendInfo>() {
                    @Override
                    public void onSuccess(EaseFriendInfo easeFriendInfo) {
                        // friendId is assigned before the try block, so it is kept even if one of
                        // the view updates throws.
                        friendId = easeFriendInfo.id;
                        // The view updates are wrapped in try-catch, so an exception from them,
                        // such as a field already nulled by unbind, is printed rather than thrown
                        // out of the callback.
                        try {
                            friendInfo.setVisibility(View.VISIBLE);
                            searchStatus.setVisibility(View.GONE);
                            ImageLoader.with(SearchAddFriendsFragment.this.getContext())
                                    .asDrawable()
                                    .load(easeFriendInfo.avatar)
                                    .placeholder(R.mipmap.ease_default_avatar)
                                    .error(R.mipmap.ease_default_avatar)
                                    .into(image);
                            // A null or empty realName shows a blank name rather than the text
                            // "null".
                            friendName.setText(StringUtils.isEmpty(easeFriendInfo.realName) ? "" : easeFriendInfo.realName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Errors of any other type change nothing on screen, so the status and
                        // result views stay as they were.
                        if (e.getThrowable() instanceof ResponseMessageException) {
                            try {
                                searchStatus.setVisibility(View.VISIBLE);
                                friendInfo.setVisibility(View.GONE);
                                searchStatus.setText(StringUtils.isEmpty(e.getErrorMessage()) ? "" : e.getErrorMessage());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }
}
