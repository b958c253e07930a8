// Stand-in for PictureSelector 2.2's com.luck.picture.lib.config.PictureSelectionConfig (served only for
// AndroidX): the options a PictureSelectionModel collects, carried to PictureSelectorActivity.
package com.luck.picture.lib.config;

import java.io.Serializable;

public class PictureSelectionConfig implements Serializable {
    public int mimeType;
    public int selectionMode = 1;
    public int maxSelectNum = 9;
    public boolean isCamera;
    public boolean enableCrop;
    public boolean freeStyleCropEnabled;
    public boolean rotateEnabled = true;
    public boolean scaleEnabled = true;
    public int aspectRatioX;
    public int aspectRatioY;
    public int cropWidth;
    public int cropHeight;
    public boolean isCompress;
    public int cropCompressQuality = 90;
    public boolean synOrAsy = true;
    // Options of the library's own grid and preview screens, which Android's picker has no place for.
    public int imageSpanCount = 4;
    public boolean enablePreview;
    public boolean previewEggs;
    public float sizeMultiplier = 1f;
}
