/*
 * Holds one contact row from a JSON response. Its initial-letter field is private and is read only
 * through a getter that supplies a fallback.
 */
package com.quatelio.friend_module.model.chat;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.lib.util.StringUtils;

/**
 * 联系人列表信息
 */
public class ChatContactInfo {

    /** 用户id */
    @SerializedName(value = "customer_id")
    public String customerId;

    /** id */
    @SerializedName(value = "id")
    public String id;

    /** 名称 */
    @SerializedName(value = "real_name")
    public String realName;

    /** 头像 */
    @SerializedName(value = "avatar")
    public String avatar;

    /** 创建时间 */
    @SerializedName(value = "create_at")
    public String createAt;

    /** 首字母 */
    @SerializedName(value = "type")
    private String type;


    /**
     * 名称首字母
     * @return 首字母, 为空时返回 "#"
     */
    public String getType() {
        // Falls back on StringUtils.isEmpty, so a contact whose JSON has no type key (type left
        // null) gets "#" instead of null.
        return StringUtils.isEmpty(type) ? "#" : type;
    }
}
