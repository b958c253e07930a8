/*
 * Shows the user's requirement search history as keyword tags wrapped into rows, and starts a
 * search when a tag is tapped. Each onResume fetches the history through DemandService.getHistory,
 * and showHistory then builds one horizontal LinearLayout per row, measuring each tag to decide
 * where a row breaks. Tapping a tag copies its keyword into the host SearchRequirementActivity's
 * fpSearch box and opens SearchRequirementResultActivity with that keyword. The delete icon opens
 * a confirmation dialog; on OK the rows are cleared, delHistory is sent and, on success, the
 * history is loaded again.
 */
package com.dorrivel.yhw.ui.activity.search;

import com.dorrivel.lib.util.DisplayUtils;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.dorrivel.yhw.data.model.params.demand.DelHistoryType;
import com.dorrivel.yhw.data.model.response.demand.RequirementHistory;
import com.dorrivel.yhw.data.service.DemandService;
import com.dorrivel.yhw.ui.fragment.safe.MessageDialogFragment;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.DisplayUtils;

import java.util.List;

/**
 * 类描述：对需求搜索
 */
public class SearchRequirementFragment extends BaseFragment {

    @BindView(R.id.up_delete_search_history)
    ImageView upDeleteSearchHistory;
    @BindView(R.id.search_history_information)
    LinearLayout searchHistoryInformation;
    @BindView(R.id.up_search_info)
    RelativeLayout upSearchInfo;
    @BindView(R.id.search_history_suggests)
    TextView searchHistorySuggests;
    /**
     * Last keyword list received from the server; showHistory reads it by index while placing
     * tags, and each tag's click listener keeps its own final copy of the keyword.
     */
    private List<String> keywords;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_search_requirement;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Lazy loading is switched off; the history itself is not fetched here but in onResume.
        setLazyLoad(false);

    }

    public static SearchRequirementFragment newInstance() {
        Bundle args = new Bundle();
        SearchRequirementFragment fragment = new SearchRequirementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the history is fetched again each time the fragment returns to
        // view, for example after coming back from the result page.
        super.onResume();
        //数据初始化
        loadHistory();
    }

    @Override
    public void initEvent() {

    }


    @OnClick(R.id.up_delete_search_history)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.up_delete_search_history:
                // The view id is handed to the dialog so its OK listener can check which control
                // opened it; only this id leads to deletion.
                confirmDeleteHistory(R.id.up_delete_search_history);
                break;
            default:
                break;
        }
    }

    /**
     * 弹出对话框，确定是否删除历史搜索记录
     */
    public void confirmDeleteHistory(int viewId) {
        MessageDialogFragment dialog = MessageDialogFragment.newInstance();
        dialog.setTitleVisible(false);
        dialog.setMessageText("是否删除历史记录")
                .setCancelListener((fragment, view) -> dialog.dismiss())
                .setOkListener((fragment, view) -> {
                    // For any other id, OK does nothing and the dialog stays open.
                    if (viewId == R.id.up_delete_search_history) {
                        // Rows are removed before the request finishes; because onError in
                        // deleteHistory is empty, a failed delete leaves the rows cleared until
                        // the next loadHistory.
                        searchHistoryInformation.removeAllViews();
                        // "keyword" is sent as the history type, wrapped in DelHistoryType and
                        // serialised to JSON.
                        deleteHistory("keyword");
                        dialog.dismiss();
                    }
                }).show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * 删除历史搜索记录
     *
     * @param type 需求历史搜索
     */
    private void deleteHistory(String type) {
        // Silent request bound to this fragment's lifecycle; on success it reloads the history so
        // the view shows what the server now holds, and errors are ignored.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(DemandService.class).delHistory(JsonUtils.toJson(new DelHistoryType(type))), this)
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
     * 获取历史搜索记录
     */
    private void loadHistory() {
        // A null keywordHistory hides the history block and shows the suggestion text; a non-null
        // list shows the block and hands over to showHistory, which hides the block again if the
        // list is empty.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(DemandService.class).getHistory(), this)
                .execute(new BaseResultCallback<RequirementHistory>() {
                    @Override
                    public void onSuccess(RequirementHistory data) {
                        if (data.keywordHistory == null) {
                            upSearchInfo.setVisibility(View.GONE);
                            searchHistorySuggests.setVisibility(View.VISIBLE);
                        } else {
                            upSearchInfo.setVisibility(View.VISIBLE);
                            searchHistorySuggests.setVisibility(View.GONE);
                            showHistory(data);
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {

                    }
                });

    }

    /**
     * 展示搜索记录
     *
     * @param data 搜索记录
     */
    private void showHistory(RequirementHistory data) {
        // index moves across all rows, not per row; the do-while keeps creating rows until every
        // keyword has been placed.
        int index = 0;
        if (data.keywordHistory == null || data.keywordHistory.size() <= 0) {
            upSearchInfo.setVisibility(View.GONE);
        } else {
            // Clearing first keeps repeated loads from stacking duplicate rows under the old ones.
            searchHistoryInformation.removeAllViews();
            upSearchInfo.setVisibility(View.VISIBLE);
            keywords = data.keywordHistory;

            do {
                //循环生成LinearLayout（一行一个）
                LinearLayout linearLayout = new LinearLayout(getContext());
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearLayout.setLayoutParams(linearLayoutParams);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Width taken so far in this row: each tag adds its measured text width plus 35dp
                // for the space around the text.
                float lineWidth = 0;
                while (index < keywords.size()) {
                    final LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.history_item, null, false);
                    final TextView textView = (TextView) layout.findViewById(R.id.his_text);
                    textView.setBackgroundResource(R.drawable.search_text_bg);
                    final String keyword = keywords.get(index).toString();
                    lineWidth += measureTextWidth(textView, keyword) + DensityUtil.dp2px(getActivity(), 35);
                    textView.setText(keyword);
                    linearLayout.addView(layout);
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The host activity must be SearchRequirementActivity; its search box
                            // is filled and the cursor put at the end before the result page
                            // opens.
                            EditText editText = ((SearchRequirementActivity) getActivity()).fpSearch;
                            editText.setText(keyword);
                            editText.setSelection(editText.length());
                            Intent intent = new Intent(getContext(), SearchRequirementResultActivity.class);
                            // SearchRequirementResultActivity reads "search_data" in its init and
                            // puts it into its own search box.
                            intent.putExtra("search_data", keyword);
                            startActivity(intent);
                        }
                    });
                    //如果一行不够显示，换行
                    if (lineWidth > DisplayUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 20)) {
                        //该行只有当前TextView时保留它
                        if (lineWidth == measureTextWidth(textView, keyword) + DensityUtil.dp2px(getActivity(), 35)) {
                            // A tag that is alone in its row and still too wide is kept and index
                            // moves on; without this it would be removed from every new row and
                            // the loop would never end.
                            index++;
                        } else {
                            //否则移除，放到下一行
                            linearLayout.removeView(layout);
                        }
                        break;
                    } else {
                        index++;
                    }

                }
                // The row is added whether it holds one tag or several; the list is non-empty
                // here, so at least one row is always added.
                searchHistoryInformation.addView(linearLayout);
            } while (index != keywords.size());
        }
    }

    /**
     * 计算TextView中字符串的长度
     */
    private float measureTextWidth(TextView textView, String text) {

        // Uses the TextView's own Paint, so the width follows that view's text size and typeface
        // from the inflated layout.
        Paint paint = textView.getPaint();
        float textWidth = paint.measureText(text);
        return textWidth;
    }
}
