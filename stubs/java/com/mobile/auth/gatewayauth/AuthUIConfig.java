// Stand-in for Aliyun one-tap phone login's page look (com.mobile.auth.gatewayauth.AuthUIConfig).
// The page is never shown here (see PhoneNumberAuthHelper), so the builder keeps none of it.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {

    /**
     * Every setter here ignores its argument and returns the same builder, and create() gives an
     * empty config, unlike Aliyun's builder, which keeps each setting for the login page.
     */
    public static class Builder {
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setLightColor(boolean light) { return this; }
        public Builder setNavHidden(boolean hidden) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setSloganOffsetY(int offsetY) { return this; }
        public Builder setSloganTextSize(int size) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnBackgroundPath(String path) { return this; }
        public Builder setSwitchOffsetY(int offsetY) { return this; }
        public Builder setCheckboxHidden(boolean hidden) { return this; }
        public Builder setWebNavColor(int color) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setVendorPrivacyPrefix(String prefix) { return this; }
        public Builder setVendorPrivacySuffix(String suffix) { return this; }
        public Builder setLogBtnToastHidden(boolean hidden) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
