/*
 * Shows a pull-to-refresh, paged list of requirements fetched from DemandService. The list is
 * filtered by a keyword and by the category tag from the host activity's intent, and ordered by
 * one of two toggled sort keys. Every fresh load replaces listParams and calls loadRequirements.
 * Its callback either swaps in the first page, creating the adapter once, or appends a later page
 * requested by the adapter's load-more hook. A scroll listener records the top item, so first-page
 * reloads return to the same place, including the reload onResume triggers with a page size equal
 * to the items already shown.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.RequirementItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.CategoryTag;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.params.demand.RequirementPool;
import com.dorrivel.yhw.data.model.response.demand.Requirement;
import com.dorrivel.yhw.data.service.DemandService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 需求列表
 */

public class RequirementListFragment extends BaseFragment {

    /**
     * Implemented by the host activity, which init casts to this type; applyFilter uses it to show
     * a category name as the title.
     */
    public interface TitleCallback {
        void setTitle(String title);
    }

    @BindView(R.id.tag_area)
    LinearLayout tagArea;
    @BindView(R.id.clean)
    ImageView clean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.fg_requirement_list_info)
    TextView fhRequirementListInfo;
    @BindView(R.id.list_empty_message)
    TextView listEmptyMessage;
    @BindView(R.id.requirement_release_time)
    LinearLayout requReleaseTime;
    @BindView(R.id.requirement_release_text)
    TextView requReleaseText;
    @BindView(R.id.requirement_release_time_up)
    ImageView requTimeUp;
    @BindView(R.id.requirement_release_time_down)
    ImageView requTimeDown;
    @BindView(R.id.requirement_countdown_sort)
    LinearLayout requCountDownSort;
    @BindView(R.id.requirement_countdown_sort_text)
    TextView requSortText;
    @BindView(R.id.requirement_countdown_sort_up)
    ImageView requSortUp;
    @BindView(R.id.requirement_countdown_sort_down)
    ImageView requSortDown;

    /**
     * Kept so the scroll listener and the reload code can read and restore the top visible item.
     */
    private LinearLayoutManager layoutManager;

    public static RequirementListFragment newInstance() {
        Bundle bundle = new Bundle();
        RequirementListFragment fragment = new RequirementListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private TitleCallback titleCallback;
    /**
     * Category from the intent extra tag_data. It is null when that extra is absent or after a
     * reset filter, and the RequirementPool request carries it as is.
     */
    private CategoryTag categoryTag;
    private String keyword = "";
    /**
     * Becomes one of generate_up, generate_down, time_up or time_down once initData has run, and
     * is sent with every request.
     */
    private String sortOrder = "";

    /**
     * Paging state for the next request. It is replaced by a fresh instance for each first-page
     * load, and load-more and error handling change it in place.
     */
    private ListParams listParams = new ListParams();
    /**
     * Adapter position and pixel top of the first visible child, saved when scrolling stops and
     * reapplied after each first-page result.
     */
    private int scrollOffset = 0, scrollPosition = 0;

    @Override
    public void init(Bundle state) {
        Intent intent = getActivity().getIntent();
        categoryTag = intent.getParcelableExtra("tag_data");
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The cast throws ClassCastException if the host activity does not implement
        // TitleCallback.
        titleCallback = (TitleCallback) getActivity();
        setLazyLoad(false);
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                listParams = new ListParams();
                loadRequirements();
            }
        });

        // The listener removes itself on the first layout pass and does nothing else. Below Jelly
        // Bean the removal call is skipped, so it stays registered.
        tagArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                    tagArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // remember the top item and its offset so the position can be restored after a reload
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // getChildAt(0) is the topmost attached child. Its getTop is negative when it
                    // is partly scrolled off; for example, -40 means 40 px are hidden.
                    View topView = layoutManager.getChildAt(0);
                    if (topView != null) {
                        scrollOffset = topView.getTop();
                        scrollPosition = layoutManager.getPosition(topView);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadDefaultSort();
    }

    /**
     * Starts with the release-time order generate_down, highlighting the release label and its
     * down arrow before the first page is requested.
     */
    private void loadDefaultSort() {
        sortOrder = "generate_down";
        requReleaseText.setSelected(true);
        requTimeDown.setSelected(sortOrder.equals("generate_down"));
        listParams = new ListParams();
        loadRequirements();
    }

    /**
     * Tapping a header that is already selected flips its direction, and tapping the other header
     * starts it ascending. For example, release selected with generate_up becomes generate_down,
     * and tapping countdown then gives time_up. The clean view matches no case, so it only reloads
     * the first page with the current filters.
     */
    @OnClick({R.id.clean, R.id.requirement_release_time, R.id.requirement_countdown_sort})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.requirement_release_time:
                if (requReleaseText.isSelected()) {
                    sortOrder = sortOrder.equals("generate_up")
                            ? "generate_down"
                            : "generate_up";
                } else sortOrder = "generate_up";

                // Only the active header and the arrow for its current direction stay selected;
                // the other header's text and arrows are cleared.
                requReleaseText.setSelected(true);
                requSortText.setSelected(false);
                requSortUp.setSelected(false);
                requSortDown.setSelected(false);
                requTimeUp.setSelected(sortOrder.equals("generate_up"));
                requTimeDown.setSelected(!sortOrder.equals("generate_up"));
                break;

            case R.id.requirement_countdown_sort:
                if (requSortText.isSelected()) {
                    sortOrder = sortOrder.equals("time_up")
                            ? "time_down"
                            : "time_up";
                } else sortOrder = "time_up";

                requSortText.setSelected(true);
                requReleaseText.setSelected(false);
                requTimeUp.setSelected(false);
                requTimeDown.setSelected(false);
                requSortUp.setSelected(sortOrder.equals("time_up"));
                requSortDown.setSelected(!sortOrder.equals("time_up"));
                break;
        }
        listParams = new ListParams();
        loadRequirements();
    }

    private BaseRvAdapter adapter;

    /**
     * Stays true until the first successful page creates the adapter, so onResume does not reload
     * before that.
     */
    private boolean initialLoad = true;

    /**
     * Each call rebuilds the request from keyword, categoryTag and sortOrder plus the current
     * listParams, both as JSON, so callers change those fields first and then call this.
     */
    private void loadRequirements() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(DemandService.class)
                        .getRequirementList(JsonUtils.toJson(new RequirementPool(keyword, categoryTag, sortOrder)),
                                JsonUtils.toJson(listParams)), this)
                .execute(new BaseResultCallback<ListData<Requirement>>() {
                    @Override
                    public void onSuccess(ListData<Requirement> data) {
                        // A page number of 1 marks a fresh load that replaces the list; any other
                        // page is appended.
                        if (listParams.currPage == 1) {
                            // An empty first page swaps the list for the empty message. A
                            // non-empty one switches back only when the message is showing.
                            if (data.listDate == null || data.listDate.size() == 0) {
                                listEmptyMessage.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                if (listEmptyMessage.getVisibility() == View.VISIBLE) {
                                    listEmptyMessage.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            }

                            // The adapter and its load-more hook are created once; later first
                            // pages replace its data in place.
                            if (adapter == null) {
                                adapter = new BaseRvAdapter<Requirement>(data.listDate) {
                                    @Override
                                    protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                                        return new RequirementItem();
                                    }
                                };
                                adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                    @Override
                                    public void requestLoadMore() {
                                        // After onResume, perPage equals the number of items
                                        // already shown, so paging is reset to blocks of 10 from
                                        // that count. For example, 25 items give currPage 25 / 10
                                        // = 2 before nextPage advances it.
                                        if (listParams.perPage != 10) {
                                            listParams.currPage = adapter.getData().size() / 10;
                                            listParams.perPage = 10;
                                        }
                                        listParams.nextPage();
                                        loadRequirements();
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                                initialLoad = false;
                            } else {
                                adapter.setData(data.listDate);
                                adapter.notifyDataSetChanged();
                            }
                            // Restores the position saved by the scroll listener, so a refresh or
                            // a resume reload lands where the user was.
                            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                        } else {
                            // Appends the later page and tells the load-more helper whether it
                            // came back empty and whether it filled a whole perPage block.
                            int pos = adapter.getItemCount() - 1;
                            adapter.getData().addAll(data.listDate);
                            adapter.notifyItemRangeInserted(pos, data.listDate.size());
                            adapter.getExtraHelper().onLoadComplete(data.listDate.size() == 0,
                                    data.listDate.size() == listParams.perPage);
                        }

                        // Ends the pull-to-refresh animation whether the result was a first page
                        // or a later one.
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // A failed later page steps currPage back so the next load-more asks for
                        // the same page again; a failed first page changes nothing.
                        if (listParams.currPage != 1 && adapter != null) {
                            listParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();
                    }
                });
    }

    /**
     * With reset true the category is dropped; otherwise it is read again from the intent. A
     * present category with a non-empty name becomes the title, and a missing one hides the info
     * text. The list then reloads from page one.
     */
    public void applyFilter(String keyword, boolean reset) {
        this.keyword = keyword;
        if (!reset) {
            Intent i = getActivity().getIntent();
            categoryTag = i.getParcelableExtra("tag_data");
        } else {
            categoryTag = null;
        }
        if (categoryTag != null) {
            if (!categoryTag.cateName.isEmpty())
                titleCallback.setTitle(categoryTag.cateName);
        } else fhRequirementListInfo.setVisibility(View.GONE);
        listParams = new ListParams();
        loadRequirements();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_requirement_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads everything already shown in one request by making perPage the current item
        // count; for example, 30 loaded items are fetched again as a single page of 30.
        if (!initialLoad) {
            listParams = new ListParams();
            listParams.perPage = adapter.getData().size();
            loadRequirements();
        }
    }
}
