/*
 * Holds string keys and integer request codes shared across the tribe module; each key is only a
 * name, so a sender and a receiver must use the same constant for a value to match up.
 */
package com.dorrivel.tribes_module.utils;

/**
 * 部落模块常量
 */
public class TribeConstants {



    /**
     * Key values are lower-case copies of the constant names, so a value seen at runtime leads
     * straight back to its constant.
     */
    public static final String CONTENT_IMG_PATH = "content_img_path";



    public static final String ALBUM_ITEM_INFO= "album_item_info";


    public static final String CREATE_TRIBE_INFO              = "create_tribe_info";

    public static final String PAGE_RELEASE = "page_release";

    /**
     * This HOME is a key string and has no link to TribeAPIConstants.HOME, which is an endpoint
     * path.
     */
    public static final String HOME = "home";


    public static final String SELECT_DATE_POSITION              = "select_date_position";                //日期类型
    public static final String RANKING_TYPE              = "ranking_type";               //排行类型


    public static final String TRIBE_INFO_EDIT              = "tribe_info_edit";
    public static final String TRIBE_EDIT_ADDRESS              = "tribe_edit_address";
    public static final String TRIBE_EDIT_CUSTOM_DIAGRAM              = "tribe_edit_custom_diagram";
    public static final String TRIBE_EDIT_TRADE              = "tribe_edit_trade";
    public static final String TRIBE_EDIT_INTRODUCE              = "tribe_edit_introduce";

    public static final String CONTENT              = "content";
    public static final String ADDRESS              = "address";
    public static final String INDUSTRY              = "industry";
    public static final String OWNER              = "owner";
    public static final String IS_SHOW              = "is_show";


    public static final String TRIBE_HOME_FINISH              = "tribe_home_finish";


    /**
     * TRIBE_EXIT and FINISH_DIVISION_TRIBE_ACTIVITY carry the same remark but different values, so
     * one cannot stand in for the other.
     */
    public static final String TRIBE_EXIT              = "tribe_exit";                //退出
    public static final String FINISH_DIVISION_TRIBE_ACTIVITY              = "finish_division_tribe_activity";                //退出
    public static final String CIRCLE_DYNAMICS              = "circle_dynamics";
    /**
     * DELETE_TOPIC and DELETE are distinct strings despite sharing a remark, and
     * TribeAPIConstants.DELETE_TOPIC is a path, not a key.
     */
    public static final String DELETE_TOPIC              = "delete_topic";            //删除
    public static final String COMMENT_ON              = "comment_on";            //评论
    public static final String PRAISE              = "praise";            //点赞
    public static final String DELETE              = "delete";            //删除
    public static final String UPDATE_TOPIC              = "update_topic";            //更新话题




    /**
     * Request codes must differ among those one host receives; 10001, 17, 18 and 19 are all
     * distinct from each other and from the 188 used by PictureSelectorUtils.
     */
    public static final int REQUEST_CODE              = 10001;   //请求码

    /**
     * Each RELOAD key has its own value for general data, tribes data and tribes home data, so a
     * listener for one does not react to the others.
     */
    public static final String RELOAD_DATA = "reload_data";                     //RELOAD，重新加载数据
    public static final String RELOAD_TRIBES_DATA = "reload_tribes_data";       //RELOAD，重新加载Tribes 数据
    public static final String RELOAD_TRIBES_HOME_DATA = "reload_tribes_home_data";       //RELOAD，重新加载Tribes首页数据
    public static final String PHOTO_PREVIEW_LIST = "photo_preview_list";       //图片预览
    public static final int REQUEST_CODE_SECOND = 17;                   //公告图片

    public static final String DELETE_IMAGE_INDEX_LIST = "delete_image_index_list";       //删除图片列表
    public static final String RECEIVE_ANNOUNCEMENT_SELECT = "receive_announcement_select";    //选择公告

    public static final int REQUEST_CODE_THIRD = 18;                       //创建活动
    public static final int REQUEST_CODE_FOURTH = 19;                       //活动修改



    public static final String TYPE              = "type";                    //类型
    /**
     * INDEX is marked as carrying an int, so the reader should fetch it with an int getter rather
     * than a string one.
     */
    public static final String INDEX              = "index";            //位置- Int
    public static final String ADD              = "add";                    //添加
    public static final String REMOVE              = "remove";            //移除
    public static final String ID                   = "id";                 //Id
    public static final String TAG                   = "tag";               //标签
    public static final String USER_ID                   = "user_id";
    public static final String USER_NAME                   = "user_name";
    public static final String LOGIN_USER_ID       = "login_user_id";     //登陆用户 Id

    /**
     * TRIBE_ID and TRIBAL_ID are different keys, tribe_id and tribal_id, so a value stored under
     * one is not found under the other.
     */
    public static final String TRIBE_ID                   = "tribe_id";
    public static final String TRIBAL_ID                   = "tribal_id";     //部落 Id
    public static final String TOPIC_ID                   = "topic_id";
    public static final String CUSTOMER_ID                 = "customer_id";    //用户id
    public static final String STAFF_ID                 = "staff_id";                 //员工id

    public static final String USER_TYPE              = "user_type";              //用户类型
    public static final String IS_HOST                = "is_host";                   //是否主持人

    /**
     * IS_HOST and TRIBE_IS_HOST are separate keys as well.
     */
    public static final String TRIBE_IS_HOST                = "tribe_is_host";  //是否是部落主持人
    public static final String TRIBE_MANAGER_ID               = "tribe_manager_id";               //部落管理员id
    public static final String TRIBE_REMAIN              = "tribe_remain";                //部落空余名额
    public static final String DISPLAY_CONTENT              = "display_content";

    /**
     * COMMENT_TYPE is a separate key from TYPE, the generic type key above.
     */
    public static final String OBJ_ID              = "obj_id";
    public static final String COMMENT_ID              = "comment_id";                     //评论id
    public static final String COMMENT_BE_RETURNED_NAME              = "comment_be_returned_name";   //被评论人姓名（回复评论）
    public static final String COMMENT_TYPE              = "comment_type";                          //评论人参数

    public static final String ALBUM_ID              = "album_id";

}
