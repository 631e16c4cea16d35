/*
 * Static helpers for the charger app. They cover toasts, dialogs and underlined text, posting
 * Handler messages, and parsing and formatting charger readings. They also estimate battery fuel
 * gauges, track cached advertising media through Preferences, and generate and save QR bitmaps.
 * Some convert between port indexes and single-bit masks. The only shared mutable state is
 * lastClickTime, which isFastDoubleClick reads and updates. isAlreadyDownload relies on
 * saveLocalUrl having stored the URL under the same per-type key, and on getCommonMediaType naming
 * the file.
 */
package com.lorririx.skyrccharge.utils;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lorririx.module_base.utils.AppUtil;
import com.lorririx.module_base.utils.LogUtil;
import com.lorririx.module_base.utils.TUtil;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.app.Constant;
import com.lorririx.skyrccharge.app.MyApp;
import com.lorririx.skyrccharge.bean.ChannelInfo;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.Nc3000SetBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StaticUtils {

    /**
     * Fixed file names returned by getCommonMediaType, so each media kind is stored under one name
     * in the advertising directory.
     */
    public static final String IMG_TYPE = "pictures.png";
    public static final String GIF_TYPE = "pictures.gif";
    public static final String VIDEO_TYPE = "video.mp4";
    /**
     * The lookaheads require at least one lowercase letter, one uppercase letter and one digit.
     * [\s\S]{8,20} then accepts any characters, spaces included, for a total length of 8 to 20.
     */
    private static final String REGEX_PASSWORD = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[\\s\\S]{8,20}$";
    /**
     * One timestamp for the whole app, so a click on one control followed within a second by a
     * click on another also counts as a double click.
     */
    private static long lastClickTime;

    /**
     * Asks ActivityManager for the single most recent task and returns true only when its top
     * activity belongs to another package; an empty task list yields false.
     */
    public static boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The window is measured from the last accepted click, because a rejected click does not
     * update lastClickTime. Clicks at 0, 600 and 1100 ms give false, true, false. A difference of
     * 0 or less (same millisecond, clock moved back) is treated as a new click.
     */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        long time = now - lastClickTime;
        if (0 < time && time < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static void showToast(Context context, int id) {
        Toast.makeText(context, context.getResources().getString(id), Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String content) {
        Toast.makeText(context, content, Toast.LENGTH_LONG).show();
    }

    /**
     * Copies a string-array resource into a raw ArrayList, keeping resource order.
     */
    public static ArrayList getArrayList(Context context, int id) {
        ArrayList list = new ArrayList();
        String[] array = context.getResources().getStringArray(id);
        for (String aStrs : array) {
            list.add(aStrs);
        }
        return list;
    }

    /**
     * The Message is taken from the pool before the null check, so with a null handler it is
     * simply never sent.
     */
    public static void sendMsg(Handler mHandler, int what, int arg1) {
        Message mes = Message.obtain();
        mes.what = what;
        mes.arg1 = arg1;
        if (mHandler != null) {
            mHandler.sendMessage(mes);
        }
    }

    /**
     * Receivers must read the array from the data Bundle under the key "byte".
     */
    public static void sendMsg(Handler mHandler, int what, byte[] buf) {
        Message mes = Message.obtain();
        mes.what = what;
        Bundle bdl = new Bundle();
        bdl.putByteArray("byte", buf);
        mes.setData(bdl);
        if (mHandler != null) {
            mHandler.sendMessage(mes);
        }
    }

    /**
     * waitTime is a delay in milliseconds from now, as Handler.sendMessageDelayed takes it.
     */
    public static void sendMsgDelayed(Handler mHandler, int what, int arg1, long waitTime) {
        Message mes = Message.obtain();
        mes.what = what;
        mes.arg1 = arg1;
        if (mHandler != null) {
            mHandler.sendMessageDelayed(mes, waitTime);
        }
    }

    /**
     * Case-insensitive search returning the first matching index. No match returns 0, which
     * callers cannot tell from a match at index 0; a null key throws NullPointerException.
     */
    public static int findStringKey(String key, String[] values) {
        for (int i = 0; i < values.length; i++) {
            if (key.equalsIgnoreCase(values[i])) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same lookup as the array overload, with the same 0 fallback when nothing matches.
     */
    public static int findStringKey(String key, ArrayList<String> values) {
        for (int i = 0; i < values.size(); i++) {
            if (key.equalsIgnoreCase(values.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns a two-element list [max, min], or an empty list for empty input. The first element
     * seeds both bounds. For [3, 1, 5], min drops to 1 at index 1 and max rises to 5 at index 2,
     * giving [5.0, 1.0].
     */
    public static ArrayList<Float> getMaxMin(ArrayList<Float> sourceList) {
        float max, min;
        ArrayList<Float> list = new ArrayList<>();
        if (sourceList.size() > 0) {
            max = sourceList.get(0);
            min = sourceList.get(0);
        } else {
            return list;
        }
        for (int i = 0; i < sourceList.size(); i++) {
            if (sourceList.get(i) > max) {
                max = sourceList.get(i);
            } else if (sourceList.get(i) < min)
                min = sourceList.get(i);
        }
        list.add(max);
        list.add(min);
        return list;
    }

    /**
     * Only status 3 maps to a text (Complete); every other status gives an empty string.
     */
    public static String parseStatus(Context context, int status) {
        if (status == 3) {
            return context.getResources().getString(R.string.Complete);
        }
        return "";
    }

    /**
     * Concatenates the pieces left by the split and parses them. Input with no digits leaves an
     * empty string, which Integer.parseInt rejects with NumberFormatException.
     */
    public static int getInt(String s) {
        String[] arr = s.split("[^0-9]||.");
        String temp = "";
        for (int i = 0; i < arr.length; i++) {
            temp += arr[i];
        }
        return Integer.parseInt(temp);
    }

    /**
     * Wraps str2Float so that any exception becomes 0.
     */
    public static float getFloat(String s) {
        try {
            return str2Float(s);
        } catch (Exception e) {
            return 0f;
        }
    }

    /**
     * typeList must hold at least seven entries, because index 6 is read on every call. Types 0 to
     * 3 scale the voltage by integer ratios before the table lookup; type 2 at 4350 becomes
     * 4350*7/6 = 5075. gauge becomes the first index whose batVol entry is at least that value, or
     * batVol.length when none is. Unmatched types use 0.
     */
    public static int getBatteryFuelGauge(ArrayList<String> typeList, int[] batVol, String type, int voltage) {
        int gauge = batVol.length, tempVol;
        if (type.equals(typeList.get(0))) {
            //LiPo
            tempVol = voltage;
        } else if (type.equals(typeList.get(1))) {
            //LiLo
            tempVol = (voltage * 42 / 41);
        } else if (type.equals(typeList.get(2))) {
            //LiHv
            tempVol = (voltage * 7 / 6);
        } else if (type.equals(typeList.get(3))) {
            //LiIO
            tempVol = (voltage * 84 / 87);
        } else {
            tempVol = 0;

        }
        for (int i = 0; i < batVol.length; i++) {
            if (tempVol <= batVol[i]) {
                gauge = i;
                break;
            }
        }
        // Type 6 replaces the table result with a linear scale. Below 1800 gives 0; 2100 gives
        // (2100-1800)/6 = 50; 2400 and above gives 99.
        if (type.equals(typeList.get(6))) {
            //LTO
            if (voltage < 1800) {
                gauge = 0;
            } else if (voltage < 2400) {
                gauge = (voltage - 1800) / 6;
            } else {
                gauge = 99;
            }
        }
        return gauge;
    }


    /**
     * Integer-divides the channel voltage by its cell count, so a cell count of 0 throws
     * ArithmeticException. Battery types outside 0 to 3 overrun the arrays. For type 0 with 3705
     * per cell: (3705-3209)/(4200-3209)*100 = 50.05, cast to 50. The cast truncates toward zero.
     */
    public static int getBatteryFuelGaugeB6evo(MachineBean machineBean) {
        int[] fullVoltage = new int[]{4200, 4100, 3600, 4350};
        int[] emptyVoltage = new int[]{3209, 3209, 3000, 3209};
        int gauge;
        ChannelInfo channelInfo = machineBean.getCurChannel();
        int voltage = channelInfo.getCharging().getVoltage();
        int cellVoltage = voltage / channelInfo.getCell();
        int batteryType = channelInfo.getType();
        LogUtil.error("StaticUtils.java", "getBatteryFuelGaugeB6evo 334\t: " + cellVoltage + "\t" + emptyVoltage[batteryType] + "\t" + fullVoltage[batteryType] + "\t");
        gauge = (int) ((cellVoltage - emptyVoltage[batteryType]) / (fullVoltage[batteryType] * 1.0f - emptyVoltage[batteryType]) * 100);
        // Only in state 1 is the value adjusted. A result of 100 or more loses one (100 becomes
        // 99, 105 becomes 104), and a negative one becomes 1. Other states return the raw
        // percentage, which may fall outside 0 to 100.
        if (channelInfo.getState() == 1) {
            if (gauge >= 100) {
                gauge = gauge - 1;
            } else if (gauge < 0) {
                gauge = 1;
            }
        }

        return gauge;
    }

    /**
     * Drops the last index characters, such as a unit suffix, and parses the rest: "12V" with
     * index 1 gives 12. It throws when the remainder is not an int or index exceeds the length.
     */
    public static int getIntValue(TextView textView, int index) {
        String value = textView.getText().toString();
        return Integer.parseInt(value.substring(0, value.length() - index));
    }

    /**
     * The dialog cannot be cancelled by back or outside taps; its single button only dismisses it.
     * Any exception while building or showing it is printed and swallowed.
     */
    public static void timeOutPrompt(Context context) {
        try {
            new AlertDialog.Builder(context).setTitle(R.string.alert)
                    .setMessage(getString(context, R.string.charger_disconnted))
                    .setCancelable(false)
                    .setNegativeButton(R.string.AlertCancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }


    /**
     * Looks up this package's own ApplicationInfo and returns its label cast to String.
     */
    public static String getApplicationName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * First tries an R.string field whose name equals the argument exactly; field.getInt reads the
     * static value and ignores its argument. Only when reflection fails is the hand-written table
     * below consulted.
     */
    public static int getStringIdByName(String imageName) {
        int imgId;
        try {
            Field field = R.string.class.getField(imageName);
            imgId = field.getInt(field.getName());
        } catch (IllegalArgumentException | SecurityException | NoSuchFieldException | IllegalAccessException e1) {
            // Maps names that are not resource field names to resource ids; "liio" and "liLon"
            // both resolve to R.string.liIo.
            if (imageName.equals("lipo"))
                imgId = R.string.LiPo;
            else if (imageName.equals("nicd"))
                imgId = R.string.NiCd;
            else if (imageName.equals("pb"))
                imgId = R.string.Pb;
            else if (imageName.equals("balance"))
                imgId = R.string.bal_chg;
            else if (imageName.equals("charge"))
                imgId = R.string.Charge;
            else if (imageName.equals("discharge"))
                imgId = R.string.Discharge;
            else if (imageName.equals("storage"))
                imgId = R.string.Storage;
            else if (imageName.equals("Parallel Charging"))
                imgId = R.string.Parallel;
            else if (imageName.equals("REGENERATIVE"))
                imgId = R.string.regen_dchg;
            else if (imageName.equals("cycle"))
                imgId = R.string.cycle;
            else if (imageName.equals("refresh"))
                imgId = R.string.refresh;
            else if (imageName.equals("rest_time"))
                imgId = R.string.cycle_rest_time;
            else if (imageName.equals("liio"))
                imgId = R.string.liIo;
            else if (imageName.equals("liLon"))
                imgId = R.string.liIo;
            else if (imageName.equals("re_peak"))
                imgId = R.string.Re_Peak;
            else if (imageName.equals("track_voltage"))
                imgId = R.string.trickle;
            else if (imageName.equals("agm"))
                imgId = R.string.agm_chg;
            else if (imageName.equals("Par. Dchg") || imageName.equals("Par.Dchg"))
                imgId = R.string.parallel_dchg;
            else {
                // Unknown names are logged and fall back to app_name, so callers still receive a
                // valid string id.
                Log.e("getStringIdByName--", "   imageName:" + imageName);
                imgId = R.string.app_name;
                e1.printStackTrace();
            }
        }
        return imgId;
    }

    /**
     * Counts location as on when either GPS or the network provider is enabled, so network-only
     * location returns true.
     */
    public final static boolean isOPenGps(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }

    /**
     * matches() applies the pattern to the whole string. The final label must be 2 to 4 letters,
     * so ".info" passes and longer ones fail.
     */
    public static boolean matchEmail(String email) {
        Pattern pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}");
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Strips every "B" and every dot, so "1.2.3B" becomes "123". "100" is returned only when
     * AppUtil.getVersion throws; an empty or null result is returned as it is.
     */
    public static String getVer(Context context) {
        String appVer = "100";
        try {

            appVer = AppUtil.getVersion(context);
            if (!TextUtils.isEmpty(appVer)) {
                if (appVer.contains("B")) {
                    appVer = appVer.replaceAll("B", "");
                }
                appVer = appVer.replaceAll("\\.", "");
            }
        } catch (Exception e) {

        }
        return appVer;
    }

    /**
     * "mp4" and "gif" get their own names; any other type, unknown ones included, is stored as the
     * png name. A null type throws NullPointerException.
     */
    public static String getCommonMediaType(String type) {
        if (type.equals("mp4")) {
            return VIDEO_TYPE;
        } else if (type.equals("gif")) {
            return GIF_TYPE;
        } else {
            return IMG_TYPE;
        }
    }

    /**
     * API 29 and up uses the app-specific external files directory; older versions use a folder
     * named after the package under the external storage root. The returned path ends with a
     * separator, and the directory is created when missing.
     */
    public static String getAdvertisingDir(Context context) {
        String destPath = "";
        if (Build.VERSION.SDK_INT >= 29) {
            File externalFilesDir = context.getExternalFilesDir("");
            destPath = externalFilesDir + File.separator + "Advertising" + File.separator;
        } else {
            destPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + MyApp.getInstance().getPackageName() + "/Advertising/";
        }
        File apkPath = new File(destPath);
        if (!apkPath.exists()) {
            apkPath.mkdirs();
        }
        return destPath;
    }

    /**
     * 本地广告文件存在且保存的地址与下载地址一致时返回true
     *
     * @param url  下载地址
     * @param type 下载类型
     */
    public static boolean isAlreadyDownload(String url, String type) {
        // The file check comes first, so a stored URL without its file still reports false. The
        // preference keys here must match those in saveLocalUrl, and the URL comparison is exact.
        File file = new File(FileUtils.getAdvertisingDir(MyApp.getInstance()), getCommonMediaType(type));
        if (!FileUtils.isFile(file)) {
            return false;
        } else {
            String local;
            if (type.equals("mp4")) {
                local = (String) Preferences.getParam(MyApp.getInstance(), "videoType", "");
            } else if (type.equals("gif")) {
                local = (String) Preferences.getParam(MyApp.getInstance(), "gifType", "");
            } else {
                local = (String) Preferences.getParam(MyApp.getInstance(), "imgType", "");
            }
            return local.equals(url);
        }
    }

    /**
     * 保存本地
     *
     * @param url  下载地址
     * @param type 下载类型
     */
    public static void saveLocalUrl(String url, String type) {
        // Any type other than mp4 or gif shares the imgType key, matching the fallback in
        // isAlreadyDownload.
        if (type.equals("mp4")) {
            Preferences.setParam(MyApp.getInstance(), "videoType", url);
        } else if (type.equals("gif")) {
            Preferences.setParam(MyApp.getInstance(), "gifType", url);
        } else {
            Preferences.setParam(MyApp.getInstance(), "imgType", url);
        }
    }

    /**
     * True only when the global Constant.sIsNormal flag is set, the item is exactly "pb" and the
     * mode exactly "charge" (case-sensitive).
     */
    public static boolean isNormal(String itemName, String modeName) {
        return !TextUtils.isEmpty(itemName) && !TextUtils.isEmpty(modeName) && Constant.sIsNormal && itemName.equals("pb") && modeName.equals("charge");
    }

    /**
     * Locale.UK fixes '.' as the decimal separator regardless of device locale. A bad format or
     * bad arguments return "0".
     */
    public static String stringFormat(String string, Object... var) {
        String result = "0";
        try {
            result = String.format(Locale.UK, string, var);
        } catch (Exception e) {

        }
        return result;

    }

    /**
     * Null or empty gives 0. On a parse failure, a value with commas is retried once with dots, so
     * "3,5" gives 3.5. "1,234.5" becomes "1.234.5", fails again and gives 0.
     */
    public static float str2Float(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        float result = 0;
        try {
            result = Float.parseFloat(value);
        } catch (Exception e) {
            if (value.contains(",")) {
                result = str2Float(value.replace(",", "."));
            }
        }
        return result;
    }

    /**
     * Null, empty, non-numeric, padded (" 5") and out-of-range input all return 0.
     */
    public static int str2Int(String value) {
        int result = 0;
        try {
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
            result = Integer.parseInt(value);
            return result;
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * 时间格式化
     */
    public static String int2Time(int value) {
        // Hours are not wrapped: 3725 gives "01:02:05" and 90000 gives "25:00:00".
        try {
            int h = value / (60 * 60);
            int m = (value % (60 * 60)) / 60;
            int s = value % 60;
            return String.format(Locale.UK, "%02d:%02d:%02d", h, m, s);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Adds the shortest decimal forms from Float.toString rather than the binary values. NaN or
     * infinity makes the BigDecimal constructor throw NumberFormatException.
     */
    public static float sum(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.add(b2).floatValue();
    }


    /**
     * 1.1f - 1.0f in plain float arithmetic is 0.100000024; through BigDecimal it is "1.1" - "1.0"
     * = 0.1, returned as 0.1f.
     */
    public static float subtract(float v1, float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        return b1.subtract(b2).floatValue();
    }

    /**
     * 8~20字符长度，必须包含大小写字母数字的组合
     */
    public static boolean checkPassword(String pwd) {
        // pwd must not be null; Pattern.matches tests the whole string.
        return Pattern.matches(REGEX_PASSWORD, pwd);
    }

    public static Bitmap createQRImage(String url, final int width, final int height) {
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 图像数据转换，使用了矩阵转换
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row at y*width+x, the layout setPixels expects with a
            // stride of width. Set modules become opaque black and all others opaque white.
            int[] pixels = new int[width * height];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 将生成的图片保存到指定位置
    public static void saveMyBitmap(String bitName, Bitmap mBitmap) {

        // Each failure on the way to an open stream shows save_code_failure and returns before
        // anything is written.
        File f = FileUtils.getDir(MyApp.getInstance());
        if (f == null) {
            TUtil.getInstance().s(R.string.save_code_failure);
            return;
        }
        String fileName = bitName + ".png";
        File file = new File(f, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                TUtil.getInstance().s(R.string.save_code_failure);
                return;

            }
        }
        FileOutputStream fOut = null;
        try {
            // FileOutputStream truncates an existing file, so a second save under the same bitName
            // replaces the earlier image.
            fOut = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            TUtil.getInstance().s(R.string.save_code_failure);
            return;
        }
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            // A flush failure is only printed; the method still closes the stream and reports
            // success.
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
            TUtil.getInstance().l(MyApp.getInstance().getString(R.string.save_code_ok));
            // After closing, API 29 and up hands the file name to FileUtils.saveFor29. Older
            // versions broadcast a media-scan request so the image becomes visible to gallery
            // apps.
            if (Build.VERSION.SDK_INT >= 29) {
                FileUtils.saveFor29(MyApp.getInstance(), fileName);
            } else {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                MyApp.getInstance().sendBroadcast(intent);
            }
        } catch (IOException e) {
            e.printStackTrace();
            TUtil.getInstance().s(R.string.save_code_failure);
        }
    }

    /**
     * mAh 除以500的余数
     */
    public static int divisibility500(int value) {
        // Java's % keeps the sign of the dividend, so 1200 gives 200 and -700 gives -200.
        return value % 500;

    }

    public static void setUnderline(TextView tv, String text) {
        SpannableString content = new SpannableString(text);
        // The underline spans the whole text; flags 0 set no special behaviour at the span edges.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tv.setText(content);
    }

    /**
     * Removes every 'A' and 'V' before parsing. "12.5 V" becomes "12.5 ", which Float.parseFloat
     * accepts because it trims whitespace.
     */
    public static float replace(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0f;
        }
        try {
            if (s.contains("A")) {
                s = s.replace("A", "");
            }
            if (s.contains("V"))
                s = s.replace("V", "");
            return str2Float(s);
        } catch (Exception e) {

        }
        return 0f;

    }

    public static String getDcValue(int ic) {
        try {
            // Hundredths to two decimals: 1234 gives "12.34". This uses the default locale, unlike
            // stringFormat, so the separator may be a comma; str2Float's comma retry reads such
            // text back.
            return String.format("%.2f", ic / 100f);
        } catch (Exception e) {
            return "0";
        }

    }

    public static String getPdValue(int i) {
        try {
            // Thousandths to two decimals: 1500 gives "1.50".
            return String.format("%.2f", i / 1000f);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String getDc1Value(int i) {
        try {
            // Tenths to one decimal: 75 gives "7.5".
            return String.format("%.1f", i / 10f);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String formatDcA(int currentSet) {
        try {
            // Tenths with an amp suffix: 25 gives "2.5 A". The fallback "0" carries no unit.
            return String.format("%.1f A", currentSet / 10f);
        } catch (Exception e) {
            return "0";
        }

    }

    public static String formatPcA(int currentSet) {
        try {
            // Thousandths with an amp suffix: 1250 gives "1.25 A".
            return String.format("%.2f A", currentSet / 1000f);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String formatDcV(int value) {
        try {
            // Tenths with a volt suffix: 126 gives "12.6 V".
            return String.format("%.1f V", value / 10f);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String formatPdV(int value) {
        try {
            // Thousandths with a volt suffix: 4200 gives "4.20 V".
            return String.format("%.2f V", value / 1000f);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Positional lookup. For [1, 2, 4], cell 2 gives 4, while cell 3 or a null list gives 1. A
     * negative cell throws IndexOutOfBoundsException.
     */
    public static int getCell(List<Integer> cellSetList, int cell) {
        if (cellSetList != null) {
            if (cell < cellSetList.size()) {
                return cellSetList.get(cell);
            }
        }
        return 1;
    }

    /**
     * 用列表A中planIndex相同的元素替换列表B中的元素
     *
     * @param listA 列表A
     * @param listB 列表B
     */
    public static void replaceItemsWithSamePlanIndex(List<Nc3000SetBean> listA, List<Nc3000SetBean> listB) {
        // 创建A列表元素的映射，方便通过planIndex进行快速查找
        Map<Integer, Nc3000SetBean> indexMap = new HashMap<>();
        // When several items in listA share a planIndex, the last one put into the map wins.
        for (Nc3000SetBean itemA : listA) {
            indexMap.put(itemA.getPlanIndex(), itemA);
        }

        // 遍历B列表，根据planIndex进行替换
        for (int i = 0; i < listB.size(); i++) {
            Nc3000SetBean itemB = listB.get(i);
            // Entries of listB whose planIndex is absent from listA stay unchanged, and listB must
            // support set. The listA object itself is placed into listB and its id overwritten, so
            // listA sees the new id too.
            Nc3000SetBean newItem = indexMap.get(itemB.getPlanIndex());
            if (newItem != null) {
                // The replacement keeps the local plan's id, by which a save's setPlanList finds its slot.
                newItem.setId(itemB.getId());
                listB.set(i, newItem);
            }
        }
    }

    public static String timeFormatted(int totalSeconds) {
        // Negative input is clamped to zero and hours are not wrapped: 3661 gives "01:01:01".
        // Formatting uses the default locale.
        if (totalSeconds < 0) {
            totalSeconds = 0;
        }
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    // 将秒数格式化为 时:分:秒
    public static String getDuration(int seconds) {
        // 3725 seconds is 62 minutes, giving hours 1, minutes 2 and seconds 5, printed as
        // "01:02:05".
        int minutes = seconds / 60;//将秒全部转换为分钟---
        return String.format("%02d:%02d:%02d", minutes / 60 % 60, minutes % 60, seconds % 60);
    }

    // 将毫秒值保留小数点后两位 的字符串
    public static String truncateMilliToTwoDecimals(int milliseconds) {
        // Truncates rather than rounds: 12345 ms gives 12 s and 345/10 = 34, printed as "12.34".
        int seconds = milliseconds / 1000;
        int remainingMilli = (milliseconds % 1000) / 10;
        return String.format("%d.%02d", seconds, remainingMilli);
    }

    /*
    转华氏度
     */
    public static double fahrenheit(int centigrade) {
        // 25 °C gives 77.0 °F.
        return centigrade * 1.8d + 32d;
    }

    /**
     * Float overload of the same formula, for callers that keep temperatures as float.
     */
    public static float fahrenheit(float centigrade) {
        return centigrade * 1.8f + 32f;
    }

    public static double fahrenheitToCelsius(double value) {
        // Inverse of fahrenheit: 212 gives 100.0.
        return (value - 32d) * 5d / 9d;
    }

    /**
     * Maps 1 to 4 onto single bits 1, 2, 4 and 8; every other index falls back to 1, the same as
     * index 1.
     */
    public static byte transformMasque(int index) {
        byte result = 1;
        if (index == 1) {
            result = 1;
        } else if (index == 2) {
            result = 2;
        } else if (index == 3) {
            result = 4;
        } else if (index == 4) {
            result = 8;
        }
        return result;
    }

    /**
     * Same mapping with 0 added as an empty mask; other unlisted indexes still give 1.
     */
    public static byte transformMasqueForNc3000(int index) {
        byte result = 1;
        if (index == 0) {
            result = 0;
        } else if (index == 1) {
            result = 1;
        } else if (index == 2) {
            result = 2;
        } else if (index == 3) {
            result = 4;
        } else if (index == 4) {
            result = 8;
        }
        return result;
    }

    /**
     * Inverse of the bit mapping: 1, 2, 4 and 8 give 0 to 3. Any other value, including combined
     * masks such as 3, gives 0.
     */
    public static int transformMasqueNc3000(int index) {
        int result = 0;
        if (index == 1) {
            result = 0;
        } else if (index == 2) {
            result = 1;
        } else if (index == 4) {
            result = 2;
        } else if (index == 8) {
            result = 3;
        }
        return result;
    }

    /**
     * Returns the 1-based position of the lowest set bit among the low four, so 0x06 gives 2. A
     * value with none of them set gives 1.
     */
    public static int transformNum(int index) {
        int result = 1;
        if ((index & 1) == 1) {
            result = 1;
        } else if ((index & 0x02) == 2) {
            result = 2;
        } else if ((index & 0x04) == 4) {
            result = 3;
        } else if ((index & 0x08) == 8) {
            result = 4;
        }
        return result;
    }

    /**
     * Same 1 to 4 onto 1, 2, 4, 8 mapping as transformMasque, returned as an int; other indexes
     * give 1.
     */
    public static int transformPort(int index) {
        int result = 1;
        if (index == 1) {
            result = 1;
        } else if (index == 2) {
            result = 2;
        } else if (index == 3) {
            result = 4;
        } else if (index == 4) {
            result = 8;
        }
        return result;
    }
}
