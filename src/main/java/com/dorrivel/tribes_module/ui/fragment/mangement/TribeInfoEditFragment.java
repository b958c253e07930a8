/*
 * Top-level screen for editing a tribe. It loads and shows the tribe's details, uploads a new
 * background or logo directly, or opens a sub-page for the diagram, introduction, address or
 * trade. loadTribeInfo fills tribeInfo and the text views. onViewClicked either sets
 * selectedImgType and opens the cropping gallery, or adds a sub-page over R.id.container with a
 * back-stack entry. Sub-pages report saved values by a local "tribe_info_edit" broadcast, which
 * TribeEditReceiver applies to tribeInfo, customDiagramPath and the views, so reopening a sub-page
 * starts from the latest value.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.CircleTransformation;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.DetailHelper;
import com.dorrivel.tribes_module.data.api.helper.TopicHelper;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;
import com.dorrivel.tribes_module.data.response.tribe2.TribeInfoResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 修改宗族一级页
 */
public class TribeInfoEditFragment extends BaseFragment {
    /**
     * Serves both as the multipart field name for the uploaded file and as the tag that tells
     * uploadImage's callback which view to redraw.
     */
    public String shopImgType = "shop_img";
    public String logoImgType = "logo";

    @BindView(R2.id.tribe_page_bg)
    ImageView tribePageBg;
    @BindView(R2.id.head_image)
    ImageView headImage;
    @BindView(R2.id.tribe_head_image)
    RelativeLayout tribeHeadImage;
    @BindView(R2.id.tribe_name)
    TextView tribeName;
    @BindView(R2.id.tribal_jie_img)
    RelativeLayout tribalJieImg;
    @BindView(R2.id.tribe_introduce)
    TextView tribeIntroduce;
    @BindView(R2.id.tribal_introduce_layout)
    RelativeLayout tribalIntroduceLayout;
    @BindView(R2.id.tribe_address)
    TextView tribeAddress;
    @BindView(R2.id.tribal_area)
    RelativeLayout tribalArea;
    @BindView(R2.id.tribe_trade)
    TextView tribeTrade;
    @BindView(R2.id.tribal_hang)
    RelativeLayout tribalHang;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    private TribeEditReceiver receiver;
    /**
     * Set just before the gallery opens, and read when the upload is built and again when it
     * completes. It stays "" until an image tile is tapped.
     */
    private String selectedImgType = "";
    private String tribeId = "";
    /**
     * Holds the diagram's full URL after loading, and the local path from the broadcast after the
     * diagram page saves. It is passed to that page each time the page opens.
     */
    private String customDiagramPath = "";
    /**
     * Starts as an empty object, so clicks made before the load finishes read null fields instead
     * of hitting a null tribeInfo. A successful load replaces it whole, and the receiver then
     * patches it.
     */
    private TribeDetail2 tribeInfo = new TribeDetail2();

    public static TribeInfoEditFragment newInstance() {

        Bundle args = new Bundle();

        TribeInfoEditFragment fragment = new TribeInfoEditFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tribe_info_edit;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        // Registered here and unregistered in onDestroy, and the two must stay paired. It hears
        // the "tribe_info_edit" action that the sub-edit pages broadcast inside this app only.
        receiver = new TribeEditReceiver();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction("tribe_info_edit");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver,filter1);
        // The tribe id comes from the hosting activity's intent, not from this fragment's empty
        // arguments.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void loadData() {
        setupToolbar();
        loadTribeInfo();
    }
    private void setupToolbar() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();

            }
        });
    }
    public void loadTribeInfo() {
        DetailHelper.loadDetail(this,
                JsonUtils.toJson(new TribeId(tribeId)),
                new BaseResultCallback<TribeInfoResponse>() {
                    @Override
                    public void onSuccess(TribeInfoResponse response) {
                        // A response without a tribe leaves every view and field unchanged.
                        if (response.tribe != null) {
                            tribeInfo = response.tribe;
                            customDiagramPath = AppConfig.toFullImgUrl(tribeInfo.contentImg);
                            tribeName.setText(StringUtils.isEmpty(tribeInfo.name)?"":tribeInfo.name);
                            tribeIntroduce.setText(StringUtils.isEmpty(tribeInfo.content)?"":tribeInfo.content);
                            // The dash is added only if a province was appended, because the empty
                            // check runs on the buffer after that first append. Province "A" with
                            // city "B" gives "A-B"; no province with city "B" gives "B"; province
                            // "A" with no city gives "A-".
                            StringBuffer address = new StringBuffer();
                            address.append(StringUtils.isEmpty(tribeInfo.provice)?"":tribeInfo.provice)
                            .append(StringUtils.isEmpty(address.toString())?"":"-")
                            .append(StringUtils.isEmpty(tribeInfo.city)?"":tribeInfo.city);
                            tribeAddress.setText(address.toString());
                            tribeTrade.setText(StringUtils.isEmpty(tribeInfo.industry)?"":tribeInfo.industry);
                            ImageLoader.with(getContext()).asBitmap().load(AppConfig.toFullImgUrl(tribeInfo.shopImg)).into(tribePageBg);
                            // The logo is center-cropped and drawn as a circle, with the small
                            // default image shown while loading and when loading fails.
                            ImageLoader.with(getContext()).asBitmap()
                                    .centerCrop()
                                    .load(AppConfig.toFullImgUrl(tribeInfo.logo))
                                    .placeholder(R.mipmap.default_img_small)
                                    .error(R.mipmap.default_img_small)
                                    .transform(new CircleTransformation(getContext()))
                                    .into(headImage);

                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
    }

    @OnClick({R2.id.tribe_page_bg,R2.id.tribe_head_image,R2.id.tribal_jie_img
        ,R2.id.tribal_introduce_layout,R2.id.tribal_area,R2.id.tribal_hang})
    public void onViewClicked(View view) {

        // A transaction is begun on every click but committed only when a sub-page was chosen; the
        // image tiles leave it unused. It runs on the activity's fragment manager so the
        // sub-page's own popBackStack returns to this screen.
        FragmentTransaction childFt = getActivity().getSupportFragmentManager().beginTransaction();
        BaseFragment fragment = null;
        int id = view.getId();
        if (id == R.id.tribe_page_bg) {
            selectedImgType = shopImgType;
            // Each image kind passes its own pair of numbers to the gallery, and the chosen file
            // comes back through onActivityResult.
            PictureSelectorUtils.openCropGallery(this,16, 9);


        }else if (id == R.id.tribe_head_image) {
            selectedImgType = logoImgType;
            PictureSelectorUtils.openCropGallery(this,2, 2);


        }else if (id == R.id.tribal_jie_img) {
            fragment = TribeCustomDiagramEditFragment.newInstance(tribeId,customDiagramPath);
        }else if (id == R.id.tribal_introduce_layout) {
            fragment = TribeIntroduceEditFragment.newInstance(tribeId,tribeInfo.content);
        }else if (id == R.id.tribal_area) {
            // The address page gets the text currently shown, not tribeInfo's province and city
            // fields.
            fragment = TribeAddressEditFragment.newInstance(tribeId,tribeAddress.getText().toString());
        }else if (id == R.id.tribal_hang) {
            fragment = TribeTradeEditFragment.newInstance(tribeId,tribeInfo.industry);
        }
        if (fragment != null) {
            childFt.add(R.id.container, fragment);
            childFt.addToBackStack("");
            // commitAllowingStateLoss lets the commit run even after the activity has saved its
            // state, at the cost that the transaction may not be restored.
            childFt.commitAllowingStateLoss();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 188 is handled. The first item's compressed path is uploaded right
            // away, with no separate save step.
            if (requestCode == 188) {

                String imagePath =  PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                uploadImage(imagePath);
            }
        }
    }
    public void uploadImage(final String imagePath) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        TribeId tribeId = new TribeId(this.tribeId);
        String json = JsonUtils.toJson(tribeId);
        builder.addFormDataPart("p", json);

        File file = new File(imagePath);
        RequestBody body =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        // The file part is named by selectedImgType, so the server receives it as shop_img or
        // logo.
        builder.addFormDataPart(selectedImgType, "image.jpg", body);

        MultipartBody requestBody = builder.build();

        TopicHelper.submitAlbum(this, requestBody, new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // The view is redrawn from the local file only after the server accepts it; on
                // error the old image stays.
                if (selectedImgType.equals(shopImgType)) {
                    ImageLoader.with(getContext()).asBitmap().load(imagePath).into(tribePageBg);
                }else if (selectedImgType.equals(logoImgType)) {
                    ImageLoader.with(getContext()).asBitmap().load(imagePath).into(headImage);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtils.show(e.getErrorMessage());
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset keep a repeated destroy from unregistering twice.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * An inner, non-static class, so it writes this fragment's fields and views directly. Local
     * broadcasts are delivered on the main thread, which allows it to touch the views.
     */
    public class TribeEditReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
                String type = intent.getStringExtra("type");
            switch (type) {
                // Only the stored path changes, because no view on this screen shows the diagram.
                case "tribe_edit_custom_diagram": {
                    customDiagramPath = intent.getStringExtra("tribe_edit_custom_diagram");
                    break;
                }
                case "tribe_edit_introduce": {
                    String content = intent.getStringExtra("tribe_edit_introduce");
                    // Updating tribeInfo.content makes the next opening of the introduction page
                    // start from the saved text.
                    tribeInfo.content = content;
                    tribeIntroduce.setText(StringUtils.isEmpty(content)?"":content);

                    break;
                }
                case "tribe_edit_address": {
                    String address = intent.getStringExtra("tribe_edit_address");
                    if (!StringUtils.isEmpty(address)) {
                        // the address arrives as "province-city"
                        String[] parts = address.split("-");
                        // A value without a dash sets both province and city to it, so "X" gives X
                        // and X. An empty value keeps the old fields but clears the shown text.
                        tribeInfo.provice = parts[0];
                        tribeInfo.city = parts.length > 1 ? parts[1] : parts[0];
                    }
                    tribeAddress.setText(StringUtils.isEmpty(address)?"":address);
                    break;
                }
                case "tribe_edit_trade": {
                    String trade = intent.getStringExtra("tribe_edit_trade");
                    tribeInfo.industry = trade;
                    tribeTrade.setText(StringUtils.isEmpty(trade)?"":trade);
                    break;
                }
            }
        }
    }
}
