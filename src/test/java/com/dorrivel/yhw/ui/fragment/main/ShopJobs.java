/*
 * Helpers that the shop tests share. detail builds DetailActivity the way lists open it, with the
 * product id as an int extra. page imitates the product page asking the app for an action: the web
 * view client's shouldOverrideUrlLoading receives the page's last loaded address with a marker
 * appended. Callers build with detail first, because page reads the last loaded URL.
 */
package com.dorrivel.yhw.ui.fragment.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.shop.DetailActivity;

import org.robolectric.Robolectric;

import java.net.URLEncoder;

/** What the shop area's tests add to the harness (BackendRule): the product page, as the app opens it and as its page asks. */
public final class ShopJobs {

    private ShopJobs() {
    }

    /** The product page as the lists open it (the product's "id"). */
    public static DetailActivity detail(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        return Robolectric.buildActivity(DetailActivity.class, new Intent().putExtras(bundle)).setup().get();
    }

    /** The page asks the app for an action as its buttons do: it goes to its own address with a marker added. */
    public static void page(DetailActivity page, String marker) throws Exception {
        android.webkit.WebView inner = (android.webkit.WebView) ((SimpleWebView) page.findViewById(R.id.detail_web)).getView();
        // The marker is URL-encoded with UTF-8 and appended to the last loaded address, so the
        // page must already have loaded one.
        String url = shadowOf(inner).getLastLoadedUrl() + URLEncoder.encode(marker, "UTF-8");
        shadowOf(inner).getWebViewClient().shouldOverrideUrlLoading(inner, url);
        // Gives queued work a turn, so the action's effects land before the caller asserts.
        BackendRule.await(() -> true);
    }
}
