/*
 * Lets the user pick one complaint reason from a fixed string array and submit it for a topic.
 * initView reads the tribe and topic ids from the host activity's intent. loadData builds a list
 * that neither refreshes nor pages, and its rows check only the selected index. The report button
 * posts the chosen text and closes the activity on success.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIdContents;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

public class ReportInfoFragment extends BaseFragment {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.report_btn)
    Button reportBtn;

    /**
     * -1 means no reason is chosen; the report button does nothing until a row is tapped.
     */
    private int selectedIndex = -1;
    /**
     * Both defaults are overwritten in initView and become null if the extras are missing.
     */
    private String tribeId = "";
    private String topicId = "";


    private BaseRvAdapter adapter;

    public static ReportInfoFragment newInstance() {
        Bundle args = new Bundle();
        ReportInfoFragment fragment = new ReportInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getActivity().getIntent();
        tribeId = intent.getStringExtra("tribe_id");
        topicId = intent.getStringExtra("topic_id");
    }

    @Override
    public void loadData() {
        setupList();
    }


    private void setupList() {
        // The list is a fixed resource, so pull-to-refresh is turned off here and load-more is
        // disabled below.
        refresh.setEnableRefresh(false);
        List list = Arrays.asList(getResources().getStringArray(R.array.report_info_list));
        adapter = new BaseRvAdapter<String>(list) {
            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                return new BaseRvItemHelper<String>() {
                    @Override
                    protected int getLayoutId() {
                        return R.layout.rv_item_report_info;
                    }

                    @Override
                    public void onConvert(String o, final int position) {
                        TextView item_name = viewHolder.itemView.findViewById(R.id.report_content);
                        item_name.setText(o);
                        CheckBox checkBox = viewHolder.itemView.findViewById(R.id.checkbox);
                        // The checkbox is derived from selectedIndex at bind time, so at most one
                        // row is checked.
                        checkBox.setChecked(selectedIndex == position);

                        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The full rebind redraws every row so the old check clears. For
                                // example, tapping row 2 after row 0 sets selectedIndex to 2 and
                                // unchecks row 0.
                                selectedIndex = position;
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                };
            }
        };

        recyclerView.setAdapter(adapter);
        adapter.getExtraHelper().setLoadMoreEnabled(false);

    }

    @OnClick(R2.id.report_btn)
    public void onViewClicked() {
        if (selectedIndex != -1) {
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi().addTopicComplaint(JsonUtils.toJson(new TribeTopicIdContents(tribeId, topicId, adapter.getData().get(selectedIndex).toString()))), this)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            ToastUtils.show(getErrorMessage());
                            // The screen closes only on success; on an error a toast is shown and
                            // the selection is kept.
                            getActivity().finish();
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtils.show(e.getErrorMessage());
                        }
                    });
        }
    }
}
