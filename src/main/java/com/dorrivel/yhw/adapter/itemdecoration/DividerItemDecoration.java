/*
 * Passes the context and orientation straight to the support library's DividerItemDecoration and
 * adds no behaviour of its own.
 */
package com.dorrivel.yhw.adapter.itemdecoration;

import android.content.Context;

/**
 * A thin line between list rows (orientation as LinearLayoutManager's), drawn by the support
 * library's decoration with the theme's list divider.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
