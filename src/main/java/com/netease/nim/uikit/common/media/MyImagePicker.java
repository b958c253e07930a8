/*
 * Declares picker calls for RxImagePicker: the @Camera method captures a photo and the @Gallery
 * method opens the default gallery, each emitting Result objects.
 */
package com.netease.nim.uikit.common.media;

import android.content.Context;

import com.dalnebex.rximagepicker.entity.Result;
import com.dalnebex.rximagepicker.entity.sources.Camera;
import com.dalnebex.rximagepicker.entity.sources.Gallery;

import io.reactivex.Observable;

public interface MyImagePicker {

    @Camera
    Observable<Result> openCamera(Context activity);

    @Gallery
    Observable<Result> openGallery(Context context);

}
