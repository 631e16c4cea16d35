package com.lorririx.skyrccharge.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

class ImageUtils {


    public static Drawable streamToDrawable2(String urlString, Resources res)
            throws FileNotFoundException {
        // 装载图片资源
        FileInputStream fis = createInputStream2(urlString);
        Drawable d = null;
        if (null != fis) {
            try {
                d = bitmapToDrawable(BitmapFactory.decodeStream(fis), res);
            } finally {
                try {
                    fis.close();
                } catch (IOException ignored) {
                    // nothing more to do here
                }
            }
        }
        return d;
    }



    public static FileInputStream createInputStream2(String url)
            throws FileNotFoundException {
        FileInputStream fis = null;

        if (null != url) {
            File file = new File(url);
            fis = new FileInputStream(file);
        }
        return fis;
    }

    /**
     * Wraps a bitmap in a drawable, or returns null for a null bitmap.
     *
     * @param bm
     *            Bitmap
     * @return Drawable
     */
    public static Drawable bitmapToDrawable(Bitmap bm, Resources res) {
        Drawable d;
        if (null == bm) {
            d = null;
        } else {
            d = new BitmapDrawable(res, bm);
        }

        return d;
    }


    /**
     * create a FileInputStream from a file path
     *
     * @param url
     *            image file path
     * @return InputStream
     * @throws java.io.FileNotFoundException
     */
    public static FileInputStream createInputStream(String url)
            throws FileNotFoundException {
        FileInputStream fis = null;

        if (null != url) {
            File file = new File(url);
            fis = new FileInputStream(file);
        }
        return fis;
    }

}
