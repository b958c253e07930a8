/*
 * Part of the backend stand-in (see BackendServer): the start's and the home page's calls (system/*,
 * products/getADList, message/*), answered from the seeded version info, sites, regions, banners,
 * theme and the users' messages.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class SystemApi {

    static void register(BackendServer s) {
        s.on("system/versionControl", r -> versionControl(r));
        s.on("system/update_version", r -> updateVersion(r));
        s.on("system/getAppInfo", r -> sites(r, false));
        s.on("system/getHotAppInfo", r -> sites(r, true));
        s.on("system/getHomeTheme", r -> homeTheme(r));
        s.on("system/get_WhiteList", r -> whiteList(r));
        s.on("system/getRegionById", r -> regions(r));
        s.on("products/getADList", r -> ads(r));
        s.on("message/pull_Message", r -> pullMessage(r));
        s.on("message/lists", r -> messageGroups(r));
        s.on("message/get_SectionLists", r -> messageList(r));
        s.on("Tribe/getTribeMessage", r -> messageList(r));
    }

    /** This server's address as the site, api, image and tribe URLs, so the app's later calls come back here. */
    static JsonObject versionControl(Req r) {
        JsonObject v = r.store.obj("version");
        String base = r.server.baseUrl();
        JsonObject tribe = new JsonObject();
        tribe.addProperty("site_url", base + "tribe/");
        tribe.addProperty("api_url", "index.php/_BUSINESS/Api/");
        tribe.addProperty("url", base + "tribe/index.php/_BUSINESS/Api/");
        JsonObject out = new JsonObject();
        out.addProperty("id", "1");
        out.addProperty("type", r.str("type").isEmpty() ? "android" : r.str("type"));
        out.addProperty("version_num", Store.s(v, "latest"));
        out.add("other_info", tribe);
        out.addProperty("site_url", base);
        out.addProperty("api_url", "index.php/_BUSINESS/Api/");
        out.addProperty("img_url", base);
        out.addProperty("system_img_url", base);
        out.addProperty("update_content", Store.s(v, "update_content"));
        out.addProperty("showupdate", String.valueOf(newer(Store.s(v, "latest"), r.str("version")) ? 1 : 0));
        out.addProperty("is_set_theme_gray", Store.i(v, "is_set_theme_gray"));
        return out;
    }

    /** Version: showupdate 1 when the seeded latest version is newer, forceupdate 1 when the app is older than the minimum. */
    static JsonObject updateVersion(Req r) throws BackendServer.ApiError {
        String mine = r.need("version_num");
        JsonObject v = r.store.obj("version");
        JsonObject out = new JsonObject();
        out.addProperty("version", mine);
        out.addProperty("update_version", Store.s(v, "latest"));
        out.addProperty("url", r.server.baseUrl() + Store.s(v, "apk"));
        out.addProperty("update_content", Store.s(v, "update_content"));
        out.addProperty("showupdate", newer(Store.s(v, "latest"), mine) ? 1 : 0);
        out.addProperty("forceupdate", newer(Store.s(v, "minimum"), mine) ? 1 : 0);
        out.addProperty("rewrite", 0);
        return out;
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    /** AppInfo: the sites (stations by city); each site's URL is this server with the site's path. */
    static JsonObject sites(Req r, boolean hotOnly) {
        JsonArray app = new JsonArray();
        for (JsonObject site : r.store.all("sites", o -> !hotOnly || "1".equals(Store.s(o, "is_hot")))) {
            JsonObject o = Store.pick(site, "id", "letter", "city_name", "app_name");
            o.addProperty("site_url", r.server.baseUrl() + "site/" + Store.s(site, "id") + "/");
            app.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("app", app);
        return out;
    }

    static List<String> whiteList(Req r) {
        List<String> out = new ArrayList<>();
        out.add("127.0.0.1");
        for (JsonElement e : r.store.coll("whitelist")) out.add(e.getAsString());
        return out;
    }

    /** ListData of the regions below region_id (0 or empty: the provinces). */
    static JsonObject regions(Req r) {
        // The app's region picker starts from the country, id 1, whose children are the provinces here.
        String parent = r.str("region_id").isEmpty() || "1".equals(r.str("region_id")) ? "0" : r.str("region_id");
        List<JsonObject> list = r.store.all("regions", o -> parent.equals(Store.s(o, "parent_id")));
        JsonObject out = new JsonObject();
        out.addProperty("totalcount", list.size());
        out.add("listdate", BackendServer.GSON.toJsonTree(list));
        return out;
    }

    static List<JsonObject> ads(Req r) throws BackendServer.ApiError {
        String type = r.need("type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ad : r.store.all("ads", o -> type.equals(Store.s(o, "type")))) {
            JsonObject o = new JsonObject();
            o.addProperty("title", Store.s(ad, "title"));
            o.addProperty("imgurl", img(r, Store.s(ad, "img")));
            o.addProperty("url", link(r, Store.s(ad, "link")));
            out.add(o);
        }
        return out;
    }

    /** The home page's theme: banners and nav from the seed, the rest computed from the products and shops. */
    static JsonObject homeTheme(Req r) {
        JsonObject theme = r.store.obj("theme");
        JsonObject out = new JsonObject();
        out.add("Boutique", entries(r, theme.getAsJsonArray("boutique")));
        out.add("Home_nav", entries(r, theme.getAsJsonArray("nav")));
        JsonObject seats = new JsonObject();
        for (int i = 1; i <= 6; i++) {
            JsonArray seat = theme.has("seat_" + i) ? theme.getAsJsonArray("seat_" + i) : new JsonArray();
            seats.add("seat_" + i, entries(r, seat));
        }
        out.add("Boutique2", seats);
        List<JsonObject> products = ShopApi.siteProducts(r);
        out.add("Daily_recommend", productEntries(r, products, "is_commend"));
        out.add("Guess_like", productEntries(r, products, "is_new"));
        List<JsonObject> hot = new ArrayList<>(products);
        hot.sort(Comparator.comparingInt((JsonObject o) -> -Store.i(o, "sales_count")));
        out.add("Hot_sale", productEntries(r, hot.subList(0, Math.min(6, hot.size())), null));
        JsonArray shops = new JsonArray();
        for (JsonObject c : r.store.all("corporations", o -> "1".equals(Store.s(o, "is_recommend")))) {
            JsonObject e = new JsonObject();
            e.addProperty("id", Store.s(c, "id"));
            e.addProperty("corporation_id", Store.s(c, "id"));
            e.addProperty("desc", Store.s(c, "corporation_name"));
            e.addProperty("img_path", img(r, Store.s(c, "img_url")));
            e.addProperty("link_path", r.server.baseUrl() + "index.php/_BUSINESS/Corporation/GoToShop/" + Store.s(c, "id"));
            e.addProperty("is_show", "1");
            shops.add(e);
        }
        out.add("Shop_recommend", shops);
        out.addProperty("demand_img_url", img(r, Store.s(theme, "demand_img")));
        return out;
    }

    private static JsonArray entries(Req r, JsonArray seeded) {
        JsonArray out = new JsonArray();
        int pos = 0;
        for (JsonElement e : seeded) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(++pos));
            o.addProperty("desc", Store.s(s, "title"));
            o.addProperty("img_path", img(r, Store.s(s, "img")));
            o.addProperty("link_path", link(r, Store.s(s, "link")));
            o.addProperty("is_show", "1");
            o.addProperty("position", String.valueOf(pos));
            out.add(o);
        }
        return out;
    }

    private static JsonArray productEntries(Req r, List<JsonObject> products, String flag) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products) {
            if (flag != null && !"1".equals(Store.s(p, flag))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.s(p, "id"));
            o.addProperty("desc", Store.s(p, "name"));
            o.addProperty("img_path", img(r, Store.s(p, "goods_thumb")));
            o.addProperty("link_path", r.server.baseUrl() + "index.php/_BUSINESS/Goods/detail/" + Store.s(p, "id"));
            o.addProperty("corporation_id", Store.s(p, "corporation_id"));
            o.addProperty("is_show", "1");
            out.add(o);
        }
        return out;
    }

    /** A full URL for a stored image path (empty stays empty). */
    static String img(Req r, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : r.server.baseUrl() + path;
    }

    /** A full URL for a seeded link such as "index.php/_BUSINESS/Goods/detail/1". */
    static String link(Req r, String path) {
        return img(r, path);
    }

    // ---- messages (types: 1 system, 2 order, 3 wealth, 4 tribe)

    static void notify(Store store, String userId, String type, String title, String message, String objId) {
        JsonObject m = new JsonObject();
        m.addProperty("customer_id", userId);
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("message", message);
        m.addProperty("obj_id", objId);
        m.addProperty("is_read", "0");
        m.addProperty("is_detele", "0");
        m.addProperty("created_at", Store.now());
        store.insert("messages", "id", m);
    }

    static JsonObject pullMessage(Req r) {
        JsonObject user = r.userOrNull();
        long unread = user == null ? 0 : r.store.all("messages", m -> Store.s(m, "customer_id").equals(Store.s(user, "user_id"))
                && "0".equals(Store.s(m, "is_read"))).size();
        JsonObject out = new JsonObject();
        out.addProperty("status", unread > 0);
        out.addProperty("num", unread);
        return out;
    }

    static JsonObject messageGroups(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject out = new JsonObject();
        String[] names = {"system", "order", "property", "tribe"};
        for (int t = 1; t <= 4; t++) {
            String type = String.valueOf(t);
            List<JsonObject> list = r.store.all("messages", m -> Store.s(m, "customer_id").equals(uid) && type.equals(Store.s(m, "type")));
            JsonObject g = new JsonObject();
            g.addProperty("count", list.stream().filter(m -> "0".equals(Store.s(m, "is_read"))).count());
            g.addProperty("content", list.isEmpty() ? "" : Store.s(list.get(list.size() - 1), "title"));
            out.add(names[t - 1], g);
        }
        return out;
    }

    /** One group's messages, newest first; the page answered is marked read. */
    static JsonObject messageList(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        String type = r.need("type");
        List<JsonObject> list = r.store.all("messages", m -> Store.s(m, "customer_id").equals(uid) && type.equals(Store.s(m, "type")));
        java.util.Collections.reverse(list);
        JsonObject page = Store.page(list, r);
        for (JsonObject m : list.subList(Math.min(list.size(), (r.page() - 1) * r.perPage()), Math.min(list.size(), r.page() * r.perPage()))) {
            m.addProperty("is_read", "1");
        }
        return page;
    }
}
