/*
 * Part of the backend stand-in (see BackendServer): delivery addresses, orders (totals computed from the
 * products and coupons, paid from a wallet balance with the pay password, cancelled, received,
 * commented, verified by the shop's staff), shop QR payments, coupons and a coupon's page, wallets and their records.
 * Top-ups charged through WeChat Pay or UnionPay are billing services not rebuilt here: such a charge is
 * recorded and stays unpaid.
 *
 * Order status ids (statusid): 2 to pay, 4 paid, to be picked up at the shop (verified there by its staff
 * with the order's code), 6 shipped or verified (to receive), 7 verified (to comment, older orders), 9
 * received (to comment), 10 done, 0 cancelled. Products with pay_type 0 or 2 (the app's pickup mark) are
 * picked up; pay_type 1 ships. Wallets (wallet_type): 1 M coins (M_credit), 2 cash, 3 credit.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class OrderApi {

    static final String[] WALLETS = {"M_credit", "cash", "credit"};
    private static final String[] WALLET_NAMES = {"M币", "现金", "授信"};

    static void register(BackendServer s) {
        s.on("user/getAddressByUserId", OrderApi::addresses);
        s.on("user/createAddress", r -> saveAddress(r, true));
        s.on("user/updateAddressById", r -> saveAddress(r, false));
        s.on("user/deleteAddressById", OrderApi::deleteAddress);
        s.on("user/updateDefaultAddress", OrderApi::defaultAddress);
        s.on("order/calculateOrderList", OrderApi::calculate);
        s.on("order/createOrder", OrderApi::createOrder);
        s.on("order/getOrderList", OrderApi::orderList);
        s.on("order/getOrderDetailsById", OrderApi::orderDetail);
        s.on("order/cancel_order", OrderApi::cancel);
        s.on("order/orderPay", OrderApi::pay);
        s.on("order/orderConfirmGoods", OrderApi::confirmReceipt);
        s.on("order/getExpressStream", OrderApi::logistics);
        s.on("order/orderComment", OrderApi::comment);
        s.on("order/check_order", OrderApi::checkVerify);
        s.on("order/verify_order", OrderApi::verify);
        s.on("order/get_verify_log", OrderApi::verifyLog);
        s.on("order/check_sweep_product", OrderApi::checkSweep);
        s.on("order/create_sweep_order", OrderApi::createSweep);
        s.on("order/new_sweep_pay", OrderApi::sweepPay);
        s.on("Package/My_package", OrderApi::myCoupons);
        s.on("Package/gain_package", OrderApi::gainCoupon);
        s.on("Package/package_goods", OrderApi::couponGoods);
        s.on("Package/get_goods_packages", OrderApi::usableCoupons);
        s.on("user/getUserCreditById", OrderApi::wallet);
        s.on("Property/getUserPropertyLogById", OrderApi::walletLog);
        s.on("Property/getUserPropertyLogByIdOld", OrderApi::walletLog);
        s.on("Property/Income", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("url", r.server.baseUrl() + "index.php/_BUSINESS/Member/income/index?user_id=" + r.userId());
            return o;
        });
        s.on("charge/chargeSubmit", OrderApi::topUp);
        s.on("charge/charge_pay_v1", OrderApi::topUpAndPay);
        s.on("charge/purchase_M", OrderApi::buyMCoins);
    }

    // ---- addresses

    static List<JsonObject> addressesOf(Req r, String uid) {
        return r.store.all("addresses", a -> uid.equals(Store.s(a, "customer_id")));
    }

    static Object addresses(Req r) throws BackendServer.ApiError {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : addressesOf(r, r.userId())) {
            JsonObject o = a.deepCopy();
            o.addProperty("address_for_name", Store.s(a, "province_name") + Store.s(a, "city_name") + Store.s(a, "district_name"));
            out.add(o);
        }
        out.sort((a, b) -> Store.s(b, "is_default").compareTo(Store.s(a, "is_default")));
        return Store.page(out, r);
    }

    static JsonObject ownAddress(Req r, String id) throws BackendServer.ApiError {
        JsonObject a = r.store.get("addresses", "id", id, "地址不存在");
        if (!r.userId().equals(Store.s(a, "customer_id"))) {
            throw new BackendServer.ApiError("2", "地址不存在");
        }
        return a;
    }

    private static String regionName(Req r, String id) {
        return Store.s(r.store.find("regions", "region_id", id), "region_name");
    }

    static Object saveAddress(Req r, boolean create) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject a = create ? new JsonObject() : ownAddress(r, r.need("addressid"));
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new BackendServer.ApiError("1", "手机号格式不正确");
        }
        a.addProperty("consignee", r.need("consignee"));
        a.addProperty("mobile", mobile);
        a.addProperty("address", r.need("address"));
        for (String f : new String[]{"province", "city", "district"}) {
            String id = r.need(f + "_id");
            if (r.store.find("regions", "region_id", id) == null) {
                throw new BackendServer.ApiError("1", "地区有误");
            }
            a.addProperty(f + "_id", id);
            a.addProperty(f + "_name", regionName(r, id));
        }
        a.addProperty("phone", r.str("phone"));
        a.addProperty("postcode", r.str("postcode"));
        a.addProperty("address_name", r.str("address_name"));
        a.addProperty("updated_at", Store.now());
        if (create) {
            a.addProperty("customer_id", uid);
            a.addProperty("is_default", addressesOf(r, uid).isEmpty() ? "1" : "0");
            a.addProperty("created_at", Store.now());
            r.store.insert("addresses", "id", a);
        }
        return new ArrayList<String>();
    }

    static Object deleteAddress(Req r) throws BackendServer.ApiError {
        JsonObject a = ownAddress(r, r.need("addressid"));
        r.store.remove("addresses", a);
        List<JsonObject> rest = addressesOf(r, r.userId());
        if ("1".equals(Store.s(a, "is_default")) && !rest.isEmpty()) {
            rest.get(0).addProperty("is_default", "1");
        }
        return new ArrayList<String>();
    }

    /** Makes the address the default one (the others lose it). */
    static Object defaultAddress(Req r) throws BackendServer.ApiError {
        JsonObject a = ownAddress(r, r.need("addressid"));
        for (JsonObject o : addressesOf(r, r.userId())) o.addProperty("is_default", "0");
        a.addProperty("is_default", "1");
        return new ArrayList<String>();
    }

    // ---- totals and orders

    /** One line of an order being priced: product, quantity, unit price. */
    static class Line {
        JsonObject product;
        int qty;
        String sku;

        double total() {
            return Store.d(product, "vip_price") * qty;
        }
    }

    static List<Line> lines(Req r, JsonArray items, String pidField, String skuField) throws BackendServer.ApiError {
        if (items == null || items.size() == 0) {
            throw new BackendServer.ApiError("1", "请选择商品");
        }
        List<Line> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            Line l = new Line();
            l.product = ShopApi.product(r, Store.s(o, pidField));
            l.qty = Store.i(o, "qty");
            l.sku = Store.s(o, skuField).isEmpty() ? "0" : Store.s(o, skuField);
            if (l.qty < 1) {
                throw new BackendServer.ApiError("1", "数量有误");
            }
            if (l.qty > Store.i(l.product, "stock")) {
                throw new BackendServer.ApiError("1", Store.s(l.product, "name") + " 库存不足");
            }
            out.add(l);
        }
        return out;
    }

    static double goodsTotal(List<Line> lines) {
        double t = 0;
        for (Line l : lines) t += l.total();
        return t;
    }

    /** Freight: each shop's highest freight of the goods it ships, once per shop (picked-up goods ship nothing). */
    static double freight(List<Line> lines) {
        java.util.Map<String, Double> byShop = new java.util.HashMap<>();
        for (Line l : lines) {
            if ("1".equals(Store.s(l.product, "pay_type"))) byShop.merge(Store.s(l.product, "corporation_id"), Store.d(l.product, "freight"), Math::max);
        }
        double f = 0;
        for (double v : byShop.values()) f += v;
        return f;
    }

    /** The user's unused coupon (user_packages id) if it applies to these lines, else an error. */
    static JsonObject coupon(Req r, String uid, String id, List<Line> lines) throws BackendServer.ApiError {
        JsonObject c = r.store.find("user_packages", "id", id);
        if (c == null || !uid.equals(Store.s(c, "customer_id")) || !"unused".equals(couponState(r, c))) {
            throw new BackendServer.ApiError("1", "卡券不可用");
        }
        if (deduction(r, c, lines) <= 0) {
            throw new BackendServer.ApiError("1", "未达到卡券使用条件");
        }
        return c;
    }

    static JsonObject template(Req r, JsonObject userCoupon) {
        return r.store.find("packages", "id", Store.s(userCoupon, "package_id"));
    }

    /** unused, used or expired. */
    static String couponState(Req r, JsonObject c) {
        if (!Store.s(c, "order_sn").isEmpty()) return "used";
        return Store.s(template(r, c), "coupon_end_at").compareTo(Store.now()) < 0 ? "expired" : "unused";
    }

    /** What the coupon takes off these lines: type 1 a fixed amount above a threshold, type 2 a discount (e.g. 9.5 = 95%). */
    static double deduction(Req r, JsonObject userCoupon, List<Line> lines) {
        JsonObject t = template(r, userCoupon);
        double base = 0;
        for (Line l : lines) {
            if (applies(t, l.product)) base += l.total();
        }
        if (base <= 0 || base < Store.d(t, "overtop_price")) return 0;
        if ("2".equals(Store.s(t, "discount_type"))) {
            return Math.round(base * (10 - Store.d(t, "discount")) * 10) / 100.0;
        }
        return Math.min(base, Store.d(t, "deduction_price"));
    }

    static boolean applies(JsonObject template, JsonObject product) {
        String shop = Store.s(template, "corporation_id");
        String ids = Store.s(template, "product_ids");
        return (shop.isEmpty() || shop.equals(Store.s(product, "corporation_id")))
                && (ids.isEmpty() || Arrays.asList(ids.split(",")).contains(Store.s(product, "id")));
    }

    static Object calculate(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        List<Line> lines = lines(r, r.p.getAsJsonArray("product_info"), "product_id", "sku_id");
        double goods = goodsTotal(lines);
        double freight = freight(lines);
        double off = r.str("package_id").isEmpty() ? 0 : deduction(r, coupon(r, uid, r.str("package_id"), lines), lines);
        int count = 0;
        for (Line l : lines) count += l.qty;
        JsonObject out = new JsonObject();
        out.addProperty("product_price", Store.money(goods));
        out.addProperty("freight", Store.money(freight));
        out.addProperty("deduction_price", Store.money(off));
        out.addProperty("commission", "0.00");
        out.addProperty("totalPty", String.valueOf(count));
        out.addProperty("amount", Store.money(goods + freight - off));
        out.addProperty("shouldPay", Store.money(goods + freight - off));
        return out;
    }

    /** Creates the order to pay: prices from the products, stock taken, cart lines removed, coupon used. */
    static Object createOrder(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        String uid = Store.s(user, "user_id");
        List<Line> lines = lines(r, r.p.getAsJsonArray("order_item"), "pid", "val_id");
        JsonObject address = ownAddress(r, r.need("address_id"));
        double goods = goodsTotal(lines);
        double freight = freight(lines);
        JsonObject coupon = r.str("package_id").isEmpty() ? null : coupon(r, uid, r.str("package_id"), lines);
        double off = coupon == null ? 0 : deduction(r, coupon, lines);
        JsonObject order = new JsonObject();
        order.addProperty("customer_id", uid);
        order.addProperty("order_sn", "YH" + System.currentTimeMillis() + (r.store.coll("orders").size() + 1));
        order.addProperty("corporation_id", Store.s(lines.get(0).product, "corporation_id"));
        order.addProperty("statusid", "2");
        order.addProperty("place_at", Store.now());
        order.addProperty("total_product_price", Store.money(goods));
        order.addProperty("freight", Store.money(freight));
        order.addProperty("deduction_price", Store.money(off));
        order.addProperty("total_price", Store.money(goods + freight - off));
        order.addProperty("customer_remark", r.str("customer_remark"));
        order.add("delivery", address.deepCopy());
        JsonArray items = new JsonArray();
        for (Line l : lines) {
            JsonObject item = new JsonObject();
            item.addProperty("id", String.valueOf(items.size() + 1));
            item.addProperty("product_id", Store.s(l.product, "id"));
            item.addProperty("product_name", Store.s(l.product, "name"));
            item.addProperty("price", Store.s(l.product, "vip_price"));
            item.addProperty("quantity", String.valueOf(l.qty));
            item.addProperty("sku_id", l.sku);
            item.addProperty("goods_thumb", Store.s(l.product, "goods_thumb"));
            items.add(item);
            l.product.addProperty("stock", Store.i(l.product, "stock") - l.qty);
        }
        order.add("items", items);
        r.store.insert("orders", "id", order);
        for (JsonElement e : r.p.getAsJsonArray("order_item")) {
            JsonObject line = r.store.find("cart", "id", Store.s(e.getAsJsonObject(), "cart_id"));
            if (line != null && uid.equals(Store.s(line, "customer_id"))) r.store.remove("cart", line);
        }
        if (coupon != null) {
            coupon.addProperty("order_sn", Store.s(order, "order_sn"));
            coupon.addProperty("use_at", Store.now());
        }
        SystemApi.notify(r.store, uid, "2", "订单已提交", "订单 " + Store.s(order, "order_sn") + " 待付款", Store.s(order, "id"));
        JsonObject out = Store.pick(order, "id", "order_sn", "place_at");
        out.addProperty("status", 2);
        out.addProperty("total_price", goods + freight - off);
        return out;
    }

    static String statusText(String id) {
        switch (id) {
            case "2": return "待付款";
            case "4": return "待核销";
            case "6": return "待收货";
            case "7":
            case "9": return "待评价";
            case "10": return "已完成";
            default: return "已取消";
        }
    }

    /** The order tabs: 0 all, 1 to pay, 2 to receive, 3 to comment (then everything else). */
    static boolean inTab(int tab, String status) {
        switch (tab) {
            case 0: return true;
            case 1: return "2".equals(status);
            case 2: return "4".equals(status) || "6".equals(status);
            case 3: return "7".equals(status) || "9".equals(status);
            default: return "10".equals(status) || "0".equals(status);
        }
    }

    static Object orderList(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        int tab = Store.i(r.p, "status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.store.all("orders", o -> uid.equals(Store.s(o, "customer_id")) && inTab(tab, Store.s(o, "statusid")))) {
            JsonObject e = Store.pick(o, "id", "order_sn", "place_at", "statusid", "total_price", "express_number");
            e.addProperty("status", statusText(Store.s(o, "statusid")));
            e.addProperty("corporation_name", Store.s(r.store.find("corporations", "id", Store.s(o, "corporation_id")), "corporation_name"));
            JsonArray goods = new JsonArray();
            int count = 0;
            for (JsonElement i : o.getAsJsonArray("items")) {
                JsonObject g = new JsonObject();
                g.addProperty("goods_name", Store.s(i.getAsJsonObject(), "product_name"));
                g.addProperty("goods_thumb", SystemApi.img(r, Store.s(i.getAsJsonObject(), "goods_thumb")));
                goods.add(g);
                count += Store.i(i.getAsJsonObject(), "quantity");
            }
            e.addProperty("goods_name", goods.get(0).getAsJsonObject().get("goods_name").getAsString());
            e.addProperty("goods_thumb", goods.get(0).getAsJsonObject().get("goods_thumb").getAsString());
            e.add("goods_information", goods);
            e.addProperty("total_count", count);
            e.addProperty("cancel_order_time", cancelTime(o));
            out.add(0, e);
        }
        return Store.page(out, r);
    }

    /** An unpaid order may be paid until half an hour after it was placed. */
    static String cancelTime(JsonObject o) {
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return f.format(new java.util.Date(f.parse(Store.s(o, "place_at")).getTime() + 30 * 60 * 1000L));
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    /** The user's own order, an order of their shop (for its verifying staff), or the order whose code they hold. */
    static JsonObject order(Req r, String id, String verifyNumber) throws BackendServer.ApiError {
        JsonObject user = r.user();
        JsonObject o = verifyNumber.isEmpty() ? r.store.find("orders", "id", id) : r.store.find("orders", "verify_number", verifyNumber);
        if (o == null) {
            throw new BackendServer.ApiError("2", "订单不存在");
        }
        boolean own = Store.s(user, "user_id").equals(Store.s(o, "customer_id"));
        if (!own && !canVerify(user, o) && verifyNumber.isEmpty()) {
            throw new BackendServer.ApiError("2", "订单不存在");
        }
        return o;
    }

    static boolean canVerify(JsonObject staff, JsonObject order) {
        return "true".equals(Store.s(staff, "verify_status")) && Store.s(staff, "corporation_id").equals(Store.s(order, "corporation_id"));
    }

    static Object orderDetail(Req r) throws BackendServer.ApiError {
        JsonObject o = order(r, r.str("orderid"), r.str("verify_number"));
        JsonObject user = r.store.find("users", "user_id", Store.s(o, "customer_id"));
        JsonObject corp = r.store.find("corporations", "id", Store.s(o, "corporation_id"));
        JsonObject info = Store.pick(o, "id", "corporation_id", "order_sn", "statusid", "place_at", "total_price", "total_product_price",
                "customer_remark", "verify_number", "verify_time", "verify_by", "pay_met", "express_number");
        info.addProperty("status", statusText(Store.s(o, "statusid")));
        info.addProperty("corporation_name", Store.s(corp, "corporation_name"));
        if (o.has("verify_number")) {
            info.addProperty("verify_number", r.server.baseUrl() + "index.php/_BUSINESS/Order/sure_verification/" + Store.s(o, "verify_number"));
            info.addProperty("verify_by", o.has("verify_by") ? Store.s(r.store.find("users", "user_id", Store.s(o, "verify_by")), "user_name") : null);
        }
        info.addProperty("auto_freight_fee", Store.s(o, "freight"));
        info.addProperty("actual_freight_fee", Store.s(o, "freight"));
        info.addProperty("already_pay", "2".equals(Store.s(o, "statusid")) || "0".equals(Store.s(o, "statusid")) ? "0.00" : Store.s(o, "total_price"));
        info.addProperty("payment", Store.s(o, "pay_met"));
        info.addProperty("pay_type_name", Store.s(o, "pay_met").isEmpty() ? "" : WALLET_NAMES[Integer.parseInt(Store.s(o, "pay_met")) - 1]);
        info.addProperty("commission", "0.00");
        info.addProperty("cancel_order_time", cancelTime(o));
        JsonObject a = o.getAsJsonObject("delivery");
        JsonObject delivery = Store.pick(a, "city_id", "province_id", "district_id", "consignee", "address", "postcode");
        delivery.addProperty("contact_phone", Store.s(a, "phone"));
        delivery.addProperty("contact_mobile", Store.s(a, "mobile"));
        delivery.addProperty("fulladdress", Store.s(a, "province_name") + Store.s(a, "city_name") + Store.s(a, "district_name") + Store.s(a, "address"));
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject p = Store.pick(i, "id", "product_id", "product_name", "quantity", "price", "sku_id");
            p.addProperty("order_id", Store.s(o, "id"));
            p.addProperty("goods_thumb", SystemApi.img(r, Store.s(i, "goods_thumb")));
            p.addProperty("productnum", Store.s(i, "quantity"));
            p.add("sku_item", new JsonArray());
            items.add(p);
        }
        JsonObject out = new JsonObject();
        out.add("order_info", info);
        out.add("order_delivery", delivery);
        out.add("pay_account", payAccount(user, Store.d(o, "total_price")));
        JsonObject relate = new JsonObject();
        relate.addProperty("pay_type", Store.s(o, "pay_met"));
        out.add("pay_relate", relate);
        out.add("order_item", items);
        for (String w : WALLETS) out.addProperty(w, Store.s(user, w));
        return out;
    }

    /** Each wallet as the pay page shows it (UseWallet): balance, what it pays, what a top-up must add. */
    static JsonObject payAccount(JsonObject user, double total) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < WALLETS.length; i++) {
            double balance = Store.d(user, WALLETS[i]);
            JsonObject w = new JsonObject();
            w.addProperty("name", WALLET_NAMES[i]);
            w.addProperty("amount", Store.money(balance));
            w.addProperty("pay_amount", Store.money(total));
            w.addProperty("recharge_status", balance < total ? "1" : "0");
            w.addProperty("recharge_amount", Store.money(Math.max(0, total - balance)));
            w.addProperty("is_can_recharge", "cash".equals(WALLETS[i]) ? "1" : "0");
            w.addProperty("is_show", "1");
            w.addProperty("no_pwd", "0");
            w.addProperty("commission", "0.00");
            out.add(WALLETS[i], w);
        }
        return out;
    }

    static Object cancel(Req r) throws BackendServer.ApiError {
        JsonObject o = order(r, r.need("order_id"), "");
        if (!"2".equals(Store.s(o, "statusid"))) {
            throw new BackendServer.ApiError("1", "订单当前状态不能取消");
        }
        o.addProperty("statusid", "0");
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject p = r.store.find("products", "id", Store.s(e.getAsJsonObject(), "product_id"));
            if (p != null) p.addProperty("stock", Store.i(p, "stock") + Store.i(e.getAsJsonObject(), "quantity"));
        }
        JsonObject coupon = r.store.find("user_packages", "order_sn", Store.s(o, "order_sn"));
        if (coupon != null) {
            coupon.addProperty("order_sn", "");
            coupon.addProperty("use_at", "");
        }
        return new ArrayList<String>();
    }

    /** Checks the pay password: none set is error 9, a wrong one the given type (each screen reads its own). */
    static void checkPayPassword(JsonObject user, String given, String wrongType) throws BackendServer.ApiError {
        if (Store.s(user, "pay_password").isEmpty()) {
            throw new BackendServer.ApiError("9", "请先设置支付密码");
        }
        if (!Store.s(user, "pay_password").equals(given)) {
            throw new BackendServer.ApiError(wrongType, "支付密码错误");
        }
    }

    static int wallet(String walletType) throws BackendServer.ApiError {
        try {
            int w = Integer.parseInt(walletType) - 1;
            if (w >= 0 && w < WALLETS.length) return w;
        } catch (NumberFormatException ignored) {
        }
        throw new BackendServer.ApiError("1", "请选择支付方式");
    }

    /** Takes the amount from the wallet and logs it; error when the balance is short. */
    static void debit(Req r, JsonObject user, int wallet, double amount, String orderSn, String corpName, String remark) throws BackendServer.ApiError {
        double balance = Store.d(user, WALLETS[wallet]);
        if (balance + 1e-9 < amount) {
            throw new BackendServer.ApiError("1", WALLET_NAMES[wallet] + "余额不足");
        }
        user.addProperty(WALLETS[wallet], Store.money(balance - amount));
        log(r, user, wallet, -amount, orderSn, corpName, remark);
    }

    static void log(Req r, JsonObject user, int wallet, double amount, String orderSn, String corpName, String remark) {
        JsonObject l = new JsonObject();
        l.addProperty("customer_id", Store.s(user, "user_id"));
        l.addProperty("type", String.valueOf(wallet + 1));
        l.addProperty("balance", (amount >= 0 ? "+" : "") + Store.money(amount));
        l.addProperty("order_no", orderSn);
        l.addProperty("corporation_name", corpName);
        l.addProperty("remark", remark);
        l.addProperty("created_at", Store.now());
        r.store.insert("wallet_log", "id", l);
        SystemApi.notify(r.store, Store.s(user, "user_id"), "3", WALLET_NAMES[wallet] + "变动", remark + " " + l.get("balance").getAsString(), orderSn);
    }

    /** Pays an order from a wallet with the pay password (wrong: error 8); the shop then ships it. */
    static Object pay(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        JsonObject o = order(r, r.need("order_id"), "");
        if (!"2".equals(Store.s(o, "statusid"))) {
            throw new BackendServer.ApiError("1", "订单已支付或已取消");
        }
        int w = wallet(r.str("wallet_type"));
        checkPayPassword(user, r.str("pay_passwd"), "8");
        String corp = Store.s(r.store.find("corporations", "id", Store.s(o, "corporation_id")), "corporation_name");
        debit(r, user, w, Store.d(o, "total_price"), Store.s(o, "order_sn"), corp, "订单支付");
        paid(r, o, w);
        return new ArrayList<String>();
    }

    /**
     * A paid order: sales counted; picked-up goods wait for the shop's staff to verify the order's code (status 4),
     * the others are shipped by the shop with an express number.
     */
    static void paid(Req r, JsonObject o, int wallet) {
        o.addProperty("pay_met", String.valueOf(wallet + 1));
        o.addProperty("pay_at", Store.now());
        boolean pickup = true;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject p = r.store.find("products", "id", Store.s(e.getAsJsonObject(), "product_id"));
            if (p != null) p.addProperty("sales_count", String.valueOf(Store.i(p, "sales_count") + Store.i(e.getAsJsonObject(), "quantity")));
            pickup &= p != null && !"1".equals(Store.s(p, "pay_type"));
        }
        if (pickup) {
            o.addProperty("statusid", "4");
            o.addProperty("verify_number", String.valueOf(10000000 + Math.abs(r.store.token().hashCode() % 90000000)));
            SystemApi.notify(r.store, Store.s(o, "customer_id"), "2", "订单待核销", "订单 " + Store.s(o, "order_sn") + " 请到店出示核销码", Store.s(o, "id"));
            return;
        }
        o.addProperty("statusid", "6");
        o.addProperty("express_number", "SF" + Store.s(o, "order_sn").substring(2));
        JsonArray stream = new JsonArray();
        stream.add(step(Store.now(), "商家已发货"));
        o.add("express", stream);
        SystemApi.notify(r.store, Store.s(o, "customer_id"), "2", "订单已发货", "订单 " + Store.s(o, "order_sn") + " 已发货", Store.s(o, "id"));
    }

    private static JsonObject step(String time, String status) {
        JsonObject s = new JsonObject();
        s.addProperty("time", time);
        s.addProperty("status", status);
        return s;
    }

    /** Confirms receipt with the pay password (wrong: error 8). */
    static Object confirmReceipt(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        JsonObject o = order(r, r.need("orderid"), "");
        if (!"6".equals(Store.s(o, "statusid"))) {
            throw new BackendServer.ApiError("1", "订单当前状态不能确认收货");
        }
        checkPayPassword(user, r.str("pay_password"), "8");
        o.addProperty("statusid", "9");
        o.getAsJsonArray("express").add(step(Store.now(), "已签收"));
        return new ArrayList<String>();
    }

    static Object logistics(Req r) throws BackendServer.ApiError {
        JsonObject o = order(r, r.need("order_id"), "");
        if (!o.has("express")) {
            throw new BackendServer.ApiError("1", "暂无物流信息");
        }
        JsonObject s = new JsonObject();
        s.addProperty("expName", "顺丰速运");
        s.addProperty("number", Store.s(o, "express_number"));
        s.addProperty("type", "SFEXPRESS");
        JsonArray list = new JsonArray();
        JsonArray steps = o.getAsJsonArray("express");
        for (int i = steps.size() - 1; i >= 0; i--) list.add(steps.get(i));
        s.add("list", list);
        s.addProperty("updateTime", Store.s(list.get(0).getAsJsonObject(), "time"));
        s.addProperty("takeTime", "");
        boolean signed = !"6".equals(Store.s(o, "statusid"));
        s.addProperty("deliverystatus", signed ? "3" : "1");
        s.addProperty("issign", signed ? "1" : "0");
        JsonObject out = new JsonObject();
        out.add("express_stream", s);
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = Store.pick(e.getAsJsonObject(), "id", "product_id", "product_name", "price", "quantity", "sku_id");
            i.addProperty("order_id", Store.s(o, "id"));
            i.addProperty("goods_thumb", SystemApi.img(r, Store.s(e.getAsJsonObject(), "goods_thumb")));
            items.add(i);
        }
        out.add("order_item", items);
        return out;
    }

    /** Comments on each item of a received order (score 1-5); the order is then done. */
    static Object comment(Req r) throws BackendServer.ApiError {
        JsonObject o = order(r, r.need("orderid"), "");
        String st = Store.s(o, "statusid");
        if (!"7".equals(st) && !"9".equals(st)) {
            throw new BackendServer.ApiError("1", "订单当前状态不能评价");
        }
        JsonArray given = r.p.getAsJsonArray("items");
        if (given == null || given.size() == 0) {
            throw new BackendServer.ApiError("1", "请评价所有商品");
        }
        for (JsonElement e : given) {
            JsonObject c = e.getAsJsonObject();
            double score = Store.d(c, "product_score");
            if (score <= 0 || score > 5) {
                throw new BackendServer.ApiError("1", "请评价所有商品");
            }
            JsonObject item = null;
            for (JsonElement i : o.getAsJsonArray("items")) {
                if (Store.s(i.getAsJsonObject(), "id").equals(Store.s(c, "orderitemid"))) item = i.getAsJsonObject();
            }
            if (item == null) {
                throw new BackendServer.ApiError("2", "订单商品不存在");
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("customer_id", Store.s(o, "customer_id"));
            comment.addProperty("order_id", Store.s(o, "id"));
            comment.addProperty("product_id", Store.s(item, "product_id"));
            comment.addProperty("product_score", score);
            comment.addProperty("content", Store.s(c, "content"));
            comment.addProperty("created_at", Store.now());
            r.store.insert("product_comments", "id", comment);
        }
        o.addProperty("statusid", "10");
        return new ArrayList<String>();
    }

    // ---- verification by the shop's staff (error 7: not allowed)

    static JsonObject staff(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        if (!"true".equals(Store.s(user, "verify_status"))) {
            throw new BackendServer.ApiError("7", "您没有核销权限");
        }
        return user;
    }

    /** The order waiting for verification under the code. */
    static JsonObject toVerify(Req r) throws BackendServer.ApiError {
        JsonObject o = r.store.find("orders", "verify_number", r.need("verify_number"));
        if (o == null) {
            throw new BackendServer.ApiError("2", "核销码不存在");
        }
        if (!"4".equals(Store.s(o, "statusid"))) {
            throw new BackendServer.ApiError("1", "该订单已核销或不可核销");
        }
        return o;
    }

    /** Looks the code up (anyone holding it may see the order); only verifying it needs the shop's staff. */
    static Object checkVerify(Req r) throws BackendServer.ApiError {
        r.user();
        return Store.s(toVerify(r), "id");
    }

    /** The shop's staff verify the code: the goods are handed over and the buyer is to confirm receipt. */
    static Object verify(Req r) throws BackendServer.ApiError {
        JsonObject staff = staff(r);
        JsonObject o = toVerify(r);
        if (!canVerify(staff, o)) {
            throw new BackendServer.ApiError("7", "该订单不属于您的店铺");
        }
        o.addProperty("statusid", "6");
        o.addProperty("verify_time", Store.now());
        o.addProperty("verify_by", r.userId());
        return "核销成功";
    }

    /** The staff's verified orders, all or of one day (time "yyyy-MM-dd"), with their count and total. */
    static Object verifyLog(Req r) throws BackendServer.ApiError {
        String uid = Store.s(staff(r), "user_id");
        String day = r.str("time");
        List<JsonObject> out = new ArrayList<>();
        double total = 0;
        for (JsonObject o : r.store.all("orders", o -> uid.equals(Store.s(o, "verify_by")) && Store.s(o, "verify_time").startsWith(day))) {
            JsonObject e = Store.pick(o, "id", "order_sn", "total_price", "verify_time");
            e.addProperty("days", Store.s(o, "verify_time").substring(0, 10));
            out.add(0, e);
            total += Store.d(o, "total_price");
        }
        JsonObject page = Store.page(out, r);
        page.addProperty("days_count", String.valueOf(out.size()));
        page.addProperty("total_amount", Store.money(total));
        return page;
    }

    // ---- paying a shop by its QR code (wrong pay password: error 6)

    /** A shop's pay code (corporation_id, optionally one of its products): the names to show before paying. */
    static Object checkSweep(Req r) throws BackendServer.ApiError {
        r.user();
        JsonObject corp = r.store.get("corporations", "id", r.need("corporation_id"), "店铺不存在");
        JsonObject out = new JsonObject();
        out.add("corporation", Store.pick(corp, "corporation_name"));
        if (!r.str("product_id").isEmpty()) {
            JsonObject p = r.store.find("products", "id", r.str("product_id"));
            if (p == null || !Store.s(corp, "id").equals(Store.s(p, "corporation_id"))) {
                throw new BackendServer.ApiError("2", "商品不存在");
            }
            out.add("prodcut", Store.pick(p, "name", "vip_price"));
        }
        return out;
    }

    static Object createSweep(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        JsonObject corp = r.store.get("corporations", "id", r.need("corporation_id"), "店铺不存在");
        double price = Store.d(r.p, "price");
        if (price <= 0) {
            throw new BackendServer.ApiError("1", "请输入正确的金额");
        }
        JsonObject o = new JsonObject();
        o.addProperty("customer_id", Store.s(user, "user_id"));
        o.addProperty("corporation_id", Store.s(corp, "id"));
        o.addProperty("product_id", r.str("product_id"));
        o.addProperty("order_sn", "SM" + System.currentTimeMillis());
        o.addProperty("place_at", Store.now());
        o.addProperty("total_price", Store.money(price));
        o.addProperty("status", "unpaid");
        r.store.insert("sweep_orders", "id", o);
        JsonObject out = Store.pick(o, "id", "order_sn", "product_id", "place_at", "total_price");
        out.addProperty("commission", "0.00");
        out.addProperty("freight", "0.00");
        out.add("pay_account", payAccount(user, price));
        return out;
    }

    static Object sweepPay(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        JsonObject o = r.store.get("sweep_orders", "id", r.need("order_id"), "订单不存在");
        if (!Store.s(user, "user_id").equals(Store.s(o, "customer_id")) || !"unpaid".equals(Store.s(o, "status"))) {
            throw new BackendServer.ApiError("1", "订单已支付");
        }
        int w = wallet(r.str("wallet_type"));
        checkPayPassword(user, r.str("passwd"), "6");
        JsonObject corp = r.store.find("corporations", "id", Store.s(o, "corporation_id"));
        debit(r, user, w, Store.d(o, "total_price"), Store.s(o, "order_sn"), Store.s(corp, "corporation_name"), "扫码支付");
        o.addProperty("status", "paid");
        JsonObject out = Store.pick(o, "order_sn");
        out.addProperty("price", Store.s(o, "total_price"));
        out.addProperty("corporation_name", Store.s(corp, "corporation_name"));
        out.addProperty("name", Store.s(r.store.find("products", "id", Store.s(o, "product_id")), "name"));
        return out;
    }

    // ---- coupons (packages; a user's claimed coupon is a user_packages entry)

    /** My coupons by type: 2 unused, 1 used, 3 expired. */
    static Object myCoupons(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        String state = "1".equals(r.str("type")) ? "used" : "3".equals(r.str("type")) ? "expired" : "unused";
        JsonArray list = new JsonArray();
        for (JsonObject c : r.store.all("user_packages", c -> uid.equals(Store.s(c, "customer_id")) && state.equals(couponState(r, c)))) {
            JsonObject t = template(r, c);
            JsonObject o = Store.pick(t, "name", "describe", "coupon_start_at", "coupon_end_at", "discount_type");
            o.addProperty("id", Store.s(t, "id"));
            o.addProperty("d_id", Store.s(c, "id"));
            o.addProperty("donation", "2".equals(Store.s(t, "discount_type")) ? Store.s(t, "discount") : Store.s(t, "deduction_price"));
            o.addProperty("created_at", Store.s(c, "created_at"));
            o.addProperty("coupon_image", SystemApi.img(r, Store.s(t, "coupon_image")));
            o.addProperty("sender_id", Store.s(t, "corporation_id"));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("listdate", list);
        return out;
    }

    /** Claims a coupon (package_id) once, while it is valid and some are left. */
    static Object gainCoupon(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject t = r.store.get("packages", "id", r.need("package_id"), "卡券不存在");
        if (Store.s(t, "coupon_end_at").compareTo(Store.now()) < 0) {
            throw new BackendServer.ApiError("1", "卡券已过期");
        }
        if (!r.store.all("user_packages", c -> uid.equals(Store.s(c, "customer_id")) && Store.s(t, "id").equals(Store.s(c, "package_id"))).isEmpty()) {
            throw new BackendServer.ApiError("1", "您已领取过该卡券");
        }
        if (Store.i(t, "remaining") <= 0) {
            throw new BackendServer.ApiError("1", "卡券已领完");
        }
        t.addProperty("remaining", Store.i(t, "remaining") - 1);
        JsonObject c = new JsonObject();
        c.addProperty("customer_id", uid);
        c.addProperty("package_id", Store.s(t, "id"));
        c.addProperty("order_sn", "");
        c.addProperty("created_at", Store.now());
        r.store.insert("user_packages", "id", c);
        return "领取成功";
    }

    static Object couponGoods(Req r) throws BackendServer.ApiError {
        JsonObject t = r.store.get("packages", "id", r.need("package_id"), "卡券不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : r.store.all("products", p -> applies(t, p))) {
            JsonObject o = ShopApi.productS(r, p);
            o.addProperty("package_id", Store.s(t, "id"));
            o.addProperty("coupon_end_at", Store.s(t, "coupon_end_at"));
            o.addProperty("discount_type", Store.s(t, "discount_type"));
            o.addProperty("discount", Store.s(t, "discount"));
            o.addProperty("deduction_price", Store.s(t, "deduction_price"));
            o.addProperty("overtop_price", Store.s(t, "overtop_price"));
            out.add(o);
        }
        return Store.page(out, r);
    }

    /**
     * The coupon's page (index.php/_BUSINESS/Corporate/card_package/details/{id}...) that CouponsDetailsFragment
     * shows: the coupon and what is left of it, with the two links its web client handles, the claim
     * ("#gain_package#") and the coupon's goods ("package_goods"), each with the coupon's id after its first "=".
     */
    static byte[] couponPage(BackendServer s, String path) {
        String id = path.replaceAll("(?i).*/card_package/details/([^/]+).*", "$1");
        JsonObject t;
        synchronized (s.store) {
            t = s.store.find("packages", "id", id);
            t = t == null ? null : t.deepCopy();
        }
        if (t == null) {
            return "<html><body>卡券不存在</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        String links = s.baseUrl() + path.substring(1, path.toLowerCase(java.util.Locale.ROOT).indexOf("index.php/")) + "index.php/_BUSINESS/Corporate/card_package/";
        String off = "2".equals(Store.s(t, "discount_type")) ? Store.s(t, "discount") + "折"
                : "满" + Store.money(Store.d(t, "overtop_price")) + "元减" + Store.money(Store.d(t, "deduction_price")) + "元";
        String html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + text(t, "name") + "</title></head><body>"
                + "<img src=\"" + s.baseUrl() + Store.s(t, "coupon_image") + "\" width=\"100%\"><h3>" + text(t, "name") + "</h3><p>" + text(t, "describe") + "</p>"
                + "<p>" + off + " · 剩余 " + Store.i(t, "remaining") + " 张 · 有效期至 " + text(t, "coupon_end_at") + "</p>"
                + "<p><a href=\"" + links + "gain_package/" + id + "#gain_package#package_id=" + id + "\">立即领取</a> · "
                + "<a href=\"" + links + "package_goods?package_id=" + id + "\">适用商品</a></p></body></html>";
        return html.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    private static String text(JsonObject o, String field) {
        return Store.s(o, field).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The user's unused coupons that apply to the goods being ordered (EmployCoupons); id is the claimed coupon's id. */
    static Object usableCoupons(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        List<Line> lines = new ArrayList<>();
        JsonArray info = r.p.getAsJsonArray("product_info");
        if (info != null) {
            for (JsonElement e : info) {
                Line l = new Line();
                l.product = ShopApi.product(r, Store.s(e.getAsJsonObject(), "product_id"));
                l.qty = Math.max(1, Store.i(e.getAsJsonObject(), "qty"));
                lines.add(l);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : r.store.all("user_packages", c -> uid.equals(Store.s(c, "customer_id")) && "unused".equals(couponState(r, c)))) {
            if (deduction(r, c, lines) <= 0) continue;
            JsonObject t = template(r, c);
            JsonObject o = Store.pick(t, "corporation_id", "deduction_price", "discount", "discount_type", "name", "overtop_price");
            o.addProperty("id", Store.s(c, "id"));
            o.addProperty("coupon_image", SystemApi.img(r, Store.s(t, "coupon_image")));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalcount", list.size());
        out.add("listdate", list);
        return out;
    }

    // ---- wallets

    /** The wallets (Wealth / WealthResponse). */
    static Object wallet(Req r) throws BackendServer.ApiError {
        JsonObject u = r.user();
        JsonObject out = new JsonObject();
        for (String w : WALLETS) out.addProperty(w, Store.money(Store.d(u, w)));
        out.addProperty("pay_pd_exist", !Store.s(u, "pay_password").isEmpty());
        out.addProperty("credit_status", Store.d(u, "credit_lines") > 0);
        out.addProperty("c_credit_lines", Store.money(Store.d(u, "credit_lines")));
        out.addProperty("c_actual_amount", Store.money(Store.d(u, "credit")));
        out.addProperty("guarantee_total", Store.money(TribeApi.guaranteed(r, Store.s(u, "user_id"))));
        out.addProperty("tribe_create_status", Store.s(u, "tribe_create_status"));
        return out;
    }

    /** A wallet's records, newest first (type asked: 1 M coins, 2 cash, 3 credit; type answered: 1 in, 2 out, balance unsigned). */
    static Object walletLog(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        String type = r.str("type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : r.store.all("wallet_log", l -> uid.equals(Store.s(l, "customer_id")) && (type.isEmpty() || type.equals(Store.s(l, "type"))))) {
            JsonObject o = l.deepCopy();
            String balance = Store.s(l, "balance");
            o.addProperty("type", balance.startsWith("-") ? "2" : "1");
            o.addProperty("balance", balance.replaceFirst("^[+-]", ""));
            out.add(0, o);
        }
        return Store.page(out, r);
    }

    /** A charge through WeChat Pay (payment_id 2) or UnionPay (3): recorded, and unpaid, as those services are not rebuilt. */
    static JsonObject charge(Req r, JsonObject user, double amount, String paymentId, String orderId) throws BackendServer.ApiError {
        if (amount <= 0) {
            throw new BackendServer.ApiError("1", "请输入正确的金额");
        }
        if (!"2".equals(paymentId) && !"3".equals(paymentId)) {
            throw new BackendServer.ApiError("1", "请选择充值方式");
        }
        JsonObject c = new JsonObject();
        c.addProperty("customer_id", Store.s(user, "user_id"));
        c.addProperty("chargeno", "CZ" + System.currentTimeMillis());
        c.addProperty("amount", Store.money(amount));
        c.addProperty("payment_id", paymentId);
        c.addProperty("order_id", orderId);
        c.addProperty("status", "unpaid");
        c.addProperty("create_date", Store.now());
        // UnionPay's launcher takes the transaction number its server would issue for the charge.
        c.addProperty("tn", "3".equals(paymentId) ? "UP" + Store.s(c, "chargeno").substring(2) : "");
        c.addProperty("txn_time", "");
        r.store.insert("charges", "id", c);
        return Store.pick(c, "id", "chargeno", "tn", "customer_id", "amount", "txn_time", "create_date");
    }

    static Object topUp(Req r) throws BackendServer.ApiError {
        return charge(r, r.user(), Store.d(r.p, "amount"), r.str("payment_id"), "");
    }

    /** Top up what the wallet lacks for the order, then pay: the charge stays unpaid, so the order does too. */
    static Object topUpAndPay(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        JsonObject o = order(r, r.need("order_id"), "");
        if (!"2".equals(Store.s(o, "statusid"))) {
            throw new BackendServer.ApiError("1", "订单已支付或已取消");
        }
        int w = wallet(r.str("wallet_type"));
        if ("0".equals(r.str("no_pwd"))) {
            checkPayPassword(user, r.str("pay_passwd"), "8");
        }
        double lack = Store.d(o, "total_price") - Store.d(user, WALLETS[w]);
        if (lack <= 0) {
            throw new BackendServer.ApiError("1", "余额充足，请直接支付");
        }
        return charge(r, user, lack, r.str("payment_id"), Store.s(o, "id"));
    }

    /** Buys M coins with cash, one for one, with the pay password (wrong: error 3). */
    static Object buyMCoins(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        double amount = Store.d(r.p, "m_credit");
        if (amount <= 0) {
            throw new BackendServer.ApiError("1", "请输入购买数量");
        }
        checkPayPassword(user, r.str("pay_passwd"), "3");
        debit(r, user, 1, amount, "", "", "购买M币");
        user.addProperty("M_credit", Store.money(Store.d(user, "M_credit") + amount));
        log(r, user, 0, amount, "", "", "购买M币");
        return new ArrayList<String>();
    }
}
