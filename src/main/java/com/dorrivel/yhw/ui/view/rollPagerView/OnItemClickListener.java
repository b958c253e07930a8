/*
 * Receives page taps passed on by RollPagerView; with a LoopPagerAdapter the position is already
 * reduced to the range 0 to real count − 1.
 */
package com.dorrivel.yhw.ui.view.rollPagerView;

/**
 * A tap on a RollPagerView page, by its position in the adapter's real pages.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
