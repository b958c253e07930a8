/*
 * Hosts address management in one container. init shows the address list fragment, and
 * showAddressEdit swaps in the edit fragment through replaceFragmentToBackStack, passing the
 * chosen address as JSON.
 */
package com.dorrivel.yhw.ui.activity.address;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.model.response.user.Address;
import com.dorrivel.yhw.ui.fragment.addressManager.AddressEditFragment;
import com.dorrivel.yhw.ui.fragment.addressManager.AddressListFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

/**
 * ARouter opens this screen by this exact path string, so callers must match it character for
 * character.
 */
@Route(path = "/yhw/AddressManagerActivity")
public class AddressManagerActivity extends BaseActivity {
    private static final String TAG = "AddressManagerActivity";

    @Override
    public void init(Bundle savedInstanceState) {
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(),
                AddressListFragment.newInstance());
    }


    public void showAddressEdit(Address address) {
        // The address is serialized with JsonUtils because the edit fragment's factory takes a
        // string, not an Address.
        FragmentNavigator.replaceFragmentToBackStack(R.id.container,getSupportFragmentManager(),
                AddressEditFragment.newInstance(JsonUtils.toJson(address)),"AddressEditFragment");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public void initEvent() {

    }
}
