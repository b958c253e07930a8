/*
 * Base RecyclerView adapter that shows a list of items together with an optional header, empty
 * view, footer and load-more row, all managed by a HeaderFooterHelper. getItemCount and
 * getItemViewType map each adapter position either to one of those extra rows or to a data item,
 * and they shift data positions by the helper's header count. onCreateViewHolder then builds a
 * plain holder, a load-more holder or a converter-backed holder for each type. The item-change
 * methods apply the same header shift when they notify. getItemCount sets the helper's empty-view
 * flag, and getItemViewType checks that flag before it reports the empty view.
 */
package com.jallatro.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.jallatro.adapter.extra.HeaderFooterHelper;
import com.jallatro.adapter.holder.LoadMoreRvViewHolder;
import com.jallatro.adapter.holder.RvConvertViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类Adapter
 *
 */

public abstract class BaseCommonRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reserved view types for the extra rows. Any content type a subclass produces must differ
     * from these, because every other value goes to createConvertHelper.
     */
    public static final int TYPE_HEADER = 0x111;
    public static final int TYPE_LOAD_MORE = 0x222;
    public static final int TYPE_FOOTER = 0x333;
    public static final int TYPE_EMPTY = 0x555;

    /**
     * The list is shared by reference with the list the caller passed in, so outside changes to
     * that list change what this adapter reports. Adapter positions after the header map onto
     * indexes of this list.
     */
    protected List<T> data;

    // 辅助工具
    private HeaderFooterHelper extraHelper;

    public BaseCommonRvAdapter() {
        this(null);
    }

    public BaseCommonRvAdapter(List<T> data) {
        // A null list becomes an empty ArrayList so that size() and get() work without null
        // checks. The helper is given this adapter.
        this.data = data == null ? new ArrayList<T>() : data;
        extraHelper = new HeaderFooterHelper(this);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType){
            case TYPE_HEADER:
                viewHolder = new SimpleViewHolder(extraHelper.getHeaderLayout());
                break;
            case TYPE_EMPTY:
                viewHolder = new SimpleViewHolder(extraHelper.getEmptyView());
                break;
            case TYPE_FOOTER:
                viewHolder = new SimpleViewHolder(extraHelper.getFooterLayout());
                break;
            case TYPE_LOAD_MORE:
                // The load-more row uses the helper's listener both to inflate its view and as the
                // holder's listener.
                LoadMoreRvViewHolder.LoadMoreListener listener = extraHelper.getLoadMoreViewHolder();
                viewHolder = new LoadMoreRvViewHolder(listener.createView(parent),listener);
                break;
            default:
                // Any other type is a content row. The subclass supplies a converter for it, the
                // converter inflates the view, and the holder is given the converter and this
                // adapter.
                RvConvertViewHolder.ConvertListener<T> listener1 = createConvertHelper(viewType);
                viewHolder = new RvConvertViewHolder(listener1.createView(parent),listener1,this);
                break;
        }

        return viewHolder;
    }

    protected abstract RvConvertViewHolder.ConvertListener<T> createConvertHelper(int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only converter-backed rows receive per-position data here. Header, empty, footer and
        // load-more holders get nothing.
        if(holder instanceof RvConvertViewHolder){
            RvConvertViewHolder viewHolder = (RvConvertViewHolder) holder;
            // getItem takes the adapter position and removes the header offset itself, while the
            // converter receives the data index. With one header, adapter position 3 yields
            // data.get(2) and pos 2.
            viewHolder.listener.onConvert(getItem(position), position - extraHelper.getHeaderCount());
        }else if(holder instanceof LoadMoreRvViewHolder){
            LoadMoreRvViewHolder viewHolder = (LoadMoreRvViewHolder) holder;
        }else if(holder instanceof SimpleViewHolder){
            SimpleViewHolder viewHolder = (SimpleViewHolder) holder;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // When a header is present, it always occupies position 0.
        if (extraHelper.getHeaderLayout() != null && position == 0) {
            return TYPE_HEADER;
        }
        // The empty-state branch applies only while data is empty, the helper reports the empty
        // view as both set and present, and the position is one of the first three slots.
        if (data.size() == 0 && extraHelper.isEmptyViewSet() && extraHelper.getEmptyView() != null && position <= 2) {
            // 这里有一个只显示一个头布局 / EmptyView / FootView 三个的逻辑
            if ((extraHelper.isEmptyEnabled() || extraHelper.isFooterEnabled()) && position == 1) {
                if (extraHelper.getHeaderLayout() == null && extraHelper.getFooterLayout() != null) {
                    return TYPE_FOOTER;
                }
                if (extraHelper.getHeaderLayout() != null) {
                    return TYPE_EMPTY;
                }

            } else if (position == 0) {
                // At position 0 with no header, the row is the empty view.
                if (extraHelper.getHeaderLayout() == null) {
                    return TYPE_EMPTY;
                }
                if (extraHelper.getFooterLayout() != null) {
                    return TYPE_EMPTY;
                }
            }
        } else {
            // With a header and either flag enabled, position 2 is reported as a footer before the
            // data-based rules below are checked.
            if (position == 2 && (extraHelper.isEmptyEnabled() || extraHelper.isFooterEnabled())) {
                if (extraHelper.getHeaderLayout() != null) {
                    return TYPE_FOOTER;
                }
            }
            // The slot right after the last item is the load-more row when it is visible, and the
            // footer otherwise; every later slot is a footer. With one header, five items and both
            // flags off: 0 is the header, 1 to 5 are items, 6 is load-more or footer, and 7 onward
            // are footers.
            if (position == data.size() + getExtraHelper().getHeaderCount()) {
                return extraHelper.isLoadMoreVisible() ? TYPE_LOAD_MORE : TYPE_FOOTER;
            } else if (position > data.size() + extraHelper.getHeaderCount()) {
                return TYPE_FOOTER;
            }
        }
        // 这里对 position 已经矫正了
        return super.getItemViewType(position - extraHelper.getHeaderCount());
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // In a staggered grid the extra rows are made full-span, so they stretch across all
        // columns instead of taking one cell.
        if ((type == TYPE_EMPTY || type == TYPE_HEADER || type == TYPE_FOOTER || type == TYPE_LOAD_MORE)
                && holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The helper's scroll listener is registered here and removed in
        // onDetachedFromRecyclerView, so each attach needs its matching detach.
        recyclerView.addOnScrollListener(extraHelper.getScrollListener());
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // In grid layouts, extra rows get the full span count. With 3 spans, a header returns
            // 3. Content rows take 1 span, or whatever the load-more helper returns for their data
            // index when that helper exists.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    boolean isFull = type == TYPE_EMPTY || type == TYPE_HEADER || type == TYPE_FOOTER || type == TYPE_LOAD_MORE;
                    if (extraHelper.getLoadMoreHelper() == null) {
                        return isFull ? gridManager.getSpanCount() : 1;
                    }
                    return isFull ? gridManager.getSpanCount() : extraHelper.getLoadMoreHelper().getSpanSize(
                            gridManager, position - extraHelper.getHeaderCount());
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(extraHelper.getScrollListener());
    }


    @Override
    public int getItemCount() {
        // The base count is the items, plus the header and footer counts, plus one for a visible
        // load-more row.
        int count = data.size() + extraHelper.getHeaderCount() + extraHelper.getFooterCount()
                + (extraHelper.isLoadMoreVisible() ? 1 : 0);
        // With no items but an empty view, empty slots are added. When the base count is 0, one of
        // the two branches adds them whatever the flags are; otherwise they are added only when
        // either flag is on.
        if (data.size() == 0 && extraHelper.getEmptyView() != null) {
            if (count == 0 && (!extraHelper.isEmptyEnabled() || extraHelper.isFooterEnabled())) {
                count += extraHelper.getEmptyCount();
            } else if (extraHelper.isEmptyEnabled() || extraHelper.isFooterEnabled()) {
                count += extraHelper.getEmptyCount();
            }
            // 显示了header，未禁用emptyView
            if ((extraHelper.isEmptyEnabled() && extraHelper.getHeaderCount() == 1 && count == 1) || count == 0) {
                // 设置 empty view 已被设置
                extraHelper.setEmptyViewSet(true);
                count += extraHelper.getEmptyCount();
            }
        }
        return count;
    }


    // ====================  update data  ====================

    public T getItem(int position) {
        // The position must belong to a content row. It is an adapter position, not a data index,
        // and the header count is subtracted here.
        return data.get(position - extraHelper.getHeaderCount());
    }

    public List<T> getData() {
        return data;
    }


    /**
     * 添加一个数据
     *
     * @param item
     */
    public void addItem(T item) {
        addItem(data.size(), item);
    }

    /**
     * 在指定的位置添加数据
     *
     * @param pos
     * @param item
     */
    public void addItem(int pos, T item) {
        data.add(pos, item);
        // The notify position adds the header count so that it matches the adapter position. With
        // one header, data index 0 is notified as position 1.
        notifyItemInserted(pos + extraHelper.getHeaderCount());
    }

    /**
     * 移除一个item
     *
     * @param item
     */
    public void removeItem(T item) {
        // The item must be in the list. Otherwise indexOf gives -1, which List.remove(int) rejects
        // with IndexOutOfBoundsException before any notify.
        removeItemAt(data.indexOf(item));
    }

    /**
     * 移除一个item
     *
     * @param pos
     */
    public void removeItemAt(int pos) {
        data.remove(pos);
        // The removed row is notified at its data index plus the header count.
        notifyItemRemoved(pos + extraHelper.getHeaderCount());
    }

    /**
     * 添加数据
     *
     * @param items
     */
    public void addItems(List<T> items) {
        addItems(data.size(), items);
    }

    /**
     * 插入数据
     *
     * @param items
     */
    public void addItems(int pos, List<T> items) {
        data.addAll(pos, items);
        // Notifies a range that starts at the shifted position, with one row for each inserted
        // item.
        notifyItemRangeInserted(pos + extraHelper.getHeaderCount(), items.size());
    }


    /**
     * 设置数据
     *
     * @param data
     */
    public void setData(@NonNull List<T> data) {
        // Unlike the constructor, this does not replace null. The new list is used by reference,
        // and the whole view is refreshed.
        this.data = data;
        notifyDataSetChanged();
    }

    public HeaderFooterHelper getExtraHelper() {
        return extraHelper;
    }

    /**
     * Holder for header, empty and footer views. The helper supplies these views whole, so they
     * need no binding.
     */
    private static class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

}
