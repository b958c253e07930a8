/*
 * Lets the user write an enterprise topic (text plus up to a grid of local images) and posts it as
 * a multipart form. The host's lifecycle calls initViews through loadData and release to register
 * listeners. Every change to the text or image grid goes through updateReleaseButton, which
 * decides whether the release button is active. The release click leads to submitTopic, which
 * builds the form, sends it through EnterpriseHelper.saveAlbum and, on success, broadcasts and
 * closes the host activity. Results from the previewer and the picker come back through
 * onActivityResult.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.ui.activity.PreviewImageActivity;
import com.dorrivel.lib.ui.view.EditNineGridRecyclerView;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.common.ImagePicker;
import com.dorrivel.tribes_module.data.api.helper.EnterpriseHelper;
import com.dorrivel.tribes_module.data.request.Id;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseContent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class ReleaseEnterpriseTopicFragment extends BaseFragment {


    /**
     * These three views are assigned by the matching ViewBinding class and are null again after
     * unbind, so they are only usable between bind and unbind.
     */
    @BindView(R2.id.release_edit)
    EditText releaseEdit;
    @BindView(R2.id.image_recycler_view)
    EditNineGridRecyclerView imageRecyclerView;
    @BindView(R2.id.release_button)
    Button releaseButton;

    public ReleaseEnterpriseTopicFragment() {

    }

    /**
     * The argument bundle is empty; nothing is passed in through it.
     */
    public static ReleaseEnterpriseTopicFragment newInstance() {

        Bundle args = new Bundle();

        ReleaseEnterpriseTopicFragment fragment = new ReleaseEnterpriseTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_release_enterprise_topic;
    }

    /**
     * The lifecycle hook that sets up the button and grid listener here is loadData; initView is
     * left empty.
     */
    @Override
    public void loadData() {
        initViews();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * The button starts inactive at half opacity, and only updateReleaseButton can make it
     * clickable again.
     */
    private void initViews() {
        releaseButton.setClickable(false);
        releaseButton.setAlpha(0.5f);

        imageRecyclerView.setOnNineGridListener(new EditNineGridRecyclerView.OnNineGridListener() {
            @Override
            public void onAddClick() {
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    // The picker limit is 10 minus the grid's current size. For example, a grid
                    // size of 4 lets the picker return up to 6 images.
                    ImagePicker.pickImages(ReleaseEnterpriseTopicFragment.this, 10 - imageRecyclerView.getImageListSize());

                } else {
                    // Ask for the camera and storage permissions
                    EasyPermissions.requestPermissions(ReleaseEnterpriseTopicFragment.this, "要允许" + getString(R.string.app_name) + "访问此设备的相机和访问本地存储。",
                            1011, perms);
                }
            }

            @Override
            public void onImageClick(int position) {
                // The previewer gets the current path list and the tapped index. Its edited list
                // returns under request code 17 and replaces the grid contents.
                Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                intent.putExtra("type", R.string.image_list_edit);
                intent.putExtra("index", position);
                intent.putStringArrayListExtra("photo_preview_list", (ArrayList<String>) imageRecyclerView.getImageList());
                startActivityForResult(intent, 17);
            }
        });
    }

    /**
     * The release hook registers the text watcher, so each edit of the text re-runs
     * updateReleaseButton.
     */
    @Override
    public void release() {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled preview or pick leaves the grid unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 17:
                    List<String> imagePreviewList = data.getStringArrayListExtra("photo_preview_list");

                    // A missing list is treated as empty, so the grid is cleared instead of
                    // receiving null.
                    if (imagePreviewList == null) {
                        imagePreviewList = new ArrayList<>();
                    }
                    imageRecyclerView.setImageList(imagePreviewList);
                    updateReleaseButton();
                    break;

                case 188:
                    // Picker selections are added to the grid by their compressed paths and
                    // appended after the existing images.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        images.add(selectList.get(i).getCompressPath());
                    }
                    imageRecyclerView.appendImages(images);

                    updateReleaseButton();
                    break;
            }
        }
    }

    /**
     * The button stays inactive only when the trimmed text is empty and the grid size is 1 or
     * less. For example, text "  " with size 1 disables it, while text "a" or a size of 2 enables
     * it.
     */
    private void updateReleaseButton() {
        String comment = releaseEdit.getText().toString().trim();

        if (StringUtils.isEmpty(comment) && imageRecyclerView.getImageListSize() <= 1) {
            releaseButton.setClickable(false);
            releaseButton.setAlpha(0.5f);
        } else {
            releaseButton.setClickable(true);
            releaseButton.setAlpha(1f);
        }

    }

    /**
     * This handler does not recheck the text or images; it depends on the button being clickable
     * only when updateReleaseButton allowed it.
     */
    @OnClick({R2.id.release_button})
    public void onViewClicked() {
        submitTopic();
    }

    private void submitTopic() {
        // The "p" part carries the untrimmed text as JSON of EnterpriseContent.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        EnterpriseContent enterpriseContent = new EnterpriseContent(releaseEdit.getText().toString());
        builder.addFormDataPart("p", JsonUtils.toJson(enterpriseContent));

        // Image parts are added only when the grid size is above 1. Each path becomes a "file[]"
        // part named by its index, for example image0.JPG, image1.JPG.
        if (imageRecyclerView.getImageListSize() > 1) {
            for (int i = 0; i < imageRecyclerView.getImageList().size(); i++) {
                String path = imageRecyclerView.getImageList().get(i);
                File file = new File(path);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                String fileName = "image" + i + ".JPG";
                builder.addFormDataPart("file[]", fileName, requestBody);
            }
        }

        // On success it shows a toast and sends a broadcast whose action is this class's name. It
        // then finishes the host activity, so listeners must register for that exact action
        // string.
        EnterpriseHelper.saveAlbum(this, builder.build(), new BaseResultCallback<Id>() {
            @Override
            public void onSuccess(Id uploadResult) {
                ToastUtils.show("发布成功");
                getActivity().sendBroadcast(new Intent(ReleaseEnterpriseTopicFragment.class.getName()));
                getActivity().finish();
            }

            @Override
            public void onError(RequestResultException e) {

            }
        });
    }
}
