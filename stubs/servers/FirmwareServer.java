/*
 * Stands in for the firmware servers: the chargers' version query http://upgrade.vendor.example?uid=<device code>
 * (also firmware.vendor.example) and the lap probes' https://firmware.example/?SN=<serial>. A run or a test
 * publishes firmware files for a device code or serial; a query answers the newest one (its version, its download
 * address on this server, on the scheme the query came in on, the byte sum the app checks, and whether it is forced)
 * and the file downloads.
 */
package servers;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class FirmwareServer {
    /** device code or serial -> version -> file */
    private static final Map<String, TreeMap<String, byte[]>> FILES = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> FORCED = new ConcurrentHashMap<>();

    private FirmwareServer() {
    }

    public static void install() {
        StubServers.route(FirmwareServer::handle, "upgrade.vendor.example", "firmware.vendor.example",
                "firmware.example");
    }

    public static void publish(String device, String version, byte[] file, boolean force) {
        FILES.computeIfAbsent(device, k -> new TreeMap<>()).put(version, file);
        FORCED.put(device + "/" + version, force);
    }

    private static MockResponse handle(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.startsWith("/files/")) {
            String[] parts = path.substring("/files/".length()).split("/", 2);
            TreeMap<String, byte[]> versions = FILES.get(parts[0]);
            byte[] file = versions == null || parts.length < 2 ? null : versions.get(parts[1]);
            return file == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setBody(new Buffer().write(file));
        }
        String device = request.getRequestUrl().queryParameter("uid");
        if (device == null) {
            device = request.getRequestUrl().queryParameter("SN");
        }
        TreeMap<String, byte[]> versions = device == null ? null : FILES.get(device);
        if (versions == null || versions.isEmpty()) {
            return InfoServers.json("{}");
        }
        String version = versions.lastKey();
        int sum = 0;
        for (byte b : versions.get(version)) {
            sum += b & 0xFF;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("version", version);
        bean.addProperty("download_url", (request.getHandshake() != null ? "https://" : "http://") + request.getHeader("Host") + "/files/" + device + "/" + version);
        bean.addProperty("checksum", sum);
        bean.addProperty("force", Boolean.TRUE.equals(FORCED.get(device + "/" + version)) ? 1 : 0);
        return InfoServers.json(bean.toString());
    }
}
