package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README): boots the app under Robolectric and follows a script.
 * <pre>
 *   tools/start.sh [--activity=CLASS] [--extra=KEY=VALUE ...] [--device=FILE] [--app-info=FILE] [--app-version=FILE]
 *                  [--media=DIR] [--race=FILE] [--app-id=ID] [--data=DIR] [STEP ...]
 *   STEP: dump | click:id=NAME | click:text=TEXT | tap:id=NAME@X,Y | press:id=NAME | press:text=TEXT
 *         | type:id=NAME=TEXT | type:id=NAME=$mail:ADDRESS
 *         | turn:id=NAME=ROWS | back | wait:MS | shot:NAME | pick:qr=TEXT
 * </pre>
 * Robolectric's sandbox loads its own copies of classes, so the arguments travel as system properties
 * to {@link StartRun}, which runs as one Robolectric test.
 */
public final class StartApp {
    public static void main(String[] args) {
        StringBuilder steps = new StringBuilder();
        StringBuilder extras = new StringBuilder();
        for (String a : args) {
            if (a.startsWith("--activity=")) {
                System.setProperty("start.activity", a.substring("--activity=".length()));
            } else if (a.startsWith("--extra=")) {
                extras.append(a.substring("--extra=".length())).append('\n');
            } else if (a.startsWith("--device=")) {
                System.setProperty("start.device", a.substring("--device=".length()));
            } else if (a.startsWith("--app-info=")) {
                System.setProperty("start.appinfo", a.substring("--app-info=".length()));
            } else if (a.startsWith("--app-id=")) {
                System.setProperty("start.appid", a.substring("--app-id=".length()));
            } else if (a.startsWith("--app-version=")) {
                System.setProperty("start.appversion", a.substring("--app-version=".length()));
            } else if (a.startsWith("--media=")) {
                System.setProperty("start.media", a.substring("--media=".length()));
            } else if (a.startsWith("--race=")) {
                System.setProperty("start.race", a.substring("--race=".length()));
            } else if (a.startsWith("--data=")) {
                System.setProperty("start.data", a.substring("--data=".length()));
            } else {
                steps.append(a).append('\n');
            }
        }
        // Robolectric's native graphics (the PNGs of shot:) ship for x86-64 Linux, Windows and Mac, not for Arm
        // Linux: there the run draws with the legacy shadows.
        boolean nativeGraphics = !System.getProperty("os.name").startsWith("Linux")
                || System.getProperty("os.arch").matches("amd64|x86_64");
        System.setProperty("robolectric.graphicsMode", System.getProperty("robolectric.graphicsMode",
                nativeGraphics ? "NATIVE" : "LEGACY"));
        System.setProperty("start.steps", steps.toString());
        System.setProperty("start.extras", extras.toString());
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure f : result.getFailures()) {
            System.err.println("start: FAILED: " + f.getMessage());
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
