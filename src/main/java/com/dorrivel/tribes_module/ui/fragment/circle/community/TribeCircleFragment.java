/*
 * Shows a tribe's circle page: a header with the member card, background and unread-message strip,
 * an empty-state view, and a paged list of topics. The fragment only renders, while a
 * CommunityPresenter does the loading and acting and reports back through onItemChosen with an int
 * type code that picks how the payload is cast and shown. Row actions record the affected adapter
 * position in actionPosition or deletePosition, so a later callback can update or remove that row.
 * A broadcast receiver, registered in initView and unregistered in onDestroy, reacts to actions
 * named after four other fragments by reloading the topics or re-fetching one topic.
 */
package com.dorrivel.tribes_module.ui.fragment.circle.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.response.message.TribeMessageSummary;
import com.dorrivel.tribes_module.data.response.dynamic.TribeMemberCard;
import com.dorrivel.tribes_module.data.response.dynamic.TribeTopicItem;
import com.dorrivel.tribes_module.item.circle.CircleDetailItem;
import com.dorrivel.tribes_module.ui.fragment.circle.CircleCommentFragment;
import com.dorrivel.tribes_module.ui.fragment.circle.CircleTopicDetailsFragment;
import com.dorrivel.tribes_module.ui.fragment.circle.MyReleaseTopicFragment;
import com.dorrivel.tribes_module.ui.fragment.circle.community.presenter.CommunityPresenter;
import com.dorrivel.tribes_module.ui.fragment.circle.community.presenter.CommunityPresenterImpl;
import com.dorrivel.tribes_module.ui.fragment.circle.community.callback.CommunityCallback;
import com.dorrivel.tribes_module.ui.fragment.release.ReleaseDynamicsFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 圈子首页
 */

public class TribeCircleFragment extends BaseFragment implements View.OnClickListener, CommunityCallback {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;

    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R2.id.toolbar_release)
    ImageView toolbarRelease;

    @BindView(R2.id.toolbar_back)
    Toolbar toolbarBack;

    /**
     * Bound string resource, used in the type 2 case as a format pattern for the unread-message
     * count.
     */
    @BindString(R2.string.new_message_hint)
    String newMessageHint;

    /**
     * Created in initHeadView, it holds the topic rows below two header views: the profile header
     * and the empty-state hint.
     */
    private BaseRvAdapter<TribeTopicItem> adapter;

    private CommunityPresenter presenter;

    /**
     * These views come from a separate layout added as an adapter header, so they are looked up by
     * hand in initHeadView instead of being bound.
     */
    private View headView;
    private LinearLayout listViewHead;
    private ImageView bgImg;
    private ImageView headAvatar;
    private TextView memberNameTv;
    private LinearLayout messageLayout;
    private ImageView logoAvatar;
    private TextView messageNum;
    private View emptyHint;

    private ActionReceiver actionReceiver;

    /**
     * Adapter position of the row last praised or commented on, or -1 if none. Type 6 results and
     * comment broadcasts use it to find the row, subtracting one to get the data index.
     */
    private int actionPosition = -1;
    /**
     * Adapter position of the row whose delete dialog was last opened, or -1 until then. onDismiss
     * removes that row.
     */
    private int deletePosition = -1;
    /**
     * Current user's id, read in initView and handed to every row's CircleDetailItem.
     */
    private String customerId = "";

    /**
     * Attaches an empty argument Bundle, so no arguments are passed in.
     */
    public static TribeCircleFragment newInstance() {
        TribeCircleFragment fragment = new TribeCircleFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tribe_circle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Each action string is a fragment's class name, so those screens signal changes by
        // broadcasting under that name. onDestroy unregisters the receiver.
        actionReceiver = new ActionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ReleaseDynamicsFragment.class.getName());
        filter.addAction(MyReleaseTopicFragment.class.getName());
        filter.addAction(CircleTopicDetailsFragment.class.getName());
        filter.addAction(CircleCommentFragment.class.getName());
        getContext().registerReceiver(actionReceiver, filter);
        setPreload(true);
        customerId = DisplayUtils.getUserId(getContext());
        // The presenter is created here and used by every later lifecycle method. onDestroy clears
        // it.
        presenter = new CommunityPresenterImpl(this);
    }

    @Override
    public void loadData() {
        // Builds the adapter and header views before starting the presenter, so onItemChosen has
        // an adapter and views to fill when results arrive.
        initHeadView();
        presenter.start();
    }

    @Override
    public void release() {
        // Pull-to-refresh asks the presenter to reload. The spinner is stopped in onItemChosen
        // when a type 4 or 5 result comes back.
        refresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after loadData.
        presenter.loadMore();
    }

    private void initHeadView(){
        // Inflated with no parent, so the header is attached only through the adapter's header
        // helper below.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.head_top_circle_item, null);
        listViewHead = (LinearLayout) headView.findViewById(R.id.list_view_head);
        bgImg = (ImageView) headView.findViewById(R.id.bg_img);
        headAvatar = (ImageView) headView.findViewById(R.id.head_avatar);
        memberNameTv = (TextView) headView.findViewById(R.id.member_name_tv);
        messageLayout = (LinearLayout) headView.findViewById(R.id.message_layout);
        logoAvatar = (ImageView) headView.findViewById(R.id.logo_avatar);
        messageNum = (TextView) headView.findViewById(R.id.message_num);
        adapter = new BaseRvAdapter<TribeTopicItem>() {
            @Override
            protected RvConvertViewHolder.ConvertListener<TribeTopicItem> createConvertHelper(int position) {
                // Each created helper gets a new CircleDetailItem with the user id and a listener
                // that routes row actions back to this fragment.
                CircleDetailItem item = new CircleDetailItem(customerId);
                item.setOnCircleDetailItemListener(new CircleDetailItem.OnItemActionListener() {
                    @Override
                    public void onDelete(int position,final String topicId,final String tribes_id) {
                        // The position is stored before the dialog shows. The row itself is
                        // removed only later, in onDismiss.
                        deletePosition = position;
                        OverallSingleDiaLog.getInstance(TribeCircleFragment.this.getContext(), TribeCircleFragment.this.getLifecycle())
                                .newBuilder()
                                .setMessage("提示")
                                .setTitle("是否删除此话题")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        // Dismisses first, then asks the presenter to delete the
                                        // topic by its topic and tribe ids.
                                        presenter.deleteTopic(topicId,tribes_id);
                                    }
                                }).build(new String[0]).show();
                    }

                    @Override
                    public void onCancelPraise(String topicId, String tribeId ,int position) {

                    }

                    @Override
                    public void onPraise(String topicId, String tribeId ,int position) {
                        // Recorded so that the type 6 result can patch the counts on this row.
                        actionPosition = position;
                        presenter.likeTopic(topicId, tribeId);
                    }

                    @Override
                    public void onComment(int position) {
                        // Only records the position. The comment screen's broadcast later uses it
                        // to re-fetch this topic.
                        actionPosition = position;
                    }
                });
                return item;
            }
        };
        recyclerView.setAdapter(adapter);
        // The profile header is added first and the empty-state hint second. Case 5 shows or hides
        // the hint.
        adapter.getExtraHelper().addHeader(headView);
        emptyHint = LayoutInflater.from(getContext()).inflate(R.layout.tribe_circle_empty_hint, null);
        adapter.getExtraHelper().addHeader(emptyHint);
        // Load-more stays off until a non-empty first page arrives.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        toolbarRelease.setOnClickListener(this);
        // Back navigation finishes the whole hosting activity, not just this fragment.
        toolbarBack.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // These clicks go to onClick, where the presenter acts on the view id.
        headAvatar.setOnClickListener(this);
        bgImg.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
    }

    @Override
    public void onItemChosen(Object o, int type) {
        switch (type) {
            case 4:
                TribeMemberCard tribeMember = (TribeMemberCard) o;
                String name = tribeMember.memberName;
                memberNameTv.setText(StringUtils.isEmpty(name) ? "" : name);
                toolbarTitle.setText(StringUtils.isEmpty(tribeMember.name) ? "" : tribeMember.name);
                // The background path is expanded to a full URL through AppConfig. The avatar is
                // loaded as given, with a default drawable shown while loading and on error.
                ImageLoader.with(getContext()).asDrawable().load(AppConfig.toFullImgUrl(tribeMember.bgImg)).into(bgImg);
                ImageLoader.with(getContext()).asDrawable().error(R.mipmap.member_default).placeholder(R.mipmap.member_default).load(tribeMember.logoAvatar).into(headAvatar);
                // Ends the pull-to-refresh spinner if one is running.
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                break;
            case 3:
                String imgUrl = (String) o;
                ImageLoader.with(getContext()).asDrawable().load(imgUrl).into(bgImg);
                break;
            case 5:
                ListData listData = (ListData) o;
                // Page 1 replaces the list, and any later page is appended.
                boolean isFirstPage = listData.currentPage == 1;
                if (isFirstPage) {
                    if (listData.listDate != null && listData.listDate.size() > 0) {
                        adapter.setData(listData.listDate);
                        // Set on each non-empty first page. It requests the presenter's next page
                        // when the list scrolls to its end.
                        adapter.getExtraHelper().setOnLoadMoreListener(new com.jallatro.adapter.convert.loadmore.LoadMoreRequester() {
                            @Override
                            public void requestLoadMore() {
                                presenter.loadNextPage();
                            }
                        });
                        emptyHint.setVisibility(View.GONE);
                        adapter.getExtraHelper().setLoadMoreEnabled(true);
                    } else {
                        // An empty or null first page clears the existing rows in place, shows the
                        // empty hint and turns load-more off.
                        adapter.getData().removeAll(adapter.getData());
                        adapter.notifyDataSetChanged();
                        emptyHint.setVisibility(View.VISIBLE);
                        adapter.getExtraHelper().setLoadMoreEnabled(false);
                    }
                } else {
                    // A later page appends to the adapter's own data list and notifies only the
                    // inserted range.
                    int start = adapter.getItemCount() - 1;
                    adapter.getData().addAll(listData.listDate);
                    adapter.notifyItemRangeInserted(start, listData.listDate.size());
                }
                // a full page of 10 items means more may follow
                int pageSize = listData.listDate == null ? 0 : listData.listDate.size();
                // A page of 10 items gives onLoadComplete(false, true), 4 items give (false,
                // false), and none or a null list gives (true, false).
                adapter.getExtraHelper().onLoadComplete(pageSize == 0, pageSize == 10);
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                break;
            case 2:
                TribeMessageSummary summary = (TribeMessageSummary) o;
                // messageNum arrives as a string and is parsed, so a non-numeric value throws
                // NumberFormatException. A count above zero, say 3, shows the strip with the
                // sender's avatar and the hint pattern filled with 3. Zero or below hides the
                // strip.
                int num = Integer.parseInt(summary.messageNum);
                if (num > 0) {
                    messageLayout.setVisibility(View.VISIBLE);
                    ImageLoader.with(getContext()).asDrawable()
                            .placeholder(R.mipmap.default_img_small)
                            .error(R.mipmap.default_img_small)
                            .load(summary.logoAvatar)
                            .into(logoAvatar);
                    messageNum.setText(String.format(newMessageHint, num));
                } else {
                    messageLayout.setVisibility(View.GONE);
                }
                break;
            case 6:
                TribeTopicItem topic = (TribeTopicItem) o;
                // Patches only when a row was praised or commented on. The counts, the user's own
                // upvote flag and the upvote and comment info are copied onto the existing row
                // object, and then that position is rebound.
                if(actionPosition != -1){
                    // adapter positions are shifted by one for the header view
                    TribeTopicItem item = (TribeTopicItem) adapter.getData().get(actionPosition - 1);
                    item.commentNum = topic.commentNum;
                    item.upvoteNum = topic.upvoteNum;
                    item.myUpvote = topic.myUpvote;
                    item.upvoteInfo = topic.upvoteInfo;
                    item.commentInfo = topic.commentInfo;
                    adapter.notifyItemChanged(actionPosition);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onDismiss() {
        // Removes the recorded row from the data at one below its adapter position, then animates
        // the removal at the adapter position.
        if(deletePosition != -1){
            adapter.getData().remove(deletePosition - 1);
            adapter.notifyItemRemoved(deletePosition);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded without calling super, and the presenter interprets the request
        // code.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps a repeated onDestroy from unregistering twice.
        if (actionReceiver != null) {
            getContext().unregisterReceiver(actionReceiver);
            actionReceiver = null;
        }
        // Runs after the receiver is unregistered, so no broadcast reaches the presenter once it
        // is released.
        presenter.destroy();
        presenter = null;
    }

    @Override
    public void onClick(View view) {
        // Every listener-registered click is passed on as a view id, and the presenter chooses the
        // action.
        presenter.onViewClick(view.getId());
    }

    /**
     * An inner class, so it can reach the presenter, the adapter and actionPosition.
     */
    class ActionReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts from the release, own-topic and topic-detail screens reload the whole
            // topic list.
            if(action.equals(ReleaseDynamicsFragment.class.getName())
                    || action.equals(MyReleaseTopicFragment.class.getName())
                    || action.equals(CircleTopicDetailsFragment.class.getName())){
                presenter.refreshTopics();
            } else if (action.equals(CircleCommentFragment.class.getName())) {
                if (actionPosition != -1) {
                    TribeTopicItem item = (TribeTopicItem) adapter.getData().get(actionPosition - 1);
                    presenter.showTopic(item.tribeId, item.id);
                }
            }
        }
    }

}
