/*
 * Creates or edits a personal photo album entry with a remark, a "top" switch and a grid of
 * images. The host activity's intent decides the mode ("edit_album" or "upload_album") and the
 * entry tag, and these choose which API call submit uses. In edit mode, photoList holds the server
 * photos still shown, and deletedPhotoUrls collects the ones removed in the previewer. submitEdit
 * then uploads only grid entries after the kept server photos. Every submit path ends in
 * handleUploadResult, which on success clears the picture cache, broadcasts and closes the
 * activity.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.ui.view.EditNineGridRecyclerView;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.common.ImagePicker;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.EditAlbumParams;
import com.dorrivel.tribes_module.data.request.tribe.UploadAlbumParams;
import com.dorrivel.tribes_module.data.request.tribe.UploadEditStaffAlbum;
import com.dorrivel.tribes_module.data.response.tribe.AlbumItemInfo;
import com.dorrivel.tribes_module.data.response.tribe.PhotoList;
import com.dorrivel.tribes_module.ui.activity.tribes.ReleasePersonalDemeanourActivity;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class ReleasePersonalDemeanourFragment extends BaseFragment {

    @BindView(R2.id.release_edit)
    EditText releaseEdit;
    @BindView(R2.id.image_recycler_view)
    EditNineGridRecyclerView imageRecyclerView;
    @BindView(R2.id.release_checkbox)
    SwitchButton releaseCheckbox;
    @BindView(R2.id.top_news_layout)
    RelativeLayout topNewsLayout;
    @BindView(R2.id.release_button)
    Button releaseButton;

    /**
     * Compared against the intent's "type" extra. Any other value leaves both submit branches
     * unused.
     */
    public static String EDIT_ALBUM_TYPE = "edit_album";
    public static String UPLOAD_ALBUM_TYPE = "upload_album";

    private String type = "";
    /**
     * The entry tag holds a string resource id, either R.string.pre_entry or
     * R.string.normal_input, which selects the staff or the normal album API.
     */
    private int entryTag;
    private AlbumItemInfo albumItemInfo = null;
    private String userId = "";
    private String staffId = "";//职员ID
    private String tribeId = "";
    private String loginUserId = "";
    /**
     * These are the photo URLs removed during this edit, with no duplicates, sent with the edit
     * request so the server can drop them.
     */
    private List<String> deletedPhotoUrls = new ArrayList<>();
    /**
     * These are the server photos still shown in the grid, in grid order. The grid's leading
     * entries correspond one-to-one with this list.
     */
    private List<PhotoList> photoList = new ArrayList<>();

    public ReleasePersonalDemeanourFragment() {

    }

    public static ReleasePersonalDemeanourFragment newInstance() {

        Bundle args = new Bundle();
        ReleasePersonalDemeanourFragment fragment = new ReleasePersonalDemeanourFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_release_personal_demeanour;
    }

    /**
     * All mode data comes from the activity's intent rather than fragment arguments. Edit mode
     * reads the parcelled album; upload mode reads the user, tribe and login user ids.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        type = getActivity().getIntent().getStringExtra("type");
        entryTag = getActivity().getIntent().getIntExtra("tag", 0);
        staffId = getActivity().getIntent().getStringExtra("staff_id");

        if (type.equals(EDIT_ALBUM_TYPE)) {
            albumItemInfo = getActivity().getIntent().getParcelableExtra("album_item_info");
        } else if (type.equals(UPLOAD_ALBUM_TYPE)) {
            userId = getActivity().getIntent().getStringExtra("user_id");
            tribeId = getActivity().getIntent().getStringExtra("tribe_id");
            loginUserId = getActivity().getIntent().getStringExtra("login_user_id");
        }
        // The top switch row is shown only for the normal_input entry tag.
        topNewsLayout.setVisibility(entryTag == R.string.normal_input ? View.VISIBLE : View.GONE);

    }

    /**
     * Only edit mode pre-fills views, and it needs albumItemInfo from initView, so initView must
     * run first.
     */
    @Override
    public void loadData() {
        if (type.equals(EDIT_ALBUM_TYPE)) {
            fillEditData();
        }
    }

    /**
     * The switch is on only when isTop equals "1". Grid entries are full image URLs built from
     * each photo's imagePath, in photoList order.
     */
    private void fillEditData() {
        releaseEdit.setText(StringUtils.isEmpty(albumItemInfo.remark) ? "" : albumItemInfo.remark);
        releaseCheckbox.setChecked(!StringUtils.isEmpty(albumItemInfo.isTop) && albumItemInfo.isTop.equals("1"));
        photoList.addAll(albumItemInfo.photoList);
        List<String> imagePreviewList = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            imagePreviewList.add(AppConfig.toFullImgUrl(photoList.get(i).imagePath));
        }
        imageRecyclerView.setImageList(imagePreviewList);
    }

    @Override
    public void release() {
        imageRecyclerView.setOnNineGridListener(new EditNineGridRecyclerView.OnNineGridListener() {
            @Override
            public void onAddClick() {
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    // For example, a grid size of 3 lets the picker return up to 7 images.
                    ImagePicker.pickImages(ReleasePersonalDemeanourFragment.this, 10 - imageRecyclerView.getImageListSize());

                } else {
                    // Ask for the camera and storage permissions
                    EasyPermissions.requestPermissions(ReleasePersonalDemeanourFragment.this, "要允许" + getString(R.string.app_name) + "访问此设备的相机和访问本地存储。",
                            1011, perms);
                }
            }

            @Override
            public void onImageClick(int position) {
                Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                // Unlike the enterprise page, this also passes the page_release marker to the
                // previewer.
                intent.putExtra("page_release", R.string.release_personal_demeanour);
                intent.putExtra("type", R.string.image_list_edit);
                intent.putExtra("index", position);
                intent.putStringArrayListExtra("photo_preview_list", (ArrayList<String>) imageRecyclerView.getImageList());
                startActivityForResult(intent, 17);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 17:
                    List<String> imagePreviewList = data.getStringArrayListExtra("photo_preview_list");
                    // In edit mode, each returned delete index within photoList's bounds records
                    // that photo's URL once and removes it from photoList. This keeps photoList
                    // aligned with the grid's leading entries.
                    if (type.equals(EDIT_ALBUM_TYPE)) {
                        List<Integer> deleteImageIndexList = data.getIntegerArrayListExtra("delete_image_index_list");
                        if (deleteImageIndexList != null && deleteImageIndexList.size() > 0) {
                            for (int i = 0; i < deleteImageIndexList.size(); i++) {
                                if (deleteImageIndexList.get(i) < photoList.size()) {
                                    String photoUrl = photoList.get(deleteImageIndexList.get(i)).photoUrl;
                                    if (!StringUtils.isEmpty(photoUrl) && !deletedPhotoUrls.contains(photoUrl)) {
                                        deletedPhotoUrls.add(photoUrl);
                                        photoList.remove((int) deleteImageIndexList.get(i));
                                    }

                                }
                            }
                        }
                    }

                    // A null preview list is passed to the grid as is here.
                    imageRecyclerView.setImageList(imagePreviewList);
                    break;
                // Picker selections are appended to the grid by their compressed paths. Appending
                // after existing entries keeps server photos first, which submitEdit relies on.
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        images.add(selectList.get(i).getCompressPath());
                    }
                    imageRecyclerView.appendImages(images);
                    break;
            }
        }
    }

    @OnClick({R2.id.release_button})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.release_button) {
            // A grid size of 1 or less is rejected with a toast before any request is built.
            if (imageRecyclerView.getImageListSize() <= 1) {
                ToastUtils.show("请选择图片上传");
                return;
            }
            String remark = releaseEdit.getText().toString();
            // The switch state is sent as the string "1" or "0".
            String isTop = releaseCheckbox.isChecked() ? "1" : "0";
            if (type.equals(EDIT_ALBUM_TYPE)) {
                submitEdit(remark, isTop);
            } else if (type.equals(UPLOAD_ALBUM_TYPE)) {
                submitUpload(remark, isTop);
            }
        }
    }

    /**
     * All grid entries are uploaded as "file[]" parts named image0.jpg, image1.jpg and so on. The
     * entry tag then picks the staff or normal upload call. The staff call sends only staffId and
     * remark, without isTop.
     */
    private void submitUpload(String remark, String isTop) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < imageRecyclerView.getImageList().size(); i++) {
            String path = imageRecyclerView.getImageList().get(i);
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            String fileName = "image" + i + ".jpg";
            builder.addFormDataPart("file[]", fileName, requestBody);
        }

        if (entryTag == R.string.pre_entry) {
            UploadEditStaffAlbum uploadEditStaffAlbum = new UploadEditStaffAlbum(staffId, remark);
            builder.addFormDataPart("p", JsonUtils.toJson(uploadEditStaffAlbum));

            handleUploadResult(ApiLocator.getTribeApi().uploadStaffAlbum(builder.build()));
        } else if (entryTag == R.string.normal_input) {
            // When the logged-in user is the album owner, an empty string is sent in place of
            // loginUserId.
            UploadAlbumParams uploadAlbumParams = new UploadAlbumParams(tribeId, userId, loginUserId.equals(userId) ? "" : loginUserId, remark, isTop);
            builder.addFormDataPart("p", JsonUtils.toJson(uploadAlbumParams));

            handleUploadResult(ApiLocator.getTribeApi().uploadAlbum(builder.build()));
        }
    }

    private void submitEdit(String remark, String isTop) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Upload starts at photoList.size(), so only images added after the kept server photos are
        // sent. For example, with 2 kept photos and a grid list of 5, the indices 2 to 4 go up as
        // image2.jpg to image4.jpg.
        for (int i = photoList.size(); i < imageRecyclerView.getImageList().size(); i++) {
            String path = imageRecyclerView.getImageList().get(i);
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            String fileName = "image" + i + ".jpg";
            builder.addFormDataPart("file[]", fileName, requestBody);
        }

        if (entryTag == R.string.pre_entry) {
            // Both edit calls send deletedPhotoUrls along with the album id and remark; only the
            // normal edit also sends isTop.
            UploadEditStaffAlbum editStaffAlbum = new UploadEditStaffAlbum(albumItemInfo.id, remark, deletedPhotoUrls);
            builder.addFormDataPart("p", JsonUtils.toJson(editStaffAlbum));

            handleUploadResult(ApiLocator.getTribeApi().editStaffAlbum(builder.build()));
        } else if (entryTag == R.string.normal_input) {
            EditAlbumParams editAlbumParams = new EditAlbumParams(albumItemInfo.id, remark, isTop, deletedPhotoUrls);
            builder.addFormDataPart("p", JsonUtils.toJson(editAlbumParams));

            handleUploadResult(ApiLocator.getTribeApi().editAlbum(builder.build()));
        }
    }

    private void handleUploadResult(Flowable<HttpResult<String>> flowable) {
        // Retry is disabled, and the request is tied to this fragment's lifecycle with a loading
        // indicator.
        HttpRequestBuilderImpl.create(getContext()).setFlowableLoadingWithLifecycle(flowable, this).setRetry(false).execute(new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String uploadResult) {
                // On success it clears the picture selector's cache directory and shows the
                // callback's message. It then broadcasts with the activity class name as the
                // action and finishes the activity. On error it shows the exception's message.
                PictureFileUtils.deleteCacheDirFile(getContext());
                ToastUtils.show(getErrorMessage());
                getContext().sendBroadcast(new Intent(ReleasePersonalDemeanourActivity.class.getName()));
                getActivity().finish();
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtils.show(e.getErrorMessage());
            }

        });
    }
}
