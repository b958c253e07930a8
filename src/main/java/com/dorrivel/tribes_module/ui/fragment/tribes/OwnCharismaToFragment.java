/*
 * Shows a paged photo album for one person: a header with the person's name, photo count and top
 * image, followed by album items, with pull-to-refresh and load-more. Launch extras choose the
 * mode: tag picks the staff or the user endpoints for loading and deleting, and user_type hides or
 * shows the upload button. loadData builds the adapter and header before the first request; after
 * that every load goes through loadData2, and each successful response lands in showAlbums, which
 * replaces the list on page one and appends otherwise. The shared pageParams holds the page
 * cursor: refresh, a delete success and a release broadcast reset it, load-more advances it, and a
 * failed later page steps it back.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder.ConvertListener;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.request.tribe.AlbumId;
import com.dorrivel.tribes_module.data.request.tribe.AlbumListData;
import com.dorrivel.tribes_module.data.request.tribe.StaffId;
import com.dorrivel.tribes_module.data.request.tribe.TribeUserIds;
import com.dorrivel.tribes_module.data.response.tribe.AlbumItemInfo;
import com.dorrivel.tribes_module.item.tribe.OwnCharismaToItem;
import com.dorrivel.tribes_module.ui.activity.tribes.ReleasePersonalDemeanourActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 个人形象写真
 */

public class OwnCharismaToFragment extends BaseFragment {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    private BaseRvAdapter<AlbumItemInfo> adapter;
    /**
     * These header views are looked up in initRecyclerView from the inflated header layout, not
     * bound by id, because the header lives inside the adapter rather than in the fragment layout.
     */
    private TextView photoTotal;
    private TextView topName;
    private ImageView topImage;
    private String staffId;
    private int tag;//R.string.pre_entry 或 R.string.normal_input
    private String tribeId;//部落id
    //判断是自己还是别人的主页标识
    private  int userType;
    /**
     * Registered in initView and unregistered in onDestroy; it is set to null once unregistered,
     * so the unregister runs at most once.
     */
    private ReleaseReceiver receiver;
    private String userId = "";

    @BindView(R2.id.upload_photo_btn)
    Button uploadPhotoBtn;

    private String loginUserId = "";

    /**
     * Page cursor shared by both album requests, which serialize it as the paging argument. Its
     * currPage decides in showAlbums whether a response replaces the list or extends it.
     */
    private PageParams pageParams = new PageParams();

    @BindString(R2.string.format_photo_total)
    String formatPhotoTotal;

    /**
     * The arguments bundle is empty; every setting is read from the host activity's intent in
     * initView.
     */
    public static OwnCharismaToFragment newInstance() {
        OwnCharismaToFragment fragment = new OwnCharismaToFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_own_charisma_to;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The receiver is registered before any data loads, so a matching broadcast received while
        // this fragment exists triggers a reload.
        receiver = new ReleaseReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ReleasePersonalDemeanourActivity.class.getName());
        getContext().registerReceiver(receiver, filter);

        // tag is compared with the ids R.string.pre_entry and R.string.normal_input. A value
        // matching neither, including 0 when the extra is absent, makes loads, deletes and the
        // header image do nothing.
        tag = getActivity().getIntent().getIntExtra("tag", 0);
        staffId = getActivity().getIntent().getStringExtra("staff_id");

        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        tribeId = StringUtils.isEmpty(tribeId) ? "" : tribeId;

        userType = getActivity().getIntent().getIntExtra("user_type", 0);

        userId = getActivity().getIntent().getStringExtra("user_id");
        // userId is kept non-null here because initRecyclerView calls equals on it to pick the
        // upload button label.
        userId = StringUtils.isEmpty(userId) ? "" : userId;

        loginUserId = DisplayUtils.getUserId(getContext());
    }

    @Override
    public void loadData() {
        // initRecyclerView must run first, because it creates the adapter and header views that
        // showAlbums and showHeader write to.
        initRecyclerView();
        loadData2();
    }

    private void loadData2() {
        if (tag == R.string.pre_entry) {
            loadStaffAlbums();
        }else if (tag == R.string.normal_input){
            loadUserAlbums();
        }
    }
    @Override
    public void release() {
        // Pull-to-refresh resets paging, so the reload starts over instead of fetching the page
        // after the last one loaded. The indicator is finished in showAlbums or in the error
        // callbacks.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageParams.resetPage();
                loadData2();
            }
        });
    }

    private void loadUserAlbums() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().getAlbumInfo(JsonUtils.toJson(new TribeUserIds(userId, tribeId)), JsonUtils.toJson(pageParams)), this)
                .execute(new BaseResultCallback<AlbumListData<AlbumItemInfo>>() {
                    @Override
                    public void onSuccess(AlbumListData<AlbumItemInfo> result) {
                        showAlbums(result);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On failure the refresh indicator is stopped if it is showing, and a
                        // failed later page is stepped back and its footer completed. The list
                        // keeps what it had.
                        if (pageParams.currPage > 1) {
                            // Stepping the cursor back means the next load-more request asks for
                            // the same failed page again rather than skipping past it.
                            pageParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(true, true);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    private void loadStaffAlbums() {
        // Staff albums are requested by staff id alone, while user albums use user id plus tribe
        // id. Both responses share the AlbumListData shape and go to showAlbums.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getTribeApi().getStaffAlbumInfo(JsonUtils.toJson(new StaffId(staffId)), JsonUtils.toJson(pageParams)), this)
                .execute(new BaseResultCallback<AlbumListData<AlbumItemInfo>>() {
                    @Override
                    public void onSuccess(AlbumListData<AlbumItemInfo> result) {
                        showAlbums(result);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        // On page one nothing is rolled back and the footer is left alone, since
                        // the cursor is already at the first page.
                        if (pageParams.currPage > 1) {
                            pageParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(true, true);
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    private void showAlbums(AlbumListData<AlbumItemInfo> data) {
        try {
            List<AlbumItemInfo> mLists = data.listDate;
            // Page one rebuilds the view: the header is filled, the data is replaced, and
            // load-more stays on only if a full page came back. For example, with perPage at 10, a
            // response of 10 items enables load-more and one of 7 disables it.
            if (pageParams.currPage == 1) {
                showHeader(data.realName, data.albumsListCount, data.bgImg);
                adapter.setData(mLists);
                adapter.getExtraHelper().setLoadMoreEnabled(mLists.size() == pageParams.perPage);
            } else {
                // Later pages are appended after the current item count, and only that range is
                // notified. onLoadComplete is told whether another full page may follow.
                int position =  adapter.getItemCount();
                adapter.getData().addAll(mLists);
                adapter.notifyItemRangeInserted(position, mLists.size());
                adapter.getExtraHelper().onLoadComplete(false, mLists.size() == pageParams.perPage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
    }


    private void showHeader(String realName, int albumsListCount, String bgImg) {
        // formatPhotoTotal is a format string from resources, filled with the album count.
        photoTotal.setText(String.format(formatPhotoTotal, albumsListCount));
        topName.setText(realName);
        // Staff mode shows the bundled default background. User mode loads bgImg after turning it
        // into a full URL, with a fallback image shown while loading and on error.
        if (tag == R.string.pre_entry) {
            ImageLoader.with(getContext())
                    .asBitmap()
                    .load(R.mipmap.default_bg)
                    .into(topImage);
        }else if (tag == R.string.normal_input) {
            ImageLoader.with(getContext())
                    .asBitmap()
                    .placeholder(R.mipmap.default_img_zuixian)
                    .error(R.mipmap.default_img_zuixian)
                    .load(AppConfig.toFullImgUrl(bgImg))
                    .into(topImage);
        }

    }


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The upload button is hidden when user_type equals R.string.caller. Otherwise its label
        // depends on the mode, and in user mode also on whether the viewed user is the logged-in
        // user.
        if (userType == R.string.caller) {
            uploadPhotoBtn.setVisibility(View.GONE);
        }else {
            uploadPhotoBtn.setVisibility(View.VISIBLE);

            if (tag == R.string.normal_input) {
                uploadPhotoBtn.setText(userId.equals(loginUserId) ? "上传图片" : "帮他添加形象");
            }else if (tag == R.string.pre_entry) {
                uploadPhotoBtn.setText( "帮他添加形象");
            }
        }

        adapter = new BaseRvAdapter<AlbumItemInfo>() {
            @Override
            protected ConvertListener<AlbumItemInfo> createConvertHelper(int viewType) {
                // Each item receives the tribe, viewed-user and logged-in user ids, and reports
                // edit and delete taps back through the listener set here.
                OwnCharismaToItem convertListener = new OwnCharismaToItem(tribeId, userId,loginUserId);
                convertListener.setListener(new OwnCharismaToItem.ActionListener() {
                    @Override
                    public void onRevise(AlbumItemInfo albumItemInfo) {
                        openReleaseActivity(ReleasePersonalDemeanourFragment.EDIT_ALBUM_TYPE, albumItemInfo);
                    }

                    @Override
                    public void onDelete(final String albumId) {
                        // Deletion asks for confirmation first. Both buttons dismiss the dialog,
                        // and only the positive one calls deleteAlbum.
                        OverallSingleDiaLog
                                .getInstance(getContext(), getLifecycle())
                                .newBuilder()
                                .setMessage("提示")
                                .setTitle("确定删除吗?")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        deleteAlbum(albumId);
                                    }
                                })
                                .build()
                                .show();
                    }
                });
                return convertListener;
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
            @Override
            public void requestLoadMore() {
                // Load-more advances the cursor and reuses loadData2, so the response takes the
                // append branch of showAlbums.
                pageParams.nextPage();
                loadData2();
            }
        });

        // The header view is inflated without a parent and handed to the adapter's helper as a
        // header, so it is not part of the fragment layout.
        View topView = LayoutInflater.from(getContext()).inflate(R.layout.own_charisma_to_top_view, null);
        photoTotal = (TextView) topView.findViewById(R.id.photo_total);
        topName = (TextView) topView.findViewById(R.id.top_name);
        topImage = (ImageView) topView.findViewById(R.id.own_charisma_top_img);

        adapter.getExtraHelper().addHeader(topView);
    }



    private void deleteAlbum(String albumId) {
        Flowable<HttpResult<String>> flowable = null;
        // The delete endpoint follows the same tag split as loading. When neither tag matches,
        // flowable stays null and no request is made.
        if (tag == R.string.pre_entry) {
            flowable = ApiLocator.getTribeApi().deleteStaffAlbum(JsonUtils.toJson(new AlbumId(albumId)));
        }else if (tag == R.string.normal_input) {
            flowable = ApiLocator.getTribeApi().deleteAlbum(JsonUtils.toJson(new AlbumId(albumId)));
        }

        if (flowable != null) {
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableLoadingWithLifecycle(flowable, this)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            ToastUtils.show(getErrorMessage());
                            // After a successful delete the album reloads from the start, so the
                            // removed item disappears and showHeader refreshes the photo count.
                            pageParams.resetPage();
                            loadData2();
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtils.show(e.getErrorMessage());
                        }
                    });
        }
    }


    @OnClick(R2.id.upload_photo_btn)
    public void onViewClicked() {
        // Upload passes no album item; openReleaseActivity then adds the user, tribe and login ids
        // instead.
        openReleaseActivity(ReleasePersonalDemeanourFragment.UPLOAD_ALBUM_TYPE, null);
    }

    private void openReleaseActivity(String type, AlbumItemInfo albumItemInfo) {
        // Every launch carries type, tag and staff_id. Edit adds the album item, upload adds the
        // id extras, and any other type adds neither.
        Intent intent = new Intent(getContext(), ReleasePersonalDemeanourActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tag", tag);
        intent.putExtra("staff_id", staffId);
        if (type.equals(ReleasePersonalDemeanourFragment.EDIT_ALBUM_TYPE)) {
            intent.putExtra("album_item_info", albumItemInfo);
        }else if (type.equals(ReleasePersonalDemeanourFragment.UPLOAD_ALBUM_TYPE)) {
            intent.putExtra("user_id", userId);
            intent.putExtra("tribe_id", tribeId);
            intent.putExtra("login_user_id", loginUserId);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in initView; the null check keeps a second destroy from
        // unregistering twice.
        if (receiver != null) {
            getContext().unregisterReceiver(receiver);
            receiver = null;
        }

    }

    class ReleaseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts whose action is the release activity's class name trigger a reload
            // from the start.
            if (intent.getAction().equals(ReleasePersonalDemeanourActivity.class.getName())) {
                pageParams.resetPage();
                loadData2();
            }
        }
    }
}
