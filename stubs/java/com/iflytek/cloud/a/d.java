// Stand-in for iFlytek's speech SDK ad config holder (com.iflytek.cloud.a.d, a name the SDK ships
// obfuscated), the owner that the sources' update callback (com.iflytek.cloud.a.e) fills in.
package com.iflytek.cloud.a;

import com.iflytek.cloud.b.e.g;

public class d {

    /** The config. */
    public f a_6 = new f();
    /** The update request under way, or null. */
    public g a_5;
    /** The config as it was last taken, as JSON. */
    private String applied;

    /** Takes the config that a_6 now holds. */
    public void b() {
        applied = a_6.toString();
    }
}
