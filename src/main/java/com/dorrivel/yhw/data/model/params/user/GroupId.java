/*
 * Wraps one int group; as a primitive it is never null and is serialized even when 0.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 获取消息列表请求参数
 *
 */
public class GroupId {
    @SerializedName("group")
    public  int group ;
    public GroupId(int group) {
        this.group = group;
    }
}
