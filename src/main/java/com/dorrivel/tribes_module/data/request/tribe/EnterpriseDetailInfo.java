/*
 * Response wrapper whose single field receives the "topic" object, which Gson parses into a
 * TribePost.
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;
import com.dorrivel.tribes_module.data.response.tribe.TribePost;

/**
 * 动态点击 详情
 */

public class EnterpriseDetailInfo {

    @SerializedName("topic")
    public TribePost topicInfo;


}
