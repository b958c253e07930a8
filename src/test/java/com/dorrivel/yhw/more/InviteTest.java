/*
 * Checks that the invite screen refuses to share until its QR code has loaded. Once the code has
 * loaded, sharing starts a chooser whose wrapped intent carries the code's image URL under the
 * server's uploads path. The activity is first taken only through create() for the early click,
 * and only afterwards through start, resume and visible.
 */
package com.dorrivel.yhw.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.AppLogin;
import org.junit.Rule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.mine.InviteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 38: my QR code (user/getUserBarcode), shared through the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Rule public BackendRule backend = new BackendRule();

    @Before
    public void setUp() {
        AppLogin.seededUser();
    }

    @Test
    public void sharesMyCodeOnceItHasLoaded() {
        // Stopping at create() keeps the activity short of resume while the first share click is
        // made.
        ActivityController<InviteActivity> controller = Robolectric.buildActivity(InviteActivity.class).create();
        InviteActivity activity = controller.get();
        activity.findViewById(R.id.share).performClick(); // the code is still on its way
        assertEquals("二维码正在加载,加载完后,再选择分享吧.", ShadowToast.getTextOfLatestToast());
        controller.start().resume().visible();

        // The one-element array lets the lambda keep the intent it captures.
        Intent[] chooser = new Intent[1];
        // Each poll clicks share again, because clicks made before the code loads only show the
        // toast; the start is read from the application's shadow, where it is recorded.
        BackendRule.await(() -> {
            activity.findViewById(R.id.share).performClick();
            chooser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return chooser[0] != null;
        });
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and the link is that intent's
        // EXTRA_TEXT.
        String text = chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the assertion message, so a failure shows the actual link.
        assertTrue(text, text.startsWith(backend.server.baseUrl() + "uploads/") && text.endsWith(".png"));
    }
}
