/*
 * Binds one shipping address row and sends its three controls back to the owner. onConvert fills
 * the views and keeps the bound Address. onClick passes that same object to an OperatingListener
 * to set it as default, edit it or delete it. The listener must be registered before any click,
 * because onClick calls it without a null check.
 */
package com.dorrivel.yhw.adapter.item;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.response.user.Address;

/**
 * describe:收货地址列表item布局
 */

public class AddressItem extends BaseRvItemHelper<Address> {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.default_address)
    CheckBox defaultAddress;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.del)
    TextView del;

    /**
     * The address last passed to onConvert; every click action works on this object.
     */
    private Address currentAddress;

    private OperatingListener listener;

    public void setOnAddressOperatingListener(OperatingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConvert(Address address, int position) {
        currentAddress = address;
        name.setText(address.consignee);
        phone.setText(address.mobile);
        this.address.setText(address.addressForName + " " + address.address);
        // An isDefault of "1" checks the box; any other value leaves it unchecked.
        defaultAddress.setChecked(address.isDefault.equals("1") ? true : false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_address;
    }

    /**
     * Callbacks that receive the row's bound Address; the owner carries out the actual change.
     */
    public interface OperatingListener {
        /**
         * 设为默认
         */
        void onSetDefault(Address address);

        /**
         * 编辑
         */
        void onEdit(Address address);

        /**
         * 删除地址
         */
        void onDelete(Address address);
    }

    @OnClick({R.id.default_address, R.id.del, R.id.edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.default_address:
                // The checkbox has already toggled when the click arrives, so its new state is
                // written into the address as "1" or "0" before the listener sees it.
                if (defaultAddress.isChecked()) {
                    currentAddress.isDefault = "1";
                } else {
                    currentAddress.isDefault = "0";
                }
                listener.onSetDefault(currentAddress);
                break;
            case R.id.edit:
                listener.onEdit(currentAddress);
                break;
            case R.id.del:
                listener.onDelete(currentAddress);
                break;
        }
    }
}
