/*
 * Shows one requirement's details and, based on the launching intent's activity_type, one of three
 * views: an offer entry form, the offers the requirement received, or the current user's own
 * offer. init reads the intent extras and sets the starting visibility. initData then loads the
 * detail and, for types 1 and 2, the offers too. The detail response caches the requirement's
 * offer total in SharedPrefs under "offer_person_num", which showQuotationCount reads later; for
 * type 0 it also decides which view to show. Submitting an offer or toggling the listing reloads
 * the detail on success, and images chosen through onActivityResult set the file that submitOffer
 * requires.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DateUtils;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.MyOfferDetailItem;
import com.dorrivel.yhw.adapter.item.OfferItem;
import com.dorrivel.yhw.adapter.item.RequirementDetailItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.OfferListData;
import com.dorrivel.yhw.data.model.params.demand.AddOffer;
import com.dorrivel.yhw.data.model.params.demand.OfferId;
import com.dorrivel.yhw.data.model.params.demand.RequirementId;
import com.dorrivel.yhw.data.model.params.demand.RequirementPutaway;
import com.dorrivel.yhw.data.model.response.demand.MyOfferDetail;
import com.dorrivel.yhw.data.model.response.demand.OfferList;
import com.dorrivel.yhw.data.model.response.demand.RequirementDetail;
import com.dorrivel.yhw.data.service.DemandService;
import com.dorrivel.yhw.ui.activity.photo.CutPhotoActivity;
import com.dorrivel.yhw.ui.activity.requirement.RequirementReleaseActivity;
import com.dorrivel.yhw.util.PictureSelectorUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class RequirementDetailFragment extends BaseFragment {

    @BindView(R.id.offer_list)
    RecyclerView offerList;
    @BindView(R.id.quotation_number)
    TextView quotationNumber;
    @BindView(R.id.offer_area)
    LinearLayout offerArea;
    @BindView(R.id.putaway)
    Button putaway;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.effect_date)
    TextView effectDate;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.tvCate)
    TextView tvCate;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.detail_list)
    RecyclerView detailList;
    /**
     * Entries are resource ids; showDetailList makes one detail row per entry, so the array's
     * length sets the row count.
     */
    @BindArray(R.array.require_detail_list)
    TypedArray detailTitles;
    @BindView(R.id.desc)
    EditText desc;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.add_img)
    TextView addImg;
    @BindView(R.id.price_input)
    EditText priceInput;
    @BindString(R.string.days_hint)
    String dayHint;
    @BindView(R.id.day_input)
    EditText dayInput;
    @BindView(R.id.tax)
    CheckBox tax;
    @BindView(R.id.freight)
    CheckBox freight;
    @BindView(R.id.submit)
    Button submit;
    @BindString(R.string.format_offer_count)
    String formatOfferCount;
    @BindString(R.string.offer_hint)
    String offerHint;
    @BindString(R.string.desc_hint)
    String descHint;
    @BindString(R.string.format_unit)
    String formatUnit;
    @BindView(R.id.detail_offer_prompt)
    TextView detailOfferPrompt;
    @BindView(R.id.desc_title)
    TextView descTitle;
    @BindView(R.id.requirement_detail_img)
    ImageView reImageImgView;
    @BindString(R.string.go_on_offer)
    String goOnOffer;
    @BindString(R.string.time_end_the)
    String timeEndThe;
    @BindString(R.string.offer_success)
    String offerSuccess;
    @BindString(R.string.go_to_release_requirement)
    String goToRelease;

    /**
     * 初始化数据查询
     */
    private ListParams listParams = new ListParams();
    /**
     * Stays null until the first offer page arrives; later pages are appended into this same
     * adapter.
     */
    private BaseRvAdapter offerAdapter;

    /**
     * From the "requirement_id" extra, 0 when absent; detail and list queries send it as a string,
     * while offers, putaway and the edit screen get it as an int.
     */
    private int requirementId;
    /**
     * The offer that loadMyOffer fetches; it comes from the intent, and for type 0 it is replaced
     * by the detail's quote field.
     */
    private int offerId;
    /**
     * 0 shows the offer form, 1 the owner's view with the putaway button and offer list, and 2 the
     * user's own offer; any other value sets no visibility in init and loads only the detail.
     */
    private int activityType; //报价类型
    /**
     * Set by a crop or picker result; submitOffer will not send while this is null.
     */
    private File imageFile;
    private String imagePath;

    /**
     * 需求详情
     */
    private RequirementDetail requirementDetail;
    /**
     * Carries the offer total from the detail response to showQuotationCount, which runs in other
     * requests' callbacks.
     */
    private SharedPrefs keyValueCache;
    /**
     * When true, the empty-offers prompt stays hidden even if the total is zero.
     */
    private boolean fromDemandPool;
    /**
     * The bundle is empty; all inputs come from the host activity's intent in init.
     */
    public static RequirementDetailFragment newInstance() {
        Bundle args = new Bundle();

        RequirementDetailFragment fragment = new RequirementDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_requriement_detail;
    }

    /**
     * Parses effectdate so the deadline can be compared with the current time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Reads the intent extras first because initData and every request depend on them; the switch
     * sets only the starting visibility, which the detail response may override for type 0.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        keyValueCache = SharedPrefs.open(getContext());
        Intent intent = getActivity().getIntent();
        requirementId = intent.getIntExtra("requirement_id", 0);
        offerId = intent.getIntExtra("offer_id", 0);
        activityType = intent.getIntExtra("activity_type", 0);
        fromDemandPool = intent.getBooleanExtra("demand_pool", false);
        switch (activityType) {
            case 0:
                quotationNumber.setVisibility(View.VISIBLE);
                quotationNumber.setText("填写报价信息");
                offerArea.setVisibility(View.VISIBLE);
                offerList.setVisibility(View.VISIBLE);
                break;
            case 1:
                putaway.setVisibility(View.VISIBLE);
                offerArea.setVisibility(View.GONE);
                offerList.setVisibility(View.VISIBLE);
                break;
            case 2:
                offerArea.setVisibility(View.GONE);
                offerList.setVisibility(View.VISIBLE);
                break;
        }
        setLazyLoad(false);
    }

    /**
     * Also runs again when the edit screen returns, so it resets paging before reloading; type 0
     * gets its offer view only after the detail arrives, because that choice depends on the
     * response.
     */
    @Override
    public void initData() {
        super.initData();
        listParams.currPage = 1;
        loadRequirementDetail();
        switch (activityType) {
            case 1:
                loadOfferList();
                break;
            //我的报价
            case 2:
                loadMyOffer();
                break;
        }
    }

    /**
     * 加载详情数据
     */
    private void loadRequirementDetail() {
        // The detail is requested with a JSON-encoded RequirementId that carries the id as a
        // string, and the request is bound to this fragment's lifecycle.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(DemandService.class).getRequirementById(JsonUtils.toJson(new RequirementId(String.valueOf(requirementId)))), this)
                .execute(new BaseResultCallback<RequirementDetail>() {
                    @Override
                    public void onSuccess(RequirementDetail result) {
                        requirementDetail = result;
                        // Cached before the views update so that later showQuotationCount calls
                        // read this requirement's total.
                        keyValueCache.putInt("offer_person_num", requirementDetail.total);
                        // With no image path the placeholder is set directly; with one, the path
                        // is expanded to a full URL and the same placeholder covers loading and
                        // errors.
                        if (!TextUtils.isEmpty(result.imgPath)) {
                            ImageLoader.with(getContext()).load(AppConfig.toFullImgUrl(result.imgPath)).placeholder(R.mipmap.default_img_small).error(R.mipmap.default_img_small).into(reImageImgView);
                        } else {
                            reImageImgView.setImageResource(R.mipmap.default_img_small);
                        }
                        title.setText(result.title);
                        tvCate.setText(result.cate);
                        unit.setText(String.format(formatUnit, result.unit));
                        showDetailList();
                        // An empty deadline leaves the effectDate text unchanged.
                        if (!StringUtils.isEmpty(result.effectdate)) {
                            effectDate.setText("报价截止：" + result.effectdate);
                        }
                        // ispublish: 2 发布, 3 需重新编辑
                        switch (result.status.ispublish) {
                            case 2:
                                //requirementDetail.status.isPutaway 状态(1: 上架中,0: 下架)
                                putaway.setText((result.status.isPutaway == 0) ? "上架" : "下架");
                                // A delisted requirement whose deadline has passed gets a greyed,
                                // disabled button; for example, isPutaway 0 with an effectdate
                                // earlier than now blocks relisting.
                                if (result.status.isPutaway == 0 && DateUtils.toMillis(result.effectdate, dateFormat) <= DateUtils.currentTime()) {
                                    putaway.setBackgroundResource(R.drawable.submit_failure);
                                    putaway.setEnabled(false);
                                }
                                // The "no offers yet" prompt shows only when the total is zero and
                                // the screen was not opened from the demand pool.
                                if ((result != null && result.total > 0) || fromDemandPool) {
                                    detailOfferPrompt.setVisibility(View.GONE);
                                } else {
                                    detailOfferPrompt.setVisibility(View.VISIBLE);
                                }
                                break;
                            case 3:
                                putaway.setText("重新编辑");
                                break;
                            // Any other publish state hides the button, so clicks on it never
                            // reach putawayRequirement.
                            default:
                                putaway.setVisibility(View.GONE);
                                break;
                        }
                        // For type 0 the response chooses the view: the creator (createBy equal to
                        // the stored user id) sees received offers, a user with a non-zero quote
                        // sees that offer through its id, and anyone else gets the entry form.
                        if (activityType == 0) {
                            if (result.createBy.equals(DisplayUtils.getUserId(getContext()))) {
                                offerList.setVisibility(View.VISIBLE);
                                offerArea.setVisibility(View.GONE);
                                listParams.currPage = 1;
                                loadOfferList();
                            } else if (result.quote != 0) {
                                offerList.setVisibility(View.VISIBLE);
                                offerArea.setVisibility(View.GONE);
                                offerId = result.quote;
                                loadMyOffer();
                            } else {
                                offerList.setVisibility(View.GONE);
                                offerArea.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                    }
                });
    }

    /**
     * Zero or negative counts hide the header; a count of 3 shows formatOfferCount filled with 3.
     */
    private void showQuotationCount(int num) {
        if (num == 0 || num < 0) {
            quotationNumber.setVisibility(View.GONE);
        } else {
            quotationNumber.setVisibility(View.VISIBLE);
            quotationNumber.setText(String.format(formatOfferCount, num));
        }
    }

    /**
     * 需求人查看报价列表
     */
    private void loadOfferList() {
        // Page one builds a fresh adapter and load-more hook, and later pages append to it; the
        // hook advances listParams before calling back in here.
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(DemandService.class).getOfferList(JsonUtils.toJson(new RequirementId(String.valueOf(requirementId))), JsonUtils.toJson(listParams)), this)
                .execute(new BaseResultCallback<OfferListData<OfferList>>() {
                    @Override
                    public void onSuccess(final OfferListData<OfferList> result) {
                        if (listParams.currPage == 1) {
                            // The count comes from the cache the detail load filled, not from this
                            // list response.
                            showQuotationCount(keyValueCache.getInt("offer_person_num", 0));
                            offerAdapter = new BaseRvAdapter<OfferList>(result.list) {
                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int itemType) {
                                    // Each offer row is built with the unit from this response.
                                    return new OfferItem(result.unit);
                                }
                            };
                            offerAdapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    listParams.nextPage();
                                    loadOfferList();
                                }
                            });
                            offerList.setAdapter(offerAdapter);
                        } else {
                            int oldSize = offerAdapter.getItemCount() - 1;
                            offerAdapter.getData().addAll(result.list);
                            offerAdapter.notifyItemRangeInserted(oldSize, result.list.size());
                        }
                        // Paging continues only while pages come back full: with perPage 10, a
                        // page of 10 items keeps load-more on, while a page of 7 turns it off.
                        offerAdapter.getExtraHelper().onLoadComplete(result.list.size() == 0, result.list.size() == listParams.perPage);
                        offerAdapter.getExtraHelper().setLoadMoreEnabled(result.list.size() == listParams.perPage);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Rolls back the page that requestLoadMore advanced so the next attempt
                        // asks for the same page; a failed first page changes nothing.
                        if (listParams.currPage > 1 && offerAdapter != null) {
                            listParams.currPage--;
                            offerAdapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });
    }

    /**
     * Shows one offer as a one-row list with load-more off, then replaces the count text with a
     * fixed label; if the cached count is zero, showQuotationCount has already hidden that header.
     */
    private void loadMyOffer() {
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(DemandService.class).getOffer(JsonUtils.toJson(new OfferId(offerId))), this)
                .execute(new BaseResultCallback<MyOfferDetail>() {
                    @Override
                    public void onSuccess(MyOfferDetail result) {
                        List<MyOfferDetail> offerDetails = new ArrayList<>();
                        offerDetails.add(result);
                        showQuotationCount(keyValueCache.getInt("offer_person_num", 0));
                        BaseRvAdapter adapter = new BaseRvAdapter<MyOfferDetail>(offerDetails) {
                            @Override
                            protected RvConvertViewHolder.ConvertListener createConvertHelper(int itemType) {
                                return new MyOfferDetailItem();
                            }
                        };
                        offerList.setAdapter(adapter);
                        adapter.getExtraHelper().setLoadMoreEnabled(false);
                        quotationNumber.setText("我的报价");
                    }

                    @Override
                    public void onError(RequestResultException e) {
                    }
                });
    }

    /**
     * 提交报价
     */
    private void submitOffer() {
        if (StringUtils.isEmpty(priceInput.getText().toString())) {
            ToastUtils.show("请填写报价");
            return;
        }
        if (StringUtils.isEmpty(dayInput.getText().toString())) {
            ToastUtils.show("请填写交货日期");
            return;
        }
        if (imageFile == null) {
            ToastUtils.show("请选择图片上传");
            return;
        }

        // Sends the offer fields as one JSON part and the image as image/jpg; freight and tax are
        // sent as 1 or 0 from the boxes' selected state.
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(DemandService.class).addOffer(RequestBody.create(MediaType.parse("multipart/form-data"), JsonUtils.toJson(new AddOffer(requirementId, priceInput.getText().toString(), dayInput.getText().toString(), desc.getText().toString(), freight.isSelected() ? 1 : 0, tax.isSelected() ? 1 : 0))), RequestBody.create(MediaType.parse("image/jpg"), imageFile)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Reloads the detail so the type 0 branch can replace the form; the count
                        // shown below is read from the cache now, before this reload's response
                        // has updated it.
                        loadRequirementDetail();
                        ToastUtils.show("报价成功");
                        // The picker's cached files are cleared only after the server accepts the
                        // offer.
                        PictureFileUtils.deleteCacheDirFile(getContext());
                        showQuotationCount(keyValueCache.getInt("offer_person_num", 0));
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * 需求上架或下架
     */
    private void putawayRequirement() {
        // Requests the opposite state: 1 (listed) becomes 0, and any other value becomes 1. The
        // toast reports the requested state; requirementDetail must be non-null, which the click
        // handler checks.
        int isPutaway = requirementDetail.status.isPutaway == 1 ? 0 : 1;
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(DemandService.class).reqiurementPutaway(JsonUtils.toJson(new RequirementPutaway(requirementId, isPutaway))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        loadRequirementDetail();
                        ToastUtils.show(isPutaway == 1 ? "需求上架成功" : "需求下架成功");
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * Request code 232 is matched in onActivityResult, which reruns initData when the editor
     * returns RESULT_OK.
     */
    private void openRequirementEdit() {
        Intent intent = new Intent(getActivity(), RequirementReleaseActivity.class);
        intent.putExtra("requirement_id", requirementId);
        startActivityForResult(intent, 232);
    }

    @OnClick({R.id.putaway, R.id.img, R.id.add_img, R.id.submit, R.id.freight, R.id.tax, 2131296836})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.putaway:
                if (requirementDetail == null) { // 防止请求数据为空时，按钮点击时的空指针异常
                    return;
                }
                // Publish state 2 toggles the listing and state 3 opens the editor; other states
                // ignore the click.
                switch (requirementDetail.status.ispublish) {
                    case 2:
                        putawayRequirement();
                        break;
                    case 3:
                        openRequirementEdit();
                        break;
                }
                break;
            case R.id.img:
            case R.id.add_img:
                // The picker opens only when the camera permission and both storage permissions
                // are held; otherwise they are requested under code 101.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getActivity(), perms)) {
                    // 200 dp converted to pixels, for example 600 on a screen with density 3.0, is
                    // passed as both size arguments.
                    int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics()));
                    PictureSelectorUtils.openImagePicker(this, px, px, 2, 2);
                } else {
                    EasyPermissions.requestPermissions(this, "要允许" + getString(R.string.app_name) + "访问此设备的相机和访问本地存储。", 101, perms);
                }

                break;
            case R.id.submit:
                submitOffer();
                break;
            // submitOffer reads isSelected, so this toggle decides whether 1 or 0 is sent.
            case R.id.freight:
                freight.setSelected(!freight.isSelected());
                break;
            case R.id.tax:
                tax.setSelected(!tax.isSelected());
                break;
        }
    }

    @Override
    public void initEvent() {
    }

    /**
     * 生成需求详情列表
     */
    private void showDetailList() {
        int iteration = detailTitles.length();
        List<Integer> resList = new ArrayList<>();
        for (int i = 0; i < iteration; i++) {
            resList.add(detailTitles.getResourceId(i, 0));
        }
        BaseRvAdapter adapter = new BaseRvAdapter<Integer>(resList) {
            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int itemType) {
                return new RequirementDetailItem(requirementDetail);
            }
        };
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        detailList.setAdapter(adapter);
    }

    /**
     * Cancelled results are ignored. Code 200 sends the first selected path to CutPhotoActivity
     * for a square crop, which returns under 400; codes 400 and 188 both store the image file and
     * show its preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 200:
                // Only the first selected image is passed on to the crop screen.
                List<String> imgList = data.getStringArrayListExtra("select_img_list");
                Intent intent1 = new Intent(getContext(), CutPhotoActivity.class);
                intent1.putExtra("img_path", imgList.get(0));
                intent1.putExtra("cut_type", "square");
                startActivityForResult(intent1, 400);
                break;
            case 400:
                final String path = data.getStringExtra("img_path");
                imageFile = new File(path);

                Glide.with(getContext()).load(path).into(img);
                img.setVisibility(View.VISIBLE);
                if (img.getVisibility() == View.VISIBLE) {
                    addImg.setVisibility(View.GONE);
                } else {
                    addImg.setVisibility(View.VISIBLE);
                }
                break;
            case 188:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The compressed path is stored and previewed, so that compressed file is what
                // submitOffer uploads.
                String fwd = selectList.get(0).getCompressPath();
                imageFile = new File(fwd);
                Glide.with(getContext()).load(fwd).into(img);
                img.setVisibility(View.VISIBLE);
                if (img.getVisibility() == View.VISIBLE) {
                    addImg.setVisibility(View.GONE);
                } else {
                    addImg.setVisibility(View.VISIBLE);
                }
                break;
            case 232: // 需求编辑完成
                // 重新拉取 Requirement Detail 并刷新视图
                initData();
                break;
        }
    }
}
