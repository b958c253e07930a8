/*
 * Runs a form for creating or editing a purchase requirement. The host activity's intent supplies
 * an id, a region list and a category, and a nonzero id puts the screen into edit mode. The unit
 * list is fetched first, and only after the spinner has an adapter, whether the fetch succeeded or
 * failed, is an existing requirement loaded, so its unit can be matched to a spinner position.
 * Click handlers open text dialogs, a region dialog, a date picker, an image picker or the
 * category screen, and their results land in shared fields such as regions, offerTime,
 * receiptTime, imageFile and cateId. Submitting runs validate(), and whether imageFile is set
 * decides between a plain request and one carrying a JPEG part; success clears the picture cache
 * and opens the success screen.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.DateUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.CategoryTag;
import com.dorrivel.yhw.data.model.RequirementRegion;
import com.dorrivel.yhw.data.model.params.demand.AddRequirement;
import com.dorrivel.yhw.data.model.params.demand.RequirementId;
import com.dorrivel.yhw.data.model.params.demand.UpdateRequirement;
import com.dorrivel.yhw.data.model.response.demand.RequirementDetail;
import com.dorrivel.yhw.data.model.response.demand.UnitList;
import com.dorrivel.yhw.data.service.DemandService;
import com.dorrivel.yhw.ui.activity.requirement.RequirementReleaseSuccessActivity;
import com.dorrivel.yhw.ui.activity.requirement.RequirementTagActivity;
import com.dorrivel.yhw.ui.fragment.safe.MessageDialogFragment;
import com.dorrivel.yhw.util.InputUtil;
import com.dorrivel.yhw.util.PictureSelectorUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @encoding UTF-8
 * @Description 需求发布
 */

public class RequirementReleaseFragment extends BaseFragment implements OnDateSetListener {

    /**
     * units becomes position 0 of the unit spinner as a placeholder entry; the hint strings are
     * passed as the first argument of RequirementStandardFragment.newInstance for the address and
     * title dialogs.
     */
    @BindString(R.string.units) String units;
    @BindString(R.string.price_hint) String priceHint;
    @BindString(R.string.count_hint) String countHint;
    @BindString(R.string.title_hint) String titleHint;
    @BindString(R.string.address_hint) String addressHint;

    @BindView(R.id.img) ImageView img; //发布需求图片
    @BindView(R.id.area) TextView area;
    /**
     * tax and freight keep their state through setSelected rather than the checked state: clicks
     * toggle it, and submit or update sends isSelected() as 1 or 0.
     */
    @BindView(R.id.tax) CheckBox tax;
    @BindView(R.id.freight) CheckBox freight;
    @BindView(R.id.address) TextView address;
    @BindView(R.id.unit_input) Spinner unitInput;
    @BindView(R.id.add_img) TextView addImg;
    @BindView(R.id.revice_date) TextView reviceDate;
    @BindView(R.id.offer_date) TextView offerDate;
    @BindView(R.id.count) EditText count;
    @BindView(R.id.price_input) EditText priceInput;
    @BindView(R.id.title_desc) TextView titleDesc;
    @BindView(R.id.prompt_classification) TextView promptClassification; //添加分类标签

    /**
     * unitAdapter and unitNames are static, so every instance shares them; each loadUnits callback
     * replaces both with new objects.
     */
    private static ArrayAdapter unitAdapter;
    /**
     * Passed twice to PictureSelectorUtils.openImagePicker, after the two pixel sizes.
     */
    private static final int CROP_ASPECT_RATIO = 2;
    public static final int REQUEST_CODE_MISC = 232;
    /**
     * Built once in initTimePicker; both date fields share the one dialog that is built from it on
     * the first date click.
     */
    private TimePickerDialog.Builder timePickerBuilder;
    /**
     * Built lazily and then reused, so its title is the one set by whichever date field was tapped
     * first.
     */
    private TimePickerDialog datePickerDialog;

    /**
     * 0 means a new requirement; any other value selects update() on submit and makes loadUnits
     * fetch the stored details.
     */
    private int requirementId;//需求ID
    /**
     * Read by index: submit and update send indexes 0, 1 and 2 as three region ids, and validate
     * rejects the form while the list has fewer than three entries.
     */
    private ArrayList<RequirementRegion> regions;//地区数据 
    /**
     * Set to the tapped view's id just before the date picker opens, so onDateSet knows which
     * field the chosen date belongs to.
     */
    private int dateTargetId;//当前选择日期的控件ID
    /**
     * Set only when a picture result arrives in onActivityResult; non-null makes submit and update
     * send the multipart request with the image part.
     */
    private File imageFile;//需求图片文件
    private CategoryTag category;//需求分类数据
    private String remark = "";//需求备注
    private List<String> strings = new ArrayList<>();//暂时无用
    /**
     * Holds either the server path from loaded details or the local compressed path of a newly
     * picked picture.
     */
    private String imageSource = ""; //需求图片地址
    private String imagePath;//需求图片路径
    /**
     * Both times are 0 until a date is chosen or details are loaded; validate treats an offerTime
     * of 0 as unset.
     */
    private long offerTime = 0;//报价截止时间
    private long receiptTime = 0;//收货时间
    private RequirementRegionDialogFragment regionDialog;//地址选择对话框
    /**
     * Category id as text, filled from loaded details or loadCategoryFromIntent; update sends it,
     * and every success path forwards it to the success screen as "cateid".
     */
    private String cateId = "";
    private MessageDialogFragment messageDialog;//对话框(废弃)
    private static ArrayList<String> unitNames; //单位列表
    private Uri imageUri; //需求图片URI

    /**
     * The argument bundle stays empty; all input is read from the host activity's intent in init.
     */
    public static RequirementReleaseFragment newInstance() {
        Bundle args = new Bundle();
        RequirementReleaseFragment fragment = new RequirementReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing "requirement_id" extra yields 0 and therefore create mode. initTimePicker must
        // run here, before any click, because the date cases use timePickerBuilder without a null
        // check.
        requirementId = getActivity().getIntent().getIntExtra("requirement_id", 0);
        regions = getActivity().getIntent().getParcelableArrayListExtra("region_list");
        category = getActivity().getIntent().getParcelableExtra("tag_data");
        initTimePicker();
        setLazyLoad(false);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_requirement_release;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        super.initData();
        // Starts the chain: units load first, and loadRequirement runs only from inside the unit
        // callbacks.
        loadUnits();
    }

    /**
     * One dispatcher for every bound view, switching on the clicked view's id.
     */
    @OnClick({R.id.add_img, R.id.area, R.id.address, R.id.freight, R.id.img, R.id.revice_date, R.id.offer_date,
            R.id.price_input, R.id.count, R.id.tax, R.id.title_desc, R.id.prompt_classification, R.id.submit})
    @AfterPermissionGranted(101)
    public void onClick(View view) {
        switch (view.getId()) {//发布需求图片
            case R.id.img:
            case R.id.add_img: {
                // All three permissions must already be granted before the picker opens; otherwise
                // EasyPermissions asks for them with request code 101 and a rationale that
                // includes the app name.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    // Converts 200 dp to pixels; on a screen with density 3 this gives 600, and
                    // that value is passed as both picker sizes.
                    int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                            getResources().getDisplayMetrics());
                    PictureSelectorUtils.openImagePicker(this, pixel, pixel, CROP_ASPECT_RATIO, CROP_ASPECT_RATIO);
                } else {
                    EasyPermissions.requestPermissions(this, "要允许" + getString(R.string.app_name) + "访问此设备的相机和访问本地存储。",
                            101, perms);
                }
                break;
            }
            case R.id.address: { //详细地址
                // Opens a non-cancelable input dialog seeded with the current address, so only its
                // submit callback closes it.
                RequirementStandardFragment dialog = RequirementStandardFragment.newInstance(addressHint,
                        address.getText().toString(), false, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                dialog.setCancelable(false);
                dialog.setOnSubmitListener(new RequirementStandardFragment.SubmitListener() {
                    @Override
                    public void onSubmit(String value) {
                        address.setText(value); //拿到输入的值显示到对应的TextView上
                        // Multi-line text is left-aligned and a single line stays right-aligned,
                        // next to its label row.
                        if (address.getLineCount() > 1) {
                            address.setGravity(Gravity.LEFT);
                        } else {
                            address.setGravity(Gravity.RIGHT);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show(getFragmentManager(), "");
                break;
            }
            case R.id.area: { //选择地区
                // The region dialog is created once and reused; on submit the area text is rebuilt
                // from regions and the dialog is closed.
                if (regionDialog == null) {
                    regionDialog = RequirementRegionDialogFragment.newInstance();
                    regionDialog.setListener(new RequirementRegionDialogFragment.OnSubmitListener() {
                        @Override
                        public void onSubmit() {
                            refreshAreaText();
                            regionDialog.dismiss();
                        }
                    });
                }
                regionDialog.show(getFragmentManager(), "");
                break;
            }
            case R.id.count: //需求数量
                // Count and price both get number input with decimals allowed through
                // InputUtil.setupInput.
                InputUtil.setupInput(getActivity(), count, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true);
                break;
            case R.id.freight: //是否包邮
                freight.setSelected(!freight.isSelected());
                break;
            case R.id.offer_date: //报价截止时间
                dateTargetId = view.getId();
                if (datePickerDialog == null) {
                    datePickerDialog = timePickerBuilder
                            .setTitleStringId("报价截止时间").build();
                }
                datePickerDialog.show(getFragmentManager(), "");
                break;
            case R.id.price_input: //需求价格
                InputUtil.setupInput(getActivity(), priceInput, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true);
                break;
            case R.id.prompt_classification: //需求分类
                // Started through the activity's startActivityForResult with code 400, so the
                // result is delivered to the host activity's onActivityResult.
                Intent intent = new Intent(getActivity(), RequirementTagActivity.class);
                intent.putExtra("tag_data", category);
                intent.putExtra("release_tag", true);
                intent.setAction(RequirementReleaseFragment.class.getName());
                getActivity().startActivityForResult(intent, 400);
                break;
            case R.id.revice_date: //收货时间
                dateTargetId = view.getId();
                if (datePickerDialog == null) {
                    datePickerDialog = timePickerBuilder
                            .setTitleStringId("期望收货日期").build();
                }
                datePickerDialog.show(getFragmentManager(), "");
                break;
            case R.id.submit: //提交
                // The id read in init selects between creating and updating.
                if (requirementId == 0)
                    submit();
                else
                    update();
                break;
            case R.id.tax: //是否含税
                tax.setSelected(!tax.isSelected());
                break;
            case R.id.title_desc: //需求描述
                // Same pattern as the address dialog, seeded with the current title and aligned by
                // line count after submit.
                RequirementStandardFragment dialog = RequirementStandardFragment.newInstance(titleHint,
                        titleDesc.getText().toString(), false, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                dialog.setCancelable(false);
                dialog.setOnSubmitListener(new RequirementStandardFragment.SubmitListener() {
                    @Override
                    public void onSubmit(String value) {
                        titleDesc.setText(value);
                        if (titleDesc.getLineCount() > 1) {
                            titleDesc.setGravity(Gravity.LEFT);
                        } else {
                            titleDesc.setGravity(Gravity.RIGHT);
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show(getFragmentManager(), "");
                break;
        }
    }

    /**
     * Both callbacks put the placeholder at position 0 and then, in edit mode, call
     * loadRequirement. On error the spinner holds only the placeholder.
     */
    private void loadUnits() {
        HttpRequestBuilderImpl.create(getContext()).setFlowableLoadingWithLifecycle(RetrofitManager.createService(DemandService.class)
                .getUnitList(), this).execute(new BaseResultCallback<UnitList>() {
            @Override
            public void onSuccess(UnitList data) {
                // For a server list of two units the spinner shows three rows: the placeholder
                // followed by the two units.
                unitNames = new ArrayList<String>(); //重置单位列表
                unitNames.add(units); //添加单位提示
                unitNames.addAll(data.unit); //添加数据单位
                unitAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, unitNames); //数组适配器
                unitAdapter.setDropDownViewResource(R.layout.spinner_text_item);//下拉样式
                unitInput.setAdapter(unitAdapter);//设置适配器
                // Loading details only after the adapter is set lets the unit match in
                // loadRequirement find a position.
                if (requirementId != 0)//编辑时加载需求详情
                    loadRequirement();
            }

            @Override
            public void onError(RequestResultException e) {
                unitNames = new ArrayList<String>(); //重置单位列表
                unitNames.add(units); //添加单位提示
                unitAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, unitNames);
                unitAdapter.setDropDownViewResource(R.layout.spinner_text_item);
                unitInput.setAdapter(unitAdapter);
                if (requirementId != 0)
                    loadRequirement();
            }
        });
    }

    private void loadRequirement() {
        // The id is wrapped in RequirementId and serialized to JSON as the request argument.
        HttpRequestBuilderImpl.create(getContext()).setFlowableLoadingWithLifecycle(RetrofitManager.createService(DemandService.class)
                .getRequirementById(JsonUtils.toJson(new RequirementId(String.valueOf(requirementId)))), this)
                .execute(new BaseResultCallback<RequirementDetail>() {

                    @Override
                    public void onSuccess(RequirementDetail data) {
                        promptClassification.setText(data.cate);
                        cateId = (data.cateid == null) ? "" : data.cateid;
                        // Province, city and district are appended to regions in that order, then
                        // the list is written back into the activity intent under "region_list".
                        // Integer.parseInt throws NumberFormatException if a region id is not
                        // numeric.
                        regions.add(new RequirementRegion(Integer.parseInt(data.province.regionId), data.province.regionName));
                        regions.add(new RequirementRegion(Integer.parseInt(data.city.regionId), data.city.regionName));
                        regions.add(new RequirementRegion(Integer.parseInt(data.district.regionId), data.district.regionName));
                        getActivity().getIntent().putParcelableArrayListExtra("region_list", regions);
                        titleDesc.setText(data.title);
                        count.setText(data.pCount);
                        priceInput.setText(data.mPrice);
                        // Linear scan for the first adapter item equal to the stored unit; if none
                        // matches, the spinner stays at position 0, the placeholder.
                        if (unitInput.getAdapter() != null) {
                            for (int i = 0; i < unitInput.getAdapter().getCount(); i++) {
                                if (unitInput.getAdapter().getItem(i).equals(data.unit)) {
                                    unitInput.setSelection(i);
                                    break;
                                }
                            }
                        }
                        // Only the text before the first space is shown, so a value of the form
                        // "day time" displays just the day.
                        offerDate.setText(data.effectdate.split(" ")[0]);
                        reviceDate.setText(data.receiptdate.split(" ")[0]);
                        offerTime = DateUtils.toMillis(data.effectdate, new SimpleDateFormat("yyyy-MM-dd"));
                        receiptTime = DateUtils.toMillis(data.receiptdate, new SimpleDateFormat("yyyy-MM-dd"));
                        address.setText(data.shippingaddress);
                        // A loaded image sets imageSource but leaves imageFile null, so saving
                        // without picking a new picture goes through updateWithoutImage.
                        if (!StringUtils.isEmpty(data.imgPath)) {
                            img.setVisibility(View.VISIBLE);
                            imageSource = data.imgPath;
                            Glide.with(getContext()).load(AppConfig.toFullImgUrl(data.imgPath)).into(img);
                            refreshImageVisibility();
                        }
                        refreshAreaText();
                        // "0" clears and "1" sets the selected state; any other number leaves it
                        // unchanged, and non-numeric text makes parseInt throw.
                        switch (Integer.parseInt(data.needtax)) {
                            case 0:
                                tax.setSelected(false);
                                break;
                            case 1:
                                tax.setSelected(true);
                                break;
                        }
                        switch (Integer.parseInt(data.freight)) {
                            case 0:
                                freight.setSelected(false);
                                break;
                            case 1:
                                freight.setSelected(true);
                                break;
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
    }

    /**
     * Year-month-day picker with this fragment as its callback, no wrap-around wheels, app theme
     * colours and 14 text size on the wheel items.
     */
    private void initTimePicker() {
        timePickerBuilder = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis() / 1000L)
                .setType(Type.YEAR_MONTH_DAY) //日期选择框类型
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.viewfinder_mask))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.colorPrimaryDark))
                .setWheelItemTextSize(14);

    }

    /**
     * Concatenates region names with no separator, so names A, B and C show as "ABC"; an empty
     * list shows empty text.
     */
    private void refreshAreaText() { //设置区域显示的文字
        String areaText = "";
        for (int i = 0; i < regions.size(); i++) {
            areaText += regions.get(i).regionName;
        }
        area.setText(areaText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {//处理选中图片后返回调用
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled picker leaves the current image
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                /**
                 * 图片选择器返回结果的处理
                 */
                case PictureConfig.CHOOSE_REQUEST: {
                    // Only the first selected item is used, and its compressed path becomes both
                    // imagePath and imageSource.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);//拿到返回数据数据
                    imagePath = selectList.get(0).getCompressPath();//需求图片压缩保存路径
                    imageSource = imagePath;//需求图片路径
                    Log.e("CUT_PHOTO", "onActivityResult: " + imagePath);
                    imageFile = new File(imagePath);//获取需求图片文件
                    Glide.with(getContext()).load(imagePath).into(img);//加载需求图片
                    img.setVisibility(View.VISIBLE);//图片可见性
                    refreshImageVisibility();
                    break;

                }
                // Request code 200 is accepted and does nothing.
                case 200:
                    break;
                /**
                 * 返回图片路径结果的处理
                 */
                case 400:
                    // Code 400 reads an "img_path" extra and handles it the same way as a picker
                    // result.
                    imagePath = data.getStringExtra("img_path");
                    imageSource = imagePath;
                    Log.e("CUT_PHOTO", "onActivityResult: " + imagePath);
                    imageFile = new File(imagePath);//获取需求图片文件
                    Log.e("CUT_PHOTO", "onActivityResult: " + imageFile);
                    Glide.with(getContext()).load(imagePath).into(img);//加载需求图片
                    img.setVisibility(View.VISIBLE);//图片可见性
                    refreshImageVisibility();
                    break;
            }
        }

    }

    /**
     * 询价分类的加载
     * 从宿主Activity的Intent获取
     */
    public void loadCategoryFromIntent() {
        // Re-reads the category from the host intent. If it is null or its name is empty, the
        // label and cateId keep their previous values; otherwise cateId becomes the numeric id as
        // text.
        category = (CategoryTag) getActivity().getIntent().getParcelableExtra("tag_data");
        if (category != null && !category.cateName.isEmpty()) {
            promptClassification.setText(category.cateName);
            cateId = category.cateId + "";
        }
    }

    /**
     * Create mode takes the category id from the category object, which validate has checked is
     * non-null and nonzero, rather than from cateId.
     */
    private void submit() {
        if (validate()) {//非空验证
            String params = JsonUtils.toJson(new AddRequirement(
                    titleDesc.getText().toString(),
                    String.valueOf(category.cateId),
                    count.getText().toString(),
                    priceInput.getText().toString(),
                    unitInput.getSelectedItem().toString(),
                    offerDate.getText().toString(),
                    reviceDate.getText().toString(),
                    regions.get(0).regionId,
                    regions.get(1).regionId,
                    regions.get(2).regionId,
                    address.getText().toString(),
                    freight.isSelected() ? 1 : 0,
                    tax.isSelected() ? 1 : 0));
            // Without a picture the JSON is sent alone as a multipart/form-data body; with one,
            // the file is added as an image/jpg part.
            if (imageFile == null) {//没有需求图片
                HttpRequestBuilderImpl.create(getContext()).setFlowableLoadingWithLifecycle(RetrofitManager.createService(DemandService.class)
                        .addRequirementNotImage(RequestBody.create(MediaType.parse("multipart/form-data"), params)), this)
                        .execute(new BaseResultCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                // On success the picture selector cache is cleared, the success
                                // screen opens with the category id, and the host activity
                                // finishes.
                                PictureFileUtils.deleteCacheDirFile(getContext());
                                Intent intent = new Intent(getContext(), RequirementReleaseSuccessActivity.class);
                                intent.putExtra("cateid", cateId);
                                startActivity(intent);
                                getActivity().finish();
                            }

                            @Override
                            public void onError(RequestResultException e) {

                            }
                        });
            } else {//有需求图片
                HttpRequestBuilderImpl.create(getContext()).setFlowableLoadingWithLifecycle(RetrofitManager.createService(DemandService.class)
                        .addRequirement(RequestBody.create(MediaType.parse("multipart/form-data"), params),
                                RequestBody.create(MediaType.parse("image/jpg"), imageFile)), this)
                        .execute(new BaseResultCallback<String>() {
                            @Override
                            public void onSuccess(String data) {
                                PictureFileUtils.deleteCacheDirFile(getContext());
                                Intent intent = new Intent(getContext(), RequirementReleaseSuccessActivity.class);
                                intent.putExtra("cateid", cateId);
                                startActivity(intent);
                                getActivity().finish();
                            }

                            @Override
                            public void onError(RequestResultException e) {

                            }
                        });
            }
        }
    }

    /**
     * Same validation as create; the image branch depends only on whether a picture was picked in
     * this session.
     */
    private void update() {
        if (validate()) {
            if (imageFile == null) {
                updateWithoutImage();
            } else {
                updateWithImage();
            }
        }
    }

    private void updateWithoutImage() {//无需求图片修改
        // Sends the JSON string directly. Its trailing constructor argument is 0, while
        // updateWithImage passes 1 and wraps the JSON in a RequestBody.
        HttpRequestBuilderImpl.create(getContext()).setFlowableLoadingWithLifecycle(RetrofitManager.createService(DemandService.class)
                .updateRequirement(JsonUtils.toJson(new UpdateRequirement(
                        requirementId,
                        titleDesc.getText().toString(),
                        cateId,
                        count.getText().toString(),
                        priceInput.getText().toString(),
                        unitInput.getSelectedItem().toString(),
                        offerDate.getText().toString(),
                        reviceDate.getText().toString(),
                        regions.get(0).regionId,
                        regions.get(1).regionId,
                        regions.get(2).regionId,
                        address.getText().toString(),
                        freight.isSelected() ? 1 : 0,
                        tax.isSelected() ? 1 : 0,
                        0))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        PictureFileUtils.deleteCacheDirFile(getContext());
                        Intent intent = new Intent(getContext(), RequirementReleaseSuccessActivity.class);
                        intent.putExtra("cateid", cateId);
                        startActivity(intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                    }
                });
    }

    private void updateWithImage() {//有需求图片修改
        HttpRequestBuilderImpl.create(getContext()).setFlowableLoadingWithLifecycle(RetrofitManager.createService(DemandService.class)
                .updateRequirement(RequestBody.create(MediaType.parse("multipart/form-data"),
                        JsonUtils.toJson(new UpdateRequirement(requirementId,
                                titleDesc.getText().toString(),
                                cateId,
                                count.getText().toString(),
                                priceInput.getText().toString(),
                                unitInput.getSelectedItem().toString(),
                                offerDate.getText().toString(),
                                reviceDate.getText().toString(),
                                regions.get(0).regionId,
                                regions.get(1).regionId,
                                regions.get(2).regionId,
                                address.getText().toString(),
                                freight.isSelected() ? 1 : 0,
                                tax.isSelected() ? 1 : 0,
                                1))), RequestBody.create(MediaType.parse("image/jpg"), imageFile)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        PictureFileUtils.deleteCacheDirFile(getContext());
                        Intent intent = new Intent(getContext(), RequirementReleaseSuccessActivity.class);
                        intent.putExtra("cateid", cateId);
                        startActivity(intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
    }

    /**
     * Checks run in order and the first failure shows its toast through showError and returns
     * false. Create mode checks the category object, while edit mode checks that cateId is neither
     * empty nor "0".
     */
    private boolean validate() {//需求发布数据的校验
        if (StringUtils.isEmpty(titleDesc.getText().toString())) {
            return showError("请输入标题");
        }
        if (StringUtils.isEmpty(count.getText().toString())) {
            return showError("请输入数量");
        }
        if (StringUtils.isEmpty(priceInput.getText().toString())) {
            return showError("请输入价格");
        }
        // Compares the selected spinner text with a fixed placeholder literal rather than with the
        // units resource.
        if (unitInput.getSelectedItem().toString().equals("单位")) {
            return showError("请输入单位");
        }
        if (offerTime == 0) {
            return showError("请选择报价截止时间");
        }
        // Because offerTime is already known to be nonzero, this also rejects an unset receiptTime
        // of 0. Equal dates are rejected too: if both are the same day's millis, the toast is
        // shown.
        if (receiptTime <= offerTime) {
            return showError("收货日期需要大于截止日期");
        }
        if (StringUtils.isEmpty(address.getText().toString())) {
            return showError("请输入详细地址");
        }
        if (regions.size() < 3) {
            return showError("请选择收货所在地区");
        }
        if (requirementId == 0) {
            if (category == null || category.cateId == 0) {
                return showError("请选择分类");
            }
            if (imageFile == null) {
            }
        } else {
            if (StringUtils.isEmpty(cateId) || cateId.equals("0")) {
                return showError("请选择分类");
            }
            if (!StringUtils.isEmpty(imageSource)) {
                if (imageFile == null) {
                }
            }
        }
        // Runs last, so a past deadline is reported only after every other field has passed.
        if (offerTime < DateUtils.currentTime()) {
            return showError("截止日期必须大于当前日期");
        }
        return true;
    }

    /**
     * Returning false lets every check in validate be written as a single return.
     */
    private boolean showError(String message) {
        ToastUtils.show(message);
        return false;
    }

    /**
     * The add-image button is shown only while the image view is not visible.
     */
    private void refreshImageVisibility() {
        if (img.getVisibility() == View.VISIBLE) {
            addImg.setVisibility(View.GONE);
        } else {
            addImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Any target other than offer_date is treated as the receipt date, and the value is shown
        // as year-month-day.
        SimpleDateFormat data = new SimpleDateFormat("yyyy-MM-dd");
        if (dateTargetId == R.id.offer_date) {
            offerTime = millseconds;
            offerDate.setText(DateUtils.format(offerTime, data));
        } else {
            receiptTime = millseconds;
            reviceDate.setText(DateUtils.format(receiptTime, data));
        }
    }

}
