/*
 * Shows the user's earnings page in a web view. initData asks the server for the page address and
 * loads it, and every later navigation in the view is loaded in the same view.
 */
package com.dorrivel.yhw.ui.activity.mine;

import android.content.Context;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.tribes_module.base.BaseWebViewActivity;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.UrlParam;
import com.dorrivel.yhw.data.service.UserService;
import com.tencent.smtt.sdk.WebView;

public class MyEarningsActivity extends BaseWebViewActivity {


    @Override
    protected void initData() {
        UserService userService = RetrofitManager.createService(UserService.class);

        // The request shows a loading indicator and is tied to this activity's lifecycle, so it
        // does not deliver after the screen goes away.
        HttpRequestBuilderImpl.create((Context) this)
                .setFlowableLoadingWithLifecycle(userService.propertyIncome(), this)
                .execute(new BaseResultCallback<UrlParam>() {
                    @Override
                    public void onSuccess(UrlParam data) {
                        // The page address comes from the url field of the server reply.
                        loadUrl(data.url);
                    }

                    // On failure no page is loaded, and the web view stays blank.
                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.my_profit);
    }

    @Override
    protected void handleUrl(WebView view, String s) {
        view.loadUrl(s);
    }
}
