/*
 * Part of the backend stand-in (see BackendServer): accounts. Log in by password (session cookie plus an
 * api_token for the heartbeat's loginByTokenWakeUp and an access_token for the tribe site), register,
 * SMS codes (sendMobile prints the code on the console), password and pay-password changes, WeChat
 * binding by unionid, account cancellation, device info, the personal-info list and the invite QR code.
 * WeChat's own sign-in API and the one-tap number check are outside services and not rebuilt (the
 * one-tap check's own call, User/oneKeyPhoneNumberVerification, is not served).
 */
package backend;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

class AccountApi {

    /** The user fields the app reads as UserSimpleInfo (LoginInfo.sessions). */
    private static final String[] SIMPLE_INFO = {"user_name", "user_id", "real_name", "nick_name", "wechat_nickname",
            "wechat_avatar", "brief_avatar", "img_avatar", "is_active", "sex", "user_last_login", "user_in", "unionid", "openid",
            "wechat_account", "wechat_subscribe", "mobile", "job", "idcard", "demand_status", "verify_status", "corporation_name",
            "corporation_status", "approval_status", "corporation_id", "corp_user", "province_id", "city_id", "Easyshop_id", "is_vip",
            "tribe_create_status", "access_token", "api_token", "yun_account_accid", "yun_account_token"};

    static void register(BackendServer s) {
        s.on("User/login", AccountApi::login);
        s.on("User/loginByTokenWakeUp", AccountApi::wakeUp);
        s.on("User/other_login", AccountApi::otherLogin);
        s.on("user/sendMobile", AccountApi::sendCode);
        s.on("user/register", AccountApi::registerUser);
        s.on("user/check_binding_by_type", AccountApi::checkBindingByType);
        s.on("user/check_binding", AccountApi::checkBinding);
        s.on("user/other_binding", AccountApi::bindOther);
        s.on("user/unbundling", AccountApi::unbind);
        s.on("user/forgotPassword", AccountApi::forgotPassword);
        s.on("user/updatePassword", AccountApi::updatePassword);
        s.on("user/setPayPassword", AccountApi::setPayPassword);
        s.on("user/unregister", AccountApi::unregister);
        s.on("User/setUserFacility", AccountApi::setFacility);
        s.on("user/getUserInfoCollectionList", AccountApi::infoCollection);
        s.on("user/getUserBarcode", AccountApi::barcode);
    }

    /** LoginInfo: sessions (UserSimpleInfo) and sessionid; starts a new session cookie. */
    static JsonObject loginInfo(Req r, JsonObject user) {
        if (Store.s(user, "api_token").isEmpty() || tokenExpired(user)) {
            user.addProperty("api_token", r.store.token());
            user.addProperty("access_token", r.store.token());
            user.addProperty("token_expire", System.currentTimeMillis() + Store.TOKEN_LIFE_MS);
        }
        user.addProperty("user_last_login", Store.now());
        user.addProperty("user_in", true);
        r.login(user);
        JsonObject info = Store.pick(user, SIMPLE_INFO);
        info.addProperty("tribe_manager", TribeApi.managesATribe(r, Store.s(user, "user_id")));
        info.addProperty("expireTimeToken", String.valueOf((long) Store.d(user, "token_expire") / 1000));
        for (String f : new String[]{"brief_avatar", "img_avatar"}) info.addProperty(f, SystemApi.img(r, Store.s(user, f)));
        JsonObject out = new JsonObject();
        out.add("sessions", info);
        out.addProperty("sessionid", r.setCookie.substring(Store.SESSION_COOKIE.length() + 1, r.setCookie.indexOf(';')));
        return out;
    }

    private static boolean tokenExpired(JsonObject user) {
        return Store.d(user, "token_expire") < System.currentTimeMillis();
    }

    static JsonObject userByMobile(Req r, String mobile) {
        JsonObject u = r.store.find("users", "mobile", mobile);
        return u != null ? u : r.store.find("users", "user_name", mobile);
    }

    static Object login(Req r) throws BackendServer.ApiError {
        String name = r.need("username");
        String password = r.need("password");
        JsonObject user = userByMobile(r, name);
        if (user == null) {
            throw new BackendServer.ApiError("2", "账号不存在");
        }
        if (!password.equals(Store.s(user, "password"))) {
            throw new BackendServer.ApiError("3", "密码错误");
        }
        return loginInfo(r, user);
    }

    /** The heartbeat: a valid api_token starts a new session; an unknown or expired one is error 500 (token expired). */
    static Object wakeUp(Req r) throws BackendServer.ApiError {
        String token = r.need("api_token");
        JsonObject user = r.store.find("users", "api_token", token);
        if (user == null || tokenExpired(user)) {
            throw new BackendServer.ApiError("500", "登录信息失效，请重新登录");
        }
        return loginInfo(r, user);
    }

    static Object otherLogin(Req r) throws BackendServer.ApiError {
        String unionid = r.need("unionid");
        JsonObject user = r.store.find("users", "unionid", unionid);
        if (user == null) {
            throw new BackendServer.ApiError("2", "该微信未绑定账号");
        }
        return loginInfo(r, user);
    }

    /**
     * Issues a code for a purpose (status): 0 register, 1 login-password reset, 2 pay password, 3 WeChat
     * sign-up binding, 4 password change, 5 bind, 6 unbind, 15 cancel account.
     */
    static Object sendCode(Req r) throws BackendServer.ApiError {
        String mobile = r.need("mobile");
        String status = r.need("status");
        if (!mobile.matches("1\\d{10}")) {
            throw new BackendServer.ApiError("1", "手机号格式不正确");
        }
        boolean registered = userByMobile(r, mobile) != null;
        if ("0".equals(status) && registered) {
            throw new BackendServer.ApiError("1", "手机号已注册");
        }
        if (("1".equals(status) || "2".equals(status) || "4".equals(status) || "15".equals(status)) && !registered) {
            throw new BackendServer.ApiError("2", "账号不存在");
        }
        r.store.issueCode(mobile, status);
        return new ArrayList<String>();
    }

    /** The code as RegisterParams sends it. */
    private static String code(Req r) {
        for (String f : new String[]{"mobilevertify", "verfity", "verify", "code"}) {
            if (!r.str(f).isEmpty()) return r.str(f);
        }
        return "";
    }

    static Object registerUser(Req r) throws BackendServer.ApiError {
        String mobile = r.str("mobile").isEmpty() ? r.need("username") : r.str("mobile");
        String password = r.need("password");
        if (code(r).isEmpty()) {
            throw new BackendServer.ApiError("1", "请输入验证码");
        }
        if (userByMobile(r, mobile) != null) {
            throw new BackendServer.ApiError("1", "手机号已注册");
        }
        checkPassword(password);
        r.store.checkCode(mobile, "0", code(r));
        JsonObject u = newUser(mobile, password);
        r.store.insert("users", "user_id", u);
        u.addProperty("yun_account_accid", "yhw" + Store.s(u, "user_id"));
        u.addProperty("yun_account_token", r.store.token());
        SystemApi.notify(r.store, Store.s(u, "user_id"), "1", "注册成功", "欢迎加入", "");
        return loginInfo(r, u);
    }

    static JsonObject newUser(String mobile, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("user_name", mobile);
        u.addProperty("mobile", mobile);
        u.addProperty("nick_name", mobile.substring(0, 3) + "****" + mobile.substring(7));
        u.addProperty("password", password);
        u.addProperty("pay_password", "");
        u.addProperty("is_active", 1);
        u.addProperty("sex", "0");
        u.addProperty("demand_status", false);
        u.addProperty("verify_status", false);
        u.addProperty("corp_user", false);
        u.addProperty("tribe_create_status", "0");
        u.addProperty("is_vip", "0");
        u.addProperty("cash", "0.00");
        u.addProperty("credit", "0.00");
        u.addProperty("M_credit", "0.00");
        u.addProperty("created_at", Store.now());
        return u;
    }

    static void checkPassword(String password) throws BackendServer.ApiError {
        if (password.length() < 6 || password.length() > 20) {
            throw new BackendServer.ApiError("1", "密码长度为6-20位");
        }
    }

    /** CheckBinding: is_registered for a mobile, is_exist whether the other account (check_type) is bound. */
    static Object checkBindingByType(Req r) throws BackendServer.ApiError {
        String type = r.need("type");
        String object = r.need("object");
        String checkType = r.str("check_type");
        JsonObject user = "mobile".equals(type) ? userByMobile(r, object) : r.store.find("users", "unionid", object);
        JsonObject out = new JsonObject();
        out.addProperty("is_registered", user == null ? "未注册" : "已注册");
        boolean bound = user != null && !Store.s(user, "mobile".equals(checkType) ? "mobile" : "unionid").isEmpty();
        out.addProperty("is_exist", bound ? "已绑定" : "未绑定");
        return out;
    }

    static Object checkBinding(Req r) throws BackendServer.ApiError {
        JsonObject u = r.user();
        JsonObject out = Store.pick(u, "user_id", "mobile", "wechat_nickname");
        out.addProperty("username", Store.s(u, "user_name"));
        // the screens show this text and take "未绑定" for not bound
        out.addProperty("wechat_account", Store.s(u, "unionid").isEmpty() ? "未绑定" : "已绑定");
        return out;
    }

    /** Binds WeChat (unionid) to the account of a mobile, checked by SMS code; a new mobile gets a new account. */
    static Object bindOther(Req r) throws BackendServer.ApiError {
        String code = r.need("verfity");
        boolean mobileFirst = "mobile".equals(r.str("type1"));
        String mobile = mobileFirst ? r.need("object1") : r.need("object2");
        String unionid = mobileFirst ? r.need("object2") : r.need("object1");
        JsonObject other = r.store.find("users", "unionid", unionid);
        if (other != null) {
            throw new BackendServer.ApiError("1", "该微信已绑定其他账号");
        }
        JsonObject user = userByMobile(r, mobile);
        r.store.checkCode(mobile, mobileFirst ? "5" : "3", code);
        if (user == null) {
            String password = r.str("password").isEmpty() ? r.store.token().substring(0, 10) : r.str("password");
            user = r.store.insert("users", "user_id", newUser(mobile, password));
        } else if (!Store.s(user, "unionid").isEmpty()) {
            throw new BackendServer.ApiError("1", "该账号已绑定微信");
        }
        user.addProperty("unionid", unionid);
        user.addProperty("wechat_account", unionid);
        user.addProperty("wechat_nickname", r.str("wechat_nickname"));
        user.addProperty("wechat_avatar", r.str("wechat_avatar"));
        return "";
    }

    static Object unbind(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        String mobile = r.need("mobile");
        if (!mobile.equals(Store.s(user, "mobile"))) {
            throw new BackendServer.ApiError("1", "手机号与账号不符");
        }
        if (Store.s(user, "unionid").isEmpty()) {
            throw new BackendServer.ApiError("1", "未绑定微信");
        }
        r.store.checkCode(mobile, "6", r.need("verfity"));
        for (String f : new String[]{"unionid", "wechat_account", "wechat_nickname", "wechat_avatar"}) user.addProperty(f, "");
        return "";
    }

    static Object forgotPassword(Req r) throws BackendServer.ApiError {
        String mobile = r.need("mobile");
        String password = r.need("password");
        JsonObject user = userByMobile(r, mobile);
        if (user == null) {
            throw new BackendServer.ApiError("2", "账号不存在");
        }
        checkPassword(password);
        r.store.checkCode(mobile, "1", r.need("mobilevertify"));
        changePassword(r, user, password);
        return new ArrayList<String>();
    }

    static Object updatePassword(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        String mobile = r.need("mobile");
        String password = r.need("password");
        if (!mobile.equals(Store.s(user, "mobile"))) {
            throw new BackendServer.ApiError("1", "手机号与账号不符");
        }
        checkPassword(password);
        r.store.checkCode(mobile, "4", r.need("verfity"));
        changePassword(r, user, password);
        return new ArrayList<String>();
    }

    /** A new login password ends the user's sessions and tokens: the app logs in again. */
    private static void changePassword(Req r, JsonObject user, String password) {
        user.addProperty("password", password);
        user.addProperty("api_token", "");
        user.addProperty("access_token", "");
        r.store.endSessions(Store.s(user, "user_id"));
    }

    /** Sets the six-digit pay password, checked by the code sent for it (purpose 2). */
    static Object setPayPassword(Req r) throws BackendServer.ApiError {
        String mobile = r.need("mobile");
        String pay = r.need("paypassword");
        JsonObject user = userByMobile(r, mobile);
        if (user == null) {
            throw new BackendServer.ApiError("2", "账号不存在");
        }
        if (!pay.matches("\\d{6}")) {
            throw new BackendServer.ApiError("1", "支付密码为6位数字");
        }
        r.store.checkCode(mobile, "2", r.need("mobilevertify"));
        user.addProperty("pay_password", pay);
        return "";
    }

    static Object unregister(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        r.store.checkCode(Store.s(user, "mobile"), "15", r.need("code"));
        r.store.endSessions(Store.s(user, "user_id"));
        r.store.remove("users", user);
        return "";
    }

    static Object setFacility(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        user.add("facility", Store.pick(r.p, "brand_name", "brand_model", "system_version", "version_num", "app_type"));
        return "";
    }

    /** The personal information the app has collected, by group: 1 basic, 2 social, 3 device. */
    static Object infoCollection(Req r) throws BackendServer.ApiError {
        JsonObject u = r.user();
        String group = r.need("group");
        List<JsonObject> out = new ArrayList<>();
        if ("1".equals(group)) {
            out.add(info(out, "昵称", Store.s(u, "nick_name"), "账号展示", "个人资料"));
            out.add(info(out, "手机号", Store.s(u, "mobile"), "登录与验证", "注册、登录"));
            int addresses = r.store.all("addresses", a -> Store.s(a, "customer_id").equals(Store.s(u, "user_id"))).size();
            out.add(info(out, "收货地址", addresses + "条", "商品配送", "下单"));
        } else if ("2".equals(group)) {
            out.add(info(out, "微信", Store.s(u, "wechat_nickname").isEmpty() ? "未绑定" : Store.s(u, "wechat_nickname"), "第三方登录", "微信登录"));
        } else {
            JsonObject f = u.has("facility") ? u.getAsJsonObject("facility") : new JsonObject();
            out.add(info(out, "设备型号", Store.s(f, "brand_name"), "安全保障", "登录"));
            out.add(info(out, "设备系统版本", Store.s(f, "system_version"), "兼容适配", "登录"));
        }
        return out;
    }

    private static JsonObject info(List<JsonObject> list, String title, String value, String objective, String scene) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(list.size() + 1));
        o.addProperty("title", title);
        o.addProperty("info", value);
        o.addProperty("total", value.isEmpty() ? "0" : "1");
        o.addProperty("objective", objective);
        o.addProperty("scene", scene);
        return o;
    }

    /** The user's invite QR code: a PNG of the invite link, stored and answered as its URL. */
    static Object barcode(Req r) throws BackendServer.ApiError {
        JsonObject u = r.user();
        if (Store.s(u, "barcode").isEmpty()) {
            String link = r.server.baseUrl() + "index.php/_BUSINESS/Member/register?invite=" + Store.s(u, "user_id");
            try {
                BitMatrix m = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240);
                BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < m.getWidth(); x++)
                    for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                u.addProperty("barcode", r.store.saveFile(out.toByteArray(), "code.png"));
            } catch (WriterException | IOException e) {
                throw new BackendServer.ApiError("1", "二维码生成失败");
            }
        }
        return SystemApi.img(r, Store.s(u, "barcode"));
    }
}
