/*
 * Second step of creating or re-editing a tribe: collects the industry, a region and a short
 * introduction, then uploads the whole shared tribe record as a multipart form. initView takes the
 * CreateEditTribeInfo held by CreateTribeActivity and starts loading region categories. The
 * response is split into top-level and child lists on a worker thread and fed to a two-level
 * picker that fills the area field. On Next or the keyboard's Done action the fields are checked,
 * copied into the shared record and sent with any newly picked logo or cover image. Success opens
 * the result screen and finishes the host activity.
 */
package com.dorrivel.tribes_module.ui.fragment.create;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.util.ClickGuard;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ProviderHelper;
import com.dorrivel.tribes_module.data.api.helper.TopicHelper;
import com.dorrivel.tribes_module.data.request.tribe.CreateEditTribeInfo;
import com.dorrivel.tribes_module.data.request.tribe.UploadUpdateTribeInfo;
import com.dorrivel.tribes_module.data.response.region.Region2;
import com.dorrivel.tribes_module.data.response.region.RegionData;
import com.dorrivel.tribes_module.data.response.region.RegionList;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeActivity;
import com.dorrivel.tribes_module.ui.activity.create.CreateTribeResultActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements the editor-action listener so both text fields can submit straight from the keyboard.
 */
public class CreateEditTribeAdditionalInfoFragment extends BaseFragment implements
        TextView.OnEditorActionListener {

    /**
     * Top-level categories with their child lists, filled on the worker thread in buildCategories;
     * nothing here clears it, so each successful load appends to what an earlier one added.
     */
    private ArrayList<RegionData> categories = new ArrayList<>();

    /**
     * Picker columns: the names of the top-level categories and, at the same index in
     * subCategoryNames, the names of their children; both are replaced together on the main thread
     * once built.
     */
    private ArrayList<String> categoryNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> subCategoryNames = new ArrayList<>();

    /**
     * Created in buildCategories on the main thread; onViewClicked hands it the current name lists
     * each time it is shown.
     */
    private OptionsPickerView picker;

    /**
     * Set when the category request fails so the next tap on the area retries; cleared just before
     * that retry.
     */
    private boolean categoriesFailed;

    /**
     * Shared with the image screens through CreateTribeActivity; this fragment writes industry,
     * region and content into it only in submitTribe.
     */
    private CreateEditTribeInfo tribeInfo;

    @BindView(R2.id.industry)
    EditText industry;
    @BindView(R2.id.area)
    TextView area;
    @BindView(R2.id.brief_introduction)
    EditText briefIntroduction;
    @BindView(R2.id.next)
    Button next;
    @BindView(R2.id.back)
    Button back;

    /**
     * Attaches an empty argument bundle; nothing in this class reads it back.
     */
    public static CreateEditTribeAdditionalInfoFragment newInstance() {
        CreateEditTribeAdditionalInfoFragment fragment = new CreateEditTribeAdditionalInfoFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_edit_tribe_additional_info;
    }

    @Override
    public void initView(Bundle bundle) {
        // The cast requires the host to be CreateTribeActivity; the record is the same object the
        // head portrait and background screens write their images to.
        tribeInfo = ((CreateTribeActivity) getActivity()).getTribeInfo();
        loadCategories();
    }

    @Override
    public void loadData() {
        // Both fields route keyboard actions to onEditorAction, so Done submits from either field.
        industry.setOnEditorActionListener(this);
        briefIntroduction.setOnEditorActionListener(this);
    }

    /**
     * Refills the fields from the shared record; an empty stored value leaves the field as it is,
     * and values reach the record only once submitTribe has copied them.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtils.isEmpty(tribeInfo.industry)) {
            industry.setText(tribeInfo.industry);
        }
        if (!StringUtils.isEmpty(tribeInfo.region)) {
            area.setText(tribeInfo.region);
        }
        if (!StringUtils.isEmpty(tribeInfo.content)) {
            briefIntroduction.setText(tribeInfo.content);
        }
    }

    /**
     * On error the message is shown and the request is made again on the next tap on the area.
     */
    private void loadCategories() {
        ProviderHelper.loadCommonInfo(this, new BaseResultCallback<RegionList>() {
            @Override
            public void onSuccess(RegionList regionList) {
                // Only the address list of the response is used to build the picker.
                buildCategories(regionList.addressList);
            }

            @Override
            public void onError(RequestResultException e) {
                categoriesFailed = true;
                ToastUtils.show(e.getErrorMessage());
            }
        });
    }

    /**
     * Splits the flat region list into two picker levels off the main thread while building the
     * picker right away on the main thread; the picker's name lists arrive later through the
     * posted Runnable.
     */
    private void buildCategories(List<Region2> regions) {
        // 生成分类列表
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 划分主级分类和子级分类
                for (int i = 0; i < regions.size(); i++) {
                    // Type "1" marks a top-level category; any other entry is attached to every
                    // category already added whose regionId equals its parentId, so a child listed
                    // before its parent is not attached. Example: [A(type 1, id 1), a1(parent 1),
                    // B(type 1, id 2)] gives names [A, B] and children [[a1], []].
                    if (regions.get(i).regionType.equals("1")) {
                        RegionData category = new RegionData();
                        category.setRegion(regions.get(i));
                        category.setRegions(new ArrayList<Region2>());
                        categories.add(category);
                    } else {
                        for (int j = 0; j < categories.size(); j++) {
                            if (categories.get(j).getRegion().regionId.equals(regions.get(i).parentId)) {
                                categories.get(j).getRegions().add(regions.get(i));
                            }
                        }
                    }
                }
                // The name lists are built in locals so the fields the picker reads are swapped
                // only once complete.
                final ArrayList<String> names = new ArrayList<>();
                final ArrayList<ArrayList<String>> subNames = new ArrayList<>();
                for (int i = 0; i < categories.size(); i++) {
                    names.add(categories.get(i).getRegion().regionName);

                    ArrayList<String> subOptions = new ArrayList<>();
                    for (int j = 0; j < categories.get(i).getRegions().size(); j++) {
                        subOptions.add(categories.get(i).getRegions().get(j).regionName);
                    }
                    subNames.add(subOptions);
                }
                // The swap is posted to the main looper so categoryNames and subCategoryNames
                // change on the same thread that reads them in onViewClicked and onOptionsSelect.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        categoryNames = names;
                        subCategoryNames = subNames;
                    }
                });
            }
        }).start();

        // options1 indexes categoryNames and options2 indexes that category's child list.
        picker = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                StringBuffer tx = new StringBuffer()
                        .append(categoryNames.get(options1));
                // The bound check keeps get from failing when the chosen category's child list is
                // empty.
                if (options2 < subCategoryNames.get(options1).size()) {
                    tx.append("-").append(subCategoryNames.get(options1).get(options2));
                }

                // Two levels only, shown as "Category-Sub", e.g. "A-a2", or "Category" alone when
                // it has no subs; options3 is not used.
                area.setText(tx.toString());
            }
        })

                .setSubmitText("确定").setCancelText("取消").setTitleText("城市选择").setSubCalSize(14).setTitleSize(14).setTitleColor(-1).setSubmitColor(-1).setCancelColor(-1)
                .setTitleBgColor(getResources().getColor(R.color.colorAccent)).setBgColor(-1).setContentTextSize(15).setLinkage(true).isCenterLabel(false)
                .setCyclic(false, false, false).setSelectOptions(0, 0, 0).setOutSideCancelable(true)
                .build();
    }

    @OnClick({R2.id.area, R2.id.next, R2.id.back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.area) {
            KeyboardUtils.hideSoftInput(getActivity());
            // picker stays null until the category request succeeds and buildCategories runs, and
            // the names arrive a moment later. A tap before that shows a toast, and after a failed
            // request loads the categories again.
            if (picker != null && !categoryNames.isEmpty()) {
                // The lists are handed over on every show, so the picker always reflects the
                // latest loaded names.
                picker.setPicker(categoryNames, subCategoryNames);
                picker.show();
            } else {
                if (categoriesFailed) {
                    // Cleared first so repeated taps while the retry is running do not start more
                    // requests.
                    categoriesFailed = false;
                    loadCategories();
                }
                ToastUtils.show("点击过快");
            }
        } else if (id == R.id.next) {
            submitTribe();
        } else if (id == R.id.back) {
            // popBackStack is asynchronous; the previous screen returns when the fragment manager
            // runs the pending pop.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Industry and area must be non-blank after trimming; the introduction may be empty.
     */
    private void submitTribe() {
        String industryText = this.industry.getText().toString();
        String areaText = area.getText().toString();
        String briefText = briefIntroduction.getText().toString();

        if (StringUtils.isEmpty(industryText.trim())) {
            ToastUtils.show("所属行业不能为空");
            return;
        }

        if (StringUtils.isEmpty(areaText.trim())) {
            ToastUtils.show("请选择地区");
            return;
        }

        // The untrimmed text is stored and sent, so surrounding spaces are kept.
        tribeInfo.industry = industryText;
        tribeInfo.region = areaText;
        tribeInfo.content = briefText;

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        // The re-edit payload carries tribeId; a new tribe sends only name, industry, content and
        // region.
        if (tribeInfo.isReEdit()) {
            builder.addFormDataPart("p", JsonUtils.toJson(new UploadUpdateTribeInfo(tribeInfo.tribeId, tribeInfo.name,
                    tribeInfo.industry, tribeInfo.region, tribeInfo.content)));
        } else {
            builder.addFormDataPart("p", JsonUtils.toJson(new UploadUpdateTribeInfo(tribeInfo.name,
                    tribeInfo.industry, tribeInfo.content, tribeInfo.region)));
        }

        // Each image part is added only if its flag was set when an image was picked on the head
        // portrait or background screen, so an unchanged image is not uploaded again.
        if (tribeInfo.isReEditLogo()) {
            builder.addFormDataPart("logo", "image.jpg",
                    RequestBody.create(MediaType.parse("image/jpg"), new File(tribeInfo.getLogo())));
        }
        if (tribeInfo.isReEditShopImg()) {
            builder.addFormDataPart("shop_img", "image.jpg",
                    RequestBody.create(MediaType.parse("image/jpg"), new File(tribeInfo.getShopImg())));
        }
        // On success the result screen opens with type 0 and the host activity finishes, ending
        // the flow; on error only the message is shown and the form stays editable.
        BaseResultCallback<String> callback = new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Intent intent = new Intent(getContext(), CreateTribeResultActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                getActivity().finish();
            }

            @Override
            public void onError(RequestResultException e) {
                ToastUtils.show(e.getErrorMessage());
            }
        };
        // Re-edits go through submitAlbum and new tribes through editAlbum, both with the same
        // body and callback.
        if (tribeInfo.isReEdit()) {
            TopicHelper.submitAlbum(this, builder.build(), callback);
        } else {
            TopicHelper.editAlbum(this, builder.build(), callback);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returning false on a rapid repeat leaves the event to default handling instead of
        // submitting twice.
        if (ClickGuard.isRapidClick()) {
            return false;
        }
        // IME_NULL is reported for the hardware Enter key, so it submits just like the Done
        // action.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
            submitTribe();
            return true;
        }
        return false;
    }
}
