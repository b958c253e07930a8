/*
 * Gives each test a fresh backend and the helpers for driving screens. before() resets two
 * process-wide pieces of static state left by earlier tests. It then tees stdout into a buffer,
 * starts the server on a free port and points the JVM's HTTP and HTTPS proxy properties at it.
 * after() undoes all of this in reverse. The static helpers run the main looper while they poll,
 * wait for the app to start activities and find views by their text.
 */
package com.dorrivel.yhw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/**
 * The tests' one harness: the backend stand-in in-process, reached as the app reaches it (the JVM's
 * proxy properties), with its console kept so that a test can read the SMS codes it prints; and the
 * steps the tests take on the screens: waiting for the app, reading and tapping what a screen shows.
 */
public class BackendRule extends ExternalResource {

    /**
     * Set in before(); a test can reach the running server through it.
     */
    public BackendServer server;
    /**
     * Collects everything printed during the test, so that smsCode can search the server's output.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * The real stdout, kept so that after() can put it back.
     */
    private PrintStream out;

    @Override
    protected void before() throws Throwable {
        // ButterKnife's click debounce is one static flag, switched back on by a post to the clicked view;
        // a click in an earlier test whose view left the window before that post ran would leave it off.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // The main tabs' fragments are process-wide singletons: each test starts them afresh, as a new process would.
        for (Class<?> tab : new Class<?>[]{com.dorrivel.yhw.ui.fragment.main.HomeFragment.class, com.dorrivel.yhw.ui.fragment.main.CategoryFragment.class,
                com.dorrivel.yhw.ui.fragment.main.ShopCarFragment.class, com.dorrivel.yhw.ui.fragment.main.NewestFragment.class}) {
            // Each tab class keeps its singleton in a static field named instance, which is
            // cleared here.
            java.lang.reflect.Field instance = tab.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        out = System.out;
        // Printed output still reaches the real stdout and is also copied into the buffer; the
        // true argument flushes on every println.
        System.setOut(new PrintStream(new TeeStream(out, console), true));
        // Port 0 lets the server take a free port, and the proxy properties read it back.
        server = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // An empty non-proxy list sends every host, local ones included, through the proxy.
        System.setProperty("http.nonProxyHosts", "");
        // https (WeChat's sign-in API) goes to the stand-in too, which refuses it: no call leaves this machine
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
    }

    @Override
    protected void after() {
        // The properties are cleared before the server stops, so nothing later in the JVM is
        // proxied to the closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.stop();
        System.setOut(out);
    }

    /** The last SMS code the backend sent to the number for the purpose. */
    public String smsCode(String mobile, String purpose) {
        // Every matching line is visited and the last one wins, so a code sent again replaces the
        // earlier one.
        Matcher m = Pattern.compile("SMS code for " + mobile + " \\(purpose " + purpose + "\\): (\\d+)").matcher(console.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        if (code == null) {
            fail("no SMS code sent to " + mobile + " for purpose " + purpose);
        }
        return code;
    }

    /** Runs the main looper until the condition holds, for up to 60 s (the app's calls answer on other threads). */
    public static void await(BooleanSupplier condition) {
        // The condition is checked after each idle of the main looper, so callbacks posted from
        // background threads have run. The 20 ms sleep between checks lets those threads make
        // progress, and the wait ends after 60 s.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app's calls have all answered: its HTTP clients stay without a running or queued call over three looper turns. */
    public static void awaitAnswers() {
        // quiet counts consecutive polls on which both clients had no calls and resets to 0 when
        // any are busy; for example 0,0,2,0,0,0 passes only at the last poll.
        int[] quiet = new int[1];
        await(() -> (quiet[0] = calls(com.dorrivel.lib.util.RetrofitManager.getOkHttpClient())
                + calls(com.dorrivel.lib.util.RetrofitUtil.getOkHttpClient()) == 0 ? quiet[0] + 1 : 0) >= 3);
    }

    private static int calls(okhttp3.OkHttpClient client) {
        return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
    }

    /** Waits past the app's ClickThrottle/ClickGuard (one search or tap a second), with room, so that the next one counts. */
    public static void pastThrottle() {
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, with the main looper run before and after (ButterKnife takes one click per looper turn). */
    public static void tap(View view) {
        // Idling before the click runs the post that turns ButterKnife's click back on; idling
        // after it runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Types the text into the field with the id. */
    public static void typeIn(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        // An invisible view hides its whole subtree, and empty texts are skipped. Children are
        // visited depth first, in child order.
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The text of the TextView with the id. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Whether a shown TextView under the view holds the text (or a longer text around it). */
    public static boolean shows(View view, String text) {
        // Matches on substring, unlike awaitText and find, which need the whole text to be equal.
        for (String shown : texts(view)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the screen shows a TextView whose text is the text. */
    public static void awaitText(Activity activity, String text) {
        await(() -> texts(activity).contains(text));
    }

    /** The shown TextView under the view whose text is the text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares with the CharSequence directly, so spanned text matches as well.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user would, once it shows: the nearest view around it that takes clicks. */
    public static void clickText(View root, String text) {
        await(() -> find(root, text) != null);
        View view = find(root, text);
        // The climb stops at the first view with a click listener, or at the root when no ancestor
        // has one; the text view itself is tapped in that case.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view.hasOnClickListeners() ? view : find(root, text));
    }

    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Lays the list out on a phone-sized screen, so that its rows exist. */
    public static RecyclerView layout(RecyclerView list) {
        // Exact 1080 by 1920 specs give the list a size even when no window has measured it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row view at the position, once the list has it. */
    public static View row(RecyclerView list, int position) {
        // Looks for the holder first without layout, then lays the list out and tries again on
        // each poll, until the adapter has the position and a holder exists.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && (list.findViewHolderForAdapterPosition(position) != null
                || layout(list).findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list row (under the view) that shows the text. */
    public static View row(View root, String text) {
        // A RecyclerView root is laid out first, so its rows exist before the search.
        if (root instanceof RecyclerView) {
            layout((RecyclerView) root);
        }
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no row shows " + text);
        }
        // The climb stops at the ancestor directly under a RecyclerView, which is the whole row
        // around the text.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static View row(Activity activity, String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    /** The screen the app started last from this one, once it is of the type, started from the app's own intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Only the type of the pending start is checked while waiting; the intent is then taken
        // and the screen built with the full lifecycle.
        awaitStarted(type, () -> shadowOf(from).peekNextStartedActivity());
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The screen the app started last for a result, once it is of the type (plain starts are kept among these too). */
    public static ShadowActivity.IntentForResult startedForResult(Activity from, Class<? extends Activity> type) {
        // startActivityForResult is also recorded among plain starts, so next() and this method
        // both see it.
        awaitStarted(type, () -> shadowOf(from).peekNextStartedActivityForResult() == null ? null
                : shadowOf(from).peekNextStartedActivityForResult().intent);
        return shadowOf(from).getNextStartedActivityForResult();
    }

    private static void awaitStarted(Class<? extends Activity> type, java.util.function.Supplier<Intent> last) {
        try {
            await(() -> last.get() != null && last.get().getComponent() != null
                    && type.getName().equals(last.get().getComponent().getClassName()));
        } catch (AssertionError e) {
            // On timeout the expected class is compared with the one actually started, so the
            // failure names both, and then the timeout is rethrown.
            assertEquals(type.getName(), last.get() == null ? null : String.valueOf(last.get().getComponent()));
            throw e;
        }
    }

    /** MainActivity's Mine tab, as the app starts: taps the entry with the text and gives the intent it starts. */
    public static Intent openFromMine(String entry) {
        com.dorrivel.yhw.ui.activity.main.MainActivity main =
                Robolectric.buildActivity(com.dorrivel.yhw.ui.activity.main.MainActivity.class).setup().get();
        // Tab 4 is the Mine tab, where the entry with the given text is tapped.
        main.selectTab(4);
        clickText(main, entry);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Sends every byte to both streams in the same order, first the real output and then the
     * buffer.
     */
    private static class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a;
        private final java.io.OutputStream b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }

        @Override
        public void write(byte[] buf, int off, int len) throws java.io.IOException {
            a.write(buf, off, len);
            b.write(buf, off, len);
        }
    }
}
