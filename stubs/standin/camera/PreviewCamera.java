// A plain stand-in for the device's camera as a live scanner sees it: the preview's frames are one
// picture, given by the test (setScene) or by the run (system property standin.camera.scene, the
// path of an image file). With no picture the camera sees nothing and gives no frames. It decodes
// nothing: reading the code in the frame is the app's own work.
package standin.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class PreviewCamera {
    public static final String SCENE_PROPERTY = "standin.camera.scene";

    private static volatile Bitmap scene;
    private static String loadedPath;

    private PreviewCamera() {
    }

    /** What the camera sees from now on; null for nothing. */
    public static void setScene(Bitmap picture) {
        scene = picture;
        loadedPath = null;
    }

    /** The current preview frame, or null when the camera sees nothing. */
    public static synchronized Bitmap nextFrame() {
        String path = System.getProperty(SCENE_PROPERTY);
        if (scene == null && path != null && !path.equals(loadedPath)) {
            scene = BitmapFactory.decodeFile(path);
            loadedPath = path;
        }
        return scene;
    }
}
