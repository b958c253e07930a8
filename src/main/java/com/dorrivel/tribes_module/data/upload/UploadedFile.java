/*
 * Server reply to an upload, holding the path read from JSON key file_path.
 */
package com.dorrivel.tribes_module.data.upload;

import com.google.gson.annotations.SerializedName;

public class UploadedFile {

    @SerializedName("file_path")
    public String filePath;
}
