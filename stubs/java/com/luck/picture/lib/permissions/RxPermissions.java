// Stand-in for PictureSelector 2.2's com.luck.picture.lib.permissions.RxPermissions (served only for
// AndroidX), the library's copy of RxPermissions: the same work as the RxPermissions 2 stand-in. The
// activity is a FragmentActivity (the chat screens that use it are).
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

public class RxPermissions extends com.tbruyelle.rxpermissions2.RxPermissions {

    public RxPermissions(Activity activity) {
        super((FragmentActivity) activity);
    }
}
