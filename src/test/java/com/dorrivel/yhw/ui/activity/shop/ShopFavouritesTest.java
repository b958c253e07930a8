/*
 * Drives the shop flows end to end against the test backend, first as a guest and then as the
 * seeded user. The first test opens product pages, sends page messages for the favourite, cart,
 * buy, share, map and shop actions, and then checks the Mine tab's favourites and browse history.
 * Those checks rely on what the earlier steps left on the server. The second test checks that a
 * follow sent just before Back is shown when the shop's info page is opened again.
 */
package com.dorrivel.yhw.ui.activity.shop;

import static com.dorrivel.yhw.BackendRule.awaitText;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.row;
import static com.dorrivel.yhw.BackendRule.tap;
import static com.dorrivel.yhw.BackendRule.texts;
import static com.dorrivel.yhw.ui.fragment.main.ShopJobs.detail;
import static com.dorrivel.yhw.ui.fragment.main.ShopJobs.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.browse.BrowseHistoryActivity;
import com.dorrivel.yhw.ui.activity.collect.CollectActivity;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.activity.map.MapActivity;
import com.dorrivel.yhw.ui.activity.order.OrderCreateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/** Jobs 18, 13, 20 and 19 logged in: the product page's markers, the shop page and its follow, favourites, browse history. */
@RunWith(RobolectricTestRunner.class)
public class ShopFavouritesTest {
    @Rule public BackendRule backend = new BackendRule();



    @Test
    public void productPageShopFavouritesAndHistory() throws Exception {
        DetailActivity guest = detail(1);
        // Tapped while no user is logged in, so the favourite is never sent and the login screen
        // is expected instead.
        tap(guest.findViewById(R.id.detail_fav)); // a favourite needs a login
        next(guest, LoginActivity.class);

        AppLogin.seededUser();
        // The main screen is built after the login and kept open, because the Mine tab at the end
        // is reached through it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Product 3 is opened before product 1, so in the history checked at the end the tea page
        // was opened second and must be listed above the other product.
        detail(3);
        BackendRule.awaitAnswers(); // the product pages are kept in the browse history as they open
        DetailActivity tea = detail(1);
        BackendRule.awaitAnswers(); // the page has shown whether the product is a favourite
        tap(tea.findViewById(R.id.detail_fav));
        BackendRule.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The selected state comes from the favourite answer, not just the tap, because the toast
        // wait comes first.
        assertTrue(tea.findViewById(R.id.detail_fav).isSelected());
        // The message asks the page to add two of product 1, with an empty sku, to the cart.
        page(tea, "<#add_to_cart_v1#>{\"productId\":\"1\",\"quantity\":\"2\",\"skuId\":\"\"}");
        awaitText(tea, "2"); // the server's cart count on the page's cart badge

        page(tea, "<#buy_v1#>{\"productId\":\"1\",\"quantity\":\"1\",\"skuId\":\"\",\"price\":\"118.00\"}");
        // The order screen is read from the activity's own started intents, while the share
        // chooser below is read from the application's.
        Intent buy = shadowOf(tea).getNextStartedActivity();
        assertEquals(OrderCreateActivity.class.getName(), buy.getComponent().getClassName());
        // The order screen is opened in buy mode, and its cart list JSON carries product 1.
        assertTrue(buy.getBooleanExtra("isbuy", false));
        assertTrue(buy.getStringExtra("buy_cart_list").contains("\"productId\":\"1\""));

        page(tea, "#name#>name=明前龙井绿茶 250g&img=uploads/seed/p-longjing.png&desc=岭南茶庄"); // share
        Intent chooser = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; the subject and text are checked
        // on that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("明前龙井绿茶 250g", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("岭南茶庄"));

        page(tea, "#latlogitude#>latitude=23.13&longitude=113.26&address=广州市天河路1号");
        // The map screen must show the address passed in the message, not just the coordinates.
        MapActivity map = next(tea, MapActivity.class);
        awaitText(map, "广州市天河路1号");

        page(tea, "<#enterCorporation#>corporation_id=1");
        ShopInfoActivity shop = next(tea, ShopInfoActivity.class);
        awaitText(shop, "明前龙井绿茶 250g");
        // The shop lists its own name, a second product and a follow button that is not yet
        // followed.
        assertTrue(texts(shop).containsAll(java.util.Arrays.asList("岭南茶庄", "英德红茶 200g", "关注")));
        // Takes the first shown text ending in "0g", which is a product name with its weight, and
        // checks that it is the black tea. With prices 79 and 118, sorting up puts the black tea
        // first and sorting down puts it last.
        java.util.function.BooleanSupplier blackTeaFirst = () -> texts(shop).stream().filter(t -> t.endsWith("0g")).findFirst().orElse("").equals("英德红茶 200g");
        tap(shop.findViewById(R.id.f_price)); // price_up: 79 before 118
        BackendRule.await(blackTeaFirst);
        tap(shop.findViewById(R.id.f_price)); // price_down
        // A second tap on the price header reverses the order, so the tea comes first instead.
        BackendRule.await(() -> !blackTeaFirst.getAsBoolean());
        tap(shop.findViewById(R.id.f_new_text)); // update_at: the newest first
        BackendRule.await(blackTeaFirst);
        tap(shop.findViewById(R.id.follow));
        // The button's label flips only after the follow answer, which makes this shop appear
        // among the followed shops later.
        awaitText(shop, "取消关注");

        // Mine: favourites (goods and shops), then the browse history
        main.selectTab(4);
        BackendRule.await(() -> true);
        tap(main.findViewById(R.id.user_collect));
        CollectActivity collect = next(main, CollectActivity.class);
        // The goods tab shows the tea favourited on the product page.
        awaitText(collect, "明前龙井绿茶 250g");
        ((android.support.design.widget.TabLayout) collect.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Tab 1 lists followed shops, including the shop followed above.
        awaitText(collect, "岭南茶庄");
        tap(collect.findViewById(R.id.edit)); // delete mode, then the followed shop removed
        android.support.v4.view.ViewPager pager = collect.findViewById(R.id.viewPager);
        // For an attached page, FragmentPagerAdapter.instantiateItem returns the existing fragment
        // for that position, so this is the shops page that is on screen.
        View shopsPage = ((android.support.v4.app.Fragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter())
                .instantiateItem(pager, 1)).getView();
        // Row 0 is the only followed shop, and its delete button only matters once edit mode is
        // on.
        tap(row((RecyclerView) shopsPage.findViewById(R.id.recyclerView), 0).findViewById(R.id.delete));
        BackendRule.await(() -> !texts(collect).contains("岭南茶庄"));

        tap(main.findViewById(R.id.user_saw));
        BrowseHistoryActivity history = next(main, BrowseHistoryActivity.class);
        awaitText(history, "明前龙井绿茶 250g");
        awaitText(history, "原味碧根果 500g");
        // Both names were awaited just before, so neither index is -1 and the comparison is about
        // order alone.
        assertTrue(texts(history).indexOf("明前龙井绿茶 250g") < texts(history).indexOf("原味碧根果 500g")); // the latest first
        tap(history.findViewById(R.id.clear));
        // Clearing asks for confirmation first, and the dialog's submit button sends the clear.
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_submit).performClick();
        BackendRule.await(() -> !texts(history).contains("原味碧根果 500g"));
        // With the history empty, the empty-state view is shown.
        assertEquals(View.VISIBLE, history.findViewById(R.id.no_data).getVisibility());
    }

    /** A follow tapped on the shop's info page, which Back closes before the answer: the page shows it when opened again. */
    @Test
    public void aFollowAnsweredAfterBackShowsWhenTheInfoPageOpensAgain() throws Exception {
        AppLogin.seededUser();
        DetailActivity tea = detail(1);
        BackendRule.awaitAnswers();
        page(tea, "<#enterCorporation#>corporation_id=1");
        ShopInfoActivity shop = next(tea, ShopInfoActivity.class);
        awaitText(shop, "明前龙井绿茶 250g");
        // Switches the shop page to its info fragment, where the follow button lives.
        tap(shop, R.id.info_or_list);
        // Looks up the fragment and its button on each call, so it reads the fragment that is
        // there at that moment rather than a stale view.
        java.util.function.Supplier<TextView> follow = () -> shop.getSupportFragmentManager().findFragmentByTag("ShopInfoFragment").getView().findViewById(R.id.follow);
        // The null check runs first because the fragment may not be added yet when the wait
        // starts.
        BackendRule.await(() -> shop.getSupportFragmentManager().findFragmentByTag("ShopInfoFragment") != null && "关注".equals(follow.get().getText().toString()));

        // Runs the main looper's pending work, so the button's state is settled before the click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        follow.get().performClick();
        // Closes the info page while the follow request is still unanswered.
        shop.onBackPressed(); // before the answer
        BackendRule.awaitAnswers();
        tap(shop, R.id.info_or_list);
        // The reopened info fragment has to read the follow state that was stored after the page
        // closed.
        BackendRule.await(() -> shop.getSupportFragmentManager().findFragmentByTag("ShopInfoFragment") != null && "取消关注".equals(follow.get().getText().toString()));
    }
}
