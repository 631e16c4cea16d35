/*
 * Stores and reads ProgramBean rows in the ProgramBean table of a Room database. There is one
 * insert path, one delete-by-id path and one filtered query that rebuilds beans from rows. The
 * constructor builds both entity adapters once. Every public method runs its work through
 * DBUtil.performBlocking, which blocks the calling thread until the work finishes. The writes pass
 * the read-only and in-transaction flags as false and true, and the read passes true and false.
 * The column list in each SQL string must stay in step with the bind indexes and the getters.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.lorririx.skyrccharge.bean.ProgramBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProgramBeanDao_Impl implements ProgramBeanDao {
  // Database handed to every DBUtil.performBlocking call; it is supplied by the caller and never
  // closed here.
  private final RoomDatabase __db;

  // Reused by every call to insertProgramBeans, so its SQL and bind order are built only once.
  private final EntityInsertAdapter<ProgramBean> __insertAdapterOfProgramBean;

  private final EntityDeleteOrUpdateAdapter<ProgramBean> __deleteAdapterOfProgramBean;

  public ProgramBeanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfProgramBean = new EntityInsertAdapter<ProgramBean>() {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE makes a bean whose id already exists overwrite the stored row instead
        // of failing with a constraint error.
        return "INSERT OR REPLACE INTO `ProgramBean` (`id`,`mac`,`name`,`port`,`type`,`cells`,`model`,`chargeCurrent`,`dischargeCurrent`,`voltageCutVol`,`voltageCharge`,`voltageDischarge`,`trickleCurrent`,`repeakNumber`,`cycleNumber`,`cycleModel`,`v`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProgramBean entity) {
        // The id, mac and name getters can return null, so each one is checked and bound as SQL
        // NULL instead of being passed to bindLong or bindText.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getMac() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMac());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        // Positions 4 to 17 follow the column order in createQuery, from port through v. Swapping
        // two lines would store values in the wrong columns without raising any error.
        statement.bindLong(4, entity.getPort());
        statement.bindLong(5, entity.getType());
        statement.bindLong(6, entity.getCells());
        statement.bindLong(7, entity.getModel());
        statement.bindLong(8, entity.getChargeCurrent());
        statement.bindLong(9, entity.getDischargeCurrent());
        statement.bindLong(10, entity.getVoltageCutVol());
        statement.bindLong(11, entity.getVoltageCharge());
        statement.bindLong(12, entity.getVoltageDischarge());
        statement.bindLong(13, entity.getTrickleCurrent());
        statement.bindLong(14, entity.getRepeakNumber());
        statement.bindLong(15, entity.getCycleNumber());
        statement.bindLong(16, entity.getCycleModel());
        statement.bindLong(17, entity.getV());
      }
    };
    this.__deleteAdapterOfProgramBean = new EntityDeleteOrUpdateAdapter<ProgramBean>() {
      @Override
      protected String createQuery() {
        // The delete matches on id alone, so every other field of the passed bean is ignored.
        return "DELETE FROM `ProgramBean` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProgramBean entity) {
        // With a null id the clause becomes id = NULL, which is never true in SQL, so nothing is
        // deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  @Override
  public void insertProgramBeans(final ProgramBean... programbeans) {
    // Runs as a writable transaction, and the adapter executes the insert once for each element of
    // the varargs array.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __insertAdapterOfProgramBean.insert(_connection, programbeans);
      return null;
    });
  }

  @Override
  public void delProgram(final ProgramBean programBean) {
    // handle binds the bean's id and runs the DELETE inside a writable transaction.
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      __deleteAdapterOfProgramBean.handle(_connection, programBean);
      return null;
    });
  }

  @NonNull
  @Override
  public List<ProgramBean> loadAllProgrambean(final String mac, final int port) {
    // The query matches only when both mac and port are equal. A null mac binds NULL, and mac ==
    // NULL never matches, so that call returns an empty list.
    final String _sql = "SELECT * FROM programbean where mac == ? and port == ?";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, port);
        // Column positions are looked up by name once per query rather than once per row.
        // getColumnIndexOrThrow throws if the result lacks a named column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "port");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfCells = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cells");
        final int _columnIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
        final int _columnIndexOfChargeCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chargeCurrent");
        final int _columnIndexOfDischargeCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dischargeCurrent");
        final int _columnIndexOfVoltageCutVol = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voltageCutVol");
        final int _columnIndexOfVoltageCharge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voltageCharge");
        final int _columnIndexOfVoltageDischarge = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voltageDischarge");
        final int _columnIndexOfTrickleCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trickleCurrent");
        final int _columnIndexOfRepeakNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "repeakNumber");
        final int _columnIndexOfCycleNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycleNumber");
        final int _columnIndexOfCycleModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cycleModel");
        final int _columnIndexOfV = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "v");
        final List<ProgramBean> _result = new ArrayList<ProgramBean>();
        // step moves to the next row and returns false after the last one, so a query with no
        // matches returns an empty list, not null.
        while (_stmt.step()) {
          final ProgramBean _item;
          _item = new ProgramBean();
          final Long _tmpId;
          // Checking isNull first keeps SQL NULL as a null Long or String. The int columns skip
          // this check, and SQLite's getLong reads NULL as 0.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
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
          final int _tmpPort;
          // The cast to int keeps only the low 32 bits, so a stored 4294967297 would read back as
          // 1.
          _tmpPort = (int) (_stmt.getLong(_columnIndexOfPort));
          _item.setPort(_tmpPort);
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          _item.setType(_tmpType);
          final int _tmpCells;
          _tmpCells = (int) (_stmt.getLong(_columnIndexOfCells));
          _item.setCells(_tmpCells);
          final int _tmpModel;
          _tmpModel = (int) (_stmt.getLong(_columnIndexOfModel));
          _item.setModel(_tmpModel);
          final int _tmpChargeCurrent;
          _tmpChargeCurrent = (int) (_stmt.getLong(_columnIndexOfChargeCurrent));
          _item.setChargeCurrent(_tmpChargeCurrent);
          final int _tmpDischargeCurrent;
          _tmpDischargeCurrent = (int) (_stmt.getLong(_columnIndexOfDischargeCurrent));
          _item.setDischargeCurrent(_tmpDischargeCurrent);
          final int _tmpVoltageCutVol;
          _tmpVoltageCutVol = (int) (_stmt.getLong(_columnIndexOfVoltageCutVol));
          _item.setVoltageCutVol(_tmpVoltageCutVol);
          final int _tmpVoltageCharge;
          _tmpVoltageCharge = (int) (_stmt.getLong(_columnIndexOfVoltageCharge));
          _item.setVoltageCharge(_tmpVoltageCharge);
          final int _tmpVoltageDischarge;
          _tmpVoltageDischarge = (int) (_stmt.getLong(_columnIndexOfVoltageDischarge));
          _item.setVoltageDischarge(_tmpVoltageDischarge);
          final int _tmpTrickleCurrent;
          _tmpTrickleCurrent = (int) (_stmt.getLong(_columnIndexOfTrickleCurrent));
          _item.setTrickleCurrent(_tmpTrickleCurrent);
          final int _tmpRepeakNumber;
          _tmpRepeakNumber = (int) (_stmt.getLong(_columnIndexOfRepeakNumber));
          _item.setRepeakNumber(_tmpRepeakNumber);
          final int _tmpCycleNumber;
          _tmpCycleNumber = (int) (_stmt.getLong(_columnIndexOfCycleNumber));
          _item.setCycleNumber(_tmpCycleNumber);
          final int _tmpCycleModel;
          _tmpCycleModel = (int) (_stmt.getLong(_columnIndexOfCycleModel));
          _item.setCycleModel(_tmpCycleModel);
          final int _tmpV;
          _tmpV = (int) (_stmt.getLong(_columnIndexOfV));
          _item.setV(_tmpV);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when binding or reading a column
        // throws.
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
