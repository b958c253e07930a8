/*
 * Lets the user pick tribe members from a paged list and submit them as administrators. Members
 * are fetched with the tribe id from the host activity's intent and the type "general". A first
 * page builds a new adapter, later pages are added to it, and a failed later page steps the page
 * number back. Each row reports "add" or "remove" through a listener into selectedMembers. Confirm
 * sends those members' customer ids with setMemberRole, and on success returns RESULT_OK and
 * closes the host activity.
 */
package com.dorrivel.tribes_module.ui.fragment.mangement;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.dorrivel.tribes_module.data.request.management.MemberRoleList;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.response.tribe2.TribeStaffItem;
import com.dorrivel.tribes_module.item.management.AddTribalRoleItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddAdministratorFragment extends BaseFragment {


    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.cancel_add)
    Button cancelAdd;
    @BindView(R2.id.confirm_add)
    Button confirmAdd;

    private PageParams pageParams = new PageParams();
    private String tribeId;
    private BaseRvAdapter adapter;
    /**
     * Holds the members picked on every page loaded so far. It is emptied when a first page
     * arrives and on any load error, and getSelectedMembers hands it out.
     */
    private List<TribeStaffItem> selectedMembers = new ArrayList<>();

    public static AddAdministratorFragment newInstance() {
        AddAdministratorFragment fragment = new AddAdministratorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_administrator;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The fragment needs a host activity started with the "tribe_id" extra; without it tribeId
        // stays null.
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
    }
    @Override
    public void loadData() {
        loadMembers();
    }


    @Override
    public void release() {
        // Pull to refresh restarts from the first page
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A fresh PageParams restarts paging, so the next request asks for the first page
                // again.
                pageParams = new PageParams();
                loadMembers();
            }
        });
    }

    private void loadMembers() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().managerList(JsonUtils.toJson(new TribeType(tribeId, "general")), JsonUtils.toJson(pageParams)), this)
                .execute(new BaseResultCallback<ListData<TribeStaffItem>>() {
                    @Override
                    public void onSuccess(ListData<TribeStaffItem> bean) {
                        // The selection is reset when the first page is loaded, and on errors.
                        if (bean.currentPage == 1) selectedMembers.clear();
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                        // Here the first page is judged from the response's currentPage, while the
                        // error path below uses pageParams.currPage.
                        if (bean.currentPage == 1) {
                            // Each row gets its own AddTribalRoleItem holding this fragment and a
                            // listener. "add" appends the member, "remove" takes out the first
                            // equal entry, and other actions are ignored, so an "add" reported
                            // twice for one member stores it twice.
                            adapter = new BaseRvAdapter<TribeStaffItem>(bean.listDate) {
                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                                    AddTribalRoleItem item = new AddTribalRoleItem(AddAdministratorFragment.this);
                                    item.OnSelectClickListener(new AddTribalRoleItem.RoleSelectListener() {
                                        @Override
                                        public void onAdministratorSelected(TribeStaffItem tribeStaffItem, String action) {
                                            if (action.equals("add")){
                                                selectedMembers.add(tribeStaffItem);
                                            }else if (action.equals("remove")){
                                                selectedMembers.remove(tribeStaffItem);
                                            }
                                        }
                                    });
                                    return item;
                                }
                            };
                            recyclerView.setAdapter(adapter);
                            // Load more advances pageParams and calls loadMembers again, whose
                            // result takes the later-page branch.
                            adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    pageParams.nextPage();
                                    loadMembers();
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.addItems(bean.listDate);
                        }
                        // A full page means more pages may follow
                        adapter.getExtraHelper().onLoadComplete(bean.listDate.size() == 0, bean.listDate.size() == pageParams.perPage);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        // Clearing here also drops picks made on pages already shown, even when
                        // only a later page failed.
                        selectedMembers.clear();
                        if (refresh.isRefreshing()) refresh.finishRefresh();
                        // Only a later page is rolled back: a failure while requesting page 3 sets
                        // currPage to 2, so the next load more asks for page 3 again.
                        if (pageParams.currPage > 1 && adapter != null) {
                            pageParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                        ToastUtils.show(exception.getErrorMessage());
                    }
                });
    }


    @OnClick({R2.id.cancel_add, R2.id.confirm_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Cancel closes the host activity without setting a result, and confirm submits the
        // current selection.
        if (id == R.id.cancel_add) {
            getActivity().finish();
        } else if (id == R.id.confirm_add) {
            submitRoles();
        }
    }

    private void submitRoles() {
        // No request is sent when nothing is selected; a fixed prompt toast is shown instead.
        if (selectedMembers.size() > 0){
            List<String> list = new ArrayList<>();
            for (int i = 0; i < selectedMembers.size(); i ++){
                // Only each member's customerId is sent, in selection order, and a member stored
                // twice is sent twice.
                list.add(selectedMembers.get(i).customerId);
            }

            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableLoadingWithLifecycle(ApiLocator.getDetailApi().setMemberRole(JsonUtils.toJson(new MemberRoleList(tribeId, list, "1"))), this)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String bean) {
                            ToastUtils.show(getErrorMessage());
                            // The host activity finishes with RESULT_OK and its own starting
                            // intent as the result data, so whatever started it receives a success
                            // result.
                            getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
                            getActivity().finish();
                        }

                        @Override
                        public void onError(RequestResultException exception) {
                            // On failure the screen stays open with the selection kept, so confirm
                            // can be pressed again.
                            ToastUtils.show(exception.getErrorMessage());
                        }
                    });

        }else {
            ToastUtils.show("请选择成员");
        }
    }

    /**
     * The live list is returned, not a copy, so changes made by a caller change what submitRoles
     * sends.
     */
    public List<TribeStaffItem> getSelectedMembers() {
        return selectedMembers;
    }

}
