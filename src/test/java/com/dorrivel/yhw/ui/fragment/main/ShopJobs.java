package com.dorrivel.yhw.ui.fragment.main;

import com.dorrivel.yhw.StartTest;

import static com.dorrivel.yhw.BackendRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.List;

/** What the shop area's tests share: reading a screen's texts and following the app's own intents. */
public final class ShopJobs {

    private ShopJobs() {
    }

    /** The texts of the visible views, in layout order. */
    public static List<String> texts(View view) {
        return StartTest.texts(view);
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Waits until the screen shows the text. */
    public static void awaitText(Activity activity, String text) {
        await(() -> texts(activity).contains(text));
    }

    /** Taps the view, then lets the main looper run (ButterKnife takes one click per looper turn). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the text as a user would: the nearest view around it that takes clicks. */
    public static void clickText(Activity activity, String text) {
        await(() -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity the app started last from this one, built from the app's own intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row view at the position, once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
