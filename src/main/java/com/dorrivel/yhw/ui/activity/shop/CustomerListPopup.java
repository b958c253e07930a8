/*
 * Shows a popup that lists customers fetched from the server for a product or order, and passes
 * the tapped customer to a CustomerSelectListener. The constructor builds the window, starts the
 * request and wires the list in one pass. The request callback fills the same customers list that
 * the adapter and click handler read. show dims the host activity window to 0.7 alpha and dismiss
 * sets it back to 1; both are guarded by isShowing so the two alpha changes stay paired. A request
 * error shows a toast and closes the popup.
 */
package com.dorrivel.yhw.ui.activity.shop;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.ClickGuard;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.CustomerListAdapter;
import com.dorrivel.yhw.data.CustomerParams;
import com.dorrivel.yhw.data.model.response.customer.CustomerInfo;
import com.dorrivel.yhw.data.service.YhwCustomerService;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看客户列表
 */
public class CustomerListPopup extends PopupWindow {

    private ListView customerListView;
    /**
     * Shared with the adapter and the click handler; it is cleared and refilled in place rather
     * than replaced, so the adapter keeps seeing the current entries.
     */
    private List<CustomerInfo> customers = new ArrayList<>();
    private CustomerListAdapter adapter;
    private FragmentActivity activity;
    private String productId;
    private String orderId;
    private String shopId;
    /**
     * Must be set through setOnCustomerItemsListener before a row is tapped, since the click
     * handler calls it directly.
     */
    public CustomerSelectListener listener;

    public CustomerListPopup(FragmentActivity activity, String productId, String orderId, String shopId) {
        this.activity = activity;
        this.productId = productId;
        this.orderId = orderId;
        this.shopId = shopId;
        setup();
    }

    private void setup() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.activity_customer_list, null);
        setContentView(contentView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is fixed at 330 dp, converted to pixels for the screen, while height follows the
        // list content.
        setWidth(DensityUtil.dp2px(activity, 330));
        setBackgroundDrawable(new ColorDrawable());

        // Focusable lets the popup take key input such as Back from the activity, and touches
        // outside it do not close it.
        setFocusable(true);
        setOutsideTouchable(false);
        setTouchable(true);

        loadCustomers();
        initListView(contentView);
    }

    private void loadCustomers() {
        CustomerParams params = new CustomerParams();
        // Only non-null ids are copied, so whichever of product or order was not given keeps its
        // default in the params.
        if (productId != null) {
            params.productId = productId;
        }
        if (orderId != null) {
            params.orderId = orderId;
        }
        String json = JsonUtils.toJson(params);
        Flowable<HttpResult<List<CustomerInfo>>> flowable = RetrofitManager.createService(YhwCustomerService.class).getCustomerList(json);
        HttpRequestBuilderImpl.create(activity).setFlowableLoadingWithLifecycle(flowable, activity).execute(new BaseResultCallback<List<CustomerInfo>>() {
            @Override
            public void onSuccess(List<CustomerInfo> data) {
                // Clearing first means a null response leaves the list empty; the adapter is only
                // notified when data is non-null.
                customers.clear();
                if (data != null) {
                    customers.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(RequestResultException error) {
                ToastUtils.show(error.getErrorMessage());
                // Goes through the overridden dismiss, so the activity's dimmed alpha is restored
                // as well.
                CustomerListPopup.this.dismiss();
            }
        });
    }

    private void initListView(View contentView) {
        customerListView = (ListView) contentView.findViewById(R.id.customer_list_view);
        adapter = new CustomerListAdapter(activity, customers);
        customerListView.setAdapter(adapter);
        customerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that ClickGuard.isRapidClick flags are dropped; otherwise the customer at
                // the tapped position goes to the listener and the popup closes.
                if (!ClickGuard.isRapidClick()) {
                    CustomerInfo customerInfo = customers.get(position);
                    listener.onCustomerSelected(customerInfo);
                    CustomerListPopup.this.dismiss();
                }
            }
        });
    }

    public void setOnCustomerItemsListener(CustomerSelectListener customerItemsListener) {
        this.listener = customerItemsListener;
    }

    public void show() {
        // A second call while the popup is visible neither shows it again nor changes the alpha.
        if (!isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // 0.7 alpha dims the activity behind the centered popup; dismiss sets it back to 1.
            lp.alpha = 0.7f;
            activity.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        // Only a visible popup is closed and restores the alpha to 1, so further dismiss calls do
        // nothing.
        if (isShowing()) {
            super.dismiss();
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        }
    }
}
