/*
 * Follows a coupon from the home screen's coupon entry through claiming it, its goods list and the
 * user's coupon list, and then uses it on an order. The coupon page is a WebView. Its HTML is
 * fetched straight from the backend URL to check the content, and its links are passed to the
 * WebView client's shouldOverrideUrlLoading as the page would pass them, so the app's own handling
 * of each link runs. The order part reuses OrderJobsTest.orderForm and returns each coupon choice
 * to the form by hand through receiveResult.
 */
package com.dorrivel.yhw.ui.activity.order;

import static com.dorrivel.yhw.BackendRule.clickText;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.row;
import static com.dorrivel.yhw.BackendRule.text;
import static com.dorrivel.yhw.BackendRule.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.coupons.CouponSrelevantListActivity;
import com.dorrivel.yhw.ui.activity.coupons.CouponsActivity;
import com.dorrivel.yhw.ui.activity.coupons.CouponsDetailsActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 28 and 27: a coupon claimed from its page (home's 领券), its goods, my coupons, then used on an order. */
@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {
    @Rule public BackendRule backend = new BackendRule();

    /** The coupon page's own link followed, as the page's WebView hands it to the app. */
    static void follow(Activity page, String link) {
        // Links are relative, so the site URL from backend() is put in front. The return value of
        // shouldOverrideUrlLoading is ignored.
        WebView web = page.findViewById(R.id.coupons_details_webview);
        web.getWebViewClient().shouldOverrideUrlLoading(web, backend() + link);
    }

    /**
     * Every page URL in this file is this base followed by a relative path.
     */
    static String backend() {
        return com.dorrivel.lib.util.AppConfig.getSiteUrl();
    }

    @Test
    public void aCouponIsClaimedListedAndUsedOnAnOrder() throws Exception {
        AppLogin.seededUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The coupon entry on the home tab is found by its visible text once the home content has
        // loaded.
        BackendRule.await(() -> texts(main.getWindow().getDecorView()).contains("领券"));
        clickText(main.getWindow().getDecorView(), "领券");
        CouponsDetailsActivity page = next(main, CouponsDetailsActivity.class);
        BackendRule.await(() -> page.findViewById(R.id.coupons_details_webview) != null);
        WebView web = page.findViewById(R.id.coupons_details_webview);
        // The page opens coupon 1 with from=home and mac_type=APP added to the URL.
        assertEquals(backend() + "index.php/_BUSINESS/Corporate/card_package/details/1?from=home&mac_type=APP", web.getUrl());
        String html = new String(new java.net.URL(web.getUrl()).openStream().readAllBytes(), "UTF-8"); // the page the app loads
        // Before it is claimed, the page text carries the coupon's title and a remaining count of
        // 100.
        org.junit.Assert.assertTrue(html.contains("岭南茶庄满100减10") && html.contains("剩余 100 张"));
        // Both link targets must appear as absolute hrefs, matching the strings that follow passes
        // below.
        org.junit.Assert.assertTrue(html.contains("href=\"" + backend() + "index.php/_BUSINESS/Corporate/card_package/gain_package/1#gain_package#package_id=1\""));
        org.junit.Assert.assertTrue(html.contains("href=\"" + backend() + "index.php/_BUSINESS/Corporate/card_package/package_goods?package_id=1\""));
        follow(page, "index.php/_BUSINESS/Corporate/card_package/gain_package/1#gain_package#package_id=1");
        // The first claim succeeds, and the page fetched again shows the count down by one, from
        // 100 to 99.
        BackendRule.await(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        org.junit.Assert.assertTrue(new String(new java.net.URL(web.getUrl()).openStream().readAllBytes(), "UTF-8").contains("剩余 99 张"));
        // A second claim of the same coupon is refused with a toast.
        follow(page, "index.php/_BUSINESS/Corporate/card_package/gain_package/1#gain_package#package_id=1");
        BackendRule.await(() -> "您已领取过该卡券".equals(ShadowToast.getTextOfLatestToast()));
        // The goods link opens the coupon's goods list activity, which next then builds.
        follow(page, "index.php/_BUSINESS/Corporate/card_package/package_goods?package_id=1");
        CouponSrelevantListActivity goods = next(page, CouponSrelevantListActivity.class);
        RecyclerView goodsList = goods.findViewById(R.id.coupons_goods_list_recycler);
        row(goodsList, 1);
        // texts returns each row's name and then its price, in row order.
        assertEquals(java.util.Arrays.asList("明前龙井绿茶 250g", "118", "英德红茶 200g", "79"), texts(goodsList)); // 岭南茶庄's goods

        main.selectTab(4);
        BackendRule.await(() -> texts(main.getWindow().getDecorView()).contains(main.getString(R.string.my_coupons)));
        clickText(main.getWindow().getDecorView(), main.getString(R.string.my_coupons));
        CouponsActivity mine = next(main, CouponsActivity.class);
        // The first fragment holds the user's unused coupons, and its first row offers the use
        // button.
        RecyclerView unused = mine.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.coupons_recyclerView);
        assertEquals("立即使用", text(row(unused, 0), R.id.coupons_use_state_bt));

        // job 22 with the coupon: preselected (126.00 less 10.00), dropped, then chosen again
        OrderCreateActivity create = OrderJobsTest.orderForm("1", 1, "116.00");
        // In round 0 the coupon is dropped through not_use_coupons and the total rises to 126.00.
        // In round 1 the first coupon row is picked and the total falls back to 116.00.
        for (int i = 0; i < 2; i++) {
            // Lets the main looper run, so the click on the coupon row is accepted.
            BackendRule.await(() -> true);
            create.findViewById(R.id.oreder_create_coupons).performClick();
            // The intent is only peeked, not consumed, so next can still build the coupon list
            // from it. It is kept so the list's result can be returned to the form.
            Intent pick = shadowOf(create).peekNextStartedActivityForResult().intent;
            CouponSrelevantListActivity use = next(create, CouponSrelevantListActivity.class);
            if (i == 0) {
                use.findViewById(R.id.not_use_coupons).performClick();
            } else {
                row(use.findViewById(R.id.coupons_use_list_recycler), 0).findViewById(R.id.coupons_top_img).performClick();
            }
            // The list's result code and intent are handed back to the form by hand.
            shadowOf(create).receiveResult(pick, shadowOf(use).getResultCode(), shadowOf(use).getResultIntent());
            String total = i == 0 ? "126.00" : "116.00";
            BackendRule.await(() -> text(create, R.id.should_pay).contains(total));
        }
        // Once the coupon is chosen again, the form shows the coupon's title on its coupon row.
        assertEquals("岭南茶庄满100减10", text(create, R.id.oreder_create_coupons));
        create.findViewById(R.id.pay_submit).performClick();
        OrderDetailActivity detail = next(create, OrderDetailActivity.class);
        BackendRule.await(() -> detail.findViewById(R.id.order_amount) != null);
        // The order that gets created keeps the discounted total.
        assertEquals("¥116.00", text(detail, R.id.order_amount));
    }
}
