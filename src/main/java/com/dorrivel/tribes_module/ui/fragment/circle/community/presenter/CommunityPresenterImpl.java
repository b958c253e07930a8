/*
 * Drives the tribe community screen. It reads the tribe id from the host activity's intent and
 * issues requests through a CommunityModelImpl. Each successful payload goes to the view through
 * onItemChosen with a TYPE_ tag saying what it is, and each error message is shown. Paging state
 * lives in pageParams, which refreshTopics resets and loadNextPage advances before it is
 * serialized as the page argument. Clicks open other activities or the image picker, whose result
 * returns through onActivityResult and is uploaded. destroy nulls the model, so it must be the
 * last call: any later method that uses the model throws NullPointerException.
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
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.ui.view.actionsheet.ActionSheet;
import com.dorrivel.lib.ui.view.actionsheet.Method;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.common.ImagePicker;
import com.dorrivel.tribes_module.data.request.ListData;
import com.dorrivel.tribes_module.data.request.management.PageParams;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.tribes_module.data.response.message.TribeMessageSummary;
import com.dorrivel.tribes_module.data.response.message.TribeStatus;
import com.dorrivel.tribes_module.data.response.dynamic.TribeMemberCard;
import com.dorrivel.tribes_module.data.response.dynamic.TribeTopicItem;
import com.dorrivel.tribes_module.ui.activity.circle.MessageHistoryActivity;
import com.dorrivel.tribes_module.ui.activity.circle.MyReleaseTopicActivity;
import com.dorrivel.tribes_module.ui.activity.release.ReleaseDynamicsActivity;
import com.dorrivel.tribes_module.ui.fragment.circle.community.TribeCircleFragment;
import com.dorrivel.tribes_module.ui.fragment.circle.community.model.CommunityModel;
import com.dorrivel.tribes_module.ui.fragment.circle.community.model.CommunityModelImpl;
import com.dorrivel.tribes_module.ui.fragment.circle.community.callback.CommunityCallback;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

public class CommunityPresenterImpl implements CommunityPresenter {

    /**
     * These are the tags sent with each payload to view.onItemChosen, so the view can tell which
     * kind of object it received.
     */
    public static final int TYPE_OWNER = 1;
    public static final int TYPE_TRIBE_DETAIL = 2;
    public static final int TYPE_UPLOAD_IMAGE = 3;
    public static final int TYPE_TRIBE_INFO = 4;
    public static final int TYPE_TOPICS = 5;
    public static final int TYPE_TOPIC = 6;

    private CommunityModel model;
    private Fragment fragment;
    private CommunityCallback view;
    private Context context;
    /**
     * Read from the host activity's "tribal_id" intent extra and forwarded as "tribe_id" to the
     * activities this presenter starts.
     */
    private String tribe_id;
    /**
     * Stays false until loadOwnership succeeds, so a head-avatar click before that response passes
     * false to the started activity.
     */
    private boolean isOwner = false;
    /**
     * Shared paging cursor for the topic list; only refresh, refreshTopics and loadNextPage change
     * it.
     */
    private PageParams pageParams = new PageParams();

    public CommunityPresenterImpl(TribeCircleFragment fragment) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.model = new CommunityModelImpl(fragment);
        this.view = fragment;
        // getActivity() returns null when the fragment is not attached, so the presenter must be
        // built while it is attached.
        this.tribe_id = fragment.getActivity().getIntent().getStringExtra("tribal_id");
    }

    @Override
    public void start() {
        // Runs the initial loads; unlike refresh, it neither resets paging nor calls loadMore.
        loadAll();
    }

    @Override
    public void refresh() {
        // Resets to the first page before reloading, then adds the loadMore summary request to
        // what loadAll sends.
        pageParams.resetPage();
        loadAll();
        loadMore();
    }

    private void loadAll() {
        // Fires the ownership, member-card and topic-page requests one after another. Each has its
        // own callback, and none reads another's result.
        loadOwnership();
        loadTribeInfo();
        search(JsonUtils.toJson(pageParams));
    }

    @Override
    public void onViewClick(int view_id) {
        if (view_id == R.id.head_avatar) {
            Intent mine_intent = new Intent(context, MyReleaseTopicActivity.class);
            mine_intent.putExtra("tribe_id", tribe_id);
            mine_intent.putExtra("owner", isOwner);
            context.startActivity(mine_intent);
        } else if (view_id == R.id.bg_img) {
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            // The picker opens only if all three permissions are already granted. Otherwise a
            // permission request is made with a rationale message that includes the app name, and
            // this call does not open the picker.
            if (EasyPermissions.hasPermissions(fragment.getContext(), perms)) {
                // The cropped image comes back through onActivityResult, which hands it to
                // uploadHeadImages.
                ImagePicker.pickCroppedImage(fragment, 16, 9);
            } else {
                EasyPermissions.requestPermissions(fragment, "要允许" + context.getString(R.string.app_name) + "访问此设备的相机和访问本地存储。",
                        1011, perms);
            }
        } else if (view_id == R.id.toolbar_release) {
            ActionSheet actionSheet = new ActionSheet(fragment.getActivity());
            actionSheet.show(
                    "",
                    context.getResources().getStringArray(R.array.select_content),
                    new Method.Action1<Integer>() {
                        @Override
                        public void run(final Integer integer) {
                            // The chosen index picks the release type. Index 0 sends the text-type
                            // string resource id and 1 sends the image-text one; any other index
                            // starts the activity with no type extra.
                            actionSheet.dismiss();
                            Intent release_intent = new Intent(context, ReleaseDynamicsActivity.class);
                            switch (integer) {
                                case 0:
                                    //文字类型
                                    release_intent.putExtra("type", R.string.dynamics_text);
                                    break;
                                case 1:
                                    //图文
                                    release_intent.putExtra("type", R.string.dynamics_image_text);
                                    break;
                            }
                            release_intent.putExtra("tribe_id", tribe_id);
                            context.startActivity(release_intent);
                        }
                    });
        } else if (view_id == R.id.message_layout) {
            Intent message_intent = new Intent(context, MessageHistoryActivity.class);
            message_intent.putExtra("tribe_id", tribe_id);
            message_intent.putExtra("type", R.string.spot_news);
            context.startActivity(message_intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK are dropped before the request code is checked.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // request code of the picture selector
                case 188:
                    uploadHeadImages(PictureSelector.obtainMultipleResult(data));
                    break;
            }
        }
    }

    private void loadTribeInfo() {
        // Loads the member card through model.loadTribeDetail and tags it TYPE_TRIBE_INFO. A null
        // card is not forwarded.
        model.loadTribeDetail(tribe_id, new BaseResultCallback<TribeMemberCard>() {
            @Override
            public void onSuccess(TribeMemberCard card) {
                if (card != null) {
                    view.onItemChosen(card, TYPE_TRIBE_INFO);
                }
            }

            @Override
            public void onError(RequestResultException exception) {
                view.showMessage(exception.getErrorMessage());
            }
        });
    }

    @Override
    public void loadMore() {
        // Fetches the message summary through model.loadTribeInfo and tags it TYPE_TRIBE_DETAIL. A
        // null summary is skipped.
        model.loadTribeInfo(tribe_id, new BaseResultCallback<TribeMessageSummary>() {
            @Override
            public void onSuccess(TribeMessageSummary summary) {
                if (summary != null) {
                    view.onItemChosen(summary, TYPE_TRIBE_DETAIL);
                }
            }

            @Override
            public void onError(RequestResultException exception) {
                view.showMessage(exception.getErrorMessage());
            }
        });
    }

    @Override
    public void search(String page) {
        // The tribe id is wrapped in TribeId and serialized here because the model passes both
        // strings to the API as given. The list result goes to the view without a null check,
        // unlike the other loads.
        model.loadTopics(JsonUtils.toJson(new TribeId(tribe_id)), page, new BaseResultCallback<ListData<TribeTopicItem>>() {
            @Override
            public void onSuccess(ListData<TribeTopicItem> data) {
                view.onItemChosen(data, TYPE_TOPICS);
            }

            @Override
            public void onError(RequestResultException exception) {
                view.showMessage(exception.getErrorMessage());
            }
        });
    }

    @Override
    public void refreshTopics() {
        pageParams.resetPage();
        search(JsonUtils.toJson(pageParams));
    }

    @Override
    public void loadNextPage() {
        // Advances the shared cursor before fetching, and nothing rolls pageParams back if that
        // request fails.
        pageParams.nextPage();
        search(JsonUtils.toJson(pageParams));
    }

    @Override
    public void deleteTopic(String tribe_id, String topic_id) {
        model.deleteTopic(tribe_id, topic_id, new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                view.showMessage(getErrorMessage());
                // After a successful delete, the list restarts from the first page and the current
                // paging position is discarded.
                refreshTopics();
            }

            @Override
            public void onError(RequestResultException exception) {
                view.showMessage(exception.getErrorMessage());
            }
        });
    }

    @Override
    public void likeTopic(final String tribe_id, final String topic_id) {
        model.likeTopic(tribe_id, topic_id, new BaseResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // Reloads the liked topic so the view receives its updated detail as a TYPE_TOPIC
                // payload; if that reload fails, nothing is shown.
                showTopic(tribe_id, topic_id);
            }

            @Override
            public void onError(RequestResultException exception) {
                view.showMessage(exception.getErrorMessage());
            }
        });
    }

    @Override
    public void showTopic(String tribe_id, String topic_id) {
        model.loadTopicDetail(tribe_id, topic_id, new BaseResultCallback<TribeTopicItem>() {
            @Override
            public void onSuccess(TribeTopicItem topic) {
                if (topic != null) {
                    view.onItemChosen(topic, TYPE_TOPIC);
                }
            }

            @Override
            public void onError(RequestResultException exception) {
                // errors are ignored here
            }
        });
    }

    private void uploadHeadImages(List<LocalMedia> selectList) {
        // An empty selection does nothing. With several items, only the first item's compressed
        // path is uploaded.
        if (selectList.size() > 0) {
            final String path = selectList.get(0).getCompressPath();
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // The form carries two parts: "p" holds the tribe id as JSON, and "file" holds the
            // image file named head_image.jpg with type image/jpg.
            builder.addFormDataPart("p", JsonUtils.toJson(new TribeId(tribe_id)));
            builder.addFormDataPart("file", "head_image.jpg", RequestBody.create(MediaType.parse("image/jpg"), new File(path)));

            model.uploadImage(builder.build(), new BaseResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    // On success the view gets the local file path, not the server's response
                    // string.
                    view.onItemChosen(path, TYPE_UPLOAD_IMAGE);
                }

                @Override
                public void onError(RequestResultException exception) {
                    view.showMessage(exception.getErrorMessage());
                }
            });
        }
    }

    private void loadOwnership() {
        model.loadOwnership(tribe_id, new BaseResultCallback<TribeStatus>() {
            @Override
            public void onSuccess(TribeStatus status) {
                // On error, isOwner keeps its previous value, which is false unless an earlier
                // call succeeded.
                isOwner = status.status;
            }

            @Override
            public void onError(RequestResultException exception) {
                view.showMessage(exception.getErrorMessage());
            }
        });
    }

    @Override
    public void destroy() {
        model.release();
        model = null;
    }

}
