/*
 * Runs a default load-more footer: it inflates a layout holding a text view and a progress bar,
 * then switches their text and visibility for the loading, loaded, click-to-load and error
 * callbacks. bindHolder must run before any state callback, because it caches the holder and both
 * child views that those callbacks write to. The footer stays hidden (GONE) until onLoadMore,
 * onLoadStateChanged or onLoadComplete shows it.
 */
package com.jallatro.adapter.item.loadmore;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallatro.adapter.R;
import com.jallatro.adapter.holder.LoadMoreRvViewHolder;

public class DefaultLoadMoreItem implements LoadMoreRvViewHolder.LoadMoreListener {
    private LoadMoreRvViewHolder holder;

    private TextView textView; //text View
    private ProgressBar progressBar; //Progress bar

    /**
     * Only bindHolder reads this, so setOnClickListener has to be called before the holder is
     * bound; a later call does not reach the item view.
     */
    private View.OnClickListener clickListener;

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder) {
        this.holder = (LoadMoreRvViewHolder) holder;
        textView = (TextView) holder.itemView.findViewById(R.id.load_more_default_footer_text_view);
        progressBar = (ProgressBar) holder.itemView.findViewById(R.id.load_more_default_footer_progress_bar);
        holder.itemView.setOnClickListener(clickListener);
        // Starts hidden, so no footer shows before any load state has been reported.
        holder.itemView.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.load_more_default_footer, parent, false);
    }

    @Override
    public void onLoadMore() {
        // Makes the footer visible again even if click-to-load mode had set it to INVISIBLE.
        holder.itemView.setVisibility(View.VISIBLE);
        textView.setText(R.string.load_more_loading);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadStateChanged(boolean hasMore, boolean clickToLoad) {
        // In click-to-load mode the footer goes INVISIBLE, keeping its space, until
        // onLoadComplete shows it again.
        if (!clickToLoad) {
            holder.itemView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            if (hasMore) {
                textView.setText(R.string.load_more_loaded_empty);
            } else {
                textView.setText(R.string.load_more_loaded_no_more);
            }
        } else {
            holder.itemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLoadComplete() {
        holder.itemView.setVisibility(View.VISIBLE);
        textView.setText(R.string.load_more_click_to_load_more);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        // Visibility is left as it is, so an error reported while the footer is hidden keeps it
        // hidden.
        textView.setText(R.string.load_more_error);
        progressBar.setVisibility(View.GONE);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
