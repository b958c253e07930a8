/*
 * Inflates the adapter library's default load-more footer outside any list and walks it through
 * its states. It starts hidden once bound to a holder, then shows the loading text with a spinner.
 * It moves on to the no-more text with the spinner hidden, and ends on the retry text after an
 * error. The checks confirm that the footer's layout, ids and strings resolve from the library's
 * own resources.
 */
package com.jallatro.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jallatro.adapter.convert.loadmore.DefaultLoadMoreFooter;
import com.jallatro.adapter.holder.LoadMoreRvViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource pipeline: the adapter library's footer layout, ids and strings, with the values fixed in its R. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreFooterTest {

    @Test
    public void footerInflatesAndShowsItsStates() {
        DefaultLoadMoreFooter footer = new DefaultLoadMoreFooter();
        View view = footer.createView(new FrameLayout(RuntimeEnvironment.getApplication()));
        new LoadMoreRvViewHolder(view, footer); // binds the footer to its holder
        assertEquals(View.GONE, view.getVisibility());

        TextView text = view.findViewById(R.id.load_more_default_footer_text_view);
        ProgressBar progress = view.findViewById(R.id.load_more_default_footer_progress_bar);
        footer.onLoadMore();
        assertEquals("加载中…", text.getText().toString());
        assertEquals(View.VISIBLE, progress.getVisibility());

        // onLoadStateChanged(false, false) ends in the no-more state. The error code and message
        // given to onLoadError do not change the fixed retry text.
        footer.onLoadStateChanged(false, false);
        assertEquals("没有更多了", text.getText().toString());
        assertEquals(View.GONE, progress.getVisibility());
        footer.onLoadError(500, "ignored");
        assertEquals("加载失败，点击重试", text.getText().toString());
    }
}
