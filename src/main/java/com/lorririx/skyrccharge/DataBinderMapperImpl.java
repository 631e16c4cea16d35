/*
 * Maps Android layout resource IDs to the binding classes that wrap an inflated view, for the
 * androidx data binding library. A static table turns each R.layout ID into a dense internal
 * number from 1 to 110. getDataBinder looks that number up, picks one of three buckets of up to 50
 * IDs, and the bucket's switch checks the root view's tag string before constructing the matching
 * binding. getLayoutId runs the reverse path from a tag string to an R.layout ID,
 * convertBrIdToString turns a binding-variable index into its name, and collectDependencies hands
 * back the mappers of six other modules. Every table is static, filled once during class or holder
 * initialization and only read afterwards.
 */
package com.lorririx.skyrccharge;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.databinding.AboutActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.AccountActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.AdvertActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.AnalyzerActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Bd380CurveActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Bd380CurveHistoryActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Bd380CurveItemBindingImpl;
import com.lorririx.skyrccharge.databinding.Bd380DetailActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Bd380HomeActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Bd380SettingActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.ChargerActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.CoverActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.CurveActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.CurveDetailActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.CurveHistoryActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.CurveItemBindingImpl;
import com.lorririx.skyrccharge.databinding.DarkModeActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.DetailActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.DetailItemLiBindingImpl;
import com.lorririx.skyrccharge.databinding.DeviceItemBindingImpl;
import com.lorririx.skyrccharge.databinding.DevicesActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.DialogCurveModeBindingImpl;
import com.lorririx.skyrccharge.databinding.DialogPhotoBindingImpl;
import com.lorririx.skyrccharge.databinding.FeedbackActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.FeedbackFileItemBindingImpl;
import com.lorririx.skyrccharge.databinding.FeedbackItemBindingImpl;
import com.lorririx.skyrccharge.databinding.FirmwareUpdateActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.FirmwareUpdateNewActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.ForgetPwdActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.HistoryActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.HistoryItemBindingImpl;
import com.lorririx.skyrccharge.databinding.HomeItemBindingImpl;
import com.lorririx.skyrccharge.databinding.HomeLayoutToolbarBindingImpl;
import com.lorririx.skyrccharge.databinding.LanguageActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.LanguageItemBindingImpl;
import com.lorririx.skyrccharge.databinding.LayoutAppVersionBindingImpl;
import com.lorririx.skyrccharge.databinding.LayoutHomeToolbarBindingImpl;
import com.lorririx.skyrccharge.databinding.LayoutMojorChoose2BindingImpl;
import com.lorririx.skyrccharge.databinding.LayoutMojorChoose3BindingImpl;
import com.lorririx.skyrccharge.databinding.LayoutMojorChooseBindingImpl;
import com.lorririx.skyrccharge.databinding.LayoutPsu650ToolbarBindingImpl;
import com.lorririx.skyrccharge.databinding.LayoutShortMojorChooseBindingImpl;
import com.lorririx.skyrccharge.databinding.LayoutToolbar228BindingImpl;
import com.lorririx.skyrccharge.databinding.LayoutToolbarBindingImpl;
import com.lorririx.skyrccharge.databinding.LoginActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.MainActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.MainDialogProgramMoreBindingImpl;
import com.lorririx.skyrccharge.databinding.MainDialogProgramQrBindingImpl;
import com.lorririx.skyrccharge.databinding.MainDialogSystemLanguageBindingImpl;
import com.lorririx.skyrccharge.databinding.MainFragmentHomeBindingImpl;
import com.lorririx.skyrccharge.databinding.MainFragmentInfoBindingImpl;
import com.lorririx.skyrccharge.databinding.MainFragmentProgramBindingImpl;
import com.lorririx.skyrccharge.databinding.MainFragmentSystemBindingImpl;
import com.lorririx.skyrccharge.databinding.MainItemInfoBindingImpl;
import com.lorririx.skyrccharge.databinding.MainItemProgramBindingImpl;
import com.lorririx.skyrccharge.databinding.Mc5AboutLayoutBindingImpl;
import com.lorririx.skyrccharge.databinding.Mc5ChargerActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Mc5DetailActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Mc5HomeActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Mc5SettingActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.McAboutLayoutBindingImpl;
import com.lorririx.skyrccharge.databinding.McDetailActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.McHomeActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Nc228AboutLayoutBindingImpl;
import com.lorririx.skyrccharge.databinding.Nc228ChargerActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Nc228DetailActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Nc228HomeActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Nc228SettingActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.NcAboutLayoutBindingImpl;
import com.lorririx.skyrccharge.databinding.NcChargerActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.NcDetailActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.NcHomeActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.NcSettingActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.NewHistoryActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.NewHistoryItemBindingImpl;
import com.lorririx.skyrccharge.databinding.NewLayoutToolbarBindingImpl;
import com.lorririx.skyrccharge.databinding.NewMainFragmentSystemBindingImpl;
import com.lorririx.skyrccharge.databinding.NewStartChargeActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.NewStartMoreActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.NewStartMoreItemBindingImpl;
import com.lorririx.skyrccharge.databinding.PasswordActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.PdWorkingActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.ProgramEditActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.ProgramItemBindingImpl;
import com.lorririx.skyrccharge.databinding.ProgramSelectActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Psu650FragmentAllBindingImpl;
import com.lorririx.skyrccharge.databinding.Psu650FragmentDcBindingImpl;
import com.lorririx.skyrccharge.databinding.Psu650FragmentUsbcBindingImpl;
import com.lorririx.skyrccharge.databinding.Psu650HomeActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Psu650PortCardBindingImpl;
import com.lorririx.skyrccharge.databinding.Psu650SettingActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.Psu650UsbcPortRowBindingImpl;
import com.lorririx.skyrccharge.databinding.QrDetailActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.QrDetailItemBindingImpl;
import com.lorririx.skyrccharge.databinding.QrItemBindingImpl;
import com.lorririx.skyrccharge.databinding.QrListActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.QrProgramEditActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.QrProgramItemBindingImpl;
import com.lorririx.skyrccharge.databinding.RegenerativeChargeActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.RegenerativeDischargeActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.RegisterActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.ScanSelectActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.SettingActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.StartChargeActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.StartMoreActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.StartMoreItemBindingImpl;
import com.lorririx.skyrccharge.databinding.SystemSettingActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.TempCurveActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.TempPortSetActivityBindingImpl;
import com.lorririx.skyrccharge.databinding.WebViewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the androidx DataBinderMapper. Each public method answers only for the layouts, tags
 * and variable indices in its own tables and returns null or 0 for anything else, so callers can
 * tell "not mine" apart from a real result. The only state is in static tables, so any number of
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal IDs run from 1 upward with no gaps, sorted by layout name. They must stay above 0
   * because the SparseIntArray lookup returns 0 for a missing key, and getDataBinder reads 0 as
   * "not one of this mapper's layouts". Renumbering a constant is safe only if the bucket
   * arithmetic in getDataBinder still sends it to the switch method that holds its case.
   */
  private static final int LAYOUT_ABOUTACTIVITY = 1;

  private static final int LAYOUT_ACCOUNTACTIVITY = 2;

  private static final int LAYOUT_ADVERTACTIVITY = 3;

  private static final int LAYOUT_ANALYZERACTIVITY = 4;

  private static final int LAYOUT_BD380CURVEACTIVITY = 5;

  private static final int LAYOUT_BD380CURVEHISTORYACTIVITY = 6;

  /**
   * Item, dialog, fragment and activity layouts are mixed in one sequence; the number records only
   * sort position and says nothing about what kind of layout it is.
   */
  private static final int LAYOUT_BD380CURVEITEM = 7;

  private static final int LAYOUT_BD380DETAILACTIVITY = 8;

  private static final int LAYOUT_BD380HOMEACTIVITY = 9;

  private static final int LAYOUT_BD380SETTINGACTIVITY = 10;

  private static final int LAYOUT_CHARGERACTIVITY = 11;

  private static final int LAYOUT_COVERACTIVITY = 12;

  private static final int LAYOUT_CURVEACTIVITY = 13;

  private static final int LAYOUT_CURVEDETAILACTIVITY = 14;

  private static final int LAYOUT_CURVEHISTORYACTIVITY = 15;

  private static final int LAYOUT_CURVEITEM = 16;

  private static final int LAYOUT_DARKMODEACTIVITY = 17;

  private static final int LAYOUT_DETAILACTIVITY = 18;

  private static final int LAYOUT_DETAILITEMLI = 19;

  private static final int LAYOUT_DEVICEITEM = 20;

  private static final int LAYOUT_DEVICESACTIVITY = 21;

  private static final int LAYOUT_DIALOGCURVEMODE = 22;

  private static final int LAYOUT_DIALOGPHOTO = 23;

  private static final int LAYOUT_FEEDBACKACTIVITY = 24;

  private static final int LAYOUT_FEEDBACKFILEITEM = 25;

  private static final int LAYOUT_FEEDBACKITEM = 26;

  private static final int LAYOUT_FIRMWAREUPDATEACTIVITY = 27;

  private static final int LAYOUT_FIRMWAREUPDATENEWACTIVITY = 28;

  private static final int LAYOUT_FORGETPWDACTIVITY = 29;

  private static final int LAYOUT_HISTORYACTIVITY = 30;

  private static final int LAYOUT_HISTORYITEM = 31;

  private static final int LAYOUT_HOMEITEM = 32;

  private static final int LAYOUT_HOMELAYOUTTOOLBAR = 33;

  private static final int LAYOUT_LANGUAGEACTIVITY = 34;

  private static final int LAYOUT_LANGUAGEITEM = 35;

  private static final int LAYOUT_LAYOUTAPPVERSION = 36;

  private static final int LAYOUT_LAYOUTHOMETOOLBAR = 37;

  /**
   * The three mojor_choose layouts and the short variant at 42 each get their own ID and binding
   * class, and their tags differ, so one variant's view never satisfies another variant's case.
   */
  private static final int LAYOUT_LAYOUTMOJORCHOOSE = 38;

  private static final int LAYOUT_LAYOUTMOJORCHOOSE2 = 39;

  private static final int LAYOUT_LAYOUTMOJORCHOOSE3 = 40;

  private static final int LAYOUT_LAYOUTPSU650TOOLBAR = 41;

  private static final int LAYOUT_LAYOUTSHORTMOJORCHOOSE = 42;

  private static final int LAYOUT_LAYOUTTOOLBAR = 43;

  /**
   * Sorting puts layout_toolbar at 43 just before layout_toolbar_228 at 44, because the shorter
   * name is a prefix of the longer one.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR228 = 44;

  private static final int LAYOUT_LOGINACTIVITY = 45;

  private static final int LAYOUT_MAINACTIVITY = 46;

  private static final int LAYOUT_MAINDIALOGPROGRAMMORE = 47;

  private static final int LAYOUT_MAINDIALOGPROGRAMQR = 48;

  private static final int LAYOUT_MAINDIALOGSYSTEMLANGUAGE = 49;

  /**
   * Last ID served by internalGetViewDataBinding0: (50 - 1) / 50 is 0 in integer division.
   */
  private static final int LAYOUT_MAINFRAGMENTHOME = 50;

  /**
   * First ID of the second bucket: (51 - 1) / 50 gives 1, so its case lives in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_MAINFRAGMENTINFO = 51;

  private static final int LAYOUT_MAINFRAGMENTPROGRAM = 52;

  private static final int LAYOUT_MAINFRAGMENTSYSTEM = 53;

  private static final int LAYOUT_MAINITEMINFO = 54;

  private static final int LAYOUT_MAINITEMPROGRAM = 55;

  /**
   * mc5_ names sort before mc_ names because the character 5 comes before underscore, which is why
   * the MC5 block gets 56 to 60 and the MC block 61 to 63.
   */
  private static final int LAYOUT_MC5ABOUTLAYOUT = 56;

  private static final int LAYOUT_MC5CHARGERACTIVITY = 57;

  private static final int LAYOUT_MC5DETAILACTIVITY = 58;

  private static final int LAYOUT_MC5HOMEACTIVITY = 59;

  private static final int LAYOUT_MC5SETTINGACTIVITY = 60;

  private static final int LAYOUT_MCABOUTLAYOUT = 61;

  private static final int LAYOUT_MCDETAILACTIVITY = 62;

  private static final int LAYOUT_MCHOMEACTIVITY = 63;

  /**
   * nc_228_ names sort before nc_about because 2 comes before a, giving the NC228 block 64 to 68
   * and the NC block 69 to 73.
   */
  private static final int LAYOUT_NC228ABOUTLAYOUT = 64;

  private static final int LAYOUT_NC228CHARGERACTIVITY = 65;

  private static final int LAYOUT_NC228DETAILACTIVITY = 66;

  private static final int LAYOUT_NC228HOMEACTIVITY = 67;

  private static final int LAYOUT_NC228SETTINGACTIVITY = 68;

  private static final int LAYOUT_NCABOUTLAYOUT = 69;

  private static final int LAYOUT_NCCHARGERACTIVITY = 70;

  private static final int LAYOUT_NCDETAILACTIVITY = 71;

  private static final int LAYOUT_NCHOMEACTIVITY = 72;

  private static final int LAYOUT_NCSETTINGACTIVITY = 73;

  private static final int LAYOUT_NEWHISTORYACTIVITY = 74;

  private static final int LAYOUT_NEWHISTORYITEM = 75;

  private static final int LAYOUT_NEWLAYOUTTOOLBAR = 76;

  private static final int LAYOUT_NEWMAINFRAGMENTSYSTEM = 77;

  private static final int LAYOUT_NEWSTARTCHARGEACTIVITY = 78;

  private static final int LAYOUT_NEWSTARTMOREACTIVITY = 79;

  private static final int LAYOUT_NEWSTARTMOREITEM = 80;

  private static final int LAYOUT_PASSWORDACTIVITY = 81;

  private static final int LAYOUT_PDWORKINGACTIVITY = 82;

  private static final int LAYOUT_PROGRAMEDITACTIVITY = 83;

  private static final int LAYOUT_PROGRAMITEM = 84;

  private static final int LAYOUT_PROGRAMSELECTACTIVITY = 85;

  /**
   * The seven PSU650 layouts take 86 to 92, all inside bucket 1: (86 - 1) / 50 and (92 - 1) / 50
   * both give 1.
   */
  private static final int LAYOUT_PSU650FRAGMENTALL = 86;

  private static final int LAYOUT_PSU650FRAGMENTDC = 87;

  private static final int LAYOUT_PSU650FRAGMENTUSBC = 88;

  private static final int LAYOUT_PSU650HOMEACTIVITY = 89;

  private static final int LAYOUT_PSU650PORTCARD = 90;

  private static final int LAYOUT_PSU650SETTINGACTIVITY = 91;

  private static final int LAYOUT_PSU650USBCPORTROW = 92;

  private static final int LAYOUT_QRDETAILACTIVITY = 93;

  private static final int LAYOUT_QRDETAILITEM = 94;

  private static final int LAYOUT_QRITEM = 95;

  private static final int LAYOUT_QRLISTACTIVITY = 96;

  private static final int LAYOUT_QRPROGRAMEDITACTIVITY = 97;

  private static final int LAYOUT_QRPROGRAMITEM = 98;

  private static final int LAYOUT_REGENERATIVECHARGEACTIVITY = 99;

  /**
   * Last ID of bucket 1: (100 - 1) / 50 is 1.
   */
  private static final int LAYOUT_REGENERATIVEDISCHARGEACTIVITY = 100;

  /**
   * (101 - 1) / 50 is 2, so this and every later ID are served by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_REGISTERACTIVITY = 101;

  private static final int LAYOUT_SCANSELECTACTIVITY = 102;

  private static final int LAYOUT_SETTINGACTIVITY = 103;

  private static final int LAYOUT_STARTCHARGEACTIVITY = 104;

  private static final int LAYOUT_STARTMOREACTIVITY = 105;

  private static final int LAYOUT_STARTMOREITEM = 106;

  private static final int LAYOUT_SYSTEMSETTINGACTIVITY = 107;

  private static final int LAYOUT_TEMPCURVEACTIVITY = 108;

  private static final int LAYOUT_TEMPPORTSETACTIVITY = 109;

  /**
   * Highest internal ID; it equals the number of layouts and the capacity passed to both layout
   * tables. A new layout at 111 would still land in bucket 2, since (111 - 1) / 50 is 2, and so
   * would any ID up to 150.
   */
  private static final int LAYOUT_WEBVIEWACTIVITY = 110;

  /**
   * Keys are R.layout resource IDs, values the internal IDs above. The capacity of 110 matches the
   * 110 put calls, so the array is sized for every entry up front. SparseIntArray.get returns 0
   * for an absent key, which is the value getDataBinder treats as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(110);

  static {
    // Runs once during class initialization, before any getDataBinder call can read the table.
    // Each layout name appears in exactly one put, so no entry overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_activity, LAYOUT_ABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_activity, LAYOUT_ACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advert_activity, LAYOUT_ADVERTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.analyzer_activity, LAYOUT_ANALYZERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd380_curve_activity, LAYOUT_BD380CURVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd380_curve_history_activity, LAYOUT_BD380CURVEHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd380_curve_item, LAYOUT_BD380CURVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd380_detail_activity, LAYOUT_BD380DETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd380_home_activity, LAYOUT_BD380HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bd380_setting_activity, LAYOUT_BD380SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.charger_activity, LAYOUT_CHARGERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cover_activity, LAYOUT_COVERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.curve_activity, LAYOUT_CURVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.curve_detail_activity, LAYOUT_CURVEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.curve_history_activity, LAYOUT_CURVEHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.curve_item, LAYOUT_CURVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dark_mode_activity, LAYOUT_DARKMODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_activity, LAYOUT_DETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_item_li, LAYOUT_DETAILITEMLI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_item, LAYOUT_DEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devices_activity, LAYOUT_DEVICESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_curve_mode, LAYOUT_DIALOGCURVEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo, LAYOUT_DIALOGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_file_item, LAYOUT_FEEDBACKFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_item, LAYOUT_FEEDBACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.firmware_update_activity, LAYOUT_FIRMWAREUPDATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.firmware_update_new_activity, LAYOUT_FIRMWAREUPDATENEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_pwd_activity, LAYOUT_FORGETPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_activity, LAYOUT_HISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_item, LAYOUT_HISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item, LAYOUT_HOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_toolbar, LAYOUT_HOMELAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_activity, LAYOUT_LANGUAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.language_item, LAYOUT_LANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_version, LAYOUT_LAYOUTAPPVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_toolbar, LAYOUT_LAYOUTHOMETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mojor_choose, LAYOUT_LAYOUTMOJORCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mojor_choose2, LAYOUT_LAYOUTMOJORCHOOSE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mojor_choose3, LAYOUT_LAYOUTMOJORCHOOSE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_psu650_toolbar, LAYOUT_LAYOUTPSU650TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_short_mojor_choose, LAYOUT_LAYOUTSHORTMOJORCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_228, LAYOUT_LAYOUTTOOLBAR228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_program_more, LAYOUT_MAINDIALOGPROGRAMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_program_qr, LAYOUT_MAINDIALOGPROGRAMQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_dialog_system_language, LAYOUT_MAINDIALOGSYSTEMLANGUAGE);
    // main_fragment_home maps to 50, the last ID handled by the first switch method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_home, LAYOUT_MAINFRAGMENTHOME);
    // main_fragment_info maps to 51, the first ID of the second switch method; the put order
    // itself does not matter, only the value given to each key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_info, LAYOUT_MAINFRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_program, LAYOUT_MAINFRAGMENTPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_system, LAYOUT_MAINFRAGMENTSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_info, LAYOUT_MAINITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_program, LAYOUT_MAINITEMPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc5_about_layout, LAYOUT_MC5ABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc5_charger_activity, LAYOUT_MC5CHARGERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc5_detail_activity, LAYOUT_MC5DETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc5_home_activity, LAYOUT_MC5HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc5_setting_activity, LAYOUT_MC5SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc_about_layout, LAYOUT_MCABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc_detail_activity, LAYOUT_MCDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mc_home_activity, LAYOUT_MCHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nc_228_about_layout, LAYOUT_NC228ABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nc_228_charger_activity, LAYOUT_NC228CHARGERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nc_228_detail_activity, LAYOUT_NC228DETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nc_228_home_activity, LAYOUT_NC228HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nc_228_setting_activity, LAYOUT_NC228SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nc_about_layout, LAYOUT_NCABOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nc_charger_activity, LAYOUT_NCCHARGERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nc_detail_activity, LAYOUT_NCDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nc_home_activity, LAYOUT_NCHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nc_setting_activity, LAYOUT_NCSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_history_activity, LAYOUT_NEWHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_history_item, LAYOUT_NEWHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_layout_toolbar, LAYOUT_NEWLAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_main_fragment_system, LAYOUT_NEWMAINFRAGMENTSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_start_charge_activity, LAYOUT_NEWSTARTCHARGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_start_more_activity, LAYOUT_NEWSTARTMOREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_start_more_item, LAYOUT_NEWSTARTMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.password_activity, LAYOUT_PASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pd_working_activity, LAYOUT_PDWORKINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_edit_activity, LAYOUT_PROGRAMEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_item, LAYOUT_PROGRAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_select_activity, LAYOUT_PROGRAMSELECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psu650_fragment_all, LAYOUT_PSU650FRAGMENTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psu650_fragment_dc, LAYOUT_PSU650FRAGMENTDC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psu650_fragment_usbc, LAYOUT_PSU650FRAGMENTUSBC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psu650_home_activity, LAYOUT_PSU650HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psu650_port_card, LAYOUT_PSU650PORTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psu650_setting_activity, LAYOUT_PSU650SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.psu650_usbc_port_row, LAYOUT_PSU650USBCPORTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_detail_activity, LAYOUT_QRDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_detail_item, LAYOUT_QRDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_item, LAYOUT_QRITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_list_activity, LAYOUT_QRLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_program_edit_activity, LAYOUT_QRPROGRAMEDITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qr_program_item, LAYOUT_QRPROGRAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.regenerative_charge_activity, LAYOUT_REGENERATIVECHARGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.regenerative_discharge_activity, LAYOUT_REGENERATIVEDISCHARGEACTIVITY);
    // register_activity maps to 101, where the third switch method begins.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_activity, LAYOUT_REGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_select_activity, LAYOUT_SCANSELECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_charge_activity, LAYOUT_STARTCHARGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_more_activity, LAYOUT_STARTMOREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.start_more_item, LAYOUT_STARTMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.system_setting_activity, LAYOUT_SYSTEMSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temp_curve_activity, LAYOUT_TEMPCURVEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.temp_port_set_activity, LAYOUT_TEMPPORTSETACTIVITY);
    // Final entry, ID 110; this table must list the same layouts as InnerLayoutIdLookup, or a tag
    // could resolve to a layout ID that getDataBinder then reports as unknown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_view_activity, LAYOUT_WEBVIEWACTIVITY);
  }

  /**
   * Handles internal IDs 1 through 50. Each case compares the root view's tag against one fixed
   * string, constructs that layout's binding from the component and view on a match, and otherwise
   * throws IllegalArgumentException naming the layout and the tag received. An ID outside 1 to 50
   * falls to default and returns null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Worked case: a view inflated from charger_activity gives internal ID 11, so case 11 runs and
    // returns a ChargerActivityBindingImpl only if the tag is exactly layout/charger_activity_0.
    switch(internalId) {
      case  LAYOUT_ABOUTACTIVITY: {
        // Putting the literal on the left of equals means a tag that is not a String, or has
        // different text, fails the match instead of raising a ClassCastException or
        // NullPointerException.
        if ("layout/about_activity_0".equals(tag)) {
          return new AboutActivityBindingImpl(component, view);
        }
        // Each case ends in either a return or a throw, so control never falls through into the
        // next case; the message carries the received tag so the mismatch can be identified from
        // the exception alone.
        throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUNTACTIVITY: {
        if ("layout/account_activity_0".equals(tag)) {
          return new AccountActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for account_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVERTACTIVITY: {
        if ("layout/advert_activity_0".equals(tag)) {
          return new AdvertActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advert_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ANALYZERACTIVITY: {
        if ("layout/analyzer_activity_0".equals(tag)) {
          return new AnalyzerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for analyzer_activity is invalid. Received: " + tag);
      }
      // bd380_curve_activity is ID 5; (5 - 1) / 50 = 0 routes it to this method.
      case  LAYOUT_BD380CURVEACTIVITY: {
        if ("layout/bd380_curve_activity_0".equals(tag)) {
          return new Bd380CurveActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bd380_curve_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BD380CURVEHISTORYACTIVITY: {
        if ("layout/bd380_curve_history_activity_0".equals(tag)) {
          return new Bd380CurveHistoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bd380_curve_history_activity is invalid. Received: " + tag);
      }
      // A view tagged layout/bd380_curve_activity_0 that arrives here with ID 7 throws, even
      // though both names share the bd380_curve prefix, because matching is on the whole string.
      case  LAYOUT_BD380CURVEITEM: {
        if ("layout/bd380_curve_item_0".equals(tag)) {
          return new Bd380CurveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bd380_curve_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BD380DETAILACTIVITY: {
        if ("layout/bd380_detail_activity_0".equals(tag)) {
          return new Bd380DetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bd380_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BD380HOMEACTIVITY: {
        if ("layout/bd380_home_activity_0".equals(tag)) {
          return new Bd380HomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bd380_home_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_BD380SETTINGACTIVITY: {
        if ("layout/bd380_setting_activity_0".equals(tag)) {
          return new Bd380SettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bd380_setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CHARGERACTIVITY: {
        if ("layout/charger_activity_0".equals(tag)) {
          return new ChargerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for charger_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_COVERACTIVITY: {
        if ("layout/cover_activity_0".equals(tag)) {
          return new CoverActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cover_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CURVEACTIVITY: {
        if ("layout/curve_activity_0".equals(tag)) {
          return new CurveActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for curve_activity is invalid. Received: " + tag);
      }
      // Matching is exact, so curve_detail_activity and curve_activity never accept each other's
      // tags despite the shared start of their names.
      case  LAYOUT_CURVEDETAILACTIVITY: {
        if ("layout/curve_detail_activity_0".equals(tag)) {
          return new CurveDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for curve_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CURVEHISTORYACTIVITY: {
        if ("layout/curve_history_activity_0".equals(tag)) {
          return new CurveHistoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for curve_history_activity is invalid. Received: " + tag);
      }
      // curve_item is ID 16 and bd380_curve_item is ID 7; each has its own tag string and binding
      // class.
      case  LAYOUT_CURVEITEM: {
        if ("layout/curve_item_0".equals(tag)) {
          return new CurveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for curve_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DARKMODEACTIVITY: {
        if ("layout/dark_mode_activity_0".equals(tag)) {
          return new DarkModeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dark_mode_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DETAILACTIVITY: {
        if ("layout/detail_activity_0".equals(tag)) {
          return new DetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_activity is invalid. Received: " + tag);
      }
      // detail_item_li is ID 19; the tag string keeps the _li part of the name before the _0
      // ending.
      case  LAYOUT_DETAILITEMLI: {
        if ("layout/detail_item_li_0".equals(tag)) {
          return new DetailItemLiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_item_li is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICEITEM: {
        if ("layout/device_item_0".equals(tag)) {
          return new DeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for device_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICESACTIVITY: {
        if ("layout/devices_activity_0".equals(tag)) {
          return new DevicesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for devices_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCURVEMODE: {
        if ("layout/dialog_curve_mode_0".equals(tag)) {
          return new DialogCurveModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_curve_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHOTO: {
        if ("layout/dialog_photo_0".equals(tag)) {
          return new DialogPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photo is invalid. Received: " + tag);
      }
      // The three feedback layouts at 24, 25 and 26 each have a separate case, class and tag, so
      // an adapter row view tagged as one item cannot be bound as another.
      case  LAYOUT_FEEDBACKACTIVITY: {
        if ("layout/feedback_activity_0".equals(tag)) {
          return new FeedbackActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKFILEITEM: {
        if ("layout/feedback_file_item_0".equals(tag)) {
          return new FeedbackFileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_file_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FEEDBACKITEM: {
        if ("layout/feedback_item_0".equals(tag)) {
          return new FeedbackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for feedback_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FIRMWAREUPDATEACTIVITY: {
        if ("layout/firmware_update_activity_0".equals(tag)) {
          return new FirmwareUpdateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for firmware_update_activity is invalid. Received: " + tag);
      }
      // firmware_update_new_activity (ID 28) and firmware_update_activity (ID 27) differ only by
      // the inserted _new, and equals treats them as unrelated tags.
      case  LAYOUT_FIRMWAREUPDATENEWACTIVITY: {
        if ("layout/firmware_update_new_activity_0".equals(tag)) {
          return new FirmwareUpdateNewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for firmware_update_new_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FORGETPWDACTIVITY: {
        if ("layout/forget_pwd_activity_0".equals(tag)) {
          return new ForgetPwdActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for forget_pwd_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_HISTORYACTIVITY: {
        if ("layout/history_activity_0".equals(tag)) {
          return new HistoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_activity is invalid. Received: " + tag);
      }
      // history_item is ID 31 here, while new_history_item is ID 75 and is handled by
      // internalGetViewDataBinding1, since (75 - 1) / 50 is 1.
      case  LAYOUT_HISTORYITEM: {
        if ("layout/history_item_0".equals(tag)) {
          return new HistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEITEM: {
        if ("layout/home_item_0".equals(tag)) {
          return new HomeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item is invalid. Received: " + tag);
      }
      // home_layout_toolbar (ID 33) and layout_home_toolbar (ID 37) use the same words in a
      // different order; each is its own layout with its own tag.
      case  LAYOUT_HOMELAYOUTTOOLBAR: {
        if ("layout/home_layout_toolbar_0".equals(tag)) {
          return new HomeLayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGUAGEACTIVITY: {
        if ("layout/language_activity_0".equals(tag)) {
          return new LanguageActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LANGUAGEITEM: {
        if ("layout/language_item_0".equals(tag)) {
          return new LanguageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for language_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPVERSION: {
        if ("layout/layout_app_version_0".equals(tag)) {
          return new LayoutAppVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_version is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMETOOLBAR: {
        if ("layout/layout_home_toolbar_0".equals(tag)) {
          return new LayoutHomeToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_toolbar is invalid. Received: " + tag);
      }
      // layout_mojor_choose is ID 38; its tag layout/layout_mojor_choose_0 is not a match for the
      // choose2 or choose3 cases, whose tags carry the digit before _0.
      case  LAYOUT_LAYOUTMOJORCHOOSE: {
        if ("layout/layout_mojor_choose_0".equals(tag)) {
          return new LayoutMojorChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mojor_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOJORCHOOSE2: {
        if ("layout/layout_mojor_choose2_0".equals(tag)) {
          return new LayoutMojorChoose2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mojor_choose2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOJORCHOOSE3: {
        if ("layout/layout_mojor_choose3_0".equals(tag)) {
          return new LayoutMojorChoose3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mojor_choose3 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPSU650TOOLBAR: {
        if ("layout/layout_psu650_toolbar_0".equals(tag)) {
          return new LayoutPsu650ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_psu650_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHORTMOJORCHOOSE: {
        if ("layout/layout_short_mojor_choose_0".equals(tag)) {
          return new LayoutShortMojorChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_short_mojor_choose is invalid. Received: " + tag);
      }
      // equals is used rather than a prefix test, so layout/layout_toolbar_228_0 does not match
      // this case even though it starts with the same text.
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBAR228: {
        if ("layout/layout_toolbar_228_0".equals(tag)) {
          return new LayoutToolbar228BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_228 is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITY: {
        if ("layout/login_activity_0".equals(tag)) {
          return new LoginActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
      }
      // main_activity is ID 46; like every case, the binding receives the same component object
      // passed into getDataBinder.
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
      // The three main_dialog layouts take IDs 47 to 49, all in this first bucket.
      case  LAYOUT_MAINDIALOGPROGRAMMORE: {
        if ("layout/main_dialog_program_more_0".equals(tag)) {
          return new MainDialogProgramMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_program_more is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINDIALOGPROGRAMQR: {
        if ("layout/main_dialog_program_qr_0".equals(tag)) {
          return new MainDialogProgramQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_program_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINDIALOGSYSTEMLANGUAGE: {
        if ("layout/main_dialog_system_language_0".equals(tag)) {
          return new MainDialogSystemLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_dialog_system_language is invalid. Received: " + tag);
      }
      // Last case of this method, ID 50; main_fragment_info, next in sort order, is ID 51 and
      // therefore handled by internalGetViewDataBinding1.
      case  LAYOUT_MAINFRAGMENTHOME: {
        if ("layout/main_fragment_home_0".equals(tag)) {
          return new MainFragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_home is invalid. Received: " + tag);
      }
      // Reached only if an ID from another bucket is passed in; getDataBinder's bucket arithmetic
      // prevents that for IDs 1 to 110, so the null below is a fallback path.
      default:
        break;
    }
    return null;
  }

  /**
   * Covers internal IDs 51 to 100 with the same tag check, construct or throw pattern; dividing
   * the 110 cases over three methods keeps each switch to at most 50 cases.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked case: main_fragment_info maps to 51, (51 - 1) / 50 is 1, so getDataBinder calls
      // this method and this case returns a MainFragmentInfoBindingImpl when the tag is
      // layout/main_fragment_info_0.
      case  LAYOUT_MAINFRAGMENTINFO: {
        if ("layout/main_fragment_info_0".equals(tag)) {
          return new MainFragmentInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINFRAGMENTPROGRAM: {
        if ("layout/main_fragment_program_0".equals(tag)) {
          return new MainFragmentProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_program is invalid. Received: " + tag);
      }
      // main_fragment_system is ID 53; new_main_fragment_system is a separate layout at 77 with
      // its own tag, so neither case accepts the other's view.
      case  LAYOUT_MAINFRAGMENTSYSTEM: {
        if ("layout/main_fragment_system_0".equals(tag)) {
          return new MainFragmentSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_fragment_system is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINITEMINFO: {
        if ("layout/main_item_info_0".equals(tag)) {
          return new MainItemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_info is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINITEMPROGRAM: {
        if ("layout/main_item_program_0".equals(tag)) {
          return new MainItemProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_item_program is invalid. Received: " + tag);
      }
      // MC5 layouts take IDs 56 to 60 and MC layouts 61 to 63; the tags differ only by the 5,
      // which is enough for equals to keep them apart.
      case  LAYOUT_MC5ABOUTLAYOUT: {
        if ("layout/mc5_about_layout_0".equals(tag)) {
          return new Mc5AboutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mc5_about_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MC5CHARGERACTIVITY: {
        if ("layout/mc5_charger_activity_0".equals(tag)) {
          return new Mc5ChargerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mc5_charger_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MC5DETAILACTIVITY: {
        if ("layout/mc5_detail_activity_0".equals(tag)) {
          return new Mc5DetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mc5_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MC5HOMEACTIVITY: {
        if ("layout/mc5_home_activity_0".equals(tag)) {
          return new Mc5HomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mc5_home_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MC5SETTINGACTIVITY: {
        if ("layout/mc5_setting_activity_0".equals(tag)) {
          return new Mc5SettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mc5_setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MCABOUTLAYOUT: {
        if ("layout/mc_about_layout_0".equals(tag)) {
          return new McAboutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mc_about_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_MCDETAILACTIVITY: {
        if ("layout/mc_detail_activity_0".equals(tag)) {
          return new McDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mc_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MCHOMEACTIVITY: {
        if ("layout/mc_home_activity_0".equals(tag)) {
          return new McHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mc_home_activity is invalid. Received: " + tag);
      }
      // nc_228_about_layout (64) and nc_about_layout (69) share prefix and suffix, but the tag
      // strings must still match in full.
      case  LAYOUT_NC228ABOUTLAYOUT: {
        if ("layout/nc_228_about_layout_0".equals(tag)) {
          return new Nc228AboutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nc_228_about_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NC228CHARGERACTIVITY: {
        if ("layout/nc_228_charger_activity_0".equals(tag)) {
          return new Nc228ChargerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nc_228_charger_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NC228DETAILACTIVITY: {
        if ("layout/nc_228_detail_activity_0".equals(tag)) {
          return new Nc228DetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nc_228_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NC228HOMEACTIVITY: {
        if ("layout/nc_228_home_activity_0".equals(tag)) {
          return new Nc228HomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nc_228_home_activity is invalid. Received: " + tag);
      }
      // Last NC228 case, ID 68; the plain NC layouts that follow start at 69.
      case  LAYOUT_NC228SETTINGACTIVITY: {
        if ("layout/nc_228_setting_activity_0".equals(tag)) {
          return new Nc228SettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nc_228_setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NCABOUTLAYOUT: {
        if ("layout/nc_about_layout_0".equals(tag)) {
          return new NcAboutLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nc_about_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_NCCHARGERACTIVITY: {
        if ("layout/nc_charger_activity_0".equals(tag)) {
          return new NcChargerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nc_charger_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NCDETAILACTIVITY: {
        if ("layout/nc_detail_activity_0".equals(tag)) {
          return new NcDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nc_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NCHOMEACTIVITY: {
        if ("layout/nc_home_activity_0".equals(tag)) {
          return new NcHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nc_home_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NCSETTINGACTIVITY: {
        if ("layout/nc_setting_activity_0".equals(tag)) {
          return new NcSettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nc_setting_activity is invalid. Received: " + tag);
      }
      // The new_ layouts at 74 to 80 sit alongside their older-named counterparts, such as
      // history_activity at 30, and each pair keeps separate classes.
      case  LAYOUT_NEWHISTORYACTIVITY: {
        if ("layout/new_history_activity_0".equals(tag)) {
          return new NewHistoryActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_history_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWHISTORYITEM: {
        if ("layout/new_history_item_0".equals(tag)) {
          return new NewHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWLAYOUTTOOLBAR: {
        if ("layout/new_layout_toolbar_0".equals(tag)) {
          return new NewLayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWMAINFRAGMENTSYSTEM: {
        if ("layout/new_main_fragment_system_0".equals(tag)) {
          return new NewMainFragmentSystemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_main_fragment_system is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSTARTCHARGEACTIVITY: {
        if ("layout/new_start_charge_activity_0".equals(tag)) {
          return new NewStartChargeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_start_charge_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSTARTMOREACTIVITY: {
        if ("layout/new_start_more_activity_0".equals(tag)) {
          return new NewStartMoreActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_start_more_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSTARTMOREITEM: {
        if ("layout/new_start_more_item_0".equals(tag)) {
          return new NewStartMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_start_more_item is invalid. Received: " + tag);
      }
      // password_activity is ID 81; (81 - 1) / 50 gives 1, keeping it in this method.
      case  LAYOUT_PASSWORDACTIVITY: {
        if ("layout/password_activity_0".equals(tag)) {
          return new PasswordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for password_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PDWORKINGACTIVITY: {
        if ("layout/pd_working_activity_0".equals(tag)) {
          return new PdWorkingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pd_working_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRAMEDITACTIVITY: {
        if ("layout/program_edit_activity_0".equals(tag)) {
          return new ProgramEditActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for program_edit_activity is invalid. Received: " + tag);
      }
      // program_item (84) and qr_program_item (98) are different layouts with different tags and
      // binding classes.
      case  LAYOUT_PROGRAMITEM: {
        if ("layout/program_item_0".equals(tag)) {
          return new ProgramItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for program_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRAMSELECTACTIVITY: {
        if ("layout/program_select_activity_0".equals(tag)) {
          return new ProgramSelectActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for program_select_activity is invalid. Received: " + tag);
      }
      // Three PSU650 fragment layouts, 86 to 88, each with its own binding; a dc-fragment view
      // reaching the usbc case throws because the tags differ.
      case  LAYOUT_PSU650FRAGMENTALL: {
        if ("layout/psu650_fragment_all_0".equals(tag)) {
          return new Psu650FragmentAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for psu650_fragment_all is invalid. Received: " + tag);
      }
      case  LAYOUT_PSU650FRAGMENTDC: {
        if ("layout/psu650_fragment_dc_0".equals(tag)) {
          return new Psu650FragmentDcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for psu650_fragment_dc is invalid. Received: " + tag);
      }
      case  LAYOUT_PSU650FRAGMENTUSBC: {
        if ("layout/psu650_fragment_usbc_0".equals(tag)) {
          return new Psu650FragmentUsbcBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for psu650_fragment_usbc is invalid. Received: " + tag);
      }
      case  LAYOUT_PSU650HOMEACTIVITY: {
        if ("layout/psu650_home_activity_0".equals(tag)) {
          return new Psu650HomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for psu650_home_activity is invalid. Received: " + tag);
      }
      // psu650_port_card (90) and psu650_usbc_port_row (92) are both single-row layouts here in
      // name only; the code treats them as unrelated entries.
      case  LAYOUT_PSU650PORTCARD: {
        if ("layout/psu650_port_card_0".equals(tag)) {
          return new Psu650PortCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for psu650_port_card is invalid. Received: " + tag);
      }
      case  LAYOUT_PSU650SETTINGACTIVITY: {
        if ("layout/psu650_setting_activity_0".equals(tag)) {
          return new Psu650SettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for psu650_setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PSU650USBCPORTROW: {
        if ("layout/psu650_usbc_port_row_0".equals(tag)) {
          return new Psu650UsbcPortRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for psu650_usbc_port_row is invalid. Received: " + tag);
      }
      // QR layouts take 93 to 98; qr_detail_item and qr_item differ by the _detail part, which
      // equals does not ignore.
      case  LAYOUT_QRDETAILACTIVITY: {
        if ("layout/qr_detail_activity_0".equals(tag)) {
          return new QrDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_QRDETAILITEM: {
        if ("layout/qr_detail_item_0".equals(tag)) {
          return new QrDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_detail_item is invalid. Received: " + tag);
      }
      case  LAYOUT_QRITEM: {
        if ("layout/qr_item_0".equals(tag)) {
          return new QrItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_item is invalid. Received: " + tag);
      }
      case  LAYOUT_QRLISTACTIVITY: {
        if ("layout/qr_list_activity_0".equals(tag)) {
          return new QrListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_QRPROGRAMEDITACTIVITY: {
        if ("layout/qr_program_edit_activity_0".equals(tag)) {
          return new QrProgramEditActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_program_edit_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_QRPROGRAMITEM: {
        if ("layout/qr_program_item_0".equals(tag)) {
          return new QrProgramItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qr_program_item is invalid. Received: " + tag);
      }
      // regenerative_charge_activity is ID 99 and regenerative_discharge_activity is 100, the last
      // two IDs of this bucket.
      case  LAYOUT_REGENERATIVECHARGEACTIVITY: {
        if ("layout/regenerative_charge_activity_0".equals(tag)) {
          return new RegenerativeChargeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for regenerative_charge_activity is invalid. Received: " + tag);
      }
      // ID 100 is the highest value for which (id - 1) / 50 is 1; ID 101 moves to the next method.
      case  LAYOUT_REGENERATIVEDISCHARGEACTIVITY: {
        if ("layout/regenerative_discharge_activity_0".equals(tag)) {
          return new RegenerativeDischargeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for regenerative_discharge_activity is invalid. Received: " + tag);
      }
      // Reached only for IDs outside 51 to 100; null is returned in that case.
      default:
        break;
    }
    return null;
  }

  /**
   * Covers internal IDs 101 to 110, ten cases, with the same pattern as the other two methods;
   * further layouts up to ID 150 would belong here.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Worked case: register_activity is 101, (101 - 1) / 50 is 2, so this method is chosen and
      // the case returns RegisterActivityBindingImpl for tag layout/register_activity_0.
      case  LAYOUT_REGISTERACTIVITY: {
        if ("layout/register_activity_0".equals(tag)) {
          return new RegisterActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SCANSELECTACTIVITY: {
        if ("layout/scan_select_activity_0".equals(tag)) {
          return new ScanSelectActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_select_activity is invalid. Received: " + tag);
      }
      // setting_activity (103) and system_setting_activity (107) have distinct tags; a view of one
      // never binds as the other.
      case  LAYOUT_SETTINGACTIVITY: {
        if ("layout/setting_activity_0".equals(tag)) {
          return new SettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_STARTCHARGEACTIVITY: {
        if ("layout/start_charge_activity_0".equals(tag)) {
          return new StartChargeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for start_charge_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_STARTMOREACTIVITY: {
        if ("layout/start_more_activity_0".equals(tag)) {
          return new StartMoreActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for start_more_activity is invalid. Received: " + tag);
      }
      // start_more_item is ID 106, separate from new_start_more_item at 80 in the previous method.
      case  LAYOUT_STARTMOREITEM: {
        if ("layout/start_more_item_0".equals(tag)) {
          return new StartMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for start_more_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMSETTINGACTIVITY: {
        if ("layout/system_setting_activity_0".equals(tag)) {
          return new SystemSettingActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for system_setting_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPCURVEACTIVITY: {
        if ("layout/temp_curve_activity_0".equals(tag)) {
          return new TempCurveActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for temp_curve_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPPORTSETACTIVITY: {
        if ("layout/temp_port_set_activity_0".equals(tag)) {
          return new TempPortSetActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for temp_port_set_activity is invalid. Received: " + tag);
      }
      // Last case, ID 110, the highest internal ID defined.
      case  LAYOUT_WEBVIEWACTIVITY: {
        if ("layout/web_view_activity_0".equals(tag)) {
          return new WebViewActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
      }
      // Reached only for IDs outside 101 to 110; returns null.
      default:
        break;
    }
    return null;
  }

  /**
   * Entry point for a single root view: translates layoutId, requires a tag, and dispatches by
   * bucket. Returns null when layoutId is not in the table. Throws RuntimeException if the view
   * has no tag, and IllegalArgumentException from the bucket method if the tag does not match the
   * layout. view must be non-null for any known layoutId, since getTag is called on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, the SparseIntArray default.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal IDs start at 1, so a value above 0 is the membership test; the tag is not read for
    // unknown layouts.
    if (internalId > 0) {
      Object tag = view.getTag();
      // Without this check a null tag would still fail inside the bucket, as
      // IllegalArgumentException with "Received: null"; checking here reports it as its own error
      // before bucket selection.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the bucket: IDs 1 to 50 give 0, 51 to 100 give 1, 101 to 150 give
      // 2. Example: ID 73 gives 72 / 50 = 1. Subtracting 1 first keeps 50 in bucket 0 and 100 in
      // bucket 1.
      switch ((internalId - 1) / 50) {
        case  0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case  2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
      }
    }
    // Reached for unknown layouts and for a bucket value with no case above; for the current IDs 1
    // to 110 every bucket value is 0, 1 or 2.
    return null;
  }

  /**
   * Overload for a layout given as an array of root views. A null or empty array returns null
   * before any lookup. For a known layoutId only the tag of the first view is required; none of
   * the switch methods is called here, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (internalId > 0) {
      // Only views[0] is checked; the tags of the other views are not read.
      Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string, such as layout/about_activity_0, to
   * R.layout.about_activity. Null input and unknown tags both give 0, the same "absent" value used
   * by getDataBinder's table.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag; returning that as int directly would unbox null
    // and throw NullPointerException, hence the null check on the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable index into its name, for example 60 to viewModel and 0 to _all.
   * Indices outside 0 to 63 return null, because SparseArray.get yields null for a missing key and
   * no fallback is applied.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding six mapper instances; layouts not in this class's
   * tables are outside its reach, so those mappers cover layouts from the other modules. The
   * capacity of 6 matches the six add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The androidx base adapters mapper comes first; list order is fixed by the order of these add
    // calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The remaining five are the mappers of other packages of the app, each constructed fresh here
    // rather than shared between calls.
    result.add(new com.dorbero.ble.DataBinderMapperImpl());
    result.add(new com.dorbero.lab.DataBinderMapperImpl());
    result.add(new com.lorririx.ble.DataBinderMapperImpl());
    result.add(new com.lorririx.library.DataBinderMapperImpl());
    result.add(new com.lorririx.module_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder: its static table is built when convertBrIdToString first reads sKeys, not when
   * the outer class is initialized, so the mapping costs nothing until it is first needed.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 64 equals the 64 entries, indices 0 to 63 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(64);

    static {
      // Index 0 is _all, a name that stands for no single variable.
      sKeys.put(0, "_all");
      // From index 1 the names follow in case-sensitive sorted order, which is why devStatus at 14
      // comes before deviceInfo at 15: an uppercase S sorts before a lowercase i. Inserting a name
      // shifts the index of every later name.
      sKeys.put(1, "announceLaps");
      sKeys.put(2, "announceLapsLanguage");
      sKeys.put(3, "announceLeaderChange");
      sKeys.put(4, "announceNameInLap");
      sKeys.put(5, "announceRankings");
      sKeys.put(6, "autoSleep");
      sKeys.put(7, "backgroundMusic");
      sKeys.put(8, "bean");
      sKeys.put(9, "beepOnLap");
      sKeys.put(10, "bgmVolume");
      sKeys.put(11, "carId");
      sKeys.put(12, "checksum");
      sKeys.put(13, "countdown");
      sKeys.put(14, "devStatus");
      sKeys.put(15, "deviceInfo");
      sKeys.put(16, "deviceName");
      sKeys.put(17, "endLapTime");
      sKeys.put(18, "force");
      sKeys.put(19, "freeMatchName");
      sKeys.put(20, "haveNewVer");
      sKeys.put(21, "historyUniqueId");
      sKeys.put(22, "id");
      sKeys.put(23, "infraredId");
      sKeys.put(24, "item");
      sKeys.put(25, "lapIndicate");
      sKeys.put(26, "lapsCountdown");
      sKeys.put(27, "mac");
      sKeys.put(28, "matchDurations");
      sKeys.put(29, "matchLapsCount");
      sKeys.put(30, "matchRule");
      sKeys.put(31, "matchType");
      sKeys.put(32, "minLapTime");
      sKeys.put(33, "name");
      sKeys.put(34, "newVersion");
      sKeys.put(35, "onItemClick");
      sKeys.put(36, "port");
      sKeys.put(37, "probeCurCarID");
      sKeys.put(38, "raceInfo");
      sKeys.put(39, "raceName");
      sKeys.put(40, "raceStartSound");
      sKeys.put(41, "sessionName");
      sKeys.put(42, "showAverageSpeed");
      sKeys.put(43, "showForecast");
      sKeys.put(44, "shutdownTime");
      sKeys.put(45, "sn");
      sKeys.put(46, "soundsWhenLocked");
      sKeys.put(47, "speechRate");
      sKeys.put(48, "speedUnit");
      sKeys.put(49, "spokenAnnouncements");
      sKeys.put(50, "statu");
      sKeys.put(51, "targetLapTime");
      sKeys.put(52, "time");
      // toolbarViewModel at 53 and viewModel at 60 are separate names; a lookup for one never
      // returns the other.
      sKeys.put(53, "toolbarViewModel");
      sKeys.put(54, "totalDurations");
      sKeys.put(55, "totalTime");
      sKeys.put(56, "trackLength");
      sKeys.put(57, "upgradeURL");
      sKeys.put(58, "version");
      sKeys.put(59, "vibrateOnLap");
      sKeys.put(60, "viewModel");
      sKeys.put(61, "voltage");
      sKeys.put(62, "workTime");
      // Last entry, index 63; index 64 and above return null from convertBrIdToString.
      sKeys.put(63, "workTotalTime");
    }
  }

  /**
   * Also a holder class, built the first time getLayoutId reads sKeys. It is the inverse of the
   * tag checks in the three switch methods: each key here is the exact string that one case
   * accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 110 rounds up to a 128-slot table; with the default load factor of 0.75 the
     * resize threshold is 96, so inserting all 110 entries triggers one resize during the static
     * block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(110);

    static {
      // Each key is layout/, the layout name, then _0; getLayoutId maps it back to the same
      // R.layout ID that INTERNAL_LAYOUT_ID_LOOKUP takes as a key, so both tables must list the
      // same 110 layouts.
      sKeys.put("layout/about_activity_0", R.layout.about_activity);
      sKeys.put("layout/account_activity_0", R.layout.account_activity);
      sKeys.put("layout/advert_activity_0", R.layout.advert_activity);
      sKeys.put("layout/analyzer_activity_0", R.layout.analyzer_activity);
      sKeys.put("layout/bd380_curve_activity_0", R.layout.bd380_curve_activity);
      sKeys.put("layout/bd380_curve_history_activity_0", R.layout.bd380_curve_history_activity);
      sKeys.put("layout/bd380_curve_item_0", R.layout.bd380_curve_item);
      sKeys.put("layout/bd380_detail_activity_0", R.layout.bd380_detail_activity);
      sKeys.put("layout/bd380_home_activity_0", R.layout.bd380_home_activity);
      sKeys.put("layout/bd380_setting_activity_0", R.layout.bd380_setting_activity);
      sKeys.put("layout/charger_activity_0", R.layout.charger_activity);
      sKeys.put("layout/cover_activity_0", R.layout.cover_activity);
      sKeys.put("layout/curve_activity_0", R.layout.curve_activity);
      sKeys.put("layout/curve_detail_activity_0", R.layout.curve_detail_activity);
      sKeys.put("layout/curve_history_activity_0", R.layout.curve_history_activity);
      sKeys.put("layout/curve_item_0", R.layout.curve_item);
      sKeys.put("layout/dark_mode_activity_0", R.layout.dark_mode_activity);
      sKeys.put("layout/detail_activity_0", R.layout.detail_activity);
      sKeys.put("layout/detail_item_li_0", R.layout.detail_item_li);
      sKeys.put("layout/device_item_0", R.layout.device_item);
      sKeys.put("layout/devices_activity_0", R.layout.devices_activity);
      sKeys.put("layout/dialog_curve_mode_0", R.layout.dialog_curve_mode);
      sKeys.put("layout/dialog_photo_0", R.layout.dialog_photo);
      sKeys.put("layout/feedback_activity_0", R.layout.feedback_activity);
      sKeys.put("layout/feedback_file_item_0", R.layout.feedback_file_item);
      sKeys.put("layout/feedback_item_0", R.layout.feedback_item);
      sKeys.put("layout/firmware_update_activity_0", R.layout.firmware_update_activity);
      sKeys.put("layout/firmware_update_new_activity_0", R.layout.firmware_update_new_activity);
      sKeys.put("layout/forget_pwd_activity_0", R.layout.forget_pwd_activity);
      sKeys.put("layout/history_activity_0", R.layout.history_activity);
      sKeys.put("layout/history_item_0", R.layout.history_item);
      sKeys.put("layout/home_item_0", R.layout.home_item);
      sKeys.put("layout/home_layout_toolbar_0", R.layout.home_layout_toolbar);
      sKeys.put("layout/language_activity_0", R.layout.language_activity);
      sKeys.put("layout/language_item_0", R.layout.language_item);
      sKeys.put("layout/layout_app_version_0", R.layout.layout_app_version);
      sKeys.put("layout/layout_home_toolbar_0", R.layout.layout_home_toolbar);
      sKeys.put("layout/layout_mojor_choose_0", R.layout.layout_mojor_choose);
      sKeys.put("layout/layout_mojor_choose2_0", R.layout.layout_mojor_choose2);
      sKeys.put("layout/layout_mojor_choose3_0", R.layout.layout_mojor_choose3);
      sKeys.put("layout/layout_psu650_toolbar_0", R.layout.layout_psu650_toolbar);
      sKeys.put("layout/layout_short_mojor_choose_0", R.layout.layout_short_mojor_choose);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/layout_toolbar_228_0", R.layout.layout_toolbar_228);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/main_dialog_program_more_0", R.layout.main_dialog_program_more);
      sKeys.put("layout/main_dialog_program_qr_0", R.layout.main_dialog_program_qr);
      sKeys.put("layout/main_dialog_system_language_0", R.layout.main_dialog_system_language);
      sKeys.put("layout/main_fragment_home_0", R.layout.main_fragment_home);
      sKeys.put("layout/main_fragment_info_0", R.layout.main_fragment_info);
      sKeys.put("layout/main_fragment_program_0", R.layout.main_fragment_program);
      sKeys.put("layout/main_fragment_system_0", R.layout.main_fragment_system);
      sKeys.put("layout/main_item_info_0", R.layout.main_item_info);
      sKeys.put("layout/main_item_program_0", R.layout.main_item_program);
      sKeys.put("layout/mc5_about_layout_0", R.layout.mc5_about_layout);
      sKeys.put("layout/mc5_charger_activity_0", R.layout.mc5_charger_activity);
      sKeys.put("layout/mc5_detail_activity_0", R.layout.mc5_detail_activity);
      sKeys.put("layout/mc5_home_activity_0", R.layout.mc5_home_activity);
      sKeys.put("layout/mc5_setting_activity_0", R.layout.mc5_setting_activity);
      sKeys.put("layout/mc_about_layout_0", R.layout.mc_about_layout);
      sKeys.put("layout/mc_detail_activity_0", R.layout.mc_detail_activity);
      sKeys.put("layout/mc_home_activity_0", R.layout.mc_home_activity);
      // The NC228 tags keep the underscore before 228 from the layout name, such as
      // layout/nc_228_about_layout_0; a tag without it would not be found and getLayoutId would
      // return 0.
      sKeys.put("layout/nc_228_about_layout_0", R.layout.nc_228_about_layout);
      sKeys.put("layout/nc_228_charger_activity_0", R.layout.nc_228_charger_activity);
      sKeys.put("layout/nc_228_detail_activity_0", R.layout.nc_228_detail_activity);
      sKeys.put("layout/nc_228_home_activity_0", R.layout.nc_228_home_activity);
      sKeys.put("layout/nc_228_setting_activity_0", R.layout.nc_228_setting_activity);
      sKeys.put("layout/nc_about_layout_0", R.layout.nc_about_layout);
      sKeys.put("layout/nc_charger_activity_0", R.layout.nc_charger_activity);
      sKeys.put("layout/nc_detail_activity_0", R.layout.nc_detail_activity);
      sKeys.put("layout/nc_home_activity_0", R.layout.nc_home_activity);
      sKeys.put("layout/nc_setting_activity_0", R.layout.nc_setting_activity);
      sKeys.put("layout/new_history_activity_0", R.layout.new_history_activity);
      sKeys.put("layout/new_history_item_0", R.layout.new_history_item);
      sKeys.put("layout/new_layout_toolbar_0", R.layout.new_layout_toolbar);
      sKeys.put("layout/new_main_fragment_system_0", R.layout.new_main_fragment_system);
      sKeys.put("layout/new_start_charge_activity_0", R.layout.new_start_charge_activity);
      sKeys.put("layout/new_start_more_activity_0", R.layout.new_start_more_activity);
      sKeys.put("layout/new_start_more_item_0", R.layout.new_start_more_item);
      sKeys.put("layout/password_activity_0", R.layout.password_activity);
      sKeys.put("layout/pd_working_activity_0", R.layout.pd_working_activity);
      sKeys.put("layout/program_edit_activity_0", R.layout.program_edit_activity);
      sKeys.put("layout/program_item_0", R.layout.program_item);
      sKeys.put("layout/program_select_activity_0", R.layout.program_select_activity);
      sKeys.put("layout/psu650_fragment_all_0", R.layout.psu650_fragment_all);
      sKeys.put("layout/psu650_fragment_dc_0", R.layout.psu650_fragment_dc);
      sKeys.put("layout/psu650_fragment_usbc_0", R.layout.psu650_fragment_usbc);
      sKeys.put("layout/psu650_home_activity_0", R.layout.psu650_home_activity);
      sKeys.put("layout/psu650_port_card_0", R.layout.psu650_port_card);
      sKeys.put("layout/psu650_setting_activity_0", R.layout.psu650_setting_activity);
      sKeys.put("layout/psu650_usbc_port_row_0", R.layout.psu650_usbc_port_row);
      sKeys.put("layout/qr_detail_activity_0", R.layout.qr_detail_activity);
      sKeys.put("layout/qr_detail_item_0", R.layout.qr_detail_item);
      sKeys.put("layout/qr_item_0", R.layout.qr_item);
      sKeys.put("layout/qr_list_activity_0", R.layout.qr_list_activity);
      sKeys.put("layout/qr_program_edit_activity_0", R.layout.qr_program_edit_activity);
      sKeys.put("layout/qr_program_item_0", R.layout.qr_program_item);
      sKeys.put("layout/regenerative_charge_activity_0", R.layout.regenerative_charge_activity);
      sKeys.put("layout/regenerative_discharge_activity_0", R.layout.regenerative_discharge_activity);
      sKeys.put("layout/register_activity_0", R.layout.register_activity);
      sKeys.put("layout/scan_select_activity_0", R.layout.scan_select_activity);
      sKeys.put("layout/setting_activity_0", R.layout.setting_activity);
      sKeys.put("layout/start_charge_activity_0", R.layout.start_charge_activity);
      sKeys.put("layout/start_more_activity_0", R.layout.start_more_activity);
      sKeys.put("layout/start_more_item_0", R.layout.start_more_item);
      sKeys.put("layout/system_setting_activity_0", R.layout.system_setting_activity);
      sKeys.put("layout/temp_curve_activity_0", R.layout.temp_curve_activity);
      sKeys.put("layout/temp_port_set_activity_0", R.layout.temp_port_set_activity);
      // Last entry; a layout added to the other tables needs its tag here too, or getLayoutId
      // returns 0 for it.
      sKeys.put("layout/web_view_activity_0", R.layout.web_view_activity);
    }
  }
}
