/*
 * Holds relative endpoint paths under User/; as constant expressions they can be LoginService's
 * @POST values.
 */
package com.dorrivel.lib.helper.login;

public class ApiPaths {

    private static final String BASE_PATH = "User/";

    public static final String LOGIN_PATH = BASE_PATH + "login";

    public static final String UPDATE_SESSION_PATH = BASE_PATH + "update_sess";

    public static final String OTHER_LOGIN_PATH = BASE_PATH + "other_login";

}
