// Stand-in (stubs/) for the app's backend and realtime services, which can't be had here: see BackendServer.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in backend (stubs/): a small in-memory HTTP server for the app's REST API
 * (almerio.service.AlmerioApi), bound to 127.0.0.1. Every reply is computed from the state in
 * {@link Store} and the request; hrefs in "_links" point back at this server. The caller's token
 * travels in "Authorization: &lt;token&gt;" ("Bearer " prefix and "X-Auth-Token" accepted too); login
 * and sign-up hand it out in the response headers "X-Auth-Token" and "Authorization".
 * Errors come as JMS form errors (400) or HTTP errors ({"error":{...}}), the shapes the app's
 * ErrorHandler reads. Run on its own, with the realtime stand-in {@link Realtime} beside it:
 * {@code java -cp <classes>:gson.jar:java-websocket.jar backend.BackendServer 8080 [8081]}.
 */
public class BackendServer {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Receives the realtime events (chat messages, stats, notifications) the backend emits. */
    public interface Events {
        void trigger(String channel, String event, JsonElement data);
    }

    static class Route {
        String verbs;
        Pattern pattern;
        boolean auth;
        Handler handler;
    }

    static class Reply {
        int status;
        byte[] body = new byte[0];
        String type = "application/json";
        Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status) {
            this.status = status;
        }
    }

    static class ApiError extends RuntimeException {
        final int status;
        final JsonObject body;

        ApiError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    final Store store;
    final Api api;
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Route> routes = new ArrayList<>();
    final String pusherKey = Long.toHexString(Double.doubleToLongBits(Math.random()));
    final String pusherSecret = java.util.UUID.randomUUID().toString();
    String realtimeHost = "127.0.0.1";
    int realtimePort = 0;
    Events events = (channel, event, data) -> { };

    public BackendServer(int port) throws IOException {
        this(new Store(), port);
    }

    public BackendServer(Store store, int port) throws IOException {
        this.store = store;
        this.api = new Api(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        api.register();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        int realtimePort = Integer.parseInt(args.length > 1 ? args[1] : System.getProperty("realtime.port", String.valueOf(port == 0 ? 0 : port + 1)));
        BackendServer server = new BackendServer(port).start();
        Realtime realtime = Realtime.attach(server, realtimePort);
        System.out.println("Backend stand-in listening at " + server.getBaseUrl() + ", realtime (Pusher protocol) at ws://127.0.0.1:" + realtime.getPort());
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Store getStore() {
        return store;
    }

    /** Points the API index's realtime settings at a Pusher-protocol server and hands it the events. */
    public void setRealtime(String host, int port, Events events) {
        this.realtimeHost = host;
        this.realtimePort = port;
        this.events = events;
    }

    void on(String verbs, String template, boolean auth, Handler handler) {
        Route route = new Route();
        route.verbs = verbs;
        route.pattern = Pattern.compile(template.replaceAll("\\{[a-z]+\\}", "([^/]+)"));
        route.auth = auth;
        route.handler = handler;
        routes.add(route);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(new Req(exchange));
        } catch (ApiError e) {
            reply = json(e.status, e.body);
        } catch (Exception e) {
            e.printStackTrace();
            reply = json(500, httpError(500, "Internal Server Error", null));
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean empty = reply.status == 204 || reply.body.length == 0;
        if (!empty) {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
        }
        exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!empty) {
                out.write(reply.body);
            }
        }
    }

    private Reply dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!(" " + route.verbs + " ").contains(" " + r.method + " ")) {
                continue;
            }
            for (int i = 1; i <= m.groupCount(); i++) {
                r.params.add(URLDecoder.decode(m.group(i), "UTF-8"));
            }
            if (route.auth) {
                r.me = store.byToken(r.token());
                if (r.me == null) {
                    throw new ApiError(401, jmsMessage(401, r.token() == null ? "JWT Token not found" : "Invalid JWT Token"));
                }
                r.me.lastActive = new java.util.Date();
            }
            Object result;
            synchronized (store) {
                result = route.handler.handle(r);
            }
            if (result instanceof Reply) {
                return (Reply) result;
            }
            return result == null ? new Reply(204) : json(200, (JsonElement) result);
        }
        if (pathKnown) {
            throw new ApiError(405, httpError(405, "Method Not Allowed", null));
        }
        throw new ApiError(404, httpError(404, "No route found for \"" + r.method + " " + r.path + "\"", null));
    }

    Reply json(int status, JsonElement body) {
        Reply reply = new Reply(status);
        reply.body = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        return reply;
    }

    /** {"error":{"code":..,"message":..,"error_codes":[..]}}, the HTTPErrors shape. */
    static JsonObject httpError(int status, String message, String code) {
        JsonObject error = new JsonObject();
        error.addProperty("code", status);
        error.addProperty("message", message);
        JsonArray codes = new JsonArray();
        if (code != null) {
            codes.add(code);
        }
        error.add("error_codes", codes);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }

    static JsonObject jmsMessage(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("message", message);
        return body;
    }

    static ApiError fail(int status, String code) {
        return new ApiError(status, httpError(status, code, code));
    }

    /**
     * A 400 in the JMSErrors shape: {"code":400,"message":"Validation Failed","errors":{"error_codes":[],
     * "children":{field:{"errors":[message],"error_codes":[code]}}}}.
     */
    static ApiError invalid(String field, String code, String message) {
        JsonObject child = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        child.add("errors", messages);
        JsonArray codes = new JsonArray();
        codes.add(code);
        child.add("error_codes", codes);
        JsonObject children = new JsonObject();
        children.add(field, child);
        JsonObject errors = new JsonObject();
        errors.add("error_codes", new JsonArray());
        errors.add("children", children);
        JsonObject body = jmsMessage(400, "Validation Failed");
        body.add("errors", errors);
        return new ApiError(400, body);
    }

    /**
     * Answers one page of a newest-first list: "quantity" items (30 unless given) after the item
     * named by "older_than", with a Link header to the next page while older items remain.
     */
    <T> Reply page(Req r, List<T> items, Function<T, String> id, Function<T, JsonElement> view) {
        int quantity = Math.max(1, Math.min(100, r.intQuery("quantity", 30)));
        int start = 0;
        String older = r.query.get("older_than");
        if (older != null) {
            start = items.size();
            for (int i = 0; i < items.size(); i++) {
                if (id.apply(items.get(i)).equals(older)) {
                    start = i + 1;
                }
            }
        }
        int end = Math.min(items.size(), start + quantity);
        JsonArray array = new JsonArray();
        for (T item : items.subList(start, end)) {
            array.add(view.apply(item));
        }
        Reply reply = json(200, array);
        if (end < items.size()) {
            StringBuilder next = new StringBuilder(r.base()).append(r.path.substring(1)).append('?');
            for (Map.Entry<String, String> q : r.query.entrySet()) {
                if (!q.getKey().equals("older_than")) {
                    next.append(enc(q.getKey())).append('=').append(enc(q.getValue())).append('&');
                }
            }
            next.append("older_than=").append(id.apply(items.get(end - 1)));
            reply.headers.put("Link", "<" + next + ">; rel=\"next\"");
        }
        return reply;
    }

    static String enc(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: method, normalized path, query, body, headers, path parameters and caller. */
    class Req {
        final HttpExchange exchange;
        final String method, path;
        final Map<String, String> query = new LinkedHashMap<>();
        final List<String> params = new ArrayList<>();
        final byte[] body;
        Store.Account me;

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod().toUpperCase();
            String p = exchange.getRequestURI().getRawPath().replaceAll("/+", "/");
            path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            body = exchange.getRequestBody().readAllBytes();
        }

        String param(int i) {
            return params.get(i);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String token() {
            String t = header("Authorization");
            if (t == null) {
                t = header("X-Auth-Token");
            }
            if (t != null && t.regionMatches(true, 0, "Bearer ", 0, 7)) {
                t = t.substring(7);
            }
            return t == null || t.trim().isEmpty() ? null : t.trim();
        }

        /** The base URL as the client reached this server, so that links work from its side. */
        String base() {
            String host = header("Host");
            return "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";
        }

        int intQuery(String name, int fallback) {
            try {
                return query.containsKey(name) ? Integer.parseInt(query.get(name)) : fallback;
            } catch (NumberFormatException e) {
                throw invalid(name, "INVALID_NUMBER", "This value is not a valid number.");
            }
        }

        JsonElement json() {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                return e == null ? JsonNull.INSTANCE : e;
            } catch (JsonParseException e) {
                throw invalid("body", "INVALID_JSON", "The request body is not valid JSON.");
            }
        }

        JsonObject object() {
            JsonElement e = json();
            if (!e.isJsonObject()) {
                throw invalid("body", "INVALID_JSON", "The request body must be a JSON object.");
            }
            return e.getAsJsonObject();
        }

        Map<String, String> form() {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(new String(body, StandardCharsets.UTF_8), form);
            return form;
        }
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                throw invalid("query", "INVALID_ENCODING", "Malformed URL encoding.");
            }
        }
    }
}
