package start;

import android.app.Application;
import android.app.Instrumentation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * The start command's --data=DIR: the app's data folder (its database, preferences and files) is DIR, and its
 * external files folder (getExternalFilesDir: a downloaded advert) DIR/external-files, made before the Application's
 * onCreate reads them, so a later run with the same DIR starts the app again on the same data, as a phone starts it
 * after it was closed (Robolectric gives each run new, empty folders).
 */
@Implements(Instrumentation.class)
public class KeptData extends ShadowInstrumentation {
    @Implementation
    protected void callApplicationOnCreate(Application app) throws IOException {
        String dir = System.getProperty("start.data", "");
        if (!dir.isEmpty()) {
            Path kept = new File(dir).getAbsoluteFile().toPath();
            keep(new File(app.getApplicationInfo().dataDir).toPath(), kept);
            keep(app.getExternalFilesDir(null).toPath(), kept.resolve("external-files"));
            System.out.println("start: data in " + kept);
        }
        app.onCreate();
    }

    private static void keep(Path folder, Path kept) throws IOException {
        Files.createDirectories(kept);
        try (Stream<Path> made = Files.walk(folder)) {
            made.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        Files.createSymbolicLink(folder, kept);
    }
}
