/*
 * DAO implementation for BD380CurveBean rows. The constructor builds the insert and delete
 * adapters once, and the two mac queries prepare their own statements per call. Every call runs
 * through DBUtil.performBlocking, which blocks the caller until done. Reads pass read-only true
 * and transaction false; writes pass the reverse. The three Float point lists are written as text
 * by Converters.fromArrayList and read back by Converters.fromString, so both methods must agree
 * on one format.
 */
package com.lorririx.skyrccharge.data.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.lorririx.skyrccharge.bean.BD380CurveBean;
import com.lorririx.skyrccharge.utils.Converters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BD380CurveBeanDao_Impl implements BD380CurveBeanDao {
  // The database that every adapter and query runs on, set once by the constructor.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<BD380CurveBean> __insertAdapterOfBD380CurveBean;

  private final EntityDeleteOrUpdateAdapter<BD380CurveBean> __deleteAdapterOfBD380CurveBean;

  // Both adapters hold only their SQL and bind code; each call passes in its own connection.
  public BD380CurveBeanDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfBD380CurveBean = new EntityInsertAdapter<BD380CurveBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        // A plain insert: a row whose id already exists aborts the call. The column order fixes
        // the bind indexes 1 to 12 used in bind below.
        return "INSERT OR ABORT INTO `BD380CurveBean` (`id`,`time`,`mac`,`title`,`name`,`value`,`mode`,`energy`,`capacity`,`voltageHours`,`watHours`,`ampHours`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BD380CurveBean entity) {
        // A null id is bound as SQL NULL rather than skipped, so every later column keeps its
        // fixed bind index.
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
        if (entity.getValue() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getValue());
        }
        // mode is a primitive int and is always bound. energy and capacity are floats widened to
        // double for binding.
        statement.bindLong(7, entity.getMode());
        statement.bindDouble(8, entity.getEnergy());
        statement.bindDouble(9, entity.getCapacity());
        // The point lists are stored as text through Converters, as in CurveBeanDao_Impl.
        final String _tmp = Converters.fromArrayList(entity.getVoltageHours());
        // A null result from the converter is stored as NULL, and fromString receives that null
        // back on read.
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, _tmp);
        }
        final String _tmp_1 = Converters.fromArrayList(entity.getWatHours());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, _tmp_1);
        }
        final String _tmp_2 = Converters.fromArrayList(entity.getAmpHours());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, _tmp_2);
        }
      }
    };
    this.__deleteAdapterOfBD380CurveBean = new EntityDeleteOrUpdateAdapter<BD380CurveBean>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched only by id; a null id deletes nothing.
        return "DELETE FROM `BD380CurveBean` WHERE `id` = ?";
      }

      // Binds only the id, the single placeholder of the delete statement. The other fields of the
      // passed bean are ignored.
      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final BD380CurveBean entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
  }

  // Inserts all given beans on one connection inside one transaction. An id conflict on any bean
  // aborts with an exception that reaches the caller. With no beans, nothing is written.
  @Override
  public void insertBD380CurveBeans(final BD380CurveBean... bd380Beans) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfBD380CurveBean.insert(_connection, bd380Beans);
      return null;
    });
  }

  // Deletes the row with the bean's id. If the bean is not stored, no row changes.
  @Override
  public void delBD380Curve(final BD380CurveBean curveBean) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfBD380CurveBean.handle(_connection, curveBean);
      return null;
    });
  }

  // Returns every curve stored for the mac, in the order SQLite yields them, since there is no
  // ORDER BY. When nothing matches, the result is an empty list, never null.
  @Override
  public List<BD380CurveBean> loadAllBD380CurveBean(final String mac) {
    // The table is BD380CurveBean, as AppDatabase_Impl creates it.
    final String _sql = "SELECT * FROM BD380CurveBean where mac = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // With a null mac the query compares mac = NULL, which is never true in SQL, so the list
        // comes back empty.
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        // Column indexes are looked up by name once, before the loop. A missing column throws here
        // instead of reading the wrong field later.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        final int _columnIndexOfMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mode");
        final int _columnIndexOfEnergy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "energy");
        final int _columnIndexOfCapacity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "capacity");
        final int _columnIndexOfVoltageHours = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voltageHours");
        final int _columnIndexOfWatHours = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "watHours");
        final int _columnIndexOfAmpHours = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ampHours");
        final List<BD380CurveBean> _result = new ArrayList<BD380CurveBean>();
        while (_stmt.step()) {
          final BD380CurveBean _item;
          _item = new BD380CurveBean();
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
          final String _tmpValue;
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null;
          } else {
            _tmpValue = _stmt.getText(_columnIndexOfValue);
          }
          _item.setValue(_tmpValue);
          final int _tmpMode;
          // Values are read back with the same types they were bound with: mode is narrowed from
          // long to int, and energy and capacity from double to float.
          _tmpMode = (int) (_stmt.getLong(_columnIndexOfMode));
          _item.setMode(_tmpMode);
          final float _tmpEnergy;
          _tmpEnergy = (float) (_stmt.getDouble(_columnIndexOfEnergy));
          _item.setEnergy(_tmpEnergy);
          final float _tmpCapacity;
          _tmpCapacity = (float) (_stmt.getDouble(_columnIndexOfCapacity));
          _item.setCapacity(_tmpCapacity);
          final ArrayList<Float> _tmpVoltageHours;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfVoltageHours)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfVoltageHours);
          }
          // fromString is called even when the column is NULL, and its result is set on the bean
          // as it is.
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
        // Closing the statement in finally releases it whether the loop ends normally or a getter
        // throws.
        _stmt.close();
      }
    });
  }

  // Deletes every curve of one charger in a single statement inside a transaction. As in the load,
  // a null mac matches no row.
  @Override
  public void delBd380CurveForMac(final String mac) {
    final String _sql = "DELETE FROM BD380CurveBean where mac = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (mac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, mac);
        }
        // One step runs the delete; the statement yields no rows.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list because this DAO calls Converters through static methods, so no
  // converter instance has to be supplied.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
