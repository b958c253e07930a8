package com.jallatro.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RV adapter's base ViewHolder, Header type.
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Adds no state of its own; the header view is held only by the base ViewHolder.
     */
    public HeaderViewHolder(View headerView) {
        super(headerView);
    }

    /**
     * Listen to header click.
     */
    public interface HeaderClickListener {
        void onClick(View view);
    }
}
