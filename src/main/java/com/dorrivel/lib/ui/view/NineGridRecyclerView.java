/*
 * Read-only grid showing at most nine images from a list of paths, each resolved through
 * AppConfig.toFullImgUrl. setImageList picks the first nine for display and rebuilds the span
 * count and the adapter. Cells are squares sized from the screen width, except that a lone image
 * is sized to its own shape. A click goes to the registered listener or, without one, opens
 * PreviewImageActivity over the full list. Glide requests pause while a fling settles.
 */
package com.dorrivel.lib.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.R;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class NineGridRecyclerView extends RecyclerView {
    public static boolean imageLoadEnabled = true;
    public static boolean preloadEnabled = false;
    /**
     * Three columns, also used in the width calculation as three 5dp gaps.
     */
    protected static final int MAX_COLUMNS = 3;
    private int gridWidth;
    /**
     * The full list as last given, used for the preview, while displayList may hold only its first
     * nine.
     */
    private List<String> imageUrls = new ArrayList<>();
    private OnImageClickListener onItemClickListener;
    private List<String> displayList;
    private int itemSize;
    /**
     * When false, a single image is shown as an ordinary square cell instead of being sized to its
     * shape.
     */
    private boolean showStatus = true;

    public NineGridRecyclerView(Context context) {
        super(context);
        addDividerDecoration();
    }

    public NineGridRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addDividerDecoration();
    }

    public NineGridRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addDividerDecoration();
    }

    public void setShowStatus(boolean show) {
        showStatus = show;
    }

    private void addDividerDecoration() {
        // Keeps the divider from being added more than once to the same view.
        if (getItemDecorationCount() == 0) {
            addItemDecoration(new UniversalDividerItemDecoration(getContext(), 2, DensityUtil.dp2px(getContext(), 5), 0));
        }
    }

    public void setImageList(List<String> list) {
        // A null list empties the display but keeps the previous imageUrls for the preview.
        if (list == null) {
            displayList = new ArrayList<>();
        } else {
            this.imageUrls = list;
            if (list.size() > 9) {
                // subList is a view of the caller's list, so 12 paths show 9 cells while the
                // preview still gets all 12.
                displayList = list.subList(0, 9);
            } else {
                displayList = list;
            }
        }
        refreshLayout();
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Requests pause only while settling after a fling, and resume on idle or drag.
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                Glide.with(getContext()).resumeRequests();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                Glide.with(getContext()).resumeRequests();
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                Glide.with(getContext()).pauseRequests();
                break;
        }
    }

    private void refreshLayout() {
        // Available width is the screen width minus 15dp padding on each side and three 5dp gaps.
        // With density 2 and a 720px screen that is 720 - 60 - 30 = 630, and each cell is 630 / 3
        // = 210px.
        gridWidth = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - DensityUtil.dp2px(getContext(), 15) * 2 - DensityUtil.dp2px(getContext(), 5) * (MAX_COLUMNS);
        itemSize = gridWidth / 3;
        LinearLayout.LayoutParams recyclerViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        // One image gets one column; two or four get two columns, so four form a 2x2 block; every
        // other count, zero included, gets three.
        if (displayList.size() == 1) {
            gridLayoutManager.setSpanCount(1);
        } else if (displayList.size() == 4 || displayList.size() == 2) {
            gridLayoutManager.setSpanCount(2);
        } else if (displayList.size() > 4 || displayList.size() < 4) {
            gridLayoutManager.setSpanCount(3);
        }
        setLayoutManager(gridLayoutManager);
        setLayoutParams(recyclerViewParams);
        setFocusable(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setNestedScrollingEnabled(false);
        // A new adapter is made each time so the span count and sizes computed here apply to every
        // cell.
        setAdapter(new ImageAdapter());
    }

    public void setOnClickImageItemListener(OnImageClickListener listener) {
        this.onItemClickListener = listener;
    }

    public class ImageAdapter extends Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(getContext());
            // Cells start as itemSize squares with the small placeholder until binding loads the
            // image.
            LayoutParams lp = new LayoutParams(itemSize, itemSize);
            imageView.setImageResource(R.mipmap.default_img_small);
            imageView.setLayoutParams(lp);
            return new ImageHolder(imageView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ImageHolder imageHolder = (ImageHolder) holder;
            if (displayList.size() > 0) {
                // A lone image is first loaded as a bitmap to learn its shape, then sized relative
                // to gridWidth.
                if (displayList.size() == 1 && showStatus) {
                    ImageLoader.with(getContext()).asBitmap().placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small).load(AppConfig.toFullImgUrl(displayList.get(position))).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap re, Transition<? super Bitmap> glideAnimation) {
                            showBitmap(re, glideAnimation);
                        }

                        public void showBitmap(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            ImageView imageView = (ImageView) holder.itemView;
                            LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // With gridWidth 630, a tall image (height over three widths) becomes
                            // 315 x 525 and a wide one 420 x 280. Otherwise the width is 315 and
                            // the height follows the image's ratio, so 800 x 1000 gives 315 x 393.
                            if (height > width * 3) {
                                //超长图，固定宽高比显示
                                width = gridWidth / 2;
                                height = width * 5 / 3;
                            } else if (height < width) {
                                //宽图，固定宽高比显示
                                width = gridWidth * 2 / 3;
                                height = width * 2 / 3;
                            } else {
                                //正常图，按原图比例计算高度
                                width = gridWidth / 2;
                                height = height * width / resource.getWidth();
                            }
                            layoutParams.height = height;
                            layoutParams.width = width;
                            imageView.layout(0, 0, width, height);
                            imageView.setLayoutParams(layoutParams);
                            // The bitmap is rescaled to exactly the chosen size before it is
                            // displayed.
                            ImageLoader.with(getContext()).asBitmap().load(scaleBitmap(resource, width, height)).override(width, height).into(imageView);
                        }
                    });
                } else {
                    // Multi-image cells are reset to itemSize squares and center-cropped to fill
                    // them.
                    ImageView imageView = (ImageView) holder.itemView;
                    LayoutParams layoutParams = (LayoutParams) imageView.getLayoutParams();
                    layoutParams.width = itemSize;
                    layoutParams.height = itemSize;
                    imageView.layout(0, 0, itemSize, itemSize);
                    imageView.setLayoutParams(layoutParams);
                    ImageLoader.with(getContext()).asDrawable().centerCrop().placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small).load(AppConfig.toFullImgUrl(displayList.get(position))).override(itemSize, itemSize).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                }
            }
            imageHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener, the preview opens on this position over every path in
                    // imageUrls. No "type" extra is sent, so it opens in view mode without the
                    // delete button.
                    if (onItemClickListener != null) {
                        onItemClickListener.onImageClick(position);
                    } else {
                        ArrayList<String> photoStrings = new ArrayList<>();
                        for (int i = 0; i < imageUrls.size(); i++) {
                            photoStrings.add(AppConfig.toFullImgUrl(imageUrls.get(i)));
                        }
                        Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                        intent.putExtra("index", position);
                        intent.putStringArrayListExtra("photo_preview_list", photoStrings);
                        getContext().startActivity(intent);
                    }
                }
            });
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            // On every recycle, the Glide memory cache is cleared and a garbage collection is
            // requested.
            super.onViewRecycled(holder);
            Glide.get(getContext()).clearMemory();
            System.gc();
        }

        @Override
        public int getItemCount() {
            return displayList.size();
        }

        public class ImageHolder extends RecyclerView.ViewHolder {
            public ImageHolder(View itemView) {
                super(itemView);
            }
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position);
    }

    /**
     * Scales each axis on its own, so the result takes the target's aspect ratio. For example,
     * 1000 x 800 to 420 x 280 uses factors 0.42 and 0.35, with filtering on.
     */
    public static Bitmap scaleBitmap(Bitmap origin, double newWidth, double newHeight) {
        float width = origin.getWidth();
        float height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(origin, 0, 0, (int) width, (int) height, matrix, true);
    }
}
