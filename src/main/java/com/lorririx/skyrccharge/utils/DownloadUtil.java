/*
 * Downloads a URL asynchronously through one shared OkHttpClient, writes the body to a temporary
 * file in the target directory, and then renames it to a name chosen from the file type. After the
 * rename it records the URL through StaticUtils.saveLocalUrl. A failed request, a bad status or
 * any I/O error ends quietly, with nothing saved and no caller told.
 */
package com.lorririx.skyrccharge.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    public void download(String url, String destFileDir, String fileType) {

        Request request = new Request.Builder().url(url).build();

        // enqueue runs the callback on OkHttp's worker thread, so the file writing below does not
        // block the caller.
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // The final name depends only on fileType, so downloads of the same type aim at
                // the same file.
                String localname = StaticUtils.getCommonMediaType(fileType);
                File file = new File(dir, localname);
                // Writing to a .tmp file first means the final file appears only after the whole
                // body has been written.
                File tmpFile = new File(dir, localname + ".tmp");
                try {
                    // Non-2xx responses throw into the catch, so nothing is written and
                    // saveLocalUrl is skipped.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected HTTP status " + response.code());
                    }
                    is = response.body().byteStream();
                    response.body().contentLength();
                    fos = new FileOutputStream(tmpFile);

                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);

                    }
                    fos.flush();
                    fos.close();
                    if (!tmpFile.renameTo(file)) {
                        throw new IOException("Could not move download into place");
                    }
                    Log.e("jumpPage", "download");

                    // Reached only after the rename succeeded, so the recorded URL always has a
                    // file in place.
                    StaticUtils.saveLocalUrl(url, fileType);
                } catch (Exception e) {

                } finally {
                    // Runs on every path, closing whichever streams were opened, and close errors
                    // are ignored.
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    if (fos != null)
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloadFailed(Exception e);
    }

}
