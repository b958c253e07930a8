/*
 * Checks that the cart stays on the device before login and lives on the server after it.
 * page(...) feeds a product page the markers its web view would send, each followed by a goods
 * line built by goods(...). The test then drives MainActivity's cart tab through taps on its
 * nested lists. CartGoodsUtils is read directly to see what the device holds, and it must be empty
 * once the user is logged in. The tab is reloaded by switching to tab 0 and back whenever the list
 * must be read again.
 */
package com.dorrivel.yhw.ui.activity.shop;

import static com.dorrivel.yhw.BackendRule.awaitText;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.texts;
import static com.dorrivel.yhw.ui.fragment.main.ShopJobs.detail;
import static com.dorrivel.yhw.ui.fragment.main.ShopJobs.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.CheckBox;
import android.support.v7.widget.RecyclerView;
import static com.dorrivel.yhw.BackendRule.row;
import static com.dorrivel.yhw.BackendRule.tap;

import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import org.robolectric.shadows.ShadowToast;

import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.util.CartGoodsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

/** Job 18 and 21: the product page's markers (cart, buy, shop, place, favourite) and the cart tab. */
@RunWith(RobolectricTestRunner.class)
public class DetailCartTest {
    @Rule public BackendRule backend = new BackendRule();



    /** A goods line as the page hands it over (CartGoods' JSON). */
    private static String goods(String productId, int quantity, String price, String name, String corporationId, String shop) {
        // Every field goes as a JSON string, quantity and price included, with an empty skuId;
        // goods("3", 1, "49.90", ...) gives quantity "1" and price "49.90".
        return "{\"productId\":\"" + productId + "\",\"quantity\":\"" + quantity + "\",\"price\":\"" + price
                + "\",\"productName\":\"" + name + "\",\"skuId\":\"\",\"corporationId\":\"" + corporationId
                + "\",\"corporationName\":\"" + shop + "\",\"specialLimit\":\"0\"}";
    }

    /** The first goods row of the cart's shop at the position (rows are bound anew after each change). */
    private static View goodsRow(RecyclerView shops, int shop) {
        // The outer list has one row per shop and each shop row lists its goods in R.id.car_list;
        // only the first goods line is returned, which covers these tests since each shop holds
        // one product.
        return row(row(shops, shop).findViewById(R.id.car_list), 0);
    }

    @Test
    public void theCartIsKeptOnTheDeviceUntilLoginThenOnTheServer() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        DetailActivity tea = detail(1);
        page(tea, "<#add_to_cart_v1#>" + goods("1", 2, "118.00", "明前龙井绿茶 250g", "1", "岭南茶庄"));
        // The same product added twice merges into one line, so 2 + 3 gives a badge of 5; the nuts
        // then make 6 over 2 stored lines.
        page(tea, "<#add_to_cart_v1#>" + goods("1", 3, "118.00", "明前龙井绿茶 250g", "1", "岭南茶庄"));
        assertEquals("添加到购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) tea.findViewById(R.id.car_count)).getText().toString());
        DetailActivity nuts = detail(3);
        page(nuts, "<#add_to_cart_v1#>" + goods("3", 1, "49.90", "原味碧根果 500g", "2", "山野坚果铺"));
        assertEquals(2, CartGoodsUtils.loadAllCartGoods().size());
        assertEquals("6", ((TextView) nuts.findViewById(R.id.car_count)).getText().toString());

        // A buy marker while logged out leads to LoginActivity, not to an order form.
        page(nuts, "<#buy_v1#>" + goods("3", 1, "49.90", "原味碧根果 500g", "2", "山野坚果铺"));
        next(nuts, LoginActivity.class);

        tap(nuts.findViewById(R.id.detail_cart));
        main.newIntent(shadowOf(nuts).getNextStartedActivity()); // MainActivity is singleTask
        awaitText(main.get(), "山野坚果铺");
        RecyclerView shops = main.get().findViewById(R.id.recyclerView);
        // The nuts line holds 1, so minus is refused with a toast; plus on the tea line raises it
        // from 5 to 6.
        tap(goodsRow(shops, 1).findViewById(R.id.count_down));
        assertEquals("商品数量不能小于1", ShadowToast.getTextOfLatestToast());
        tap(goodsRow(shops, 0).findViewById(R.id.count_up));
        tap(goodsRow(shops, 1).findViewById(R.id.car_delete));
        BackendRule.await(() -> !texts(main.get()).contains("山野坚果铺"));
        assertEquals("6", ((TextView) goodsRow(shops, 0).findViewById(R.id.car_count)).getText().toString());
        assertEquals(1, CartGoodsUtils.loadAllCartGoods().size());
        assertEquals("6", CartGoodsUtils.loadAllCartGoods().get(0).getQuantity());
        tap(row(shops, 0).findViewById(R.id.select_shop));
        // With only the tea shop left and selected, the footer reads 6 × 118.00 = 708.00.
        assertTrue(texts(main.get()).contains("6件 总计: 708.00"));
        tap(main.get().findViewById(R.id.car_submit));
        next(main.get(), LoginActivity.class);

        // logged in: the device's cart goes to the server's, and the page's cart and favourite go there too
        AppLogin.seededUser();
        // Switching to tab 0 and back reloads the cart tab for the logged-in user; the tea line
        // must now come from the server while CartGoodsUtils holds nothing.
        main.get().selectTab(0);
        BackendRule.await(() -> true);
        main.get().selectTab(3);
        awaitText(main.get(), "明前龙井绿茶 250g");
        assertEquals(0, CartGoodsUtils.loadAllCartGoods().size());

        // the server's cart: a step up, then the line deleted
        tap(goodsRow(shops, 0).findViewById(R.id.count_up));
        // The server's line goes from 6 to 7; the delete is then confirmed by the 商品删除成功 toast and
        // by the line leaving the list.
        BackendRule.await(() -> "7".contentEquals(((TextView) goodsRow(shops, 0).findViewById(R.id.car_count)).getText()));
        tap(goodsRow(shops, 0).findViewById(R.id.car_delete));
        BackendRule.await(() -> "商品删除成功".equals(ShadowToast.getTextOfLatestToast()));
        BackendRule.await(() -> !texts(main.get()).contains("明前龙井绿茶 250g"));
        main.get().selectTab(0);
        BackendRule.await(() -> true);
        main.get().selectTab(3); // read again from the server: empty
        BackendRule.awaitAnswers();
        // The reloaded tab is read only once R.id.hang_round is present, so the missing tea line
        // is not taken from the old list.
        BackendRule.await(() -> main.get().findViewById(R.id.hang_round) != null);
        assertTrue(!texts(main.get()).contains("明前龙井绿茶 250g"));

    }

    @Test
    public void twoQuickTapsOnPlusShowTheQuantityTheServerHolds() throws Exception {
        AppLogin.seededUser();
        page(detail(3), "<#add_to_cart_v1#>" + goods("3", 1, "49.90", "原味碧根果 500g", "2", "山野坚果铺"));
        BackendRule.awaitAnswers();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().selectTab(3);
        awaitText(main.get(), "原味碧根果 500g");
        RecyclerView shops = main.get().findViewById(R.id.recyclerView);
        tap(row(shops, 0).findViewById(R.id.select_shop));
        // One nuts line is selected: 1件 at 49.90.
        assertTrue(texts(main.get()).contains("1件 总计: 49.90"));

        // "+" twice, the second tap before the first reply is run: between two touches the looper
        // runs ButterKnife's re-enable post (queued at the first click, ahead of any reply)
        View plus = goodsRow(shops, 0).findViewById(R.id.count_up);
        plus.performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();
        plus.performClick();
        BackendRule.awaitAnswers();
        // The count and total are read right after the replies and kept, then compared with the
        // server's count after a reload; quantity 2 gives 2 × 49.90 = 99.80.
        String shown = ((TextView) goodsRow(shops, 0).findViewById(R.id.car_count)).getText().toString();
        boolean totalShown = texts(main.get()).contains("2件 总计: 99.80");

        main.get().selectTab(0);
        BackendRule.await(() -> true);
        main.get().selectTab(3); // read again from the server: both requests sent 2
        awaitText(main.get(), "原味碧根果 500g");
        String held = ((TextView) goodsRow(shops, 0).findViewById(R.id.car_count)).getText().toString();
        // The reload reads the cart from the server again; the held quantity must be 2 and equal
        // the count shown earlier.
        assertEquals("2", held);
        assertEquals("the quantity shown after the replies, against the stand-in's", held, shown);
        assertTrue("the total shown after the replies: 2件 总计: 99.80", totalShown);
    }
}
