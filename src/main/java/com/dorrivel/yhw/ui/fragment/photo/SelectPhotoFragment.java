/*
 * Shows the device's photos grouped into galleries, lets the user pick some, and hands the chosen
 * paths back to the hosting activity as its result. A loader delivers the gallery list, and its
 * callback fills the album spinner with gallery names and builds the grid adapter for the first
 * gallery. Later spinner selections point that adapter at the chosen gallery's photo list.
 * Selected paths live in selectedPhotoPaths, one list shared by reference with every PhotoItem.
 * onActivityResult either finishes the activity with a path list or replaces that shared list and
 * keeps it in the fragment arguments for a later camera result.
 */
package com.dorrivel.yhw.ui.fragment.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.util.FileUtil;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.PhotoItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.image.Gallery;
import com.dorrivel.yhw.data.image.Photo;
import com.dorrivel.yhw.data.loader.PhotosLoaderCallbacks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 选择图片列表
 */

public class SelectPhotoFragment extends BaseFragment {

    @BindView(R.id.photo_album_name)
    Spinner photoAlbumName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * 最大选择数量
     */
    private int maxSelect = 0;
    /**
     * Assigned only inside the loader callback, and only when at least one gallery exists; until
     * then it is null.
     */
    private BaseRvAdapter<Photo> photoAdapter;

    /**
     * Created in init and never reassigned, so the same list object reaches every PhotoItem;
     * onActivityResult changes it in place.
     */
    private ArrayList<String> selectedPhotoPaths;
    /**
     * Request code handled by the first branch of onActivityResult, which appends currentPhotoPath
     * to the stored selection.
     */
    private static final int photoRequestCode = 100;

    //临时字段，存储拍照后的图片的地址
    private String currentPhotoPath;
    //用于加载手机上的图片地址和资料
    private List<Gallery> galleries;

    public static SelectPhotoFragment newInstance() {

        // The empty Bundle is still attached so getArguments() is non-null when onActivityResult
        // later reads and writes the selection there.
        Bundle args = new Bundle();

        SelectPhotoFragment fragment = new SelectPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_select_photo;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        selectedPhotoPaths = new ArrayList<>();
    }

    @Override
    public void initEvent() {


    }

    @Override
    public void initData() {
        super.initData();
        loadGalleries();
    }

    /**
     * 读取手机图片
     */
    private void loadGalleries() {
        // The limit comes from the hosting activity's intent, not the fragment arguments, and
        // stays 0 when the extra is absent; it is read before the loader starts so the PhotoItem
        // built in the callback receives it.
        maxSelect = getActivity().getIntent().getIntExtra("max_select", 0);
        // The loader is keyed by getId(), so initLoader reuses an existing loader with that id
        // instead of starting a new one.
        getLoaderManager().initLoader(getId(), getArguments(), new PhotosLoaderCallbacks(getContext(), new PhotosLoaderCallbacks.OnPhotosLoadFinished() {
            @Override
            public void onLoadFinished(final List<Gallery> galleryList) {
                //建立相册列表
                SelectPhotoFragment.this.galleries = galleryList;
                List<String> titles = new ArrayList<>();
                // Titles follow list order, so a spinner position is also the index into
                // galleryList and into hasPlaceholder.
                for (int i = 0; i < galleryList.size(); i++) {
                    titles.add(galleryList.get(i).name);
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, titles);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                photoAlbumName.setAdapter(arrayAdapter);
                // One flag per gallery records whether the extra Photo has already been put at the
                // front of that gallery's list, so switching back and forth inserts it only once.
                final boolean[] hasPlaceholder = new boolean[galleryList.size()];
                // Cleared and refilled in place rather than replaced, so PhotoItems created
                // earlier read the paths of whichever gallery is now shown.
                final ArrayList<String> shownPhotoPaths = new ArrayList<>();
                photoAlbumName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (!hasPlaceholder[position]) {
                            // The inserted Photo moves every real photo in that gallery up by one
                            // index.
                            galleryList.get(position).photos.add(0, new Photo(0, ""));
                            hasPlaceholder[position] = true;
                        }
                        shownPhotoPaths.clear();
                        shownPhotoPaths.addAll(galleryList.get(position).getPhotoPaths());
                        // The adapter is pointed at the gallery's own list, so the inserted first
                        // entry is displayed as well.
                        photoAdapter.setData(galleryList.get(position).photos);
                        photoAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // With no galleries the spinner keeps an empty adapter and photoAdapter stays
                // null.
                if (galleryList.isEmpty()) {
                    return;
                }
                //加载默认第一个相册的图片作为content区域展示
                galleryList.get(0).photos.add(0, new Photo(0, ""));
                // The spinner also reports position 0 as selected once its new adapter is laid
                // out; without this flag that call would insert a second extra Photo into the
                // first gallery.
                hasPlaceholder[0] = true;
                shownPhotoPaths.addAll(galleryList.get(0).getPhotoPaths());
                // The spinner listener above dereferences photoAdapter, so it must be assigned
                // within this same callback. The callback returns above if no gallery was found.
                photoAdapter = new BaseRvAdapter<Photo>(galleryList.get(0).photos) {
                    @Override
                    protected RvConvertViewHolder.ConvertListener createConvertHelper(int layoutId) {
                        // The paths given to PhotoItem come from the gallery currently shown. selectedPhotoPaths is
                        // passed by reference, so later changes show after notifyDataSetChanged.
                        return new PhotoItem(shownPhotoPaths, selectedPhotoPaths, maxSelect, SelectPhotoFragment.this);
                    }
                };
                recyclerView.setAdapter(photoAdapter);
            }
        }));
    }


    /**
     * Handles two request codes: 100 finishes with the stored selection plus currentPhotoPath, or
     * deletes that file on cancel; 200 either finishes with the returned list or adopts it as the
     * current selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == photoRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Starts from the selection stored by the request 200 branch, or an empty list;
                // two stored paths plus the new capture return three.
                ArrayList<String> photoPaths = getArguments().getStringArrayList("select_img_list");
                if (photoPaths == null) {
                    photoPaths = new ArrayList<>();
                }
                photoPaths.add(currentPhotoPath);
                Intent intent = new Intent();
                intent.putStringArrayListExtra("select_img_list", photoPaths);
                // getActivity() is null once the fragment is detached, and then no result is set
                // and nothing finishes.
                if (getActivity() != null) {
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (currentPhotoPath != null) {
                    FileUtil.deleteFile(new File(currentPhotoPath));
                }
                // Reset after the cancelled capture's file is removed.
                currentPhotoPath = "";
            }
        } else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                // True means finish with the returned list; false means stay on this screen and
                // take the returned list as the new selection.
                if (data.getBooleanExtra("SELECT_PHOTO_INFO", false)) {
                    ArrayList<String> result = data.getStringArrayListExtra("select_img_list");
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("select_img_list", result);
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                } else {
                    // Cleared and refilled rather than reassigned so every PhotoItem still holding
                    // this list sees the change after the refresh.
                    selectedPhotoPaths.clear();
                    selectedPhotoPaths.addAll(data.getStringArrayListExtra("select_img_list"));
                    photoAdapter.notifyDataSetChanged();
                    // Stores this same list object in the arguments, where the request 100 branch
                    // reads it and appends to it.
                    getArguments().putStringArrayList("select_img_list", selectedPhotoPaths);
                }
            }
        }
    }
}
