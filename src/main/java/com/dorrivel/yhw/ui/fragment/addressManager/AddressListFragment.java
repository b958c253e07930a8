/*
 * Shows the user's saved addresses in a RecyclerView and lets the user set the default, edit or
 * delete an entry, or add a new one. loadAddresses runs on every onResume, so the list is fetched
 * again each time the fragment comes back to the front, for example after the edit screen is
 * popped. Row actions from AddressItem call setDefaultAddress, deleteAddress2, or the host
 * AddressManagerActivity's showAddressEdit, and the two request methods update the shared adapter
 * in place. Both the footer row and the new_address view open the editor with an empty Address.
 */
package com.dorrivel.yhw.ui.fragment.addressManager;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.AddressItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.user.UpdateDefaultAddressParams;
import com.dorrivel.yhw.data.model.response.user.Address;
import com.dorrivel.yhw.data.model.response.user.AddressId;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.address.AddressManagerActivity;

import java.util.List;

/**
 * 默认地址列表界面
 */
public class AddressListFragment extends BaseFragment{

    private static final String TAG = "AddressListFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Built only when a response reports currentPage 1; the later callbacks all read and change
     * this same instance, so they depend on one successful first-page load.
     */
    private BaseRvAdapter<Address> adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_address_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initEvent() {

    }

    public static AddressListFragment newInstance() {

        Bundle args = new Bundle();
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAddresses();
    }

    /**
     * 获取地址列表
     */
    private void loadAddresses() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).getAddress(), this)
                .execute(new BaseResultCallback<ListData<Address>>() {
                    @Override
                    public void onSuccess(ListData<Address> data) {
                        // An empty list shows noData and hides the list; any entries do the
                        // opposite.
                        noData.setVisibility(data.listDate.size() == 0 ? View.VISIBLE : View.GONE);
                        recyclerView.setVisibility(data.listDate.size() == 0 ? View.GONE : View.VISIBLE);
                        // Page 1 builds a new adapter with the add footer and sets it on the list;
                        // any other page only replaces the data of the existing adapter.
                        if(data.currentPage == 1){
                            adapter = new BaseRvAdapter<Address>(data.listDate) {
                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int type) {
                                    AddressItem item = new AddressItem();
                                    item.setOnAddressOperatingListener(new AddressItem.OperatingListener() {
                                        @Override
                                        public void onSetDefault(Address address) {
                                            setDefaultAddress(address);
                                        }

                                        @Override
                                        public void onEdit(Address address) {
                                            ((AddressManagerActivity)AddressListFragment.this.getActivity()).showAddressEdit(address);
                                        }

                                        @Override
                                        public void onDelete(Address address) {
                                            deleteAddress2(address);
                                        }
                                    });
                                    return item;
                                }
                            };
                            // Load-more is turned off and the add-address row is attached as a
                            // footer.
                            adapter.getExtraHelper().setLoadMoreEnabled(false);
                            adapter.getExtraHelper().addFooter(createAddFooter());
                            recyclerView.setAdapter(adapter);
                        }else{
                            adapter.setData(data.listDate);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddress(final Address selected) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).updateDefaultAddress(JsonUtils.toJson(new UpdateDefaultAddressParams(selected.id, selected.isDefault))), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> idList) {
                        // Only local entries other than the selected one are changed, each to
                        // isDefault "0"; the selected entry keeps the value it was sent with.
                        for(Address address : adapter.getData()){
                            if(address.equals(selected)){
                                continue;
                            }
                            address.isDefault = "0";
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * 这个是添加新地址
     */
    private View createAddFooter(){
        View root = LayoutInflater.from(getContext()).inflate(R.layout.rv_item_add_address, null, false);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressListFragment.this.onClick();
            }
        });
        return root;
    }

    /**
     * 删除地址2
     */
    private void deleteAddress2(final Address selected) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).deleteAddress(JsonUtils.toJson(new AddressId(selected.id))), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> idList) {
                        adapter.removeItem(selected);
                        // A count of 1 is treated as empty, which matches the single footer added
                        // in loadAddresses, so removing the last address shows noData.
                        noData.setVisibility(adapter.getItemCount() == 1 ? View.VISIBLE : View.GONE);
                        recyclerView.setVisibility(adapter.getItemCount() == 1 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                    }
                });
    }



    @OnClick(R.id.new_address)
    public void onClick() {
        // Requires the host to be an AddressManagerActivity; a blank Address is passed to open the
        // editor for a new entry.
        AddressManagerActivity activity = ((AddressManagerActivity)getActivity());
        activity.showAddressEdit(new Address());
    }

}
