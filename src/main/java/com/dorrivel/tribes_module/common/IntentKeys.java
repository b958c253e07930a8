package com.dorrivel.tribes_module.common;

/**
 * 意图请求键
 */
public class IntentKeys {

  /**
   * 通知公告选择框 勾选状态key
   */
  public static final String RECEIVE_ANNOUNCEMENT_SELECT_KEY = "receive_announcement_select";
  /**
   * 默认展示的图片key
   */
  public static final String CONTENT_IMG_PATH_KEY = "content_img_path";
  /**
   * 相册ID
   */
  public static final String ALBUM_ID_KEY = "album_id";
  /**
   * 评论类型
   */
  public static final String COMMENT_TYPE_KEY = "comment_type";
  /**
   * 评论回复人名称
   */
  public static final String COMMENT_RETURNED_NAME_KEY = "comment_be_returned_name";
  /**
   * comment id
   */
  public static final String COMMENT_ID_KEY = "comment_id";
  /**
   * obj id
   */
  public static final String OBJ_ID_KEY = "obj_id";
  /**
   * 部落动态列表，独有评论，列表展示内容key
   */
  public static final String DISPLAY_CONTENT_KEY = "display_content";
  /**
   * 消息 部落账户剩余金币
   */
  public static final String TRIBE_REMAIN_KEY = "tribe_remain";
  /**
   * 当前登录用户在部落的managerId
   */
  public static final String TRIBE_MANAGER_ID_KEY = "tribe_manager_id";
  /**
   * 当前用户是否是部落管理者
   */
  public static final String TRIBE_IS_HOST_KEY = "tribe_is_host";
  /**
   * 部落主页后台，我的管理，我所在
   */
  public static final String IS_HOST_KEY = "is_host";
  /**
   * 用户类型
   */
  public static final String USER_TYPE_KEY = "user_type";
  /**
   * 职员id
   */
  public static final String STAFF_ID_KEY = "staff_id";
  /**
   * 客户id
   */
  public static final String CUSTOMER_ID_KEY = "customer_id";
  /**
   * 话题Id
   */
  public static final String TOPIC_ID_KEY = "topic_id";
  /**
   * 部落/临时部落 id
   */
  public static final String TRIBAL_ID_KEY = "tribal_id";
  /**
   * 部落 id
   */
  public static final String TRIBE_ID_KEY = "tribe_id";
  /**
   * userId
   */
  public static final String LOGIN_USER_ID_KEY = "login_user_id";
  /**
   * userId
   */
  public static final String USER_ID_KEY = "user_id";
  /**
   * userName
   */
  public static final String USER_NAME_KEY = "user_name";
  /**
   * 部落动态列表，独有评论，pageTag key
   */
  public static final String TAG_KEY = "tag";
  /**
   * 部落动态列表，独有评论，pageId key
   */
  public static final String ID_KEY = "id";
  /**
   * 部落动态列表，更新列表动作标记，移除
   */
  public static final String REMOVE_ACTION = "remove";
  /**
   * 编辑图片
   */
  public static final int ACTION_CODE_19 = 19;
  /**
   * 部落动态列表，更新列表动作标记，添加
   */
  public static final String ADD_ACTION = "add";
  /**
   * 查看大图
   */
  public static final int ACTION_CODE_18 = 18;
  /**
   * 部落动态列表，更新列表元素item的key
   */
  public static final String INDEX_KEY = "index";
  /**
   * 查看大图
   */
  public static final int ACTION_CODE_17 = 17;
  /**
   * 删除图片
   */
  public static final String DELETE_IMAGE_INDEX_LIST_KEY = "delete_image_index_list";
  /**
   * 图片预览图列表
   */
  public static final String PHOTO_PREVIEW_LIST_KEY = "photo_preview_list";
  /**
   * 动态
   */
  public static final String RELOAD_TRIBES_HOME_DATA_KEY =  "reload_tribes_home_data";
  /**
   * 部落信息改变
   */
  public static final String RELOAD_TRIBES_DATA_KEY =  "reload_tribes_data";
  /**
   * 我的部落类型 type 云部落：1
   */
  public static final String  TYPE_KEY =  "type";
  /**
   * 请求码
   */
  public static final int REQUEST_CODE = 10001;
  /**
   * 回退刷新表
   */
  public static final String RELOAD_DATA_KEY = "reload_data";
  /**
   * 动态删除托付key
   */
  public static final String UPDATE_TOPIC_KEY = "update_topic";
  /**
   * 动态 删除
   */
  public static final String DELETE_KEY = "delete";
  /**
   * 动态 点赞
   */
  public static final String PRAISE_KEY = "praise";

  /**
   * 动态 评论
   */
  public static final String COMMENT_ON_KEY = "comment_on";

  /**
   * 聊天内容的 topic id
   */
  public static final String DELETE_TOPIC_KEY = "delete_topic";

  /**
   * 热门部落推荐
   */
  public static final String CIRCLE_DYNAMICS_KEY = "circle_dynamics";

  /**
   * 完成部落详情回退
   */
  public static final String FINISH_DIVISION_TRIBE_ACTIVITY_KEY = "finish_division_tribe_activity";

  /**
   * 退出部落
   */
  public static final String TRIBE_EXIT_KEY = "tribe_exit";

  /**
   * 完成部落主页回退
   */
  public static final String TRIBE_HOME_FINISH_KEY = "tribe_home_finish";

  /**
   * 显示key
   */
  public static final String IS_SHOW_KEY = "is_show";

  /**
   * 所有者intentKey
   */
  public static final String OWNER_KEY = "owner";

  /**
   * 行业intentKey
   */
  public static final String INDUSTRY_KEY = "industry";

  /**
   * 地址intentKey
   */
  public static final String ADDRESS_KEY = "address";

  /**
   * 内容key
   */
  public static final String CONTENT_KEY = "content";

  /**
   * 启动 部落介绍编辑页intentKey
   */
  public static final String TRIBE_EDIT_INTRODUCE_KEY = "tribe_edit_introduce";

  /**
   * 启动 部落自定义图片编辑页intentKey
   */
  public static final String TRIBE_EDIT_CUSTOM_DIAGRAM_KEY = "tribe_edit_custom_diagram";

  /**
   * 启动 部落业务选择页intentKey
   */
  public static final String TRIBE_EDIT_TRADE_KEY = "tribe_edit_trade";

  /**
   * 启动 部落地址编辑页intentKey
   */
  public static final String TRIBE_EDIT_ADDRESS_KEY = "tribe_edit_address";

  /**
   * 启动 部落信息编辑页intentKey
   */
  public static final String TRIBE_INFO_EDIT_KEY = "tribe_info_edit";

  /**
   * 从部落创建发布活动,公告入口页面进入
   */
  public static final String CREATE_TRIBE_INFO_KEY = "create_tribe_info";

  /**
   * 打开相册详情
   */
  public static final String ALBUM_ITEM_INFO_KEY = "album_item_info";

  /**
   * 部落首页进入 key
   */
  public static final String HOME_KEY = "home";
  /**
   * 哪个页面返回 key
   */
  public static final String PAGE_RELEASE_KEY = "page_release";
  /**
   * 部落动态排行详情需要的标志 key
   */
  public static final String RANKING_TYPE_KEY = "ranking_type";

  /**
   * 征信 选择日期 根据位置来判断
   */
  public static final String SELECT_DATE_POSITION_KEY = "select_date_position";
}
