/*
 * Paged, sortable list of requirements fetched from DemandService. Filter state (category id and
 * orderBy) lives in requirementPool and paging state in listParams, and both are serialized to
 * JSON for each loadRequirements call. Pull-to-refresh resets to page 1 and load-more advances the
 * page, while the newest, price and category controls reset paging by replacing listParams before
 * reloading. The success callback decides between replacing and appending rows by checking whether
 * the refresh layout or the adapter's load-more was in progress. Item clicks open
 * RequirementDetailActivity for that requirement.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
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
import com.dorrivel.yhw.adapter.SearchRequirementResultAdapter;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.CategoryTag;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.params.demand.RequirementPool;
import com.dorrivel.yhw.data.model.response.demand.Requirement;
import com.dorrivel.yhw.data.service.DemandService;
import com.dorrivel.yhw.ui.activity.search.SearchRequirementActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collection;

//  需求池
public class RequirementPoolActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.ivType)
    ImageView ivType;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * One adapter serves every page: setNewData replaces its rows and addData appends a load-more
     * page.
     */
    private SearchRequirementResultAdapter resultAdapter = new SearchRequirementResultAdapter();
    /**
     * Replaced by a fresh instance whenever the sort or category changes, so the next request
     * starts from its default page.
     */
    private ListParams listParams = new ListParams();
    /**
     * Starts with empty filter strings; the llNew handler treats empty cateId and orderBy as the
     * unsorted state and ignores taps while in it.
     */
    private RequirementPool requirementPool = new RequirementPool("", new CategoryTag(), "");

    @Override
    public void init(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(resultAdapter);
        // The first page is requested immediately; the listeners from initEvent handle later pages
        // and refreshes.
        loadRequirements();
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before reloading so the request asks for page 1; onSuccess
                // then sees isRefreshing and replaces the list.
                listParams.currPage = 1;
                loadRequirements();
            }
        });
        resultAdapter.setOnItemClickListener(this);
        resultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // listParams is advanced before the request so it fetches the next page; onError
                // moves currPage back if the request fails.
                listParams.nextPage();
                loadRequirements();
            }
        }, recyclerView);
    }


    @OnClick({R.id.fp_search_screening, R.id.fp_search, R.id.llNew, R.id.llPrice, R.id.llType,R.id.btRelease,R.id.pool_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btRelease:
                startActivity(new Intent(this,RequirementReleaseActivity.class));
                break;
            case R.id.pool_back:
                finish();

                break;
            case R.id.fp_search_screening:
                startActivity(new Intent(this, RequirementManagerActivity.class));
                break;

            case R.id.fp_search:
                startActivity(new Intent(this, SearchRequirementActivity.class));
                break;
            case R.id.llNew:
                // The list is already in the default order, so a further tap would only fetch the
                // same rows again.
                if (TextUtils.isEmpty(requirementPool.cateId)
                        && TextUtils.isEmpty(requirementPool.orderBy)) {
                    return;
                }
                resetSortViews();
                tvNew.setTextColor(ContextCompat.getColor(this, R.color.gray_3));

                requirementPool.cateId = "";
                requirementPool.orderBy = "";
                listParams = new ListParams();
                loadRequirements();
                break;
            case R.id.llPrice:
                resetSortViews();
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.gray_3));

                requirementPool.cateId = "";
                // Toggles between orderBy "1" and "2": the first tap, or a tap after another sort,
                // sets "1" with arrow3, and each repeated tap flips the value and the arrow. The
                // category filter is cleared first, so price sorting and category filtering are
                // never active together.
                if ("1".equals(requirementPool.orderBy)) {
                    requirementPool.orderBy = "2";
                    ivPrice.setImageResource(R.mipmap.demand_sort_arrow4);
                } else {
                    requirementPool.orderBy = "1";
                    ivPrice.setImageResource(R.mipmap.demand_sort_arrow3);
                }
                listParams = new ListParams();
                loadRequirements();

                break;
            case R.id.llType:
                // A blank CategoryTag is sent under "tag_data"; the chosen tag comes back under
                // the same key in onActivityResult with request code 400.
                CategoryTag categoryTag = new CategoryTag();
                Intent intent = new Intent(this, RequirementTagActivity.class);

                intent.putExtra("tag_data", categoryTag);
                startActivityForResult(intent, 400);

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's items come from the ListData<Requirement> pages loaded in
        // loadRequirements, which is what this cast depends on.
        Requirement requirement = (Requirement) adapter.getItem(position);
        Intent intent = new Intent(this, RequirementDetailActivity.class);
        intent.putExtra(RequirementDetailActivity.EXTRA_REQUIREMENT_ID, requirement.id);
        intent.putExtra(RequirementDetailActivity.EXTRA_ACTIVITY_TYPE, RequirementDetailActivity.ACTIVITY_TYPE_REQUIREMENT);
        // Marks the detail launch as coming from the pool, in addition to the requirement type.
        intent.putExtra(RequirementDetailActivity.EXTRA_DEMAND_POOL, true);
        startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_requirement_pool;
    }


    /**
     * Builds the request from the current requirementPool and listParams, so callers update those
     * before calling. The flowable is passed to setFlowableLoadingWithLifecycle together with this
     * activity, and the outcome arrives in the callback below.
     */
    private void loadRequirements() {
        HttpRequestBuilderImpl.create(this)
                .setFlowableLoadingWithLifecycle(
                        RetrofitManager.createService(DemandService.class).getRequirementList(
                                JsonUtils.toJson(requirementPool)
                                , JsonUtils.toJson(listParams))
                        , this)
                .execute(new BaseResultCallback<ListData<Requirement>>() {
                    @Override
                    public void onSuccess(ListData<Requirement> ret) {
                        // Branch order matters: a refresh replaces rows, an active load-more
                        // appends them, and any other load (the first load or a sort change)
                        // replaces them.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                            if (ret != null && ret.listDate != null)
                                resultAdapter.setNewData(ret.listDate);
                        } else if (resultAdapter.isLoading()) {
                            resultAdapter.loadMoreComplete();
                            if (ret != null && ret.listDate != null)
                                resultAdapter.addData((Collection) ret.listDate);
                        } else {
                            if (ret != null && ret.listDate != null)
                                resultAdapter.setNewData(ret.listDate);
                        }

                        // A page shorter than perPage counts as the last page; for example, with
                        // perPage 10, a response of 7 rows ends load-more.
                        if (ret != null && ret.listDate != null && ret.listDate.size() < listParams.perPage)
                            resultAdapter.loadMoreEnd(true);

                        // A missing or empty list installs the empty-state view with its message.
                        if (ret == null || ret.listDate == null || ret.listDate.size() == 0)
                        {
                            resultAdapter.setEmptyView(EmptyViewUtils.createEmptyView(RequirementPoolActivity.this, "暂时还没有您想要的需求哦"));
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        } else if (resultAdapter.isLoading()) {
                            // Steps currPage back by one after a failed load-more, undoing the
                            // advance made in onLoadMoreRequested.
                            listParams.currPage--;
                            resultAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Returns all three headers to the inactive gray with their default icons; each sort handler
     * calls this before highlighting its own header.
     */
    private void resetSortViews() {
        tvNew.setTextColor(ContextCompat.getColor(this, R.color.gray_9));
        tvPrice.setTextColor(ContextCompat.getColor(this, R.color.gray_9));
        tvType.setTextColor(ContextCompat.getColor(this, R.color.gray_9));
        ivPrice.setImageResource(R.mipmap.demand_sort_arrow1);
        ivType.setImageResource(R.mipmap.request_type_g);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 400 with RESULT_OK is handled; a result without a tag leaves the list and
        // the headers unchanged.
        if (resultCode == RESULT_OK && requestCode == 400) {
            CategoryTag tagData = data.getParcelableExtra("tag_data");
            if (tagData == null) return;
            resetSortViews();
            tvType.setTextColor(ContextCompat.getColor(this, R.color.gray_3));
            ivType.setImageResource(R.mipmap.request_type_b);
            requirementPool.orderBy = "";
            // Choosing a category clears orderBy, which drops any price sort; the numeric id is
            // turned into a string by concatenation.
            requirementPool.cateId = tagData.cateId+"";
            listParams = new ListParams();
            loadRequirements();
        }
    }
}
