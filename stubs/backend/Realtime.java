// Stand-in (stubs/) for the app's backend and realtime services, which can't be had here: see BackendServer.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pusher.java_websocket.WebSocket;
import com.pusher.java_websocket.handshake.ClientHandshake;
import com.pusher.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in realtime service (stubs/): a small Pusher-protocol (version 7) WebSocket server on
 * 127.0.0.1 for the app's pusher-java-client. It establishes connections for the key of the
 * backend's API index, subscribes private and presence channels whose auth the backend signed at
 * /pusher/auth, keeps presence members, relays client events and delivers the backend's events.
 */
public class Realtime extends WebSocketServer implements BackendServer.Events {

    private final BackendServer backend;
    private final Random random = new Random();
    private final Map<WebSocket, String> sockets = new HashMap<>();
    /**
     * channel -> subscribed connection -> its presence member ({"user_id","user_info"}, or empty). Also the lock of
     * the handlers: WebSocketServer.stop holds the server's own lock while it waits for connections to close.
     */
    private final Map<String, Map<WebSocket, JsonObject>> channels = new HashMap<>();

    private Realtime(BackendServer backend, int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.backend = backend;
    }

    /** Starts the server on the port (0 = any free one) and points the backend's API index at it. */
    public static Realtime attach(BackendServer backend, int port) throws InterruptedException {
        Realtime realtime = new Realtime(backend, port);
        realtime.start();
        for (int i = 0; i < 100 && realtime.getPort() == 0; i++) {
            Thread.sleep(20);
        }
        backend.setRealtime("127.0.0.1", realtime.getPort(), realtime);
        return realtime;
    }

    static JsonObject message(String event, String channel, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("event", event);
        if (channel != null) o.addProperty("channel", channel);
        o.addProperty("data", data);
        return o;
    }

    @Override
    public void onOpen(WebSocket ws, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        // Only the app key prefix of the path is checked; the protocol version and client query
        // that Pusher reads are ignored, so any version connects here, while Pusher refuses
        // unsupported versions with error 4007.
        if (path == null || !path.startsWith("/app/" + backend.pusherKey)) {
            ws.send(message("pusher:error", null, "{\"code\":4001,\"message\":\"Application does not exist\"}").toString());
            ws.close(4001, "Application does not exist");
            return;
        }
        String socketId = random.nextInt(1000000) + "." + random.nextInt(1000000);
        synchronized (channels) {
            sockets.put(ws, socketId);
        }
        ws.send(message("pusher:connection_established", null, "{\"socket_id\":\"" + socketId + "\",\"activity_timeout\":120}").toString());
    }

    @Override
    public void onMessage(WebSocket ws, String text) {
        synchronized (channels) {
            JsonObject msg;
            try {
                msg = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                ws.send(message("pusher:error", null, "{\"code\":4200,\"message\":\"Invalid message\"}").toString());
                return;
            }
            String event = Api.str(msg, "event");
            JsonElement data = msg.get("data");
            if (data != null && data.isJsonPrimitive()) {
                try {
                    data = JsonParser.parseString(data.getAsString());
                } catch (RuntimeException ignored) {
                    // client event payloads may be plain text
                }
            }
            JsonObject body = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
            // Only the client's pings are answered; this server never pings idle connections
            // itself, unlike Pusher, which does so after the activity timeout.
            if ("pusher:ping".equals(event)) {
                ws.send(message("pusher:pong", null, "{}").toString());
            } else if ("pusher:subscribe".equals(event)) {
                subscribe(ws, Api.str(body, "channel"), Api.str(body, "auth"), Api.str(body, "channel_data"));
            } else if ("pusher:unsubscribe".equals(event)) {
                unsubscribe(ws, Api.str(body, "channel"));
            } else if (event != null && event.startsWith("client-")) {
                String channel = Api.str(msg, "channel");
                Map<WebSocket, JsonObject> members = channel == null ? null : channels.get(channel);
                // Client events are accepted on any private or presence channel the connection has
                // joined; Pusher also requires them to be enabled in the app's settings.
                if (members == null || !members.containsKey(ws) || !(channel.startsWith("private-") || channel.startsWith("presence-"))) {
                    ws.send(message("pusher:error", null, "{\"code\":null,\"message\":\"Client event rejected - only supported on private and presence channels\"}").toString());
                    return;
                }
                JsonObject out = message(event, channel, msg.get("data") == null ? "{}" : msg.get("data").isJsonPrimitive() ? msg.get("data").getAsString() : msg.get("data").toString());
                if (members.get(ws).has("user_id")) out.add("user_id", members.get(ws).get("user_id"));
                // Client events are relayed without a rate limit, whereas Pusher caps how many a
                // single connection may send per second.
                for (WebSocket other : members.keySet()) {
                    if (other != ws) other.send(out.toString());
                }
            }
        }
    }

    private void subscribe(WebSocket ws, String channel, String auth, String channelData) {
        if (channel == null) {
            return;
        }
        boolean presence = channel.startsWith("presence-");
        if (presence || channel.startsWith("private-")) {
            String expected;
            try {
                expected = backend.pusherKey + ":" + Api.sign(backend.pusherSecret, sockets.get(ws) + ":" + channel + (presence ? ":" + channelData : ""));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            if (!expected.equals(auth)) {
                ws.send(message("pusher:subscription_error", channel, "{\"type\":\"AuthError\",\"error\":\"Invalid signature\",\"status\":401}").toString());
                return;
            }
        }
        Map<WebSocket, JsonObject> members = channels.computeIfAbsent(channel, c -> new LinkedHashMap<>());
        JsonObject member = presence ? JsonParser.parseString(channelData).getAsJsonObject() : new JsonObject();
        boolean newUser = presence && !present(members, member.get("user_id"));
        // Presence channels take any number of members here; Pusher limits a presence channel to
        // 100 members.
        members.put(ws, member);
        String data = "{}";
        if (presence) {
            JsonObject hash = new JsonObject();
            com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
            for (JsonObject m : members.values()) {
                String id = m.get("user_id").getAsString();
                if (!hash.has(id)) {
                    ids.add(id);
                    hash.add(id, m.has("user_info") ? m.get("user_info") : new JsonObject());
                }
            }
            JsonObject p = new JsonObject();
            p.add("ids", ids);
            p.add("hash", hash);
            p.addProperty("count", ids.size());
            JsonObject wrapper = new JsonObject();
            wrapper.add("presence", p);
            data = wrapper.toString();
        }
        ws.send(message("pusher_internal:subscription_succeeded", channel, data).toString());
        if (newUser) {
            for (WebSocket other : members.keySet()) {
                if (other != ws) other.send(message("pusher_internal:member_added", channel, member.toString()).toString());
            }
        }
    }

    private static boolean present(Map<WebSocket, JsonObject> members, JsonElement userId) {
        for (JsonObject m : members.values()) {
            if (m.has("user_id") && m.get("user_id").equals(userId)) return true;
        }
        return false;
    }

    private void unsubscribe(WebSocket ws, String channel) {
        Map<WebSocket, JsonObject> members = channel == null ? null : channels.get(channel);
        JsonObject member = members == null ? null : members.remove(ws);
        if (member == null) {
            return;
        }
        if (member.has("user_id") && !present(members, member.get("user_id"))) {
            JsonObject gone = new JsonObject();
            gone.add("user_id", member.get("user_id"));
            for (WebSocket other : members.keySet()) {
                other.send(message("pusher_internal:member_removed", channel, gone.toString()).toString());
            }
        }
        if (members.isEmpty()) channels.remove(channel);
    }

    @Override
    public void onClose(WebSocket ws, int code, String reason, boolean remote) {
        synchronized (channels) {
            sockets.remove(ws);
            for (String channel : new java.util.ArrayList<>(channels.keySet())) {
                unsubscribe(ws, channel);
            }
        }
    }

    @Override
    public void onError(WebSocket ws, Exception e) {
        e.printStackTrace();
    }

    /** Delivers a backend event to every connection subscribed to the channel. */
    @Override
    public void trigger(String channel, String event, JsonElement data) {
        // Every open subscriber gets the event, with no socket_id exclusion, whereas Pusher's
        // trigger API can leave out one given connection.
        synchronized (channels) {
            Map<WebSocket, JsonObject> members = channels.get(channel);
            if (members == null) {
                return;
            }
            String text = message(event, channel, data.toString()).toString();
            for (WebSocket ws : members.keySet()) {
                if (ws.isOpen()) ws.send(text);
            }
        }
    }
}
