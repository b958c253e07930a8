/*
 * Binds one cell of a photo-picker grid. Position 0 is always a camera tile that starts image
 * capture into a new timestamped file. Every other position shows a photo with a checkbox. Ticking
 * or unticking edits the selectedPaths list given to the constructor, caps it at maxSelectCount,
 * refreshes the save button in the host activity and writes the list into the fragment's
 * arguments. Tapping a photo opens BrowsePhotoActivity with both lists, and the result returns to
 * the fragment.
 */
package com.dorrivel.yhw.adapter.item;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.FileUtil;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.image.Photo;
import com.dorrivel.yhw.ui.activity.photo.BrowsePhotoActivity;
import com.dorrivel.yhw.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;

public class PhotoItem extends BaseRvItemHelper<Photo> {

    @BindView(R.id.photo)
    ImageView photoIv;
    @BindView(R.id.select)
    CheckBox select;

    /**
     * Held by reference, so additions and removals made here change the caller's own list.
     */
    private ArrayList<String> selectedPaths;
    private ArrayList<String> photoPaths;
    private int maxSelectCount;
    private Fragment fragment;

    private View containerView;

    /**
     * @param photoPaths    图片列表
     * @param selectedPaths 已经选择的图片
     * @param maxSelectCount 最大可选择图片数
     * @param fragment      所在的 Fragment
     */
    public PhotoItem(ArrayList<String> photoPaths, ArrayList<String> selectedPaths, int maxSelectCount ,Fragment fragment) {
        this.photoPaths = photoPaths;
        this.selectedPaths = selectedPaths;
        this.maxSelectCount = maxSelectCount;
        this.fragment = fragment;
    }

    /**
     * 更新完成按钮
     */
    private void updateSaveButton() {
        // The button is looked up in the fragment's activity on every call, so it is only affected
        // while that activity's layout holds R.id.save. With no selection it is unclickable at 0.5
        // alpha; otherwise it is clickable at full alpha.
        View button = fragment.getActivity().findViewById(R.id.save);
        if (button != null) {
            button.setClickable(selectedPaths.size() > 0);
            button.setAlpha(selectedPaths.size() > 0 ? 1.0f : 0.5f);
        }
    }

    /**
     * Path of the file most recently created for a camera capture; it is set only in the camera
     * tile's click handler.
     */
    private String cameraPhotoPath;

    @Override
    public void onConvert(final Photo photo, final int position) {

        // The first cell ignores its Photo and becomes the camera tile, with the checkbox hidden
        // because it cannot be selected.
        if (position == 0) {
            select.setVisibility(View.GONE);

            Glide.with(photoIv.getContext())
                    .load(Integer.valueOf(R.mipmap.grid_camera)).into(photoIv);
            photoIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = AppManager.getInstance().getTopActivity();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Nothing happens when external storage is not mounted, because the capture
                    // file is created there.
                    if (!StorageUtils.isExternalStorageMounted())
                        return;

                    // The current millisecond time becomes the file name, so each capture gets a
                    // new file. FileUtil.createFile makes the file before the camera is told to
                    // write into it through EXTRA_OUTPUT.
                    cameraPhotoPath = Environment.getExternalStorageDirectory() + "/51yhw/temp/camera/" + System.currentTimeMillis() + ".jpg";
                    File photo = new File(cameraPhotoPath);
                    FileUtil.createFile(photo);
                    activity.getIntent().putExtra("take_photo", cameraPhotoPath);
                    intent.putExtra("orientation", 0);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
                    // Started from the top activity rather than the fragment, so the result with
                    // request code 100 goes to that activity's onActivityResult.
                    activity.startActivityForResult(intent, 100);
                }
            });
        } else {
            select.setVisibility(View.VISIBLE);
            Glide.with(photoIv.getContext())
                    .load(photo.originalPath).apply(new RequestOptions().centerCrop())
                    .into(photoIv);

            // Refreshed on every bind so the button matches the shared selection even before any
            // checkbox is tapped.
            updateSaveButton();

            photoIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    Intent intent = new Intent(context, BrowsePhotoActivity.class);
                    intent.putStringArrayListExtra("img_list", photoPaths);
                    intent.putStringArrayListExtra("select_img_list", selectedPaths);
                    intent.putExtra("max_select", maxSelectCount);
                    intent.putExtra("select_position", position);
                    intent.putExtra("edit_state", true);
                    // Started through the fragment, so the result for request code 200 comes back
                    // to the fragment. The position sent is the adapter position, which counts the
                    // camera tile at 0.
                    fragment.startActivityForResult(intent, 200);
                }
            });

            // The tick is recomputed from the shared list on every bind, so a recycled view does
            // not keep an earlier photo's state.
            select.setChecked(selectedPaths.indexOf(photo.originalPath) != -1);
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles itself before this listener runs, so isChecked already
                    // holds the new state.
                    if (select.isChecked()) {
                        selectedPaths.add(photo.originalPath);
                    } else {
                        selectedPaths.remove(photo.originalPath);
                    }
                    // Going over the cap undoes the tick. With maxSelectCount 9 and 9 paths
                    // selected, ticking a tenth makes the size 10, so the box is unchecked, the
                    // path is removed again and a toast names the limit.
                    if (selectedPaths.size() > maxSelectCount) {
                        select.setChecked(false);
                        selectedPaths.remove(photo.originalPath);
                        ToastUtils.show("你最多只能选择" + maxSelectCount + "张图片");
                    }
                    updateSaveButton();
                    // Stores the current selection in the fragment's arguments under
                    // "select_img_list", the same key sent to BrowsePhotoActivity.
                    fragment.getArguments().putStringArrayList("select_img_list",selectedPaths);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_photo;
    }
}
