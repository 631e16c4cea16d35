// A plain stand-in for the device's camera (app), for runs and tests under Robolectric: it answers the
// ACTION_IMAGE_CAPTURE request an activity started by writing its scene, as a JPEG, to the request's
// EXTRA_OUTPUT file and returning RESULT_OK (or by returning RESULT_CANCELED). The scene is the one
// given to it, else what PreviewCamera sees (the run's standin.camera.scene), else a plain grey field.
// It computes nothing of the app's: what is done with the picture is the photo library's and the app's
// own work.
package standin.camera;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraStandIn {
    private Bitmap scene;

    /** A camera that sees this picture. */
    public CameraStandIn(Bitmap scene) {
        this.scene = scene;
    }

    /** A camera that sees a plain field of one colour, width x height pixels. */
    public CameraStandIn(int width, int height, int color) {
        this(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        scene.eraseColor(color);
    }

    /** A camera that sees what PreviewCamera sees, or a plain grey field. */
    public CameraStandIn() {
    }

    public void setScene(Bitmap scene) {
        this.scene = scene;
    }

    private Bitmap picture() {
        if (scene != null) return scene;
        Bitmap seen = PreviewCamera.nextFrame();
        if (seen != null) return seen;
        Bitmap plain = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.GRAY);
        return plain;
    }

    /** The next capture request the activity started, or null when there is none. */
    private static Intent nextCaptureRequest(Activity activity) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        ShadowActivity.IntentForResult next;
        while ((next = shadow.getNextStartedActivityForResult()) != null) {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction())) {
                return next.intent;
            }
        }
        return null;
    }

    /** Takes the picture for the activity's pending capture request; false when none is pending. */
    public boolean takePicture(Activity activity) throws IOException {
        Intent request = nextCaptureRequest(activity);
        if (request == null) return false;
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = new Intent();
        Bitmap picture = picture();
        if (output == null) {
            data.putExtra("data", picture);
        } else {
            try (OutputStream os = open(activity.getContentResolver(), output)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 95, os);
            }
        }
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        return true;
    }

    /** The user backs out of the camera; false when no request is pending. */
    public boolean cancel(Activity activity) {
        Intent request = nextCaptureRequest(activity);
        if (request == null) return false;
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        return true;
    }

    private static OutputStream open(ContentResolver resolver, Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) throw new IOException("cannot create " + parent);
            return new FileOutputStream(file);
        }
        return resolver.openOutputStream(uri);
    }
}
