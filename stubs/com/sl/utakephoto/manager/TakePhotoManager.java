// Stands in for uTakePhoto (com.sl.utakephoto), which no registry here serves: takes a photo with the
// device's camera app (an ACTION_IMAGE_CAPTURE intent writing to a file of the app's cache), then crops
// it (centre, to the crop shape and size) and compresses it into a new file, whose file URI goes to
// the ITakePhotoResult.
package com.sl.utakephoto.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.crop.CropOptions;
import com.sl.utakephoto.exception.TakeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

public final class TakePhotoManager {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final ComponentActivity activity;
    private boolean camera;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    TakePhotoManager(ComponentActivity activity) {
        this.activity = activity;
    }

    public TakePhotoManager openCamera() {
        camera = true;
        return this;
    }

    public TakePhotoManager setCrop(CropOptions cropOptions) {
        this.cropOptions = cropOptions;
        return this;
    }

    public TakePhotoManager setCompressConfig(CompressConfig compressConfig) {
        this.compressConfig = compressConfig;
        return this;
    }

    public void build(ITakePhotoResult result) {
        if (!camera) {
            result.takeFailure(new TakeException(TakeException.TAKE_PHOTO_ERROR, "no source chosen"));
            return;
        }
        File dir = new File(activity.getCacheDir(), "utakephoto");
        if (!dir.exists() && !dir.mkdirs()) {
            result.takeFailure(new TakeException(TakeException.TAKE_PHOTO_ERROR, "cannot create " + dir));
            return;
        }
        String name = "IMG_" + System.currentTimeMillis();
        File photo = new File(dir, name + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("UTakePhoto#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.StartActivityForResult(), r -> {
                    launcher[0].unregister();
                    if (r.getResultCode() == Activity.RESULT_CANCELED) {
                        result.takeCancel();
                    } else if (r.getResultCode() != Activity.RESULT_OK || !photo.exists() || photo.length() == 0) {
                        result.takeFailure(new TakeException(TakeException.TAKE_PHOTO_ERROR, "the camera returned no photo"));
                    } else {
                        try {
                            File out = process(photo, new File(dir, name + "_out"));
                            result.takeSuccess(Collections.singletonList(Uri.fromFile(out)));
                        } catch (TakeException e) {
                            result.takeFailure(e);
                        }
                    }
                });
        try {
            launcher[0].launch(intent);
        } catch (RuntimeException e) {
            launcher[0].unregister();
            result.takeFailure(new TakeException(TakeException.TAKE_PHOTO_ERROR, "no camera app", e));
        }
    }

    private File process(File photo, File outBase) throws TakeException {
        Bitmap bitmap = BitmapFactory.decodeFile(photo.getAbsolutePath());
        if (bitmap == null) {
            throw new TakeException(TakeException.TAKE_PHOTO_ERROR, "the photo cannot be read");
        }
        // The crop here is automatic and centred, and isWithOwnCrop is never read, unlike
        // uTakePhoto, which opens a crop screen (its own or another app's) where the user picks
        // the area.
        if (cropOptions != null) {
            bitmap = crop(bitmap, cropOptions);
        }
        boolean png = compressConfig != null && compressConfig.isFocusAlpha();
        int quality = compressConfig != null ? compressConfig.getQuality() : 100;
        File out = new File(outBase.getPath() + (png ? ".png" : ".jpg"));
        try (FileOutputStream os = new FileOutputStream(out)) {
            if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, os)) {
                throw new TakeException(TakeException.COMPRESS_ERROR, "cannot compress the photo");
            }
        } catch (IOException e) {
            throw new TakeException(TakeException.COMPRESS_ERROR, "cannot write " + out, e);
        }
        return out;
    }

    /**
     * The largest centred part of the shape aspectX:aspectY (else outputX:outputY), scaled to outputX
     * pixels wide when given, its height following the shape.
     */
    private static Bitmap crop(Bitmap src, CropOptions o) throws TakeException {
        int ax = o.getAspectX() > 0 && o.getAspectY() > 0 ? o.getAspectX() : o.getOutputX();
        int ay = o.getAspectX() > 0 && o.getAspectY() > 0 ? o.getAspectY() : o.getOutputY();
        int w = src.getWidth();
        int h = src.getHeight();
        int cw = w;
        int ch = h;
        if (ax > 0 && ay > 0) {
            if ((long) w * ay > (long) h * ax) {
                cw = (int) ((long) h * ax / ay);
            } else {
                ch = (int) ((long) w * ay / ax);
            }
        }
        if (cw <= 0 || ch <= 0) {
            throw new TakeException(TakeException.CROP_ERROR, "nothing left to crop");
        }
        Bitmap cropped = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (o.getOutputX() > 0 && o.getOutputX() != cw) {
            int outH = Math.max(1, (int) ((long) o.getOutputX() * ch / cw));
            cropped = Bitmap.createScaledBitmap(cropped, o.getOutputX(), outH, true);
        }
        return cropped;
    }
}
