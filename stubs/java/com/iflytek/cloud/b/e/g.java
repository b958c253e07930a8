// Stand-in for iFlytek's speech SDK HTTP request (com.iflytek.cloud.b.e.g, a name the SDK ships
// obfuscated): only what the sources' com.iflytek.cloud.a files use, its listener and a text check.
package com.iflytek.cloud.b.e;

public class g {

    /** The outcome of a request. */
    public interface a {
        /** The whole reply. */
        void a(g request, byte[] data);

        /** A part of the reply as it arrives. */
        void a(byte[] data);

        void a(Exception e);
    }

    /** True when a reply holds no text. */
    public static boolean a(String text) {
        return text == null || text.trim().isEmpty();
    }
}
