/*
 * Holds the relative endpoint paths for the tribe, corporation circle, user, credit, region and
 * commerce controllers, plus the pieces used to build a tribe detail page address. Values are
 * plain path strings with no leading slash, grouped by their leading controller segment, and their
 * letter case must stay exactly as written. getTribeDetailUrl is the only method and joins a
 * SimpleAPI site root with the detail path, an optional id and the APP query suffix.
 */
package com.dorrivel.tribes_module.utils;

import android.text.TextUtils;

import com.dorrivel.lib.util.SimpleAPI;

/**
 * 部落 相关接口常量
 */
public class TribeAPIConstants {

    /**
     * Tribe controller paths for messages, topics, comments and complaints; the part after the
     * slash keeps its snake_case spelling and must not be renamed.
     */
    public static final String MESSAGE_LIST                   = "Tribe/message_list";                                       //APP部落消息列表
    public static final String DEL_HISTORY_MESSAGE            = "Tribe/del_history_message";                                //APP删除历史消息
    public static final String TOPIC_COMMENT_LIST             = "Tribe/topic_comment_list";                                 //APP根据主题获取评论列表
    public static final String TOPIC_DETAIL                   = "Tribe/topic_detail";                                       //APP获取话题详情
    public static final String DEL_TOPIC                      = "Tribe/del_topic";                                          //APP删除话题
    public static final String UPVOTE_TOPIC                   = "Tribe/upvote_topic";                                       //APP话题点赞
    public static final String ADD_TOPIC_COMMENT              = "Tribe/add_topic_comment";                                  //APP新增话题的评论或回复
    public static final String DEL_COMMENT                    = "Tribe/del_comment";                                        //APP删除话题评论
    public static final String ADD_TOPIC_COMPLAINT            = "Tribe/add_topic_complaint";                                //APP增加话题投诉
    /**
     * CIRCLE_TOPIC_LIST and SORT_TOPIC cover the member circle under the Tribe controller,
     * separate from the Corporation_style circle paths further down.
     */
    public static final String CIRCLE_TOPIC_LIST              = "Tribe/circle_topic_list";                                  //APP获取会员圈列表
    public static final String SORT_TOPIC                     = "Tribe/sort_topic";                                         //APP会员圈置顶
    public static final String MEMBER_DETAIL                  = "Tribe/member_detail";                                      //部落会员详情
    /**
     * Album paths come in two parallel sets: these for tribe albums and the STAFF_ prefixed ones
     * below for staff albums.
     */
    public static final String ALBUM_INFO                     = "Tribe/album_info";                                         //专辑信息
    public static final String DEL_ALBUM                      = "Tribe/del_album";                                          //删除专辑
    public static final String ALBUM_DETAIL                   = "Tribe/album_detail";                                       //专辑详情
    public static final String EDIT_ALBUM                     = "Tribe/edit_album";                                         //编辑专辑
    public static final String UPLOAD_ALBUM                   = "Tribe/upload_album";                                       //上传专辑
    /**
     * This action segment starts with a capital letter, unlike its neighbours; keep the string
     * exactly as written.
     */
    public static final String UPDATE_BACKGROUND              = "Tribe/Update_Background";                                  //保存专辑背景
    public static final String STAFF_ALBUM_INFO               = "Tribe/staff_album_info";                                   //部落员工相册信息
    public static final String STAFF_ALBUM_UPLOAD             = "Tribe/staff_album_upload";                                 //上传部落员工专辑.
    public static final String DEL_STAFF_ALBUM                = "Tribe/del_staff_album";                                    //删除部落员工专辑.
    public static final String EDIT_STAFF_ALBUM               = "Tribe/edit_staff_album";                                   //编辑部落员工专辑.
    /**
     * Ranking, home, announcement and activity paths; several use capitalised segments such as
     * Home and Activity_list, and the spelling of each value is part of the path.
     */
    public static final String RANKING_LIST                   = "Tribe/ranking_list";                                       //APP热门 近期排行榜
    public static final String HOME                           = "Tribe/Home";                                               //APP部落主页接口
    public static final String ANNOUNCEMENT_LIST              = "Tribe/Announcement_list";                                  //APP部落公告列表
    public static final String ACTIVITY_LIST = "Tribe/Activity_list";                                  //APP部落活动列表
    public static final String ACTIVITY_DETAIL                = "Tribe/activity_detaile";                                   //APP部落活动详情

    /**
     * These two Corporation_style paths are kept apart from the rest of that controller's group,
     * which appears after the commerce entries.
     */
    public static final String CORPORATION_TOPIC_DETAIL       = "Corporation_style/TopicDetail";                            //APP会员圈 话题详情
    public static final String CORPORATION_DELETE_COMMENT     = "Corporation_style/DeleteComment";                          //APP会员圈 删除评论

    /**
     * User controller paths; USER_UPVOTE maps to upvote_user and USER_COMMENT_USER to
     * comment_user, so constant names do not follow the order of words in the action.
     */
    public static final String USER_UPDATE_AVATAR             = "User/update_avatar";                                       //更新用户头像
    public static final String USER_BRIEF                     = "User/user_brief";                                          //获取用户信息
    public static final String USER_COMMENT                   = "User/user_comment";                                        //用户评论列表
    public static final String USER_COMMENT_USER              = "User/comment_user";                                        //评论用户
    public static final String USER_IDENTITY                  = "User/user_identity";                                       //保存身份信息
    public static final String USER_UPDATE_BRIEF              = "User/update_brief";                                        //编辑用户信息接口
    public static final String USER_MERIT                     = "User/user_merit";                                          //用户战绩
    public static final String USER_REAL_NAME                 = "User/user_real_name";                                      //用户实名认证
    public static final String USER_UPVOTE                    = "User/upvote_user";                                         //点赞用户操作

    /**
     * Credit controller paths; the action segments mix capitalised and lower-case words, so copy
     * them exactly when adding a sibling.
     */
    public static final String CREDIT_APPLY                   = "Credit/Apply_Credit";                                          //申请信贷
    public static final String CREDIT_TRIBE_LIST              = "Credit/tribe_list";                                            //申请信贷部落列表
    public static final String CREDIT_GUARANTEE_LIST          = "Credit/Guarantee_List";                                        //信贷担保列表
    public static final String CREDIT_REQUEST_GUARANTEE       = "Credit/Request_Guarantee";                                     //请求担保

    /**
     * Query suffix appended last in getTribeDetailUrl; it already contains the leading question
     * mark, so nothing before it may add one.
     */
    public static final String APP_MAC_TYPE_QUERY             = "?mac_type=APP";
    /**
     * Root of the business web pages; unlike the API paths above it includes the index.php entry
     * script.
     */
    public static final String BUSINESS_PATH                  = "index.php/_BUSINESS";
    /**
     * Ends in a slash so an id can be appended directly, for example BUSINESS_PATH +
     * "/Tribe/tribe_detail/" + "42".
     */
    public static final String TRIBE_DETAIL_PATH              = BUSINESS_PATH + "/Tribe/tribe_detail/";

    /**
     * Sits under a lower-case region_change controller rather than any of the tribe-related
     * groups.
     */
    public static final String REGION_CHANGE_SECOND_LEVEL     = "region_change/second_level";                               //获取二级地区数据

    /**
     * Private shared prefix for the following group; each concatenation is a compile-time constant
     * equal to the literal "Tribe/..." form used elsewhere.
     */
    private static final String TRIBE_PREFIX = "Tribe/";

    public static final String CHECK_ACTIVITY                 = TRIBE_PREFIX + "check_activity";                            //报名情况查询
    public static final String SIGNUP_TRIBE                   = TRIBE_PREFIX + "signup_tribe";                              //活动报名
    public static final String TRIBE_PRODUCT                  = TRIBE_PREFIX + "tribe_product";                             //产品详情
    public static final String RECOMMENDED_TRIBE_LIST         = TRIBE_PREFIX + "recommended_tribe_list";                    //推荐部落/环同部落
    public static final String APPLY_VIEW                     = TRIBE_PREFIX + "apply_view";                                //申请入驻部落
    public static final String INVITE                         = TRIBE_PREFIX + "invite";                                    //邀请链接
    public static final String WX_SHARE                       = TRIBE_PREFIX + "wx_share";                                  //微信分享接口
    /**
     * updateShowMobile uses camelCase while most neighbours use snake_case, and that casing is
     * part of the path.
     */
    public static final String UPDATE_SHOW_MOBILE             = TRIBE_PREFIX + "updateShowMobile";                          //更改是否显示手机
    /**
     * CREATE_INVITE_CODE and SWEEP_INVITE_CODE both work with an invite code value; their segments
     * are capitalised with underscores.
     */
    public static final String CREATE_INVITE_CODE             = TRIBE_PREFIX + "Create_Invite_Code";                        //生成邀请码
    public static final String SWEEP_INVITE_CODE              = TRIBE_PREFIX + "Sweep_Invite_Code";                         //通过invite_code获取部落内够相关信息
    public static final String STAFF_BRIEF                    = TRIBE_PREFIX + "staff_brief";                               //获取员工信息



    /**
     * Membership lookups; tribe_memberList and getTribeMessage keep mixed casing and must be
     * written as shown.
     */
    public static final String CHECK_JOIN_TRIBE               = TRIBE_PREFIX + "check_join_tribe";
    public static final String TRIBE_MEMBER_LIST              = TRIBE_PREFIX + "tribe_memberList";                          //获取部落成员列表
    public static final String SEARCH_MEMBER                  = TRIBE_PREFIX + "search_member";
    public static final String GET_TRIBE_MESSAGE              = TRIBE_PREFIX + "getTribeMessage";
    /**
     * Commerce controller paths for host permission checks, announcement push records and topics.
     */
    public static final String COMMERCE_CHECK_IS_HOST         = "Commerce/check_is_host";                                   //验证用户对商会的身份操作权限
    public static final String COMMERCE_ANNOUNCEMENT_SEND_LIST= "Commerce/announcement_send_list";                          //APP公告推送记录列表
    public static final String COMMERCE_TOPIC_LIST            = "Commerce/topic_list";
    /**
     * Corporation_style circle paths; CORPORATION_TOPIC_DETAIL and CORPORATION_DELETE_COMMENT
     * above belong to the same controller.
     */
    public static final String CORPORATION_TOPIC_LIST         = "Corporation_style/Topic_List";
    public static final String CORPORATION_ADD_UPVOTE         = "Corporation_style/Add_Upvote";
    public static final String CORPORATION_CREATE_TOPIC       = "Corporation_style/Create_Topic";
    public static final String CORPORATION_ADD_COMMENT        = "Corporation_style/Add_Comment";
    public static final String CORPORATION_DELETE_TOPIC        = "Corporation_style/Delete_Topic";
    public static final String CORPORATION_USER_TOPIC         = "Corporation_style/User_Topic";                             //会员圈用户话题发表列表
    public static final String CORPORATION_NOT_READ_NUM        = "Corporation_style/NotReadNum";                             //未读评论个数
    public static final String CORPORATION_MY_MESSAGE          = "Corporation_style/My_Message";                             //我的消息
    /**
     * From here the Tribe paths are written as full literals again instead of using TRIBE_PREFIX;
     * both forms produce identical strings.
     */
    public static final String ANNOUNCEMENT_DETAIL            = "Tribe/announcement_detaile";                             //发布公告详情
    public static final String SAVE_NOTICE            = "Tribe/save_notice";                                                    //新增部落公告
    public static final String SAVE_ACTIVITY            = "Tribe/save_activity";                                                //发布活动
    public static final String EDITOR_UPLOADS            = "Tribe/editor_uploads";                                              //活动,公告编辑器上传图片
    public static final String CHECK_TRIBE_OWNER            = "Tribe/check_tribe_owner";
    public static final String SAVE_TOPIC            = "Tribe/save_topic";                                              //发布话题
    public static final String QUIT_TRIBE            = "Tribe/quit_tribe";                                              //退出部落


    /**
     * Tribe management paths for creating, editing and administering a tribe and its staff;
     * TRIBE_DETAIL is an API path, distinct from TRIBE_DETAIL_PATH, which points at the web page.
     */
    public static final String UPDATE            = "Tribe/update";                                                     //编辑部落
    public static final String CREATE            = "Tribe/create";                                                     //创建部落
    public static final String TRIBE_DETAIL            = "Tribe/tribe_detail";                                         //部落首页
    public static final String MANAGING_TRIBES            = "Tribe/managingtribes";                                    //管理部落
    public static final String ACTIVITY_MANAGEMENT          = "Tribe/Activity_management";                             //部落活动管理
    public static final String ANNOUNCEMENTS          = "Tribe/announcements";                                          //部落公告管理
    public static final String TOPIC_LIST          = "Tribe/topic_list";                                                      //会员圈列表
    /**
     * DELETE_TOPIC uses the capitalised Delete_Topic action while DEL_TOPIC near the top uses
     * del_topic; the two are separate paths.
     */
    public static final String DELETE_TOPIC            = "Tribe/Delete_Topic";                                        //会员圈删除
    public static final String APPLY_LIST            = "Tribe/apply_list";
    public static final String FAMILY_MEMBER            = "Tribe/Family_member";                                          //员工部门列表
    public static final String STAFF_AUDIT            = "Tribe/staff_audit";                                              //审核结果
    /**
     * managingtribeList and managingtribes differ only in the List suffix and its casing, so pick
     * the constant rather than retyping the string.
     */
    public static final String MANAGING_TRIBE_LIST            = "Tribe/managingtribeList";                                      //管理的部落列表
    public static final String UPDATE_STAFF_JOIN            = "Tribe/update_staff_join";                                          //转移员工部门
    public static final String SET_MEMBER_ROLE            = "Tribe/set_member_role";                                          //设置管理岗
    public static final String MANAGER_LIST            = "Tribe/manager_list";                                          //部落管理员列表
    public static final String CHECK_TRIBE_NAME            = "Tribe/check_tribe_name";                                      //部落名称验证
    public static final String SORT_TRIBE            = "Tribe/sort_tribe";                                                        //置顶部落列表
    public static final String CHECK_MESSAGE            = "Tribe/check_message";                                      //查看我的消息


    /**
     * 获取部落街地址
     *
     * @param walletId 部落街Id
     * @return 部落街地址
     */
    public static String getTribeDetailUrl(String walletId) {
        // With a null or empty wallet id the general site root and an id-less path are used,
        // giving site root + "index.php/_BUSINESS/Tribe/tribe_detail/" + "?mac_type=APP".
        if (TextUtils.isEmpty(walletId)) {
            return SimpleAPI.getSiteUrl() + TRIBE_DETAIL_PATH + APP_MAC_TYPE_QUERY;
        }
        // With an id the tribe site root is used instead, giving tribe site root +
        // "index.php/_BUSINESS/Tribe/tribe_detail/42?mac_type=APP" for id 42; the id is inserted
        // as given without encoding.
        return SimpleAPI.getTribeSiteUrl() + TRIBE_DETAIL_PATH + walletId + APP_MAC_TYPE_QUERY;
    }

}
