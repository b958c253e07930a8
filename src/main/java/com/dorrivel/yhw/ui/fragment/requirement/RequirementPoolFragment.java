/*
 * Shows a paged, sortable list of requirements from DemandService, filtered by a search keyword
 * and a category tag. Each user action updates searchKeyword, categoryTag or sortOrder, replaces
 * listParams with a fresh ListParams and calls loadRequirements. The actions are search, tag
 * screening, clearing filters, the two sort headers and pull-to-refresh. loadRequirements sends
 * all three filters and the paging params as JSON. The success callback rebuilds the adapter for a
 * first page or appends rows for later pages. The adapter's load-more hook advances listParams and
 * loads again, and the chosen tag is also stored in the host activity's intent, where applySearch
 * reads it back.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.StatusBarUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.RequirementItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.CategoryTag;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.params.demand.RequirementPool;
import com.dorrivel.yhw.data.model.response.demand.Requirement;
import com.dorrivel.yhw.data.service.DemandService;
import com.dorrivel.yhw.ui.activity.requirement.RequirementSearchInfoActivity;
import com.dorrivel.yhw.ui.activity.requirement.RequirementTagActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RequirementPoolFragment extends BaseFragment {
    @BindView(R.id.fp_search)
    EditText fpSearch;//  搜索

    @BindView(R.id.clean)
    ImageView clean;//   清除类别

    @BindView(R.id.tag_area)
    LinearLayout tagArea;// 筛选显示

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//  列表

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R.id.fg_requirement_list_info)
    TextView fhRequirementListInfo;//  行业类别

    @BindView(R.id.list_empty_message)
    TextView listEmptyMessage;//  没有消息

    @BindView(R.id.requirement_release_time)
    LinearLayout requirementReleaseTime;//   发布时间排序

    @BindView(R.id.requirement_release_text)
    TextView requirementReleaseText;// 发布时间

    @BindView(R.id.requirement_release_time_up)
    ImageView requirementTimeUp;//  时间向上 箭头

    @BindView(R.id.requirement_release_time_down)
    ImageView requirementTimeDown;//  时间向下 箭头

    @BindView(R.id.requirement_countdown_sort)
    LinearLayout requirementCountDownSort;// 报价时间
    //    排序 countdown倒计时
    @BindView(R.id.requirement_countdown_sort_text)
    TextView requirementSortText;

    @BindView(R.id.requirement_countdown_sort_up)
    ImageView requirementSortUp;

    @BindView(R.id.requirement_countdown_sort_down)
    ImageView requirementSortDown;


    /**
     * getInstance fills this field once and then returns the same fragment on every call, so its
     * filter and sort state lives as long as the process keeps it.
     */
    private static volatile RequirementPoolFragment instance;//    单例
    private BaseRvAdapter<Requirement> adapter;//  列表适配器
    /**
     * Sent in every request; an empty string means no title filter, and null keywords from the
     * search screen are turned into "" before they reach here.
     */
    private String searchKeyword = "";//   搜索词
    /**
     * Starts empty, but initData sets it through applyDefaultSort before the first request is
     * made.
     */
    private String sortOrder = "";//   排序
    private CategoryTag categoryTag;//   分类标签
    private SharedPrefs contextHelper;
    private List<String> tagList = new ArrayList<>();//   标签列表
    /**
     * Replaced with a new object whenever the query changes, so paging restarts; currPage == 1 is
     * what the success callback takes as a first-page load.
     */
    private ListParams listParams = new ListParams();//     列表参数
    private LinearLayoutManager linearLayoutManager;//    布局管理
    /**
     * Captured when scrolling stops and used after a first-page reload to put the list back where
     * the user left it.
     */
    private int scrollOffset = 0, firstVisiblePosition = 0;
    private boolean isFirstLoad = true;

    /**
     * 实例化
     */
    public static RequirementPoolFragment getInstance() {
        // Double-checked locking on the volatile field: the second null check inside the lock
        // stops two threads that both passed the first check from creating two fragments.
        if (instance == null) {
            synchronized (RequirementPoolFragment.class) {
                if (instance == null) {
                    instance = new RequirementPoolFragment();
                    Bundle bundle = new Bundle();
                    instance.setArguments(bundle);
                }
            }
        }
        return instance;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_requirement_pool;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        contextHelper = SharedPrefs.open(getContext());
        View toolbar = view.findViewById(R.id.toolbar);
        // Pads the toolbar by the status bar height so its content starts below the status bar.
        toolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);

        categoryTag = new CategoryTag();
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        setLazyLoad(false);
    }

    @Override
    public void initEvent() {
        // With focus disabled the keyboard never opens; a tap still reaches onClick, which opens
        // the search screen instead.
        fpSearch.setFocusable(false);//     不允许编辑

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh keeps the current keyword, tag and sort and only restarts
                // paging.
                listParams = new ListParams();
                loadRequirements();
            }
        });

        tagArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16; on older devices the listener
                // stays registered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    tagArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        //        记录滚动位置
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Stores the adapter position of the first attached child and its top edge, which
                // is negative when it is partly scrolled off; for example, position 7 with top -40
                // is restored later as scrollToPositionWithOffset(7, -40).
                if (newState == recyclerView.SCROLL_STATE_IDLE) {//当RecyclerView滚动停止时保存位置
                    View firstView = linearLayoutManager.getChildAt(0);
                    if (firstView != null) {
                        scrollOffset = firstView.getTop();
                        firstVisiblePosition = linearLayoutManager.getPosition(firstView);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The default sort triggers the first network load, so data is requested as soon as
        // initData runs.
        applyDefaultSort();
    }

    /**
     * 设置排序
     */
    private void applyDefaultSort() {
        sortOrder = "generate_down";//     设置排序   默认时间降序：generate_down,时间升续：generate_up;报价时间升序：time_up,降序：time_down;
        // Marks the release-time header as active so the first tap on it toggles the order instead
        // of starting over.
        requirementReleaseText.setSelected(true);
        requirementTimeDown.setSelected(sortOrder.equals("generate_down"));
        listParams = new ListParams();
        loadRequirements();
    }


    /**
     * 跳转结果
     */

    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed returns leave every filter and the list unchanged.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case 200://     标题搜索
                // The search screen says which kind of result it returns through "search_tag":
                // "keyword" means a title search, anything else a category pick.
                if (data.getStringExtra("search_tag").equals("keyword")) {
                    String keyword = data.getStringExtra("search_data");
                    fpSearch.setText(keyword == null ? "" : keyword);
                    // A null keyword becomes "" both in the field and in the request.
                    searchKeyword = keyword == null ? "" : keyword;
                    listParams = new ListParams();
                    loadRequirements();
                } else {// 类别搜索
                    categoryTag = data.getParcelableExtra("tag_data");
                    if (categoryTag != null) {
                        // The tag is stored in the host activity's intent first because
                        // applySearch reads it from there, and the "" argument drops any keyword.
                        getActivity().getIntent().putExtra("tag_data", categoryTag);
                        applySearch("");
                    } else {
                        //        清除筛选
                        clearFilters();
                    }
                }
                break;
            case 400://         标签分类
                // Same handling as the category branch of request 200; a null tag clears all
                // filters.
                categoryTag = data.getParcelableExtra("tag_data");
                if (categoryTag != null) {
                    getActivity().getIntent().putExtra("tag_data", categoryTag);
                    applySearch("");
                } else {
                    //        清除筛选
                    clearFilters();
                }
                break;
        }
    }

    @OnClick({R.id.fp_search, R.id.clean, R.id.fp_search_screening, R.id.clear, R.id.requirement_release_time, R.id.requirement_countdown_sort})
    public void onClick( View view ) {
        // Both launched screens get an empty CategoryTag under "tag_data", and their results come
        // back through onActivityResult with request codes 200 and 400.
        switch (view.getId()) {
            case R.id.fp_search://     搜索
                Intent i = new Intent(getContext(), RequirementSearchInfoActivity.class);
                i.putExtra("tag_data", new CategoryTag());
                startActivityForResult(i, 200);
                break;
            case R.id.fp_search_screening://    标签筛选
                Intent listData = new Intent(getContext(), RequirementTagActivity.class);
                listData.putExtra("tag_data", new CategoryTag());
                startActivityForResult(listData, 400);
                break;
            case R.id.clear://    取消筛选
                clearFilters();
                break;
            case R.id.requirement_release_time://    时间排序
                sortByReleaseTime();
                break;
            case R.id.requirement_countdown_sort://    报价时间排序
                sortByCountdown();
                break;
        }
    }

    /**
     * 报价时间排序
     *
     */
    private void sortByCountdown() {
        //        报价时间    默认时间降序：generate_down,时间升续：generate_up;报价时间升序：time_up,降序：time_down;
        if (requirementSortText.isSelected()) {
            // While this header is active each tap flips between time_up and time_down; coming
            // from the release-time sort it always starts at time_up.
            sortOrder = sortOrder.equals("time_up") ? "time_down" : "time_up";
        } else {
            sortOrder = "time_up";
        }

        // The release-time header and both of its arrows are cleared so only one sort shows as
        // active, with exactly one arrow lit.
        requirementSortText.setSelected(true);
        requirementReleaseText.setSelected(false);

        requirementTimeUp.setSelected(false);
        requirementTimeDown.setSelected(false);
        requirementSortUp.setSelected(sortOrder.equals("time_up"));
        requirementSortDown.setSelected(!sortOrder.equals("time_up"));

        listParams = new ListParams();
        loadRequirements();
    }

    /**
     * 发布时间排序
     *
     */
    private void sortByReleaseTime() {
        //        排序 默认时间降序：generate_down,时间升续：generate_up;报价时间升序：time_up,降序：time_down;
        if (requirementReleaseText.isSelected()) {
            // Toggles between generate_up and generate_down while active; after applyDefaultSort
            // the state is generate_down, so the first tap gives generate_up.
            sortOrder = sortOrder.equals("generate_up") ? "generate_down" : "generate_up";
        } else {
            sortOrder = "generate_up";
        }

        requirementReleaseText.setSelected(true);
        requirementSortText.setSelected(false);

        requirementSortUp.setSelected(false);
        requirementSortDown.setSelected(false);

        requirementTimeUp.setSelected(sortOrder.equals("generate_up"));
        requirementTimeDown.setSelected(!sortOrder.equals("generate_up"));

        listParams = new ListParams();
        loadRequirements();
    }

    /**
     * 取消筛选条件
     */
    private void clearFilters() {
        // The sort order is kept; the keyword and tag are reset, and the tag reset is also written
        // to the activity intent.
        searchKeyword = "";
        fpSearch.setText("");
        fpSearch.setHint("按标题搜索需求");
        resetCategoryTag();
        listParams = new ListParams();
        loadRequirements();
    }

    /**
     * 加载需求池数据
     */
    private void loadRequirements() {
        // The request body is built from the field values at call time, so every caller sets its
        // filters and listParams before calling; the request is tied to this fragment's lifecycle.
        HttpRequestBuilderImpl.<ListData<Requirement>>create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(DemandService.class)
                        .getRequirementList(JsonUtils.toJson(new RequirementPool(searchKeyword, categoryTag, sortOrder)), JsonUtils.toJson(listParams)), this)
                .execute(new BaseResultCallback<ListData<Requirement>>() {
                    @Override
                    public void onSuccess( ListData<Requirement> listData ) {
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();

                        RecyclerView.Adapter rvAdapter = recyclerView.getAdapter();
                        // The full-rebuild path runs when no adapter is set yet or the request was
                        // for page 1; any other response is appended as a further page.
                        if (rvAdapter == null || adapter == null || listParams.currPage == 1) {

                            // An empty first page swaps the list for the empty message; a
                            // non-empty one brings the list back only if the message was showing.
                            if (listData.listDate == null || listData.listDate.size() == 0) {
                                listEmptyMessage.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                if (listEmptyMessage.getVisibility() == View.VISIBLE) {
                                    listEmptyMessage.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                            }

                            if (recyclerView.getAdapter() != null && adapter != null && listParams.currPage != 1) {
                                adapter.setData(listData.listDate);
                                adapter.notifyDataSetChanged();
                            } else {
                                // A new adapter built from this page's rows replaces the old one,
                                // which discards rows from earlier pages; each row uses a
                                // RequirementItem view helper.
                                adapter = new BaseRvAdapter<Requirement>(listData.listDate) {

                                    @Override
                                    protected RvConvertViewHolder.ConvertListener createConvertHelper( int itemType ) {
                                        return new RequirementItem();
                                    }
                                };
                                adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                    @Override
                                    public void requestLoadMore() {
                                        // Load-more requests always use 10 rows per page.
                                        if (listParams.perPage != 10) {
                                            listParams.perPage = 10;
                                        }
                                        listParams.nextPage();
                                        loadRequirements();
                                    }
                                });
                                recyclerView.setAdapter(adapter);
                                isFirstLoad = false;
                            }

                            // Runs after the adapter is replaced so the saved first position and
                            // offset are applied to the new rows.
                            linearLayoutManager.scrollToPositionWithOffset(firstVisiblePosition, scrollOffset);//     恢复滚动位置
                        } else {
                            // The insert start is taken before the new rows are added: with an
                            // item count of 11, the rows are reported as inserted from position
                            // 10.
                            int insertPosition = adapter.getItemCount() - 1;
                            adapter.getData().addAll(listData.listDate);
                            adapter.notifyItemRangeInserted(insertPosition, listData.listDate.size());
                            // The first flag is true when the page came back empty; the second is
                            // true when the page is full, e.g. 10 rows with perPage 10, while 4
                            // rows gives false.
                            adapter.getExtraHelper().onLoadComplete(listData.listDate.size() == 0, listData.listDate.size() == listParams.perPage);
                        }
                    }

                    @Override
                    public void onError( RequestResultException e ) {
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();
                        // A failed later page steps currPage back by one and ends the loading
                        // state, so the next load-more asks for the same page again; a failed
                        // first page leaves the list as it was.
                        if (adapter != null && listParams.currPage != 1) {
                            listParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                        // The toast is shown only while the fragment still has a context.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 执行搜索
     *
     * @param searchKeyword 搜索词，无词表示新标签
     */
    public void applySearch( String searchKeyword ) {
        this.searchKeyword = searchKeyword;

        // The tag comes from the host activity's intent, not from a parameter, so callers put it
        // there before calling.
        categoryTag = getActivity().getIntent().getParcelableExtra("tag_data");
        if (categoryTag != null) {
            // An empty category name leaves the search field alone; a named one clears the field
            // text and shows the name as its hint.
            if (!categoryTag.cateName.isEmpty()) {
                fpSearch.setText("");
                fpSearch.setHint(categoryTag.cateName);
            }
        } else {
            //        不显示查询信息
            fhRequirementListInfo.setVisibility(View.GONE);
        }

        listParams = new ListParams();
        loadRequirements();
    }

    /**
     * 重置类别tag
     */
    public void resetCategoryTag() {
        // The reset tag is written to the intent as well, so a later applySearch reads the reset
        // value and not the old tag.
        categoryTag = new CategoryTag();
        getActivity().getIntent().putExtra("tag_data", categoryTag);
    }

    /*
        取消订阅
     */
    @Override
    public void onDetach () {
        super.onDetach();
        if (adapter != null) {
            // Each row that holds a disposable has it disposed when the fragment detaches; rows
            // without one are skipped.
            for (Requirement requirement : adapter.getData()) {
                if (requirement.disposable != null) {
                    requirement.disposable.dispose();
                }
            }
        }
    }
}
