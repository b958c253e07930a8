/*
 * Full-screen pager that shows image paths passed in the launching intent. It starts at a given
 * index and displays a "current/total" counter. When the "type" extra equals
 * R.string.image_list_edit, it is in edit mode and shows back and delete buttons; deleting removes
 * the current photo and records its index. Otherwise a long press offers to save the image. The
 * back button or the back key hands the possibly shortened list and the deleted indexes back as
 * the result, then finishes.
 */
package com.dorrivel.lib.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.luck.picture.lib.photoview.PhotoView;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.R;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.ui.view.ViewPagerFixed;
import com.dorrivel.lib.util.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class PreviewImageActivity extends BaseActivity implements View.OnClickListener {

    ViewPagerFixed imagePager;
    ImageView backButton, deleteButton;
    TextView hintText;
    private ArrayList<String> photoList = new ArrayList<>();
    /**
     * Positions removed, each taken against the list as it stood at that moment; deleting the
     * first of [a, b, c] twice records [0, 0].
     */
    private ArrayList<Integer> deletedIndexes = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    private Drawable defaultDrawable;
    /**
     * Compared with R.string.image_list_edit to choose edit mode; the intent default of 0 never
     * matches a resource id, so it means view mode.
     */
    private int previewType = 0;
    private int startIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Translucent status bar from API 19 on; from API 21 the bar is also painted black, and
        // the tint manager is given black as well.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);

            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.BLACK);
            }

            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.black);
        }
        imagePager = (ViewPagerFixed) findViewById(R.id.image_pager);
        backButton = (ImageView) findViewById(R.id.pager_back);
        hintText = (TextView) findViewById(R.id.hint_text);
        deleteButton = (ImageView) findViewById(R.id.delete_image);
        backButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // Callers must supply this extra, since getCount and the counter read its size.
        photoList = getIntent().getStringArrayListExtra("photo_preview_list");
        previewType = getIntent().getIntExtra("type", 0);
        startIndex = getIntent().getIntExtra("index", 0);

        // The placeholder bitmap arrives as a serialized HashMap keyed by the same name as the
        // extra; any cast or lookup failure is printed and leaves defaultDrawable null.
        try {
            HashMap<String, Bitmap> bitmapHashMap = (HashMap<String, Bitmap>) getIntent().getSerializableExtra("photo_preview_default_image");
            if (bitmapHashMap != null) {
                defaultDrawable = ImageUtil.toDrawable(getResources(), bitmapHashMap.get("photo_preview_default_image"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        deleteButton.setVisibility(previewType == R.string.image_list_edit ? View.VISIBLE : View.GONE);
        backButton.setVisibility(previewType == R.string.image_list_edit ? View.VISIBLE : View.GONE);

        // The adapter is set before setCurrentItem so that there is a page to jump to.
        initPager();
        imagePager.setCurrentItem(startIndex);
    }

    private void initPager() {
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return photoList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a fresh zoomable PhotoView; placeholder and error both use the
                // drawable from the intent, which may be null.
                PhotoView view = new PhotoView(PreviewImageActivity.this);
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.with(PreviewImageActivity.this).asBitmap().placeholder(defaultDrawable).error(defaultDrawable).load(photoList.get(position)).into(view);
                container.addView(view);
                // Long press to save is offered only outside edit mode, and it saves the path at
                // this page's position.
                if (previewType != R.string.image_list_edit) {
                    view.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                            builder.setItems(new String[]{"保存到手机"}, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ImageUtil.saveImage(PreviewImageActivity.this, photoList.get(position), PreviewImageActivity.this);
                                }
                            });
                            builder.show();
                            return true;
                        }
                    });
                }
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, which
                // is what makes a deleted photo disappear instead of leaving stale views.
                return PagerAdapter.POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        imagePager.setAdapter(pagerAdapter);
        // The counter is 1-based: the second of five photos shows "2/5".
        hintText.setText((imagePager.getCurrentItem() + 1) + "/" + photoList.size());
        imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                hintText.setText((imagePager.getCurrentItem() + 1) + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // returnResult sets the result and calls finish before the default key handling runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            returnResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void returnResult() {
        // Reuses the launching intent, so its other extras such as index and type travel back with
        // the result.
        Intent resultIntent = getIntent();
        resultIntent.putStringArrayListExtra("photo_preview_list", photoList);
        resultIntent.putIntegerArrayListExtra("delete_image_index_list", deletedIndexes);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pager_back) {
            returnResult();
        } else if (id == R.id.delete_image) {
            // The index is recorded before removal so it refers to the list as it stood when this
            // delete happened.
            deletedIndexes.add(imagePager.getCurrentItem());
            photoList.remove(imagePager.getCurrentItem());
            pagerAdapter.notifyDataSetChanged();
            hintText.setText((imagePager.getCurrentItem() + 1) + "/" + photoList.size());
            // Deleting the last photo closes the preview at once with the result.
            if (photoList.size() == 0) {
                returnResult();
            }
        }
    }
}
