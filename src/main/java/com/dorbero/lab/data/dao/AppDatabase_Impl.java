/*
 * Supplies the concrete Room database behind AppDatabase. It creates the five entity tables and
 * Room's identity-hash table on first creation, and drops the entity tables when a schema must be
 * replaced. It checks that each on-disk table's columns, keys, foreign keys and indices match the
 * expected layout. After opening, it starts the invalidation tracker. Each DAO getter builds its
 * implementation once per database on first call, passing this so all four work against this
 * instance. Clearing uses Room's generic table clear over all five tables.
 */
package com.dorbero.lab.data.dao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // One lazily created instance per DAO. The field is volatile so the unlocked first read in each
  // getter sees a fully built object.
  private volatile DeviceDao _deviceDao;

  private volatile HistoryDao _historyDao;

  private volatile MatchEventDao _matchEventDao;

  private volatile ShadowRunDao _shadowRunDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 5 matches the version in AppDatabase's @Database annotation. The first hash is the
    // same value createAllTables writes into room_master_table, which Room compares on open to
    // detect a schema that does not match this build.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(5, "626474b940e899ba526b2a98dbbc0865", "5c8160f30816012bae813f9432f90e1c") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // mac is the text primary key, so each device appears once and can be deleted by MAC. The
        // numeric and flag columns are NOT NULL, while the TEXT columns other than mac allow null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rt_device` (`mac` TEXT NOT NULL, `name` TEXT, `deviceName` TEXT, `version` REAL NOT NULL, `sn` TEXT, `macAdd` TEXT, `devIconUrl` TEXT, `devModeStr` TEXT, `isShare` INTEGER NOT NULL, `statu` INTEGER NOT NULL, `shutdownTime` INTEGER NOT NULL, `carId` INTEGER NOT NULL, `password` TEXT, `verUrl` TEXT, `newVersion` REAL NOT NULL, `checksum` INTEGER NOT NULL, `isForce` INTEGER NOT NULL, `upgradeFlag` INTEGER NOT NULL, `upgradeDone` INTEGER NOT NULL, `isUpdateAlert` INTEGER NOT NULL, `upgradeStatu` INTEGER NOT NULL, `hardWareVer` INTEGER NOT NULL, `updateDescription` TEXT, `firmwareMemoTimestamp` INTEGER NOT NULL, PRIMARY KEY(`mac`))");
        // Keyed by bindCarId, so the table holds at most one driver per car id.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rt_driver` (`bindCarId` INTEGER NOT NULL, `driverName` TEXT, `isMatching` INTEGER NOT NULL, `matchStatus` INTEGER NOT NULL, `laps` INTEGER NOT NULL, `finalLaps` INTEGER NOT NULL, `lastBestDuration` INTEGER NOT NULL, `firstDetectTime` INTEGER NOT NULL, `lastTriggerAbsoluteTime` INTEGER NOT NULL, `isMySelfJoin` INTEGER NOT NULL, `creator` TEXT, PRIMARY KEY(`bindCarId`))");
        // History, match event and shadow run use autoincrement ids. They relate through text
        // fields such as historyUniqueId and sharedDeviceMac, since no foreign keys are declared.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rt_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lapsCountdown` INTEGER NOT NULL, `sessionName` TEXT, `time` INTEGER NOT NULL, `totalDurations` INTEGER NOT NULL, `raceInfo` TEXT, `matchType` INTEGER NOT NULL, `matchedDriversJson` TEXT, `historyUniqueId` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rt_match_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `raceId` TEXT, `meUniqueId` TEXT, `meCreateTime` INTEGER NOT NULL, `meStatus` INTEGER NOT NULL, `qrCodeStr` TEXT, `isShare` INTEGER NOT NULL, `isJoinedFromShare` INTEGER NOT NULL, `sharedDeviceMac` TEXT, `matchEventInfoJson` TEXT, `matchedDriversJson` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rt_shadow_run` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` TEXT, `driverName` TEXT, `bindCarId` INTEGER NOT NULL, `sessionName` TEXT, `sessionTime` INTEGER NOT NULL, `historyUniqueId` TEXT, `historyMatchType` INTEGER NOT NULL, `lapTriggerEndTimes` TEXT, `lapTriggerEndTimesJson` TEXT, `isMatched` INTEGER NOT NULL)");
        // Room's bookkeeping table. Row 42 holds the identity hash, and INSERT OR REPLACE keeps it
        // to that one row on every create.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '626474b940e899ba526b2a98dbbc0865')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Drops the five entity tables but keeps room_master_table. Room calls this, then
        // createAllTables, when the destructive fallback set in AppDatabase replaces an outdated
        // schema.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rt_device`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rt_driver`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rt_history`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rt_match_event`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rt_shadow_run`");
      }

      // Nothing extra happens on first creation beyond createAllTables.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on each open, so observers of the five tables hear about later
        // writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Clears FTS sync triggers before a migration. This schema declares no FTS tables, which
        // is also why the shadow-table map in createInvalidationTracker is empty.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each table is checked the same way: build the expected columns, read the real table with
        // TableInfo.read, compare, and return at the first mismatch. The Column arguments are
        // name, SQL type, not-null flag, primary-key position (1 for the key, 0 otherwise) and
        // default value. Each map's initial capacity equals its column count, 24 here.
        final Map<String, TableInfo.Column> _columnsRtDevice = new HashMap<String, TableInfo.Column>(24);
        // mac is the only column with key position 1, mirroring PRIMARY KEY(`mac`) in
        // createAllTables.
        _columnsRtDevice.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("version", new TableInfo.Column("version", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("sn", new TableInfo.Column("sn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("macAdd", new TableInfo.Column("macAdd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("devIconUrl", new TableInfo.Column("devIconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("devModeStr", new TableInfo.Column("devModeStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("isShare", new TableInfo.Column("isShare", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("statu", new TableInfo.Column("statu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("shutdownTime", new TableInfo.Column("shutdownTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("carId", new TableInfo.Column("carId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("verUrl", new TableInfo.Column("verUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("newVersion", new TableInfo.Column("newVersion", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("checksum", new TableInfo.Column("checksum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("isForce", new TableInfo.Column("isForce", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("upgradeFlag", new TableInfo.Column("upgradeFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("upgradeDone", new TableInfo.Column("upgradeDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("isUpdateAlert", new TableInfo.Column("isUpdateAlert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("upgradeStatu", new TableInfo.Column("upgradeStatu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("hardWareVer", new TableInfo.Column("hardWareVer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("updateDescription", new TableInfo.Column("updateDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDevice.put("firmwareMemoTimestamp", new TableInfo.Column("firmwareMemoTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These sets are empty because the CREATE statement declares no foreign keys or indices.
        // An index present on disk would therefore make equals fail.
        final Set<TableInfo.ForeignKey> _foreignKeysRtDevice = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRtDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRtDevice = new TableInfo("rt_device", _columnsRtDevice, _foreignKeysRtDevice, _indicesRtDevice);
        final TableInfo _existingRtDevice = TableInfo.read(connection, "rt_device");
        // For example, if an installed rt_device lacks firmwareMemoTimestamp, it reads back with
        // 23 columns instead of 24 and equals is false. Room then rejects the database with both
        // layouts in the message instead of using the wrong table.
        if (!_infoRtDevice.equals(_existingRtDevice)) {
          return new RoomOpenDelegate.ValidationResult(false, "rt_device(com.dorbero.lab.bean.room.Device).\n"
                  + " Expected:\n" + _infoRtDevice + "\n"
                  + " Found:\n" + _existingRtDevice);
        }
        final Map<String, TableInfo.Column> _columnsRtDriver = new HashMap<String, TableInfo.Column>(11);
        // Key position 1 on bindCarId mirrors the rt_driver primary key.
        _columnsRtDriver.put("bindCarId", new TableInfo.Column("bindCarId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDriver.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDriver.put("isMatching", new TableInfo.Column("isMatching", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDriver.put("matchStatus", new TableInfo.Column("matchStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDriver.put("laps", new TableInfo.Column("laps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDriver.put("finalLaps", new TableInfo.Column("finalLaps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDriver.put("lastBestDuration", new TableInfo.Column("lastBestDuration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDriver.put("firstDetectTime", new TableInfo.Column("firstDetectTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDriver.put("lastTriggerAbsoluteTime", new TableInfo.Column("lastTriggerAbsoluteTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDriver.put("isMySelfJoin", new TableInfo.Column("isMySelfJoin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtDriver.put("creator", new TableInfo.Column("creator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRtDriver = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRtDriver = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRtDriver = new TableInfo("rt_driver", _columnsRtDriver, _foreignKeysRtDriver, _indicesRtDriver);
        final TableInfo _existingRtDriver = TableInfo.read(connection, "rt_driver");
        if (!_infoRtDriver.equals(_existingRtDriver)) {
          return new RoomOpenDelegate.ValidationResult(false, "rt_driver(com.dorbero.lab.bean.room.RTDriver).\n"
                  + " Expected:\n" + _infoRtDriver + "\n"
                  + " Found:\n" + _existingRtDriver);
        }
        final Map<String, TableInfo.Column> _columnsRtHistory = new HashMap<String, TableInfo.Column>(9);
        // Only id carries key position 1. AUTOINCREMENT is not part of the column info compared
        // here, so it never causes a mismatch on its own.
        _columnsRtHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtHistory.put("lapsCountdown", new TableInfo.Column("lapsCountdown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtHistory.put("sessionName", new TableInfo.Column("sessionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtHistory.put("totalDurations", new TableInfo.Column("totalDurations", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtHistory.put("raceInfo", new TableInfo.Column("raceInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtHistory.put("matchType", new TableInfo.Column("matchType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtHistory.put("matchedDriversJson", new TableInfo.Column("matchedDriversJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtHistory.put("historyUniqueId", new TableInfo.Column("historyUniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRtHistory = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRtHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRtHistory = new TableInfo("rt_history", _columnsRtHistory, _foreignKeysRtHistory, _indicesRtHistory);
        final TableInfo _existingRtHistory = TableInfo.read(connection, "rt_history");
        if (!_infoRtHistory.equals(_existingRtHistory)) {
          return new RoomOpenDelegate.ValidationResult(false, "rt_history(com.dorbero.lab.bean.room.RTHistoryData).\n"
                  + " Expected:\n" + _infoRtHistory + "\n"
                  + " Found:\n" + _existingRtHistory);
        }
        // Eleven columns. sharedDeviceMac is nullable TEXT, the field
        // AppDatabase.deleteDeviceRelatedData matches against a device MAC.
        final Map<String, TableInfo.Column> _columnsRtMatchEvent = new HashMap<String, TableInfo.Column>(11);
        _columnsRtMatchEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtMatchEvent.put("raceId", new TableInfo.Column("raceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtMatchEvent.put("meUniqueId", new TableInfo.Column("meUniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtMatchEvent.put("meCreateTime", new TableInfo.Column("meCreateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtMatchEvent.put("meStatus", new TableInfo.Column("meStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtMatchEvent.put("qrCodeStr", new TableInfo.Column("qrCodeStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtMatchEvent.put("isShare", new TableInfo.Column("isShare", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtMatchEvent.put("isJoinedFromShare", new TableInfo.Column("isJoinedFromShare", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtMatchEvent.put("sharedDeviceMac", new TableInfo.Column("sharedDeviceMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtMatchEvent.put("matchEventInfoJson", new TableInfo.Column("matchEventInfoJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtMatchEvent.put("matchedDriversJson", new TableInfo.Column("matchedDriversJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRtMatchEvent = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRtMatchEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRtMatchEvent = new TableInfo("rt_match_event", _columnsRtMatchEvent, _foreignKeysRtMatchEvent, _indicesRtMatchEvent);
        final TableInfo _existingRtMatchEvent = TableInfo.read(connection, "rt_match_event");
        if (!_infoRtMatchEvent.equals(_existingRtMatchEvent)) {
          return new RoomOpenDelegate.ValidationResult(false, "rt_match_event(com.dorbero.lab.bean.room.RTMatchEventData).\n"
                  + " Expected:\n" + _infoRtMatchEvent + "\n"
                  + " Found:\n" + _existingRtMatchEvent);
        }
        final Map<String, TableInfo.Column> _columnsRtShadowRun = new HashMap<String, TableInfo.Column>(11);
        _columnsRtShadowRun.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtShadowRun.put("recordId", new TableInfo.Column("recordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtShadowRun.put("driverName", new TableInfo.Column("driverName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Here bindCarId is an ordinary NOT NULL column, not a key, so several shadow-run rows may
        // share one car id.
        _columnsRtShadowRun.put("bindCarId", new TableInfo.Column("bindCarId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtShadowRun.put("sessionName", new TableInfo.Column("sessionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtShadowRun.put("sessionTime", new TableInfo.Column("sessionTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtShadowRun.put("historyUniqueId", new TableInfo.Column("historyUniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtShadowRun.put("historyMatchType", new TableInfo.Column("historyMatchType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtShadowRun.put("lapTriggerEndTimes", new TableInfo.Column("lapTriggerEndTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtShadowRun.put("lapTriggerEndTimesJson", new TableInfo.Column("lapTriggerEndTimesJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRtShadowRun.put("isMatched", new TableInfo.Column("isMatched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRtShadowRun = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRtShadowRun = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRtShadowRun = new TableInfo("rt_shadow_run", _columnsRtShadowRun, _foreignKeysRtShadowRun, _indicesRtShadowRun);
        final TableInfo _existingRtShadowRun = TableInfo.read(connection, "rt_shadow_run");
        // This is the last table, so reaching the result below means all five tables matched.
        if (!_infoRtShadowRun.equals(_existingRtShadowRun)) {
          return new RoomOpenDelegate.ValidationResult(false, "rt_shadow_run(com.dorbero.lab.bean.room.RTShadowRunRecord).\n"
                  + " Expected:\n" + _infoRtShadowRun + "\n"
                  + " Found:\n" + _existingRtShadowRun);
        }
        // A valid result with no message lets Room finish opening.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker watches only the five tables
    // listed.
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "rt_device","rt_driver","rt_history","rt_match_event","rt_shadow_run");
  }

  @Override
  public void clearAllTables() {
    // Overrides the DAO-based clear in AppDatabase with Room's generic clear over all five tables,
    // rt_driver included. The false argument says no table has foreign keys, consistent with the
    // empty foreign-key sets in validation.
    super.performClear(false, "rt_device","rt_driver","rt_history","rt_match_event","rt_shadow_run");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to the converter classes its implementation reports, so Room can check that
    // the builder supplied them.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchEventDao.class, MatchEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShadowRunDao.class, ShadowRunDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // This list is empty, and the builder in AppDatabase adds no manual migrations. A version
    // change therefore falls back to dropping and recreating the tables.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DeviceDao deviceDao() {
    // Double-checked locking. Once the DAO exists, the volatile read skips the lock. Otherwise,
    // the lock on this database plus the second null check ensure only one DeviceDao_Impl is made
    // when threads race.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      synchronized(this) {
        if(_deviceDao == null) {
          // Passing this ties the DAO to this database instance. After destroyInstance and a new
          // getInstance, the new database creates its own DAOs.
          _deviceDao = new DeviceDao_Impl(this);
        }
        return _deviceDao;
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    // Same double-checked pattern as deviceDao, giving one HistoryDao_Impl per database.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public MatchEventDao matchEventDao() {
    // Same double-checked pattern as deviceDao, giving one MatchEventDao_Impl per database.
    if (_matchEventDao != null) {
      return _matchEventDao;
    } else {
      synchronized(this) {
        if(_matchEventDao == null) {
          _matchEventDao = new MatchEventDao_Impl(this);
        }
        return _matchEventDao;
      }
    }
  }

  @Override
  public ShadowRunDao shadowRunDao() {
    // Same double-checked pattern as deviceDao, giving one ShadowRunDao_Impl per database.
    if (_shadowRunDao != null) {
      return _shadowRunDao;
    } else {
      synchronized(this) {
        if(_shadowRunDao == null) {
          _shadowRunDao = new ShadowRunDao_Impl(this);
        }
        return _shadowRunDao;
      }
    }
  }
}
