/*
 * Holds the app's shared fixed values as public static finals. These are integer request codes,
 * string keys under which values are handed between screens, action names, HTTP status codes,
 * temporary directory paths, and size and count limits. Nothing here has behavior: callers read
 * the fields directly, so two pieces of code agree on a key only when both name the same field or
 * the same literal text.
 */
package com.dorrivel.yhw.util;

public class AppConstants {

    /**
     * Written in hex; the value is 9.
     */
    public static final int loginRequestCode = 0x09;

    public static final String loginSuccessAction = "login_success";

    /**
     * Negative, so it can never equal any request code defined in this class, all of which are
     * positive.
     */
    public static final int noResultCode = -1;

    public static final String navigateActivityAction = "navigate_activity";

    /**
     * Shares the value 100 with cropRequestCode, so one screen that starts both requests cannot
     * tell their results apart by code alone.
     */
    public static final int demandRequestCode = 100; //需求池页面跳转（含登录）

    public static final String demandPoolKey = "demand_pool";

    /**
     * Shares the value 101 with photoRequestCode, with the same consequence.
     */
    public static final int permissionRequestCode = 101;

    //客服电话
    public static final String servicePhone = "400 123 4567";

    public static final String searchTagKey = "search_tag";     //搜索标签传递键 - 值类型

    public static final String keywordKey = "keyword";      //搜索关键字传递键

    public static final String cateKey = "cate";       //服务传递键

    /**
     * Its text is camel-case, unlike tribalActivityIdKey, so the two keys never collide but also
     * cannot stand in for each other.
     */
    public static final String tribalActivityKey = "tribalActivity";

    /**
     * Compared as exact text, so sender and listener should both refer to this field rather than
     * retype the literal.
     */
    public static final String messageSectionListCompleteAction = "getmessagesectionlist_oncomplete";

    //部落关键字传递
    public static final String tribalApplyInfoKey = "tribal_apply_info"; //部落申请信息

    public static final String tribalApplyIdKey = "tribal_apply_id";     //部落申请id

    public static final String announcementListIdKey = "announcement_list_id";    //部落公告id

    public static final String tribalKey = "tribal";

    public static final String divisionTribeKey = "division_tribe";

    public static final String userIdKey = "user_id";

    /**
     * tribalIdKey and tribeIdKey differ in text, so a value stored under one is not found under
     * the other; the same holds for tribalInfoKey versus tribeDetailKey.
     */
    public static final String tribalIdKey = "tribal_id";

    public static final String tribeIdKey = "tribe_id";

    public static final String tribalInfoKey = "tribal_info";

    public static final String tribeDetailKey = "tribe_detail";

    public static final String tribalActivityIdKey = "tribal_activity_id";

    public static final String tribalH5UrlKey = "tribal_h5_url";

    public static final String isHostKey = "isHost";

    public static final String tribeManagerIdKey = "tribeManagerId";

    public static final String tribalNameKey = "tribal_name";

    /**
     * Distinct from userIdKey, so a reader must use the same key the sender chose.
     */
    public static final String tribalUserIdKey = "tribal_user_id";

    public static final String tribalFamilyIdKey = "tribal_family_id";

    //图库调用
    public static final int galleryRequestCode = 90;

    //临时文件路径
    public static final String tempDirPath = "/51yhw/temp/";


    public static final String invitationTypeKey = "invitation_type";

    public static final String invitationParamsKey = "invitation_params";

    public static final String shareParamsKey = "share_params";

    public static final String updateAvatarTypeKey = "update_avatar_type";

    /**
     * webUrlKey, tribalH5UrlKey and htmlLinkKey are three separate keys that all carry links; each
     * reader finds a value only under the key its sender used.
     */
    public static final String webUrlKey = "web_url";

    public static final String titleKey = "title";

    public static final String hintTextKey = "hint_text";

    public static final String tribeCreateStatusKey = "tribe_create_status";

    public static final String orderNumKey = "order_num";

    public static final String totalPriceKey = "total_price";

    public static final String payAccountKey = "pay_accoun";

    public static final String placeAtKey = "place_at";

    /**
     * The three action strings are distinct, so a receiver can branch on which one arrived by
     * comparing against these fields.
     */
    public static final String addAction = "add";

    public static final String minusAction = "minus";

    public static final String removeAction = "remove";

    public static final String htmlLinkKey = "html_link";

    public static final String positionKey = "position";

    public static final String tribalFamilyCorpStatusKey = "tribal_family_corp_status"; // 成员状态

    public static final String tribalFamilyCorpIdKey = "tribal_family_corp_id"; // 统一id

    public static final String tribalUserMeritKey = "tribal_user_merit"; // 个人功德

    public static final String tribalUserBriefKey = "tribal_user_brief"; // 个人简介

    public static final String tribalUserRealNameKey = "tribal_user_real_name"; // 个人真实名

    public static final String tribalSocialIdentityKey = "tribal_social_identity"; // 社会身份

    public static final String tribalIdentityListKey = "tribal_tribal_identity_list"; // 部落身份

    public static final String tribalSocialIdentityListKey = "tribal_social_identity_list"; // 社会身份

    public static final String tribalCommentListKey = "tribal_comment_list"; // 动态评论

    public static final String corporationIdKey = "corporation_id";

    public static final String dailyRecommendKey = "dailyRecommend";

    /**
     * navDataKey and dailyRecommendKey use camel-case text; the literal, not the field name, is
     * what gets matched.
     */
    public static final String navDataKey = "navData";

    public static final String scanActivityKey = "scan_activity";

    public static final String statusIdKey = "status_id";

    /**
     * The key text is mixed case and string matching is case-sensitive, so a lookup with
     * "pay_mode_info" would not find this value.
     */
    public static final String payModeInfoKey = "Pay_Mode_info";

    public static final String couponsDetailsIdKey = "coupons_details_id";

    public static final String couponsGoodsIdKey = "coupons_goods_id";

    public static final String orderCreateUseCouponsKey = "order_create_use_coupons";

    public static final String isOrderCreateKey = "is_order_create";

    public static final String couponsUseIdKey = "coupons_use_id";

    public static final String couponsUseNameKey = "coupons_use_name";

    /**
     * getCouponsBooleanKey and getCouponsKey are different keys; reading one does not pick up a
     * value stored under the other.
     */
    public static final String getCouponsBooleanKey = "get_coupons_boolean";

    public static final String getCouponsKey = "get_coupons";

    public static final String reloadWebViewAction = "reload_web_view";

    public static final String productDetailsKey = "product_details";

    public static final String personalHomepageTypeKey = "personal_homepage_type";


    //从相册选择照片返回码
    public static final int cropRequestCode = 100;
    //临时图片路径
    public static final String tempImagePath = "/51yhw/temp/image/";
    //从相机返回码
    public static final int cameraRequestCode = 103;
    //临时文件路径
    public static final String tempCameraPath = "/51yhw/temp/camera/";
    //从相册直接选择图片返回码
    public static final int photoRequestCode = 101;
    //id
    public static final String idKey = "id";
    //从裁剪图片返回码
    public static final int pickRequestCode = 102;

    /* ========== *
     * 保留关键字传递
     */
    public static final String saleCountDownKey = "sale_count_down";

    /**
     * The int codes from here to gatewayTimeoutCode are the standard HTTP status values their
     * names describe; successCode further down holds 200.
     */
    public static final int unauthorizedCode = 401;

    public static final String priceUpKey = "price_up";

    public static final int forbiddenCode = 403;

    public static final String priceDownKey = "price_down";

    public static final int notFoundCode = 404;

    public static final String nearDistanceKey = "near_distance";

    public static final int timeoutCode = 408;

    public static final String updateAtKey = "update_at";

    public static final int serverErrorCode = 500;

    public static final String orderInfoKey = "order_info";

    public static final int badGatewayCode = 502;

    public static final String orderInfoListKey = "order_info_list";

    public static final int serviceUnavailableCode = 503;

    public static final String orderPaysInfoKey = "order_pays_info";

    public static final int gatewayTimeoutCode = 504;

    /**
     * The integer limits and counts after this key carry no unit in code, so their meaning comes
     * only from their comments and from the callers that use them.
     */
    public static final String eventIntentKey = "event_intent";

    //每页条数
    public static final int pageSize = 10;
    //订单id传递
    public static final String orderIdKey = "order_id";
    //标签约定个数
    public static final int tabCount = 3;
    //订单编号传递
    public static final String orderSnKey = "order_sn";
    //最大重试次数
    public static final int maxRetryCount = 5;

    //已退款、已退货传递订单状态
    public static final String orderStatusKey = "order_status";

    //服务列表grid spanCount
    public static final int gridSpanCount = 4;

    //产品id传递
    public static final String productIdKey = "product_id";

    //保留数字传递
    public static final String verifyNumKey = "verify_num";

    //搜索历史最多条数
    public static final int historyLimit = 8;

    //消息传递key
    public static final String messageListKey = "message_list";

    //服务模块消息个数
    public static final int messageCount = 7;

    //消息类型传递key
    public static final String messageTypeKey = "message_type";

    //http返回码
    public static final int successCode = 200;

    //标签类型key
    public static final String typeKey = "type";

    //标签model http传递字符
    public static final int tagLimit = 166;

    //标签传递
    public static final String tagDataKey = "tag_data";

    //搜索model http传递字符
    public static final int searchLimit = 369;

    //搜索数据传递
    public static final String searchDataKey = "search_data";

    //标签model http传递字符
    public static final int tagMaxLength = 456;

    //标签列表传递
    public static final String tagListKey = "tag_list";

    //编辑标签类型（释放当前登录页面的标签）
    public static final int releaseTagType = 1;

    //编辑标签传递
    public static final String releaseTagKey = "release_tag";

    //登录类型（保留当前登录页面的标签）
    public static final int loginType = 2;

    //登录携带数据传递
    public static final String loginKey = "login";

    //文字密码最大值
    public static final int maxLength = 400;

}
