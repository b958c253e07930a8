// Stand-in for iFlytek's speech SDK reply decoder (com.iflytek.cloud.b.e.c, a name the SDK ships
// obfuscated), used by the sources' com.iflytek.cloud.a.e on an update reply. No speech server
// answers here; a reply is taken as sent.
package com.iflytek.cloud.b.e;

public class c {

    public static byte[] b(byte[] data) {
        return data;
    }
}
