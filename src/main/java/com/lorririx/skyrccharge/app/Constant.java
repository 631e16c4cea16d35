/*
 * Holds the app's shared constants and process-wide mutable state: BLE UUIDs and name prefixes,
 * firmware version thresholds, device serial strings, setting ids, per-battery-type voltage
 * limits, and session fields that other classes read and write directly. The only logic is PSU650
 * detection. isPsu650BleName matches a single name. isPsu650Machine tries several MachineBean
 * fields in turn, passing the names to that check. applyPsu650Identity acts on that result,
 * marking the bean as a PSU650 and filling any blank identity fields with PSU650 defaults. Every
 * non-final static is one shared copy, so a value written by one screen is what the next reader
 * sees.
 */
package com.lorririx.skyrccharge.app;

import android.text.TextUtils;

import com.clj.fastble.data.BleDevice;
import com.lorririx.skyrccharge.R;
import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.UserInfo;
import com.lorririx.skyrccharge.bean.json.BaseAppBean;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Locale;

public final class Constant {

    public static final String DB_NAME = "device.db";
    /**
     * Not initialised here, so it reads false until some code assigns it.
     */
    public static boolean RELEASE;
    public static final boolean IS_TEST = false;
    public static final boolean IS_TEST_UPGRADE = false;

    public static int OEM_ID = 1;
    /**
     * These use the Bluetooth base UUID form, with the 16-bit short ids ffe0, ffe1 and fff2 in the
     * first group.
     */
    public static final String UUID_SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb";
    public static final String UUID_WRITE = "0000ffe1-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ_HDOP = "0000fff2-0000-1000-8000-00805f9b34fb";
    /**
     * Three seconds expressed in milliseconds, so 3000.
     */
    public static final long BLE_SCAN_TIME = 3 * 1000L;

    /**
     * The three prefixes are matched with String.contains, not startsWith, so a prefix anywhere in
     * an advertised name counts.
     */
    public static final String PSU650_BLE_PREFIX = "PSU650";
    public static final String RT004_SK_PREFIX = "LapWiz";
    public static final String RT004_GF_PREFIX = "FASTLAPS";
    /**
     * Serial string compared with MachineBean.getMachineSn() in isPsu650Machine, and written into
     * blank beans by applyPsu650Identity.
     */
    public static final String psu650 = "323030303331";
    public static final String PSU650_IMAGE = "file:///android_asset/ic_psu650.png";

    public static final String URL = "http://firmware.vendor.example";
    public static final String QUEST_APP_VERSION_URL = "http://updates.vendor-two.example/api/upgrade";
    public static final String UPGRADE_SIZE = "UPGRADE_SIZE";
    public static final String QUEST_DEVICE_INFO_URL = "http://devices.vendor.example/api/charger";
    /**
     * Firmware versions are held as floats, so 2.09 compares below 2.3 and 2.3 equals 2.30;
     * two-digit minor parts must be written with the leading zero.
     */
    public static final float MC_FIRMWARE_VERSION = 1.13f;
    public static final float FIRMWARE_197_VERSION = 3.39f;
    public static final float FIRMWARE_196_VERSION = 2.3f;
    public static final float FIRMWARE_203_PASSWORD_VERSION = 2.09f;
    public static final float LOCAL_JSON_197_FIRMWARE_VERSION = 3.21f;
    public static final float LOCAL_JSON_196_FIRMWARE_VERSION = 3.0f;
    public static final float LOCAL_JSON_203_230_FIRMWARE_VERSION = 2.00f;
    public static final int PSU650_UPGRADE_SIZE = 196;
    public static final String UPGRADE_NAME = "NC2200App_FW0108_HW02.bin";
    public static final String CHARGER_LINK_NAME = "BLECharger";
    public static final int UPDATE = 0x60;
    public static final int INPUT_LOW = 0x04;

    public static final String QR_BEAN = "QR_BEAN";
    public static final String BEAN = "BEAN";
    public static final String CUR_INDEX = "CUR_INDEX";
    public static final String PORT = "PORT";
    public static final String CHARGE_HISTORY_DATA = "CHARGE_HISTORY_DATA";

    public static final String DEFAULT_PASSWORD = "5793";
    public static final String DEBUG_UPGRADE_PASSWORD = "2026";
    public static final String IS_EDIT = "IS_EDIT";
    public static final String SN = "SN";
    public static final String IS_DC_POWER = "IS_DC_POWER";
    public static final String IS_MAIN_PAGE = "IS_MAIN_PAGE";
    public static final String SELECT = "select";

    public static final String BATTERY_TYPE_LI = "Li";
    public static final String BATTERY_TYPE_Ni = "Ni";
    public static final String BATTERY_TYPE_PB = "Pb";
    public static final int REST_TIME = 0;

    /**
     * Numeric ids for setting items, spread from 0 to 21 in this block; 4, 12 to 15, 19 and 20 are
     * not assigned here.
     */
    public static final int CAPACITY = 2;
    public static final int SOUND = 3;
    public static final int PROTECT_TEM = 5;
    public static final int BALANCE = 6;
    public static final int INPUT_POWER = 7;

    public static final int DC_ENABLE = 8;
    public static final int DC_POWER = 9;
    public static final int DC_VOLTAGE = 10;
    public static final int DC_CURRENT = 11;
    public static final int LCD = 16;
    public static final int WARNING = 17;
    public static final int SAFETY_TIMER = 1;
    public static final int SLEEP_TIME = 18;
    public static final int FACTORY_SETTING = 21;

    /**
     * Serial strings in the same form as psu650, which is compared with getMachineSn(). Their
     * names and order match the first 23 DeviceType constants.
     */
    public static final String d100 = "313030313331";
    public static final String q200 = "313030313034";
    public static final String q200v2 = "313030313538";
    public static final String acc6 = "313030313332";
    public static final String b6nano = "313030313334";
    public static final String d1001 = "000000000000";
    public static final String b6evo = "313030313638";
    public static final String d260 = "313030313735";
    public static final String d200s = "313030313436";
    public static final String b6nax = "313030313734";
    public static final String nc2200 = "313030313831";
    public static final String d200nex = "313030313936";
    public static final String d200nexMetal = "313030323033";
    public static final String t1000 = "313030313832";
    public static final String q200neo = "313030313937";
    public static final String BD380 = "363030313533";//BD380
    public static final String nc3000 = "313030323039";//NC3000
    public static final String mc5000 = "313030323134";//MC5000
    public static final String type222 = "313030323232";
    public static final String d750 = "313030323031";//D750
    public static final String type228 = "313030323238";
    public static final String type230 = "313030323330";
    public static final String type232 = "313030323332";

    /**
     * Nine drawable resource ids, indexed 0 to 8.
     */
    public static final int[] INFO_COLORS = {
            R.drawable.circle_shape1,
            R.drawable.circle_shape2,
            R.drawable.circle_shape3,
            R.drawable.circle_shape4,
            R.drawable.circle_shape5,
            R.drawable.circle_shape6,
            R.drawable.circle_shape7,
            R.drawable.circle_shape8,
            R.drawable.circle_shape9

    };

    // LiPo cell voltage (mV) lookup table, ascending
    public static final int[] lipoFuelArray = {3240, 3285, 3330, 3375, 3420, 3465, 3510, 3555, 3600, 3645, 3690, 3695,
            3700, 3705, 3710, 3715, 3720, 3725, 3730, 3735, 3740, 3745, 3750, 3755, 3760, 3765, 3770, 3775, 3780, 3785,
            3790, 3793, 3796, 3799, 3802, 3805, 3808, 3811, 3814, 3817, 3820, 3823, 3826, 3829, 3832, 3835, 3838, 3841,
            3844, 3847, 3850, 3855, 3860, 3865, 3870, 3875, 3880, 3885, 3890, 3895, 3900, 3905, 3910, 3915, 3920, 3925,
            3930, 3935, 3940, 3945, 3950, 3955, 3960, 3965, 3970, 3975, 3980, 3985, 3990, 3995, 4000, 4010, 4020, 4030,
            4040, 4050, 4060, 4070, 4080, 4090, 4100, 4110, 4120, 4130, 4140, 4150, 4160, 4170, 4180, 4190};

    /**
     * Twelve locales, in a non-final array that any code can replace. The ISO codes nb, es, cs, pl
     * and sv are built directly because Locale has no predefined constant for them.
     */
    public static Locale[] LANGUAGES = {
            Locale.ENGLISH,
            Locale.CHINA,
            Locale.TAIWAN,
            new Locale("nb"),
            new Locale("es"),
            Locale.FRENCH,
            new Locale("cs"),// Czech
            new Locale("pl"),// Poland
            Locale.JAPAN,
            Locale.GERMAN,
            new Locale("sv"),//swedish瑞典
            Locale.ITALIAN
    };

    public static int detailBid = 0;
    /**
     * Four rows of 120 floats each; yMax and yMin below also hold four entries, starting at 1000
     * and 0.
     */
    public static float[][] voltageArray = new float[4][120];

    public static int XPoint = 72;
    public static int YPoint = 328;

    public static int[] yMax = {1000, 1000, 1000, 1000};
    public static int[] yMin = {0, 0, 0, 0};

    public static boolean isAppGallery = false;
    public static boolean isSupportScanningFunction = false;

    /**
     * The session starts in guest mode with an empty token; MyApp.toLoginPage resets sToken back
     * to "".
     */
    public static boolean isGuestMode = true;
    public static UserInfo sUserInfo = null;
    public static String sToken = "";
    public static String sIcon = "";
    public static String sTemporaryIcon = "";
    public static String sNickname = "";
    public static String sEmail = "";
    public static boolean sIsNormal = false;

    /**
     * Starts as a non-null empty bean, so readers do not need a null check before data arrives.
     */
    public static BaseAppBean sBaseAppBean = new BaseAppBean();
    public static ArrayList<String> sNewDevTip = new ArrayList<String>();

    public static boolean isMainActivityPage = false;
    public static String KEY_DATA = "key_data";
    public static boolean isUpdateDialogDismiss = true;
    public static boolean sIsCentigrade = true;
    public static boolean sIsDarkMode = false;
    public static boolean sIsFollowSystem = false;
    /**
     * Default only; MyApp.onCreate overwrites it with the R.string.app_id resource.
     */
    public static String sAppId = "1";
    public static boolean sIsShowAppUpdateDialog = false;

    /**
     * All ten-element voltage arrays share one index. For index 0 the charge range is 4.05 to 4.25
     * V with default 4.2 V, and the Int default arrays hold the same defaults in millivolts
     * (4200). Each int default lies inside its min/max pair, for example a storage default of 3800
     * within 3.7 to 3.85 V. The holding range has no default array.
     */
    public static final float[] sChargingVoltageMinArray = {4.05f, 4.25f, 3.58f, 1.47f, 1.47f, 1.47f, 1.2f, 1.4f, 2.6f, 3.2f};
    public static final float[] sChargingVoltageDefaultArray = {4.2f, 4.35f, 3.65f, 1.65f, 1.65f, 1.65f, 1.9f, 1.65f, 2.85f, 4.0f};
    public static final float[] sChargingVoltageMaxArray = {4.25f, 4.4f, 3.7f, 1.8f, 1.8f, 1.8f, 2.0f, 1.7f, 2.9f, 4.15f};
    public static final int[] sChargingVoltageIntDefaultArray = {4200, 4350, 3650, 1650, 1650, 1650, 1900, 1650, 2850, 4000};
    public static final float[] sDischargingVoltageMinArray = {2.9f, 2.6f, 2.6f, 0.6f, 0.6f, 0.6f, 0.9f, 0.5f, 1.5f, 1.5f};
    public static final float[] sDischargingVoltageMaxArray = {3.3f, 3.8f, 3.0f, 1.0f, 1.0f, 1.0f, 1.6f, 1.3f, 2.3f, 3.5f};
    public static final int[] sDischargVoltageIntDefaultArray = {3200, 3400, 2900, 900, 900, 900, 1100, 900, 1800, 2000};
    public static final float[] sHoldingVoltageMinArray = {3.98f, 4.08f, 3.38f, 1.30f, 1.30f, 1.30f, 1.50f, 1.40f, 2.58f, 3.18f};
    public static final float[] sHoldingVoltageMaxArray = {4.18f, 4.33f, 3.58f, 1.45f, 1.45f, 1.45f, 1.88f, 1.50f, 2.83f, 3.98f};
    public static final float[] sStorageVoltageMinArray = {3.7f, 3.85f, 3.25f, 3.25f, 3.25f, 3.25f, 3.25f, 3.25f, 2.25f, 3.4f};
    public static final float[] sStorageVoltageMaxArray = {3.85f, 3.95f, 3.4f, 3.4f, 3.4f, 3.4f, 3.4f, 3.4f, 2.65f, 3.6f};
    public static final int[] sStorageVoltageIntDefaultArray = {3800, 3900, 3300, 3300, 3300, 3300, 3300, 3300, 2400, 3500};

    /**
     * Returns false for null or empty names; otherwise true if either LapWiz prefix appears
     * anywhere, case-sensitively, so "LapWiz-01" matches but "lapwiz" does not.
     */
    public static boolean isLapWizBleName(String name) {
        return name != null && !name.isEmpty() && (name.contains(RT004_SK_PREFIX) || name.contains(RT004_GF_PREFIX));
    }

    /**
     * Null gives false. Any name containing the prefix matches, so "MyPSU650X" counts but "psu650"
     * does not.
     */
    public static boolean isPsu650BleName(String name) {
        return name != null && name.contains(PSU650_BLE_PREFIX);
    }

    /**
     * Checks run from the cheapest to the most indirect, returning true on the first hit: the
     * stored device type, then the serial, then the bean's local name and name, and finally the
     * name of the attached BleDevice. A null bean or a missing device yields false rather than
     * throwing.
     */
    public static boolean isPsu650Machine(MachineBean bean) {
        if (bean == null) {
            return false;
        }
        if (bean.getDeviceType() == DeviceType.psu650) {
            return true;
        }
        if (psu650.equals(bean.getMachineSn())) {
            return true;
        }
        if (isPsu650BleName(bean.getLocalName()) || isPsu650BleName(bean.getName())) {
            return true;
        }
        BleDevice device = bean.getDevice();
        return device != null && isPsu650BleName(device.getName());
    }

    /**
     * Does nothing unless isPsu650Machine accepts the bean. It then forces the type and fills only
     * blank fields, since TextUtils.isEmpty treats null and "" alike, so existing values survive.
     * The local name prefers the BLE device's own name and falls back to the prefix. A second call
     * changes nothing, because every field it writes is already set.
     */
    public static void applyPsu650Identity(MachineBean bean) {
        if (!isPsu650Machine(bean)) {
            return;
        }
        bean.setDeviceType(DeviceType.psu650);
        if (TextUtils.isEmpty(bean.getName())) {
            bean.setName(PSU650_BLE_PREFIX);
        }
        if (TextUtils.isEmpty(bean.getLocalName())) {
            BleDevice device = bean.getDevice();
            if (device != null && !TextUtils.isEmpty(device.getName())) {
                bean.setLocalName(device.getName());
            } else {
                bean.setLocalName(PSU650_BLE_PREFIX);
            }
        }
        if (TextUtils.isEmpty(bean.getMachineSn())) {
            bean.setMachineSn(psu650);
        }
        if (TextUtils.isEmpty(bean.getImage())) {
            bean.setImage(PSU650_IMAGE);
        }
    }

}
