/*
 * Binds the goods list fragment's recycler, refresh layout and empty-state view from an inflated
 * layout by id and expected type, and fails if any of them is absent. unbind clears all three
 * fields and the target reference, after which the fragment's view fields read null.
 */
package com.dorrivel.yhw.ui.fragment.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponsGoodsListFragment_ViewBinding implements Unbinder {
    private CouponsGoodsListFragment target;

    @UiThread
    public CouponsGoodsListFragment_ViewBinding(CouponsGoodsListFragment target, View source) {
        this.target = target;

        target.goodsListRecycler = Utils.findRequiredViewAsType(source, R.id.coupons_goods_list_recycler, "field 'goodsListRecycler'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.notGoods = Utils.findRequiredViewAsType(source, R.id.not_goods, "field 'notGoods'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponsGoodsListFragment target = this.target;
        // Unbinding twice throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsListRecycler = null;
        target.refresh = null;
        target.notGoods = null;
    }
}
