// Stand-in for RxImagePicker 2.2's entity.Result (com.dalnebex.rximagepicker, not served): one picked or
// taken picture.
package com.dalnebex.rximagepicker.entity;

import android.net.Uri;

public class Result {
    private final Uri uri;

    public Result(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
