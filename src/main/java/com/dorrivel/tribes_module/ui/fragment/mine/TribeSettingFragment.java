/*
 * Shows a fixed settings list whose rows are the string resource ids in the tribe_home_option_set
 * array, each row titled by its id. Only the friend_verification row has behaviour. It reveals a
 * switch, fetches the current friend-verification status to set that switch, and sends "1" or "0"
 * to the friend API whenever the user flips it. Both calls run silently, bound to this fragment's
 * lifecycle, and report errors only as toasts.
 */
package com.dorrivel.tribes_module.ui.fragment.mine;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.kyleduo.switchbutton.SwitchButton;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.friend_module.api.holder.ApiService;
import com.quatelio.friend_module.model.chat.EaseStatusParam;
import com.quatelio.friend_module.model.chat.FriendAuthorityStatus;

import java.util.ArrayList;
import java.util.List;

public class TribeSettingFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindArray(R2.array.tribe_home_option_set)
    TypedArray tribeHomeOptionSet;

    public static TribeSettingFragment newInstance() {
        return new TribeSettingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        List<Integer> idSet = new ArrayList<>();
        // getResourceId returns the default 0 for an entry that is not a resource reference, so
        // such a row gets id 0.
        for (int i = 0; i < tribeHomeOptionSet.length(); i++) {
            idSet.add(tribeHomeOptionSet.getResourceId(i, 0));
        }

        BaseRvAdapter<Integer> adapter = new BaseRvAdapter<Integer>(idSet) {
            @Override
            protected RvConvertViewHolder.ConvertListener<Integer> createConvertHelper(int viewType) {
                return new BaseRvItemHelper<Integer>() {
                    @Override
                    protected int getLayoutId() {
                        return R.layout.rv_tribe_item_option_set;
                    }

                    @Override
                    public void onConvert(Integer item, int position) {
                        ((TextView) viewHolder.itemView.findViewById(R.id.title)).setText(item);

                        // The Integer item is unboxed for the == test against the resource id.
                        // This row shows the switch and hides the text view, and the row's title
                        // is set from item as a string resource.
                        if (item == R.string.friend_verification) {
                            SwitchButton switchButton = (SwitchButton) viewHolder.itemView.findViewById(R.id.verify_switch);
                            // The status is fetched again on each bind. The result is applied with
                            // setCheckedImmediatelyNoEvent, so the listener set below does not
                            // send the loaded state back to the server.
                            loadFriendAuthority(switchButton);
                            switchButton.setVisibility(View.VISIBLE);
                            viewHolder.itemView.findViewById(R.id.text).setVisibility(View.GONE);
                            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean verify) {
                                    // A checked switch sends "1" and an unchecked one sends "0",
                                    // matching the "1" test in loadFriendAuthority.
                                    updateFriendVerify(verify ? "1" : "0");
                                }
                            });
                        }
                    }
                };
            }
        };
        // The list is built once from the resource array, with pull-to-refresh and load-more both
        // turned off.
        refresh.setEnableRefresh(false);
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Empty: the rows are built in initView, and the only remote data is fetched per bind by
     * loadFriendAuthority.
     */
    @Override
    public void loadData() {

    }

    private void loadFriendAuthority(final SwitchButton switchButton) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(ApiService.getInstance().getFriendAuthority(), this)
                .execute(new BaseResultCallback<FriendAuthorityStatus>() {
                    @Override
                    public void onSuccess(FriendAuthorityStatus result) {
                        // Only the exact string "1" checks the switch; any other value, null
                        // included, leaves it unchecked.
                        switchButton.setCheckedImmediatelyNoEvent("1".equals(result.webimFriendStatus));
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtils.show(exception.getErrorMessage());
                    }
                });
    }

    /**
     * Success has nothing to apply because the switch already shows the new state. On error a
     * toast is shown, and the switch keeps the user's choice.
     */
    private void updateFriendVerify(String verify) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(ApiService.getInstance().setFriendAuthority(JsonUtils.toJson(new EaseStatusParam(verify))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        //Nothing
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtils.show(exception.getErrorMessage());
                    }
                });
    }
}
