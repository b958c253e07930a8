/*
 * Opens the earnings screen as the seeded user, checks its title, and waits for the web view in
 * its container to load the income page for user_id 1 on the rule's server.
 */
package com.dorrivel.yhw.more;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.AppLogin;
import org.junit.Rule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.mine.MyEarningsActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 37: my earnings, the page whose address Property/Income answers. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTest {

    @Rule public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        AppLogin.seededUser();
    }

    @Test
    public void loadsTheEarningsPage() {
        MyEarningsActivity activity = Robolectric.buildActivity(MyEarningsActivity.class).setup().get();
        assertEquals("我的收益", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // The web view is added at run time as the container's first child, so it is found by
        // position; any other first child makes this cast fail.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        // The address arrives asynchronously, so getUrl is null until the page has been requested.
        BackendRule.await(() -> web.getUrl() != null);
        assertEquals(backend.server.baseUrl() + "index.php/_BUSINESS/Member/income/index?user_id=1", web.getUrl());
    }
}
