/*
 * Lists the third-party account types from the third_bind array resource, each drawn against the
 * user's binding state. initData triggers one silent checkBinding request. On success, every entry
 * of the array becomes a row, and each row is drawn by a BindTypeItem holding the returned
 * CheckBind. If the request fails, no adapter is set.
 */
package com.dorrivel.yhw.ui.fragment.bind;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.BindTypeItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.response.user.CheckBind;
import com.dorrivel.yhw.data.service.UserService;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查绑定 fragment
 */

public class CheckBindFragment extends BaseFragment {

    @BindView(R.id.bind_list)
    RecyclerView bindList;
    /**
     * Filled from R.array.third_bind by the view binding; each element is read as a resource id.
     */
    @BindArray(R.array.third_bind)
    TypedArray bindTitles;

    public static CheckBindFragment newInstance() {
        Bundle args = new Bundle();
        CheckBindFragment fragment = new CheckBindFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_check_bind;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        super.initData();
        // The request starts from initData, so the list is loaded when the base fragment runs its
        // data step, not in init.
        loadBindings();
    }

    private void loadBindings() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(UserService.class).checkBinding(), this)
                .execute(new BaseResultCallback<CheckBind>() {
                    @Override
                    public void onSuccess(CheckBind checkBind) {
                        List<Integer> list = new ArrayList<>();
                        // getResourceId returns the default 0 for an entry that isn't a resource
                        // reference, so such an entry becomes a row with id 0.
                        for (int i = 0; i < bindTitles.length(); i++) {
                            list.add(bindTitles.getResourceId(i, 0));
                        }
                        // All rows share one CheckBind. createConvertHelper ignores viewType and
                        // returns a new BindTypeItem on each call.
                        BaseRvAdapter<Integer> baseRvAdapter = new BaseRvAdapter<Integer>(list) {
                            @Override
                            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                                return new BindTypeItem(checkBind);
                            }
                        };
                        // Load-more is turned off because the rows come in full from the array.
                        baseRvAdapter.getExtraHelper().setLoadMoreEnabled(false);
                        bindList.setAdapter(baseRvAdapter);
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
