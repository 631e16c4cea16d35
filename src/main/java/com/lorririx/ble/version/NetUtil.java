/*
 * Fetches a firmware version description and downloads a firmware image over HTTP with OkHttp.
 * Each public call starts its own thread and runs a blocking request on it. The outcome goes to
 * the main looper through mainHandler, so listeners only ever run on the main thread. questVersion
 * parses the JSON body with Gson into a VersionBean. download holds the whole body in memory and
 * posts progress percentages while it reads. The two methods share only the client and the
 * handler, and can be called in any order.
 */
package com.lorririx.ble.version;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorririx.ble.callback.VersionListener;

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
     * One client serves every request, so both methods share OkHttp's connection pool and
     * dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper: every listener call is posted here and never made on the worker
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each download gives zero or more onDownloading calls, then exactly one call to
     * onDownloadSuccess or onDownloadFailed, in that order, because all of them go through the
     * same handler.
     */
    public interface OnDownloadListener {

        void onDownloadSuccess(byte[] data);

        /**
         * @param progress 已下载百分比
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }

    /**
     * GET url. The body is a JSON object: the version entry stored under versionKey when the
     * object holds that key, else the object itself is the entry. An entry without a version
     * reports success(null); a failed request reports fail().
     */
    public static void questVersion(final String url, final String versionKey, final VersionListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                VersionBean bean = null;
                boolean ok = false;
                // try-with-resources closes the response on every path; execute blocks, which is
                // why the work sits on its own thread.
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        // Malformed JSON throws here and ends in fail(); a root that is not an
                        // object, such as an array, skips parsing but still counts as success.
                        JsonElement root = JsonParser.parseString(body.string());
                        if (root != null && root.isJsonObject()) {
                            JsonObject object = root.getAsJsonObject();
                            if (!TextUtils.isEmpty(versionKey) && object.has(versionKey) && object.get(versionKey).isJsonObject()) {
                                object = object.getAsJsonObject(versionKey);
                            }
                            bean = new Gson().fromJson(object, VersionBean.class);
                        }
                        // Success means a 2xx response with a body that parsed as JSON, whatever
                        // the entry held.
                        ok = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean success = ok;
                // Example: the body {"v1":{"version":"1.2"}} with versionKey "v1" gives a bean
                // with version 1.2, while {"version":""} gives null.
                final VersionBean result = bean != null && !TextUtils.isEmpty(bean.getVersion()) ? bean : null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With a null listener the request still runs and its outcome is dropped.
                        if (listener == null) return;
                        if (success) {
                            listener.success(result);
                        } else {
                            listener.fail();
                        }
                    }
                });
            }
        }).start();
    }

    public static void download(final String url, final OnDownloadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] data = null;
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    if (response.isSuccessful() && body != null) {
                        // contentLength is -1 when the server sends no length; then no progress is
                        // posted, only the final callback.
                        long total = body.contentLength();
                        InputStream in = body.byteStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[2048];
                        int len;
                        long sum = 0;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Long arithmetic keeps sum * 100 from overflowing; for example,
                                // 2048 of 10000 bytes gives 20. There is one post per read, so
                                // equal values can repeat.
                                final int progress = (int) (sum * 100 / total);
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (listener != null) listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                        // An empty 2xx body yields a zero-length array, which still reports
                        // success; a non-2xx status or any exception leaves data null and reports
                        // failure.
                        data = out.toByteArray();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final byte[] result = data;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) return;
                        if (result != null) {
                            listener.onDownloadSuccess(result);
                        } else {
                            listener.onDownloadFailed();
                        }
                    }
                });
            }
        }).start();
    }
}
