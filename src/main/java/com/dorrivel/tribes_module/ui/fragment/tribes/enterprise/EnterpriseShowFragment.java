package com.dorrivel.tribes_module.ui.fragment.tribes.enterprise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseNotReadNum;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseUserTopic;
import com.dorrivel.tribes_module.data.response.tribe.TribePost;
import com.dorrivel.tribes_module.item.tribe.EnterpriseShowItem;
import com.dorrivel.tribes_module.ui.activity.circle.CircleCommentActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.EnterpriseMessageHistoryActivity;
import com.dorrivel.tribes_module.ui.activity.tribes.EnterpriseShowActivity;
import com.dorrivel.tribes_module.ui.fragment.tribes.ReleaseEnterpriseTopicFragment;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.presenter.EnterprisePresenter;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.presenter.EnterprisePresenterImpl;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.view.EnterpriseView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lists enterprise topics in one of two modes chosen by the "type" argument. In USER_KEY mode a
 * header row sits above the topics, so adapter positions are one higher than data indexes.
 */
public class EnterpriseShowFragment extends BaseFragment implements View.OnClickListener, EnterpriseView {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindString(R2.string.new_message_hint)
    String newMessageHint;
    @BindString(R2.string.certain_person_enterprise_show)
    String certainPersonEnterpriseShow;

    private ImageView bgImage;
    private ImageView avatarView;
    private TextView memberNameView;

    private LinearLayout messageLayout;
    private ImageView logoView;
    private TextView messageNumView;

    /**
     * Adapter position of the row waiting for a refreshed post. -1 means none. It is set by the
     * item callbacks, consumed by case 6 of showData and then reset.
     */
    private int pendingPosition = -1;
    private BaseRvAdapter adapter;
    private View headerView;

    /**
     * Topic id from the last comment tap. A broadcast with this class's name reloads that topic.
     * It stays "" until a comment is opened.
     */
    private String objId = "";
    private String type = "";

    private EnterprisePresenter presenter;
    private ActionReceiver receiver;

    public static final String TRIBE_KEY = "is_tribe";
    public static final String USER_KEY = "is_user";

    /**
     * type should be TRIBE_KEY or USER_KEY. It must be non-null, because setupAdapter calls
     * type.equals on it.
     */
    public static EnterpriseShowFragment newInstance(String type) {

        EnterpriseShowFragment fragment = new EnterpriseShowFragment();

        Bundle bundle = new Bundle();
        bundle.putString("type", type);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enterprise_show;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered on the host activity here and unregistered in onDestroy. Each action string
        // is a class name, so senders must use the same name.
        receiver = new ActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ReleaseEnterpriseTopicFragment.class.getName());
        intentFilter.addAction(EnterpriseShowFragment.class.getName());
        getActivity().registerReceiver(receiver, intentFilter);

        type = getArguments().getString("type");
        presenter = new EnterprisePresenterImpl(this);
    }

    @Override
    public void loadData() {
        // The adapter and header views must exist before the presenter starts, because every
        // showData case writes into them.
        setupAdapter();
        presenter.start(type);
    }

    @Override
    public void release() {
        refresh.setOnRefreshListener(new OnRefreshListener() {//刷新处理
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh();
            }
        });
    }

    private void setupAdapter() {
        adapter = new BaseRvAdapter() {
            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int viewType) {
                // Each item gets the current mode, so it can render tribe and user topics
                // differently.
                EnterpriseShowItem item = new EnterpriseShowItem(type, getContext());

                item.setListener(new EnterpriseShowItem.ItemListener() {
                    @Override
                    public void deleteItem(String targetId) {
                        OverallSingleDiaLog.getInstance(getContext(), getLifecycle())
                                .newBuilder().setMessage("提示")
                                .setTitle("是否删除此话题")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Removal only runs after the user confirms in the dialog.
                                        presenter.removeMember(targetId);
                                    }
                                }).build().show();

                    }

                    @Override
                    public void praiseItem(String targetId, int position) {
                        // Remembered so that case 6 can patch this row in place, without reloading
                        // the list.
                        pendingPosition = position;
                        presenter.loadTribeInfo(targetId);
                    }

                    @Override
                    public void commentItem(String targetId, String commentId, boolean isComment, String name, int position) {
                        pendingPosition = position;
                        objId = targetId;
                        Intent intent = new Intent(getContext(), CircleCommentActivity.class);
                        // This extra is a string resource id (an int), not the text itself.
                        intent.putExtra("type", R.string.enterprise_show);
                        intent.putExtra("obj_id", targetId);
                        // The reply extras are sent only when answering an existing comment.
                        if (isComment) {
                            intent.putExtra("comment_type", isComment);
                            intent.putExtra("comment_id", commentId);
                            intent.putExtra("comment_be_returned_name", name);
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void replyComment(String targetId, String commentId, int position) {
                        pendingPosition = position;
                        presenter.deleteTopic(targetId, commentId);

                    }
                });
                return item;
            }

        };
        recyclerView.setAdapter(adapter);

        // Only user mode inflates the header. In tribe mode bgImage, messageLayout and logoView
        // stay null, so showData cases 2, 3 and 5 apply only in user mode.
        if (type.equals(USER_KEY)) {
            headerView = LayoutInflater.from(getContext()).inflate(R.layout.head_top_enterprise_item, null);
            bgImage = headerView.findViewById(R.id.bg_img);
            avatarView = headerView.findViewById(R.id.head_avatar);
            memberNameView = headerView.findViewById(R.id.member_name_tv);

            messageLayout = headerView.findViewById(R.id.message_layout);
            logoView = headerView.findViewById(R.id.logo_avatar);
            messageNumView = headerView.findViewById(R.id.message_num);

            adapter.getExtraHelper().addHeader(headerView);
            // Load-more stays off until a non-empty first page turns it on.
            adapter.getExtraHelper().setLoadMoreEnabled(false);

            bgImage.setOnClickListener(this);
            avatarView.setOnClickListener(this);
            messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), EnterpriseMessageHistoryActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * The parameter type is a result code and shadows the field. Case 6 reads the field as
     * this.type. Codes: 1 is a topic page, 2 is the user header, 5 is a background URL, 3 is the
     * unread count, 6 is one updated post.
     */
    @Override
    public void showData(Object data, int type) {
        switch (type) {
            case 1:
                ListData listData = (ListData) data;

                // Page 1 replaces the list. Later pages append, so they must carry a non-null
                // listDate.
                if (listData.currentPage == 1) {
                    if (listData.listDate != null && listData.listDate.size() > 0) {
                        adapter.setData(listData.listDate);
                        adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                            @Override
                            public void requestLoadMore() {
                                presenter.loadNextPage();
                            }
                        });
                        adapter.getExtraHelper().setLoadMoreEnabled(true);
                    } else {
                        // An empty first page clears any rows left from before and stops paging.
                        adapter.getData().removeAll(adapter.getData());
                        adapter.notifyDataSetChanged();
                        adapter.getExtraHelper().setLoadMoreEnabled(false);
                    }
                } else {

                    // The insert index is the item count before appending, so it includes any
                    // header row.
                    int size = adapter.getItemCount();
                    adapter.getData().addAll(listData.listDate);
                    adapter.notifyItemRangeInserted(size, listData.listDate.size());
                }

                // Pages are taken to hold 10 topics. The second flag is true only for a full page
                // of 10, and the first only for an empty page.
                int pageSize = listData.listDate == null ? 0 : listData.listDate.size();
                adapter.getExtraHelper().onLoadComplete(pageSize == 0, pageSize == 10);
                if (refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                break;
            case 2:
                EnterpriseUserTopic userTopic = (EnterpriseUserTopic) data;

                ImageLoader.with(getContext()).asDrawable().load(userTopic.bgImg).into(bgImage);
                ImageLoader.with(getContext()).asDrawable().placeholder(R.mipmap.member_default).error(R.mipmap.member_default)
                        .load(userTopic.avatar).into(avatarView);

                // A missing name shows as blank rather than "null".
                memberNameView.setText(StringUtils.isEmpty(userTopic.realName) ? "" : userTopic.realName);

                // The cast assumes the host is EnterpriseShowActivity. The title is kept when
                // there is no name to put in it.
                if (!StringUtils.isEmpty(userTopic.realName)) {
                    ((EnterpriseShowActivity) getActivity()).setToolbarTitle(String.format(certainPersonEnterpriseShow, userTopic.realName));
                }
                break;
            case 5:
                String bgUrl = (String) data;
                ImageLoader.with(getContext()).asDrawable().load(bgUrl).into(bgImage);
                break;
            case 3:
                EnterpriseNotReadNum instance = (EnterpriseNotReadNum) data;
                // Only a positive count shows the hint. newMessageHint is a format string filled
                // with that count.
                if (instance.letterTotal > 0) {
                    messageLayout.setVisibility(View.VISIBLE);
                    messageNumView.setText(String.format(newMessageHint, instance.letterTotal));
                } else {
                    messageLayout.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(instance.avatar)) {

                    // Absolute http(s) avatars are used as they are. Relative paths are expanded
                    // through AppConfig.toFullImgUrl first.
                    ImageLoader.with(getContext()).asDrawable().placeholder(R.mipmap.default_img_small)
                            .error(R.mipmap.default_img_small).load(URLUtil.isNetworkUrl(instance.avatar) ?
                            instance.avatar : AppConfig.toFullImgUrl(instance.avatar)).into(logoView);
                }

                break;
            case 6:
                TribePost tribePost = (TribePost) data;
                if (pendingPosition != -1) {
                    // in user mode the header takes the first adapter position
                    TribePost topic = (TribePost) adapter.getData().get(this.type.equals(USER_KEY) ? pendingPosition - 1 : pendingPosition);
                    topic.commentNum = tribePost.commentNum;
                    topic.upvoteNum = tribePost.upvoteNum;
                    topic.comments = tribePost.comments;
                    topic.myUpvote = tribePost.myUpvote;
                    topic.upvoteInfo = tribePost.upvoteInfo;
                    // Uses the adapter position, header included, with the topic as payload.
                    adapter.notifyItemChanged(pendingPosition, topic);
                }
                // Reset even when nothing was pending, so a later result cannot patch a stale row.
                pendingPosition = -1;
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onClick(View v) {
        // Clicks on the background and avatar are passed on by view id. The presenter decides what
        // to do.
        presenter.onViewClick(v.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    class ActionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A release broadcast reloads the whole list. The fragment's own action reloads only
            // the topic in objId.
            if (action.equals(ReleaseEnterpriseTopicFragment.class.getName())) {
                presenter.reloadMembers();
            } else if (action.equals(EnterpriseShowFragment.class.getName())) {
                presenter.loadTopicDetail(objId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the receiver ensures it is unregistered only once.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
