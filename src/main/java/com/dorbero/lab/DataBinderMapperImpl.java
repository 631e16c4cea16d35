/*
 * Maps this module's Android layout resource ids and root-view tags to its binding classes, and
 * binding-property ids to their names, for the data binding library. A layout id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP, which turns it into a local index from 1 to 33. getDataBinder
 * switches on that index, checks the root view's tag against the expected "layout/<name>_0" string
 * and builds the matching binding. getLayoutId goes the other way, from tag string to layout id,
 * through InnerLayoutIdLookup, while convertBrIdToString reads names from InnerBrLookup.
 * collectDependencies returns four more mapper instances, which the caller can consult when this
 * one answers null or 0.
 */
package com.dorbero.lab;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorbero.lab.databinding.ActivityAddEditDriverBindingImpl;
import com.dorbero.lab.databinding.ActivityDriverDetailBindingImpl;
import com.dorbero.lab.databinding.ActivityEditDriverBindingImpl;
import com.dorbero.lab.databinding.ActivityMainBindingImpl;
import com.dorbero.lab.databinding.ActivityMatchEventBindingImpl;
import com.dorbero.lab.databinding.ActivityQrcodeScanBindingImpl;
import com.dorbero.lab.databinding.ActivityRaceCreateBindingImpl;
import com.dorbero.lab.databinding.ActivityRacedHistoryDetailBindingImpl;
import com.dorbero.lab.databinding.ActivityRacingHistoryBindingImpl;
import com.dorbero.lab.databinding.ActivityRacingSettingBindingImpl;
import com.dorbero.lab.databinding.ActivityRacingWorkBindingImpl;
import com.dorbero.lab.databinding.ActivityRtChangeCarIdBindingImpl;
import com.dorbero.lab.databinding.ActivityRtShadowRunBindingImpl;
import com.dorbero.lab.databinding.ActivityRthistoryDriverDetailsBindingImpl;
import com.dorbero.lab.databinding.ActivityWebViewBindingImpl;
import com.dorbero.lab.databinding.FragmentMatchEventBindingImpl;
import com.dorbero.lab.databinding.FragmentRacingHistoryBindingImpl;
import com.dorbero.lab.databinding.FragmentRtMainBindingImpl;
import com.dorbero.lab.databinding.ItemFreePracticeWorkBindingImpl;
import com.dorbero.lab.databinding.ItemRacingWorkBindingImpl;
import com.dorbero.lab.databinding.ItemShadowRunBindingImpl;
import com.dorbero.lab.databinding.LapFirmwareUpdateActivityBindingImpl;
import com.dorbero.lab.databinding.RBlackLayoutToolbarBindingImpl;
import com.dorbero.lab.databinding.RHomeLayoutToolbarBindingImpl;
import com.dorbero.lab.databinding.RLayoutToolbar1BindingImpl;
import com.dorbero.lab.databinding.RLayoutToolbar2BindingImpl;
import com.dorbero.lab.databinding.RLayoutToolbar2ivBindingImpl;
import com.dorbero.lab.databinding.RLayoutToolbar3BindingImpl;
import com.dorbero.lab.databinding.RLayoutToolbarBindingImpl;
import com.dorbero.lab.databinding.RPasswordActivityBindingImpl;
import com.dorbero.lab.databinding.RSettingLayNameBindingImpl;
import com.dorbero.lab.databinding.RTextColorLayoutToolbarBindingImpl;
import com.dorbero.lab.databinding.SettingLayNameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table is filled once by a static initializer and only read after that. The mapper
 * therefore keeps no per-instance state, and any number of instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Indexes start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "layout not from this module". A new layout needs an unused positive
   * index, a put in the static block below, a case in the switch and a key in InnerLayoutIdLookup;
   * missing any of these makes it unbindable or mismatched.
   */
  private static final int LAYOUT_ACTIVITYADDEDITDRIVER = 1;

  private static final int LAYOUT_ACTIVITYDRIVERDETAIL = 2;

  private static final int LAYOUT_ACTIVITYEDITDRIVER = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMATCHEVENT = 5;

  private static final int LAYOUT_ACTIVITYQRCODESCAN = 6;

  private static final int LAYOUT_ACTIVITYRACECREATE = 7;

  private static final int LAYOUT_ACTIVITYRACEDHISTORYDETAIL = 8;

  private static final int LAYOUT_ACTIVITYRACINGHISTORY = 9;

  private static final int LAYOUT_ACTIVITYRACINGSETTING = 10;

  private static final int LAYOUT_ACTIVITYRACINGWORK = 11;

  private static final int LAYOUT_ACTIVITYRTCHANGECARID = 12;

  private static final int LAYOUT_ACTIVITYRTSHADOWRUN = 13;

  private static final int LAYOUT_ACTIVITYRTHISTORYDRIVERDETAILS = 14;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 15;

  private static final int LAYOUT_FRAGMENTMATCHEVENT = 16;

  private static final int LAYOUT_FRAGMENTRACINGHISTORY = 17;

  private static final int LAYOUT_FRAGMENTRTMAIN = 18;

  private static final int LAYOUT_ITEMFREEPRACTICEWORK = 19;

  private static final int LAYOUT_ITEMRACINGWORK = 20;

  private static final int LAYOUT_ITEMSHADOWRUN = 21;

  private static final int LAYOUT_LAPFIRMWAREUPDATEACTIVITY = 22;

  private static final int LAYOUT_RBLACKLAYOUTTOOLBAR = 23;

  private static final int LAYOUT_RHOMELAYOUTTOOLBAR = 24;

  private static final int LAYOUT_RLAYOUTTOOLBAR = 25;

  private static final int LAYOUT_RLAYOUTTOOLBAR1 = 26;

  private static final int LAYOUT_RLAYOUTTOOLBAR2 = 27;

  private static final int LAYOUT_RLAYOUTTOOLBAR2IV = 28;

  private static final int LAYOUT_RLAYOUTTOOLBAR3 = 29;

  private static final int LAYOUT_RPASSWORDACTIVITY = 30;

  private static final int LAYOUT_RSETTINGLAYNAME = 31;

  private static final int LAYOUT_RTEXTCOLORLAYOUTTOOLBAR = 32;

  /**
   * The highest index, 33, equals the number of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP, so the array is sized for exactly the entries the static block
   * adds.
   */
  private static final int LAYOUT_SETTINGLAYNAME = 33;

  /**
   * Keys are R.layout resource ids and values are the fixed local indexes. Resource ids come from
   * the R class, while the switch in getDataBinder needs compile-time constants, so this table is
   * the only link between the two.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one resource id with one index, and that pairing must agree with the switch
    // case that builds the binding. If two indexes were swapped, the case reached would compare
    // the tag with another layout's string and throw IllegalArgumentException instead of binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_edit_driver, LAYOUT_ACTIVITYADDEDITDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_detail, LAYOUT_ACTIVITYDRIVERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_driver, LAYOUT_ACTIVITYEDITDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_event, LAYOUT_ACTIVITYMATCHEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_scan, LAYOUT_ACTIVITYQRCODESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_race_create, LAYOUT_ACTIVITYRACECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_raced_history_detail, LAYOUT_ACTIVITYRACEDHISTORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_racing_history, LAYOUT_ACTIVITYRACINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_racing_setting, LAYOUT_ACTIVITYRACINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_racing_work, LAYOUT_ACTIVITYRACINGWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rt_change_car_id, LAYOUT_ACTIVITYRTCHANGECARID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rt_shadow_run, LAYOUT_ACTIVITYRTSHADOWRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rthistory_driver_details, LAYOUT_ACTIVITYRTHISTORYDRIVERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_event, LAYOUT_FRAGMENTMATCHEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_racing_history, LAYOUT_FRAGMENTRACINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rt_main, LAYOUT_FRAGMENTRTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_practice_work, LAYOUT_ITEMFREEPRACTICEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_racing_work, LAYOUT_ITEMRACINGWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shadow_run, LAYOUT_ITEMSHADOWRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lap_firmware_update_activity, LAYOUT_LAPFIRMWAREUPDATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_black_layout_toolbar, LAYOUT_RBLACKLAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_home_layout_toolbar, LAYOUT_RHOMELAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_layout_toolbar, LAYOUT_RLAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_layout_toolbar1, LAYOUT_RLAYOUTTOOLBAR1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_layout_toolbar2, LAYOUT_RLAYOUTTOOLBAR2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_layout_toolbar2iv, LAYOUT_RLAYOUTTOOLBAR2IV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_layout_toolbar3, LAYOUT_RLAYOUTTOOLBAR3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_password_activity, LAYOUT_RPASSWORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_setting_lay_name, LAYOUT_RSETTINGLAYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.r_text_color_layout_toolbar, LAYOUT_RTEXTCOLORLAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_lay_name, LAYOUT_SETTINGLAYNAME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked example: R.layout.activity_main yields 4, which selects LAYOUT_ACTIVITYMAIN below. A
    // layout id missing from the table yields 0, so the if is skipped, the view's tag is never
    // read and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from layouts this
      // mapper does not list are never required to carry one.
      final Object tag = view.getTag();
      // A missing tag on a known layout throws instead of returning null, because null is what
      // this method returns for "not my layout", and that answer would be wrong here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 33 indexes stored in the lookup have a case, and the switch has no default. The only
      // path past the switch to the null return is therefore an index of 0, which the enclosing if
      // already excludes.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDEDITDRIVER: {
          // equals is called on the literal, so the tag may be any Object, but only an equal
          // String matches. Example: a root inflated from activity_add_edit_driver with tag
          // "layout/activity_add_edit_driver_0" gets an ActivityAddEditDriverBindingImpl. The same
          // view tagged "layout/activity_main_0" reaches the throw below.
          if ("layout/activity_add_edit_driver_0".equals(tag)) {
            return new ActivityAddEditDriverBindingImpl(component, view);
          }
          // The message names the expected layout and includes the received tag, so a mismatch
          // between the view and the requested layout id shows both sides.
          throw new IllegalArgumentException("The tag for activity_add_edit_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERDETAIL: {
          if ("layout/activity_driver_detail_0".equals(tag)) {
            return new ActivityDriverDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITDRIVER: {
          if ("layout/activity_edit_driver_0".equals(tag)) {
            return new ActivityEditDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHEVENT: {
          if ("layout/activity_match_event_0".equals(tag)) {
            return new ActivityMatchEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQRCODESCAN: {
          if ("layout/activity_qrcode_scan_0".equals(tag)) {
            return new ActivityQrcodeScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_qrcode_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRACECREATE: {
          if ("layout/activity_race_create_0".equals(tag)) {
            return new ActivityRaceCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_race_create is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRACEDHISTORYDETAIL: {
          if ("layout/activity_raced_history_detail_0".equals(tag)) {
            return new ActivityRacedHistoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_raced_history_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRACINGHISTORY: {
          if ("layout/activity_racing_history_0".equals(tag)) {
            return new ActivityRacingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_racing_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRACINGSETTING: {
          if ("layout/activity_racing_setting_0".equals(tag)) {
            return new ActivityRacingSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_racing_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRACINGWORK: {
          if ("layout/activity_racing_work_0".equals(tag)) {
            return new ActivityRacingWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_racing_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRTCHANGECARID: {
          if ("layout/activity_rt_change_car_id_0".equals(tag)) {
            return new ActivityRtChangeCarIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rt_change_car_id is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRTSHADOWRUN: {
          if ("layout/activity_rt_shadow_run_0".equals(tag)) {
            return new ActivityRtShadowRunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rt_shadow_run is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRTHISTORYDRIVERDETAILS: {
          if ("layout/activity_rthistory_driver_details_0".equals(tag)) {
            return new ActivityRthistoryDriverDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rthistory_driver_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHEVENT: {
          if ("layout/fragment_match_event_0".equals(tag)) {
            return new FragmentMatchEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRACINGHISTORY: {
          if ("layout/fragment_racing_history_0".equals(tag)) {
            return new FragmentRacingHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_racing_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRTMAIN: {
          if ("layout/fragment_rt_main_0".equals(tag)) {
            return new FragmentRtMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rt_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREEPRACTICEWORK: {
          if ("layout/item_free_practice_work_0".equals(tag)) {
            return new ItemFreePracticeWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_practice_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRACINGWORK: {
          if ("layout/item_racing_work_0".equals(tag)) {
            return new ItemRacingWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_racing_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHADOWRUN: {
          if ("layout/item_shadow_run_0".equals(tag)) {
            return new ItemShadowRunBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shadow_run is invalid. Received: " + tag);
        }
        case  LAYOUT_LAPFIRMWAREUPDATEACTIVITY: {
          if ("layout/lap_firmware_update_activity_0".equals(tag)) {
            return new LapFirmwareUpdateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lap_firmware_update_activity is invalid. Received: " + tag);
        }
        // The r_-prefixed toolbar layouts from here to LAYOUT_RTEXTCOLORLAYOUTTOOLBAR each have
        // their own index, tag and binding class. Similar names share no branch, so a view
        // inflated from one toolbar layout cannot be bound through another's case.
        case  LAYOUT_RBLACKLAYOUTTOOLBAR: {
          if ("layout/r_black_layout_toolbar_0".equals(tag)) {
            return new RBlackLayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_black_layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_RHOMELAYOUTTOOLBAR: {
          if ("layout/r_home_layout_toolbar_0".equals(tag)) {
            return new RHomeLayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_home_layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_RLAYOUTTOOLBAR: {
          if ("layout/r_layout_toolbar_0".equals(tag)) {
            return new RLayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_RLAYOUTTOOLBAR1: {
          // The tag match is exact, so "layout/r_layout_toolbar1_0" is never confused with
          // "layout/r_layout_toolbar_0" or "layout/r_layout_toolbar2_0" despite the shared prefix.
          if ("layout/r_layout_toolbar1_0".equals(tag)) {
            return new RLayoutToolbar1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_layout_toolbar1 is invalid. Received: " + tag);
        }
        case  LAYOUT_RLAYOUTTOOLBAR2: {
          if ("layout/r_layout_toolbar2_0".equals(tag)) {
            return new RLayoutToolbar2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_layout_toolbar2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RLAYOUTTOOLBAR2IV: {
          if ("layout/r_layout_toolbar2iv_0".equals(tag)) {
            return new RLayoutToolbar2ivBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_layout_toolbar2iv is invalid. Received: " + tag);
        }
        case  LAYOUT_RLAYOUTTOOLBAR3: {
          if ("layout/r_layout_toolbar3_0".equals(tag)) {
            return new RLayoutToolbar3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_layout_toolbar3 is invalid. Received: " + tag);
        }
        case  LAYOUT_RPASSWORDACTIVITY: {
          if ("layout/r_password_activity_0".equals(tag)) {
            return new RPasswordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_password_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RSETTINGLAYNAME: {
          if ("layout/r_setting_lay_name_0".equals(tag)) {
            return new RSettingLayNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_setting_lay_name is invalid. Received: " + tag);
        }
        case  LAYOUT_RTEXTCOLORLAYOUTTOOLBAR: {
          if ("layout/r_text_color_layout_toolbar_0".equals(tag)) {
            return new RTextColorLayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for r_text_color_layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGLAYNAME: {
          // This is the last of the 33 cases. Its index, 33, is the highest value stored in
          // INTERNAL_LAYOUT_ID_LOOKUP.
          if ("layout/setting_lay_name_0".equals(tag)) {
            return new SettingLayNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_lay_name is invalid. Received: " + tag);
        }
      }
    }
    // null is returned only for a layout id missing from INTERNAL_LAYOUT_ID_LOOKUP; every known
    // layout either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same index lookup as the single-view overload is used here: 0 means the layout id is not
    // listed in this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload ends in null. Its only other outcome is the
    // RuntimeException for a known layout whose first view has no tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_main_0" gives R.layout.activity_main. An unlisted string gives a
    // null Integer, which is turned into 0 here and is never unboxed directly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0..62 gives null.
    // For example, 59 gives "viewModel" and 0 gives "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below. Each call builds new mapper instances and
    // caches nothing, so callers that need the list more than once should keep it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first dependency is the mapper from the data binding library's own base adapters
    // package. The next three are mappers in other packages, listed in a fixed order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorririx.ble.DataBinderMapperImpl());
    result.add(new com.lorririx.library.DataBinderMapperImpl());
    result.add(new com.lorririx.module_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * This nested holder is initialized by the JVM on first access to sKeys, that is, on the first
   * convertBrIdToString call. Java class initialization runs that static block once, even with
   * several threads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 63 matches the contiguous keys 0 through 62 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(63);

    static {
      // Names are ordered by character code: "_all" comes first because '_' sorts before lowercase
      // letters. Likewise "devStatus" comes before "deviceInfo" because uppercase 'S' sorts before
      // lowercase 'i'.
      sKeys.put(0, "_all");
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
      sKeys.put(36, "probeCurCarID");
      sKeys.put(37, "raceInfo");
      sKeys.put(38, "raceName");
      sKeys.put(39, "raceStartSound");
      sKeys.put(40, "sessionName");
      sKeys.put(41, "showAverageSpeed");
      sKeys.put(42, "showForecast");
      sKeys.put(43, "shutdownTime");
      sKeys.put(44, "sn");
      sKeys.put(45, "soundsWhenLocked");
      sKeys.put(46, "speechRate");
      sKeys.put(47, "speedUnit");
      sKeys.put(48, "spokenAnnouncements");
      sKeys.put(49, "statu");
      sKeys.put(50, "targetLapTime");
      sKeys.put(51, "time");
      sKeys.put(52, "toolbarViewModel");
      sKeys.put(53, "totalDurations");
      sKeys.put(54, "totalTime");
      sKeys.put(55, "trackLength");
      sKeys.put(56, "upgradeURL");
      sKeys.put(57, "version");
      sKeys.put(58, "vibrateOnLap");
      sKeys.put(59, "viewModel");
      sKeys.put(60, "voltage");
      sKeys.put(61, "workTime");
      // 62 is the highest id, so a convertBrIdToString call with 63 or above returns null.
      sKeys.put(62, "workTotalTime");
    }
  }

  /**
   * Like InnerBrLookup, this holder is initialized on first access, here the first getLayoutId
   * call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 33 is rounded up to 64 buckets, and the default load factor of 0.75
     * gives a resize threshold of 48. The 33 entries below therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key is the same literal that getDataBinder compares against the view's tag, and each
      // value is the resource id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. Passing the result of
      // getLayoutId for a tag into getDataBinder therefore reaches the case that accepts that same
      // tag.
      sKeys.put("layout/activity_add_edit_driver_0", R.layout.activity_add_edit_driver);
      sKeys.put("layout/activity_driver_detail_0", R.layout.activity_driver_detail);
      sKeys.put("layout/activity_edit_driver_0", R.layout.activity_edit_driver);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_match_event_0", R.layout.activity_match_event);
      sKeys.put("layout/activity_qrcode_scan_0", R.layout.activity_qrcode_scan);
      sKeys.put("layout/activity_race_create_0", R.layout.activity_race_create);
      sKeys.put("layout/activity_raced_history_detail_0", R.layout.activity_raced_history_detail);
      sKeys.put("layout/activity_racing_history_0", R.layout.activity_racing_history);
      sKeys.put("layout/activity_racing_setting_0", R.layout.activity_racing_setting);
      sKeys.put("layout/activity_racing_work_0", R.layout.activity_racing_work);
      sKeys.put("layout/activity_rt_change_car_id_0", R.layout.activity_rt_change_car_id);
      sKeys.put("layout/activity_rt_shadow_run_0", R.layout.activity_rt_shadow_run);
      sKeys.put("layout/activity_rthistory_driver_details_0", R.layout.activity_rthistory_driver_details);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/fragment_match_event_0", R.layout.fragment_match_event);
      sKeys.put("layout/fragment_racing_history_0", R.layout.fragment_racing_history);
      sKeys.put("layout/fragment_rt_main_0", R.layout.fragment_rt_main);
      sKeys.put("layout/item_free_practice_work_0", R.layout.item_free_practice_work);
      sKeys.put("layout/item_racing_work_0", R.layout.item_racing_work);
      sKeys.put("layout/item_shadow_run_0", R.layout.item_shadow_run);
      sKeys.put("layout/lap_firmware_update_activity_0", R.layout.lap_firmware_update_activity);
      sKeys.put("layout/r_black_layout_toolbar_0", R.layout.r_black_layout_toolbar);
      sKeys.put("layout/r_home_layout_toolbar_0", R.layout.r_home_layout_toolbar);
      sKeys.put("layout/r_layout_toolbar_0", R.layout.r_layout_toolbar);
      sKeys.put("layout/r_layout_toolbar1_0", R.layout.r_layout_toolbar1);
      sKeys.put("layout/r_layout_toolbar2_0", R.layout.r_layout_toolbar2);
      sKeys.put("layout/r_layout_toolbar2iv_0", R.layout.r_layout_toolbar2iv);
      sKeys.put("layout/r_layout_toolbar3_0", R.layout.r_layout_toolbar3);
      sKeys.put("layout/r_password_activity_0", R.layout.r_password_activity);
      sKeys.put("layout/r_setting_lay_name_0", R.layout.r_setting_lay_name);
      sKeys.put("layout/r_text_color_layout_toolbar_0", R.layout.r_text_color_layout_toolbar);
      // The map ends with 33 keys, one for each layout index, so getLayoutId and getDataBinder
      // cover the same set of layouts.
      sKeys.put("layout/setting_lay_name_0", R.layout.setting_lay_name);
    }
  }
}
