/*
 * Pairs an Integer title with a Drawable icon, both set by the constructor.
 */
package com.dorrivel.yhw.data;

import android.graphics.drawable.Drawable;

public class IconText {
    public IconText(Integer title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    public Drawable icon;
    public Integer title;

}
