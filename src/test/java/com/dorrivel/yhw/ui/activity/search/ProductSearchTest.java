/*
 * Walks the Category tab into one category's list and the search box into the results list, then
 * checks the results' sort buttons and a search with no hits. Products are recognised by name
 * through awaitText and texts. The sort order is read from which name ending in "0g" comes first.
 * The second search is made from the results screen only after pastThrottle.
 */
package com.dorrivel.yhw.ui.activity.search;

import static com.dorrivel.yhw.BackendRule.awaitText;
import static com.dorrivel.yhw.BackendRule.next;
import static com.dorrivel.yhw.BackendRule.pastThrottle;
import static com.dorrivel.yhw.BackendRule.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 16 and 17: the Category tab into a category's products, and a search into the product list. */
@RunWith(RobolectricTestRunner.class)
public class ProductSearchTest {
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void categoryAndSearchListTheirProducts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        awaitText(main, "绿茶");
        BackendRule.clickText(main, "绿茶");
        ProductListActivity greenTea = next(main, ProductListActivity.class);
        awaitText(greenTea, "明前龙井绿茶 250g");
        assertTrue(!texts(greenTea).contains("英德红茶 200g")); // another tea of the category beside it

        main.findViewById(R.id.home_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        awaitText(search, "炒锅");
        // IME_ACTION_SEARCH on the box acts as the keyboard's search key and opens the result
        // list.
        EditText box = search.findViewById(R.id.search);
        box.setText("茶");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ProductListActivity found = next(search, ProductListActivity.class);
        awaitText(found, "英德红茶 200g");
        assertTrue(texts(found).contains("明前龙井绿茶 250g"));
        // The first product name ending in "0g" (both weights here do) tells which product leads
        // the list; an empty list gives "" and so false.
        java.util.function.BooleanSupplier blackTeaFirst = () -> texts(found).stream().filter(t -> t.endsWith("0g")).findFirst().orElse("").equals("英德红茶 200g");
        found.findViewById(R.id.f_sale_text).performClick(); // sale_count_down: 30 sold before 12
        BackendRule.await(blackTeaFirst);
        found.findViewById(R.id.f_price).performClick(); // price_down: 118 before 79
        BackendRule.await(() -> !blackTeaFirst.getAsBoolean());
        found.findViewById(R.id.f_price).performClick(); // price_up
        BackendRule.await(blackTeaFirst);
        BackendRule.clickText(found, "英德红茶 200g");
        // The detail is opened for the tapped product, whose id extra is 2; a missing extra would
        // read as 0.
        assertEquals(2, next(found, com.dorrivel.yhw.ui.activity.shop.DetailActivity.class).getIntent().getIntExtra("id", 0));

        // a word that no product has: the list says so
        pastThrottle(); // the app's ClickThrottle takes one search a second
        EditText again = found.findViewById(R.id.fp_search);
        again.setText("钢琴");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A word with no match shows no_goods and drops the earlier results from the list.
        BackendRule.await(() -> found.findViewById(R.id.no_goods).getVisibility() == View.VISIBLE);
        assertTrue(!texts(found).contains("英德红茶 200g"));
    }
}
