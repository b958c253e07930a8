/*
 * Shows the verification records for one chosen day, together with that day's count and total
 * amount. init writes today's date into dateView, and that text is the only place the selected day
 * is kept; every loadRecords call reads it. Picking a date, pulling to refresh or the first
 * initData load each request page 1. Page 1 rebuilds the adapter and the summary, while load-more
 * pages are appended. The date area opens a picker whose callback is onDateSet. The "all" control
 * replaces this screen with VerificationAllRecordFragment on the back stack.
 */
package com.dorrivel.yhw.ui.fragment.verification;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.DateUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.VerifyLogItem;
import com.dorrivel.yhw.adapter.itemdecoration.DividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.ListParams;
import com.dorrivel.yhw.data.model.params.order.VerifyTime;
import com.dorrivel.yhw.data.model.response.order.VerifyLog;
import com.dorrivel.yhw.data.service.OrderService;
import com.dorrivel.yhw.ui.activity.verification.VerificationRecordActivity;
import com.dorrivel.yhw.util.FragmentNavigator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;

/*
 * 核销记录
 */
public class VerificationRecordByDateFragment extends BaseFragment implements com.jzxiang.pickerview.listener.OnDateSetListener {


    /**
     * Its text is the selected day in dateFormat's pattern, and it is read back as the request's
     * date on every load.
     */
    @BindView(R.id.date)
    TextView dateView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.verify_times)
    TextView verifyTimes;
    @BindView(R.id.total)
    TextView total;
    /**
     * Rebuilt from datePickerBuilder on every tap of the date area.
     */
    private TimePickerDialog datePicker;
    private BaseRvAdapter adapter;

    private ListParams listParams = new ListParams();
    /**
     * Used for both the initial date and picked dates, so dateView always holds a four-digit year,
     * two-digit month and two-digit day joined by hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Built once in init; it needs getResources, so it cannot be prepared before the fragment is
     * attached.
     */
    private TimePickerDialog.Builder datePickerBuilder;

    public static VerificationRecordByDateFragment newInstance() {
        Bundle args = new Bundle();
        VerificationRecordByDateFragment fragment = new VerificationRecordByDateFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // The cast assumes the top activity is a VerificationRecordActivity, as in the all-records
        // screen.
        VerificationRecordActivity verificationRecordActivity = (VerificationRecordActivity) AppManager.getInstance().getTopActivity();
        verificationRecordActivity.setTitle(R.string.verification_record);

        // Today's date is written first, so the initial load in initData fetches today's records.
        dateView.setText(DateUtils.format(System.currentTimeMillis(),dateFormat));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        initDatePicker();
        setLazyLoad(false);
    }


    @Override
    public void initEvent() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listParams.currPage = 1;
                // Resets to page 1 so the success branch rebuilds the list and summary for the
                // same day.
                loadRecords(dateView.getText().toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Depends on init having already set dateView; before that, the text would not be a date.
        loadRecords(dateView.getText().toString());

    }

    @OnClick({R.id.date_area,R.id.all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date_area:
                // Each tap builds a new dialog from the shared builder, with an empty title
                // string.
                datePicker = datePickerBuilder.setTitleStringId("").build();
                datePicker.show(getFragmentManager(), "");

                break;
            case R.id.all:
                // Replaces the contents of R.id.container and adds the change to the back stack,
                // so back returns to this screen.
                FragmentNavigator.replaceFragmentToBackStack(R.id.container,
                        getFragmentManager(), VerificationAllRecordFragment.newInstance(), "");
                break;
        }
    }

    private void initDatePicker() {
        datePickerBuilder = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis()/1000)
                .setMaxMillseconds(System.currentTimeMillis())
                .setType(Type.YEAR_MONTH_DAY)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.viewfinder_mask))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.gold))
                .setWheelItemTextSize(14);
    }

    private void loadRecords(String date) {
        OrderService service = RetrofitManager.createService(OrderService.class);
        // The selected day string is wrapped in a VerifyTime and serialized as the first request
        // argument.
        String verifyTime = JsonUtils.toJson(new VerifyTime(date));
        String listParamsString = JsonUtils.toJson(listParams);

        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(service.getVerifyLog(verifyTime,listParamsString),this)
                .execute(new BaseResultCallback<ListData<VerifyLog>>() {
                    @Override
                    public void onSuccess(ListData<VerifyLog> data) {
                        // The summary fields change only on page 1, so load-more pages leave the
                        // day's count and total unchanged.
                        if(listParams.currPage == 1){
                            // An empty count or amount from the server is shown as "0" rather than
                            // left blank.
                            verifyTimes.setText(StringUtils.isEmpty(data.daysCount)?"0":data.daysCount);
                            total.setText(StringUtils.isEmpty(data.totalAmount)?"0":data.totalAmount);

                            adapter = new BaseRvAdapter<VerifyLog>(data.listDate) {

                                @Override
                                protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewTypeCode) {
                                    return new VerifyLogItem();
                                }
                            };

                            // Load-more advances listParams and reloads the same day that dateView
                            // shows.
                            adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                @Override
                                public void requestLoadMore() {
                                    listParams.nextPage();
                                    loadRecords(dateView.getText().toString());
                                }
                            });
                            recyclerView.setAdapter(adapter);
                        }else{
                            adapter.addItems(data.listDate);
                            // Same signal as the all-records screen: whether the page came back
                            // empty, and whether it held exactly perPage items.
                            adapter.getExtraHelper().onLoadComplete(data.listDate.size() == 0,
                                    data.listDate.size() == listParams.perPage  ? true : false);
                        }


                        // Ends the pull-to-refresh indicator once the data has been applied.
                        if(refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }

                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // Stops the refresh spinner whether or not a page number is rolled back.
                        if(refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // A failed later page steps currPage back and re-arms load-more, so the
                        // next load-more asks for that same page again.
                        if(listParams.currPage > 1){
                            listParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_verification_record;
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

        dateView.setText(DateUtils.format(millseconds,dateFormat));
        listParams.currPage = 1;
        loadRecords(dateView.getText().toString());
    }
}
