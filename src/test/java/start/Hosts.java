package start;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.BleStandIn;
import standin.StandIns;

/** Starts the hosts' stand-ins that a run of the start command asks for. */
final class Hosts {
    /** The device stand-ins of this run, kept for the run's length. */
    static final List<BleStandIn> DEVICES = new ArrayList<>();

    private Hosts() {
    }

    static void startServers() throws Exception {
        servers.StubServers.start();
    }

    /**
     * The devices of an input file (see {@link StandIns}) start advertising; its lines
     * "firmware CODE VERSION hex..." go to the upgrade server as that device code's firmware file, its lines
     * "info CODE JSON" to the device-info server as that DeviceType's profile.
     */
    static void startDevice(Application app, String file) throws Exception {
        for (String line : Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8)) {
            String[] f = line.replaceAll("#.*", "").trim().split("\\s+", 4);
            if (f[0].equals("firmware") && f.length == 4) {
                servers.FirmwareServer.publish(f[1], f[2], BleStandIn.bytes(f[3]), false);
            }
            String[] info = line.trim().split("\\s+", 3);
            if (info[0].equals("info") && info.length == 3) {
                servers.DeviceServers.publishDeviceInfo(info[1], info[2]);
            }
        }
        DEVICES.addAll(StandIns.load(app, new File(file)));
        for (BleStandIn d : DEVICES) {
            System.out.println("start: device " + d.getName() + " " + d.getMac());
        }
    }

    /** The app-info server answers the app's own id (R.string.app_id) with the JSON of the file. */
    static void publishAppInfo(Application app, String file) throws Exception {
        int id = app.getResources().getIdentifier("app_id", "string", app.getPackageName());
        String json = new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
        servers.InfoServers.publishAppInfo(Integer.parseInt(app.getString(id)), json);
    }

    /** Another phone hosts the race of the file (the race server's create body) and tells its id. */
    static String hostRace(String file) throws Exception {
        String json = new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8);
        okhttp3.Request request = new okhttp3.Request.Builder().url("https://race-timing.example/api/race/create")
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            String id = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("raceId").getAsString();
            System.out.println("start: race " + id);
            return id;
        }
    }

    /** The user of the run allows every permission the manifest asks for. */
    static void grantPermissions(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            org.robolectric.Shadows.shadowOf(app).grantPermissions(info.requestedPermissions);
        }
    }
}
