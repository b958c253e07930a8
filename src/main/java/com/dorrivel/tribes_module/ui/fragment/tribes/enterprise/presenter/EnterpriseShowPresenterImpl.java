/*
 * Backs the enterprise profile show page: the fragment forwards lifecycle calls, clicks and picker
 * results, each request goes through CorporationStylePort with the fragment, and the result
 * reaches EnterpriseShowView.showData under a TYPE_ tag or showError on failure. initWithType must
 * run first, because it stores the page type and reads the tribe and user ids from the host
 * activity's intent; until then they are empty strings. Comparing the viewed userId with the
 * signed-in currentUserId decides whether unread counts are loaded and whether the background can
 * be changed. pageParams holds the paging cursor shared by refresh, reloadList and loadMore.
 */
package com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.RxRequestResults;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.Id;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.ObjId;
import com.dorrivel.tribes_module.data.request.TypeParam;
import com.dorrivel.tribes_module.data.request.UserId;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseDetailInfo;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseNotReadNum;
import com.dorrivel.tribes_module.data.request.tribe.EnterpriseUserTopic;
import com.dorrivel.tribes_module.data.request.tribe.TribeUserIds;
import com.dorrivel.tribes_module.data.response.tribe.EnterpriseShowItemInfo;
import com.dorrivel.tribes_module.data.response.tribe.EnterpriseUpvote;
import com.dorrivel.tribes_module.data.service.port.CorporationStylePort;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.view.EnterpriseShowView;
import com.dorrivel.tribes_module.utils.PictureSelectorUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description: EnterpriseShowPresenter的实现类
 */
public class EnterpriseShowPresenterImpl implements EnterpriseShowPresenter {

    /**
     * 获取条目的标志位
     */
    public static final int TYPE_SHOW_ITEMS = 1;

    /**
     * 获取我的发布
     */
    public static final int TYPE_USER_TOPIC = 2;

    /**
     * 获取消息数量
     */
    public static final int TYPE_NOT_READ_NUM = 3;

    /**
     * 点赞数量
     */
    public static final int TYPE_UPVOTE = 4;

    /**
     * 修改背景图
     */
    public static final int TYPE_BACKGROUND = 5;

    /**
     * Tag for the topicInfo passed on by loadDetail.
     */
    public static final int TYPE_DETAIL = 6;


    private Fragment fragment;

    private EnterpriseShowView view;

    /**
     * Empty until initWithType; the value "is_user" adds the user topic request to each load.
     */
    private String type = "";

    private String tribalId = "";

    /**
     * User whose page is shown; compared with currentUserId to switch on own-page behaviour.
     */
    private String userId = "";

    /**
     * Signed-in user id, read once when the presenter is built.
     */
    private String currentUserId = "";

    private Context context;

    private PageParams pageParams = new PageParams();

    /**
     * The fragment must also implement EnterpriseShowView, otherwise this cast throws
     * ClassCastException.
     */
    public EnterpriseShowPresenterImpl(Fragment fragment) {
        this.currentUserId = DisplayUtils.getUserId(fragment.getContext());
        this.fragment = fragment;
        this.view = (EnterpriseShowView) fragment;
        this.context = fragment.getContext();
    }

    /**
     * 初始化Presenter
     *
     * @param type 根据构造函数传进来的type判断加载页面的方案
     */
    @Override
    public void initWithType(String type) {
        this.type = type;
        // getStringExtra returns null when an extra is missing; a null userId never equals
        // currentUserId, so own-page features stay off in that case.
        this.tribalId = fragment.getActivity().getIntent().getStringExtra("tribal_id");
        this.userId = fragment.getActivity().getIntent().getStringExtra("user_id");
        loadByType();
    }

    /**
     * 执行加载的方法
     */
    private void loadByType() {
        // For example, type "is_user" with userId equal to currentUserId sends three requests
        // (user topic, unread count, show items); any other type sends only the show items
        // request.
        if (type.equals("is_user")) {
            loadUserTopic();
            if (currentUserId.equals(userId)) {
                loadNotReadNum();
            }
        }
        loadShowItems();
    }

    /***
     * onResume
     */
    @Override
    public void onResume() {
        // The unread count is refreshed on each resume, but only on the signed-in user's own page.
        if (currentUserId.equals(userId)) {
            loadNotReadNum();
        }
    }

    /**
     * 点击事件
     *
     * @param id 待监听的控件id
     */
    @Override
    public void onViewClick(int id) {
        // A background change is offered only on the signed-in user's own page; every other click
        // is ignored.
        if (id == R.id.bg_img && currentUserId.equals(userId)) {
            String[] permissions = new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(fragment.getContext(), permissions)) {
                // Already granted: open the cropping gallery; the picked image is handled by
                // onActivityResult.
                PictureSelectorUtils.openCropGallery(fragment, 2, 1);
            } else {
                EasyPermissions.requestPermissions(
                        fragment, "要允许" + context.getString(R.string.app_name) + "访问此设备的相机和访问本地存储。", 1011, permissions
                );
            }
        }
    }

    @Override
    public void refresh() {
        // Reset first so the reload asks for page one.
        pageParams.resetPage();
        loadByType();
    }

    /**
     * 加载资料秀列表
     */
    @Override
    public void loadShowItems() {
        // The list is filtered by both the viewed user and the tribe; paging goes as a second JSON
        // string.
        final String userParam = JsonUtils.toJson(new TribeUserIds(userId, tribalId));
        CorporationStylePort.listShowItems(fragment, userParam, JsonUtils.toJson(pageParams), new RxRequestResults<ListData<EnterpriseShowItemInfo>>() {
            @Override
            public void onSuccess(ListData<EnterpriseShowItemInfo> enterpriseShowItemInfos) {
                if (enterpriseShowItemInfos != null) {
                    view.showData(enterpriseShowItemInfos, TYPE_SHOW_ITEMS);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                view.showError(e.getErrorMessage());
            }
        });
    }


    @Override
    public void reloadList() {
        pageParams.resetPage();
        loadShowItems();
    }

    @Override
    public void loadMore() {
        // Advances the cursor before the request; it stays advanced whether or not the request
        // succeeds.
        pageParams.nextPage();
        loadShowItems();
    }

    /**
     * TYPE_USER_TOPIC : 获取个人页面资料秀
     */
    @Override
    public void loadUserTopic() {
        final String param = JsonUtils.toJson(new UserId(userId));
        // Only a non-null result reaches the view; failures are not reported to it.
        CorporationStylePort.loadUserTopic(fragment, param, new RxRequestResults<EnterpriseUserTopic>() {
            @Override
            public void onSuccess(EnterpriseUserTopic enterpriseUserTopic) {
                if (enterpriseUserTopic != null) {
                    view.showData(enterpriseUserTopic, TYPE_USER_TOPIC);
                }
            }

            @Override
            public void onError(RequestResultException e) {
            }
        });
    }


    /**
     * 详情
     *
     * @param id
     */
    @Override
    public void loadDetail(String id) {
        CorporationStylePort.loadDetail(fragment, JsonUtils.toJson(new Id(id)), new RxRequestResults<EnterpriseDetailInfo>() {
            @Override
            public void onSuccess(EnterpriseDetailInfo enterpriseDetailInfo) {
                if (enterpriseDetailInfo != null) {
                    // Only the topicInfo field of the response is passed on, not the whole detail
                    // object.
                    view.showData(enterpriseDetailInfo.topicInfo, TYPE_DETAIL);
                }
            }

            @Override
            public void onError(RequestResultException e) {

            }
        });
    }

    /**
     * TYPE_NOT_READ_NUM : 获取新消息数目
     */
    @Override
    public void loadNotReadNum() {
        // Sends nothing besides the fragment, so the count is not tied to the viewed userId.
        CorporationStylePort.loadUnreadCount(fragment, new RxRequestResults<EnterpriseNotReadNum>() {
            @Override
            public void onSuccess(EnterpriseNotReadNum notReadNum) {
                if (notReadNum != null) {
                    view.showData(notReadNum, TYPE_NOT_READ_NUM);
                }
            }

            @Override
            public void onError(RequestResultException e) {
            }
        });
    }


    /**
     * TYPE_BACKGROUND : 修改主页背景图
     *
     * @param imagePath 图片的位置
     */
    @Override
    public void uploadBackground(final String imagePath) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Form part "p" marks the upload as a background through TypeParam; the image goes in part
        // "file" as background.jpg with type image/jpg.
        builder.addFormDataPart("p", JsonUtils.toJson(new TypeParam("background")));
        File file = new File(imagePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        builder.addFormDataPart("file", "background.jpg", fileBody);
        CorporationStylePort.updateEnterprise(fragment, builder.build(), new RxRequestResults<String>() {
            @Override
            public void onSuccess(String s) {
                // The callback's message is shown through showError, then the view gets the local
                // path of the new image.
                view.showError(getMessage());
                view.showData(imagePath, TYPE_BACKGROUND);
            }

            @Override
            public void onError(RequestResultException e) {
                view.showError(e.getErrorMessage());
            }
        });
    }

    /**
     * 返回的结果
     *
     * @param requestCode 想要从哪个页面返回的RequestCode
     * @param resultCode  想要从哪个页面返回的ResultCode
     * @param data        相应页面带回来的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Takes the compressed path of the first selected item; only code 188 with
                    // RESULT_OK leads to an upload.
                    uploadBackground(list.get(0).getCompressPath());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 根据id点赞
     *
     * @param id
     */
    @Override
    public void upvote(final String id) {
        final String param = JsonUtils.toJson(new ObjId(id));
        // id is final so the callback can reload that item's detail after the upvote response is
        // shown.
        CorporationStylePort.getUpvote(fragment, param, new RxRequestResults<EnterpriseUpvote>() {
            @Override
            public void onSuccess(EnterpriseUpvote upvote) {
                if (upvote != null) {
                    view.showData(upvote, TYPE_UPVOTE);
                }
                // Runs even when the upvote body is null, so the detail is requested either way.
                loadDetail(id);
            }

            @Override
            public void onError(RequestResultException e) {
                view.showError(e.getErrorMessage());
            }
        });
    }

    /**
     * 根据id删除
     *
     * @param id
     */
    @Override
    public void deleteItem(String id) {
        final String param = JsonUtils.toJson(new Id(id));
        // On success the list is reloaded from page one.
        CorporationStylePort.loadEnterpriseText(fragment, param, new RxRequestResults<String>() {
            @Override
            public void onSuccess(String s) {
                reloadList();
            }

            @Override
            public void onError(RequestResultException e) {
                view.showError(e.getErrorMessage());
            }
        });
    }

    @Override
    public void deleteTopic(final String tribeId, String itemId) {
        final String param = JsonUtils.toJson(new Id(itemId));
        CorporationStylePort.loadStatus(fragment, param, new RxRequestResults<String>() {
            @Override
            public void onSuccess(String s) {
                // A fixed success text is shown, then a detail request is sent with the tribeId
                // argument as the id.
                view.showError("成功删除");
                loadDetail(tribeId);
            }

            @Override
            public void onError(RequestResultException e) {
                view.showError(e.getErrorMessage());
            }
        });
    }
}
