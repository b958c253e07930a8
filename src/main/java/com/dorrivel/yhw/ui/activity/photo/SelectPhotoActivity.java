/*
 * Hosts a photo-selection fragment and returns the chosen image paths to the caller as a
 * string-list extra. init creates the fragment and calls checkPerm, which attaches it to the
 * container only once camera and external-storage permissions are held; otherwise EasyPermissions
 * asks for them under request code 101. The selected list is read from the fragment's arguments
 * bundle, so that bundle is the state this activity and the fragment share. The save button and an
 * OK take-photo result both end the activity with RESULT_OK and that list.
 */
package com.dorrivel.yhw.ui.activity.photo;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.OnClick;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.ui.fragment.photo.SelectPhotoFragment;

import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SelectPhotoActivity extends BaseActivity {

    /**
     * Request code checked in onActivityResult; an OK result adds the taken photo's path to the
     * list before finishing.
     */
    public static final int    REQUEST_CODE_TAKE_PHOTO   = 100;
    public static final int    REQUEST_CODE_SELECT_PHOTO = 200;
    public static final String EXTRA_SELECT_IMG_LIST     = "select_img_list";
    public static final String EXTRA_TAKE_PHOTO          = "take_photo";
    /**
     * Created once in init and reused by every attach and by both result paths, which read its
     * arguments.
     */
    private SelectPhotoFragment photoFragment;

    @Override
    public void init(Bundle savedInstanceState) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById(R.id.save).setClickable(false);
        photoFragment = SelectPhotoFragment.newInstance();
        checkPerm();

    }

    @Override
    public void initEvent() {

    }

    /**
     * The annotation makes EasyPermissions call this method again once request 101 is granted, so
     * the same method both asks for permissions and attaches the fragment.
     */
    @AfterPermissionGranted(101)
    private void checkPerm() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container,photoFragment);
            // commitAllowingStateLoss lets the attach go through even if it runs after the
            // activity state was saved, as can happen when it is reached from a permission
            // callback.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            EasyPermissions.requestPermissions(this, "" + getString(R.string.app_name) + "访问此设备的相机和访问本地存储。", 101, perms);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_select_photo;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @OnClick(R.id.save)
    public void onClick() {
        // A missing list entry becomes an empty list, so the caller receives a non-null list even
        // when nothing was picked.
        ArrayList<String> imgList = photoFragment.getArguments().getStringArrayList(EXTRA_SELECT_IMG_LIST);
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_SELECT_IMG_LIST,imgList);
        setResult(RESULT_OK,data);
        finish();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PHOTO:
                if (resultCode != RESULT_OK) break;
                ArrayList<String> imgList = photoFragment.getArguments().getStringArrayList(EXTRA_SELECT_IMG_LIST);
                if (imgList == null) {
                    imgList = new ArrayList<>();
                }
                // The path is read from this activity's own launch intent under EXTRA_TAKE_PHOTO,
                // not from the returned data.
                imgList.add(getIntent().getStringExtra(EXTRA_TAKE_PHOTO));

                Intent data1 = new Intent();
                data1.putStringArrayListExtra(EXTRA_SELECT_IMG_LIST,imgList);
                setResult(RESULT_OK,data1);
                finish();
                break;
            // Reached on a result with code 101: without both permissions the activity closes,
            // otherwise the fragment is attached the same way as in checkPerm.
            case 101:
                if (!EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})){
                    finish();
                    return;
                }
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container,photoFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;

        }
    }
}
