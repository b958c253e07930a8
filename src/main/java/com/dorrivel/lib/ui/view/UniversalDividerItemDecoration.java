/*
 * Spaces list items with RecyclerView offsets and paints those spaces in one colour.
 * getItemOffsets reserves the gap next to each child. onDraw, which the list calls before it draws
 * its children, fills strips of the same size beside each child. Both read the orientation and
 * size fixed in the constructor.
 */
package com.dorrivel.lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps of one size and colour between the items of a list: orientation 0 puts them below rows of
 * a vertical list, 1 right of the items of a horizontal list, 2 between the cells of a grid.
 * Colour 0 leaves the gaps empty.
 */
public class UniversalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public UniversalDividerItemDecoration(Context context, int orientation) {
        // The default gap is the screen density rounded and never under 1px, so density 2.75 gives
        // 3px and 0.75 gives 1px; the colour is an opaque light grey.
        this(context, orientation, Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)), 0xFFE5E5E5);
    }

    public UniversalDividerItemDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Children being removed or not yet bound report -1 and get no gap.
        if (position < 0) {
            return;
        }
        if (orientation == 2) {
            // A layout manager other than GridLayoutManager counts as one column, so every cell
            // after the first gets only a top gap. The column comes from the position alone, which
            // holds while each item takes one span.
            int spans = parent.getLayoutManager() instanceof GridLayoutManager
                    ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
            int column = position % spans;
            // Each cell gives up the same width, so the columns stay equal: with 3 spans and a
            // 9px gap the cells lose 0+6, 3+3 and 6+0.
            outRect.left = column * size / spans;
            outRect.right = size - (column + 1) * size / spans;
            // The first row has no top gap, and every later row gets the full gap above it.
            outRect.top = position >= spans ? size : 0;
        } else if (position < count - 1) {
            if (orientation == 1) {
                outRect.right = size;
            } else {
                outRect.bottom = size;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the painting is skipped; the offsets still apply.
        if (paint.getColor() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Orientations 1 and 2 draw a strip right of the child, and 0 and 2 draw one below it,
            // so a grid gets both.
            if (orientation != 0) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
            if (orientation != 1) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            }
        }
    }
}
