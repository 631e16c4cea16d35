/*
 * Builds the device stand-ins a run describes in a plain input file and starts them advertising. One device per
 * block; '#' starts a comment; hex may contain spaces.
 *
 *   device charger | laptimer | probe
 *   name   MC3000
 *   mac    11:22:33:44:55:66
 *   record 02 01 06 ...            optional raw advertisement (default: flags and the name)
 *   reply  0f 03 5a => 0f 0c 5a ... ; +500 0f ...   frames answered to a written frame starting with these
 *                                      bytes, in order; "+ms" sends a frame that long after the one before
 *   after  0f 12 05 reply 0f 03 55 => 0f 26 55 ...   from each written frame starting with the first bytes on,
 *                                      the reply (same form) answers its prefix in place of the one before
 *   read   0000fff1-0000-1000-8000-00805f9b34fb => 0f ...   value of a readable characteristic
 *   push   1500 0f 08 01 ...       a frame notified that many ms after the app turns notifications on
 *   firmware CODE 3.06 0a 1b ...    (start command) the upgrade server's firmware file of that device code
 *   info   CODE {"deviceType":...}  (start command) the device-info server's profile of that DeviceType
 *
 * A new "device" line starts the next device.
 */
package standin;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class StandIns {

    private StandIns() {
    }

    public static List<BleStandIn> load(Application app, File file) throws IOException {
        return load(app, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    public static List<BleStandIn> load(Application app, String text) {
        BleStandIn.enableBluetooth(app);
        List<BleStandIn> out = new ArrayList<>();
        List<String[]> block = new ArrayList<>();
        for (String raw : text.split("\n")) {
            String line = raw.replaceAll("#.*", "").trim();
            if (line.isEmpty()) continue;
            String[] kv = line.split("\\s+", 2);
            if (kv[0].equals("device") && !block.isEmpty()) {
                out.add(build(block));
                block.clear();
            }
            block.add(new String[]{kv[0], kv.length > 1 ? kv[1].trim() : ""});
        }
        if (!block.isEmpty()) {
            out.add(build(block));
        }
        for (BleStandIn s : out) {
            s.advertise();
        }
        return out;
    }

    private static String value(List<String[]> block, String key, String fallback) {
        for (String[] kv : block) {
            if (kv[0].equals(key)) return kv[1];
        }
        return fallback;
    }

    private static BleStandIn build(List<String[]> block) {
        String kind = value(block, "device", "charger");
        String name = value(block, "name", kind);
        String mac = value(block, "mac", "11:22:33:44:55:66");
        final BleStandIn s;
        switch (kind) {
            case "laptimer":
                s = new LapTimerStandIn(name, mac);
                break;
            case "probe":
                s = new TempProbeStandIn(name, mac);
                break;
            default:
                s = new ChargerStandIn(name, mac);
        }
        final List<long[]> delays = new ArrayList<>();
        final List<byte[]> pushes = new ArrayList<>();
        for (String[] kv : block) {
            switch (kv[0]) {
                case "record":
                    s.scanRecord(BleStandIn.bytes(kv[1]));
                    break;
                case "reply":
                    addReply(s, kv[1], null);
                    break;
                case "after": {
                    String[] parts = kv[1].split("\\s+reply\\s+", 2);
                    addReply(s, parts[1], BleStandIn.bytes(parts[0]));
                    break;
                }
                case "read": {
                    String[] parts = kv[1].split("=>", 2);
                    s.readable(parts[0].trim(), BleStandIn.bytes(parts.length > 1 ? parts[1] : ""));
                    break;
                }
                case "push": {
                    String[] parts = kv[1].split("\\s+", 2);
                    delays.add(new long[]{Long.parseLong(parts[0])});
                    pushes.add(BleStandIn.bytes(parts.length > 1 ? parts[1] : ""));
                    break;
                }
                default:
            }
        }
        if (!pushes.isEmpty()) {
            s.onNotifyEnabled(() -> {
                Handler h = new Handler(Looper.getMainLooper());
                for (int i = 0; i < pushes.size(); i++) {
                    byte[] frame = pushes.get(i);
                    h.postDelayed(() -> s.push(frame), delays.get(i)[0]);
                }
            });
        }
        return s;
    }

    /** A reply line's "PREFIX => FRAME ; +ms FRAME": answered at once, or from a written trigger frame on. */
    private static void addReply(BleStandIn s, String line, byte[] trigger) {
        String[] parts = line.split("=>", 2);
        byte[] prefix = BleStandIn.bytes(parts[0]);
        List<byte[]> frames = new ArrayList<>();
        List<Long> delays = new ArrayList<>();
        for (String frame : parts.length > 1 ? parts[1].split(";") : new String[0]) {
            String f = frame.trim();
            long delay = 0;
            if (f.startsWith("+")) {
                String[] dv = f.substring(1).split("\\s+", 2);
                delay = Long.parseLong(dv[0]);
                f = dv.length > 1 ? dv[1] : "";
            }
            frames.add(BleStandIn.bytes(f));
            delays.add(delay);
        }
        if (trigger != null) {
            s.replyFrom(trigger, prefix, frames, delays);
            return;
        }
        s.reply(prefix);
        for (int i = 0; i < frames.size(); i++) {
            s.replyAfter(prefix, delays.get(i), frames.get(i));
        }
    }
}
