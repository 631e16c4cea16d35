/*
 * Maps MachineBean objects to rows of the Machine table and back, through the RoomDatabase passed
 * to the constructor. Writes go through two adapters built once in the constructor. Each adapter
 * binds the bean's 21 fields to positional parameters in a fixed column order. Reads prepare a
 * SELECT, look up each column's index by name, then copy every row into a new bean. The two list
 * fields are flattened to text with Converters1 and Converters2 on the way in and rebuilt with the
 * matching fromString on the way out. Every DAO method except getRequiredConverters blocks the
 * calling thread inside DBUtil.performBlocking, and each statement prepared here is closed in a
 * finally block.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.lorririx.skyrccharge.bean.MachineBean;
import com.lorririx.skyrccharge.bean.TempBean;
import com.lorririx.skyrccharge.utils.Converters1;
import com.lorririx.skyrccharge.utils.Converters2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MachineDao over one RoomDatabase. The only state is three final fields, all set in
 * the constructor: the database and two reusable write adapters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MachineDao_Impl implements MachineDao {
  // Database that every method runs against. It is handed to DBUtil.performBlocking, which
  // supplies the connection each lambda receives.
  private final RoomDatabase __db;

  // Binds the INSERT OR REPLACE used by insertDevices. Parameter positions 1 to 21 must follow the
  // column list in its createQuery one for one.
  private final EntityInsertAdapter<MachineBean> __insertAdapter;

  // Binds the UPDATE used by updateDevices(MachineBean): 21 SET values first, then the WHERE key
  // at position 22.
  private final EntityDeleteOrUpdateAdapter<MachineBean> __updateAdapter;

  // Both adapters are created here, so their SQL text is fixed for the life of the instance.
  // Adding a column to MachineBean means changing, together: the column lists, the placeholder
  // counts and bind positions in both adapters, and the column reads in all three loaders.
  public MachineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<MachineBean>() {
      // Null strings bind as SQL NULL rather than as text. Booleans bind as 1 or 0, floats widen
      // to double and ints bind as long. The two list fields pass through a converter first.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MachineBean entity) {
        // Position 1 is `raceId`, the first name in the INSERT column list. Each later position
        // keeps that same one-to-one order, up to `tempBeans` at 21.
        if (entity.getRaceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRaceId());
        }
        // true is stored as 1 and false as 0. These are the values loadSharedDevices filters on
        // with isShared == 1.
        final int _tmp = entity.isShared() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.isLabType() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        if (entity.getMac() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMac());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getLocalName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLocalName());
        }
        if (entity.getMacTempA() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMacTempA());
        }
        if (entity.getMacTempB() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getMacTempB());
        }
        if (entity.getSixteenCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getSixteenCode());
        }
        if (entity.getMachineSn() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getMachineSn());
        }
        // The float version is widened to double for storage and narrowed back on read, which
        // returns the same float. For example, 1.1f is stored as 1.100000023841858 and comes back
        // as 1.1f.
        statement.bindDouble(11, entity.getVer());
        if (entity.getUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getUrl());
        }
        statement.bindDouble(13, entity.getNewVer());
        if (entity.getImage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getImage());
        }
        if (entity.getReserveCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getReserveCode());
        }
        if (entity.getOem() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getOem());
        }
        // tempUnit and tempMaxDialogUnit are ints bound as longs. The readers narrow them back to
        // int.
        statement.bindLong(17, entity.getTempUnit());
        statement.bindLong(18, entity.getTempMaxDialogUnit());
        // tempMac is stored as a single text value built by Converters1.fromArrayList. The readers
        // rebuild it with Converters1.fromString, so those two methods must stay inverses of each
        // other. A null result from the converter binds as NULL.
        final String _tmp_2 = Converters1.fromArrayList(entity.getTempMac());
        if (_tmp_2 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_2);
        }
        statement.bindLong(20, entity.getTempSwitch());
        // tempBeans is stored the same way through Converters2. updateDevices(ArrayList, String)
        // writes this column with the same converter, so both write paths store one text format.
        final String _tmp_3 = Converters2.fromArrayList(entity.getTempBeans());
        if (_tmp_3 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_3);
        }
      }

      @NonNull
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE: if the new row clashes with an existing row on a unique or primary
        // key constraint, SQLite deletes the old row and inserts this one. Saving a bean again
        // therefore overwrites all 21 columns instead of failing. The statement has exactly 21
        // placeholders, one per column listed.
        return "INSERT OR REPLACE INTO `Machine` (`raceId`,`isShared`,`isLabType`,`mac`,`name`,`localName`,`macTempA`,`macTempB`,`sixteenCode`,`machineSn`,`ver`,`url`,`newVer`,`image`,`reserveCode`,`oem`,`tempUnit`,`tempMaxDialogUnit`,`tempMac`,`tempSwitch`,`tempBeans`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds positions 1 to 21 exactly as the insert adapter does. Only the extra WHERE parameter
    // at position 22 differs.
    this.__updateAdapter = new EntityDeleteOrUpdateAdapter<MachineBean>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final MachineBean entity) {
        if (entity.getRaceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getRaceId());
        }
        final int _tmp = entity.isShared() ? 1 : 0;
        statement.bindLong(2, _tmp);
        final int _tmp_1 = entity.isLabType() ? 1 : 0;
        statement.bindLong(3, _tmp_1);
        if (entity.getMac() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMac());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        if (entity.getLocalName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getLocalName());
        }
        if (entity.getMacTempA() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getMacTempA());
        }
        if (entity.getMacTempB() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getMacTempB());
        }
        if (entity.getSixteenCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getSixteenCode());
        }
        if (entity.getMachineSn() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getMachineSn());
        }
        statement.bindDouble(11, entity.getVer());
        if (entity.getUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getUrl());
        }
        statement.bindDouble(13, entity.getNewVer());
        if (entity.getImage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getImage());
        }
        if (entity.getReserveCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getReserveCode());
        }
        if (entity.getOem() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getOem());
        }
        statement.bindLong(17, entity.getTempUnit());
        statement.bindLong(18, entity.getTempMaxDialogUnit());
        final String _tmp_2 = Converters1.fromArrayList(entity.getTempMac());
        if (_tmp_2 == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, _tmp_2);
        }
        statement.bindLong(20, entity.getTempSwitch());
        final String _tmp_3 = Converters2.fromArrayList(entity.getTempBeans());
        if (_tmp_3 == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, _tmp_3);
        }
        // Position 22 feeds WHERE `mac` = ? with the bean's current mac, the same value the SET
        // list writes to `mac`. So this update cannot move a row to a different mac. A null mac
        // binds NULL, and `mac` = NULL is never true in SQL, so no row changes.
        if (entity.getMac() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getMac());
        }
      }

      @NonNull
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT: a constraint violation stops this statement, undoes its changes and
        // raises an error instead of replacing rows. If no row has the bean's mac, zero rows
        // change and no error is raised.
        return "UPDATE OR ABORT `Machine` SET `raceId` = ?,`isShared` = ?,`isLabType` = ?,`mac` = ?,`name` = ?,`localName` = ?,`macTempA` = ?,`macTempB` = ?,`sixteenCode` = ?,`machineSn` = ?,`ver` = ?,`url` = ?,`newVer` = ?,`image` = ?,`reserveCode` = ?,`oem` = ?,`tempUnit` = ?,`tempMaxDialogUnit` = ?,`tempMac` = ?,`tempSwitch` = ?,`tempBeans` = ? WHERE `mac` = ?";
      }
    };
  }

  // Writes every given bean through the insert adapter. The flags ask for a writable connection
  // inside a transaction, so all beans in one call are written within that single transaction. An
  // empty call binds nothing.
  @Override
  public void insertDevices(final MachineBean... device) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapter.insert(_connection, device);
      return null;
    });
  }

  // Updates the single row whose mac matches the bean's mac, via the update adapter. The
  // changed-row count that handle returns is discarded, so callers cannot tell whether any row
  // matched.
  @Override
  public void updateDevices(final MachineBean device) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapter.handle(_connection, device);
      return null;
    });
  }

  // Returns every row of Machine. The query has no ORDER BY, so list order is whatever SQLite
  // yields. An empty table gives an empty list, not null.
  @Override
  public List<MachineBean> loadAllDevices() {
    final String _sql = "SELECT * FROM Machine ";
    // The flags ask for a read-only connection without a transaction, which suits a plain SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are resolved by name once, before stepping, so the column order of SELECT
        // * does not matter. If a column is missing, getColumnIndexOrThrow throws here, before any
        // row is read.
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfIsShared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShared");
        final int _columnIndexOfIsLabType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLabType");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfLocalName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localName");
        final int _columnIndexOfMacTempA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macTempA");
        final int _columnIndexOfMacTempB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macTempB");
        final int _columnIndexOfSixteenCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sixteenCode");
        final int _columnIndexOfMachineSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "machineSn");
        final int _columnIndexOfVer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ver");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfNewVer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newVer");
        final int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
        final int _columnIndexOfReserveCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reserveCode");
        final int _columnIndexOfOem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "oem");
        final int _columnIndexOfTempUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempUnit");
        final int _columnIndexOfTempMaxDialogUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempMaxDialogUnit");
        final int _columnIndexOfTempMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempMac");
        final int _columnIndexOfTempSwitch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempSwitch");
        final int _columnIndexOfTempBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempBeans");
        // Filled one bean per row as the loop steps. Each row gets a fresh MachineBean, so no bean
        // is shared between rows.
        final List<MachineBean> _result = new ArrayList<MachineBean>();
        // Each call to step moves to the next row and returns false after the last row, which ends
        // the loop.
        while (_stmt.step()) {
          final MachineBean _item;
          _item = new MachineBean();
          final String _tmp;
          // Text columns are checked with isNull first, so a stored NULL reaches the setter as
          // null rather than as text.
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfRaceId);
          }
          _item.setRaceId(_tmp);
          final boolean _tmp_1;
          final int _tmp_2;
          // Integer columns are read with getLong and narrowed to int. SQLite returns 0 for a NULL
          // here. A value outside int range keeps only its low 32 bits; for example, 4294967297
          // becomes 1.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShared));
          // Any nonzero value reads as true; a stored 2 would give true, although the adapters
          // only ever write 1.
          _tmp_1 = _tmp_2 != 0;
          _item.setShared(_tmp_1);
          final boolean _tmp_3;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLabType));
          _tmp_3 = _tmp_4 != 0;
          _item.setLabType(_tmp_3);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfMac);
          }
          _item.setMac(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmp_6);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfLocalName);
          }
          _item.setLocalName(_tmp_7);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfMacTempA)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfMacTempA);
          }
          _item.setMacTempA(_tmp_8);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfMacTempB)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfMacTempB);
          }
          _item.setMacTempB(_tmp_9);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfSixteenCode)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfSixteenCode);
          }
          _item.setSixteenCode(_tmp_10);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfMachineSn)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfMachineSn);
          }
          _item.setMachineSn(_tmp_11);
          final float _tmp_12;
          // Reads the double stored from a float and narrows it back. This reverses the widening
          // done by bindDouble in the adapters.
          _tmp_12 = (float) (_stmt.getDouble(_columnIndexOfVer));
          _item.setVer(_tmp_12);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfUrl);
          }
          _item.setUrl(_tmp_13);
          final float _tmp_14;
          _tmp_14 = (float) (_stmt.getDouble(_columnIndexOfNewVer));
          _item.setNewVer(_tmp_14);
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfImage);
          }
          _item.setImage(_tmp_15);
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfReserveCode)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfReserveCode);
          }
          _item.setReserveCode(_tmp_16);
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfOem)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfOem);
          }
          _item.setOem(_tmp_17);
          final int _tmp_18;
          _tmp_18 = (int) (_stmt.getLong(_columnIndexOfTempUnit));
          _item.setTempUnit(_tmp_18);
          final int _tmp_19;
          _tmp_19 = (int) (_stmt.getLong(_columnIndexOfTempMaxDialogUnit));
          _item.setTempMaxDialogUnit(_tmp_19);
          final String _tmp_20;
          if (_stmt.isNull(_columnIndexOfTempMac)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _stmt.getText(_columnIndexOfTempMac);
          }
          // A NULL tempMac column reaches Converters1.fromString as null. The list the bean
          // receives in that case is whatever that converter returns.
          final ArrayList<String> _tmp_21 = Converters1.fromString(_tmp_20);
          _item.setTempMac(_tmp_21);
          final int _tmp_22;
          _tmp_22 = (int) (_stmt.getLong(_columnIndexOfTempSwitch));
          _item.setTempSwitch(_tmp_22);
          final String _tmp_23;
          if (_stmt.isNull(_columnIndexOfTempBeans)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _stmt.getText(_columnIndexOfTempBeans);
          }
          // Rebuilds tempBeans from the text Converters2 stored. This is the counterpart of the
          // fromArrayList calls in both adapters and in updateDevices(ArrayList, String).
          final ArrayList<TempBean> _tmp_24 = Converters2.fromString(_tmp_23);
          _item.setTempBeans(_tmp_24);
          // Added after every setter has run, so the list only ever holds fully populated beans.
          _result.add(_item);
        }
        return _result;
      } finally {
        // Runs even if a getter or converter throws, so the prepared statement is released on
        // every path.
        _stmt.close();
      }
    });
  }

  // Returns the first row whose mac equals the argument, or null if none matches. If several rows
  // share the mac, only the first one stepped is mapped. A null mac binds NULL, matches nothing
  // and so returns null.
  @Override
  public MachineBean loadDeviceById(final String mac) {
    final String _sql = "SELECT * FROM Machine WHERE mac == ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The query has a single placeholder, so index 1 is the only one bound.
        int _argIndex = 1;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        // Indexes are looked up after binding and before the first step, the same way as in
        // loadAllDevices.
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfIsShared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShared");
        final int _columnIndexOfIsLabType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLabType");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfLocalName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localName");
        final int _columnIndexOfMacTempA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macTempA");
        final int _columnIndexOfMacTempB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macTempB");
        final int _columnIndexOfSixteenCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sixteenCode");
        final int _columnIndexOfMachineSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "machineSn");
        final int _columnIndexOfVer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ver");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfNewVer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newVer");
        final int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
        final int _columnIndexOfReserveCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reserveCode");
        final int _columnIndexOfOem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "oem");
        final int _columnIndexOfTempUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempUnit");
        final int _columnIndexOfTempMaxDialogUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempMaxDialogUnit");
        final int _columnIndexOfTempMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempMac");
        final int _columnIndexOfTempSwitch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempSwitch");
        final int _columnIndexOfTempBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempBeans");
        final MachineBean _result;
        // A single step rather than a loop: at most one row is read, whatever the table holds.
        if (_stmt.step()) {
          _result = new MachineBean();
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfRaceId);
          }
          _result.setRaceId(_tmp);
          final boolean _tmp_1;
          final int _tmp_2;
          // Uses the same nonzero-is-true rule as loadAllDevices for the stored 1 or 0.
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShared));
          _tmp_1 = _tmp_2 != 0;
          _result.setShared(_tmp_1);
          final boolean _tmp_3;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLabType));
          _tmp_3 = _tmp_4 != 0;
          _result.setLabType(_tmp_3);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfMac);
          }
          _result.setMac(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmp_6);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfLocalName);
          }
          _result.setLocalName(_tmp_7);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfMacTempA)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfMacTempA);
          }
          _result.setMacTempA(_tmp_8);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfMacTempB)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfMacTempB);
          }
          _result.setMacTempB(_tmp_9);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfSixteenCode)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfSixteenCode);
          }
          _result.setSixteenCode(_tmp_10);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfMachineSn)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfMachineSn);
          }
          _result.setMachineSn(_tmp_11);
          final float _tmp_12;
          _tmp_12 = (float) (_stmt.getDouble(_columnIndexOfVer));
          _result.setVer(_tmp_12);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfUrl);
          }
          _result.setUrl(_tmp_13);
          final float _tmp_14;
          _tmp_14 = (float) (_stmt.getDouble(_columnIndexOfNewVer));
          _result.setNewVer(_tmp_14);
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfImage);
          }
          _result.setImage(_tmp_15);
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfReserveCode)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfReserveCode);
          }
          _result.setReserveCode(_tmp_16);
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfOem)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfOem);
          }
          _result.setOem(_tmp_17);
          final int _tmp_18;
          _tmp_18 = (int) (_stmt.getLong(_columnIndexOfTempUnit));
          _result.setTempUnit(_tmp_18);
          final int _tmp_19;
          _tmp_19 = (int) (_stmt.getLong(_columnIndexOfTempMaxDialogUnit));
          _result.setTempMaxDialogUnit(_tmp_19);
          final String _tmp_20;
          if (_stmt.isNull(_columnIndexOfTempMac)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _stmt.getText(_columnIndexOfTempMac);
          }
          // A NULL tempMac passes null into Converters1.fromString, as in the list readers.
          final ArrayList<String> _tmp_21 = Converters1.fromString(_tmp_20);
          _result.setTempMac(_tmp_21);
          final int _tmp_22;
          _tmp_22 = (int) (_stmt.getLong(_columnIndexOfTempSwitch));
          _result.setTempSwitch(_tmp_22);
          final String _tmp_23;
          if (_stmt.isNull(_columnIndexOfTempBeans)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _stmt.getText(_columnIndexOfTempBeans);
          }
          final ArrayList<TempBean> _tmp_24 = Converters2.fromString(_tmp_23);
          _result.setTempBeans(_tmp_24);
        } else {
          // No matching row leaves the result null. Callers must check for null before using the
          // bean.
          _result = null;
        }
        return _result;
      } finally {
        // Closed even if mapping throws partway through the row.
        _stmt.close();
      }
    });
  }

  // Returns the rows whose isShared is exactly 1. The adapters write only 1 or 0, so this is every
  // bean saved with isShared true. A row holding some other nonzero value would read as shared in
  // the other loaders but is skipped here.
  @Override
  public List<MachineBean> loadSharedDevices() {
    final String _sql = "SELECT * FROM Machine WHERE isShared == 1";
    // Read-only and without a transaction, like the other loaders. The row mapping below matches
    // loadAllDevices field for field.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfRaceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "raceId");
        final int _columnIndexOfIsShared = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isShared");
        final int _columnIndexOfIsLabType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLabType");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfLocalName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localName");
        final int _columnIndexOfMacTempA = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macTempA");
        final int _columnIndexOfMacTempB = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "macTempB");
        final int _columnIndexOfSixteenCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sixteenCode");
        final int _columnIndexOfMachineSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "machineSn");
        final int _columnIndexOfVer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ver");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfNewVer = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "newVer");
        final int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
        final int _columnIndexOfReserveCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reserveCode");
        final int _columnIndexOfOem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "oem");
        final int _columnIndexOfTempUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempUnit");
        final int _columnIndexOfTempMaxDialogUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempMaxDialogUnit");
        final int _columnIndexOfTempMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempMac");
        final int _columnIndexOfTempSwitch = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempSwitch");
        final int _columnIndexOfTempBeans = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tempBeans");
        final List<MachineBean> _result = new ArrayList<MachineBean>();
        // Every selected row has isShared 1, so each bean built here gets setShared(true).
        while (_stmt.step()) {
          final MachineBean _item;
          _item = new MachineBean();
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfRaceId)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfRaceId);
          }
          _item.setRaceId(_tmp);
          final boolean _tmp_1;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsShared));
          _tmp_1 = _tmp_2 != 0;
          _item.setShared(_tmp_1);
          final boolean _tmp_3;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLabType));
          _tmp_3 = _tmp_4 != 0;
          _item.setLabType(_tmp_3);
          final String _tmp_5;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfMac);
          }
          _item.setMac(_tmp_5);
          final String _tmp_6;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmp_6);
          final String _tmp_7;
          if (_stmt.isNull(_columnIndexOfLocalName)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfLocalName);
          }
          _item.setLocalName(_tmp_7);
          final String _tmp_8;
          if (_stmt.isNull(_columnIndexOfMacTempA)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfMacTempA);
          }
          _item.setMacTempA(_tmp_8);
          final String _tmp_9;
          if (_stmt.isNull(_columnIndexOfMacTempB)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfMacTempB);
          }
          _item.setMacTempB(_tmp_9);
          final String _tmp_10;
          if (_stmt.isNull(_columnIndexOfSixteenCode)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfSixteenCode);
          }
          _item.setSixteenCode(_tmp_10);
          final String _tmp_11;
          if (_stmt.isNull(_columnIndexOfMachineSn)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfMachineSn);
          }
          _item.setMachineSn(_tmp_11);
          final float _tmp_12;
          _tmp_12 = (float) (_stmt.getDouble(_columnIndexOfVer));
          _item.setVer(_tmp_12);
          final String _tmp_13;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfUrl);
          }
          _item.setUrl(_tmp_13);
          final float _tmp_14;
          _tmp_14 = (float) (_stmt.getDouble(_columnIndexOfNewVer));
          _item.setNewVer(_tmp_14);
          final String _tmp_15;
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfImage);
          }
          _item.setImage(_tmp_15);
          final String _tmp_16;
          if (_stmt.isNull(_columnIndexOfReserveCode)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = _stmt.getText(_columnIndexOfReserveCode);
          }
          _item.setReserveCode(_tmp_16);
          final String _tmp_17;
          if (_stmt.isNull(_columnIndexOfOem)) {
            _tmp_17 = null;
          } else {
            _tmp_17 = _stmt.getText(_columnIndexOfOem);
          }
          _item.setOem(_tmp_17);
          final int _tmp_18;
          _tmp_18 = (int) (_stmt.getLong(_columnIndexOfTempUnit));
          _item.setTempUnit(_tmp_18);
          final int _tmp_19;
          _tmp_19 = (int) (_stmt.getLong(_columnIndexOfTempMaxDialogUnit));
          _item.setTempMaxDialogUnit(_tmp_19);
          final String _tmp_20;
          if (_stmt.isNull(_columnIndexOfTempMac)) {
            _tmp_20 = null;
          } else {
            _tmp_20 = _stmt.getText(_columnIndexOfTempMac);
          }
          final ArrayList<String> _tmp_21 = Converters1.fromString(_tmp_20);
          _item.setTempMac(_tmp_21);
          final int _tmp_22;
          _tmp_22 = (int) (_stmt.getLong(_columnIndexOfTempSwitch));
          _item.setTempSwitch(_tmp_22);
          final String _tmp_23;
          if (_stmt.isNull(_columnIndexOfTempBeans)) {
            _tmp_23 = null;
          } else {
            _tmp_23 = _stmt.getText(_columnIndexOfTempBeans);
          }
          // Decoded with the same converter as in the other readers, so all three loaders return
          // identical beans for the same row.
          final ArrayList<TempBean> _tmp_24 = Converters2.fromString(_tmp_23);
          _item.setTempBeans(_tmp_24);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes every row with the given mac. A mac with no row, or a null mac, deletes nothing. The
  // change count is not returned, so callers get no signal either way.
  @Override
  public void deleteDevice(final String mac) {
    // Runs on a writable connection inside a transaction, as the flags request.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM Machine WHERE mac == ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        // One step executes the DELETE; it produces no rows to read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Overwrites only the tempBeans column of rows with this mac, leaving all other columns as
  // stored. This overload differs from updateDevices(MachineBean) by its parameter list alone.
  @Override
  public void updateDevices(final ArrayList<TempBean> tempBeans, final String mac) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // A plain UPDATE, which uses SQLite's default ABORT conflict handling. A mac with no row
      // changes nothing and raises no error.
      final String _sql = "UPDATE Machine SET tempBeans= ? WHERE mac == ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Uses the same converter as the adapters, so the loaders can decode the result with
        // Converters2.fromString. A null result binds NULL.
        final String _tmp = Converters2.fromArrayList(tempBeans);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, _tmp);
        }
        // Position 2 is the WHERE mac. It must follow the tempBeans value in the order the
        // placeholders appear in the SQL.
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Changes only localName for rows with this mac. The name column is left untouched.
  @Override
  public void updateDevicesByName(final String localName, final String mac) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Machine SET localName= ? WHERE mac == ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (localName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, localName);
        }
        // A null mac binds NULL here and matches no row, so no row is renamed.
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Changes only tempUnit for rows with this mac. The int is bound as a long and narrowed back to
  // int by the readers.
  @Override
  public void updateDevicesByUnit(final int tempUnit, final String mac) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "UPDATE Machine SET tempUnit= ? WHERE mac == ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, tempUnit);
        _argIndex = 2;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        // A single step runs the UPDATE. Like the other targeted updates, the number of rows
        // changed is not reported.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // The list is empty because every converter call in this class goes through the converter class
  // names Converters1 and Converters2, never through converter instances. So no converter objects
  // need to be supplied to this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
