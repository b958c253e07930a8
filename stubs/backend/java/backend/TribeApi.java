/*
 * Part of the backend stand-in (see BackendServer): tribes (communities) on the tribe site, and credit
 * backed by tribe guarantors. The tribes home, a tribe's detail, members, announcements and activities,
 * joining (by application, invite code or phone invite) and quitting, creating and editing a tribe,
 * managing it (join switch, applications, administrators), publishing notices, activities and circle
 * topics with likes, comments and reports, the interaction ranking, personal pages with comments, and
 * credit (tribe list, guarantors, guarantee requests, credit applications).
 *
 * Member roles: 1 owner, 2 administrator, 3 member; a member's status: 1 joined, 0 applied, 2 refused.
 * The answers follow the app's models (tribe2.TribeDetail2, TribeHome, Announcement, Activity2,
 * TribeTopicItem, MemberList, ...); where a model is missing from the sources its fields are answered
 * under the snake_case form of the names its callers read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Routes each tribe, circle, personal-page and credit path to a handler through the server's `on`,
 * and each handler reads its parameters from the request. Most handlers first check access through
 * `member` (a joined membership) or `manageable` (owner or administrator), both of which fail with
 * error 1. They then read or write records in the request's store collections, such as `tribes`,
 * `tribe_members`, `topics` and `guarantees`. Answers are shaped by shared builders such as
 * `summary`, `announcement`, `activity`, `memberCard` and `topicItem`, and several lists are
 * returned through `Store.page`.
 */
class TribeApi {

    static void register(BackendServer s) {
        s.on("Tribe/Home", TribeApi::home);
        s.on("Tribe/tribe_detail", TribeApi::detail);
        s.on("Tribe/Announcement_list", TribeApi::announcementList);
        s.on("Tribe/Activity_list", TribeApi::activities);
        s.on("Tribe/check_activity", TribeApi::activityPage);
        s.on("Tribe/tribe_memberList", TribeApi::memberList);
        s.on("Tribe/apply_view", TribeApi::applyJoin);
        s.on("Tribe/check_join_tribe", TribeApi::joinStatus);
        s.on("Tribe/quit_tribe", TribeApi::quit);
        s.on("Tribe/Create_Invite_Code", TribeApi::inviteCode);
        s.on("Tribe/Sweep_Invite_Code", TribeApi::useInviteCode);
        s.on("Tribe/invite", TribeApi::invitePhone);
        s.on("Tribe/wx_share", TribeApi::share);
        s.on("Tribe/sort_tribe", TribeApi::sortTribes);
        s.on("Tribe/check_tribe_name", TribeApi::checkName);
        s.on("region_change/second_level", TribeApi::cities);
        s.on("Tribe/create", r -> saveTribe(r, true));
        s.on("Tribe/update", r -> saveTribe(r, false));
        s.on("Tribe/managingtribes", r -> {
            JsonObject out = new JsonObject();
            out.add("tribe", summary(r, manageable(r, r.need("tribe_id")), r.userId()));
            return out;
        });
        s.on("Tribe/update_staff_join", TribeApi::joinSwitch);
        s.on("Tribe/apply_list", TribeApi::applications);
        s.on("Tribe/staff_audit", TribeApi::audit);
        s.on("Tribe/set_member_role", TribeApi::setRole);
        s.on("Tribe/save_notice", TribeApi::saveNotice);
        s.on("Tribe/save_activity", TribeApi::saveActivity);
        s.on("Tribe/save_topic", "发布成功", TribeApi::saveTopic);
        s.on("Tribe/editor_uploads", r -> {
            r.userId();
            JsonObject o = new JsonObject();
            o.addProperty("file_path", SystemApi.img(r, upload(r)));
            return o;
        });
        s.on("Tribe/Update_Background", r -> {
            JsonObject t = manageable(r, r.need("tribe_id"));
            JsonArray bg = new JsonArray();
            bg.add(upload(r));
            t.add("bg_img", bg);
            return SystemApi.img(r, bg.get(0).getAsString());
        });
        s.on("User/update_avatar", "上传成功", r -> {
            JsonObject u = r.user();
            String path = upload(r);
            u.addProperty("background".equals(r.str("type")) ? "bg_img" : "brief_avatar", path);
            return SystemApi.img(r, path);
        });
        s.on("Commerce/topic_list", r -> topics(r, null));
        s.on("Tribe/circle_topic_list", r -> topics(r, r.need("tribe_id")));
        s.on("Tribe/topic_detail", r -> topicItem(r, topic(r), r.userId()));
        s.on("Tribe/upvote_topic", TribeApi::upvote);
        s.on("Tribe/add_topic_comment", "评论成功", TribeApi::comment);
        s.on("Tribe/topic_comment_list", TribeApi::comments);
        s.on("Tribe/del_topic", "删除成功", TribeApi::deleteTopic);
        s.on("Tribe/del_comment", "删除成功", TribeApi::deleteComment);
        s.on("Tribe/add_topic_complaint", "举报成功", TribeApi::report);
        s.on("Tribe/ranking_list", TribeApi::ranking);
        s.on("User/user_brief", TribeApi::personalPage);
        s.on("User/update_brief", r -> {
            r.user().addProperty("brief", r.need("brief"));
            return "";
        });
        // my name: the user's real name, and the name I go by in my tribes
        s.on("User/user_real_name", r -> {
            JsonObject user = r.user();
            user.addProperty("real_name", r.need("real_name"));
            for (JsonObject m : r.store.all("tribe_members", m -> Store.s(user, "user_id").equals(Store.s(m, "user_id")))) m.addProperty("member_name", r.need("real_name"));
            return "";
        });
        s.on("User/user_identity", TribeApi::identity);
        // my bright points: the whole list, "/"-joined
        s.on("User/user_merit", r -> {
            JsonArray merit = new JsonArray();
            for (String m : r.str("merit").split("/")) if (!m.trim().isEmpty()) merit.add(m.trim());
            r.user().add("merit", merit);
            return "";
        });
        s.on("Tribe/upload_album", TribeApi::uploadAlbum);
        s.on("Tribe/album_info", TribeApi::albums);
        s.on("Tribe/tribe_product", TribeApi::tribeProducts);
        s.on("User/check_comment", r -> {
            if (r.userId().equals(r.need("customer_id"))) throw new BackendServer.ApiError("1", "不能评价自己");
            return "";
        });
        s.on("User/comment_user", TribeApi::commentUser);
        s.on("User/user_comment", TribeApi::userComments);
        s.on("Credit/tribe_list", r -> {
            String uid = r.userId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : myTribes(r, uid)) out.add(summary(r, t, uid));
            return out;
        });
        s.on("Credit/Guarantee_List", TribeApi::guarantors);
        s.on("Credit/Request_Guarantee", TribeApi::requestGuarantee);
        s.on("Credit/Apply_Credit", TribeApi::applyCredit);
    }

    /** Stores the request's uploaded file (part "file") and answers its path; error 1 without one. */
    static String upload(Req r) throws BackendServer.ApiError {
        List<String> saved = r.saveUploads("file");
        if (saved.isEmpty()) {
            throw new BackendServer.ApiError("1", "请选择图片");
        }
        return saved.get(0);
    }

    // ---- tribes and members

    static String roleName(String role) {
        return "1".equals(role) ? "族长" : "2".equals(role) ? "管理员" : "族员";
    }

    static List<JsonObject> members(Req r, String tribeId) {
        return r.store.all("tribe_members", m -> tribeId.equals(Store.s(m, "tribe_id")) && "1".equals(Store.s(m, "status")));
    }

    static JsonObject membership(Req r, String tribeId, String uid) {
        List<JsonObject> m = r.store.all("tribe_members", o -> tribeId.equals(Store.s(o, "tribe_id")) && uid.equals(Store.s(o, "user_id")));
        return m.isEmpty() ? null : m.get(0);
    }

    /** The user's joined membership of the tribe, or error 1. */
    static JsonObject member(Req r, String tribeId, String uid) throws BackendServer.ApiError {
        tribe(r, tribeId);
        JsonObject m = membership(r, tribeId, uid);
        if (m == null || !"1".equals(Store.s(m, "status"))) {
            throw new BackendServer.ApiError("1", "您不是该部落成员");
        }
        return m;
    }

    static List<JsonObject> myTribes(Req r, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.store.all("tribe_members", m -> uid.equals(Store.s(m, "user_id")) && "1".equals(Store.s(m, "status")))) {
            JsonObject t = r.store.find("tribes", "id", Store.s(m, "tribe_id"));
            if (t != null) out.add(t);
        }
        return out;
    }

    static JsonObject tribe(Req r, String id) throws BackendServer.ApiError {
        return r.store.get("tribes", "id", id, "部落不存在");
    }

    /** The tribe, if the user owns or administers it (else error 1). */
    static JsonObject manageable(Req r, String tribeId) throws BackendServer.ApiError {
        JsonObject m = member(r, tribeId, r.userId());
        if ("3".equals(Store.s(m, "role"))) {
            throw new BackendServer.ApiError("1", "您没有管理权限");
        }
        return tribe(r, tribeId);
    }

    /** Whether the user has joined a tribe that manageable lets him manage: as its host or an administrator. */
    static boolean managesATribe(Req r, String uid) {
        return !r.store.all("tribe_members", m -> uid.equals(Store.s(m, "user_id")) && "1".equals(Store.s(m, "status"))
                && !"3".equals(Store.s(m, "role"))).isEmpty();
    }

    /** A tribe as tribe2.TribeDetail2, seen by the user. */
    static JsonObject summary(Req r, JsonObject t, String uid) {
        JsonObject m = uid == null ? null : membership(r, Store.s(t, "id"), uid);
        JsonObject owner = r.store.find("users", "user_id", Store.s(t, "owner"));
        JsonObject o = Store.pick(t, "id", "name", "content", "industry", "provice", "city", "created_at", "status", "sort", "discount");
        o.addProperty("logo", SystemApi.img(r, Store.s(t, "logo")));
        o.addProperty("shop_img", SystemApi.img(r, Store.s(t, "shop_img")));
        JsonArray bg = new JsonArray();
        if (t.has("bg_img")) for (JsonElement e : t.getAsJsonArray("bg_img")) bg.add(SystemApi.img(r, e.getAsString()));
        o.add("bg_img", bg);
        o.addProperty("ts_bg_img", bg.size() > 0 ? bg.get(0).getAsString() : "");
        o.addProperty("total", String.valueOf(members(r, Store.s(t, "id")).size()));
        o.addProperty("mobile", Store.s(owner, "mobile"));
        o.addProperty("corporation_name", Store.s(owner, "corporation_name"));
        o.addProperty("staff_status", "1".equals(Store.s(t, "join_switch")) ? 1 : 0);
        o.addProperty("tribe_staff_id", Store.s(m, "id"));
        o.addProperty("tribe_role_id", Store.s(m, "role"));
        o.addProperty("member_name", Store.s(m, "member_name"));
        o.addProperty("tribe_owner", uid != null && uid.equals(Store.s(t, "owner")) ? 1 : 0);
        o.addProperty("reject_reason", "");
        o.addProperty("content_img", "");
        return o;
    }

    /**
     * Without tribe_id: the user's tribes home (TribeHome: my tribes, their latest announcement, activity
     * and tribe message, and my IM account). With tribe_id: that tribe's home (its summary, announcements,
     * activities), which visitors may see too.
     */
    static Object home(Req r) throws BackendServer.ApiError {
        if (!r.str("tribe_id").isEmpty()) {
            JsonObject t = tribe(r, r.str("tribe_id"));
            JsonObject user = r.userOrNull();
            JsonObject out = new JsonObject();
            out.add("tribe", summary(r, t, user == null ? null : Store.s(user, "user_id")));
            out.add("announcements", BackendServer.GSON.toJsonTree(announcements(r, Store.s(t, "id"))));
            JsonArray acts = new JsonArray();
            for (JsonObject a : r.store.all("activities", a -> Store.s(t, "id").equals(Store.s(a, "tribe_id")))) acts.add(activity(r, a));
            out.add("activities", acts);
            return out;
        }
        JsonObject user = r.user();
        String uid = Store.s(user, "user_id");
        JsonArray tribes = new JsonArray();
        List<String> ids = new ArrayList<>();
        for (JsonObject t : myTribes(r, uid)) {
            tribes.add(summary(r, t, uid));
            ids.add(Store.s(t, "id"));
        }
        JsonArray notes = new JsonArray();
        JsonObject lastNote = null;
        for (JsonObject a : r.store.all("announcements", a -> ids.contains(Store.s(a, "tribe_id")))) {
            notes.add(announcement(r, a));
            lastNote = a;
        }
        JsonObject out = new JsonObject();
        out.add("tribe", tribes);
        out.add("announcement", notes);
        if (lastNote != null) {
            JsonObject n = announcement(r, lastNote);
            n.addProperty("tribe_name", Store.s(r.store.find("tribes", "id", Store.s(lastNote, "tribe_id")), "name"));
            out.add("single_announcement", n);
        }
        List<JsonObject> acts = r.store.all("activities", a -> ids.contains(Store.s(a, "tribe_id")));
        if (!acts.isEmpty()) out.add("single_activity", activity(r, acts.get(acts.size() - 1)));
        List<JsonObject> msgs = r.store.all("messages", m -> uid.equals(Store.s(m, "customer_id")) && "4".equals(Store.s(m, "type")));
        if (!msgs.isEmpty()) out.add("single_message", msgs.get(msgs.size() - 1).deepCopy());
        out.addProperty("yunxin_accid", Store.s(user, "yun_account_accid"));
        return out;
    }

    /**
     * My tribes (tribe2.TribeDetail2), pinned ones first (latest pin first); a tribe_id pins that tribe, or
     * unpins it when pinned. sort is the pin's order ("0": not pinned).
     */
    static Object sortTribes(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        if (!r.str("tribe_id").isEmpty()) {
            JsonObject m = member(r, r.str("tribe_id"), uid);
            int top = 0;
            for (JsonObject o : r.store.all("tribe_members", o -> uid.equals(Store.s(o, "user_id")))) top = Math.max(top, Store.i(o, "sort"));
            m.addProperty("sort", Store.i(m, "sort") > 0 ? "0" : String.valueOf(top + 1));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : myTribes(r, uid)) {
            JsonObject o = summary(r, t, uid);
            String sort = Store.s(membership(r, Store.s(t, "id"), uid), "sort");
            o.addProperty("sort", sort.isEmpty() ? "0" : sort);
            out.add(o);
        }
        out.sort(Comparator.comparingInt((JsonObject o) -> -Store.i(o, "sort")));
        return out;
    }

    /** A tribe's detail (TribeDetail): the summary plus what its callers read (background, role, ...). */
    static Object detail(Req r) throws BackendServer.ApiError {
        JsonObject t = tribe(r, r.need("tribe_id"));
        JsonObject user = r.userOrNull();
        String uid = user == null ? null : Store.s(user, "user_id");
        JsonObject out = summary(r, t, uid);
        JsonObject m = uid == null ? null : membership(r, Store.s(t, "id"), uid);
        out.addProperty("background", out.get("ts_bg_img").getAsString());
        out.addProperty("avatar", SystemApi.img(r, Store.s(r.store.find("users", "user_id", Store.s(t, "owner")), "brief_avatar")));
        out.addProperty("create_time", Store.s(t, "created_at"));
        out.addProperty("role", Store.s(m, "role"));
        out.addProperty("manage_status", m != null && "1".equals(Store.s(m, "status")) && !"3".equals(Store.s(m, "role")) ? "1" : "0");
        return out;
    }

    static JsonObject announcement(Req r, JsonObject a) {
        JsonObject o = Store.pick(a, "id", "tribe_id", "title", "content", "create_time", "last_updated_time", "status");
        o.addProperty("title_img", SystemApi.img(r, Store.s(a, "title_img")));
        o.addProperty("url", r.server.baseUrl() + "tribe/index.php/_BUSINESS/Tribe/announcement/" + Store.s(a, "id"));
        return o;
    }

    /** The tribe shop (GoodsItem pages): the goods of the shops that the tribe's members own, at their member price. */
    static Object tribeProducts(Req r) throws BackendServer.ApiError {
        String tribeId = Store.s(tribe(r, r.need("tribe_id")), "id");
        List<String> owners = new ArrayList<>();
        for (JsonObject m : members(r, tribeId)) owners.add(Store.s(m, "user_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : r.store.all("products", p -> owners.contains(Store.s(r.store.find("corporations", "id", Store.s(p, "corporation_id")), "customer_id")))) {
            JsonObject o = Store.pick(p, "id", "name");
            o.addProperty("goods_thumb", SystemApi.img(r, Store.s(p, "goods_thumb")));
            o.addProperty("tribe_price", Store.s(p, "vip_price"));
            out.add(o);
        }
        return Store.page(out, r);
    }

    /** A tribe's announcements; without a tribe_id (the tribes home's "more"), those of all my tribes, newest first. */
    static Object announcementList(Req r) throws BackendServer.ApiError {
        if (!r.str("tribe_id").isEmpty()) return announcements(r, r.str("tribe_id"));
        List<String> ids = new ArrayList<>();
        for (JsonObject t : myTribes(r, r.userId())) ids.add(Store.s(t, "id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.store.all("announcements", a -> ids.contains(Store.s(a, "tribe_id")))) out.add(0, announcement(r, a));
        return out;
    }

    static List<JsonObject> announcements(Req r, String tribeId) throws BackendServer.ApiError {
        tribe(r, tribeId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.store.all("announcements", a -> tribeId.equals(Store.s(a, "tribe_id")))) out.add(0, announcement(r, a));
        return out;
    }

    static JsonObject activity(Req r, JsonObject a) {
        JsonObject t = r.store.find("tribes", "id", Store.s(a, "tribe_id"));
        JsonObject o = Store.pick(a, "id", "name", "content", "tribe_id", "start_time", "end_time", "remark", "update_at");
        o.addProperty("status", Store.s(a, "end_time").compareTo(Store.now()) < 0 ? "2" : "1");
        o.addProperty("banner_img", SystemApi.img(r, Store.s(a, "banner_img")));
        o.addProperty("tr_name", Store.s(t, "name"));
        o.addProperty("logo", SystemApi.img(r, Store.s(t, "logo")));
        return o;
    }

    /** An activity's page (UrlResponse) on the tribe site, for its tribe's members, or for a visitor (visitor 1) of the tribe's page. */
    static Object activityPage(Req r) throws BackendServer.ApiError {
        JsonObject a = r.store.get("activities", "id", r.need("id"), "活动不存在");
        boolean visitor = "1".equals(r.str("visitor"));
        if (!visitor) member(r, Store.s(a, "tribe_id"), r.userId());
        JsonObject out = new JsonObject();
        out.addProperty("url", r.server.baseUrl() + "tribe/index.php/_BUSINESS/Tribe/activity_detail/" + Store.s(a, "id") + "?mac_type=APP" + (visitor ? "&visitor=1" : ""));
        return out;
    }

    /** The activities of my tribes (Activity2), newest first. */
    static Object activities(Req r) throws BackendServer.ApiError {
        List<String> ids = new ArrayList<>();
        for (JsonObject t : myTribes(r, r.userId())) ids.add(Store.s(t, "id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.store.all("activities", a -> ids.contains(Store.s(a, "tribe_id")))) out.add(0, activity(r, a));
        return Store.page(out, r);
    }

    static JsonObject memberCard(Req r, JsonObject m) {
        JsonObject u = r.store.find("users", "user_id", Store.s(m, "user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.s(m, "id"));
        o.addProperty("customer_id", Store.s(m, "user_id"));
        o.addProperty("member_name", Store.s(m, "member_name"));
        o.addProperty("corp_id", Store.s(u, "corporation_id"));
        o.addProperty("corp_status", Store.s(u, "corporation_id").isEmpty() ? "0" : "1");
        o.addProperty("corporation_name", Store.s(u, "corporation_name"));
        o.addProperty("duties", roleName(Store.s(m, "role")));
        o.addProperty("logo", SystemApi.img(r, Store.s(u, "brief_avatar")));
        o.addProperty("is_host", "1".equals(Store.s(m, "role")) ? 1 : 0);
        return o;
    }

    /** The members grouped by role (MemberList). */
    static Object memberList(Req r) throws BackendServer.ApiError {
        String tribeId = r.need("tribe_id");
        tribe(r, tribeId);
        List<JsonObject> out = new ArrayList<>();
        for (String role : new String[]{"1", "2", "3"}) {
            JsonArray list = new JsonArray();
            for (JsonObject m : members(r, tribeId)) if (role.equals(Store.s(m, "role"))) list.add(memberCard(r, m));
            JsonObject g = new JsonObject();
            g.addProperty("id", role);
            g.addProperty("role_name", roleName(role));
            g.addProperty("total", String.valueOf(list.size()));
            g.add("list", list);
            out.add(g);
        }
        return out;
    }

    static JsonObject addMember(Req r, String tribeId, JsonObject user, String status) {
        JsonObject m = membership(r, tribeId, Store.s(user, "user_id"));
        if (m == null) {
            m = new JsonObject();
            m.addProperty("tribe_id", tribeId);
            m.addProperty("user_id", Store.s(user, "user_id"));
            m.addProperty("member_name", ChatApi.name(user));
            m.addProperty("role", "3");
            m.addProperty("guarantee_ceiling", "0");
            r.store.insert("tribe_members", "id", m);
        }
        m.addProperty("status", status);
        m.addProperty("created_at", Store.now());
        return m;
    }

    /** Applies to join: joined at once while the tribe's join switch is open, else awaiting the managers. */
    static Object applyJoin(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        JsonObject t = tribe(r, r.need("tribe_id"));
        JsonObject m = membership(r, Store.s(t, "id"), Store.s(user, "user_id"));
        if (m != null && "1".equals(Store.s(m, "status"))) {
            throw new BackendServer.ApiError("1", "您已是该部落成员");
        }
        m = addMember(r, Store.s(t, "id"), user, "1".equals(Store.s(t, "join_switch")) ? "1" : "0");
        if ("0".equals(Store.s(m, "status"))) {
            SystemApi.notify(r.store, Store.s(t, "owner"), "4", "入族申请", ChatApi.name(user) + " 申请加入 " + Store.s(t, "name"), Store.s(m, "id"));
        }
        return "1".equals(Store.s(m, "status")) ? "加入成功" : "申请已提交，等待审核";
    }

    /** StatusResponse: 1 joined, 0 applied, 2 refused, -1 none. */
    static Object joinStatus(Req r) throws BackendServer.ApiError {
        JsonObject m = membership(r, tribe(r, r.need("tribe_id")).get("id").getAsString(), r.userId());
        JsonObject out = new JsonObject();
        out.addProperty("status", m == null ? -1 : Store.i(m, "status"));
        return out;
    }

    static Object quit(Req r) throws BackendServer.ApiError {
        JsonObject m = member(r, r.need("tribe_id"), r.userId());
        if ("1".equals(Store.s(m, "role"))) {
            throw new BackendServer.ApiError("1", "族长不能退出部落");
        }
        r.store.remove("tribe_members", m);
        return "";
    }

    /** An invite link (ShortUrl) carrying a code that names the tribe and the inviting member. */
    static Object inviteCode(Req r) throws BackendServer.ApiError {
        JsonObject m = member(r, r.need("tribe_id"), r.userId());
        JsonObject code = new JsonObject();
        code.addProperty("code", r.store.token().substring(0, 8));
        code.addProperty("tribe_id", Store.s(m, "tribe_id"));
        code.addProperty("inviter", Store.s(m, "user_id"));
        r.store.insert("invite_codes", "id", code);
        JsonObject out = new JsonObject();
        out.addProperty("url_short", r.server.baseUrl() + "tribe/index.php/_BUSINESS/Tribe/invite?code=" + Store.s(code, "code"));
        return out;
    }

    /**
     * Reads a scanned invite link (code_url) for the invite screen (StaffStatus): the code's tribe, and
     * where I stand in it, status 0 not applied (or refused), 1 applied, 2 joined. Joining is left to the
     * join request (Tribe/apply_view) that the screen sends.
     */
    static Object useInviteCode(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        String url = r.need("code_url");
        String code = url.contains("code=") ? url.substring(url.indexOf("code=") + 5) : url;
        JsonObject c = r.store.get("invite_codes", "code", code, "邀请码无效");
        JsonObject m = membership(r, Store.s(tribe(r, Store.s(c, "tribe_id")), "id"), Store.s(user, "user_id"));
        JsonObject out = new JsonObject();
        out.addProperty("real_name", ChatApi.name(user));
        out.addProperty("mobile", Store.s(user, "mobile"));
        out.addProperty("tribe_id", Store.s(c, "tribe_id"));
        out.addProperty("status", m == null ? 0 : "1".equals(Store.s(m, "status")) ? 2 : "0".equals(Store.s(m, "status")) ? 1 : 0);
        return out;
    }

    /** Invites a phone number: a registered user gets a tribe message, anyone an SMS (printed on the console). */
    static Object invitePhone(Req r) throws BackendServer.ApiError {
        JsonObject m = member(r, r.need("tribe_id"), r.userId());
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new BackendServer.ApiError("1", "手机号格式不正确");
        }
        JsonObject t = tribe(r, Store.s(m, "tribe_id"));
        JsonObject invited = AccountApi.userByMobile(r, mobile);
        if (invited != null && membership(r, Store.s(t, "id"), Store.s(invited, "user_id")) != null
                && "1".equals(Store.s(membership(r, Store.s(t, "id"), Store.s(invited, "user_id")), "status"))) {
            throw new BackendServer.ApiError("1", "对方已是部落成员");
        }
        JsonObject link = (JsonObject) inviteCode(r);
        if (invited != null) {
            SystemApi.notify(r.store, Store.s(invited, "user_id"), "4", "部落邀请", Store.s(m, "member_name") + " 邀请您加入 " + Store.s(t, "name"), Store.s(t, "id"));
        }
        System.out.println("[backend] SMS to " + mobile + ": join " + Store.s(t, "name") + " " + Store.s(link, "url_short"));
        return "";
    }

    /**
     * What a member shares to WeChat (ShareInfo): the tribe with the member's invite link; with a staff id
     * (type Cust: an invited person, Corp: a member's company) that member's invitation, marked as sent.
     */
    static Object share(Req r) throws BackendServer.ApiError {
        JsonObject me = member(r, r.need("tribe_id"), r.userId());
        JsonObject t = tribe(r, Store.s(me, "tribe_id"));
        JsonObject out = new JsonObject();
        out.addProperty("title", Store.s(t, "name"));
        out.addProperty("desc", Store.s(t, "content"));
        if (!r.str("id").isEmpty()) {
            JsonObject m = r.store.get("tribe_members", "id", r.str("id"), "成员不存在");
            m.addProperty("invite_wx", "1");
            out.addProperty("desc", Store.s(m, "member_name") + ("Corp".equals(r.str("type")) ? "，开通您的店铺" : "，加入") + Store.s(t, "name"));
        }
        out.addProperty("url", ((JsonObject) inviteCode(r)).get("url_short").getAsString());
        out.addProperty("logo", SystemApi.img(r, Store.s(t, "logo")));
        return out;
    }

    /** Whether a tribe's name is taken: TribeInfoResponse with the tribe holding it, or no tribe when it is free. */
    static Object checkName(Req r) throws BackendServer.ApiError {
        JsonObject t = r.store.find("tribes", "name", r.need("name"));
        JsonObject out = new JsonObject();
        out.add("tribe", t == null ? null : summary(r, t, null));
        return out;
    }

    /** The provinces and their cities (the first two region levels), as RegionList.AddressList. */
    static Object cities(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject c : r.store.all("regions", c -> Store.i(c, "region_type") <= 2)) list.add(c.deepCopy());
        JsonObject out = new JsonObject();
        out.add("AddressList", list);
        return out;
    }

    /** Creates a tribe (for users allowed to: tribe_create_status 1) or edits one I manage; logo/shop_img/background parts are stored. */
    static Object saveTribe(Req r, boolean create) throws BackendServer.ApiError {
        JsonObject user = r.user();
        JsonObject t;
        if (create) {
            if (!"1".equals(Store.s(user, "tribe_create_status"))) {
                throw new BackendServer.ApiError("1", "您没有创建部落的权限");
            }
            String name = r.need("name");
            if (r.store.find("tribes", "name", name) != null) {
                throw new BackendServer.ApiError("1", "部落名称已存在");
            }
            t = new JsonObject();
            t.addProperty("owner", Store.s(user, "user_id"));
            t.addProperty("created_at", Store.now());
            t.addProperty("status", "1");
            t.addProperty("join_switch", "0");
            t.add("bg_img", new JsonArray());
            r.store.insert("tribes", "id", t);
            JsonObject m = addMember(r, Store.s(t, "id"), user, "1");
            m.addProperty("role", "1");
        } else {
            t = manageable(r, r.need("tribe_id"));
        }
        for (String f : new String[]{"name", "industry", "content"}) {
            if (!r.str(f).isEmpty()) t.addProperty(f, r.str(f));
        }
        if (!r.str("region").isEmpty()) t.addProperty("city", r.str("region"));
        for (String part : new String[]{"logo", "shop_img"}) {
            List<String> saved = r.saveUploads(part);
            if (!saved.isEmpty()) t.addProperty(part, saved.get(0));
        }
        for (String part : new String[]{"bg_img", "ts_bg_img", "content_img1"}) {
            for (String path : r.saveUploads(part)) t.getAsJsonArray("bg_img").add(path);
        }
        return Store.s(t, "id");
    }

    static Object joinSwitch(Req r) throws BackendServer.ApiError {
        JsonObject t = manageable(r, r.need("tribe_id"));
        t.addProperty("join_switch", "1".equals(r.need("staff_status")) ? "1" : "0");
        return "";
    }

    /** The join applications of a tribe I manage (TribeApplyList), by keyword. */
    static Object applications(Req r) throws BackendServer.ApiError {
        JsonObject t = manageable(r, r.need("tribe_id"));
        String key = r.str("keyword");
        JsonArray list = new JsonArray();
        for (JsonObject m : r.store.all("tribe_members", m -> Store.s(t, "id").equals(Store.s(m, "tribe_id")) && (!"1".equals(Store.s(m, "status")) || m.has("audited_at")))) {
            JsonObject u = r.store.find("users", "user_id", Store.s(m, "user_id"));
            if (!key.isEmpty() && !ChatApi.name(u).contains(key) && !Store.s(u, "mobile").contains(key)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.s(m, "id"));
            o.addProperty("tribe_id", Store.s(m, "tribe_id"));
            o.addProperty("status", Store.i(m, "status") + 1);
            o.addProperty("real_name", ChatApi.name(u));
            o.addProperty("member_name", Store.s(m, "member_name"));
            o.addProperty("mobile", Store.s(u, "mobile"));
            o.addProperty("corp_name", Store.s(u, "corporation_name"));
            o.addProperty("brief_avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("apply_list", list);
        return out;
    }

    /** Approves (status 2) or refuses (3) a join application (tribe_staffId: its membership). */
    static Object audit(Req r) throws BackendServer.ApiError {
        JsonObject t = manageable(r, r.need("tribe_id"));
        JsonObject m = r.store.get("tribe_members", "id", r.need("tribe_staffId"), "申请不存在");
        if (!Store.s(t, "id").equals(Store.s(m, "tribe_id")) || !"0".equals(Store.s(m, "status"))) {
            throw new BackendServer.ApiError("1", "该申请已处理");
        }
        String status = "2".equals(r.need("status")) ? "1" : "2";
        m.addProperty("status", status);
        m.addProperty("audited_at", Store.now());
        SystemApi.notify(r.store, Store.s(m, "user_id"), "4", "入族审核", ("1".equals(status) ? "已通过：" : "未通过：") + Store.s(t, "name"), Store.s(t, "id"));
        return "";
    }

    /** The owner makes members administrators (manager_id 1) or members again (0). */
    static Object setRole(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject t = tribe(r, r.need("tribe_id"));
        if (!uid.equals(Store.s(t, "owner"))) {
            throw new BackendServer.ApiError("1", "只有族长可以设置管理员");
        }
        JsonElement ids = r.p.get("customer_id");
        List<String> list = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) list.add(e.getAsString());
        else list.add(r.need("customer_id"));
        String role = "1".equals(r.need("manager_id")) ? "2" : "3";
        for (String id : list) {
            JsonObject m = member(r, Store.s(t, "id"), id);
            if (!"1".equals(Store.s(m, "role"))) m.addProperty("role", role);
        }
        r.answerMessage = "2".equals(role) ? "设置管理员成功" : "已取消管理员";
        return "";
    }

    /** Publishes or edits (id) an announcement; the members named in sendee_id (or all) get a tribe message. */
    static Object saveNotice(Req r) throws BackendServer.ApiError {
        JsonObject t = manageable(r, r.need("tribe_id"));
        JsonObject a = r.str("id").isEmpty() ? new JsonObject() : r.store.get("announcements", "id", r.str("id"), "公告不存在");
        a.addProperty("tribe_id", Store.s(t, "id"));
        a.addProperty("title", r.need("title"));
        a.addProperty("content", r.need("content"));
        a.addProperty("status", "1");
        a.addProperty("last_updated_time", Store.now());
        List<String> img = r.saveUploads("title_img");
        if (!img.isEmpty()) a.addProperty("title_img", img.get(0));
        if (r.str("id").isEmpty()) {
            a.addProperty("create_time", Store.now());
            r.store.insert("announcements", "id", a);
        }
        String to = r.str("sendee_id");
        for (JsonObject m : members(r, Store.s(t, "id"))) {
            if (to.isEmpty() || to.contains(Store.s(m, "user_id"))) {
                SystemApi.notify(r.store, Store.s(m, "user_id"), "4", Store.s(t, "name") + "公告", Store.s(a, "title"), Store.s(a, "id"));
            }
        }
        return Store.s(a, "id");
    }

    /** Publishes or edits (id) an activity: title, content, start and end time, banner image. */
    static Object saveActivity(Req r) throws BackendServer.ApiError {
        JsonObject t = manageable(r, r.need("tribe_id"));
        JsonObject a = r.str("id").isEmpty() ? new JsonObject() : r.store.get("activities", "id", r.str("id"), "活动不存在");
        a.addProperty("tribe_id", Store.s(t, "id"));
        a.addProperty("name", r.str("name").isEmpty() ? r.need("title") : r.str("name"));
        a.addProperty("content", r.need("content"));
        String start = dateTime(r.need("start_time"));
        String end = dateTime(r.need("end_time"));
        if (end.compareTo(start) < 0) {
            throw new BackendServer.ApiError("1", "结束时间不能早于开始时间");
        }
        a.addProperty("start_time", start);
        a.addProperty("end_time", end);
        a.addProperty("update_at", Store.now());
        List<String> img = r.saveUploads("banner_img");
        if (!img.isEmpty()) a.addProperty("banner_img", img.get(0));
        if (r.str("id").isEmpty()) r.store.insert("activities", "id", a);
        return Store.s(a, "id");
    }

    /** A date the app sends as picked ("2099-6-30", maybe with a time) as the server keeps it, "2099-06-30 00:00:00". */
    static String dateTime(String text) throws BackendServer.ApiError {
        String[] p = text.trim().split("[- :]+");
        if (p.length < 3) throw new BackendServer.ApiError("1", "日期格式不正确");
        int[] v = new int[6];
        try {
            for (int i = 0; i < Math.min(6, p.length); i++) v[i] = Integer.parseInt(p[i]);
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError("1", "日期格式不正确");
        }
        return String.format(java.util.Locale.ROOT, "%04d-%02d-%02d %02d:%02d:%02d", v[0], v[1], v[2], v[3], v[4], v[5]);
    }

    // ---- circle topics

    /** Posts a topic with its images (file[]) to a tribe's circle. */
    static Object saveTopic(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        member(r, r.need("tribe_id"), uid);
        List<String> images = r.saveUploads("file[]");
        if (r.str("content").trim().isEmpty() && images.isEmpty()) {
            throw new BackendServer.ApiError("1", "请输入内容");
        }
        JsonObject t = new JsonObject();
        t.addProperty("tribe_id", r.str("tribe_id"));
        t.addProperty("customer_id", uid);
        t.addProperty("content", r.str("content"));
        t.add("images", BackendServer.GSON.toJsonTree(images));
        t.addProperty("created_at", Store.now());
        t.addProperty("status", "1");
        t.addProperty("sort", "1".equals(r.str("is_top")) && uid.equals(Store.s(tribe(r, r.str("tribe_id")), "owner")) ? "1" : "0");
        r.store.insert("topics", "id", t);
        return Store.s(t, "id");
    }

    static JsonObject topic(Req r) throws BackendServer.ApiError {
        return r.store.get("topics", "id", r.need("topic_id"), "话题不存在");
    }

    /** A topic as TribeTopicItem (also read as CircleTopic), with likes, comments and my like. */
    static JsonObject topicItem(Req r, JsonObject t, String uid) {
        JsonObject u = r.store.find("users", "user_id", Store.s(t, "customer_id"));
        JsonObject m = membership(r, Store.s(t, "tribe_id"), Store.s(t, "customer_id"));
        JsonObject o = Store.pick(t, "id", "tribe_id", "customer_id", "content", "status", "created_at");
        o.addProperty("sort", "1".equals(Store.s(t, "sort")) ? "1" : "0");
        o.addProperty("topic_id", Store.s(t, "id"));
        o.addProperty("ts_id", Store.s(m, "id"));
        JsonArray images = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("images")) images.add(SystemApi.img(r, e.getAsString()));
        o.add("images", images);
        o.addProperty("corp_id", Store.s(u, "corporation_id"));
        o.addProperty("corporation_name", Store.s(u, "corporation_name"));
        o.addProperty("real_name", ChatApi.name(u));
        o.addProperty("member_name", Store.s(m, "member_name"));
        o.addProperty("brief_avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
        o.addProperty("logo_avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
        List<JsonObject> likes = r.store.all("topic_upvotes", l -> Store.s(t, "id").equals(Store.s(l, "topic_id")));
        JsonArray likers = new JsonArray();
        boolean mine = false;
        for (JsonObject l : likes) {
            JsonObject lu = r.store.find("users", "user_id", Store.s(l, "customer_id"));
            JsonObject e = new JsonObject();
            e.addProperty("id", Store.s(l, "id"));
            e.addProperty("customer_id", Store.s(l, "customer_id"));
            e.addProperty("real_name", ChatApi.name(lu));
            e.addProperty("name", ChatApi.name(lu));
            e.addProperty("member_name", ChatApi.name(lu));
            likers.add(e);
            mine |= Store.s(l, "customer_id").equals(uid);
        }
        o.add("upvote_info", likers);
        o.addProperty("upvote_num", String.valueOf(likes.size()));
        o.addProperty("my_upvote", mine ? "1" : "0");
        o.addProperty("comment_num", String.valueOf(r.store.all("topic_comments", c -> Store.s(t, "id").equals(Store.s(c, "topic_id"))).size()));
        return o;
    }

    /** Topics of one tribe (tribe_id; type my_topic: only mine) or of all my tribes, pinned ones first, then newest first; members only. */
    static Object topics(Req r, String tribeId) throws BackendServer.ApiError {
        String uid = r.userId();
        List<String> ids = new ArrayList<>();
        if (tribeId != null) {
            member(r, tribeId, uid);
            ids.add(tribeId);
        } else {
            for (JsonObject t : myTribes(r, uid)) ids.add(Store.s(t, "id"));
        }
        List<JsonObject> out = new ArrayList<>();
        boolean mine = "my_topic".equals(r.str("type"));
        for (JsonObject t : r.store.all("topics", t -> ids.contains(Store.s(t, "tribe_id")) && (!mine || uid.equals(Store.s(t, "customer_id"))))) out.add(0, topicItem(r, t, uid));
        out.sort(Comparator.comparing((JsonObject o) -> Store.s(o, "sort")).reversed());
        return Store.page(out, r);
    }

    /** Likes a topic, or takes the like back. */
    static Object upvote(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject t = topic(r);
        member(r, Store.s(t, "tribe_id"), uid);
        List<JsonObject> mine = r.store.all("topic_upvotes", l -> Store.s(t, "id").equals(Store.s(l, "topic_id")) && uid.equals(Store.s(l, "customer_id")));
        if (mine.isEmpty()) {
            JsonObject l = new JsonObject();
            l.addProperty("topic_id", Store.s(t, "id"));
            l.addProperty("customer_id", uid);
            l.addProperty("created_at", Store.now());
            r.store.insert("topic_upvotes", "id", l);
            notifyAuthor(r, t, uid, "赞了你的话题");
        } else {
            r.store.remove("topic_upvotes", mine.get(0));
        }
        return "";
    }

    private static void notifyAuthor(Req r, JsonObject topic, String uid, String what) {
        if (!uid.equals(Store.s(topic, "customer_id"))) {
            JsonObject u = r.store.find("users", "user_id", uid);
            SystemApi.notify(r.store, Store.s(topic, "customer_id"), "4", ChatApi.name(u) + what, Store.s(topic, "content"), Store.s(topic, "id"));
        }
    }

    static Object comment(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject t = topic(r);
        member(r, Store.s(t, "tribe_id"), uid);
        JsonObject c = new JsonObject();
        c.addProperty("topic_id", Store.s(t, "id"));
        c.addProperty("customer_id", uid);
        c.addProperty("content", r.need("content"));
        c.addProperty("reply_id", r.str("reply_id"));
        c.addProperty("created_at", Store.now());
        r.store.insert("topic_comments", "id", c);
        notifyAuthor(r, t, uid, "评论了你的话题");
        return Store.s(c, "id");
    }

    static Object comments(Req r) throws BackendServer.ApiError {
        JsonObject t = topic(r);
        member(r, Store.s(t, "tribe_id"), r.userId());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.all("topic_comments", c -> Store.s(t, "id").equals(Store.s(c, "topic_id")))) {
            JsonObject u = r.store.find("users", "user_id", Store.s(c, "customer_id"));
            JsonObject o = Store.pick(c, "id", "topic_id", "customer_id", "content", "created_at", "reply_id");
            o.addProperty("comment_id", Store.s(c, "id"));
            o.addProperty("real_name", ChatApi.name(u));
            o.addProperty("brief_avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
            out.add(o);
        }
        return Store.page(out, r);
    }

    /** Deletes my topic, or any topic of a tribe I manage, with its comments and likes. */
    static Object deleteTopic(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject t = topic(r);
        if (!uid.equals(Store.s(t, "customer_id"))) manageable(r, Store.s(t, "tribe_id"));
        r.store.remove("topics", t);
        for (String coll : new String[]{"topic_comments", "topic_upvotes"}) {
            for (JsonObject c : r.store.all(coll, c -> Store.s(t, "id").equals(Store.s(c, "topic_id")))) r.store.remove(coll, c);
        }
        return "";
    }

    static Object deleteComment(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject c = r.store.get("topic_comments", "id", r.need("comment_id"), "评论不存在");
        JsonObject t = r.store.find("topics", "id", Store.s(c, "topic_id"));
        if (!uid.equals(Store.s(c, "customer_id")) && !uid.equals(Store.s(t, "customer_id"))) {
            throw new BackendServer.ApiError("1", "只能删除自己的评论");
        }
        r.store.remove("topic_comments", c);
        return "";
    }

    static Object report(Req r) throws BackendServer.ApiError {
        JsonObject t = topic(r);
        JsonObject c = new JsonObject();
        c.addProperty("topic_id", Store.s(t, "id"));
        c.addProperty("customer_id", r.userId());
        c.addProperty("content", r.str("content").isEmpty() ? r.str("type") : r.str("content"));
        c.addProperty("created_at", Store.now());
        r.store.insert("topic_complaints", "id", c);
        return "";
    }

    /**
     * The tribe's members ranked by type within the time range (all, today, yesterday, week, lastweek, month,
     * lastmonth, year), with my own place as user_info: Help the M coins spent, Contribute the circle
     * interaction (topics, comments and likes given), Guarantee the guarantees given, Credit the credit
     * granted, Profit the cash received.
     */
    static Object ranking(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        String tribeId = r.need("tribe_id");
        member(r, tribeId, uid);
        String type = r.str("type");
        String time = r.str("time");
        Map<String, Double> score = new HashMap<>();
        for (JsonObject m : members(r, tribeId)) score.put(Store.s(m, "user_id"), 0.0);
        if ("Contribute".equals(type)) {
            List<String> topicIds = new ArrayList<>();
            for (JsonObject t : r.store.all("topics", t -> tribeId.equals(Store.s(t, "tribe_id")))) {
                topicIds.add(Store.s(t, "id"));
                if (within(Store.s(t, "created_at"), time)) score.computeIfPresent(Store.s(t, "customer_id"), (k, v) -> v + 1);
            }
            for (String coll : new String[]{"topic_comments", "topic_upvotes"}) {
                for (JsonObject c : r.store.all(coll, c -> topicIds.contains(Store.s(c, "topic_id")) && within(Store.s(c, "created_at"), time))) {
                    score.computeIfPresent(Store.s(c, "customer_id"), (k, v) -> v + 1);
                }
            }
        } else if ("Guarantee".equals(type)) {
            for (JsonObject g : r.store.all("guarantees", g -> tribeId.equals(Store.s(g, "tribe_id")) && within(Store.s(g, "created_at"), time))) {
                score.computeIfPresent(Store.s(g, "guarantor_id"), (k, v) -> v + Store.d(g, "amount"));
            }
        } else {
            String wallet = "Credit".equals(type) ? "3" : "Profit".equals(type) ? "2" : "1";
            boolean spent = "Help".equals(type) || type.isEmpty();
            for (JsonObject l : r.store.all("wallet_log", l -> wallet.equals(Store.s(l, "type")) && within(Store.s(l, "created_at"), time))) {
                double v = Store.d(l, "balance");
                if (spent ? v < 0 : v > 0) score.computeIfPresent(Store.s(l, "customer_id"), (k, old) -> old + Math.abs(v));
            }
        }
        List<String> order = new ArrayList<>(score.keySet());
        order.sort(Comparator.comparingDouble((String k) -> -score.get(k)).thenComparing(k -> k));
        List<JsonObject> list = new ArrayList<>();
        JsonObject me = null;
        for (String id : order) {
            JsonObject u = r.store.find("users", "user_id", id);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("member_name", Store.s(membership(r, tribeId, id), "member_name"));
            o.addProperty("corporation_name", Store.s(u, "corporation_name"));
            o.addProperty("total", "Contribute".equals(type) ? String.valueOf(score.get(id).intValue()) : Store.money(score.get(id)));
            o.addProperty("position", String.valueOf(list.size() + 1));
            list.add(o);
            if (id.equals(uid)) me = o;
        }
        JsonObject page = Store.page(list, r);
        page.add("user_info", me);
        return page;
    }

    /** Whether a "yyyy-MM-dd HH:mm:ss" time falls in the ranking's range (all or empty: always). */
    static boolean within(String at, String range) {
        Calendar from = Calendar.getInstance();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        int field = Calendar.DAY_OF_MONTH;
        int back = 0;
        switch (range) {
            case "today": break;
            case "yesterday": back = 1; break;
            case "week": case "lastweek": from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek()); field = Calendar.WEEK_OF_YEAR; back = range.equals("week") ? 0 : 1; break;
            case "month": case "lastmonth": from.set(Calendar.DAY_OF_MONTH, 1); field = Calendar.MONTH; back = range.equals("month") ? 0 : 1; break;
            case "year": from.set(Calendar.DAY_OF_YEAR, 1); field = Calendar.YEAR; break;
            default: return true;
        }
        from.add(field, -back);
        Calendar to = (Calendar) from.clone();
        to.add(field, 1);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return at.compareTo(f.format(from.getTime())) >= 0 && at.compareTo(f.format(to.getTime())) < 0;
    }

    // ---- personal pages

    /** A member's personal page (UserProfile), by user_id (default: me). */
    static Object personalPage(Req r) throws BackendServer.ApiError {
        String me = r.userId();
        String id = r.str("user_id").isEmpty() ? me : r.str("user_id");
        JsonObject u = r.store.get("users", "user_id", id, "用户不存在");
        JsonObject info = new JsonObject();
        info.addProperty("real_name", ChatApi.name(u));
        info.addProperty("mobile", "1".equals(Store.s(u, "show_mobile")) || id.equals(me) ? Store.s(u, "mobile") : "");
        info.addProperty("show_mobile", Store.s(u, "show_mobile"));
        info.addProperty("logo_avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
        info.addProperty("brief", Store.s(u, "brief"));
        info.addProperty("bg_img", "");
        JsonObject upvote = new JsonObject();
        upvote.addProperty("num", 0);
        upvote.addProperty("is_upvote", false);
        info.add("upvote_info", upvote);
        JsonArray album = new JsonArray();
        for (JsonObject a : r.store.all("albums", a -> id.equals(Store.s(a, "user_id")))) {
            for (JsonElement photo : a.getAsJsonArray("photos")) {
                JsonObject image = Store.pick(a, "created_at");
                image.addProperty("album_id", Store.s(a, "id"));
                image.addProperty("customer_id", id);
                image.addProperty("path", SystemApi.img(r, photo.getAsString()));
                album.add(image);
            }
        }
        info.add("album_info", album);
        info.add("merit", u.has("merit") ? u.get("merit").deepCopy() : new JsonArray());
        JsonObject out = new JsonObject();
        out.add("user_info", info);
        JsonArray identity = new JsonArray();
        for (JsonObject i : r.store.all("user_identities", i -> id.equals(Store.s(i, "user_id")))) {
            JsonObject o = Store.pick(i, "id", "type", "organization_name", "post");
            o.addProperty("name", Store.s(i, "organization_name"));
            o.addProperty("label", Store.s(i, "post"));
            identity.add(o);
        }
        out.add("identity_info", identity);
        out.addProperty("accid", Store.s(u, "yun_account_accid"));
        JsonObject f = ChatApi.friendship(r, me, id);
        out.addProperty("is_friend", f != null && "1".equals(Store.s(f, "status")) ? 1 : 0);
        return out;
    }

    /** Adds one of my social identities (action 1), or edits mine with the id (action 2). */
    static Object identity(Req r) throws BackendServer.ApiError {
        String me = r.userId();
        JsonObject i;
        if ("2".equals(r.need("action"))) {
            i = r.store.get("user_identities", "id", r.need("id"), "身份不存在");
            if (!me.equals(Store.s(i, "user_id"))) throw new BackendServer.ApiError("1", "不能修改他人身份");
        } else {
            i = new JsonObject();
            i.addProperty("user_id", me);
            r.store.insert("user_identities", "id", i);
        }
        i.addProperty("type", r.need("type"));
        i.addProperty("organization_name", r.need("organization_name"));
        i.addProperty("post", r.need("post"));
        return "";
    }

    /** Posts an album (its images in part file[]) to a member's personal album. */
    static Object uploadAlbum(Req r) throws BackendServer.ApiError {
        String me = r.userId();
        List<String> photos = r.saveUploads("file[]");
        if (photos.isEmpty()) throw new BackendServer.ApiError("1", "请选择图片");
        JsonObject a = new JsonObject();
        a.addProperty("user_id", r.str("user_id").isEmpty() ? me : r.str("user_id"));
        a.addProperty("tribe_id", r.str("tribe_id"));
        a.addProperty("publisher_id", r.str("publisher_id").isEmpty() ? me : r.str("publisher_id"));
        a.addProperty("remark", r.str("remark"));
        a.addProperty("is_top", r.str("is_top"));
        a.addProperty("created_at", Store.now());
        a.add("photos", BackendServer.GSON.toJsonTree(photos));
        r.store.insert("albums", "id", a);
        return "";
    }

    /** A member's albums, newest first (AlbumListData of AlbumItemInfo). */
    static Object albums(Req r) throws BackendServer.ApiError {
        String id = r.str("user_id").isEmpty() ? r.userId() : r.str("user_id");
        JsonObject u = r.store.get("users", "user_id", id, "用户不存在");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : r.store.all("albums", a -> id.equals(Store.s(a, "user_id")))) {
            JsonObject o = Store.pick(a, "id", "remark", "is_top", "publisher_id");
            o.addProperty("create_time", Store.s(a, "created_at"));
            JsonArray photos = new JsonArray();
            for (JsonElement p : a.getAsJsonArray("photos")) {
                JsonObject photo = new JsonObject();
                photo.addProperty("image_path", p.getAsString());
                photo.addProperty("photo_url", p.getAsString());
                photo.addProperty("url", SystemApi.img(r, p.getAsString()));
                photos.add(photo);
            }
            o.add("photo_list", photos);
            o.add("images", photos);
            out.add(0, o);
        }
        JsonObject page = Store.page(out, r);
        page.addProperty("albums_list_count", out.size());
        page.addProperty("real_name", ChatApi.name(u));
        page.addProperty("bg_img", Store.s(u, "bg_img"));
        return page;
    }

    static Object commentUser(Req r) throws BackendServer.ApiError {
        String me = r.userId();
        JsonObject u = r.store.get("users", "user_id", r.need("customer_id"), "用户不存在");
        if (me.equals(Store.s(u, "user_id"))) {
            throw new BackendServer.ApiError("1", "不能评价自己");
        }
        JsonObject c = new JsonObject();
        c.addProperty("customer_id", Store.s(u, "user_id"));
        c.addProperty("author_id", me);
        c.addProperty("content", r.need("content"));
        c.addProperty("created_at", Store.now());
        r.store.insert("user_comments", "id", c);
        return "";
    }

    /** The comments on a member (Comment: name, head_img, content, first_tag, second_tag). */
    static Object userComments(Req r) throws BackendServer.ApiError {
        String id = r.str("user_id").isEmpty() ? r.userId() : r.str("user_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.all("user_comments", c -> id.equals(Store.s(c, "customer_id")))) {
            JsonObject a = r.store.find("users", "user_id", Store.s(c, "author_id"));
            JsonObject o = Store.pick(c, "id", "content", "created_at");
            o.addProperty("name", ChatApi.name(a));
            o.addProperty("head_img", SystemApi.img(r, Store.s(a, "brief_avatar")));
            o.addProperty("first_tag", Store.s(a, "corporation_name"));
            o.addProperty("second_tag", Store.s(c, "created_at").substring(0, 10));
            out.add(0, o);
        }
        return Store.page(out, r);
    }

    // ---- credit with tribe guarantors

    static double guaranteed(Req r, String guarantorId) {
        double sum = 0;
        for (JsonObject g : r.store.all("guarantees", g -> guarantorId.equals(Store.s(g, "guarantor_id")))) sum += Store.d(g, "amount");
        return sum;
    }

    /** The other members of one of my tribes who can guarantee (TribeGuaranteeItem), with what they have left. */
    static Object guarantors(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject t = tribe(r, r.need("tribe_id"));
        member(r, Store.s(t, "id"), uid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : members(r, Store.s(t, "id"))) {
            if (uid.equals(Store.s(m, "user_id")) || Store.d(m, "guarantee_ceiling") <= 0) continue;
            JsonObject u = r.store.find("users", "user_id", Store.s(m, "user_id"));
            JsonObject o = new JsonObject();
            o.addProperty("t_id", Store.s(t, "id"));
            o.addProperty("tr_name", Store.s(t, "name"));
            o.addProperty("member_name", Store.s(m, "member_name"));
            o.addProperty("corporation_name", Store.s(u, "corporation_name"));
            o.addProperty("customer_id", Store.s(m, "user_id"));
            o.addProperty("role_name", roleName(Store.s(m, "role")));
            o.addProperty("guarantee_ceiling", Store.money(Store.d(m, "guarantee_ceiling")));
            o.addProperty("total_guarantee_money", Store.money(guaranteed(r, Store.s(m, "user_id"))));
            o.addProperty("guarantee_from_ceiling", Store.money(Store.d(m, "guarantee_ceiling") - guaranteed(r, Store.s(m, "user_id"))));
            o.addProperty("logo", SystemApi.img(r, Store.s(u, "brief_avatar")));
            out.add(o);
        }
        return out;
    }

    /** Asks the chosen guarantors (guarantee_ids); each one with ceiling left guarantees up to it. */
    static Object requestGuarantee(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject t = tribe(r, r.need("tribe_id"));
        member(r, Store.s(t, "id"), uid);
        JsonElement ids = r.p.get("guarantee_ids");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new BackendServer.ApiError("1", "请选择担保人");
        }
        for (JsonElement e : ids.getAsJsonArray()) {
            JsonObject m = member(r, Store.s(t, "id"), e.getAsString());
            double left = Store.d(m, "guarantee_ceiling") - guaranteed(r, e.getAsString());
            if (left <= 0) {
                throw new BackendServer.ApiError("1", Store.s(m, "member_name") + " 的担保额度已用完");
            }
            JsonObject g = new JsonObject();
            g.addProperty("customer_id", uid);
            g.addProperty("guarantor_id", e.getAsString());
            g.addProperty("tribe_id", Store.s(t, "id"));
            g.addProperty("amount", Store.money(left));
            g.addProperty("used", "0");
            g.addProperty("created_at", Store.now());
            r.store.insert("guarantees", "id", g);
            SystemApi.notify(r.store, e.getAsString(), "4", "担保请求", "部落成员请求您为其授信担保", Store.s(g, "id"));
        }
        return "";
    }

    /** Applies for a credit line (m_credit) within the unused guarantees; the credit wallet gets it. */
    static Object applyCredit(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        double amount = Store.d(r.p, "m_credit");
        if (amount <= 0) {
            throw new BackendServer.ApiError("1", "请输入申请额度");
        }
        List<JsonObject> open = r.store.all("guarantees", g -> Store.s(user, "user_id").equals(Store.s(g, "customer_id")) && "0".equals(Store.s(g, "used")));
        double backed = 0;
        for (JsonObject g : open) backed += Store.d(g, "amount");
        if (backed <= 0) {
            throw new BackendServer.ApiError("1", "请先申请担保");
        }
        if (amount > backed) {
            throw new BackendServer.ApiError("1", "申请额度超过担保额度 " + Store.money(backed));
        }
        for (JsonObject g : open) g.addProperty("used", "1");
        user.addProperty("credit_lines", Store.money(Store.d(user, "credit_lines") + amount));
        user.addProperty("credit", Store.money(Store.d(user, "credit") + amount));
        OrderApi.log(r, user, 2, amount, "", "", "授信额度");
        return "";
    }
}
