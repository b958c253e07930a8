/*
 * Checks how EventWebActivity's web view client treats URLs. openSdkPage reaches the page the way
 * a user does, through Mine, Settings and a list row. Each test then calls
 * shouldOverrideUrlLoading directly and inspects the next started activity. Known site paths must
 * start an app screen, with the id or query carried in extras. Other site pages must load in
 * place, and hosts off the whitelist must neither start anything nor load. next() removes one
 * started intent from the application shadow, so every call consumes it.
 */
package com.dorrivel.yhw.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.AppLogin;
import org.junit.Rule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.coupons.CouponsDetailsActivity;
import com.dorrivel.yhw.ui.activity.guide.EventWebActivity;
import com.dorrivel.yhw.ui.activity.search.ProductListActivity;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.yhw.ui.activity.users.SafeOptionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 58: EventWebActivity (opened from Settings' SDK list) hands the links it knows to the app's screens, loads other whitelisted pages, refuses the rest. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Rule public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        AppLogin.seededUser();
    }

    @Test
    public void interceptsAppLinksAndKeepsToTheWhitelist() {
        SimpleWebView view = openSdkPage();
        // Every app link below is built on this site URL, so the matches depend on its exact
        // prefix.
        String site = AppConfig.getSiteUrl();

        view.getWebViewClient().shouldOverrideUrlLoading(view, site + "index.php/wap/goods/detail/7");
        Intent detail = next();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product id arrives as an int extra, while the shop and coupon ids below arrive as
        // strings.
        assertEquals(7, detail.getIntExtra("id", 0));

        view.getWebViewClient().shouldOverrideUrlLoading(view, site + "index.php/wap/GoToShop/1");
        Intent shop = next();
        assertEquals(ShopInfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("corporation_id"));

        view.getWebViewClient().shouldOverrideUrlLoading(view, site + "index.php/wap/wechat_search_goods?keyword=%E8%8C%B6");
        Intent search = next();
        assertEquals(ProductListActivity.class.getName(), search.getComponent().getClassName());
        // The extra holds the whole decoded query string, key included, not just the keyword
        // value.
        assertEquals("keyword=茶", search.getStringExtra("search_params"));

        view.getWebViewClient().shouldOverrideUrlLoading(view, site + "index.php/Corporate/card_package/details/5");
        Intent coupon = next();
        assertEquals(CouponsDetailsActivity.class.getName(), coupon.getComponent().getClassName());
        assertEquals("5", coupon.getStringExtra("get_coupons"));

        view.getWebViewClient().shouldOverrideUrlLoading(view, site + "index.php/wap/news/3.html"); // any other page of the site
        // No activity is started and the view's URL changes, which shows the page loaded in place.
        assertNull(next());
        assertEquals(site + "index.php/wap/news/3.html", view.getUrl());

        view.getWebViewClient().shouldOverrideUrlLoading(view, "http://elsewhere.example/wap/goods/detail/9"); // not whitelisted
        assertNull(next());
        // The URL is still the previous page's, so this check depends on the step before it having
        // loaded that page.
        assertEquals(site + "index.php/wap/news/3.html", view.getUrl());
    }

    @Test
    public void productLinkWithAQueryOpensTheProduct() {
        SimpleWebView view = openSdkPage();
        // The query after the id must not stop the id from parsing: "7?from=app" still gives 7.
        view.getWebViewClient().shouldOverrideUrlLoading(view, AppConfig.getSiteUrl() + "index.php/wap/goods/detail/7?from=app");
        Intent detail = next();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7, detail.getIntExtra("id", 0));
    }

    /** Settings' SDK list entry, as a user opens it: the EventWebActivity's web view. */
    private static SimpleWebView openSdkPage() {
        Intent settings = BackendRule.openFromMine(RuntimeEnvironment.getApplication().getString(R.string.set));
        // The whitelist is awaited before the web page is built, because the refusal checked above
        // is judged against it.
        BackendRule.await(() -> AppConfig.getWhiteList() != null); // the home page fetched system/get_WhiteList
        SafeOptionActivity safe = Robolectric.buildActivity(SafeOptionActivity.class, settings).setup().get();
        View[] row = new View[1];
        // The list fills asynchronously, so the row is polled for and kept in a one-element holder
        // for use outside the lambda.
        BackendRule.await(() -> (row[0] = BackendRule.find(safe.findViewById(R.id.recyclerView), safe.getString(R.string.information_share))) != null);
        ((View) row[0].getParent()).performClick();
        Intent open = next();
        assertEquals(EventWebActivity.class.getName(), open.getComponent().getClassName());
        String site = AppConfig.getSiteUrl();
        assertEquals(site + "index.php/_BUSINESS/Notice/app_pripolicy_sdk", open.getStringExtra("event_url"));

        EventWebActivity web = Robolectric.buildActivity(EventWebActivity.class, open).setup().get();
        // The web view is taken as the container's first child; the cast fails if anything else
        // comes first.
        SimpleWebView view = (SimpleWebView) ((FrameLayout) web.findViewById(R.id.container)).getChildAt(0);
        assertEquals(open.getStringExtra("event_url"), view.getUrl());
        return view;
    }

    private static Intent next() {
        // The trivial await lets queued work run before the queue is read. The result is null when
        // nothing was started, which the whitelist checks rely on.
        BackendRule.await(() -> true);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
