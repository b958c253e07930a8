/*
 * Shows one category of collected personal information in a list. init turns the info_type intent
 * extra into a numeric collectionType, and initEvent builds the adapter over the shared
 * informations list. initData then requests the menu for that type and refills the list when the
 * response arrives. Both the adapter's item helper and the request read collectionType, so init
 * must have run before either of them.
 */
package com.dorrivel.yhw.ui.activity.users;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.InformationItem;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.model.response.info.Information;
import com.dorrivel.yhw.data.service.UserService;

import java.util.ArrayList;
import java.util.List;

public class InformationCollectionDetailActivity extends BaseActivity {
    public static String infoTypeKey = "info_type";
    public static String basicType = "basic";
    public static String socialType = "social";
    public static String deviceType = "device";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseRvAdapter adapter;
    /**
     * Stays -1 when the extra is missing or matches none of basicType, socialType and deviceType.
     * That -1 is then passed unchanged to InformationItem and getInfoMenu.
     */
    private int collectionType = -1;
    private List<Information> informations = new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_information_collection_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String infoType = getIntent().getStringExtra(infoTypeKey);
        // Comparing from the constant's side means a missing extra (null) falls through all three
        // branches instead of throwing.
        if (basicType.equals(infoType)) {
            collectionType = 1;
        } else if (socialType.equals(infoType)) {
            collectionType = 2;
        } else if (deviceType.equals(infoType)) {
            collectionType = 3;
        }
    }

    @Override
    public void initEvent() {
        setupAdapter();
    }

    private void setupAdapter() {
        adapter = new BaseRvAdapter<Information>(informations) {
            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                // Each view type gets its own InformationItem, and each one is built with the same
                // collectionType.
                return new InformationItem(InformationCollectionDetailActivity.this, collectionType);
            }
        };
        recyclerView.setAdapter(adapter);
        // Load-more is turned off; initData fills the list from a single request with no paging.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initData() {
        /* type 收集类型（1为基本信息，2为社交信息，3为设备信息） */
        HttpRequestBuilderImpl.create((Context) this)
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).getInfoMenu(collectionType,2), this)
                .execute(new BaseResultCallback<List<Information>>() {
                    @Override
                    public void onSuccess(List<Information> data) {
                        // A null response leaves the current rows in place.
                        if (data != null) {
                            // The list is refilled in place rather than reassigned, because
                            // setupAdapter handed this same list object to the adapter.
                            informations.clear();
                            informations.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(RequestResultException error) {
                        ToastUtils.show(error.getErrorMessage());
                    }
                });
    }
}
