/*
 * Tests the extra helper of BaseRvAdapter, which adds a header row and a load-more row around the
 * data rows. A RecyclerView laid out at a fixed 1080×1920 makes sure rows are really bound. setUp
 * builds a three-item adapter whose item helper records each bind, plus a load-more listener that
 * only counts requests. scrollToEnd lays out and feeds the helper's scroll listener a scroll, then
 * an idle state, which is when it decides whether to ask for more.
 */
package com.jallatro.adapter.extra;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorrivel.lib.R;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.jallatro.adapter.BaseCommonRvAdapter;
import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A list screen's adapter: header, data rows bound through the item helper, and the load-more row and its requests. */
@RunWith(RobolectricTestRunner.class)
public class HeaderFooterHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each bind appends position then item, so "0a" means position 0 was bound to "a".
     */
    private final List<String> bound = new ArrayList<>();
    /**
     * A one-element array, so the anonymous listener can count requests.
     */
    private final int[] requests = new int[1];
    private BaseRvAdapter<String> adapter;
    private HeaderFooterHelper helper;
    private RecyclerView list;

    @Before
    public void setUp() {
        adapter = new BaseRvAdapter<String>(new ArrayList<>(Arrays.asList("a", "b", "c"))) {
            @Override
            protected RvConvertViewHolder.ConvertListener<String> createConvertHelper(int viewType) {
                return new BaseRvItemHelper<String>() {
                    @Override
                    protected int getLayoutId() {
                        return R.layout.simple_image_item;
                    }

                    @Override
                    public void onConvert(String item, int position) {
                        bound.add(position + item);
                    }
                };
            }
        };
        helper = adapter.getExtraHelper();
        helper.setOnLoadMoreListener(new LoadMoreRequester() {
            @Override
            public void requestLoadMore() {
                requests[0]++;
            }
        });
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    private void layout() {
        // Exact measure specs give the list a full screen, so all rows fit and bind in one layout
        // pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private void scrollToEnd() {
        layout();
        // A downward scroll of 10 followed by the idle state stands in for a user reaching the
        // list's end.
        helper.getScrollListener().onScrolled(list, 0, 10);
        helper.getScrollListener().onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void headerDataAndLoadMoreRowsAreCountedTypedAndBound() {
        helper.addHeader(new TextView(context));
        // One header, three data rows and the load-more row make 5, with the load-more row last at
        // index 4.
        assertEquals(5, adapter.getItemCount());
        assertEquals(BaseCommonRvAdapter.TYPE_HEADER, adapter.getItemViewType(0));
        assertEquals(BaseCommonRvAdapter.TYPE_LOAD_MORE, adapter.getItemViewType(4));
        layout();
        // Bound positions run 0 to 2 although the rows sit at 1 to 3, so positions given to
        // onConvert count from the first data row.
        assertEquals(Arrays.asList("0a", "1b", "2c"), bound);

        helper.setLoadMoreEnabled(false);
        // Turning load-more off drops its row, leaving 4.
        assertEquals(4, adapter.getItemCount());
    }

    @Test
    public void theEndOfTheListAsksForOnePageAtATimeAndOnlyWhileLoadMoreIsOn() {
        scrollToEnd();
        // The first time the end is reached, one request goes out and the footer shows the loading
        // text.
        assertEquals(1, requests[0]);
        TextView footerText = list.findViewById(com.jallatro.adapter.R.id.load_more_default_footer_text_view);
        assertEquals("加载中…", footerText.getText().toString());
        scrollToEnd();
        assertEquals("a page that is still loading is not asked for again", 1, requests[0]);

        // After onLoadComplete(false, true), the end does not ask while load-more is off. Once it
        // is back on, the end asks a second time.
        helper.onLoadComplete(false, true);
        helper.setLoadMoreEnabled(false);
        scrollToEnd();
        assertEquals(1, requests[0]);
        helper.setLoadMoreEnabled(true);
        scrollToEnd();
        assertEquals(2, requests[0]);

        // After onLoadComplete(false, false), the footer shows the no-more text and the end asks
        // for nothing more. The layout rebinds the footer before its text is read again.
        helper.onLoadComplete(false, false);
        layout();
        footerText = list.findViewById(com.jallatro.adapter.R.id.load_more_default_footer_text_view);
        assertEquals("没有更多了", footerText.getText().toString());
        scrollToEnd();
        assertEquals(2, requests[0]);
    }
}
