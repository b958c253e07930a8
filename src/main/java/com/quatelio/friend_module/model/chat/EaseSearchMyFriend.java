/*
 * Holds a search result that is split into friends and group chats, both as ChatMsgInfo lists, and
 * can merge them into one list.
 */
package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友和群聊搜索结果
 */
public class EaseSearchMyFriend {

    /** 好友信息 */
    @SerializedName(value = "friendship")
    private List<ChatMsgInfo> friendship;

    /** 群聊信息 */
    @SerializedName(value = "GroupList")
    private List<ChatMsgInfo> groupList;

    /**
     * 获取所有列表数据
     * @return 好友和群聊数据
     */
    public List<ChatMsgInfo> getAllSearchList() {
        // Builds a new list on each call, with friends first and then groups. A missing list is
        // skipped, so two null lists give an empty list, not null.
        List<ChatMsgInfo> infoList = new ArrayList<>();
        if (getFriendship() != null) {
            infoList.addAll(getFriendship());
        }
        if (getGroupList() != null) {
            infoList.addAll(getGroupList());
        }
        return infoList;
    }

    public List<ChatMsgInfo> getFriendship() {
        return friendship;
    }

    public List<ChatMsgInfo> getGroupList() {
        return groupList;
    }
}
