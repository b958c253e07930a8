/*
 * Hosts a ProductListFragment under a search box and handles the box's search action and its back
 * and clear buttons. init places the fragment in R.id.container and keeps it in fragment. The
 * search action and the clear button both call refreshProducts on that same instance, so init must
 * run before either of them. Back and up navigation first start any Intent passed as the
 * event_intent extra, then let the default handling run.
 */
package com.dorrivel.yhw.ui.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.search.ProductListFragment;
import com.dorrivel.yhw.util.ClickThrottle;
import com.dorrivel.yhw.util.FragmentNavigator;

public class ProductListActivity extends BaseActivity {
    /**
     * Public extra keys for callers that start this screen; SearchActivity fills TYPE_EXTRA and
     * KEY_EXTRA.
     */
    public static final String PARAMS_EXTRA = "search_params";
    public static final String ID_EXTRA = "search_id";
    public static final String CATE_ID_EXTRA = "search_cate_id";
    public static final String KEY_EXTRA = "search_key";
    public static final String IS_PARENT_EXTRA = "search_is_parent";
    public static final String TYPE_EXTRA = "search_type";
    public static final String CORPORATION_EXTRA = "search_corporation";
    @BindView(R.id.product_back)
    TextView productBack;
    @BindView(R.id.fp_search)
    EditText fpSearch;
    private static final String TAG = "ProductListActivity";
    private Fragment fragment;

    @Override
    public void init(Bundle savedInstanceState) {
        fragment = ProductListFragment.newInstance();
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), fragment);
    }

    @Override
    public void initEvent() {
        fpSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // While ClickThrottle reports throttling, the action is left unconsumed (false),
                // so it starts no refresh.
                if (ClickThrottle.isThrottled()) {
                    return false;
                }
                // IME_NULL is accepted so that the Enter key, not only the keyboard's search
                // button, refreshes the list and hides the keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    ((ProductListFragment) fragment).refreshProducts();
                    KeyboardUtils.hideSoftInput(ProductListActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    public String getKeyword() {
        return fpSearch.getText().toString();
    }

    public void setKeyword(String keyword) {
        fpSearch.setText(keyword);
        // Puts the cursor after the new text; keyword must not be null, because its length is read
        // here.
        fpSearch.setSelection(keyword.length());
    }

    @Override
    public boolean onSupportNavigateUp() {
        // An Intent passed in as event_intent is started before leaving, so going up can open
        // another screen; without the extra, only the default up handling runs.
        Intent intent = getIntent().getParcelableExtra("event_intent");
        if (intent != null) {
            startActivity(intent);
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent().getParcelableExtra("event_intent");
        if (intent != null) {
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.product_back, R.id.clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.product_back:
                finish();
                break;
            case R.id.clear:
                // Clearing an already empty box does nothing, so no needless refresh is made.
                if (!StringUtils.isEmpty(fpSearch.getText())) {
                    fpSearch.setText("");
                    ((ProductListFragment) fragment).refreshProducts();
                }
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_product_list;
    }
}
