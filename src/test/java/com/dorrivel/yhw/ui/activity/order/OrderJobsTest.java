/*
 * Runs the order jobs against the BackendRule server. The static helpers set up data through the
 * app's own Retrofit services, then build OrderCreateActivity either from an intent like the
 * product page's or by submitting the cart in MainActivity. They return the OrderDetailActivity
 * that follows. Each test walks the screens in the user's order, using next(...) to pick up each
 * started activity and an await on a view, text or toast before the following tap. Amounts,
 * statuses and the accepted pay password are compared as text, so the seeded user's data decides
 * every expected value.
 */
package com.dorrivel.yhw.ui.activity.order;

import static com.dorrivel.yhw.BackendRule.clickText;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.row;
import static com.dorrivel.yhw.BackendRule.text;
import static com.dorrivel.yhw.BackendRule.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.pay.PaySuccessActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.view.NoticeDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 22, 24, 25: an order made from the cart, paid from the wallet, then followed in the order list. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    @Rule public BackendRule backend = new BackendRule();

    /** Sets up through the app's own service call, as its screens send it. */
    static void call(io.reactivex.Flowable<? extends com.dorrivel.lib.data.result.HttpResult<?>> request) {
        // The done flag sits in a one-element array so the anonymous callback can set it; an error
        // reply throws an AssertionError with the server's message instead of setting it.
        boolean[] done = new boolean[1];
        HttpRequestBuilderImpl.create(RuntimeEnvironment.getApplication())
                .setFlowableSilent((io.reactivex.Flowable) request)
                .execute(new BaseResultCallback<Object>() {
                    @Override public void onSuccess(Object r) { done[0] = true; }
                    @Override public void onError(RequestResultException e) { throw new AssertionError(e.getErrorMessage()); }
                });
        BackendRule.await(() -> done[0]);
    }

    /** Puts goods in the user's cart as the product page does (user/addCart). */
    static void addToCart(String pid, int qty) {
        // The body is built by concatenation, with pid as a JSON string and qty as a JSON number:
        // addToCart("1", 2) sends {"pid":"1","qty":2}.
        call(RetrofitManager.createService(UserService.class).addCart("{\"pid\":\"" + pid + "\",\"qty\":" + qty + "}"));
    }

    /** "Buy now" on the product page (DetailActivity's intent: one product, isbuy), the order created, its pay page shown. */
    static OrderDetailActivity buyNow(String pid, int qty, String total) {
        // The pay page counts as ready once R.id.determine_pay exists, the same check the tests
        // make before tapping it.
        OrderCreateActivity create = orderForm(pid, qty, total);
        create.findViewById(R.id.pay_submit).performClick();
        OrderDetailActivity detail = next(create, OrderDetailActivity.class);
        BackendRule.await(() -> detail.findViewById(R.id.determine_pay) != null);
        return detail;
    }

    static OrderCreateActivity orderForm(String pid, int qty, String total) {
        // buy_cart_list carries a single line with quantity as a string and a fixed shop;
        // orderForm("1", 1, "126.00") sends productId "1" and quantity "1".
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), OrderCreateActivity.class)
                .putExtra("buy_cart_list", "[{\"productId\":\"" + pid + "\",\"quantity\":\"" + qty
                        + "\",\"corporationId\":\"1\",\"corporationName\":\"岭南茶庄\"}]")
                .putExtra("isbuy", true);
        OrderCreateActivity create = Robolectric.buildActivity(OrderCreateActivity.class, buy).setup().get();
        // Callers pass the total as it is printed in R.id.should_pay, for example "598.00" for
        // five of product 1.
        BackendRule.await(() -> text(create, R.id.should_pay).contains(total));
        BackendRule.awaitAnswers(); // the address comes by a request of its own
        return create;
    }

    /** Job 22 through MainActivity: cart tab, the shop's goods chosen, order created with the default address. */
    static OrderDetailActivity orderFromCart() {
        // The second address is added before the form exists, so it is in the list the form opens
        // later, at row 1 after the seeded default.
        call(RetrofitManager.createService(UserService.class).addAddress("{\"consignee\":\"李四\",\"mobile\":\"13900000002\","
                + "\"province_id\":\"440000\",\"city_id\":\"440300\",\"district_id\":\"440305\",\"address\":\"南山大道8号\"}"));
        addToCart("1", 2);
        addToCart("2", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(3);
        BackendRule.await(() -> main.findViewById(R.id.select_shop) != null);
        // Submitting before the shop is selected must only raise the 请选择商品 toast; selecting the
        // shop is what lets the second submit open the order form.
        main.findViewById(R.id.car_submit).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.select_shop).performClick();
        BackendRule.await(() -> true);
        main.findViewById(R.id.car_submit).performClick();

        OrderCreateActivity create = next(main, OrderCreateActivity.class);
        // 323.00 covers two of product 1 and one of product 2; the address text is the seeded
        // default, so the form starts from it.
        BackendRule.await(() -> text(create, R.id.should_pay).contains("323.00")
                && "演示用户13800000001\n广东省广州市天河区天河路100号".equals(text(create, R.id.order_address))); // the default address
        create.findViewById(R.id.order_address).performClick(); // another of the user's addresses
        BackendRule.await(() -> create.findViewById(R.id.recyclerView) != null);
        RecyclerView addresses = create.findViewById(R.id.recyclerView);
        // Row 1 is the address added above; the click goes to the view two levels above its name,
        // the item that takes the tap.
        View second = row(addresses, 1);
        assertEquals("李四", text(second, R.id.name));
        ((View) second.findViewById(R.id.name).getParent().getParent()).performClick();
        BackendRule.await(() -> create.findViewById(R.id.order_address) != null
                && text(create, R.id.order_address).startsWith("李四"));
        // The total is checked again after the address change, so switching address must leave
        // 323.00 untouched.
        BackendRule.await(() -> text(create, R.id.should_pay).contains("323.00"));
        create.findViewById(R.id.pay_submit).performClick();
        return next(create, OrderDetailActivity.class);
    }

    @Test
    public void orderFromTheCartPaidFromTheWallet() {
        AppLogin.seededUser();
        OrderDetailActivity detail = orderFromCart();
        BackendRule.await(() -> detail.findViewById(R.id.determine_pay) != null);
        assertEquals("¥323.00", text(detail, R.id.order_amount));
        detail.findViewById(R.id.cash_purse).performClick();
        detail.findViewById(R.id.determine_pay).performClick();
        // An empty password field is refused with a toast on the first tap.
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.pay_password_edit)).setText("654321");
        BackendRule.await(() -> true);
        detail.findViewById(R.id.determine_pay).performClick();
        // The wrong password 654321 is answered by a NoticeDialog fragment added with an empty
        // tag, hence findFragmentByTag(""); its text must include R.string.error_pay_pw.
        BackendRule.await(() -> detail.getSupportFragmentManager().findFragmentByTag("") instanceof NoticeDialog);
        assertTrue(texts(((NoticeDialog) detail.getSupportFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView())
                .contains(detail.getString(R.string.error_pay_pw)));
        ((EditText) detail.findViewById(R.id.pay_password_edit)).setText("123456");
        BackendRule.await(() -> true);
        detail.findViewById(R.id.determine_pay).performClick();
        // With 123456 the wallet payment goes through and PaySuccessActivity repeats the 323.00
        // amount.
        PaySuccessActivity success = next(detail, PaySuccessActivity.class);
        assertEquals("订单金额： 323.00", text(success, R.id.price));

        // job 25: the order list, its logistics, receipt confirmed with the pay password, then the comment
        success.findViewById(R.id.go_to_order).performClick();
        OrderActivity orders = next(success, OrderActivity.class);
        // The first fragment of the order list holds all orders; row 0 is the order just paid, in
        // state 待收货.
        RecyclerView all = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        View row = row(all, 0);
        assertEquals("待收货", ((TextView) row.findViewById(R.id.order_status)).getText().toString());
        // The same row view is used for two taps: order_other_edit opens logistics, and order_edit
        // opens the order's detail.
        row.findViewById(R.id.order_other_edit).performClick();
        LogisticsActivity logistics = next(orders, LogisticsActivity.class);
        BackendRule.await(() -> texts(logistics.getWindow().getDecorView()).contains("商家已发货"));
        row.findViewById(R.id.order_edit).performClick();
        OrderDetailActivity received = next(orders, OrderDetailActivity.class);
        BackendRule.await(() -> "确认收货".equals(text(received, R.id.yellow_btn)));
        assertTrue(text(received, R.id.order_address).startsWith("李四")); // the address chosen on the order form
        received.findViewById(R.id.yellow_btn).performClick();
        BackendRule.await(() -> received.findViewById(R.id.submit) != null);
        received.findViewById(R.id.submit).performClick();
        // The fragment's view is awaited as well as the fragment, since the fragment can be found
        // by its tag before its view is created.
        BackendRule.await(() -> received.getSupportFragmentManager().findFragmentByTag("输入支付密码") != null
                && received.getSupportFragmentManager().findFragmentByTag("输入支付密码").getView() != null);
        View pop = received.getSupportFragmentManager().findFragmentByTag("输入支付密码").getView();
        ((EditText) pop.findViewById(R.id.pay_pw)).setText("123456");
        pop.findViewById(R.id.pop_submit).performClick();
        // Confirming receipt with the popup's password opens CommentActivity, and the toast
        // reports the receipt.
        CommentActivity comment = next(received, CommentActivity.class);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        RecyclerView goods = comment.findViewById(R.id.recyclerView);
        row(goods, 1);
        comment.findViewById(R.id.comment_submit).performClick();
        // Submitting with no ratings is refused with 请评价所有商品; the loop then rates and comments
        // both goods, one per cart product, with 好茶0 and 好茶1.
        assertEquals("请评价所有商品", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 2; i++) {
            ((android.widget.RatingBar) row(goods, i).findViewById(R.id.product_score)).setRating(5);
            ((EditText) row(goods, i).findViewById(R.id.product_comment)).setText("好茶" + i);
        }
        comment.findViewById(R.id.comment_submit).performClick();
        BackendRule.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(comment.isFinishing());
    }

    /** Job 22: the address chosen on the order form deleted on its address page; back on the form the other one is shown and ordered to. */
    @Test
    public void theChosenAddressDeletedOnTheAddressPageLeavesTheOtherOne() {
        AppLogin.seededUser();
        call(RetrofitManager.createService(UserService.class).addAddress("{\"consignee\":\"李四\",\"mobile\":\"13900000002\","
                + "\"province_id\":\"440000\",\"city_id\":\"440300\",\"district_id\":\"440305\",\"address\":\"南山大道8号\"}"));
        // One of product 1 gives a form total of 126.00; both addresses are on the account at this
        // point.
        OrderCreateActivity create = orderForm("1", 1, "126.00");
        BackendRule.await(() -> text(create, R.id.order_address).startsWith("演示用户"));
        BackendRule.tap(create, R.id.order_address);
        // Tapping the address replaces the form with the address list: order_address is gone and
        // the added address shows.
        BackendRule.await(() -> create.findViewById(R.id.order_address) == null && BackendRule.shows(create, "李四"));
        RecyclerView addresses = create.findViewById(R.id.recyclerView);
        // The row is found by its text; deleting it removes the address the form currently has
        // chosen.
        BackendRule.tap(row(addresses, "演示用户").findViewById(R.id.del)); // the chosen one
        BackendRule.await(() -> BackendRule.find(addresses, "演示用户") == null);
        // Back returns to the form inside the same activity; awaitAnswers comes before the address
        // text is read so the form's own address request has answered.
        create.onBackPressed();
        BackendRule.await(() -> create.findViewById(R.id.order_address) != null);
        BackendRule.awaitAnswers();
        String shown = text(create, R.id.order_address);
        assertTrue(shown, shown.startsWith("李四"));
        BackendRule.tap(create, R.id.pay_submit);
        // The form must fall back to the remaining address, and the paid order keeps it, as its
        // detail page checks at the end.
        OrderDetailActivity pay = next(create, OrderDetailActivity.class); // created: paid, then opened from the order list
        BackendRule.await(() -> pay.findViewById(R.id.determine_pay) != null);
        pay.findViewById(R.id.cash_purse).performClick();
        ((EditText) pay.findViewById(R.id.pay_password_edit)).setText("123456");
        BackendRule.tap(pay, R.id.determine_pay);
        PaySuccessActivity success = next(pay, PaySuccessActivity.class);
        success.findViewById(R.id.go_to_order).performClick();
        OrderActivity orders = next(success, OrderActivity.class);
        row(orders.getSupportFragmentManager().getFragments().get(0).getView().<RecyclerView>findViewById(R.id.recyclerView), 0)
                .findViewById(R.id.order_edit).performClick();
        OrderDetailActivity received = next(orders, OrderDetailActivity.class);
        BackendRule.await(() -> "确认收货".equals(text(received, R.id.yellow_btn)));
        assertTrue(text(received, R.id.order_address), text(received, R.id.order_address).startsWith("李四"));
    }

    /** Job 24's top-up branch (WeChat Pay and UnionPay end unpaid), then job 25's cancel from Mine → My orders. */
    @Test
    public void topUpAndPayEndsUnpaidAndTheOrderIsCancelled() {
        AppLogin.seededUser();
        // Five of product 1 come to 598.00, more than the wallet holds, so choosing the wallet
        // leaves an amount to top up.
        OrderDetailActivity detail = buyNow("1", 5, "598.00");
        detail.findViewById(R.id.cash_purse).performClick();
        assertEquals("¥98.00", text(detail, R.id.top_up_amount)); // cash 500.00 of 598.00
        ((EditText) detail.findViewById(R.id.pay_password_edit)).setText("123456");
        // The first attempt uses the default top-up method and must end in the 请求异常 toast.
        detail.findViewById(R.id.determine_pay).performClick(); // WeChat Pay: its order service is not here
        BackendRule.await(() -> "请求异常".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.unionpay_pay).performClick();
        BackendRule.await(() -> true);
        detail.findViewById(R.id.determine_pay).performClick();
        // The test builds the PayActivity from the intent the order page started, then feeds that
        // activity's result code and intent back, which the page reports as a cancelled payment.
        org.robolectric.shadows.ShadowActivity.IntentForResult pay = BackendRule.startedForResult(detail, com.unionpay.UPPayAssistEx.PayActivity.class);
        Activity union = Robolectric.buildActivity(com.unionpay.UPPayAssistEx.PayActivity.class, pay.intent).setup().get();
        shadowOf(detail).receiveResult(pay.intent, shadowOf(union).getResultCode(), shadowOf(union).getResultIntent());
        BackendRule.await(() -> "用户取消了支付".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh MainActivity opens tab 4 and then My orders; the unpaid order is row 0 in state
        // 待付款.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(4);
        BackendRule.await(() -> texts(main.getWindow().getDecorView()).contains(main.getString(R.string.my_order)));
        clickText(main.getWindow().getDecorView(), main.getString(R.string.my_order));
        OrderActivity orders = next(main, OrderActivity.class);
        RecyclerView all = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        View row = row(all, 0);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.order_status)).getText().toString());
        // On an unpaid row, order_other_edit asks for confirmation in a dialog; its pop_submit
        // cancels the order, the status turns to 已取消 and order_edit is hidden.
        row.findViewById(R.id.order_other_edit).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.pop_submit).performClick();
        BackendRule.await(() -> "已取消".equals(((TextView) row.findViewById(R.id.order_status)).getText().toString()));
        assertEquals(View.GONE, row.findViewById(R.id.order_edit).getVisibility());
    }
}
