package com.dorrivel.yhw.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * The Activity and Fragment entry points build the same picker. Only the host that receives the
 * result differs.
 */
public class PictureSelectorUtils {

    /**
     * 打开图片选择器（支持裁剪）
     *
     * @param activity     Activity
     * @param width        裁剪宽度
     * @param height       裁剪高度
     * @param aspectRatioX 宽度比例
     * @param aspectRatioY 高度比例
     */
    public static void openImagePicker(Activity activity, int width, int height, int aspectRatioX, int aspectRatioY) {
        PictureSelector selector = PictureSelector.create(activity);
        startPicker(selector, width, height, aspectRatioX, aspectRatioY);
    }

    /**
     * 打开图片选择器（支持裁剪）
     *
     * @param fragment     Fragment
     * @param width        裁剪宽度
     * @param height       裁剪高度
     * @param aspectRatioX 宽度比例
     * @param aspectRatioY 高度比例
     */
    public static void openImagePicker(Fragment fragment, int width, int height, int aspectRatioX, int aspectRatioY) {
        PictureSelector selector = PictureSelector.create(fragment);
        startPicker(selector, width, height, aspectRatioX, aspectRatioY);
    }

    /**
     * 启动图片选择器
     *
     * @param selector PictureSelector实例
     * @param width        裁剪宽度
     * @param height       裁剪高度
     * @param aspectRatioX 宽度比例
     * @param aspectRatioY 高度比例
     */
    private static void startPicker(PictureSelector selector, int width, int height, int aspectRatioX, int aspectRatioY) {
        // The result comes back to the host passed in with request code 188, so its
        // onActivityResult must check that code. The crop ratio and crop size both come from the
        // caller and should describe the same shape, e.g. 1:1 with 400x400.
        selector.openGallery(PictureMimeType.ofImage())
                .selectionMode(1) // 单选模式
                .imageSpanCount(3) // 每行显示个数
                .previewImage(true) // 预览图片
                .isCamera(true) // 显示拍照按钮
                .enableCrop(true) // 启用裁剪
                .compress(true) // 启用压缩
                .sizeMultiplier(0.9F) // 加载图片大小倍数
                .freeStyleCropEnabled(false) // 裁剪框不可拖动
                .rotateEnabled(true) // 旋转图片
                .scaleEnabled(true) // 缩放图片
                .withAspectRatio(aspectRatioX, aspectRatioY) // 裁剪比例
                .synOrAsy(false) // 同步或异步压缩
                .previewEggs(true)
                .cropWH(width, height) // 裁剪宽高
                .forResult(188);
    }
}
