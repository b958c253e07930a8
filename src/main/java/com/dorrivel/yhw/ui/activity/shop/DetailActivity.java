/*
 * Hosts a product's web page and links it to native cart, purchase, map, shop, share, favourite
 * and customer-service actions. init reads the product id, loads the page when the network is up,
 * and fetches the cart badge and favourite state. initEvent installs a WebViewClient whose openUrl
 * decodes each navigated URL and acts on marker strings embedded in it. The share, add-to-cart and
 * buy buttons only run the page's JavaScript, while the favourite, cart and customer-service
 * buttons make native requests. Items added from the page go to a local cart store, which syncCart
 * pushes to the server for logged-in users and then clears.
 */
package com.dorrivel.yhw.ui.activity.shop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.api.helper.SessionHelper;
import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.ClickGuard;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.NetWorkUtil;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.WebCookieUtil;
import com.dorrivel.yhw.BaseApplication;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.CreateCustomerParams;
import com.dorrivel.yhw.data.entity.CartGoods;
import com.dorrivel.yhw.data.model.Ids;
import com.dorrivel.yhw.data.model.params.user.AddCartParams;
import com.dorrivel.yhw.data.model.params.user.CartListParams;
import com.dorrivel.yhw.data.model.params.user.ProductId;
import com.dorrivel.yhw.data.model.response.customer.CustomerInfo;
import com.dorrivel.yhw.data.model.response.customer.CustomerYunXinInfo;
import com.dorrivel.yhw.data.model.response.user.CartAmount;
import com.dorrivel.yhw.data.model.response.user.CartResponse;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.data.service.YhwCustomerService;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.activity.map.MapActivity;
import com.dorrivel.yhw.ui.activity.order.OrderCreateActivity;
import com.dorrivel.yhw.util.ApiUrls;
import com.dorrivel.yhw.util.CartGoodsUtils;
import com.dorrivel.yhw.util.ShareUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Flowable;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情
 */
public class DetailActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    Toolbar topBar;
    @BindView(R.id.car_count)
    TextView carCount;
    @BindView(R.id.detail_fav)
    ImageView detailFav;
    @BindView(R.id.detail_cart)
    ImageView detailCart;
    @BindView(R.id.detail_customer)
    ImageView detailCustomer;
    @BindView(R.id.detail_share)
    ImageView detailShare;
    @BindView(R.id.add_cart)
    TextView addCart;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.detail_web)
    SimpleWebView detailWeb;
    /**
     * This is the product id from the "id" extra, 0 when absent; it is used for the page URL, the
     * favourite requests, customer service and the shared link.
     */
    private int itemId;
    /**
     * openUrl's share branch overwrites this with the full image URL and passes it to the share
     * menu as the last argument.
     */
    private String productName = "";
    /**
     * configureWebView builds this page URL; it stays empty when the network was unavailable.
     */
    private String productUrl = "";

    @Override
    public void init(Bundle savedInstanceState) {
        // The translucent pixel format and a hidden, resizing soft keyboard are set on the window
        // before the web view starts loading.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A missing extra yields 0, and that 0 is still used to build the page URL.
        itemId = getIntent().getIntExtra("id", 0);
        configureWebView();
        // When logged out, loadCartCount falls back to the local cart store, while
        // loadFavouriteState does nothing.
        loadCartCount();
        loadFavouriteState();
    }
    @Override
    public void initEvent() {
        // Every URL the page navigates to reaches openUrl, which treats marker strings in the
        // decoded URL as commands; a URL that matches no marker does nothing in openUrl.
        detailWeb.setWebViewClient(new SimpleWebView.WhitelistWebViewClient() {
            @Override
            public void openUrl(WebView webView, String url) {
                try {
                    // Any % not followed by two hex digits is escaped so that URLDecoder does not
                    // reject it: "50%off" becomes "50%25off", which decodes back to "50%off",
                    // while "%3C" still decodes to "<".
                    url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    url = URLDecoder.decode(url, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (url.contains("<#add_to_cart_v1#>")) {
                    try {
                        // Splitting "...<#add_to_cart_v1#>{json}" on the marker's tail leaves the
                        // JSON payload as the second element.
                        String[] array = url.split("#add_to_cart_v1#>");
                        if (array.length > 1 && !StringUtils.isEmpty(array[1])) {
                            CartGoods cartGoods = JsonUtils.fromJson(array[1], new TypeToken<CartGoods>() {
                            });
                            if (cartGoods != null) {
                                // When a matching item is already stored locally, its quantity is
                                // increased instead of adding a second row: a stored "2" plus an
                                // added "3" is saved as "5".
                                CartGoods findCartGoods = CartGoodsUtils.findCartGoods(cartGoods);
                                if (findCartGoods == null) {
                                    CartGoodsUtils.saveCartGoods(cartGoods);
                                } else {
                                    long oldQuantity = Long.parseLong(findCartGoods.getQuantity());
                                    long newQuantity = Long.parseLong(cartGoods.getQuantity());
                                    findCartGoods.setQuantity(String.valueOf(oldQuantity + newQuantity));
                                    CartGoodsUtils.updateCartGoods(findCartGoods);
                                }
                            }
                            // syncCart then pushes the local store to the server or, when logged
                            // out, only recounts the badge.
                            syncCart();
                            ToastUtils.show("添加到购物车成功");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (url.contains("<#buy_v1#>")) {
                    // Buying requires a login; otherwise the session is cleared and the login
                    // screen is opened.
                    if (DisplayUtils.isLoggedIn(webView.getContext())) {
                        String[] array = url.split("#buy_v1#>");
                        if (array.length > 1 && !StringUtils.isEmpty(array[1])) {
                            CartGoods cartGoods = JsonUtils.fromJson(array[1], new TypeToken<CartGoods>() {
                            });
                            if (cartGoods != null) {
                                Intent intent = new Intent(DetailActivity.this, OrderCreateActivity.class);
                                List<CartGoods> list = new ArrayList<>();
                                list.add(cartGoods);
                                // The single item is passed as a one-element JSON list under
                                // "buy_cart_list", with isbuy set to true.
                                intent.putExtra("buy_cart_list", JsonUtils.toJson(list));
                                intent.putExtra("isbuy", true);
                                startActivity(intent);
                            }
                        }
                    } else {
                        BaseApplication.logout();
                        startActivity(new Intent(DetailActivity.this, LoginActivity.class));
                    }
                } else if (url.contains("#latlogitude#>latitude")) {
                    // For "...#latlogitude#>latitude=30.5&longitude=120.1&address=Main St", array
                    // is ["30.5", "120.1&address=Main St"], which gives latitude 30.5, longitude
                    // 120.1 and address "Main St"; when the address part is missing, the address
                    // stays empty.
                    String[] array = url.split("#latlogitude#>latitude=")[1].split("&longitude=");
                    double latitude = Double.parseDouble(array[0]);
                    double longitude = Double.parseDouble(array[1].split("&address=")[0]);
                    String address = "";
                    if (array[1].split("&address=").length == 2)
                        address = array[1].split("&address=")[1];
                    Intent intent = new Intent(DetailActivity.this, MapActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putDouble("latitude", latitude);
                    bundle.putDouble("longtitude", longitude);
                    bundle.putString("address", address);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (url.contains("<#enterCorporation#>")) {
                    // Everything after "corporation_id=" is taken as the shop id and passed to
                    // ShopInfoActivity.
                    String corporation_id = url.split("corporation_id=")[1];
                    Intent intent = new Intent(DetailActivity.this, ShopInfoActivity.class);
                    intent.putExtra("corporation_id", corporation_id);
                    startActivity(intent);
                } else if (url.contains("#name#>name=")) {
                    // The last segment after the marker is used; for
                    // "name=Tea&img=/a.png&desc=Fresh" this gives name "Tea", image path "/a.png"
                    // and desc "Fresh".
                    String[] array = url.split("#name#>name=");
                    int len = array.length - 1;
                    String name = array[len].split("&img=")[0];

                    productName = array[len].split("&img=")[1].split("&desc=")[0];

                    // The image path is expanded to a full URL and kept in productName, which
                    // becomes the share image.
                    productName = AppConfig.toFullImgUrl(productName);

                    // The limit of -1 keeps a trailing empty string, so an empty description after
                    // "&desc=" yields "" instead of an out-of-range index.
                    String desc = array[len].split("&img=")[1].split("&desc=", -1)[1];

                    if (name != null) {
                        try {
                            // The shared link is the goods detail URL built from itemId, not the
                            // URL the page navigated to.
                            ShareUtils.showShareMenu(DetailActivity.this, name, desc, ApiUrls.getGoodsDetailUrl(String.valueOf(itemId)), productName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (url.contains("notexist")) {
                    // A URL containing "notexist" is loaded into this same web view instead of
                    // being dropped.
                    detailWeb.loadUrl(url);
                }
            }
        });
    }

    @OnClick({R.id.detail_fav, R.id.detail_customer, R.id.detail_share, R.id.detail_cart, R.id.add_cart, R.id.buy})
    public void onClick(View view) {
        // The id is converted to a string once, and the request bodies and callbacks below use
        // that string.
        String productId = String.valueOf(itemId);
        switch (view.getId()) {
            case R.id.detail_fav: {
                String params;
                // The icon's selected state decides the action: when it is selected, an Ids body
                // is sent to deleteCollectCommodity; otherwise a ProductId body is sent to
                // addFavourites.
                if (detailFav.isSelected()) {
                    Ids ids = new Ids(productId);
                    params = JsonUtils.toJson(ids);
                } else {
                    ProductId id = new ProductId(productId);
                    params = JsonUtils.toJson(id);
                }
                Flowable<HttpResult<List<String>>> request;
                if (detailFav.isSelected()) {
                    request = RetrofitManager.createService(UserService.class)
                            .deleteCollectCommodity(params);
                } else {
                    request = RetrofitManager.createService(UserService.class)
                            .addFavourites(params);
                }
                HttpRequestBuilderImpl.create((Context) this)
                        .setFlowableSilentWithLifecycle(request, this)
                        .execute(new BaseResultCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> result) {
                        // The icon flips only after the server confirms, so a failed request
                        // leaves it unchanged.
                        detailFav.setSelected(!detailFav.isSelected());
                        ToastUtils.show(detailFav.isSelected() ? "收藏成功" : "取消收藏");
                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        /**
                         * 需要登录
                         */
                        if (requestResultException.getThrowable() instanceof ResponseMessageException) {
                            switch (requestResultException.getErrorType()) {
                                case "5":
                                    startActivity(new Intent(DetailActivity.this, LoginActivity.class));
                                    break;
                                default:
                                    ToastUtils.show(requestResultException.getErrorMessage());
                                    break;
                            }
                        }
                    }
                });
            }
            break;
            case R.id.detail_customer: {
                if(ClickGuard.isRapidClick()){
                    return;
                }
                // A logged-out user is sent to the login route with login_logout set, and no popup
                // is shown.
                if (!DisplayUtils.isLoggedIn(this)) {
                    ARouter.getInstance().build("/yhw/LoginActivity")
                            .withBoolean("login_logout", true)
                            .withFlags(268435456).navigation();
                    return;
                }
                // The popup receives the product id with no order values and reports the chosen
                // contact through CustomerSelectListener.
                CustomerListPopup customerListPopup = new CustomerListPopup(this, productId, null, null);
                customerListPopup.setOnCustomerItemsListener(new CustomerSelectListener() {
                    @Override
                    public void onCustomerSelected(CustomerInfo customer) {
                        if (customer != null) {
                            CreateCustomerParams customerParams = new CreateCustomerParams();
                            customerParams.customerserviceMobile = customer.mobile;
                            if (productId != null) {
                                customerParams.productId = productId;
                            }
                            String customerParamsGson = JsonUtils.toJson(customerParams);
                            // This is the same createCustomer call as in CustomerListActivity, but
                            // without an order number or a tap lock; on success it opens a
                            // one-to-one chat with the returned serviceAccid.
                            HttpRequestBuilderImpl.create((Context) DetailActivity.this)
                                    .setFlowableLoadingWithLifecycle(RetrofitManager.createService(YhwCustomerService.class)
                                            .createCustomer(customerParamsGson), DetailActivity.this)
                                    .execute(new BaseResultCallback<CustomerYunXinInfo>() {
                                @Override
                                public void onSuccess(CustomerYunXinInfo result) {
                                    String serviceAccid = result.serviceAccid;
                                    SessionHelper.startP2PSession(DetailActivity.this, serviceAccid);
                                }

                                @Override
                                public void onError(RequestResultException requestResultException) {
                                    ToastUtils.show(requestResultException.getErrorMessage());
                                }
                            });
                        }
                    }
                });
                customerListPopup.show();

            }
            break;
            case R.id.detail_share: {
                // This only calls the page's ShareInfo function; nothing native happens here.
                detailWeb.loadUrl("javascript:ShareInfo()");
            }
            break;
            case R.id.detail_cart: {
                // Opens MainActivity with position 3 and closes this screen.
                Intent intent = new Intent(DetailActivity.this, MainActivity.class);
                intent.putExtra("position", 3);
                startActivity(intent);
                DetailActivity.this.finish();
            }
            break;
            case R.id.add_cart: {
                // Add-to-cart and buy are handed to functions in the page; no native request is
                // made from these buttons.
                detailWeb.loadUrl("javascript:add_to_cart_v1()");
            }
            break;
            case R.id.buy: {
                detailWeb.loadUrl("javascript:buy_v1()");
            }
            break;
            default:
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        WebSettings webSettings = detailWeb.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        // JavaScript must stay enabled, because the share, add-to-cart and buy buttons work by
        // loading javascript: URLs into this page.
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(0);
        }


        // Without a network, the page is never loaded and productUrl stays empty; this class has
        // no retry.
        if (NetWorkUtil.isNetworkAvailable(this)) {
            productUrl = ApiUrls.getGoodsDetailAppUrl(itemId + "/android/2.9.7");
            detailWeb.loadAllowedUrl(productUrl);
        } else {
            ToastUtils.show("网络异常，请检查网络连接");
        }
    }

    private void loadFavouriteState() {
        // Only logged-in users are checked; otherwise the icon keeps its default state.
        if (DisplayUtils.isLoggedIn(this)) {
            ProductId productId = new ProductId(String.valueOf(itemId));
            String json = JsonUtils.toJson(productId);
            HttpRequestBuilderImpl.create((Context) this)
                    .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class)
                            .checkCollectCommodity(json), this)
                    .execute(new BaseResultCallback<List<String>>() {
                @Override
                public void onSuccess(List<String> result) {
                    // Selection is set when the callback's own getErrorType value equals "true";
                    // the result list is not read.
                    detailFav.setSelected("true".equals(this.getErrorType()));
                }

                @Override
                public void onError(RequestResultException requestResultException) {

                }
            });
        }
    }

    private void loadCartCount() {
        // Logged-in users get the count from the server, and others get it from the local cart
        // store.
        if (DisplayUtils.isLoggedIn(this)) {
            HttpRequestBuilderImpl.create((Context) this)
                    .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class)
                            .getCartAmount(), this)
                    .execute(new BaseResultCallback<CartAmount>() {
                @Override
                public void onSuccess(CartAmount result) {
                    try {
                        // An amount of "0" hides the badge, and larger values are capped for
                        // display, so "150" shows "99+"; parse failures are caught and printed.
                        carCount.setVisibility(result.amount.equals("0") ? View.GONE : View.VISIBLE);
                        carCount.setText(Long.valueOf(result.amount) > 99 ? "99+" : String.valueOf(result.amount));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(RequestResultException requestResultException) {

                }
            });
        } else {
            List<CartGoods> cartGoods = CartGoodsUtils.loadAllCartGoods();
            long totalCount = 0L;
            // The badge shows the sum of quantities over all locally stored items, so items of 2
            // and 3 give 5.
            for (int i = 0; i < cartGoods.size(); i++) {
                totalCount += Long.parseLong(cartGoods.get(i).getQuantity());
            }
            if (totalCount == 0) {
                carCount.setVisibility(View.GONE);
            } else {
                carCount.setVisibility(View.VISIBLE);
                carCount.setText(totalCount > 99 ? "99+" : String.valueOf(totalCount));
            }
        }
    }

    /**
     * Several stored items are sent in one initCart call, and a single item goes through
     * addToCart; either way the local store is cleared once the server answers. Logged-out users
     * keep the local store, and only the badge is recounted.
     */
    private void syncCart() {
        List<CartGoods> cartGoods = CartGoodsUtils.loadAllCartGoods();
        if (DisplayUtils.isLoggedIn(this)) {
            if (cartGoods.size() > 1) {
                CartListParams params = new CartListParams(cartGoods);
                String cartListParams = JsonUtils.toJson(params);

                HttpRequestBuilderImpl.create((Context) this)
                        .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class)
                                .initCart(cartListParams), this)
                        .execute(new BaseResultCallback<CartResponse>() {
                    @Override
                    public void onSuccess(CartResponse result) {
                        CartGoodsUtils.clearCartGoods();
                    }

                    @Override
                    public void onError(RequestResultException requestResultException) {
                        // Local items are cleared on failure as well, so they are not resent by
                        // the next sync.
                        CartGoodsUtils.clearCartGoods();
                        ToastUtils.show(requestResultException.getErrorMessage());
                    }
                });

            } else if (cartGoods.size() <= 1) {
                // With one stored item, this index is 0.
                CartGoods goods = cartGoods.get(cartGoods.size() - 1);
                addToCart(goods.getProductId(), goods.getQuantity(), goods.getSkuId());
            }
        } else {
            loadCartCount();
        }
    }

    private void addToCart(String productId, String quantity, String skuId) {
        String addCartParams = JsonUtils.toJson(new AddCartParams(productId, quantity, skuId));
        HttpRequestBuilderImpl.create((Context) this)
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class)
                        .addCart(addCartParams), this)
                .execute(new BaseResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                // The badge is refreshed from the server, and then the local store is cleared
                // because the item is now in the server cart.
                loadCartCount();
                CartGoodsUtils.clearCartGoods();
            }

            @Override
            public void onError(RequestResultException requestResultException) {
                ToastUtils.show(requestResultException.getErrorMessage());
            }
        });
    }

    @Override
    public void onMessage(EventBusInfo event) {
        // Reloads the page when an event with bus type "product_details" carries the message
        // "refresh".
        if ("product_details".equals(event.getBusType()) && "refresh".equals(event.getBusMsg())) {
            detailWeb.reload();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // When the caller supplied an event_intent, it is started before the normal up navigation,
        // so that screen opens as this one closes.
        Intent intent = getIntent().getParcelableExtra("event_intent");
        if (intent != null) {
            startActivity(intent);
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public void onBackPressed() {
        // Back behaves like up: the optional event_intent is launched before the activity
        // finishes.
        Intent intent = getIntent().getParcelableExtra("event_intent");
        if (intent != null) {
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down through WebCookieUtil before the superclass destroy runs.
        WebCookieUtil.destroyWebView(detailWeb);
        super.onDestroy();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_detail_n;
    }

    @Override
    protected int getToolbarId() {
        return R.id.top_bar;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
