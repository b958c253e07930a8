/*
 * Edits a tribe's address with a two-level province/city picker and saves it. initView reads the
 * tribe id and current address from the arguments. loadData shows the address and fetches a flat
 * region list; a background thread groups it into provinces with their cities and turns that into
 * parallel name lists, then builds the picker on the UI thread. Clicking the address field
 * restores the last choice and opens the picker, and each pick overwrites address. Save sends
 * address in a multipart form, then broadcasts the new address locally and pops the back stack.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ProviderHelper;
import com.dorrivel.tribes_module.data.api.helper.TopicHelper;
import com.dorrivel.tribes_module.data.request.tribe.UploadUpdateTribeInfo;
import com.dorrivel.tribes_module.data.response.region.Region2;
import com.dorrivel.tribes_module.data.response.region.RegionList;
import com.dorrivel.tribes_module.data.response.region.RegionData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class TribeAddressEditFragment extends BaseFragment {
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.address_edit_text)
    TextView addressEditText;
    @BindView(R2.id.save_btn)
    Button saveBtn;

    /**
     * Read from the arguments in initView. address is also the value that save sends, and every
     * picker choice overwrites it.
     */
    public String tribeId;
    public String address;

    /**
     * provinces holds each region whose regionType is "1", together with its child regions.
     * provinceNames[i] and cityNames[i] line up with provinces[i], so picker indexes map straight
     * onto them.
     */
    private ArrayList<RegionData> provinces = new ArrayList<>();
    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();

    /**
     * The last picker choice, used to reselect it when the picker reopens. selectedCity is "" when
     * the chosen province has no cities.
     */
    private String selectedProvince;
    private String selectedCity;

    /**
     * Stays null until buildPicker runs after the regions are parsed; onViewClicked checks for
     * that.
     */
    private OptionsPickerView pickerView;

    public static TribeAddressEditFragment newInstance(String tribeId, String address) {
        Bundle args = new Bundle();
        TribeAddressEditFragment fragment = new TribeAddressEditFragment();
        args.putString("tribe_id", tribeId);
        args.putString("address", address);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tribe_address_edit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Expects the bundle that newInstance sets.
        tribeId = getArguments().getString("tribe_id");
        address = getArguments().getString("address");
    }

    @Override
    public void loadData() {
        setupViews();
        loadAddressData();
    }

    private void setupViews() {
        // A null or empty address shows as a blank field.
        addressEditText.setText(StringUtils.isEmpty(address) ? "" : address);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back navigation pops this fragment without saving.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    private void loadAddressData() {
        ProviderHelper.loadCommonInfo(this, new BaseResultCallback<RegionList>() {
            @Override
            public void onSuccess(RegionList data) {
                parseAddresses(data.addressList);
            }

            @Override
            public void onError(RequestResultException e) {

            }
        });
    }

    private void parseAddresses(final List<Region2> data) {
        // The lists are filled on a plain thread. The picker is built on the UI thread once they
        // are complete, and it only receives the lists in setPicker when the field is clicked.
        final Activity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Group cities under their province, then collect the names for the picker
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).regionType.equals("1")) {
                        RegionData regionData = new RegionData();
                        regionData.setRegion(data.get(i));
                        regionData.setRegions(new ArrayList<Region2>());
                        provinces.add(regionData);
                    } else {
                        for (int j = 0; j < provinces.size(); j++) {
                            if (provinces.get(j).getRegion().regionId.equals(data.get(i).parentId)) {
                                provinces.get(j).getRegions().add(data.get(i));
                            }
                        }
                    }
                }
                // Builds the parallel name lists in province order, one city list per province,
                // which may be empty.
                for (int i = 0; i < provinces.size(); i++) {
                    provinceNames.add(provinces.get(i).getRegion().regionName);
                    ArrayList<String> cName = new ArrayList<>();
                    for (int j = 0; j < provinces.get(i).getRegions().size(); j++) {
                        cName.add(provinces.get(i).getRegions().get(j).regionName);
                    }
                    cityNames.add(cName);
                }
                // The activity captured before the thread started serves both for the hop back to
                // the UI thread and as the picker's context.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        buildPicker(activity);
                    }
                });
            }
        }).start();
    }

    private void buildPicker(Context context) {
        /*Initialize pickerView*/
        pickerView = new OptionsPickerView.Builder(context,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View view) {
                        // Options index into provinceNames and cityNames. The stored address is
                        // "province-city", e.g. selecting "A" then "B" gives "A-B", or just the
                        // province when it has no cities.
                        selectedProvince = provinceNames.get(options1);
                        selectedCity = cityNames.get(options1).isEmpty() ? "" : cityNames.get(options1).get(option2);
                        address = selectedCity.isEmpty() ? selectedProvince : selectedProvince + "-" + selectedCity;
                        addressEditText.setText(address);
                    }
                })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
                .setSubCalSize(14)
                .setTitleSize(14)
                .setTitleColor(-1)
                .setSubmitColor(0xFFFFFFFF)
                .setCancelColor(0xFFFFFFFF)
                .setTitleBgColor(context.getResources().getColor(R.color.colorAccent))
                .setBgColor(0xFFFFFFFF)
                .setContentTextSize(15)
                .setLinkage(true)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(true)
                .build();
    }

    @SuppressLint("StaticFieldLeak")
    @OnClick({R2.id.address_edit_text, R2.id.save_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.address_edit_text) {
            if (pickerView != null) {
                // Looks up the indexes of the last choice off the main thread. The picker is then
                // given the lists, positioned and shown on the main thread.
                new AsyncTask<Void, Void, int[]>() {
                    @Override
                    protected int[] doInBackground(Void... voids) {
                        int[] choice = new int[2];
                        // If nothing has been chosen yet, or the chosen province has no city,
                        // choice stays {0,0} and the picker opens on the first province.
                        if (StringUtils.isEmpty(selectedProvince) || StringUtils.isEmpty(selectedCity)) {
                            return choice;
                        }

                        // When names repeat, the last matching index wins.
                        for (int i = 0; i < provinceNames.size(); i++) {
                            if (selectedProvince.equals(provinceNames.get(i))) {
                                choice[0] = i;
                            }
                        }

                        // The city index is searched in every province's list, so a city name that
                        // appears under two provinces takes its position j from the later list.
                        for (int i = 0; i < cityNames.size(); i++) {
                            for (int j = 0; j < cityNames.get(i).size(); j++) {
                                if (selectedCity.equals(cityNames.get(i).get(j))) {
                                    choice[1] = j;
                                }
                            }
                        }
                        return choice;
                    }

                    @Override
                    protected void onPostExecute(int[] integers) {
                        super.onPostExecute(integers);
                        // An exception from setPicker or show is caught and printed, and the
                        // picker simply does not open.
                        try {
                            pickerView.setPicker(provinceNames, cityNames);
                            pickerView.setSelectOptions(integers[0], integers[1]);
                            pickerView.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.execute();
            } else {
                // pickerView is still null while the regions are being parsed, or if loading them
                // failed.
                ToastUtils.show("点击过快");
            }
        } else if (id == R.id.save_btn) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Only the tribe id and address are filled in; the other three fields are sent as
            // empty strings, serialized as JSON under the form part "p".
            builder.addFormDataPart("p", JsonUtils.toJson(new UploadUpdateTribeInfo(tribeId, "", "", address, "")));
            TopicHelper.submitAlbum(this, builder.build(), new BaseResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // Receivers of the "tribe_info_edit" action get a type extra naming the edited
                    // field, and the new address under that same key.
                    Intent intent = new Intent();
                    intent.setAction("tribe_info_edit");
                    intent.putExtra("type", "tribe_edit_address");
                    intent.putExtra("tribe_edit_address", address);
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                    ToastUtils.show("保存成功");
                    // The fragment is popped only after the broadcast and toast, and only on
                    // success.
                    getActivity().getSupportFragmentManager().popBackStack();
                }

                @Override
                public void onError(RequestResultException e) {
                    // On failure the fragment stays open with the chosen address still shown.
                    ToastUtils.show(e.getErrorMessage());
                }
            });
        }
    }
}
