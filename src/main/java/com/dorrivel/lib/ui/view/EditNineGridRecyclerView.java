/*
 * Editable grid of up to nine image paths plus an add tile. The string "-1" in the list stands for
 * that tile and is kept last while there is room. Clicking the tile calls onAddClick, and clicking
 * an image calls onImageClick with its position. Callers add paths through appendImages or
 * setImageList and read them back, without the tile, from getImageList.
 */
package com.dorrivel.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.R;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class EditNineGridRecyclerView extends RecyclerView {
    /**
     * Default add-tile image; an edit_nineShowAddImage attribute with a drawable replaces it.
     */
    private Drawable addImageDrawable = getResources().getDrawable(R.mipmap.add_pictures);
    private List<String> imageList = new ArrayList<>();
    private OnNineGridListener nineGridListener;
    private BaseRvAdapter<String> adapter;
    /**
     * Every cell is sized to imageWidth by imageHeight, 100dp each unless attributes set them.
     */
    private int imageWidth = DensityUtil.dp2px(getContext(), 100);
    private int imageHeight = DensityUtil.dp2px(getContext(), 100);

    /**
     * Without attributes, the field defaults above stay in force.
     */
    public EditNineGridRecyclerView(Context context) {
        super(context);

        initAdapter(context);
    }

    public EditNineGridRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);

        initAdapter(context);
    }

    public EditNineGridRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);

        initAdapter(context);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditNineGridRecyclerView);
        if (typedArray == null) {
            return;
        }
        int attrSize = typedArray.getIndexCount();
        // Only attributes present in the XML are visited, so unset ones keep their field defaults.
        for (int i = 0; i < attrSize; i++) {
            int attrIndex = typedArray.getIndex(i);
            if (attrIndex == R.styleable.EditNineGridRecyclerView_edit_nineShowAddImage) {
                addImageDrawable = (typedArray.getDrawable(attrIndex) == null ? getResources().getDrawable(R.mipmap.add_pictures) : typedArray.getDrawable(attrIndex));
            } else if (attrIndex == R.styleable.EditNineGridRecyclerView_edit_nineShowImageWidth) {
                imageWidth = typedArray.getDimensionPixelSize(attrIndex, DensityUtil.dp2px(context, 100));
            } else if (attrIndex == R.styleable.EditNineGridRecyclerView_edit_nineShowImageHeight) {
                imageHeight = typedArray.getDimensionPixelSize(attrIndex, DensityUtil.dp2px(context, 100));
            }
        }
        typedArray.recycle();
    }

    private void initAdapter(Context context) {
        adapter = new BaseRvAdapter<String>(imageList) {
            @Override
            protected RvConvertViewHolder.ConvertListener<String> createConvertHelper(int viewType) {
                return new BaseRvItemHelper<String>() {
                    @Override
                    protected int getLayoutId() {
                        return R.layout.simple_image_item;
                    }

                    @Override
                    public void onConvert(final String item, final int position) {
                        // Layout params are overwritten on each bind so the cell matches
                        // imageWidth and imageHeight whatever size the item layout declares.
                        RecyclerView.LayoutParams layoutParams = (LayoutParams) viewHolder.itemView.getLayoutParams();
                        layoutParams.width = imageWidth;
                        layoutParams.height = imageHeight;
                        viewHolder.itemView.setLayoutParams(layoutParams);
                        // The "-1" sentinel shows the add drawable; real paths load with a small
                        // placeholder and a cross-fade.
                        if (item.equals("-1")) {
                            ImageLoader.with(getContext()).asBitmap().load(addImageDrawable).into((ImageView) viewHolder.itemView.findViewById(R.id.image_item));
                        } else {
                            ImageLoader.with(getContext()).load(item).placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) viewHolder.itemView.findViewById(R.id.image_item));
                        }
                        viewHolder.itemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clicks are ignored until a listener is set. The position passed
                                // is the adapter position, which matches getImageList while the
                                // tile stays last.
                                if (nineGridListener == null) {
                                    return;
                                }
                                if (item.equals("-1")) {
                                    nineGridListener.onAddClick();
                                } else {
                                    nineGridListener.onImageClick(position);
                                }
                            }
                        });
                    }
                };
            }
        };
        setAdapter(adapter);
        // Load-more is turned off, and the list starts with only the add tile.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        adapter.addItem("-1");
        adapter.notifyDataSetChanged();
    }

    /**
     * Each path is inserted just before the last entry, which keeps the order and leaves the add
     * tile at the end: [a, -1] plus [b, c] becomes [a, b, -1] and then [a, b, c, -1]. If the list
     * then holds more than nine entries, the last entry is dropped once. For example, eight images
     * plus the tile, with one image appended, gives ten entries, and removing the tile leaves nine
     * images.
     */
    public void appendImages(List<String> paths) {
        for (int i = 0; i < paths.size(); i++) {
            imageList.add(getImageListSize() - 1, paths.get(i));
        }
        if (imageList.size() > 9) {
            imageList.remove(imageList.size() - 1);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces everything; the add tile is appended only when fewer than nine paths are given, so
     * nine or more leave no tile.
     */
    public void setImageList(List<String> paths) {
        imageList.clear();
        imageList.addAll(paths);
        if (paths.size() < 9) {
            imageList.add("-1");
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Returns a new list with the add tile filtered out.
     */
    public List<String> getImageList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            if (!imageList.get(i).equals("-1")) {
                list.add(imageList.get(i));
            }
        }
        return list;
    }

    /**
     * Leaves just the add tile.
     */
    public void clearImages() {
        imageList.clear();
        if (imageList.size() < 9) {
            imageList.add("-1");
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * The count includes the add tile when it is present.
     */
    public int getImageListSize() {
        return imageList.size();
    }


    public void setOnNineGridListener(OnNineGridListener listener) {
        this.nineGridListener = listener;
    }

    public interface OnNineGridListener {

        void onImageClick(int position);

        void onAddClick();
    }
}
