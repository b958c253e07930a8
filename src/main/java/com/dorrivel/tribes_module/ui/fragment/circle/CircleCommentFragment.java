/*
 * Comment form for two kinds of target, chosen by the int type extra of the host activity's
 * intent, which is compared with the circle_topic and enterprise_show string resource ids.
 * initView reads that kind's ids from the same intent, and loadData sets a reply hint. The send
 * button trims the text, rejects empty input, and posts it as JSON through the matching helper. On
 * success it broadcasts an intent whose action is a fragment class name, then finishes the host
 * activity. On error it shows the exception's message.
 */
package com.dorrivel.tribes_module.ui.fragment.circle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.api.helper.EnterpriseHelper;
import com.dorrivel.tribes_module.data.request.Id;
import com.dorrivel.tribes_module.data.request.circle.TribeTopicIdContents;
import com.dorrivel.tribes_module.data.request.tribe.CorporationComment;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.EnterpriseShowFragment;

/**
 * 说明：圈子评论
 * <p/>
 */

public class CircleCommentFragment extends BaseFragment {
    @BindView(R2.id.edt_content)
    EditText edtContent;
    @BindView(R2.id.send_btn)
    Button sendBtn;

    /**
     * 被回复人名字提示
     */
    @BindString(R2.string.be_returned_name_hint)
    String beReturnedNameHint;

    /**
     * 与话题相关的信息
     *
     * @param tribeId      当返回类型是话题时拥有此值.话题的圈子id
     * @param topicId      当返回类型是话题时拥有此值.需回复的话题id
     * @param objId        当返回类型是风采时拥有此值.需回复的风采对象id
     * @param beReturnedName 被回复人的名字
     * @param isBeReturned 是否是回复评论
     * @param commentId    被回复的风采评论id
     */
    private String tribeId;
    private String topicId;
    /**
     * A string resource id used as a tag rather than shown text. It is 0 when the type extra is
     * absent, which matches neither branch.
     */
    private int sourceType;
    private String objId;
    private String beReturnedName;
    private boolean isBeReturned;
    private String commentId;

    /**
     * The arguments bundle stays empty, because every input comes from the host activity's intent,
     * which must carry the extras initView reads.
     */
    public static CircleCommentFragment newInstance() {
        CircleCommentFragment fragment = new CircleCommentFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle_comment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no matching type, no ids are read, and onViewClicked sends nothing once the text
        // passes the empty check.
        sourceType = getActivity().getIntent().getIntExtra("type", 0);

        if (sourceType == R.string.circle_topic) {
            tribeId = getActivity().getIntent().getStringExtra("tribe_id");
            topicId = getActivity().getIntent().getStringExtra("topic_id");
        } else if (sourceType == R.string.enterprise_show) {
            objId = getActivity().getIntent().getStringExtra("obj_id");
            // A comment_type of true marks a reply to an existing comment, whose id and author
            // name are read next.
            isBeReturned = getActivity().getIntent().getBooleanExtra("comment_type", false);
            commentId = getActivity().getIntent().getStringExtra("comment_id");
            beReturnedName = getActivity().getIntent().getStringExtra("comment_be_returned_name");
        }
    }

    @Override
    public void loadData() {
        // The hint is a format string filled with the replied-to name. For example, beReturnedName
        // "x" puts "x" in its placeholder.
        if (sourceType == R.string.enterprise_show && isBeReturned) {
            edtContent.setHint(String.format(beReturnedNameHint, beReturnedName));
        }
    }

    @OnClick(R2.id.send_btn)
    public void onViewClicked() {
        // Trimming first means input of only spaces counts as empty and triggers the prompt
        // instead of a request.
        String content = edtContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show("请输入评论内容");
        } else {
            if (sourceType == R.string.enterprise_show) {
               submitEnterpriseComment(content);
            } else if (sourceType == R.string.circle_topic) {
                submitTopicComment(content);
            }
        }
    }


    /**
     * 企业秀-提交评论
     */
    private void submitEnterpriseComment(String content) {
        // commentId is attached only for replies; a top-level comment passes null for it.
        CorporationComment corporationComment = new CorporationComment(objId, content, isBeReturned ? commentId : null);
        // The comment is serialized by JsonUtils and passed with this fragment as the first
        // argument; the callback expects an Id.
        EnterpriseHelper.deleteAlbum(this, JsonUtils.toJson(corporationComment), new BaseResultCallback<Id>() {
            @Override
            public void onSuccess(Id data) {
                // The action string is EnterpriseShowFragment's class name, so a receiver
                // registered under that name is notified before the activity closes.
                getActivity().sendBroadcast(new Intent(EnterpriseShowFragment.class.getName()));
                getActivity().finish();
            }
            @Override
            public void onError(RequestResultException exception) {
                ToastUtils.show(exception.getErrorMessage());
            }
        });
    }

    /**
     * 圈子-话题评论
     *
     * @param content 评论内容
     */
    private void submitTopicComment(String content) {
        // Topic comments carry tribeId, topicId and the content; the two ids are read in initView.
        TribeTopicIdContents topicIdContents = new TribeTopicIdContents(tribeId, topicId, content);
        // This fragment is passed with the request as its lifecycle owner, and the callback
        // receives a String result.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getCommerceApi().addTopicComment(JsonUtils.toJson(topicIdContents)), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.show(getErrorMessage());
                        // Unlike the enterprise branch, the action here is this fragment's own
                        // class name.
                        getActivity().sendBroadcast(new Intent(CircleCommentFragment.class.getName()));
                        getActivity().finish();
                    }
                    @Override
                    public void onError(RequestResultException exception) {
                        ToastUtils.show(exception.getErrorMessage());
                    }
                });
    }
}
