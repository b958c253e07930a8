/*
 * Shows the coupons usable for an order from a JSON list passed in the activity intent, without
 * any network request. init stores the string. initData and each pull-to-refresh parse it again
 * and bind a new adapter, or show the empty view when the list is null or empty. Every pass ends
 * any running refresh animation.
 */
package com.dorrivel.yhw.ui.fragment.coupons;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.UseCouponsItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.UseCouponsList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 可有使用的优惠券列表显示
 */

public class CouponsUseListFragment extends BaseFragment {
    @BindView(R.id.coupons_use_list_recycler)
    RecyclerView couponsUseListRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.none_coupons)
    LinearLayout noneCoupons;

    /**
     * Raw JSON array string from the "order_create_use_coupons" extra. It never changes after
     * init, so a refresh redisplays the same data.
     */
    private String couponsJson;


    public static CouponsUseListFragment newInstance() {

        Bundle args = new Bundle();

        CouponsUseListFragment fragment = new CouponsUseListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_coupons_use_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        couponsJson = getActivity().getIntent().getStringExtra("order_create_use_coupons");
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reruns initData, including the superclass part, rather than calling
                // loadCoupons directly.
                initData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        loadCoupons();
    }

    private void loadCoupons() {
        // The anonymous TypeToken supplies the full generic type List<UseCouponsList>, so each
        // entry is parsed as that class.
        List<UseCouponsList> useCouponsLists = JsonUtils.fromJson(couponsJson, new TypeToken<List<UseCouponsList>>() {
        });
        if (useCouponsLists != null && useCouponsLists.size() > 0) {
            noneCoupons.setVisibility(View.GONE);
            // A new adapter is built on every pass and replaces whatever the recycler showed
            // before.
            BaseRvAdapter adapter = new BaseRvAdapter<UseCouponsList>(useCouponsLists) {
                @Override
                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                    return new UseCouponsItem(getActivity());
                }
            };
            couponsUseListRecycler.setAdapter(adapter);
        } else {
            noneCoupons.setVisibility(View.VISIBLE);
        }
        // Ends the refresh animation whether or not any coupons were found.
        if (refresh != null) {
            refresh.finishRefresh();
        }
    }
}
