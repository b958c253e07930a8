/*
 * RxImagePicker builds an implementation of this interface from its annotations, and ImageAction
 * uses it. Capture uses the default camera source. The gallery opens WechatImagePickerActivity as
 * a full activity rather than a fragment, shaped by the given ICustomPickerConfiguration.
 */
package com.netease.nim.uikit.common.media;

import android.content.Context;

import com.dalnebex.rximagepicker.entity.Result;
import com.dalnebex.rximagepicker.entity.sources.Camera;
import com.dalnebex.rximagepicker.entity.sources.Gallery;
import com.dalnebex.rximagepicker.ui.ICustomPickerConfiguration;
import com.dalnebex.rximagepicker_extension_wechat.ui.WechatImagePickerActivity;

import io.reactivex.Observable;

public interface WeChatImagePicker {

    @Camera
    Observable<Result> openCamera(Context activity);

    @Gallery(componentClazz = WechatImagePickerActivity.class, openAsFragment = false)
    Observable<Result> openGallery(Context context, ICustomPickerConfiguration config);
}
