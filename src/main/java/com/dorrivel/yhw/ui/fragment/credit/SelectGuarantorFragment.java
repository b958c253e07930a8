/*
 * Lists the guarantors available for the tribe whose id arrives in the hosting activity's intent,
 * lets the user pick some of them, and submits a guarantee request for the picks. loadGuarantors
 * fetches the list, resets the selection and installs a fresh adapter whose row items report add
 * or remove events into selectedItems. Every selection change goes through updateAmount, which
 * rebuilds guarantorIds and shows the summed guarantee ceilings in units of ten thousand.
 * Submitting requires a non-empty guarantorIds; on success the back stack is cleared and the
 * completion screen replaces this fragment.
 */
package com.dorrivel.yhw.ui.fragment.credit;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.api.CreditApi;
import com.dorrivel.tribes_module.data.request.credit.Guarantee;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.guarantee.TribeGuaranteeItem;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.GuarantorItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.util.FragmentNavigator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>File：选择担保人界面中的Fragment</p>
 * <p>Title: SelectGuarantorFragment</p>
 */

@SuppressWarnings("All")
public class SelectGuarantorFragment extends BaseFragment {
    @BindView(R.id.guarantor_recycler_view) RecyclerView guarantorRecyclerView;
    @BindView(R.id.guarantor_amount) TextView guarantorAmount;
    @BindView(R.id.refresh) SmartRefreshLayout refresh;
    @BindString(R.string.guarantor_apply_amount) String guarantorApplyAmount;
    /**
     * Read from the activity's intent in init; while it is empty, no guarantor list is requested.
     */
    private String tribalId;
    /**
     * Rebuilt from selectedItems by updateAmount, so it stays null until the first load returns
     * and afterwards mirrors the current selection.
     */
    private List<String> guarantorIds;
    /**
     * Row items change this list through the selection listener, and getSelectedItems exposes it
     * to other code.
     */
    private List<TribeGuaranteeItem> selectedItems = new ArrayList<>();

    public static SelectGuarantorFragment newInstance() {

        Bundle args = new Bundle();

        SelectGuarantorFragment fragment = new SelectGuarantorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutRes() {
        return R.layout.fragment_select_guarantor;
    }

    @Override public void init(Bundle savedInstanceState) {
        // The id comes from the activity's intent, not from the fragment arguments, which
        // newInstance leaves empty.
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
    }

    @Override public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reruns the initial load, which rebuilds the adapter and clears
                // the selection.
                initData();
            }
        });
    }

    @Override public void initData() {
        if (!StringUtils.isEmpty(tribalId))
            loadGuarantors();
    }

    @Override public void onResume() {
        super.onResume();
    }

    //加载担保人
    private void loadGuarantors() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createTribeService(CreditApi.class)
                        .guaranteeList(JsonUtils.toJson(new TribeId(tribalId))), this).execute(new BaseResultCallback<List<TribeGuaranteeItem>>() {
            @Override public void onSuccess(List<TribeGuaranteeItem> tribeGuarantors) {
                // The selection is cleared before the new adapter is set because the old items no
                // longer match the rows being shown; updateAmount then resets the total to zero.
                selectedItems.clear();
                updateAmount();
                // The refresh indicator is stopped only if one is running, so the same callback
                // serves both the first load and a pull-to-refresh.
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }

                BaseRvAdapter<TribeGuaranteeItem> adapter = new BaseRvAdapter<TribeGuaranteeItem>(tribeGuarantors) {
                    @Override protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                        GuarantorItem guarantorItem = new GuarantorItem(SelectGuarantorFragment.this);
                        guarantorItem.OnSelectClickListener(new GuarantorItem.GuarantorSelectListener() {
                            // Each row reports "add" or "remove". Any other status leaves the list
                            // unchanged but still recomputes the total.
                            @Override public void onSelectionChanged(TribeGuaranteeItem item, String status) {
                                switch (status) {
                                    case "add":
                                        selectedItems.add(item);
                                        break;
                                    case "remove":
                                        selectedItems.remove(item);
                                        break;
                                }
                                updateAmount();
                            }
                        });
                        return guarantorItem;
                    }

                };
                guarantorRecyclerView.setAdapter(adapter);
                adapter.getExtraHelper().setLoadMoreEnabled(false);
            }


            @Override public void onError(RequestResultException e) {
                // Server message errors are shown as a toast unless their error type is "5"; every
                // other kind of failure stays silent.
                if (e.getThrowable() instanceof ResponseMessageException && !e.getErrorType().equals("5")) {
                    ToastUtils.show(e.getErrorMessage());
                }
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                // On failure the selection and the total are reset, but the previous adapter stays
                // on screen.
                selectedItems.clear();
                updateAmount();
            }

        });
    }



    @OnClick(R.id.submit_apply) public void onViewClicked() {
        // guarantorIds is filled by updateAmount: a null list means no load has returned yet, and
        // an empty list means nothing is selected.
        if (guarantorIds == null || guarantorIds.size() == 0) {
            ToastUtils.show(getString(R.string.hint_select_guarantor));
            return;
        }

        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createTribeService(CreditApi.class)
                        .requestGuarantee(JsonUtils.toJson(new Guarantee(guarantorIds, tribalId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override public void onSuccess(String s) {
                        // The back stack is cleared first, so pressing back on the completion
                        // screen cannot return to any fragment that was on the stack before.
                        FragmentNavigator.clearBackStack(getFragmentManager());
                        FragmentNavigator.replaceFragment(R.id.container, getFragmentManager(),
                                CreditApplyCompleteFragment.newInstance(getString(R.string.guarantee_succeed_hint), getString(R.string.guarantee_apply)));
                    }

                    @Override public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }

                });
    }

    /**
     * 获取选择完担保人的列表
     */
    public List<TribeGuaranteeItem> getSelectedItems() {
        if (selectedItems == null)
            selectedItems = new ArrayList<>();
        return selectedItems;
    }

    /**
     * 根据选择变化改变 申请总额
     */
    public void updateAmount() {
        // A new list is built on each call instead of clearing the old one, so a list taken from
        // an earlier call is not changed.
        guarantorIds = new ArrayList<>();
        BigDecimal amount = new BigDecimal("0.00");
        for (TribeGuaranteeItem tribeGuarantor : selectedItems) {
            guarantorIds.add(tribeGuarantor.customerId);
            // Blank ceilings count as zero. For example, ceilings "15000" and "5000" add up to
            // 20000.00, since the starting value has two decimal places.
            amount = amount.add(new BigDecimal(StringUtils.isEmpty(tribeGuarantor.guaranteeCeiling) ? "0.00" : tribeGuarantor.guaranteeCeiling));
        }
        BigDecimal wan = new BigDecimal(10000);
        // Dividing by 10000 gives the total in ten-thousands, so 20000.00 becomes 2.00. A divisor
        // of 10000 always gives a terminating quotient, so divide without a scale cannot throw
        // here.
        guarantorAmount.setText(String.format(guarantorApplyAmount, amount.divide(wan)));
    }
}
