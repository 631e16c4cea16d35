/*
 * Resolves and creates the app's storage folders and copies image files into the shared MediaStore
 * image collection. saveFor29 opens a file from the app-specific Media folder and hands the stream
 * to insert2Album. insert2Album inserts a MediaStore row and passes the returned Uri to
 * write2File, which copies the bytes. getDir and getAdvertisingDir use app-specific external
 * storage on Android 10 (Q) and later and public external storage before it, creating the folder
 * on first use. Failures along the copy path are logged, not thrown.
 */
package com.lorririx.skyrccharge.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.MyApp;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    
    public static File getDir(Context context) {
        
        String dirPath ="";
        // On Q and later the folder is <app external files>/Media/; before Q it is the public
        // DCIM/Camera folder under the external storage root.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            dirPath = context.getExternalFilesDir("") + File.separator + "Media" + File.separator;
        }else {

            dirPath = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;
        }
        
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        
        return dirFile;
    }


    /**
     * Copies the file named picName from the app-specific Media folder into the shared Pictures
     * collection under the same display name; a missing file raises FileNotFoundException, which
     * is only logged.
     */
    public static void saveFor29(Context context,String picName){


        try {
            File mediaDir = context.getExternalFilesDir(File.separator + "Media" + File.separator);

            File file =  new File(mediaDir,picName);
            InputStream fileInputStream = new FileInputStream(file);

            insert2Album(context, fileInputStream,picName);

        }catch (Exception e){
            Log.d("testInsert",e.getLocalizedMessage());
        }

    }

    public static void insert2Album(Context context,InputStream inputStream,String displayName) {
        try {

            Log.d("testInsert","insert2Album   start");

            if (null == inputStream) {

                Log.d("testInsert","insert2Album   inputStream=空");
                return;
            }

            ContentValues contentValues = new ContentValues();

            // DISPLAY_NAME becomes the file name shown in the gallery.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);

            // From Q the MediaStore places the file by RELATIVE_PATH (Pictures); before Q the
            // absolute target is given through the DATA column, e.g. <storage
            // root>/Pictures/photo.jpg for displayName photo.jpg.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            } else {
                contentValues.put(MediaStore.MediaColumns.DATA, Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES+File.separator+displayName);
            }

            ContentResolver contentResolver = context.getContentResolver();

            // insert may return null, in which case write2File closes the input stream and returns
            // without writing.
            Uri insertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            //开启输出流到这个Uri。
            write2File(context, insertUri, inputStream);

            Log.d("testInsert","insert2Album   end");

        } catch (Exception e) {
            Log.e("testInsert", "insert2Album   failed", e);
        }
    }


    /**
     * Copies inputStream to the content Uri in 1024-byte chunks until read returns -1, and closes
     * the input on every path; a null Uri or null stream ends the call right after closing the
     * input.
     */
    public static void write2File(Context context ,Uri insertUri, InputStream inputStream) {
        if (insertUri==null||inputStream==null){
            closeQuietly(inputStream);
            return;
        }
        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(insertUri);
            int len = 0;
            byte[] buf = new byte[1024];
            do {
                len = inputStream.read(buf);
                if (len != -1) {
                    os.write(buf, 0, len);
                    os.flush();
                }
            }
            while (len != -1);
            inputStream.close();
            os.close();
        } catch (Exception e) {
            Log.d("test",e.getLocalizedMessage());
        } finally {
            // These closes run even after the explicit closes in the try; closeQuietly swallows
            // the IOException, so a second close or a close after a failure throws nothing.
            closeQuietly(inputStream);
            closeQuietly(os);
        }
    }

    /**
     * Closes c, ignoring null and any IOException.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }


    /**
     * Returns <app external files>/Media/Image/, created on first use, resolved through the MyApp
     * instance rather than a passed Context.
     */
    public static File getHeadIconDir() {
        String dirPath = MyApp.getInstance().getExternalFilesDir("") + "/Media/Image/";
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        return dirFile;
    }


    /**
     * Unlike getDir, returns the folder as a path string ending in a separator, so a file name can
     * be appended directly; before Q the folder sits under a directory named by the app_name
     * string resource at the external storage root.
     */
    public static String getAdvertisingDir(Context context) {
        String dirPath ="";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            dirPath = context.getExternalFilesDir("") + File.separator + "Advertising" + File.separator;
        }else {
            dirPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + MyApp.getInstance().getString(R.string.app_name) + "/Advertising/";
        }
        File dirFile = new File(dirPath);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        return dirPath;
    }



    /**
     * A null file counts as not existing.
     */
    public static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }

    /**
     * Return whether it is a file.
     *
     * @param file The file.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isFile(final File file) {
        return isFileExists(file) && file.isFile();
    }


}
