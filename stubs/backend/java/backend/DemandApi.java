/*
 * Part of the backend stand-in (see BackendServer): requirements (sourcing). The category tree, the
 * requirement pool and its search history, publishing and editing a requirement (multipart, with an
 * image), listing and delisting it, quotes on it, "my requirements", "my quotes" and recommended
 * products. Only users whose demand_status is set may publish or quote.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class DemandApi {

    static void register(BackendServer s) {
        s.on("demand/getTopLevels", r -> levels(r, "0"));
        s.on("demand/getNextLevels", r -> levels(r, r.need("cateid")));
        s.on("demand/getRequirementList", DemandApi::pool);
        s.on("demand/getRequirementByid", DemandApi::detail);
        s.on("demand/addrequirement", r -> save(r, null));
        s.on("demand/updaterequirement", r -> save(r, own(r, r.need("requirement_id"))));
        s.on("demand/putRequirement", DemandApi::putaway);
        s.on("demand/getMyRequirements", DemandApi::mine);
        s.on("demand/addbarter", DemandApi::addOffer);
        s.on("demand/getBartersByid", DemandApi::offers);
        s.on("demand/getBarterByid", DemandApi::offer);
        s.on("demand/getMyBarter", DemandApi::myOffers);
        s.on("demand/recommendProductList", DemandApi::recommend);
        s.on("demand/get_history", DemandApi::history);
        s.on("demand/del_history", DemandApi::deleteHistory);
        s.on("demand/get_unit", r -> {
            JsonObject o = new JsonObject();
            o.add("unit", r.store.coll("units").deepCopy());
            return o;
        });
    }

    /** The categories below parent (CategoryIdBean), with how many listed requirements each holds. */
    static Object levels(Req r, String parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.all("demand_categories", c -> parent.equals(Store.s(c, "parent")))) {
            JsonObject o = new JsonObject();
            o.addProperty("cateid", Store.i(c, "cateid"));
            o.addProperty("name", Store.s(c, "name"));
            o.addProperty("level", Store.i(c, "level"));
            o.addProperty("child", !r.store.all("demand_categories", x -> Store.s(c, "cateid").equals(Store.s(x, "parent"))).isEmpty());
            o.addProperty("requirement_num", String.valueOf(r.store.all("requirements", q -> listed(q) && inCate(r, q, Store.s(c, "cateid"))).size()));
            out.add(o);
        }
        return out;
    }

    static boolean inCate(Req r, JsonObject q, String cate) {
        String c = Store.s(q, "cateid");
        for (int depth = 0; depth < 5 && !c.isEmpty(); depth++) {
            if (c.equals(cate)) return true;
            c = Store.s(r.store.find("demand_categories", "cateid", c), "parent");
        }
        return false;
    }

    /** On the shelf and still open for quotes. */
    static boolean listed(JsonObject q) {
        return "1".equals(Store.s(q, "is_putaway")) && Store.s(q, "effectdate").compareTo(Store.now().substring(0, 10)) >= 0;
    }

    static String totalPrice(JsonObject q) {
        return Store.money(Store.d(q, "p_count") * Store.d(q, "m_price"));
    }

    static int offerCount(Req r, JsonObject q) {
        return r.store.all("barters", b -> Store.s(q, "id").equals(Store.s(b, "requirement_id"))).size();
    }

    /** The pool: listed requirements by keyword and category, sorted by total price when asked; the search is remembered. */
    static Object pool(Req r) {
        String keyword = r.str("keyword");
        String cate = r.str("cateid");
        JsonObject user = r.userOrNull();
        if (user != null) remember(r, user, keyword, cate);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : r.store.all("requirements", q -> listed(q)
                && (keyword.isEmpty() || Store.s(q, "title").contains(keyword))
                && (cate.isEmpty() || "0".equals(cate) || inCate(r, q, cate)))) {
            JsonObject o = Store.pick(q, "title", "p_count", "m_price", "effectdate", "shippingaddress", "unit");
            o.addProperty("id", Store.i(q, "id"));
            o.addProperty("create_by", Store.i(q, "create_by"));
            o.addProperty("total_price", totalPrice(q));
            o.addProperty("total", String.valueOf(offerCount(r, q)));
            o.addProperty("img_path", SystemApi.img(r, Store.s(q, "img_path")));
            list.add(0, o);
        }
        String sort = r.str("total_price_sort");
        if (!sort.isEmpty()) {
            list.sort((a, b) -> Double.compare(Store.d(a, "total_price"), Store.d(b, "total_price")) * ("desc".equalsIgnoreCase(sort) || "2".equals(sort) ? -1 : 1));
        }
        return Store.page(list, r);
    }

    private static void remember(Req r, JsonObject user, String keyword, String cate) {
        if (!keyword.isEmpty()) {
            JsonArray keys = user.has("demand_keywords") ? user.getAsJsonArray("demand_keywords") : new JsonArray();
            keys.remove(new com.google.gson.JsonPrimitive(keyword));
            keys.add(keyword);
            user.add("demand_keywords", keys);
        }
        if (!cate.isEmpty() && !"0".equals(cate)) {
            JsonArray cates = user.has("demand_cates") ? user.getAsJsonArray("demand_cates") : new JsonArray();
            cates.remove(new com.google.gson.JsonPrimitive(cate));
            cates.add(cate);
            user.add("demand_cates", cates);
        }
    }

    static JsonObject requirement(Req r, String id) throws BackendServer.ApiError {
        return r.store.get("requirements", "id", id, "需求不存在");
    }

    static JsonObject own(Req r, String id) throws BackendServer.ApiError {
        JsonObject q = requirement(r, id);
        if (!r.userId().equals(Store.s(q, "create_by"))) {
            throw new BackendServer.ApiError("2", "需求不存在");
        }
        return q;
    }

    private static JsonObject region(Req r, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("region_id", id);
        o.addProperty("region_name", Store.s(r.store.find("regions", "region_id", id), "region_name"));
        return o;
    }

    static Object detail(Req r) throws BackendServer.ApiError {
        JsonObject q = requirement(r, r.need("id"));
        JsonObject author = r.store.find("users", "user_id", Store.s(q, "create_by"));
        JsonObject out = Store.pick(q, "title", "p_count", "m_price", "effectdate", "receiptdate", "shippingaddress", "unit", "freight", "needtax", "create_by");
        out.addProperty("cate_id", Store.s(q, "cateid"));
        out.addProperty("cate", Store.s(r.store.find("demand_categories", "cateid", Store.s(q, "cateid")), "name"));
        out.addProperty("img_path", SystemApi.img(r, Store.s(q, "img_path")));
        out.addProperty("total", offerCount(r, q));
        out.addProperty("total_price", totalPrice(q));
        out.addProperty("corporation", Store.s(author, "corporation_name"));
        out.addProperty("contactuser", Store.s(author, "nick_name"));
        out.add("province", region(r, Store.s(q, "province_id")));
        out.add("city", region(r, Store.s(q, "city_id")));
        out.add("district", region(r, Store.s(q, "district_id")));
        JsonObject status = new JsonObject();
        status.addProperty("ispublish", Store.i(q, "ispublish"));
        status.addProperty("is_putaway", Store.i(q, "is_putaway"));
        status.addProperty("type", Store.i(q, "is_putaway"));
        status.addProperty("name", "3".equals(Store.s(q, "ispublish")) ? "需重新编辑" : listed(q) ? "报价中" : "1".equals(Store.s(q, "is_putaway")) ? "已截止" : "已下架");
        out.add("status", status);
        JsonObject user = r.userOrNull();
        int quote = 0;
        if (user != null) {
            for (JsonObject b : r.store.all("barters", b -> Store.s(q, "id").equals(Store.s(b, "requirement_id")) && Store.s(user, "user_id").equals(Store.s(b, "customer_id")))) {
                quote = Store.i(b, "id");
            }
        }
        out.addProperty("quote", quote);
        return out;
    }

    static JsonObject publisher(Req r) throws BackendServer.ApiError {
        JsonObject u = r.user();
        if (!"true".equals(Store.s(u, "demand_status"))) {
            throw new BackendServer.ApiError("1", "您没有需求发布权限");
        }
        return u;
    }

    /** Publishes a new requirement (q null) or saves an edit, which lists one sent back for re-editing (ispublish 3) again; an image part replaces the picture. */
    static Object save(Req r, JsonObject q) throws BackendServer.ApiError {
        JsonObject user = publisher(r);
        boolean create = q == null;
        if (create) q = new JsonObject();
        q.addProperty("title", r.need("title"));
        String cate = r.need("cateid");
        if (r.store.find("demand_categories", "cateid", cate) == null) {
            throw new BackendServer.ApiError("1", "需求分类有误");
        }
        q.addProperty("cateid", cate);
        if (Store.d(r.p, "p_count") <= 0 || Store.d(r.p, "m_price") <= 0) {
            throw new BackendServer.ApiError("1", "请填写数量和单价");
        }
        String effect = r.need("effectdate");
        if (effect.compareTo(Store.now().substring(0, 10)) < 0) {
            throw new BackendServer.ApiError("1", "报价截止日期有误");
        }
        for (String f : new String[]{"p_count", "m_price", "unit", "receiptdate", "shippingaddress", "province_id", "city_id",
                "district_id", "freight", "needtax", "standard", "brand_id"}) {
            q.addProperty(f, r.str(f));
        }
        q.addProperty("effectdate", effect);
        byte[] file = r.files.get("file");
        if (file != null && file.length > 0) {
            q.addProperty("img_path", r.store.saveFile(file, r.fileNames.get("file")));
        }
        q.addProperty("ispublish", "2");
        q.addProperty("is_putaway", "1");
        if (create) {
            q.addProperty("create_by", Store.s(user, "user_id"));
            q.addProperty("create_at", Store.now());
            r.store.insert("requirements", "id", q);
        }
        return Store.s(q, "id");
    }

    /** Lists (status 1) or delists (0) my requirement; an expired one cannot be listed again. */
    static Object putaway(Req r) throws BackendServer.ApiError {
        JsonObject q = own(r, r.need("requirement_id"));
        String status = r.need("status");
        if ("1".equals(status) && Store.s(q, "effectdate").compareTo(Store.now().substring(0, 10)) < 0) {
            throw new BackendServer.ApiError("1", "需求已过报价截止日期，请重新编辑");
        }
        q.addProperty("is_putaway", "1".equals(status) ? "1" : "0");
        return "";
    }

    /** My requirements by tab: 0 all, 1 listed, 2 not listed. */
    static Object mine(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        String type = r.str("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : r.store.all("requirements", q -> uid.equals(Store.s(q, "create_by"))
                && ("1".equals(type) ? listed(q) : !"2".equals(type) || !listed(q)))) {
            JsonObject o = Store.pick(q, "id", "title", "create_at");
            o.addProperty("img_path", SystemApi.img(r, Store.s(q, "img_path")));
            o.addProperty("total", offerCount(r, q));
            JsonObject status = new JsonObject();
            status.addProperty("ispublish", Store.i(q, "ispublish"));
            status.addProperty("is_putaway", Store.i(q, "is_putaway"));
            status.addProperty("type", Store.i(q, "is_putaway"));
            status.addProperty("name", "3".equals(Store.s(q, "ispublish")) ? "需重新编辑" : listed(q) ? "报价中" : "已下架");
            o.add("status", status);
            list.add(0, o);
        }
        return Store.page(list, r);
    }

    /** Quotes on a listed requirement of someone else, once; the image part is the quote's attachment. */
    static Object addOffer(Req r) throws BackendServer.ApiError {
        JsonObject user = publisher(r);
        JsonObject q = requirement(r, r.need("requirement_id"));
        if (Store.s(user, "user_id").equals(Store.s(q, "create_by"))) {
            throw new BackendServer.ApiError("1", "不能给自己的需求报价");
        }
        if (!listed(q)) {
            throw new BackendServer.ApiError("1", "需求已截止或已下架");
        }
        if (Store.d(r.p, "offer") <= 0) {
            throw new BackendServer.ApiError("1", "请填写报价");
        }
        if (!r.store.all("barters", b -> Store.s(q, "id").equals(Store.s(b, "requirement_id")) && Store.s(user, "user_id").equals(Store.s(b, "customer_id"))).isEmpty()) {
            throw new BackendServer.ApiError("1", "您已报价");
        }
        JsonObject b = new JsonObject();
        b.addProperty("requirement_id", Store.s(q, "id"));
        b.addProperty("customer_id", Store.s(user, "user_id"));
        for (String f : new String[]{"offer", "days", "remark", "freight", "needtax"}) b.addProperty(f, r.str(f));
        byte[] file = r.files.get("file");
        b.addProperty("accessory_url", file == null || file.length == 0 ? "" : r.store.saveFile(file, r.fileNames.get("file")));
        b.addProperty("state", "1");
        b.addProperty("create_at", Store.now());
        r.store.insert("barters", "id", b);
        SystemApi.notify(r.store, Store.s(q, "create_by"), "1", "收到新报价", Store.s(q, "title"), Store.s(q, "id"));
        return Store.s(b, "id");
    }

    private static JsonObject offerFields(Req r, JsonObject b) {
        JsonObject u = r.store.find("users", "user_id", Store.s(b, "customer_id"));
        JsonObject o = Store.pick(b, "id", "customer_id", "requirement_id", "offer", "remark", "state", "create_at", "days", "needtax", "freight");
        o.addProperty("accessory_url", SystemApi.img(r, Store.s(b, "accessory_url")));
        o.addProperty("corporation", Store.s(u, "corporation_name"));
        o.addProperty("contactuser", Store.s(u, "nick_name"));
        o.addProperty("mobile", Store.s(u, "mobile"));
        o.addProperty("email", Store.s(u, "email"));
        o.addProperty("wechat_avatar", Store.s(u, "wechat_avatar"));
        o.addProperty("brief_avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
        return o;
    }

    /** The quotes on my requirement (only its author sees them). */
    static Object offers(Req r) throws BackendServer.ApiError {
        JsonObject q = own(r, r.need("id"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : r.store.all("barters", b -> Store.s(q, "id").equals(Store.s(b, "requirement_id")))) list.add(offerFields(r, b));
        JsonObject page = Store.page(list, r);
        page.addProperty("total", String.valueOf(list.size()));
        page.addProperty("unit", Store.s(q, "unit"));
        return page;
    }

    /** One quote: for the one who made it, or the author of the requirement. */
    static Object offer(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject b = r.store.get("barters", "id", r.need("id"), "报价不存在");
        JsonObject q = requirement(r, Store.s(b, "requirement_id"));
        if (!uid.equals(Store.s(b, "customer_id")) && !uid.equals(Store.s(q, "create_by"))) {
            throw new BackendServer.ApiError("2", "报价不存在");
        }
        JsonObject o = offerFields(r, b);
        o.addProperty("unit", Store.s(q, "unit"));
        return o;
    }

    static Object myOffers(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : r.store.all("barters", b -> uid.equals(Store.s(b, "customer_id")))) {
            JsonObject q = r.store.find("requirements", "id", Store.s(b, "requirement_id"));
            JsonObject o = Store.pick(b, "requirement_id", "offer", "create_at");
            o.addProperty("barter_id", Store.s(b, "id"));
            o.addProperty("title", Store.s(q, "title"));
            o.addProperty("img_path", SystemApi.img(r, Store.s(q, "img_path")));
            list.add(0, o);
        }
        return Store.page(list, r);
    }

    /** Products of the shop category that the requirement category maps to (RecommendProduct). */
    static Object recommend(Req r) throws BackendServer.ApiError {
        JsonObject c = r.store.get("demand_categories", "cateid", r.need("cateid"), "需求分类不存在");
        String productCat = Store.s(c, "product_cat");
        JsonArray list = new JsonArray();
        for (JsonObject p : ShopApi.siteProducts(r)) {
            if (productCat.isEmpty() || !ShopApi.inCategory(r.store, Store.s(p, "cat_id"), productCat) || list.size() >= 6) continue;
            JsonObject o = Store.pick(p, "id", "name", "cat_id", "vip_price", "corporation_id", "pay_type");
            o.addProperty("short_desc", Store.s(p, "name"));
            o.addProperty("p_pay_type", Store.s(p, "pay_type"));
            o.addProperty("goods_thumb", SystemApi.img(r, Store.s(p, "goods_thumb")));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("cat_id", productCat);
        out.addProperty("show_more", list.size() >= 6 ? "1" : "0");
        return out;
    }

    static Object history(Req r) throws BackendServer.ApiError {
        JsonObject u = r.user();
        JsonArray keys = new JsonArray();
        if (u.has("demand_keywords")) for (JsonElement e : u.getAsJsonArray("demand_keywords")) keys.add(e);
        JsonArray cates = new JsonArray();
        if (u.has("demand_cates")) {
            for (JsonElement e : u.getAsJsonArray("demand_cates")) {
                JsonObject c = new JsonObject();
                c.addProperty("id", e.getAsString());
                c.addProperty("name", Store.s(r.store.find("demand_categories", "cateid", e.getAsString()), "name"));
                cates.add(c);
            }
        }
        JsonObject out = new JsonObject();
        out.add("keyword_history", keys);
        out.add("cate_history", cates);
        return out;
    }

    /** Clears the keyword history (type "keyword") or the category history (any other type). */
    static Object deleteHistory(Req r) throws BackendServer.ApiError {
        JsonObject u = r.user();
        u.remove("keyword".equals(r.need("type")) ? "demand_keywords" : "demand_cates");
        return "";
    }
}
