/*
 * Builds the form for publishing or editing a tribe activity or announcement, switching labels,
 * fields and endpoints on the release type given to newInstance. loadData reads that type and an
 * optional editing id from the host intent, sets up the editor and lists, and when an id is
 * present fetches the existing record and fills the form through fillForm. User input reaches
 * fields such as content, startMillis, endMillis, coverPath and receptionMembers through the click
 * handler, the date picker and activity results. submit validates those fields, postRelease sends
 * them as one multipart form, and onReleaseSuccess opens the matching management list and closes
 * the host.
 */
package com.dorrivel.tribes_module.ui.fragment.release;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.dorrivel.lib.base.BaseFragment;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DateUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.PictureSelectorUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.R;
import com.dorrivel.tribes_module.R2;
import com.dorrivel.tribes_module.data.api.helper.ApiLocator;
import com.dorrivel.tribes_module.data.upload.UploadedFile;
import com.dorrivel.tribes_module.data.request.release.SaveActivitiesParams;
import com.dorrivel.tribes_module.data.request.release.SaveNoticeParams;
import com.dorrivel.tribes_module.data.request.release.TribeIdsParams;
import com.dorrivel.tribes_module.data.response.release.ActivityInfoResponse;
import com.dorrivel.tribes_module.data.response.release.NoticeResponse;
import com.dorrivel.tribes_module.data.response.release.TribeMemberInfo;
import com.dorrivel.tribes_module.item.release.ReleaseEditOneItem;
import com.dorrivel.tribes_module.ui.activity.management.ActivitiesManagementListActivity;
import com.dorrivel.tribes_module.ui.activity.management.AnnouncementsManagementListActivity;
import com.dorrivel.tribes_module.ui.activity.release.ReceiveAnnouncementSelectListActivity;
import com.dorrivel.tribes_module.ui.view.editor.RichEditor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 活动/公告发布
 */
public class ReleaseInfoFragment extends BaseFragment {

    @BindView(R2.id.title_name)
    EditText titleName;

    //----活动内容特有布局
    @BindView(R2.id.editor)
    RichEditor editorView;//活动内容
    /**
     * Mirror of the editor's HTML, updated by the listener set in release() and by fillForm;
     * submit reads this field instead of querying the editor, so it stays "" until one of those
     * runs.
     */
    private String content = ""; //活动内容
    @BindView(R2.id.start_time)
    TextView startTime;//开始时间
    @BindView(R2.id.end_time)
    TextView endTime;//结束时间
    @BindView(R2.id.day_layout)
    RelativeLayout dayLayout;//活动时间布局
    /**
     * Epoch millis of the chosen dates, 0 while unset; submit compares them, but the request
     * itself carries the label text.
     */
    private long startMillis = 0; //开始时间
    private long endMillis = 0; //结束时间
    /**
     * Pattern used both to show dates in the labels and to parse picked dates back to millis.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R2.id.cover_text)
    TextView coverText;//封面文字
    @BindView(R2.id.cover_img)
    ImageView coverImg; //封面图片
    /**
     * coverPath is a local file picked from the gallery and uploaded on submit; coverUrl is the
     * server image set by fillForm. submit needs at least one of them non-empty.
     */
    private String coverPath = "";//活动封面
    private String coverUrl = "";//活动封面

    @BindView(R2.id.picture)
    ImageView picture;
    @BindView(R2.id.reception_btn)
    ImageButton receptionBtn; //确认接待人员按钮
    @BindView(R2.id.reception_staff)
    RelativeLayout receptionStaff;//接待工作人员 入口
    @BindView(R2.id.member_num)
    TextView memberNumTv; //已添加会员人数
    @BindView(R2.id.release_reception_layout)
    LinearLayout releaseReceptionLayout;//发布公告隐藏圈友入口
    /**
     * Members chosen in the selection screen; the screen's result replaces the whole list, and the
     * ids are sent only while receptionBtn is selected.
     */
    private List<TribeMemberInfo> receptionMembers = new ArrayList<TribeMemberInfo>();


    @BindView(R2.id.release_button)
    Button releaseButton;//提交按钮

    @BindArray(R2.array.release_edit_one)
    TypedArray releaseEditOne;
    @BindArray(R2.array.release_edit_two)
    TypedArray releaseEditTwo;
    @BindArray(R2.array.release_edit_three)
    TypedArray releaseEditThree;

    /**
     * Row positions picked in the second and third edit lists; -1 until a row is tapped.
     */
    public int selectedEditTwo = -1;
    public int selectedEditThree = -1;
    /**
     * Routes the next gallery result: true inserts it into the editor, false makes it the cover.
     * Cover taps reset it to false; setInsertToEditor sets it from outside.
     */
    private boolean insertToEditor = false;
    private boolean receptionEnabled;

    @BindView(R2.id.edit_one)
    RecyclerView editOne;
    @BindView(R2.id.edit_two)
    RecyclerView editTwo;
    @BindView(R2.id.edit_three)
    RecyclerView editThree;

    @BindString(R2.string.select_member_num)
    String selectMemberNumHint;


    // 发布类型: R.string.release_activities 活动, R.string.release_announcement 公告
    private int releaseType;
    /**
     * Taken from the host intent's "tribe_id" extra and passed to every request and to the screens
     * started from here.
     */
    private String tribeId;
    /**
     * Id of the record being edited, or "" when creating; it decides whether a detail is loaded
     * and which success toast is shown.
     */
    private String editingId;
    /**
     * The type is a string resource id (release_activities or release_announcement) used as a tag;
     * any other value gets no type-specific setup, and postRelease then sends no request.
     */
    public static ReleaseInfoFragment newInstance(int type) {
        ReleaseInfoFragment fragment = new ReleaseInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_release_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getStringExtra gives null when the extra is absent, and that null is passed on as it is.
        tribeId=getActivity().getIntent().getStringExtra("tribe_id");

    }

    @Override
    public void loadData() {
        releaseType = getArguments().getInt("type");

        editingId=getActivity().getIntent().getStringExtra("id");
        // A missing extra comes back as null and is normalised to "" so the isEmpty checks and
        // request params always get a string.
        editingId=StringUtils.isEmpty(editingId)?"":editingId;
        //加载编辑器
        initEditor();
        // initEditor has already set the defaults (today as the activity start date) that fillForm
        // replaces once the detail response arrives.
        if (!StringUtils.isEmpty(editingId)){
            loadDetail();
        }
    }

    @OnClick({R2.id.start_time, R2.id.end_time, R2.id.cover_img, R2.id.release_button,R2.id.reception_btn,R2.id.reception_staff})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.start_time) {
            showDatePicker(R.id.start_time);

        } else if (id == R.id.end_time) {
            showDatePicker(R.id.end_time);

        } else if (id == R.id.reception_btn) { //点击接待按钮
            // The selected state both shows or hides the staff entry and, for announcements,
            // decides in postRelease whether receiver ids are sent.
            receptionBtn.setSelected(!receptionBtn.isSelected());
            receptionStaff.setVisibility(receptionBtn.isSelected() ? View.VISIBLE : View.GONE);

        } else if (id == R.id.reception_staff) {//跳转选择接待成员
            Intent intent = new Intent(getContext(), ReceiveAnnouncementSelectListActivity.class);
            intent.putExtra("tribe_id", tribeId);
            // The current selection is sent along; 18 is the request code that onActivityResult
            // handles for the returned list.
            intent.putParcelableArrayListExtra("receive_announcement_select",(ArrayList)receptionMembers);
            startActivityForResult(intent, 18);

        } else if (id == R.id.cover_img) {
            // Cover taps clear the flag so the gallery result sets coverPath instead of going into
            // the editor.
            insertToEditor=false;
            PictureSelectorUtils.openCropGallery(this,16,10 );

        } else if (id == R.id.release_button) {
            submit();
        }

    }

    /**
     * This listener is what keeps content in step with typing; without it submit would see only
     * the value set by fillForm.
     */
    @Override
    public void release() {
        editorView.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                content=text;
            }
        });
    }

    private void loadDetail(){

        // Both branches request the detail with the same tribe-and-record id params and hand the
        // fields to fillForm; announcements have no dates, so empty strings are passed for start
        // and end.
        if (releaseType==R.string.release_activities){
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableLoadingWithLifecycle(ApiLocator.getStaffApi().activityDetail(JsonUtils.toJson(new TribeIdsParams(tribeId, editingId))), this)
                    .execute(new BaseResultCallback<ActivityInfoResponse>() {
                        @Override
                        public void onSuccess(ActivityInfoResponse data) {
                            fillForm(data.activityInfo.name,data.activityInfo.content,data.activityInfo.startTime,data.activityInfo.endTime,data.activityInfo.bannerImg);
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtils.show(e.getErrorMessage());
                        }
                    });

        }else if(releaseType==R.string.release_announcement){
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableLoadingWithLifecycle(ApiLocator.getStaffApi().announcementDetail(JsonUtils.toJson(new TribeIdsParams(tribeId, editingId))), this)
                    .execute(new BaseResultCallback<NoticeResponse>() {
                        @Override
                        public void onSuccess(NoticeResponse data) {
                            fillForm(data.info.title,data.info.content,"","",data.info.titleImg);

                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtils.show(e.getErrorMessage());
                        }
                    });
        }

    }
    /**
     * Applies a loaded record: the cover is kept as coverUrl so submit accepts it without a new
     * pick, and for activities the date strings become millis and are reformatted with dateFormat
     * for the labels.
     */
    private void fillForm(String title,String content,String startAt,String endAt,String cover){
        coverUrl=cover;
        this.content=content;
        titleName.setText(title);
        editorView.setHtml(content);
        if (releaseType==R.string.release_activities){
            startMillis= DateUtils.toMillis(startAt);
            endMillis= DateUtils.toMillis(endAt);
            startTime.setText(DateUtils.format(startMillis,dateFormat));
            endTime.setText(DateUtils.format(endMillis,dateFormat));
        }
        // The server's cover path is expanded to a full URL by AppConfig before loading into the
        // image view.
        Glide.with(getContext()).asDrawable().load(AppConfig.toFullImgUrl(cover)).into(coverImg);
    }

    /**
     * Checks run in the order title, content, dates (activities only), cover; the first failure
     * shows the type-specific hint and stops. Title and content are trimmed, so whitespace-only
     * text counts as empty.
     */
    private void submit() {

        String strTitle = titleName.getText().toString().trim();
        String strContent = content.trim();

        if (StringUtils.isEmpty(strTitle)) {
            ToastUtils.show(releaseType==R.string.release_activities?R.string.activities_title_hint: R.string.announcement_title_hint);
            return;
        }
        if (StringUtils.isEmpty(strContent)) {
            ToastUtils.show(releaseType==R.string.release_activities?R.string.activities_content_hint: R.string.announcement_content_hint);
            return;
        }
        // Equal dates are rejected too: picking the same day for start and end leaves startMillis
        // equal to endMillis and blocks the submit.
        if (releaseType==R.string.release_activities&&startMillis>=endMillis){
            ToastUtils.show("结束时间必须大于等于发布的日期");
            return;
        }
        // An edited record passes with only coverUrl; a new record has no coverUrl, so it needs a
        // picked image.
        if (StringUtils.isEmpty(coverPath)&&StringUtils.isEmpty(coverUrl)){
            ToastUtils.show(releaseType==R.string.release_activities?R.string.activities_cover_hint: R.string.announcement_cover_hint);
            return;
        }


        postRelease(strTitle,strContent);

    }

    /**
     * Builds one multipart form: part "p" holds the type's params as JSON, including editingId (""
     * for a new record), and an image part is added only when a new cover file was picked.
     */
    private void postRelease(String strTitle,String strContent){
        MultipartBody.Builder bodyBuilder=new MultipartBody.Builder().setType(MultipartBody.FORM);

        if (releaseType==R.string.release_announcement){
            //接收公告的成员
            List<String> applyTo=new ArrayList<>();
            // With the toggle off the receiver list is sent empty, even if members were picked
            // earlier.
            if (receptionBtn.isSelected()){
                for(int i=0;i<receptionMembers.size();i++){
                    applyTo.add(receptionMembers.get(i).id);
                }
            }
            bodyBuilder.addFormDataPart("p",JsonUtils.toJson(new SaveNoticeParams(editingId,tribeId,strTitle,strContent,applyTo)));
        } else if(releaseType==R.string.release_activities){
            // Dates go out as the label text, not as startMillis and endMillis, so whichever text
            // the picker or fillForm last wrote is what is sent.
            bodyBuilder.addFormDataPart("p",JsonUtils.toJson(new SaveActivitiesParams(editingId,tribeId,strTitle,strContent,startTime.getText().toString().trim(),endTime.getText().toString().trim())));
        }
        if (!StringUtils.isEmpty(coverPath)){
            // The picked file is sent as "image.jpg" with type image/jpg, under title_img for
            // announcements and banner_img for activities.
            RequestBody imgbody=RequestBody.create(MediaType.parse("image/jpg"), new File(coverPath));
            if (releaseType==R.string.release_announcement){
                bodyBuilder.addFormDataPart("title_img","image.jpg",imgbody);
            } else if(releaseType==R.string.release_activities){
                bodyBuilder.addFormDataPart("banner_img","image.jpg",imgbody);
            }
        }

        if(releaseType==R.string.release_activities){
            // The save calls turn retry off, unlike the detail and upload requests; each ends in
            // onReleaseSuccess or an error toast.
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableLoadingWithLifecycle(ApiLocator.getStaffApi().saveActivity(bodyBuilder.build()), this)
                    .setRetry(false)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            onReleaseSuccess();
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtils.show(e.getErrorMessage());
                        }
                    });
        }else if (releaseType==R.string.release_announcement){
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableLoadingWithLifecycle(ApiLocator.getStaffApi().saveNotice(bodyBuilder.build()), this)
                    .setRetry(false)
                    .execute(new BaseResultCallback<String>() {
                        @Override
                        public void onSuccess(String data) {

                            onReleaseSuccess();
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            ToastUtils.show(e.getErrorMessage());
                        }
                    });
        }



    }

    private void onReleaseSuccess(){
        // An empty editingId means a new record, so the toast reports publishing; otherwise it
        // reports an edit.
        ToastUtils.show(StringUtils.isEmpty(editingId)?"发布成功":"修改成功");
        Intent intent=null;
        if(releaseType==R.string.release_activities){
            intent=new Intent(getContext(),ActivitiesManagementListActivity.class);
            intent.putExtra("tribe_id", tribeId);
        }else if (releaseType==R.string.release_announcement){
            intent=new Intent(getContext(),AnnouncementsManagementListActivity.class);
            intent.putExtra("tribe_id", tribeId);
        }
        // The host activity is finished only after a list screen was started; with an unknown type
        // the user stays on the form.
        if (intent!=null){
            startActivity(intent);
            getActivity().finish();
        }

    }
    //设置日历dialog
    private void showDatePicker(int viewId) {
        // The dialog always opens on today's date, not on the date picked before.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is 0-based, hence +1, and parts are not zero-padded: year Y, month index 2
                // and day 5 give "Y-3-5", while dateFormat writes two-digit months and days.
                String tempDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                // Start picks are stored without checking the end date; submit repeats the
                // comparison.
                if (viewId == R.id.start_time) {
                    startMillis= DateUtils.toMillis(tempDate,dateFormat);
                    startTime.setText(tempDate);

                } else if (viewId == R.id.end_time) {
                    // The new end is parsed first so it can be compared; an end on or before the
                    // start shows a toast and leaves the end label unchanged.
                    endMillis= DateUtils.toMillis(tempDate,dateFormat);
                    if (startMillis>=endMillis ) {
                        ToastUtils.show("结束时间必须大于等于发布的日期");
                    } else {
                        endTime.setText(tempDate);
                    }//结束时间必须晚于开始时间

                }

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Only successful results are handled, so a cancelled gallery or member screen changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // CHOOSE_REQUEST serves both cover and editor images, so insertToEditor picks
                    // the target; covers use the compressed path, while uploadEditorImage uses the
                    // original path.
                    if (insertToEditor) {
                        uploadEditorImage(selectList);
                    } else {
                        coverPath=selectList.get(0).getCompressPath();
                        Glide.with(this).load(selectList.get(0).getCompressPath()).into(coverImg);
                    }

                    break;
                case 18:
                    // The returned list replaces the old selection, and the count label is
                    // formatted with its size.
                    receptionMembers=data.getParcelableArrayListExtra("receive_announcement_select");
                    memberNumTv.setText(String.format(selectMemberNumHint,receptionMembers.size()));
                    break;
            }
        }
    }
    /**
     * Uploads only the first selected image and, on success, inserts the returned filePath into
     * the editor with the tag "image_tag"; failures only show a toast.
     */
    private void uploadEditorImage(List<LocalMedia> selectList){
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(ApiLocator.getStaffApi().editorUploads(RequestBody.create(MediaType.parse("image/jpg"), new File(selectList.get(0).getPath()))), this)
                .execute(new BaseResultCallback<UploadedFile>() {
                    @Override
                    public void onSuccess(UploadedFile data) {
                        editorView.insertImage(data.filePath,"image_tag");
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        ToastUtils.show(e.getErrorMessage());
                    }
                });
    }

    /**
     * Applies fixed editor styling, then the type-specific hints, cover label and visibility;
     * activities also get startMillis seeded with the current time so the start label shows today.
     */
    private void initEditor() {
        editorView.setEditorFontSize(15);
        editorView.setEditorHeight(200);
        editorView.setEditorFontColor(Color.BLACK);
        editorView.setPadding(10, 10, 10, 10);


        if(releaseType==R.string.release_activities){
            titleName.setHint(getString(R.string.activities_title_hint));
            dayLayout.setVisibility(View.VISIBLE);
            coverText.setText("活动封面图");
            editorView.setPlaceholder(getString(R.string.activities_content_hint));
            startMillis= DateUtils.currentTime();
            startTime.setText( DateUtils.format(startMillis,dateFormat));
        }else if(releaseType==R.string.release_announcement){
            titleName.setHint(getString(R.string.announcement_title_hint));
            dayLayout.setVisibility(View.GONE);
            coverText.setText("公告封面图");
            editorView.setPlaceholder(getString(R.string.announcement_content_hint));
            releaseReceptionLayout.setVisibility(View.GONE);
        }

        // Each list gets its layout number 1, 2 or 3, which its rows receive and which the row
        // click handler switches on.
        setupEditList(releaseEditOne, editOne, 1);
        setupEditList(releaseEditTwo, editTwo, 2);
        setupEditList(releaseEditThree, editThree, 3);

    }


    /**
     * 设置编辑列表
     *
     * @param source                资源数组
     * @param view                  view
     * @param releaseEditTypeLayout 编辑类型(1、2、3)
     */
    private void setupEditList(TypedArray source, RecyclerView view, int releaseEditTypeLayout) {
        // Copies the TypedArray's resource ids into a list; an entry without a resource id becomes
        // 0.
        List<Integer> source2 = new ArrayList<>();
        for (int i = 0; i < source.length(); i++) {
            source2.add(source.getResourceId(i, 0));
        }

        BaseRvAdapter<Integer> adapter=new BaseRvAdapter<Integer>(source2) {
            @Override
            protected RvConvertViewHolder.ConvertListener<Integer> createConvertHelper(int viewType) {
                // Each created item is bound to this fragment and to the list's layout number, so
                // rows can read the fragment's selection getters.
                ReleaseEditOneItem releaseEditOneItem=new ReleaseEditOneItem(ReleaseInfoFragment.this, releaseEditTypeLayout);
                releaseEditOneItem.setOnClickListener(new ReleaseEditOneItem.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        // Only lists 2 and 3 record the tapped position; list 1 ignores it. Either
                        // way the whole list is redrawn afterwards.
                        switch (releaseEditTypeLayout) {
                            case 0:
                            case 1:
                                break;
                            case 2:
                                selectedEditTwo=pos;
                                break;
                            case 3:
                                selectedEditThree=pos;
                                break;
                        }
                        notifyDataSetChanged();
                    }
                });
                return releaseEditOneItem;
            }
        };

        view.setAdapter(adapter);
        // Load-more is turned off, as each list shows a fixed resource array.
        adapter.getExtraHelper().setLoadMoreEnabled(false);
    }

    /**
     * Lets outside code route the next gallery result into the editor instead of the cover.
     */
    public void setInsertToEditor(boolean insertToEditor) {
        this.insertToEditor = insertToEditor;
    }

    public boolean getReceptionEnabled() {
        return receptionEnabled;
    }

    public void setReceptionEnabled(boolean receptionEnabled) {
        this.receptionEnabled = receptionEnabled;
    }

    public RichEditor getEditorView() {
        return editorView;
    }

    /**
     * Both return -1 until the user taps a row in list two or three.
     */
    public int getSelectedEditTwo() {
        return selectedEditTwo;
    }

    public int getSelectedEditThree() {
        return selectedEditThree;
    }
}
