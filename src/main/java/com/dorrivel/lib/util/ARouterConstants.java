/*
 * Holds route path strings as shared constants, so every caller uses one spelling. Each path has
 * two segments, and the first names a group: yhw, friend_module or tribes_module. Editing a value
 * changes every lookup made through that constant at once.
 */
package com.dorrivel.lib.util;

public class ARouterConstants {
    public final static String ADDRESS_MANAGER_ACTIVITY = "/yhw/AddressManagerActivity";
    public final static String SHOP_INFO_ACTIVITY = "/yhw/ShopInfoActivity";
    public final static String DIVISION_TRIBE_ACTIVITY = "/yhw/DivisionTribeActivity";
    public final static String FORGOT_PW_ACTIVITY = "/yhw/ForgotPwActivity";
    public final static String PERSONAL_HOMEPAGE_ACTIVITY = "/yhw/PersonalHomepageActivity";
    public final static String LOGIN_ACTIVITY = "/yhw/LoginActivity";
    public final static String CUSTOMER_LIST_ACTIVITY = "/yhw/CustomerListActivity";
    public final static String TRIBES_FRAGMENT = "/yhw/TribesFragment";
    public final static String GROUP_CHAT_MEMBERS_ACTIVITY = "/friend_module/GroupChatMembersActivity";
    public final static String FRIEND_PARTICULARS_ACTIVITY = "/friend_module/FriendParticularsActivity";
    public final static String ORDER_ADDRESS_SELECT_FRAGMENT = "/yhw/OrderAddressSelectFragment";

    public final static String OWN_CHARISMA_TO_ACTIVITY = "/tribes_module/OwnCharismaToActivity";
    public final static String ENTERPRISE_SHOW_ACTIVITY = "/tribes_module/EnterpriseShowActivity";
}
