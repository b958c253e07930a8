/*
 * Holds payment settings as public compile-time string constants; nothing here is computed or
 * changed at run time.
 */
package com.dorrivel.yhw.util;

public class PayConfig {

    public static final String alipayAppId = "YOUR_ALIPAY_APP_ID";

    public static final String alipayPartnerId = "YOUR_ALIPAY_PARTNER_ID";
    // 卖家支付宝帐号
    public static final String alipayAccount = "";

    // PKCS8 格式的私钥
    public static final String rsaPrivateKey = "YOUR_RSA_PRIVATE_KEY";

}
