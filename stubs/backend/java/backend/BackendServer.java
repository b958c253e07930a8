/*
 * Stand-in for the app's own HTTP backend (the mall API at {site}index.php/_BUSINESS/Api/ and the tribe
 * API), which cannot be had. A small working server on 127.0.0.1, written from the app's Retrofit
 * interfaces, request classes and response models: it keeps its state in memory (seeded from
 * stubs/backend/seed.json, see Store) and computes every answer from that state.
 *
 * The app reaches it as an HTTP proxy (the JVM's http.proxyHost/http.proxyPort), so requests arrive with
 * absolute URIs such as "POST http://www.api-host.example/index.php/_BUSINESS/Api_B/system/versionControl";
 * versionControl then answers this server's own address as the site, api, image and tribe URLs.
 * Every answer is the app's HttpResult envelope: {"responseMessage": {...}, "data": ...}.
 * HTTPS (a proxy CONNECT, e.g. to WeChat's sign-in API) is not answered: the connection is closed, as
 * sign-in and billing services are not rebuilt here.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One endpoint: computes the "data" of the answer, or throws ApiError. */
    public interface Handler {
        Object handle(Req r) throws ApiError;
    }

    /** An error answer: responseMessage with messageType "error" and the given errorType. */
    public static class ApiError extends Exception {
        final String type;

        public ApiError(String type, String message) {
            super(message);
            this.type = type;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String API = "/_business/api/";
    private static final String API_B = "/_business/api_b/";

    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    final Store store;

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        SystemApi.register(this);
        AccountApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        DemandApi.register(this);
        TribeApi.register(this);
        TribeManageApi.register(this);
        ChatApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Starts the server on the port (0: any free port), seeded from seed.json. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, Store.load());
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot start on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** This server's own address, as the app is to call it after versionControl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Registers an endpoint by its path below index.php/_BUSINESS/Api/ (case is ignored, as the app mixes "User/" and "user/"). */
    void on(String path, Handler handler) {
        routes.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** Registers an endpoint whose success the app shows as a toast: the answer carries the text done. */
    void on(String path, String done, Handler handler) {
        on(path, r -> {
            Object data = handler.handle(r);
            if (r.answerMessage.isEmpty()) r.answerMessage = done;
            return data;
        });
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath() == null ? "/" : URLDecoder.decode(uri.getRawPath(), "UTF-8");
            if ("GET".equals(ex.getRequestMethod()) && path.contains("/uploads/")) {
                byte[] file = store.file(path.substring(path.indexOf("/uploads/") + 1));
                if (file == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg", file);
                }
                return;
            }
            String lower = path.toLowerCase(Locale.ROOT);
            if ("GET".equals(ex.getRequestMethod()) && lower.contains("/goods/detailapp/")) {
                send(ex, 200, "text/html; charset=utf-8", ShopApi.detailPage(this, path));
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && lower.contains("/corporate/card_package/details/")) {
                send(ex, 200, "text/html; charset=utf-8", OrderApi.couponPage(this, path));
                return;
            }
            int at = Math.max(lower.lastIndexOf(API), lower.lastIndexOf(API_B));
            Handler handler = null;
            String key = null;
            if (at >= 0) {
                key = lower.substring(lower.indexOf('/', at + 11) + 1);
                handler = routes.get(key);
            }
            if (handler == null) {
                send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req(this, ex, path, key);
            JsonObject answer = new JsonObject();
            synchronized (store) {
                try {
                    Object data = handler.handle(req);
                    answer.add("responseMessage", message("success", req.answerType, req.answerMessage));
                    answer.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
                } catch (ApiError e) {
                    answer.add("responseMessage", message("error", e.type, e.getMessage()));
                    answer.add("data", JsonNull.INSTANCE);
                }
            }
            if (req.setCookie != null) {
                ex.getResponseHeaders().add("Set-Cookie", req.setCookie);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The responseMessage the app reads: HttpRequestBuilderImpl and BaseResultCallback read
     * messageType/errorType/errorMessage, RxRetrofitManager and RxRequestResults read status/code/message.
     * A success's text is what the app shows of it ("" where it shows nothing).
     */
    static JsonObject message(String type, String errorType, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("messageType", type);
        m.addProperty("errorType", errorType);
        m.addProperty("errorMessage", text);
        m.addProperty("status", type);
        m.addProperty("code", "success".equals(type) ? "0" : errorType);
        m.addProperty("message", text);
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the server alone: `BackendServer [port]` (default 8090). */
    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        JsonObject user = server.store.users().get(0).getAsJsonObject();
        System.out.println("backend stand-in listening on " + server.baseUrl()
                + " (use it as the app's HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port() + ")");
        System.out.println("seeded login: " + Store.s(user, "mobile") + " / " + Store.s(user, "password")
                + ", pay password " + Store.s(user, "pay_password"));
    }

    /** Parses a JSON form field such as p or n; an absent or empty one is an empty object. */
    static JsonObject parseObject(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement e = new JsonParser().parse(json);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }
}
