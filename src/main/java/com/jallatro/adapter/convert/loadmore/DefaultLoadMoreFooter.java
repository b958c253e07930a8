/*
 * Default load-more row. It inflates a footer layout with a text view and a progress bar, and
 * changes their text and visibility as loading, completion, end of data and errors are reported.
 * bindHolder must run before any state callback, because those callbacks use the holder and the
 * views it looks up.
 */
package com.jallatro.adapter.convert.loadmore;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallatro.adapter.R;
import com.jallatro.adapter.holder.LoadMoreRvViewHolder;

public class DefaultLoadMoreFooter implements LoadMoreRvViewHolder.LoadMoreListener {

    private LoadMoreRvViewHolder holder;
    private TextView textView;

    private ProgressBar progressBar;

    private View.OnClickListener clickListener;

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder) {
        this.holder = (LoadMoreRvViewHolder) holder;
        this.textView = (TextView) holder.itemView.findViewById(R.id.load_more_default_footer_text_view);
        this.progressBar = (ProgressBar) holder.itemView.findViewById(R.id.load_more_default_footer_progress_bar);
        // The click listener is read at bind time, so setOnClickListener must be called before the
        // holder is bound for the listener to take effect.
        holder.itemView.setOnClickListener(clickListener);
        // The row starts hidden and takes no space until loading begins or a state is reported.
        holder.itemView.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        return LayoutInflater.from(context).inflate(R.layout.load_more_default_footer,parent,false);
    }

    @Override
    public void onLoadMore() {
        holder.itemView.setVisibility(View.VISIBLE);
        this.textView.setText(R.string.load_more_loading);
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadStateChanged(boolean isEmpty, boolean isHideFooter) {
        if (isHideFooter) {
            // INVISIBLE, unlike GONE, keeps the row's space while hiding its content.
            holder.itemView.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
            if (isEmpty) {
                this.textView.setText(R.string.load_more_loaded_empty);
            } else {
                this.textView.setText(R.string.load_more_loaded_no_more);
            }
        }
    }

    @Override
    public void onLoadComplete() {
        holder.itemView.setVisibility(View.VISIBLE);
        this.textView.setText(R.string.load_more_click_to_load_more);
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        // Only the text and progress bar change here; the row's visibility stays as it was.
        this.textView.setText(R.string.load_more_error);
        this.progressBar.setVisibility(View.GONE);
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
