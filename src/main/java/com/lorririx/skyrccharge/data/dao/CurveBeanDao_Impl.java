/*
 * Stores and reads CurveBean rows through a Room database. The constructor builds two statement
 * adapters: one writes all thirteen columns with INSERT OR REPLACE, and one deletes by id. The DAO
 * methods run these adapters, or their own SQL, through DBUtil.performBlocking on the held
 * database. Writes run inside a transaction, while the query runs read-only and maps each row back
 * into a new CurveBean. The three float-list columns are stored as text: Converters.fromArrayList
 * turns them into strings on the way in, and Converters.fromString turns them back into lists on
 * the way out.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.lorririx.skyrccharge.bean.CurveBean;
import com.lorririx.skyrccharge.utils.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CurveBeanDao_Impl implements CurveBeanDao {
  // Every method and both adapters run against this one database.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<CurveBean> __insertAdapterOfCurveBean;

  private final EntityDeleteOrUpdateAdapter<CurveBean> __deleteAdapterOfCurveBean;

  public CurveBeanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCurveBean = new EntityInsertAdapter<CurveBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Each ? is filled by bind below in this column order. On a conflict with an existing row,
        // the old row is removed and this one written, so reinserting a bean with the same key
        // overwrites it.
        return "INSERT OR REPLACE INTO `CurveBean` (`id`,`time`,`mac`,`title`,`name`,`port`,`type`,`cells`,`current`,`voltage`,`voltageHours`,`watHours`,`ampHours`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CurveBean entity) {
        // The boxed id and the four text fields may be null and are then bound as NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getTime());
        }
        if (entity.getMac() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getMac());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTitle());
        }
        if (entity.getName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getName());
        }
        // port, type and cells are primitives, so they are always bound, widened from int to long.
        statement.bindLong(6, entity.getPort());
        statement.bindLong(7, entity.getType());
        statement.bindLong(8, entity.getCells());
        // Float current and voltage are widened to double for storage and narrowed back to float
        // when read.
        statement.bindDouble(9, entity.getCurrent());
        statement.bindDouble(10, entity.getVoltage());
        // Each float list becomes one text value, and a null from the converter leaves the column
        // NULL.
        final String _tmp = Converters.fromArrayList(entity.getVoltageHours());
        if (_tmp == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp);
        }
        final String _tmp_1 = Converters.fromArrayList(entity.getWatHours());
        if (_tmp_1 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_1);
        }
        final String _tmp_2 = Converters.fromArrayList(entity.getAmpHours());
        if (_tmp_2 == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, _tmp_2);
        }
      }
    };
    this.__deleteAdapterOfCurveBean = new EntityDeleteOrUpdateAdapter<CurveBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `CurveBean` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CurveBean entity) {
        // With a null id the WHERE clause compares against NULL, which SQL never treats as equal,
        // so no row is deleted.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  @Override
  public void insertCurveBeans(final CurveBean... programbeans) {
    // The database is opened writable and the work runs in a transaction, so all beans in the
    // varargs array are inserted together or none are.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfCurveBean.insert(_connection, programbeans);
      return null;
    });
  }

  @Override
  public void delCurve(final CurveBean programBean) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Only the bean's id is bound, so its other fields play no part in which row is removed.
      __deleteAdapterOfCurveBean.handle(_connection, programBean);
      return null;
    });
  }

  @Override
  public List<CurveBean> loadAllCurveBean(final String mac, final int port) {
    // A null mac binds NULL, and mac == NULL is never true, so that call returns an empty list.
    final String _sql = "SELECT * FROM curvebean where mac == ? and port == ?";
    // The read runs read-only with no transaction, and the finally block closes the statement even
    // if mapping throws.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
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
        // Column positions are looked up by name once before the loop, and getColumnIndexOrThrow
        // throws if the result lacks a column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfPort = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "port");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfCells = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cells");
        final int _columnIndexOfCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "current");
        final int _columnIndexOfVoltage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voltage");
        final int _columnIndexOfVoltageHours = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voltageHours");
        final int _columnIndexOfWatHours = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watHours");
        final int _columnIndexOfAmpHours = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ampHours");
        final List<CurveBean> _result = new ArrayList<CurveBean>();
        // Each step moves to the next matching row. With no match the loop never runs and an empty
        // list, not null, is returned.
        while (_stmt.step()) {
          final CurveBean _item;
          _item = new CurveBean();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpTime;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _stmt.getText(_columnIndexOfTime);
          }
          _item.setTime(_tmpTime);
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          _item.setMac(_tmpMac);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final int _tmpPort;
          // Integer columns come back as long and are cast to int, keeping the low 32 bits; for
          // example, a stored 4294967297 would read as 1.
          _tmpPort = (int) (_stmt.getLong(_columnIndexOfPort));
          _item.setPort(_tmpPort);
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          _item.setType(_tmpType);
          final int _tmpCells;
          _tmpCells = (int) (_stmt.getLong(_columnIndexOfCells));
          _item.setCells(_tmpCells);
          final float _tmpCurrent;
          // Doubles are narrowed to float, so stored values lose precision beyond float range.
          _tmpCurrent = (float) (_stmt.getDouble(_columnIndexOfCurrent));
          _item.setCurrent(_tmpCurrent);
          final float _tmpVoltage;
          _tmpVoltage = (float) (_stmt.getDouble(_columnIndexOfVoltage));
          _item.setVoltage(_tmpVoltage);
          final ArrayList<Float> _tmpVoltageHours;
          final String _tmp;
          // A NULL list column passes null into Converters.fromString, and that converter decides
          // what list, if any, the bean gets.
          if (_stmt.isNull(_columnIndexOfVoltageHours)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfVoltageHours);
          }
          _tmpVoltageHours = Converters.fromString(_tmp);
          _item.setVoltageHours(_tmpVoltageHours);
          final ArrayList<Float> _tmpWatHours;
          final String _tmp_1;
          if (_stmt.isNull(_columnIndexOfWatHours)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfWatHours);
          }
          _tmpWatHours = Converters.fromString(_tmp_1);
          _item.setWatHours(_tmpWatHours);
          final ArrayList<Float> _tmpAmpHours;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfAmpHours)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAmpHours);
          }
          _tmpAmpHours = Converters.fromString(_tmp_2);
          _item.setAmpHours(_tmpAmpHours);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void delCurveForMac(final String mac) {
    // Removes every curve row for the address regardless of port, and a null mac matches no row.
    final String _sql = "delete from curvebean where mac == ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        // A single step runs the delete, and the statement returns no rows to read.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list because Converters is called statically, so no converter instances have
  // to be supplied for this DAO.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
