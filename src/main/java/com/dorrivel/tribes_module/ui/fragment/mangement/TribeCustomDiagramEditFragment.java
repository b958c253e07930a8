/*
 * Shows a tribe's promotional image, lets the user pick and crop a replacement, and uploads it.
 * newInstance stores the tribe id and the current image location in the arguments, initView reads
 * them back, and loadData draws that image into the price view. Tapping the image opens the
 * picker, and onActivityResult swaps contentImgPath for the picked file's compressed path and
 * redraws it. Saving sends a multipart form with the tribe id as JSON plus the file, then
 * broadcasts the new path on the in-app "tribe_info_edit" action and pops this page off the back
 * stack.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.TopicHelper;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.common.ImagePicker;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 修改宗派的宣传图片
 */
public class TribeCustomDiagramEditFragment extends BaseFragment {

    @BindView(R2.id.price)
    ImageView price;
    @BindView(R2.id.save_btn)
    Button saveBtn;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds either the location passed in (the parent edit screen passes a full image URL) or,
     * after a pick, a local compressed file path. uploadDiagram tells the two apart by whether it
     * names an existing file.
     */
    private String contentImgPath = "";
    private String tribeId = "";
    /**
     * The argument keys written here must match the ones initView reads back.
     */
    public static TribeCustomDiagramEditFragment newInstance(String tribeId, String content) {
        TribeCustomDiagramEditFragment fragment = new TribeCustomDiagramEditFragment();
        Bundle args = new Bundle();
        args.putString("content_img_path", content);
        args.putString("tribe_id", tribeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tribe_custom_diagram_edit;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        contentImgPath = getArguments().getString("content_img_path");
        tribeId = getArguments().getString("tribe_id");
    }

    @Override
    public void loadData() {
        setupToolbar();
        ImageLoader.with(getActivity()).asBitmap().load(contentImgPath).into(price);
    }

    private void setupToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this page from the activity's back stack, the same stack the parent added
                // it to, so control returns to the parent edit screen.
                getActivity().getSupportFragmentManager().popBackStack();

            }
        });
    }

    @OnClick({R2.id.price,R2.id.save_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.price) {
            // The picker reports its result through onActivityResult below.
            ImagePicker.pickCroppedImage(this, 10, 16);
        }else if (id ==R.id.save_btn) {
            uploadDiagram();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only results under request code 188 are read. The first selected item's compressed
            // path replaces contentImgPath, so a later save uploads that file.
            if (requestCode == 188) {
                contentImgPath = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                ImageLoader.with(getContext()).asBitmap().load(contentImgPath).into(price);
            }
        }
    }
    private void uploadDiagram() {
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            // Part "p" carries the tribe id serialized as JSON, and the image part goes under the
            // name content_img1.
            TribeId tribeId = new TribeId(this.tribeId);
            String json = JsonUtils.toJson(tribeId);
            builder.addFormDataPart("p", json);

                File file = new File(contentImgPath);
                if (!file.isFile()) {
                    // No new image was picked; the one shown is already the saved one.
                    getActivity().getSupportFragmentManager().popBackStack();
                    return;
                }
                RequestBody body =
                        RequestBody.create(MediaType.parse("image/jpg"), file);
                builder.addFormDataPart("content_img1", "image.jpg", body);

            MultipartBody requestBody = builder.build();

            // On success the broadcast goes out before the pop. The parent's receiver then stores
            // the new local path, so the next opening of this page starts from that file.
            TopicHelper.submitAlbum(this, requestBody, new BaseResultCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    Intent intent = new Intent();
                    intent.setAction("tribe_info_edit");
                    intent.putExtra("type","tribe_edit_custom_diagram");
                    intent.putExtra("tribe_edit_custom_diagram",contentImgPath);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    ToastUtils.show("保存成功");
                    getActivity().getSupportFragmentManager().popBackStack();
                }

                @Override
                public void onError(RequestResultException e) {
                    // On failure the page stays open with the picked image still shown, so the
                    // user can save again.
                    ToastUtils.show(e.getErrorMessage());
                }
            });

    }
}
