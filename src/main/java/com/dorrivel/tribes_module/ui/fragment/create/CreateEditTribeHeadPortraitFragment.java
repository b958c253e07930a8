/*
 * Step for the tribe's head portrait: shows the logo held in CreateTribeActivity's shared record,
 * lets the user pick a cropped image once camera and storage permissions are held, and opens the
 * additional-info fragment only after a logo exists. A picked image's compressed path is stored in
 * the record together with the logo flag, which makes the submit step attach it as the logo part.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.common.ImagePicker;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CreateEditTribeHeadPortraitFragment extends BaseFragment {

    /**
     * Created on the first Next and reused for later taps while this fragment instance lives.
     */
    private CreateEditTribeAdditionalInfoFragment additionalInfoFragment;

    @BindView(R2.id.tribe_img)
    ImageView tribeImg;
    @BindView(R2.id.next)
    Button next;
    @BindView(R2.id.back)
    Button back;

    public static CreateEditTribeHeadPortraitFragment newInstance() {
        CreateEditTribeHeadPortraitFragment fragment = new CreateEditTribeHeadPortraitFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_edit_tribe_head_portrait;
    }

    @Override
    public void initView(Bundle bundle) {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming redraws whatever logo the record holds, so a pick survives leaving the screen
        // and coming back.
        if (!StringUtils.isEmpty(((CreateTribeActivity) getActivity()).getTribeInfo().getLogo())) {
            ImageLoader.with(getContext())
                    .asBitmap()
                    .load(((CreateTribeActivity) getActivity()).getTribeInfo().getLogo())
                    .into(tribeImg);
        }
    }

    @OnClick({R2.id.tribe_img, R2.id.next, R2.id.back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tribe_img) {
            // All three permissions must be held; if any is missing, the whole set is requested
            // under code 1011, and this screen passes 2 and 2 to the cropping picker where the
            // cover screen passes 16 and 9.
            String[] perms = {Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(getContext(), perms)) {
                // Have permissions, do the thing!
                ImagePicker.pickCroppedImage(this, 2, 2);
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this, "要允许" + getString(R.string.app_name) + "访问此设备的相机和访问本地存储。",
                        1011, perms);
            }
        } else if (id == R.id.next) {
            // Next is refused until a logo is stored.
            if (StringUtils.isEmpty(((CreateTribeActivity) getActivity()).getTribeInfo().getLogo())) {
                ToastUtils.show("请上传部落头像");
            } else {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (additionalInfoFragment == null) {
                    additionalInfoFragment = CreateEditTribeAdditionalInfoFragment.newInstance();
                }
                // Back on the next screen returns here because the replace is on the back stack.
                fragmentTransaction.replace(R.id.container, additionalInfoFragment, "");
                fragmentTransaction.addToBackStack("");
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else if (id == R.id.back) {
            // An asynchronous pop; the previous screen returns when the fragment manager runs it.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under CHOOSE_REQUEST updates the record.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The first item's compressed path becomes the logo, and the flag set next
                    // tells submitTribe to upload it.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    ((CreateTribeActivity) getActivity()).getTribeInfo().setLogo(selectList.get(0).getCompressPath());
                    ((CreateTribeActivity) getActivity()).getTribeInfo().setReEditLogo(true);

                    // Shows the new image at once instead of waiting for onResume.
                    ImageLoader.with(getContext())
                            .asBitmap()
                            .load(selectList.get(0).getCompressPath())
                            .into(tribeImg);
                    break;
            }
        }
    }
}
