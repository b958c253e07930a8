/*
 * Hosts image cropping. init places a new CutPhotoFragment in the container and keeps a reference
 * to it, the save button asks that fragment to save the cropped image, and getToolbarHeight
 * reports the toolbar's measured height. The request code, path and cut-type keys and the square
 * and rectangle values are declared for other code; this class reads none of them.
 */
package com.dorrivel.yhw.ui.activity.photo;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.photo.CutPhotoFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * @编辑图片
 */

public class CutPhotoActivity extends BaseActivity {

    /**
     * 请求码
     */
    public static final int REQUEST_CODE_CUT = 400;
    /**
     * 裁剪的图片
     */
    public static final String EXTRA_IMG_PATH = "img_path";
    /**
     * 裁剪的类型
     */
    public static final String EXTRA_CUT_TYPE = "cut_type";
    /**
     * 正方形
     */
    public static final String CUT_TYPE_SQUARE = "square";
    /**
     * 长方形
     */
    public static final String CUT_TYPE_RECTANGLE = "rectangle";

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.save)
    TextView save;

    private CutPhotoFragment cutFragment;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_cut_photo;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void init(Bundle savedInstanceState) {

        // The fragment reference is kept because onClick calls it directly.
        cutFragment = CutPhotoFragment.newInstance();

        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), cutFragment);

    }

    @OnClick(R.id.save)
    public void onClick() {

        cutFragment.saveCroppedImage();
    }

    /**
     * 获取toolbar的高度
     */
    public int getToolbarHeight() {

        // getHeight returns zero until the toolbar has been laid out.
        return toolbar.getHeight();
    }
}
