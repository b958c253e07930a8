/*
 * Part of the backend stand-in (see BackendServer): its state, in memory. Seeded from one plain data file,
 * stubs/backend/seed.json (or the file named by -Dbackend.seed): collections of JSON objects whose field
 * names are the app's own (@SerializedName) names. Also holds the sessions, tokens, SMS codes and uploads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public class Store {

    static final String SESSION_COOKIE = "PHPSESSID";
    /** A session ends after this long without a request (the app wakes it every 15 minutes). */
    static final long SESSION_IDLE_MS = 30 * 60 * 1000L;
    /** The api_token of a login lasts this long; loginByTokenWakeUp then answers "token expired". */
    static final long TOKEN_LIFE_MS = 30L * 24 * 3600 * 1000L;
    private static final long CODE_LIFE_MS = 10 * 60 * 1000L;

    private final JsonObject db;
    private final Map<String, String[]> sessions = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(JsonObject db) {
        this.db = db;
    }

    static Store load() throws IOException {
        Path seed = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        return new Store(new JsonParser().parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    // ---- collections

    JsonArray coll(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    JsonObject obj(String name) {
        return db.getAsJsonObject(name);
    }

    JsonArray users() {
        return coll("users");
    }

    List<JsonObject> all(String coll, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(coll)) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject find(String coll, String field, String value) {
        for (JsonElement e : coll(coll)) {
            if (value != null && value.equals(s(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Finds by field, or fails with error type 2 and the given text. */
    JsonObject get(String coll, String field, String value, String notFound) throws BackendServer.ApiError {
        JsonObject o = find(coll, field, value);
        if (o == null) {
            throw new BackendServer.ApiError("2", notFound);
        }
        return o;
    }

    /** Adds the object with the next free numeric id in idField, and returns it. */
    JsonObject insert(String coll, String idField, JsonObject o) {
        long max = 0;
        for (JsonElement e : coll(coll)) {
            try {
                max = Math.max(max, Long.parseLong(s(e.getAsJsonObject(), idField)));
            } catch (NumberFormatException ignored) {
            }
        }
        o.addProperty(idField, String.valueOf(max + 1));
        coll(coll).add(o);
        return o;
    }

    void remove(String coll, JsonObject o) {
        coll(coll).remove(o);
    }

    // ---- sessions, tokens, codes

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String newSession(JsonObject user) {
        String id = token();
        sessions.put(id, new String[]{s(user, "user_id"), String.valueOf(System.currentTimeMillis())});
        return id;
    }

    JsonObject sessionUser(String sessionId) {
        String[] s = sessionId == null ? null : sessions.get(sessionId);
        if (s == null) return null;
        long now = System.currentTimeMillis();
        if (now - Long.parseLong(s[1]) > SESSION_IDLE_MS) {
            sessions.remove(sessionId);
            return null;
        }
        s[1] = String.valueOf(now);
        return find("users", "user_id", s[0]);
    }

    /** Ends every session of the user (password change, account cancelled). */
    void endSessions(String userId) {
        sessions.values().removeIf(s -> s[0].equals(userId));
    }

    JsonObject userByAccessToken(String token) {
        return token == null || token.isEmpty() ? null : find("users", "access_token", token);
    }

    /** Issues a six-digit SMS code for the number and purpose; the code is printed on the console. */
    String issueCode(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "#" + purpose, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE_MS)});
        System.out.println("[backend] SMS code for " + mobile + " (purpose " + purpose + "): " + code);
        return code;
    }

    /** Checks and uses up the code; error type 4 when wrong or expired. */
    void checkCode(String mobile, String purpose, String code) throws BackendServer.ApiError {
        String[] c = smsCodes.get(mobile + "#" + purpose);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis() || !c[0].equals(code)) {
            throw new BackendServer.ApiError("4", "验证码错误或已过期");
        }
        smsCodes.remove(mobile + "#" + purpose);
    }

    // ---- uploads

    /** Stores an uploaded file and answers its path, to be served back under the image URL. */
    String saveFile(byte[] bytes, String name) {
        String ext = name != null && name.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        String path = "uploads/" + token().substring(0, 12) + ext;
        files.put(path, bytes);
        return path;
    }

    /** Serves the bytes under the path (a release's APK, say). */
    void putFile(String path, byte[] bytes) {
        files.put(path, bytes);
    }

    /** An uploaded file; the seed's own images (uploads/seed/...) are plain one-colour placeholders. */
    byte[] file(String path) {
        if (files.containsKey(path) || !path.startsWith("uploads/seed/")) {
            return files.get(path);
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (path.hashCode() & 0x7f7f7f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }

    // ---- answers

    /** The app's ListData page: totalcount, totalpage, currentpage, perpage, listdate. */
    static JsonObject page(List<?> items, Req r) {
        int per = r.perPage();
        int page = r.page();
        JsonObject out = new JsonObject();
        out.addProperty("totalcount", items.size());
        out.addProperty("totalpage", (items.size() + per - 1) / per);
        out.addProperty("currentpage", page);
        out.addProperty("perpage", per);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(items.size(), page * per); i++) {
            list.add(BackendServer.GSON.toJsonTree(items.get(i)));
        }
        out.add("listdate", list);
        return out;
    }

    /** A copy of the named fields of o. */
    static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (o.has(f)) out.add(f, o.get(f).deepCopy());
        }
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
