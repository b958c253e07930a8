/*
 * Lists the user's collected commodities or collected shops in a pull-to-refresh RecyclerView with
 * paged loading. Which list it shows comes from the string-resource id passed to newInstance and
 * stored in tabType. loadCollections picks the service call by tabType and passes each response to
 * bindData. bindData builds or refills the adapter on page 1, appends on later pages, and updates
 * the empty view and the host's edit button. On page 1 bindData also adds a child-attach listener:
 * it shows or hides each row's delete button according to showDelete, and a tap on that button
 * deletes the entry on the server and removes it from the list.
 */
package com.dorrivel.yhw.ui.fragment.collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.CollectCommodityItem;
import com.dorrivel.yhw.adapter.item.CollectShopItem;
import com.dorrivel.yhw.adapter.itemdecoration.DividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.Ids;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.response.corporation.CollectShop;
import com.dorrivel.yhw.data.model.response.user.CollectCommodity;
import com.dorrivel.yhw.data.service.CorporationService;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.collect.CollectActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;

import java.util.List;

public class CollectListFragment extends BaseFragment {

    /**
     * Key of the int argument that holds the tab's string-resource id, which also serves as the
     * tab type.
     */
    public static final String TAB_NAME_ARG = "tab_name";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindArray(R.array.collect_tab_name)
    String[] tabNames;

    /**
     * One of the two collect-tab string ids; loadCollections, createConvertHelper and the delete
     * handler all switch on it.
     */
    private int tabType;
    private ListParams listParams;
    /**
     * Raw type because the row type depends on tabType; rows are cast back to CollectCommodity or
     * CollectShop by tabType.
     */
    private BaseRvAdapter adapter;

    /**
     * Read each time a row view is attached, to decide whether its delete button shows.
     */
    private boolean showDelete;

    /**
     * Holds the last value passed to setUserVisibleHint.
     */
    private boolean visibleToUser = false;

    /**
     * tabName must be R.string.collect_tab_commodity or R.string.collect_tab_shop. Any other id
     * makes loadCollections send nothing.
     */
    public static CollectListFragment newInstance(@StringRes int tabName) {
        Bundle args = new Bundle();
        args.putInt(TAB_NAME_ARG, tabName);
        CollectListFragment fragment = new CollectListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_collect_list;
    }

    @Override
    public void init(Bundle state) {
        listParams = new ListParams();
        // Read once in init, so the tab type is fixed for the fragment's life.
        tabType = getArguments().getInt(TAB_NAME_ARG);
        // The divider is added only here, once per init; bindData adds no decoration.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),
                1));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // When the tab becomes visible again, the empty state is applied again from its current
        // rows, which also sets the host's edit button for this tab. Nothing happens before the
        // first response creates the adapter.
        if (adapter != null && isVisibleToUser) {
            updateEmptyState(adapter.getData().size() == 0);
        }
    }

    @Override
    public void initData() {
        super.initData();
        loadCollections();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts at page 1; bindData takes its replace branch when the response reports
                // page 1.
                listParams.currPage = 1;
                loadCollections();
            }
        });
    }

    @OnClick(R.id.home)
    public void onClick(View v) {
        // The generated binding routes only the home view here.
        if (v.getId() == R.id.home) {
            // Pops every activity except the bottom one, then either selects tab 0 of MainActivity
            // or starts MainActivity with extra "position" 0.
            AppManager.getInstance().popAllExceptBottom();
            if (AppManager.getInstance().getTopActivity() instanceof MainActivity) {
                ((MainActivity) AppManager.getInstance().getTopActivity()).selectTab(0);
            } else {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
        }
    }

    public void setDeleteMode(boolean show) {
        // The flag is stored even while the adapter is null and is read when rows are attached
        // later.
        showDelete = show;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The host is cast to CollectActivity, so any other host activity throws ClassCastException
     * here.
     */
    private void updateEmptyState(boolean isEmpty) {
        noData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        ((CollectActivity) getActivity()).setEditVisible(!isEmpty);
    }

    private void loadCollections() {
        // Serialized once before the switch; both branches send the same body to different
        // services. An id matching neither case sends no request.
        String params = JsonUtils.toJson(listParams);
        switch (tabType) {
            case R.string.collect_tab_commodity:

                HttpRequestBuilderImpl.create(getContext())
                        .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class)
                                .getCollectCommodities(params), this)
                        .execute(new BaseResultCallback<ListData<CollectCommodity>>() {
                            @Override
                            public void onSuccess(ListData<CollectCommodity> result) {
                                if (refresh.isRefreshing())
                                    refresh.finishRefresh();
                                // On failure a toast is shown and the refresh is finished.
                                bindData(result);
                            }

                            @Override
                            public void onError(RequestResultException error) {
                                if (refresh.isRefreshing())
                                    refresh.finishRefresh();
                                // A failed later page steps currPage back so load-more retries it;
                                // a failed page 1 leaves the list as it is.
                                if (listParams.currPage > 1 && adapter != null) {
                                    listParams.currPage--;
                                    adapter.getExtraHelper().onLoadComplete(false, true);
                                }
                                ToastUtils.show(error.getErrorMessage());
                            }
                        });
                break;
            case R.string.collect_tab_shop:
                HttpRequestBuilderImpl.create(getContext())
                        .setFlowableSilentWithLifecycle(RetrofitManager.createService(CorporationService.class)
                                .getCollectShops(params), this)
                        .execute(new BaseResultCallback<ListData<CollectShop>>() {
                            @Override
                            public void onSuccess(ListData<CollectShop> result) {
                                if (refresh.isRefreshing())
                                    refresh.finishRefresh();
                                bindData(result);
                            }

                            @Override
                            public void onError(RequestResultException error) {
                                if (refresh.isRefreshing())
                                    refresh.finishRefresh();
                                if (listParams.currPage > 1 && adapter != null) {
                                    listParams.currPage--;
                                    adapter.getExtraHelper().onLoadComplete(false, true);
                                }
                                ToastUtils.show(error.getErrorMessage());
                            }
                        });
                break;
        }
    }

        /**
         * Takes a raw ListData so one method serves both tabs. It branches on the page number
         * reported by the response, not on listParams.
         */
        private void bindData(final ListData result) {
        if (result.currentPage == 1) {
            if (adapter == null) {
                // The type argument is not checked at run time, so shop rows are held in this
                // adapter as well.
                adapter = new BaseRvAdapter<CollectCommodity>(result.listDate) {
                    @Override
                    protected RvConvertViewHolder.ConvertListener createConvertHelper(int itemType) {
                        // Chosen by tabType, not itemType; stays null for an id that matches
                        // neither case.
                        BaseRvItemHelper helper = null;
                        switch (tabType) {
                            case R.string.collect_tab_commodity:
                                helper = new CollectCommodityItem();
                                break;
                            case R.string.collect_tab_shop:
                                helper = new CollectShopItem();
                                break;
                        }
                        return helper;
                    }
                };
            } else {
                adapter.setData(result.listDate);
            }

            // Each load-more trigger advances listParams and calls loadCollections again.
            adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                @Override
                public void requestLoadMore() {
                    listParams.nextPage();
                    loadCollections();
                }
            });

            adapter.getExtraHelper().onLoadComplete(false, true);
            recyclerView.setAdapter(adapter);

            // Sets the delete button's visibility and click handler every time a row view is
            // attached. Row views are recycled, so the handler reads the view's current adapter
            // position instead of capturing an item.
            recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(final View itemView) {
                    View deleteBtn = itemView.findViewById(R.id.delete);
                    if (deleteBtn != null) {
                        deleteBtn.setVisibility(showDelete ? View.VISIBLE : View.GONE);
                        deleteBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // position in the data list, not among the currently visible children
                                final int pos = recyclerView.getChildAdapterPosition(itemView);
                                // NO_POSITION means the view is not bound to an adapter position
                                // at the moment, so the tap is ignored.
                                if (pos == RecyclerView.NO_POSITION) {
                                    return;
                                }

                                // Kept so that the success handler can find the row again by
                                // indexOf even if positions have shifted while the request was in
                                // flight.
                                final Object target = adapter.getData().get(pos);

                                // Commodities are deleted by productId and shops by fid, each
                                // wrapped in Ids and sent as JSON. flow stays null for any other
                                // tabType, and then no request is sent.
                                Flowable<HttpResult<List<String>>> flow = null;
                                switch (tabType) {
                                    case R.string.collect_tab_commodity:
                                        CollectCommodity item1 = (CollectCommodity) adapter.getData().get(pos);
                                        flow = RetrofitManager.createService(UserService.class)
                                                        .deleteCollectCommodity(JsonUtils.toJson(new Ids(item1.productId)));
                                        break;
                                    case R.string.collect_tab_shop:
                                        CollectShop item = (CollectShop) adapter.getData().get(pos);
                                        flow = RetrofitManager.createService(CorporationService.class)
                                                        .deleteCollectShop(JsonUtils.toJson(new Ids(item.fid)));
                                        break;
                                }

                                if (flow != null) {
                                    HttpRequestBuilderImpl.create(getContext())
                                            .setFlowableSilentWithLifecycle(flow, CollectListFragment.this)
                                            .execute(new BaseResultCallback<List<String>>() {
                                                @Override
                                                public void onSuccess(List<String> result) {
                                                    // Returns -1 when the row is no longer in the list,
                                                    // for example after a refresh replaced the data;
                                                    // then only the empty state is updated.
                                                    int index = adapter.getData().indexOf(target);
                                                    if (index >= 0) {
                                                        adapter.removeItemAt(index);
                                                    }
                                                    updateEmptyState(adapter.getData().size() == 0);
                                                }

                                                // On failure the row stays in the list.
                                                @Override
                                                public void onError(RequestResultException error) {

                                                }
                                            });
                                }
                            }
                        });
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {

                }
            });
        } else {
            // Later pages are appended, and the attach listener from page 1 already covers their
            // rows.
            adapter.addItems(result.listDate);
            // True only for a full page: with perPage 20, 20 rows gives true and 5 rows gives
            // false.
            adapter.getExtraHelper().onLoadComplete(false,
                    result.listDate.size() == listParams.perPage);
        }
        // Counts every loaded row, not only this page's rows.
        updateEmptyState(adapter.getData().size() == 0);
    }
}
