/*
 * setImagesData rebuilds the children, onMeasure makes the view as tall as it is wide and sizes
 * every child to one cell, and onLayout places the cells row by row. The column count is worked
 * out from the number of children on each pass, so measure and layout agree as long as the
 * children don't change in between.
 */
package com.quatelio.friend_module.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Square picture made of up to nine cells, e.g. a group chat's avatar from its members' avatars:
 * one item fills it, two to four make a 2x2 grid, five to nine a 3x3 grid. The adapter makes each
 * cell's ImageView and loads an item into it.
 */
public class NineGridImageView<T> extends ViewGroup {

    private static final int MAX_COUNT = 9;
    /**
     * Space between cells in dp; gap() turns it into pixels.
     */
    private static final int GAP_DP = 1;

    private NineGridImageViewAdapter<T> adapter;

    public NineGridImageView(Context context) {
        super(context);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * Shows the first nine items of the list (none when it is null); the adapter must be set first.
     */
    public void setImagesData(List<T> list) {
        // Old cells are dropped first, so each call replaces the picture, and a null list leaves
        // it blank.
        removeAllViews();
        if (list == null) {
            return;
        }
        for (int i = 0; i < Math.min(list.size(), MAX_COUNT); i++) {
            ImageView imageView = adapter.generateImageView(getContext());
            addView(imageView);
            // Each view is added before its image is loaded, in list order, so cell i holds item
            // i.
            adapter.onDisplayImage(getContext(), imageView, list.get(i));
        }
    }

    private int columns() {
        int count = getChildCount();
        return count <= 1 ? 1 : count <= 4 ? 2 : 3;
    }

    private int gap() {
        return Math.round(GAP_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * For example, width 300 px, no padding, a 3 px gap (density 3) and 3 columns give (300 − 6) /
     * 3 = 98 px.
     */
    private int cellSize(int size) {
        int columns = columns();
        return (size - getPaddingLeft() - getPaddingRight() - gap() * (columns - 1)) / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
        // A negative cell size, when padding and gaps exceed the width, is clamped to 0.
        int cell = MeasureSpec.makeMeasureSpec(Math.max(cellSize(size), 0), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(cell, cell);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        // Rows are rounded up: 5 items in 3 columns give 2 rows.
        int rows = (getChildCount() + columns - 1) / columns;
        int cell = cellSize(r - l);
        // Fewer rows than columns (e.g. two or three members) are centred vertically.
        int top = getPaddingTop() + (columns - rows) * (cell + gap()) / 2;
        // With two items, 2 columns and 1 row move the top down by half a cell plus half a gap;
        // five items, with 3 columns and 2 rows, get the same shift.
        for (int i = 0; i < getChildCount(); i++) {
            // i % columns gives the column and i / columns the row, so item 4 of a 3x3 grid sits
            // in column 1, row 1.
            int x = getPaddingLeft() + (i % columns) * (cell + gap());
            int y = top + (i / columns) * (cell + gap());
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}
