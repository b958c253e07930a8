/*
 * Opens the PictureSelector gallery for images only, from either an Activity or a support
 * Fragment. The crop paths use single-select mode, with cropping optional or forced on; the
 * pickImages paths use multi-select mode, capped by a count. Each path shows the camera button,
 * compresses asynchronously, and starts with request code 188. The caller's onActivityResult must
 * therefore handle 188, and it cannot tell from the code alone which mode produced the result.
 */
package com.dorrivel.tribes_module.common;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 图片选择工具类
 */
public class ImagePicker {

    /**
     * 打开图片选择器（Activity）
     *
     * @param activity 上下文Activity
     */
    public static void pickImage(Activity activity, boolean isCrop) {
        PictureSelector pictureSelector = PictureSelector.create(activity);
        // Both ratio values are 0 rather than a chosen ratio. Callers that need a fixed crop frame
        // should use pickCroppedImage.
        configureCropped(pictureSelector, isCrop, 0, 0);
    }

    /**
     * 打开图片选择器（Fragment）
     *
     * @param fragment 上下文Fragment
     */
    public static void pickImage(Fragment fragment, boolean isCrop) {
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        configureCropped(pictureSelector, isCrop, 0, 0);
    }


    /**
     * 打开图片选择器（Activity）
     *
     * @param activity 上下文Activity
     */
    public static void pickCroppedImage(Activity activity, int width, int height) {
        PictureSelector pictureSelector = PictureSelector.create(activity);
        // Cropping is always on here. The width and height values are aspect-ratio parts, such as
        // 1 and 1 for a square frame, not pixel sizes.
        configureCropped(pictureSelector, true,width,height);
    }

    /**
     * 打开图片选择器（Fragment）
     *
     * @param fragment 上下文Fragment
     */
    public static void pickCroppedImage(Fragment fragment, int width, int height) {
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        configureCropped(pictureSelector, true,width,height);
    }

    /**
     * 打开图片选择器（Activity）
     *
     * @param activity 上下文Activity
     */
    public static void pickImages(Activity activity) {
        // Falls back to a cap of one selectable image, but still uses multi-select mode, which
        // differs from the single-select used by pickImage.
        pickImages(activity, 1);
    }

    /**
     * 打开图片选择器（Activity）
     *
     * @param activity 上下文Activity
     */
    public static void pickImages(Activity activity, int selectableTotal) {
        PictureSelector pictureSelector = PictureSelector.create(activity);
        // The activity is passed along to configureMultiSelect but is not read there; only the
        // selector already bound to it is used.
        configureMultiSelect(activity, pictureSelector, selectableTotal);
    }

    /**
     * 打开图片选择器（Fragment）
     *
     * @param fragment 上下文Fragment
     */
    public static void pickImages(Fragment fragment) {
        pickImages(fragment, 1);
    }

    /**
     * 打开图片选择器（Fragment）
     *
     * @param fragment 上下文Fragment
     */
    public static void pickImages(Fragment fragment, int selectableTotal) {
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        configureMultiSelect(fragment, pictureSelector, selectableTotal);
    }

    /**
     * Single-select mode combined with a fixed frame (freeStyleCropEnabled is false) means the
     * user can rotate or zoom the image but cannot reshape the crop box. The width and height are
     * only applied through withAspectRatio.
     */
    private static void configureCropped(PictureSelector pictureSelector, boolean isCrop, int width, int height) {
        pictureSelector
                .openGallery(PictureMimeType.ofImage())
                // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(1)// 单选
                .imageSpanCount(3)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(isCrop)// 是否裁剪
                .compress(true)// 是否压缩
                .sizeMultiplier(0.9f)// glide 加载图片大小
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .rotateEnabled(true)// 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .withAspectRatio(width, height)// 裁剪比例
                .synOrAsy(false)//同步true或异步false 压缩
                .previewEggs(true)//预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(188);// 结果回调onActivityResult code
    }

    /**
     * The maxSelectNum value comes straight from the caller. For example, pickImages(activity)
     * passes 1, while pickImages(activity, 9) lets the user choose up to nine images.
     */
    private static void configureMultiSelect(Activity activity, PictureSelector pictureSelector, int selectableTotal) {
        pictureSelector
                .openGallery(PictureMimeType.ofImage())
                // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(2)// 多选
                .maxSelectNum(selectableTotal)// 可选的
                .imageSpanCount(3)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .sizeMultiplier(0.9f)// glide 加载图片大小
                .synOrAsy(false)//同步true或异步false 压缩
                .previewEggs(true)//预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(188);// 结果回调onActivityResult code
    }

    /**
     * Identical to the Activity overload except for its unused Fragment parameter, so any change
     * to the options must be made in both places.
     */
    private static void configureMultiSelect(Fragment fragment, PictureSelector pictureSelector, int selectableTotal) {
        pictureSelector
                .openGallery(PictureMimeType.ofImage())
                // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(2)// 多选
                .maxSelectNum(selectableTotal)// 可选的
                .imageSpanCount(3)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .sizeMultiplier(0.9f)// glide 加载图片大小
                .synOrAsy(false)//同步true或异步false 压缩
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .forResult(188);// 结果回调onActivityResult code
    }
}
