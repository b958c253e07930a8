/*
 * Shows a tribe member's personal homepage (profile header, recommender, photo album and a list of
 * section rows) in either an owner mode, where the page can be edited, or a visitor mode, where it
 * is read-only. init reads the ids and the mode from the host activity's intent, and initData
 * builds the section rows and then loads either the user profile plus comments (when a tribal user
 * id is present) or a staff record (when only a family id is present). Network results are bound
 * into the views, and the identity and comment lists are stored as extras on the activity's intent
 * before the row adapter is refreshed. The click handler opens editors, dialogs and the dialer.
 * onActivityResult and the avatar dialog listener both reload the data. The phone number's
 * show/hide state in displayStatus is shared by the toggle request, refreshPhoneDisplay and the
 * dial check.
 */
package com.dorrivel.yhw.ui.fragment.tribal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.CircleTransformation;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.PhoneUtil;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.api.helper.UserSettingsHelper;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.tribe.InviteParams;
import com.dorrivel.tribes_module.data.request.tribe.PersonalHomepageParams;
import com.dorrivel.tribes_module.data.request.tribe.ShareParams;
import com.dorrivel.tribes_module.data.request.tribe.StaffId;
import com.dorrivel.tribes_module.data.request.tribe.UserId;
import com.dorrivel.tribes_module.data.response.tribe2.TribeStaffInfo;
import com.dorrivel.tribes_module.data.response.tribe.AlbumImage;
import com.dorrivel.tribes_module.data.response.tribe.Comment;
import com.dorrivel.tribes_module.data.response.tribe.StaffContact;
import com.dorrivel.tribes_module.data.response.tribe.ParentInfo;
import com.dorrivel.tribes_module.data.response.tribe.UserProfile;
import com.dorrivel.tribes_module.data.response.tribe.StaffDetail;
import com.dorrivel.tribes_module.data.response.tribe.UserInfo;
import com.dorrivel.tribes_module.ui.activity.tribes.OwnCharismaToActivity;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.PersonalHomepageItem;
import com.dorrivel.yhw.adapter.item.tribe.AlbumItem;
import com.dorrivel.lib.ui.view.UniversalDividerItemDecoration;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.shop.ShopInfoActivity;
import com.dorrivel.yhw.ui.activity.tribes.BasicDataActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared fields are written by init and by the async callbacks, so every bind method assumes the
 * views were already bound and init has run.
 */
public class PersonalHomepageFragment extends BaseFragment {
    /**
     * These are read from the "personal_homepage_type" extra; any other value leaves the mode
     * switch in init doing nothing, and the rest of the class then behaves as visitor except where
     * it tests for OWNER_TYPE.
     */
    public static final int OWNER_TYPE = 0x14e;//我的
    public static final int VISITOR_TYPE = 0x14f;//访客

    /**
     * onActivityResult matches these codes: REQUEST_ADD_COMMENT reloads comments, while
     * REQUEST_EDIT_INFO and REQUEST_REFRESH_ALBUM reload the whole profile.
     */
    public static final int REQUEST_ADD_COMMENT = 0x7B;
    public static final int REQUEST_REFRESH_ALBUM = 0x7C;
    public static final int REQUEST_EDIT_INFO = 0x7D;
    public static final int REQUEST_RESERVED = 0x7E;

    @BindView(R.id.bg_icon)
    ImageView bgIcon;
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.label)
    TextView label;
    @BindView(R.id.introduction)
    TextView introduction;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.image_recycler_view)
    RecyclerView imageRecyclerView;
    @BindView(R.id.add_image_picture)
    TextView addImagePicture;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    @BindView(R.id.invitation)
    TextView invitation;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.praise)
    TextView praise;
    @BindView(R.id.praise_count)
    TextView praiseCount;
    /**
     * Each entry is a string resource id that becomes one row in recyclerView, in array order.
     */
    @BindArray(R.array.tribes_personal_homepage)
    TypedArray tribesPersonalHomepage;
    @BindView(R.id.talk)
    TextView talk;
    @BindView(R.id.edit)
    ImageButton edit;
    @BindView(R.id.phone_display_status)
    TextView phoneDisplayStatus;
    @BindView(R.id.recommended_person_icon)
    ImageView recommendedPersonIcon;
    @BindView(R.id.recommended_person_name)
    TextView recommendedPersonName;
    @BindView(R.id.recommended_person_lable)
    TextView recommendedPersonLable;
    @BindView(R.id.recommended_person)
    LinearLayout recommendedPerson;

    private int homepageType; //OWNER_TYPE=我的主页即可编辑的, VISITOR_TYPE=别人主页即-访客只可看

    /**
     * Holds the string resource ids of the section rows; it stays null until initData, which is
     * why the network callbacks check it before touching it.
     */
    private BaseRvAdapter<Integer> adapter;
    private String tribalId;
    private String tribalUserId;
    private String familyId;
    /**
     * When this equals "2", the invitation button shows the enter_shop text and opens
     * ShopInfoActivity with familyCorpId; any other value shows invite_shop and opens the
     * invitation dialog.
     */
    private String familyCorpStatus;
    private String familyCorpId;
    /**
     * "1" means the number is shown in full, coloured blue and can be dialled; any other non-empty
     * value masks it. It is null until the first profile or staff load.
     */
    private String displayStatus;
    private String phoneNumber;
    /**
     * Holds the in-flight phone-visibility toggle request so a second tap can be rejected while it
     * is still running.
     */
    private Disposable toggleDisposable;
    public String friendVerifyStatusKey = "friend_verify_status";
    /**
     * Read from the "user_type" extra and compared with R.string.caller to switch on the
     * restricted behaviour for that kind of user.
     */
    private int userType = 0;
    private String friendVerifyStatus = "";

    /**
     * Arguments are left empty because every input is read from the host activity's intent in
     * init.
     */
    public static PersonalHomepageFragment newInstance() {
        PersonalHomepageFragment fragment = new PersonalHomepageFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Every id comes from the host activity's intent, so this fragment depends on being hosted
        // by an activity started with these extras; a missing extra leaves the field null.
        tribalId = getActivity().getIntent().getStringExtra("tribal_id");
        tribalUserId = getActivity().getIntent().getStringExtra("tribal_user_id");
        familyId = getActivity().getIntent().getStringExtra("tribal_family_id");
        familyCorpStatus = getActivity().getIntent().getStringExtra("tribal_family_corp_status");
        familyCorpId = getActivity().getIntent().getStringExtra("tribal_family_corp_id");
        homepageType = getActivity().getIntent().getIntExtra("personal_homepage_type", VISITOR_TYPE);
        userType = getActivity().getIntent().getIntExtra("user_type", 0);

        // The comparison is written as "2".equals(...) so that a null familyCorpStatus simply
        // selects invite_shop.
        invitation.setText("2".equals(familyCorpStatus) ? R.string.enter_shop : R.string.invite_shop);
        addImagePicture.setText(getString(homepageType == OWNER_TYPE ? R.string.add_personal_image : R.string.add_personal_image_to_him));

        // Without a tribal user id the page is a staff record, and the action buttons are hidden.
        buttonLayout.setVisibility(StringUtils.isEmpty(tribalUserId) ? View.GONE : View.VISIBLE);

        switch (homepageType) {
            case OWNER_TYPE:
                talk.setText("发消息");
                edit.setVisibility(View.VISIBLE);
                phoneDisplayStatus.setVisibility(View.VISIBLE);
                break;
            case VISITOR_TYPE:
                talk.setText("添加好友");
                edit.setVisibility(View.GONE);
                phoneDisplayStatus.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_tribes_personal_homepage;
    }

    @Override
    public void initData() {
        super.initData();

        // Owners always get the social identity row first. Visitors only get it later, when a load
        // returns identity info.
        List<Integer> data = new ArrayList<>();
        if (homepageType == OWNER_TYPE) {
            data.add(R.string.social_identity);
        }

        for (int i = 0; i < tribesPersonalHomepage.length(); i++) {
            // The comment row is dropped when there is no user id, because comments are only
            // loaded for a user. Example: an array [A, comment, B] with an empty tribalUserId in
            // owner mode gives [social_identity, A, B].
            if (StringUtils.isEmpty(tribalUserId) && tribesPersonalHomepage.getResourceId(i, 0) == R.string.comment) {
                continue;
            }
            data.add(tribesPersonalHomepage.getResourceId(i, 0));
        }

        // Every row is rendered by the same PersonalHomepageItem, which receives this fragment and
        // userType.
        adapter = new BaseRvAdapter<Integer>(data) {
            @Override
            protected RvConvertViewHolder.ConvertListener<Integer> createConvertHelper(int type) {
                return new PersonalHomepageItem(PersonalHomepageFragment.this, userType);
            }
        };
        adapter.getExtraHelper().setLoadMoreEnabled(false);

        recyclerView.addItemDecoration(new UniversalDividerItemDecoration(getContext(), 0,
                DensityUtil.dp2px(getContext(), 3), ContextCompat.getColor(getContext(), R.color.gray_d)));
        // The view cache is sized one above the row count so that off-screen rows are kept rather
        // than recycled.
        recyclerView.setItemViewCacheSize(data.size() + 1);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        // The user id takes precedence over the family id; when both are empty, nothing is loaded
        // and the header keeps its layout defaults.
        if (!StringUtils.isEmpty(tribalUserId)) {
            loadPersonalHomepage();
            loadComments();
        } else if (!StringUtils.isEmpty(familyId)) {
            loadStaffHomepage();
        }
    }

    private void loadPersonalHomepage() {
        // The request is silent and tied to this fragment's lifecycle. It is re-run after a
        // praise, a profile edit, an album change and an avatar update.
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getUserApi().getUserBrief(JsonUtils.toJson(new PersonalHomepageParams(tribalId, tribalUserId))), this)
                .execute(new BaseResultCallback<UserProfile>() {
                    @Override
                    public void onSuccess(UserProfile result) {
                        friendVerifyStatus = result.accId;
                        bindProfile(result.userInfo);
                        bindRecommendedPerson(result.parentInfo);
                        // userInfo is dereferenced both here and in bindProfile, so a response
                        // must always carry it.
                        bindAlbum(result.userInfo.albumInfo);
                        // The identity row is inserted at position 0 only once; the contains check
                        // keeps repeated reloads from stacking duplicate rows. The list is then
                        // stored on the activity's intent before the full refresh.
                        if (result.identityInfo != null && result.identityInfo.size() > 0 && adapter != null) {
                            if (!adapter.getData().contains(R.string.social_identity)) {
                                adapter.addItem(0, R.string.social_identity);
                            }
                            getActivity().getIntent().putParcelableArrayListExtra("tribal_social_identity_list", result.identityInfo);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    private void loadStaffHomepage() {
        // The staff variant binds only basic info, album and identities; it has no recommended
        // person, praise data or comments.
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getUserApi().getStaffBrief(JsonUtils.toJson(new StaffId(familyId))), this)
                .execute(new BaseResultCallback<StaffDetail>() {
                    @Override
                    public void onSuccess(StaffDetail result) {
                        bindBasicInfo(result.staffInfo);
                        bindAlbum(result.albumInfo);
                        if (result.identityInfo != null && result.identityInfo.size() > 0 && adapter != null) {
                            if (!adapter.getData().contains(R.string.social_identity)) {
                                adapter.addItem(0, R.string.social_identity);
                            }
                            getActivity().getIntent().putParcelableArrayListExtra("tribal_social_identity_list", result.identityInfo);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * A staff record carries no image URLs in this path, so the default background and a circular
     * default head are always drawn.
     */
    private void bindBasicInfo(TribeStaffInfo result) {
        ImageLoader.with(this).asDrawable().load(R.mipmap.default_bg).into(bgIcon);
        ImageLoader.with(this).asDrawable().load(R.mipmap.default_head).transform(new CircleTransformation(getContext())).into(userIcon);

        title.setText(result.memberName);
        displayStatus = result.showMobile;
        phoneNumber = result.mobile;
        // This must run after displayStatus and phoneNumber are assigned, since it reads both.
        refreshPhoneDisplay();
    }

    /**
     * An empty or null album hides the image list and shows the add prompt, except for caller
     * users. A non-empty album replaces any previous adapter with a new one built over the result.
     */
    private void bindAlbum(List<AlbumImage> result) {
        if (result == null || result.size() == 0) {
            addImagePicture.setVisibility(userType == R.string.caller ? View.GONE : View.VISIBLE);
            imageRecyclerView.setVisibility(View.GONE);
            return;
        }
        addImagePicture.setVisibility(View.GONE);
        imageRecyclerView.setVisibility(View.VISIBLE);
        BaseRvAdapter<AlbumImage> adapter = new BaseRvAdapter<AlbumImage>(result) {
            @Override
            protected RvConvertViewHolder.ConvertListener createConvertHelper(int type) {
                return new AlbumItem(tribalId, tribalUserId, familyId, userType);
            }
        };
        imageRecyclerView.setAdapter(adapter);
        adapter.getExtraHelper().setLoadMoreEnabled(false);
    }

    private void bindProfile(UserInfo result) {
        // The background path is expanded with AppConfig.toFullImgUrl, whereas the avatar URL is
        // loaded exactly as returned. Both fall back to their default images on error.
        Glide.with(this).load(com.dorrivel.lib.util.AppConfig.toFullImgUrl(result.bgImg))
                .apply(new RequestOptions().placeholder(R.mipmap.default_bg).error(R.mipmap.default_bg))
                .into(bgIcon);
        Glide.with(this).load(result.logoAvatar).apply(new RequestOptions().placeholder(R.mipmap.default_head).error(R.mipmap.default_head).transform(new CircleTransformation(getContext()))).into(userIcon);

        title.setText(result.realName);
        displayStatus = result.showMobile;
        phoneNumber = result.mobile;
        refreshPhoneDisplay();

        // Merits are joined with "/", for example ["a","b","c"] gives "a/b/c". A null or empty
        // merit list leaves the label exactly as it was before.
        if (result.merit != null && result.merit.size() > 0) {
            StringBuilder merit = new StringBuilder();
            for (int i = 0; i < result.merit.size(); i++) {
                merit.append(result.merit.get(i));
                if (i < result.merit.size() - 1) {
                    merit.append("/");
                }
            }
            label.setVisibility(StringUtils.isEmpty(merit) ? View.GONE : View.VISIBLE);
            label.setText(merit.toString());
        }

        introduction.setVisibility(StringUtils.isEmpty(result.brief) ? View.GONE : View.VISIBLE);
        introduction.setText(result.brief);

        // The praise icon reflects whether the current user has already praised. The count is
        // shown only when it is above zero, for example count 5 shows "5", while a zero count or
        // missing upvote info hides it.
        if (result.upvoteInfo != null) {
            praise.setCompoundDrawablesWithIntrinsicBounds(result.upvoteInfo.praised ? R.mipmap.praise : R.mipmap.not_praise, 0, 0, 0);
            if (result.upvoteInfo.count > 0) {
                praiseCount.setVisibility(View.VISIBLE);
                praiseCount.setText(result.upvoteInfo.count + "");
            } else {
                praiseCount.setVisibility(View.GONE);
            }
        } else {
            praiseCount.setVisibility(View.GONE);
        }
    }

    /**
     * A null recommender hides the whole block. Otherwise the label joins organization name and
     * duties with a space when both are present, for example "Org" and "Lead" gives "Org Lead"; if
     * not, it concatenates whichever is present, with null parts treated as empty.
     */
    private void bindRecommendedPerson(ParentInfo result) {
        if (result == null) {
            recommendedPerson.setVisibility(View.GONE);
        } else {
            recommendedPerson.setVisibility(View.VISIBLE);
            Glide.with(this).load(result.logoAvatar).apply(new RequestOptions().placeholder(R.mipmap.default_head).error(R.mipmap.default_head).transform(new CircleTransformation(getContext()))).into(recommendedPersonIcon);
            recommendedPersonName.setText(result.realName);
            String lableStr = "";
            if (!TextUtils.isEmpty(result.organizationName) && !TextUtils.isEmpty(result.organizationDuties)) {
                lableStr = result.organizationName + " " + result.organizationDuties;
            } else {
                lableStr = StringUtils.nullToEmpty(result.organizationName)
                        + StringUtils.nullToEmpty(result.organizationDuties);
            }
            recommendedPersonLable.setText(lableStr);
        }
    }

    /**
     * The comment list is stored on the activity's intent under "tribal_comment_list" and the rows
     * are fully refreshed. A null list leaves the previously stored comments in place.
     */
    private void loadComments() {
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getUserApi().getUserComments(JsonUtils.toJson(new UserId(tribalUserId))), this)
                .execute(new BaseResultCallback<ListData<Comment>>() {
                    @Override
                    public void onSuccess(ListData<Comment> result) {
                        if (adapter != null && result.listDate != null) {
                            getActivity().getIntent().putParcelableArrayListExtra("tribal_comment_list", result.listDate);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * On success the whole profile is reloaded, so the praise icon and count come from the server
     * rather than being updated locally.
     */
    private void praise() {
        HttpRequestBuilderImpl
                .create(getContext())
                .setFlowableSilentWithLifecycle(ApiLocator.getUserApi().upvoteUser(JsonUtils.toJson(new UserId(tribalUserId))), this)
                .execute(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        loadPersonalHomepage();
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void initEvent() {
        // A horizontal 10dp gap is added between album images here, once, rather than in
        // bindAlbum, which can run many times.
        imageRecyclerView.addItemDecoration(new UniversalDividerItemDecoration(getContext(), 1, DensityUtil.dp2px(getContext(), 10), 0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; resultCode and data are ignored, so the reload also
        // happens when the launched screen was cancelled.
        switch (requestCode) {
            case REQUEST_ADD_COMMENT:
                loadComments();
                break;
            case REQUEST_EDIT_INFO:
            case REQUEST_REFRESH_ALBUM:
                loadPersonalHomepage();
                break;
        }

    }

    @OnClick({R.id.invitation, R.id.phone_display_status, R.id.phone, R.id.talk, R.id.user_icon, R.id.edit, R.id.praise_layout, R.id.add_image_picture, R.id.bg_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_image_picture:
                Intent addImageIntent = new Intent(getContext(), OwnCharismaToActivity.class);
                addImageIntent.putExtra("tribe_id", tribalId);
                // The R.string.pre_entry resource id is passed when there is no user id (a staff
                // record), and normal_input otherwise. The result returns through
                // REQUEST_REFRESH_ALBUM.
                addImageIntent.putExtra("tag", StringUtils.isEmpty(tribalUserId) ? R.string.pre_entry : R.string.normal_input);
                addImageIntent.putExtra("user_id", tribalUserId);
                addImageIntent.putExtra("staff_id", familyId);
                startActivityForResult(addImageIntent, REQUEST_REFRESH_ALBUM);
                break;
            case R.id.bg_icon:
                // Only owners can change the background or avatar. A successful update reaches
                // avatarDialogListener, which reloads the profile.
                if (homepageType == OWNER_TYPE) {
                    UpdateAvatarDialogFragment dialog = UpdateAvatarDialogFragment.newInstance(R.string.update_image);
                    dialog.setOnUpdateSuccessListener(avatarDialogListener);
                    dialog.show(getActivity().getSupportFragmentManager(), "");
                }
                break;
            case R.id.user_icon:
                if (homepageType == OWNER_TYPE) {
                    UpdateAvatarDialogFragment dialog = UpdateAvatarDialogFragment.newInstance(R.string.update_avatar);
                    dialog.setOnUpdateSuccessListener(avatarDialogListener);
                    dialog.show(getActivity().getSupportFragmentManager(), "");
                }
                break;
            case R.id.edit:
                Intent editIntent = new Intent(getContext(), BasicDataActivity.class);
                editIntent.putExtra("tribal_id", tribalId);
                editIntent.putExtra("tribal_user_id", tribalUserId);
                editIntent.putExtra("tribal_family_id", familyId);
                startActivityForResult(editIntent, REQUEST_EDIT_INFO);
                break;
            case R.id.praise_layout:
                // Records without a user id cannot be praised, because the upvote request is keyed
                // by user id.
                if (StringUtils.isEmpty(tribalUserId)) {
                    ToastUtils.show("预录入用户不能点赞");
                } else {
                    praise();
                }
                break;
            case R.id.talk:
                ToastUtils.show("该功能即将上线");
                break;
            case R.id.phone_display_status:
                // Taps are rejected while the previous toggle request is still running. The
                // request sends the opposite state: "1" becomes "2", and anything else, including
                // null, becomes "1".
                if (toggleDisposable != null && !toggleDisposable.isDisposed()) {
                    ToastUtils.show("点击过快,稍等重试");
                    return;
                }
                toggleDisposable = HttpRequestBuilderImpl
                        .create(getContext())
                        .setFlowableSilentWithLifecycle(UserSettingsHelper.updateShowMobile(
                                JsonUtils.toJson(new StaffContact("1".equals(displayStatus) ? "2" : "1", familyId))), this)
                        .subscribe(new BaseResultCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                // Local state is flipped by the same rule only after the server
                                // accepts, so a failed request leaves the display unchanged.
                                displayStatus = "1".equals(displayStatus) ? "2" : "1";
                                refreshPhoneDisplay();
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                ToastUtils.show(e.getErrorMessage());
                            }
                        });
                break;
            case R.id.phone:
                // Dialling is allowed only for a non-empty number whose status is "1".
                if (StringUtils.isEmpty(phoneNumber) || !displayStatus.equals("1")) {
                    return;
                }
                // If CALL_PHONE has not been granted, it is requested with code 1 and dialPhone is
                // not called on this tap.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE);
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.CALL_PHONE},
                            1);
                } else {
                    dialPhone();
                }
                break;
            case R.id.invitation:
                // Caller users see a tip instead of any invitation or shop action.
                if (userType == R.string.caller) {
                    ToastUtils.show(R.string.visitors_tip);
                    return;
                }
                if ("2".equals(familyCorpStatus)) {
                    Intent intent = new Intent(getContext(), ShopInfoActivity.class);
                    intent.putExtra("corporation_id", familyCorpId);
                    startActivity(intent);
                } else {
                    // The invitation dialog is shown as a child fragment, with invite and share
                    // parameters built from the tribe and family ids.
                    InvitationDialogFragment.
                            newInstance(374,
                                    new InviteParams("1", "Corp", tribalId, familyId),
                                    new ShareParams("Corp", tribalId, familyId))
                            .show(getChildFragmentManager(), "");
                }
                break;
        }
    }

    /**
     * For a visitor who is a caller, the number is always masked in grey. Other visitors and the
     * owner get the full number in blue when the status is "1", and a masked number in grey
     * otherwise. An empty status leaves the raw number and the current colour. Only the owner's
     * toggle text is updated, to hide or show. Any exception is printed and the phone text is left
     * unchanged.
     */
    private void refreshPhoneDisplay() {
        try {
            String phoneNumTemp = phoneNumber;
            if (homepageType == VISITOR_TYPE) {
                if (userType == R.string.caller) {
                    phoneNumTemp = PhoneUtil.maskPhone(phoneNumber);
                    phone.setTextColor(Color.parseColor("#333333"));
                } else {
                    if (!StringUtils.isEmpty(displayStatus)) {
                        phoneNumTemp = displayStatus.equals("1") ? phoneNumber : PhoneUtil.maskPhone(phoneNumber);
                        phone.setTextColor(Color.parseColor(displayStatus.equals("1") ? "#007AFF" : "#333333"));
                    }
                }
            } else {
                if (!StringUtils.isEmpty(displayStatus)) {
                    phoneDisplayStatus.setText(getString(displayStatus.equals("1") ? R.string.hide : R.string.show));
                    phoneNumTemp = displayStatus.equals("1") ? phoneNumber : PhoneUtil.maskPhone(phoneNumber);
                    phone.setTextColor(Color.parseColor(displayStatus.equals("1") ? "#007AFF" : "#333333"));
                }
            }
            phone.setText(phoneNumTemp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the call itself is not placed by
     * this intent.
     */
    private void dialPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Exposes the user id read in init; it is null for staff-only records.
     */
    public String getTribalUserId() {
        return tribalUserId;
    }

    /**
     * Reloads the full profile after the background or avatar dialog reports a successful update.
     */
    private UpdateAvatarDialogFragment.OnUpdateSuccessListener avatarDialogListener = new UpdateAvatarDialogFragment.OnUpdateSuccessListener() {
        @Override
        public void onUpdateSuccess() {
            loadPersonalHomepage();
        }
    };
}
