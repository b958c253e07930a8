/*
 * Opens the PictureSelector image gallery from an Activity or a Fragment in one of two fixed
 * setups: single selection with optional cropping to a given aspect ratio, or multi-selection up
 * to a count. The public methods only create the selector for their host and hand it to a private
 * configure method. That method launches the picker with request code 188, so the host must handle
 * that code when its result comes back to receive the chosen images.
 */
package com.dorrivel.tribes_module.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 图片选择器工具类
 */
public class PictureSelectorUtils {
    /**
     * Crops to the ratio width:height, so passing 16 and 9 gives a 16:9 crop box.
     */
    public static void openCropGallery(Activity context, int width, int height) {
        configureCropGallery(PictureSelector.create(context), true, width, height);
    }

    public static void openCropGallery(Fragment fragment, int width, int height) {
        configureCropGallery(PictureSelector.create(fragment), true, width, height);
    }

    /**
     * Uses the same single-select setup as openCropGallery but lets the caller turn cropping off;
     * the aspect ratio is passed as 0 by 0.
     */
    public static void openGallery(Activity context, boolean crop) {
        configureCropGallery(PictureSelector.create(context), crop, 0, 0);
    }

    public static void openGallery(Fragment fragment, boolean crop) {
        configureCropGallery(PictureSelector.create(fragment), crop, 0, 0);
    }
    /**
     * Single selection is multi-select mode capped at one image, so the result arrives the same
     * way as for openMultiSelect.
     */
    public static void openSingleSelect(Activity context) {
        openMultiSelect(context, 1);
    }

    public static void openMultiSelect(Activity context, int count) {
        configureMultiSelect(context, PictureSelector.create(context), count);
    }

    public static void openSingleSelect(Fragment fragment) {
        openMultiSelect(fragment, 1);
    }

    public static void openMultiSelect(Fragment fragment, int count) {
        configureMultiSelect(fragment, PictureSelector.create(fragment), count);
    }

    /**
     * 配置PictureSelector
     *
     * @param selector PictureSelector
     * @param crop     是否进行裁剪操作
     * @param width    裁剪的宽
     * @param height   裁剪的高
     */
    private static void configureCropGallery(PictureSelector selector,
                                             boolean crop, int width, int height) {
        // Mode 1 selects one image; when cropping is on it keeps the fixed width:height ratio
        // because freestyle cropping is off, while rotation and scaling stay allowed.
        selector.openGallery(PictureMimeType.ofImage())
                .selectionMode(1)   //单选
                .imageSpanCount(3)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(crop)
                .compress(true)
                .sizeMultiplier(0.9f)
                .freeStyleCropEnabled(false)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .withAspectRatio(width, height)
                .synOrAsy(false)
                .previewEggs(true)
                .forResult(188);    //选择图片请求码
    }

    /**
     * 配置PictureSelector
     *
     * @param context Activity
     * @param selector PictureSelector
     * @param count 最大选择数量
     */
    private static void configureMultiSelect(Activity context, PictureSelector selector, int count) {
        // Mode 2 allows up to count images; unlike the crop setup no crop options are set, and the
        // result still comes back under request code 188.
        selector.openGallery(PictureMimeType.ofImage())
                .selectionMode(2)   //多选
                .maxSelectNum(count)
                .imageSpanCount(3)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .sizeMultiplier(0.9f)
                .synOrAsy(false)
                .previewEggs(true)
                .forResult(188);    //选择图片请求码
    }

    /**
     * 配置PictureSelector
     *
     * @param fragment Fragment
     * @param selector PictureSelector
     * @param count    最大选择数量
     */
    private static void configureMultiSelect(Fragment fragment, PictureSelector selector, int count) {
        // Same configuration as the Activity overload and only the host type differs, so change
        // both together to keep the two pickers alike.
        selector.openGallery(PictureMimeType.ofImage())
                .selectionMode(2)   //多选
                .maxSelectNum(count)
                .imageSpanCount(3)
                .previewImage(true)
                .isCamera(true)
                .compress(true)
                .sizeMultiplier(0.9f)
                .synOrAsy(false)
                .previewEggs(true)
                .forResult(188);    //选择图片请求码
    }
}
