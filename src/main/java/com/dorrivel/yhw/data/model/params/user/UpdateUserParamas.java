/*
 * User-profile update body of birthday, mobile, phone, email and sex, all copied from the
 * constructor.
 */
package com.dorrivel.yhw.data.model.params.user;

import com.google.gson.annotations.SerializedName;

/**
 * 修改用户信息请求参数
 *
 */
public class UpdateUserParamas {
    @SerializedName("birthday")
    public  String birthday;
    @SerializedName("mobile")
    public  String mobile;
    @SerializedName("phone")
    public  String phone;
    @SerializedName("email")
    public  String  email;
    /**
     * sex is an int, so it is always serialized, as 0 when the caller passes 0; the other fields
     * are strings.
     */
    @SerializedName("sex")
    public  int sex ;

    public UpdateUserParamas(String birthday, String mobile, String phone, String email, int sex) {
        this.birthday = birthday;
        this.mobile = mobile;
        this.phone = phone;
        this.email = email;
        this.sex = sex;
    }
}
