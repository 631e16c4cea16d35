/*
 * Stands in for the cloud account API at https://api.charger.example/api/ (also qlog.cloud.example and
 * log.service.example): accounts with e-mail verification codes (the code it issues is printed in its log and kept
 * in the address's mailbox, as a mail would carry it), tokens, nickname and avatar, charge history (charge/*), history logs (log/*) and battery QR
 * codes (code/*). It keeps what it is sent and answers from it; calls that need a login check the Authorization
 * header against the tokens it issued. Codes as the app reads them: 200 ok, 201 wrong login or account registered,
 * 202 wrong verification code, 203 missing parameters, 204 bad e-mail, 206 e-mail taken, 207 e-mail unknown,
 * 401 no valid token, 404 not found.
 */
package servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class CloudApi {
    private static final int PAGE_SIZE = 20;
    private static final Map<String, JsonObject> USERS = new ConcurrentHashMap<>();      // email -> user
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();         // token -> email
    private static final Map<String, String[]> CODES = new ConcurrentHashMap<>();        // verifyCode -> email, code
    private static final Map<String, String> MAILED = new ConcurrentHashMap<>();         // email -> last code mailed
    private static final Map<String, byte[]> AVATARS = new ConcurrentHashMap<>();        // email -> image
    private static final List<JsonObject> CHARGES = new ArrayList<>();
    private static final List<JsonObject> LOGS = new ArrayList<>();
    private static final Map<String, JsonObject> QR_CODES = new ConcurrentHashMap<>();   // sn -> code
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final SecureRandom RANDOM = new SecureRandom();

    private CloudApi() {
    }

    public static void install() {
        StubServers.route(CloudApi::handle, "api.charger.example", "qlog.cloud.example", "log.service.example");
    }

    /** The last verification code issued for an e-mail (what the mail would carry), or null. */
    public static String lastCode(String email) {
        return MAILED.get(email);
    }

    private static synchronized MockResponse handle(RecordedRequest request) throws Exception {
        String path = request.getRequestUrl().encodedPath();
        if (!path.startsWith("/api/")) {
            return new MockResponse().setResponseCode(404);
        }
        String op = path.substring("/api/".length());
        String type = request.getHeader("Content-Type");
        byte[] raw = request.getBody().readByteArray();
        final JsonObject body = type != null && type.startsWith("application/json") && raw.length > 0
                ? JsonParser.parseString(new String(raw, "UTF-8")).getAsJsonObject() : new JsonObject();
        switch (op) {
            case "user/code": {
                String email = s(body, "email");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return reply(204, "e-mail format error", null);
                }
                boolean known = USERS.containsKey(email);
                if ("register".equals(s(body, "type")) && known) {
                    return reply(206, "e-mail already registered", null);
                }
                if (!"register".equals(s(body, "type")) && !known) {
                    return reply(207, "e-mail not registered", null);
                }
                String verifyCode = UUID.randomUUID().toString();
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                CODES.put(verifyCode, new String[]{email, code});
                MAILED.put(email, code);
                System.out.println("servers: verification code for " + email + ": " + code);
                JsonObject data = new JsonObject();
                data.addProperty("verifyCode", verifyCode);
                return reply(200, "ok", data);
            }
            case "user/sign": {
                String email = s(body, "email");
                if (email.isEmpty() || s(body, "password").isEmpty()) {
                    return reply(203, "missing parameters", null);
                }
                if (USERS.containsKey(email)) {
                    return reply(201, "account registered", null);
                }
                if (!codeMatches(body, email)) {
                    return reply(202, "wrong verification code", null);
                }
                JsonObject user = new JsonObject();
                user.addProperty("email", email);
                user.addProperty("password", s(body, "password"));
                user.addProperty("nickname", s(body, "nickname"));
                user.addProperty("icon", "");
                USERS.put(email, user);
                return reply(200, "ok", null);
            }
            case "user/login": {
                JsonObject user = USERS.get(s(body, "email"));
                if (user == null || !s(user, "password").equals(s(body, "password"))) {
                    return reply(201, "wrong e-mail or password", null);
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                TOKENS.put(token, s(user, "email"));
                return reply(200, "ok", profile(user, token));
            }
            case "user/resetPwd": {
                JsonObject user = USERS.get(s(body, "email"));
                if (user == null) {
                    return reply(404, "user does not exist", null);
                }
                if (!codeMatches(body, s(body, "email"))) {
                    return reply(202, "wrong verification code", null);
                }
                user.addProperty("password", s(body, "password"));
                return reply(200, "ok", null);
            }
            default:
                break;
        }
        String email = TOKENS.get(String.valueOf(request.getHeader("Authorization")));
        JsonObject user = email == null ? null : USERS.get(email);
        if (user == null) {
            return reply(401, "token invalid or expired", null);
        }
        switch (op) {
            case "user/info":
                return reply(200, "ok", profile(user, request.getHeader("Authorization")));
            case "user/update":
                user.addProperty("nickname", s(body, "nickname"));
                return reply(200, "ok", null);
            case "user/upload":
                AVATARS.put(email, filePart(raw, type));
                user.addProperty("icon", "https://api.charger.example/api/user/download");
                return reply(200, "ok", null);
            case "user/download": {
                byte[] avatar = AVATARS.get(email);
                return avatar == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(avatar));
            }
            case "user/logout":
                TOKENS.values().remove(email);
                return reply(200, "ok", null);
            case "user/delete": {
                if (!codeMatches(body, email)) {
                    return reply(202, "wrong verification code", null);
                }
                USERS.remove(email);
                TOKENS.values().removeIf(email::equals);
                return reply(200, "ok", null);
            }
            case "charge/add": {
                JsonObject record = body.deepCopy();
                record.addProperty("id", IDS.incrementAndGet());
                record.addProperty("recordId", record.get("id").getAsInt());
                record.addProperty("owner", email);
                CHARGES.add(record);
                return reply(200, "ok", null);
            }
            case "charge/get": {
                List<JsonObject> mine = owned(CHARGES, email, "pid", s(body, "sn"));
                JsonObject data = page(mine, i(body, "currentPage"));
                data.addProperty("totalCount", mine.size());
                return reply(200, "ok", data);
            }
            case "charge/delete": {
                JsonArray ids = JsonParser.parseString(s(body, "recordIds").isEmpty() ? "[]" : s(body, "recordIds"))
                        .getAsJsonArray();
                List<String> gone = new ArrayList<>();
                for (JsonElement id : ids) {
                    gone.add(id.getAsString());
                }
                CHARGES.removeIf(c -> email.equals(s(c, "owner")) && s(c, "pid").equals(s(body, "sn"))
                        && (gone.contains(s(c, "recordId")) || gone.contains(s(c, "id"))));
                return reply(200, "ok", null);
            }
            case "log/add": {
                JsonObject log = body.deepCopy();
                log.addProperty("log_id", IDS.incrementAndGet());
                log.addProperty("owner", email);
                // the server dates the log when it receives it, in seconds as the app shows it (HistoryItemViewModel)
                log.addProperty("startTime", System.currentTimeMillis() / 1000);
                LOGS.add(log);
                return reply(200, "ok", null);
            }
            case "log/list": {
                List<JsonObject> mine = owned(LOGS, email, "sn", s(body, "sn"));
                JsonObject data = page(mine, i(body, "currentPage"));
                data.addProperty("total", mine.size());
                return reply(200, "ok", data);
            }
            case "log/update": {
                // the update names no log: it is the newest of that sn, as the app's guest branch updates
                List<JsonObject> mine = owned(LOGS, email, "sn", s(body, "sn"));
                if (!mine.isEmpty()) {
                    JsonObject log = mine.get(mine.size() - 1);
                    log.add("workTime", body.get("workTime"));
                    log.add("capacity", body.get("capacity"));
                }
                return reply(200, "ok", null);
            }
            case "log/delete": {
                List<String> gone = new ArrayList<>();
                if (body.has("log_id")) {
                    for (JsonElement id : body.getAsJsonArray("log_id")) {
                        gone.add(id.getAsString());
                    }
                }
                LOGS.removeIf(l -> email.equals(s(l, "owner")) && gone.contains(s(l, "log_id")));
                return reply(200, "ok", null);
            }
            case "code/add":
            case "code/update": {
                JsonObject qr = body.deepCopy();
                JsonObject old = QR_CODES.get(s(body, "sn"));
                if (op.equals("code/update") && old == null) {
                    return reply(404, "no such code", null);
                }
                qr.addProperty("id", old != null ? old.get("id").getAsLong() : IDS.incrementAndGet());
                qr.addProperty("owner", email);
                QR_CODES.put(s(body, "sn"), qr);
                return reply(200, "ok", null);
            }
            case "code/get": {
                JsonObject qr = QR_CODES.get(s(body, "sn"));
                return qr == null ? reply(404, "no such code", null) : reply(200, "ok", qr);
            }
            case "code/delete":
                return QR_CODES.remove(s(body, "sn")) == null ? reply(404, "no such code", null)
                        : reply(200, "ok", null);
            case "code/list": {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject qr : QR_CODES.values()) {
                    if (email.equals(s(qr, "owner")) && (s(body, "coreCode").isEmpty()
                            || s(body, "coreCode").equals(s(qr, "coreCode")))) {
                        mine.add(qr);
                    }
                }
                JsonObject data = page(mine, 1);
                data.addProperty("total", mine.size());
                return reply(200, "ok", data);
            }
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private static boolean codeMatches(JsonObject body, String email) {
        String[] issued = CODES.get(s(body, "verifyCode"));
        if (issued == null || !issued[0].equals(email) || !issued[1].equals(s(body, "code"))) {
            return false;
        }
        CODES.remove(s(body, "verifyCode"));
        return true;
    }

    private static JsonObject profile(JsonObject user, String token) {
        JsonObject p = new JsonObject();
        p.addProperty("token", token);
        p.addProperty("email", s(user, "email"));
        p.addProperty("nickname", s(user, "nickname"));
        p.addProperty("icon", s(user, "icon"));
        return p;
    }

    private static List<JsonObject> owned(List<JsonObject> all, String email, String key, String sn) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : all) {
            if (email.equals(s(o, "owner")) && (sn.isEmpty() || sn.equals(s(o, key)))) {
                mine.add(o);
            }
        }
        return mine;
    }

    private static JsonObject page(List<JsonObject> items, int page) {
        int p = Math.max(page, 1);
        JsonArray list = new JsonArray();
        for (int k = (p - 1) * PAGE_SIZE; k < Math.min(items.size(), p * PAGE_SIZE); k++) {
            JsonObject item = items.get(k).deepCopy();
            item.remove("owner");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("pageIndex", p);
        data.add("list", list);
        return data;
    }

    /** The first file part of a multipart body. */
    private static byte[] filePart(byte[] raw, String type) throws Exception {
        String boundary = type == null ? "" : type.replaceAll(".*boundary=", "");
        String text = new String(raw, "ISO-8859-1");
        int start = text.indexOf("\r\n\r\n");
        int end = text.indexOf("\r\n--" + boundary, start);
        if (start < 0 || end < 0) {
            return raw;
        }
        return text.substring(start + 4, end).getBytes("ISO-8859-1");
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static MockResponse reply(int code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        if (data != null) {
            r.add("data", data);
        }
        return InfoServers.json(r.toString());
    }
}
