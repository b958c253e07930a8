/*
 * Part of the backend stand-in (see BackendServer): one request as the app sends it. A form POST (or a
 * multipart upload) whose field p holds the parameters as JSON and n the paging as JSON; the session
 * cookie set at login, or the tribe site's k={"access_token":...}, names the user.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Req {

    private static final Pattern SITE = Pattern.compile("/site/(\\d+)/");

    final BackendServer server;
    final Store store;
    /** The route key (path below .../Api/, lower case). */
    final String key;
    /** The site the request came through (site_url of system/getAppInfo), or "" for the main one. */
    final String site;
    final Map<String, String> form = new HashMap<>();
    /** Uploaded files by part name (the first of a name), and their original file names. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    /** Every uploaded file part in order, as {part name, file name, bytes}. */
    private final List<Object[]> uploads = new ArrayList<>();
    final JsonObject p;
    final JsonObject n;
    private final String sessionId;
    String setCookie;
    /** The errorType of a success answer, where the app reads a value there (user/checkFavourites). */
    String answerType = "";
    /** The text of a success answer, where the app shows it (see BackendServer.on with a text). */
    String answerMessage = "";

    Req(BackendServer server, HttpExchange ex, String path, String key) throws IOException {
        this.server = server;
        this.store = server.store;
        this.key = key;
        Matcher m = SITE.matcher(path);
        this.site = m.find() ? m.group(1) : "";
        byte[] body = BackendServer.readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
        if (ex.getRequestURI().getRawQuery() != null) {
            parseForm(ex.getRequestURI().getRawQuery());
        }
        p = BackendServer.parseObject(form.get("p"));
        n = BackendServer.parseObject(form.get("n"));
        String sid = null;
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(Store.SESSION_COOKIE)) {
                    sid = kv[1];
                }
            }
        }
        this.sessionId = sid;
    }

    private void parseForm(String body) throws IOException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        for (String part : text.split(Pattern.quote(sep))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                files.putIfAbsent(name.group(1), bytes);
                fileNames.putIfAbsent(name.group(1), file.group(1));
                uploads.add(new Object[]{name.group(1), file.group(1), bytes});
            } else {
                form.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Stores the uploaded files of the part name (e.g. "file[]") and answers their paths. */
    List<String> saveUploads(String name) {
        List<String> paths = new ArrayList<>();
        for (Object[] u : uploads) {
            if (name.equals(u[0]) && ((byte[]) u[2]).length > 0) paths.add(store.saveFile((byte[]) u[2], (String) u[1]));
        }
        return paths;
    }

    /** The logged-in user, or null: by session cookie, else by the tribe site's access token. */
    JsonObject userOrNull() {
        JsonObject u = store.sessionUser(sessionId);
        if (u == null) {
            JsonObject k = BackendServer.parseObject(form.get("k"));
            u = store.userByAccessToken(Store.s(k, "access_token"));
        }
        return u;
    }

    /** The logged-in user; error type 5 ("log in first") when there is none or the session expired. */
    JsonObject user() throws BackendServer.ApiError {
        JsonObject u = userOrNull();
        if (u == null) {
            throw new BackendServer.ApiError("5", "请先登录");
        }
        return u;
    }

    String userId() throws BackendServer.ApiError {
        return Store.s(user(), "user_id");
    }

    /** Starts a session for the user and sets its cookie on the answer. */
    void login(JsonObject user) {
        setCookie = Store.SESSION_COOKIE + "=" + store.newSession(user) + "; Path=/; HttpOnly";
    }

    /** A parameter of p (or a plain form field), "" when absent. */
    String str(String name) {
        JsonElement e = p.get(name);
        if (e == null || e.isJsonNull()) {
            return form.containsKey(name) ? form.get(name) : "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A parameter that must be given; error type 1 when it is missing or empty. */
    String need(String name) throws BackendServer.ApiError {
        String v = str(name).trim();
        if (v.isEmpty()) {
            throw new BackendServer.ApiError("1", "缺少参数: " + name);
        }
        return v;
    }

    int page() {
        int page = Store.i(n, "currPage");
        return page < 1 ? 1 : page;
    }

    int perPage() {
        int per = Store.i(n, "perPage");
        return per < 1 ? 10 : per;
    }
}
