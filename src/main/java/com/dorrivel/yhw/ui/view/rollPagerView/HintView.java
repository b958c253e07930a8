/*
 * Page indicator contract: setupHints builds the marks once per set of pages, and setCurrent then
 * moves the highlight by real page index.
 */
package com.dorrivel.yhw.ui.view.rollPagerView;

/**
 * The page indicator of a RollPagerView.
 */
public interface HintView {
    /**
     * Builds one mark per page; gravity 0, 1, 2 = left, center, right.
     */
    void setupHints(int pageCount, int gravity);

    void setCurrent(int current);
}
