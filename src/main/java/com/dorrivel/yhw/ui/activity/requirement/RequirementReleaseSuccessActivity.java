/*
 * Shows products recommended after a requirement is posted. initView wires the adapter and
 * requests recommendations when the intent carries a non-empty category id. The response callback
 * stores the server's category id in catId and shows or hides the "more" link and the product
 * list. Tapping a product opens its detail page; the more and release buttons open their screens,
 * and the more, return and release buttons all close this one.
 */
package com.dorrivel.yhw.ui.activity.requirement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.lib.base.BaseActivity;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.RequirementReleaseSuccessAdapter;
import com.dorrivel.yhw.data.model.params.demand.RecommendProductParams;
import com.dorrivel.yhw.data.model.response.demand.RecommendProduct;
import com.dorrivel.yhw.data.service.DemandService;
import com.dorrivel.yhw.ui.activity.search.ProductListActivity;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;

/**
 * 发布需求成功推荐商品页面
 */

public class RequirementReleaseSuccessActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    public static final String CATE_ID_KEY = "cateid";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llRecommendProduct)
    LinearLayout llRecommendProduct;
    @BindView(R.id.llMore)
    LinearLayout llMore;

    private RequirementReleaseSuccessAdapter adapter = new RequirementReleaseSuccessAdapter();
    /**
     * Holds the category id returned by the server, not the one from the intent. It stays null
     * until a successful response sets it, and it is what the "more" link passes on.
     */
    private String catId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_requirement_release_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        String cateId = getIntent().getStringExtra(CATE_ID_KEY);
        // A null or empty id skips the request, so both sections keep the state the layout gives
        // them.
        if (!TextUtils.isEmpty(cateId)) {
            loadRecommendProducts(cateId);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecommendProduct.ListBean item = (RecommendProduct.ListBean) adapter.getItem(position);
        Intent intent = new Intent(this, DetailActivity.class);
        // Integer.parseInt throws NumberFormatException unless the item id is a plain decimal
        // integer; "105" becomes 105.
        intent.putExtra("id", Integer.parseInt(item.id));
        startActivity(intent);
    }

    @OnClick({R.id.llMore, R.id.btReturn, R.id.btRelease})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llMore:
                Intent intentProduct = new Intent(this, ProductListActivity.class);
                // search_id is put as a top-level extra and again in a bundle that also adds
                // "type". putExtras merges the bundle in, so search_id keeps the same single
                // value.
                intentProduct.putExtra("search_type", 0);
                intentProduct.putExtra("search_id", catId);
                Bundle b = new Bundle();
                b.putInt("type", 0);
                b.putString("search_id", catId);
                intentProduct.putExtras(b);
                startActivity(intentProduct);

                // Finishing right after startActivity removes this page from the back stack, so
                // Back from the new screen skips it.
                finish();
                break;
            case R.id.btReturn:
                finish();
                break;
            case R.id.btRelease:
                Intent intent = new Intent(this, RequirementReleaseActivity.class);
                startActivity(intent);

                finish();
                break;
        }
    }

    private void loadRecommendProducts(String cateId) {
        // The category id is serialized to JSON for the DemandService call. The builder runs the
        // request with a loading indicator bound to this activity's lifecycle.
        HttpRequestBuilderImpl.create((Context) this)
                .setFlowableLoadingWithLifecycle(
                        RetrofitManager.createService(DemandService.class)
                                .getRecommendProduct(JsonUtils.toJson(new RecommendProductParams(cateId))), this)
                .execute(new BaseResultCallback<RecommendProduct>() {
                    @Override
                    public void onSuccess(RecommendProduct data) {
                        // A null body changes nothing, so the views keep their previous state.
                        if (data != null) {
                            catId = data.catId;

                            // 是否显示查看更多按钮
                            if ("1".equals(data.showMore)
                                    && !TextUtils.isEmpty(data.catId)) {
                                llMore.setVisibility(View.VISIBLE);
                            } else {
                                llMore.setVisibility(View.GONE);
                            }

                            // 是否有推荐商品
                            if (data.list != null && !data.list.isEmpty()) {
                                llRecommendProduct.setVisibility(View.VISIBLE);
                                adapter.setNewData(data.list);
                            } else {
                                llRecommendProduct.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // A failure only shows the error message and leaves the sections as they
                        // were.
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }
}
