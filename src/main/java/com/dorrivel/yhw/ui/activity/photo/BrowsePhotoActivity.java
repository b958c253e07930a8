/*
 * A full-screen photo pager that can also act as a picker. init builds one PhotoFragment per path
 * from img_list, opens at select_position and, in edit mode, seeds the selection from
 * select_img_list. The checkbox listener adds or removes the current page's path while enforcing
 * max_select, and the page listener keeps the checkbox and the "n/total" title in step. Save and
 * toolbar-up return the selection as select_img_list with RESULT_OK.
 */
package com.dorrivel.yhw.ui.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.adapter.CommonFragmentPagerAdapter;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.photo.PhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @浏览大图
 */
public class BrowsePhotoActivity extends BaseActivity {

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_BROWSE = 199;
    /**
     * 图片地址List
     */
    public static final String EXTRA_IMG_LIST = "img_list";
    /**
     * 起始下标
     */
    public static final String EXTRA_SELECT_POSITION = "select_position";
    /**
     * 是否是编辑模式
     */
    public static final String EXTRA_EDIT_STATE = "edit_state";
    /**
     * 最多选择几张
     */
    public static final String EXTRA_MAX_SELECT = "max_select";

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.select)
    CheckBox select;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    /**
     * 是否是编辑模式
     */
    private boolean editMode = false;
    /**
     * 最多选择几张
     */
    private int maxSelect = 0;
    /**
     * 查看图片的下标
     */
    private int position = 0;
    /**
     * 图片地址List
     */
    private ArrayList<String> imgList;
    /**
     * 已选择图片地址List
     */
    private ArrayList<String> selectedImgList;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_browse_photo;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        imgList = getIntent().getStringArrayListExtra(EXTRA_IMG_LIST);
        // A missing list becomes empty so the size and loop below work. position is not clamped,
        // so in edit mode it must be a valid index for the imgList.get(position) call.
        imgList = imgList == null ? new ArrayList<>() : imgList;

        editMode = getIntent().getBooleanExtra(EXTRA_EDIT_STATE, false);
        maxSelect = getIntent().getIntExtra(EXTRA_MAX_SELECT, 0);
        position = getIntent().getIntExtra(EXTRA_SELECT_POSITION, 0);

        List<Fragment> list = new ArrayList<>();

        //编辑模式
        if (editMode) {
            // The selection list is created only in edit mode; in view mode it stays null, which
            // updateSaveState checks for.
            selectedImgList = getIntent().getStringArrayListExtra("select_img_list");
            selectedImgList = selectedImgList == null ? new ArrayList<>() : selectedImgList;
            // The checkbox starts checked if the first page shown is already in the selection.
            select.setChecked(selectedImgList.indexOf(imgList.get(position)) != -1);
        }

        for (String model : imgList) list.add(PhotoFragment.newInstance(model));

        viewPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), list));

        viewPager.setCurrentItem(position);

        llEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Pages are counted from 1: with 5 images and position 2 the title reads "3/5".
        toolbarTitle.setText(position + 1 + "/" + imgList.size());

        updateSaveState();

    }

    @Override
    public void initEvent() {

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the pager's current item, not the position field, which holds only the
                // starting index.
                String imgPath = imgList.get(viewPager.getCurrentItem());

                if (select.isChecked()) {
                    //添加
                    selectedImgList.add(imgPath);

                    updateSaveState();
                } else {
                    //移除
                    selectedImgList.remove(imgPath);

                    updateSaveState();
                }

                //超过最大选择
                if (selectedImgList.size() > maxSelect) {
                    select.setChecked(false);
                    selectedImgList.remove(imgPath);
                    ToastUtils.show("你最多只能选择" + maxSelect + "张图片");
                }

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Outside edit mode the checkbox is hidden along with llEdit, and its state is not
                // synced.
                if (editMode) {

                    boolean check = selectedImgList.contains(imgList.get(position));

                    select.setChecked(check);
                }

                toolbarTitle.setText(position + 1 + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 更新 保存按钮状态
     */
    private void updateSaveState() {
        // 非编辑模式下没有已选择列表
        if (selectedImgList == null) {
            return;
        }
        // Save is clickable only with at least one selection, and it is drawn at half alpha while
        // empty.
        save.setClickable(selectedImgList.size() > 0);
        save.setAlpha(selectedImgList.size() > 0 ? 1.0f : 0.5f);
    }


    @OnClick(R.id.save)
    public void onClick() {

        Intent intent = new Intent();

        // The SELECT_PHOTO_INFO flag lets the caller tell a save apart from an up-navigation
        // result, which omits it.
        intent.putStringArrayListExtra("select_img_list", selectedImgList);
        intent.putExtra("SELECT_PHOTO_INFO", true);

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // In edit mode, up navigation also returns the current selection with RESULT_OK, so
        // leaving through the toolbar keeps the changes. In view mode no result is set.
        if (editMode) {

            Intent intent = new Intent();
            intent.putStringArrayListExtra("select_img_list", selectedImgList);

            setResult(RESULT_OK, intent);
        }

        return super.onSupportNavigateUp();
    }
}
