/*
 * Lists the user's addresses so one can be picked for an order, with the host activity's intent
 * extra "select_address" as shared state. The extra holds the chosen address as JSON and is
 * written on a row tap or when exactly one address is returned. It is set to "[]" when the list
 * empties and removed when the chosen address is deleted. Addresses are reloaded on every
 * onResume, so coming back from AddressEditFragment refreshes the list. Rows highlight the
 * selection and offer set-default, edit and delete, while a footer row and the new_address view
 * open AddressEditFragment with a blank Address.
 */
package com.dorrivel.yhw.ui.fragment.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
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
import com.dorrivel.yhw.ui.activity.order.OrderCreateActivity;
import com.dorrivel.yhw.ui.fragment.addressManager.AddressEditFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

import java.util.List;

@Route(path = "/yhw/OrderAddressSelectFragment")
public class OrderAddressSelectFragment extends BaseFragment {

  private static final String TAG = "OrderAddressSelectFragment";
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.no_data) RelativeLayout noData;
  /**
   * Null until the first successful load; it is rebuilt when a response reports currentPage 1, and
   * otherwise its data is replaced.
   */
  private BaseRvAdapter<Address> addressAdapter;

  public static OrderAddressSelectFragment create() {

    Bundle args = new Bundle();
    OrderAddressSelectFragment fragment = new OrderAddressSelectFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    ((OrderCreateActivity) getActivity()).setToolbarTitle("地址管理");
    setLazyLoad(false);
  }

  /**
   * onResume calls this as well, so each resume sends a new address request.
   */
  @Override
  public void initData() {
    super.initData();
    loadAddresses();
  }

  @Override
  public void initEvent() {

  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_order_address_select;
  }

  /**
   * Silent request bound to the fragment's lifecycle. Example: a response holding only address A
   * writes A's JSON into "select_address" before any row binds, so A is drawn highlighted even if
   * another address was chosen before.
   */
  private void loadAddresses() {

    HttpRequestBuilderImpl.create(getContext()).setFlowableSilentWithLifecycle(
        RetrofitManager.createService(UserService.class).getAddress(), this)
        .execute(new BaseResultCallback<ListData<Address>>() {
          @Override
          public void onSuccess(ListData<Address> addressListData) {

            if (addressListData.listDate.size() == 1) {
              getActivity().getIntent()
                  .putExtra("select_address", JsonUtils.toJson(addressListData.listDate.get(0)));
            }

            // Page 1 builds a new adapter with row callbacks and the footer; any other page reuses
            // the adapter from an earlier load and only swaps its data.
            if (addressListData.currentPage == 1) {
              addressAdapter = new BaseRvAdapter<Address>(addressListData.listDate) {
                @Override
                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                  // An anonymous AddressItem keeps its own name and phone views, found in
                  // bindHolder, so onConvert can recolor them.
                  AddressItem addressItem = new AddressItem() {
                    TextView name;
                    TextView phone;

                    @Override
                    public void bindHolder(RecyclerView.ViewHolder holder) {
                      super.bindHolder(holder);
                      name = holder.itemView.findViewById(R.id.name);
                      phone = holder.itemView.findViewById(R.id.phone);
                    }

                    @Override
                    public void onConvert(final Address item, int position) {

                      super.onConvert(item, position);

                      // The selection is read again for every row, so each rebind shows the latest
                      // tap or delete.
                      Address selectAddress = JsonUtils.fromJson(
                          getActivity().getIntent().getStringExtra("select_address"),
                          Address.class);

                      // 高亮当前选中的地址
                      if (selectAddress != null) {
                        // Matched by id, as the selection is a deserialized copy.
                        boolean chosen = item.id != null && item.id.equals(selectAddress.id);
                        // Red marks the selected row; 0xFF333333 is an opaque ARGB color used for
                        // every other row.
                        name.setTextColor(chosen ? Color.RED : 0xFF333333);
                        phone.setTextColor(chosen ? Color.RED : 0xFF333333);
                      }
                      ((LinearLayout) name.getParent().getParent()).setOnClickListener(

                          new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                              // The listener sits on the name view's grandparent cast to
                              // LinearLayout, so the row layout must keep that nesting. A tap
                              // stores this address as the selection and pops this fragment off
                              // the back stack.
                              getActivity().getIntent()
                                  .putExtra("select_address", JsonUtils.toJson(item));
                              FragmentNavigator.popBackStack(
                                  getActivity().getSupportFragmentManager());
                            }
                          });
                    }
                  };
                  // Set-default and delete go to the server through this fragment. Edit replaces
                  // R.id.container with AddressEditFragment, carrying the address as JSON, and
                  // adds it to the back stack.
                  addressItem.setOnAddressOperatingListener(
                      new AddressItem.OperatingListener() {
                        @Override
                        public void onSetDefault(Address address) {
                          setDefaultAddress(address);
                        }

                        @Override
                        public void onEdit(Address address) {

                          FragmentNavigator.replaceFragmentToBackStack(
                              R.id.container, getActivity().getSupportFragmentManager(),
                              AddressEditFragment.newInstance(
                                  JsonUtils.toJson(address)), "AddressEditFragment");
                        }

                        @Override
                        public void onDelete(Address address) {
                          deleteAddress(address);
                        }
                      });
                  return addressItem;
                }
              };
              // Load-more is turned off. updateEmptyState treats an item count of 1 as the footer
              // alone.
              addressAdapter.getExtraHelper().setLoadMoreEnabled(false);
              addressAdapter.getExtraHelper().addFooter(createFooterView());
              recyclerView.setAdapter(addressAdapter);
            } else {
              addressAdapter.setData(addressListData.listDate);
            }
            updateEmptyState();
          }

          @Override
          public void onError(RequestResultException e) {
            ToastUtils.show(e.getErrorMessage());
          }
        });
  }

  /**
   * Inflated with a null parent, so the root layout params from the XML are not applied; a tap
   * reuses onClick to open a blank edit screen.
   */
  private View createFooterView() {

    View view = LayoutInflater.from(getContext()).inflate(R.layout.rv_item_add_address, null, false);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        OrderAddressSelectFragment.this.onClick();
      }
    });
    return view;
  }

  /**
   * Sends the address id and its isDefault value as they stand. On success, every other cached
   * address gets isDefault "0" locally instead of being reloaded. Errors are ignored, so the list
   * stays as it was.
   */
  private void setDefaultAddress(Address address) {

    UpdateDefaultAddressParams params =
        new UpdateDefaultAddressParams(address.id, address.isDefault);
    HttpRequestBuilderImpl.create(getContext()).setFlowableSilentWithLifecycle(
        RetrofitManager.createService(UserService.class)
            .updateDefaultAddress(
                JsonUtils.toJson(params)),
        this).execute(new BaseResultCallback<List<String>>() {
      @Override
      public void onSuccess(List<String> list) {

        for (Address daddress : addressAdapter.getData()) {
          if (!daddress.equals(address)) {
            daddress.isDefault = "0";
          }
        }
        addressAdapter.notifyDataSetChanged();
      }

      @Override
      public void onError(RequestResultException e) {

      }
    });
  }

  /**
   * Deletes by id. On success, a selection with the same id is removed from the intent so it no
   * longer carries a deleted address; then the row is removed locally and the empty state is
   * checked again.
   */
  private void deleteAddress(Address address) {

    AddressId addressId = new AddressId(address.id);
    HttpRequestBuilderImpl.create(getContext()).setFlowableSilentWithLifecycle(
        RetrofitManager.createService(UserService.class)
            .deleteAddress(
                JsonUtils.toJson(addressId)), this)
        .execute(new BaseResultCallback<List<String>>() {
          @Override
          public void onSuccess(List<String> list) {
            Address selectAddress = JsonUtils.fromJson(
                getActivity().getIntent().getStringExtra("select_address"), Address.class);
            if (selectAddress != null && address.id != null && address.id.equals(selectAddress.id)) {
              getActivity().getIntent().removeExtra("select_address");
            }
            addressAdapter.removeItem(address);
            updateEmptyState();
          }

          @Override
          public void onError(RequestResultException e) {

            ToastUtils.show(e.getErrorMessage());
          }
        });
  }

  // 只剩底部“新增地址”一项时视为无数据
  private void updateEmptyState() {

    // Nothing changes until an adapter exists, that is, before the first successful load.
    if (addressAdapter != null) {
      if (addressAdapter.getItemCount() == 1) {
        // An empty list replaces any leftover address JSON in the selection with "[]".
        getActivity().getIntent().putExtra("select_address", "[]");
      }
      noData.setVisibility(addressAdapter.getItemCount() == 1 ? View.VISIBLE : View.GONE);
      recyclerView.setVisibility(addressAdapter.getItemCount() == 1 ? View.GONE : View.VISIBLE);
    }
  }

  @OnClick(R.id.new_address)
  public void onClick() {

    // Passes a newly built Address as JSON, using the same container and back stack as the edit
    // path.
    FragmentNavigator.replaceFragmentToBackStack(R.id.container,
        getActivity().getSupportFragmentManager(),
        AddressEditFragment.newInstance(JsonUtils.toJson(new Address())),
        "AddressEditFragment");
  }

  /**
   * Reloading here means that a return from AddressEditFragment shows added or edited addresses.
   */
  @Override
  public void onResume() {

    super.onResume();
    initData();
  }
}
