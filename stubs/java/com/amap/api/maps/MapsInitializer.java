// Stand-in for AMap's map SDK set-up (com.amap.api.maps.MapsInitializer): only its privacy calls,
// which no served AMap version has. The app shows no map, and the served location SDK 5.1.0 has no
// privacy gate, so the user's answers change nothing.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    /** Whether the privacy notice holds AMap's terms (isContains) and was shown to the user (isShow). */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
