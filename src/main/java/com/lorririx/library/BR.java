/*
 * Same table of data binding ids as in the ble package: 64 int constants, 0 through 63, with _all
 * first and the rest sorted alphabetically. The two classes are separate, so code that uses
 * com.lorririx.library.BR and code that uses the ble copy agree on an id only as long as both
 * lists hold the same names in the same order.
 */
package com.lorririx.library;

/**
 * Data binding ids for the library package. This table matches com.lorririx.ble.BR entry for entry;
 * if only one side is edited, the same name ends up with a different id in each package.
 */
public class BR {
  /**
   * Id 0 stands for all properties at once in data binding, so a change notice with it refreshes
   * every bound expression rather than one field.
   */
  public static final int _all = 0;

  public static final int announceLaps = 1;

  public static final int announceLapsLanguage = 2;

  public static final int announceLeaderChange = 3;

  public static final int announceNameInLap = 4;

  public static final int announceRankings = 5;

  public static final int autoSleep = 6;

  public static final int backgroundMusic = 7;

  public static final int bean = 8;

  public static final int beepOnLap = 9;

  public static final int bgmVolume = 10;

  public static final int carId = 11;

  public static final int checksum = 12;

  public static final int countdown = 13;

  public static final int devStatus = 14;

  public static final int deviceInfo = 15;

  public static final int deviceName = 16;

  public static final int endLapTime = 17;

  public static final int force = 18;

  public static final int freeMatchName = 19;

  public static final int haveNewVer = 20;

  public static final int historyUniqueId = 21;

  public static final int id = 22;

  public static final int infraredId = 23;

  public static final int item = 24;

  public static final int lapIndicate = 25;

  public static final int lapsCountdown = 26;

  public static final int mac = 27;

  public static final int matchDurations = 28;

  public static final int matchLapsCount = 29;

  public static final int matchRule = 30;

  public static final int matchType = 31;

  public static final int minLapTime = 32;

  public static final int name = 33;

  public static final int newVersion = 34;

  public static final int onItemClick = 35;

  public static final int port = 36;

  public static final int probeCurCarID = 37;

  public static final int raceInfo = 38;

  public static final int raceName = 39;

  public static final int raceStartSound = 40;

  public static final int sessionName = 41;

  public static final int showAverageSpeed = 42;

  public static final int showForecast = 43;

  public static final int shutdownTime = 44;

  public static final int sn = 45;

  public static final int soundsWhenLocked = 46;

  public static final int speechRate = 47;

  public static final int speedUnit = 48;

  public static final int spokenAnnouncements = 49;

  public static final int statu = 50;

  public static final int targetLapTime = 51;

  public static final int time = 52;

  public static final int toolbarViewModel = 53;

  public static final int totalDurations = 54;

  public static final int totalTime = 55;

  public static final int trackLength = 56;

  public static final int upgradeURL = 57;

  public static final int version = 58;

  public static final int vibrateOnLap = 59;

  /**
   * viewModel is 60 here, just as in the ble table; setVariable with this id returns false and
   * binds nothing if the layout has no variable by that name.
   */
  public static final int viewModel = 60;

  public static final int voltage = 61;

  public static final int workTime = 62;

  /**
   * 63 is the top of the range; with _all at 0 that makes 64 ids, and each number is used by
   * exactly one name.
   */
  public static final int workTotalTime = 63;
}
