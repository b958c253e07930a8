// Stand-in for iFlytek's speech SDK number helper (com.iflytek.cloud.b.e.b, a name the SDK ships
// obfuscated): a random index, as the sources' com.iflytek.cloud.a.f uses it.
package com.iflytek.cloud.b.e;

import java.util.Random;

public class b {

    private static final Random random = new Random();

    /** A random number from min up to, not including, max. */
    public static int a(int min, int max) {
        return min + random.nextInt(max - min);
    }
}
