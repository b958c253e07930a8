/*
 * Checks the profile page, UserInfoActivity, which loads the account-settings address in the
 * SimpleWebView held in its container. It also checks that the web view's file chooser hands the
 * picked image back to the page. The chooser starts PictureSelectorActivity, and the result the
 * activity receives is turned into file Uris for the page's callback. A cancelled pick answers the
 * callback with null.
 */
package com.dorrivel.yhw.ui.activity.users;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.FrameLayout;

import com.dorrivel.lib.ui.view.SimpleWebView;
import com.dorrivel.yhw.R;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

/** Job 10: the profile page (H5 in the X5 view) and its file chooser for the avatar. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    @Test
    public void loadsTheAccountPageAndHandsThePickedImageBack() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        SimpleWebView web = (SimpleWebView) ((FrameLayout) activity.findViewById(R.id.container)).getChildAt(0);
        assertEquals("http://www.mall.example/index.php/_BUSINESS/Member/info/Accountsettings?mac_type=APP", web.getUrl());

        // A one-element array lets the lambda store the value the page would receive.
        final Uri[][] chosen = new Uri[1][];
        // onShowFileChooser returns true, meaning the app has taken the request and will answer
        // the callback.
        assertTrue(web.getWebChromeClient().onShowFileChooser(web, value -> chosen[0] = value, null));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia("/sdcard/avatar.jpg"));
        // The selection comes back under PictureConfig.EXTRA_RESULT_SELECTION, and its path
        // reaches the page as a file Uri.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        assertArrayEquals(new Uri[]{Uri.fromFile(new File("/sdcard/avatar.jpg"))}, chosen[0]);

        web.getWebChromeClient().onShowFileChooser(web, value -> chosen[0] = value, null);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(chosen[0]); // a cancelled pick still answers the page
    }
}
