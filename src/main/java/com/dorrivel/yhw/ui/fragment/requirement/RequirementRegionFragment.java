/*
 * Lists the child regions of one parent region id, fetched from SystemService.getArea, and reports
 * a tapped row to an OnRegionPickedListener. newInstance stores the parent id in the arguments,
 * init reads it back, and initData starts the request. On success the adapter is built, and a
 * click handler is put on each row view as it attaches. setListener has to be called before the
 * first tap, because the click handler calls the listener directly.
 */
package com.dorrivel.yhw.ui.fragment.requirement;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.RequirementRegionItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.system.RegionIdParams;
import com.dorrivel.yhw.data.model.response.system.Region;
import com.dorrivel.yhw.data.service.SystemService;

public class RequirementRegionFragment extends BaseFragment {

    public final static String REGION_ID_KEY = "region_id";
    /**
     * Parent id whose children this tab lists; the dialog passes 1 for the top level.
     */
    private int regionId;
    @BindView(R.id.region_list)
    RecyclerView regionList;

    private BaseRvAdapter<Region> regionAdapter;
    private OnRegionPickedListener listener;

    public static RequirementRegionFragment newInstance(int regionId) {
        Bundle args = new Bundle();
        args.putInt(REGION_ID_KEY, regionId);
        RequirementRegionFragment fragment = new RequirementRegionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Reads the parent id stored by newInstance; Bundle.getInt returns 0 if the key is
        // missing.
        regionId = getArguments().getInt(REGION_ID_KEY);
        setLazyLoad(false);
    }

    @Override
    public void initData() {
        super.initData();
        loadRegions();
    }

    /**
     * The parent id is sent as JSON built from RegionIdParams, with the id converted to text, so
     * 10 becomes "10".
     */
    private void loadRegions() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(RetrofitManager.createService(SystemService.class)
                        .getArea(JsonUtils.toJson(new RegionIdParams(String.valueOf(regionId)))),
                        this)
                .execute(new BaseResultCallback<ListData<Region>>() {
                    @Override
                    public void onError(RequestResultException exception) {

                    }

                    @Override
                    public void onSuccess(ListData<Region> listData) {
                        // The adapter and the click handler both index the same listDate list, so
                        // an adapter position maps straight to a Region.
                        regionAdapter = new BaseRvAdapter<Region>(listData.listDate) {
                            @Override
                            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                                return new RequirementRegionItem();
                            }
                        };
                        regionAdapter.getExtraHelper().setLoadMoreEnabled(false);
                        regionList.setAdapter(regionAdapter);
                        // Handlers are attached as rows attach, so rows created or recycled later
                        // also get one.
                        regionList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                            @Override
                            public void onChildViewAttachedToWindow(View view) {
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Turns the tapped row's position into its Region, parses
                                        // the text id to an int and passes the name and id to the
                                        // listener. A non-numeric id makes Integer.parseInt throw
                                        // NumberFormatException.
                                        int position = regionList.getChildAdapterPosition(view);
                                        listener.onRegionPicked(listData.listDate.get(position).regionName,
                                                Integer.parseInt(listData.listDate.get(position).regionId));
                                    }
                                });
                            }

                            @Override
                            public void onChildViewDetachedFromWindow(View view) {

                            }
                        });
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_region_list;
    }

    @Override
    public void initEvent() {

    }

    public void setListener(OnRegionPickedListener listener) {
        this.listener = listener;
    }

    public interface OnRegionPickedListener {
        void onRegionPicked(String regionName, int id);
    }
}
