// Stand-in for Aliyun one-tap phone login's custom page view hook
// (com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate), implemented by the app. The page is
// never built here, so onViewCreated is never called.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    /** A view of the custom page; there is no page here, so there is none. */
    public View findViewById(int id) {
        return null;
    }
}
