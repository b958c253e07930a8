/*
 * Holds the icon, title, icon gravity and icon size declared for one tab in layout XML, read from
 * the TabItem styleable when the view is inflated with attributes. It draws nothing itself.
 * VerticalTabLayout reads these values through the getters when such a view is added to it, turns
 * them into a Tab and never attaches the TabItem. Without attributes every field keeps its
 * default: null icon and text, zero icon size and LEFT gravity.
 */
package com.dorrivel.yhw.ui.view.VerticalTabLayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.dorrivel.yhw.R;

public class TabItem extends View {
    private Drawable icon;
    private String   text;
    private int      iconWidth, iconHeight;
    private int      iconGravity = Gravity.LEFT;

    public TabItem(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public TabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TabItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(context, attrs);
    }

    /**
     * All four constructors call this after super. It returns early when attrs is null. An icon
     * width or height of 0 makes VerticalTabLayout size the icon from the drawable's intrinsic
     * size instead.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        if (null == attrs) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabItem);
        icon = a.getDrawable(R.styleable.TabItem_tab_icon);
        text = a.getString(R.styleable.TabItem_tab_title);
        // Falls back to the current field value, so LEFT stays when the attribute is absent.
        iconGravity = a.getInt(R.styleable.TabItem_tab_iconGravity, iconGravity);
        iconWidth = (int) a.getDimension(R.styleable.TabItem_tab_iconWidth, 0);
        iconHeight = (int) a.getDimension(R.styleable.TabItem_tab_iconHeight, 0);
        // Recycled once all five values are copied out, so the array must not be read after this.
        a.recycle();
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getIconGravity() {
        return iconGravity;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public void setIconHeight(int iconHeight) {
        this.iconHeight = iconHeight;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public void setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
    }

    public void setIconGravity(int iconGravity) {
        this.iconGravity = iconGravity;
    }
}
