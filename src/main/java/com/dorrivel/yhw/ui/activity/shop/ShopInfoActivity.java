/*
 * Shows a corporation's page: a product list fragment by default, and an info fragment pushed onto
 * the back stack on request, both in the same container. init reads the corporation id from the
 * intent, starts loading the shop details and shows the product list right away. When the details
 * arrive they are stored in shopInfo and passed to whichever of the two fragments already exist.
 * The favorite methods let callers send add and remove requests with their own callbacks. Back and
 * Up can start a follow-up intent when leaving.
 */
package com.dorrivel.yhw.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.model.params.corporation.CorporationId;
import com.dorrivel.yhw.data.model.response.corporation.ShopInfo;
import com.dorrivel.yhw.data.service.CorporationService;
import com.dorrivel.yhw.ui.fragment.shop.ShopInfoFragment;
import com.dorrivel.yhw.ui.fragment.shop.ShopProductListFragment;
import com.dorrivel.yhw.util.FragmentNavigator;

import io.reactivex.Flowable;

/**
 * 企业详情
 */
@Route(path = "/yhw/ShopInfoActivity")
public class ShopInfoActivity extends BaseActivity {

    /**
     * Read once from the "corporation_id" extra; used by the info request, the product list and
     * addFavorite.
     */
    private String corporationId;

    /**
     * Public and null until the info request succeeds; it then holds the last response.
     */
    public ShopInfo shopInfo;

    private ShopInfoFragment infoFragment;
    private ShopProductListFragment productListFragment;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_shop_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        corporationId = getIntent().getStringExtra("corporation_id");

        loadShopInfo();
        showProductList();
    }

    @Override
    public void initEvent() {

    }

    public void showProductList() {
        FragmentNavigator.clearBackStack(getSupportFragmentManager());
        // Created once and reused, so repeated calls keep the same fragment instance.
        if (productListFragment == null) {
            productListFragment = ShopProductListFragment.newInstance(corporationId);
        }
        // The back stack is cleared first and the list then replaces the container's content.
        FragmentNavigator.replaceFragment(R.id.container, getSupportFragmentManager(), productListFragment);
    }

    public void showInfoFragment() {
        // Created lazily; if it is first created after the response arrives, this class does not
        // call setShopInfo on it.
        if (infoFragment == null) {
            infoFragment = ShopInfoFragment.newInstance();
        }
        // Pushed under the tag "ShopInfoFragment", so it adds a back stack entry above the product
        // list.
        FragmentNavigator.addFragmentToBackStack(R.id.container, getSupportFragmentManager(), infoFragment, "ShopInfoFragment");
    }

    private void loadShopInfo() {
        Flowable<HttpResult<ShopInfo>> flowable = RetrofitManager.createService(CorporationService.class).getCorporationInfo(JsonUtils.toJson(new CorporationId(corporationId)));
        HttpRequestBuilderImpl.create(this).setFlowableLoadingWithLifecycle(flowable, this).execute(new BaseResultCallback<ShopInfo>() {
            @Override
            public void onSuccess(ShopInfo data) {
                shopInfo = data;
                // Null checks cover fragments not created yet; the product list usually exists
                // because init calls showProductList right after starting this request.
                if (infoFragment != null) {
                    infoFragment.setShopInfo(data);
                }
                if (productListFragment != null) {
                    productListFragment.setShopInfo(data);
                }
            }

            @Override
            public void onError(RequestResultException error) {
                // On failure showProductList runs again, which clears the back stack and puts the
                // product list back in the container.
                showProductList();
            }
        });
    }

    /**
     * addFavorite uses the activity's own corporation id while removeFavorite takes the id as a
     * parameter; both use the silent request path and report only through the caller's callback.
     */
    public void addFavorite(BaseResultCallback<String> callback) {
        Flowable<HttpResult<String>> flowable = RetrofitManager.createService(CorporationService.class).addCorporationFav(JsonUtils.toJson(new CorporationId(corporationId)));
        HttpRequestBuilderImpl.create(this).setFlowableSilentWithLifecycle(flowable, this).execute(callback);
    }

    public void removeFavorite(String mCorporationId, BaseResultCallback<String> callback) {
        Flowable<HttpResult<String>> flowable = RetrofitManager.createService(CorporationService.class).deleCorporationFav(JsonUtils.toJson(new CorporationId(mCorporationId)));
        HttpRequestBuilderImpl.create(this).setFlowableSilentWithLifecycle(flowable, this).execute(callback);
    }

    @Override
    public boolean onSupportNavigateUp() {
        Intent intent = getIntent();
        // When the caller passed an "event_intent", it is started before leaving, not when Up only
        // closes the info page. Back does the same.
        Intent eventIntent = intent.getParcelableExtra("event_intent");
        if (eventIntent != null && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            startActivity(eventIntent);
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        Intent eventIntent = intent.getParcelableExtra("event_intent");
        if (eventIntent != null && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            startActivity(eventIntent);
        }
        // The event intent is started before super runs, so it is launched while this activity
        // handles Back.
        super.onBackPressed();
    }
}
