package com.dorrivel.tribes_module.data.result;

import com.google.gson.annotations.SerializedName;

/**
 *
 * 富文本图片文件路径。
 *
 * @see com.dorrivel.tribes_module.data.service.ReleaseService#uploadEditorImage(okhttp3.RequestBody)
 */
public class RichImagePath {
  /**
   * 文件路径
   */
  @SerializedName("file_path") public String filePath;
}
