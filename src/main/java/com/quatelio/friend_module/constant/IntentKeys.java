/*
 * Shared keys for passing values between screens in intents, and int codes for the friend (1),
 * group (2) and apply (3) list types.
 */
package com.quatelio.friend_module.constant;

/**
 * Intent keys and list types
 */
public class IntentKeys {

    /** 好友列表 */
    public static final int TYPE_FRIEND = 1;
    public static final String USER_ID_KEY = "user_id";
    public static final String ID_KEY = "id";
    /**
     * This is a mutable static that starts as TYPE_FRIEND (1), so any reader sees the last value
     * assigned anywhere.
     */
    public static int sDefaultType = TYPE_FRIEND;

    /** 群列表 */
    public static final int  TYPE_GROUP = 2;
    /** 聊天室进入标记 */
    public static final String CHAT_ROOM_INTO_KEY = "extra_is_chat_room_into";

    /** 申请列表 */
    public static final int TYPE_APPLY = 3;
    /** 传递跳转过来的好友校验状态 */
    public static String FRIEND_VERIFY_STATUS_KEY = "friend_verify_status";


}
