/*
 * Shows the user's wallets as a fixed list under a header that totals three balances, and sends
 * each row's buttons to payment or credit-application screens. setupAdapter builds the rows from a
 * resource array of string ids and an item helper whose switch on that id sets each row's text,
 * buttons and targets. loadWealth fetches a Wealth object into the shared wealth field, updates
 * the header total and rebinds the rows, so each row reads its balances from that field at bind
 * time. It runs on every onResume and on pull-to-refresh; until a response arrives, wealth is null
 * and rows skip their balance text.
 */
package com.dorrivel.yhw.ui.fragment.mine;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.response.user.Wealth;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.browse.TradeDetailActivity;
import com.dorrivel.yhw.ui.activity.credit.CreditApplicationActivity;
import com.dorrivel.yhw.ui.activity.pay.PayActivity;
import com.dorrivel.lib.util.DensityUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WealthManagementFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindArray(R.array.wealth_management_list)
    TypedArray wealthManagementList;
    @BindView(R.id.tvOldTransactionRecord)
    TextView tvOldTransactionRecord;

    private BaseRvAdapter<Integer> adapter;
    /**
     * Header view that holds the summed balance; set once in setupAdapter and written by
     * loadWealth.
     */
    private TextView balanceText;
    /**
     * Latest server response, null until the first successful load; onConvert reads it at bind
     * time and the click listeners read it when they fire.
     */
    private Wealth wealth;

    public static WealthManagementFragment newInstance() {
        Bundle args = new Bundle();
        WealthManagementFragment fragment = new WealthManagementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The adapter and header are built here; loadWealth only rebinds them, and it skips the
        // adapter while the adapter is still null.
        setupAdapter();
    }

    private void setupAdapter() {
        // Shows the old-transaction link; its click goes to onViewClicked.
        tvOldTransactionRecord.setVisibility(View.VISIBLE);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < wealthManagementList.length(); i++) {
            // Each entry must be a string resource id, because the row switch compares item with
            // R.string constants; an entry that is not a resource becomes 0 and falls into the
            // default case.
            ids.add(wealthManagementList.getResourceId(i, 0));
        }
        adapter = new BaseRvAdapter<Integer>(ids) {
            @Override
            protected RvConvertViewHolder.ConvertListener<Integer> createConvertHelper(int viewType) {
                return new BaseRvItemHelper<Integer>() {

                    @Override
                    protected int getLayoutId() {
                        return R.layout.item_layout_wealth_management;
                    }

                    @Override
                    public void onConvert(Integer item, int pos) {
                        ((TextView) viewHolder.itemView.findViewById(R.id.purse_name)).setText(item);
                        TextView balance = viewHolder.itemView.findViewById(R.id.balance);
                        TextView apply_and_buy = viewHolder.itemView.findViewById(R.id.apply_and_buy);
                        TextView tvHint = viewHolder.itemView.findViewById(R.id.tvHint);

                        // The button and hint are reset on every bind because holders are
                        // recycled; without this, a row that hid them would pass that state to the
                        // next row.
                        apply_and_buy.setVisibility(View.VISIBLE);
                        tvHint.setVisibility(View.GONE);

                        switch (item) {
                            case R.string.cash_purse:
                                // 现金钱包
                                RecyclerView.LayoutParams layoutParams =
                                        (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
                                // Only the cash row gets a 5dp bottom gap and no apply button.
                                layoutParams.setMargins(0, 0, 0, DensityUtil
                                        .dp2px(getContext(), 5f));

                                viewHolder.itemView.setLayoutParams(layoutParams);
                                apply_and_buy.setVisibility(View.GONE);
                                if (null != wealth) {
                                    // An empty or missing value shows as "0.00"; a non-empty
                                    // string is shown as the server sent it.
                                    balance.setText(StringUtils.isEmpty(wealth.cash) ? "0.00" : wealth.cash);
                                }
                                break;
                            case R.string.basis_purse:
                                // 基础钱包
                                apply_and_buy.setText("现金购买");
                                if (null != wealth) {
                                    balance.setText(StringUtils.isEmpty(wealth.MCredit) ? "0.00" : wealth.MCredit);
                                }
                                break;
                            case R.string.yibei_purse:
                                // 易贝钱包
                                apply_and_buy.setText("申请");
                                if (null != wealth) {
                                    tvHint.setVisibility(View.VISIBLE);
                                    // The hint shows the two parts of the available amount
                                    // straight from the response, without the "0.00" fallback the
                                    // balance uses.
                                    tvHint.setText("(可用余额 = 余额:" + wealth.cActualAmount
                                            + "+  预授提货权:" + wealth.cCreditLines + ")");
                                    balance.setText(StringUtils.isEmpty(wealth.credit) ? "0.00" : wealth.credit);
                                }
                                break;
                            case R.string.guarantee_purse:
                                // 担保钱包
                                apply_and_buy.setText("申请");
                                if (null != wealth) {
                                    balance.setText(StringUtils.isEmpty(wealth.guaranteeTotal) ? "0.00" : wealth.guaranteeTotal);
                                }
                                break;
                            default:
                                break;

                        }
                        // The listener captures the row's id and runs the same switch again when
                        // clicked; the cash row builds no intent, so nothing starts.
                        apply_and_buy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = null;
                                switch (item) {
                                    case R.string.cash_purse:
                                        break;
                                    case R.string.basis_purse:
                                        // The basis row opens PayActivity only after wealth has
                                        // loaded, because it passes the payPdExist flag from the
                                        // response; before that the click does nothing.
                                        if (null != wealth) {
                                            intent = new Intent(getContext(), PayActivity.class);
                                            intent.putExtra("title", "购买提货权");
                                            intent.putExtra("pw_exist", wealth.payPdExist);
                                        }
                                        break;
                                    case R.string.yibei_purse:
                                        intent = new Intent(getContext(), CreditApplicationActivity.class);
                                        // Both application rows open the same screen and differ
                                        // only in the string resource id passed as type.
                                        intent.putExtra("type", R.string.credit_apply);
                                        break;
                                    case R.string.guarantee_purse:
                                        intent = new Intent(getContext(), CreditApplicationActivity.class);
                                        intent.putExtra("type", R.string.application_for_guarantee);
                                        break;
                                    default:
                                        break;
                                }
                                if (null != intent)
                                    startActivity(intent);
                            }
                        });
                        // Recharge always opens PayActivity with the row's own id as type plus a
                        // title; an id outside the four cases still starts it, with no extras.
                        viewHolder.itemView.findViewById(R.id.recharge).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), PayActivity.class);
                                switch (item) {
                                    case R.string.cash_purse:
                                        intent.putExtra("type", R.string.cash_purse);
                                        intent.putExtra("title", "现金充值");
                                        break;
                                    case R.string.basis_purse:
                                        intent.putExtra("type", R.string.basis_purse);
                                        intent.putExtra("title", "提货权充值");
                                        break;
                                    case R.string.yibei_purse:
                                        intent.putExtra("type", R.string.yibei_purse);
                                        intent.putExtra("title", "预授提货权充值");
                                        break;
                                    case R.string.guarantee_purse:
                                        intent.putExtra("type", R.string.guarantee_purse);
                                        intent.putExtra("title", "担保充值");
                                        break;
                                    default:
                                        break;
                                }

                                startActivity(intent);

                            }
                        });
                    }

                };
            }
        };
        // Inflated without a parent and added as an adapter header, so it sits above the wallet
        // rows and is not one of the ids.
        View head = LayoutInflater.from(getContext()).inflate(R.layout.layout_wealth_head, null);
        balanceText = head.findViewById(R.id.wealth_balance);
        adapter.getExtraHelper().addHeader(head);
        // No paging, because the wallet rows are fixed.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        // Turns off nested scrolling, so the list does not pass its scroll deltas to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadWealth();
            }
        });
    }

    @Override
    public void initData() {
        // Fetches nothing here; onResume does the fetch instead.
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume updates the balances after the user returns from a screen
        // started by a row button.
        loadWealth();
    }

    private void loadWealth() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(
                        RetrofitManager.createService(UserService.class)
                                .getUserCreditInfo()
                        , this)
                .execute(new BaseResultCallback<Wealth>() {
                    @Override
                    public void onSuccess(Wealth data) {
                        wealth = data;
                        if (null != wealth) {
                            // Sums MCredit, credit and cash with BigDecimal so the decimals add
                            // exactly, counting an empty value as "0.00". For example, MCredit
                            // "12.50", an empty credit and cash "3.1" give 12.50 + 0.00 + 3.1 =
                            // "15.60". guaranteeTotal is not part of the total, and each non-empty
                            // field must be a plain decimal string for the constructor.
                            BigDecimal MCredit = new BigDecimal(StringUtils.isEmpty(wealth.MCredit) ? "0.00" : wealth.MCredit);
                            BigDecimal credit = new BigDecimal(StringUtils.isEmpty(wealth.credit) ? "0.00" : wealth.credit);
                            BigDecimal cash = new BigDecimal(StringUtils.isEmpty(wealth.cash) ? "0.00" : wealth.cash);
                            balanceText.setText(MCredit.add(credit).add(cash).toString());
                        }
                        // Rebinds the rows so they read the new wealth; the null check covers an
                        // adapter that has not been built yet.
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                        // Null checks let the callback finish even when the refresh view is not
                        // bound.
                        if (null != refresh && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {

                        if (null != refresh && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // Errors are shown as a toast, unlike the message fragments, whose error
                        // callbacks show nothing.
                        ToastUtils.show(error.getErrorMessage());
                    }
                });
    }

    @OnClick(R.id.tvOldTransactionRecord)
    public void onViewClicked(View view) {
        // Only the action string marks this launch as the old-record view; no extras are added.
        Intent intent = new Intent(getContext(), TradeDetailActivity.class);
        intent.setAction("ACTION_OLD_TRANSACTION_RECORD");
        startActivity(intent);
    }
}
