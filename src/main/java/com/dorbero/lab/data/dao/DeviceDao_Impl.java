/*
 * Stores Device objects as rows of the SQLite table rt_device and reads them back through Room.
 * Each instance method prepares fixed SQL inside a lambda passed to DBUtil.performBlocking on the
 * shared RoomDatabase, and waits on the calling thread for the result. Queries ask for a read-only
 * connection with no transaction; inserts, deletes and updates ask for a writable one inside a
 * transaction. Inserts share one adapter, built in the constructor, that binds all 24 columns by
 * position, while queries find columns by name and copy them into fresh Device objects. Updates
 * and the delete pick rows by the mac column.
 */
package com.dorbero.lab.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.dorbero.lab.bean.room.Device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only the two final fields set in the constructor. Each query, delete or update prepares
 * its own statement and closes it before returning, so no statement is kept between calls.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  // Database that each method passes to performBlocking to get a connection. It is the only source
  // of connections here, so every read and write of this class goes through its connection and
  // transaction handling.
  private final RoomDatabase __db;

  // Adapter shared by all three insert methods. It carries the INSERT text and the bind step, so
  // changing either one changes how single, list and array inserts all write a row.
  private final EntityInsertAdapter<Device> __insertAdapterOfDevice;

  // Builds the insert adapter once, so every insert call reuses the same SQL text and binding
  // rules. The database passed in must be the one that holds rt_device, since that table name is
  // fixed in every statement below.
  public DeviceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfDevice = new EntityInsertAdapter<Device>() {
      @Override
      protected @NonNull String createQuery() {
        // The column list and the placeholder list must stay the same length and in the same
        // order. The N-th column named here receives bind index N in bind below, so mac is 1,
        // isShare is 9 and firmwareMemoTimestamp is 24. With OR REPLACE, a new row that collides
        // with a uniqueness constraint on rt_device makes SQLite delete the old row and write the
        // new one. Every column is then overwritten, not merged with the old values.
        return "INSERT OR REPLACE INTO `rt_device` (`mac`,`name`,`deviceName`,`version`,`sn`,`macAdd`,`devIconUrl`,`devModeStr`,`isShare`,`statu`,`shutdownTime`,`carId`,`password`,`verUrl`,`newVersion`,`checksum`,`isForce`,`upgradeFlag`,`upgradeDone`,`isUpdateAlert`,`upgradeStatu`,`hardWareVer`,`updateDescription`,`firmwareMemoTimestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final Device entity) {
        // Each text column is bound only after a null check, and a null getter value is written as
        // SQL NULL. The queries below read such a NULL back as a null String, so nulls survive a
        // round trip. The same pattern repeats for each String field.
        if (entity.getMac() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getMac());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getDeviceName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDeviceName());
        }
        // The float version is widened to double for binding, which is exact, and the readers
        // narrow it back with a cast. A stored 1.1f is held in the column as about
        // 1.100000023841858 and reads back as the same 1.1f.
        statement.bindDouble(4, entity.getVersion());
        if (entity.getSn() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSn());
        }
        if (entity.getMacAdd() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getMacAdd());
        }
        if (entity.getDevIconUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getDevIconUrl());
        }
        if (entity.getDevModeStr() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getDevModeStr());
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // readers turn any nonzero value back into true, so a cell holding 2 would also read as
        // true.
        final int _tmp = entity.isShare() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // Int fields go through bindLong, which widens them without loss, so a value such as -1 is
        // stored as -1. Unlike the text fields, they are bound with no null check, so the column
        // always gets a number.
        statement.bindLong(10, entity.getStatu());
        statement.bindLong(11, entity.getShutdownTime());
        statement.bindLong(12, entity.getCarId());
        if (entity.getPassword() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getPassword());
        }
        if (entity.getVerUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getVerUrl());
        }
        // newVersion uses the same float-to-double widening as version, and the readers narrow it
        // back the same way.
        statement.bindDouble(15, entity.getNewVersion());
        statement.bindLong(16, entity.getChecksum());
        // Four flags follow, each encoded as 1 or 0 at indices 17 to 20, in the same order as
        // isForce, upgradeFlag, upgradeDone and isUpdateAlert in the column list.
        final int _tmp_1 = entity.isForce() ? 1 : 0;
        statement.bindLong(17, _tmp_1);
        final int _tmp_2 = entity.isUpgradeFlag() ? 1 : 0;
        statement.bindLong(18, _tmp_2);
        final int _tmp_3 = entity.isUpgradeDone() ? 1 : 0;
        statement.bindLong(19, _tmp_3);
        final int _tmp_4 = entity.isUpdateAlert() ? 1 : 0;
        statement.bindLong(20, _tmp_4);
        statement.bindLong(21, entity.getUpgradeStatu());
        statement.bindLong(22, entity.getHardWareVer());
        if (entity.getUpdateDescription() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getUpdateDescription());
        }
        // The timestamp is bound as a full long and read back with getLong and no cast, so, unlike
        // the int columns, it keeps all 64 bits.
        statement.bindLong(24, entity.getFirmwareMemoTimestamp());
      }
    };
  }

  // Writes one device. The false, true flags to performBlocking request a writable connection
  // inside a transaction. Because of OR REPLACE, a device that collides with an existing row on a
  // unique column replaces that row instead of failing. The lambda returns null because this
  // method is void and discards what performBlocking returns.
  @Override
  public void insertDevice(final Device device) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDevice.insert(_connection, device);
      return null;
    });
  }

  // Writes the devices of the list in list order through the same adapter and connection, all
  // within the one transaction. If one row fails, the earlier rows of the same call roll back with
  // it. An empty list writes nothing. When two entries collide on a unique column, the later one
  // replaces the earlier.
  @Override
  public void insertDevices(final List<Device> devices) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDevice.insert(_connection, devices);
      return null;
    });
  }

  // Works like the list form but takes an array or varargs call. Calling it with no arguments
  // writes nothing.
  @Override
  public void insertDevices(final Device... devices) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfDevice.insert(_connection, devices);
      return null;
    });
  }

  // Returns every row of rt_device as a new list of Device objects, in whatever order SQLite
  // yields, since the query has no ORDER BY. An empty table gives an empty list, never null.
  @Override
  public List<Device> loadAllDevices() {
    final String _sql = "SELECT * FROM rt_device";
    // The true, false flags request a read-only connection with no transaction, which is enough
    // for a single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement is prepared inside the lambda, so it belongs to the connection
      // performBlocking lent for this call. The finally below closes it on both the normal path
      // and the exception path.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once per call, before the loop, so the row
        // mapping does not depend on the column order of SELECT *. If the table lacks any of these
        // 24 names, getColumnIndexOrThrow throws and the call fails before any row is read.
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceName");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfMacAdd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macAdd");
        final int _columnIndexOfDevIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "devIconUrl");
        final int _columnIndexOfDevModeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "devModeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfStatu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statu");
        final int _columnIndexOfShutdownTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shutdownTime");
        final int _columnIndexOfCarId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "carId");
        final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
        final int _columnIndexOfVerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verUrl");
        final int _columnIndexOfNewVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newVersion");
        final int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
        final int _columnIndexOfIsForce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isForce");
        final int _columnIndexOfUpgradeFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeFlag");
        final int _columnIndexOfUpgradeDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeDone");
        final int _columnIndexOfIsUpdateAlert = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpdateAlert");
        final int _columnIndexOfUpgradeStatu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeStatu");
        final int _columnIndexOfHardWareVer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hardWareVer");
        final int _columnIndexOfUpdateDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateDescription");
        final int _columnIndexOfFirmwareMemoTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firmwareMemoTimestamp");
        final List<Device> _result = new ArrayList<Device>();
        // step moves to the next row and returns false once the rows run out. The loop body
        // therefore runs once per row, and not at all for an empty table.
        while (_stmt.step()) {
          final Device _item;
          // Each row gets its own Device, filled field by field through setters, so no object is
          // shared between rows.
          _item = new Device();
          final String _tmpMac;
          // Each text column is tested with isNull first, so SQL NULL becomes a Java null rather
          // than being read as text.
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          _item.setMac(_tmpMac);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          _item.setDeviceName(_tmpDeviceName);
          final float _tmpVersion;
          // Version is read as a double and narrowed to float to fit the setter. Values written by
          // this class round-trip exactly, but a stored double such as 1.23456789012 would read as
          // about 1.2345679.
          _tmpVersion = (float) (_stmt.getDouble(_columnIndexOfVersion));
          _item.setVersion(_tmpVersion);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _item.setSn(_tmpSn);
          final String _tmpMacAdd;
          if (_stmt.isNull(_columnIndexOfMacAdd)) {
            _tmpMacAdd = null;
          } else {
            _tmpMacAdd = _stmt.getText(_columnIndexOfMacAdd);
          }
          _item.setMacAdd(_tmpMacAdd);
          final String _tmpDevIconUrl;
          if (_stmt.isNull(_columnIndexOfDevIconUrl)) {
            _tmpDevIconUrl = null;
          } else {
            _tmpDevIconUrl = _stmt.getText(_columnIndexOfDevIconUrl);
          }
          _item.setDevIconUrl(_tmpDevIconUrl);
          final String _tmpDevModeStr;
          if (_stmt.isNull(_columnIndexOfDevModeStr)) {
            _tmpDevModeStr = null;
          } else {
            _tmpDevModeStr = _stmt.getText(_columnIndexOfDevModeStr);
          }
          _item.setDevModeStr(_tmpDevModeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          // Flags are read as a number and compared with 0, so 0 gives false and any other value
          // gives true. In SQLite a NULL cell reads as 0 through getLong, so it becomes false
          // rather than an error.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _item.setShare(_tmpIsShare);
          final int _tmpStatu;
          // Int fields come back as long and are cast to int, which keeps only the low 32 bits, so
          // a stored 4294967297 would read as 1. Values written through this class fit, since they
          // started as ints.
          _tmpStatu = (int) (_stmt.getLong(_columnIndexOfStatu));
          _item.setStatu(_tmpStatu);
          final int _tmpShutdownTime;
          _tmpShutdownTime = (int) (_stmt.getLong(_columnIndexOfShutdownTime));
          _item.setShutdownTime(_tmpShutdownTime);
          final int _tmpCarId;
          _tmpCarId = (int) (_stmt.getLong(_columnIndexOfCarId));
          _item.setCarId(_tmpCarId);
          final String _tmpPassword;
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
          }
          _item.setPassword(_tmpPassword);
          final String _tmpVerUrl;
          if (_stmt.isNull(_columnIndexOfVerUrl)) {
            _tmpVerUrl = null;
          } else {
            _tmpVerUrl = _stmt.getText(_columnIndexOfVerUrl);
          }
          _item.setVerUrl(_tmpVerUrl);
          final float _tmpNewVersion;
          _tmpNewVersion = (float) (_stmt.getDouble(_columnIndexOfNewVersion));
          _item.setNewVersion(_tmpNewVersion);
          final int _tmpChecksum;
          _tmpChecksum = (int) (_stmt.getLong(_columnIndexOfChecksum));
          _item.setChecksum(_tmpChecksum);
          final boolean _tmpIsForce;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsForce));
          _tmpIsForce = _tmp_1 != 0;
          _item.setForce(_tmpIsForce);
          final boolean _tmpUpgradeFlag;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUpgradeFlag));
          _tmpUpgradeFlag = _tmp_2 != 0;
          _item.setUpgradeFlag(_tmpUpgradeFlag);
          final boolean _tmpUpgradeDone;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfUpgradeDone));
          _tmpUpgradeDone = _tmp_3 != 0;
          _item.setUpgradeDone(_tmpUpgradeDone);
          final boolean _tmpIsUpdateAlert;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsUpdateAlert));
          _tmpIsUpdateAlert = _tmp_4 != 0;
          _item.setUpdateAlert(_tmpIsUpdateAlert);
          final int _tmpUpgradeStatu;
          _tmpUpgradeStatu = (int) (_stmt.getLong(_columnIndexOfUpgradeStatu));
          _item.setUpgradeStatu(_tmpUpgradeStatu);
          final int _tmpHardWareVer;
          _tmpHardWareVer = (int) (_stmt.getLong(_columnIndexOfHardWareVer));
          _item.setHardWareVer(_tmpHardWareVer);
          final String _tmpUpdateDescription;
          if (_stmt.isNull(_columnIndexOfUpdateDescription)) {
            _tmpUpdateDescription = null;
          } else {
            _tmpUpdateDescription = _stmt.getText(_columnIndexOfUpdateDescription);
          }
          _item.setUpdateDescription(_tmpUpdateDescription);
          final long _tmpFirmwareMemoTimestamp;
          // firmwareMemoTimestamp is the only numeric column read without a cast, matching its
          // long setter.
          _tmpFirmwareMemoTimestamp = _stmt.getLong(_columnIndexOfFirmwareMemoTimestamp);
          _item.setFirmwareMemoTimestamp(_tmpFirmwareMemoTimestamp);
          // The Device is appended only after all 24 fields are set, so the list holds only fully
          // filled objects.
          _result.add(_item);
        }
        // Returning from inside the try still runs the finally, so the statement is closed before
        // performBlocking hands the list back.
        return _result;
      } finally {
        // Closing here releases the prepared statement even when a column lookup or a getter
        // throws partway through the rows.
        _stmt.close();
      }
    });
  }

  // Returns the first row whose mac equals the argument, or null when none does. A null mac is
  // bound as SQL NULL, and mac = NULL is never true in SQL, so a null argument always returns
  // null.
  @Override
  public Device loadDeviceByMac(final String mac) {
    final String _sql = "SELECT * FROM rt_device WHERE mac = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Index 1 is the single placeholder in the WHERE clause, and it is bound before the first
        // step so the filter applies to this run.
        int _argIndex = 1;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        // The column names are resolved from the prepared SELECT * after binding, so no row has to
        // be fetched to find them.
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceName");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfMacAdd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macAdd");
        final int _columnIndexOfDevIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "devIconUrl");
        final int _columnIndexOfDevModeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "devModeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfStatu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statu");
        final int _columnIndexOfShutdownTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shutdownTime");
        final int _columnIndexOfCarId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "carId");
        final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
        final int _columnIndexOfVerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verUrl");
        final int _columnIndexOfNewVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newVersion");
        final int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
        final int _columnIndexOfIsForce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isForce");
        final int _columnIndexOfUpgradeFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeFlag");
        final int _columnIndexOfUpgradeDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeDone");
        final int _columnIndexOfIsUpdateAlert = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpdateAlert");
        final int _columnIndexOfUpgradeStatu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeStatu");
        final int _columnIndexOfHardWareVer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hardWareVer");
        final int _columnIndexOfUpdateDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateDescription");
        final int _columnIndexOfFirmwareMemoTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firmwareMemoTimestamp");
        final Device _result;
        // This uses if rather than while, so only the first row that step yields is mapped and any
        // others are ignored. With duplicate mac values, the returned Device is whichever matching
        // row SQLite gives first, and no ORDER BY fixes which one.
        if (_stmt.step()) {
          _result = new Device();
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          // The mapping below copies each field the same way as in loadAllDevices. Any change to
          // the columns must be made in all six query methods that repeat it and in the insert
          // bind step.
          _result.setMac(_tmpMac);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          _result.setDeviceName(_tmpDeviceName);
          final float _tmpVersion;
          _tmpVersion = (float) (_stmt.getDouble(_columnIndexOfVersion));
          _result.setVersion(_tmpVersion);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _result.setSn(_tmpSn);
          final String _tmpMacAdd;
          if (_stmt.isNull(_columnIndexOfMacAdd)) {
            _tmpMacAdd = null;
          } else {
            _tmpMacAdd = _stmt.getText(_columnIndexOfMacAdd);
          }
          _result.setMacAdd(_tmpMacAdd);
          final String _tmpDevIconUrl;
          if (_stmt.isNull(_columnIndexOfDevIconUrl)) {
            _tmpDevIconUrl = null;
          } else {
            _tmpDevIconUrl = _stmt.getText(_columnIndexOfDevIconUrl);
          }
          _result.setDevIconUrl(_tmpDevIconUrl);
          final String _tmpDevModeStr;
          if (_stmt.isNull(_columnIndexOfDevModeStr)) {
            _tmpDevModeStr = null;
          } else {
            _tmpDevModeStr = _stmt.getText(_columnIndexOfDevModeStr);
          }
          _result.setDevModeStr(_tmpDevModeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _result.setShare(_tmpIsShare);
          final int _tmpStatu;
          _tmpStatu = (int) (_stmt.getLong(_columnIndexOfStatu));
          _result.setStatu(_tmpStatu);
          final int _tmpShutdownTime;
          _tmpShutdownTime = (int) (_stmt.getLong(_columnIndexOfShutdownTime));
          _result.setShutdownTime(_tmpShutdownTime);
          final int _tmpCarId;
          _tmpCarId = (int) (_stmt.getLong(_columnIndexOfCarId));
          _result.setCarId(_tmpCarId);
          final String _tmpPassword;
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
          }
          _result.setPassword(_tmpPassword);
          final String _tmpVerUrl;
          if (_stmt.isNull(_columnIndexOfVerUrl)) {
            _tmpVerUrl = null;
          } else {
            _tmpVerUrl = _stmt.getText(_columnIndexOfVerUrl);
          }
          _result.setVerUrl(_tmpVerUrl);
          final float _tmpNewVersion;
          _tmpNewVersion = (float) (_stmt.getDouble(_columnIndexOfNewVersion));
          _result.setNewVersion(_tmpNewVersion);
          final int _tmpChecksum;
          _tmpChecksum = (int) (_stmt.getLong(_columnIndexOfChecksum));
          _result.setChecksum(_tmpChecksum);
          final boolean _tmpIsForce;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsForce));
          _tmpIsForce = _tmp_1 != 0;
          _result.setForce(_tmpIsForce);
          final boolean _tmpUpgradeFlag;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUpgradeFlag));
          _tmpUpgradeFlag = _tmp_2 != 0;
          _result.setUpgradeFlag(_tmpUpgradeFlag);
          final boolean _tmpUpgradeDone;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfUpgradeDone));
          _tmpUpgradeDone = _tmp_3 != 0;
          _result.setUpgradeDone(_tmpUpgradeDone);
          final boolean _tmpIsUpdateAlert;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsUpdateAlert));
          _tmpIsUpdateAlert = _tmp_4 != 0;
          _result.setUpdateAlert(_tmpIsUpdateAlert);
          final int _tmpUpgradeStatu;
          _tmpUpgradeStatu = (int) (_stmt.getLong(_columnIndexOfUpgradeStatu));
          _result.setUpgradeStatu(_tmpUpgradeStatu);
          final int _tmpHardWareVer;
          _tmpHardWareVer = (int) (_stmt.getLong(_columnIndexOfHardWareVer));
          _result.setHardWareVer(_tmpHardWareVer);
          final String _tmpUpdateDescription;
          if (_stmt.isNull(_columnIndexOfUpdateDescription)) {
            _tmpUpdateDescription = null;
          } else {
            _tmpUpdateDescription = _stmt.getText(_columnIndexOfUpdateDescription);
          }
          _result.setUpdateDescription(_tmpUpdateDescription);
          final long _tmpFirmwareMemoTimestamp;
          _tmpFirmwareMemoTimestamp = _stmt.getLong(_columnIndexOfFirmwareMemoTimestamp);
          _result.setFirmwareMemoTimestamp(_tmpFirmwareMemoTimestamp);
        } else {
          // When no row matched, the caller gets null instead of an empty Device and must check
          // for it before use.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every device whose name contains the argument anywhere, as a list that is empty when
  // nothing matches.
  @Override
  public List<Device> loadDevicesByName(final String name) {
    // SQL joins the argument between two % wildcards, so the argument "ab" becomes the pattern
    // %ab% and matches a stored "Lab 1". Because the text becomes a LIKE pattern, % or _ inside
    // the argument act as wildcards, and SQLite LIKE ignores case for ASCII letters by default. An
    // empty string gives %% and matches every row whose name is not NULL.
    final String _sql = "SELECT * FROM rt_device WHERE name LIKE '%' || ? || '%'";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null name makes the joined pattern NULL, and LIKE with NULL matches nothing, so the
        // result is an empty list rather than every row.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceName");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfMacAdd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macAdd");
        final int _columnIndexOfDevIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "devIconUrl");
        final int _columnIndexOfDevModeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "devModeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfStatu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statu");
        final int _columnIndexOfShutdownTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shutdownTime");
        final int _columnIndexOfCarId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "carId");
        final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
        final int _columnIndexOfVerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verUrl");
        final int _columnIndexOfNewVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newVersion");
        final int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
        final int _columnIndexOfIsForce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isForce");
        final int _columnIndexOfUpgradeFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeFlag");
        final int _columnIndexOfUpgradeDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeDone");
        final int _columnIndexOfIsUpdateAlert = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpdateAlert");
        final int _columnIndexOfUpgradeStatu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeStatu");
        final int _columnIndexOfHardWareVer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hardWareVer");
        final int _columnIndexOfUpdateDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateDescription");
        final int _columnIndexOfFirmwareMemoTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firmwareMemoTimestamp");
        final List<Device> _result = new ArrayList<Device>();
        // Each matching row is mapped exactly as in loadAllDevices, so every returned Device has a
        // non-null name containing the argument.
        while (_stmt.step()) {
          final Device _item;
          _item = new Device();
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          _item.setMac(_tmpMac);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          _item.setDeviceName(_tmpDeviceName);
          final float _tmpVersion;
          _tmpVersion = (float) (_stmt.getDouble(_columnIndexOfVersion));
          _item.setVersion(_tmpVersion);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _item.setSn(_tmpSn);
          final String _tmpMacAdd;
          if (_stmt.isNull(_columnIndexOfMacAdd)) {
            _tmpMacAdd = null;
          } else {
            _tmpMacAdd = _stmt.getText(_columnIndexOfMacAdd);
          }
          _item.setMacAdd(_tmpMacAdd);
          final String _tmpDevIconUrl;
          if (_stmt.isNull(_columnIndexOfDevIconUrl)) {
            _tmpDevIconUrl = null;
          } else {
            _tmpDevIconUrl = _stmt.getText(_columnIndexOfDevIconUrl);
          }
          _item.setDevIconUrl(_tmpDevIconUrl);
          final String _tmpDevModeStr;
          if (_stmt.isNull(_columnIndexOfDevModeStr)) {
            _tmpDevModeStr = null;
          } else {
            _tmpDevModeStr = _stmt.getText(_columnIndexOfDevModeStr);
          }
          _item.setDevModeStr(_tmpDevModeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _item.setShare(_tmpIsShare);
          final int _tmpStatu;
          _tmpStatu = (int) (_stmt.getLong(_columnIndexOfStatu));
          _item.setStatu(_tmpStatu);
          final int _tmpShutdownTime;
          _tmpShutdownTime = (int) (_stmt.getLong(_columnIndexOfShutdownTime));
          _item.setShutdownTime(_tmpShutdownTime);
          final int _tmpCarId;
          _tmpCarId = (int) (_stmt.getLong(_columnIndexOfCarId));
          _item.setCarId(_tmpCarId);
          final String _tmpPassword;
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
          }
          _item.setPassword(_tmpPassword);
          final String _tmpVerUrl;
          if (_stmt.isNull(_columnIndexOfVerUrl)) {
            _tmpVerUrl = null;
          } else {
            _tmpVerUrl = _stmt.getText(_columnIndexOfVerUrl);
          }
          _item.setVerUrl(_tmpVerUrl);
          final float _tmpNewVersion;
          _tmpNewVersion = (float) (_stmt.getDouble(_columnIndexOfNewVersion));
          _item.setNewVersion(_tmpNewVersion);
          final int _tmpChecksum;
          _tmpChecksum = (int) (_stmt.getLong(_columnIndexOfChecksum));
          _item.setChecksum(_tmpChecksum);
          final boolean _tmpIsForce;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsForce));
          _tmpIsForce = _tmp_1 != 0;
          _item.setForce(_tmpIsForce);
          final boolean _tmpUpgradeFlag;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUpgradeFlag));
          _tmpUpgradeFlag = _tmp_2 != 0;
          _item.setUpgradeFlag(_tmpUpgradeFlag);
          final boolean _tmpUpgradeDone;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfUpgradeDone));
          _tmpUpgradeDone = _tmp_3 != 0;
          _item.setUpgradeDone(_tmpUpgradeDone);
          final boolean _tmpIsUpdateAlert;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsUpdateAlert));
          _tmpIsUpdateAlert = _tmp_4 != 0;
          _item.setUpdateAlert(_tmpIsUpdateAlert);
          final int _tmpUpgradeStatu;
          _tmpUpgradeStatu = (int) (_stmt.getLong(_columnIndexOfUpgradeStatu));
          _item.setUpgradeStatu(_tmpUpgradeStatu);
          final int _tmpHardWareVer;
          _tmpHardWareVer = (int) (_stmt.getLong(_columnIndexOfHardWareVer));
          _item.setHardWareVer(_tmpHardWareVer);
          final String _tmpUpdateDescription;
          if (_stmt.isNull(_columnIndexOfUpdateDescription)) {
            _tmpUpdateDescription = null;
          } else {
            _tmpUpdateDescription = _stmt.getText(_columnIndexOfUpdateDescription);
          }
          _item.setUpdateDescription(_tmpUpdateDescription);
          final long _tmpFirmwareMemoTimestamp;
          _tmpFirmwareMemoTimestamp = _stmt.getLong(_columnIndexOfFirmwareMemoTimestamp);
          _item.setFirmwareMemoTimestamp(_tmpFirmwareMemoTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the devices whose statu column is exactly 1. Rows with any other value, including
  // NULL, are left out.
  @Override
  public List<Device> loadOnlineDevices() {
    final String _sql = "SELECT * FROM rt_device WHERE statu = 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // No value is bound here, because the filter value 1 is written into the SQL text itself.
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceName");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfMacAdd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macAdd");
        final int _columnIndexOfDevIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "devIconUrl");
        final int _columnIndexOfDevModeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "devModeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfStatu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statu");
        final int _columnIndexOfShutdownTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shutdownTime");
        final int _columnIndexOfCarId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "carId");
        final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
        final int _columnIndexOfVerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verUrl");
        final int _columnIndexOfNewVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newVersion");
        final int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
        final int _columnIndexOfIsForce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isForce");
        final int _columnIndexOfUpgradeFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeFlag");
        final int _columnIndexOfUpgradeDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeDone");
        final int _columnIndexOfIsUpdateAlert = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpdateAlert");
        final int _columnIndexOfUpgradeStatu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeStatu");
        final int _columnIndexOfHardWareVer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hardWareVer");
        final int _columnIndexOfUpdateDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateDescription");
        final int _columnIndexOfFirmwareMemoTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firmwareMemoTimestamp");
        final List<Device> _result = new ArrayList<Device>();
        // Rows are mapped field by field as in loadAllDevices, so every returned Device has statu
        // 1.
        while (_stmt.step()) {
          final Device _item;
          _item = new Device();
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          _item.setMac(_tmpMac);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          _item.setDeviceName(_tmpDeviceName);
          final float _tmpVersion;
          _tmpVersion = (float) (_stmt.getDouble(_columnIndexOfVersion));
          _item.setVersion(_tmpVersion);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _item.setSn(_tmpSn);
          final String _tmpMacAdd;
          if (_stmt.isNull(_columnIndexOfMacAdd)) {
            _tmpMacAdd = null;
          } else {
            _tmpMacAdd = _stmt.getText(_columnIndexOfMacAdd);
          }
          _item.setMacAdd(_tmpMacAdd);
          final String _tmpDevIconUrl;
          if (_stmt.isNull(_columnIndexOfDevIconUrl)) {
            _tmpDevIconUrl = null;
          } else {
            _tmpDevIconUrl = _stmt.getText(_columnIndexOfDevIconUrl);
          }
          _item.setDevIconUrl(_tmpDevIconUrl);
          final String _tmpDevModeStr;
          if (_stmt.isNull(_columnIndexOfDevModeStr)) {
            _tmpDevModeStr = null;
          } else {
            _tmpDevModeStr = _stmt.getText(_columnIndexOfDevModeStr);
          }
          _item.setDevModeStr(_tmpDevModeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _item.setShare(_tmpIsShare);
          final int _tmpStatu;
          _tmpStatu = (int) (_stmt.getLong(_columnIndexOfStatu));
          _item.setStatu(_tmpStatu);
          final int _tmpShutdownTime;
          _tmpShutdownTime = (int) (_stmt.getLong(_columnIndexOfShutdownTime));
          _item.setShutdownTime(_tmpShutdownTime);
          final int _tmpCarId;
          _tmpCarId = (int) (_stmt.getLong(_columnIndexOfCarId));
          _item.setCarId(_tmpCarId);
          final String _tmpPassword;
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
          }
          _item.setPassword(_tmpPassword);
          final String _tmpVerUrl;
          if (_stmt.isNull(_columnIndexOfVerUrl)) {
            _tmpVerUrl = null;
          } else {
            _tmpVerUrl = _stmt.getText(_columnIndexOfVerUrl);
          }
          _item.setVerUrl(_tmpVerUrl);
          final float _tmpNewVersion;
          _tmpNewVersion = (float) (_stmt.getDouble(_columnIndexOfNewVersion));
          _item.setNewVersion(_tmpNewVersion);
          final int _tmpChecksum;
          _tmpChecksum = (int) (_stmt.getLong(_columnIndexOfChecksum));
          _item.setChecksum(_tmpChecksum);
          final boolean _tmpIsForce;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsForce));
          _tmpIsForce = _tmp_1 != 0;
          _item.setForce(_tmpIsForce);
          final boolean _tmpUpgradeFlag;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUpgradeFlag));
          _tmpUpgradeFlag = _tmp_2 != 0;
          _item.setUpgradeFlag(_tmpUpgradeFlag);
          final boolean _tmpUpgradeDone;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfUpgradeDone));
          _tmpUpgradeDone = _tmp_3 != 0;
          _item.setUpgradeDone(_tmpUpgradeDone);
          final boolean _tmpIsUpdateAlert;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsUpdateAlert));
          _tmpIsUpdateAlert = _tmp_4 != 0;
          _item.setUpdateAlert(_tmpIsUpdateAlert);
          final int _tmpUpgradeStatu;
          _tmpUpgradeStatu = (int) (_stmt.getLong(_columnIndexOfUpgradeStatu));
          _item.setUpgradeStatu(_tmpUpgradeStatu);
          final int _tmpHardWareVer;
          _tmpHardWareVer = (int) (_stmt.getLong(_columnIndexOfHardWareVer));
          _item.setHardWareVer(_tmpHardWareVer);
          final String _tmpUpdateDescription;
          if (_stmt.isNull(_columnIndexOfUpdateDescription)) {
            _tmpUpdateDescription = null;
          } else {
            _tmpUpdateDescription = _stmt.getText(_columnIndexOfUpdateDescription);
          }
          _item.setUpdateDescription(_tmpUpdateDescription);
          final long _tmpFirmwareMemoTimestamp;
          _tmpFirmwareMemoTimestamp = _stmt.getLong(_columnIndexOfFirmwareMemoTimestamp);
          _item.setFirmwareMemoTimestamp(_tmpFirmwareMemoTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the devices whose isUpdateAlert column is 1. The insert bind step and
  // updateUpdateAlert both write 1 for true, so every row whose flag this class set to true is
  // included.
  @Override
  public List<Device> loadDevicesNeedUpdate() {
    final String _sql = "SELECT * FROM rt_device WHERE isUpdateAlert = 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceName");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfMacAdd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macAdd");
        final int _columnIndexOfDevIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "devIconUrl");
        final int _columnIndexOfDevModeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "devModeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfStatu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statu");
        final int _columnIndexOfShutdownTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shutdownTime");
        final int _columnIndexOfCarId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "carId");
        final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
        final int _columnIndexOfVerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verUrl");
        final int _columnIndexOfNewVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newVersion");
        final int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
        final int _columnIndexOfIsForce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isForce");
        final int _columnIndexOfUpgradeFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeFlag");
        final int _columnIndexOfUpgradeDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeDone");
        final int _columnIndexOfIsUpdateAlert = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpdateAlert");
        final int _columnIndexOfUpgradeStatu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeStatu");
        final int _columnIndexOfHardWareVer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hardWareVer");
        final int _columnIndexOfUpdateDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateDescription");
        final int _columnIndexOfFirmwareMemoTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firmwareMemoTimestamp");
        final List<Device> _result = new ArrayList<Device>();
        // The mapping is the same as in the other queries, so isUpdateAlert is true on every
        // returned Device.
        while (_stmt.step()) {
          final Device _item;
          _item = new Device();
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          _item.setMac(_tmpMac);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          _item.setDeviceName(_tmpDeviceName);
          final float _tmpVersion;
          _tmpVersion = (float) (_stmt.getDouble(_columnIndexOfVersion));
          _item.setVersion(_tmpVersion);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _item.setSn(_tmpSn);
          final String _tmpMacAdd;
          if (_stmt.isNull(_columnIndexOfMacAdd)) {
            _tmpMacAdd = null;
          } else {
            _tmpMacAdd = _stmt.getText(_columnIndexOfMacAdd);
          }
          _item.setMacAdd(_tmpMacAdd);
          final String _tmpDevIconUrl;
          if (_stmt.isNull(_columnIndexOfDevIconUrl)) {
            _tmpDevIconUrl = null;
          } else {
            _tmpDevIconUrl = _stmt.getText(_columnIndexOfDevIconUrl);
          }
          _item.setDevIconUrl(_tmpDevIconUrl);
          final String _tmpDevModeStr;
          if (_stmt.isNull(_columnIndexOfDevModeStr)) {
            _tmpDevModeStr = null;
          } else {
            _tmpDevModeStr = _stmt.getText(_columnIndexOfDevModeStr);
          }
          _item.setDevModeStr(_tmpDevModeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _item.setShare(_tmpIsShare);
          final int _tmpStatu;
          _tmpStatu = (int) (_stmt.getLong(_columnIndexOfStatu));
          _item.setStatu(_tmpStatu);
          final int _tmpShutdownTime;
          _tmpShutdownTime = (int) (_stmt.getLong(_columnIndexOfShutdownTime));
          _item.setShutdownTime(_tmpShutdownTime);
          final int _tmpCarId;
          _tmpCarId = (int) (_stmt.getLong(_columnIndexOfCarId));
          _item.setCarId(_tmpCarId);
          final String _tmpPassword;
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
          }
          _item.setPassword(_tmpPassword);
          final String _tmpVerUrl;
          if (_stmt.isNull(_columnIndexOfVerUrl)) {
            _tmpVerUrl = null;
          } else {
            _tmpVerUrl = _stmt.getText(_columnIndexOfVerUrl);
          }
          _item.setVerUrl(_tmpVerUrl);
          final float _tmpNewVersion;
          _tmpNewVersion = (float) (_stmt.getDouble(_columnIndexOfNewVersion));
          _item.setNewVersion(_tmpNewVersion);
          final int _tmpChecksum;
          _tmpChecksum = (int) (_stmt.getLong(_columnIndexOfChecksum));
          _item.setChecksum(_tmpChecksum);
          final boolean _tmpIsForce;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsForce));
          _tmpIsForce = _tmp_1 != 0;
          _item.setForce(_tmpIsForce);
          final boolean _tmpUpgradeFlag;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUpgradeFlag));
          _tmpUpgradeFlag = _tmp_2 != 0;
          _item.setUpgradeFlag(_tmpUpgradeFlag);
          final boolean _tmpUpgradeDone;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfUpgradeDone));
          _tmpUpgradeDone = _tmp_3 != 0;
          _item.setUpgradeDone(_tmpUpgradeDone);
          final boolean _tmpIsUpdateAlert;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsUpdateAlert));
          _tmpIsUpdateAlert = _tmp_4 != 0;
          _item.setUpdateAlert(_tmpIsUpdateAlert);
          final int _tmpUpgradeStatu;
          _tmpUpgradeStatu = (int) (_stmt.getLong(_columnIndexOfUpgradeStatu));
          _item.setUpgradeStatu(_tmpUpgradeStatu);
          final int _tmpHardWareVer;
          _tmpHardWareVer = (int) (_stmt.getLong(_columnIndexOfHardWareVer));
          _item.setHardWareVer(_tmpHardWareVer);
          final String _tmpUpdateDescription;
          if (_stmt.isNull(_columnIndexOfUpdateDescription)) {
            _tmpUpdateDescription = null;
          } else {
            _tmpUpdateDescription = _stmt.getText(_columnIndexOfUpdateDescription);
          }
          _item.setUpdateDescription(_tmpUpdateDescription);
          final long _tmpFirmwareMemoTimestamp;
          _tmpFirmwareMemoTimestamp = _stmt.getLong(_columnIndexOfFirmwareMemoTimestamp);
          _item.setFirmwareMemoTimestamp(_tmpFirmwareMemoTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the devices whose isShare column is 1, which is how the insert adapter and
  // updateShareStatus store a true share flag.
  @Override
  public List<Device> loadSharedDevices() {
    final String _sql = "SELECT * FROM rt_device WHERE isShare = 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDeviceName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deviceName");
        final int _columnIndexOfVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfMacAdd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macAdd");
        final int _columnIndexOfDevIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "devIconUrl");
        final int _columnIndexOfDevModeStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "devModeStr");
        final int _columnIndexOfIsShare = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShare");
        final int _columnIndexOfStatu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "statu");
        final int _columnIndexOfShutdownTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "shutdownTime");
        final int _columnIndexOfCarId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "carId");
        final int _columnIndexOfPassword = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "password");
        final int _columnIndexOfVerUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "verUrl");
        final int _columnIndexOfNewVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newVersion");
        final int _columnIndexOfChecksum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checksum");
        final int _columnIndexOfIsForce = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isForce");
        final int _columnIndexOfUpgradeFlag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeFlag");
        final int _columnIndexOfUpgradeDone = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeDone");
        final int _columnIndexOfIsUpdateAlert = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isUpdateAlert");
        final int _columnIndexOfUpgradeStatu = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upgradeStatu");
        final int _columnIndexOfHardWareVer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hardWareVer");
        final int _columnIndexOfUpdateDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateDescription");
        final int _columnIndexOfFirmwareMemoTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firmwareMemoTimestamp");
        final List<Device> _result = new ArrayList<Device>();
        // The mapping matches the other queries, so isShare is true on every Device in the
        // returned list.
        while (_stmt.step()) {
          final Device _item;
          _item = new Device();
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          _item.setMac(_tmpMac);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpDeviceName;
          if (_stmt.isNull(_columnIndexOfDeviceName)) {
            _tmpDeviceName = null;
          } else {
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName);
          }
          _item.setDeviceName(_tmpDeviceName);
          final float _tmpVersion;
          _tmpVersion = (float) (_stmt.getDouble(_columnIndexOfVersion));
          _item.setVersion(_tmpVersion);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _item.setSn(_tmpSn);
          final String _tmpMacAdd;
          if (_stmt.isNull(_columnIndexOfMacAdd)) {
            _tmpMacAdd = null;
          } else {
            _tmpMacAdd = _stmt.getText(_columnIndexOfMacAdd);
          }
          _item.setMacAdd(_tmpMacAdd);
          final String _tmpDevIconUrl;
          if (_stmt.isNull(_columnIndexOfDevIconUrl)) {
            _tmpDevIconUrl = null;
          } else {
            _tmpDevIconUrl = _stmt.getText(_columnIndexOfDevIconUrl);
          }
          _item.setDevIconUrl(_tmpDevIconUrl);
          final String _tmpDevModeStr;
          if (_stmt.isNull(_columnIndexOfDevModeStr)) {
            _tmpDevModeStr = null;
          } else {
            _tmpDevModeStr = _stmt.getText(_columnIndexOfDevModeStr);
          }
          _item.setDevModeStr(_tmpDevModeStr);
          final boolean _tmpIsShare;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsShare));
          _tmpIsShare = _tmp != 0;
          _item.setShare(_tmpIsShare);
          final int _tmpStatu;
          _tmpStatu = (int) (_stmt.getLong(_columnIndexOfStatu));
          _item.setStatu(_tmpStatu);
          final int _tmpShutdownTime;
          _tmpShutdownTime = (int) (_stmt.getLong(_columnIndexOfShutdownTime));
          _item.setShutdownTime(_tmpShutdownTime);
          final int _tmpCarId;
          _tmpCarId = (int) (_stmt.getLong(_columnIndexOfCarId));
          _item.setCarId(_tmpCarId);
          final String _tmpPassword;
          if (_stmt.isNull(_columnIndexOfPassword)) {
            _tmpPassword = null;
          } else {
            _tmpPassword = _stmt.getText(_columnIndexOfPassword);
          }
          _item.setPassword(_tmpPassword);
          final String _tmpVerUrl;
          if (_stmt.isNull(_columnIndexOfVerUrl)) {
            _tmpVerUrl = null;
          } else {
            _tmpVerUrl = _stmt.getText(_columnIndexOfVerUrl);
          }
          _item.setVerUrl(_tmpVerUrl);
          final float _tmpNewVersion;
          _tmpNewVersion = (float) (_stmt.getDouble(_columnIndexOfNewVersion));
          _item.setNewVersion(_tmpNewVersion);
          final int _tmpChecksum;
          _tmpChecksum = (int) (_stmt.getLong(_columnIndexOfChecksum));
          _item.setChecksum(_tmpChecksum);
          final boolean _tmpIsForce;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsForce));
          _tmpIsForce = _tmp_1 != 0;
          _item.setForce(_tmpIsForce);
          final boolean _tmpUpgradeFlag;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUpgradeFlag));
          _tmpUpgradeFlag = _tmp_2 != 0;
          _item.setUpgradeFlag(_tmpUpgradeFlag);
          final boolean _tmpUpgradeDone;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfUpgradeDone));
          _tmpUpgradeDone = _tmp_3 != 0;
          _item.setUpgradeDone(_tmpUpgradeDone);
          final boolean _tmpIsUpdateAlert;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsUpdateAlert));
          _tmpIsUpdateAlert = _tmp_4 != 0;
          _item.setUpdateAlert(_tmpIsUpdateAlert);
          final int _tmpUpgradeStatu;
          _tmpUpgradeStatu = (int) (_stmt.getLong(_columnIndexOfUpgradeStatu));
          _item.setUpgradeStatu(_tmpUpgradeStatu);
          final int _tmpHardWareVer;
          _tmpHardWareVer = (int) (_stmt.getLong(_columnIndexOfHardWareVer));
          _item.setHardWareVer(_tmpHardWareVer);
          final String _tmpUpdateDescription;
          if (_stmt.isNull(_columnIndexOfUpdateDescription)) {
            _tmpUpdateDescription = null;
          } else {
            _tmpUpdateDescription = _stmt.getText(_columnIndexOfUpdateDescription);
          }
          _item.setUpdateDescription(_tmpUpdateDescription);
          final long _tmpFirmwareMemoTimestamp;
          _tmpFirmwareMemoTimestamp = _stmt.getLong(_columnIndexOfFirmwareMemoTimestamp);
          _item.setFirmwareMemoTimestamp(_tmpFirmwareMemoTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the number of rows in rt_device, or 0 for an empty table.
  @Override
  public int getDeviceCount() {
    final String _sql = "SELECT COUNT(*) FROM rt_device";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        // COUNT(*) with no GROUP BY yields exactly one row even for an empty table, so step is
        // true here. The else branch is only a fallback that also gives 0.
        if (_stmt.step()) {
          // Column 0 is the only result column. The count comes back as a long and is cast to int,
          // which stays exact up to 2147483647 rows.
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Counts the rows with statu exactly 1, the same filter as loadOnlineDevices. Its value equals
  // that list's size when no write happens between the two calls.
  @Override
  public int getOnlineDeviceCount() {
    final String _sql = "SELECT COUNT(*) FROM rt_device WHERE statu = 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes the rows whose mac equals the argument, inside a write transaction. A mac that matches
  // nothing, or a null mac, deletes nothing and raises no error, and the caller gets no count of
  // removed rows.
  @Override
  public void deleteDevice(final String mac) {
    final String _sql = "DELETE FROM rt_device WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        // A single step runs the DELETE to completion. The DELETE yields no rows, so the boolean
        // that step returns is ignored.
        _stmt.step();
        // The value returned here is discarded by this void method.
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Removes every row of rt_device in one write transaction. Afterwards getDeviceCount returns 0,
  // loadDeviceByMac returns null, and the list queries return empty lists.
  @Override
  public void deleteAllDevices() {
    final String _sql = "DELETE FROM rt_device";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets the name column of the rows whose mac matches and leaves all other columns as they are.
  // Unlike insertDevice it never creates a row, so an unknown or null mac changes nothing. The new
  // value is the first parameter and mac the second, matching the placeholder order in the SQL.
  @Override
  public void updateDeviceName(final String name, final String mac) {
    final String _sql = "UPDATE rt_device SET name = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null name is written as SQL NULL, after which loadDevicesByName no longer finds that
        // row for any argument.
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        // _argIndex is set to 2 for the mac placeholder. The bind order must follow the order of
        // the placeholders in the SQL, value first and key second.
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        // step runs the UPDATE once; an UPDATE that matches zero rows still completes without
        // error.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Works like updateDeviceName but writes the deviceName column, which is separate from name.
  // loadDevicesByName searches only name, so values set here do not affect its results.
  @Override
  public void updateDeviceDisplayName(final String deviceName, final String mac) {
    final String _sql = "UPDATE rt_device SET deviceName = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (deviceName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, deviceName);
        }
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Writes statu for the matching mac. Storing 1 puts the device in the results of
  // loadOnlineDevices and getOnlineDeviceCount, and any other value takes it out.
  @Override
  public void updateDeviceStatus(final int statu, final String mac) {
    final String _sql = "UPDATE rt_device SET statu = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int is widened to long for binding, so the stored value equals the argument exactly;
        // for example, -1 stays -1.
        _stmt.bindLong(_argIndex, statu);
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Writes carId for the matching mac. The int is widened to long here, and the readers cast it
  // back to int without loss.
  @Override
  public void updateCarId(final int carId, final String mac) {
    final String _sql = "UPDATE rt_device SET carId = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, carId);
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Writes the password column for the matching mac exactly as given. A null argument stores SQL
  // NULL, which the readers return as a null String.
  @Override
  public void updatePassword(final String password, final String mac) {
    final String _sql = "UPDATE rt_device SET password = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (password == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, password);
        }
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Writes shutdownTime for the matching mac. It is bound through bindLong from an int and read
  // back with an int cast.
  @Override
  public void updateShutdownTime(final int shutdownTime, final String mac) {
    final String _sql = "UPDATE rt_device SET shutdownTime = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, shutdownTime);
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Writes version for the matching mac. bindDouble widens the float to a double, and the readers
  // narrow it back, so 2.5f is stored as 2.5 and reads back as 2.5f.
  @Override
  public void updateVersion(final float version, final String mac) {
    final String _sql = "UPDATE rt_device SET version = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, version);
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Writes the sn column for the matching mac, and a null argument becomes SQL NULL.
  @Override
  public void updateSn(final String sn, final String mac) {
    final String _sql = "UPDATE rt_device SET sn = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (sn == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sn);
        }
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Writes four upgrade columns of the matching row in one UPDATE statement, so they change
  // together inside one transaction. upgradeStatu, upgradeDone and isUpdateAlert keep their values
  // and are changed only by their own update methods or a replacing insert.
  @Override
  public void updateUpgradeInfo(final String verUrl, final float newVersion, final int checksum,
      final boolean isForce, final String mac) {
    final String _sql = "UPDATE rt_device SET verUrl = ?, newVersion = ?, checksum = ?, isForce = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (verUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, verUrl);
        }
        // Bind indices follow the SQL: 1 is verUrl, 2 newVersion, 3 checksum, 4 isForce and 5 mac.
        // For example, verUrl null, newVersion 1.2f, checksum 77, isForce true and mac "m1" bind
        // NULL, about 1.2000000477, 77, 1 and "m1".
        _argIndex = 2;
        _stmt.bindDouble(_argIndex, newVersion);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, checksum);
        _argIndex = 4;
        // isForce is encoded as 1 or 0, the same encoding the readers decode with a nonzero test.
        final int _tmp = isForce ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 5;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Writes upgradeStatu for the matching mac, widened to long for binding. Any int value is
  // accepted and stored unchanged.
  @Override
  public void updateUpgradeStatu(final int upgradeStatu, final String mac) {
    final String _sql = "UPDATE rt_device SET upgradeStatu = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, upgradeStatu);
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets the isUpdateAlert flag for the matching mac as 1 or 0. Setting it true adds the row to
  // loadDevicesNeedUpdate, and setting it false removes it.
  @Override
  public void updateUpdateAlert(final boolean isUpdateAlert, final String mac) {
    final String _sql = "UPDATE rt_device SET isUpdateAlert = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isUpdateAlert ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets the upgradeDone flag for the matching mac as 1 or 0. No other column, including
  // upgradeStatu, is touched, so callers that track both must update each one.
  @Override
  public void updateUpgradeDone(final boolean upgradeDone, final String mac) {
    final String _sql = "UPDATE rt_device SET upgradeDone = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = upgradeDone ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Writes hardWareVer for the matching mac as an int widened to long, which is read back with an
  // int cast.
  @Override
  public void updateHardWareVer(final int hardWareVer, final String mac) {
    final String _sql = "UPDATE rt_device SET hardWareVer = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, hardWareVer);
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Writes the macAdd column, which is a different column from mac. The row is still found by mac,
  // and no method here changes mac itself except a replacing insert.
  @Override
  public void updateMacAdd(final String macAdd, final String mac) {
    final String _sql = "UPDATE rt_device SET macAdd = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (macAdd == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, macAdd);
        }
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Sets isShare for the matching mac as 1 or 0. Setting it true makes the row appear in
  // loadSharedDevices, and setting it false removes it.
  @Override
  public void updateShareStatus(final boolean isShare, final String mac) {
    final String _sql = "UPDATE rt_device SET isShare = ? WHERE mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        final int _tmp = isShare ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // The list is empty, which matches the code above: every field is bound and read with the
  // built-in text, long and double calls, so no type converter takes part.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
