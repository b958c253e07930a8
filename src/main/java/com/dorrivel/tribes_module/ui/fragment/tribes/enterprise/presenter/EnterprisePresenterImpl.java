package com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.common.ImagePicker;
import com.dorrivel.tribes_module.data.api.helper.EnterpriseHelper;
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
import com.dorrivel.tribes_module.data.response.tribe.TribePost;
import com.dorrivel.tribes_module.data.response.tribe.TypeInfo;
import com.dorrivel.tribes_module.ui.fragment.tribes.enterprise.view.EnterpriseView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Presenter for the enterprise page. The fragment passed in must also implement EnterpriseView, or
 * the constructor's cast throws ClassCastException.
 */
public class EnterprisePresenterImpl implements EnterprisePresenter {

  /**
   * Codes passed to EnterpriseView.showData so the view can tell what kind of object it received.
   */
  public static final int TYPE_MEMBERS = 1;
  public static final int TYPE_USER_TOPIC = 2;
  public static final int TYPE_UNREAD_NUM = 3;
  public static final int TYPE_TRIBE_INFO = 4;
  public static final int TYPE_BACKGROUND = 5;
  public static final int TYPE_TOPIC_DETAIL = 6;
  private Fragment fragment;
  private EnterpriseView view;
  private String type = "";
  private String tribalId = "";
  private String userId = "";
  private String currentUserId = "";
  private Context context;
  private PageParams pageParams = new PageParams();

  public EnterprisePresenterImpl(Fragment fragment) {
    // The signed-in user id is read once here, while the page's own ids only arrive in start().
    currentUserId = DisplayUtils.getUserId(fragment.getContext());
    this.fragment = fragment;
    this.view = (EnterpriseView) fragment;
    context = fragment.getContext();
  }

  @Override
  public void start(String type) {
    this.type = type;
    tribalId = fragment.getActivity().getIntent()
        .getStringExtra("tribal_id");
    userId = fragment.getActivity().getIntent()
        .getStringExtra("user_id");
    loadInitialData();
  }

  private void loadInitialData() {
    // Topics and the unread count are fetched only for type "is_user", and the unread count only
    // when the page belongs to the signed-in user. Members load for every type.
    if (type.equals("is_user")) {
      loadUserTopic();
      if (currentUserId.equals(userId)) {
        loadUnreadCount();
      }
    }
    loadMembers();
  }

  @Override
  public void onResume() {
    // Refreshes the unread count each time the page resumes, but only on the user's own page.
    if (currentUserId.equals(userId)) {
      loadUnreadCount();
    }
  }

  @Override
  public void onViewClick(int id) {
    // Only the owner of the page can change its background image.
    if (id == R.id.bg_img && userId.equals(currentUserId)) {
      String[] perms = {
          Manifest.permission.CAMERA,
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE};
      if (EasyPermissions.hasPermissions(fragment.getContext(), perms)) {
        // Already have permission, do the thing
        ImagePicker.pickCroppedImage(fragment, 2, 1);
      } else {
        // Do not have permissions, request them now
        EasyPermissions.requestPermissions(fragment,
            "要允许" + context.getString(R.string.app_name) +
                "访问此设备的相机和访问本地存储。"
            , 1011, perms);
      }
    }
  }

  @Override
  public void refresh() {
    // Returns to the first page so the reload starts the member list over.
    pageParams.resetPage();
    loadInitialData();
  }

  @Override
  public void loadMembers() {
    // Sends the shared pageParams, so the page fetched depends on earlier reset and next calls.
    // Null data is ignored and errors are shown.
    EnterpriseHelper.loadAlbumList(fragment,
        JsonUtils.toJson(new TribeUserIds(userId, tribalId)),
        JsonUtils.toJson(pageParams), new BaseResultCallback<ListData<TribePost>>() {
          @Override
          public void onSuccess(ListData<TribePost> data) {
            if (data != null) {
              view.showData(data, TYPE_MEMBERS);
            }
          }

          @Override
          public void onError(RequestResultException e) {
            view.showMessage(e.getErrorMessage());
          }
        });
  }

  @Override
  public void reloadMembers() {
    pageParams.resetPage();
    loadMembers();
  }

  @Override
  public void loadNextPage() {
    // The page is advanced before the fetch, and nothing moves it back if the request fails.
    pageParams.nextPage();
    loadMembers();
  }

  @Override
  public void loadUserTopic() {
    EnterpriseHelper.loadUserTopic(fragment,
        JsonUtils.toJson(new UserId(userId))
        , new BaseResultCallback<EnterpriseUserTopic>() {
          @Override
          public void onSuccess(EnterpriseUserTopic data) {
            if (data != null) {
              view.showData(data, TYPE_USER_TOPIC);
            }
          }

          @Override
          public void onError(RequestResultException e) {

          }
        });
  }

  @Override
  public void loadTopicDetail(String id) {
    EnterpriseHelper.loadEnterpriseDetail(fragment, JsonUtils.toJson(new Id(id))
        , new BaseResultCallback<EnterpriseDetailInfo>() {
          @Override
          public void onSuccess(EnterpriseDetailInfo data) {
            if (data != null) {
              view.showData(data.topicInfo, TYPE_TOPIC_DETAIL);
            }
          }

          @Override
          public void onError(RequestResultException e) {

          }
        });
  }

  @Override
  public void loadUnreadCount() {
    EnterpriseHelper.loadNotReadCount(fragment
        , new BaseResultCallback<EnterpriseNotReadNum>() {
          @Override
          public void onSuccess(EnterpriseNotReadNum data) {
            if (data != null) {
              view.showData(data, TYPE_UNREAD_NUM);
            }
          }

          @Override
          public void onError(RequestResultException e) {

          }
        });
  }

  @Override
  public void uploadBackground(String path) {
    // A form with the JSON type parameter in part "p" and the image file in part "file".
    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    builder.addFormDataPart("p", JsonUtils.toJson(new TypeParam("background")));
    builder.addFormDataPart("file", "background.jpg", RequestBody.create(MediaType.parse("image/jpg"), new File(path)));
    EnterpriseHelper.uploadAlbum(fragment, builder.build(), new BaseResultCallback<String>() {
      @Override
      public void onSuccess(String data) {
        view.showMessage(getErrorMessage());
        // The view receives the local file path, not a server address.
        view.showData(path, TYPE_BACKGROUND);
      }

      @Override
      public void onError(RequestResultException e) {
        view.showMessage(e.getErrorMessage());
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled pickers and other request codes do nothing. The compressed path of the first
    // selected item is uploaded.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case PictureConfig.CHOOSE_REQUEST:
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          String path = selectList.get(0).getCompressPath();
          uploadBackground(path);
          break;
      }
    }
  }

  @Override
  public void loadTribeInfo(String id) {
    EnterpriseHelper.loadAlbumDetail(fragment, JsonUtils.toJson(new ObjId(id)),
        new BaseResultCallback<TypeInfo>() {
          @Override
          public void onSuccess(TypeInfo data) {
            if (data != null) {
              view.showData(data, TYPE_TRIBE_INFO);
            }
            // Topic detail is requested only after tribe info succeeds, so the two always arrive
            // in this order.
            loadTopicDetail(id);
          }

          @Override
          public void onError(RequestResultException e) {
            view.showMessage(e.getErrorMessage());
          }
        });
  }

  @Override
  public void removeMember(String id) {
    EnterpriseHelper.removeStaffAlbum(fragment, JsonUtils.toJson(new Id(id))
        , new BaseResultCallback<String>() {
          @Override
          public void onSuccess(String data) {
            // After a removal the member list restarts from the first page.
            reloadMembers();
          }

          @Override
          public void onError(RequestResultException e) {
            view.showMessage(e.getErrorMessage());
          }
        });
  }

  @Override
  public void deleteTopic(String tropicId, String id) {
    EnterpriseHelper.quitTribe(fragment
        , JsonUtils.toJson(new Id(id)), new BaseResultCallback<String>() {
          @Override
          public void onSuccess(String data) {
            // id is the value sent to the server. tropicId only selects which topic detail to
            // reload afterwards.
            view.showMessage("成功删除");
            loadTopicDetail(tropicId);
          }

          @Override
          public void onError(RequestResultException e) {
            view.showMessage(e.getErrorMessage());
          }
        });
  }
}
