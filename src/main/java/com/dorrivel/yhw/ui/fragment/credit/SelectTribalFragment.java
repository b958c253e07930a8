/*
 * Shows the list of tribes the user can choose from during a credit application. initData requests
 * the list once; on success it installs an adapter whose rows are drawn by SelectTribalItem, with
 * load-more turned off, and errors are ignored. Each time the fragment resumes, it sets the
 * hosting activity's toolbar title.
 */
package com.dorrivel.yhw.ui.fragment.credit;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.tribes_module.data.api.CreditApi;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.SelectTribalItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.credit.CreditApplicationActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * <p>File：选择部落</p>
 * <p>Title: SelectTribalFragment</p>
 */
@SuppressWarnings("All")
public class SelectTribalFragment extends BaseFragment {
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refresh) SmartRefreshLayout refresh;

    public static SelectTribalFragment newInstance() {

        Bundle args = new Bundle();

        SelectTribalFragment fragment = new SelectTribalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutRes() {
        // Uses a shared refresh-list layout, which must contain the recyclerView and refresh ids
        // that the view binding looks up.
        return R.layout.simple_refresh_list;
    }

    @Override public void init(Bundle savedInstanceState) {

    }

    @Override public void initEvent() {

    }

    @Override public void initData() {
        loadTribes();
    }

    /**
     * The title is set on every resume rather than once, so it is restored if another screen
     * changed it in between. The cast requires a CreditApplicationActivity as the host.
     */
    @Override public void onResume() {
        super.onResume();
        ((CreditApplicationActivity) getActivity()).setToolbarTitle(getString(R.string.select_tribe));
    }


    /**
     * 加载部落列表
     */

    private void loadTribes() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createTribeService(CreditApi.class)
                        .tribeList(), this).execute(new BaseResultCallback<List<TribeDetail2>>() {
            @Override public void onSuccess(List<TribeDetail2> tribeList) {
                BaseRvAdapter<TribeDetail2> adapter = new BaseRvAdapter<TribeDetail2>(tribeList) {
                    @Override protected RvConvertViewHolder.ConvertListener<TribeDetail2> createConvertHelper(int viewType) {
                        return new SelectTribalItem();
                    }
                };
                recyclerView.setAdapter(adapter);
                // Load-more is switched off right after the adapter is attached, and no further
                // page is requested here.
                adapter.getExtraHelper().setLoadMoreEnabled(false);
            }

            // A failed load leaves the list empty and shows no message to the user.
            @Override public void onError(RequestResultException e) {

            }

        });
    }
}
