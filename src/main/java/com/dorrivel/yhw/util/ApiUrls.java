/*
 * Collects the request paths the app uses and builds full web page URLs. The public constants are
 * relative paths of the form group/action, with no leading slash and with case kept exactly as
 * written. Groups such as Customer and Package start with a capital, while most others do not. The
 * static methods put the result of AppConfig.getSiteUrl() in front of a path under
 * index.php/_BUSINESS and, for detail pages, add an id at the end. The site URL is read on every
 * call, never stored, so a changed value shows up in the next URL built.
 */
package com.dorrivel.yhw.util;

import android.text.TextUtils;

import com.dorrivel.lib.util.AppConfig;

/**
 * Description: ApiUrls保存接口请求的path和固定路径url
 */
public class ApiUrls {
    /**
     * Sits apart from the System groups further down but uses the same system/ segment. The group
     * headings only arrange the file and do not affect any value.
     */
    public static final String systemWhiteList = "system/get_WhiteList";
    /**
     * Customer
     */
    public static final String customerLogin = "Customer/login";
    /**
     * customer_service is a different segment from Customer. createCustomerServiceChat uses User
     * with a capital U, unlike the lower-case user/ paths below.
     */
    public static final String customerAuthority = "Customer/authority";
    public static final String customerServiceList = "customer_service/service_list";
    public static final String createCustomerServiceChat = "User/createCustomerServiceChat";

    /**
     * User
     */
    public static final String userLogin = "user/login";
    /**
     * Every path in this group shares the lower-case user/ segment. Action names mix camelCase and
     * snake_case, such as check_binding, and must be copied exactly.
     */
    public static final String userOtherLogin = "user/other_login";
    public static final String userRegister = "user/register";
    public static final String userSendMobile = "user/sendMobile";
    public static final String userGetByUserId = "user/getUserByUserId";
    public static final String userUpdateByUserId = "user/updateUserByUserId";
    public static final String userUpdatePassword = "user/updatePassword";
    public static final String userGetAddresses = "user/getAddressByUserId";
    public static final String userDeleteAddress = "user/deleteAddressById";
    public static final String userUpdateAddress = "user/updateAddressById";
    public static final String userCreateAddress = "user/createAddress";
    public static final String userUpdateDefaultAddress = "user/updateDefaultAddress";
    public static final String userForgotPassword = "user/forgotPassword";
    public static final String userSetPayPassword = "user/setPayPassword";
    public static final String userInitCart = "user/initCart";
    public static final String userGetCart = "user/getCart";
    public static final String userAddCart = "user/addCart";
    public static final String userDeleteCart = "user/deleteCart";
    public static final String userUpdateCart = "user/updateCart";
    public static final String userGetCartAmount = "user/getCartAmount";
    public static final String userAddFavourites = "user/addFavourites";
    public static final String userDeleteFavourites = "user/deleteFavourites";
    public static final String userCheckFavourites = "user/checkFavourites";
    public static final String userGetFavourites = "user/getFavourites";
    public static final String userGetBrowsingHistory = "user/getBrowsingHistoryList";
    public static final String userDeleteBrowsingHistory = "user/deleteBrowsingHistory";
    public static final String userGetBarcode = "user/getUserBarcode";
    public static final String userGetCredit = "user/getUserCreditById";
    public static final String userGetCurrencyLog = "user/getUserCurrencyLog";
    public static final String userGetMoneyLog = "user/getUserMoneyLog";
    public static final String userCheckBinding = "user/check_binding";
    public static final String userCheckBindingByType = "user/check_binding_by_type";
    public static final String userOtherBinding = "user/other_binding";
    public static final String userUnbundling = "user/unbundling";
    public static final String userGetInfoCollectionList = "user/getUserInfoCollectionList";

    /**
     * Property
     */
    public static final String propertyGetLogById = "Property/getUserPropertyLogById";
    /**
     * The two log paths differ only by the Old suffix on the action name.
     */
    public static final String propertyGetLogByIdOld = "Property/getUserPropertyLogByIdOld";
    public static final String propertyIncome = "Property/Income";

    /**
     * Corporation
     */
    public static final String corporationGetFavourites = "corporation/getFavourites";
    /**
     * Action names here differ in case: addfavourites is all lower case, while getFavourites and
     * deleteFavourites are camelCase.
     */
    public static final String corporationAddFavourites = "corporation/addfavourites";
    public static final String corporationDeleteFavourites = "corporation/deleteFavourites";
    public static final String corporationGetSimpleInfo = "corporation/getSimpleinfobyid";

    /**
     * Products
     */
    public static final String productsGetListByConditions = "products/getListByConditions";
    public static final String productsGetHotKeyWord = "products/getHotKeyWord";
    public static final String productsSearch = "products/search";
    public static final String productsGetAdList = "products/getADList";
    public static final String productsGetSectionList = "products/getSectionList";


    /**
     * System
     */
    public static final String systemGetHelpMenu = "system/getHelpMenu";
    public static final String systemGetHomeTheme = "system/getHomeTheme";

    /**
     * Demand
     */
    public static final String demandGetRequirementList = "demand/getRequirementList";
    /**
     * Several Java names capitalise letters that the string keeps lower case. For example,
     * demandGetBrandsByCatId holds getBrandsByCatid, so compare against the string, not the
     * constant name.
     */
    public static final String demandGetTopLevels = "demand/getTopLevels";
    public static final String demandGetNextLevels = "demand/getNextLevels";
    public static final String demandGetBrandsByCatId = "demand/getBrandsByCatid";
    public static final String demandGetDataDictionaryId = "demand/getDatadictionaryId";
    public static final String demandGetRequirementById = "demand/getRequirementByid";
    public static final String demandGetMyRequirements = "demand/getMyRequirements";
    public static final String demandUploadImages = "demand/images_upload";
    public static final String demandPutRequirement = "demand/putRequirement";
    public static final String demandGetMyBarter = "demand/getMyBarter";
    public static final String demandGetBarterById = "demand/getBarterByid";
    public static final String demandGetBartersById = "demand/getBartersByid";
    public static final String demandAddRequirement = "demand/addrequirement";
    public static final String demandUpdateRequirement = "demand/updaterequirement";
    public static final String demandAddBarter = "demand/addbarter";
    public static final String demandGetHistory = "demand/get_history";
    public static final String demandDeleteHistory = "demand/del_history";
    public static final String demandGetUnit = "demand/get_unit";
    public static final String demandRecommendProductList = "demand/recommendProductList";

    /**
     * Message
     */
    public static final String messageLists = "message/lists";
    public static final String messageGetSectionLists = "message/get_SectionLists";
    public static final String messagePullMessage = "message/pull_Message";

    /**
     * Package
     */
    public static final String packageMyPackage = "Package/My_package";
    public static final String packageDetail = "Package/detail";

    /**
     * Products
     */
    public static final String productsGetListByCateId = "products/getListByCateId";
    /**
     * productsGetSections holds the same string as productsGetSectionList in the first Products
     * group. Editing one without the other makes the two names build different paths.
     */
    public static final String productsGetSections = "products/getSectionList";
    public static final String productsGetSectionListById = "products/getSectionListByID";
    public static final String productsGetListBySyn = "products/getListBySyn";

    /**
     * Order
     */
    public static final String orderCreate = "order/createOrder";
    /**
     * Order actions mix camelCase (createOrder) and snake_case (cancel_order), and OrderSignature
     * starts with a capital, so the strings must match exactly.
     */
    public static final String orderConfirmGoods = "order/orderConfirmGoods";
    public static final String orderComment = "order/orderComment";
    public static final String orderGetList = "order/getOrderList";
    public static final String orderGetDetailsById = "order/getOrderDetailsById";
    public static final String orderGetExpressStream = "order/getExpressStream";
    public static final String orderPay = "order/orderPay";
    public static final String orderCancel = "order/cancel_order";
    public static final String orderCheckSweepProduct = "order/check_sweep_product";
    public static final String orderNewSweepPay = "order/new_sweep_pay";
    public static final String orderSignature = "order/OrderSignature";
    public static final String orderCreateSweep = "order/create_sweep_order";
    public static final String orderVerify = "order/verify_order";
    public static final String orderGetVerifyLog = "order/get_verify_log";
    public static final String orderCheck = "order/check_order";
    public static final String orderCalculateList = "order/calculateOrderList";

    /**
     * Charge
     */
    public static final String chargeSubmit = "charge/chargeSubmit";
    /**
     * Suffixes such as _M and _v1 are part of the action name itself.
     */
    public static final String chargePurchase = "charge/purchase_M";
    public static final String chargePay = "charge/charge_pay_v1";

    /**
     * System
     */
    public static final String systemGetRegionById = "system/getRegionById";
    /**
     * Shares the system/ segment with systemWhiteList, systemGetHelpMenu and systemGetHomeTheme.
     */
    public static final String systemGetAppInfo = "system/getAppInfo";
    public static final String systemGetHotAppInfo = "system/getHotAppInfo";


    /**
     * Package
     */
    public static final String packageGoods = "Package/package_goods";
    /**
     * Like packageMyPackage and packageDetail, these use the capitalised Package/ segment.
     */
    public static final String packageGetGoodsPackages = "Package/get_goods_packages";
    public static final String packageManageOrder = "Package/manage_package_order";
    public static final String packageGain = "Package/gain_package";
    public static final String packageVerify = "Package/verify_package";

    /**
     * Mac_type
     */
    public static final String macTypeAppQuery = "?mac_type=APP";
    /**
     * Two forms of the same mac_type=APP parameter. The ? form starts a query string; the & form
     * extends one that already has a parameter. For example, userLogin + macTypeAppQuery gives
     * user/login?mac_type=APP, while a?b=1 + macTypeAppParam gives a?b=1&mac_type=APP.
     */
    public static final String macTypeAppParam = "&mac_type=APP";

    /**
     * Common root of the web page paths below, written without a trailing slash. Those paths
     * repeat it in full instead of building on this constant.
     */
    public static final String businessBasePath = "index.php/_BUSINESS";

    /**
     * Prefix
     */
    private static final String customerPathPrefix = "Customer/";
    /**
     * Each prefix is a group's first segment plus a slash, matching the case used by the constants
     * above, such as Customer/ and Package/.
     */
    private static final String userPathPrefix = "user/";
    private static final String propertyPathPrefix = "Property/";
    private static final String corporationPathPrefix = "corporation/";
    private static final String productsPathPrefix = "products/";
    private static final String orderPathPrefix = "order/";
    private static final String chargePathPrefix = "charge/";
    private static final String systemPathPrefix = "system/";
    private static final String demandPathPrefix = "demand/";
    private static final String messagePathPrefix = "message/";
    private static final String packagePathPrefix = "Package/";

    /**
     * Goods
     */
    private static final String goodsDetailPath = "index.php/_BUSINESS/Goods/detail/";
    /**
     * Both goods paths end in a slash, so an id can be added directly with no separator.
     */
    private static final String goodsDetailAppPath = "index.php/_BUSINESS/Goods/detailapp/";

    /**
     * Corporate
     */
    private static final String corporateResourceDetailAppPath = "index.php/_BUSINESS/Corporate/resource/detailapp/";
    private static final String corporateCardPackageDetailsPath = "index.php/_BUSINESS/Corporate/card_package/details/";

    /**
     * Navigation
     */
    private static final String navigationExpensesAppPath = "index.php/_BUSINESS/Navigation/expenses/app";

    /**
     * No separator is inserted between the site URL and the path, so the site URL must end in a
     * slash for a well-formed address. This page takes no id, and its path ends at expenses/app.
     */
    public static String getExpensesUrl() {
        return AppConfig.getSiteUrl() + navigationExpensesAppPath;
    }

    /**
     * Null and empty ids both return the bare path ending in resource/detailapp/. The check
     * matters for null, because string concatenation would otherwise add the text null.
     */
    public static String getResourceDetailUrl(String id) {
        if (TextUtils.isEmpty(id)) {
            return AppConfig.getSiteUrl() + corporateResourceDetailAppPath;
        }
        return AppConfig.getSiteUrl() + corporateResourceDetailAppPath + id;
    }

    /**
     * Uses the same empty-id rule as getResourceDetailUrl, with the card_package/details/ path.
     */
    public static String getCardPackageDetailUrl(String id) {
        if (TextUtils.isEmpty(id)) {
            return AppConfig.getSiteUrl() + corporateCardPackageDetailsPath;
        }
        return AppConfig.getSiteUrl() + corporateCardPackageDetailsPath + id;
    }

    /**
     * Differs from getGoodsDetailUrl only in the detailapp/ segment.
     */
    public static String getGoodsDetailAppUrl(String id) {
        if (TextUtils.isEmpty(id)) {
            return AppConfig.getSiteUrl() + goodsDetailAppPath;
        }
        return AppConfig.getSiteUrl() + goodsDetailAppPath + id;
    }

    /**
     * For example, id 42 yields the site URL followed by index.php/_BUSINESS/Goods/detail/42,
     * while a null or empty id stops at detail/.
     */
    public static String getGoodsDetailUrl(String id) {
        if (TextUtils.isEmpty(id)) {
            return AppConfig.getSiteUrl() + goodsDetailPath;
        }
        return AppConfig.getSiteUrl() + goodsDetailPath + id;
    }

    /**
     * Notice page paths are literals inside each method rather than constants, and none of these
     * methods takes an argument.
     */
    public static String getServiceAgreementUrl() {
        return AppConfig.getSiteUrl() + "index.php/_BUSINESS/Notice/app_seragreement";
    }

    /**
     * Differs from getSdkPrivacyPolicyUrl only in the last segment, app_pripolicy_android versus
     * app_pripolicy_sdk.
     */
    public static String getPrivacyPolicyUrl() {
        return AppConfig.getSiteUrl() + "index.php/_BUSINESS/Notice/app_pripolicy_android";
    }
    public static String getSdkPrivacyPolicyUrl() {
        return AppConfig.getSiteUrl() + "index.php/_BUSINESS/Notice/app_pripolicy_sdk";
    }
}
