/*
 * Lets the user fill in or change one delivery address (consignee, mobile number, region and
 * street) and save it to the server through UserService. newInstance stores a JSON string in the
 * arguments; init parses it into editAddress unless it is null or "{}", so that one field decides
 * between editing and creating for the rest of the fragment. The regions list is filled in init in
 * province, city, district order, refreshed into the area text when the region dialog submits, and
 * read by index in submit. A successful save shows a toast and pops the fragment off the back
 * stack.
 */
package com.dorrivel.yhw.ui.fragment.addressManager;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.RequirementRegion;
import com.dorrivel.yhw.data.model.params.user.AddressParams;
import com.dorrivel.yhw.data.model.response.user.Address;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.fragment.requirement.RequirementRegionDialogFragment;
import com.dorrivel.yhw.util.Validator;
import com.dorrivel.yhw.util.FragmentNavigator;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Its fields are filled by AddressEditFragment_ViewBinding, and clicks on the area text and the
 * save button both arrive in onClick.
 */
public class AddressEditFragment extends BaseFragment{

    public static final String REGION_LIST_KEY = "region_list";
    public static final String JSON_DATA_KEY = "json_data";
    @BindView(R.id.ae_name)
    EditText name;
    @BindView(R.id.ae_phone)
    EditText phone;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.ae_address)
    EditText address;
    private RequirementRegionDialogFragment regionDialog;
    /**
     * Ordered province, city, district; submit refuses to send unless it holds exactly three
     * entries.
     */
    private ArrayList<RequirementRegion> regions = new ArrayList<>();
    private int selectedStep = 1;
    private boolean valid = true;
    private Address editAddress;   // 编辑模式下  不为空  非编辑为空
    private String provinceId = "0";
    private String cityId = "0";
    private String districtId = "0";
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_address_edit;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // newInstance always sets arguments, so getArguments is non-null when the fragment is
        // created that way; a null string or "{}" leaves editAddress null, meaning create mode.
        String jsonData = getArguments().getString(JSON_DATA_KEY);
        if(jsonData != null && !jsonData.equals("{}")){   // 编辑模式 传递的是当前选择的地址对象
            editAddress = JsonUtils.fromJson(jsonData, Address.class);
        }
        if(editAddress != null){  // 编辑重新赋值
            name.setText(editAddress.consignee);
            phone.setText(editAddress.mobile);
            area.setText(editAddress.addressForName);
            address.setText(editAddress.address);
            // Integer.parseInt throws NumberFormatException unless each stored id is a numeric
            // string; the add order here is the same order submit reads back with indexes 0, 1 and
            // 2.
            regions.add(new RequirementRegion(Integer.parseInt(editAddress.provinceId), editAddress.provinceName));
            regions.add(new RequirementRegion(Integer.parseInt(editAddress.cityId), editAddress.cityName));
            regions.add(new RequirementRegion(Integer.parseInt(editAddress.districtId), editAddress.districtName));
        }
        // Runs in both modes, so in create mode an empty list is published under REGION_LIST_KEY
        // on the hosting activity's intent.
        getActivity().getIntent().putParcelableArrayListExtra(REGION_LIST_KEY, regions);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        super.initData();
    }

    public static AddressEditFragment newInstance(String jsonData) {

        Bundle args = new Bundle();
        args.putString(JSON_DATA_KEY, jsonData);
        AddressEditFragment fragment = new AddressEditFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick({R.id.area,R.id.address_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.area:
                // The dialog and its listener are created on the first tap only and the same
                // instance is shown again on later taps.
                if(regionDialog == null){
                    regionDialog = RequirementRegionDialogFragment.newInstance();
                    regionDialog.setListener(new RequirementRegionDialogFragment.OnSubmitListener() {
                        @Override
                        public void onSubmit() {
                            refreshArea();
                            regionDialog.dismiss();
                        }
                    });
                }
                regionDialog.show(getFragmentManager(), "");
                break;
            case R.id.address_save:
                submit();
                break;
        }
    }

    /**
     * 刷新所在 区域 后回填
     */
    private void refreshArea() {
        // Names are joined with no separator, so names "A", "B", "C" give "ABC", and an empty list
        // clears the text to "".
        String areaName = "";
        for(int i = 0; i < regions.size(); i++){
            areaName = areaName + regions.get(i).regionName;
        }
        area.setText(areaName);
    }

    /**
     * 校验并提交数据
     */
    private void submit() {
        String msg = "";
        // Reset on every call so a failure from an earlier tap does not block a later valid save.
        valid = true;
        // Checks run in a fixed order and only the first failure sets msg; with an empty name and
        // a bad phone number only the consignee message is shown.
        if(!Validator.isNotEmpty(name.getText().toString().trim())){
            msg = "请填写收货人";
            valid = false;
        } else if(!Validator.isMobileNumber(phone.getText().toString().trim())){
            msg = "请填写正确联系电话";
            valid = false;
        } else if(!Validator.isNotEmpty(address.getText().toString().trim())){
            msg = "请填写地址";
            valid = false;
        } else if(regions.size() != 3){
            msg = "请选择地区";
            valid = false;
        }
        if(valid){
            String addressJsonStr = null;
            AddressParams addressParams;

            // A new address sends "" as its id; the three region ids come from positions 0, 1 and
            // 2 of regions, turned into strings.
            addressParams = new AddressParams(editAddress != null ? editAddress.id : "",
                    name.getText().toString(), String.valueOf(regions.get(0).regionId), String.valueOf(regions.get(1).regionId), String.valueOf(regions.get(2).regionId), address.getText().toString(), phone.getText().toString(), "", "510000");

            addressJsonStr = JsonUtils.toJson(addressParams);

            Flowable<HttpResult<List<String>>> request = null;
            // The same JSON body goes to updateAddress when an existing address was passed in,
            // otherwise to addAddress.
            if(editAddress != null){  // 修改地址
                request = RetrofitManager.createService(UserService.class).updateAddress(addressJsonStr);
            }else{  // 新建地址
                request = RetrofitManager.createService(UserService.class).addAddress(addressJsonStr);
            }
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableSilentWithLifecycle(request, this)
                    .execute(new BaseResultCallback<List<String>>() {
                        @Override
                        public void onSuccess(List<String> idList) {
                            // editAddress still tells the two modes apart here, so the toast
                            // matches the request that was sent.
                            ToastUtils.show(editAddress != null ? "地址修改成功" :  "成功添加新地址");
                            FragmentNavigator.popBackStack(getActivity().getSupportFragmentManager());
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtils.show(e.getErrorMessage());
                        }
                    });
        }else{

            ToastUtils.show(msg);
        }
    }

    private View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, final MotionEvent event) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(name.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(phone.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(address.getWindowToken(), 0);
            return false;
        }
    };



}
