/*
 * The verification home screen shows a fixed list of services taken from the verification_list
 * array resource, with no network request. init adds a row divider and then builds the list. Each
 * array entry is read as a resource id, wrapped in a BaseRvAdapter and rendered by
 * VerificationServiceItem. Load-more is turned off because the whole list is present from the
 * start.
 */
package com.dorrivel.yhw.ui.fragment.verification;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.VerificationServiceItem;
import com.dorrivel.yhw.adapter.itemdecoration.DividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/*
 * 核销首页
 */
public class VerificationFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Filled by the binding through obtainTypedArray rather than by view lookup.
     */
    @BindArray(R.array.verification_list)
    TypedArray verificationList;

    public static VerificationFragment newInstance() {
        Bundle args = new Bundle();
        VerificationFragment fragment = new VerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        recyclerview.addItemDecoration(itemDecoration);
        // Runs after the binding has set both recyclerview and verificationList, which this method
        // needs.
        loadServiceItems();
    }

    private void loadServiceItems() {


        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < verificationList.length(); i++) {
            // An entry that is not a resource reference yields the default 0, which is then added
            // to the list like any other id.
            list.add(verificationList.getResourceId(i, 0));
        }
        BaseRvAdapter<Integer> adapter = new BaseRvAdapter<Integer>(list) {
            @Override
            protected RvConvertViewHolder.ConvertListener<Integer> createConvertHelper(int viewTypeCode) {
                return new VerificationServiceItem();
            }
        };
        // The list is complete and local, so load-more is disabled; otherwise the adapter could
        // ask for a next page that nothing supplies.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        recyclerview.setAdapter(adapter);

    }


    @Override
    public void initEvent() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_verification;
    }


}
