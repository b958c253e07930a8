/*
 * Shows enterprise messages in a list that is loaded once and cannot be refreshed. loadData
 * switches off pull-to-refresh and requests the messages. On success, a new adapter over the
 * returned items is set on the list with load more turned off, and each row is drawn by a fresh
 * EnterpriseMessageItem.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.tribes_module.data.api.helper.EnterpriseHelper;
import com.dorrivel.tribes_module.data.response.tribe.Message2;
import com.dorrivel.tribes_module.data.response.tribe.MessageListResponse;
import com.dorrivel.tribes_module.item.tribe.EnterpriseMessageItem;
import com.dorrivel.yhw.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EnterpriseMessageHistoryFragment extends BaseFragment {
    private BaseRvAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;

    public static EnterpriseMessageHistoryFragment newInstance() {
        EnterpriseMessageHistoryFragment fragment = new EnterpriseMessageHistoryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return com.dorrivel.tribes_module.R.layout.simple_refresh_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void loadData() {
        // Pull-to-refresh is switched off, and no refresh listener is installed, so the list
        // changes only through this single load.
        disableRefresh();
        loadHistory();
    }

    private void disableRefresh() {
        refreshLayout.setEnableRefresh(false);
    }

    /*<-----------------------载入历史消息---------------------->*/

    private void loadHistory() {
        EnterpriseHelper.loadTribeHome(this, new BaseResultCallback<MessageListResponse>() {
            @Override
            public void onSuccess(MessageListResponse data) {
                // The adapter is set straight on the list, so the list shows exactly the items of
                // this response and replaces whatever it showed before.
                BaseRvAdapter<Message2> adapter = new BaseRvAdapter<Message2>(data.items) {
                    @Override
                    protected RvConvertViewHolder.ConvertListener createConvertHelper(int position) {
                        EnterpriseMessageItem item = new EnterpriseMessageItem();
                        return item;
                    }
                };

                recyclerView.setAdapter(adapter);
                adapter.getExtraHelper().setLoadMoreEnabled(false);
            }

            // A failed load leaves the list as it was and shows no message.
            @Override
            public void onError(RequestResultException e) {
            }
        });
    }

}
