/*
 * Stands in for the device-info server (https://pet.device.example/api/charger?DeviceType=..., also
 * devices.vendor.example), the app-upgrade server (https://pet.cloud.example/api/upgrade?app_id=..., also
 * updates.vendor-two.example) and the feedback API (https://service.example/api/feedback/upload and /post).
 * A run or a test publishes the device info of a device type and the newest app version of an app id; feedback
 * and its files are kept as they are sent. The device info comes after 300 ms, as over a real network (the app
 * holds a BLE frame written within 150 ms of its last write or answer until the charger's next answer).
 */
package servers;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class DeviceServers {
    private static final Map<String, String> DEVICE_INFO = new ConcurrentHashMap<>();
    private static final Map<String, String> APP_VERSIONS = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> FEEDBACK_FILES = new ConcurrentHashMap<>();
    private static final List<String> FEEDBACK = new CopyOnWriteArrayList<>();

    private DeviceServers() {
    }

    public static void install() {
        StubServers.route(DeviceServers::deviceInfo, "pet.device.example", "devices.vendor.example");
        StubServers.route(DeviceServers::upgrade, "pet.cloud.example", "updates.vendor-two.example");
        StubServers.route(DeviceServers::feedback, "service.example");
    }

    /** The device info (DeviceModule as JSON) answered for a DeviceType. */
    public static void publishDeviceInfo(String deviceType, String json) {
        DEVICE_INFO.put(deviceType, json);
    }

    /** The newest app version (AppVersionBean as JSON) answered for an app id. */
    public static void publishAppVersion(String appId, String json) {
        APP_VERSIONS.put(appId, json);
    }

    /** The feedback bodies received, oldest first. */
    public static List<String> feedback() {
        return FEEDBACK;
    }

    private static MockResponse deviceInfo(RecordedRequest request) {
        String info = DEVICE_INFO.get(String.valueOf(request.getRequestUrl().queryParameter("DeviceType")));
        return (info == null ? reply(404, "\"no device info\"", null) : reply(200, "\"ok\"", info))
                .setHeadersDelay(300, TimeUnit.MILLISECONDS);
    }

    private static MockResponse upgrade(RecordedRequest request) {
        String version = APP_VERSIONS.get(String.valueOf(request.getRequestUrl().queryParameter("app_id")));
        return version == null ? reply(404, "\"no version\"", null) : reply(200, "\"ok\"", version);
    }

    private static MockResponse feedback(RecordedRequest request) throws Exception {
        String path = request.getRequestUrl().encodedPath();
        if (path.equals("/api/feedback/upload")) {
            String name = "file" + (FEEDBACK_FILES.size() + 1);
            FEEDBACK_FILES.put(name, request.getBody().readByteArray());
            JsonObject data = new JsonObject();
            data.addProperty("name", name);
            return reply(200, "\"ok\"", data.toString());
        }
        if (path.equals("/api/feedback/post")) {
            String body = request.getBody().readUtf8();
            FEEDBACK.add(body);
            System.out.println("servers: feedback " + body);
            return reply(200, "\"ok\"", "\"received\"");
        }
        return new MockResponse().setResponseCode(404);
    }

    private static MockResponse reply(int code, String message, String data) {
        return InfoServers.json("{\"code\":" + code + ",\"message\":" + message + (data == null ? "" : ",\"data\":" + data) + "}");
    }
}
