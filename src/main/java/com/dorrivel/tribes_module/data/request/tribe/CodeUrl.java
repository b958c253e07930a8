/*
 * Request body carrying one code URL string, which Gson writes under the key "code_url".
 */
package com.dorrivel.tribes_module.data.request.tribe;

import com.google.gson.annotations.SerializedName;

public class CodeUrl {

    /**
     * code_url : ***
     */
    @SerializedName("code_url")
    public String codeUrl;

    public CodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }
}
