/*
 * Drives the tribe circle screen: it takes clicks and activity results from TribeCircleFragment
 * and turns them into TribeCircleModel requests or activity launches. Each result goes back to the
 * same fragment through TribesCircleView.showData with a TYPE_ tag, or through showToast on error.
 * The tribe id is read once from the host activity's intent and used by every request. The page
 * cursor in pageParams is shared by refresh, reloadTopics and loadMoreTopics, and ownership is
 * fetched asynchronously into isOwner, which the avatar click later reads. destroy must be the
 * last call, because it drops the model that the other methods use.
 */
package com.dorrivel.tribes_module.ui.fragment.circle.community.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.RxRequestResults;
import com.dorrivel.lib.ui.view.actionsheet.ActionSheet;
import com.dorrivel.lib.ui.view.actionsheet.Method;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.check.CheckMessage;
import com.dorrivel.tribes_module.data.response.check.CheckOwner;
import com.dorrivel.tribes_module.data.response.circle.CircleMemberDetail;
import com.dorrivel.tribes_module.data.response.circle.TopicDetailsInfo;
import com.dorrivel.tribes_module.ui.activity.circle.MessageHistoryActivity;
import com.dorrivel.tribes_module.ui.activity.circle.MyReleaseTopicActivity;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.dorrivel.tribes_module.ui.fragment.circle.community.TribeCircleFragment;
import com.dorrivel.tribes_module.ui.fragment.circle.community.model.TribeCircleModel;
import com.dorrivel.tribes_module.ui.fragment.circle.community.model.TribeCircleModelImpl;
import com.dorrivel.tribes_module.ui.fragment.circle.community.view.TribesCircleView;
import com.dorrivel.tribes_module.utils.PictureSelectorUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Description: TribeCirclePresenter的实现类
 */

public class TribeCirclePresenterImpl implements TribeCirclePresenter {

    /**
     * Tags handed to showData as its index so the view can tell which request a result belongs to;
     * each tag pairs with one result type, e.g. TYPE_TOPIC_LIST with ListData<TopicDetailsInfo>
     * and TYPE_HEAD_IMAGE with a local file path String.
     */
    public static final int TYPE_RESERVED = 1;

    /**
     * 部落小报
     */
    public static final int TYPE_CHECK_MESSAGE = 2;

    /**
     * 上传头像
     */
    public static final int TYPE_HEAD_IMAGE = 3;

    /**
     * 成员信息
     */
    public static final int TYPE_MEMBER_DETAIL = 4;

    /**
     * 话题列表
     */
    public static final int TYPE_TOPIC_LIST = 5;

    /**
     * 话题详情
     */
    public static final int TYPE_TOPIC_DETAIL = 6;

    /**
     * The fragment itself, seen through its view interface; every result and error of this
     * presenter is delivered here.
     */
    private TribesCircleView view;

    private TribeCircleModel model;

    private Context context;

    private String tribeId;

    private Fragment fragment;

    /**
     * Starts false and changes only when the checkOwner request succeeds, so an avatar click
     * before that response arrives passes false.
     */
    private boolean isOwner = false;

    /**
     * Paging cursor, serialized to JSON for each topic list request; resetPage and nextPage change
     * it in place, so its state carries over between calls.
     */
    private PageParams pageParams = new PageParams();


    /**
     * The fragment must be attached to its activity, because the tribe id comes from the
     * activity's intent; if the "tribal_id" extra is absent, getStringExtra yields null and that
     * null is what the requests receive.
     */
    public TribeCirclePresenterImpl(TribeCircleFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.model = new TribeCircleModelImpl(fragment);
        this.view = fragment;
        Intent intent = fragment.getActivity().getIntent();
        tribeId = intent.getStringExtra("tribal_id");
    }

    @Override
    public void loadData() {
        // The first load does not fetch the tribe bulletin; only refresh adds loadCheckMessage.
        loadAll();
    }

    @Override
    public void refresh() {
        // Reset before loadAll so the topic request asks for the first page; a refresh after three
        // loadMoreTopics calls starts over instead of continuing.
        pageParams.resetPage();
        loadAll();
        loadCheckMessage();
    }

    private void loadAll() {
        // The three requests are sent one after another without waiting, so their callbacks can
        // arrive in any order; each is tagged so the view can tell them apart.
        loadOwnership();
        loadMemberDetail();
        searchTopics(JsonUtils.toJson(pageParams));
    }

    @Override
    public void onViewClick(int id) {
        if (id == R.id.head_avatar) {
            Intent intent = new Intent(context, MyReleaseTopicActivity.class);
            intent.putExtra("tribe_id", tribeId);
            // Passes whatever isOwner holds at the moment of the click.
            intent.putExtra("owner", isOwner);
            context.startActivity(intent);
        } else if (id == R.id.bg_img) {
            String[] permissions = new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(fragment.getContext(), permissions)) {
                // Permissions already granted: open the cropping gallery straight away; the picked
                // image comes back through onActivityResult.
                PictureSelectorUtils.openCropGallery(fragment, 16, 9);
            } else {
                // 1011 is the request code given to EasyPermissions; the gallery is not opened on
                // this path.
                EasyPermissions.requestPermissions(
                        fragment, "要允许" + context.getString(R.string.app_name) + "访问此设备的相机和访问本地存储。", 1011, permissions
                );
            }
        } else if (id == R.id.toolbar_release) {
            final ActionSheet actionSheet = new ActionSheet(fragment.getActivity());
            // Sheet entries come from the select_content array, and the callback receives the
            // index of the tapped entry.
            actionSheet.show("", context.getResources().getStringArray(R.array.select_content), new Method.Action1<Integer>() {
                @Override
                public void run(Integer type) {
                    actionSheet.dismiss();
                    Intent intent = new Intent(context, ReleaseDynamicsActivity.class);
                    // Index 0 asks for a text post and 1 for an image-and-text post, the extra
                    // being a string resource id; any other index starts the activity with no type
                    // extra.
                    switch (type) {
                        case 0:
                            intent.putExtra("type", R.string.dynamics_text);
                            break;
                        case 1:
                            intent.putExtra("type", R.string.dynamics_image_text);
                            break;
                        default:
                            break;
                    }
                    intent.putExtra("tribe_id", tribeId);
                    context.startActivity(intent);
                }
            });
        } else if (id == R.id.message_layout) {
            Intent intent = new Intent(context, MessageHistoryActivity.class);
            intent.putExtra("tribe_id", tribeId);
            intent.putExtra("type", R.string.spot_news);
            context.startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only request code 188 is handled, and only with RESULT_OK; the selection list is
                // read from the returned intent and handed to the upload.
                case 188:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    uploadHeadImage(list);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取成员信息
     */
    private void loadMemberDetail() {
        model.loadMemberDetail(tribeId, new RxRequestResults<CircleMemberDetail>() {
            @Override
            public void onSuccess(CircleMemberDetail detail) {
                // A null body is dropped silently instead of reaching the view.
                if (detail != null) {
                    view.showData(detail, TYPE_MEMBER_DETAIL);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                view.showToast(e.getErrorMessage());
            }
        });
    }

    @Override
    public void loadCheckMessage() {
        model.checkTribe(tribeId, new RxRequestResults<CheckMessage>() {
            @Override
            public void onSuccess(CheckMessage checkMessage) {
                if (null != checkMessage) {
                    view.showData(checkMessage, TYPE_CHECK_MESSAGE);
                }
            }

            @Override
            public void onError(RequestResultException e) {
                view.showToast(e.getErrorMessage());
            }
        });
    }

    @Override
    public void searchTopics(String search) {
        // Tribe id and paging are sent as two separate JSON strings; unlike the other loads, the
        // list goes to the view without a null check.
        model.loadTopicList(JsonUtils.toJson(new TribeId(tribeId)), search, new RxRequestResults<ListData<TopicDetailsInfo>>() {
            @Override
            public void onSuccess(ListData<TopicDetailsInfo> data) {
                view.showData(data, TYPE_TOPIC_LIST);
            }

            @Override
            public void onError(RequestResultException e) {
                view.showToast(e.getErrorMessage());
            }
        });
    }

    @Override
    public void reloadTopics() {
        // Back to the first page before asking again.
        pageParams.resetPage();
        searchTopics(JsonUtils.toJson(pageParams));
    }

    @Override
    public void loadMoreTopics() {
        // Advances first so the request asks for the following page; the cursor stays advanced
        // whatever the outcome of the request.
        pageParams.nextPage();
        searchTopics(JsonUtils.toJson(pageParams));
    }

    @Override
    public void deleteTopic(String tribeId, String topicId) {
        // Uses the tribeId argument rather than the field; on success the callback's own message
        // is toasted and the list restarts from page one.
        model.removeTopics(tribeId, topicId, new RxRequestResults<String>() {
            @Override
            public void onSuccess(String s) {
                view.showToast(getMessage());
                reloadTopics();
            }

            @Override
            public void onError(RequestResultException e) {
                view.showToast(e.getErrorMessage());
            }
        });
    }

    @Override
    public void upvoteTopic(final String tribeId, final String topicId) {
        // The parameters are final so the callback can reuse them; a successful upvote is followed
        // by a fresh detail request, so the view gets the topic under TYPE_TOPIC_DETAIL instead of
        // the upvote response.
        model.addTopics(tribeId, topicId, new RxRequestResults<String>() {
            @Override
            public void onSuccess(String s) {
                loadTopicDetail(tribeId, topicId);
            }

            @Override
            public void onError(RequestResultException e) {
                view.showToast(e.getErrorMessage());
            }
        });
    }

    @Override
    public void loadTopicDetail(String tribeId, String topicId) {
        // Failures are not passed on; only a non-null detail reaches the view.
        model.loadTopicDetail(tribeId, topicId, new RxRequestResults<TopicDetailsInfo>() {
            @Override
            public void onSuccess(TopicDetailsInfo topicDetailsInfo) {
                if (null != topicDetailsInfo) {
                    view.showData(topicDetailsInfo, TYPE_TOPIC_DETAIL);
                }
            }

            @Override
            public void onError(RequestResultException e) {

            }
        });
    }

    /**
     * 上传部落头像
     *
     * @param list 选择的图片
     */
    private void uploadHeadImage(List<LocalMedia> list) {
        // An empty selection does nothing; with several images only the first is uploaded, using
        // its compressed path.
        if (list.size() > 0) {
            final String imagePath = list.get(0).getCompressPath();
            // Multipart form: part "p" carries the tribe id as JSON, part "file" carries the image
            // under the file name head_image.jpg with type image/jpg.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("p", JsonUtils.toJson(new TribeId(tribeId)));
            File file = new File(imagePath);
            builder.addFormDataPart("file", "head_image.jpg",
                    RequestBody.create(MediaType.parse("image/jpg"), file));
            model.submitTribe(builder.build(), new RxRequestResults<String>() {
                @Override
                public void onSuccess(String s) {
                    // The view receives the local file path, not anything from the server
                    // response.
                    view.showData(imagePath, TYPE_HEAD_IMAGE);
                }

                @Override
                public void onError(RequestResultException e) {
                    view.showToast(e.getErrorMessage());
                }
            });
        }
    }

    /**
     * 加载个人部落权限
     */
    private void loadOwnership() {
        model.checkOwner(tribeId, new RxRequestResults<CheckOwner>() {
            @Override
            public void onSuccess(CheckOwner checkOwner) {
                // Stored for the next avatar click; nothing is shown to the view here.
                isOwner = checkOwner.status;
            }

            @Override
            public void onError(RequestResultException e) {
                view.showToast(e.getErrorMessage());
            }
        });
    }


    /**
     * 销毁Presenter
     */
    @Override
    public void destroy() {
        // Resets the model and then drops it; any later call that reaches the model would
        // dereference null, so the fragment has to call this last.
        model.reset();
        model = null;
    }
}
