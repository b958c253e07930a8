/*
 * Shows one tribe topic with its comment list and lets the viewer like, comment on, report or
 * delete it. The topic body is a header view that initViews inflates and bindTopicDetail fills
 * from the loadTopicDetail response. loadComments pages the comments into the same adapter below
 * that header, so initViews must run before either request returns. Pull-to-refresh, posting a
 * comment and deleting a comment each reset the shared pageParams and reload from page one. Each
 * successful change sends a broadcast whose action is this class's name, and every request carries
 * the topic and tribe ids except comment deletion, which sends only the comment id.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jallatro.adapter.convert.loadmore.LoadMoreRequester;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.view.NineGridRecyclerView;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.ui.view.expandable.ExpandableTextView;
import com.dorrivel.lib.util.DateUtils;
import com.dorrivel.lib.util.KeyboardUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.circle.CommentId;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIdContents;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIds;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.response.dynamic.TribeCommentItem;
import com.dorrivel.tribes_module.data.response.dynamic.TribeTopicItem;
import com.dorrivel.tribes_module.item.circle.CircleTopicCommentItem;
import com.dorrivel.tribes_module.ui.activity.circle.ReportInfoActivity;
import com.dorrivel.tribes_module.common.UrlUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Description:   圈子话题话题详情
 */
public class CircleTopicDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Paging state shared by the first load, load-more, refresh, posting and deleting; calling
     * resetPage before loadComments makes the reply replace the list instead of appending to it.
     */
    private PageParams pageParams = new PageParams();
    private String topicId = "";
    private String tribeId = "";
    /**
     * Id of the current viewer, compared with the topic author's id to choose between the delete
     * and report buttons.
     */
    private String customerId = "";

    @BindView(R2.id.reviews)
    RecyclerView reviews;
    /**
     * These header views come from the header inflated in initViews, not from ButterKnife, so they
     * stay null until initViews has run.
     */
    private TextView praiseText, delete, report, comment, praise,cpyName, headTime, headName;
    private ImageView headImage,storeImage;
    private NineGridRecyclerView imageGrid;
    private ExpandableTextView detailContent;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    private BaseRvAdapter adapter;
    /**
     * Latest topic from the server; it is null until the first successful detail load and is read
     * by bindTopicDetail and by onClick.
     */
    private TribeTopicItem topicDetail;
    @BindView(R2.id.comment_text)
    EditText commentText;
    @BindView(R2.id.release_tv)
    TextView releaseTv;

    /**
     * The arguments bundle is left empty because the ids are read from the host activity's intent
     * in initView.
     */
    public static CircleTopicDetailsFragment newInstance() {
        CircleTopicDetailsFragment fragment = new CircleTopicDetailsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_topic_details;
    }

    @Override
    public void initView(Bundle saveInstance) {
        topicId = getActivity().getIntent().getStringExtra("topic_id");
        tribeId = getActivity().getIntent().getStringExtra("tribe_id");
        customerId = getActivity().getIntent().getStringExtra("customer_id");
        // A missing customer_id becomes an empty string so that the equals calls in
        // bindTopicDetail have a non-null receiver.
        if (customerId == null){
            customerId = "";
        }
    }

    @Override
    public void loadData() {
        // initViews creates the adapter and header before the two requests start, so their
        // callbacks find the views they fill.
        initViews();
        loadTopicDetail();
        loadComments();
    }

    @Override
    public void release() {
        // A refresh reloads the topic and restarts the comments at page one; whichever callback
        // finishes first stops the refresh animation.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadTopicDetail();
                pageParams.resetPage();
                loadComments();
            }
        });
    }
    /**
     * Fetches the topic by tribe and topic id. A null body leaves the previous topic on screen,
     * and both success and failure stop a running refresh.
     */
    private void loadTopicDetail() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi().topicDetail(JsonUtils.toJson(new TribeTopicIds(tribeId, topicId))), this)
                .execute(new BaseResultCallback<TribeTopicItem>() {
                    @Override
                    public void onSuccess(TribeTopicItem data) {
                        if (data != null) {
                            topicDetail = data;
                            bindTopicDetail();
                        }
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }
                });
    }

    private void loadComments() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi().topicCommentList(JsonUtils.toJson(new TribeTopicIds(tribeId, topicId)),
                        JsonUtils.toJson(pageParams)), this)
                .execute(new BaseResultCallback<ListData<TribeCommentItem>>() {
                    @Override
                    public void onSuccess(ListData<TribeCommentItem> data) {
                        // On page one the list is replaced and a load-more listener is installed
                        // that advances pageParams and calls this method again; later pages are
                        // appended. A reply whose listDate is null turns load-more off.
                        if (data.listDate != null) {
                            if (pageParams.currPage == 1) {
                                adapter.setData(data.listDate);
                                adapter.getExtraHelper().setOnLoadMoreListener(new LoadMoreRequester() {
                                    @Override
                                    public void requestLoadMore() {
                                        pageParams.nextPage();
                                        loadComments();
                                    }
                                });
                            } else {
                                // The insert notice starts at the adapter's item count minus one,
                                // taken before the new rows are added to its data.
                                int itemCount = adapter.getItemCount() - 1;
                                adapter.getData().addAll(data.listDate);
                                adapter.notifyItemRangeInserted(itemCount, data.listDate.size());
                            }
                            // Load-more stays on only after a full page: if perPage were 10, a
                            // reply of 10 comments keeps it on and a reply of 7 turns it off.
                            adapter.getExtraHelper().setLoadMoreEnabled(data.listDate.size() == pageParams.perPage);
                        } else {
                            adapter.getExtraHelper().setLoadMoreEnabled(false);
                        }

                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                        }
                        // A failed later page rolls currPage back by one, for example from 3 to 2,
                        // so the next load-more asks for the failed page again; then
                        // onLoadComplete(false, true) is called on the helper. A failure on page
                        // one changes nothing here.
                        if (pageParams.currPage > 1 && adapter != null) {
                            pageParams.currPage--;
                            adapter.getExtraHelper().onLoadComplete(false, true);
                        }
                    }
                });
    }




    /**
     * Only the author, whose customerId equals the viewer id, sees delete; every other viewer sees
     * report.
     */
    private void bindTopicDetail() {
        delete.setVisibility(customerId.equals(topicDetail.customerId)?View.VISIBLE:View.GONE);
        report.setVisibility(customerId.equals(topicDetail.customerId)?View.GONE:View.VISIBLE);
        if(StringUtils.isEmpty(topicDetail.content)){
            detailContent.setVisibility(View.GONE);
        }else{
            detailContent.setContent(topicDetail.content);
        }
        headName.setText(UrlUtils.chooseNonEmpty(topicDetail.realName,topicDetail.memberName,""));
        cpyName.setText(StringUtils.isEmpty(topicDetail.corporationName)?"": topicDetail.corporationName);
        imageGrid.setImageList(topicDetail.images);
        if(!StringUtils.isEmpty(topicDetail.createdAt)){
            headTime.setText(DateUtils.formatDate(topicDetail.createdAt,new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())));
        }
        storeImage.setVisibility(StringUtils.isEmpty(topicDetail.corpId)?View.GONE:View.VISIBLE);
        // An empty or "0" count shows the plain label instead of a number, so commentNum "5" shows
        // 5 and "0" shows the label; the like count below follows the same rule.
        if(StringUtils.isEmpty(topicDetail.commentNum)||topicDetail.commentNum.equals("0")){
            comment.setText("评论");
        }else{
            comment.setText(topicDetail.commentNum);
        }
        if(StringUtils.isEmpty(topicDetail.upvoteNum)||topicDetail.upvoteNum.equals("0")){
            praise.setText("赞");
        }else{
            praise.setText(topicDetail.upvoteNum);
        }
        // A myUpvote of "1" marks the topic as liked by the viewer, with the filled icon and
        // accent color; any other value, including empty, gets the empty icon and grey text.
        if(!StringUtils.isEmpty(topicDetail.myUpvote)&&topicDetail.myUpvote.equals("1")){
            praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.already_praised,0,0,0);
            praise.setTextColor(getResources().getColor(R.color.colorAccent));
        }else{
            praise.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.no_praise,0,0,0);
            praise.setTextColor(Color.parseColor("#888888"));
        }
        ImageLoader.with(getContext())
                .asBitmap()
                .placeholder(R.mipmap.member_default)
                .error(R.mipmap.member_default)
                .load(topicDetail.logoAvatar)
                .into(headImage);
        // Liker names are joined with commas and no spaces, so A, B and C give "A,B,C". The text
        // is cleared first so that a rebind after a like does not append to the old list.
        if(topicDetail.upvoteInfo != null && topicDetail.upvoteInfo.size() > 0){
            praiseText.setVisibility(View.VISIBLE);
            praiseText.setText("");
            for (int i = 0; i < topicDetail.upvoteInfo.size(); i++) {
                if (i!= 0){
                    praiseText.append(",");
                }
                praiseText.append(topicDetail.upvoteInfo.get(i).name);
            }
        }else{
            praiseText.setVisibility(View.GONE);
        }
    }

    /**
     * Each comment row gets the viewer id and a delete callback that routes to deleteComment.
     */
    private void initViews() {
        adapter = new BaseRvAdapter() {

            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int type) {
                CircleTopicCommentItem item = new CircleTopicCommentItem(customerId);
                item.setOnDeleteCommentListener(new CircleTopicCommentItem.OnDeleteCommentListener() {
                    @Override
                    public void onDelete(String commentId) {
                        deleteComment(commentId);
                    }
                });
                return item;
            }
        };
        reviews.setAdapter(adapter);

        // Inflated with no parent and added as an adapter header above the comment rows.
        View headView = LayoutInflater.from(getContext())
                .inflate(R.layout.rv_item_cirle_detail, null);
        praiseText = headView.findViewById(R.id.praise_text);
        delete = headView.findViewById(R.id.delete);
        report = headView.findViewById(R.id.report);
        comment = headView.findViewById(R.id.comment);
        praise = headView.findViewById(R.id.praise);
        imageGrid = headView.findViewById(R.id.layout_nine_grid);
        detailContent = headView.findViewById(R.id.detail_content);
        storeImage = headView.findViewById(R.id.store_image);
        headTime = headView.findViewById(R.id.head_time);
        cpyName = headView.findViewById(R.id.cpy_name);
        headName = headView.findViewById(R.id.head_name);
        headImage = headView.findViewById(R.id.head_img);
        // Clicks from the header views and the release button all go to onClick, which switches on
        // the view id.
        delete.setOnClickListener(this);
        report.setOnClickListener(this);
        storeImage.setOnClickListener(this);
        praise.setOnClickListener(this);
        releaseTv.setOnClickListener(this);
        comment.setOnClickListener(this);
        adapter.getExtraHelper()
                .addHeader(headView);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.store_image) {
            // Opens the shop page for the topic's corpId; bindTopicDetail hides the store icon
            // when corpId is empty.
            ARouter.getInstance()
                    .build("/yhw/ShopInfoActivity")
                    .withString("corporation_id", topicDetail.corpId)
                    .navigation();

        } else if (i == R.id.delete) {
            // Deletion needs confirmation, and only the positive button calls deleteTopic.
            OverallSingleDiaLog.getInstance(getContext(), getLifecycle())
                    .newBuilder()
                    .setTitle("是否删除此话题")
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
                            deleteTopic();
                        }
                    })
                    .build()
                    .show();

        } else if (i == R.id.comment) {
            // The comment button only shows the keyboard for commentText; posting goes through the
            // release button.
            KeyboardUtils.showSoftInput2(getContext(),commentText);

        } else if (i == R.id.report) {
            Intent intent = new Intent(getContext(), ReportInfoActivity.class);
            intent.putExtra("tribe_id", tribeId);
            intent.putExtra("topic_id", topicId);
            startActivity(intent);

        } else if (i == R.id.praise) {
            praiseTopic();

        } else if (i == R.id.release_tv) {
            // The input is trimmed, so whitespace-only text counts as empty and is rejected with a
            // toast.
            String trim = commentText.getText().toString().trim();
            if (StringUtils.isEmpty(trim)) {
                ToastUtils.show("评论内容不能为空");
            } else {
                sendComment(trim);
            }
        }
    }



    private void sendComment(String trim) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi()
                        .addTopicComment(JsonUtils.toJson(new TribeTopicIdContents(tribeId,topicId,trim))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // On success the input is cleared and the comments reload from page one so
                        // the new comment appears, while the comment count is bumped locally
                        // instead of being refetched.
                        ToastUtils.show(getErrorMessage());
                        commentText.setText("");
                        pageParams.resetPage();
                        loadComments();
                        // increment the count currently shown, it may already include earlier comments
                        if(!comment.getText().toString().equals("评论")){
                            comment.setText(String.valueOf(Integer.parseInt(comment.getText().toString())+1));
                        }else{
                            // The label means no number was shown, so the first comment sets the
                            // count to 1.
                            comment.setText("1");
                        }
                        // Receivers registered for this class's name as the action are told that
                        // the topic changed.
                        getActivity().sendBroadcast(new Intent(CircleTopicDetailsFragment.class.getName()));
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    private void praiseTopic() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi().upvoteTopic(JsonUtils.toJson(new TribeTopicIds(tribeId, topicId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The like is not applied locally; reloading the topic brings back the new
                        // count, the liker names and the myUpvote state.
                        loadTopicDetail();
                        getActivity().sendBroadcast(new Intent(CircleTopicDetailsFragment.class.getName()));
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    private void deleteTopic() {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi().deleteTopic(JsonUtils.toJson(new TribeTopicIds(tribeId, topicId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.show(getErrorMessage());
                        getActivity().sendBroadcast(new Intent(CircleTopicDetailsFragment.class.getName()));
                        // The topic no longer exists, so the host activity closes after the
                        // broadcast.
                        getActivity().finish();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    private void deleteComment(String commentId) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi().deleteComment(JsonUtils.toJson(new CommentId(commentId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.show(getErrorMessage());
                        getActivity().sendBroadcast(new Intent(CircleTopicDetailsFragment.class.getName()));
                        // After a comment is removed, the topic is reloaded for its count and the
                        // comments restart at page one. The current rows are cleared at once, and
                        // the page-one reply refills them through setData.
                        loadTopicDetail();
                        pageParams.resetPage();
                        loadComments();
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());

                    }
                });

    }

}
