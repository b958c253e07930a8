// Stand-in for PictureSelector 2.2's com.luck.picture.lib.photoview.OnPhotoTapListener (served only for
// AndroidX): a tap on the picture, x and y as fractions (0..1) of the picture's width and height.
package com.luck.picture.lib.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
