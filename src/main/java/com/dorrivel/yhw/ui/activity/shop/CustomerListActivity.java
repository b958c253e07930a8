/*
 * Shows the customer-service contacts for a product or order and opens a chat with the one tapped.
 * onCreate reads the product, order and order-number extras, requests the contact list, and fills
 * the shared customerInfos list that the adapter displays. Tapping a row sends that contact's
 * mobile, with the product ID and order number, to createCustomer, and the returned account starts
 * a one-to-one chat session. A flag stops further taps until that request finishes, and a
 * main-thread Handler clears the flag.
 */
package com.dorrivel.yhw.ui.activity.shop;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.netease.nim.uikit.api.helper.SessionHelper;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.common.activity.ToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.ClickGuard;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.CustomerListAdapter;
import com.dorrivel.yhw.data.CreateCustomerParams;
import com.dorrivel.yhw.data.CustomerParams;
import com.dorrivel.yhw.data.model.response.customer.CustomerInfo;
import com.dorrivel.yhw.data.model.response.customer.CustomerYunXinInfo;
import com.dorrivel.yhw.data.service.YhwCustomerService;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/yhw/CustomerListActivity")
public class CustomerListActivity extends UI{
    private static final String TAG = "CustomerListActivity";

    /**
     * These extras are read in loadCustomerList and are null when the caller did not pass them, in
     * which case the matching request fields are left unset.
     */
    private String productId;
    private String orderId;
    private String orderSn;
    private ListView customerListView;
    private CustomerListAdapter adapter;
    private static final int defaultValue = 1;
    /**
     * The adapter is given this same instance, so it is filled in place rather than replaced;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<CustomerInfo> customerInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);

        // toolbar with an empty title
        ToolBarOptions options = new NimToolBarOptions();
        options.titleString = "";
        setToolBar(R.id.toolbar, options);
        setTitle("");
        // The list request starts before initListView creates the adapter, and onSuccess calls
        // adapter.notifyDataSetChanged, so the adapter must exist by the time the result is
        // delivered.
        loadCustomerList();
        initListView();
    }

    private void loadCustomerList() {
        productId = getIntent().getStringExtra("product_id");
        orderId = getIntent().getStringExtra("order_id");
        orderSn = getIntent().getStringExtra("order_sn");
        CustomerParams customerParams = new CustomerParams();
        if (productId != null) {
            customerParams.productId = productId;
        }
        if (orderId != null) {
            customerParams.orderId = orderId;
        }
        // The service receives the parameters as a JSON string, with only the non-null extras
        // copied in; a product opened without an order sends just productId.
        String customerParamsGson = JsonUtils.toJson(customerParams);
        HttpRequestBuilderImpl.create((Context) this)
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(YhwCustomerService.class)
                        .getCustomerList(customerParamsGson), this)
                .execute(new BaseResultCallback<List<CustomerInfo>>() {
            @Override
            public void onSuccess(List<CustomerInfo> result) {
                // Old entries are cleared first so that a repeated load does not duplicate rows; a
                // null result leaves the list empty without notifying the adapter.
                customerInfos.clear();
                if(result != null) {
                    customerInfos.addAll(result);
                    adapter.notifyDataSetChanged();
                }

                Log.e(TAG, "onSuccess: customerInfos" );
            }

            @Override
            public void onError(RequestResultException requestResultException) {
                ToastUtils.show(requestResultException.getErrorMessage());
            }
        });
    }

    private void initListView() {
        customerListView = (ListView) findView(R.id.customer_list_view);
        adapter = new CustomerListAdapter(this, customerInfos);
        customerListView.setAdapter(adapter);

        customerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // There are two guards: ClickGuard rejects taps in quick succession, and
                // itemClicking rejects any tap while a createCustomer request is still
                // outstanding.
                if(!ClickGuard.isRapidClick() && !itemClicking){
                    itemClicking = true;
                    final CustomerInfo customer  = customerInfos.get(position);
                    if(customer != null) {
                        CreateCustomerParams customerParams = new CreateCustomerParams();
                        // The chat is keyed by the contact's mobile, and this request carries the
                        // order number, not the order ID used for the list request.
                        customerParams.customerserviceMobile = customer.mobile;
                        if (productId != null) {
                            customerParams.productId = productId;
                        }
                        if (orderSn != null) {
                            customerParams.orderSn = orderSn;
                        }
                        String customerParamsGson = JsonUtils.toJson(customerParams);
                        HttpRequestBuilderImpl.create((Context) CustomerListActivity.this)
                                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(YhwCustomerService.class)
                                        .createCustomer(customerParamsGson), CustomerListActivity.this)
                                .execute(new BaseResultCallback<CustomerYunXinInfo>() {
                            @Override
                            public void onSuccess(CustomerYunXinInfo result) {
                                String serviceAccid = result.serviceAccid;
                                SessionHelper.startP2PSession(CustomerListActivity.this, serviceAccid);
                                // Both outcomes post to clickHandler, so the lock is released
                                // whether the chat opened or the request failed.
                                clickHandler.sendEmptyMessage(0);
                            }

                            @Override
                            public void onError(RequestResultException requestResultException) {
                                ToastUtils.show(requestResultException.getErrorMessage());
                                clickHandler.sendEmptyMessage(0);
                            }
                        });
                    }

                }
                Log.i(TAG, "onItemClick, user account="  );
            }
        });
    }



    /**
     * The click listener and clickHandler share this tap lock; it is set when a tap is accepted
     * and cleared only through a Handler message.
     */
    boolean itemClicking = false;
    // Releases the click lock once the session request has finished
    private Handler clickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message's content is ignored and any message clears the flag; the Handler is
            // created with the activity on the main thread, so the reset runs on the same thread
            // as the click listener.
            itemClicking = false;
        }
    };
}
