// A plain stand-in for the device's camera as a live scanner sees it, for runs and tests under Robolectric, where
// CameraX finds no camera: bound to a lifecycle through ProcessCameraProvider (this class shadows it; see
// robolectric.properties), it hands each bound ImageAnalysis's analyzer the preview's frames, YUV_420_888 images of
// 640x480 with the scene in their middle, every 100 ms while the lifecycle is started, one at a time (the next once
// the analyzer has closed the last), as CameraX does. The scene is one picture, given by the test or the run
// (setScene); with none the camera sees nothing and gives no frames. It decodes nothing: reading the code in the
// frame is the app's own work.
package standin.camera;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@Implements(ProcessCameraProvider.class)
public class PreviewCamera {
    private static final int WIDTH = 640;
    private static final int HEIGHT = 480;
    private static final long FRAME_MS = 100;

    private static volatile Bitmap scene;
    private static Bitmap framed;
    private static byte[][] planes;

    private final List<ImageAnalysis> bound = new ArrayList<>();

    /** What the camera sees from now on; null for nothing. */
    public static void setScene(Bitmap picture) {
        scene = picture;
    }

    /** What the camera sees, or null when it sees nothing. */
    public static Bitmap nextFrame() {
        return scene;
    }

    @Implementation
    protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        Handler main = new Handler(Looper.getMainLooper());
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                ImageAnalysis analysis = (ImageAnalysis) useCase;
                bound.add(analysis);
                AtomicBoolean open = new AtomicBoolean();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Lifecycle.State state = owner.getLifecycle().getCurrentState();
                        if (!bound.contains(analysis) || state == Lifecycle.State.DESTROYED) {
                            return;
                        }
                        AnalyzerShadow analyzer = Shadow.extract(analysis);
                        byte[][] yuv = state.isAtLeast(Lifecycle.State.STARTED) ? yuv() : null;
                        if (yuv != null && analyzer.analyzer != null && open.compareAndSet(false, true)) {
                            ImageProxy frame = frame(yuv, () -> open.set(false));
                            ImageAnalysis.Analyzer a = analyzer.analyzer;
                            analyzer.executor.execute(() -> a.analyze(frame));
                        }
                        main.postDelayed(this, FRAME_MS);
                    }
                });
            }
        }
        // no Camera: its controls (zoom, torch, focus) are not stood in for, and the scan leaves them alone without one
        return null;
    }

    @Implementation
    protected void unbind(UseCase... useCases) {
        bound.removeAll(Arrays.asList(useCases));
    }

    @Implementation
    protected void unbindAll() {
        bound.clear();
    }

    /** The Y, U and V planes of the current frame: the scene (cut to fit) on a white field; null without a scene. */
    private static synchronized byte[][] yuv() {
        Bitmap seen = scene;
        if (seen == null) {
            return null;
        }
        if (seen != framed) {
            int w = Math.min(seen.getWidth(), WIDTH);
            int h = Math.min(seen.getHeight(), HEIGHT);
            int[] pixels = new int[w * h];
            seen.getPixels(pixels, 0, w, (seen.getWidth() - w) / 2, (seen.getHeight() - h) / 2, w, h);
            int left = (WIDTH - w) / 2;
            int top = (HEIGHT - h) / 2;
            byte[] y = new byte[WIDTH * HEIGHT];
            Arrays.fill(y, (byte) 235);
            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    int c = pixels[row * w + col];
                    int luma = (66 * ((c >> 16) & 0xff) + 129 * ((c >> 8) & 0xff) + 25 * (c & 0xff) + 128 >> 8) + 16;
                    y[(top + row) * WIDTH + left + col] = (byte) luma;
                }
            }
            byte[] chroma = new byte[WIDTH * HEIGHT / 4];
            Arrays.fill(chroma, (byte) 128);
            planes = new byte[][]{y, chroma, chroma.clone()};
            framed = seen;
        }
        return planes;
    }

    private static ImageProxy frame(byte[][] yuv, Runnable onClose) {
        ImageInfo info = ImmutableImageInfo.create(TagBundle.emptyBundle(), SystemClock.elapsedRealtimeNanos(), 0,
                new Matrix(), 0);
        ImageProxy.PlaneProxy[] planeProxies = new ImageProxy.PlaneProxy[3];
        for (int i = 0; i < 3; i++) {
            ByteBuffer buffer = ByteBuffer.wrap(yuv[i]).asReadOnlyBuffer();
            int stride = i == 0 ? WIDTH : WIDTH / 2;
            planeProxies[i] = new ImageProxy.PlaneProxy() {
                @Override
                public int getRowStride() {
                    return stride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }
        return new ImageProxy() {
            private Rect crop = new Rect(0, 0, WIDTH, HEIGHT);

            @Override
            public void close() {
                onClose.run();
            }

            @Override
            public Rect getCropRect() {
                return crop;
            }

            @Override
            public void setCropRect(Rect rect) {
                crop = rect == null ? new Rect(0, 0, WIDTH, HEIGHT) : rect;
            }

            @Override
            public int getFormat() {
                return ImageFormat.YUV_420_888;
            }

            @Override
            public int getHeight() {
                return HEIGHT;
            }

            @Override
            public int getWidth() {
                return WIDTH;
            }

            @Override
            public PlaneProxy[] getPlanes() {
                return planeProxies;
            }

            @Override
            public ImageInfo getImageInfo() {
                return info;
            }

            @Override
            public Image getImage() {
                return null;
            }
        };
    }

    /** ImageAnalysis as the camera stand-in needs it: the analyzer the app set, and its executor. */
    @Implements(ImageAnalysis.class)
    public static class AnalyzerShadow {
        volatile java.util.concurrent.Executor executor;
        volatile ImageAnalysis.Analyzer analyzer;

        @Implementation
        protected void setAnalyzer(java.util.concurrent.Executor executor, ImageAnalysis.Analyzer analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }

        @Implementation
        protected void clearAnalyzer() {
            analyzer = null;
        }
    }
}
