// Stand-in for iFlytek's speech SDK language list (com.iflytek.cloud.d.a, a name the SDK ships
// obfuscated), asked by the sources' com.iflytek.cloud.a.f whether ads come in a language.
package com.iflytek.cloud.d;

public class a {

    /** True for the language the ad config is written in by default, Chinese (zh_CN). */
    public static boolean a(String language) {
        return "zh_CN".equals(language);
    }
}
