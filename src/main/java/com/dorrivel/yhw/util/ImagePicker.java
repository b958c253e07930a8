package com.dorrivel.yhw.util;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens a single-image picker with camera, fixed-ratio crop and compression.
 */
public class ImagePicker {

    /**
     * 选择图片，需要传入Activity
     * @param context 上下文对象
     * @param cropWidth 裁剪宽度
     * @param cropHeight 裁剪高度
     * @param aspectRatio_x 裁剪框的宽
     * @param aspectRatio_y 裁剪框的高
     */
    public static void openGallery(Activity context, int cropWidth, int cropHeight, int aspectRatio_x,int aspectRatio_y){
        // The result is delivered to this Activity's onActivityResult with
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector selector = PictureSelector.create(context);
        configureGallery(selector,cropWidth,cropHeight,aspectRatio_x,aspectRatio_y);
    }

    /**
     * 选择图片，需要传入Fragment
     * @param fragment 必须是当前的Fragment对象
     * @param cropWidth 裁剪宽度
     * @param cropHeight 裁剪高度
     * @param aspectRatio_x 裁剪框的宽
     * @param aspectRatio_y 裁剪框的高
     */
    public static void openGallery(Fragment fragment, int cropWidth, int cropHeight, int aspectRatio_x,int aspectRatio_y){
        // The result is delivered to this Fragment's onActivityResult, which is why it must be the
        // current fragment.
        PictureSelector selector = PictureSelector.create(fragment);
        configureGallery(selector,cropWidth,cropHeight,aspectRatio_x,aspectRatio_y);
    }

    /**
     * Free-style crop is off, so the crop box stays at aspectRatio_x:aspectRatio_y. cropWidth and
     * cropHeight set the output size.
     */
    private static void configureGallery(PictureSelector selector, int cropWidth, int cropHeight, int aspectRatio_x,int aspectRatio_y){
        selector
                .openGallery(PictureMimeType.ofImage())// 只选图片
                .selectionMode(1)// 单选
                .imageSpanCount(3)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .sizeMultiplier(0.9f)// glide 加载图片大小 0~1之间
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .withAspectRatio(aspectRatio_x,aspectRatio_y)
                .synOrAsy(false)
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropWH(cropWidth,cropHeight)
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

}
