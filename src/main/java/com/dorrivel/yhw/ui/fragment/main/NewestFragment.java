/*
 * Shows a pull-to-refresh list of the newest products. The list loads from
 * ProductService.getNewest in initData and again on every pull. A scroll listener records the
 * first visible item and its top offset each time scrolling stops. Every successful load
 * reattaches the adapter and scrolls back to that saved spot, so a refresh does not lose the
 * reader's place. getInstance hands out one shared fragment object.
 */
package com.dorrivel.yhw.ui.fragment.main;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StatusBarUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.NewestItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.product.NewestParams;
import com.dorrivel.yhw.data.model.response.product.NewestResponse;
import com.dorrivel.yhw.data.service.ProductService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NewestFragment extends BaseFragment {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built fragment to
     * other threads.
     */
    private static volatile NewestFragment instance;
    private BaseRvAdapter adapter;
    /**
     * The saved top item position and its pixel offset both start at 0, so the first load shows
     * the top of the list.
     */
    private int scrollOffset = 0;
    private int scrollPosition = 0;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.newest_recycler_view)
    RecyclerView newestRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * The null check runs twice: once without the lock for speed, and again inside the lock so two
     * racing callers cannot create two instances.
     */
    public static NewestFragment getInstance() {
        if (instance == null) {
            synchronized (NewestFragment.class) {
                if (instance == null) {
                    instance = new NewestFragment();
                    Bundle args = new Bundle();
                    instance.setArguments(args);
                }
            }
        }
        return instance;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        view.findViewById(R.id.toolbar).setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        // Kept in a field because both the scroll listener and the restore after each load query
        // it.
        layoutManager = new LinearLayoutManager(getContext());
        newestRecyclerView.setLayoutManager(layoutManager);
        setLazyLoad(false);
    }

    @Override
    public void initData() {
        super.initData();
        loadNewest();
    }

    private void loadNewest() {
        // The request body is a default NewestParams serialized to JSON.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(ProductService.class).getNewest(JsonUtils.toJson(new NewestParams())), this)
                .execute(new BaseResultCallback<List<NewestResponse>>() {
                    @Override
                    public void onSuccess(List<NewestResponse> data) {
                        // The refresh animation is finished only if a pull started it, since
                        // initData also triggers loads.
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();

                        // The adapter is built once, from the first successful response's list;
                        // later loads hand it their list.
                        if (adapter == null) {
                            adapter = new BaseRvAdapter<NewestResponse>(data) {
                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                                    return new NewestItem();
                                }
                            };
                            adapter.getExtraHelper().setLoadMoreEnabled(false);
                        } else {
                            adapter.setData(data);
                        }
                        newestRecyclerView.setAdapter(adapter);
                        // Example: if item 12 was topmost with its top 40 px above the list, the
                        // saved values are 12 and -40, and this places item 12 back at -40.
                        layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        // A failed load only stops the refresh animation; any list already shown
                        // stays as it was.
                        if (refresh.isRefreshing())
                            refresh.finishRefresh();
                    }
                });
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadNewest();
            }
        });
        newestRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Positions are saved only when scrolling stops, not on every scroll frame.
                // getChildAt(0) is the topmost laid-out child and is null when the list is empty.
                // Its getTop is negative when the child is partly scrolled off.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View topView = layoutManager.getChildAt(0);
                    if (topView != null) {
                        int firstPosition = layoutManager.getPosition(topView);
                        scrollOffset = topView.getTop();
                        scrollPosition = firstPosition;
                    }
                }
            }
        });

    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_newest;
    }
}
