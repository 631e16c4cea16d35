package com.lorririx.skyrccharge.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Pictures of views, e.g. the QR code card that QrDialog saves to the album.
 */
public class BitmapUtil {

    /**
     * Draws the view at its laid-out size into a new ARGB bitmap.
     */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
