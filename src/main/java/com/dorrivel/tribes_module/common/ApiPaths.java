/*
 * Holds the endpoint path strings for the tribe feature, plus one method that builds a complete
 * tribe detail address. Nearly every constant is a relative route with no host and no leading
 * slash, written as a module segment and an action such as "Tribe/Home" or "User/user_brief". Only
 * getTribeDetailUrl prefixes a host, taken from AppConfig. The private TRIBE_PREFIX is "Tribe/",
 * so a constant built from it gives the same string as one that writes "Tribe/" out in full. Upper
 * and lower case differ from one constant to the next, and each value is used exactly as written,
 * so any change to a letter's case changes the path.
 */
package com.dorrivel.tribes_module.common;

import android.text.TextUtils;

import com.dorrivel.lib.util.AppConfig;

/**
 * API 路径常量类
 */
public class ApiPaths {

    // ==================== 路径后缀 ====================

    /** 业务路径前缀 */
    public static final String BUSINESS_BASE_PATH = "index.php/_BUSINESS";

    /** 部落详情基础路径 */
    public static final String TRIBE_DETAIL_BASE_PATH = BUSINESS_BASE_PATH + "/Tribe/tribe_detail/";

    /** 区域选择二级路径 */
    public static final String REGION_SECOND_LEVEL = "region_change/second_level";

    /** 部落模块路径前缀 */
    private static final String TRIBE_PREFIX = "Tribe/";

    /**
     * 获取部落详情完整URL
     *
     * @param tribeId 部落ID
     * @return 完整的部落详情URL（包含MAC_TYPE标识）
     */
    public static String getTribeDetailUrl(String tribeId) {
        // TextUtils.isEmpty treats both null and "" as empty. With no id, the result is the site
        // URL plus the bare base path and the query, so it ends in "tribe_detail/?mac_type=APP".
        // With an id, the host comes from getTribeSiteUrl instead. For example, "42" gives that
        // host plus "index.php/_BUSINESS/Tribe/tribe_detail/42?mac_type=APP". The base path
        // already ends in a slash, so the id is appended directly. MAC_TYPE_APP_QUERY is declared
        // at the bottom of the class, but it is a compile-time constant, so its position has no
        // effect here.
        return TextUtils.isEmpty(tribeId)
                ? AppConfig.getSiteUrl() + TRIBE_DETAIL_BASE_PATH + MAC_TYPE_APP_QUERY
                : AppConfig.getTribeSiteUrl() + TRIBE_DETAIL_BASE_PATH + tribeId + MAC_TYPE_APP_QUERY;
    }

    // ==================== 部落 - Home 相关 ====================
    public static final String RANKING_LIST = TRIBE_PREFIX + "ranking_list";
    /**
     * Resolves to "Tribe/Home", with a capital H. The segments around it are lowercase, so this
     * case must be kept as it is when the constant is edited or copied.
     */
    public static final String HOME = TRIBE_PREFIX + "Home";
    /**
     * Resolves to "Tribe/Announcement_list" through the prefix. It is a different string from
     * ANNOUNCEMENTS ("Tribe/announcements") in the back-office group further down, so the two
     * constants cannot be swapped for each other.
     */
    public static final String ANNOUNCEMENT_LIST = TRIBE_PREFIX + "Announcement_list";
    /**
     * Resolves to "Tribe/Activity_list". ACTIVITY_MANAGEMENT further down is a separate path,
     * "Tribe/Activity_management", and SAVE_ACTIVITY is "Tribe/save_activity". Each of these three
     * is a distinct route.
     */
    public static final String ACTIVITY_LIST = TRIBE_PREFIX + "Activity_list";
    /**
     * Resolves to "Tribe/activity_detaile". The string is sent exactly as written.
     * ANNOUNCEMENT_DETAIL ends the same way, "announcement_detaile", but it is written as a full
     * literal rather than built from the prefix.
     */
    public static final String ACTIVITY_DETAIL = TRIBE_PREFIX + "activity_detaile";
    /**
     * Resolves to "Tribe/check_activity". This constant and the four above it in this group have
     * no doc comment, unlike most of the other constants in the class.
     */
    public static final String CHECK_ACTIVITY = TRIBE_PREFIX + "check_activity";
    /** 报名部落 */
    public static final String SIGNUP_TRIBE = TRIBE_PREFIX + "signup_tribe";
    /** 部落产品信息展示 */
    public static final String TRIBE_PRODUCT = TRIBE_PREFIX + "tribe_product";
    /** 推荐部落列表 */
    public static final String RECOMMENDED_TRIBE_LIST = TRIBE_PREFIX + "recommended_tribe_list";
    /** 审核申请查看 */
    public static final String APPLY_VIEW = TRIBE_PREFIX + "apply_view";
    /** 商家邀请 */
    public static final String INVITE = TRIBE_PREFIX + "invite";
    /** 微信分享 */
    public static final String WX_SHARE = TRIBE_PREFIX + "wx_share";
    /** 修改手机号是否可见 */
    public static final String UPDATE_SHOW_MOBILE = TRIBE_PREFIX + "updateShowMobile";
    /** 创建邀请码 */
    public static final String CREATE_INVITE_CODE = TRIBE_PREFIX + "Create_Invite_Code";
    /** 扫描邀请码 */
    public static final String SWEEP_INVITE_CODE = TRIBE_PREFIX + "Sweep_Invite_Code";
    /** 职员信息展示 */
    public static final String STAFF_BRIEF = TRIBE_PREFIX + "staff_brief";
    /** 检查是否已加入部落 */
    public static final String CHECK_JOIN_TRIBE = TRIBE_PREFIX + "check_join_tribe";
    /** 部落成员列表 */
    public static final String TRIBE_MEMBER_LIST = TRIBE_PREFIX + "tribe_memberList";
    /** 搜索成员 */
    public static final String SEARCH_MEMBER = TRIBE_PREFIX + "search_member";
    /** 获取部落消息 */
    public static final String GET_TRIBE_MESSAGE = TRIBE_PREFIX + "getTribeMessage";

    // ==================== 部落 - Commerce 模块 ====================
    /** 检查是否是部落负责人 */
    public static final String CHECK_IS_HOST = "Commerce/check_is_host";
    /** 公告发送列表 */
    public static final String ANNOUNCEMENT_SEND_LIST = "Commerce/announcement_send_list";
    /** 商家职员的动态列表 */
    public static final String COMMERCE_TOPIC_LIST = "Commerce/topic_list";
    /** 公司基础信息表 - 动态列表 */
    public static final String CORPORATION_TOPIC_LIST = "Corporation_style/Topic_List";
    /** 公司基础信息表 - 点赞 */
    public static final String CORPORATION_ADD_UPVOTE = "Corporation_style/Add_Upvote";
    /** 公司基础信息表 - 发布动态 */
    public static final String CORPORATION_CREATE_TOPIC = "Corporation_style/Create_Topic";
    /** 公司基础信息表 - 新增评论 */
    public static final String CORPORATION_ADD_COMMENT = "Corporation_style/Add_Comment";
    /** 公司基础信息表 - 删除动态 */
    public static final String CORPORATION_DELETE_TOPIC = "Corporation_style/Delete_Topic";
    /** 公司基础信息表 - 当前用户动态 */
    public static final String CORPORATION_USER_TOPIC = "Corporation_style/User_Topic";
    /** 公司基础信息表 - 未读消息数量 */
    public static final String CORPORATION_NOT_READ_NUM = "Corporation_style/NotReadNum";
    /** 公司基础信息表 - 我的消息列表 */
    public static final String CORPORATION_MY_MESSAGE = "Corporation_style/My_Message";

    /** 公司基础信息表 - 动态详情 */
    public static final String CORPORATION_TOPIC_DETAIL = "Corporation_style/TopicDetail";
    /** 公司基础信息表 - 删除评论 */
    public static final String CORPORATION_DELETE_COMMENT = "Corporation_style/DeleteComment";

    // ==================== 部落 - User 模块 ====================
    /** 修改用户头像 */
    public static final String UPDATE_AVATAR = "User/update_avatar";
    /** 获取用户信息 */
    public static final String USER_BRIEF = "User/user_brief";
    /** 获取用户评价 */
    public static final String USER_COMMENT = "User/user_comment";
    /** 用户评价 */
    public static final String COMMENT_USER = "User/comment_user";
    /** 用户身份信息 */
    public static final String USER_IDENTITY = "User/user_identity";
    /** 修改用户简介 */
    public static final String UPDATE_BRIEF = "User/update_brief";
    /** 获取用户功勋 */
    public static final String USER_MERIT = "User/user_merit";
    /** 获取用户真实姓名 */
    public static final String USER_REAL_NAME = "User/user_real_name";
    /** 点赞用户 */
    public static final String UPVOTE_USER = "User/upvote_user";

    // ==================== 部落 - Credit 模块 ====================
    /** 部落贷款申请 */
    public static final String APPLY_CREDIT = "Credit/Apply_Credit";
    /** 部落征信列表 */
    public static final String CREDIT_TRIBE_LIST = "Credit/tribe_list";
    /** 申办担保人 - 可申请担保人列表 */
    public static final String GUARANTEE_LIST = "Credit/Guarantee_List";
    /** 申办担保人 - 发送申请 */
    public static final String REQUEST_GUARANTEE = "Credit/Request_Guarantee";

    // ==================== 部落 - 专有的动态详情 ====================
    /** 消息列表 */
    public static final String MESSAGE_LIST = TRIBE_PREFIX + "message_list";
    /** 删除历史消息 */
    public static final String DEL_HISTORY_MESSAGE = TRIBE_PREFIX + "del_history_message";
    /** 动态评论列表 */
    public static final String TOPIC_COMMENT_LIST = TRIBE_PREFIX + "topic_comment_list";
    /** 动态详情 */
    public static final String TOPIC_DETAIL = TRIBE_PREFIX + "topic_detail";
    /** 删除动态 */
    public static final String DEL_TOPIC = TRIBE_PREFIX + "del_topic";
    /** 动态点赞 */
    public static final String UPVOTE_TOPIC = TRIBE_PREFIX + "upvote_topic";
    /** 新增动态评论 */
    public static final String ADD_TOPIC_COMMENT = TRIBE_PREFIX + "add_topic_comment";
    /** 删除评论 */
    public static final String DEL_COMMENT = TRIBE_PREFIX + "del_comment";
    /** 动态投诉 */
    public static final String ADD_TOPIC_COMPLAINT = TRIBE_PREFIX + "add_topic_complaint";
    /** 圈子动态列表 */
    public static final String CIRCLE_TOPIC_LIST = "Tribe/circle_topic_list";
    /** 动态排序 */
    public static final String SORT_TOPIC = "Tribe/sort_topic";

    // ==================== 部落 - 相册及成员 ====================
    /** 部落成员详情 */
    public static final String MEMBER_DETAIL = "Tribe/member_detail";
    /** 部落成员相册列表 */
    public static final String ALBUM_INFO = "Tribe/album_info";
    /** 部落相册删除 */
    public static final String DELETE_ALBUM = "Tribe/del_album";
    /** 部落相册详情 */
    public static final String ALBUM_DETAIL = "Tribe/album_detail";
    /** 部落相册编辑 */
    public static final String EDIT_ALBUM = "Tribe/edit_album";
    /** 部落相册上传 */
    public static final String UPLOAD_ALBUM = "Tribe/upload_album";
    /** 成员相册背景图更改 */
    public static final String UPDATE_BACKGROUND = "Tribe/Update_Background";
    /** 职员相册 - 相册列表 */
    public static final String STAFF_ALBUM_INFO = "Tribe/staff_album_info";
    /** 上传职员相册 */
    public static final String STAFF_ALBUM_UPLOAD = "Tribe/staff_album_upload";
    /** 职员相册 - 删除职员照片 */
    public static final String DELETE_STAFF_ALBUM = "Tribe/del_staff_album";
    /** 职员相册 - 编辑职员照片 */
    public static final String EDIT_STAFF_ALBUM = "Tribe/edit_staff_album";

    // ==================== 部落 - Announcement & Activity ====================
    /** 部落公告详情 */
    public static final String ANNOUNCEMENT_DETAIL = "Tribe/announcement_detaile";

    // ==================== 部落 - 动态编辑 ====================
    /** 发布通知 */
    public static final String SAVE_NOTICE = "Tribe/save_notice";
    /** 发布活动 */
    public static final String SAVE_ACTIVITY = "Tribe/save_activity";
    /** 编辑图片上传 */
    public static final String EDITOR_UPLOADS = "Tribe/editor_uploads";
    /** 判断自己是否是管理员或所有者 */
    public static final String CHECK_TRIBE_OWNER = "Tribe/check_tribe_owner";
    /** 保存动态 */
    public static final String SAVE_TOPIC = "Tribe/save_topic";
    /** 退出部落 */
    public static final String QUIT_TRIBE = "Tribe/quit_tribe";
    /** 修改部落信息 */
    public static final String UPDATE_TRIBE = "Tribe/update";
    /** 创建部落 */
    public static final String CREATE_TRIBE = "Tribe/create";
    /** 部落详情 */
    public static final String TRIBE_DETAIL = "Tribe/tribe_detail";
    /** 我的管理部落 */
    public static final String MANAGING_TRIBES = "Tribe/managingtribes";

    // ==================== 部落 - 后台主页 ====================
    /** 部落后台主页 - 活动列表 */
    public static final String ACTIVITY_MANAGEMENT = "Tribe/Activity_management";
    /** 部落后台主页 - 公告列表 */
    public static final String ANNOUNCEMENTS = "Tribe/announcements";
    /** 部落后台主页 - 动态列表 */
    public static final String TOPIC_LIST = "Tribe/topic_list";
    /** 部落后台主页 - 删除动态 */
    public static final String DELETE_TOPIC = "Tribe/Delete_Topic";
    /** 部落后台主页 - 申请列表 */
    public static final String APPLY_LIST = "Tribe/apply_list";
    /** 部落后台主页 - 家庭成员列表 */
    public static final String FAMILY_MEMBER = "Tribe/Family_member";
    /** 部落后台主页 - 职员审核列表 */
    public static final String STAFF_AUDIT = "Tribe/staff_audit";
    /** 部落后台主页 - 部落成员列表 */
    public static final String MANAGING_TRIBE_LIST = "Tribe/managingtribeList";
    /** 部落后台主页 - 自己职员详情管理 */
    public static final String UPDATE_STAFF_JOIN = "Tribe/update_staff_join";
    /** 部落成员管理设置职员，设为管理员 */
    public static final String SET_MEMBER_ROLE = "Tribe/set_member_role";
    /** 部落成员管理列表 */
    public static final String MANAGER_LIST = "Tribe/manager_list";
    /** 检查部落名称 */
    public static final String CHECK_TRIBE_NAME = "Tribe/check_tribe_name";
    /** 我所在部落排序 */
    public static final String SORT_TRIBE = "Tribe/sort_tribe";

    // ==================== 部落 - 消息检查 ====================
    /** 检查消息 */
    public static final String CHECK_MESSAGE = "Tribe/check_message";

    // ==================== 查询参数 ====================
    /** 手机端标识查询参数 */
    public static final String MAC_TYPE_APP_QUERY = "?mac_type=APP";
}
