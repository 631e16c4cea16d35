/*
 * Defines the SQLite schema for nine tables of a Room database and hands out one DAO object per
 * table group, each built lazily. Room drives the inner open delegate. It calls createAllTables to
 * build a fresh schema, onOpen on each open, onPreMigrate and onPostMigrate around migrations, and
 * onValidateSchema to compare each table on disk with the structure spelled out here. The nine
 * table names appear in the CREATE and DROP statements, the validation blocks, the invalidation
 * tracker and clearAllTables, so adding, removing or renaming a table means editing every one of
 * those places together. The DAO getters use this instance as their shared lock and pass it to
 * each DAO they build.
 */
package com.lorririx.skyrccharge.data.dao;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind the abstract AppDatabase type. Its only state is nine DAO caches.
 * Everything else is fixed schema text and the library hooks Room calls while opening, migrating,
 * validating and clearing the file.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each of these nine volatile caches stays null until its getter first runs, then holds the same
  // DAO for the life of this database object. Volatile lets the unlocked first check in a getter
  // see a DAO that another thread finished building inside the lock, rather than a half-built one.
  private volatile ProgramBeanDao _programBeanDao;

  private volatile CurveBeanDao _curveBeanDao;

  private volatile UserInfoBeanDao _userInfoBeanDao;

  private volatile HistoryDetailBeanDao _historyDetailBeanDao;

  private volatile QrDetailBeanDao _qrDetailBeanDao;

  private volatile MachineDao _machineDao;

  private volatile BD380CurveBeanDao _bD380CurveBeanDao;

  private volatile Nc3000SetBeanDao _nc3000SetBeanDao;

  private volatile ChargingHistoryBeanDao _chargingHistoryBeanDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The first argument, 18, is the schema version Room compares with the version stored in the
    // file to decide whether migrations must run. The first hash is the identity hash that
    // createAllTables writes into room_master_table, and it is checked on later opens. Changing
    // any CREATE statement or validation map without a matching version and hash change makes an
    // existing file fail that check when it is opened.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(18, "9da6ee4a1b26f7c3180466c58eb21f83", "e7dcbed00b48ae88080cb12047123af7") {
      // Builds the whole schema on an empty connection: nine tables, each followed by its one
      // index, then the master row. IF NOT EXISTS on every statement keeps a repeated run from
      // failing when some tables are already present.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // A null id in an insert makes SQLite assign the next rowid. AUTOINCREMENT also stops ids
        // of deleted rows from being handed out again, so ids only grow. Every column except id,
        // mac and name is NOT NULL, which matches the true notNull flags the validator expects for
        // ProgramBean.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ProgramBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mac` TEXT, `name` TEXT, `port` INTEGER NOT NULL, `type` INTEGER NOT NULL, `cells` INTEGER NOT NULL, `model` INTEGER NOT NULL, `chargeCurrent` INTEGER NOT NULL, `dischargeCurrent` INTEGER NOT NULL, `voltageCutVol` INTEGER NOT NULL, `voltageCharge` INTEGER NOT NULL, `voltageDischarge` INTEGER NOT NULL, `trickleCurrent` INTEGER NOT NULL, `repeakNumber` INTEGER NOT NULL, `cycleNumber` INTEGER NOT NULL, `cycleModel` INTEGER NOT NULL, `v` INTEGER NOT NULL)");
        // This unique index repeats the uniqueness the primary key already gives id. It must still
        // be created, because the validator below expects index_ProgramBean_id, and a table
        // without it fails validation.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_ProgramBean_id` ON `ProgramBean` (`id`)");
        // CurveBean mixes INTEGER, REAL and TEXT columns. current and voltage are REAL NOT NULL,
        // so they must hold a number on every row, while time and the three hour columns are
        // nullable TEXT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `CurveBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `time` TEXT, `mac` TEXT, `title` TEXT, `name` TEXT, `port` INTEGER NOT NULL, `type` INTEGER NOT NULL, `cells` INTEGER NOT NULL, `current` REAL NOT NULL, `voltage` REAL NOT NULL, `voltageHours` TEXT, `watHours` TEXT, `ampHours` TEXT)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_CurveBean_id` ON `CurveBean` (`id`)");
        // Unlike the other id tables, UserInfo declares its key as a separate PRIMARY KEY clause
        // with no AUTOINCREMENT. A null id still gets a rowid, but SQLite may reuse the id of the
        // highest row after it is deleted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `UserInfo` (`id` INTEGER, `email` TEXT, `token` TEXT, `icon` TEXT, `nickname` TEXT, `password` TEXT, `autoLogin` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Two rows with the same email conflict on this index. Rows whose email is NULL do not
        // conflict, because SQLite treats NULLs in a unique index as distinct.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_UserInfo_email` ON `UserInfo` (`email`)");
        // log_id is the only autoincrement key here that is also declared NOT NULL, and its
        // validation entry sets notNull to true to match. Changing one side without the other
        // fails validation.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `HistoryDetailBean` (`log_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sn` TEXT, `startTime` INTEGER NOT NULL, `workTime` INTEGER NOT NULL, `capacity` INTEGER NOT NULL, `batterType` INTEGER NOT NULL, `batterCells` INTEGER NOT NULL, `operationMode` INTEGER NOT NULL, `chargeCurrent` INTEGER NOT NULL, `discCurrent` INTEGER NOT NULL, `chargeVoltageCutOff` INTEGER NOT NULL, `discVoltageCutOff` INTEGER NOT NULL, `cycle` INTEGER NOT NULL, `cycleModel` INTEGER NOT NULL, `tractVol` INTEGER NOT NULL, `repeatNum` INTEGER NOT NULL, `chargeCount` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_HistoryDetailBean_log_id` ON `HistoryDetailBean` (`log_id`)");
        // QrDetailBean holds 33 columns of settings. Only id, sn, name and coreCode may be null.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `QrDetailBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sn` TEXT, `name` TEXT, `batterType` INTEGER NOT NULL, `batterCells` INTEGER NOT NULL, `operationMode` INTEGER NOT NULL, `chargeCurrent` INTEGER NOT NULL, `discCurrent` INTEGER NOT NULL, `chargeVoltageCutOff` INTEGER NOT NULL, `discVoltageCutOff` INTEGER NOT NULL, `cycle` INTEGER NOT NULL, `cycleModel` INTEGER NOT NULL, `tractVol` INTEGER NOT NULL, `repeatNum` INTEGER NOT NULL, `chargeCount` INTEGER NOT NULL, `resetTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `setIndex` INTEGER NOT NULL, `coreCode` TEXT, `capacity` INTEGER NOT NULL, `batTempCutOff` INTEGER NOT NULL, `restAfterCharge` INTEGER NOT NULL, `restAfterDischarge` INTEGER NOT NULL, `restartVol` INTEGER NOT NULL, `deltaPeak` INTEGER NOT NULL, `dischargeReduce` INTEGER NOT NULL, `enloopMode` INTEGER NOT NULL, `cutOffCurrent` INTEGER NOT NULL, `storageVol` INTEGER NOT NULL, `currentMode` INTEGER NOT NULL, `disChargerCapacity` INTEGER NOT NULL, `twoStageCharPercent` INTEGER NOT NULL, `twoStageCharCurrent` INTEGER NOT NULL)");
        // The unique index is on sn, not id, so storing a second row with the same non-null sn
        // breaks this index.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_QrDetailBean_sn` ON `QrDetailBean` (`sn`)");
        // Machine rows are keyed by the text column mac, declared NOT NULL, with no numeric id.
        // Every insert must therefore supply a mac. ver and newVer are REAL, and tempBeans is
        // plain TEXT.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Machine` (`raceId` TEXT, `isShared` INTEGER NOT NULL, `isLabType` INTEGER NOT NULL, `mac` TEXT NOT NULL, `name` TEXT, `localName` TEXT, `macTempA` TEXT, `macTempB` TEXT, `sixteenCode` TEXT, `machineSn` TEXT, `ver` REAL NOT NULL, `url` TEXT, `newVer` REAL NOT NULL, `image` TEXT, `reserveCode` TEXT, `oem` TEXT, `tempUnit` INTEGER NOT NULL, `tempMaxDialogUnit` INTEGER NOT NULL, `tempMac` TEXT, `tempSwitch` INTEGER NOT NULL, `tempBeans` TEXT, PRIMARY KEY(`mac`))");
        // The unique index on mac repeats the primary key's uniqueness. The validator expects it
        // by the name index_Machine_mac.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Machine_mac` ON `Machine` (`mac`)");
        // Same column shape as CurveBean for time, mac, title, name and the three hour columns. It
        // adds value, mode, energy and capacity, with energy and capacity stored as REAL NOT NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `BD380CurveBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `time` TEXT, `mac` TEXT, `title` TEXT, `name` TEXT, `value` TEXT, `mode` INTEGER NOT NULL, `energy` REAL NOT NULL, `capacity` REAL NOT NULL, `voltageHours` TEXT, `watHours` TEXT, `ampHours` TEXT)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_BD380CurveBean_id` ON `BD380CurveBean` (`id`)");
        // Nc3000SetBean stores 33 columns, all NOT NULL except id, mac and planName. Flag columns
        // such as is214Type are plain INTEGER.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Nc3000SetBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `mac` TEXT, `planIndex` INTEGER NOT NULL, `planName` TEXT, `model` INTEGER NOT NULL, `position` INTEGER NOT NULL, `capacity` INTEGER NOT NULL, `chargeE` INTEGER NOT NULL, `dischargeE` INTEGER NOT NULL, `inStopVoltage` INTEGER NOT NULL, `outStopVoltage` INTEGER NOT NULL, `inStopCurrent` INTEGER NOT NULL, `outStopCurrent` INTEGER NOT NULL, `chargeRestTime` INTEGER NOT NULL, `dischargeRestTime` INTEGER NOT NULL, `cycleCount` INTEGER NOT NULL, `cycleMode` INTEGER NOT NULL, `detalV` INTEGER NOT NULL, `track` INTEGER NOT NULL, `restartVolt` INTEGER NOT NULL, `tempProtect` INTEGER NOT NULL, `inTimeProtect` INTEGER NOT NULL, `inMaxbostCapacity` INTEGER NOT NULL, `truboMode` INTEGER NOT NULL, `is214Type` INTEGER NOT NULL, `is209Type` INTEGER NOT NULL, `batteryTotalType214` INTEGER NOT NULL, `batteryType214` INTEGER NOT NULL, `storageVoltage` INTEGER NOT NULL, `eneloopType` INTEGER NOT NULL, `is280Type` INTEGER NOT NULL, `twoStageCharPercent` INTEGER NOT NULL, `twoStageCharCurrent` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_Nc3000SetBean_id` ON `Nc3000SetBean` (`id`)");
        // The table name starts with a lowercase c, unlike the entity-style names above. Every
        // other reference (index, validation, tracker, clear) must use the same spelling. workTime
        // and capacity are TEXT here, while HistoryDetailBean stores them as INTEGER.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `chargingHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` TEXT, `startTime` INTEGER NOT NULL, `batterType` INTEGER NOT NULL, `batterCells` INTEGER NOT NULL, `operationMode` INTEGER NOT NULL, `chargeCurrent` INTEGER NOT NULL, `discCurrent` INTEGER NOT NULL, `chargeVoltageCutoff` INTEGER NOT NULL, `discVoltageCutoff` INTEGER NOT NULL, `cycle` INTEGER NOT NULL, `cycleModel` INTEGER NOT NULL, `tractCharge` INTEGER NOT NULL, `repeatNum` INTEGER NOT NULL, `offsetVol` INTEGER NOT NULL, `maxPower` INTEGER NOT NULL, `maxTemp` INTEGER NOT NULL, `resetTime` INTEGER NOT NULL, `historyInterval` INTEGER NOT NULL, `workTime` TEXT, `historyCurrentData` TEXT, `histoyVotageData` TEXT, `capacity` TEXT)");
        // startTime must be unique across chargingHistory. For example, two records both carrying
        // startTime 1000 cannot be stored side by side.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_chargingHistory_startTime` ON `chargingHistory` (`startTime`)");
        // room_master_table is Room's own bookkeeping table, separate from the nine entity tables.
        // It is neither dropped nor cleared by the methods below.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keyed on the fixed id 42 keeps exactly one row, overwriting any
        // earlier hash. The hash text must equal the first hash passed to the delegate above, or
        // later opens report a mismatch.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9da6ee4a1b26f7c3180466c58eb21f83')");
      }

      // Drops the nine entity tables but leaves room_master_table. The order is free because no
      // table declares a foreign key: every ForeignKey set built during validation is empty. IF
      // EXISTS lets this run against a partly built schema.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ProgramBean`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `CurveBean`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `UserInfo`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `HistoryDetailBean`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `QrDetailBean`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Machine`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `BD380CurveBean`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Nc3000SetBean`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `chargingHistory`");
      }

      // Left empty: nothing extra happens after the tables are first created.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Runs on each open.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Attaches the tracker built by createInvalidationTracker to this connection, so writes to
        // the nine tracked tables can notify observers. Without this call, change notifications
        // from these tables would not be delivered.
        internalInitInvalidationTracker(connection);
      }

      // Runs before any migration step touches the tables.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Removes FTS sync triggers before migrations alter tables, so a migration does not run
        // into triggers on tables it changes.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Left empty: nothing runs after migrations. Schema checking happens separately in
      // onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Checks the nine tables in a fixed order. For each one it builds the expected TableInfo,
      // reads the real one from the connection and compares the two. It returns at the first
      // difference, so later tables are not checked and only one mismatch is reported per open.
      // The result is valid only after all nine pass.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The map's initial capacity equals the table's column count, 17. Each Column takes a
        // name, declared type, notNull flag, primary-key position and default value. Position 1
        // marks the first key column and 0 marks a column outside the key. For example, id is
        // INTEGER, nullable, position 1, matching "id INTEGER PRIMARY KEY AUTOINCREMENT" in the
        // CREATE statement.
        final Map<String, TableInfo.Column> _columnsProgramBean = new HashMap<String, TableInfo.Column>(17);
        _columnsProgramBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // A true notNull flag pairs with INTEGER NOT NULL in the CREATE text. Dropping NOT NULL
        // from one side only would make this table fail the comparison.
        _columnsProgramBean.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("cells", new TableInfo.Column("cells", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("model", new TableInfo.Column("model", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("chargeCurrent", new TableInfo.Column("chargeCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("dischargeCurrent", new TableInfo.Column("dischargeCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("voltageCutVol", new TableInfo.Column("voltageCutVol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("voltageCharge", new TableInfo.Column("voltageCharge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("voltageDischarge", new TableInfo.Column("voltageDischarge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("trickleCurrent", new TableInfo.Column("trickleCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("repeakNumber", new TableInfo.Column("repeakNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("cycleNumber", new TableInfo.Column("cycleNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("cycleModel", new TableInfo.Column("cycleModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProgramBean.put("v", new TableInfo.Column("v", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means the table must have no foreign keys at all. A table on disk carrying
        // one would fail the comparison.
        final Set<TableInfo.ForeignKey> _foreignKeysProgramBean = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesProgramBean = new HashSet<TableInfo.Index>(1);
        // An Index takes its name, a uniqueness flag, its column list and one sort order per
        // column. This one must match the CREATE UNIQUE INDEX statement exactly, name included.
        _indicesProgramBean.add(new TableInfo.Index("index_ProgramBean_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoProgramBean = new TableInfo("ProgramBean", _columnsProgramBean, _foreignKeysProgramBean, _indicesProgramBean);
        // Reads the table's structure as it exists in the file right now, for comparison with the
        // expected structure just built.
        final TableInfo _existingProgramBean = TableInfo.read(connection, "ProgramBean");
        // TableInfo equality covers the table name, columns, foreign keys and indices. Because the
        // columns live in a HashMap, the order in which they were put does not matter.
        if (!_infoProgramBean.equals(_existingProgramBean)) {
          // A false result carries this text, naming the table and entity class, then the expected
          // and the found structure. That gives a maintainer both sides of the mismatch in one
          // message.
          return new RoomOpenDelegate.ValidationResult(false, "ProgramBean(com.lorririx.skyrccharge.bean.ProgramBean).\n"
                  + " Expected:\n" + _infoProgramBean + "\n"
                  + " Found:\n" + _existingProgramBean);
        }
        // CurveBean expects 13 columns. current and voltage are REAL with notNull true, matching
        // "REAL NOT NULL" in the CREATE statement.
        final Map<String, TableInfo.Column> _columnsCurveBean = new HashMap<String, TableInfo.Column>(13);
        _columnsCurveBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurveBean.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurveBean.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurveBean.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurveBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurveBean.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurveBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurveBean.put("cells", new TableInfo.Column("cells", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurveBean.put("current", new TableInfo.Column("current", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurveBean.put("voltage", new TableInfo.Column("voltage", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurveBean.put("voltageHours", new TableInfo.Column("voltageHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurveBean.put("watHours", new TableInfo.Column("watHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurveBean.put("ampHours", new TableInfo.Column("ampHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCurveBean = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCurveBean = new HashSet<TableInfo.Index>(1);
        _indicesCurveBean.add(new TableInfo.Index("index_CurveBean_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoCurveBean = new TableInfo("CurveBean", _columnsCurveBean, _foreignKeysCurveBean, _indicesCurveBean);
        final TableInfo _existingCurveBean = TableInfo.read(connection, "CurveBean");
        if (!_infoCurveBean.equals(_existingCurveBean)) {
          return new RoomOpenDelegate.ValidationResult(false, "CurveBean(com.lorririx.skyrccharge.bean.CurveBean).\n"
                  + " Expected:\n" + _infoCurveBean + "\n"
                  + " Found:\n" + _existingCurveBean);
        }
        // UserInfo expects 7 columns. id is nullable at key position 1, matching the separate
        // PRIMARY KEY clause, and autoLogin is its only NOT NULL column.
        final Map<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsUserInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("autoLogin", new TableInfo.Column("autoLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(1);
        // The expected index is unique on email, not on id, matching index_UserInfo_email.
        _indicesUserInfo.add(new TableInfo.Index("index_UserInfo_email", true, Arrays.asList("email"), Arrays.asList("ASC")));
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(connection, "UserInfo");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenDelegate.ValidationResult(false, "UserInfo(com.lorririx.skyrccharge.bean.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // HistoryDetailBean expects 17 columns, with log_id in place of an id column.
        final Map<String, TableInfo.Column> _columnsHistoryDetailBean = new HashMap<String, TableInfo.Column>(17);
        // notNull is true here, unlike the other autoincrement ids, because the CREATE statement
        // declares log_id NOT NULL.
        _columnsHistoryDetailBean.put("log_id", new TableInfo.Column("log_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("sn", new TableInfo.Column("sn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("workTime", new TableInfo.Column("workTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("capacity", new TableInfo.Column("capacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("batterType", new TableInfo.Column("batterType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("batterCells", new TableInfo.Column("batterCells", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("operationMode", new TableInfo.Column("operationMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("chargeCurrent", new TableInfo.Column("chargeCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("discCurrent", new TableInfo.Column("discCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("chargeVoltageCutOff", new TableInfo.Column("chargeVoltageCutOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("discVoltageCutOff", new TableInfo.Column("discVoltageCutOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("cycle", new TableInfo.Column("cycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("cycleModel", new TableInfo.Column("cycleModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("tractVol", new TableInfo.Column("tractVol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("repeatNum", new TableInfo.Column("repeatNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryDetailBean.put("chargeCount", new TableInfo.Column("chargeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHistoryDetailBean = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesHistoryDetailBean = new HashSet<TableInfo.Index>(1);
        // The unique index on log_id must be present alongside the key for validation to pass.
        _indicesHistoryDetailBean.add(new TableInfo.Index("index_HistoryDetailBean_log_id", true, Arrays.asList("log_id"), Arrays.asList("ASC")));
        final TableInfo _infoHistoryDetailBean = new TableInfo("HistoryDetailBean", _columnsHistoryDetailBean, _foreignKeysHistoryDetailBean, _indicesHistoryDetailBean);
        final TableInfo _existingHistoryDetailBean = TableInfo.read(connection, "HistoryDetailBean");
        if (!_infoHistoryDetailBean.equals(_existingHistoryDetailBean)) {
          return new RoomOpenDelegate.ValidationResult(false, "HistoryDetailBean(com.lorririx.skyrccharge.bean.HistoryDetailBean).\n"
                  + " Expected:\n" + _infoHistoryDetailBean + "\n"
                  + " Found:\n" + _existingHistoryDetailBean);
        }
        // QrDetailBean expects 33 columns. The capacity of 33 matches the column count in the
        // CREATE statement.
        final Map<String, TableInfo.Column> _columnsQrDetailBean = new HashMap<String, TableInfo.Column>(33);
        _columnsQrDetailBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("sn", new TableInfo.Column("sn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("batterType", new TableInfo.Column("batterType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("batterCells", new TableInfo.Column("batterCells", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("operationMode", new TableInfo.Column("operationMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("chargeCurrent", new TableInfo.Column("chargeCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("discCurrent", new TableInfo.Column("discCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("chargeVoltageCutOff", new TableInfo.Column("chargeVoltageCutOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("discVoltageCutOff", new TableInfo.Column("discVoltageCutOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("cycle", new TableInfo.Column("cycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("cycleModel", new TableInfo.Column("cycleModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("tractVol", new TableInfo.Column("tractVol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("repeatNum", new TableInfo.Column("repeatNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("chargeCount", new TableInfo.Column("chargeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("resetTime", new TableInfo.Column("resetTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("setIndex", new TableInfo.Column("setIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // coreCode is one of only four nullable columns in this table.
        _columnsQrDetailBean.put("coreCode", new TableInfo.Column("coreCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("capacity", new TableInfo.Column("capacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("batTempCutOff", new TableInfo.Column("batTempCutOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("restAfterCharge", new TableInfo.Column("restAfterCharge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("restAfterDischarge", new TableInfo.Column("restAfterDischarge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("restartVol", new TableInfo.Column("restartVol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("deltaPeak", new TableInfo.Column("deltaPeak", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("dischargeReduce", new TableInfo.Column("dischargeReduce", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("enloopMode", new TableInfo.Column("enloopMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("cutOffCurrent", new TableInfo.Column("cutOffCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("storageVol", new TableInfo.Column("storageVol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("currentMode", new TableInfo.Column("currentMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("disChargerCapacity", new TableInfo.Column("disChargerCapacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("twoStageCharPercent", new TableInfo.Column("twoStageCharPercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQrDetailBean.put("twoStageCharCurrent", new TableInfo.Column("twoStageCharCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysQrDetailBean = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesQrDetailBean = new HashSet<TableInfo.Index>(1);
        // The expected unique index covers sn, matching index_QrDetailBean_sn. A table whose index
        // sits on another column fails.
        _indicesQrDetailBean.add(new TableInfo.Index("index_QrDetailBean_sn", true, Arrays.asList("sn"), Arrays.asList("ASC")));
        final TableInfo _infoQrDetailBean = new TableInfo("QrDetailBean", _columnsQrDetailBean, _foreignKeysQrDetailBean, _indicesQrDetailBean);
        final TableInfo _existingQrDetailBean = TableInfo.read(connection, "QrDetailBean");
        if (!_infoQrDetailBean.equals(_existingQrDetailBean)) {
          return new RoomOpenDelegate.ValidationResult(false, "QrDetailBean(com.lorririx.skyrccharge.bean.QrDetailBean).\n"
                  + " Expected:\n" + _infoQrDetailBean + "\n"
                  + " Found:\n" + _existingQrDetailBean);
        }
        // Machine expects 21 columns. raceId is put first, although mac is the key; placement in
        // the map has no effect on the comparison.
        final Map<String, TableInfo.Column> _columnsMachine = new HashMap<String, TableInfo.Column>(21);
        _columnsMachine.put("raceId", new TableInfo.Column("raceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("isShared", new TableInfo.Column("isShared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("isLabType", new TableInfo.Column("isLabType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mac is TEXT, notNull true and key position 1. It is the only text primary key among the
        // nine tables.
        _columnsMachine.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("localName", new TableInfo.Column("localName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("macTempA", new TableInfo.Column("macTempA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("macTempB", new TableInfo.Column("macTempB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("sixteenCode", new TableInfo.Column("sixteenCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("machineSn", new TableInfo.Column("machineSn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ver and newVer are expected as REAL NOT NULL, so storing them as INTEGER in a rebuilt
        // table would fail here.
        _columnsMachine.put("ver", new TableInfo.Column("ver", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("newVer", new TableInfo.Column("newVer", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("reserveCode", new TableInfo.Column("reserveCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("oem", new TableInfo.Column("oem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("tempUnit", new TableInfo.Column("tempUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("tempMaxDialogUnit", new TableInfo.Column("tempMaxDialogUnit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("tempMac", new TableInfo.Column("tempMac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("tempSwitch", new TableInfo.Column("tempSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMachine.put("tempBeans", new TableInfo.Column("tempBeans", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysMachine = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesMachine = new HashSet<TableInfo.Index>(1);
        _indicesMachine.add(new TableInfo.Index("index_Machine_mac", true, Arrays.asList("mac"), Arrays.asList("ASC")));
        final TableInfo _infoMachine = new TableInfo("Machine", _columnsMachine, _foreignKeysMachine, _indicesMachine);
        final TableInfo _existingMachine = TableInfo.read(connection, "Machine");
        if (!_infoMachine.equals(_existingMachine)) {
          // The message pairs the table name Machine with the entity class MachineBean, so a
          // failure here points to that class rather than to one named Machine.
          return new RoomOpenDelegate.ValidationResult(false, "Machine(com.lorririx.skyrccharge.bean.MachineBean).\n"
                  + " Expected:\n" + _infoMachine + "\n"
                  + " Found:\n" + _existingMachine);
        }
        // BD380CurveBean expects 12 columns. energy and capacity are REAL NOT NULL, and value is
        // nullable TEXT.
        final Map<String, TableInfo.Column> _columnsBD380CurveBean = new HashMap<String, TableInfo.Column>(12);
        _columnsBD380CurveBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBD380CurveBean.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBD380CurveBean.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBD380CurveBean.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBD380CurveBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBD380CurveBean.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBD380CurveBean.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBD380CurveBean.put("energy", new TableInfo.Column("energy", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBD380CurveBean.put("capacity", new TableInfo.Column("capacity", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBD380CurveBean.put("voltageHours", new TableInfo.Column("voltageHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBD380CurveBean.put("watHours", new TableInfo.Column("watHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBD380CurveBean.put("ampHours", new TableInfo.Column("ampHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysBD380CurveBean = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesBD380CurveBean = new HashSet<TableInfo.Index>(1);
        _indicesBD380CurveBean.add(new TableInfo.Index("index_BD380CurveBean_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoBD380CurveBean = new TableInfo("BD380CurveBean", _columnsBD380CurveBean, _foreignKeysBD380CurveBean, _indicesBD380CurveBean);
        final TableInfo _existingBD380CurveBean = TableInfo.read(connection, "BD380CurveBean");
        if (!_infoBD380CurveBean.equals(_existingBD380CurveBean)) {
          return new RoomOpenDelegate.ValidationResult(false, "BD380CurveBean(com.lorririx.skyrccharge.bean.BD380CurveBean).\n"
                  + " Expected:\n" + _infoBD380CurveBean + "\n"
                  + " Found:\n" + _existingBD380CurveBean);
        }
        // Nc3000SetBean expects 33 columns. Only id, mac and planName are nullable.
        final Map<String, TableInfo.Column> _columnsNc3000SetBean = new HashMap<String, TableInfo.Column>(33);
        _columnsNc3000SetBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("planIndex", new TableInfo.Column("planIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("planName", new TableInfo.Column("planName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("model", new TableInfo.Column("model", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("capacity", new TableInfo.Column("capacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("chargeE", new TableInfo.Column("chargeE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("dischargeE", new TableInfo.Column("dischargeE", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("inStopVoltage", new TableInfo.Column("inStopVoltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("outStopVoltage", new TableInfo.Column("outStopVoltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("inStopCurrent", new TableInfo.Column("inStopCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("outStopCurrent", new TableInfo.Column("outStopCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("chargeRestTime", new TableInfo.Column("chargeRestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("dischargeRestTime", new TableInfo.Column("dischargeRestTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("cycleCount", new TableInfo.Column("cycleCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("cycleMode", new TableInfo.Column("cycleMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("detalV", new TableInfo.Column("detalV", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("track", new TableInfo.Column("track", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("restartVolt", new TableInfo.Column("restartVolt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("tempProtect", new TableInfo.Column("tempProtect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("inTimeProtect", new TableInfo.Column("inTimeProtect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("inMaxbostCapacity", new TableInfo.Column("inMaxbostCapacity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("truboMode", new TableInfo.Column("truboMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("is214Type", new TableInfo.Column("is214Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("is209Type", new TableInfo.Column("is209Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("batteryTotalType214", new TableInfo.Column("batteryTotalType214", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("batteryType214", new TableInfo.Column("batteryType214", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("storageVoltage", new TableInfo.Column("storageVoltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("eneloopType", new TableInfo.Column("eneloopType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("is280Type", new TableInfo.Column("is280Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("twoStageCharPercent", new TableInfo.Column("twoStageCharPercent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNc3000SetBean.put("twoStageCharCurrent", new TableInfo.Column("twoStageCharCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysNc3000SetBean = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNc3000SetBean = new HashSet<TableInfo.Index>(1);
        // The expected index is unique on id, matching index_Nc3000SetBean_id.
        _indicesNc3000SetBean.add(new TableInfo.Index("index_Nc3000SetBean_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoNc3000SetBean = new TableInfo("Nc3000SetBean", _columnsNc3000SetBean, _foreignKeysNc3000SetBean, _indicesNc3000SetBean);
        final TableInfo _existingNc3000SetBean = TableInfo.read(connection, "Nc3000SetBean");
        if (!_infoNc3000SetBean.equals(_existingNc3000SetBean)) {
          return new RoomOpenDelegate.ValidationResult(false, "Nc3000SetBean(com.lorririx.skyrccharge.bean.Nc3000SetBean).\n"
                  + " Expected:\n" + _infoNc3000SetBean + "\n"
                  + " Found:\n" + _existingNc3000SetBean);
        }
        // The local names say ChargingHistoryBean, but the table checked and read is
        // chargingHistory. The string passed to TableInfo and read must keep that exact case.
        final Map<String, TableInfo.Column> _columnsChargingHistoryBean = new HashMap<String, TableInfo.Column>(23);
        // id is notNull true at key position 1, matching "INTEGER PRIMARY KEY AUTOINCREMENT NOT
        // NULL".
        _columnsChargingHistoryBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("pid", new TableInfo.Column("pid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("batterType", new TableInfo.Column("batterType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("batterCells", new TableInfo.Column("batterCells", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("operationMode", new TableInfo.Column("operationMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("chargeCurrent", new TableInfo.Column("chargeCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("discCurrent", new TableInfo.Column("discCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("chargeVoltageCutoff", new TableInfo.Column("chargeVoltageCutoff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("discVoltageCutoff", new TableInfo.Column("discVoltageCutoff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("cycle", new TableInfo.Column("cycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("cycleModel", new TableInfo.Column("cycleModel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("tractCharge", new TableInfo.Column("tractCharge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("repeatNum", new TableInfo.Column("repeatNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("offsetVol", new TableInfo.Column("offsetVol", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("maxPower", new TableInfo.Column("maxPower", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("maxTemp", new TableInfo.Column("maxTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("resetTime", new TableInfo.Column("resetTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("historyInterval", new TableInfo.Column("historyInterval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // workTime, the two data columns and capacity are expected as nullable TEXT, matching
        // their CREATE declarations.
        _columnsChargingHistoryBean.put("workTime", new TableInfo.Column("workTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("historyCurrentData", new TableInfo.Column("historyCurrentData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("histoyVotageData", new TableInfo.Column("histoyVotageData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargingHistoryBean.put("capacity", new TableInfo.Column("capacity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysChargingHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesChargingHistoryBean = new HashSet<TableInfo.Index>(1);
        // The expected unique index is on startTime, so the rule that no two rows share a
        // startTime is enforced and checked.
        _indicesChargingHistoryBean.add(new TableInfo.Index("index_chargingHistory_startTime", true, Arrays.asList("startTime"), Arrays.asList("ASC")));
        final TableInfo _infoChargingHistoryBean = new TableInfo("chargingHistory", _columnsChargingHistoryBean, _foreignKeysChargingHistoryBean, _indicesChargingHistoryBean);
        final TableInfo _existingChargingHistoryBean = TableInfo.read(connection, "chargingHistory");
        if (!_infoChargingHistoryBean.equals(_existingChargingHistoryBean)) {
          return new RoomOpenDelegate.ValidationResult(false, "chargingHistory(com.lorririx.skyrccharge.bean.ChargingHistoryBean).\n"
                  + " Expected:\n" + _infoChargingHistoryBean + "\n"
                  + " Found:\n" + _existingChargingHistoryBean);
        }
        // Reached only when all nine tables equal their expected structure. No message is needed
        // on success.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    // Room keeps this delegate and calls its methods while opening or migrating the database.
    return _openDelegate;
  }

  // The shadow-table and view maps are empty because no FTS tables or views are declared. The
  // tracker watches exactly the nine listed tables. A table left out of this list would change
  // without notifying observers.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProgramBean","CurveBean","UserInfo","HistoryDetailBean","QrDetailBean","Machine","BD380CurveBean","Nc3000SetBean","chargingHistory");
  }

  @Override
  public void clearAllTables() {
    // Deletes the rows of the nine tables while keeping the tables themselves. The false argument
    // says no foreign keys need handling, which fits the empty ForeignKey sets above.
    // room_master_table is not listed, so the identity row survives a clear.
    super.performClear(false, "ProgramBean","CurveBean","UserInfo","HistoryDetailBean","QrDetailBean","Machine","BD380CurveBean","Nc3000SetBean","chargingHistory");
  }

  // Maps each of the nine DAO interfaces to the converter classes its implementation reports
  // needing. Room uses this map to check the converters supplied when the database is built.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry's key is the DAO interface and its value comes from the matching implementation,
    // so a new DAO must add its own line here too.
    _typeConvertersMap.put(ProgramBeanDao.class, ProgramBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CurveBeanDao.class, CurveBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserInfoBeanDao.class, UserInfoBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDetailBeanDao.class, HistoryDetailBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QrDetailBeanDao.class, QrDetailBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MachineDao.class, MachineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BD380CurveBeanDao.class, BD380CurveBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(Nc3000SetBeanDao.class, Nc3000SetBeanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChargingHistoryBeanDao.class, ChargingHistoryBeanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration spec classes are required, so the returned set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set is returned each call, so callers cannot affect later calls through it.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so this class gives Room no automatic migration steps. The spec map
  // argument is never read.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. Example: two threads both see null at the first check. One takes
  // the lock and builds the DAO. The other then gets the lock, sees the field set, and returns
  // that same instance, so only one is ever built.
  @Override
  public ProgramBeanDao getProgramBeanDao() {
    if (_programBeanDao != null) {
      return _programBeanDao;
    } else {
      // The lock is this database object, shared by all nine getters. Building one DAO can briefly
      // make another getter's first call wait.
      synchronized(this) {
        if(_programBeanDao == null) {
          // The DAO receives this database and runs its statements against it.
          _programBeanDao = new ProgramBeanDao_Impl(this);
        }
        return _programBeanDao;
      }
    }
  }

  // Same lazy pattern, cached in its own field. After the first call the unlocked branch returns
  // the cached CurveBeanDao without taking the lock.
  @Override
  public CurveBeanDao getCurveBeanDao() {
    if (_curveBeanDao != null) {
      return _curveBeanDao;
    } else {
      synchronized(this) {
        if(_curveBeanDao == null) {
          _curveBeanDao = new CurveBeanDao_Impl(this);
        }
        return _curveBeanDao;
      }
    }
  }

  // The user-info DAO is built on first demand. Later callers get the instance stored in
  // _userInfoBeanDao.
  @Override
  public UserInfoBeanDao getUserInfoBeanDao() {
    if (_userInfoBeanDao != null) {
      return _userInfoBeanDao;
    } else {
      synchronized(this) {
        if(_userInfoBeanDao == null) {
          _userInfoBeanDao = new UserInfoBeanDao_Impl(this);
        }
        return _userInfoBeanDao;
      }
    }
  }

  // Returns the single HistoryDetailBeanDao for this database, creating it under the shared lock
  // only when the volatile field is still null.
  @Override
  public HistoryDetailBeanDao getHistoryDetailBeanDao() {
    if (_historyDetailBeanDao != null) {
      return _historyDetailBeanDao;
    } else {
      synchronized(this) {
        if(_historyDetailBeanDao == null) {
          _historyDetailBeanDao = new HistoryDetailBeanDao_Impl(this);
        }
        return _historyDetailBeanDao;
      }
    }
  }

  // The second null check inside the lock is what prevents two QrDetailBeanDao instances when
  // several threads arrive together.
  @Override
  public QrDetailBeanDao getQrDetailBeanDao() {
    if (_qrDetailBeanDao != null) {
      return _qrDetailBeanDao;
    } else {
      synchronized(this) {
        if(_qrDetailBeanDao == null) {
          _qrDetailBeanDao = new QrDetailBeanDao_Impl(this);
        }
        return _qrDetailBeanDao;
      }
    }
  }

  // Once set, _machineDao is never cleared here, so every caller of this database shares one
  // MachineDao.
  @Override
  public MachineDao getMachineDao() {
    if (_machineDao != null) {
      return _machineDao;
    } else {
      synchronized(this) {
        if(_machineDao == null) {
          _machineDao = new MachineDao_Impl(this);
        }
        return _machineDao;
      }
    }
  }

  // The BD380 curve DAO follows the same rule: one instance per database, created on first use.
  @Override
  public BD380CurveBeanDao getBD380CurveBeanDao() {
    if (_bD380CurveBeanDao != null) {
      return _bD380CurveBeanDao;
    } else {
      synchronized(this) {
        if(_bD380CurveBeanDao == null) {
          _bD380CurveBeanDao = new BD380CurveBeanDao_Impl(this);
        }
        return _bD380CurveBeanDao;
      }
    }
  }

  // The Nc3000 settings DAO is cached after its first creation and returned without locking
  // afterwards.
  @Override
  public Nc3000SetBeanDao getNc3000SetBeanDao() {
    if (_nc3000SetBeanDao != null) {
      return _nc3000SetBeanDao;
    } else {
      synchronized(this) {
        if(_nc3000SetBeanDao == null) {
          _nc3000SetBeanDao = new Nc3000SetBeanDao_Impl(this);
        }
        return _nc3000SetBeanDao;
      }
    }
  }

  // The chargingHistory DAO is built against this database on first call. Concurrent first calls
  // still yield one object, because the field is re-checked inside the lock.
  @Override
  public ChargingHistoryBeanDao getChargingHistoryBeanDao() {
    if (_chargingHistoryBeanDao != null) {
      return _chargingHistoryBeanDao;
    } else {
      synchronized(this) {
        if(_chargingHistoryBeanDao == null) {
          _chargingHistoryBeanDao = new ChargingHistoryBeanDao_Impl(this);
        }
        return _chargingHistoryBeanDao;
      }
    }
  }
}
