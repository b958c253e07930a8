// Stand-in for the NetEase NIM UIKit's toast helper (com.netease.nim.uikit.ToastHelper).
package com.netease.nim.uikit;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
