/*
 * Part of the backend stand-in (see BackendServer): the friend module's Chat/* calls on the tribe site.
 * Contacts, finding people by mobile or name, friend applications (sent, listed, accepted), deleting a
 * friend, the friend-verification setting, and the group chats (one per tribe) with their members. The
 * chat messages themselves travel through NetEase IM, which is not rebuilt here.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ChatApi {

    static void register(BackendServer s) {
        s.on("Chat/contactList", ChatApi::contacts);
        s.on("Chat/searchFriend", ChatApi::searchByMobile);
        s.on("Chat/searchYunMyFriend", ChatApi::searchMine);
        s.on("Chat/sendApplyMsg", ChatApi::apply);
        s.on("Chat/applyList", ChatApi::applications);
        s.on("Chat/applyDetails", ChatApi::details);
        s.on("Chat/acceptApply", "已添加为好友", ChatApi::accept);
        s.on("Chat/delFriendship", ChatApi::delete);
        s.on("Chat/getFriendAuthority", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("webim_friend_status", Store.s(r.user(), "webim_friend_status").isEmpty() ? "1" : Store.s(r.user(), "webim_friend_status"));
            return o;
        });
        s.on("Chat/setFriendAuthority", r -> {
            String status = r.need("status");
            if (!"0".equals(status) && !"1".equals(status)) {
                throw new BackendServer.ApiError("1", "参数有误");
            }
            r.user().addProperty("webim_friend_status", status);
            return "";
        });
        s.on("Chat/yunGroupList", ChatApi::groups);
        s.on("Chat/groupMemberList", ChatApi::groupMembers);
    }

    static List<JsonObject> friendships(Req r, String uid, String status) {
        return r.store.all("friendships", f -> status.equals(Store.s(f, "status"))
                && (uid.equals(Store.s(f, "ask_id")) || uid.equals(Store.s(f, "target_id"))));
    }

    static String other(JsonObject f, String uid) {
        return uid.equals(Store.s(f, "ask_id")) ? Store.s(f, "target_id") : Store.s(f, "ask_id");
    }

    static JsonObject friendship(Req r, String a, String b) {
        for (JsonObject f : r.store.all("friendships", f -> true)) {
            if ((a.equals(Store.s(f, "ask_id")) && b.equals(Store.s(f, "target_id"))) || (b.equals(Store.s(f, "ask_id")) && a.equals(Store.s(f, "target_id")))) return f;
        }
        return null;
    }

    static String name(JsonObject u) {
        return Store.s(u, "real_name").isEmpty() ? Store.s(u, "nick_name") : Store.s(u, "real_name");
    }

    /** A person as EaseFriendInfo; target_status: 1 friends, 0 applied, "" strangers. */
    static JsonObject person(Req r, JsonObject u, String me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.s(u, "user_id"));
        o.addProperty("real_name", name(u));
        o.addProperty("avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
        o.addProperty("mobile", Store.s(u, "mobile"));
        JsonObject f = friendship(r, me, Store.s(u, "user_id"));
        o.addProperty("target_status", f == null ? "" : Store.s(f, "status"));
        o.addProperty("message", Store.s(f, "message"));
        o.addProperty("apply_customer_id", Store.s(f, "ask_id"));
        return o;
    }

    static Object contacts(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : friendships(r, uid, "1")) {
            JsonObject u = r.store.find("users", "user_id", other(f, uid));
            if (u == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.s(f, "id"));
            o.addProperty("customer_id", Store.s(u, "user_id"));
            o.addProperty("real_name", name(u));
            o.addProperty("avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
            o.addProperty("create_at", Store.s(f, "created_at"));
            o.addProperty("type", initial(name(u)));
            out.add(o);
        }
        return out;
    }

    /** A contact's group letter: the name's first letter, "#" when it starts with anything else. */
    static String initial(String name) {
        char c = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    static Object searchByMobile(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject u = r.store.find("users", "mobile", r.need("mobile"));
        if (u == null) {
            throw new BackendServer.ApiError("2", "该用户不存在");
        }
        if (uid.equals(Store.s(u, "user_id"))) {
            throw new BackendServer.ApiError("1", "不能添加自己为好友");
        }
        return person(r, u, uid);
    }

    /** My friends and my group chats whose names hold the keyword (EaseSearchMyFriend). */
    static Object searchMine(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        String key = r.str("keyword");
        JsonArray friends = new JsonArray();
        for (JsonObject f : friendships(r, uid, "1")) {
            JsonObject u = r.store.find("users", "user_id", other(f, uid));
            if (u != null && name(u).contains(key)) friends.add(chatEntry(r, u));
        }
        JsonArray groups = new JsonArray();
        for (Object g : (List<?>) groups(r)) {
            JsonObject o = (JsonObject) g;
            if (Store.s(o, "name").contains(key)) groups.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("friendship", friends);
        out.add("GroupList", groups);
        return out;
    }

    static JsonObject chatEntry(Req r, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("customer_id", Store.s(u, "user_id"));
        o.addProperty("id", Store.s(u, "user_id"));
        o.addProperty("real_name", name(u));
        o.addProperty("name", name(u));
        o.addProperty("avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
        o.addProperty("accid", Store.s(u, "yun_account_accid"));
        return o;
    }

    /** Applies to befriend invite_id; someone who asks no verification (webim_friend_status "0") becomes a friend at once. */
    static Object apply(Req r) throws BackendServer.ApiError {
        JsonObject me = r.user();
        String uid = Store.s(me, "user_id");
        JsonObject target = r.store.get("users", "user_id", r.need("invite_id"), "该用户不存在");
        if (uid.equals(Store.s(target, "user_id"))) {
            throw new BackendServer.ApiError("1", "不能添加自己为好友");
        }
        JsonObject f = friendship(r, uid, Store.s(target, "user_id"));
        if (f != null && "1".equals(Store.s(f, "status"))) {
            throw new BackendServer.ApiError("1", "你们已经是好友");
        }
        if (f == null) {
            f = new JsonObject();
            r.store.insert("friendships", "id", f);
        }
        f.addProperty("ask_id", uid);
        f.addProperty("target_id", Store.s(target, "user_id"));
        f.addProperty("message", r.str("msg"));
        f.addProperty("created_at", Store.now());
        f.addProperty("status", "0".equals(Store.s(target, "webim_friend_status")) ? "1" : "0");
        if ("0".equals(Store.s(f, "status"))) {
            SystemApi.notify(r.store, Store.s(target, "user_id"), "4", "好友申请", name(me) + ": " + r.str("msg"), Store.s(f, "id"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("ask_accid", Store.s(me, "yun_account_accid"));
        out.addProperty("tar_accid", Store.s(target, "yun_account_accid"));
        // EaseStatusParam.status: "0" befriended at once, "1" waiting for the target's consent.
        out.addProperty("status", "1".equals(Store.s(f, "status")) ? "0" : "1");
        r.answerMessage = "1".equals(Store.s(f, "status")) ? "已添加为好友" : "好友申请已发送";
        return out;
    }

    /** The applications sent to me (target_status "0" waiting, "1" accepted), newest first. */
    static Object applications(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : r.store.all("friendships", f -> uid.equals(Store.s(f, "target_id")))) {
            JsonObject u = r.store.find("users", "user_id", other(f, uid));
            if (u == null) continue;
            JsonObject o = person(r, u, uid);
            o.addProperty("id", Store.s(f, "id"));
            out.add(0, o);
        }
        return out;
    }

    /**
     * A person's card (EaseFriendParticularsInfo), by customer_id or else by IM account (yunXinAccId);
     * is_friend: 0 strangers, 1 friends, 2 my application waits, 3 their application waits for me.
     */
    static Object details(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject u = r.str("customer_id").isEmpty() ? r.store.get("users", "yun_account_accid", r.need("yunXinAccId"), "该用户不存在")
                : r.store.get("users", "user_id", r.str("customer_id"), "该用户不存在");
        JsonObject f = friendship(r, uid, Store.s(u, "user_id"));
        JsonObject out = new JsonObject();
        out.add("FriendInfo", person(r, u, uid));
        out.addProperty("Region", Store.s(r.store.find("regions", "region_id", Store.s(u, "city_id")), "region_name"));
        JsonArray identity = new JsonArray();
        if (!Store.s(u, "corporation_name").isEmpty()) {
            JsonObject i = new JsonObject();
            i.addProperty("organization_name", Store.s(u, "corporation_name"));
            i.addProperty("organizationl_duties", Store.s(u, "job"));
            identity.add(i);
        }
        out.add("Identity", identity);
        out.addProperty("accid", Store.s(u, "yun_account_accid"));
        out.addProperty("friendship_id", Store.s(f, "id"));
        out.addProperty("is_friend", f == null ? 0 : "1".equals(Store.s(f, "status")) ? 1 : uid.equals(Store.s(f, "ask_id")) ? 2 : 3);
        return out;
    }

    static Object accept(Req r) throws BackendServer.ApiError {
        JsonObject me = r.user();
        JsonObject f = r.store.get("friendships", "id", r.need("friendship_id"), "申请不存在");
        if (!Store.s(me, "user_id").equals(Store.s(f, "target_id"))) {
            throw new BackendServer.ApiError("2", "申请不存在");
        }
        f.addProperty("status", "1");
        JsonObject asker = r.store.find("users", "user_id", Store.s(f, "ask_id"));
        JsonObject out = new JsonObject();
        out.addProperty("ask_accid", Store.s(asker, "yun_account_accid"));
        out.addProperty("tar_accid", Store.s(me, "yun_account_accid"));
        return out;
    }

    static Object delete(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject f = friendship(r, uid, r.need("friend_id"));
        if (f == null || !"1".equals(Store.s(f, "status"))) {
            throw new BackendServer.ApiError("2", "好友不存在");
        }
        r.store.remove("friendships", f);
        return "";
    }

    /** My group chats: one per tribe I belong to (ChatMsgInfo). */
    static Object groups(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : TribeApi.myTribes(r, uid)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.s(t, "id"));
            o.addProperty("name", Store.s(t, "name"));
            o.addProperty("logo", SystemApi.img(r, Store.s(t, "logo")));
            o.addProperty("teamid", "team" + Store.s(t, "id"));
            o.addProperty("num", TribeApi.members(r, Store.s(t, "id")).size());
            o.add("member", memberList(r, Store.s(t, "id")));
            out.add(o);
        }
        return out;
    }

    /** The members of a tribe's group chat (GroupMemberInfo: user id, name, avatar), by role. */
    static Object groupMembers(Req r) throws BackendServer.ApiError {
        String tribeId = r.need("tribe_id");
        TribeApi.member(r, tribeId, r.userId());
        return memberList(r, tribeId);
    }

    static JsonArray memberList(Req r, String tribeId) {
        JsonArray list = new JsonArray();
        for (String role : new String[]{"1", "2", "3"}) {
            for (JsonObject m : TribeApi.members(r, tribeId)) {
                if (!role.equals(Store.s(m, "role"))) continue;
                JsonObject u = r.store.find("users", "user_id", Store.s(m, "user_id"));
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.s(m, "user_id"));
                o.addProperty("real_name", Store.s(m, "member_name"));
                o.addProperty("avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
                list.add(o);
            }
        }
        return list;
    }
}
