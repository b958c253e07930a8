/*
 * Subclasses decide how an item of type T is shown in an ImageView through onDisplayImage.
 * generateImageView supplies a default view scaled with CENTER_CROP, which subclasses can
 * override.
 */
package com.quatelio.friend_module.ui.view;

import android.content.Context;
import android.widget.ImageView;

public abstract class NineGridImageViewAdapter<T> {

    public abstract void onDisplayImage(Context context, ImageView imageView, T t);

    public ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
