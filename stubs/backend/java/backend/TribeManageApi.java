/*
 * Part of the backend stand-in (see BackendServer): managing tribes (the tribes I manage, join
 * applicants, administrators, the activities, announcements and circle topics of a tribe, the
 * recipients of an announcement), the tribe circle's member card, owner check, pinned topics and the
 * circle's messages (likes and comments on my topics: the unread ones, and the history until cleared),
 * and the enterprise show (Corporation_style: posts with images, likes, comments and replies, and the
 * messages they bring their author).
 * Tribe status as the app reads it: 1 in review, 2 approved, 3 refused. A join application's status:
 * 1 pending, 2 added, 3 refused (a membership's own status plus one, see TribeApi).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class TribeManageApi {

    static void register(BackendServer s) {
        s.on("Tribe/managingtribeList", TribeManageApi::managedTribes);
        s.on("Tribe/Family_member", TribeManageApi::applicant);
        s.on("Tribe/manager_list", TribeManageApi::staff);
        s.on("Tribe/Activity_management", r -> {
            JsonObject t = TribeApi.manageable(r, r.need("tribe_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : r.store.all("activities", a -> Store.s(t, "id").equals(Store.s(a, "tribe_id")))) {
                JsonObject o = TribeApi.activity(r, a);
                o.addProperty("status", 1);
                o.addProperty("tribe_name", Store.s(t, "name"));
                out.add(0, o);
            }
            return listed(r, "activity_list", out);
        });
        s.on("Tribe/announcements", r -> {
            JsonObject t = TribeApi.manageable(r, r.need("tribe_id"));
            return listed(r, "announcement_list", TribeApi.announcements(r, Store.s(t, "id")));
        });
        s.on("Tribe/topic_list", TribeManageApi::managedTopics);
        s.on("Tribe/Delete_Topic", r -> {
            JsonObject t = TribeApi.manageable(r, r.need("tribe_id"));
            JsonObject topic = r.store.get("topics", "id", r.need("id"), "话题不存在");
            if (!Store.s(t, "id").equals(Store.s(topic, "tribe_id"))) throw new BackendServer.ApiError("1", "话题不存在");
            r.p.addProperty("topic_id", Store.s(topic, "id"));
            return TribeApi.deleteTopic(r);
        });
        s.on("Tribe/activity_detaile", r -> {
            JsonObject t = TribeApi.manageable(r, r.need("tribe_id"));
            JsonObject a = r.store.get("activities", "id", r.need("id"), "活动不存在");
            if (!Store.s(t, "id").equals(Store.s(a, "tribe_id"))) throw new BackendServer.ApiError("2", "活动不存在");
            JsonObject out = new JsonObject();
            out.add("activity_info", TribeApi.activity(r, a));
            return out;
        });
        s.on("Tribe/announcement_detaile", r -> {
            JsonObject t = TribeApi.manageable(r, r.need("tribe_id"));
            JsonObject a = r.store.get("announcements", "id", r.need("id"), "公告不存在");
            if (!Store.s(t, "id").equals(Store.s(a, "tribe_id"))) throw new BackendServer.ApiError("2", "公告不存在");
            JsonObject out = new JsonObject();
            out.add("info", TribeApi.announcement(r, a));
            return out;
        });
        s.on("Commerce/announcement_send_list", TribeManageApi::recipients);
        s.on("Tribe/member_detail", TribeManageApi::memberCard);
        s.on("Tribe/check_tribe_owner", r -> {
            JsonObject t = TribeApi.tribe(r, r.need("tribe_id"));
            JsonObject out = new JsonObject();
            out.addProperty("status", r.userId().equals(Store.s(t, "owner")));
            return out;
        });
        s.on("Tribe/sort_topic", r -> {
            JsonObject t = TribeApi.tribe(r, r.need("tribe_id"));
            if (!r.userId().equals(Store.s(t, "owner"))) throw new BackendServer.ApiError("1", "只有族长可以置顶话题");
            JsonObject topic = r.store.get("topics", "id", r.need("from_id"), "话题不存在");
            topic.addProperty("sort", "1".equals(r.str("to_id")) ? "1" : "0");
            r.answerMessage = "1".equals(r.str("to_id")) ? "置顶成功" : "已取消置顶";
            return "";
        });
        s.on("Tribe/check_message", TribeManageApi::unreadSummary);
        s.on("Tribe/message_list", TribeManageApi::messages);
        s.on("Tribe/del_history_message", "清空成功", r -> {
            reads(r, r.need("tribe_id")).addProperty("cleared_at", Store.now());
            return "";
        });
        s.on("Corporation_style/Topic_List", TribeManageApi::posts);
        s.on("Corporation_style/User_Topic", r -> {
            String me = r.userId();
            String id = r.str("user_id").isEmpty() ? me : r.str("user_id");
            JsonObject u = r.store.get("users", "user_id", id, "用户不存在");
            JsonObject out = new JsonObject();
            out.addProperty("customer_id", id);
            out.addProperty("real_name", ChatApi.name(u));
            out.addProperty("avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
            out.addProperty("bg_img", SystemApi.img(r, Store.s(u, "bg_img")));
            out.addProperty("me", id.equals(me));
            return out;
        });
        s.on("Corporation_style/TopicDetail", r -> {
            JsonObject out = new JsonObject();
            out.add("topic", post(r, r.store.get("corporation_topics", "id", r.need("id"), "话题不存在"), r.userId()));
            return out;
        });
        s.on("Corporation_style/NotReadNum", r -> {
            String me = r.userId();
            List<JsonObject> unread = r.store.all("corporation_messages", m -> me.equals(Store.s(m, "to_customer_id")) && "0".equals(Store.s(m, "is_read")));
            JsonObject out = new JsonObject();
            out.addProperty("letter_total", unread.size());
            out.addProperty("avatar", unread.isEmpty() ? "" : Store.s(unread.get(unread.size() - 1), "brief_avatar"));
            return out;
        });
        s.on("Corporation_style/My_Message", r -> {
            String me = r.userId();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : r.store.all("corporation_messages", m -> me.equals(Store.s(m, "to_customer_id")))) {
                list.add(0, m.deepCopy());
                m.addProperty("is_read", "1");
            }
            JsonObject out = new JsonObject();
            out.add("listdata", BackendServer.GSON.toJsonTree(list));
            return out;
        });
        s.on("Corporation_style/Add_Upvote", TribeManageApi::likePost);
        s.on("Corporation_style/Add_Comment", TribeManageApi::commentPost);
        s.on("Corporation_style/Create_Topic", r -> {
            String me = r.userId();
            List<String> images = r.saveUploads("file[]");
            if (r.str("content").trim().isEmpty() && images.isEmpty()) throw new BackendServer.ApiError("1", "请输入内容");
            JsonObject t = new JsonObject();
            t.addProperty("customer_id", me);
            t.addProperty("content", r.str("content"));
            t.add("images", BackendServer.GSON.toJsonTree(images));
            t.addProperty("created_at", Store.now());
            r.store.insert("corporation_topics", "id", t);
            return id(t);
        });
        s.on("Corporation_style/Delete_Topic", r -> {
            JsonObject t = r.store.get("corporation_topics", "id", r.need("id"), "话题不存在");
            if (!r.userId().equals(Store.s(t, "customer_id"))) throw new BackendServer.ApiError("1", "只能删除自己的话题");
            r.store.remove("corporation_topics", t);
            return "";
        });
        s.on("Corporation_style/DeleteComment", r -> {
            JsonObject c = r.store.get("corporation_comments", "id", r.need("id"), "评论不存在");
            JsonObject t = r.store.find("corporation_topics", "id", Store.s(c, "topic_id"));
            String me = r.userId();
            if (!me.equals(Store.s(c, "customer_id")) && !me.equals(Store.s(t, "customer_id"))) throw new BackendServer.ApiError("1", "只能删除自己的评论");
            r.store.remove("corporation_comments", c);
            return "";
        });
    }

    private static JsonObject listed(Req r, String name, List<JsonObject> items) {
        JsonObject page = Store.page(items, r);
        page.add(name, page.get("listdate"));
        return page;
    }

    private static JsonObject id(JsonObject o) {
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.s(o, "id"));
        return out;
    }

    // ---- managing

    /** The tribes I own, then those I administer, each group a list of tribe2.TribeDetail2. */
    static Object managedTribes(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        List<List<JsonObject>> groups = new ArrayList<>();
        for (String role : new String[]{"1", "2"}) {
            List<JsonObject> group = new ArrayList<>();
            for (JsonObject m : r.store.all("tribe_members", m -> uid.equals(Store.s(m, "user_id")) && "1".equals(Store.s(m, "status")) && role.equals(Store.s(m, "role")))) {
                JsonObject t = r.store.find("tribes", "id", Store.s(m, "tribe_id"));
                if (t != null) group.add(TribeApi.summary(r, t, uid));
            }
            groups.add(group);
        }
        return groups;
    }

    /** One join applicant of a tribe I manage (TribeStaffInfoResponse), by membership id. */
    static Object applicant(Req r) throws BackendServer.ApiError {
        JsonObject t = TribeApi.manageable(r, r.need("tribe_id"));
        JsonObject m = r.store.get("tribe_members", "id", r.need("tribe_staffId"), "申请不存在");
        if (!Store.s(t, "id").equals(Store.s(m, "tribe_id"))) throw new BackendServer.ApiError("2", "申请不存在");
        JsonObject u = r.store.find("users", "user_id", Store.s(m, "user_id"));
        JsonObject info = Store.pick(u, "mobile", "sex", "nick_name", "real_name", "bg_img");
        info.addProperty("id", Store.s(m, "id"));
        info.addProperty("tribe_id", Store.s(t, "id"));
        info.addProperty("customer_id", Store.s(m, "user_id"));
        info.addProperty("member_name", Store.s(m, "member_name"));
        info.addProperty("tribe_role_id", Store.s(m, "role"));
        info.addProperty("role_name", TribeApi.roleName(Store.s(m, "role")));
        info.addProperty("status", String.valueOf(Store.i(m, "status") + 1));
        info.addProperty("brief_avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
        info.addProperty("corp_id", Store.s(u, "corporation_id"));
        info.addProperty("corp_name", Store.s(u, "corporation_name"));
        info.addProperty("corporation_name", Store.s(u, "corporation_name"));
        JsonObject out = new JsonObject();
        out.add("staff_info", info);
        return out;
    }

    /** The plain members ("general") or the administrators ("manager") of a tribe I manage, as TribeStaffItem. */
    static Object staff(Req r) throws BackendServer.ApiError {
        JsonObject t = TribeApi.manageable(r, r.need("tribe_id"));
        String role = "manager".equals(r.str("type")) ? "2" : "3";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : TribeApi.members(r, Store.s(t, "id"))) {
            if (!role.equals(Store.s(m, "role"))) continue;
            JsonObject card = TribeApi.memberCard(r, m);
            card.addProperty("real_name", Store.s(m, "member_name"));
            out.add(card);
        }
        return Store.page(out, r);
    }

    /** A tribe's circle topics for its managers (TribeTopicList), with how often each was reported. */
    static Object managedTopics(Req r) throws BackendServer.ApiError {
        JsonObject t = TribeApi.manageable(r, r.need("tribe_id"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject topic : r.store.all("topics", o -> Store.s(t, "id").equals(Store.s(o, "tribe_id")))) {
            JsonObject o = TribeApi.topicItem(r, topic, r.userId());
            o.addProperty("quantity", r.store.all("topic_complaints", c -> Store.s(topic, "id").equals(Store.s(c, "topic_id"))).size());
            out.add(0, o);
        }
        return listed(r, "TopicList", out);
    }

    /** Who may receive an announcement: the members grouped by role (RoleMembers), ids being user ids. */
    static Object recipients(Req r) throws BackendServer.ApiError {
        JsonObject t = TribeApi.manageable(r, r.need("tribe_id"));
        List<JsonObject> out = new ArrayList<>();
        for (String role : new String[]{"1", "2", "3"}) {
            JsonArray list = new JsonArray();
            for (JsonObject m : TribeApi.members(r, Store.s(t, "id"))) {
                if (!role.equals(Store.s(m, "role"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.s(m, "user_id"));
                o.addProperty("customer_id", Store.s(m, "user_id"));
                o.addProperty("name", Store.s(m, "member_name"));
                o.addProperty("role_name", TribeApi.roleName(role));
                list.add(o);
            }
            if (list.size() == 0) continue;
            JsonObject g = new JsonObject();
            g.addProperty("role_name", TribeApi.roleName(role));
            g.add("member_list", list);
            out.add(g);
        }
        return out;
    }

    // ---- the circle

    /** My card in a tribe's circle (TribeMemberCard): my name and avatar, the tribe's name and background. */
    static Object memberCard(Req r) throws BackendServer.ApiError {
        String uid = r.userId();
        JsonObject m = TribeApi.member(r, r.need("tribe_id"), uid);
        JsonObject t = TribeApi.tribe(r, Store.s(m, "tribe_id"));
        JsonObject u = r.store.find("users", "user_id", uid);
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.s(m, "id"));
        out.addProperty("customer_id", uid);
        out.addProperty("member_name", Store.s(m, "member_name"));
        out.addProperty("name", Store.s(t, "name"));
        out.addProperty("logo_avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
        JsonArray bg = t.has("bg_img") ? t.getAsJsonArray("bg_img") : new JsonArray();
        out.addProperty("bg_img", bg.size() > 0 ? SystemApi.img(r, bg.get(0).getAsString()) : "");
        return out;
    }

    /** When I last read a tribe's circle messages, and cleared their history. */
    private static JsonObject reads(Req r, String tribeId) throws BackendServer.ApiError {
        String uid = r.userId();
        TribeApi.member(r, tribeId, uid);
        for (JsonObject o : r.store.all("circle_reads", o -> tribeId.equals(Store.s(o, "tribe_id")) && uid.equals(Store.s(o, "customer_id")))) return o;
        JsonObject o = new JsonObject();
        o.addProperty("tribe_id", tribeId);
        o.addProperty("customer_id", uid);
        o.addProperty("read_at", "");
        o.addProperty("cleared_at", "");
        return r.store.insert("circle_reads", "id", o);
    }

    /** The likes (type 2) and comments (type 1) others gave my topics in the tribe after the time, newest first (TribeFeedItem). */
    private static List<JsonObject> feed(Req r, String tribeId, String after) throws BackendServer.ApiError {
        String uid = r.userId();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : r.store.all("topics", t -> tribeId.equals(Store.s(t, "tribe_id")) && uid.equals(Store.s(t, "customer_id")))) {
            for (String coll : new String[]{"topic_upvotes", "topic_comments"}) {
                for (JsonObject a : r.store.all(coll, a -> Store.s(t, "id").equals(Store.s(a, "topic_id")) && !uid.equals(Store.s(a, "customer_id")) && Store.s(a, "created_at").compareTo(after) > 0)) {
                    JsonObject u = r.store.find("users", "user_id", Store.s(a, "customer_id"));
                    JsonObject m = TribeApi.membership(r, tribeId, Store.s(a, "customer_id"));
                    JsonObject o = new JsonObject();
                    o.addProperty("id", coll.charAt(6) + Store.s(a, "id"));
                    o.addProperty("type", coll.equals("topic_upvotes") ? 2 : 1);
                    o.addProperty("content", Store.s(a, "content"));
                    o.addProperty("obj_id", Store.s(t, "id"));
                    o.addProperty("form_customer_id", Store.s(a, "customer_id"));
                    o.addProperty("created_at", Store.s(a, "created_at"));
                    o.addProperty("logo_avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
                    o.addProperty("real_name", ChatApi.name(u));
                    o.addProperty("member_name", Store.s(m, "member_name"));
                    o.addProperty("mobile", Store.s(u, "mobile"));
                    o.addProperty("corporation_name", Store.s(u, "corporation_name"));
                    JsonArray images = t.getAsJsonArray("images");
                    o.addProperty("images", images.size() > 0 ? images.get(0).getAsString() : "");
                    o.addProperty("topic_content", Store.s(t, "content"));
                    String c = Store.s(t, "content");
                    o.addProperty("simple_topic_content", c.length() > 20 ? c.substring(0, 20) : c);
                    out.add(o);
                }
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> Store.s(o, "created_at")).reversed());
        return out;
    }

    static Object unreadSummary(Req r) throws BackendServer.ApiError {
        String tribeId = r.need("tribe_id");
        List<JsonObject> unread = feed(r, tribeId, Store.s(reads(r, tribeId), "read_at"));
        JsonObject out = new JsonObject();
        out.addProperty("message_num", String.valueOf(unread.size()));
        out.addProperty("logo_avatar", unread.isEmpty() ? "" : Store.s(unread.get(0), "logo_avatar"));
        return out;
    }

    /** Without a type: the unread messages, which are read from then on. With type history_message: every message since the last clearing, by page. */
    static Object messages(Req r) throws BackendServer.ApiError {
        String tribeId = r.need("tribe_id");
        JsonObject reads = reads(r, tribeId);
        if (r.str("type").isEmpty()) {
            List<JsonObject> unread = feed(r, tribeId, Store.s(reads, "read_at"));
            reads.addProperty("read_at", Store.now());
            return unread;
        }
        return Store.page(feed(r, tribeId, Store.s(reads, "cleared_at")), r);
    }

    // ---- the enterprise show

    /** A post as TribePost, with its likes, comments (and whom they answer) and my like. */
    static JsonObject post(Req r, JsonObject t, String me) {
        JsonObject u = r.store.find("users", "user_id", Store.s(t, "customer_id"));
        JsonObject o = Store.pick(t, "id", "customer_id", "content", "created_at");
        o.addProperty("status", "1");
        o.addProperty("sort", "0");
        JsonArray images = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("images")) images.add(SystemApi.img(r, e.getAsString()));
        o.add("images", images);
        o.addProperty("real_name", ChatApi.name(u));
        o.addProperty("brief_avatar", SystemApi.img(r, Store.s(u, "brief_avatar")));
        o.addProperty("organization_name", Store.s(u, "corporation_name"));
        o.addProperty("corp_id", Store.s(u, "corporation_id"));
        JsonArray likers = new JsonArray();
        boolean mine = false;
        for (JsonObject l : r.store.all("corporation_upvotes", l -> Store.s(t, "id").equals(Store.s(l, "topic_id")))) {
            JsonObject lu = r.store.find("users", "user_id", Store.s(l, "customer_id"));
            JsonObject e = new JsonObject();
            e.addProperty("customer_id", Store.s(l, "customer_id"));
            e.addProperty("real_name", ChatApi.name(lu));
            likers.add(e);
            mine |= me.equals(Store.s(l, "customer_id"));
        }
        o.add("upvote_info", likers);
        o.addProperty("upvote_num", String.valueOf(likers.size()));
        o.addProperty("my_upvote", mine);
        JsonArray comments = new JsonArray();
        for (JsonObject c : r.store.all("corporation_comments", c -> Store.s(t, "id").equals(Store.s(c, "topic_id")))) {
            JsonObject cu = r.store.find("users", "user_id", Store.s(c, "customer_id"));
            JsonObject e = Store.pick(c, "id", "customer_id", "content", "created_at", "to_customer_id");
            e.addProperty("obj_id", Store.s(t, "id"));
            e.addProperty("real_name", ChatApi.name(cu));
            e.addProperty("brief_avatar", SystemApi.img(r, Store.s(cu, "brief_avatar")));
            if (!Store.s(c, "to_customer_id").isEmpty()) {
                e.addProperty("to_real_name", ChatApi.name(r.store.find("users", "user_id", Store.s(c, "to_customer_id"))));
            }
            comments.add(e);
        }
        o.add("comment", comments);
        o.addProperty("comment_num", String.valueOf(comments.size()));
        return o;
    }

    /** One user's posts (user_id), or those of a tribe's members (tribe_id), newest first. */
    static Object posts(Req r) throws BackendServer.ApiError {
        String me = r.userId();
        List<String> authors = new ArrayList<>();
        if (!r.str("user_id").isEmpty()) {
            authors.add(r.str("user_id"));
        } else {
            for (JsonObject m : TribeApi.members(r, TribeApi.tribe(r, r.need("tribe_id")).get("id").getAsString())) authors.add(Store.s(m, "user_id"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : r.store.all("corporation_topics", t -> authors.contains(Store.s(t, "customer_id")))) out.add(0, post(r, t, me));
        return Store.page(out, r);
    }

    /** A message to the post's author (Message2): type 2 a like, 1 a comment. */
    private static void tell(Req r, JsonObject post, JsonObject from, String type, String content) {
        if (Store.s(from, "user_id").equals(Store.s(post, "customer_id"))) return;
        JsonObject m = new JsonObject();
        m.addProperty("form_customer_id", Store.s(from, "user_id"));
        m.addProperty("to_customer_id", Store.s(post, "customer_id"));
        m.addProperty("obj_id", Store.s(post, "id"));
        m.addProperty("type", type);
        m.addProperty("content", content);
        m.addProperty("is_read", "0");
        m.addProperty("created_at", Store.now());
        m.addProperty("real_name", ChatApi.name(from));
        m.addProperty("brief_avatar", SystemApi.img(r, Store.s(from, "brief_avatar")));
        JsonArray images = post.getAsJsonArray("images");
        m.addProperty("images", images.size() > 0 ? images.get(0).getAsString() : "");
        r.store.insert("corporation_messages", "id", m);
    }

    /** Likes a post, or takes the like back; TypeInfo type 1 liked, 0 not. */
    static Object likePost(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        JsonObject t = r.store.get("corporation_topics", "id", r.need("obj_id"), "话题不存在");
        List<JsonObject> mine = r.store.all("corporation_upvotes", l -> Store.s(t, "id").equals(Store.s(l, "topic_id")) && Store.s(user, "user_id").equals(Store.s(l, "customer_id")));
        JsonObject out = new JsonObject();
        if (mine.isEmpty()) {
            JsonObject l = new JsonObject();
            l.addProperty("topic_id", Store.s(t, "id"));
            l.addProperty("customer_id", Store.s(user, "user_id"));
            r.store.insert("corporation_upvotes", "id", l);
            tell(r, t, user, "2", "");
            out.addProperty("type", 1);
        } else {
            r.store.remove("corporation_upvotes", mine.get(0));
            out.addProperty("type", 0);
        }
        return out;
    }

    /** Comments on a post, or (comment_id) answers one of its comments. */
    static Object commentPost(Req r) throws BackendServer.ApiError {
        JsonObject user = r.user();
        JsonObject t = r.store.get("corporation_topics", "id", r.need("obj_id"), "话题不存在");
        JsonObject c = new JsonObject();
        c.addProperty("topic_id", Store.s(t, "id"));
        c.addProperty("customer_id", Store.s(user, "user_id"));
        c.addProperty("content", r.need("content"));
        if (!r.str("comment_id").isEmpty()) {
            c.addProperty("to_customer_id", Store.s(r.store.get("corporation_comments", "id", r.str("comment_id"), "评论不存在"), "customer_id"));
        }
        c.addProperty("created_at", Store.now());
        r.store.insert("corporation_comments", "id", c);
        tell(r, t, user, "1", Store.s(c, "content"));
        return id(c);
    }
}
