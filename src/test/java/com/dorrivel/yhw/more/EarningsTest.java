package com.dorrivel.yhw.more;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrivel.yhw.BaseApplication;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.mine.MyEarningsActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** Job 37: my earnings, the page whose address Property/Income answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EarningsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AreaMore.startBackend();
        AreaMore.login("13800000001", "abc123456");
    }

    @After
    public void tearDown() {
        AreaMore.stopBackend(server);
    }

    @Test
    public void loadsTheEarningsPage() {
        MyEarningsActivity activity = Robolectric.buildActivity(MyEarningsActivity.class).setup().get();
        assertEquals("我的收益", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        AreaMore.await(() -> web.getUrl() != null);
        assertEquals(server.baseUrl() + "index.php/_BUSINESS/Member/income/index?user_id=1", web.getUrl());
    }
}
