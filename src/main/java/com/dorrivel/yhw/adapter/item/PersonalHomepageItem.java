/*
 * Renders one section of a personal homepage, chosen by the string resource id the row is bound
 * to. The comment, social identity and tribal identity sections each read their list from the
 * hosting activity's intent. Each shows its list in a nested RecyclerView with its own adapter,
 * created on first use. Lists longer than three show the first three plus a footer that expands to
 * the full list. The status text acts as a button: in the comment section it asks the server
 * whether commenting is allowed, then opens the comment screen. In the social identity section it
 * opens the add-identity screen. Both screens are started through the fragment so their results
 * return to it.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.CommentParams;
import com.dorrivel.tribes_module.data.response.tribe.Comment;
import com.dorrivel.tribes_module.data.response.tribe.Identity;
import com.dorrivel.tribes_module.data.response.tribe.SocialIdentity;
import com.dorrivel.tribes_module.ui.activity.tribes.EnterpriseShowActivity;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.tribes.AddIdentityActivity;
import com.dorrivel.yhw.ui.activity.tribes.TribesCommentActivity;
import com.dorrivel.yhw.ui.fragment.tribal.PersonalHomepageFragment;

import java.util.ArrayList;

/**
 * 描述：个人主页
 */
public class PersonalHomepageItem extends BaseRvItemHelper<Integer> {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.enterprise_culture)
    TextView enterpriseCulture;
    private BaseRvAdapter identityAdapter;
    private BaseRvAdapter socialIdentityAdapter;
    private BaseRvAdapter commentAdapter;
    private PersonalHomepageFragment fragment;
    private ArrayList<Identity> identities;
    private ArrayList<SocialIdentity> socialIdentities;
    private ArrayList<Comment> comments;
    private int type;

    public PersonalHomepageItem(PersonalHomepageFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_tribes_personal_homepage;
    }

    @Override
    public void onConvert(final Integer data, int position) {
        // data is a string resource id, so setText resolves it as the section title.
        title.setText(data);
        // The enterprise link starts hidden on every bind, and only the social identity section
        // can show it again.
        enterpriseCulture.setVisibility(View.GONE);
        switch (data) {
            case R.string.comment:
                comments = fragment.getActivity().getIntent().getParcelableArrayListExtra("tribal_comment_list");
                // The comment button is hidden when the item was created with the caller type and
                // shown in every other case.
                if (type == R.string.caller) {
                    status.setVisibility(View.GONE);
                } else {
                    status.setVisibility(View.VISIBLE);
                    status.setText(R.string.i_want_to_comment);
                }
                // The adapter and its divider are created only once per helper, so rebinding the
                // same section reuses them.
                if (commentAdapter == null) {
                    commentAdapter = new BaseRvAdapter<Comment>() {
                        @Override
                        protected RvConvertViewHolder.ConvertListener<Comment> createConvertHelper(int viewType) {
                            return new CommentItem();
                        }
                    };
                    recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
                    commentAdapter.getExtraHelper().setLoadMoreEnabled(false);
                    recyclerView.setAdapter(commentAdapter);
                }
                if (comments != null) {
                    int listSize = comments.size();
                    // With more than three entries, only the first three show, and the footer
                    // states the full count. For example, 5 comments show 3 rows and a footer
                    // formatted with 5.
                    if (listSize > 3) {
                        commentAdapter.setData(comments.subList(0, 3));
                        TextView view = (TextView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.rv_item_tribes_personal_homepage_footer, null, false);
                        view.setText(String.format(recyclerView.getContext().getString(R.string.view_all), listSize));
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping the footer swaps in the full list and removes the
                                // footer, so the section stays expanded.
                                commentAdapter.setData(comments);
                                commentAdapter.getExtraHelper().clearFooters();
                            }
                        });
                        // Existing footers are cleared first so that rebinding does not add a
                        // second footer.
                        commentAdapter.getExtraHelper().clearFooters();
                        commentAdapter.getExtraHelper().addFooter(view);
                    } else {
                        commentAdapter.setData(comments);
                    }
                }
                break;
            case R.string.social_identity:
                socialIdentities = fragment.getActivity().getIntent().getParcelableArrayListExtra("tribal_social_identity_list");
                // The add button shows only when the intent's personal_homepage_type extra equals
                // 334. A missing extra reads as 335 and hides it.
                if (fragment.getActivity().getIntent().getIntExtra("personal_homepage_type", 335) == 334) {
                    status.setVisibility(View.VISIBLE);
                    status.setText(R.string.add);
                } else {
                    status.setVisibility(View.GONE);
                }
                // The enterprise link appears only when the fragment reports a non-empty tribal
                // user id.
                if (!StringUtils.isEmpty(fragment.getTribalUserId())) {
                    enterpriseCulture.setVisibility(View.VISIBLE);
                }
                if (socialIdentityAdapter == null) {
                    socialIdentityAdapter = new BaseRvAdapter<SocialIdentity>() {
                        @Override
                        protected RvConvertViewHolder.ConvertListener<SocialIdentity> createConvertHelper(int viewType) {
                            // Each social identity row gets the fragment.
                            return new SocialIdentityItem(fragment);
                        }
                    };
                    recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
                    socialIdentityAdapter.getExtraHelper().setLoadMoreEnabled(false);
                    recyclerView.setAdapter(socialIdentityAdapter);
                }
                if (socialIdentities != null) {
                    int listSize = socialIdentities.size();
                    if (listSize > 3) {
                        socialIdentityAdapter.setData(socialIdentities.subList(0, 3));
                        TextView view = (TextView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.rv_item_tribes_personal_homepage_footer, null, false);
                        view.setText(String.format(recyclerView.getContext().getString(R.string.view_all), listSize));
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                socialIdentityAdapter.setData(socialIdentities);
                                socialIdentityAdapter.getExtraHelper().clearFooters();
                            }
                        });
                        // Old footers are removed before the new one is added, as in the comment
                        // section.
                        socialIdentityAdapter.getExtraHelper().clearFooters();
                        socialIdentityAdapter.getExtraHelper().addFooter(view);
                    } else {
                        socialIdentityAdapter.setData(socialIdentities);
                    }
                }
                break;
            case R.string.tribal_identity:
                // The tribal identity section has no status action and never shows the enterprise
                // link.
                identities = fragment.getActivity().getIntent().getParcelableArrayListExtra("tribal_tribal_identity_list");
                if (identityAdapter == null) {
                    identityAdapter = new BaseRvAdapter<Identity>() {
                        @Override
                        protected RvConvertViewHolder.ConvertListener<Identity> createConvertHelper(int viewType) {
                            return new IdentityItem();
                        }
                    };
                    recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
                    identityAdapter.getExtraHelper().setLoadMoreEnabled(false);
                    recyclerView.setAdapter(identityAdapter);
                }
                if (identities != null) {
                    int listSize = identities.size();
                    if (listSize > 3) {
                        identityAdapter.setData(identities.subList(0, 3));
                        TextView view = (TextView) LayoutInflater.from(fragment.getContext()).inflate(R.layout.rv_item_tribes_personal_homepage_footer, null, false);
                        view.setText(String.format(recyclerView.getContext().getString(R.string.view_all), listSize));
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                identityAdapter.setData(identities);
                                identityAdapter.getExtraHelper().clearFooters();
                            }
                        });
                        identityAdapter.getExtraHelper().clearFooters();
                        identityAdapter.getExtraHelper().addFooter(view);
                    } else {
                        identityAdapter.setData(identities);
                    }
                }
                break;
        }
        // The listener is set again on every bind and branches on the same resource id. In the
        // tribal identity section a tap does nothing.
        status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (data) {
                    case R.string.comment:
                        openComment(fragment.getActivity().getIntent().getStringExtra("tribal_user_id"));
                        break;
                    case R.string.social_identity:
                        Intent intent = new Intent(fragment.getContext(), AddIdentityActivity.class);
                        intent.putExtra("tribal_user_id", fragment.getActivity().getIntent().getStringExtra("tribal_user_id"));
                        // Started through the fragment with request code 124, so the result is
                        // delivered to the fragment.
                        fragment.startActivityForResult(intent, 124);
                }
            }
        });

        enterpriseCulture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the enterprise page for the tribal user id taken from the activity's
                // intent.
                Intent intent = new Intent(getContext(), EnterpriseShowActivity.class);
                intent.putExtra("user_id", fragment.getActivity().getIntent().getStringExtra("tribal_user_id"));
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Checks with the server whether the given user may be commented on, with the request tied to
     * the fragment's lifecycle. Only on success is the comment screen started, with request code
     * 123, through the fragment. On error the server's message is shown and no screen opens.
     */
    private void openComment(final String tribalUserId) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getUserApi().checkComment(JsonUtils.toJson(
                        new CommentParams(tribalUserId))), fragment).execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Intent intent = new Intent(fragment.getContext(), TribesCommentActivity.class);
                        intent.putExtra("tribal_user_id", tribalUserId);
                        fragment.startActivityForResult(intent, 123);
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

}
