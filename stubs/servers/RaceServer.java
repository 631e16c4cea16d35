/*
 * Stands in for the race server: the HTTP API at https://race-timing.example/api/race/ (create, list, detail,
 * drivers, updateGroup, setStatus, records, update, deleteRace) and the live STOMP-over-WebSocket endpoint
 * (wss://race.service.example/ws, wss://ws.example/ws). It keeps the races it is sent and, when a race's drivers,
 * status, groups or records change, sends the change to every STOMP session of that race that subscribed to
 * /topic/{driver|status|group|record}/{login}. As a real server can, it may be asked to refuse the next WebSocket
 * handshake (503) or to end a race's live sessions with a normal close.
 */
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Races live as JSON objects in one shared map, and the HTTP operations change them in place, so a
 * later detail or list request returns those changes. The live side links to them through the
 * session list: a socket joins it when it opens and leaves it when it closes or fails. A CONNECT
 * frame sets the session's login, and its passcode becomes the race id. Broadcast picks the
 * sessions whose race id matches and sends only to those that subscribed to the topic for their
 * own login. A socket must therefore send CONNECT and then SUBSCRIBE before it gets any change,
 * and a /ws path on the API host also leads to the handshake.
 */
public final class RaceServer {
    private static final Map<String, JsonObject> RACES = new ConcurrentHashMap<>();
    private static final List<Session> SESSIONS = new CopyOnWriteArrayList<>();
    private static final AtomicInteger MESSAGE_IDS = new AtomicInteger();
    private static final AtomicBoolean REFUSE_NEXT_HANDSHAKE = new AtomicBoolean();

    private RaceServer() {
    }

    public static void install() {
        StubServers.route(RaceServer::api, "race-timing.example");
        StubServers.route(RaceServer::webSocket, "race.service.example", "ws.example");
    }

    /** A race as the server holds it (null if none). */
    public static JsonObject race(String raceId) {
        return RACES.get(raceId);
    }

    private static MockResponse api(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.equals("/ws")) {
            return webSocket(request);
        }
        if (!path.startsWith("/api/race/")) {
            return new MockResponse().setResponseCode(404);
        }
        String op = path.substring("/api/race/".length());
        String text = request.getBody().readUtf8();
        JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        if (op.equals("create")) {
            String raceId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            JsonObject race = body.deepCopy();
            race.addProperty("raceId", raceId);
            race.addProperty("createTime", System.currentTimeMillis());
            if (!race.has("drivers")) {
                race.add("drivers", new JsonArray());
            }
            if (!race.has("groupList")) {
                race.add("groupList", new JsonArray());
            }
            RACES.put(raceId, race);
            JsonObject data = new JsonObject();
            data.addProperty("raceId", raceId);
            return ok(data);
        }
        if (op.equals("list")) {
            JsonArray list = new JsonArray();
            for (JsonObject race : RACES.values()) {
                list.add(race);
            }
            return ok(list);
        }
        JsonObject race = RACES.get(string(body, "raceId"));
        if (race == null) {
            return fail(404, "no such race");
        }
        switch (op) {
            case "detail":
                return ok(race);
            case "update":
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    race.add(e.getKey(), e.getValue());
                }
                return ok(null);
            case "deleteRace":
                RACES.remove(string(body, "raceId"));
                return ok(null);
            case "drivers":
                changeDriver(race, body);
                broadcast(race, "driver", "driver", body);
                return ok(null);
            case "setStatus":
            case "updateGroup": {
                JsonObject group = group(race, string(body, "groupId"));
                JsonObject change = body.has("group") && body.get("group").isJsonObject()
                        ? body.getAsJsonObject("group") : body;
                for (Map.Entry<String, JsonElement> e : change.entrySet()) {
                    if (!e.getKey().equals("raceId")) {
                        group.add(e.getKey(), e.getValue());
                    }
                }
                if (op.equals("setStatus")) {
                    broadcast(race, "status", "status", body);
                } else {
                    broadcast(race, "group", "groups", body);
                }
                return ok(null);
            }
            case "records": {
                JsonObject group = group(race, string(body, "groupId"));
                JsonArray records = group.has("records") ? group.getAsJsonArray("records") : new JsonArray();
                group.add("records", records);
                JsonArray incoming = body.has("records") ? body.getAsJsonArray("records") : null;
                if (incoming == null) {
                    incoming = new JsonArray();
                    incoming.add(body);
                }
                for (JsonElement r : incoming) {
                    JsonObject record = r.getAsJsonObject();
                    JsonObject mine = null;
                    for (JsonElement old : records) {
                        if (string(old.getAsJsonObject(), "carId").equals(string(record, "carId"))) {
                            mine = old.getAsJsonObject();
                        }
                    }
                    if (mine == null) {
                        records.add(record.deepCopy());
                    } else {
                        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
                            mine.add(e.getKey(), e.getValue());
                        }
                    }
                }
                broadcast(race, "record", "record", body);
                return ok(null);
            }
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static void changeDriver(JsonObject race, JsonObject body) {
        JsonArray drivers = race.getAsJsonArray("drivers");
        String carId = string(body, "carId");
        for (int i = drivers.size() - 1; i >= 0; i--) {
            if (string(drivers.get(i).getAsJsonObject(), "carId").equals(carId)) {
                drivers.remove(i);
            }
        }
        if (!"delete".equalsIgnoreCase(string(body, "action"))) {
            JsonObject driver = body.deepCopy();
            driver.remove("raceId");
            driver.remove("action");
            drivers.add(driver);
        }
    }

    private static JsonObject group(JsonObject race, String groupId) {
        JsonArray groups = race.getAsJsonArray("groupList");
        for (JsonElement g : groups) {
            if (string(g.getAsJsonObject(), "groupId").equals(groupId)) {
                return g.getAsJsonObject();
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("groupId", groupId);
        groups.add(group);
        return group;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static MockResponse ok(JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", 200);
        r.addProperty("message", "success");
        if (data != null) {
            r.add("data", data);
        }
        return InfoServers.json(r.toString());
    }

    private static MockResponse fail(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return InfoServers.json(r.toString());
    }

    // ------------------------------------------------------------------ STOMP over WebSocket
    private static final class Session {
        final WebSocket socket;
        String login = "";
        String raceId = "";
        final Map<String, String> subscriptions = new ConcurrentHashMap<>(); // destination -> id

        Session(WebSocket socket) {
            this.socket = socket;
        }
    }

    /** The next WebSocket handshake is refused with 503, as by a server that is restarting. */
    public static void refuseNextHandshake() {
        REFUSE_NEXT_HANDSHAKE.set(true);
    }

    /** Ends the race's live sessions with a normal close (1000); later changes go only to sessions opened anew. */
    public static void closeLive(String raceId) {
        for (Session s : SESSIONS) {
            if (s.raceId.equals(raceId)) {
                SESSIONS.remove(s);
                s.socket.close(1000, "bye");
            }
        }
    }

    /** Whether a live session of the race has subscribed to /topic/{path}/{login}. */
    public static boolean followed(String raceId, String path) {
        for (Session s : SESSIONS) {
            if (s.raceId.equals(raceId) && s.subscriptions.containsKey("/topic/" + path + "/" + s.login)) {
                return true;
            }
        }
        return false;
    }

    private static MockResponse webSocket(RecordedRequest request) {
        if (REFUSE_NEXT_HANDSHAKE.getAndSet(false)) {
            return new MockResponse().setResponseCode(503);
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            private Session session;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                session = new Session(webSocket);
                SESSIONS.add(session);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                frame(session, text);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                SESSIONS.remove(session);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                SESSIONS.remove(session);
            }
        });
    }

    private static void frame(Session session, String text) {
        String[] lines = text.replace("\0", "").split("\n");
        Map<String, String> headers = new ConcurrentHashMap<>();
        for (int i = 1; i < lines.length && !lines[i].isEmpty(); i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                headers.put(lines[i].substring(0, colon).trim(), lines[i].substring(colon + 1).trim());
            }
        }
        switch (lines[0].trim()) {
            case "CONNECT":
            case "STOMP":
                session.login = headers.getOrDefault("login", "");
                session.raceId = headers.getOrDefault("passcode", "");
                session.socket.send("CONNECTED\nversion:1.2\n\n\0");
                break;
            case "SUBSCRIBE":
                session.subscriptions.put(headers.getOrDefault("destination", ""), headers.getOrDefault("id", ""));
                break;
            case "UNSUBSCRIBE":
                session.subscriptions.values().remove(headers.getOrDefault("id", ""));
                break;
            case "DISCONNECT":
                session.socket.close(1000, "bye");
                break;
            default:
                break;
        }
    }

    private static void broadcast(JsonObject race, String path, String type, JsonObject change) {
        JsonObject body = change.deepCopy();
        body.addProperty("type", type);
        String text = body.toString();
        for (Session s : SESSIONS) {
            if (!s.raceId.equals(string(race, "raceId"))) {
                continue;
            }
            String destination = "/topic/" + path + "/" + s.login;
            String id = s.subscriptions.get(destination);
            if (id != null) {
                s.socket.send("MESSAGE\ndestination:" + destination + "\ntype:" + type + "\nsubscription:" + id
                        + "\nmessage-id:" + MESSAGE_IDS.incrementAndGet() + "\ncontent-length:" + text.length()
                        + "\n\n" + text + "\0");
            }
        }
    }
}
