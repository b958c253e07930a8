/*
 * Shows a pull-to-refresh list of announcements for the list id and user type passed as arguments.
 * newInstance stores both values, init reads them back, and loadAnnouncements sends them as JSON
 * to the tribe API on every onResume and on every pull. Each successful reply replaces the adapter
 * with a new one built over the returned list. The refresh indicator is closed on both success and
 * error, so a pull never leaves it spinning.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.TribeVisitor;
import com.dorrivel.tribes_module.data.response.tribe.Announcement;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.AnnouncementItem;
import com.dorrivel.lib.ui.view.UniversalDividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AnnouncementListFragment extends BaseFragment {

    /**
     * Read from "user_type", or 0 when that key is absent. Only its comparison with
     * R.string.caller reaches the request.
     */
    private int userType;
    /**
     * Read from "announcement_list_id"; null if the arguments lack that key.
     */
    private String             listId;
    /**
     * Replaced on every successful load rather than updated in place.
     */
    private BaseRvAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView          recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout    refresh;

    /**
     * These keys must match the ones read in init.
     */
    public static AnnouncementListFragment newInstance(String listId, int userType) {
        AnnouncementListFragment fragment = new AnnouncementListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("announcement_list_id",listId);
        bundle.putInt("user_type",userType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.simple_refresh_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        listId = getArguments().getString("announcement_list_id");
        userType = getArguments().getInt("user_type",0);
    }

    @Override
    public void initEvent() {

        // A pull reloads through the same path that onResume uses.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadAnnouncements();
            }
        });

        // Added in initEvent rather than in each load, because every addItemDecoration call adds
        // another divider.
        recyclerView.addItemDecoration(new UniversalDividerItemDecoration(getContext(), 0, 1, R.color.gray_b));
    }

    @Override
    public void initData() {
      super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the fragment resumes.
        loadAnnouncements();
    }

    /**
     * The request is tied to this fragment's lifecycle. The boolean given to TribeVisitor is true
     * only when userType equals the R.string.caller resource id.
     */
    private void loadAnnouncements() {
        HttpRequestBuilderImpl.create(getContext())
                              .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().getAnnouncementList(JsonUtils.toJson(new TribeVisitor(listId,
                                      userType == R.string.caller))), this)
                              .execute(new BaseResultCallback<List<Announcement>>() {
                                  @Override
                                  public void onSuccess(List<Announcement> result) {
                                      // Only a pull-triggered load has an indicator to close;
                                      // loads from onResume skip this.
                                      if (refresh.isRefreshing()) {
                                          refresh.finishRefresh();
                                      }
                                      // A new adapter is set each time, so rows from the previous
                                      // load are dropped.
                                      adapter = new BaseRvAdapter<Announcement>(result) {
                                          @Override
                                          protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                                              return new AnnouncementItem();
                                          }
                                      };
                                      recyclerView.setAdapter(adapter);
                                      adapter.getExtraHelper().setLoadMoreEnabled(false);
                                  }

                                  @Override
                                  public void onError(RequestResultException e) {
                                      // On error any earlier list stays on screen; only the
                                      // indicator is closed.
                                      if (refresh.isRefreshing()) {
                                          refresh.finishRefresh();
                                      }
                                  }
                              });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
