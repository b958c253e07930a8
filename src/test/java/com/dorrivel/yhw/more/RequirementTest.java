/*
 * Drives the requirement screens under Robolectric with the seeded requirements: the pool, its tag
 * filter and search, quoting on a requirement with a picked and cropped image, my quotes,
 * delisting, editing a sent-back requirement, publishing a new one and paging the pool. The app
 * does not start screens here: a test reads the intent a tap started, or the one started for a
 * result, builds that activity itself and hands any result back with receiveResult, so each hop in
 * a chain is explicit. Every test starts logged in as the seeded user and the owner's tests log in
 * again; repeated form steps sit in the private helpers at the end.
 */
package com.dorrivel.yhw.more;

import static com.dorrivel.yhw.BackendRule.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.AppLogin;
import org.junit.Rule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.ui.activity.requirement.MyOffersActivity;
import com.dorrivel.yhw.ui.activity.requirement.MyRequirementActivity;
import com.dorrivel.yhw.ui.activity.requirement.RequirementDetailActivity;
import com.dorrivel.yhw.ui.activity.requirement.RequirementPoolActivity;
import com.dorrivel.yhw.ui.activity.requirement.RequirementReleaseActivity;
import com.dorrivel.yhw.ui.activity.requirement.RequirementReleaseSuccessActivity;
import com.dorrivel.yhw.ui.activity.requirement.RequirementTagActivity;
import com.dorrivel.yhw.ui.activity.search.SearchRequirementActivity;
import com.dorrivel.yhw.ui.activity.search.SearchRequirementResultActivity;

import com.luck.picture.lib.PictureSelectorActivity;
import com.yalantis.ucrop.UCropActivity;

import backend.Requirements;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 29-32: the requirement pool (from the home page, by tag, by search), publishing and editing a requirement, quoting with an image, my quotes, delisting. */
@RunWith(RobolectricTestRunner.class)
public class RequirementTest {

    /**
     * Titles of the two seeded requirements; the pecan one is requirement 1, which the quoting
     * test opens.
     */
    private static final String PECAN = "求购碧根果原料";
    private static final String TEA = "求购单丛茶原料";
    /**
     * Its server is handed to Requirements.copy to list more requirements before a screen is
     * built.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        // Each test starts as the seeded user; tests acting as a requirement's owner log in again
        // over this.
        AppLogin.seededUser();
    }

    @Test
    public void poolFromHomeFiltersByTagAndSearches() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendRule.await(() -> main.findViewById(R.id.new_home_demand_pool) != null);
        // The home page's pool entry is clicked directly and the started intent checked, then the
        // pool is built from that intent so it gets the same extras.
        main.findViewById(R.id.new_home_demand_pool).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(RequirementPoolActivity.class.getName(), open.getComponent().getClassName());
        RequirementPoolActivity pool = Robolectric.buildActivity(RequirementPoolActivity.class, open).setup().get();
        View list = pool.findViewById(R.id.recyclerView);
        BackendRule.await(() -> BackendRule.shows(list, PECAN) && BackendRule.shows(list, TEA));

        pool.findViewById(R.id.llType).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(pool).getNextStartedActivityForResult();
        // The tag screen is started for a result; picking a category and then a tag sets
        // RESULT_OK, and that result fed back to the pool leaves only the tea requirement listed.
        ActivityController<RequirementTagActivity> tagController = Robolectric.buildActivity(RequirementTagActivity.class, pick.intent).setup();
        RequirementTagActivity tags = tagController.get();
        clickRow(tags, "原材料");
        clickRow(tags, "茶叶原料");
        assertEquals(Activity.RESULT_OK, shadowOf(tags).getResultCode());
        shadowOf(pool).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        BackendRule.await(() -> BackendRule.shows(list, TEA) && !BackendRule.shows(list, PECAN));

        BackendRule.await(() -> true); // the posts that let the next click through (ButterKnife's debounce)
        pool.findViewById(R.id.fp_search).performClick();
        Intent toSearch = shadowOf(pool).getNextStartedActivity();
        assertEquals(SearchRequirementActivity.class.getName(), toSearch.getComponent().getClassName());
        SearchRequirementActivity search = Robolectric.buildActivity(SearchRequirementActivity.class, toSearch).setup().get();
        // search reports which of the two seeded titles the results show, in a fixed order, so a
        // one-title list means the keyword matched only that requirement.
        assertEquals("[" + PECAN + "]", search(search, "碧根果").toString());
        assertEquals("[]", search(search, "不存在的货").toString()); // a keyword nothing matches

        // A newly built search screen shows both keywords searched above, so searches are kept as
        // history.
        SearchRequirementActivity again = Robolectric.buildActivity(SearchRequirementActivity.class).setup().get();
        BackendRule.await(() -> BackendRule.find(again.getWindow().getDecorView(), "碧根果") != null
                && BackendRule.find(again.getWindow().getDecorView(), "不存在的货") != null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // uCrop decodes and crops the picture for real
    public void quotesWithAnImageListsMyQuoteAndTheOwnerDelists() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // detailIntent(0) opens requirement 1 as the pool does, where the form at the bottom sends
        // a quote.
        RequirementDetailActivity detail = Robolectric.buildActivity(RequirementDetailActivity.class, detailIntent(0)).setup().get();
        BackendRule.await(() -> BackendRule.shows(detail.getWindow().getDecorView(), PECAN));
        BackendRule.row((View) detail.findViewById(R.id.detail_list), "含税、含运费");
        detail.findViewById(R.id.submit).performClick();
        // Submitting checks the fields in turn: first the price, then, once a price of 28000 and 7
        // days are filled in, the image.
        assertEquals("请填写报价", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.price_input)).setText("28000");
        ((EditText) detail.findViewById(R.id.day_input)).setText("7");
        // Lets the click debounce pass so the next submit click is not swallowed.
        BackendRule.await(() -> true);
        detail.findViewById(R.id.submit).performClick();
        assertEquals("请选择图片上传", ShadowToast.getTextOfLatestToast());

        BackendRule.await(() -> true);
        // The image passes through three screens, each started for a result: the selector, the
        // gallery it opens and the crop screen; their results go back in reverse, gallery to
        // selector, crop to selector, selector to detail.
        tap(detail, R.id.add_img); // PictureSelector: the phone's picker, then uCrop, then compressed
        ShadowActivity.IntentForResult picker = shadowOf(detail).getNextStartedActivityForResult();
        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class, picker.intent).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(selector).getNextStartedActivityForResult();
        // The gallery pick is a real 400 by 300 green PNG in a temp file, since uCrop decodes it;
        // the file's Uri is the result data.
        File photo = File.createTempFile("quote", ".png");
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(selector).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult cropping = shadowOf(selector).getNextStartedActivityForResult();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropping.intent).setup().get();
        ImageView cropped = crop.findViewById(com.yalantis.ucrop.R.id.image_view_crop);
        // Cropping can only start after the crop view has loaded the picture.
        BackendRule.await(() -> cropped.getDrawable() != null);
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        BackendRule.await(crop::isFinishing);
        shadowOf(selector).receiveResult(cropping.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        BackendRule.await(selector::isFinishing);
        shadowOf(detail).receiveResult(picker.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        tap(detail, R.id.submit);
        // With price, days and image all set the quote is sent, and the wait lasts until its
        // success toast.
        BackendRule.await(() -> "报价成功".equals(ShadowToast.getTextOfLatestToast()));

        MyOffersActivity mine = Robolectric.buildActivity(MyOffersActivity.class).setup().get();
        // My quotes lists the quote with its requirement's title and the price entered.
        BackendRule.await(() -> BackendRule.shows(mine.getWindow().getDecorView(), PECAN)
                && BackendRule.shows(mine.getWindow().getDecorView(), "28000"));

        AppLogin.login("13800000002", "abc123456"); // the requirement's owner, from my requirements
        // As the owner, opened as from my requirements, the same requirement offers 下架; tapping it
        // delists it, the label turns to 上架, and a new pool no longer lists it.
        RequirementDetailActivity own = Robolectric.buildActivity(RequirementDetailActivity.class, detailIntent(1)).setup().get();
        TextView putaway = own.findViewById(R.id.putaway);
        BackendRule.await(() -> "下架".contentEquals(putaway.getText()));
        putaway.performClick();
        BackendRule.await(() -> "需求下架成功".equals(ShadowToast.getTextOfLatestToast()) && "上架".contentEquals(putaway.getText()));
        RequirementPoolActivity pool = Robolectric.buildActivity(RequirementPoolActivity.class).setup().get();
        BackendRule.await(() -> BackendRule.shows(pool.findViewById(R.id.recyclerView), TEA));
        assertFalse(BackendRule.shows(pool.findViewById(R.id.recyclerView), PECAN));
    }

    @Test
    public void ownerEditsARequirementAndFindsItInTheirList() {
        AppLogin.login("13800000002", "abc123456"); // Mine → My requirements → the one sent back → 重新编辑
        Activity manage = Robolectric.buildActivity(com.dorrivel.yhw.ui.activity.requirement.RequirementManagerActivity.class,
                BackendRule.openFromMine(RuntimeEnvironment.getApplication().getString(R.string.my_requirement))).setup().get();
        // Opens my requirements list from the manager screen by its label, then the sent-back one,
        // whose detail offers 重新编辑 in place of 下架.
        BackendRule.clickText(manage, manage.getString(R.string.my_requirement_list));
        MyRequirementActivity sent = BackendRule.next(manage, MyRequirementActivity.class);
        BackendRule.await(() -> BackendRule.find(sent.getWindow().getDecorView(), "需重新编辑") != null);
        tap(BackendRule.row(sent, "需重新编辑"));
        RequirementDetailActivity detail = BackendRule.next(sent, RequirementDetailActivity.class);
        TextView putaway = detail.findViewById(R.id.putaway);
        BackendRule.await(() -> "重新编辑".contentEquals(putaway.getText()));
        tap(putaway);
        RequirementReleaseActivity release = BackendRule.next(detail, RequirementReleaseActivity.class);
        TextView title = release.findViewById(R.id.title_desc);
        // The form opens filled with the saved title; emptying it makes submit refuse with the
        // title toast.
        BackendRule.await(() -> title.getText().toString().startsWith("求购腰果原料"));
        title.setText("");
        release.findViewById(R.id.submit).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        title.setText("求购腰果原料 2吨");
        BackendRule.await(() -> true);
        release.findViewById(R.id.submit).performClick();
        // A one-slot array lets the lambda keep the intent it polled for, since a lambda can only
        // capture effectively final locals.
        Intent[] success = new Intent[1];
        try {
            BackendRule.await(() -> (success[0] = shadowOf(release).getNextStartedActivity()) != null);
        } catch (AssertionError e) {
            throw new AssertionError("not saved: " + ShadowToast.getTextOfLatestToast());
        }
        assertEquals(RequirementReleaseSuccessActivity.class.getName(), success[0].getComponent().getClassName());
        Robolectric.buildActivity(RequirementReleaseSuccessActivity.class, success[0]).setup();
        RequirementPoolActivity pool = Robolectric.buildActivity(RequirementPoolActivity.class).setup().get();
        // The new title shows both in the pool and in my own list, beside my other requirement.
        BackendRule.await(() -> BackendRule.shows(pool.findViewById(R.id.recyclerView), "求购腰果原料 2吨"));
        MyRequirementActivity mine = Robolectric.buildActivity(MyRequirementActivity.class).setup().get();
        BackendRule.await(() -> BackendRule.shows(mine.getWindow().getDecorView(), "求购腰果原料 2吨")
                && BackendRule.shows(mine.getWindow().getDecorView(), TEA));
    }

    @Test
    public void publishesANewRequirementFromThePool() {
        RequirementPoolActivity pool = Robolectric.buildActivity(RequirementPoolActivity.class).setup().get();
        pool.findViewById(R.id.btRelease).performClick();
        Intent open = shadowOf(pool).getNextStartedActivity();
        RequirementReleaseActivity release = Robolectric.buildActivity(RequirementReleaseActivity.class, open).setup().get();
        android.widget.Spinner unit = release.findViewById(R.id.unit_input);
        // The unit spinner is filled from a request; fill selects position 4, so the adapter must
        // hold its 6 entries first.
        BackendRule.await(() -> unit.getAdapter() != null && unit.getAdapter().getCount() == 6);
        tap(release, R.id.submit);
        // An empty form fails on the title first.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast()); // nothing filled in yet

        fill(release, "求购高山绿茶 500千克", "500", "80");
        pickRegion(release);
        pickTeaMaterials(release);
        // The category screen's result writes the chosen tag into the form.
        assertEquals("茶叶原料", ((TextView) release.findViewById(R.id.prompt_classification)).getText().toString());
        tap(release, R.id.submit);
        Intent[] success = new Intent[1];
        try {
            BackendRule.await(() -> (success[0] = shadowOf(release).getNextStartedActivity()) != null);
        } catch (AssertionError e) {
            throw new AssertionError("not published: " + ShadowToast.getTextOfLatestToast());
        }
        assertEquals(RequirementReleaseSuccessActivity.class.getName(), success[0].getComponent().getClassName());
        RequirementReleaseSuccessActivity done = Robolectric.buildActivity(RequirementReleaseSuccessActivity.class, success[0]).setup().get();
        // The success screen lists other requirements, here one showing 英德红茶.
        BackendRule.await(() -> BackendRule.shows(done.findViewById(R.id.recyclerView), "英德红茶"));
        RequirementPoolActivity again = Robolectric.buildActivity(RequirementPoolActivity.class).setup().get();
        BackendRule.await(() -> BackendRule.shows(again.findViewById(R.id.recyclerView), "求购高山绿茶 500千克"));
    }

    @Test
    public void priceTapsAfterAScrolledPageSortTheFirstPageUpThenDown() {
        // Copies of requirement 2 get ids 1001 to 1010 and titles with 1 to 10 appended, so with
        // the two seeded ones the pool holds 12: a first page of 10 and a second of 2.
        Requirements.copy(backend.server, "2", 10); // 12 listed: two pages of 10
        RequirementPoolActivity pool = Robolectric.buildActivity(RequirementPoolActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = pool.findViewById(R.id.recyclerView);
        scrollToTheSecondPage(list, 12);
        // Sorting by price after paging must reload from the first page, so the list falls from 12
        // back to 10 instead of sorting the 12 held; the tea total of 40000 comes first in the
        // first order and the pecan total of 60000 in the second.
        tap(pool, R.id.llPrice);
        BackendRule.awaitAnswers();
        BackendRule.await(() -> shown(list) == 10 && BackendRule.shows(BackendRule.row(list, 0), TEA)); // the first page, 500 × 80 first
        tap(pool, R.id.llPrice);
        BackendRule.awaitAnswers();
        BackendRule.await(() -> BackendRule.shows(BackendRule.row(list, 0), PECAN)); // 2 × 30000 first
    }

    @Test
    public void clearingTheSearchAfterAScrolledPageListsTheFirstPage() {
        Requirements.copy(backend.server, "2", 10);
        SearchRequirementActivity search = Robolectric.buildActivity(SearchRequirementActivity.class).setup().get();
        // Requirement 2's title holds the keyword, so the search finds it and its 10 copies.
        SearchRequirementResultActivity result = results(search, "单丛茶"); // 11 found: two pages
        android.support.v7.widget.RecyclerView list = result.findViewById(R.id.recyclerView);
        scrollToTheSecondPage(list, 11);
        // Clearing the keyword lists the first page again, 10 rows, not the 11 held before.
        tap(result, R.id.clear);
        BackendRule.awaitAnswers();
        BackendRule.await(() -> shown(list) == 10);
    }

    @Test
    public void aRegionPickedInADismissedDialogIsNotPublished() {
        RequirementPoolActivity pool = Robolectric.buildActivity(RequirementPoolActivity.class).setup().get();
        tap(pool, R.id.btRelease);
        RequirementReleaseActivity release = BackendRule.next(pool, RequirementReleaseActivity.class);
        android.widget.Spinner unit = release.findViewById(R.id.unit_input);
        BackendRule.await(() -> unit.getAdapter() != null && unit.getAdapter().getCount() == 6);
        // Picks and confirms 广东省广州市天河区 once; the dialog is then reopened to change only its draft.
        pickRegion(release);

        tap(release, R.id.area); // again: the city tab, 深圳市, then Back without 确定
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        BackendRule.await(() -> dialog.isShowing() && BackendRule.find(dialog.findViewById(R.id.tabLayout), "广州市") != null);
        // find returns the tab's text view; its parent is the clickable tab.
        tap((View) BackendRule.find(dialog.findViewById(R.id.tabLayout), "广州市").getParent());
        BackendRule.await(() -> BackendRule.find(dialog.getWindow().getDecorView(), "深圳市") != null);
        tap((View) BackendRule.find(dialog.getWindow().getDecorView(), "深圳市").getParent());
        BackendRule.await(() -> BackendRule.find(dialog.findViewById(R.id.tabLayout), "深圳市") != null);
        // Back closes the dialog without 确定, so the field keeps the region confirmed before.
        dialog.onBackPressed();
        BackendRule.await(() -> !dialog.isShowing());
        assertEquals("广东省广州市天河区", BackendRule.text(release, R.id.area));

        fill(release, "求购凉茶原料", "300", "60");
        pickTeaMaterials(release);
        tap(release, R.id.submit);
        // next returning the success screen shows the form was accepted.
        BackendRule.next(release, RequirementReleaseSuccessActivity.class);

        RequirementPoolActivity again = Robolectric.buildActivity(RequirementPoolActivity.class).setup().get();
        BackendRule.await(() -> BackendRule.shows(again.findViewById(R.id.recyclerView), "求购凉茶原料"));
        // The pool row's summary is 需要, the title and the quantity with its unit, here 300 and 千克.
        tap(BackendRule.row((View) again.findViewById(R.id.recyclerView), "需要求购凉茶原料 300千克"));
        RequirementDetailActivity detail = BackendRule.next(again, RequirementDetailActivity.class);
        android.support.v7.widget.RecyclerView list = detail.findViewById(R.id.detail_list);
        // layout makes the list bind its rows before they are read; exactly one text ends in the
        // street, and it joins the confirmed region with the street, with 深圳市 nowhere in it.
        BackendRule.await(() -> BackendRule.shows(BackendRule.layout(list), "天河路 1 号"));
        assertEquals("[广东省广州市天河区天河路 1 号]", BackendRule.texts(list).stream()
                .filter(t -> t.endsWith("天河路 1 号")).collect(java.util.stream.Collectors.toList()).toString());
    }


    /** Fills the release form's title, address, quantity, price, unit (千克) and both dates. */
    private static void fill(RequirementReleaseActivity release, String title, String count, String price) {
        // Title and address open text dialogs and go through type, while quantity and price take
        // text directly.
        type(release, R.id.title_desc, title);
        type(release, R.id.address, "天河路 1 号");
        ((EditText) release.findViewById(R.id.count)).setText(count);
        ((EditText) release.findViewById(R.id.price_input)).setText(price);
        ((android.widget.Spinner) release.findViewById(R.id.unit_input)).setSelection(4); // 千克
        // The offer date is 3 days ahead and the other date 10, so the second falls after the
        // first.
        pickDate(release, R.id.offer_date, 3);
        pickDate(release, R.id.revice_date, 10);
    }

    /** Picks 广东省广州市天河区 in the release form's region dialog and submits it. */
    private static void pickRegion(RequirementReleaseActivity release) {
        tap(release, R.id.area);
        // Province, city and district each appear as a list row once the level before has loaded;
        // the wait takes the match whose grandparent is a RecyclerView, so a tab with the same
        // name is not clicked, and the click goes to the row holding the text.
        for (String region : new String[]{"广东省", "广州市", "天河区"}) {
            View[] row = new View[1];
            BackendRule.await(() -> (row[0] = BackendRule.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), region)) != null
                    && row[0].getParent().getParent() instanceof android.support.v7.widget.RecyclerView);
            ((View) row[0].getParent()).performClick();
        }
        // A pause for the click debounce before the dialog's submit.
        BackendRule.await(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        BackendRule.await(() -> "广东省广州市天河区".contentEquals(((TextView) release.findViewById(R.id.area)).getText()));
    }

    /** Picks 原材料, then 茶叶原料, on the category screen the release form opens. */
    private static void pickTeaMaterials(RequirementReleaseActivity release) {
        tap(release, R.id.prompt_classification);
        ShadowActivity.IntentForResult pick = shadowOf(release).getNextStartedActivityForResult();
        // The tag screen is built from the intent started for a result, and its result goes
        // straight back to the form.
        RequirementTagActivity tags = Robolectric.buildActivity(RequirementTagActivity.class, pick.intent).setup().get();
        clickRow(tags, "原材料");
        clickRow(tags, "茶叶原料");
        shadowOf(release).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        shadowOf(release).getNextStartedActivity(); // the tag screen's
    }

    /** Types into the text dialog the field opens, as RequirementStandardFragment asks. */
    private static void type(Activity activity, int id, String text) {
        // The field's tap opens a dialog with an edit box under strand; its submit writes the text
        // back into the field, which the wait checks.
        tap(activity, id);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.strand)).setText(text);
        dialog.findViewById(R.id.submit).performClick();
        BackendRule.await(() -> text.contentEquals(((TextView) activity.findViewById(id)).getText()));
    }

    /** Picks the day that many days from now in the date dialog the field opens. */
    private static void pickDate(Activity activity, int id, int days) {
        tap(activity, id);
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so the parts pass across unchanged;
        // with days 3 the dialog is set three days from now and the field must show that day as
        // yyyy-MM-dd.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, days);
        dialog.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        BackendRule.await(() -> true);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), ((TextView) activity.findViewById(id)).getText().toString());
    }

    /** As the pool (type 0) or my requirements (type 1) open the seeded requirement 1. */
    private static Intent detailIntent(int type) {
        // EXTRA_DEMAND_POOL is true only when type is 0, so the two openings differ in both
        // extras.
        return new Intent(RuntimeEnvironment.getApplication(), RequirementDetailActivity.class)
                .putExtra(RequirementDetailActivity.EXTRA_REQUIREMENT_ID, 1)
                .putExtra(RequirementDetailActivity.EXTRA_ACTIVITY_TYPE, type)
                .putExtra(RequirementDetailActivity.EXTRA_DEMAND_POOL, type == 0);
    }

    /** Searches the keyword as the keyboard's search key does; the titles the result screen lists. */
    private static java.util.List<String> search(SearchRequirementActivity search, String keyword) throws InterruptedException {
        SearchRequirementResultActivity result = results(search, keyword);
        View list = result.findViewById(R.id.recyclerView);
        java.util.List<String> titles = new java.util.ArrayList<>();
        View empty = result.findViewById(R.id.list_empty_message);
        // The wait ends when the list shows the keyword or the empty message is visible; a keyword
        // that matches nothing takes the second way and yields an empty list.
        BackendRule.await(() -> BackendRule.shows(list, keyword) || empty.getVisibility() == View.VISIBLE);
        // Only the two seeded titles are checked for, in this order.
        if (BackendRule.shows(list, PECAN)) titles.add(PECAN);
        if (BackendRule.shows(list, TEA)) titles.add(TEA);
        return titles;
    }

    /** Searches the keyword as the keyboard's search key does; the result screen it opens. */
    private static SearchRequirementResultActivity results(SearchRequirementActivity search, String keyword) {
        BackendRule.pastThrottle(); // ClickThrottle lets one search through a second
        // Setting the text and firing IME_ACTION_SEARCH is what the keyboard's search key does;
        // the intent it starts is built into the result screen.
        EditText field = search.findViewById(R.id.fp_search);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(search).getNextStartedActivity();
        return Robolectric.buildActivity(SearchRequirementResultActivity.class, results).setup().get();
    }

    /** How many requirements the list holds. */
    private static int shown(android.support.v7.widget.RecyclerView list) {
        // Counts the adapter's data, not child views, so rows scrolled off or not yet laid out
        // still count.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Waits for the first page of 10, then scrolls to the list's end, where its load-more row asks for the next page, until the list holds total. */
    private static void scrollToTheSecondPage(android.support.v7.widget.RecyclerView list, int total) {
        BackendRule.await(() -> list.getAdapter() != null && shown(list) == 10);
        // Scrolling to the last item brings the load-more row in; layout then binds it, which asks
        // for the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        BackendRule.layout(list);
        BackendRule.await(() -> shown(list) == total);
    }

    private static void clickRow(RequirementTagActivity tags, String name) {
        // The tag list fills from a request, so the name is awaited before its row is tapped.
        BackendRule.await(() -> BackendRule.find(tags.findViewById(R.id.activity_requ_recy), name) != null);
        tap(BackendRule.row(tags.findViewById(R.id.activity_requ_recy), name));
    }
}
