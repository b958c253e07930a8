/*
 * Search start page that lists the search history passed in by the intent and a panel of hot
 * keywords fetched from the product service. The keywords are laid out as rows of tag views, and
 * each row is filled until its measured width would pass the screen width minus 20dp. Tapping a
 * tag moves it to the end of the history, saves the history as JSON under "searchHistory",
 * rebuilds the history list and opens ProductListActivity. A tribal search passes type 3 and its
 * tribal id; every other search passes type 1. The clear button writes an empty JSON array and
 * empties the shown list.
 */
package com.dorrivel.yhw.ui.fragment.search;

import com.dorrivel.lib.util.DisplayUtils;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.SearchHistoryItem;
import com.dorrivel.yhw.adapter.itemdecoration.DividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.response.product.HotKeyWord;
import com.dorrivel.yhw.data.service.ProductService;
import com.dorrivel.yhw.ui.activity.search.ProductListActivity;
import com.dorrivel.yhw.ui.activity.search.SearchActivity;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/*搜索列表页面*/

public class SearchFragment extends BaseFragment {

    @BindView(R.id.his_clear)
    ImageView hisClear;
    @BindView(R.id.ll_top_recommended_list)
    LinearLayout topRecommendedList;
    @BindView(R.id.top_recommended_container)
    ScrollView topRecommendedContainer;
    @BindView(R.id.search_result)
    RecyclerView searchResult;
    @BindView(R.id.history_list)
    RecyclerView historyList;
    @BindView(R.id.search_hs)
    LinearLayout searchHs;
    /**
     * hotkeyWord holds the keywords from the last non-empty response, and the tag layout loop
     * indexes into it.
     */
    private List<HotKeyWord.CateidBean> hotkeyWord;
    /**
     * k is the index of the next hot keyword to place; each row starts there and moves it forward.
     */
    private int k;
    private String type = "";
    private String tribalId = "";
    private BaseRvAdapter adapter;
    /**
     * searchHistory comes from the intent and is both what the history adapter is built on and
     * what tag taps modify.
     */
    private ArrayList<HotKeyWord.CateidBean> searchHistory;
    private SharedPrefs preferences;

    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        preferences = SharedPrefs.open(getContext());
        // The history list must be present in the intent, because tag taps call contains, size and
        // add on it.
        searchHistory = getActivity().getIntent().getParcelableArrayListExtra("search_his");
        type = getActivity().getIntent().getStringExtra("type");
        // tribalId is read only for the "tribal" type; otherwise it keeps its default "".
        if ("tribal".equals(type)) {
            tribalId = getActivity().getIntent().getStringExtra("tribal_id");

        }
        historyList.addItemDecoration(new DividerItemDecoration(getContext(), 1));

        setLazyLoad(false);
    }

    @Override
    public void initData() {
        super.initData();
        loadHotKeywords();
        setupHistoryList();
    }

    private void loadHotKeywords() {
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableSilentWithLifecycle(
                        RetrofitManager
                                .createService(ProductService.class)
                                .getHotKeyWord(), this)
                .execute(new BaseResultCallback<HotKeyWord>() {
                    @Override
                    public void onSuccess(HotKeyWord hotkeyWord) {
                        // An empty keyword list returns early, so no rows are built and the loop
                        // below never runs on an empty list.
                        if (hotkeyWord.cateid.size() > 0) {
                            SearchFragment.this.hotkeyWord = hotkeyWord.cateid;;
                        } else {
                            return;
                        }
                        // Each pass builds one horizontal row starting at index k and adds it to
                        // the recommended list.
                        do {
                            LinearLayout linearLayout = new LinearLayout(getContext());
                            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                            float allwidth = 0;
                            for (int i = k; i < SearchFragment.this.hotkeyWord.size(); i++) {
                                LinearLayout childlinearlayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.history_item, null, false);
                                TextView tv = childlinearlayout.findViewById(R.id.his_text);
                                tv.setBackgroundResource(R.drawable.bg_hot_key_word_tab_new);
                                final HotKeyWord.CateidBean cateBean = SearchFragment.this.hotkeyWord.get(i);
                                final String keyword = SearchFragment.this.hotkeyWord.get(i).keyword;
                                // A tag's width is its text's pixel width plus 35dp for the tag's
                                // padding and gaps.
                                final float measureXtext = measureTextWidth(tv, keyword) + DensityUtil.dp2px(getActivity(), 35);
                                allwidth += measureXtext;
                                tv.setText(keyword);
                                linearLayout.addView(childlinearlayout);
                                childlinearlayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // A keyword already in history under a different object is
                                        // removed first and the tapped entry appended, so the
                                        // newest search ends up last.
                                        if (!searchHistory.contains(cateBean)) {
                                            for (int j = 0; j < searchHistory.size(); j++) {
                                                if (searchHistory.get(j).keyword.equals(keyword)) {
                                                    searchHistory.remove(j);
                                                }
                                            }
                                            searchHistory.add(cateBean);
                                        }
                                        // The history is saved before the list is rebuilt and
                                        // before leaving the page.
                                        preferences.putString("searchHistory", JsonUtils.toJson(searchHistory));
                                        setupHistoryList();
                                        Intent i = new Intent(getContext(), ProductListActivity.class);
                                        if ("tribal".equals(type)) {
                                            i.putExtra("search_type", 3);
                                            i.putExtra("tribal_id", tribalId);
                                        } else {
                                            i.putExtra("search_type", 1);
                                        }
                                        i.putExtra("search_key", cateBean.keyword);

                                        // REORDER_TO_FRONT brings an existing ProductListActivity
                                        // forward instead of stacking a new one.
                                        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                        startActivity(i);
                                        // This cast requires the fragment to be hosted by
                                        // SearchActivity, and it mirrors the tapped keyword into
                                        // that activity's search box.
                                        EditText search = ((SearchActivity) getContext()).search;
                                        search.setText(keyword);
                                        search.setSelection(search.length());
                                    }
                                });
                                //判断是否是屏幕最大尺寸
                                if (allwidth > DisplayUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 20)) {
                                    //判断容器只放一个的情况
                                    if (allwidth != measureXtext) {
                                        // An overflowing tag that shares its row is taken out and
                                        // k stays at it, so it starts the next row. For example,
                                        // with a 1020px limit and tags of 400px each, the third
                                        // tag gives 1200 and moves down.
                                        linearLayout.removeView(childlinearlayout);
                                    } else {
                                        // A single tag wider than the row is kept alone and k
                                        // moves past it, so the loop still moves forward.
                                        k = i + 1;
                                    }
                                    break;
                                } else {
                                    // A tag that fits moves k past itself, so when the last
                                    // keyword fits, k equals the list size and the do-while ends.
                                    k = i + 1;
                                }
                            }

                            topRecommendedList.addView(linearLayout);
                        } while (k != SearchFragment.this.hotkeyWord.size());

                    }

                    @Override
                    public void onError(RequestResultException ex) {
                    }
                });

    }

    /**
     * 计算指定的 TextView 中字符串的长度
     *
     * @param textView 要计算的 TextView
     * @param str      TextView 的文本内容
     * @return TextView 中文本内容的长度
     */

    private float measureTextWidth(TextView textView, String str) {
        // The width is measured with the TextView's own paint, so it is in pixels at that view's
        // text size and not a character count.
        TextPaint paint = textView.getPaint();
        // 得到使用该 paint 写上 text 的时候,像素为多少
        float textLength = paint.measureText(str);
        return textLength;
    }


    /**
     * setupHistoryList builds a new adapter over searchHistory on each call, with load-more turned
     * off because the history is a fixed local list.
     */
    private void setupHistoryList() {
        adapter = new BaseRvAdapter<HotKeyWord.CateidBean>(searchHistory) {
            @Override
            protected RvConvertViewHolder.ConvertListener<HotKeyWord.CateidBean> createConvertHelper(int type) {
                return new SearchHistoryItem();
            }
        };
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        historyList.setAdapter(adapter);
    }

    @OnClick(R.id.his_clear)
    public void onClick() {
        // Writing "[]" stores an empty JSON array, so the saved history reads back as empty and
        // not as missing.
        preferences.putString("searchHistory", "[]");
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_search;
    }

    @Override
    public void initEvent() {

    }
}
