/*
 * Runs a local HTTP server that the app's requests reach through the JVM proxy properties, and
 * replies from per-path queues of ready-made HttpResult JSON. A test constructs it, which starts
 * it and sets the proxy. It then queues answers with answer(), drives the app, reads calls or
 * paths(), and finally calls stop(), which also clears the proxy settings. handle() runs on the
 * server's threads: it records each request, then takes the next queued answer for its path, and a
 * path with no answer left gets a 404. await() pumps the Robolectric main looper so callbacks
 * posted there run while the test waits.
 */
package com.dorrivel.lib;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.function.BooleanSupplier;

/**
 * A test server the app reaches as its HTTP proxy (the JVM's http.proxyHost/http.proxyPort), with
 * the hosts in the code unchanged. It answers each path (the part after the API prefix) with the
 * answers queued for it, in order, and records what it was sent.
 */
public class ScriptedServer {

    /** A request as it arrived: path after the API prefix, decoded form field "p", Cookie header. */
    public static class Call {
        public String path;
        public String p;
        public String cookie;
    }

    private final HttpServer http;
    /**
     * Per path, the answers still to give; in each array the first element is the JSON body and
     * the rest are Set-Cookie values.
     */
    private final Map<String, Queue<String[]>> answers = new HashMap<>();
    /**
     * Every request received, in arrival order; handle() appends to it on a server thread while
     * holding its lock, so readers lock it too, as paths() does.
     */
    public final List<Call> calls = new ArrayList<>();

    public ScriptedServer() throws Exception {
        // Port 0 lets the OS pick a free port; the port actually bound is read back for the proxy
        // setting.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context for "/" catches every path, since a proxied request keeps its full original
        // path.
        http.createContext("/", this::handle);
        http.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getAddress().getPort()));
        // An empty list means no host bypasses the proxy, so every HTTP request reaches this
        // server.
        System.setProperty("http.nonProxyHosts", "");
    }

    public void stop() {
        http.stop(0);
        // Clearing the properties after stopping keeps later requests in the same JVM from going
        // to a closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
    }

    /** Queues an HttpResult answer: messageType/status, errorType/code, message, data JSON. */
    public ScriptedServer answer(String path, String type, String errorType, String message, String data, String... setCookie) {
        // Each value goes under two keys (messageType and status, errorType and code, errorMessage
        // and message), so the app finds it under either; the strings are inserted as they are,
        // and data must already be JSON, such as "null" or an object.
        String json = "{\"responseMessage\":{\"messageType\":\"" + type + "\",\"status\":\"" + type
                + "\",\"errorType\":\"" + errorType + "\",\"code\":\"" + errorType + "\",\"errorMessage\":\"" + message
                + "\",\"message\":\"" + message + "\"},\"data\":" + data + "}";
        // Example: answer(p, "success", "", "", data, "A=1", "B=2") queues the array {json, "A=1",
        // "B=2"}.
        String[] answer = new String[1 + setCookie.length];
        answer[0] = json;
        System.arraycopy(setCookie, 0, answer, 1, setCookie.length);
        // Answers for one path queue in call order, and each request consumes the oldest;
        // returning this lets a test chain answers.
        answers.computeIfAbsent(path, k -> new ArrayDeque<>()).add(answer);
        return this;
    }

    public List<String> paths() {
        List<String> paths = new ArrayList<>();
        // Copying under the lock gives a snapshot that handle() cannot change while it is being
        // built.
        synchronized (calls) {
            for (Call call : calls) {
                paths.add(call.path);
            }
        }
        return paths;
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        Call call = new Call();
        String path = exchange.getRequestURI().getPath();
        // Keeps what follows "/Api/", so "/x/Api/User/login" gives "User/login"; with no "/Api/"
        // present, indexOf returns -1 and the substring starts at index 4.
        call.path = path.substring(path.indexOf("/Api/") + 5);
        call.cookie = exchange.getRequestHeaders().getFirst("Cookie");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        // Splits the form body on "&" and keeps only the "p" field, URL-decoded; if "p" occurs
        // twice, the last one wins.
        for (String field : body.split("&")) {
            if (field.startsWith("p=")) {
                call.p = URLDecoder.decode(field.substring(2), "UTF-8");
            }
        }
        // The call is recorded before any reply is written, so by the time the client sees an
        // answer its request is already in calls.
        synchronized (calls) {
            calls.add(call);
        }
        Queue<String[]> queue = answers.get(call.path);
        // poll() returns null on an empty queue, so an unknown path and a used-up one both fall
        // through to the 404.
        String[] answer = queue == null ? null : queue.poll();
        if (answer == null) {
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        // Index 0 is the body; each further element becomes its own Set-Cookie header.
        for (int i = 1; i < answer.length; i++) {
            exchange.getResponseHeaders().add("Set-Cookie", answer[i]);
        }
        byte[] bytes = answer[0].getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // The byte length of the UTF-8 encoding, not the character count, is sent as the content
        // length.
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    /** Runs the main looper until the condition holds (at most 60 s). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The 60 s deadline is wall-clock time; the condition is checked before each pump, so a
        // condition that already holds returns at once.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs what the app posted to the main looper, such as result callbacks, then sleeps
            // briefly to let the server and worker threads progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
