/*
 * Request body that carries one block of content text, which Gson writes under the JSON key
 * "content".
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class EnterpriseContent {

    /**
     * content : ***
     */

    @SerializedName("content")
    public String content;

    public EnterpriseContent(String content) {
        this.content = content;
    }
}
