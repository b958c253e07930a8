/*
 * Runs the entry search screen: it loads the saved keyword history, hosts a SearchFragment, and
 * turns a search action into a launch of ProductListActivity. The history is a JSON list of
 * HotKeyWord.CateidBean kept in SharedPrefs under searchHistory. init reads it into searchHistory,
 * and the editor listener changes that same list and writes it back after each non-blank search.
 * tvSwitch toggles a popup whose one entry leads to SearchRequirementActivity, going through login
 * or a contact dialog first when needed.
 */
package com.dorrivel.yhw.ui.activity.search;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.model.response.product.HotKeyWord;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.fragment.safe.MessageDialogFragment;
import com.dorrivel.yhw.ui.fragment.search.SearchFragment;
import com.dorrivel.yhw.util.ClickThrottle;
import com.dorrivel.yhw.util.FragmentNavigator;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    /**
     * Key under which init puts the loaded history list into this activity's own intent.
     */
    public static final String HISTORY_KEY = "search_his";

    @BindView(R.id.search)
    public EditText search;

    @BindView(R.id.tvSwitch)
    TextView tvSwitch;
    @BindView(R.id.cancel)
    TextView cancel;
    private SharedPrefs cacheStore;
    private ArrayList<HotKeyWord.CateidBean> searchHistory;
    /**
     * Set from the type extra in init and may become null there; the constant-first equals checks
     * below handle that.
     */
    private String searchType = "";
    private String tribalId = "";
    private PopupWindow popupWindow;
    /**
     * Tracks whether the popup is meant to be open; tvSwitch clicks toggle it and the popup's
     * dismiss listener resets it.
     */
    private boolean popupShowing;
    private MessageDialogFragment messageDialog;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_search_n;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        cacheStore = SharedPrefs.open(this);
        // A missing entry falls back to "[]", an empty JSON array, so a first run starts with no
        // stored keywords.
        searchHistory = JsonUtils.fromJson(cacheStore.getString("searchHistory", "[]"), new TypeToken<ArrayList<HotKeyWord.CateidBean>>() {
        });

        searchType = getIntent().getStringExtra("type");
        if ("tribal".equals(searchType)) {
            // tribal_id is read only for the tribal type; otherwise tribalId stays empty.
            tribalId = getIntent().getStringExtra("tribal_id");
        }

        // The history is put into the intent before the fragment is added, so the extra is already
        // there when the fragment exists.
        getIntent().putParcelableArrayListExtra(HISTORY_KEY, searchHistory);

        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), SearchFragment.newInstance());
    }

    @Override
    public void initEvent() {
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (ClickThrottle.isThrottled()) {
                    return false;
                }

                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    HotKeyWord.CateidBean bean = new HotKeyWord.CateidBean();
                    bean.keyword = search.getText().toString();
                    // Text made only of spaces counts as empty: the keyword is sent as an empty
                    // string, and the history is neither changed nor saved.
                    if (bean.keyword.replace(" ", "").isEmpty()) {
                        bean.keyword = "";
                    } else {
                        // When contains finds no equal entry, entries with the same keyword text
                        // are removed and the new bean is appended, so the latest search ends up
                        // last; for example, history [a, b] and a search for a removes index 0,
                        // giving [b], then appends, giving [b, a].
                        if (!searchHistory.contains(bean)) {
                            for (int i = 0; i < searchHistory.size(); i++) {
                                if (searchHistory.get(i).keyword.equals(search.getText().toString())) {
                                    searchHistory.remove(i);
                                }
                            }

                            searchHistory.add(bean);
                        }
                        // The whole list is saved after every non-blank search, even when it did
                        // not change.
                        cacheStore.putString("searchHistory", JsonUtils.toJson(searchHistory));
                    }

                    Intent intent = new Intent(SearchActivity.this, ProductListActivity.class);
                    if ("tribal".equals(searchType)) {
                        // The tribal type sends type 3 together with the tribal id; every other
                        // type sends 1.
                        intent.putExtra(ProductListActivity.TYPE_EXTRA, 3);
                        intent.putExtra("tribal_id", tribalId);
                    } else {
                        intent.putExtra(ProductListActivity.TYPE_EXTRA, 1);
                    }
                    intent.putExtra(ProductListActivity.KEY_EXTRA, bean.keyword);
                    // REORDER_TO_FRONT brings an existing ProductListActivity in this task to the
                    // front instead of stacking a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);

                    return true;
                }

                return false;
            }
        });
    }

    @OnClick({R.id.tvSwitch, R.id.cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tvSwitch:
                // The popup and its label are built on the first tvSwitch click only and are
                // reused afterwards.
                if (popupWindow == null) {
                    // 8dp converted to pixels for this screen; at a density of 2.0 this is 16,
                    // which gives padding of 16, 16, 32 and 16 pixels.
                    int dp = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
                    TextView textView = new TextView(this);
                    textView.setText("需求");
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                    textView.setPadding(dp, dp, dp * 2, dp);
                    textView.setTextColor(ContextCompat.getColor(this, android.R.color.white));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                            boolean isLogin = DisplayUtils.isLoggedIn(SearchActivity.this);
                            Intent intent = new Intent(SearchActivity.this, SearchRequirementActivity.class);
                            if (!isLogin) {
                                Intent intentLogin = new Intent(SearchActivity.this, LoginActivity.class);
                                // Instead of being started here, the requirement intent is handed
                                // to LoginActivity as navigate_activity.
                                intentLogin.putExtra("navigate_activity", intent);
                                startActivity(intentLogin);
                                return;
                            }

                            //是否已经是商家
                            if (!AppConfig.getUserInfo().demandStatus) {
                                showContactDialog();
                                return;
                            }

                            startActivity(intent);
                        }
                    });
                    // Sized to tvSwitch's current width and height and shown just below it.
                    popupWindow = new PopupWindow(textView, tvSwitch.getWidth(), tvSwitch.getHeight());
                    popupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, android.R.color.black)));
                    popupWindow.setOutsideTouchable(true);
                    // Focusable, so the touch that closes it is not handed on to tvSwitch too.
                    popupWindow.setFocusable(true);
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            popupShowing = false;
                        }
                    });
                }

                // The dismiss listener clears popupShowing whenever the popup closes, so the flag
                // is false before each click meant to open it; this toggle then makes it true and
                // shows the popup.
                popupShowing = !popupShowing;
                if (popupShowing) {
                    popupWindow.showAsDropDown(tvSwitch);
                }
                break;
        }
    }

    /**
     * Builds and shows the dialog on the first call; later calls show the same cached instance.
     */
    private void showContactDialog() {
        if (messageDialog == null) {
            messageDialog = MessageDialogFragment.newInstance();
            messageDialog.setTitleVisible(false);
            messageDialog.setCancelable(true);
            messageDialog.setMessageText("抱歉,您需申请成为商家用户才能查看需求信息,如有疑问请联系平台客服").setOkText("联系客服").setOkListener(new MessageDialogFragment.OkListener() {
                @Override
                public void onOk(MessageDialogFragment dialog, View view) {
                    // ACTION_DIAL only opens the dialer with the number filled in; nothing is
                    // called until the user confirms there.
                    Intent telphoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400 000 0000"));
                    telphoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(telphoneIntent);
                    dialog.dismiss();
                }
            }).setCancelListener(new MessageDialogFragment.CancelListener() {
                @Override
                public void onCancel(MessageDialogFragment dialog, View view) {
                    dialog.dismiss();
                }
            }).show(getSupportFragmentManager(), "");
            return;
        }
        messageDialog.show(getSupportFragmentManager(), "");
    }
}
