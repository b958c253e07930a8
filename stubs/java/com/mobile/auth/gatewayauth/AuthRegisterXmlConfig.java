// Stand-in for Aliyun one-tap phone login's custom page layout (com.mobile.auth.gatewayauth.AuthRegisterXmlConfig).
// The page is never shown here (see PhoneNumberAuthHelper), so the layout is not kept.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {

    public static class Builder {
        /**
         * Drops the layout and the delegate, so the delegate is never called.
         */
        public Builder setLayout(int layoutResId, AbstractPnsViewDelegate delegate) {
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig();
        }
    }
}
