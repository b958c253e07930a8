/*
 * Lists the TribeDetail2 entries returned by the tribe API's sortTribe call in a refreshable,
 * text-filterable list, and turns a tap on an entry into a screen chosen by the launching intent's
 * "type" extra. initView builds the adapter and its click handlers, and onCreateOptionsMenu
 * installs the SearchView that filters the adapter. requestMyCommerce is the single network path:
 * it is called with null for a plain load or refresh, and with an entry's id when that entry's
 * sort button is tapped. The searchView field is shared between the menu and the sort handler, and
 * refresh is shared between the search listener and the request callbacks.
 */
package com.dorrivel.tribes_module.ui.fragment.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.EmptyViewUtils;
import com.dorrivel.lib.util.EventBusUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.adapter.MyCommerceAdapter;
import com.dorrivel.tribes_module.common.TribeInfoCache;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.tribe2.TribeDetail2;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的商会列表
 */
public class TribeMyCommerceFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    private MyCommerceAdapter adapter;
    private SearchView searchView;
    /**
     * Code compared against string resource ids to pick where a tap leads; it is 0 when the intent
     * has no "type" extra, which falls through to the ARouter branch.
     */
    private int type;

    public static TribeMyCommerceFragment newInstance() {
        return new TribeMyCommerceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read from the host activity's intent rather than fragment arguments, so every instance
        // from newInstance takes its mode from the activity.
        type = getActivity().getIntent().getIntExtra("type", 0);
        setHasOptionsMenu(true);
        // The adapter gets the same code that the item-click routing below uses.
        adapter = new MyCommerceAdapter(type);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the sort button child triggers a request: it re-requests the list with this
                // entry's id, taking the id-present path in requestMyCommerce.
                if (view.getId() == R.id.sort_button) {
                    try {
                        // Collapsing the SearchView clears its query, so the empty-query branch of
                        // the text listener runs and resets the filter and refresh state before
                        // the new list arrives.
                        searchView.onActionViewCollapsed();
                        requestMyCommerce(((TribeDetail2) adapter.getItem(position)).id);
                    } catch (Exception e) {
                        // A failed cast or any other exception is printed, and the click has no
                        // further effect.
                        e.printStackTrace();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    TribeDetail2 tribeDetail2 = (TribeDetail2) adapter.getItem(position);
                    String tribeId = tribeDetail2.id;

                    Intent intent = null;
                    // For example, type == R.string.release_activities opens ReleaseInfoActivity
                    // with that same code and the entry id as "tribe_id". release_dynamics opens
                    // ReleaseDynamicsActivity with type dynamics_image_text. Any other value, the
                    // default 0 included, routes through ARouter.
                    if (type == R.string.release_announcement) {
                        intent = new Intent(getContext(), ReleaseInfoActivity.class);
                        intent.putExtra("type", R.string.release_announcement);
                        intent.putExtra("tribe_id", tribeId);
                    } else if (type == R.string.release_activities) {
                        intent = new Intent(getContext(), ReleaseInfoActivity.class);
                        intent.putExtra("type", R.string.release_activities);
                        intent.putExtra("tribe_id", tribeId);
                    } else if (type == R.string.release_dynamics) {
                        intent = new Intent(getContext(), ReleaseDynamicsActivity.class);
                        intent.putExtra("tribe_id", tribeId);
                        intent.putExtra("type", R.string.dynamics_image_text);
                    } else {
                        // This branch leaves intent null and passes the id under the key
                        // "tribal_id", not "tribe_id".
                        ARouter.getInstance().build("/yhw/DivisionTribeActivity").withString("tribal_id", tribeId).navigation();
                    }
                    // Only the three explicit branches build an Intent; the ARouter branch has
                    // already navigated.
                    if (intent != null) {
                        getContext().startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setEnableLoadMore(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // The first load sends a null id, so the success callback skips the cache update and the
        // event post.
        requestMyCommerce(null);
    }

    @Override
    public void release() {
        // Pull-to-refresh reloads with a null id, the same request that loadData makes.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestMyCommerce(null);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tribe_search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Kept in the field so the sort-button handler can collapse it later.
        searchView = (SearchView) MenuItemCompat.getActionView(item);
        // The inner text field is looked up by its search_src_text id so that its text and hint
        // colours can be set to white along with the icons below.
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchView.setQueryHint("请输入商会名称");
        searchAutoComplete.setTextColor(Color.WHITE);
        searchAutoComplete.setHintTextColor(Color.WHITE);
        ((ImageView) searchView.findViewById(android.support.v7.appcompat.R.id.search_button)).setColorFilter(Color.WHITE);
        ((ImageView) searchView.findViewById(android.support.v7.appcompat.R.id.search_go_btn)).setColorFilter(Color.WHITE);
        ((ImageView) searchView.findViewById(android.support.v7.appcompat.R.id.search_close_btn)).setColorFilter(Color.WHITE);
        ((ImageView) searchView.findViewById(android.support.v7.appcompat.R.id.search_voice_btn)).setColorFilter(Color.WHITE);
        ((ImageView) searchView.findViewById(android.support.v7.appcompat.R.id.search_mag_icon)).setColorFilter(Color.WHITE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering has
                // already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (adapter != null) {
                    // An empty query restores the default "not joined" text and passes true to
                    // setEnableRefresh. Any other text shows the no-match message and passes false.
                    if (TextUtils.isEmpty(query)) {
                        adapter.setEmptyView(EmptyViewUtils.createEmptyView(getContext(), "您尚未加入任何商会"));
                        refresh.setEnableRefresh(true);
                    } else {
                        refresh.setEnableRefresh(false);
                        adapter.setEmptyView(EmptyViewUtils.createEmptyView(getContext(), "没有您想要的商会哦！"));
                    }
                    // The adapter's filter runs on every text change, the empty query included, so
                    // the rows shown follow the current text.
                    adapter.getFilter().filter(query);
                }
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Sends a serialized TribeId as the sortTribe body, even when tribeId is null, with a loading
     * indicator bound to this fragment's lifecycle.
     */
    private void requestMyCommerce(final String tribeId) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().sortTribe(JsonUtils.toJson(new TribeId(tribeId))), this)
                .execute(new BaseResultCallback<List<TribeDetail2>>() {
                    @Override
                    public void onSuccess(List<TribeDetail2> result) {
                        // a tribe id was sent: cache the new list and ask the tribe home to reload
                        if (!TextUtils.isEmpty(tribeId)) {
                            TribeInfoCache.setMemberList(result);
                            EventBusUtil.postEvent(new EventBusInfo("tribe_home_finish", "reload_tribes_data"));
                        }
                        // The response replaces the whole list. The empty view goes back to the
                        // "not joined" text, which also undoes a no-match text left over from a
                        // search.
                        adapter.setNewData(result);
                        adapter.setEmptyView(EmptyViewUtils.createEmptyView(getContext(), "您尚未加入任何商会"));
                        // finishRefresh runs only while a pull-refresh is in progress, so loads
                        // started from loadData or the sort button leave the layout alone.
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        // On failure the list keeps its current data; only the empty view, a toast
                        // with the server message and the refresh indicator change.
                        adapter.setEmptyView(EmptyViewUtils.createEmptyView(getContext(), "您尚未加入任何商会"));
                        ToastUtils.show(exception.getErrorMessage());
                        if (refresh != null && refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }
}
