/*
 * Runs the app's start from the launcher activity the package manager resolves and lets its
 * start-up sequence run until the privacy dialog appears. It accepts that dialog, then checks that
 * the next activity started is MainActivity. It builds MainActivity from that same intent and
 * checks its tab titles and home content. Finally it draws the decor view into a bitmap and writes
 * it as a PNG. The order is fixed, because the dialog must be accepted before the launcher starts
 * anything else.
 */
package com.dorrivel.yhw;

import static com.dorrivel.yhw.BackendRule.clickText;
import static com.dorrivel.yhw.BackendRule.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorrivel.lib.ui.view.ModuleCustomDialog;
import com.dorrivel.yhw.ui.activity.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start, as the README's start command runs it: the manifest's launcher against the backend
 * stand-in, through the countdown, versionControl, update check and the privacy dialog (accepted)
 * into MainActivity; prints what the main screen shows and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /**
     * JUnit needs the field public to apply the rule around the test.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void launcherToMainActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launcher from the package manager keeps the test on whatever activity the
        // manifest declares; a missing launcher gives null here and fails on the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity; setup()
        // carries it through create, start and resume.
        Activity open = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // The dialog only shows after the earlier start-up steps, so reading the latest dialog
        // before this wait could return none or the wrong one.
        BackendRule.await(() -> ShadowDialog.getLatestDialog() instanceof ModuleCustomDialog);
        Dialog privacy = ShadowDialog.getLatestDialog();
        clickText(privacy.getWindow().getDecorView(), "同意");

        // peek does not consume the intent, so getNextStartedActivity below still returns it.
        BackendRule.await(() -> shadowOf(open).peekNextStartedActivity() != null);
        Intent next = shadowOf(open).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent passes on any extras the launcher added.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab carries a custom view with an R.id.tab text; a tab without one fails here
            // with a NullPointerException.
            titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab)).getText().toString());
        }
        // List equality checks both the titles and their order against the resource array.
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.home_tab_title)), titles);
        // the seed's home theme: a navigation entry
        BackendRule.await(() -> texts(main.getWindow().getDecorView()).contains("茶叶"));
        System.out.println("MainActivity tabs: " + titles);
        System.out.println("Home page: " + texts(main.getWindow().getDecorView()));

        View decor = main.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup() having laid out
        // the decor view under native graphics.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist there.
        try (OutputStream out = new FileOutputStream(new File("target/start.png"))) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: target/start.png");
    }

}
