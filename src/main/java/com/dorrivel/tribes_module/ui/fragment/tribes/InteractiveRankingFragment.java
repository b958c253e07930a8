/*
 * Shows a member ranking for one tribe, with a row of period choices above it and the current
 * user's own standing in a separate panel. initParams reads the tribe id and ranking kind from the
 * activity's intent and picks the request type and the value column's label. loadData fills the
 * period row from a resource array and loads the first page. Tapping a period or pulling to
 * refresh reloads page one with the current rankingParams. showRanking either rebuilds the list or
 * appends a page, then points pageParams at the page after the one received, which load more then
 * requests.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.request.tribe.ListDataRankingList;
import com.dorrivel.tribes_module.data.request.tribe.RankingListParams;
import com.dorrivel.tribes_module.data.response.tribe.MemberSummary;
import com.dorrivel.tribes_module.item.tribe.InteractiveRankingItem;
import com.dorrivel.tribes_module.item.tribe.SelectDateItem;
import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class InteractiveRankingFragment extends BaseFragment {
    @BindView(R.id.lsRecyclerView)
    RecyclerView lsRecyclerView;
    @BindView(R.id.sortRecyclerView)
    RecyclerView sortRecyclerView;
    /**
     * Resource ids of the period labels, in display order. A tapped period row's layout position
     * indexes this array.
     */
    @BindArray(R.array.letter_list)
    TypedArray selectDateTitles;
    @BindView(R.id.ranking)
    TextView ranking;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.enterprise_name)
    TextView enterpriseName;
    @BindView(R.id.targetValue)
    TextView targetValue;
    @BindView(R.id.target)
    TextView target;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.my_data)
    LinearLayout myData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Replaced by each first-page response and kept so that later pages can be appended to it.
     */
    private BaseRvAdapter rankingAdapter;
    private BaseRvAdapter dateAdapter;
    /**
     * The page load more will request next. After the initial load, only showRanking writes it,
     * from each response.
     */
    private PageParams pageParams = new PageParams();
    /**
     * Tribe, ranking type and period sent with every request. The period changes on each tap,
     * while the tribe and type stay as initParams set them.
     */
    private RankingListParams rankingParams = new RankingListParams();

    public static InteractiveRankingFragment newInstance() {
        InteractiveRankingFragment fragment = new InteractiveRankingFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.dorrivel.tribes_module.R.layout.fragment_interactive_ranking;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        initParams();
        // The period labels are handed to the adapter as resource ids in array order. An entry
        // that is not a resource reads as 0.
        List<Integer> dates = new ArrayList<>();
        for (int i = 0; i < selectDateTitles.length(); i++) {
            dates.add(selectDateTitles.getResourceId(i, 0));
        }
        dateAdapter = new BaseRvAdapter<Integer>(dates) {
            @Override
            protected RvConvertViewHolder.ConvertListener<Integer> createConvertHelper(int position) {
                SelectDateItem item = new SelectDateItem(InteractiveRankingFragment.this);
                return item;
            }
        };
        // The period row is a fixed list, so load more is off for it.
        dateAdapter.getExtraHelper().setLoadMoreEnabled(false);
        sortRecyclerView.setAdapter(dateAdapter);
        // The first load uses the shared pageParams as first created.
        loadRanking(pageParams);
    }

    private void initParams() {
        rankingParams.tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        // A missing ranking_type falls back to the mutual-funds list, so the default request type
        // is "Help". An id matching none of the five leaves the type and label as they were.
        int type = getActivity().getIntent().getIntExtra("ranking_type", com.dorrivel.tribes_module.R.string.mutual_funds_list);
        if (type == com.dorrivel.tribes_module.R.string.mutual_funds_list) {
            rankingParams.type = "Help";
            target.setText(com.dorrivel.tribes_module.R.string.expenditure_m_ticket);
        } else if (type == com.dorrivel.tribes_module.R.string.contributing_list) {
            rankingParams.type = "Contribute";
            target.setText(com.dorrivel.tribes_module.R.string.contribution_m_ticket);
        } else if (type == com.dorrivel.tribes_module.R.string.guaranteed_list) {
            rankingParams.type = "Guarantee";
            target.setText(com.dorrivel.tribes_module.R.string.guaranteed_m_ticket);
        } else if (type == com.dorrivel.tribes_module.R.string.credit_list) {
            rankingParams.type = "Credit";
            target.setText(com.dorrivel.tribes_module.R.string.credit_m_ticket);
        } else if (type == com.dorrivel.tribes_module.R.string.earnings_list) {
            rankingParams.type = "Profit";
            target.setText(com.dorrivel.tribes_module.R.string.all_earnings_money);
        }

        // Each screen starts with the all-time period.
        rankingParams.time = "all";
    }

    @Override
    public void release() {
        // Click listeners are added as period rows attach, so every row gets one, including rows
        // attached again after scrolling.
        sortRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The tapped position is kept in the activity's
                                                // intent as select_date_position before the period
                                                // row is redrawn.
                                                getActivity().getIntent().putExtra("select_date_position",sortRecyclerView.getChildLayoutPosition(v));
                                                if (dateAdapter != null) {
                                                    dateAdapter.notifyDataSetChanged();
                                                }
                                                // The position is mapped to a label id, with "all"
                                                // as the fallback, and then to the period sent to
                                                // the server. For example, a tap on the this-week
                                                // label sets time to "week". An id matching none
                                                // keeps the previous period.
                                                int dateId = selectDateTitles.getResourceId(sortRecyclerView.getChildLayoutPosition(v), com.dorrivel.tribes_module.R.string.all);
                                                if (dateId == com.dorrivel.tribes_module.R.string.all) {
                                                    rankingParams.time = "all";
                                                } else if (dateId == com.dorrivel.tribes_module.R.string.today) {
                                                    rankingParams.time = "today";
                                                } else if (dateId == com.dorrivel.tribes_module.R.string.yesterday) {
                                                    rankingParams.time = "yesterday";
                                                } else if (dateId == com.dorrivel.tribes_module.R.string.this_week) {
                                                    rankingParams.time = "week";
                                                } else if (dateId == com.dorrivel.tribes_module.R.string.last_week) {
                                                    rankingParams.time = "lastweek";
                                                } else if (dateId == com.dorrivel.tribes_module.R.string.this_month) {
                                                    rankingParams.time = "month";
                                                } else if (dateId == com.dorrivel.tribes_module.R.string.last_month) {
                                                    rankingParams.time = "lastmonth";
                                                } else if (dateId == com.dorrivel.tribes_module.R.string.this_year) {
                                                    rankingParams.time = "year";
                                                }
                                                // A fresh PageParams requests the first page.
                                                // showRanking rebuilds the list when the response
                                                // reports page 1.
                                                loadRanking(new PageParams());

                                            }
                                        }

                );
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull reloads the first page with the current period and type.
                loadRanking(new PageParams());
            }
        });
    }

    /*<-----------------------载入排行榜---------------------->*/
    private void loadRanking(final PageParams params) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getTribeApi().getRankingList(JsonUtils.toJson(rankingParams), JsonUtils.toJson(params)), this)
                .execute(new BaseResultCallback<ListDataRankingList<MemberSummary>>() {
                    @Override
                    public void onSuccess(ListDataRankingList<MemberSummary> data) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        showRanking(data);

                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // A failure only stops the spinner; the list and pageParams stay as they
                        // were.
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });

    }



    /*<-----------------------载入积分榜---------------------->*/
    private void showRanking(ListDataRankingList<MemberSummary> data) {
        // The user's own panel is filled from userInfo and hidden when the response has none.
        if (data.userInfo != null) {
            ranking.setText(data.userInfo.position);
            name.setText(data.userInfo.memberName);
            enterpriseName.setText(data.userInfo.corporationName);
            targetValue.setText(data.userInfo.total);
            myData.setVisibility(View.VISIBLE);
        } else {
            myData.setVisibility(View.GONE);
        }

        // The list is rebuilt for a first page, or when no adapter exists yet. The empty-data
        // label shows when that page has no rows, and an empty or null list still gets a new
        // adapter.
        if (data.currentPage == 1 || rankingAdapter == null) {
            if (data.listDate != null && data.listDate.size() > 0) {
                noData.setVisibility(View.GONE);
            } else {
                noData.setVisibility(View.VISIBLE);
            }
            rankingAdapter = new BaseRvAdapter<MemberSummary>(data.listDate) {
                @Override
                protected RvConvertViewHolder.ConvertListener<MemberSummary> createConvertHelper(int position) {
                    InteractiveRankingItem item = new InteractiveRankingItem();
                    return item;
                }
            };
            rankingAdapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                @Override
                public void requestLoadMore() {
                    // Load more sends the shared pageParams, which the end of this method has
                    // already set to the page after the last one received.
                    loadRanking(pageParams);
                }
            });
            lsRecyclerView.setAdapter(rankingAdapter);
        } else {
            // Later pages are appended; a null list adds nothing.
            if (data.listDate != null)
                rankingAdapter.addItems(data.listDate);
        }
        // Load more stays on until the response's page equals its total: page 2 of 5 keeps it on,
        // and page 5 of 5 ends it.
        rankingAdapter.getExtraHelper().onLoadComplete(false, data.currentPage == data.totalPage ? false : true);
        // For example, a response for page 2 makes the next load-more request ask for page 3.
        pageParams.currPage = data.currentPage + 1;
    }
}
