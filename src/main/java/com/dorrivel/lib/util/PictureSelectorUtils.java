/*
 * Opens the PictureSelector image picker from an activity or a fragment. The single-image entry
 * points all go through configureSelector, which allows the camera and compression and can crop to
 * a given aspect ratio. The multi-image entry points go through openMultiSelect, which first
 * checks camera and storage permissions with EasyPermissions. Every picker launch uses request
 * code 188, so the caller's onActivityResult receives the chosen images under that code. A missing
 * permission instead shows up as an EasyPermissions request with code 101.
 */
package com.dorrivel.lib.util;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.dorrivel.lib.R;

import pub.devrel.easypermissions.EasyPermissions;

public class PictureSelectorUtils {

    /**
     * 从相册中选择照片，并进行剪辑
     *
     * @param activity 上下文环境
     * @param aspectX  宽比例
     * @param aspectY  高比例
     */
    public static void openCropGallery(Activity activity, int aspectX, int aspectY) {
        // Cropping is always on here, whereas openGallery lets the caller choose and passes 0 for
        // both ratio values.
        configureSelector(PictureSelector.create(activity), true, aspectX, aspectY);
    }

    /**
     * 从相册中选择照片，并进行剪辑
     *
     * @param fragment 上下文环境
     * @param aspectX  宽比例
     * @param aspectY  高比例
     */
    public static void openCropGallery(Fragment fragment, int aspectX, int aspectY) {
        configureSelector(PictureSelector.create(fragment), true, aspectX, aspectY);
    }

    /**
     * 从相册中选择照片，可选是否剪辑
     *
     * @param activity 上下文环境
     * @param crop     是否进行剪辑
     */
    public static void openGallery(Activity activity, boolean crop) {
        configureSelector(PictureSelector.create(activity), crop, 0, 0);
    }

    /**
     * 从相册中选择照片，可选是否剪辑
     *
     * @param fragment 上下文环境
     * @param crop     是否进行剪辑
     */
    public static void openGallery(Fragment fragment, boolean crop) {
        configureSelector(PictureSelector.create(fragment), crop, 0, 0);
    }

    /**
     * 单选图片
     */
    public static void pickImage(Activity activity) {
        // A single image is picked through the multi-select path with a limit of 1, so it goes
        // through the permission check, unlike openGallery.
        pickImages(activity, 1);
    }

    /**
     * 多选图片
     */
    public static void pickImages(Activity activity, int maxCount) {
        // The same activity both creates the selector and is used for the permission check, so the
        // picker result and the permission result return to one screen.
        openMultiSelect(activity, PictureSelector.create(activity), maxCount);
    }


    /**
     * 单选图片
     */
    public static void pickImage(Fragment fragment) {
        // Same as the activity version, limited to one image and routed through the fragment.
        pickImages(fragment, 1);
    }

    /**
     * 多选图片
     */
    public static void pickImages(Fragment fragment, int maxCount) {
        openMultiSelect(fragment, PictureSelector.create(fragment), maxCount);
    }

    /**
     * Makes no permission check of its own, so the picker opens with whatever permissions are
     * already held. selectionMode(1) limits the pick to one image, and the crop flag and both
     * ratio values are passed on unchanged to the selector.
     */
    public static void configureSelector(PictureSelector selector,
            boolean crop, int aspectX, int aspectY) {
        selector.openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(1)// 单选
                .imageSpanCount(3)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(crop)// 是否裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(80)// 裁剪压缩质量
                .sizeMultiplier(0.9F)// 加载图片大小 0~1之间
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽true or false
                .rotateEnabled(true)
                .scaleEnabled(true)
                .withAspectRatio(aspectX, aspectY)// 裁剪比例
                .synOrAsy(false)//同步false或异步true 压缩
                .previewEggs(true)
                .forResult(188);// 结果回调onActivityResult code
    }

    /**
     * If all three permissions are held, the picker opens at once. Otherwise only the permission
     * request is made and no picker opens, so the caller has to call again after the grant, for
     * example from its EasyPermissions callback for code 101.
     */
    private static void openMultiSelect(Activity activity,
                                        PictureSelector selector, int maxCount) {
        String[] permission = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(activity, permission)) {
            selector.openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .selectionMode(2)// 多选
                    .maxSelectNum(maxCount)// 最大图片选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .sizeMultiplier(0.9F)// 加载图片大小 0~1之间
                    .synOrAsy(false)//同步false或异步true 压缩
                    .previewEggs(true)
                    .forResult(188);// 结果回调onActivityResult code
        } else {
            EasyPermissions.requestPermissions(activity,
                    "要允许" + activity.getString(R.string.app_name) + "访问此设备的相机和访问本地存储。",
                    101, permission);
        }
    }

    /**
     * Same flow as the activity version, but the check uses fragment.getContext() and the request
     * goes through the fragment, so the permission result is delivered to the fragment.
     */
    private static void openMultiSelect(Fragment fragment,
                                        PictureSelector selector, int maxCount) {
        String[] permission = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(fragment.getContext(), permission)) {
            selector.openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .selectionMode(2)// 多选
                    .maxSelectNum(maxCount)// 最大图片选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .sizeMultiplier(0.9F)// 加载图片大小 0~1之间
                    .synOrAsy(false)//同步false或异步true 压缩
                    .previewEggs(true)
                    .forResult(188);// 结果回调onActivityResult code
        } else {
            EasyPermissions.requestPermissions(fragment,
                    "要允许" + fragment.getString(R.string.app_name) + "访问此设备的相机和访问本地存储。",
                    101, permission);
        }
    }
}
