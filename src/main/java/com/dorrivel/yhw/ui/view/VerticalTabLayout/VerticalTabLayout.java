/*
 * A vertical, scrollable tab strip. The ScrollView holds one vertical LinearLayout (TabContainer)
 * whose children are TabView frames built from Tab descriptions. Tabs are added in code through
 * addTab, or declared as TabItem children in XML and converted by the addView overrides. Selecting
 * a tab by click or by index flips the selected flags, fires the listener from
 * TabView.setSelected, scrolls the tab toward the middle and moves the shared indicatorTop, which
 * TabContainer.onDraw uses to paint the indicator bar and the optional arrow. Attributes are read
 * once in the constructor, while the background inset, dividers and indicator bounds are computed
 * in a posted runnable, after the container has a width.
 */
package com.dorrivel.yhw.ui.view.VerticalTabLayout;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrivel.yhw.R;

public class VerticalTabLayout extends ScrollView implements View.OnClickListener {
    /**
     * Marks an unset tab height, tab background, text size, tab padding or tab id.
     */
    private static final int    NO_VALUE       = -1;
    private static final int    OVERLAY_COLOR  = 0x22000000;
    /**
     * MODE_ARROW reserves a strip at one edge for the arrow. Any other mode draws the arrow
     * through drawInsetArrow instead.
     */
    private static final int    MODE_NORMAL    = 1;
    private static final int    MODE_ARROW     = 2;
    private              Context context;
    private              int     indicatorColor = 0xFF888888;
    /**
     * Indicator width in px, replaced in applyAttributes by indicator_width or 5dp. The indicator
     * spans the whole width when gravity is FILL or this value reaches the container width.
     */
    private              int     maxWidth       = Integer.MAX_VALUE;
    /**
     * Left and right are computed by the layout*Indicator methods. indicatorTop is the selected
     * tab's y inside the container, set directly or by the animator.
     */
    private              int     indicatorLeft  = 0;
    private              float   indicatorTop   = 0;
    private              int     indicatorRight = 0;
    private              int     indicatorRadius= 0;
    private              int     dividerHeight  = 0;
    private              int     dividerColor   = 0xFF888888;
    private              int     gravity        = Gravity.FILL;
    /**
     * Fixed tab height in px, or NO_VALUE, in which case tabs get MATCH_PARENT and the indicator
     * uses the selected tab's measured height.
     */
    private              int     tabHeight      = NO_VALUE;
    private              int     dividerPadding = 0;
    /**
     * 0 means no arrow: the background inset, the arrow layout and arrow drawing are all skipped.
     */
    private              int     arrowColor     = 0;
    private              int     arrowGravity   = Gravity.RIGHT;
    private TabContainer tabContainer;
    private OnTabSelectedListener listener;
    private int textColor         = 0xFF444444;
    private int selectedTextColor = 0xFF444444;
    private int    tabBackgroundResId = NO_VALUE;
    private int    textSize           = NO_VALUE;
    private int    tabPadding         = NO_VALUE;
    private int    paddingLeft        = 0;
    private int    paddingRight       = 0;
    private int    paddingTop         = 0;
    private int    paddingBottom      = 0;
    private int    contentGravity     = Gravity.CENTER_VERTICAL;
    private ValueAnimator indicatorAnimator;
    /**
     * Set only in applyBackgroundInset. It is the depth of the arrow strip and the size unit of
     * the drawn triangle.
     */
    private        int           arrowSize        = 0;
    private        int           mode             = MODE_NORMAL;
    private        int           iconPadding      = 0;
    private        boolean       animateIndicator = false;
    /**
     * The currently selected TabView. While it is null, onDraw paints neither the indicator nor
     * the arrow.
     */
    private        View          selectedTab      = null;

    public VerticalTabLayout(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerticalTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        applyAttributes(context, attrs);
    }

    /**
     * Run by every constructor. The container goes in through super.addView because this class's
     * own addView overrides accept only TabItem children. setFillViewport lets the container fill
     * the visible height even when the tabs are shorter.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        tabContainer = new TabContainer(this.context);
        super.addView(tabContainer, 0, new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT,
                ScrollView.LayoutParams.MATCH_PARENT));
        setFillViewport(true);

        TypedArray a = this.context.obtainStyledAttributes(attrs, R.styleable.VerticalTabLayout);

        indicatorColor = a.getColor(R.styleable.VerticalTabLayout_indicator_color, indicatorColor);
        arrowColor = a.getColor(R.styleable.VerticalTabLayout_arrow_color, arrowColor);
        arrowGravity = a.getInteger(R.styleable.VerticalTabLayout_arrow_gravity, arrowGravity);
        // With no indicator_width attribute the width defaults to 5dp, for example 15px at density
        // 3.
        maxWidth = (int) a.getDimension(R.styleable.VerticalTabLayout_indicator_width, dpToPx(5));
        indicatorRadius=(int) a.getDimension(R.styleable.VerticalTabLayout_indicator_corners, dividerHeight);
        dividerHeight = (int) a.getDimension(R.styleable.VerticalTabLayout_divider_height, dividerHeight);
        dividerColor = a.getColor(R.styleable.VerticalTabLayout_divider_color, Color.TRANSPARENT);
        dividerPadding = (int) a.getDimension(R.styleable.VerticalTabLayout_divider_padding, dividerPadding);
        gravity = a.getInteger(R.styleable.VerticalTabLayout_gravity, gravity);
        // A missing tab_height gives -1, which later turns into MATCH_PARENT tabs and an arrowSize
        // of 0.
        tabHeight = (int) a.getDimension(R.styleable.VerticalTabLayout_tab_height, NO_VALUE);
        textColor = a.getColor(R.styleable.VerticalTabLayout_text_color, textColor);
        selectedTextColor = a.getColor(R.styleable.VerticalTabLayout_selected_text_color,
                selectedTextColor);
        tabBackgroundResId = a.getResourceId(R.styleable.VerticalTabLayout_tab_background,
                tabBackgroundResId);
        textSize = (int) a.getDimension(R.styleable.VerticalTabLayout_text_size, textSize);

        tabPadding = (int) a.getDimension(R.styleable.VerticalTabLayout_tab_padding, tabPadding);
        paddingLeft = (int) a.getDimension(R.styleable.VerticalTabLayout_padding_left, paddingLeft);
        paddingRight = (int) a.getDimension(R.styleable.VerticalTabLayout_padding_right,
                paddingRight);
        paddingTop = (int) a.getDimension(R.styleable.VerticalTabLayout_padding_top, paddingTop);
        paddingBottom = (int) a.getDimension(R.styleable.VerticalTabLayout_padding_bottom,
                paddingBottom);
        contentGravity = a.getInteger(R.styleable.VerticalTabLayout_tab_gravity, contentGravity);
        mode = a.getInteger(R.styleable.VerticalTabLayout_tab_mode, mode);
        iconPadding = (int) a.getDimension(R.styleable.VerticalTabLayout_tab_icon_padding,
                iconPadding);

        animateIndicator = a.getBoolean(R.styleable.VerticalTabLayout_indicator_anim,
                animateIndicator);
        a.recycle();

        // Width-dependent work is deferred until the view has been laid out.
        scheduleLayout();
    }

    /**
     * 等待重绘完成 在执行方法
     **/
    private void scheduleLayout() {
        // Posting delays these steps until after the view is attached and measured.
        // applyBackgroundInset must run first because it sets arrowSize, which applyDivider and
        // layoutArrowIndicator read.
        post(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {
                applyBackgroundInset();
                applyDivider();
                updateIndicatorLayout();
            }
        });
    }

    public void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The new tab is appended at the end, and its clicks route through onClick to setSelectedTab.
     * Nothing is selected automatically.
     */
    public void addTab(Tab tab) {
        TabView tabView = new TabView(context, tab);
        tabContainer.addView(tabView);
        tabView.setOnClickListener(this);
    }

    public @NonNull Tab createTab() {
        return new Tab();
    }

    @Override
    public void onClick(View v) {
        setSelectedTab(v);
    }

    /**
     * For an index out of range, getChildAt returns null and the private overload returns without
     * changing anything.
     */
    public void setSelectedTab(int i) {
        setSelectedTab(tabContainer.getChildAt(i));
    }

    /**
     * The old tab is deselected before the new one is selected, so the listener sees
     * onTabUnselected and then onTabSelected. Reselecting the same tab runs setSelected(false) and
     * then true on it, firing both callbacks again.
     */
    private void setSelectedTab(View tabView) {
        if (tabView == null) return;

        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
        tabView.setSelected(true);
        selectedTab = tabView;

        scrollToCenter(selectedTab);

        if (animateIndicator) {
            tabContainer.animateIndicatorTo(tabView);
        } else {
            // Without animation the indicator jumps straight to the tab's current top.
            float top = tabView.getTop();
            // When the indicator is already in place, only the container is redrawn below.
            if (indicatorTop != top) {
                indicatorTop = top;
                invalidate();
            }
        }
        // The indicator is painted by the container, so the container is redrawn in both branches.
        tabContainer.invalidate();
    }

    //将滑动scrollView的中心控制在中心位置
    private void scrollToCenter(final View view) {
        // Posted so the tab's top and height are read after layout. viewCenter is the tab's centre
        // relative to the visible window. Example: top 400, height 100 and scrollY 200 give 250;
        // with a view 300px tall the target is 150, so it scrolls by +100. Equal centres cause no
        // scroll.
        view.post(new Runnable() {
            @Override public void run() {
                int viewCenter = view.getTop() + view.getHeight() / 2 - getScrollY();
                int screenCenter = getHeight() / 2;

                if (viewCenter > screenCenter) {
                    smoothScrollBy(0, viewCenter - screenCenter);
                } else if (viewCenter < screenCenter) {
                    smoothScrollBy(0, viewCenter - screenCenter);
                }
            }
        });
    }

    /**
     * Only tabs added afterwards get the new height, because layout params are built when a tab is
     * added. arrowSize is not recomputed here.
     */
    public void setTabHeight(int tabHeight) {
        this.tabHeight = tabHeight;
        tabContainer.postInvalidate();
    }

    /**
     * arrowSize and the background inset are computed only in applyBackgroundInset, so a colour
     * set after the posted step is picked up only by drawArrow.
     */
    public void setArrowColor(int arrowColor) {
        this.arrowColor = arrowColor;
    }

    /**
     * Works through the container, since removeAllViews on this class does nothing. It clears the
     * selection and puts the indicator back at the top without firing onTabUnselected.
     */
    public void removeAllTabs() {
        tabContainer.removeAllViews();
        selectedTab = null;
        indicatorTop = 0;
        postInvalidate();
    }

    //将容器内部占满 留出箭头区域
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void applyBackgroundInset() {
        // With no arrow colour, arrowSize stays 0 and the background is left as it is.
        if (arrowColor == 0) return;
        // arrowSize is a sixth of the tab height: 120px tabs give a 20px arrow, and an unset
        // height of -1 gives 0 by integer division.
        arrowSize = tabHeight / 6;
        if (mode == MODE_ARROW) {
            Drawable drawable = getBackground();
            if (drawable == null) {
                drawable = new ColorDrawable();
            }
            // Wrapping the current background, or an empty ColorDrawable, in a LayerDrawable
            // shrinks it by arrowSize on the arrow's side. This leaves that strip free for the
            // arrow.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { drawable });
            if (arrowGravity == Gravity.RIGHT) {
                layerDrawable.setLayerInset(0, 0, 0, arrowSize, 0);
            }else if(arrowGravity ==Gravity.LEFT ){
                layerDrawable.setLayerInset(0,arrowSize,0,0,0);
            }
            setBackground(layerDrawable);
        }
    }

    /**
     * Only stores the values. applyDivider reads them in the posted step, so a call made after
     * that step does not change the dividers.
     */
    public void setDivider(int height, int color, int padding) {
        dividerColor = color;
        dividerHeight = height;
        dividerPadding = padding;
    }

    /**
     * A height of 0 or less leaves the container without dividers. The drawable's height sets the
     * gap between tabs. In arrow mode the divider is inset by arrowSize on the arrow side, so it
     * stops where the background does.
     */
    private void applyDivider() {
        if (dividerHeight <= 0) return;
        GradientDrawable dividerDrawable = new GradientDrawable();
        dividerDrawable.setColor(dividerColor);
        dividerDrawable.setSize(1, dividerHeight);//横向的不显示
        tabContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        if (mode == MODE_ARROW && arrowSize > 0 && arrowColor != 0) {
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { dividerDrawable });
            if (arrowGravity == Gravity.LEFT) {
                layerDrawable.setLayerInset(0, arrowSize, 0, 0, 0);
            } else {
                layerDrawable.setLayerInset(0, 0, 0, arrowSize, 0);
            }
            tabContainer.setDividerDrawable(layerDrawable);
        } else {
            tabContainer.setDividerDrawable(dividerDrawable);
        }
        tabContainer.setDividerPadding(dividerPadding);
        tabContainer.postInvalidate();
    }

    //决定是箭头还是内嵌
    private void updateIndicatorLayout() {
        // The arrow layout applies only when MODE_ARROW also has a colour. Otherwise the plain
        // layout is used.
        if (mode == MODE_ARROW && arrowColor != 0) {
            layoutArrowIndicator();
        } else {
            layoutPlainIndicator();
        }
    }

    //设置箭头选中时 indicator 的位置
    private void layoutArrowIndicator() {
        // Needs the container's measured width, which is why it runs in the posted step. Example:
        // width 300, arrowSize 20, arrow on the RIGHT and gravity FILL give left 0, right 280.
        // Gravity RIGHT with maxWidth 15 gives left 265, right 280.
        int length = tabContainer.getWidth();
        if (gravity == Gravity.FILL || maxWidth >= length) {
            int left = 0;
            if(arrowGravity==Gravity.LEFT){
                left += arrowSize;
            }
            indicatorLeft = left;
            indicatorRight = length - (arrowGravity == Gravity.RIGHT ? arrowSize : 0);
        } else {
            if (gravity == Gravity.LEFT) {
                indicatorLeft = arrowSize + 0;
                indicatorRight = maxWidth;
            } else {
                indicatorLeft = length - maxWidth - arrowSize;
                indicatorRight = length - arrowSize;
            }
        }
        tabContainer.invalidate();
    }

    //设置内嵌时 indicator的位置
    private void layoutPlainIndicator() {
        // Example: width 300 and maxWidth 15 give 285 to 300 for gravity RIGHT, and 0 to 15 for
        // gravity LEFT.
        int length = tabContainer.getWidth();
        if (gravity == Gravity.FILL || maxWidth >= length) {
            indicatorLeft = 0;
            indicatorRight = length;
        } else {
            if (gravity == Gravity.LEFT) {
                indicatorLeft = 0;
                indicatorRight = maxWidth;
            } else {
                indicatorLeft = length - maxWidth;
                indicatorRight = length;
            }
        }
        tabContainer.invalidate();
    }

    /**
     * Ignored, so the TabContainer cannot be detached. Tabs are cleared with removeAllTabs.
     */
    @Override
    public void removeAllViews() {

    }

    /**
     * Ignored, for the same reason as removeAllViews.
     */
    @Override
    public void removeView(View view) {

    }

    /**
     * Ignored, for the same reason as removeAllViews.
     */
    @Override
    public void removeViewAt(int index) {

    }

    /**
     * Every addView overload, including the ones LayoutInflater uses for XML children, ends in
     * addTabItemView. Index and params are dropped, and the tab is always appended.
     */
    @Override
    public void addView(View child) {
        addTabItemView(child);
    }

    @Override
    public void addView(View child, int index) {
        addTabItemView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        addTabItemView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addTabItemView(child);
    }

    /**
     * Any child that is not a TabItem throws IllegalArgumentException, so XML may nest only
     * TabItem elements inside this view.
     */
    private void addTabItemView( View child ) {
        if( !(child instanceof TabItem) ) {
            throw new IllegalArgumentException("Only TabItem instances can be added to TabLayout");
        }

        final TabItem tabItem = ( TabItem ) child;

        addTabFromItem( tabItem );
    }

    /**
     * Copies the TabItem's fields into a new Tab. A null content description is passed on as null,
     * replacing the Tab's empty-string default.
     */
    private void addTabFromItem( @NonNull TabItem item ) {
        final Tab tab = createTab();

        tab.setTitle(item.getText());
        tab.setIcon(item.getIcon());
        tab.setIconGravity(item.getIconGravity());
        tab.setIconSize(item.getIconWidth(), item.getIconHeight());
        tab.setContentDescription(item.getContentDescription() != null ? item.getContentDescription().toString() : null);

        addTab(tab);
    }

    /**
     * setWillNotDraw(false) makes LinearLayout call onDraw. The indicator and arrow are painted
     * there, before the tab children are drawn over them.
     */
    private class TabContainer extends LinearLayout {
        private       Path   indicatorPath = new Path();
        private       RectF  indicatorRect = new RectF();
        private final Paint  paint;

        TabContainer(Context context) {
            super(context);
            setWillNotDraw(false);
            setOrientation(LinearLayout.VERTICAL);
            paint = new Paint();
        }

        /**
         * A running animation is cancelled so that only one animator writes indicatorTop. The new
         * one starts from the current, possibly midway, position and animates integer values for
         * 200ms, redrawing on each frame.
         */
        public void animateIndicatorTo(View view) {
            float newTop = view.getTop();
            if (indicatorTop == newTop) return;
            if (indicatorAnimator != null && indicatorAnimator.isRunning()) {
                indicatorAnimator.cancel();
            }
            indicatorAnimator = ValueAnimator.ofInt((int) indicatorTop, (int) newTop);
            indicatorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override public void onAnimationUpdate(ValueAnimator animation) {
                    // For ofInt the animated value is an Integer. Parsing its string form gives
                    // the float stored in indicatorTop.
                    indicatorTop = Float.parseFloat(animation.getAnimatedValue().toString());
                    invalidate();
                }
            });
            indicatorAnimator.setDuration(200).start();
        }

        @Override
        public void addView(View child) {
            // addTab uses this single-argument addView, so every tab gets its height from
            // createTabLayoutParams.
            super.addView(child, createTabLayoutParams());
        }

        private LayoutParams createTabLayoutParams() {
            LayoutParams layoutParams =
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // An unset tabHeight of -1, or 0, makes the tab MATCH_PARENT.
            layoutParams.height = tabHeight > 0 ? tabHeight : LayoutParams.MATCH_PARENT;
            return layoutParams;
        }

        //第一层绘制  indicatorDrawable
        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // paint.reset clears the colour left over from the previous frame's arrow before the
            // indicator is drawn.
            if (getChildCount() <= 0 || selectedTab == null) return;
            int width = getWidth();
            paint.reset();
            drawIndicator(canvas);
            drawArrow(canvas, width);
        }

        //filter
        private void drawIndicatorBackground(Canvas canvas, int width) {
            if (gravity != Gravity.FILL && maxWidth < width) {
                paint.setColor(OVERLAY_COLOR);
                indicatorRect.set(0, indicatorTop, width, indicatorTop + tabHeight);
                canvas.drawRect(indicatorRect, paint);
            }
        }

        //draw indicator
        private void drawIndicator(Canvas canvas) {
            // Without a set tab height, the indicator takes the selected tab's own height.
            indicatorRect.set(indicatorLeft, indicatorTop, indicatorRight,
                    indicatorTop + (tabHeight > 0 ? tabHeight : selectedTab.getHeight()));
            paint.setColor(indicatorColor);
            // A positive indicator_corners value draws a bar with rounded corners. Otherwise the
            // bar has square corners.
            if(indicatorRadius>0){
                canvas.drawRoundRect(indicatorRect, indicatorRadius, indicatorRadius, paint);//画圆角矩形框
                return;
            }else{
                canvas.drawRect(indicatorRect, paint);
            }

        }

        //draw arrow
        private void drawArrow(Canvas canvas, int width) {
            // Needs both a colour and a positive arrowSize, which requires tabHeight of at least
            // 6px when the posted step ran.
            if (arrowColor == 0 || arrowSize <= 0) return;
            if (mode == MODE_ARROW) {
                drawEdgeArrow(canvas, width);
            } else {
                drawInsetArrow(canvas, width);
            }
        }

        /**
         * Triangle with its tip at the vertical middle of the selected slot, using tabHeight
         * rather than the measured tab height. For RIGHT, with width 300, arrowSize 20,
         * indicatorTop 100 and tabHeight 120, the tip is at (280,160) and the base runs from
         * (320,120) to (320,200). For LEFT the tip is at x=arrowSize and the base lies on x=0.
         */
        private void drawInsetArrow(Canvas canvas, int width) {
            indicatorPath.reset();
            if (arrowGravity == Gravity.RIGHT) {
                indicatorPath.moveTo(width - arrowSize, indicatorTop + tabHeight / 2);
                indicatorPath.lineTo(width + arrowSize,
                        indicatorTop + tabHeight / 2 - arrowSize * 2);
                indicatorPath.lineTo(width + arrowSize,
                        indicatorTop + tabHeight / 2 + arrowSize * 2);
                indicatorPath.close();
            } else {//left
                indicatorPath.moveTo(arrowSize, indicatorTop + tabHeight / 2);
                indicatorPath.lineTo(0, indicatorTop + tabHeight / 2 - arrowSize);
                indicatorPath.lineTo(0, indicatorTop + tabHeight / 2 + arrowSize);
                indicatorPath.close();
            }
            paint.setColor(arrowColor);
            canvas.drawPath(indicatorPath, paint);
        }

        /**
         * The tip sits on the outer edge, and the base lies arrowSize inward, inside the strip
         * left by applyBackgroundInset. Example: width 300, arrowSize 20, middle 160 give tip
         * (300,160) and base (280,140) to (280,180).
         */
        private void drawEdgeArrow(Canvas canvas, int width) {
            indicatorPath.reset();
            if (arrowGravity == Gravity.RIGHT) {
                indicatorPath.moveTo(width, indicatorTop + tabHeight / 2);
                indicatorPath.lineTo(width - arrowSize, indicatorTop + tabHeight / 2 - arrowSize);
                indicatorPath.lineTo(width - arrowSize, indicatorTop + tabHeight / 2 + arrowSize);
                indicatorPath.close();
            } else {
                indicatorPath.moveTo(0, indicatorTop + tabHeight / 2);
                indicatorPath.lineTo(arrowSize, indicatorTop + tabHeight / 2 - arrowSize);
                indicatorPath.lineTo(arrowSize, indicatorTop + tabHeight / 2 + arrowSize);
                indicatorPath.close();
            }
            paint.setColor(arrowColor);
            canvas.drawPath(indicatorPath, paint);
        }
    }

    /**
     * Describes one tab and is created only through createTab, since the constructor is private.
     * Setters return this for chaining. Values are read once when addTab builds the TabView, so
     * later changes do not reach a tab that was already added.
     */
    public static final class Tab {
        private Drawable icon;
        private View     customView;
        /**
         * Drawable resource id used as the icon when no Drawable is set. NO_VALUE means there is
         * none.
         */
        private int      tabId       = NO_VALUE;
        private int      iconGravity = Gravity.LEFT;
        private String   title;
        private String   contentDescription = "";
        private int      iconWidth, iconHeight;
        private Object   tag;

        private Tab() {
        }

        public String getContentDescription() {
            return contentDescription;
        }

        public Tab setContentDescription( String identify ) {
            contentDescription = identify;
            return this;
        }

        public Drawable getIcon() {
            return icon;
        }

        public Tab setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public int getTabId() {
            return tabId;
        }

        public Tab setTabId(int tabId) {
            this.tabId = tabId;
            return this;
        }

        public int getIconGravity() {
            return iconGravity;
        }

        public Tab setIconGravity(int iconGravity) {
            this.iconGravity = iconGravity;
            return this;
        }

        public Tab setIconSize( int width, int height ) {
            iconWidth = width;
            iconHeight = height;
            return this;
        }

        public int getIconHeight() {
            return iconHeight;
        }

        public int getIconWidth() {
            return iconWidth;
        }

        public String getTitle() {
            return title;
        }

        public Tab setTitle(String title) {
            this.title = title;
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public Tab setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        /**
         * Inflating with a null root drops the layout root's size attributes. TabView then adds
         * the view with FrameLayout's default params.
         */
        public Tab inflateCustomView(Context context, int resId) {
            customView = LayoutInflater.from(context).inflate(resId, null);
            return this;
        }

        public Object getTag() { return tag; }

        public Tab setTag( Object object ) {
            tag = object;
            return this;
        }
    }

    /**
     * A custom view replaces the built-in title completely: titleView stays null, and text colour,
     * padding and icon settings are not applied.
     */
    private class TabView extends FrameLayout {
        private Tab      tab;
        private TextView titleView;

        public TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            this.setContentDescription( tab.getContentDescription() );
            if (tab.getCustomView() != null) {
                addView(tab.getCustomView());
                return;
            }

            titleView = new TextView(context);
            titleView.setText(tab.getTitle());
            // The size is applied as raw px, matching the getDimension read in applyAttributes.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            titleView.setTextColor(textColor);
            titleView.setGravity(Gravity.CENTER_VERTICAL);

            applyPadding();
            applyIconDrawable();

            addView(titleView, createContentLayoutParams());
        }

        /**
         * A positive tab_padding wins over the four side paddings. The sides apply only if at
         * least one is positive; otherwise the TextView keeps its own padding.
         */
        private void applyPadding() {
            if (tabPadding > 0) {
                titleView.setPadding(tabPadding, tabPadding, tabPadding, tabPadding);
            } else if (paddingLeft > 0 || paddingTop > 0 || paddingRight > 0 || paddingBottom > 0) {
                titleView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
        }

        @NonNull
        private LayoutParams createContentLayoutParams() {
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // CENTER_VERTICAL is always ORed in, so tab_gravity only decides the horizontal
            // placement.
            layoutParams.gravity = contentGravity | Gravity.CENTER_VERTICAL;
            return layoutParams;
        }

        private void applyIconDrawable() {
            Drawable icon = tab.getIcon();
            if (icon == null && tab.getTabId() != NO_VALUE) {
                icon = getResources().getDrawable(tab.getTabId());
            }
            if (icon == null) return;
            // setCompoundDrawables needs bounds already set on the drawable, which is why every
            // path below calls setBounds first.
            icon.setFilterBitmap(true);
            if (tab.getIconHeight() > 0 && tab.getIconWidth() > 0) {
                icon.setBounds(0, 0, tab.getIconWidth(), tab.getIconHeight());
            } else {
                // Without an explicit size the aspect ratio is kept. Example: a 48x48 icon with
                // tabHeight 60 gives half 30, so the bounds become 30x30. With tabHeight 120, half
                // is 60, which is above 48, so the icon stays 48x48.
                float width = icon.getIntrinsicWidth();
                float height = icon.getIntrinsicHeight();
                float ratio = width / height;
                float half = tabHeight / 2;
                // icon height is capped at half the tab height, when a tab height is set
                if (tabHeight > 0 && !(half > height)) {
                    height = half;
                }
                icon.setBounds(0, 0, (int) (ratio * height), (int) height);
            }
            // Gravity values other than LEFT, TOP, RIGHT or BOTTOM leave the icon unattached.
            switch (tab.getIconGravity()) {
                case Gravity.LEFT:
                    titleView.setCompoundDrawables(icon, null, null, null);
                    break;
                case Gravity.TOP:
                    titleView.setCompoundDrawables(null, icon, null, null);
                    break;
                case Gravity.RIGHT:
                    titleView.setCompoundDrawables(null, null, icon, null);
                    break;
                case Gravity.BOTTOM:
                    titleView.setCompoundDrawables(null, null, null, icon);
                    break;
            }
            titleView.setCompoundDrawablePadding(iconPadding);
        }

        @Override
        public void setSelected(boolean select) {
            super.setSelected(select);
            if (titleView != null) titleView.setTextColor(select ? selectedTextColor : textColor);
            if (listener != null) {
                if (select) {
                    listener.onTabSelected(tab, tabContainer.indexOfChild(this));
                } else {
                    listener.onTabUnselected(tab, tabContainer.indexOfChild(this));
                }
            }
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab, int position);

        void onTabUnselected(Tab tab, int position);
    }

    /**
     * No-op implementation, so callers override only the callback they need.
     */
    public static class SimpleOnTabSelectedListener implements OnTabSelectedListener {

        @Override public void onTabSelected(Tab tab, int position) { }

        @Override public void onTabUnselected(Tab tab, int position) { }
    }

    /**
     * Multiplies by density and rounds; for example, 5dp at density 2.75 is 13.75, which becomes
     * 14px.
     */
    private int dpToPx(int dp) {
        float scale = getResources().getDisplayMetrics().density;
        return Math.round(dp * scale);
    }
}
