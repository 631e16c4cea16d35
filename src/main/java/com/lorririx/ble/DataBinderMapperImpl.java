/*
 * Answers the data binding framework's lookups for this module. getDataBinder consults
 * INTERNAL_LAYOUT_ID_LOOKUP, getLayoutId reads a tag-to-layout table, and convertBrIdToString
 * reads a table of 64 variable names keyed 0 to 63. collectDependencies names one further mapper
 * that the framework also searches. Both layout tables hold no entries, so the layout lookups give
 * 0 and both getDataBinder methods return null.
 */
package com.lorririx.ble;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so only positive values count as known
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] would be read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags come back as a null Integer, which is turned into 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 63, and that null is passed on to the
    // caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters mapper, so its variable ids and bindings are also searched through
    // this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The initial capacity of 64 equals the number of entries the static block puts in.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(64);

    static {
      // Id 0 is the "_all" entry; ids 1 to 63 follow in alphabetical order of their names.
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
      sKeys.put(63, "workTotalTime");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Created empty with capacity 0 and never filled, so every getLayoutId call misses.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
