/*
 * Part of the backend stand-in (see BackendServer): the shop. Categories, product lists and search,
 * hot keywords, shops and following them, goods favourites, browse history, the cart and the
 * customer-service list, computed from the seeded categories, shops and products.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the shop's API paths from the Store's collections: register binds each path to a
 * handler, and each handler reads the request through Req, filters or edits categories, products,
 * corporations, shop_follows, favourites, history, cart or service_staff, and returns a list, an
 * object or an empty result. Product lists are narrowed by category ancestry, shop, tribe
 * membership or keyword, sorted by orderBy, and paged through Store.page, as are followed shops,
 * favourites, history and the cart. A keyword search appends to the user's search_history, which
 * hotKeywords later counts, and checkFavourite replaces the user's history entry for that product.
 * Every cart write goes through putInCart, which checks the quantity and the stock before adding
 * to an existing line. detailPage reads the store while holding its lock and builds an HTML page
 * whose script turns button presses into marker-prefixed addresses.
 */
class ShopApi {

    static void register(BackendServer s) {
        s.on("products/getSectionList", ShopApi::topCategories);
        s.on("products/getSectionListByID", ShopApi::subCategories);
        s.on("products/getListBySyn", ShopApi::productList);
        s.on("products/getHotKeyWord", ShopApi::hotKeywords);
        s.on("corporation/getSimpleinfobyid", ShopApi::shopInfo);
        s.on("corporation/addfavourites", r -> followShop(r, true));
        s.on("corporation/deleteFavourites", r -> followShop(r, false));
        s.on("corporation/getFavourites", ShopApi::followedShops);
        s.on("user/addFavourites", r -> favourite(r, true));
        s.on("user/deleteFavourites", r -> favourite(r, false));
        s.on("user/checkFavourites", ShopApi::checkFavourite);
        s.on("user/getFavourites", ShopApi::favourites);
        s.on("user/getBrowsingHistoryList", ShopApi::history);
        s.on("user/deleteBrowsingHistory", ShopApi::clearHistory);
        s.on("user/addCart", ShopApi::addCart);
        s.on("user/initCart", ShopApi::initCart);
        s.on("user/getCart", ShopApi::cart);
        s.on("user/updateCart", ShopApi::updateCart);
        s.on("user/deleteCart", ShopApi::deleteCart);
        s.on("user/getCartAmount", ShopApi::cartAmount);
        s.on("customer_service/service_list", ShopApi::serviceList);
        s.on("User/createCustomerServiceChat", ShopApi::createServiceChat);
    }

    /** The products on sale at the request's site (all of them on the main site). */
    static List<JsonObject> siteProducts(Req r) {
        return r.store.all("products", p -> !"0".equals(Store.s(p, "is_on_sale"))
                && (r.site.isEmpty() || r.site.equals(Store.s(p, "site_id"))));
    }

    static JsonObject product(Req r, String id) throws BackendServer.ApiError {
        return r.store.get("products", "id", id, "商品不存在");
    }

    // ---- categories and products

    static Object topCategories(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.all("categories", c -> "0".equals(Store.s(c, "parent_id")))) {
            out.add(category(r, c));
        }
        return out;
    }

    private static JsonObject category(Req r, JsonObject c) {
        JsonObject o = Store.pick(c, "id", "parent_id", "name", "level", "link");
        o.addProperty("cat_id", Store.s(c, "id"));
        o.addProperty("img_path", SystemApi.img(r, Store.s(c, "img_path")));
        o.addProperty("is_show", "1");
        return o;
    }

    /** The groups below a top category: each second-level category with its third-level ones (CategoryBigInfo). */
    static Object subCategories(Req r) throws BackendServer.ApiError {
        String id = r.need("id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject group : r.store.all("categories", c -> id.equals(Store.s(c, "parent_id")))) {
            JsonArray list = new JsonArray();
            for (JsonObject c : r.store.all("categories", c -> Store.s(group, "id").equals(Store.s(c, "parent_id")))) {
                list.add(category(r, c));
            }
            JsonObject o = new JsonObject();
            o.addProperty("cate_name", Store.s(group, "name"));
            o.add("cate_list", list);
            out.add(o);
        }
        return out;
    }

    /** True when the category is cat or lies below it. */
    static boolean inCategory(Store store, String catId, String cat) {
        for (int depth = 0; depth < 5 && !catId.isEmpty(); depth++) {
            if (catId.equals(cat)) return true;
            JsonObject c = store.find("categories", "id", catId);
            catId = c == null ? "" : Store.s(c, "parent_id");
        }
        return false;
    }

    /**
     * A page of products (ProductS) by category, shop, tribe or keyword; "params" carries a raw query such
     * as "keyword=tea" from a search link. The paging's orderBy sorts them: price_up / price_down by the
     * price shown (vip_price), sale_count_down by sales, update_at newest first, near_distance (or is_first
     * 1) by distance from longitude/latitude when the app sends them; otherwise they keep the seed's order.
     */
    static Object productList(Req r) {
        Map<String, String> q = new LinkedHashMap<>();
        for (String f : new String[]{"cate_id", "corporation_id", "tribe_id", "keyword"}) q.put(f, r.str(f));
        for (String pair : r.str("params").split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                try {
                    q.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
                } catch (java.io.UnsupportedEncodingException ignored) {
                }
            }
        }
        List<String> tribeShops = new ArrayList<>();
        if (!q.get("tribe_id").isEmpty()) {
            for (JsonObject m : r.store.all("tribe_members", m -> q.get("tribe_id").equals(Store.s(m, "tribe_id")))) {
                JsonObject u = r.store.find("users", "user_id", Store.s(m, "user_id"));
                if (u != null && !Store.s(u, "corporation_id").isEmpty()) tribeShops.add(Store.s(u, "corporation_id"));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : siteProducts(r)) {
            if (!q.get("cate_id").isEmpty() && !inCategory(r.store, Store.s(p, "cat_id"), q.get("cate_id"))) continue;
            if (!q.get("corporation_id").isEmpty() && !q.get("corporation_id").equals(Store.s(p, "corporation_id"))) continue;
            if (!q.get("tribe_id").isEmpty() && !tribeShops.contains(Store.s(p, "corporation_id"))) continue;
            if (!q.get("keyword").isEmpty() && !matches(r.store, p, q.get("keyword"))) continue;
            list.add(productS(r, p));
        }
        String order = Store.s(r.n, "orderBy");
        if (("near_distance".equals(order) || "1".equals(r.str("is_first"))) && !r.str("longitude").isEmpty()) {
            list.sort(Comparator.comparingDouble(o -> Store.d(o, "distance")));
        } else if (order.startsWith("price_")) {
            list.sort(Comparator.comparingDouble((JsonObject o) -> Store.d(o, "vip_price") * ("price_down".equals(order) ? -1 : 1)));
        } else if ("sale_count_down".equals(order)) {
            list.sort(Comparator.comparingDouble(o -> -Store.d(o, "sales_count")));
        } else if ("update_at".equals(order)) {
            list.sort(Comparator.comparing((JsonObject o) -> Store.s(o, "update_at")).reversed());
        }
        if (!q.get("keyword").isEmpty() && r.userOrNull() != null) {
            JsonObject u = r.userOrNull();
            JsonArray keys = u.has("search_history") ? u.getAsJsonArray("search_history") : new JsonArray();
            keys.add(q.get("keyword"));
            u.add("search_history", keys);
        }
        return Store.page(list, r);
    }

    /** The keyword is in the product's name or in the name of its category or a category above. */
    static boolean matches(Store store, JsonObject p, String keyword) {
        if (Store.s(p, "name").contains(keyword)) return true;
        JsonObject c = store.find("categories", "id", Store.s(p, "cat_id"));
        for (int depth = 0; depth < 5 && c != null; depth++) {
            if (Store.s(c, "name").contains(keyword)) return true;
            c = store.find("categories", "id", Store.s(c, "parent_id"));
        }
        return false;
    }

    /** A product as the app's ProductS. */
    static JsonObject productS(Req r, JsonObject p) {
        JsonObject o = Store.pick(p, "id", "name", "cat_id", "price", "market_price", "vip_price", "sales_count", "pay_type",
                "is_vip", "is_hot", "is_new", "is_commend", "longitude", "latitude", "update_at");
        o.addProperty("p_pay_type", Store.s(p, "pay_type"));
        o.addProperty("goods_thumb", SystemApi.img(r, Store.s(p, "goods_thumb")));
        o.addProperty("path", SystemApi.img(r, Store.s(p, "goods_thumb")));
        if (!r.str("longitude").isEmpty() && !r.str("latitude").isEmpty()) {
            double dx = Store.d(p, "longitude") - Double.parseDouble(r.str("longitude"));
            double dy = Store.d(p, "latitude") - Double.parseDouble(r.str("latitude"));
            o.addProperty("distance", Store.money(Math.sqrt(dx * dx + dy * dy) * 111000.0)); // in metres, as ProductItem shows it
        }
        return o;
    }

    /** The users' most searched keywords, then the seeded ones, as HotKeyWord.cateid. */
    static Object hotKeywords(Req r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject u : r.store.all("users", u -> u.has("search_history"))) {
            for (JsonElement k : u.getAsJsonArray("search_history")) counts.merge(k.getAsString(), 1, Integer::sum);
        }
        List<String> keys = new ArrayList<>(counts.keySet());
        keys.sort(Comparator.comparingInt(k -> -counts.get(k)));
        for (JsonElement k : r.store.coll("hot_keywords")) if (!keys.contains(k.getAsString())) keys.add(k.getAsString());
        JsonArray list = new JsonArray();
        for (String k : keys.subList(0, Math.min(10, keys.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("keyword", k);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("cateid", list);
        return out;
    }

    // ---- shops

    static Object shopInfo(Req r) throws BackendServer.ApiError {
        String id = r.need("corporation_id");
        JsonObject c = r.store.get("corporations", "id", id, "店铺不存在");
        JsonObject corp = c.deepCopy();
        corp.addProperty("img_url", SystemApi.img(r, Store.s(c, "img_url")));
        corp.addProperty("corporation_name", Store.s(c, "corporation_name"));
        JsonObject out = new JsonObject();
        out.addProperty("corporationGrade", Store.s(c, "grade"));
        out.add("corporation", corp);
        JsonArray recommend = new JsonArray();
        int sold = 0;
        for (JsonObject p : r.store.all("products", p -> id.equals(Store.s(p, "corporation_id")))) {
            sold += Store.i(p, "sales_count");
            if ("1".equals(Store.s(p, "is_commend"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.s(p, "id"));
                o.addProperty("logo", SystemApi.img(r, Store.s(p, "goods_thumb")));
                recommend.add(o);
            }
        }
        out.add("recommend", recommend);
        JsonObject month = new JsonObject();
        month.addProperty("img_amount", sold);
        month.addProperty("img_url", "");
        out.add("month_amount", month);
        JsonObject fans = new JsonObject();
        fans.addProperty("img_amount", r.store.all("shop_follows", f -> id.equals(Store.s(f, "corporation_id"))).size());
        fans.addProperty("img_url", "");
        out.add("corp_amount", fans);
        JsonObject u = r.userOrNull();
        out.addProperty("is_favourites", u != null && followOf(r, Store.s(u, "user_id"), id) != null);
        return out;
    }

    private static JsonObject followOf(Req r, String uid, String corpId) {
        List<JsonObject> f = r.store.all("shop_follows", o -> uid.equals(Store.s(o, "customer_id")) && corpId.equals(Store.s(o, "corporation_id")));
        return f.isEmpty() ? null : f.get(0);
    }

    /** Follows or unfollows a shop: by corporation_id, or (from the favourites list) by the follow ids "ids". */
    static Object followShop(Req r, boolean add) throws BackendServer.ApiError {
        String uid = r.userId();
        if (!add && !r.str("ids").isEmpty()) {
            for (String fid : r.str("ids").split(",")) {
                JsonObject f = r.store.find("shop_follows", "fid", fid.trim());
                if (f != null && uid.equals(Store.s(f, "customer_id"))) r.store.remove("shop_follows", f);
            }
            return new ArrayList<String>();
        }
        String corpId = r.need("corporation_id");
        r.store.get("corporations", "id", corpId, "店铺不存在");
        JsonObject f = followOf(r, uid, corpId);
        if (add && f == null) {
            f = new JsonObject();
            f.addProperty("customer_id", uid);
            f.addProperty("corporation_id", corpId);
            f.addProperty("created_at", Store.now());
            r.store.insert("shop_follows", "fid", f);
        } else if (!add && f != null) {
            r.store.remove("shop_follows", f);
        }
        return "";
    }

    static Object followedShops(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : r.store.all("shop_follows", o -> uid.equals(Store.s(o, "customer_id")))) {
            JsonObject c = r.store.find("corporations", "id", Store.s(f, "corporation_id"));
            if (c == null) continue;
            JsonObject o = Store.pick(c, "id", "corporation_name", "grade");
            o.addProperty("corporationGrade", Store.s(c, "grade"));
            o.addProperty("img_url", SystemApi.img(r, Store.s(c, "img_url")));
            o.addProperty("fid", Store.s(f, "fid"));
            o.addProperty("created_at", Store.s(f, "created_at"));
            out.add(o);
        }
        return Store.page(out, r);
    }

    // ---- goods favourites and history

    /** Adds a favourite by pid, or removes those named by "ids" (product ids, comma separated). */
    static Object favourite(Req r, boolean add) throws BackendServer.ApiError {
        String uid = r.userId();
        if (add) {
            String pid = r.need("pid");
            product(r, pid);
            if (favOf(r, uid, pid) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("customer_id", uid);
                f.addProperty("product_id", pid);
                f.addProperty("created_at", Store.now());
                r.store.insert("favourites", "id", f);
            }
        } else {
            for (String pid : r.need("ids").split(",")) {
                JsonObject f = favOf(r, uid, pid.trim());
                if (f != null) r.store.remove("favourites", f);
            }
        }
        return new ArrayList<String>();
    }

    private static JsonObject favOf(Req r, String uid, String pid) {
        List<JsonObject> f = r.store.all("favourites", o -> uid.equals(Store.s(o, "customer_id")) && pid.equals(Store.s(o, "product_id")));
        return f.isEmpty() ? null : f.get(0);
    }

    /**
     * Whether the product is a favourite: the app reads it from the answer's errorType ("true"/"false").
     * The detail page asks this when it opens, so the view is also recorded in the browse history.
     */
    static Object checkFavourite(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        String pid = r.need("pid");
        JsonObject p = product(r, pid);
        for (JsonObject h : r.store.all("history", o -> uid.equals(Store.s(o, "customer_id")) && pid.equals(Store.s(o, "product_id")))) {
            r.store.remove("history", h);
        }
        JsonObject h = new JsonObject();
        h.addProperty("customer_id", uid);
        h.addProperty("product_id", pid);
        h.addProperty("cate_id", Store.s(p, "cat_id"));
        h.addProperty("created_at", Store.now());
        r.store.insert("history", "id", h);
        r.answerType = favOf(r, uid, pid) != null ? "true" : "false";
        return new ArrayList<String>();
    }

    static Object favourites(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : r.store.all("favourites", o -> uid.equals(Store.s(o, "customer_id")))) {
            JsonObject p = r.store.find("products", "id", Store.s(f, "product_id"));
            if (p == null) continue;
            JsonObject o = Store.pick(f, "id", "customer_id", "product_id");
            o.addProperty("product_name", Store.s(p, "name"));
            o.addProperty("goods_thumb", SystemApi.img(r, Store.s(p, "goods_thumb")));
            o.addProperty("price", Store.s(p, "vip_price"));
            out.add(o);
        }
        return Store.page(out, r);
    }

    static Object history(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : r.store.all("history", o -> uid.equals(Store.s(o, "customer_id")))) {
            JsonObject p = r.store.find("products", "id", Store.s(h, "product_id"));
            if (p == null) continue;
            JsonObject o = Store.pick(h, "id", "cate_id", "customer_id", "product_id", "created_at");
            o.addProperty("name", Store.s(p, "name"));
            o.addProperty("goods_thumb", SystemApi.img(r, Store.s(p, "goods_thumb")));
            o.addProperty("vip_price", Store.s(p, "vip_price"));
            out.add(0, o);
        }
        return Store.page(out, r);
    }

    static Object clearHistory(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        for (JsonObject h : r.store.all("history", o -> uid.equals(Store.s(o, "customer_id")))) r.store.remove("history", h);
        return new ArrayList<String>();
    }

    // ---- cart

    static List<JsonObject> cartOf(Req r, String uid) {
        return r.store.all("cart", o -> uid.equals(Store.s(o, "customer_id")));
    }

    /** Puts qty of the product in the cart (added to a line already there), within its stock. */
    static JsonObject putInCart(Req r, String uid, String pid, String skuId, int qty) throws BackendServer.ApiError {
        JsonObject p = product(r, pid);
        if (qty < 1) {
            throw new BackendServer.ApiError("1", "数量有误");
        }
        JsonObject line = null;
        for (JsonObject c : cartOf(r, uid)) {
            if (pid.equals(Store.s(c, "product_id")) && skuId.equals(Store.s(c, "sku_id"))) line = c;
        }
        int total = qty + (line == null ? 0 : Store.i(line, "quantity"));
        if (total > Store.i(p, "stock")) {
            throw new BackendServer.ApiError("1", "库存不足");
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("customer_id", uid);
            line.addProperty("product_id", pid);
            line.addProperty("sku_id", skuId);
            r.store.insert("cart", "id", line);
        }
        line.addProperty("quantity", String.valueOf(total));
        return line;
    }

    static Object addCart(Req r) throws BackendServer.ApiError {
        putInCart(r, r.userId(), r.need("pid"), r.str("sku_id").isEmpty() ? "0" : r.str("sku_id"), Store.i(r.p, "qty"));
        return new ArrayList<String>();
    }

    /** Merges the app's local cart (cartlist, kept while logged out) into the user's cart, then answers the cart. */
    static Object initCart(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonElement list = r.p.get("cartlist");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                String pid = alt(g, "product_id", "productId");
                String sku = alt(g, "sku_id", "skuId");
                int qty = Integer.parseInt(alt(g, "quantity", "quantity").isEmpty() ? "1" : alt(g, "quantity", "quantity"));
                if (r.store.find("products", "id", pid) != null) {
                    try {
                        putInCart(r, uid, pid, sku.isEmpty() ? "0" : sku, qty);
                    } catch (BackendServer.ApiError stockShort) {
                        // lines beyond the stock stay out of the cart
                    }
                }
            }
        }
        return cart(r);
    }

    private static String alt(JsonObject o, String snake, String camel) {
        return Store.s(o, snake).isEmpty() ? Store.s(o, camel) : Store.s(o, snake);
    }

    /** The cart lines with their products' current name, price, image and shop (CartResponse). */
    static Object cart(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : cartOf(r, uid)) {
            out.add(cartLine(r, c));
        }
        return Store.page(out, r);
    }

    /** A cart line as the app's CartGoods reads it (its field names, camelCase, as it declares them). */
    static JsonObject cartLine(Req r, JsonObject c) {
        JsonObject p = r.store.find("products", "id", Store.s(c, "product_id"));
        JsonObject corp = p == null ? null : r.store.find("corporations", "id", Store.s(p, "corporation_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.s(c, "id"));
        o.addProperty("customerId", Store.s(c, "customer_id"));
        o.addProperty("productId", Store.s(c, "product_id"));
        o.addProperty("quantity", Store.s(c, "quantity"));
        o.addProperty("skuId", Store.s(c, "sku_id"));
        o.addProperty("price", Store.s(p, "vip_price"));
        o.addProperty("productName", Store.s(p, "name"));
        o.addProperty("imgGoods", SystemApi.img(r, Store.s(p, "goods_thumb")));
        o.addProperty("freight", Store.s(p, "freight"));
        o.addProperty("corporationId", Store.s(p, "corporation_id"));
        o.addProperty("corporationName", Store.s(corp, "corporation_name"));
        o.addProperty("commissionRate", Store.s(corp, "commission_rate"));
        o.addProperty("specialLimit", Store.s(p, "stock"));
        o.add("skuItems", new JsonArray());
        return o;
    }

    static Object updateCart(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject line = r.store.get("cart", "id", r.need("id"), "购物车商品不存在");
        if (!uid.equals(Store.s(line, "customer_id"))) {
            throw new BackendServer.ApiError("2", "购物车商品不存在");
        }
        int qty = Store.i(r.p, "qty");
        if (qty < 1) {
            throw new BackendServer.ApiError("1", "数量有误");
        }
        if (qty > Store.i(product(r, Store.s(line, "product_id")), "stock")) {
            throw new BackendServer.ApiError("1", "库存不足");
        }
        line.addProperty("quantity", String.valueOf(qty));
        return "";
    }

    /** Removes the cart lines named by id (one id or several, comma separated). */
    static Object deleteCart(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        for (String id : r.need("id").split(",")) {
            JsonObject line = r.store.find("cart", "id", id.trim());
            if (line != null && uid.equals(Store.s(line, "customer_id"))) r.store.remove("cart", line);
        }
        return new ArrayList<String>();
    }

    static Object cartAmount(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        int amount = 0;
        for (JsonObject c : cartOf(r, uid)) amount += Store.i(c, "quantity");
        JsonObject out = new JsonObject();
        out.addProperty("customer_id", uid);
        out.addProperty("amount", String.valueOf(amount));
        return out;
    }

    // ---- customer service

    /** The platform's service staff, and the product's or order's shop staff first when given. */
    static Object serviceList(Req r) {
        String corpId = "";
        JsonObject p = r.store.find("products", "id", r.str("product_id"));
        if (p != null) corpId = Store.s(p, "corporation_id");
        JsonObject o = r.store.find("orders", "id", r.str("order_id"));
        if (o != null) corpId = Store.s(o, "corporation_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : r.store.all("service_staff", x -> true)) {
            if (Store.s(s, "corporation_id").isEmpty() || Store.s(s, "corporation_id").equals(corpId)) {
                JsonObject e = Store.pick(s, "customer_id", "name", "mobile");
                e.addProperty("avatar", SystemApi.img(r, Store.s(s, "avatar")));
                if (!Store.s(s, "corporation_id").isEmpty()) out.add(0, e); else out.add(e);
            }
        }
        return out;
    }

    /** Opens a chat with a service staff member: the IM accounts of both sides (CustomerYunXinInfo). */
    static Object createServiceChat(Req r) throws BackendServer.ApiError {
        JsonObject u = r.user();
        JsonObject staff = r.store.get("service_staff", "mobile", r.need("customer_service_mobile"), "客服不存在");
        JsonObject out = new JsonObject();
        out.addProperty("user_accid", Store.s(u, "yun_account_accid"));
        out.addProperty("user_token", Store.s(u, "yun_account_token"));
        out.addProperty("service_accid", Store.s(staff, "accid"));
        out.addProperty("service_token", "");
        return out;
    }

    // ---- the product page (H5) that DetailActivity shows

    /**
     * The page at index.php/_BUSINESS/Goods/detailapp/{id}/...: the product with a quantity, and
     * the calls the app makes on it (add_to_cart_v1, buy_v1, ShareInfo) plus its shop and place
     * links, each of which goes to an address carrying the app's marker and data.
     */
    static byte[] detailPage(BackendServer s, String path) {
        String id = path.replaceAll(".*/detailapp/([^/]+).*", "$1");
        JsonObject p;
        JsonObject shop;
        synchronized (s.store) {
            p = s.store.find("products", "id", id);
            shop = p == null ? null : s.store.find("corporations", "id", Store.s(p, "corporation_id"));
        }
        if (p == null) {
            return "<html><body>商品不存在</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }
        String shopName = shop == null ? "" : Store.s(shop, "corporation_name");
        String address = shop == null ? "" : Store.s(shop, "city") + Store.s(shop, "district") + Store.s(shop, "address");
        JsonObject goods = new JsonObject();
        goods.addProperty("productId", id);
        goods.addProperty("quantity", "1");
        goods.addProperty("price", Store.s(p, "vip_price"));
        goods.addProperty("productName", Store.s(p, "name"));
        goods.addProperty("imgGoods", Store.s(p, "goods_thumb"));
        goods.addProperty("skuId", "");
        goods.addProperty("freight", Store.s(p, "freight"));
        goods.addProperty("corporationId", Store.s(p, "corporation_id"));
        goods.addProperty("corporationName", shopName);
        goods.addProperty("specialLimit", "0");
        JsonObject place = new JsonObject();
        place.addProperty("text", "latitude=" + Store.s(p, "latitude") + "&longitude=" + Store.s(p, "longitude") + "&address=" + address);
        String html = "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<img src=\"" + s.baseUrl() + Store.s(p, "goods_thumb") + "\" width=\"100%\"><h3 id=\"name\"></h3>"
                + "<p>￥" + Store.s(p, "vip_price") + " · 运费 " + Store.s(p, "freight") + " · 库存 " + Store.s(p, "stock") + "</p>"
                + "<p>数量 <input id=\"qty\" type=\"number\" min=\"1\" value=\"1\"></p>"
                + "<p><a href=\"javascript:enterCorporation()\" id=\"shop\"></a> · <a href=\"javascript:position()\" id=\"place\"></a></p>"
                + "<script>var goods = " + BackendServer.GSON.toJson(goods) + "; var place = " + BackendServer.GSON.toJson(place) + ";\n"
                + "document.getElementById('name').textContent = goods.productName;\n"
                + "document.getElementById('shop').textContent = goods.corporationName;\n"
                + "document.getElementById('place').textContent = place.text.split('&address=')[1];\n"
                + "function go(marker, text) { location.href = encodeURIComponent(marker + text); }\n"
                + "function line() { goods.quantity = document.getElementById('qty').value; return JSON.stringify(goods); }\n"
                + "function add_to_cart_v1() { go('<#add_to_cart_v1#>', line()); }\n"
                + "function buy_v1() { go('<#buy_v1#>', line()); }\n"
                + "function ShareInfo() { go('#name#>', 'name=' + goods.productName + '&img=' + goods.imgGoods + '&desc=' + goods.corporationName); }\n"
                + "function enterCorporation() { go('<#enterCorporation#>', 'corporation_id=' + goods.corporationId); }\n"
                + "function position() { go('#latlogitude#>', place.text); }\n"
                + "</script></body></html>";
        return html.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
