/*
 * equals, hashCode and updateDiskCacheKey are all derived from ID and radius, so Glide's memory
 * and disk caches reuse a result only for the same radius.
 */
package com.lorririx.skyrccharge.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds an image's corners by the given radius in pixels (the device
 * list's banner).
 */
public class GlideRoundUtils extends BitmapTransformation {

    private static final String ID = "com.lorririx.skyrccharge.utils.GlideRoundUtils";

    private final int radius;

    public GlideRoundUtils(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the corners are rounded on the bitmap at the size
        // Glide passes in.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundUtils && ((GlideRoundUtils) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is appended as four big-endian bytes after ID, so radius 8 and radius 16 give
        // different cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
