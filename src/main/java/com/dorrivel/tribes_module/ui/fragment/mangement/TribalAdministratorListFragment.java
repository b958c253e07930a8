/*
 * Lists a tribe's managers in a paged list with pull-to-refresh, lets each row remove its manager,
 * and opens a screen for adding new ones. loadAdministrators is the single request path. The
 * initial load, refresh, load-more, a successful removal and a successful add result all go
 * through it, and all of them except load-more replace pageParams first. The response's own
 * currentPage decides whether the adapter is rebuilt or appended to, while pageParams decides what
 * is requested. Adding uses startActivityForResult with request code 19, and onActivityResult
 * matches that same code to reload.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.TribeType;
import com.dorrivel.tribes_module.data.request.management.MemberRole;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.response.tribe2.TribeStaffItem;
import com.dorrivel.tribes_module.item.management.TribalAdministratorItem;
import com.dorrivel.tribes_module.ui.activity.management.AddAdministratorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class TribalAdministratorListFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.add_administrators)
    Button addAdministrators;
    /**
     * Taken from the host activity's intent; passed to every request and to the add screen.
     */
    private String tribeId;
    /**
     * Rebuilt for every response whose currentPage is 1; later pages append to it.
     */
    private BaseRvAdapter adapter;
    /**
     * Shared by refresh, load-more, reloads after a removal or add, and the error rollback.
     */
    private PageParams pageParams = new PageParams();

    /**
     * Arguments are empty; the tribe id comes from the activity intent in initView.
     */
    public static TribalAdministratorListFragment newInstance() {
        TribalAdministratorListFragment fragment = new TribalAdministratorListFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tribal_administrator_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }

    @Override
    public void loadData() {
        loadAdministrators();
    }

    /**
     * Attaches only the refresh listener, which restarts paging with a fresh PageParams before
     * reloading.
     */
    @Override
    public void release() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageParams = new PageParams();
                loadAdministrators();
            }
        });
    }

    /**
     * Requests the "manager" list for tribeId with the current pageParams as JSON, with loading
     * tied to this fragment's lifecycle.
     */
    private void loadAdministrators() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().managerList(JsonUtils.toJson(new TribeType(tribeId, "manager")),
                        JsonUtils.toJson(pageParams)), this)
                .execute(new BaseResultCallback<ListData<TribeStaffItem>>() {
                    @Override
                    public void onSuccess(ListData<TribeStaffItem> data) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }

                        // The branch is chosen by the server-reported currentPage, not by
                        // pageParams.currPage. A first page replaces the adapter and installs a
                        // new load-more hook.
                        if (data.currentPage == 1) {


                            adapter = new BaseRvAdapter<TribeStaffItem>(data.listDate) {
                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                                    // Each row's delete callback passes only the user id on to
                                    // deleteAdministrator; the numeric id is ignored.
                                    TribalAdministratorItem tribalAdministratorItem = new TribalAdministratorItem();
                                    tribalAdministratorItem.setOnDeleteAdministratorListener(new TribalAdministratorItem.AdministratorDeleteListener() {
                                        @Override
                                        public void onDelete(int id, String userId) {
                                            deleteAdministrator(userId);
                                        }
                                    });
                                    return tribalAdministratorItem;
                                }

                            };

                            // Load-more advances pageParams and reuses loadAdministrators, so the
                            // next response goes to the append branch.
                            adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    pageParams.nextPage();
                                    loadAdministrators();
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            // Later pages are appended through the adapter's own addItems.
                            adapter.addItems(data.listDate);
                        }
                        // Passes whether the page was empty and whether it was full. With perPage
                        // 10, a 10-row page gives (false, true) and an empty page gives (true,
                        // false).
                        adapter.getExtraHelper().onLoadComplete(data.listDate.size()==0,data.listDate.size() == pageParams.perPage);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (refresh.isRefreshing()) {

                            refresh.finishRefresh();
                        }
                        // After a failed load-more, currPage is stepped back by one so the next
                        // load-more requests that page again; a failed first page is not rolled
                        // back.
                        if (pageParams.currPage > 1 && adapter != null) {
                            pageParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                        // The server's error message is shown for every failure, including a
                        // failed first page or refresh.
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * Sends a MemberRole update for userId in this tribe. On success the list is reloaded with
     * fresh paging rather than removing a row locally, so no stored position is relied on.
     */
    private void deleteAdministrator(String userId) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().setMemberRole(JsonUtils.toJson(new MemberRole(tribeId, userId, "0"))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.show(getErrorMessage());
                        pageParams = new PageParams();
                        loadAdministrators();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 19 pairs with the request started in onViewClicked; only a RESULT_OK return
        // triggers a reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 19) {
            pageParams = new PageParams();
            loadAdministrators();
        }
    }

    /**
     * Opens the add screen with the tribe id and expects its result under code 19.
     */
    @OnClick(R2.id.add_administrators)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), AddAdministratorActivity.class);
        intent.putExtra("tribe_id", tribeId);
        startActivityForResult(intent, 19);
    }
}
