/*
 * Shows one tab of paged transaction records in a pull-to-refresh list. init maps the tab name
 * argument to an index, which is passed to the adapter and sent to the server as the type.
 * initData, pull-to-refresh and load-more each set listParams.currPage and then call loadRecords.
 * loadRecords posts listParams to one of two endpoints, chosen by the host activity's intent
 * action. The callbacks use the refresh and load-more states to decide whether to replace or
 * append rows, and roll the page back when a load-more fails.
 */
package com.dorrivel.yhw.ui.fragment.pay;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.EmptyViewUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.RecordAdapter;
import com.dorrivel.yhw.adapter.itemdecoration.DividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.TypeParams;
import com.dorrivel.yhw.data.model.response.user.ConsumptionRecordLog;
import com.dorrivel.yhw.data.service.UserService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collection;

public class RecordFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

  private static final String TAG         = RecordFragment.class.getSimpleName();
  /**
   * Key for the tab name argument; its value must be one of the transaction_record_tab_name
   * strings, or the tab is not found.
   */
  public static final  String ARG_TAB_NAME   = "tab_name";
  @BindArray(R.array.transaction_record_tab_name) String[] tabNames;
  @BindView(R.id.recyclerView) RecyclerView       recyclerView;
  @BindView(R.id.refresh) SmartRefreshLayout refresh;

  /**
   * Position of this tab's name in tabNames; it stays 0 when no name matches.
   */
  private int        tabIndex;
  private RecordAdapter adapter;
  private ListParams     listParams;

  /**
   * The tab name is stored rather than its index, and init looks the index up again in the same
   * string array.
   */
  public static RecordFragment newInstance(String tabName) {
    Bundle args = new Bundle();
    args.putString(ARG_TAB_NAME, tabName);
    RecordFragment fragment = new RecordFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    String tabName = getArguments().getString(ARG_TAB_NAME);

    // The loop does not stop at a match, so if a name appears twice, the last position wins.
    for (int i = 0; i < tabNames.length; i++) {
      if (tabNames[i].equals(tabName)) {
        tabIndex = i;
      }
    }

    // listParams must exist before any load, since initData and both callbacks page through it.
    listParams = new ListParams();
    refresh.setOnRefreshListener(this);
    adapter = new RecordAdapter(tabIndex);
    // Registers load-more on recyclerView scrolling; the adapter then calls onLoadMoreRequested.
    adapter.setOnLoadMoreListener(this, recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void initEvent() {
  }

  @Override
  public void initData() {
    // Starts the first load from page 1; with neither refresh nor load-more active, onSuccess
    // replaces the list.
    listParams.currPage = 1;
    loadRecords();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    listParams.currPage = 1;
    loadRecords();
  }

  @Override
  public void onLoadMoreRequested() {
    // The page advances before the request, for example from 2 to 3, and onError undoes this step
    // if the request fails.
    listParams.currPage++;
    loadRecords();
  }

  private void loadRecords() {
    // The whole ListParams object is sent as JSON, so the currPage and perPage set here go
    // straight into the request.
    String requestBody = JsonUtils.toJson(listParams);
    // The host activity's intent action chooses the endpoint; any other action, including none,
    // uses getUserPropertyLogById.
    if ("ACTION_OLD_TRANSACTION_RECORD".equals(getActivity().getIntent().getAction())) {
      // The type sent is tabIndex plus one, as a string; for example, the third tab (index 2)
      // sends "3".
      HttpRequestBuilderImpl.create(getContext())
          .setFlowableLoadingWithLifecycle(
              RetrofitManager
                  .createService(UserService.class)
                  .getUserPropertyLogByIdOld(
                      JsonUtils.toJson(new TypeParams(String.valueOf(tabIndex + 1))), requestBody),
              this)
          .execute(new BaseResultCallback<ListData<ConsumptionRecordLog>>() {
            @Override
            public void onSuccess(ListData<ConsumptionRecordLog> data) {
              // Which branch runs depends on refresh.isRefreshing() and adapter.isLoading(). In every branch, a null
              // response or null list adds nothing.
              if (refresh.isRefreshing()) {
                refresh.finishRefresh();
                if(data!=null && data.listDate != null) {
                  // A pull-to-refresh result replaces all rows.
                  adapter.setNewData(data.listDate);
                }
              } else {
                if (adapter.isLoading()) {
                  adapter.loadMoreComplete();
                  if(data!=null && data.listDate != null) {
                    // A load-more result is appended to the existing rows.
                    adapter.addData((Collection) data.listDate);
                  }
                }else{
                  // With neither state active, as after initData, the result replaces the rows.
                  if(data!=null && data.listDate != null) {
                    adapter.setNewData(data.listDate);
                  }
                }
              }
              if(data!=null && data.listDate != null) {
                // A page shorter than perPage triggers loadMoreEnd. For example, with perPage 10, a page
                // of 7 rows is treated as the last.
                if (data.listDate.size() < listParams.perPage) {
                  adapter.loadMoreEnd();
                }
              }
              // This checks the adapter's rows, not this response, so an empty later page keeps
              // the earlier rows and shows no empty view.
              if (adapter.getData().isEmpty()) {
                adapter.setEmptyView(EmptyViewUtils.createEmptyView(getContext(),"暂无数据"));
              }

            }

            @Override
            public void onError(RequestResultException exception) {
              // A failed refresh is ended; a failed load-more steps the page back so a retry asks again.
              ToastUtils.show(exception.getErrorMessage());
              if (refresh.isRefreshing()) {
                refresh.finishRefresh();
              } else if (adapter.isLoading()) {
                // For example, a failed request for page 3 returns currPage to 2, so the next
                // load-more asks for page 3 again.
                listParams.currPage--;
                adapter.loadMoreComplete();
              }
            }
          });
    } else {
      HttpRequestBuilderImpl.create(getContext())
          .setFlowableLoadingWithLifecycle(
              RetrofitManager
                  .createService(UserService.class)
                  .getUserPropertyLogById(
                      JsonUtils.toJson(new TypeParams(String.valueOf(tabIndex + 1))), requestBody),
              this)
          .execute(new BaseResultCallback<ListData<ConsumptionRecordLog>>() {
            // Handled the same way as the older endpoint's success callback: replace on refresh or
            // first load, append on load-more, and end paging on a short page.
            @Override
            public void onSuccess(ListData<ConsumptionRecordLog> data) {
              if (refresh.isRefreshing()) {
                refresh.finishRefresh();
                if(data!=null && data.listDate != null) {
                  adapter.setNewData(data.listDate);
                }
              } else {
                if (adapter.isLoading()) {
                  adapter.loadMoreComplete();
                  if(data!=null && data.listDate != null) {
                    adapter.addData((Collection) data.listDate);
                  }
                }else{
                  if(data!=null && data.listDate != null) {
                    adapter.setNewData(data.listDate);
                  }
                }
              }
              if(data!=null && data.listDate != null) {
                if (data.listDate.size() < listParams.perPage) {
                  adapter.loadMoreEnd();
                }
              }
              // Shows the empty view only when the adapter holds no rows at all.
              if (adapter.getData().isEmpty()) {
                adapter.setEmptyView(EmptyViewUtils.createEmptyView(getContext(),"暂无数据"));
              }
            }

            // Handled the same way as the older endpoint: a refresh is ended, and a load-more
            // steps the page back and is completed.
            @Override
            public void onError(RequestResultException exception) {
              ToastUtils.show(exception.getErrorMessage());
              if (refresh.isRefreshing()) {
                refresh.finishRefresh();
              } else if (adapter.isLoading()) {
                listParams.currPage--;
                adapter.loadMoreComplete();
              }
            }
          });
    }

  }

  @Override
  public int getLayoutRes() {
    return R.layout.fragment_record;
  }
}
