/*
 * Lists every verification record page by page, with no date chosen. init sets the host activity's
 * title, adds row dividers and calls setLazyLoad(false); initData then starts the first load.
 * Pull-to-refresh resets listParams to page 1, and the adapter's load-more callback advances it;
 * both go through loadRecords. On page 1 the callback builds a new adapter and later pages are
 * appended to it. listParams is the shared page state, and onError rolls back a failed later page
 * so it can be requested again.
 */
package com.dorrivel.yhw.ui.fragment.verification;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.VerifyLogItem;
import com.dorrivel.yhw.adapter.itemdecoration.DividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.params.order.VerifyTime;
import com.dorrivel.yhw.data.model.response.order.VerifyLog;
import com.dorrivel.yhw.data.service.OrderService;
import com.dorrivel.yhw.ui.activity.verification.VerificationRecordActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/*
 * 全部核销记录
 */
public class VerificationAllRecordFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Raw-typed, and replaced by a new instance every time page 1 loads successfully.
     */
    private BaseRvAdapter adapter;


    /**
     * Holds currPage and perPage; the whole object is serialized into every request, so its
     * current page decides what the server returns.
     */
    private ListParams listParams = new ListParams();

    public static VerificationAllRecordFragment newInstance() {
        Bundle args = new Bundle();
        VerificationAllRecordFragment fragment = new VerificationAllRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The cast assumes the top activity is a VerificationRecordActivity; any other top
        // activity throws ClassCastException here.
        VerificationRecordActivity verificationRecordActivity = (VerificationRecordActivity)AppManager.getInstance().getTopActivity();
        verificationRecordActivity.setTitle(R.string.all_verification_record);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        setLazyLoad(false);

    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page 1 makes the success branch rebuild the adapter instead of
                // appending, which discards the rows already shown.
                listParams.currPage = 1;
                loadRecords();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadRecords();
    }

    private void loadRecords() {
        OrderService service = RetrofitManager.createService(OrderService.class);
        // A VerifyTime built with no arguments is sent, unlike the by-date screen, which passes
        // the selected day.
        String verifyTime = JsonUtils.toJson(new VerifyTime());
        String listParamsString = JsonUtils.toJson(listParams);
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(service.getVerifyLog(verifyTime, listParamsString), this)
                .execute(new BaseResultCallback<ListData<VerifyLog>>() {
                    @Override
                    public void onSuccess(ListData<VerifyLog> data) {
                        // Page 1 builds a fresh adapter, while any later page is appended to the
                        // adapter that already exists.
                        if (listParams.currPage == 1) {
                            adapter = new BaseRvAdapter<VerifyLog>(data.listDate) {

                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewTypeCode) {
                                    return new VerifyLogItem();
                                }
                            };

                            // The load-more listener is attached only to a newly built adapter, so
                            // each rebuild registers it again.
                            adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    // The page is advanced before the request is built, so the
                                    // serialized listParams already carries the next page number.
                                    listParams.nextPage();
                                    loadRecords();
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.addItems(data.listDate);
                            // The arguments say whether the page came back empty and whether it
                            // was full; with perPage 10, a page of 10 items passes true as the
                            // second argument and a page of 7 passes false.
                            adapter.getExtraHelper().onLoadComplete(data.listDate.size() == 0,
                                    data.listDate.size() == listParams.perPage ? true : false);
                        }
                        // The refresh spinner is stopped in both the success and error paths, so a
                        // finished request never leaves it running.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Only a failed page after the first is rolled back; the adapter check
                        // skips this when no page has loaded yet.
                        if (listParams.currPage > 1 && adapter != null) {
                            // Step back so the failed page is requested again next time.
                            listParams.currPage--;
                            // Reports a page that is not empty with more available, which leaves
                            // load-more able to fire again for the same page.
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_all_verification_record;
    }

}
