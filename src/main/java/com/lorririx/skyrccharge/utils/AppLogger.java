/*
 * Mirrors log calls to logcat and appends them to a per-day text file in the public Documents
 * directory. The static initializer picks and creates the file once, at class load, so the date in
 * the name is the load date, and all later writes go to that file. Each level method passes
 * through log. It always prints to logcat, and adds a timestamped line to the file only when file
 * logging is on and the priority reaches logLevel. Each file write starts its own thread and
 * returns at once, so callers never wait on disk I/O.
 */
package com.lorririx.skyrccharge.utils;

import android.os.Environment;
import android.util.Log;

import com.lorririx.skyrccharge.app.MyApp;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppLogger {
    private static final String TAG = "AppLogger";
    /**
     * This threshold filters only the file output; logcat receives every call.
     */
    private static int logLevel = Log.VERBOSE; // 默认日志级别
    /**
     * This is set to false automatically if the log file cannot be created.
     */
    private static boolean isLoggingToFileEnabled = true; // 默认开启文件日志
    private static File logFile;

    static {
        initLogFile();
    }

    private static void initLogFile() {
        try {
            // 使用公共文档目录
            File dir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOCUMENTS) + File.separator);

            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The name follows the pattern log_<year-month-day>.txt, formatted with the default
            // locale.
            String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            String fileName = "log_" + dateStr + ".txt";
            logFile = new File(dir, fileName);

            // A file that already exists is kept, so restarts on the same day append to it.
            if (!logFile.exists()) {
                logFile.createNewFile();
            }
        } catch (IOException e) {
            Log.e(TAG, "无法创建日志文件", e);
            // Turning file logging off keeps later calls from writing to a file that could not be
            // created.
            isLoggingToFileEnabled = false;

            MyApp.getInstance().getExternalFilesDir(null);
        }
    }

    public static void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    private static void log(int priority, String tag, String msg, Throwable tr) {
        // 输出到Android默认日志
        Log.println(priority, tag, tr == null ? msg : msg + "\n" + Log.getStackTraceString(tr));

        // The file line has the form "timestamp L/tag: msg", with the stack trace on the following
        // lines when one is given.
        if (isLoggingToFileEnabled && priority >= logLevel) {
            String levelString = getPriorityString(priority);
            String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
            StringBuilder logContent = new StringBuilder();
            logContent.append(timestamp).append(" ").append(levelString).append("/").append(tag).append(": ").append(msg);

            if (tr != null) {
                logContent.append("\n").append(Log.getStackTraceString(tr));
            }

            writeLogToFile(logContent.append("\n").toString());
        }
    }

    /**
     * Maps the Android priority constants to their one-letter codes; any other value becomes "U".
     */
    private static String getPriorityString(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "V";
            case Log.DEBUG:
                return "D";
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            default:
                return "U";
        }
    }

    private static void writeLogToFile(final String content) {
        new Thread(() -> {
            // The FileWriter opens in append mode, and try-with-resources closes it after each
            // line. A failed write is only reported to logcat.
            try (BufferedWriter out = new BufferedWriter(new FileWriter(logFile, true))) {
                out.write(content);
            } catch (IOException e) {
                Log.e(TAG, "写入日志文件失败", e);
            }
        }).start();
    }

    /**
     * 设置日志级别
     *
     * @param level 日志级别
     */
    public static void setLogLevel(int level) {
        // This changes only which calls reach the file.
        logLevel = level;
    }

    /**
     * 启用或禁用日志写入到文件
     *
     * @param enable 启用或禁用
     */
    public static void enableFileLogging(boolean enable) {
        // This only flips the flag; the file chosen at class load is kept.
        isLoggingToFileEnabled = enable;
    }
}
