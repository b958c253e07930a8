/*
 * Displays the browse history returned by UserService.getBrowseHistory in a pull-to-refresh
 * RecyclerView that loads further pages through the adapter's load-more listener. It can also
 * clear the whole history on the server after a confirmation dialog. listParams is the shared
 * paging state: onResume and pull-to-refresh reset it to page 1, the load-more listener advances
 * it, and a failed later page steps it back. loadHistory's success handler builds or refills the
 * adapter on page 1 and appends rows on later pages. It then switches between the empty view and
 * the list, and sets the host activity's clear button, through updateEmptyState.
 */
package com.dorrivel.yhw.ui.fragment.browse;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.BrowseHistoryItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.response.user.BrowseHistory;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.browse.BrowseHistoryActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.view.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Shows the user's browse history as one paged list. Each resume fetches again from page 1.
 */
public class BrowseListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Serialized to JSON as the request body of every history call, so a change to its page fields
     * takes effect on the next loadHistory.
     */
    private ListParams listParams;

    /**
     * Null until the first page-1 response creates it, then reused; this is why onError checks it
     * before touching the load-more helper.
     */
    private BaseRvAdapter<BrowseHistory> adapter;

    public static BrowseListFragment newInstance() {
        // The bundle is empty; this fragment reads no arguments.
        Bundle args = new Bundle();
        BrowseListFragment fragment = new BrowseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_browse_list;
    }

    @Override
    public void init(Bundle state) {
        // Only builds the paging state; no request is sent here, because loading starts from
        // onResume.
        listParams = new ListParams(1, 100, "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, and goes back to page 1 first.
        listParams.currPage = 1;
        loadHistory();
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh restarts from page 1, so the success handler replaces the list instead
        // of appending to it.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listParams.currPage = 1;
                loadHistory();
            }
        });

    }

    private void loadHistory() {
        // The callback branches on listParams.currPage as it is when the response arrives, not as
        // it was when the request was sent.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class)
                                .getBrowseHistory(JsonUtils.toJson(listParams)),
                        this)
                .execute(new BaseResultCallback<ListData<BrowseHistory>>() {
                    @Override
                    public void onSuccess(ListData<BrowseHistory> result) {
                        // Stops the pull-to-refresh spinner after either kind of load; the check
                        // skips this when the load came from load-more or resume.
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();
                        // Page 1 replaces all rows; any other page appends.
                        if (listParams.currPage == 1) {

                            if (adapter == null) {
                                // Every row uses BrowseHistoryItem; itemType plays no part in the
                                // choice.
                                adapter = new BaseRvAdapter<BrowseHistory>(result.listDate) {
                                    @Override
                                    protected RvConvertViewHolder.ConvertListener createConvertHelper(int itemType) {
                                        return new BrowseHistoryItem();
                                    }
                                };
                            } else {
                                adapter.setData(result.listDate);
                            }

                            // Set again on every page-1 load. Each trigger advances listParams and
                            // calls loadHistory, whose response then takes the append branch.
                            adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    listParams.nextPage();
                                    loadHistory();
                                }
                            });

                            // After page 1 the second argument is true whatever the row count.
                            adapter.getExtraHelper().onLoadComplete(false, true);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.addItems(result.listDate);
                            // True only when the page came back full: with perPage 10, 10 rows
                            // gives true and 7 rows gives false.
                            adapter.getExtraHelper().onLoadComplete(false,
                                    result.listDate.size() == listParams.perPage);
                        }
                        // Counts all loaded rows, so an empty later page does not show the empty
                        // view once earlier rows exist.
                        updateEmptyState(adapter.getData().size() == 0);
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();
                        // For a failed later page, currPage steps back so the next load-more asks
                        // for the same page again, and load-more is set up again. A failed page 1
                        // leaves the current list as it is.
                        if (listParams.currPage > 1 && adapter != null) {
                            listParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                        ToastUtils.show(error.getErrorMessage());
                    }
                });
    }

    /**
     * Clears the history on the server, then empties the local list in place without reloading.
     * The adapter is used directly here, so a page-1 load must have created it first.
     */
    private void clearHistory() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class)
                        .clearBrowseHistory(), this)
                .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> result) {
                        // listParams keeps its page until the next resume or refresh resets it.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        updateEmptyState(true);
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtils.show(error.getErrorMessage());
                    }
                });
    }

    public void showClearDialog() {
        CustomDialog dialog = new CustomDialog(getContext(), "确定清空记录？");
        dialog.show();
        // The listener is attached after show(). Only submit calls clearHistory; both buttons
        // dismiss the dialog.
        dialog.setDialogListener(new CustomDialog.CustomDialogListener() {
            @Override
            public void onSubmit() {
                clearHistory();
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.home)
    public void onClick() {
        // Pops every activity except the bottom one. If the activity left on top is MainActivity
        // it switches to tab 0; otherwise MainActivity is started with extra "position" 0.
        AppManager.getInstance().popAllExceptBottom();
        if (AppManager.getInstance().getTopActivity() instanceof MainActivity) {
            ((MainActivity) AppManager.getInstance().getTopActivity()).selectTab(0);
        } else {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    /**
     * Shows either the empty view or the list, and hides the host's clear button when there is
     * nothing to clear. The host is cast to BrowseHistoryActivity, so hosting this fragment in any
     * other activity throws ClassCastException here.
     */
    private void updateEmptyState(boolean isEmpty) {
        noData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        ((BrowseHistoryActivity) getActivity()).setClearVisible(!isEmpty);
    }
}
