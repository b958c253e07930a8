/*
 * Drives the scan-and-verify flows end to end under Robolectric against the BackendRule server. A
 * buyer pays a pick-up order and its QR is decoded from the rendered bitmap. That text is then fed
 * to CodeScanActivity.barcodeResult as a camera read would be, or its code is typed by hand.
 * paidOrderShowsItsCode is shared by the verify test and the refusal test; it returns the whole
 * decoded text, from which callers cut the code after "sure_verification/". Every test calls
 * AppLogin.seededUser first, and each screen is reached with next from the activity that started
 * it, with await holding until server replies are shown.
 */
package com.dorrivel.yhw.ui.activity.order;

import static com.dorrivel.yhw.BackendRule.clickText;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.row;
import static com.dorrivel.yhw.BackendRule.text;
import static com.dorrivel.yhw.BackendRule.texts;
import static com.dorrivel.yhw.ui.activity.order.OrderJobsTest.buyNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.activity.pay.PaySuccessActivity;
import com.dorrivel.yhw.ui.activity.pay.ScanCodePayActivity;
import com.dorrivel.yhw.ui.activity.scan.CodeScanActivity;
import com.dorrivel.yhw.ui.activity.verification.QRCodeVerificationActivity;
import com.dorrivel.yhw.ui.activity.verification.VerificationRecordActivity;
import com.dorrivel.yhw.ui.activity.verification.VerificationServiceActivity;
import com.dorrivel.yhw.ui.view.NoticeDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Scanning. Job 25's verification QR and job 33: a picked-up order paid, its code shown as a QR by the buyer,
 * then the shop's staff (the same seeded user) scan it, type it and verify the order, and read the records;
 * another shop's order refused. Job 26: a shop's pay code scanned and paid.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanJobsTest {
    /**
     * Each test gets a fresh BackendRule; the pay-code tests read its server's baseUrl to build
     * the scan texts the app treats as a shop's pay code.
     */
    @Rule public BackendRule backend = new BackendRule();

    /** What a camera scan of the QR would read. */
    static String decode(ImageView qr) throws Exception {
        // The cast holds only if the view's image was set as a BitmapDrawable; the QR pixels are
        // then read straight from the bitmap, with no camera involved.
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // One ARGB int per pixel, row by row: a 300×300 QR gives 90,000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width, so rows are packed with no gaps, which is the layout
        // RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Pixels are turned to grey levels and split into black and white by HybridBinarizer, then
        // read by MultiFormatReader, which tries every format it knows and throws
        // NotFoundException if none is found, failing the test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** A picked-up order bought and paid; the buyer opens it from the order list and shows its QR: what a scan of it reads. */
    static String paidOrderShowsItsCode(String pid, int qty, String total) throws Exception {
        // buyNow leaves the pay sheet of a new order for the product and quantity; total is the
        // amount checked on that sheet.
        OrderDetailActivity pay = buyNow(pid, qty, total);
        // Wallet payment with the seeded user's pay password; the success screen then leads to the
        // order list.
        pay.findViewById(R.id.cash_purse).performClick();
        ((EditText) pay.findViewById(R.id.pay_password_edit)).setText("123456");
        pay.findViewById(R.id.determine_pay).performClick();
        PaySuccessActivity success = next(pay, PaySuccessActivity.class);
        success.findViewById(R.id.go_to_order).performClick();
        OrderActivity orders = next(success, OrderActivity.class);
        // The first fragment of OrderActivity holds the all-orders list, and the new order is
        // expected at its top, waiting for verification.
        RecyclerView all = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        assertEquals("待核销", ((TextView) row(all, 0).findViewById(R.id.order_status)).getText().toString());
        row(all, 0).performClick();
        OrderDetailActivity mine = next(orders, OrderDetailActivity.class);
        // The QR button is enabled only once the order detail has loaded, so a click made earlier
        // would do nothing.
        BackendRule.await(() -> mine.findViewById(R.id.qrcode).isEnabled());
        mine.findViewById(R.id.qrcode).performClick();
        // The dialog is added under the tag "核销二维码" by a transaction that completes later, so the
        // lookup is awaited before the cast.
        BackendRule.await(() -> mine.getSupportFragmentManager().findFragmentByTag("核销二维码") != null);
        DialogFragment qrDialog = (DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("核销二维码");
        String scanned = decode(qrDialog.getView().findViewById(R.id.qrcode));
        // The code is everything after the marker: a scan text ending in "sure_verification/8812"
        // gives "8812".
        String code = scanned.substring(scanned.indexOf("sure_verification/") + "sure_verification/".length());
        // The number printed under the QR must be the same code that the QR itself holds.
        assertEquals(mine.getString(R.string.format_verification_num, code), ((TextView) qrDialog.getView().findViewById(R.id.verify_code)).getText().toString());
        return scanned;
    }

    @Test
    public void theBuyerShowsTheCodeAndTheShopStaffVerifyTheOrder() throws Exception {
        AppLogin.seededUser();
        String scanned = paidOrderShowsItsCode("2", 2, "158.00"); // 英德红茶: picked up at the shop
        // Same cut as in the helper; this code is typed by hand further down.
        String code = scanned.substring(scanned.indexOf("sure_verification/") + "sure_verification/".length());

        // the staff: Mine → Verification service → scan
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 4 opens Mine, and the click waits until the verification service entry is on screen.
        main.selectTab(4);
        BackendRule.await(() -> texts(main.getWindow().getDecorView()).contains(main.getString(R.string.my_order)));
        BackendRule.await(() -> texts(main.getWindow().getDecorView()).contains(main.getString(R.string.he_xiao_service)));
        clickText(main.getWindow().getDecorView(), main.getString(R.string.he_xiao_service));
        VerificationServiceActivity service = next(main, VerificationServiceActivity.class);
        BackendRule.await(() -> texts(service.getWindow().getDecorView()).contains(service.getString(R.string.scan_qrcode_verification)));
        clickText(service.getWindow().getDecorView(), service.getString(R.string.scan_qrcode_verification));
        CodeScanActivity scan = next(service, CodeScanActivity.class);
        // A text that is none of the app's codes only raises the scan_code_unknown toast and opens
        // nothing, so the same scan activity takes the real read next.
        scan.barcodeResult(new BarcodeResult(new Result("hello", null, null, null), null));
        assertEquals(scan.getString(R.string.scan_code_unknown), ShadowToast.getTextOfLatestToast());
        scan.barcodeResult(new BarcodeResult(new Result(scanned, null, null, null), null));
        // The decoded QR text opens the order's detail; its verify button is only checked to be
        // enabled here, not pressed.
        OrderDetailActivity check = next(scan, OrderDetailActivity.class);
        BackendRule.await(() -> check.findViewById(R.id.verify_btn) != null && check.findViewById(R.id.verify_btn).isEnabled());

        // typed: empty, wrong, then the code
        clickText(service.getWindow().getDecorView(), service.getString(R.string.input_qrcode_verification));
        QRCodeVerificationActivity typed = next(service, QRCodeVerificationActivity.class);
        // Submitting with no text fails with a toast and opens nothing.
        typed.findViewById(R.id.submit).performClick();
        assertEquals("请输入核销编号", ShadowToast.getTextOfLatestToast());
        ((EditText) typed.findViewById(R.id.code_input)).setText("12345");
        // Its condition is already true; it sits between typing and submitting so that whatever
        // await runs before its check is done first, and the same pattern recurs below.
        BackendRule.await(() -> true);
        typed.findViewById(R.id.submit).performClick();
        // The empty-input toast stays the latest one until the server's reply arrives, so the test
        // waits for it to change before reading the refusal.
        BackendRule.await(() -> !"请输入核销编号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("核销码不存在", ShadowToast.getTextOfLatestToast());
        ((EditText) typed.findViewById(R.id.code_input)).setText(code);
        BackendRule.await(() -> true);
        typed.findViewById(R.id.submit).performClick();
        OrderDetailActivity verify = next(typed, OrderDetailActivity.class);
        BackendRule.await(() -> verify.findViewById(R.id.verify_btn) != null && verify.findViewById(R.id.verify_btn).isEnabled());
        // Verifying asks for confirmation in a dialog, and pop_submit confirms it.
        verify.findViewById(R.id.verify_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_submit).performClick();
        BackendRule.await(() -> "核销成功".equals(ShadowToast.getTextOfLatestToast()));
        // After success the button is disabled and the order moves on to waiting for the buyer's
        // receipt.
        BackendRule.await(() -> !verify.findViewById(R.id.verify_btn).isEnabled());
        assertEquals("待收货", text(verify, R.id.order_status)); // handed over: the buyer confirms receipt

        clickText(service.getWindow().getDecorView(), service.getString(R.string.check_verification_record));
        VerificationRecordActivity records = next(service, VerificationRecordActivity.class);
        // One verification so far, for the 158.00 order (2 × 79.00), which is also the records'
        // total.
        BackendRule.await(() -> "1".equals(text(records, R.id.verify_times)));
        assertEquals("158.00", text(records, R.id.total));
        // The record list must show this order's number, read from the detail with its label
        // prefix removed.
        assertTrue(texts(records.getWindow().getDecorView()).contains(text(verify, R.id.order_sn).replace("订单号:", "")));
    }

    /** Job 26: Mine → Scan, a shop's pay code read, an amount typed, paid from the wallet (wrong pay password first). */
    @Test
    public void aShopsPayCodeIsScannedAndPaid() {
        AppLogin.seededUser();
        // Camera permission is granted before Mine → Scan is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(4);
        BackendRule.await(() -> texts(main.getWindow().getDecorView()).contains(main.getString(R.string.my_scan)));
        clickText(main.getWindow().getDecorView(), main.getString(R.string.my_scan));
        CodeScanActivity scan = next(main, CodeScanActivity.class);
        // A pay-code URL for corporation_id=9 gets the "店铺不存在" toast, and no screen opens.
        scan.barcodeResult(new BarcodeResult(new Result(backend.server.baseUrl() + "index.php/_BUSINESS/Corporation/sweep?corporation_id=9", null, null, null), null));
        BackendRule.await(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With corporation_id=1 the pay screen opens and loads the shop's name from the server.
        scan.barcodeResult(new BarcodeResult(new Result(backend.server.baseUrl() + "index.php/_BUSINESS/Corporation/sweep?corporation_id=1&product_id=2", null, null, null), null));
        ScanCodePayActivity shop = next(scan, ScanCodePayActivity.class);
        BackendRule.await(() -> "岭南茶庄".equals(text(shop, R.id.shop_name)));
        ((EditText) shop.findViewById(R.id.price_input)).setText("25.5");
        // Submitting the typed amount asks for confirmation in a NoticeDialog, and its right
        // button goes on to the pay sheet.
        shop.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> shop.getSupportFragmentManager().findFragmentByTag("") instanceof NoticeDialog);
        ((NoticeDialog) shop.getSupportFragmentManager().findFragmentByTag("")).getView().findViewById(R.id.right).performClick();
        BackendRule.await(() -> shop.findViewById(R.id.determine_pay) != null);
        // The typed 25.5 comes back as an order of ¥25.50, with two decimals.
        assertEquals("¥25.50", text(shop, R.id.order_amount));
        shop.findViewById(R.id.cash_purse).performClick();
        ((EditText) shop.findViewById(R.id.pay_password_edit)).setText("111111");
        BackendRule.await(() -> true);
        // 111111 is not the seeded pay password, so the payment is refused with a NoticeDialog
        // titled error_pay_pw while the sheet stays open for a second try.
        shop.findViewById(R.id.determine_pay).performClick();
        BackendRule.await(() -> shop.getSupportFragmentManager().findFragmentByTag("") instanceof NoticeDialog
                && shop.getString(R.string.error_pay_pw).equals(text(((NoticeDialog) shop.getSupportFragmentManager().findFragmentByTag("")).getView(), R.id.title)));
        ((EditText) shop.findViewById(R.id.pay_password_edit)).setText("123456");
        BackendRule.await(() -> true);
        // With 123456 the payment goes through to the success screen, which shows the same 25.50.
        shop.findViewById(R.id.determine_pay).performClick();
        PaySuccessActivity success = next(shop, PaySuccessActivity.class);
        assertEquals("订单金额： 25.50", text(success, R.id.price));
    }

    /** Job 26's amount screen: a lone "." typed as the amount is cleared, and the screen stays. */
    @Test
    public void aLoneDotTypedAsTheAmountIsCleared() {
        AppLogin.seededUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(4);
        clickText(main.getWindow().getDecorView(), main.getString(R.string.my_scan));
        CodeScanActivity scan = next(main, CodeScanActivity.class);
        scan.barcodeResult(new BarcodeResult(new Result(backend.server.baseUrl() + "index.php/_BUSINESS/Corporation/sweep?corporation_id=1&product_id=2", null, null, null), null));
        ScanCodePayActivity shop = next(scan, ScanCodePayActivity.class);
        BackendRule.await(() -> "岭南茶庄".equals(text(shop, R.id.shop_name)));
        ((EditText) shop.findViewById(R.id.price_input)).setText(".");
        BackendRule.await(() -> true);
        // The "." is removed from the field, and with no amount left the submit button is not
        // clickable.
        assertEquals("", text(shop, R.id.price_input));
        assertTrue(!shop.findViewById(R.id.submit).isClickable());
    }

    /** Job 33's refusal: another shop's order scanned by this shop's staff opens the not-allowed screen. */
    @Test
    public void anotherShopsOrderIsNotVerified() throws Exception {
        AppLogin.seededUser();
        String scanned = paidOrderShowsItsCode("4", 1, "35.00"); // 山野坚果铺's 盐焗腰果, picked up
        // The scan screen is built directly, not through Mine, and reads the other shop's order as
        // a camera would.
        CodeScanActivity scan = Robolectric.buildActivity(CodeScanActivity.class).setup().get();
        scan.barcodeResult(new BarcodeResult(new Result(scanned, null, null, null), null));
        OrderDetailActivity verify = next(scan, OrderDetailActivity.class);
        BackendRule.await(() -> verify.findViewById(R.id.verify_btn) != null && verify.findViewById(R.id.verify_btn).isEnabled());
        // The detail still offers verify; only after the confirmation does the app open
        // VerificationActivity for this shop's staff.
        verify.findViewById(R.id.verify_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_submit).performClick();
        next(verify, com.dorrivel.yhw.ui.activity.verification.VerificationActivity.class);
    }
}
