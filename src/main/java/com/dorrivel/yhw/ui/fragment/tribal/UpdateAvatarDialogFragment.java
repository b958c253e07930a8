/*
 * Bottom-anchored dialog that lets the user pick an image and upload it as either a "logo" or a
 * "background", depending on the string resource id passed to newInstance. Tapping update checks
 * camera and storage permissions, then opens the gallery picker with a crop size chosen by the
 * mode. onActivityResult takes the first compressed result for request code 188, stores it in
 * avatarFile and calls uploadAvatar. A successful upload shows a toast, clears the picker cache,
 * notifies the optional listener and dismisses; a failure shows the error and also dismisses.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.AvatarParams;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.util.ImagePicker;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class UpdateAvatarDialogFragment extends DialogFragment {


    /**
     * The int is a string resource id, either R.string.update_avatar or R.string.update_image, and
     * it serves both as the button label and as the mode tested in onViewClicked.
     */
    public static UpdateAvatarDialogFragment newInstance(int content) {
        Bundle args = new Bundle();
        args.putInt("update_avatar_type", content);
        UpdateAvatarDialogFragment fragment = new UpdateAvatarDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.update)
    Button update;

    private OnUpdateSuccessListener updateSuccessListener;
    /**
     * Any value other than the two known resource ids leaves the update button doing nothing once
     * permission is granted.
     */
    private int updateType;
    private View rootView;
    Unbinder unbinder;
    private File avatarFile;
    /**
     * Set just before the picker opens and read when the upload request is built, so it always
     * matches the mode of the last pick.
     */
    private String imageType;

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        // Width is the full screen width minus 30dp converted to pixels, which leaves a margin
        // around the bottom-anchored dialog.
        p.width = metrics.widthPixels - DensityUtil.dp2px(getContext(), 30);
        getDialog().getWindow().setAttributes(p);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own drawing
        // shows behind the content.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be removed here, before the dialog's content is attached.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The inflated view is cached and reused if the view is recreated, but binding runs on
        // every call to match the unbind in onDestroyView.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_fragment_tribe_update_avatar, container, false);
        }

        unbinder = ButterKnife.bind(this, rootView);
        loadUpdateType();

        return rootView;
    }


    private void loadUpdateType() {
        // Falls back to R.string.update_avatar when no argument was supplied, so a bare fragment
        // behaves as the logo picker.
        updateType = getArguments().getInt("update_avatar_type", R.string.update_avatar);
        update.setText(updateType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.cancel, R.id.update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.update:
                // All three permissions must already be granted; if any is missing they are
                // requested with code 101 and no picker opens on this tap.
                String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    if (updateType == R.string.update_avatar) {
                        imageType = "logo";
                        // The same 200dp value is used for both dimensions, e.g. 600px each at
                        // density 3.
                        int x = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
                        ImagePicker.openGallery(this, x, x, 2, 2);
                    } else if (updateType == R.string.update_image) {
                        imageType = "background";
                        // The background pick passes 504dp by 280dp, e.g. 1512px by 840px at
                        // density 3.
                        ImagePicker.openGallery(this, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 504, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics()), 2, 1);
                    }
                } else {
                    EasyPermissions.requestPermissions(this, "要允许" + getString(R.string.app_name) + "访问此设备的相机和访问本地存储。", 101, perms);
                }
                break;
        }
    }

    // 更新 Avatar
    private void uploadAvatar() {
        // Nothing is sent unless a picked file has been stored by onActivityResult.
        if (avatarFile == null) {
            return;
        }
        // The request carries two bodies: the JSON of AvatarParams built from imageType, sent as
        // multipart/form-data, followed by the image file typed as image/jpg.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getUserApi().uploadAvatar(RequestBody.create(MediaType.parse("multipart/form-data"), JsonUtils.toJson(new AvatarParams(imageType))),
                        RequestBody.create(MediaType.parse("image/jpg"), avatarFile)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        ToastUtils.show(R.string.modify_success);
                        // The picker's cache directory is cleared only after a successful upload.
                        PictureFileUtils.deleteCacheDirFile(getContext());
                        if (updateSuccessListener != null) {
                            updateSuccessListener.onUpdateSuccess();
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                        dismiss();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or that were cancelled, are ignored, and so is a
        // null or empty media list.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList != null && localMediaList.size() > 0) {

                Log.e("ContentValues", "onActivityResult: " + localMediaList.get(0).getCompressPath());
                // Only the compressed path of the first selected item is used; any further items
                // are ignored.
                avatarFile = new File(localMediaList.get(0).getCompressPath());
                uploadAvatar();
            }
        }
    }


    /**
     * The listener is optional; when it is null, a successful upload just dismisses the dialog.
     */
    public void setOnUpdateSuccessListener(OnUpdateSuccessListener updateSuccessListener) {
        this.updateSuccessListener = updateSuccessListener;
    }

    private void initData() {
    }

    public interface OnUpdateSuccessListener {
        void onUpdateSuccess();
    }
}
