/*
 * Adds nothing to AppCompatImageView, so wherever the rows declare it, it behaves exactly like
 * one, AppCompat tinting included.
 */
package com.quatelio.friend_module.ui.view.contact;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Avatar image of the contact and friend rows; the avatar is loaded into it like any ImageView.
 */
public class EaseImageView extends AppCompatImageView {

    public EaseImageView(Context context) {
        super(context);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
