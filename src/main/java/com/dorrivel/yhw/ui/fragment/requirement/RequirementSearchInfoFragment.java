/*
 * Shows the user's search history in two sections: keywords in the upper one and categories in the
 * lower one, both loaded with DemandService.getHistory when initData runs. Each list is packed
 * into horizontal rows of tag views that wrap at the screen width. Tapping a tag writes the search
 * type and value into the hosting activity's intent, sets RESULT_OK and finishes the activity.
 * Each section's delete icon opens a confirmation dialog. Confirming clears that section's rows at
 * once, calls delHistory with "keyword" or "cate", and reloads the history when that call
 * succeeds. The category tag read in init is changed and sent back on each category tap.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import com.dorrivel.lib.util.DisplayUtils;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.CategoryTag;
import com.dorrivel.yhw.data.model.params.demand.DelHistoryType;
import com.dorrivel.yhw.data.model.response.demand.RequirementHistory;
import com.dorrivel.yhw.data.service.DemandService;
import com.dorrivel.yhw.ui.fragment.safe.MessageDialogFragment;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.DisplayUtils;

import java.util.List;

/**
 * 搜索历史记录
 */

public class RequirementSearchInfoFragment extends BaseFragment {
    /**
     * Views whose ids start with "up" belong to the keyword section, and those starting with
     * "down" belong to the category section.
     */
    @BindView(R.id.up_delete_search_history)
    ImageView upDeleteSearchHistory;
    @BindView(R.id.search_history_information)
    LinearLayout searchHistoryInformation;
    @BindView(R.id.up_search_info)
    RelativeLayout upSearchInfo;
    @BindView(R.id.down_delete_search_history)
    ImageView downDeleteSearchHistory;
    @BindView(R.id.down_search_history_info)
    LinearLayout downSearchHistoryInfo;
    @BindView(R.id.down_search_info)
    RelativeLayout downSearchInfo;
    /**
     * Shown instead of both sections only when the response has neither list.
     */
    @BindView(R.id.search_history_suggests)
    TextView searchHistorySuggests;
    /**
     * Read from the activity's intent in init; a category tap sets its name and id and returns it
     * under the same "tag_data" key.
     */
    private CategoryTag categoryTag;
    /**
     * Both lists hold the last successful response and are read by the row-building loops.
     */
    private List<RequirementHistory.CateHistory> cateHistory;
    private List<String> keywordHistory;

    public static RequirementSearchInfoFragment newInstance() {
        Bundle args = new Bundle();
        RequirementSearchInfoFragment fragment = new RequirementSearchInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_requirement_search_info;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // The tag comes from the hosting activity's intent, so this fragment expects an activity
        // launched with a "tag_data" parcelable extra.
        categoryTag = getActivity().getIntent().getParcelableExtra("tag_data");
        setLazyLoad(false);
    }

    @Override
    public void initData() {
        super.initData();
        loadHistory();
    }

    @Override
    public void initEvent() {

    }

    /**
     * Both delete icons share this handler; the id is passed on so the dialog knows which section
     * to clear.
     */
    @OnClick({R.id.up_delete_search_history, R.id.down_delete_search_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.up_delete_search_history:
                showDeleteConfirm(R.id.up_delete_search_history);
                break;
            case R.id.down_delete_search_history:
                showDeleteConfirm(R.id.down_delete_search_history);
                break;
            default:
                break;
        }
    }

    /**
     * viewId is captured by the OK listener to pick the section and the history type to delete.
     * Cancel only closes the dialog.
     */
    public void showDeleteConfirm(final int viewId) {
        final MessageDialogFragment dialog = MessageDialogFragment.newInstance();
        dialog.setTitleVisible(false);
        dialog.setMessageText("是否删除历史记录").setCancelListener(new MessageDialogFragment.CancelListener() {
            @Override
            public void onCancel(MessageDialogFragment fragment, View v) {
                dialog.dismiss();
            }
        }).setOkListener(new MessageDialogFragment.OkListener() {
            @Override
            public void onOk(MessageDialogFragment fragment, View v) {
                switch (viewId) {
                    case R.id.up_delete_search_history:
                        // Rows are removed before the request, so the section empties at once. The
                        // reload after a successful delete then rebuilds it from the server.
                        searchHistoryInformation.removeAllViews();
                        deleteHistory("keyword");
                        dialog.dismiss();
                        break;
                    case R.id.down_delete_search_history:
                        downSearchHistoryInfo.removeAllViews();
                        deleteHistory("cate");
                        dialog.dismiss();
                        break;
                }
            }
        }).show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * The type ("keyword" or "cate") is wrapped in DelHistoryType and sent as JSON. Errors are
     * ignored, so a failed delete leaves the section empty on screen until the next load.
     */
    private void deleteHistory(String type) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(
                        RetrofitManager.createService(DemandService.class).delHistory(
                                JsonUtils.toJson(new DelHistoryType(type))), RequirementSearchInfoFragment.this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        loadHistory();
                    }

                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
    }

    /**
     * The empty state needs both lists to be null. An empty but non-null list takes the else
     * branch, where the show method hides that section itself. For example, keywordHistory = []
     * and cateHistory = null make both sections visible first, then each is hidden again, so
     * neither a section nor the suggestion text is shown.
     */
    private void loadHistory() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(DemandService.class).getHistory(),RequirementSearchInfoFragment.this)
                .execute(new BaseResultCallback<RequirementHistory>() {
                    @Override
                    public void onSuccess(RequirementHistory data) {
                        if (data.keywordHistory == null && data.cateHistory == null) {
                            upSearchInfo.setVisibility(View.GONE);
                            downSearchInfo.setVisibility(View.GONE);
                            searchHistorySuggests.setVisibility(View.VISIBLE);
                        } else {
                            upSearchInfo.setVisibility(View.VISIBLE);
                            downSearchInfo.setVisibility(View.VISIBLE);
                            searchHistorySuggests.setVisibility(View.GONE);
                            showKeywordHistory(data);
                            showCateHistory(data);
                        }
                    }
                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
    }

    /**
     * Packs the categories greedily into rows. Each tag counts as its text width plus 35dp, and a
     * row's limit is the screen width minus 20dp. On a 1080px screen at 3x density, the limit is
     * 1080 − 60 = 1020px. Three tags with 300px of text each add 405px apiece, giving 405, 810,
     * then 1215. That passes 1020, so the third tag is taken off and begins the next row.
     */
    private void showCateHistory(RequirementHistory data) {
        downSearchHistoryInfo.removeAllViews();
        if (data.cateHistory != null && data.cateHistory.size() > 0) {
            downSearchInfo.setVisibility(View.VISIBLE);
            cateHistory = data.cateHistory;
            int position = 0;
            LinearLayout linearLayout;
            float totalWidth;
            do {
                linearLayout = new LinearLayout(getContext());
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                totalWidth = 0;
                while (position < cateHistory.size()) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, DensityUtil.dp2px(getActivity(), 5), DensityUtil.dp2px(getActivity(), 10), 0);
                    TextView textView = new TextView(getContext());
                    textView.setLayoutParams(layoutParams);
                    textView.setPadding(DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 5), DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 5));
                    textView.setBackgroundResource(R.drawable.search_text_bg);
                    String name = cateHistory.get(position).name;
                    // Each id must be a decimal integer string; otherwise parseInt throws and the
                    // rows stop being built.
                    final int cateId = Integer.parseInt(cateHistory.get(position).id);
                    totalWidth += measureTextWidth(textView, name) + DensityUtil.dp2px(getActivity(), 35);
                    textView.setText(name);
                    linearLayout.addView(textView);

                    // The listener needs final copies of the name and id, because position and the
                    // loop variables change after it is created.
                    final String finalName = name;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The activity's own launch intent is reused as the result, so extras
                            // it already carries go back to the caller as well.
                            Intent intent = getActivity().getIntent();
                            categoryTag.cateName = finalName;
                            categoryTag.cateId = cateId;
                            intent.putExtra("search_tag", "cate");
                            intent.putExtra("tag_data", categoryTag);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    });
                    if (totalWidth > DisplayUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 20)) {
                        // an item that alone overflows the row still takes the row
                        if (totalWidth == measureTextWidth(textView, name) + DensityUtil.dp2px(getActivity(), 35)) {
                            ++position;
                        } else {
                            // The tag is removed and position is not advanced, so the same tag
                            // opens the next row.
                            linearLayout.removeView(textView);
                        }
                        break;
                    }
                    ++position;
                }
                // The do-while runs at least once, which is safe because the list was checked to
                // be non-empty. It ends when position reaches the list size.
                downSearchHistoryInfo.addView(linearLayout);
            } while (position != cateHistory.size());
        } else {
            downSearchInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same row-packing rule as the category section. Each keyword is an inflated
     * history_item container, and the click goes on that container. Because it is inflated with a
     * null parent, the row's own LayoutParams apply to it rather than any layout_* attributes on
     * the item's root.
     */
    private void showKeywordHistory(RequirementHistory data) {
        searchHistoryInformation.removeAllViews();
        if (data.keywordHistory != null && data.keywordHistory.size() > 0) {
            upSearchInfo.setVisibility(View.VISIBLE);
            keywordHistory = data.keywordHistory;
            int position = 0;
            LinearLayout linearLayout;
            float totalWidth;
            do {
                linearLayout = new LinearLayout(getContext());
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                totalWidth = 0;
                while (position < keywordHistory.size()) {
                    LinearLayout linearLayout1 = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.history_item, null, false);
                    TextView textView = ((TextView) linearLayout1.findViewById(R.id.his_text));
                    textView.setBackgroundResource(R.drawable.search_text_bg);
                    String name = keywordHistory.get(position).toString();
                    // Width is measured with the inner TextView's paint, before the text is set;
                    // the measurement depends only on the paint, not on the view's current text.
                    totalWidth += measureTextWidth(textView, name) + DensityUtil.dp2px(getActivity(), 35);
                    textView.setText(name);
                    linearLayout.addView(linearLayout1);
                    linearLayout1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = getActivity().getIntent();
                            intent.putExtra("search_tag", "keyword");
                            intent.putExtra("search_data", name);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        }
                    });
                    if (totalWidth > DisplayUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 20)) {
                        // an item that alone overflows the row still takes the row
                        if (totalWidth == measureTextWidth(textView, name) + DensityUtil.dp2px(getActivity(), 35)) {
                            ++position;
                        } else {
                            // The whole item container is removed, not just its TextView, and
                            // position stays put so the keyword starts the next row.
                            linearLayout.removeView(linearLayout1);
                        }
                        break;
                    }
                    ++position;
                }
                searchHistoryInformation.addView(linearLayout);
            } while (position != keywordHistory.size());
        } else {
            upSearchInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Measures with the TextView's own Paint, so its text size and typeface are used; padding and
     * margins are not included, which is why callers add a fixed 35dp.
     */
    private float measureTextWidth(TextView textView, String text) {
        Paint paint = textView.getPaint(); // 获得使用的 paint
        return paint.measureText(text);
    }
}
