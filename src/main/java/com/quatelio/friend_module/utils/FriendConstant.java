/*
 * Holds the string keys and small int values shared within the friend module; mode and
 * verifyStatusKey are mutable statics.
 */
package com.quatelio.friend_module.utils;

public class FriendConstant {
    /**
     * id
     */
    public static final String userIdKey = "user_id";
    public static final String idExtraKey = "id";

    public static final String chatRoomIntoExtraKey = "extra_is_chat_room_into";

    /**
     * Shared mutable state that stays 1 until some code assigns it.
     */
    public static int mode = 1;     //默认为1

    public static String verifyStatusKey = "friend_verify_status";

    public static final int kindOne = 1;
    public static final int kindTwo = 2;
    public static final int kindThree = 3;
}
