/*
 * Writes race history to UTF-8 CSV files in a subfolder of the app's external files directory, and
 * can share a written file through FileProvider. Each export method creates the folder and a
 * timestamped file, writes the header, then calls writeDriverData for each matched driver.
 * writeDriverData computes the session-level values once and emits one writeCSVRow line per
 * counted lap. Both export methods return the file's absolute path, or null on any failure, and
 * shareCSVFile takes that path.
 */
package com.dorbero.lab.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.dorbero.lab.bean.RTHistoryLapSegment;
import com.dorbero.lab.bean.room.RTDriver;
import com.dorbero.lab.bean.room.RTHistoryData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CSVExporter {

    private static final String TAG = "CSVExporter";
    /**
     * Subfolder created under getExternalFilesDir(null). Both export methods write here, and
     * shareCSVFile expects a path inside it.
     */
    private static final String CSV_DIR = "Lapwiz_CSV";

    /**
     * 导出单个 RTHistoryData 到 CSV
     */
    public static String exportHistoryToCSV(Context context, RTHistoryData history) {
        // A null history returns null before any folder or file is created.
        if (history == null) return null;

        try {
            // 创建目录
            File dir = new File(context.getExternalFilesDir(null), CSV_DIR);
            // If the folder cannot be created, the FileOutputStream below throws. The catch turns
            // that into a null result.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // 生成文件名
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            // The name is race_ plus the local time to the second, in yyyyMMdd_HHmmss form.
            String fileName = "race_" + timestamp + ".csv";
            File file = new File(dir, fileName);

            try (FileOutputStream fos = new FileOutputStream(file);
                 OutputStreamWriter writer = new OutputStreamWriter(fos, StandardCharsets.UTF_8)) {

            // 写CSV标题
            writeCSVHeader(writer);

            // 写入history数据
            for (RTDriver driver : history.getMatchedDrivers()) {
                // A history with no matched drivers still produces a file that contains only the
                // header line.
                writeDriverData(writer, driver, history);
            }

            // The flush and explicit closes run before the path is returned. try-with-resources
            // then closes both streams again on exit.
            writer.flush();
            writer.close();
            fos.close();

            Log.d(TAG, "CSV exported to: " + file.getAbsolutePath());
            return file.getAbsolutePath();
            }

        } catch (Exception e) {
            // Any exception, including one in the middle of writing, is logged and returns null.
            // Rows already written stay in the file on disk.
            Log.e(TAG, "exportHistoryToCSV error: " + e.getMessage());
            return null;
        }
    }

    /**
     * 导出多个 RTHistoryData 到 CSV
     */
    public static String exportHistoriesToCSV(Context context, List<RTHistoryData> histories) {
        // A null or empty list returns null and creates no file.
        if (histories == null || histories.isEmpty()) return null;

        try {
            // 创建目录
            File dir = new File(context.getExternalFilesDir(null), CSV_DIR);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // 生成文件名
            String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            // The races_ prefix separates multi-history exports from single ones. The timestamp
            // format is the same.
            String fileName = "races_" + timestamp + ".csv";
            File file = new File(dir, fileName);

            try (FileOutputStream fos = new FileOutputStream(file);
                 OutputStreamWriter writer = new OutputStreamWriter(fos, StandardCharsets.UTF_8)) {

            // 写CSV标题
            writeCSVHeader(writer);

            // 写入所有history数据
            for (RTHistoryData history : histories) {
                // Rows from all histories go under one shared header. Each row carries its own
                // session columns, so different sessions can be told apart.
                for (RTDriver driver : history.getMatchedDrivers()) {
                    writeDriverData(writer, driver, history);
                }
            }

            writer.flush();
            writer.close();
            fos.close();

            return file.getAbsolutePath();
            }

        } catch (Exception e) {
            Log.e(TAG, "exportHistoriesToCSV error: " + e.getMessage());
            return null;
        }
    }

    /**
     * 写CSV标题
     */
    private static void writeCSVHeader(OutputStreamWriter writer) throws Exception {
        // Thirteen columns. Their order must match the argument order of the String.join call in
        // writeCSVRow, or values will land under the wrong heading.
        String[] headers = {
                "Session Name",
                "Session Date",
                "Session Type",
                "Session Duration",
                "Driver Name",
                "Driver Car ID",
                "Rank",
                "Lap Index",
                "Lap End Time (s)",
                "Lap Duration (s)",
                "Lap Type",
                "Best Lap",
                "Avg Lap"
        };
        // None of the header names contain a comma or a quote, so they are written without
        // escaping.
        writer.write(String.join(",", headers));
        writer.write("\n");
    }

    /**
     * 写单个driver的数据
     */
    private static void writeDriverData(OutputStreamWriter writer, RTDriver driver, RTHistoryData history) throws Exception {
        String matchType = getMatchTypeString(history.getMatchType());
        String sessionDate = TimeUtils.formatYearMonthDayHourMinute(history.getTime());
        String sessionName = history.getSessionName();
        int sessionDuration = history.getTotalDurations();
        List<Long> durations = driver.getHistoryAllDurationsArr();
        long bestLap = driver.getHistoryBestDuration();

        // The average stays 0 below API 24, because the stream API needs Android N, and also when
        // there are no durations. It is kept in the same hundredth-second units and divided by 100
        // in writeCSVRow, so durations 1000 and 1200 give 1100, which is written as 11.000.
        double avg = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !durations.isEmpty()) {
            avg = durations.stream().mapToLong(Long::longValue).average().orElse(0);
        }

        // 写每一圈
        int lapCounter = 0;

        // A lap with children writes each child instead of itself, whatever the children's removed
        // or ignored flags. A lap without children is written only if it is neither removed nor
        // ignored. lapCounter counts only rows actually written, so the Lap Index values stay
        // contiguous.
        for (int i = 0; i < driver.getLapsTime().size(); i++) {
            RTHistoryLapSegment lap = driver.getLapsTime().get(i);
            if (lap.getChildren() != null && !lap.getChildren().isEmpty()) {
                for (RTHistoryLapSegment child : lap.getChildren()) {
                    lapCounter++;
                    writeCSVRow(writer, sessionName, sessionDate, matchType, sessionDuration,
                            driver, 1, lapCounter, child, bestLap, avg);
                }
            } else {
                if (!lap.isRemoved() && !lap.isIgnored()) {
                    lapCounter++;
                    writeCSVRow(writer, sessionName, sessionDate, matchType, sessionDuration,
                            driver, 1, lapCounter, lap, bestLap, avg);
                }
            }
        }
    }

    /**
     * 写单行CSV数据
     */
    private static void writeCSVRow(OutputStreamWriter writer, String sessionName, String sessionDate, String matchType, int sessionDuration,
                                    RTDriver driver, int rank, int lapNumber, RTHistoryLapSegment lap, long bestLap, double avgLap) throws Exception {
        // Times are in hundredths of a second. For example, start 1250 and end 2480 give an end
        // time of 24.800 s and a duration of 12.300 s.
        double endTime = lap.getEndTime() / 100.0;
        double lapDuration = (lap.getEndTime() - lap.getStartTime()) / 100.0;
        String lapType = getLapTypeString(lap);
        // The duration is scaled back to hundredths and compared with bestLap. The 0.1 tolerance
        // absorbs floating error from dividing and then multiplying, so 12.30 s against 1230 gives
        // Yes. Every lap equal to the best lap is marked Yes.
        String isBestLap = (Math.abs(lapDuration * 100 - bestLap) < 0.1) ? "Yes" : "No";
        // Only the session name and driver name go through escapeCSV. The date pattern, the fixed
        // type labels and numbers formatted with Locale.US, which always uses a '.' decimal point,
        // add no commas. Lap Index is written as lapNumber - 1, so a driver's first written lap
        // gets 0.
        String row = String.join(",",
                escapeCSV(sessionName),                     // Session Name
                sessionDate,                                // Session Date
                matchType,                                  // Session Type
                String.valueOf(sessionDuration),            // Session Duration
                escapeCSV(driver.getDriverName()),          // Driver
                String.valueOf(driver.getBindCarId()),      // Car ID
                String.valueOf(rank),                       // Rank
                String.valueOf(lapNumber - 1),               // Lap Index
                String.format(Locale.US, "%.3f", endTime),  // Lap End Time (s)
                String.format(Locale.US, "%.3f", lapDuration), // Lap Duration (s)
                lapType,                                    // Lap Type
                isBestLap,                                  // Best Lap
                String.format(Locale.US, "%.3f", avgLap / 100) // Avg Lap (s)
        );
        writer.write(row);
        writer.write("\n");
    }

    /**
     * 转换match type
     */
    private static String getMatchTypeString(int matchType) {
        // Codes 0 to 3 have labels, and any other value becomes Unknown.
        switch (matchType) {
            case 0:
                return "Practice";
            case 1:
                return "Qualifying";
            case 2:
                return "Race";
            case 3:
                return "Free Practice";
            default:
                return "Unknown";
        }
    }

    /**
     * 转换lap type
     */
    private static String getLapTypeString(RTHistoryLapSegment lap) {
        // The checks run in order, so a lap with end time 0 reports Initial even when it is also
        // removed, and Removed wins over Ignored and Split. In the rows from writeDriverData,
        // Removed and Ignored can appear only on child segments, because top-level laps with those
        // flags are skipped.
        if (lap.getEndTime() == 0) return "Initial";
        if (lap.isRemoved()) return "Removed";
        if (lap.isIgnored()) return "Ignored";
        if (lap.isSplited()) return "Split";
        return "Normal";
    }

    /**
     * 转义CSV特殊字符
     */
    private static String escapeCSV(String value) {
        if (value == null) return "";
        // A value is quoted only when it contains a comma, a quote or a newline. Inner quotes are
        // doubled, so a,"b" becomes "a,""b""".
        if (value.contains(",") || value.contains("\"") || value.contains("\n")) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }

    /**
     * 分享CSV文件
     */
    public static void shareCSVFile(Context context, String filePath) {
        // Returns silently when the path is null or the file no longer exists.
        if (filePath == null) return;

        try {
            File file = new File(filePath);
            if (!file.exists()) return;

            // The authority is the package name plus .fileprovider, which must match the provider
            // declared in the manifest. A mismatch, or a path outside the provider's configured
            // paths, throws an exception that is caught and logged below.
            Uri fileUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider",
                    file
            );

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/csv");
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // Lets the app chosen from the chooser read the content URI without having storage
            // access itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            context.startActivity(Intent.createChooser(intent, "Share CSV"));

        } catch (Exception e) {
            Log.e(TAG, "shareCSVFile error: " + e.getMessage());
        }
    }
}
