// Stands in for the app's REST backend (the core/v1 and frc/v1 APIs, storage and the chat server) on a
// loopback port: JDK HttpServer, data kept in memory as JSON documents. Written from the app's callers and
// shared/notes/api.md. Not part of the app: tests and the start command run it from the test class path.
package com.bellenor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendStandIn {
    private static HttpServer server;
    private static String base;

    private BackendStandIn() {
    }

    /** Starts the server on 127.0.0.1 at a free port (once) and returns its root URL, e.g. http://127.0.0.1:40123/ */
    public static synchronized URL start() throws IOException {
        if (server == null) {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.createContext("/", BackendStandIn::handle);
            s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            base = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            Routes.install(base);
            server = s;
        }
        return new URL(base);
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The codes the server has "sent" by SMS or e-mail, newest last: {to, code}. */
    public static List<JsonObject> outbox() {
        return Accounts.outbox;
    }

    public static void main(String[] args) throws Exception {
        System.out.println("backend stand-in at " + start());
        Thread.currentThread().join();
    }

    /** One request: method, path (no leading or trailing slash), query, headers and body. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final HttpExchange exchange;
        final byte[] raw;
        List<String> vars = new ArrayList<>();
        String me;

        Call(HttpExchange x, byte[] raw) {
            exchange = x;
            this.raw = raw;
            method = x.getRequestMethod();
            String p = x.getRequestURI().getRawPath();
            while (p.startsWith("/")) p = p.substring(1);
            while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
            path = decode(p);
            String q = x.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    String k = decode(i < 0 ? pair : pair.substring(0, i));
                    query.computeIfAbsent(k, key -> new ArrayList<>()).add(i < 0 ? "" : decode(pair.substring(i + 1)));
                }
            }
        }

        String q(String key) {
            List<String> v = query.get(key);
            return v == null ? null : v.get(0);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String var(int i) {
            return vars.get(i);
        }

        JsonElement json() {
            String s = new String(raw, StandardCharsets.UTF_8).trim();
            return s.isEmpty() ? new JsonObject() : JsonParser.parseString(s);
        }

        JsonObject obj() {
            JsonElement e = json();
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String str(String key) {
            JsonElement e = obj().get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    /** An answer: status, JSON body (or raw bytes) and extra headers. */
    static final class Reply {
        final int status;
        final JsonElement body;
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        Reply header(String name, Object value) {
            headers.put(name, String.valueOf(value));
            return this;
        }
    }

    static Reply ok(JsonElement body) {
        return new Reply(200, body == null ? new JsonObject() : body);
    }

    /** The error body the client parses into ApiError / BellenorError: errorCode, errorKey, message. */
    static Reply error(int status, int code, String key, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorKey", key);
        o.addProperty("message", message);
        return new Reply(status, o);
    }

    private static void handle(HttpExchange x) throws IOException {
        Reply reply;
        try (InputStream in = x.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            Call call = new Call(x, buf.toByteArray());
            synchronized (BackendStandIn.class) {
                reply = Routes.dispatch(call);
                // written under the lock: the body is often a stored document that another call may be changing
                if (reply.bytes == null) reply.bytes = reply.body.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Routes.NotFound e) {
            reply = error(404, 404, "notFound", "No " + e.getMessage());
        } catch (RuntimeException e) {
            reply = error(400, 400, "badRequest", String.valueOf(e.getMessage()));
        }
        byte[] out = reply.bytes != null ? reply.bytes : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", reply.type);
        reply.headers.forEach((k, v) -> x.getResponseHeaders().set(k, v));
        x.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
