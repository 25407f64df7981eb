/*
 * Stand-in for the app's backend (ServerApi, base .../napp/), which can't be had: a small HTTP server
 * on this machine with in-memory state. Every business call posts to the base URL and names its
 * operation in the parameter "op"; each domain registers its operations in its own *Ops class.
 * Replies are {"status":..,"msg":..,"data":..} as BaseModel reads them.
 */
package com.eltetix.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {

    /** One operation: reads the request, changes the state, returns the reply's data. */
    public interface Op {
        Object run(Request r);
    }

    /** A refusal with the status code the app handles (10026 log in again, 500, 600, 10023, ...). */
    public static class ApiError extends RuntimeException {
        public final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final State state = new State();
    private final Map<String, Op> ops = new ConcurrentHashMap<>();
    private HttpServer http;

    public void register(String name, Op op) {
        ops.put(name, op);
    }

    /** The operation registered under the name so far, or null. */
    public Op op(String name) {
        return ops.get(name);
    }

    /** Starts on a free local port with every domain's operations. */
    public static StubServer start() throws IOException {
        StubServer s = new StubServer();
        Ops.registerAll(s);
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newCachedThreadPool());
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public String origin() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** What the app's base-URL setting is pointed at. */
    public String baseUrl() {
        return origin() + "/napp/";
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                byte[] body = state.files.get(path.substring("/files/".length()));
                send(ex, body == null ? 404 : 200, body == null ? new byte[0] : body, "application/octet-stream");
                return;
            }
            Request r = new Request(this, path);
            r.readQuery(ex.getRequestURI().getRawQuery());
            r.readBody(ex.getRequestHeaders().getFirst("Content-Type"), readAll(ex.getRequestBody()));
            String name = r.params.containsKey("op") ? r.param("op") : path.replaceAll("/+", "/");
            Op op = ops.get(name);
            Map<String, Object> reply = new LinkedHashMap<>();
            if (op == null) {
                reply.put("status", 404);
                reply.put("msg", "unknown operation " + name);
            } else {
                try {
                    Object data = op.run(r);
                    if (data instanceof Page) {
                        send(ex, 200, ((Page) data).html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                        return;
                    }
                    reply.put("status", 0);
                    reply.put("msg", "ok");
                    reply.put("data", data);
                } catch (ApiError e) {
                    reply.put("status", e.status);
                    reply.put("msg", e.getMessage());
                }
            }
            send(ex, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /** A web page (agreement, rules) served as HTML rather than JSON. */
    public static class Page {
        final String html;

        public Page(String title, String body) {
            html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3><p>" + body + "</p></body></html>";
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The parameters of one call, from its query, JSON body, form or multipart parts. */
    public static class Request {
        public final StubServer server;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** Uploaded files: part name -> URL the server serves them under. */
        public final Map<String, String> files = new LinkedHashMap<>();

        Request(StubServer server, String path) {
            this.server = server;
            this.path = path;
        }

        public String param(String key) {
            return params.get(key);
        }

        public String param(String key, String def) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? def : v;
        }

        public int intParam(String key, int def) {
            String v = params.get(key);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(1, "bad " + key);
            }
        }

        public String require(String key) {
            String v = params.get(key);
            if (v == null || v.trim().isEmpty()) throw new ApiError(1, key + " is required");
            return v;
        }

        /** The signed-in user: its token must match, or the app is told to log in again. */
        public State.User user() {
            State.User u = server.state.byToken(params.get("token"));
            if (u == null) throw new ApiError(10026, "请重新登录");
            return u;
        }

        void readQuery(String raw) {
            if (raw == null) return;
            for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                params.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        void readBody(String type, byte[] body) {
            if (body.length == 0 || type == null) return;
            if (type.startsWith("application/json")) {
                Map<String, Object> m = GSON.fromJson(new String(body, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Object>>() {}.getType());
                if (m != null) m.forEach((k, v) -> params.put(k, plain(v)));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                readQuery(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                readMultipart(type.substring(type.indexOf("boundary=") + 9), body);
            }
        }

        private static String plain(Object v) {
            if (v == null) return null;
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return v instanceof String ? (String) v : GSON.toJson(v);
        }

        private void readMultipart(String boundary, byte[] body) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + boundary)) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h);
                String content = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
                String name = field(head, "name");
                if (name == null) continue;
                if (field(head, "filename") != null) {
                    byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    String id = server.state.nextId() + "_" + field(head, "filename").replaceAll("[^\\w.]", "_");
                    server.state.files.put(id, bytes);
                    String url = server.origin() + "/files/" + id;
                    files.merge(name, url, (a, b) -> a + "," + b);
                } else {
                    params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }

        private static String field(String head, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(key + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }
    }
}
