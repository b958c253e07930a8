/*
 * A ViewFlipper that cycles text items with paired in/out animations. Style attributes read once
 * at construction set the flip interval, animation duration, text look, compound drawables,
 * alignment and animation direction. showText waits for a layout pass, cuts the string into chunks
 * that fit the view's width and shows them as notices. showNotices uses a caller's list as it is.
 * Both end in startNotices, which shows the first item. With more than one item it starts
 * flipping, and after each in-animation it prepares the next item's TextView from a pool of at
 * most three children.
 */
package com.dorrivel.yhw.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.AnimRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dorrivel.yhw.R;
import com.dorrivel.lib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends ViewFlipper {
    /**
     * Milliseconds between flips, passed to setFlipInterval at the end of initAttributes.
     */
    private int flipInterval = 3000;//翻页间隔时间
    /**
     * True only when the duration attribute is present; otherwise the animations keep the duration
     * defined in their XML.
     */
    private boolean customDuration = false;
    private int animDuration = 1000;//进入和离开动画时间

    //text style
    private int textSize = 14;
    private int textColor = 0xffffffff;
    private boolean singleLine = false;
    private int drawablePadding = 0;
    private int gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;

    //style
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_CENTER = 1;
    private static final int ALIGN_RIGHT = 2;

    //animation
    private static final int ANIM_BOTTOM = 0;
    private static final int ANIM_TOP = 1;
    private static final int ANIM_RIGHT = 2;
    private static final int ANIM_LEFT = 3;

    private boolean hasAnimStyle = false;
    /**
     * Only used when hasAnimStyle is true; otherwise the bottom-in/top-out pair is used.
     */
    private int animStyle = ANIM_BOTTOM;

    private Drawable drawableBottom = null;
    private Drawable drawableTop = null;
    private Drawable drawableLeft = null;
    private Drawable drawableRight = null;

    @AnimRes
    private int inAnimRes = R.anim.anim_bottom_in;
    @AnimRes
    private int outAnimRes = R.anim.anim_top_out;

    private List<? extends CharSequence> notices = new ArrayList<>();
    private int currentIndex;

    private OnItemClickListener onItemClickListener;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs, 0);

    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MarqueeViewStyle, defStyle, 0);

        // Styleable entries are read by raw index into MarqueeViewStyle, so the index order must
        // match the styleable declaration.
        flipInterval = typedArray.getInteger(8, flipInterval);
        customDuration = typedArray.hasValue(5);
        animDuration = typedArray.getInteger(5, animDuration);
        singleLine = typedArray.getBoolean(9, false);

        drawableBottom = typedArray.getDrawable(1);
        drawableLeft = typedArray.getDrawable(2);
        drawableRight = typedArray.getDrawable(3);
        drawableTop = typedArray.getDrawable(4);
        drawablePadding = typedArray.getInteger(0, 0);

        // The dimension comes back in pixels and is converted to sp, because
        // TextView.setTextSize(float) takes sp. splitAndShow also divides the dp width by this
        // value.
        if (typedArray.hasValue(11)) {
            textSize = (int) typedArray.getDimension(11, textSize);
            textSize = DensityUtil.px2sp(context, textSize);
        }

        textColor = typedArray.getColor(10, textColor);

        // An unknown alignment value keeps the left, vertically centred default.
        switch (typedArray.getInt(7, ALIGN_LEFT)) {
            case ALIGN_LEFT:
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case ALIGN_CENTER:
                gravity = Gravity.CENTER;
                break;
            case ALIGN_RIGHT:
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
        }

        hasAnimStyle = typedArray.hasValue(6);
        animStyle = typedArray.getInt(6, animStyle);

        if (hasAnimStyle) {
            switch (animStyle) {
                case ANIM_BOTTOM:
                    inAnimRes = R.anim.anim_bottom_in;
                    outAnimRes = R.anim.anim_top_out;
                    break;
                case ANIM_TOP:
                    inAnimRes = R.anim.anim_top_in;
                    outAnimRes = R.anim.anim_bottom_out;
                    break;
                case ANIM_RIGHT:
                    inAnimRes = R.anim.anim_right_in;
                    outAnimRes = R.anim.anim_left_out;
                    break;
                case ANIM_LEFT:
                    inAnimRes = R.anim.anim_left_in;
                    outAnimRes = R.anim.anim_right_out;
                    break;
            }
        } else {
            inAnimRes = R.anim.anim_bottom_in;
            outAnimRes = R.anim.anim_top_out;
        }

        // Recycled once all values are read; the TypedArray must not be used after this.
        typedArray.recycle();

        setFlipInterval(flipInterval);
    }

    public void showText(String text) {
        showTextWithAnim(text, inAnimRes, outAnimRes);
    }

    /**
     * Empty or null text is ignored. The work is deferred to the next global layout, so getWidth
     * returns the laid-out width. The listener removes itself, so each call splits the text once.
     */
    public void showTextWithAnim(final String text, final @AnimRes int inAnim, final @AnimRes int outAnim) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // API 16 renamed the removal method; older devices need the deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                // 分割字符串
                splitAndShow(text, inAnim, outAnim);
            }
        });
    }

    /**
     * Chars per chunk c is the dp width divided by text size. Example: width 300, textSize 14
     * gives c = 21. A 50-char text needs 50/21 + 1 = 3 chunks: [0,21), [21,42) and [42,50), with
     * the last end clamped to the length.
     */
    private void splitAndShow(String text, @AnimRes int inAnim, @AnimRes int outAnim) {
        final int textLength = text.length();
        // Converted to dp so its unit lines up with the sp text size.
        final int width = DensityUtil.px2dp(getContext(), getWidth());
        if (width == 0) {
            throw new RuntimeException("Please set the width of MarqueeView !");
        }
        final int c = width / textSize;
        List<String> msgList = new ArrayList<>();
        if (textLength <= c) {
            msgList.add(text);
        } else {
            int columns = textLength / c + (textLength % c == 0 ? 0 : 1);
            for (int i = 0; i < columns; i++) {
                int startIndex = i * c;
                int endIndex = (i + 1) * c;
                if (endIndex >= textLength) {
                    endIndex = textLength;
                }
                String str = text.substring(startIndex, endIndex);
                msgList.add(str);
            }
        }

        // The stored list is replaced by the new pieces, so a list earlier handed to setNotices or
        // showNotices is left as it was.
        notices = msgList;

        startNotices(inAnim, outAnim);
    }


    public void showNotices(List<? extends CharSequence> notices) {
        showNoticesWithAnim(notices, inAnimRes, outAnimRes);
    }

    /**
     * Null or empty lists are ignored. The list is stored by reference, so later changes to it
     * show up when items are created.
     */
    public void showNoticesWithAnim(List<? extends CharSequence> notices, @AnimRes int inAnim, @AnimRes int outAnim) {
        if (notices == null || notices.size() == 0) {
            return;
        }

        this.setNotices(notices);
        startNotices(inAnim, outAnim);
    }

    /**
     * Clears old children and animations and restarts at index 0. A single item is shown with no
     * animation and no flipping. Always returns true.
     */
    private boolean startNotices(@AnimRes int inAnim, @AnimRes int outAnim) {
        //移除之前的View
        removeAllViews();
        clearAnimation();

        currentIndex = 0;

        addView(createItemView(notices.get(currentIndex)));

        if (notices.size() > 1) {
            setAnimations(inAnim, outAnim);
            startFlipping();
        }

        // The listener goes on the current in-animation, so it runs each time a new item finishes
        // sliding in.
        if (getInAnimation() != null) {
            getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Advances and wraps the index. With 3 notices it goes 0, 1, 2, 0. The view
                    // for the next flip is then prepared.
                    currentIndex++;

                    if (currentIndex >= notices.size()) {
                        currentIndex = 0;
                    }

                    View view = createItemView(notices.get(currentIndex));
                    // A reused child is already in the flipper; only a newly created TextView is
                    // added.
                    if (view.getParent() == null) {
                        addView(view);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

        return true;
    }

    /**
     * Reuses the child after the displayed one, modulo 3. For example, displayed child 2 gives
     * child 0. At most three TextViews exist. Style, drawables and gravity are applied only when a
     * view is first created.
     */
    private View createItemView(final CharSequence notice) {
        TextView tv = (TextView) getChildAt((getDisplayedChild() + 1) % 3);

        if (tv == null) {
            tv = new TextView(getContext());
            tv.setGravity(gravity);
            tv.setTextColor(textColor);
            tv.setTextSize(textSize);
            tv.setSingleLine(singleLine);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setCompoundDrawablePadding(drawablePadding);
            tv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
        }

        // The position comes from the tag of the view on screen at click time, not from this
        // notice.
        tv.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(getPosition(), (TextView) v);
                        }
                    }
                }
        );

        tv.setText(notice);
        // Stores the notice index for getPosition; it must be set on every reuse, because pooled
        // views carry stale tags.
        tv.setTag(currentIndex);

        return tv;
    }

    /**
     * Only affects TextViews created after the call, since reused ones keep their drawables. Note
     * the bottom, top, left, right argument order.
     */
    public void setDrawables(Drawable bottom, Drawable top, Drawable left, Drawable right) {
        this.drawableBottom = bottom;
        this.drawableTop = top;
        this.drawableLeft = left;
        this.drawableRight = right;
    }

    /**
     * Reads the tag set in createItemView; it needs a displayed child, so call it only after
     * notices are started.
     */
    public int getPosition() {
        return (Integer) getCurrentView().getTag();
    }

    public List<? extends CharSequence> getNotices() {
        return notices;
    }

    /**
     * Only stores the list; nothing is shown until startNotices runs through showNotices.
     */
    public void setNotices(List<? extends CharSequence> notices) {
        this.notices = notices;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    /**
     * Loads fresh Animation objects on every call. The duration is overridden only when the
     * attribute was given.
     */
    private void setAnimations(@AnimRes int inAnim, @AnimRes int outAnim) {
        Animation animIn = AnimationUtils.loadAnimation(getContext(), inAnim);
        if (customDuration)
            animIn.setDuration(animDuration);
        setInAnimation(animIn);

        Animation animOut = AnimationUtils.loadAnimation(getContext(), outAnim);
        if (customDuration)
            animOut.setDuration(animDuration);
        setOutAnimation(animOut);
    }
}
