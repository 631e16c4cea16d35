/*
 * Runs the firmware version query and the firmware download over one shared OkHttpClient. Each
 * call runs on a new thread, and every result is posted to the main looper through post.
 * questVersion turns the reply into a VersionBean with Gson. download keeps the whole body in
 * memory and reports percent progress while it reads. Listeners may be null, so each posted
 * Runnable checks before calling.
 */
package com.dorbero.ble.version;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dorbero.ble.listener.VersionListener;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 固件版本查询与固件下载。Both run on a worker thread and report on the main thread.
 */
public class NetUtil {

    /**
     * One client serves every call, so its connection pool and threads are reused.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so every listener callback runs on the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnDownloadListener {

        void onDownloadSuccess(byte[] data);

        /**
         * @param progress 已下载百分比
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }

    /**
     * GET url; the body is the firmware version as JSON (VersionBean). A body without a version
     * reports success(null).
     */
    public static void questVersion(final String url, final VersionListener listener) {
        // execute blocks, so each request runs on its own thread rather than the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                VersionBean bean;
                // try-with-resources closes the response on every path, including the early
                // returns.
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.fail();
                            }
                        });
                        return;
                    }
                    // A malformed body throws here and reaches the catch, which reports fail
                    // rather than success.
                    bean = new Gson().fromJson(response.body().string(), VersionBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.fail();
                        }
                    });
                    return;
                }
                // Callers can tell the two outcomes apart: fail means the request or parsing
                // failed, while success(null) means a valid reply that names no version.
                final VersionBean result = bean != null && !TextUtils.isEmpty(bean.getVersion()) ? bean : null;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.success(result);
                    }
                });
            }
        }).start();
    }

    public static void download(final String url, final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) listener.onDownloadFailed();
                            }
                        });
                        return;
                    }
                    // contentLength is -1 when the server sends no length; progress is then
                    // skipped and only the final result is posted.
                    long total = body.contentLength();
                    InputStream in = body.byteStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Reads 2 KB at a time, and each read can post one progress update, so a large
                    // file posts many Runnables.
                    byte[] buffer = new byte[2048];
                    int len;
                    long sum = 0;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        sum += len;
                        if (total > 0) {
                            // The multiplication happens first, in long arithmetic: 1024 of 4096
                            // bytes gives 102400 / 4096 = 25.
                            final int progress = (int) (sum * 100 / total);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) listener.onDownloading(progress);
                                }
                            });
                        }
                    }
                    // The whole image is handed over only after the stream ends.
                    final byte[] data = out.toByteArray();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onDownloadSuccess(data);
                        }
                    });
                } catch (Exception e) {
                    // A network or read error reports onDownloadFailed, even after some progress
                    // was posted.
                    e.printStackTrace();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) listener.onDownloadFailed();
                        }
                    });
                }
            }
        }).start();
    }

    private static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
