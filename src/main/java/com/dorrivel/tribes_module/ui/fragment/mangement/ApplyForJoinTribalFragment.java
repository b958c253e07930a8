/*
 * Lists the pending join applications for a tribe, with paging, pull-to-refresh and a keyword
 * search. `loadApplications` sends the tribe id, the current keyword and the paging state, builds
 * a new adapter for page one, and appends later pages. Refresh and search both reset the page
 * before loading, and the adapter's load-more hook advances the page. An empty first page gets a
 * centred "no data" text view as its empty view.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.ClickGuard;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.management.ApplyForParam;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.response.tribe2.TribeApplyItem;
import com.dorrivel.tribes_module.data.response.tribe2.TribeApplyList;
import com.dorrivel.tribes_module.item.management.ApplyForItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Join-application list screen whose paging and keyword are kept on the fragment between requests.
 */
public class ApplyForJoinTribalFragment extends BaseFragment {

    @BindView(R2.id.search)
    EditText search;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;

    private BaseRvAdapter adapter;

    private PageParams pageParams = new PageParams();

    private String tribeId;
    /**
     * Starts empty, so the first load sends an empty keyword, and it changes only when a search is
     * submitted.
     */
    private String keyword = "";

    public static ApplyForJoinTribalFragment newInstance() {
        ApplyForJoinTribalFragment fragment = new ApplyForJoinTribalFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_apply_for_join_tribal;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void loadData() {
        loadApplications();
    }

    @Override
    public void release() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Unlike the announcement list, this resets the existing paging object in place
                // and keeps the current keyword.
                pageParams.resetPage();
                loadApplications();
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Rapid repeated submits are ignored and return false, so the editor action is
                // left unhandled.
                if (ClickGuard.isRapidClick()) return false;
                // `IME_NULL` covers the Enter key from a hardware keyboard, alongside the soft
                // keyboard's search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    // The keyword is read only when a search is submitted, and later pages reuse
                    // it.
                    keyword = search.getText().toString();
                    pageParams.resetPage();
                    loadApplications();
                    return true;
                }
                return false;
            }
        });
    }


    private void loadApplications() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().applyList(JsonUtils.toJson(new
                        ApplyForParam(tribeId, keyword)), JsonUtils.toJson(pageParams)), this)
                .execute(new BaseResultCallback<TribeApplyList>() {
                    @Override
                    public void onSuccess(TribeApplyList result) {
                        List<TribeApplyItem> items = result.applyList;

                        // Page one always replaces the adapter, even when the list is empty, so a
                        // search with no hits clears the old rows.
                        if (pageParams.currPage == 1) {
                            adapter = new BaseRvAdapter<TribeApplyItem>(items) {
                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int type) {
                                    return new ApplyForItem();
                                }
                            };

                            recyclerView.setAdapter(adapter);
                            if (items.size() == 0){
                                TextView emptyView = new TextView(getContext());
                                LinearLayout.LayoutParams layoutParams =
                                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                // The empty view uses a 50-pixel top margin, matches its parent's
                                // size, and centres its text horizontally.
                                layoutParams.setMargins(0, 50, 0 ,0);
                                emptyView.setLayoutParams( layoutParams);
                                emptyView.setTextSize(15);
                                emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
                                emptyView.setTextColor(getResources().getColor(R.color.gray_9));
                                emptyView.setText("暂无数据");
                                adapter.getExtraHelper().setEmptyView( emptyView);
                            }

                            adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    pageParams.nextPage();
                                    loadApplications();
                                }
                            });
                        } else {
                            // The start index is taken before appending, so the inserted range
                            // begins at the first new row.
                            int start = adapter.getData().size();
                            adapter.getData().addAll(items);
                            adapter.notifyItemRangeInserted(start, items.size());
                        }
                        // More pages are reported only when the batch size equals `perPage`; a
                        // short or empty batch ends load-more.
                        adapter.getExtraHelper().onLoadComplete(false, items.size() == pageParams.perPage);
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                    }

                    @Override
                    public void onError(RequestResultException ex) {
                        // Failures show no message; only a later page rolls its number back,
                        // leaving load-more open to retry it.
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                        if (pageParams.currPage > 1 && adapter != null) {
                            pageParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });
    }

}
