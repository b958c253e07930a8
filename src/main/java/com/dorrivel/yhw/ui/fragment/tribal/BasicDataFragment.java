/*
 * Shows a user's basic profile as an avatar plus one list row for each resource id in the
 * tribes_basic_data array. The tribe, user and family ids come from the host activity's intent.
 * loadBasicData fetches the user brief, and setupAdapter rebuilds the avatar and the list from it.
 * Loading runs again when the avatar dialog reports success and when an activity result arrives
 * with REQUEST_CODE_REFRESH. Every row item shares the personalInfo object; the phone row's hide
 * switch writes into it and redraws only that row.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.request.tribe.PersonalHomepageParams;
import com.dorrivel.tribes_module.data.response.tribe.UserInfo;
import com.dorrivel.tribes_module.data.response.tribe.UserProfile;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.BasicDataItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.lib.util.CircleTransformation;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description :基础资料
 */
public class BasicDataFragment extends BaseFragment {
    /**
     * Request code watched in onActivityResult. Any result code under it reloads, including a
     * cancel.
     */
    public static final int REQUEST_CODE_REFRESH = 0x70;

    @BindView(R.id.recycler_view)
    RecyclerView       recyclerView;
    /**
     * Each entry is a string resource id, and that id itself is the row's data item.
     */
    @BindArray(R.array.tribes_basic_data)
    TypedArray tribesBasicData;
    @BindView(R.id.icon)
    ImageView  icon;


    private BaseRvAdapter<Integer> adapter;
    /**
     * Last fetched userInfo, null until the first success. setupAdapter and every BasicDataItem
     * read this same object.
     */
    private UserInfo                     personalInfo;
    private String                       tribalId;
    /**
     * Position of the row whose resource is R.string.phone_number. It stays 0 if the array has no
     * such entry.
     */
    private int                          phoneNumberIndex = 0;
    private String                       tribalUserId;
    private String                       tribalFamilyId;

    public static BasicDataFragment newInstance() {
        BasicDataFragment fragment = new BasicDataFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_basic_data;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Read from the activity's intent, not from the fragment arguments; each is null if that
        // extra is missing.
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        tribalUserId = getActivity().getIntent().getStringExtra("tribal_user_id");
        tribalFamilyId = getActivity().getIntent().getStringExtra("tribal_family_id");
        // Done in init rather than in setupAdapter, so reloads do not stack extra dividers.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        loadBasicData();
    }

    /**
     * Sends the ids as JSON. On success the whole screen is rebuilt. On error the server's message
     * is shown and the previous content stays.
     */
    private void loadBasicData() {
        HttpRequestBuilderImpl.create(getContext())
                              .setFlowableLoadingWithLifecycle(ApiLocator.getUserApi().getUserBrief(JsonUtils.toJson(
                                      new PersonalHomepageParams(tribalId, tribalUserId))), this)
                              .execute(new BaseResultCallback<UserProfile>() {
                                  @Override
                                  public void onSuccess(UserProfile result) {
                                      personalInfo = result.userInfo;
                                      setupAdapter();
                                  }

                                  @Override
                                  public void onError(RequestResultException e) {
                                      ToastUtils.show(e.getErrorMessage());
                                  }
                              });
    }

    private void setupAdapter() {
        // The avatar is drawn as a circle, with the default head shown while loading and when
        // loading fails.
        Glide.with(this)
             .load(personalInfo.logoAvatar)
             .apply(new RequestOptions().placeholder(R.mipmap.default_head)
                                     .error(R.mipmap.default_head)
                                     .transform(new CircleTransformation(getContext())))
             .into(icon);

        // Collects the row ids and notes the phone row's position: if R.string.phone_number is the
        // third entry, phoneNumberIndex becomes 2.
        List<Integer> info = new ArrayList<>();
        for (int i = 0; i < tribesBasicData.length(); i++) {
            if (tribesBasicData.getResourceId(i,0) == R.string.phone_number) {
                phoneNumberIndex = i;
            }
            info.add(tribesBasicData.getResourceId(i, 0));
        }
        // Each helper gets the shared personalInfo and tribalFamilyId, plus a listener that passes
        // phone-visibility changes back to this fragment.
        adapter = new BaseRvAdapter<Integer>(info) {
            @Override
            protected RvConvertViewHolder.ConvertListener<Integer> createConvertHelper(int viewType) {
                BasicDataItem item = new BasicDataItem(BasicDataFragment.this,
                        personalInfo, tribalFamilyId);
                item.setOnHidePhoneNumberListener(new BasicDataItem.OnHidePhoneNumberListener() {
                    @Override
                    public void onHidePhoneNumberChanged(String hidePhoneNumber) {
                        // Updates the shared object first, so the redraw of the phone row shows
                        // the new showMobile value.
                        personalInfo.showMobile = hidePhoneNumber;
                        adapter.notifyItemChanged(phoneNumberIndex);
                    }
                });

                return item;
            }
        };
        // The rows are a fixed local list, so paging is off.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
        // Lets the RecyclerView keep up to every row's view off screen without binding it again.
        recyclerView.setItemViewCacheSize(info.size());
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.icon)
    public void onViewClicked() {
        // The dialog is titled with update_avatar, and a successful update reloads the data.
        UpdateAvatarDialogFragment dialogFragment = UpdateAvatarDialogFragment.newInstance(R.string.update_avatar);
        dialogFragment.setOnUpdateSuccessListener(avatarUpdateListener);
        dialogFragment.show(getActivity().getSupportFragmentManager(),"");
    }

    /**
     * Refetches the user brief so the new avatar URL is loaded.
     */
    private UpdateAvatarDialogFragment.OnUpdateSuccessListener avatarUpdateListener = new UpdateAvatarDialogFragment.OnUpdateSuccessListener() {
        @Override
        public void onUpdateSuccess() {
            loadBasicData();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; resultCode and data are ignored.
        if (requestCode == REQUEST_CODE_REFRESH) {
            loadBasicData();
        }
    }
}
