/*
 * Holds the request paths for login, session update and other-login calls, each built on the
 * shared "User/" prefix.
 */
package com.dorrivel.lib.helper.login;

public class LoginConstants {

    private static final String USER_PATH_PREFIX = "User/";

    public static final String LOGIN_PATH = USER_PATH_PREFIX + "login";

    public static final String UPDATE_SESSION_PATH = USER_PATH_PREFIX + "update_sess";


    public static final String OTHER_LOGIN_PATH = USER_PATH_PREFIX + "other_login";

}
