/*
 * Step for the tribe's cover image: shows the image held in CreateTribeActivity's shared record,
 * lets the user pick a cropped replacement, and opens the additional-info fragment only once a
 * cover exists. A picked image's compressed path is written to the record together with a flag
 * that makes CreateEditTribeAdditionalInfoFragment upload it as the shop_img part.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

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

public class CreateEditTribeBackgroundFragment extends BaseFragment {

    /**
     * Created on the first Next and reused afterwards, so every Next shows the same next-step
     * instance.
     */
    private CreateEditTribeAdditionalInfoFragment additionalInfoFragment;

    @BindView(R2.id.tribe_bg)
    ImageView tribeBg;
    @BindView(R2.id.next)
    Button next;
    @BindView(R2.id.back)
    Button back;

    public static CreateEditTribeBackgroundFragment newInstance() {
        CreateEditTribeBackgroundFragment fragment = new CreateEditTribeBackgroundFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_edit_tribe_background;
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
        // Reloads from the shared record so a stored cover reappears whenever this screen resumes.
        if (!StringUtils.isEmpty(((CreateTribeActivity) getActivity()).getTribeInfo().getShopImg())) {
            ImageLoader.with(getActivity())
                    .asBitmap()
                    .load(((CreateTribeActivity) getActivity()).getTribeInfo().getShopImg())
                    .into(tribeBg);
        }
    }

    @OnClick({R2.id.tribe_bg, R2.id.next, R2.id.back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tribe_bg) {
            // The chosen image comes back through onActivityResult below under CHOOSE_REQUEST.
            ImagePicker.pickCroppedImage(this, 16, 9);
        } else if (id == R.id.next) {
            // A cover is required before moving on to the next step.
            if (StringUtils.isEmpty(((CreateTribeActivity) getActivity()).getTribeInfo().getShopImg())) {
                ToastUtils.show("请上传部落封面");
            } else {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                if (additionalInfoFragment == null) {
                    additionalInfoFragment = CreateEditTribeAdditionalInfoFragment.newInstance();
                }
                // replace plus addToBackStack lets Back on the next screen pop back here;
                // commitAllowingStateLoss commits even after state has been saved, though such a
                // change is not kept in that saved state.
                fragmentTransaction.replace(R.id.container, additionalInfoFragment, "");
                fragmentTransaction.addToBackStack("");
                fragmentTransaction.commitAllowingStateLoss();
            }
        } else if (id == R.id.back) {
            // popBackStackImmediate pops synchronously, unlike the asynchronous popBackStack on
            // the other two screens.
            getActivity().getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes leave the record untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first selected item is used, and its compressed path is the file
                    // the upload later reads.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    ((CreateTribeActivity) getActivity()).getTribeInfo().setShopImg(selectList.get(0).getCompressPath());
                    ((CreateTribeActivity) getActivity()).getTribeInfo().setReEditShopImg(true);

                    ImageLoader.with(getContext())
                            .asBitmap()
                            .load(selectList.get(0).getCompressPath())
                            .into(tribeBg);
                    break;
            }
        }

    }
}
