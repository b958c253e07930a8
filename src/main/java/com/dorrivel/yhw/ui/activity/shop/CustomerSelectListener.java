/*
 * Callback that receives the customer a user taps in CustomerListPopup.
 */
package com.dorrivel.yhw.ui.activity.shop;

import com.dorrivel.yhw.data.model.response.customer.CustomerInfo;

public interface CustomerSelectListener {

    void onCustomerSelected(CustomerInfo customerInfo);
}
