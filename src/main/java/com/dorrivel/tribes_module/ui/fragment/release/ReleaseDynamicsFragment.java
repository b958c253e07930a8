/*
 * Builds and posts a tribe topic made of text, up to nine images and an optional top-news flag, in
 * the plain-text mode or the image-and-text mode picked by the launching intent. `initContent`
 * asks the server whether the top-news option may be shown and, in image mode, sets up an image
 * grid whose list `imagePaths` always ends with a "-1" add placeholder while fewer than nine
 * photos are held. Photos come back from the picker and the preview screen through
 * `onActivityResult`, which rewrites `imagePaths`. Every change to the text or the images goes
 * through `updateReleaseButton`. `onViewClicked` packs the text, flag and photo files into one
 * multipart form and closes the activity on success.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.release.SaveTopic;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.message.TribeStatus;
import com.dorrivel.tribes_module.common.ImagePicker;
import com.dorrivel.tribes_module.item.image.ReleaseImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发布动态
 */
public class ReleaseDynamicsFragment extends BaseFragment {


    @BindView(R2.id.release_edit)
    EditText releaseEdit;
    @BindView(R2.id.image_recycler_view)
    RecyclerView imageRecyclerView;
    @BindView(R2.id.release_checkbox)
    CheckBox releaseCheckbox;
    @BindView(R2.id.top_news_layout)
    RelativeLayout topNewsLayout;
    @BindView(R2.id.release_button)
    Button releaseButton;


    /**
     * Launch mode from the intent extra "type": a string resource id, where
     * `R.string.dynamics_image_text` turns on the image grid.
     */
    private int type;
    private String tribeId;
    private BaseRvAdapter imageAdapter;
    /**
     * Image paths shown by the grid, plus a trailing "-1" entry standing for the add slot. This
     * list backs the adapter and is edited directly before each `notifyDataSetChanged`.
     */
    private List<String> imagePaths = new ArrayList<>();


    public static ReleaseDynamicsFragment newInstance() {
        ReleaseDynamicsFragment fragment = new ReleaseDynamicsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_release_dynamics;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Both values come from the host activity's intent, so the launcher must supply "tribe_id"
        // and "type". A missing "type" falls back to 0, which selects the text-only layout.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        type = getActivity().getIntent().getIntExtra("type", 0);
        setPreload(false);
    }

    @Override
    public void loadData() {
        initContent();
    }

    /**
     * Attaches the text watcher, so the release button is re-evaluated after every edit of the
     * text field.
     */
    @Override
    public void release() {
        //内容改变监听器
        releaseEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateReleaseButton();
            }
        });


    }

    private void initContent() {
        // Starts disabled and dimmed, because there is no text or photo yet; `updateReleaseButton`
        // enables it later.
        releaseButton.setClickable(false);
        releaseButton.setAlpha(0.5f);

        //查询商会是否可以发布置顶新闻
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getStaffApi().checkTribeOwner(JsonUtils.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<TribeStatus>() {
                    @Override
                    public void onSuccess(TribeStatus tribeStatus) {
                        topNewsLayout.setVisibility(tribeStatus.status ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(RequestResultException e) {

                    }
                });


        if (type == R.string.dynamics_image_text) {
            imageRecyclerView.setVisibility(View.VISIBLE);
            // The adapter wraps `imagePaths` itself, so the placeholder handling below changes
            // what the grid shows.
            imageAdapter = new BaseRvAdapter<String>(imagePaths) {
                @Override
                protected RvConvertViewHolder.ConvertListener createConvertHelper(int layoutResId) {
                    return new ReleaseImageItem(new ReleaseImageItem.ImageActionListener() {
                        @Override
                        public void onAddClick() {
                            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                            if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                                // Limits the picker so the total stays at nine photos, counting
                                // the "-1" placeholder as one entry. For example, with three
                                // photos plus the placeholder there are four entries, so six more
                                // may be picked.
                                ImagePicker.pickImages(ReleaseDynamicsFragment.this, 10 - imageAdapter.getData().size());
                            } else {
                                // Request code 1011 marks this permission request; the picker is
                                // not opened here, so the user must tap the add slot again after
                                // granting.
                                EasyPermissions.requestPermissions(ReleaseDynamicsFragment.this, "要允许" + getString(R.string.app_name) + "访问此设备的相机和访问本地存储。", 1011, perms);
                            }
                        }

                        @Override
                        public void onImageClick(int position) {
                            ArrayList<String> photos = new ArrayList<>();
                            // Drops the trailing "-1" placeholder, so that only real photos go to
                            // the preview screen. `position` indexes into this filtered list.
                            photos.addAll(imagePaths.get(imagePaths.size() - 1).equals("-1") ? imagePaths.subList(0, imagePaths.size() - 1) : imagePaths);
                            Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                            intent.putExtra("type", R.string.image_list_edit);
                            intent.putExtra("index", position);
                            intent.putStringArrayListExtra("photo_preview_list", photos);
                            // Request code 17 is handled in `onActivityResult`, which replaces
                            // `imagePaths` with the list the preview screen returns.
                            ReleaseDynamicsFragment.this.startActivityForResult(intent, 17);
                        }
                    });
                }
            };
            imageAdapter.getExtraHelper().setLoadMoreEnabled(false);
            imageRecyclerView.setAdapter(imageAdapter);
            addAddButton();

        } else {
            imageRecyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving `imagePaths` unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        // Inserts before the last index so the "-1" placeholder stays at the end.
                        // For example, ["a","-1"] plus "b" becomes ["a","b","-1"]. The compressed
                        // file path is what gets uploaded.
                        imagePaths.add(imagePaths.size() - 1, selectList.get(i).getCompressPath());
                    }
                    // Once nine photos plus the placeholder reach ten entries, the trailing
                    // placeholder is removed, so the add slot disappears. For example, ["-1"] with
                    // nine picks becomes ten entries, then nine photos.
                    if (imagePaths.size() >= 10) {
                        imagePaths.remove(imagePaths.remove(imagePaths.size() - 1));
                    }
                    imageAdapter.notifyDataSetChanged();
                    updateReleaseButton();
                    break;
                case 17:
                    ArrayList<String> photoPreviewList = data.getStringArrayListExtra("photo_preview_list");
                    // A missing list is treated as empty, so every photo is cleared and only the
                    // placeholder is re-added below.
                    if (photoPreviewList == null) photoPreviewList = new ArrayList<>();
                    imagePaths.clear();
                    imagePaths.addAll(photoPreviewList);
                    // Re-adds the add slot only while fewer than nine photos remain, which keeps
                    // the nine-photo limit used by the picker.
                    if (imagePaths.size() < 9) {
                        addAddButton();
                    }
                    imageAdapter.notifyDataSetChanged();
                    updateReleaseButton();
                    break;
            }
        }
    }

    private void updateReleaseButton() {
        // A size above one means at least one photo besides the "-1" placeholder, so either
        // non-blank text or one image enables release.
        if (!StringUtils.isEmpty(releaseEdit.getText().toString().trim()) || imagePaths.size() > 1) {
            releaseButton.setClickable(true);
            releaseButton.setAlpha(1.0f);
        } else {
            releaseButton.setClickable(false);
            releaseButton.setAlpha(0.5f);
        }
    }

    /**
     * Appends the "-1" sentinel. The rest of the class treats this entry as the add slot rather
     * than as a photo, and it is skipped when previewing and uploading.
     */
    private void addAddButton() {
        imageAdapter.addItem("-1");
        imageAdapter.notifyDataSetChanged();
    }

    @OnClick({R2.id.release_button, R2.id.release_checkbox})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.release_checkbox) {
            // Toggles the selected state by hand; `isSelected()`, not the checked state, is what
            // becomes the "1"/"0" top-news flag sent below.
            releaseCheckbox.setSelected(!releaseCheckbox.isSelected());
        } else if (view.getId() == R.id.release_button) {

            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // Form part "p" carries the JSON of the tribe id, the untrimmed text and the flag.
            multipartBodyBuilder.addFormDataPart("p", JsonUtils.toJson(new SaveTopic(tribeId, releaseEdit.getText().toString(), releaseCheckbox.isSelected() ? "1" : "0")));
            if (imagePaths.size() > 1) {
                for (int i = 0; i < imagePaths.size(); i++) {
                    // The placeholder is skipped. File names use the list index, so the numbering
                    // matches positions in `imagePaths`, for example "image0.jpg".
                    if (!imagePaths.get(i).equals("-1")) {
                        RequestBody file = RequestBody.create(MediaType.parse("image/jpg"),
                                new File(imagePaths.get(i)));
                        multipartBodyBuilder.addFormDataPart("file[]", "image" + i + ".jpg", file);
                    }
                }
            }

            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableLoadingWithLifecycle(ApiLocator.getStaffApi()
                            .saveTopic(multipartBodyBuilder.build()), this)
                    .setRetry(false)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            // On success, shows the callback's own message.
                            ToastUtils.show(getErrorMessage());
                            if(getActivity()!=null){
                                // Broadcasts an intent whose action is this class's fully
                                // qualified name, so registered receivers can react to the new
                                // topic before the activity closes.
                                getActivity().sendBroadcast(new Intent(ReleaseDynamicsFragment.class.getName()));
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtils.show(e.getErrorMessage());
                        }
                    });
        }
    }

}
